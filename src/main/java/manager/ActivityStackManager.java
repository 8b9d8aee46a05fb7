/*
 * Keeps track of the app's live activities by receiving the Application's activity lifecycle
 * callbacks. Creation adds an activity to the end of the list, resuming moves it back to the end,
 * and destruction removes it, so the last entry is the one most recently created or resumed. Only
 * created, resumed and destroyed change the list; the other callbacks do nothing.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities in start order; the last one is the top activity.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * One eager instance; it hears callbacks only after it has been registered with the
     * Application.
     */
    private static final ActivityStackManager sInstance = new ActivityStackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return sInstance;
    }

    public Activity getTopActivity() {
        // Returns null when no activity has been created yet, or after every tracked activity has
        // been destroyed.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // a screen that comes back to the front is the top one again
        mActivities.remove(activity);
        // With A then B in the list, returning to A after B closes turns [A, B] into [A] when B is
        // destroyed; resuming A moves it to the end again.
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // List.remove(Object) removes the first equal entry, and an activity that was never added
        // is ignored.
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
