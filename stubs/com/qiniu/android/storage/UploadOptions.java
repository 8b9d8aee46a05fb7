/*
 * Stand-in for Qiniu's upload SDK: per-upload options (none are used).
 */
package com.qiniu.android.storage;

public final class UploadOptions {
}
