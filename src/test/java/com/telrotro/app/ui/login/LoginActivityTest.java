/*
 * Robolectric tests for the login screen, which also switches to registration. Opening the screen
 * fetches a captcha asynchronously, and the tests read the right answer to it from
 * server().captchaCode. A successful login starts MainActivity and stores the session in
 * LoginManager, the cached LoginCertificate, BaseApp and the IM client, all with the same user.
 * Local checks run in a fixed field order, one error per tap, while server refusals show as
 * toasts.
 */
package com.telrotro.app.ui.login;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static com.telrotro.app.ui.login.LoginSession.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.data.LoginManager;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.widget.FormInputField;
import io.openim.android.sdk.OpenIMClient;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        server();
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /**
     * Both the captcha ID and its image load asynchronously; tests that read captchaID need it to
     * be set first.
     */
    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> !activity.captchaID.isEmpty()
                && ((ImageView) activity.findViewById(R.id.captchaIv)).getDrawable() != null);
    }

    private FormInputField field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Takes a view id, unlike the imported click helper, which takes the view itself.
     */
    private void click(int id) {
        AppTestSupport.click(activity.findViewById(id));
    }

    private void fillLogin(String phone, String pwd, String code) {
        field(R.id.usernameInputField).setText(phone);
        field(R.id.pwdInputField).setText(pwd);
        field(R.id.codeInputField).setText(code);
    }

    @Test
    public void captchaShowsOnOpenAndChangesOnTap() {
        open();
        String first = activity.captchaID;
        // A non-null code means the server issued the captcha ID that the screen holds.
        assertNotNull(server().captchaCode(first));
        click(R.id.tvCodeChange);
        // Tapping the change link fetches a new captcha, so the test polls until the ID differs.
        waitUntil(() -> !activity.captchaID.equals(first));
        assertNotNull(server().captchaCode(activity.captchaID));
    }

    @Test
    public void loginKeepsTheCertificateAndOpensMain() throws Exception {
        String phone = newPhone();
        // This goes through LoginSession.register, which uses the password "secret123".
        LoginSession.register(phone);
        open();
        fillLogin(phone, "secret123", server().captchaCode(activity.captchaID));
        click(R.id.submit);

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion.
        assertFalse(main.getBooleanExtra(LoginActivity.IS_REGISTER, true));
        assertTrue(main.getBooleanExtra(LoginActivity.FORM_LOGIN, false));
        assertTrue(activity.isFinishing());

        LoginManager session = LoginManager.getInstance();
        assertTrue(session.isLogin());
        assertEquals(phone, session.getPhone());
        // The same user ID has to show in LoginManager, BaseApp and the IM client.
        assertEquals(session.getUid(), BaseApp.inst().loginCertificate.userID);
        assertEquals(session.getImToken(), LoginCertificate.getCache(activity).imToken);
        assertEquals(session.getUid(), OpenIMClient.getInstance().getLoginUserID());
    }

    @Test
    public void serverRefusalsShowAsToasts() throws Exception {
        String phone = newPhone();
        LoginSession.register(phone);
        open();
        String code = server().captchaCode(activity.captchaID);
        // The wrong code is chosen to differ from the real one: if the real code is "0000", the
        // test sends "1111", and otherwise it sends "0000".
        fillLogin(phone, "secret123", code.equals("0000") ? "1111" : "0000");
        assertEquals("incorrect captcha code", toastAfter(() -> click(R.id.submit)));

        String used = activity.captchaID;
        // The second attempt uses a fresh captcha with its real answer, so only the wrong password
        // can cause the refusal.
        click(R.id.tvCodeChange);
        waitUntil(() -> !activity.captchaID.equals(used));
        fillLogin(phone, "wrong123", server().captchaCode(activity.captchaID));
        assertEquals("incorrect password", toastAfter(() -> click(R.id.submit)));
        // Neither refusal started another screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void loginFieldsAreCheckedInOrder() {
        open();
        // Each tap reports only the first failing field, checked in order: phone, then password,
        // then captcha.
        fillLogin("12345", "", "");
        click(R.id.submit);
        assertEquals(activity.getString(io.openim.android.ouicore.R.string.valid_phone_num), error(field(R.id.usernameInputField)));

        // An eleven-digit number passes the phone check, which moves the error on to the password.
        field(R.id.usernameInputField).setText("13800000000");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.login_error_pwd_empty), error(field(R.id.pwdInputField)));

        field(R.id.pwdInputField).setText("secret123");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.login_error_captcha_empty), error(field(R.id.codeInputField)));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void registrationChecksItsFieldsThenLogsIn() {
        open();
        // The register link switches the form: the captcha row is hidden, the invite field appears
        // and the submit button is relabelled.
        click(R.id.registerTv);
        assertEquals(View.GONE, activity.findViewById(R.id.llCode).getVisibility());
        assertEquals(View.VISIBLE, field(R.id.inviteInputField).getVisibility());
        assertEquals(activity.getString(io.openim.android.ouicore.R.string.register), ((TextView) activity.findViewById(R.id.submit)).getText().toString());

        String phone = newPhone();
        field(R.id.usernameInputField).setText(phone);
        // "abcdefgh" has no digit, so it fails the password rule; "abcdefg1" below passes it.
        field(R.id.pwdInputField).setText("abcdefgh");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.password_rule_mixed_8_20), error(field(R.id.pwdInputField)));

        field(R.id.pwdInputField).setText("abcdefg1");
        field(R.id.pwdConfirmInputField).setText("abcdefg2");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.login_error_pwd_mismatch), error(field(R.id.pwdConfirmInputField)));

        field(R.id.pwdConfirmInputField).setText("abcdefg1");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.login_error_real_name_empty), error(field(R.id.nicknameInputField)));

        field(R.id.nicknameInputField).setText("Ann");
        // An invite code of spaces only is rejected as empty.
        field(R.id.inviteInputField).setText("   ");
        click(R.id.submit);
        assertEquals(activity.getString(R.string.invite_code_not_null), error(field(R.id.inviteInputField)));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The same code with spaces around it is accepted, and registration goes through to login.
        field(R.id.inviteInputField).setText(" INV1 ");
        click(R.id.submit);
        Intent main = nextStarted();
        // The default is false here, so only an extra set to true passes.
        assertTrue(main.getBooleanExtra(LoginActivity.IS_REGISTER, false));
        assertEquals(phone, LoginManager.getInstance().getPhone());

        // A new screen registering the same phone number again gets the server's refusal as a
        // toast.
        open();
        click(R.id.registerTv);
        field(R.id.usernameInputField).setText(phone);
        field(R.id.pwdInputField).setText("abcdefg1");
        field(R.id.pwdConfirmInputField).setText("abcdefg1");
        field(R.id.nicknameInputField).setText("Bob");
        field(R.id.inviteInputField).setText("INV1");
        assertEquals("phone number already registered", toastAfter(() -> click(R.id.submit)));
    }
}
