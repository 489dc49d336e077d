package io.openim.android.ouicore.base;

import android.app.Application;

/**
 * The application base of the IM modules: code reaches the running application through
 * {@link #inst()}.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    public static BaseApp inst() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
