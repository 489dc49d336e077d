/*
 * Checks VerifyUtils.isPwd and checkName. A boolean resource switches the password rule: when it
 * is true the rule is strict (8 to 20 characters with a letter and a digit), otherwise it is
 * lenient (6 to 20 letters or digits). withLetterAndDigitRule wraps the application context so
 * that this one resource answers as given while every other lookup passes through.
 */
package com.telrotro.shybase.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.openim.android.ouicore.R;

@RunWith(RobolectricTestRunner.class)
public class VerifyUtilsTest {

    /** The app's context, with config_password_require_letter_and_digit answered as given. */
    private static Context withLetterAndDigitRule(boolean required) {
        Context app = RuntimeEnvironment.getApplication();
        Resources base = app.getResources();
        // The new Resources uses the same assets, metrics and configuration, and only getBoolean
        // for this one id is overridden.
        Resources res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id == R.bool.config_password_require_letter_and_digit ? required : super.getBoolean(id);
            }
        };
        // isPwd reads the rule through the context it is given, so returning the overriding
        // Resources here is enough to switch the rule.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }
        };
    }

    @Test
    public void theAppAsksForTheStrictRule() {
        Context app = RuntimeEnvironment.getApplication();
        // The app's own value is true, so "abc123" fails on length: 6 characters is below the
        // strict minimum of 8.
        assertTrue(app.getResources().getBoolean(R.bool.config_password_require_letter_and_digit));
        assertTrue(VerifyUtils.INSTANCE.isPwd("abcdefg1", app));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abc123", app));
    }

    @Test
    public void strictRuleNeedsEightToTwentyWithALetterAndADigit() {
        // The one-argument form behaves as the strict rule. The 19-character string passes, while
        // "abc1234" (7 characters) and the 21-character string fail.
        assertTrue(VerifyUtils.INSTANCE.isPwd("Abcdefg1"));
        assertTrue(VerifyUtils.INSTANCE.isPwd("12345678901234567ab"));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abcdefgh"));
        assertFalse(VerifyUtils.INSTANCE.isPwd("12345678"));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abc1234"));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abcdefghij1234567890x"));
        assertFalse(VerifyUtils.INSTANCE.isPwd(""));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abc123", withLetterAndDigitRule(true)));
    }

    @Test
    public void lenientRuleTakesSixToTwentyLettersOrDigits() {
        Context lenient = withLetterAndDigitRule(false);
        assertTrue(VerifyUtils.INSTANCE.isPwd("abcdef", lenient));
        assertTrue(VerifyUtils.INSTANCE.isPwd("123456", lenient));
        // 5 characters is too short, the underscore is neither a letter nor a digit, and 21
        // characters is too long.
        assertFalse(VerifyUtils.INSTANCE.isPwd("abc12", lenient));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abc_123", lenient));
        assertFalse(VerifyUtils.INSTANCE.isPwd("abcdefghij1234567890x", lenient));
    }

    @Test
    public void nameMustStartWithALetter() {
        // Only the first character must be a letter, and any characters may follow. Empty and null
        // both fail.
        assertTrue(VerifyUtils.INSTANCE.checkName("a中文"));
        assertTrue(VerifyUtils.INSTANCE.checkName("Zed"));
        assertFalse(VerifyUtils.INSTANCE.checkName("1abc"));
        assertFalse(VerifyUtils.INSTANCE.checkName(""));
        assertFalse(VerifyUtils.INSTANCE.checkName(null));
    }
}
