package com.telrotro.app.ui.login;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.post;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrotro.app.R;

import org.robolectric.Robolectric;

import java.util.Map;

import io.openim.android.ouicore.widget.FormInputField;

/** For tests of the login screens and of screens behind the login: a new user, logged in on the login screen. */
public final class LoginSession {
    private LoginSession() {
    }

    /** Registers [phone] through the API, with the password "secret123". */
    static void register(String phone) throws Exception {
        // The errCode is checked so a failed registration stops the test here, not at the later
        // login.
        assertEquals(0, post("account/register", Map.of("phoneNumber", phone, "password", "secret123",
                "nickname", "Ann", "invitationCode", "INV1")).get("errCode").getAsInt());
    }

    /** Registers [phone] through the API, logs in with it and returns the main screen's intent. */
    public static Intent login(String phone) throws Exception {
        register(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The captcha code is looked up by this ID, so it must be set first; unlike the login
        // tests, this does not wait for the image.
        waitUntil(() -> !login.captchaID.isEmpty());
        ((FormInputField) login.findViewById(R.id.usernameInputField)).setText(phone);
        ((FormInputField) login.findViewById(R.id.pwdInputField)).setText("secret123");
        ((FormInputField) login.findViewById(R.id.codeInputField)).setText(server().captchaCode(login.captchaID));
        click(login.findViewById(R.id.submit));
        // The intent for the main screen, started by the login.
        return nextStarted();
    }

    /** The error a form field shows under it, null when none is shown. */
    static String error(FormInputField field) {
        TextView error = field.findViewById(io.openim.android.ouicore.R.id.errorTextView);
        // A hidden error view gives null even if it still holds old text.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }
}
