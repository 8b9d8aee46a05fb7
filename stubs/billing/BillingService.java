/*
 * Stand-in for the app store's billing service, which is not rebuilt: every payment answers
 * unpaid. Only a test's own call to setPaidForTest makes it answer paid.
 */
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class BillingService {

    public interface PayCallback {
        void onResult(boolean paid);
    }

    private static boolean sPaid;

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /** Asks the user to pay the order's amount; the answer comes on the main thread. */
    public static void pay(Activity activity, String orderId, String money, PayCallback callback) {
        boolean paid = sPaid;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid));
    }
}
