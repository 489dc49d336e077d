/*
 * Robolectric tests for password recovery by security question, on the screen opened through the
 * login screen's recover link. The flow runs in steps on one submit button. Entering the username
 * fetches the question, a correct answer reveals the new-password fields, and matching passwords
 * finish the screen. The result is then checked by logging in through the raw API with both the
 * new and the old password. Field errors are read with LoginSession.error, and server refusals are
 * read as toasts.
 */
package com.telrotro.app.ui.login;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.post;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static com.telrotro.app.ui.login.LoginSession.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.openim.android.ouicore.widget.FormInputField;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private ForgetPasswordActivity activity;

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    private FormInputField field(int id) {
        return activity.findViewById(id);
    }

    private void submit() {
        AppTestSupport.click(activity.findViewById(R.id.submit));
    }

    /** The screen as the login screen's recover link opens it. */
    private static ForgetPasswordActivity openFromLogin() {
        // server() is started before the login screen is built.
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View link = login.findViewById(R.id.forgotPasswordTv);
        // The link has to be visible on the login screen, not just present in the layout.
        assertTrue(link.isShown());
        link.performClick();
        // This takes the intent that the link's click started, so the recovery screen is built
        // with exactly that intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    /**
     * Returns the server's errCode for a login with the given password, so callers can compare it
     * directly, 0 where success is expected.
     */
    private static int login(String phone, String pwd) throws Exception {
        // A fresh captcha is requested, and the answer to it is read from the test server, so that
        // only the password decides the result.
        String id = post("account/captcha", Map.of()).getAsJsonObject("data").get("id").getAsString();
        JsonObject answer = post("account/login", Map.of("phoneNumber", phone, "password", pwd,
                "captchaID", id, "captchaCode", server().captchaCode(id)));
        return answer.get("errCode").getAsInt();
    }

    @Test
    public void securityAnswerLetsTheUserSetANewPassword() throws Exception {
        String phone = newPhone();
        // This account is registered with a security question and its answer.
        post("account/register", Map.of("phoneNumber", phone, "password", "oldpass12", "nickname", "Ann",
                "invitationCode", "INV1", "question", "First pet?", "answer", "rex"));
        activity = openFromLogin();

        // Submitting with every field empty stops at the username step and shows the error under
        // that field.
        submit();
        assertEquals(activity.getString(R.string.forget_enter_username), error(field(R.id.usernameInputField)));

        field(R.id.usernameInputField).setText(phone);
        submit();
        TextView question = activity.findViewById(R.id.questionTv);
        // The question is fetched asynchronously and appears once the server answers.
        waitUntil(() -> question.isShown());
        assertEquals(activity.getString(R.string.forget_question_line, "First pet?"), question.getText().toString());

        field(R.id.questionInputField).setText("cat");
        assertEquals("incorrect answer", toastAfter(() -> submit()));
        // After a wrong answer, the new-password field stays hidden.
        assertFalse(field(R.id.pwdInputField).isShown());

        field(R.id.questionInputField).setText("rex");
        submit();
        // A correct answer reveals the password fields asynchronously.
        waitUntil(() -> field(R.id.pwdInputField).isShown());

        field(R.id.pwdInputField).setText("newpass12");
        field(R.id.pwdConfirmInputField).setText("newpass13");
        submit();
        // A mismatched confirmation is reported under the confirm field.
        assertEquals(activity.getString(R.string.login_error_pwd_mismatch), error(field(R.id.pwdConfirmInputField)));

        field(R.id.pwdConfirmInputField).setText("newpass12");
        submit();
        waitUntil(() -> activity.isFinishing());
        // The new password logs in and the old one is refused, which proves that the change
        // reached the server.
        assertEquals(0, login(phone, "newpass12"));
        assertEquals(20001, login(phone, "oldpass12"));
    }

    @Test
    public void anAccountWithoutAQuestionIsRefused() throws Exception {
        String phone = newPhone();
        // This account is registered without any question or answer.
        post("account/register", Map.of("phoneNumber", phone, "password", "oldpass12", "nickname", "Ann",
                "invitationCode", "INV1"));
        activity = openFromLogin();
        field(R.id.usernameInputField).setText(phone);
        assertEquals("no security question set for this account", toastAfter(() -> submit()));
        // Without a question, the screen stays on the username step.
        assertTrue(!activity.findViewById(R.id.questionTv).isShown());
    }
}
