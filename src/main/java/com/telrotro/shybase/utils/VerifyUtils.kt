/*
 * Checks passwords and names with regular expressions. isPwd chooses a strict or a lenient
 * password rule from a boolean resource read through the optional context. When no context is
 * passed, it uses the strict rule.
 */
package com.telrotro.shybase.utils

import android.content.Context
import io.openim.android.ouicore.R
import java.util.regex.Pattern

object VerifyUtils {
    /**
     * 密码校验
     *
     * [context] 用于读取配置；不传时按严格（字母+数字）校验，
     * [R.bool.config_password_require_letter_and_digit] 为 true 时强制严格校验。
     * 调用方传入 context 后，资源 false 时改为“仅校验长度+字符合法”的宽松校验。
     */
    fun isPwd(pwdStr: String, context: Context? = null): Boolean {
        // A null context makes this expression true, so the strict rule applies.
        val requireLetterAndDigit = context?.resources?.getBoolean(R.bool.config_password_require_letter_and_digit) ?: true
        return if (!requireLetterAndDigit) checkPwdLenient(pwdStr) else checkPwdStrict(pwdStr)
    }

    /** 严格：长度 8~20，必须包含大写/小写字母与数字 */
    private fun checkPwdStrict(pwd: String): Boolean {
        if (pwd.isEmpty()) return false
        val isLengthGood = pwd.length in 8..20
        // A letter of either case is enough here. The strict rule does not limit which other
        // characters appear: "abc12345" passes, and "abcdefgh" fails because it has no digit.
        val isLetterGood = findRegex(pwd, "[a-z]") || findRegex(pwd, "[A-Z]")
        val isDigitGood = findRegex(pwd, "[0-9]")
        return isLengthGood && isLetterGood && isDigitGood
    }

    /**
     * 宽松：长度 6~20，且只能包含字母、数字（不要求同时包含字母和数字）
     */
    private fun checkPwdLenient(pwd: String): Boolean {
        if (pwd.isEmpty()) return false
        if (pwd.length !in 6..20) return false
        // matches() must cover the whole string, so "abc123" passes and "abc_12" fails on the
        // underscore.
        return Pattern.compile("^[0-9a-zA-Z]+$").matcher(pwd).matches()
    }

    /**
     * 初始为字母的校验
     */
    fun checkName(name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        // Only the first character is tested: "a1" and "Z" pass, while "1a" and "_a" fail.
        val substring = name.substring(0, 1)
        return findRegex(substring, "[a-z]") || findRegex(substring, "[A-Z]")
    }

    private fun findRegex(text: String, regex: String): Boolean {
        return Pattern.compile(regex).matcher(text).find()
    }

    /**
     * [pwdStr] password
     * 不传 context，按严格校验处理。
     */
    fun isPwd(pwdStr: String): Boolean {
        return isPwd(pwdStr, null)
    }
}
