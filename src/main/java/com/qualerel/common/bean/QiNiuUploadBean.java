package com.qualerel.common.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.UUID;

/**
 * One file to upload: the picked media and the key it goes up under. uploadStatus 1 means
 * uploaded, 2 failed. A video item also carries its cover (path and key).
 */
public class QiNiuUploadBean {

    private String qiNiuKey;
    private LocalMedia localMedia;
    private int uploadStatus;
    private boolean video;
    private String uploadImagePath;
    private String videoImageQiNiuKey;

    /** A new unique key for a greeting image. */
    public void setGreetingsQiNiuKey() {
        qiNiuKey = "greetings/" + UUID.randomUUID() + ".jpg";
    }

    public String getQiNiuKey() {
        return qiNiuKey;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public String getUploadPath() {
        return localMedia == null ? null : localMedia.getPath();
    }

    public File getUploadFile() {
        return new File(getUploadPath());
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isVideo() {
        return video;
    }

    public String getUploadImagePath() {
        return uploadImagePath;
    }

    public String getVideoImageQiNiuKey() {
        return videoImageQiNiuKey;
    }
}
