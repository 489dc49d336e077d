/*
 * Runs a three-step password recovery screen: the user enters an account, answers the security
 * question that comes back, then sets a new password. Each Submit click branches on the step field
 * and calls LoginVM, which replies through the ViewAction callbacks succ, err and jump. succ moves
 * the flow forward based on the type of its result. The findQuestionBean stored at step 1 supplies
 * the user ID for both later requests.
 */
package com.telrotro.app.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.telrotro.app.bean.FindQuestionBean
import com.telrotro.app.databinding.ActivityForgetPasswordBinding
import com.telrotro.app.vm.LoginVM
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.VerifyUtils
import io.openim.android.ouicore.R
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.base.BasicVMActivity
import io.openim.android.ouicore.utils.RegexValid
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper
import io.openim.android.ouicore.widget.WaitDialog

class ForgetPasswordActivity : BasicVMActivity<LoginVM, ActivityForgetPasswordBinding>(), LoginVM.ViewAction {

    // 0: enter account, 1: answer security question, 2: set new password
    private var step: Int = 0
    private var findQuestionBean: FindQuestionBean? = null
    /**
     * Created in initView during onCreate; every callback dismisses it through !!, so none of them
     * may run before onCreate.
     */
    private var waitDialog: WaitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before bindVM so that binding does not pick up a LoginVM already held in the app
        // cache.
        BaseApp.inst().removeCacheVM(LoginVM::class.java)
        bindVM(LoginVM::class.java, true)
        viewBinding(ActivityForgetPasswordBinding.inflate(layoutInflater))
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.root, 50f, null)
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.root)
        view.immersiveTitle.ivTitleBarLeft.visibility = View.VISIBLE
        
        view.immersiveTitle.ivTitleBarLeft.click {
            finish()
        }
        
        view.immersiveTitle.tvTitleBarTitle.setText(R.string.forgot_password)
        
        initView()
        listener()
    }

    fun initView() {
        waitDialog = WaitDialog(this)
    }

    private fun listener() {
        view.submit.click {
            if (step == 0) {
                if (view.usernameInputField.text.isEmpty()) {
                    view.usernameInputField.showError(getString(com.telrotro.app.R.string.forget_enter_username))
                } else {
                    vm.findByPhone(view.usernameInputField.text)
                }
            } else if (step == 1) {
                // The null check protects the !! below; step only becomes 1 after succ has stored
                // the bean.
                if (view.questionInputField.text.isEmpty() || findQuestionBean == null) {
                    view.questionInputField.showError(getString(com.telrotro.app.R.string.forget_enter_answer))
                } else {
                    vm.verifyAnswer(findQuestionBean!!.userID.toString(), view.questionInputField.text)
                }
            } else if (step == 2) {
                // The checks run in order, and the first failure shows its error and stops the
                // click, so a request is sent only when all four pass.
                if (!RegexValid.isValidPhoneNumber(view.usernameInputField.text)) {
                    view.usernameInputField.showError(getString(R.string.valid_phone_num))
                    return@click
                }

                if (TextUtils.isEmpty(view.pwdInputField.text)) {
                    view.pwdInputField.showError(getString(com.telrotro.app.R.string.login_error_pwd_empty))
                    return@click
                }

                if (!VerifyUtils.isPwd(view.pwdInputField.text, this)) {
                    view.pwdInputField.showError(getString(com.telrotro.app.R.string.pwd_rule_mix))
                    return@click
                }

                // Exact string comparison, so "abc1" and "abc1 " count as a mismatch.
                if (view.pwdInputField.text != view.pwdConfirmInputField.text) {
                    view.pwdConfirmInputField.showError(getString(com.telrotro.app.R.string.login_error_pwd_mismatch))
                    return@click
                }

                // The step-1 answer is sent again with the new password; its field is hidden but
                // keeps its text.
                vm.resetPasswordByForget(
                        view.pwdInputField.text,
                        findQuestionBean!!.userID.toString(),
                        view.questionInputField.text
                )
            }
        }
    }

    override fun jump() {
        waitDialog!!.dismiss()
        finish()
    }

    override fun err(msg: String?) {
        waitDialog!!.dismiss()
        toast(msg)
    }

    override fun succ(o: Any?) {
        waitDialog!!.dismiss()
        // The type of the result selects the transition: a FindQuestionBean leads to step 1, a map
        // to step 2 and a String to the exit.
        if (o != null && o is FindQuestionBean) {
            findQuestionBean = o
            step = 1
            view.llQuestion.visibility = View.VISIBLE
            view.questionTv.setText(getString(com.telrotro.app.R.string.forget_question_line, findQuestionBean!!.question))
            view.questionInputField.visibility = View.VISIBLE
        } else if (o != null && o is MutableMap<*, *>) {
            // Only a message exactly equal to the localized success string advances; any other map
            // leaves step at 1 so the answer can be retried.
            if (getString(com.telrotro.app.R.string.verify_success_message) == o["message"].toString()) {
                step = 2
                view.llQuestion.visibility = View.GONE
                view.questionInputField.visibility = View.GONE
                // Locks the account field so the account checked at step 0 stays the one shown
                // while the password is reset.
                view.usernameInputField.editText.isFocusable = false
                view.usernameInputField.editText.isFocusableInTouchMode = false
                view.pwdInputField.visibility = View.VISIBLE
                view.pwdConfirmInputField.visibility = View.VISIBLE
            }
        } else if (o != null && o is String) {
            // A String result at step 0 or 1 is ignored.
            if (step == 2) {
                jump()
            }
        } else if (o != null && o is Throwable) {
            toast(o.message)
        }
    }

    override fun initDate() {

    }
}
