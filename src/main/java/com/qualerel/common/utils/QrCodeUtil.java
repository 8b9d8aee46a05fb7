/*
 * Wraps QR code generation so that a failing encode is printed and yields a null bitmap instead of
 * throwing.
 */
package com.qualerel.common.utils;

import android.graphics.Bitmap;

import qrcode.QrCodeEncoder;

public class QrCodeUtil {

    public static Bitmap createQRImage(String content) {
        try {
            return QrCodeEncoder.create2DCode(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
