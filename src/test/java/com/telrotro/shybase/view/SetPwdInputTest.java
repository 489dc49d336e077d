/*
 * Robolectric tests for the SetPwdInput password widget. They cover the eye button that shows or
 * hides the password, the input filter that drops Chinese characters and emoji and keeps at most
 * 20 characters, the rule check that runs while the user types and when focus leaves, and the tip
 * line. Each test places the widget above a second EditText in a vertical form, so that focus has
 * somewhere to move.
 */
package com.telrotro.shybase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrotro.shybase.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPwdInputTest {
    private SetPwdInput input;
    private EditText field;
    /**
     * A plain field below the widget, which takes focus so that the widget's leave-the-field check
     * runs.
     */
    private EditText next;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        input = new SetPwdInput(activity);
        next = new EditText(activity);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(input);
        form.addView(next);
        activity.setContentView(form);
        field = input.getPwdView();
    }

    /** The live rule check's result, which the widget keeps to itself. */
    private boolean status() throws Exception {
        // isStatus is private, so the test reads it by reflection, and renaming the field breaks
        // this helper.
        java.lang.reflect.Field f = SetPwdInput.class.getDeclaredField("isStatus");
        f.setAccessible(true);
        return f.getBoolean(input);
    }

    private int eyeIcon() {
        // Compares the eye's icon by the resource ID it was created from, not by the drawable
        // object.
        return shadowOf(((ImageView) input.findViewById(R.id.ivEye)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        View eye = input.findViewById(R.id.ivEye);
        // The eye stays hidden while the field is empty.
        assertEquals(View.GONE, eye.getVisibility());
        field.setText("secret12");
        assertEquals(View.VISIBLE, eye.getVisibility());

        eye.performClick();
        assertSame(HideReturnsTransformationMethod.getInstance(), field.getTransformationMethod());
        assertEquals(R.drawable.ic_eye_open, eyeIcon());
        // 8 is the length of "secret12", so the cursor stays at the end after the toggle.
        assertEquals(8, field.getSelectionEnd());
        eye.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_eye_close, eyeIcon());

        field.setText("");
        assertEquals(View.GONE, eye.getVisibility());
    }

    @Test
    public void filterDropsChineseAndEmojiAndCapsTheLength() {
        // The input is "ab", two CJK characters, one emoji written as a surrogate pair, then "c1";
        // only "abc1" gets through the filter.
        field.setText("ab\u4e2d\u6587\ud83d\ude00c1");
        assertEquals("abc1", input.getText());
        // The input has 23 characters, and the filter keeps the first 20.
        field.setText("abcdefghij0123456789XYZ");
        assertEquals("abcdefghij0123456789", input.getText());
    }

    @Test
    public void ruleIsCheckedAsTheUserTypesAndOnLeavingTheField() throws Exception {
        // Seven letters fail the check, and adding a digit to make eight passes it.
        field.setText("abcdefg");
        assertFalse(status());
        field.setText("abcdefg1");
        assertTrue(status());

        field.requestFocus();
        // The layout is marked selected while the field has focus, and unselected once focus moves
        // away.
        assertTrue(input.findViewById(R.id.pwdLayout).isSelected());
        field.setText("short");
        next.requestFocus();
        assertFalse(input.findViewById(R.id.pwdLayout).isSelected());
        assertFalse(status());
        field.requestFocus();
        // An empty field left by the user counts as passing, not as a rule failure.
        field.setText("");
        next.requestFocus();
        assertTrue(status());

        View tip = input.findViewById(R.id.tvTip);
        // showTips shows the text; passing false hides the line as INVISIBLE, so it keeps its
        // space in the layout.
        input.showTips(true, "Use 8 to 20 letters and digits");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Use 8 to 20 letters and digits", ((TextView) tip).getText().toString());
        input.showTips(false, null);
        assertEquals(View.INVISIBLE, tip.getVisibility());
    }
}
