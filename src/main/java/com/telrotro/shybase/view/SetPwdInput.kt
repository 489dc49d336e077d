/*
 * A password field with a show/hide eye toggle, a title and a tip line, built by inflating a view
 * binding into this ConstraintLayout. Input is capped at 20 characters and passed through
 * NoEmojiNoChineseFilter. Each text change re-runs VerifyUtils.isPwd with the view's context, so
 * the resource-driven strict or lenient rule applies. Each text change also shows the eye icon
 * only when the field is non-empty. Losing focus re-checks the trimmed text and updates the
 * private status flags.
 */
package com.telrotro.shybase.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telrotro.shybase.R
import com.telrotro.shybase.databinding.ViewSetPwdInputBinding
import com.telrotro.shybase.utils.NoEmojiNoChineseFilter
import com.telrotro.shybase.utils.VerifyUtils
import com.telrotro.shybase.utils.invisible
import com.telrotro.shybase.utils.visible
import com.telrotro.shybase.utils.visibleOrGone

class SetPwdInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This holds the latest validity result. It is written on every text change and again on focus
     * loss.
     */
    private var isStatus = false
    /**
     * This is set to true when a non-empty, invalid password loses focus. Nothing in this class
     * sets it back to false.
     */
    private var isFirstFocus = false

    /**
     * Passing this view as the parent adds the inflated views directly to this ConstraintLayout.
     */
    private val binding: ViewSetPwdInputBinding = ViewSetPwdInputBinding.inflate(LayoutInflater.from(context), this)

    fun setHint(res: String) {
        binding.etPwd.hint = res
    }
    fun setTop(s: String) {
        binding.tvTop.text = s
    }
    /**
     * The value is trimmed, so the focus-loss check sees " abc12345 " as "abc12345", while
     * onTextChanged validates the raw text.
     */
    fun getText() = binding.etPwd.text.toString().trim()
    fun getPwdView() = binding.etPwd
    fun showTips(isShow: Boolean, newTips: String? = null) {
        if (isShow) {
            binding.tvTip.visible()
        } else {
            // invisible keeps the tip's space, so hiding it does not shift the layout. A null
            // newTips keeps the previous text.
            binding.tvTip.invisible()
        }
        newTips?.let {
            binding.tvTip.text = it
        }
    }

    init {
        binding.ivEye.setOnClickListener { setEyeUI(binding.etPwd, binding.ivEye) }

        // The 20-character cap equals the upper length bound of both the strict and the lenient
        // rule.
        binding.etPwd.filters = arrayOf(InputFilter.LengthFilter(20), NoEmojiNoChineseFilter()) // 密码长度限制
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // context here is the view's own context, so the resource flag is read on every
                // keystroke.
                isStatus = VerifyUtils.isPwd(s.toString(), context)
                binding.ivEye.visibleOrGone(s.toString().isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etPwd.setOnFocusChangeListener { _, hasFocus ->
            binding.pwdLayout.isSelected = hasFocus
            if (!hasFocus) {
                val newPassword = getText()
                // An empty field counts as valid on blur and sets isStatus to true. A non-empty
                // value that fails the check sets isStatus to false.
                if (newPassword.isNotEmpty() && !VerifyUtils.isPwd(newPassword, context)) {
                    isStatus = false
                    isFirstFocus = true
                } else {
                    isStatus = true
                }
            }
        }
    }

    private fun setEyeUI(editText: EditText, ivEyes: ImageView) {
        // Any transformation other than HideReturns counts as hidden, including the layout's
        // initial one. So the first tap reveals the text and shows the open-eye icon.
        if (editText.transformationMethod === HideReturnsTransformationMethod.getInstance()) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            ivEyes.setImageResource(R.drawable.ic_eye_close)
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            ivEyes.setImageResource(R.drawable.ic_eye_open)
        }
        val text = editText.text
        // After the transformation is swapped, this moves the cursor back to the end of the text.
        if (text is Spannable) {
            Selection.setSelection(text, text.length)
        }
    }

}
