/*
 * Holds one interactive message as plain fields: its id, the uid, nickname and avatar thumbnail of
 * the user who acted, the content, and the add time. Each field is read and written through its
 * own getter and setter, with no checks.
 */
package com.qualerel.main.bean;

/**
 * One interactive message: who (uid, name, avatar) did what (content) and when.
 */
public class InteractiveDataBean {

    /**
     * Every field is a String and stays null until its setter is called; nothing here parses or
     * checks a value.
     */
    private String id;
    private String uid;
    private String userNiceName;
    private String avatarThumb;
    private String content;
    private String addtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
