package config;

import android.text.TextUtils;

import com.qualerel.common.bean.BannerBean;
import com.qualerel.common.bean.UserBean;
import com.qualerel.common.utils.SpUtil;

import java.util.List;

/**
 * The logged-in user: uid and token are stored in SpUtil, the loaded profile is kept here.
 */
public class UserManager {

    private static final UserManager sInstance = new UserManager();
    /** While set, the home tab asks the server for the match state on each load. */
    public static boolean sCheckMatchStatus = true;
    /** The user's voice and video match state as last heard. */
    public static boolean sVoiceMatching;
    public static boolean sVideoMatching;
    private UserBean mUserBean;
    private List<BannerBean> mHomeBanner;

    public static UserManager getInstance() {
        return sInstance;
    }

    public String getUid() {
        return SpUtil.getInstance().getStringValue(SpUtil.UID);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(SpUtil.getInstance().getStringValue(SpUtil.TOKEN));
    }

    public void login(String uid, String token) {
        SpUtil.getInstance().setStringValue(SpUtil.UID, uid);
        SpUtil.getInstance().setStringValue(SpUtil.TOKEN, token);
    }

    public UserBean getUserBean() {
        return mUserBean;
    }

    public void setUserBean(UserBean bean) {
        mUserBean = bean;
    }

    public void setVip(boolean vip) {
        SpUtil.getInstance().setBooleanValue(SpUtil.IS_VIP, vip);
    }

    /** Whether the "me" tab offers the daily sign-in; a stored switch, on unless turned off. */
    public boolean isShowSignIn() {
        return SpUtil.getInstance().getBooleanValue(SpUtil.SHOW_SIGN_IN, true);
    }

    /** The user's sex code (1 man, 2 woman), 0 until the profile is loaded. */
    public int getSax() {
        return mUserBean == null ? 0 : mUserBean.getSexInt();
    }

    /** The home banners last loaded, or null. */
    public List<BannerBean> getHomeBanner() {
        return mHomeBanner;
    }

    public void setHomeBanner(List<BannerBean> homeBanner) {
        mHomeBanner = homeBanner;
    }
}
