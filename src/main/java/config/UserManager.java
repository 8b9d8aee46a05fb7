package config;

import android.text.TextUtils;

import com.qualerel.common.bean.UserBean;
import com.qualerel.common.utils.SpUtil;

/**
 * The logged-in user: uid and token are stored in SpUtil, the loaded profile is kept here.
 */
public class UserManager {

    private static final UserManager sInstance = new UserManager();
    private UserBean mUserBean;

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
}
