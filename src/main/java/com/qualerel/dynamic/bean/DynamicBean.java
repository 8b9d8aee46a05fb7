/*
 * Data holder for one feed post, read and written only through its getters and setters, with no
 * checks or derived values: the post id and text, voice and video values, the like count with the
 * viewer's like flag, the comment count and the author's user record. Each field is null or zero
 * until set.
 */
package com.qualerel.dynamic.bean;

import com.qualerel.common.bean.UserBean;

/**
 * A post of the feed: its text, voice and video, like and comment counts, and its author.
 */
public class DynamicBean {

    private String id;
    private String content;
    private String voice;
    private String video;
    /**
     * Count and flag are set apart; changing one never updates the other.
     */
    private int likes;
    /** 1: liked by the logged-in user. */
    private int islike;
    private int comments;
    /**
     * The author as a whole user record, not as separate fields.
     */
    private UserBean userinfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }
}
