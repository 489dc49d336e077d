/*
 * Robolectric tests of the form widgets and the group card dialog, each built in a plain activity
 * created in setUp. The widgets are built directly from attribute sets made with
 * Robolectric.buildAttributeSet, so the tests check how XML attributes map to child visibility,
 * text, colour, text size and input type without a layout file. Other tests cover showing and
 * hiding errors, setSelectText ignoring an empty string, and the dialog's window placement and
 * dismissal.
 */
package io.openim.android.ouicore.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.databinding.LayoutGroupCardConfirmDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void selectItemTakesItsAttributesFromXml() {
        // Values are given as strings, as in XML. The "@drawable/..." value is resolved as a
        // resource reference.
        FormSelectItemView view = new FormSelectItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.labelText, "Bank")
                .addAttribute(R.attr.selectText, "City Bank")
                .addAttribute(R.attr.selectTextColor, "#FF112233")
                .addAttribute(R.attr.selectIcon, "@drawable/ic_avatar_official")
                .addAttribute(R.attr.showArrow, "false")
                .build());
        TextView label = view.findViewById(R.id.labelTextView);
        assertEquals("Bank", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("City Bank", view.getSelectText());
        assertEquals(View.VISIBLE, view.getSelectTextView().getVisibility());
        assertEquals(Color.parseColor("#FF112233"), view.getSelectTextView().getCurrentTextColor());
        // Setting selectIcon shows the icon, and showArrow false hides the arrow.
        assertEquals(View.VISIBLE, view.getSelectIconView().getVisibility());
        assertEquals(View.GONE, view.getArrowView().getVisibility());

        // With no selectText given, the select text view is expected to be GONE, and the arrow
        // stays visible by default.
        FormSelectItemView hidden = new FormSelectItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isShowLabel, "false")
                .addAttribute(R.attr.showSelectIcon, "false")
                .build());
        assertEquals(View.GONE, hidden.findViewById(R.id.labelTextView).getVisibility());
        assertEquals(View.GONE, hidden.getSelectIconView().getVisibility());
        assertEquals(View.VISIBLE, hidden.getArrowView().getVisibility());
        assertEquals(View.GONE, hidden.getSelectTextView().getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void selectItemLabelTakesItsSizeOnce() {
        FormSelectItemView view = new FormSelectItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.labelTextSize, "20sp")
                .build());
        assertEquals(40f, view.<TextView>findViewById(R.id.labelTextView).getTextSize(), 0.01f);
    }

    @Test
    public void inputFieldOfTypeEmailTakesText() {
        FormInputField field = new FormInputField(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputType, "email")
                .build());
        // The attribute value "email" is expected to become text class plus the email address
        // variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                field.<EditText>findViewById(R.id.inputEditText).getInputType());
    }

    @Test
    public void selectItemErrorShowsKeepsItsTextAndHides() {
        FormSelectItemView view = new FormSelectItemView(activity);
        TextView error = view.findViewById(R.id.errorTextView);
        assertEquals(View.GONE, error.getVisibility());
        view.showError("Choose a bank");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Choose a bank", error.getText().toString());
        view.hideError();
        assertEquals(View.GONE, error.getVisibility());
        // showError(null) shows the error view again but keeps the previous message.
        view.showError(null);
        assertEquals("Choose a bank", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());

        // An empty string is ignored, so the earlier "First" remains.
        view.setSelectText("First");
        view.setSelectText("");
        assertEquals("First", view.getSelectText());
    }

    @Test
    public void groupCardDialogShowsCentredAndWrapped() {
        // atShow returns the dialog itself, so it can be built and shown in one chained call.
        GroupCardConfirmDialog dialog = new GroupCardConfirmDialog(activity).atShow();
        assertTrue(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.width);
        LayoutGroupCardConfirmDialogBinding view = dialog.getMainView();
        view.etContent.setText("Join us");
        assertEquals("Join us", view.etContent.getText().toString());
        // The cancel listener is set here, so the check covers dismissal and that confirm stays
        // visible afterwards, not any cancel handling of the dialog's own.
        view.cancel.setOnClickListener(v -> dialog.dismiss());
        view.cancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, view.confirm.getVisibility());
    }
}
