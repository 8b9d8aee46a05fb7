/*
 * Builds and fills the profile page: init binds the views, wires the click handlers and creates
 * the three lists and the banner, and loadData fetches the user through GreetingApi, stores it in
 * UserManager and redraws through refreshUserInfo. The user field, set only by refreshUserInfo, is
 * the state that the click handlers and the package's item listeners read, and the package-private
 * adapters are what those listeners look up by position. The top and bottom lists depend on the
 * user, so they are built only on refresh, while the icon list is fixed and set once in init.
 * Sign-in and signature edits go to the server, and a saved signature reloads the profile.
 */
package com.qualerel.main.views;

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

import com.hjq.shape.layout.ShapeRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qualerel.common.activity.ImagePreviewActivity;
import com.qualerel.common.bean.UserBean;
import com.qualerel.common.custom.DrawableTextView;
import com.qualerel.common.custom.ItemDecoration;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.common.http.HttpCallback;
import com.qualerel.common.interfaces.CommonCallback;
import com.qualerel.common.utils.StringUtil;
import com.qualerel.common.utils.ToastUtil;
import com.qualerel.common.utils.WordUtil;
import com.qualerel.main.R;
import com.qualerel.main.activity.AuthActivity;
import com.qualerel.main.activity.FollowFansActivity;
import com.qualerel.main.activity.SettingActivity;
import com.qualerel.main.bean.MainMeListBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import dialog.DialogAction;
import dialog.InputDialog;

