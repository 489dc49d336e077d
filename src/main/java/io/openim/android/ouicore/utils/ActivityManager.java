/*
 * Keeps the app's live activities in one static list, which the lifecycle callbacks installed by
 * register fill: a created activity is added and a destroyed one removed. finishAllExceptActivity
 * reads that list to close every screen but the kept classes, so register must run first, or the
 * list stays empty and nothing is finished.
 */
package io.openim.android.ouicore.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first, as the application's lifecycle callbacks report them.
 */
public class ActivityManager {
    private static final List<Activity> activities = new ArrayList<>();

    /** Keeps track of the screens of this application. */
    public static void register(Application app) {
        // Starts from an empty list; screens created before this call are never tracked.
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** Finishes every open screen that is not of one of the given classes. */
    public static void finishAllExceptActivity(Class<?>[] keep) {
        // The loop walks a copy, because onActivityDestroyed removes entries from the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            boolean kept = false;
            for (Class<?> k : keep) {
                // Null entries in keep are skipped; isInstance also keeps subclasses of a kept
                // class.
                if (k != null && k.isInstance(activity)) kept = true;
            }
            if (!kept && !activity.isFinishing()) activity.finish();
        }
    }
}
