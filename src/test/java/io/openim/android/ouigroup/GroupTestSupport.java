package io.openim.android.ouigroup;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.post;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.ShyApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.data.LoginManager;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupInfo;

/** Users, logins and groups for the group screens' tests. */
public final class GroupTestSupport {
    /**
     * Static helpers only.
     */
    private GroupTestSupport() {
    }

    /** Registers a user through the API and returns the certificate it answers. */
    public static LoginCertificate register(String nickname) throws Exception {
        // Each call uses a new phone number from newPhone, so several users can be registered in
        // one test.
        JsonObject answer = post("account/register", Map.of("phoneNumber", newPhone(), "password", "secret123",
                "nickname", nickname, "invitationCode", "INV1"));
        // The certificate sits under "data" in the API's answer.
        return new Gson().fromJson(answer.get("data"), LoginCertificate.class);
    }

    /**
     * Logs the user in as the login screen does: certificate kept (with the chat token the API calls
     * carry), routing, network and IM ready.
     */
    public static void login(LoginCertificate cert) {
        ShyApplication app = (ShyApplication) RuntimeEnvironment.getApplication();
        // Routing and the network and IM SDKs are set up before the certificate is stored and the
        // login starts.
        app.ensureARouterInitialized();
        app.ensureNetAndImSdkInitializedIfNeeded();
        cert.cache(app);
        BaseApp.inst().loginCertificate = cert;
        LoginManager.getInstance().setLoginCertificate(cert);
        // A one-element array lets the listener set a flag that the waitUntil lambda can read.
        boolean[] done = {false};
        OpenIMClient.getInstance().login(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                // A login error is turned into an AssertionError with the server's message.
                throw new AssertionError(error);
            }

            @Override
            public void onSuccess(String data) {
                done[0] = true;
            }
        }, cert.userID, cert.imToken);
        waitUntil(() -> done[0]);
    }

    /** A group made on the IM server: owner, admins, members and how joining works. */
    public static String group(String name, int needVerification, LoginCertificate owner, List<String> admins,
            String... members) throws IMServer.IMError {
        GroupInfo info = new GroupInfo();
        info.setGroupName(name);
        info.setNotification("Welcome");
        info.setNeedVerification(needVerification);
        // The owner's id is passed both as owner and as the last argument.
        return IMServer.get().createGroup(owner.userID, info, Arrays.asList(members), admins, owner.userID).getGroupID();
    }

    /** Clicks as a user would, past the screens' repeat-click guard. */
    public static void click(View view) {
        AppTestSupport.click(view);
        // Work posted by the click runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out the list and returns its row at the position. */
    public static View row(RecyclerView list, int position) {
        // A 4000px height lays out enough rows for the view holder at the position to exist; a row
        // outside the laid-out area has none and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
