/*
 * Stand-in for the toast library (not served): the default placement of a ToastStyle, centred
 * with no offset or margin.
 */
package toast;

import android.view.Gravity;

public final class ToastStyleDefaults {

    public static int gravity(ToastStyle<?> style) {
        return Gravity.CENTER;
    }

    public static int xOffset(ToastStyle<?> style) {
        return 0;
    }

    public static int yOffset(ToastStyle<?> style) {
        return 0;
    }

    public static float horizontalMargin(ToastStyle<?> style) {
        return 0f;
    }

    public static float verticalMargin(ToastStyle<?> style) {
        return 0f;
    }
}
