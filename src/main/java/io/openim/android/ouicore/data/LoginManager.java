/*
 * Holds the signed-in session in memory as one lazily created, process-wide object made of a login
 * certificate and a user profile. Callers store both with the setters; the getters read tokens,
 * ID, nickname and avatar from the certificate and the phone number from the profile, returning an
 * empty string when the source is absent. clear wipes this state together with the static
 * certificate store and the copy on the application object, while logoutIM only signs out of the
 * IM SDK.
 */
package io.openim.android.ouicore.data;

import androidx.annotation.Nullable;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.UserInfo;

/**
 * 登录相关
 */
public class LoginManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile LoginManager instance;

    public static LoginManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }


    //登录信息
    private @Nullable
    LoginCertificate loginCertificate;
    @Nullable
    private UserInfo userInfo;

    private LoginManager() {
    }

    public @Nullable
    LoginCertificate getLoginCertificate() {
        return loginCertificate;
    }

    /**
     * Depends only on the certificate, so a stored profile without a certificate still counts as
     * logged out.
     */
    public boolean isLogin() {
        return loginCertificate != null;
    }

    /**
     * Only this field is updated; the certificate kept on BaseApp is left as it is.
     */
    public void setLoginCertificate(LoginCertificate loginCertificate) {
        this.loginCertificate = loginCertificate;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getImToken() {
        // An empty string, not null, stands for no session, but a certificate whose imToken field
        // is null still returns null.
        return loginCertificate == null ? "" : loginCertificate.imToken;
    }

    public String getChatToken() {
        return loginCertificate == null ? "" : loginCertificate.chatToken;
    }

    public String getUid() {
        return loginCertificate == null ? "" : loginCertificate.userID;
    }

    public String getNickname() {
        return loginCertificate == null ? "" : loginCertificate.nickname;
    }

    public String getFaceURL() {
        return loginCertificate == null ? "" : loginCertificate.faceURL;
    }

    public String getPhone() {
        // Read from the profile, not the certificate, so it stays empty until setUserInfo is
        // called, even while logged in.
        return userInfo == null ? "" : userInfo.getPhoneNumber();
    }

    /**
     * 清空登录信息
     */
    public void clear() {
        userInfo = null;
        // Besides this object's fields, the static store behind LoginCertificate and the
        // application's reference are cleared, so isLogin returns false afterwards.
        LoginCertificate.clear();
        BaseApp.inst().loginCertificate = null;
        loginCertificate = null;
    }

    public void logoutIM(){
        // Both callbacks ignore their result and nothing here calls clear, so the local session
        // stays set unless the caller clears it separately.
        OpenIMClient.getInstance().logout(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }
}
