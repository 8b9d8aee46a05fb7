/*
 * Maps route path strings to activity classes and starts them. build() looks up the class for a
 * path and wraps it in a Postcard, and navigation() starts that class from the application context
 * in a new task.
 */
package router;

import android.content.Intent;

import com.qualerel.common.CommonAppContext;
import com.qualerel.main.activity.VipActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens by their route path.
 */
public class Router {

    private static final Router sInstance = new Router();
    /**
     * Filled once in the private constructor, so the routes are fixed while the app runs.
     */
    private final Map<String, Class<?>> mRoutes = new HashMap<>();

    private Router() {
        mRoutes.put("/main/VipActivity", VipActivity.class);
    }

    public static Router getInstance() {
        return sInstance;
    }

    public Postcard build(String path) {
        // A path not in the map gives a Postcard with a null target.
        return new Postcard(mRoutes.get(path));
    }

    /** The screen of one path, opened by navigation(). */
    public static class Postcard {

        private final Class<?> mTarget;

        Postcard(Class<?> target) {
            mTarget = target;
        }

        public void navigation() {
            // The start uses the application context rather than an activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK for that.
            CommonAppContext.sInstance.startActivity(new Intent(CommonAppContext.sInstance, mTarget)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
