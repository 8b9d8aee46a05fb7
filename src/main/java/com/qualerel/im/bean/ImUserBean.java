package com.qualerel.im.bean;

/**
 * A user to chat with, as the server sends it: following and blacking say whether the logged-in
 * user follows and blocks them.
 */
public class ImUserBean {

    private String id;
    private String userNiceName;
    private String avatar;
    private boolean following;
    private boolean blacking;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isBlacking() {
        return blacking;
    }

    public void setBlacking(boolean blacking) {
        this.blacking = blacking;
    }
}
