package dialog;

public final class PhoneLoginCancelHandlers {

    /** A cancel leaves the login form as it is; the dialog closes itself. */
    public static void onCancel(PhoneLoginDialog.PhoneLoginListener listener, BaseDialog dialog) {
    }
}
