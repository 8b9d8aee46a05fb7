/*
 * Builds the popup user card for the ToastStyle toast system. createView inflates the given
 * layout, fills the avatar and nickname from the ImUserBean, and makes a tap open the chat room
 * while a swipe hides the card. Placement comes from the gravity, offsets and margins fixed at
 * construction and reported by the getters. Opening chat is skipped while the top activity is a
 * call, match or chat room screen, yet the tap is still consumed.
 */
package app.dynamic.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qualerel.common.CommonAppContext;
import com.qualerel.common.glide.ImgLoader;
import com.qualerel.im.activity.ChatRoomActivity;
import com.qualerel.im.bean.ImUserBean;
import com.qualerel.main.R;
import com.qualerel.one.activity.CallActivity;
import com.qualerel.one.activity.MatchAnchorActivity;

import im.ImMessageManager;
import manager.ActivityStackManager;
import toast.ToastStyle;

/**
 * 用户卡片弹窗样式, 点击进入聊天, 滑动隐藏
 */
public class UserCardViewFactory implements ToastStyle<View> {
    /**
     * All placement fields are final; only userBean is mutable.
     */
    private final int layoutRes;
    private final int gravity, xOffset, yOffset;
    private final float horizontalMargin, verticalMargin;
    private ImUserBean userBean;

    /**
     * The shorter constructors chain down with defaults: centered gravity, zero offsets, zero
     * margins.
     */
    public UserCardViewFactory(@LayoutRes int layoutRes, ImUserBean bean) {
        this(layoutRes, Gravity.CENTER, bean);
    }

    public UserCardViewFactory(@LayoutRes int layoutRes, int gravity, ImUserBean bean) {
        this(layoutRes, gravity, 0, 0, bean);
    }

    public UserCardViewFactory(@LayoutRes int layoutRes, int gravity, int xOffset, int yOffset, ImUserBean bean) {
        this(layoutRes, gravity, xOffset, yOffset, 0f, 0f, bean);
    }

    /**
     * 创建弹窗工厂
     *
     * @param layoutRes        布局
     * @param gravity          显示位置
     * @param xOffset          x 偏移
     * @param yOffset          y 偏移
     * @param horizontalMargin 横向边距
     * @param verticalMargin   纵向边距
     * @param bean             用户资料
     */
    public UserCardViewFactory(@LayoutRes int layoutRes, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin, ImUserBean bean) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.userBean = bean;
    }

    /**
     * True only when a top activity exists and its exact class is none of CallActivity,
     * MatchAnchorActivity or ChatRoomActivity; the comparison uses getClass, so subclasses of
     * those are not matched.
     */
    private boolean canOpenChat() {
        return ActivityStackManager.getInstance().getTopActivity() != null && ActivityStackManager.getInstance().getTopActivity().getClass() != CallActivity.class
                && ActivityStackManager.getInstance().getTopActivity().getClass() != MatchAnchorActivity.class
                && ActivityStackManager.getInstance().getTopActivity().getClass() != ChatRoomActivity.class;
    }

    private void openChatRoom(View view) {
        if (canOpenChat()) {
            // Marks all of this user's messages as read, then opens the chat with the application
            // context and the bean's follow and block flags.
            ImMessageManager.getInstance().markAllMessagesAsRead(userBean.getId(), true);
            ChatRoomActivity.forward(CommonAppContext.sInstance, userBean, userBean.isFollowing(), userBean.isBlacking(), false);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View createView(@NonNull Context context) {
        // With a null parent the root layout params from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        // With a null bean the plain inflated view is returned, with no data bound and no
        // listeners.
        if (userBean != null) {
            RoundedImageView avatar = view.findViewById(R.id.avatar);
            ImgLoader.display(userBean.getAvatar(), avatar);
            ((TextView) view.findViewById(R.id.name)).setText(userBean.getUserNiceName());
            view.setOnClickListener(this::openChatRoom);

            view.setOnTouchListener(new View.OnTouchListener() {
                // 用于记录初始的 X 和 Y 坐标
                private float initialX, initialY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The deltas are recomputed on each event, while initialX and initialY persist
                    // across the events of one gesture.
                    float difX = 0;
                    float difY = 0;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 记录初始触摸点
                            initialX = event.getRawX();
                            initialY = event.getRawY();
                            return true;
                        // Only the dominant axis is tested against 20 raw pixels. For example, a
                        // press at (100,200) moved to (130,210) gives difX 30 over difY 10, and 30
                        // > 20 hides the card. A smaller move falls to break and returns false.
                        case MotionEvent.ACTION_MOVE:
                            // 计算手指移动的距离
                            difX = event.getRawX() - initialX;
                            difY = event.getRawY() - initialY;

                            // 判断滑动方向
                            if (Math.abs(difX) > Math.abs(difY)) {
                                // 左右滑动
                                if (Math.abs(difX) > 20) {
                                    // 隐藏view
                                    view.setVisibility(View.GONE);
                                    return true;
                                }
                            } else {
                                // 上下滑动
                                if (Math.abs(difY) > 20) {
                                    // 隐藏view
                                    view.setVisibility(View.GONE);
                                    return true;
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // A release within 20 px of the press on both axes counts as a tap.
                            // When chat is allowed, the card hides, the messages are marked read
                            // and the chat opens; the tap returns true either way. A release 20 px
                            // or more away on either axis returns false.
                            difX = event.getRawX() - initialX;
                            difY = event.getRawY() - initialY;
                            if (Math.abs(difX) < 20 && Math.abs(difY) < 20) {
                                // 执行互动
                                if (canOpenChat()) {
                                    view.setVisibility(View.GONE);
                                    ImMessageManager.getInstance().markAllMessagesAsRead(userBean.getId(), true);
                                    ChatRoomActivity.forward(CommonAppContext.sInstance, userBean, userBean.isFollowing(), userBean.isBlacking(), false);
                                }
                                return true;
                            }
                    }
                    return false;
                }
            });
        }

        return view;
    }

    @Override
    public int getGravity() {
        // These getters report the placement fixed at construction to ToastStyle callers.
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }
}
