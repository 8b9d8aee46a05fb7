/*
 * Stand-in for the toast library's style interface (the library is not served): the view a toast
 * shows and where it sits. The placement defaults live in ToastStyleDefaults.
 */
package toast;

import android.content.Context;
import android.view.View;

public interface ToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return ToastStyleDefaults.gravity(this);
    }

    default int getXOffset() {
        return ToastStyleDefaults.xOffset(this);
    }

    default int getYOffset() {
        return ToastStyleDefaults.yOffset(this);
    }

    default float getHorizontalMargin() {
        return ToastStyleDefaults.horizontalMargin(this);
    }

    default float getVerticalMargin() {
        return ToastStyleDefaults.verticalMargin(this);
    }
}
