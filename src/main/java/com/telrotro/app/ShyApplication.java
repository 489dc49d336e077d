package com.telrotro.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drake.net.NetConfig;
import com.kongzue.dialogx.DialogX;
import com.telrotro.app.repository.OpenIMService;

import java.lang.reflect.Method;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.data.LoginManager;
import io.openim.android.ouicore.utils.L;
import io.openim.android.ouicore.utils.RemoteApiHostFetcher;
import io.openim.android.ouicore.utils.RemoteApiHostListSource;
import io.openim.android.sdk.OpenIMClient;
import com.vanniktech.emoji.EmojiManager;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.models.InitConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The application. Screens call its ensure* methods before they use routing, the network or IM;
 * each does its work once.
 */
public class ShyApplication extends BaseApp {
    /**
     * The route classes that ARouter's compiler writes for this app and for arouter-api itself.
     * ARouter's build plugin would register them at build time; this build has none, so they are
     * registered here before init.
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    /**
     * Each flag is set only after its work succeeds. If something throws first, the flag stays
     * false and the next call runs the work again.
     */
    private boolean arouterReady;
    private boolean netReady;
    /**
     * This stays null until ensureNetAndImSdkInitializedIfNeeded has run, and openIMService()
     * returns it as it is.
     */
    private OpenIMService openIMService;
    /** The API host the host list ranked first, once fetched; until then the configured one. */
    private volatile String apiHost;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed in onCreate so the provider is in place before any emoji view is built.
        EmojiManager.install(new SystemEmojiProvider());
        DialogX.init(this);
    }

    public static OpenIMService openIMService() {
        return ((ShyApplication) inst()).openIMService;
    }

    /** A setting from the manifest's meta-data. */
    private String setting(String name) {
        // Bundle.getString gives null for a key the manifest does not declare. The
        // NameNotFoundException for the app's own package is turned into an unchecked exception.
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void ensureARouterInitialized() {
        if (arouterReady) return;
        try {
            // register is not public, so it is reached by reflection. A failure is only logged,
            // and init still runs without those routes.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) register.invoke(null, name);
        } catch (ReflectiveOperationException e) {
            L.e("ShyApplication", "route registration failed", e);
        }
        // This must come after registration so that init loads the registered route classes.
        ARouter.init(this);
        arouterReady = true;
    }

    /**
     * The business API base comes from the api_base_url setting (the manifest's meta-data); the host
     * list from host_list_url is fetched in the background, and requests go to its best host once
     * it is known. Retrofit (OpenIMService) and Net share that client; the IM SDK is initialised on
     * the same base.
     */
    public void ensureNetAndImSdkInitializedIfNeeded() {
        if (netReady) return;
        String base = setting("api_base_url");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The field is read once per request because the fetch thread may set it at any time.
            String host = apiHost;
            if (host != null) {
                HttpUrl best = HttpUrl.parse(request.url().scheme() + "://" + host);
                if (best != null) {
                    request = request.newBuilder()
                            .url(request.url().newBuilder().host(best.host()).port(best.port()).build())
                            .build();
                }
            }
            return chain.proceed(request);
        }).build();
        openIMService = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(OpenIMService.class);

        // Net uses the same client, so its requests also get the host rewrite.
        NetConfig.setHost(base);
        NetConfig.setOkHttpClient(client);
        // The API server knows the logged-in user by the chat token in the "token" header.
        NetConfig.setRequestInterceptor(request ->
                request.getOkHttpRequest().header("token", LoginManager.getInstance().getChatToken()));

        // The source is installed before the fetch thread starts, because that thread reads from
        // it.
        RemoteApiHostListSource.installFromApp(setting("host_list_url"));
        // The fetch does network I/O, so it runs off the calling thread. A null result keeps the
        // configured base.
        new Thread(() -> {
            String host = RemoteApiHostFetcher.fetchPlainTextHost();
            if (host != null) apiHost = host;
        }, "api-host-list").start();

        // Both server addresses are the same api_base_url. Connection results are only logged.
        OpenIMClient.getInstance().initSDK(this, new InitConfig(base, base, getFilesDir().getPath()),
                new OnConnListener() {
                    @Override
                    public void onConnectSuccess() {
                        L.i("ShyApplication", "IM connected");
                    }

                    @Override
                    public void onConnectFailed(long code, String error) {
                        L.w("ShyApplication", "IM connection failed: " + error);
                    }
                });
        netReady = true;
    }
}
