/*
 * A single shared confirm listener for the sign-in dialog that only forwards to
 * SignInCallback.confirmSignIn. Its private constructor leaves INSTANCE as the only instance.
 */
package app.dynamic.feed;

import dialog.BaseDialog;
import dialog.ConfirmListener;

public final class SignInConfirmListener implements ConfirmListener {
    public static final SignInConfirmListener INSTANCE = new SignInConfirmListener();

    private SignInConfirmListener() {
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        MainMeViewHolder.SignInCallback.confirmSignIn(baseDialog);
    }
}