import config.UserManager;
import router.Router;
import adapter.SettingAdapter;
import adapter.ToolAdapter;
import api.GreetingApi;
import api.UserSignatureApi;
import app.dynamic.feed.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class MainMeViewHolder extends BaseHolder implements View.OnClickListener {
    private RoundedImageView avatarView;
    private Banner banner;
    private TextView signInView;
    private ImageView vipView;
    private DrawableTextView nameView;
    private DrawableTextView idView;
    private TextView copyView;
    private DrawableTextView signatureView;
    private TextView followView;
    private TextView fansView;
    private RecyclerView iconRecycler;
    private ShapeRecyclerView topRecycler;
    private ShapeRecyclerView bottomRecycler;
    private View authenticationView;
    /**
     * The same list the banner shows, kept so that a banner tap can open the preview at that
     * index; it is null until the first setBannerBeanList.
     */
    private List<String> bannerUrls;
    ToolAdapter topAdapter;
    ToolAdapter iconAdapter;
    SettingAdapter bottomAdapter;
    /**
     * Null until refreshUserInfo reads it from UserManager; copy, the signature edit and
     * SettingItemClickListener rely on it being set.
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
        avatarView = findViewById(R.id.avatar);
        banner = findViewById(R.id.banner);
        signInView = findViewById(R.id.sign_in);
        vipView = findViewById(R.id.vip);
        nameView = findViewById(R.id.name);
        idView = findViewById(R.id.id_val);
        copyView = findViewById(R.id.copy);
        signatureView = findViewById(R.id.signature);
        followView = findViewById(R.id.follow);
        fansView = findViewById(R.id.fans);
        iconRecycler = findViewById(R.id.icon_recycler);
        topRecycler = findViewById(R.id.top_recycler);
        bottomRecycler = findViewById(R.id.bottom_recycler);
        authenticationView = findViewById(R.id.authentication);
        // the layout hides the views that only this version fills
        banner.setVisibility(View.VISIBLE);
        fansView.setVisibility(View.VISIBLE);
        topRecycler.setVisibility(View.VISIBLE);
        signatureView.setOnClickListener(this);
        authenticationView.setOnClickListener(this);
        signInView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        followView.setOnClickListener(this);
        fansView.setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.set_up).setOnClickListener(this);
        // The grid has four columns and a default span of one per item, so the four fixed icon
        // items fill one row.
        iconRecycler.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        iconAdapter = new ToolAdapter(context, true);
        iconAdapter.setOnItemClickListener(new BackgroundItemClickListener(this));
        iconRecycler.setAdapter(iconAdapter);

        // The icon items do not depend on the user, so unlike the top and bottom lists they are
        // set once here rather than on each refresh.
        iconAdapter.setData(createIconItems());
        topRecycler.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        topAdapter = new ToolAdapter(context);
        topAdapter.setOnItemClickListener(new ToolItemClickListener(this));
        topRecycler.setAdapter(topAdapter);
        bottomRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        bottomRecycler.addItemDecoration(new ItemDecoration(context, 0, 8f, 13f));
        bottomAdapter = new SettingAdapter(context);
        bottomAdapter.setOnItemClickListener(new SettingItemClickListener(this));
        bottomRecycler.setAdapter(bottomAdapter);
        // The adapter is created with no data, and items arrive later through setBannerBeanList;
        // every path, including the fallback resource-id string, is passed to ImgLoader.
        banner.setAdapter(new BannerImageAdapter<String>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, String path, int position, int size) {
                ImgLoader.display(MainMeViewHolder.this.context, path, holder.imageView);
            }
        });
        // The tapped position indexes bannerUrls, which holds the banner's items in the same
        // order.
        banner.setOnBannerListener((data, position) -> previewImage(position));
    }

    @Override
    public void loadData() {
        // A null bean leaves the stored user and the screen unchanged; otherwise the bean is
        // stored first, because refreshUserInfo reads the user back from UserManager rather than
        // from this callback.
        GreetingApi.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                if (bean != null) {
                    UserManager.getInstance().setUserBean(bean);
                    UserManager.getInstance().setVip(bean.isVip());
                    refreshUserInfo();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.sign_in) {
            requestSignIn();
        } else if (viewId == R.id.set_up) {
            SettingActivity.forward(context);
        } else if (viewId == R.id.avatar || viewId == R.id.edit) {
            AuthActivity.forward(context);
        } else if (viewId == R.id.follow) {
            FollowFansActivity.forward(context, UserManager.getInstance().getUid());
        } else if (viewId == R.id.fans) {
            // This opens the same screen with the same uid as follow, and differs only by the
            // extra argument 1.
            FollowFansActivity.forward(context, UserManager.getInstance().getUid(), 1);
        } else if (viewId == R.id.copy) {
            // Before the first successful refresh there is no user, so copy and the signature edit
            // do nothing.
            if (user == null) {
                return;
            }
            copyToClipboard(user.getId());
        } else if (viewId == R.id.authentication) {//会员认证
            Router.getInstance().build("/main/VipActivity").navigation();
        } else if (viewId == R.id.signature) { //我的宣言
            // setAutoDismiss(false) keeps the dialog open after submit, and submitSignature closes
            // it only when the server returns code 0, so a failed save keeps the text for another
            // try. Input is capped at 30 characters and starts from the current signature.
            if (user == null) {
                return;
            }
            ((InputDialog) new InputDialog(context)
                    .setTitle(R.string.edit_dating_declaration)
                    .setMessage(R.string.edit_dating_declaration_issue)
                    .setMessageHint(R.string.edit_dating_declaration_issue_hint)
                    .setInputMax(30)
                    .setAutoDismiss(false))
                    .setContent(user.getSignature())
                    .setListener((dialog, content) -> submitSignature(dialog, content))
                    .show();
        }
    }
    /**
     * Puts the value on the system clipboard as plain text and confirms with a toast.
     */
    private void copyToClipboard(String content){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", content);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.show(WordUtil.getString(R.string.copy_success));
    }
    /**
     * Types 0 to 3 here are what BackgroundItemClickListener switches on, so a new item needs a
     * matching branch there.
     */
    private List<MainMeListBean> createIconItems() {
        List<MainMeListBean> list = new ArrayList<>();
        list.add(new MainMeListBean(WordUtil.getString(R.string.background_wall),
                ContextCompat.getDrawable(context, R.mipmap.ic_background_wall), 0));
        list.add(new MainMeListBean(WordUtil.getString(R.string.alumb),
                ContextCompat.getDrawable(context, R.mipmap.ic_album_background), 1));
        list.add(new MainMeListBean(WordUtil.getString(R.string.personal_homepage),
                ContextCompat.getDrawable(context, R.mipmap.ic_personal_homepage), 2));
        list.add(new MainMeListBean(WordUtil.getString(R.string.online_service_album),
                ContextCompat.getDrawable(context, R.mipmap.ic_official_assistant_background), 3));
        return list;

    }

    /**
     * The invite entry (type 0) appears only when getIs_invite() is 1, so positions shift. For a
     * user without the invite entry the list is types 1, 2, 3, and position 0 opens the VIP route
     * in ToolItemClickListener. Type 1's label is open_vip when there is no user or the user is
     * not VIP, and member_center otherwise.
     */
    private List<MainMeListBean> createTopItems() {
        List<MainMeListBean> list = new ArrayList<>();
        if (user != null && user.getIs_invite() == 1) {
            list.add(new MainMeListBean(WordUtil.getString(R.string.invite_friends),
                    ContextCompat.getDrawable(context, R.mipmap.ic_invite_friends), 0));
        }
        String label = WordUtil.getString(user == null || !user.isVip() ? R.string.open_vip:R.string.member_center);
        list.add(new MainMeListBean(label,
                ContextCompat.getDrawable(context, R.mipmap.ic_mission_center), 1));
        list.add(new MainMeListBean(WordUtil.getString(R.string.my_points),
                ContextCompat.getDrawable(context, R.mipmap.ic_my_points), 2));
        list.add(new MainMeListBean(
                WordUtil.getStringUnit(R.string.heart_point_top_up),
                ContextCompat.getDrawable(context, R.mipmap.ic_heart_point_top_up),
                3));
        return list;
    }

    /**
     * Requires user to be non-null, and refreshUserInfo calls it only after that check. Type 1
     * appears only while isAuth() is false, with its label chosen by whether getAuth() is 0; type
     * 3 appears only when getSexInt() is 2. A user who meets neither condition gets types 2 and 4,
     * so position 0 is type 2.
     */
    private List<MainMeListBean> createSettingItems() {
        List<MainMeListBean> list = new ArrayList<>();
        if (!user.isAuth()) {
            String label = WordUtil.getString(user.getAuth() == 0 ? R.string.authenticate_now : R.string.real_person_authentication);
            list.add(new MainMeListBean(label, ContextCompat.getDrawable(context, R.mipmap.ic_real_person_authentication), 1));
        }
        list.add(new MainMeListBean(WordUtil.getString(R.string.heartwarming_for_me),
                ContextCompat.getDrawable(context, R.mipmap.ic_heartwarming_for_me), 2));
        if (user.getSexInt() == 2) {
            list.add(new MainMeListBean(WordUtil.getString(R.string.my_impression),
                    ContextCompat.getDrawable(context, R.mipmap.ic_my_impression), 3));
        }
        list.add(new MainMeListBean(
                WordUtil.getString(R.string.chat_settings),
                ContextCompat.getDrawable(context, R.mipmap.ic_me_chat_settings),
                4));
        return list;
    }


    /**
     * 刷新UI
     */
    private void refreshUserInfo() {
        // The user is read from UserManager, so this also serves after loadData has stored a bean.
        // With no user stored, it starts a fetch and returns, and that fetch calls back here only
        // if it yields a bean.
        user = UserManager.getInstance().getUserBean();
        if (user == null) {
            loadData();
            return;
        }
        ImgLoader.displayAvatar(context, user.getAvatarThumb(), avatarView);
        nameView.setText(user.getUserNiceName());
        nameView.setTextColor(ContextCompat.getColor(context, user.isVip() ? R.color.red : R.color.color_131313));
        nameView.setRightDrawable(user.getAuthDr());
        idView.setText(StringUtil.contact("ID:", user.getId()));
        followView.setText(user.getFollowsNumbers());
        signatureView.setText(user.getSignatureText());
        // Sign-in shows only when UserManager allows it and getSexInt() is 1.
        signInView.setVisibility(UserManager.getInstance().isShowSignIn()
                && user.getSexInt() == 1 ? View.VISIBLE : View.GONE);
        vipView.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        fansView.setText(user.getFansNumbers());
        // The membership entry is the reverse of the VIP badge and is shown only to non-VIP users.
        authenticationView.setVisibility(user.isVip() ? View.GONE : View.VISIBLE);
        // Each list is replaced only when its items change.
        if(topAdapter.getData()==null || (!createTopItems().equals(topAdapter.getData()))){
            topAdapter.setData(createTopItems());
        }
        if(bottomAdapter.getData()==null || (!createSettingItems().equals(bottomAdapter.getData()))){
            bottomAdapter.setData(createSettingItems());
        }
        // Walls may be null or empty, in which case setBannerBeanList shows the default
        // background.
        setBannerBeanList(user.getWalls());
    }

    private void previewImage(int position) {
        // Nothing opens before the banner has been given data.
        if (bannerUrls != null) {
            ImagePreviewActivity.start(context, bannerUrls, position);
        }
    }

    /**
     * Null or empty input falls back to one entry, the default background resource id as a string,
     * so the banner and preview never get an empty list. bannerUrls keeps the list, and the banner
     * shows the same items in the same order.
     */
    public void setBannerBeanList(List<String> list) {
        if (list == null || list.size() < 1) {
            list = new ArrayList<>();
            list.add(String.valueOf(R.mipmap.ic_user_bg));
        }
        bannerUrls = list;
        banner.setDatas(list);
    }

    private void requestSignIn() {
        // The reply is handled by SignInCallback, which shows the sign-in dialog.
        GreetingApi.getSignInList(new SignInCallback(this));
    }

    private void submitSignature(DialogAction dialog, String content){
        UserSignatureApi.setUserSignature(content, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On code 0 the dialog closes and the profile is fetched again so that the new
                // signature shows; the server's message is toasted whatever the code.
                if (code == 0) {
                    dialog.dismiss();
                    loadData();
                }
                ToastUtil.show(msg);
            }
        });
    }
}
