package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualerel.common.utils.SpUtil;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import config.UserManager;

/**
 * A test rule: a fresh API stand-in on a free loopback port for each test, the app pointed at it,
 * and the app's singletons reset.
 */
public class StandIn extends ExternalResource {

    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        Field field = SpUtil.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
        UserManager.getInstance().setUserBean(null);
        server = new ApiServer(ApiServer.DATA_FILE);
        System.setProperty("api.host", "http://127.0.0.1:" + server.start(0));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs in as a user of the data file. */
    public void login(String uid) {
        UserManager.getInstance().login(uid, server.user(uid).getString("token"));
    }

    /** The text of the latest toast (the toasts show a styled view), or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
