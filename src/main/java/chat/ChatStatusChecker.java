package chat;

import android.content.Context;

import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.http.HttpClient;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.im.bean.ImUserBean;
import com.qualerel.one.activity.CallActivity;

/**
 * Asks the server whether a call (chatType 1 video) to a user may start: opens the call screen if
 * it may, shows the server's reason if not.
 */
public class ChatStatusChecker {

    private final Context mContext;

    public ChatStatusChecker(Context context) {
        mContext = context;
    }

    public void checkChatStatus(String uid, int chatType, ImUserBean user) {
        HttpClient.post("Live.checkChatStatus", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    CallActivity.forward(mContext, user, chatType);
                } else {
                    ToastUtil.show(msg);
                }
            }
        }, "touid", uid, "type", chatType);
    }
}
