/*
 * Declares Retrofit POST endpoints for account operations such as verification codes, captcha,
 * registration, login, security questions and password changes. Every endpoint returns the raw
 * ResponseBody, and callers pick turn or listTurn to map that body to a typed value inside an
 * RxJava chain. Both helpers parse a JSON envelope through GsonHel and treat errCode 0 as success.
 * Any other code is raised as an RXRetrofitException so the error reaches the subscriber's error
 * path.
 */
package com.telrotro.app.repository;

import android.text.TextUtils;

import io.openim.android.ouicore.net.RXRetrofit.Exception.RXRetrofitException;
import io.openim.android.ouicore.net.bage.Base;
import io.openim.android.ouicore.net.bage.GsonHel;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OpenIMService {

    /**
     * Returns data cast to T on success. When data is null it returns clazz.newInstance(), which
     * needs T to have an accessible no-argument constructor. On failure errDlt is preferred as the
     * message, and errMsg is used only when errDlt is empty. For example, errCode 1001 with an
     * empty errDlt throws with errMsg.
     */
    static <T> Function<ResponseBody, T> turn(Class<T> clazz) {
        // body.string() reads and consumes the whole response, so each body can pass through this
        // function only once.
        return body -> {
            Base envelope = GsonHel.dataObject(body.string(), clazz);
            if (envelope.errCode == 0) return null != envelope.data ? (T) envelope.data : clazz.newInstance();
            else if (TextUtils.isEmpty(envelope.errDlt))
                throw new RXRetrofitException(envelope.errCode, envelope.errMsg);
            else throw new RXRetrofitException(envelope.errCode, envelope.errDlt);
        };
    }

    /**
     * Same decision as turn, but it parses with dataArray and returns an empty ArrayList instead
     * of null when data is absent, so subscribers can iterate without a null check. The cast to
     * List<T> is unchecked, so element types are not verified here.
     */
    static <T> Function<ResponseBody, List<T>> listTurn(Class<T> clazz) {
        return body -> {
            Base envelope = GsonHel.dataArray(body.string(), clazz);
            if (envelope.errCode == 0) return null != envelope.data ? (List<T>) envelope.data : new ArrayList<>();
            else if (TextUtils.isEmpty(envelope.errDlt))
                throw new RXRetrofitException(envelope.errCode, envelope.errMsg);
            else throw new RXRetrofitException(envelope.errCode, envelope.errDlt);
        };
    }

    /**
     * Each endpoint takes a RequestBody the caller has already built, so the payload and content
     * type are set by the caller. Paths are relative to the base URL of the Retrofit instance that
     * creates this service.
     */
    @POST("account/code/send")
    Observable<ResponseBody> getVerificationCode(@Body RequestBody info);

    @POST("account/captcha")
    Observable<ResponseBody> captcha(@Body RequestBody info);
    @POST("account/code/verify")
    Observable<ResponseBody> checkVerificationCode(@Body RequestBody info);

    @POST("account/register")
    Observable<ResponseBody> register(@Body RequestBody info);

    @POST("account/login")
    Observable<ResponseBody> login(@Body RequestBody info);

    @POST("account/password/reset")
    Observable<ResponseBody> resetPassword(@Body RequestBody info);

    @POST("account/findByPhone")
    Observable<ResponseBody> findByPhone(@Body RequestBody info);

    @POST("account/verifyAnswer")
    Observable<ResponseBody> verifyAnswer(@Body RequestBody info);

    @POST("account/questions")
    Observable<ResponseBody> questions(@Body RequestBody info);

    @POST("account/resetPasswordByForget")
    Observable<ResponseBody> resetPasswordByForget(@Body RequestBody info);
    @POST("account/password/change")
    Observable<ResponseBody> changePassword(@Body RequestBody info);
}
