/*
 * Builds the signed-in user's profile page: header fields, a four-column grid of wall entries and
 * a bottom list of settings entries. init binds views and listeners and fills the grid. loadData
 * fetches the base user info, stores it in UserManager and calls refreshUserInfo, which reads the
 * user back from there and fills the header and bottom list. View clicks are dispatched by view id
 * and list taps by each entry's type tag, so the tags set in buildMenuItems and buildWallItems
 * must match the branches in ListClickListener and IconClickListener. A signature edit goes
 * through an input dialog and then postSignature.
 */
package app.dynamic.feed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qualerel.common.action.SingleClick;
import com.qualerel.common.bean.SignInInfoBean;
import com.qualerel.common.bean.UserBean;
import com.qualerel.common.custom.DrawableTextView;
import com.qualerel.common.custom.ItemDecoration;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.interfaces.CommonCallback;
import com.qualerel.common.utils.RouteUtil;
import com.qualerel.common.utils.StringUtil;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.utils.WordUtil;
import com.qualerel.main.R;
import com.qualerel.main.activity.AuthActivity;
import com.qualerel.main.activity.FollowFansActivity;
import com.qualerel.main.activity.InviteFriendsActivity;
import com.qualerel.main.activity.MyPhotoActivity;
import com.qualerel.main.activity.MyWallActivity;
import com.qualerel.main.activity.SettingActivity;
import com.qualerel.main.activity.SettingsChatActivity;
import com.qualerel.main.activity.TemptingMeActivity;
import com.qualerel.main.activity.WalletActivity;
import com.qualerel.main.bean.MainMeListBean;

import java.util.ArrayList;
import java.util.List;

import adapter.SettingAdapter;
import adapter.ToolAdapter;
import config.UserManager;
import dialog.BaseDialog;
import dialog.InputDialog;
import dialog.SignInDialog;
import api.GreetingApi;
import api.UserSignatureApi;
import base.ItemClickHost;
import router.Router;

/**
 * 首页 我的
 */

public class MainMeViewHolder extends BaseHolder implements View.OnClickListener {

    private RoundedImageView avatarView;
    private ImageView vipBadge;
    private DrawableTextView nameView;
    private DrawableTextView idView;
    private TextView copyView;
    private DrawableTextView signatureView;
    private TextView followView;
    private TextView heartPointView;
    private RecyclerView iconRecycler;
    private RecyclerView bottomRecycler;
    private TextView vipText;
    private ImageView rechargeImage;
    private TextView rechargeText;

    /**
     * The grid holds the four fixed wall entries built by buildWallItems.
     */
    ToolAdapter iconAdapter;

    /**
     * The entries of this settings list depend on the user and are rebuilt in refreshUserInfo.
     */
    SettingAdapter bottomAdapter;

    /**
     * This is the last user read from UserManager by refreshUserInfo. It stays null until a fetch
     * succeeds, which is why the copy and signature clicks return early.
     */
    UserBean user;

