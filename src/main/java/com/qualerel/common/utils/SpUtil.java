/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named
 * "SharedPreferences", reached through a lazily created singleton. Callers read and write by the
 * key constants declared here. Typed getters fall back to an empty string, false or 0 when a key
 * is missing. Every write opens an editor and finishes with apply, so later reads see the change
 * at once while the disk write runs in the background. Batch helpers read or write several keys in
 * one pass and skip empty keys.
 */
package com.qualerel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualerel.common.CommonAppContext;

import java.util.Iterator;
import java.util.Map;

/**
 * <p>描述:SPUtil工具类</p>
 */
public class SpUtil {

    /**
     * These string values are the keys actually stored on disk, so changing one makes the value
     * saved under the old key unreachable.
     */
    public static final String OA_ID = "oa_id";
    public static final String UID = "uid";
    public static final String TOKEN = "token";
    public static final String USER_PRICE_TEXT = "userPriceText";
    public static final String USER_PRICE_VOICE = "userPriceVoice";
    public static final String USER_PRICE_VIDEO = "userPriceVideo";
    public static final String USER_SWITCH_DISTURB = "userSwitchDisturb";
    public static final String USER_SWITCH_VIDEO = "userSwitchVideo";
    public static final String USER_SWITCH_VOICE = "userSwitchVoice";
    public static final String CONFIG = "config";
    public static final String USER_INFO = "userInfo";
    public static final String IM_LOGIN = "jimLogin";
    public static final String LOCATION_LNG = "locationLng";
    public static final String LOCATION_LAT = "locationLat";
    public static final String LOCATION_CITY = "locationCity";
    public static final String LOCATION_PROVINCE = "locationProvince";
    public static final String LOCATION_DISTRICT = "locationDistrict";
    public static final String APP_LAUNCHED = "appLaunched";
    public static final String CHAT_MUSIC_CLOSE = "chatMusicClose";
    public static final String HAS_SYSTEM_MSG = "hasSystemMsg";
    public static final String HAS_SYSTEM_MSG_ID = "hasSystemMsgId";
    public static final String LAST_CHECK_IN_POP_UP = "Last_check_in_pop_up";//最后签到的弹窗
    public static final String SHOW_SIGN_IN = "show_sign_in";//是否显示签到弹窗
    public static final String APP_LAUNCHED_TIME = "appLaunchTime";
    public static final String APP_IS_FIRST_USE = "app_is_first_use";
    public static final String LAST_GET_LOCATION_PERMISSION_EVENT = "last_get_location_permission_event";

    public static final String SEX = "sex";

    //是否vip
    public static final String IS_VIP = "isVip";

    public static final String IS_DEL_BANNER = "is_del_banner";

    public static final String IS_NV_WHITE = "is_Nv_White";
    //新人是否是第一次充值
    public static final String IS_INIT_IAL_CHARGE = "is_initialCharge";

    // 是否是付费会员
    public static final String IS_PAY_VIP = "is_payvip";

    //碰瓷官过期次数
    public static final String MEET_UNEXPECTEDLY = "meet_unexpectedly";

    public static final String DEVICE_UUID = "device_uuid";

    public static final String IMEI = "imei";

    public static final String TI_BEAUTY_ENABLE = "tiBeautyEnable"; //视频美颜是否可用
    public static final String TX_IM_USER_SIGN = "txImUserSign";

    //回流任务是否支付方式打开
    public static final String BACK_HAUL_PAY = "back_haul_pay";
    //回流任务是注册注册方式打开
    public static final String Back_Haul_REGISTER= "back_haul_register";
    //回流任务是合成激活方式打开
    public static final String Back_Haul_ACTIVATION= "back_haul_activation";

    public static final String GET_READ_PHONE_STATE ="get_read_phone_state";

    //是否获取华为弹窗
    public static final String isHUAWEI_DIALOG ="is_huawei_dialog";

    //是否确定申明弹窗
    public static final String NO_HUAWEI_DIALOG ="no_huawei_dialog";

    public static final String LOGOUT_ING ="logout_ing";
    public static final String MO_PI_VAL ="mo_pi_val";
    public static final String MEI_BAI_VAL ="mei_bai_val";
    public static final String HONG_RUN_VAL ="hong_run_val";

    //更新文件相关
    public static final String NOTIFICATION_MANAGER ="notification_manager";
    public static final String FILTER ="filter";

    //每天展示邀请码
    public static final String IS_SHOW_INVITATION_CODE = "is_show_invitation_code";
    //当天男士加入匹配红点
    public static final String NAN_MATCH_COUNT = "nan_match_count";
    /**
     * Opened once in the constructor and shared by every read and write.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Created once by getInstance under the class lock.
     */
    private static SpUtil sInstance;

    /**
     * CommonAppContext.sInstance must be set before the first getInstance call, since the file is
     * opened through that context.
     */
    private SpUtil() {
        mSharedPreferences = CommonAppContext.sInstance.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each building an instance.
     */
    public static SpUtil getInstance() {
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * A missing key returns an empty string, so callers cannot tell it apart from a stored empty
     * string.
     */
    public String getStringValue(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public String getStringValue(String key, String defVal) {
        return mSharedPreferences.getString(key, defVal);
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean defVal) {
        return mSharedPreferences.getBoolean(key, defVal);
    }

    public int getIntValue(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public int getIntValue(String key, int defVal) {
        return mSharedPreferences.getInt(key, defVal);
    }

    /**
     * Returns a boxed Long built from the primitive read, or defVal when the key is absent.
     */
    public Long getLongValue(String key, long defVal) {
        return mSharedPreferences.getLong(key, defVal);
    }

    /**
     * All named keys are removed through one editor and a single apply. A key that is not stored
     * is simply ignored.
     */
    public void removeValue(String... key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String s : key) {
            editor.remove(s);
        }
        editor.apply();
    }

    public void setStringValue(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Returns null for a null or empty key array. Otherwise it fills one slot per key in the same
     * order, and an empty key yields an empty string without a lookup. Example: keys {UID, "",
     * TOKEN} give {stored uid, "", stored token}.
     */
    public String[] getMultiStringValue(String... key) {
        if (key == null || key.length == 0) {
            return null;
        }
        int length = key.length;
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            result[i] = (TextUtils.isEmpty(key[i])) ? "" : mSharedPreferences.getString(key[i], "");
        }
        return result;
    }

    /**
     * Same pattern as getMultiStringValue, with false for empty keys and for missing values.
     */
    public boolean[] getMultiBooleanValue(String[] key) {
        if (key == null || key.length == 0) {
            return null;
        }
        int length = key.length;
        boolean[] result = new boolean[length];
        for (int i = 0; i < length; i++) {
            result[i] = (TextUtils.isEmpty(key[i])) ? false : mSharedPreferences.getBoolean(key[i], false);
        }
        return result;
    }

    /**
     * Writes all entries in one apply. Entries with an empty key or an empty value are dropped
     * rather than stored, so this method cannot clear a value by writing an empty string.
     */
    public void setMultiStringValue(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        }
        editor.apply();
    }

    /**
     * Writes every entry that has a non-empty key in one apply. A null or empty map returns
     * without opening an editor.
     */
    public void setMultiBooleanValue(Map<String, Boolean> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Iterator<Map.Entry<String, Boolean>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Boolean> entry = it.next();
            String key = entry.getKey();
            Boolean value = entry.getValue();
            if (!TextUtils.isEmpty(key)) {
                editor.putBoolean(key, value);
            }
        }
        editor.apply();
    }
}
