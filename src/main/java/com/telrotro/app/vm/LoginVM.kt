/*
 * Each public call builds a JSON body, sends it through the OpenIMService API, parses the response
 * into a typed result and reports back through ViewAction. The captcha, security question, answer
 * check and password reset results go to succ, and any failure goes to err. Login and registration
 * both yield a LoginCertificate and continue into loggedIn, which stores the certificate, logs in
 * to the IM SDK and fetches the user's own profile before calling jump. Every API subscription is
 * kept in one CompositeDisposable, which onCleared empties.
 */
package com.telrotro.app.vm

import com.google.gson.Gson
import com.telrotro.app.ShyApplication
import com.telrotro.app.bean.CaptchaPayload
import com.telrotro.app.bean.FindQuestionBean
import com.telrotro.app.repository.OpenIMService
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.base.BaseViewModel
import io.openim.android.ouicore.base.IView
import io.openim.android.ouicore.data.LoginManager
import io.openim.android.ouicore.entity.LoginCertificate
import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnBase
import io.openim.android.sdk.models.UserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Login, registration and password recovery against the business API; a login ends with the IM
 * login of the same user.
 */
class LoginVM : BaseViewModel<LoginVM.ViewAction>() {

    /**
     * These are the callbacks the screen implements; err receives a failure message, which can be
     * null.
     */
    interface ViewAction : IView {
        fun jump()
        fun err(msg: String?)
        fun succ(o: Any?)
        fun initDate()
    }

    @JvmField
    var isPhone = false
    private val disposables = CompositeDisposable()

    fun getCaptcha() {
        request(api().captcha(body()), OpenIMService.turn(CaptchaPayload::class.java)) { iView?.succ(it) }
    }

    fun login(phone: String, pwd: String, captchaID: String, captchaCode: String) {
        val info = body("phoneNumber" to phone, "password" to pwd, "captchaID" to captchaID, "captchaCode" to captchaCode)
        request(api().login(info), OpenIMService.turn(LoginCertificate::class.java), ::loggedIn)
    }

    fun register(phone: String, pwd: String, nickname: String, invitationCode: String) {
        val info = body("phoneNumber" to phone, "password" to pwd, "nickname" to nickname, "invitationCode" to invitationCode)
        request(api().register(info), OpenIMService.turn(LoginCertificate::class.java), ::loggedIn)
    }

    fun findByPhone(phone: String) {
        request(api().findByPhone(body("phoneNumber" to phone)), OpenIMService.turn(FindQuestionBean::class.java)) {
            iView?.succ(it)
        }
    }

    fun verifyAnswer(userID: String, answer: String) {
        request(api().verifyAnswer(body("userID" to userID, "answer" to answer)), OpenIMService.turn(HashMap::class.java)) {
            iView?.succ(it)
        }
    }

    fun resetPasswordByForget(newPassword: String, userID: String, answer: String) {
        val info = body("userID" to userID, "answer" to answer, "newPassword" to newPassword)
        request(api().resetPasswordByForget(info), OpenIMService.turn(String::class.java)) { iView?.succ(it) }
    }

    /** Keeps the certificate where the app reads it, logs in to IM, then loads the user's profile. */
    private fun loggedIn(cert: LoginCertificate) {
        // The certificate is stored in the cache, on the application and in LoginManager before
        // the IM login starts, so it stays stored even when that login or the profile fetch fails
        // afterwards.
        val app = BaseApp.inst()
        cert.cache(app)
        app.loginCertificate = cert
        LoginManager.getInstance().setLoginCertificate(cert)
        // The IM login uses the user ID and IM token from the certificate; jump is called only
        // after both the login and the profile fetch succeed.
        OpenIMClient.getInstance().login(object : OnBase<String> {
            override fun onError(code: Int, error: String?) {
                iView?.err(error)
            }

            override fun onSuccess(data: String?) {
                OpenIMClient.getInstance().userInfoManager.getSelfUserInfo(object : OnBase<UserInfo> {
                    override fun onError(code: Int, error: String?) {
                        iView?.err(error)
                    }

                    override fun onSuccess(data: UserInfo?) {
                        LoginManager.getInstance().setUserInfo(data)
                        iView?.jump()
                    }
                })
            }
        }, cert.userID, cert.imToken)
    }

    /**
     * The parser is applied with map, so a failure in either the request or the parsing reaches
     * err with its message; results and errors are delivered on the main thread.
     */
    private fun <T : Any> request(call: Observable<ResponseBody>, turn: Function<ResponseBody, T>, onSuccess: (T) -> Unit) {
        disposables.add(
            call.map(turn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { iView?.err(it.message) })
        )
    }

    private fun api(): OpenIMService = ShyApplication.openIMService()

    /**
     * The pairs become a JSON object through a map, so a repeated key keeps its last value. For
     * example, body("userID" to "1", "answer" to "a") sends {"userID":"1","answer":"a"}, and
     * body() sends {}.
     */
    private fun body(vararg fields: Pair<String, String>): RequestBody =
        Gson().toJson(mapOf(*fields)).toRequestBody("application/json".toMediaType())

    /**
     * Clearing disposes the pending API requests, so their callbacks no longer run.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