    public MainMeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_mes;
    }

    @Override
    public void init() {
        //头部
        avatarView = findViewById(R.id.avatar);
        vipBadge = findViewById(R.id.vip);
        nameView = findViewById(R.id.name);
        idView = findViewById(R.id.id_val);
        copyView = findViewById(R.id.copy);
        signatureView = findViewById(R.id.signature);
        followView = findViewById(R.id.follow);
        heartPointView = findViewById(R.id.heart_point);

        iconRecycler = findViewById(R.id.icon_recycler);
        bottomRecycler = findViewById(R.id.bottom_recycler);
        vipText = findViewById(R.id.vip_text);
        rechargeImage = findViewById(R.id.recharge_image);
        rechargeText = findViewById(R.id.recharge_text);

        signatureView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        followView.setOnClickListener(this);
        heartPointView.setOnClickListener(this);

        // These five ids have no fields, so they are wired through the base helper, and each one
        // lands in onClick.
        setOnClickListener(R.id.vip_view, R.id.recharge_view, R.id.edit, R.id.set_up, R.id.sign_in);

        // Four columns hold the four wall entries in a single row.
        iconRecycler.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        iconAdapter = new ToolAdapter(context, true);
        iconAdapter.setOnItemClickListener(new IconClickListener(this));
        iconRecycler.setAdapter(iconAdapter);
        // The grid content is fixed and does not depend on the user, so it is filled here rather
        // than after loading.
        iconAdapter.setData(buildWallItems());

        bottomRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        bottomRecycler.addItemDecoration(new ItemDecoration(context, 0, 8f, 13f));
        bottomAdapter = new SettingAdapter(context);
        bottomAdapter.setOnItemClickListener(new ListClickListener(this));
        // The bottom list stays empty until refreshUserInfo runs after a successful fetch.
        bottomRecycler.setAdapter(bottomAdapter);
    }


    /**
     * 复制到剪贴板
     */
    private void copyToClipboard(String text) {
        // Places the text on the clipboard as a plain-text clip labelled text, then confirms with
        // a toast.
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show(WordUtil.getString(R.string.copy_success));
    }

    /**
     * 刷新用户主页面信息
     */
    @Override
    public void loadData() {
        // A null result leaves the page unchanged. Otherwise the user and VIP flag are stored
        // globally first, and the views are then refreshed from that stored copy.
        GreetingApi.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean userBean) {
                if (userBean != null) {
                    UserManager.getInstance().setUserBean(userBean);
                    UserManager.getInstance().setVip(userBean.isVip());
                    refreshUserInfo();
                }
            }
        });
    }


    /**
     * Avatar and edit both open the authentication screen, and heart points and recharge both open
     * the coin page. Copy and signature do nothing until a user has been loaded.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sign_in) {
            //签到
            requestSignIn();
        } else if (id == R.id.set_up) {
            SettingActivity.forward(context);
        } else if (id == R.id.avatar || id == R.id.edit) {
            AuthActivity.forward(context);
        } else if (id == R.id.follow) {
            FollowFansActivity.forward(context, UserManager.getInstance().getUid());
        } else if (id == R.id.heart_point || id == R.id.recharge_view) {
            RouteUtil.forwardMyCoin();
        } else if (id == R.id.copy) {
            if (user == null) {
                return;
            }
            // Copies the bare id, without the ID: prefix shown in idView.
            copyToClipboard(user.getId());
        } else if (id == R.id.vip_view) {
            // The VIP screen is opened by route path rather than by activity class.
            Router.getInstance().build("/main/VipActivity").navigation();
        } else if (id == R.id.signature) {
            //签名
            if (user == null) {
                return;
            }
            // The input is limited to 30 characters and prefilled with the current signature.
            // Auto-dismiss is off, so the dialog stays open until postSignature closes it after a
            // successful save. The cast is needed because the chained setters up to setAutoDismiss
            // return a more general dialog type.
            InputDialog dialog = new InputDialog(context);
            ((InputDialog) dialog.setTitle(R.string.edit_dating_declaration)
                    .setMessage(R.string.edit_dating_declaration_issue)
                    .setMessageHint(R.string.edit_dating_declaration_issue_hint)
                    .setInputMax(30)
                    .setAutoDismiss(false))
                    .setContent(user.getSignature())
                    .setListener(new ConfirmDialogListener(this))
                    .show();

        }
    }

    /**
     * Sends the new signature. On code 0 it closes the given dialog and calls loadData so the
     * header shows the saved text. On any other code the dialog stays open for another try. The
     * server message is shown as a toast in both cases.
     */
    void postSignature(BaseDialog base, String signature) {
        UserSignatureApi.setUserSignature(signature, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    base.dismiss();
                    loadData();
                }
                ToastUtil.show(msg);
            }
        });
    }


    private void refreshUserInfo() {
        //请求数据成功后刷新页面数据
        user = UserManager.getInstance().getUserBean();
        // With no stored user nothing can be drawn, so another fetch is requested instead.
        // loadData only calls back here after storing a non-null user.
        if (user == null) {
            loadData();
            return;
        }
        ImgLoader.displayAvatar(context, user.getAvatarThumb(), avatarView);
        nameView.setText(user.getUserNiceName());
        // VIP users get a red name and everyone else gets the dark default color.
        nameView.setTextColor(ContextCompat.getColor(context, user.isVip() ? R.color.red : R.color.color_131313));
        nameView.setRightDrawable(user.getAuthDr());

        // The id is shown with an ID: prefix, for example ID:10086.
        idView.setText(StringUtil.contact("ID:", user.getId()));
        followView.setText(user.getFollowsNumbers());
        signatureView.setText(user.getSignatureText());
        // The sign-in button shows only when UserManager allows it and the user's sex value is 1.
        // With a sex value of 2 it stays hidden.
        findViewById(R.id.sign_in).setVisibility(UserManager.getInstance().isShowSignIn() && user.getSexInt() == 1 ? View.VISIBLE : View.GONE);
        vipBadge.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        heartPointView.setText(user.getHeartPointNumbers());
        // The button labels and the recharge image come from the user's newcard section.
        vipText.setText(user.getNewcard().getVipbutton());
        rechargeText.setText(user.getNewcard().getCoinbutton());
        // ic_recharge_hint is passed as the error image for when the remote image fails to load.
        ImgLoader.displayWithError(context, user.getNewcard().getCoinimage(), rechargeImage, R.mipmap.ic_recharge_hint);
        // The list is rebuilt only when it is missing or its entries change. Example: invite and
        // auth both shown gives 6 entries; once authenticated it gives 5, and the list is replaced.
        if (bottomAdapter.getData() == null || !buildMenuItems().equals(bottomAdapter.getData())) {
            // A fresh list is built for the adapter instead of reusing the one compared above.
            bottomAdapter.setData(buildMenuItems());
        }


    }

    /**
     * Entries appear in this order with these type tags: invite 0 (only when is_invite is 1),
     * points 5, authentication 1 (only while not authenticated), heartwarming 2, impression 3
     * (only when sex is 2) and chat settings 4. For example, is_invite 0, authenticated and sex 1
     * give three entries: points, heartwarming and chat settings.
     */
    private List<MainMeListBean> buildMenuItems() {
        List<MainMeListBean> lists = new ArrayList<>();
        if (user != null && user.getIs_invite() == 1) {
            lists.add(new MainMeListBean(WordUtil.getString(R.string.invite_friends), ContextCompat.getDrawable(context, R.mipmap.ic_invite_friends), 0));
        }
        lists.add(new MainMeListBean(WordUtil.getString(R.string.my_points), ContextCompat.getDrawable(context, R.mipmap.ic_my_points), 5));
        if (!user.isAuth()) {
            // An auth value of 0 labels the entry "authenticate now", and any other value labels
            // it "real-person authentication". This matches the two routes taken for type 1 in
            // ListClickListener.
            int res = user.getAuth() == 0 ? R.string.authenticate_now : R.string.real_person_authentication;
            lists.add(new MainMeListBean(WordUtil.getString(res), ContextCompat.getDrawable(context, R.mipmap.ic_real_person_authentication), 1));
        }
        lists.add(new MainMeListBean(WordUtil.getString(R.string.heartwarming_for_me), ContextCompat.getDrawable(context, R.mipmap.ic_heartwarming_for_me), 2));
        if (user.getSexInt() == 2) {
            lists.add(new MainMeListBean(WordUtil.getString(R.string.my_impression), ContextCompat.getDrawable(context, R.mipmap.ic_my_impression), 3));
        }
        lists.add(new MainMeListBean(WordUtil.getString(R.string.chat_settings), ContextCompat.getDrawable(context, R.mipmap.ic_me_chat_settings), 4));
        return lists;
    }

    /**
     * These fixed entries are tagged 0 to 3 in display order, and IconClickListener reads the tags
     * back.
     */
    private List<MainMeListBean> buildWallItems() {
        List<MainMeListBean> lists = new ArrayList<>();
        lists.add(new MainMeListBean(WordUtil.getString(R.string.background_wall), ContextCompat.getDrawable(context, R.mipmap.ic_background_wall), 0));
        lists.add(new MainMeListBean(WordUtil.getString(R.string.alumb), ContextCompat.getDrawable(context, R.mipmap.ic_album_background), 1));
        lists.add(new MainMeListBean(WordUtil.getString(R.string.personal_homepage), ContextCompat.getDrawable(context, R.mipmap.ic_personal_homepage), 2));
        lists.add(new MainMeListBean(WordUtil.getString(R.string.online_service_album), ContextCompat.getDrawable(context, R.mipmap.ic_official_assistant_background), 3));
        return lists;
    }

    private void requestSignIn() {
        // Fetches the sign-in list. SignInCallback shows the dialog once the response arrives.
        GreetingApi.getSignInList(new SignInCallback(this));
    }


    /**
     * A static callback that holds the page through an explicit field and uses it to show the
     * sign-in dialog.
     */
    static class SignInCallback extends HttpCallback {

        final MainMeViewHolder holder;

        SignInCallback(MainMeViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // Only a code-0 response whose first info entry parses opens the dialog. Any other
            // code is ignored here without a toast.
            if (code == 0) {
                SignInInfoBean signInInfoBean = JSON.parseObject(info[0], SignInInfoBean.class);
                if (signInInfoBean != null) {
                    // The dialog receives the title, whether the user has already signed in, and
                    // the day list. Its confirm button uses the shared SignInConfirmListener.
                    new SignInDialog(holder.context)
                            .setTip(signInInfoBean.getTitle())
                            .setSigin(signInInfoBean.issign())
                            .setList(signInInfoBean.getList())
                            .setListener(SignInConfirmListener.INSTANCE)
                            .show();
                }
            }
        }

        static void confirmSignIn(BaseDialog dialog) {
            //确认签到弹窗时无需处理
        }
    }

    /**
     * Handles bottom-list taps by the tapped entry's type tag rather than its position, because
     * the entries shown vary with the user.
     */
    static class ListClickListener implements ItemClickHost.OnItemClickListener {

        final MainMeViewHolder holder;

        ListClickListener(MainMeViewHolder holder) {
            this.holder = holder;
        }

        /**
         * Type 1 opens the authenticity screen when auth is 0 and the edit screen otherwise. The
         * other tags map to invite 0, heartwarming 2, impression 3, chat settings 4 and points 5,
         * and an unknown tag is ignored.
         */
        @Override
        @SingleClick
        public void onItemClick(androidx.recyclerview.widget.RecyclerView recyclerView, View itemView, int position) {
            //底部列表点击
            if (holder.bottomAdapter.getItem(position).getType() == 0) {
                //邀请好友
                InviteFriendsActivity.forward(holder.context);
            } else if (holder.bottomAdapter.getItem(position).getType() == 1) {
                //真人认证

                if (holder.user.getAuth() == 0) {
                    RouteUtil.forwardAuthenticity();
                } else {
                    RouteUtil.forwardEdit();
                }

            } else if (holder.bottomAdapter.getItem(position).getType() == 2) {
                //我的心动
                TemptingMeActivity.forward(holder.context);
            } else if (holder.bottomAdapter.getItem(position).getType() == 3) {
                //我的印象
                RouteUtil.forwardImpress(UserManager.getInstance().getUid());
            } else if (holder.bottomAdapter.getItem(position).getType() == 4) {
                //聊天设置
                SettingsChatActivity.forward(holder.context);
            } else if (holder.bottomAdapter.getItem(position).getType() == 5) {
                //我的积分
                WalletActivity.forward(holder.context);
            }
        }
    }

    /**
     * Handles grid taps by type tag: wall 0, album 1, the user's own home page 2, and help 3 for
     * the official album entry.
     */
    static class IconClickListener implements ItemClickHost.OnItemClickListener {

        final MainMeViewHolder holder;

        IconClickListener(MainMeViewHolder holder) {
            this.holder = holder;
        }

        @Override
        @SingleClick
        public void onItemClick(androidx.recyclerview.widget.RecyclerView recyclerView, View itemView, int position) {
            //图标列表点击
            if (holder.iconAdapter.getItem(position).getType() == 0) {
                //背景墙
                MyWallActivity.forward(holder.context);
            } else if (holder.iconAdapter.getItem(position).getType() == 1) {
                //相册
                MyPhotoActivity.forward(holder.context);
            } else if (holder.iconAdapter.getItem(position).getType() == 2) {
                //个人主页
                RouteUtil.forwardUserHome(UserManager.getInstance().getUid());
            } else if (holder.iconAdapter.getItem(position).getType() == 3) {
                //官方相册
               RouteUtil.forwardHelp();
            }
        }
    }

}
