/*
 * Holds a user's profile fields as the server sends them, with setters for filling it and getters
 * for the screens. Some getters derive display values: the signature falls back to a prompt
 * string, and an auth of 1 yields a badge drawable. The derived getters read string and drawable
 * resources through the application instance, so they work only after the Application has been
 * created.
 */
package com.qualerel.common.bean;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.qualerel.common.CommonAppContext;
import com.qualerel.common.R;
import com.qualerel.common.utils.WordUtil;

import java.util.List;

/**
 * A user as the server sends it.
 */
public class UserBean {

    private String id;
    private String userNiceName;
    private String avatarThumb;
    private String signature;
    /**
     * Sex as the server's integer code, stored unconverted.
     */
    private int sexInt;
    private boolean vip;
    /**
     * Only the value 1 counts as authenticated in isAuth; any other value, 0 included, gets no
     * badge.
     */
    private int auth;
    private int is_invite;
    /**
     * Compared only as an integer here; getAttent2 notes that 1 means followed.
     */
    private int attent2;
    /**
     * The follow, fan and heart counts are kept as strings, so they are shown exactly as sent and
     * never parsed.
     */
    private String followsNumbers;
    private String fansNumbers;
    private String heartPointNumbers;
    /**
     * The user's list of wall image strings, kept as the server sends it; may be null when the
     * field is absent.
     */
    private List<String> walls;
    /**
     * Nested card texts; null when the server sends none, so callers must check before reading it.
     */
    private Card newcard;
    /** The logged-in user's own name for this user, shown before the nickname. */
    private String remarks;

    /** The VIP and recharge texts and image of the "me" page. */
    public static class Card {
        private String vipbutton;
        private String coinbutton;
        private String coinimage;

        public String getVipbutton() {
            return vipbutton;
        }

        public void setVipbutton(String vipbutton) {
            this.vipbutton = vipbutton;
        }

        public String getCoinbutton() {
            return coinbutton;
        }

        public void setCoinbutton(String coinbutton) {
            this.coinbutton = coinbutton;
        }

        public String getCoinimage() {
            return coinimage;
        }

        public void setCoinimage(String coinimage) {
            this.coinimage = coinimage;
        }
    }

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

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /** The signature, or a prompt to write one. */
    public String getSignatureText() {
        // Both null and "" count as empty here, so either one shows the signature_empty string.
        return TextUtils.isEmpty(signature) ? WordUtil.getString(R.string.signature_empty) : signature;
    }

    public int getSexInt() {
        return sexInt;
    }

    public void setSexInt(int sexInt) {
        this.sexInt = sexInt;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /** 0: never authenticated. */
    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public boolean isAuth() {
        // A strict equality check: an auth of 2 gives false, just like 0.
        return auth == 1;
    }

    /** The badge shown after the name of an authenticated user, else null. */
    public Drawable getAuthDr() {
        // The drawable is loaded from the application instance on each call, so each call returns
        // a new drawable object.
        return isAuth() ? ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.ic_auth) : null;
    }

    public int getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(int is_invite) {
        this.is_invite = is_invite;
    }

    /** 1: followed by the logged-in user. */
    public int getAttent2() {
        return attent2;
    }

    public void setAttent2(int attent2) {
        this.attent2 = attent2;
    }

    public String getFollowsNumbers() {
        return followsNumbers;
    }

    public void setFollowsNumbers(String followsNumbers) {
        this.followsNumbers = followsNumbers;
    }

    public String getFansNumbers() {
        return fansNumbers;
    }

    public void setFansNumbers(String fansNumbers) {
        this.fansNumbers = fansNumbers;
    }

    public String getHeartPointNumbers() {
        return heartPointNumbers;
    }

    public void setHeartPointNumbers(String heartPointNumbers) {
        this.heartPointNumbers = heartPointNumbers;
    }

    public List<String> getWalls() {
        return walls;
    }

    public void setWalls(List<String> walls) {
        this.walls = walls;
    }

    public Card getNewcard() {
        return newcard;
    }

    public void setNewcard(Card newcard) {
        this.newcard = newcard;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
