/*
 * Gives shared implementations for showing loading, empty, error and complete states on a screen's
 * StatusLayout. Each public helper resolves its drawable and string resources and passes them to
 * the Drawable overload of showLayout, which calls StatusLayout.show. Every path first gets the
 * layout from the StatusAction and does nothing if it is null.
 */
package status;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qualerel.common.action.StatusAction;
import com.qualerel.common.views.StatusLayout;
import com.qualerel.main.R;

/**
 * The bodies of StatusAction's default methods, for screens that override them.
 */
public final class StatusActions {

    public static void showLoading(StatusAction action) {
        // 0 means no animation resource.
        showLoading(action, 0);
    }

    /** The animation resource is not played; the loading hint shows. */
    public static void showLoading(StatusAction action, int rawResId) {
        // The loading state shows no image because drawable id 0 becomes null, and rawResId is
        // ignored.
        showLayout(action, 0, R.string.status_layout_loading, null);
    }

    public static void showComplete(StatusAction action) {
        StatusLayout layout = action.getStatusLayout();
        // A screen without a status layout makes this a no-op.
        if (layout != null) {
            layout.hide();
        }
    }

    public static void showEmpty(StatusAction action) {
        // No retry listener, so the empty state offers nothing to tap.
        showLayout(action, R.drawable.status_empty, R.string.status_layout_no_data, null);
    }

    public static void showError(StatusAction action, StatusLayout.OnRetryListener listener) {
        // The retry listener is handed to the layout to use for the error state's retry action.
        showLayout(action, R.drawable.status_error, R.string.status_layout_error_request, listener);
    }

    public static void showLayout(StatusAction action, int drawableId, int stringId, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = action.getStatusLayout();
        // This check comes before the resources are resolved, because the layout's context is what
        // resolves them.
        if (layout == null) {
            return;
        }
        Context context = layout.getContext();
        // A zero id means no image and becomes null instead of a resource lookup.
        Drawable drawable = drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId);
        // The hint is resolved with the layout's own context, so it follows that screen's locale
        // and resources.
        showLayout(action, drawable, context.getString(stringId), listener);
    }

    /**
     * The last step on every path, and the entry point for callers that already have a Drawable
     * and text; it checks the layout again because it can also be called directly.
     */
    public static void showLayout(StatusAction action, Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusLayout layout = action.getStatusLayout();
        if (layout != null) {
            layout.show(drawable, hint, listener);
        }
    }
}
