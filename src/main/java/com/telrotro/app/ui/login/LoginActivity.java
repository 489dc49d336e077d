/*
 * Runs one screen that switches between phone-number login and registration, checks the form
 * locally, and then hands it to LoginVM, which answers through jump, err and succ. onCreate
 * readies app-level routing and the network/IM setup before super.onCreate, binds a LoginVM after
 * dropping any cached one, wires the listeners, and asks for a captcha at once. The shared isLogin
 * flag picks which fields show, which checks run on submit, and which extra goes on to
 * MainActivity. succ stores the captcha id that a later login call sends along with the typed
 * code, while the focus and touch handlers keep the focused field in view and close the keyboard
 * on outside taps.
 */
package com.telrotro.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.telrotro.app.ShyApplication;
import com.telrotro.app.bean.CaptchaPayload;
import com.telrotro.app.databinding.ActivityLoginBinding;
import com.telrotro.app.ui.MainActivity;
import com.telrotro.app.vm.LoginVM;
import com.telrotro.shybase.utils.VerifyUtils;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.BasicVMActivity;
import io.openim.android.ouicore.ex.SafeExKt;
import io.openim.android.ouicore.utils.GlideUtils;
import io.openim.android.ouicore.utils.OnDedrepClickListener;
import io.openim.android.ouicore.utils.RegexValid;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouicore.widget.WaitDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity
        extends BasicVMActivity<LoginVM, ActivityLoginBinding>
        implements LoginVM.ViewAction {

    /**
     * Intent extra key; jump always puts true under it.
     */
    public static final String FORM_LOGIN = "form_login";
    /**
     * Intent extra key; jump puts !isLogin under it, so it is true only after a submit made in
     * register mode.
     */
    public static final String IS_REGISTER = "is_register";
    private final boolean isVCLogin = false;
    private final int countdown = 60;
    /**
     * Empty until succ gets a captcha, then replaced on each new one; login sends whatever id is
     * held when submit is tapped.
     */
    String captchaID = "";
    /**
     * Built in initView and dismissed in jump, err and succ.
     */
    private WaitDialog waitDialog;
    /**
     * Starts true, so submit runs login until the register tab is tapped.
     */
    private boolean isLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate, so the base class's own creation happens after them.
        ShyApplication app = (ShyApplication) getApplication();
        app.ensureARouterInitialized();
        app.ensureNetAndImSdkInitializedIfNeeded();
        super.onCreate(savedInstanceState);

        // Drops any cached LoginVM before binding one for this activity.
        BaseApp.inst().removeCacheVM(LoginVM.class);
        bindVM(LoginVM.class, true);

        viewBinding(ActivityLoginBinding.inflate(getLayoutInflater()));

        // 启用沉浸式状态栏
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, null);

        // initView must run before the listeners, because it sets vm.isPhone and creates
        // waitDialog, which the callbacks dismiss.
        initView();
        setupSoftInputListeners();
        click();
        // Sets the starting visibility of the recover link for the current isLogin value.
        applyForgotPasswordVisibility();

        // The first captcha is requested as soon as the screen opens, and the result arrives
        // through succ.
        vm.getCaptcha();
    }

    @Override
    public void initDate() {
    }

    void initView() {
        waitDialog = new WaitDialog(this);
        vm.isPhone = true; //始终使用手机号登录
    }

    /**
     * In register mode the link is hidden whatever the config says; in login mode the boolean
     * resource decides.
     */
    private void applyForgotPasswordVisibility() {
        if (!isLogin) {
            view.forgotPasswordTv.setVisibility(View.GONE);
            return;
        }
        boolean showRecover =
                getResources().getBoolean(R.bool.config_change_password_show_recover_link);
        view.forgotPasswordTv.setVisibility(showRecover ? View.VISIBLE : View.GONE);
    }

    private void click() {
        // Login tab: shows the captcha row and code field, hides confirm, nickname and invite, and
        // moves the highlight colour and underline drawable to this tab.
        view.loginContent.loginTv.setOnClickListener(new OnDedrepClickListener() {
            @Override
            public void click(View v) {
                isLogin = true;
                view.submit.setText(getString(R.string.login));
                view.loginContent.llCode.setVisibility(View.VISIBLE);
                view.loginContent.codeInputField.setVisibility(View.VISIBLE);
                view.loginContent.pwdConfirmInputField.setVisibility(View.GONE);
                view.loginContent.nicknameInputField.setVisibility(View.GONE);
                view.loginContent.inviteInputField.setVisibility(View.GONE);
                view.loginContent.rlFormLayout.setBackgroundResource(com.telrotro.app.R.drawable.login_left_bg);
                view.loginContent.loginTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.brand_primary));
                view.loginContent.registerTv.setTextColor(ContextCompat.getColor(LoginActivity.this, com.telrotro.app.R.color.login_register_tab_unselected_text));
                view.loginContent.loginTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(com.telrotro.app.R.drawable.login_rect_bg));
                view.loginContent.registerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                applyForgotPasswordVisibility();
            }
        });
        // Register tab mirrors the login tab: the captcha inputs are hidden and the extra
        // registration fields are shown.
        view.loginContent.registerTv.setOnClickListener(new OnDedrepClickListener() {
            @Override
            public void click(View v) {
                isLogin = false;
                view.submit.setText(getString(R.string.register));
                view.loginContent.llCode.setVisibility(View.GONE);
                view.loginContent.codeInputField.setVisibility(View.GONE);
                view.loginContent.pwdConfirmInputField.setVisibility(View.VISIBLE);
                view.loginContent.nicknameInputField.setVisibility(View.VISIBLE);
                view.loginContent.inviteInputField.setVisibility(View.VISIBLE);
                view.loginContent.rlFormLayout.setBackgroundResource(com.telrotro.app.R.drawable.login_right_bg);
                view.loginContent.registerTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.brand_primary));
                view.loginContent.loginTv.setTextColor(ContextCompat.getColor(LoginActivity.this, com.telrotro.app.R.color.login_register_tab_unselected_text));
                view.loginContent.loginTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                view.loginContent.registerTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(com.telrotro.app.R.drawable.login_rect_bg));
                applyForgotPasswordVisibility();
            }
        });

        // Dispatches on the current mode, so the same button submits either form.
        view.submit.setOnClickListener(v -> {
            if (isLogin) {
                login();
            } else {
                register();
            }
        });

        view.forgotPasswordTv.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
        });

        // Fetches a fresh captcha; succ then replaces both the image and captchaID.
        view.loginContent.tvCodeChange.setOnClickListener(l -> {
            vm.getCaptcha();
        });
    }

    /**
     * Checks run in order (phone format, non-empty password, non-empty code), and the first
     * failure shows an error on that field and stops, so one tap shows at most one error.
     */
    private void login() {
        if (!RegexValid.isValidPhoneNumber(view.loginContent.usernameInputField.getText())) {
            view.loginContent.usernameInputField.showError(getString(R.string.valid_phone_num));
            return;
        }

        if (TextUtils.isEmpty(view.loginContent.pwdInputField.getText())) {
            view.loginContent.pwdInputField.showError(getString(com.telrotro.app.R.string.login_error_pwd_empty));
            return;
        }

        if (TextUtils.isEmpty(view.loginContent.codeInputField.getText())) {
            view.loginContent.codeInputField.showError(getString(com.telrotro.app.R.string.login_error_captcha_empty));
            return;
        }

        vm.login(view.loginContent.usernameInputField.getText(), view.loginContent.pwdInputField.getText(), captchaID, view.loginContent.codeInputField.getText());
    }

    /**
     * Registration runs its checks in order and stops at the first failure: phone, non-empty
     * password, the VerifyUtils password rule, matching confirmation, non-empty nickname,
     * non-blank invite code. No captcha is checked or sent.
     */
    private void register() {
        if (!RegexValid.isValidPhoneNumber(view.loginContent.usernameInputField.getText())) {
            view.loginContent.usernameInputField.showError(getString(R.string.valid_phone_num));
            return;
        }

        if (TextUtils.isEmpty(view.loginContent.pwdInputField.getText())) {
            view.loginContent.pwdInputField.showError(getString(com.telrotro.app.R.string.login_error_pwd_empty));
            return;
        }

        if (!VerifyUtils.INSTANCE.isPwd(view.loginContent.pwdInputField.getText(), this)) {
            view.loginContent.pwdInputField.showError(getString(com.telrotro.app.R.string.password_rule_mixed_8_20));
            return;
        }

        if (!view.loginContent.pwdInputField.getText().equals(view.loginContent.pwdConfirmInputField.getText())) {
            view.loginContent.pwdConfirmInputField.showError(getString(com.telrotro.app.R.string.login_error_pwd_mismatch));
            return;
        }

        if (TextUtils.isEmpty(view.loginContent.nicknameInputField.getText())) {
            view.loginContent.nicknameInputField.showError(getString(com.telrotro.app.R.string.login_error_real_name_empty));
            return;
        }

        String inviteCode = view.loginContent.inviteInputField.getText();
        // Whitespace-only codes fail, e.g. "   " trims to empty.
        if (TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(inviteCode.trim())) {
            view.loginContent.inviteInputField.showError(getString(com.telrotro.app.R.string.invite_code_not_null));
            return;
        }

        // The invite code is sent trimmed, e.g. " AB12 " becomes "AB12", while the nickname is
        // sent as typed.
        vm.register(view.loginContent.usernameInputField.getText(), view.loginContent.pwdInputField.getText(), view.loginContent.nicknameInputField.getText(), inviteCode.trim());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void jump() {
        System.out.println("jump, isLogin:" + isLogin);
        // 登录成功后始终跳转到MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        // Reads isLogin at callback time, so it reflects the mode that was active when the request
        // finished.
        intent.putExtra(IS_REGISTER, !isLogin);
        intent.putExtra(FORM_LOGIN, true);

        // finish after startActivity takes this screen off the back stack, so Back from
        // MainActivity does not return here.
        startActivity(intent);
        waitDialog.dismiss();
        finish();
    }

    @Override
    public void err(String msg) {
        // Any failure closes the wait dialog first, so the user is never left blocked.
        waitDialog.dismiss();

        // A null message skips the filtering and goes straight to the toast.
        if (msg != null) {
            // 过滤掉内部错误码
            String filteredMsg = msg;

            // 移除错误码 20003 和 20002
            filteredMsg = filteredMsg.replace("20003", "");
            // replace removes every occurrence anywhere in the text, e.g. "err 20003: bad" becomes
            // "err : bad".
            filteredMsg = filteredMsg.replace("20002", "");

            filteredMsg = filteredMsg.replace("20002", "");

            msg = filteredMsg;
        }
        SafeExKt.toast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void succ(Object data) {
        // Accepts a CaptchaPayload or a JSON string; any other type, or null, only closes the
        // dialog.
        waitDialog.dismiss();
        System.out.println("succ=" + data);
        if (null != data) {
            // 优先处理 CaptchaPayload 对象
            if (data instanceof CaptchaPayload) {
                CaptchaPayload captchaPayload = (CaptchaPayload) data;
                // If the payload has an empty img, the old captchaID and image stay in place; a
                // null id is stored as "".
                if (!TextUtils.isEmpty(captchaPayload.img)) {
                    captchaID = captchaPayload.id != null ? captchaPayload.id : "";
                    // 使用 GlideUtils 加载 base64 图片
                    GlideUtils.loadBase64WithGlide(captchaPayload.img, view.loginContent.captchaIv);
                }
            } else if (data instanceof String) {
                // 处理 JSON 字符串格式
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    if (jsonObject.has("img")) {
                        // A JSON object that has "img" but no "id" throws here, so the catch
                        // leaves captchaID and the image unchanged.
                        captchaID = jsonObject.getString("id");
                        // 使用 GlideUtils 加载 base64 图片
                        GlideUtils.loadBase64WithGlide(jsonObject.getString("img"), view.loginContent.captchaIv);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupSoftInputListeners() {
        // One listener is shared by the five fields below, and it acts only when a field gains
        // focus.
        View.OnFocusChangeListener listener = (v, hasFocus) -> {
            if (hasFocus) {
                // Scrolling waits 100 ms after focus rather than acting on the focus event itself.
                new Handler().postDelayed(() -> {
                    Rect rect = new Rect();
                    v.getHitRect(rect);
                    System.out.println("rect:" + rect);
                    // Negative insets grow the rect by 20 px on each side and 50 px above and
                    // below, e.g. (0,100,300,160) becomes (-20,50,320,210), so some space around
                    // the field is scrolled into view too.
                    rect.inset(-20, -50);
                    // true asks for an immediate jump rather than a smooth scroll.
                    view.scrollView.requestChildRectangleOnScreen(v, rect, true);
                }, 100);
            }
        };

        view.loginContent.usernameInputField.getEditText()
                .setOnFocusChangeListener(listener);
        view.loginContent.pwdInputField.getEditText()
                .setOnFocusChangeListener(listener);
        view.loginContent.pwdConfirmInputField.getEditText()
                .setOnFocusChangeListener(listener);
        view.loginContent.inviteInputField.getEditText()
                .setOnFocusChangeListener(listener);
        view.loginContent.codeInputField.getEditText()
                .setOnFocusChangeListener(listener);

        // A tap on the scroll view itself, outside any field, closes the keyboard.
        view.scrollView.setOnClickListener(v -> hideKeyboard());
    }

    private void hideKeyboard() {
        // 隐藏键盘的操作
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any window token of this screen's window serves here, and the scroll view's is used.
        imm.hideSoftInputFromWindow(view.scrollView.getWindowToken(), 0);
    }

    /**
     * On each ACTION_DOWN, a focused EditText loses focus and the keyboard closes when the raw
     * screen point lies outside the field's global visible rect.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 在视图中获得焦点并且ev的动作是按下的时候
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前获取焦点的视图（例如编辑文本框）
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                // 得到最近触摸控件区域的位置信息矩阵
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                // 判断触点是否为这个编辑文本
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // 清除焦点 并关闭键盘
                    v.clearFocus();
                    hideKeyboard();
                }
            }
        }
        // 分发其他的事件
        return super.dispatchTouchEvent(ev);
    }

}
