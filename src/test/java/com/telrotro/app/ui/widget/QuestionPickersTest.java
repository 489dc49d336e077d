/*
 * Tests the two question pickers, BottomQuestionDialog and CommonSelector, against the question
 * list that setUp fetches from the test server. The dialog tests show it on a bare
 * AppCompatActivity and idle the main looper so the fragment transaction runs. They then check the
 * rows, the question reported on a tap, dismissal, and that the list comes back after the screen
 * is recreated. The selector tests check the placeholder, the popup list, the reported position,
 * the popup's place under an anchor view, and selection by text or by position.
 */
package com.telrotro.app.ui.widget;

import static com.telrotro.app.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.ShyApplication;
import com.telrotro.app.bean.QuestionBean;
import com.telrotro.app.repository.OpenIMService;
import com.telrotro.stubserver.QuestionEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class QuestionPickersTest {
    /**
     * A plain host activity, built fresh in setUp for each test.
     */
    private AppCompatActivity activity;
    /**
     * The questions as parsed by the app, which the tests compare with
     * QuestionEndpoints.QUESTIONS.
     */
    private List<QuestionBean> questions;

    /** The questions as the app gets them: account/questions through its API service. */
    @Before
    public void setUp() {
        server();
        ((ShyApplication) RuntimeEnvironment.getApplication()).ensureNetAndImSdkInitializedIfNeeded();
        // Posts an empty JSON body to the questions endpoint and converts the reply with listTurn.
        // blockingFirst waits for the first emission, so every test starts with the list in hand.
        questions = ShyApplication.openIMService()
                .questions(RequestBody.create("{}", MediaType.get("application/json")))
                .map(OpenIMService.listTurn(QuestionBean.class))
                .blockingFirst();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void bottomDialogListsTheServersQuestionsAndReportsTheTappedOne() {
        assertEquals(QuestionEndpoints.QUESTIONS.size(), questions.size());
        List<QuestionBean> picked = new ArrayList<>();
        BottomQuestionDialog dialog = BottomQuestionDialog.newInstance(questions);
        dialog.setOnQuestionClickListener(picked::add);
        dialog.show(activity.getSupportFragmentManager(), "questions");
        // Idling runs the fragment transaction queued by show, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerviewQuestions);
        // The RecyclerView is measured and laid out by hand, 480 wide and at most 2000 high, so it
        // creates its row views before they are counted; the height must fit every row for the
        // count to match.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        assertEquals(questions.size(), list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.tvQuestion);
        assertEquals(QuestionEndpoints.QUESTIONS.get(1), second.getText().toString());

        // Tapping the second row reports that one question once and dismisses the dialog, so no
        // fragment is left under the tag.
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertEquals(QuestionEndpoints.QUESTIONS.get(1), picked.get(0).question);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("questions"));
    }

    @Test
    public void bottomDialogCancelClosesWithoutAPick() {
        List<QuestionBean> picked = new ArrayList<>();
        BottomQuestionDialog dialog = BottomQuestionDialog.newInstance(questions);
        dialog.setOnQuestionClickListener(picked::add);
        dialog.show(activity.getSupportFragmentManager(), "questions");
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel closes the dialog without calling the listener.
        dialog.requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picked.isEmpty());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("questions"));
    }

    @Test
    public void bottomDialogListsTheQuestionsAgainWhenTheScreenIsRecreated() {
        // A controller of its own is needed, because recreate is driven through it.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        BottomQuestionDialog.newInstance(questions).show(screen.get().getSupportFragmentManager(), "questions");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity, and the fragment manager restores the dialog under the
        // same tag as a new instance. The count below therefore passes only if the questions come
        // back with it.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        BottomQuestionDialog restored =
                (BottomQuestionDialog) screen.get().getSupportFragmentManager().findFragmentByTag("questions");
        RecyclerView list = restored.requireView().findViewById(R.id.recyclerviewQuestions);
        assertEquals(questions.size(), list.getAdapter().getItemCount());
    }

    @Test
    public void selectorShowsTheChoiceFromItsDropDown() {
        CommonSelector selector = new CommonSelector(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.placeholderText, "Pick one").build());
        activity.setContentView(selector);
        selector.setData(questions);
        List<Integer> reported = new ArrayList<>();
        selector.setOnItemSelectedListener((position, item) -> reported.add(position));
        TextView placeholder = selector.findViewById(R.id.tvPlaceholder);
        TextView selected = selector.findViewById(R.id.tvSelectedText);
        assertEquals("Pick one", placeholder.getText().toString());
        // Nothing is selected before a choice is made.
        assertFalse(selector.isSelected());

        selector.findViewById(R.id.llSelectorContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the container opens a PopupWindow, which the application shadow returns as its
        // latest popup.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.lvPopup);
        assertEquals(questions.size(), list.getAdapter().getCount());
        // getView builds the row for position 2 directly from the popup's adapter.
        TextView row = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals(QuestionEndpoints.QUESTIONS.get(2), row.getText().toString());

        // Clicking position 2 closes the popup and reports 2 once. It also stores the third
        // question as the choice and swaps the placeholder for the selected text.
        list.performItemClick(row, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(List.of(2), reported);
        assertEquals(questions.get(2), selector.getSelectedItem());
        assertEquals(2, selector.getSelectedPosition());
        assertEquals(View.VISIBLE, selected.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(QuestionEndpoints.QUESTIONS.get(2), selected.getText().toString());
    }

    @Test
    public void selectorWithAnAnchorViewDropsItsListRightBelowItself() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // The layout is a 100-high view, then a form holding a 50-high view and then the selector,
        // so the selector sits 150 below the root's top.
        root.addView(new View(activity), new LinearLayout.LayoutParams(100, 100));
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(new View(activity), new LinearLayout.LayoutParams(100, 50));
        CommonSelector selector = new CommonSelector(activity);
        form.addView(selector);
        root.addView(form);
        activity.setContentView(root);
        selector.setData(questions);
        // The form is the anchor, yet the assertions below place the popup by the selector's own
        // position.
        selector.setAnchorView(form);
        // Idling lets layout run, so the selector's screen position and height are real.
        shadowOf(Looper.getMainLooper()).idle();

        selector.findViewById(R.id.llSelectorContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WindowManager.LayoutParams window =
                (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        int[] at = new int[2];
        selector.getLocationOnScreen(at);
        assertEquals(at[0], window.x);
        // The popup's window is expected at the selector's left edge, with y equal to the
        // selector's screen top plus its height, which is just below the selector.
        assertEquals(at[1] + selector.getHeight(), window.y);
    }

    @Test
    public void selectorSelectsByQuestionTextAndKeepsItsChoiceForAnUnknownOne() {
        CommonSelector selector = new CommonSelector(activity);
        selector.setData(questions);
        QuestionBean same = new QuestionBean();
        same.question = QuestionEndpoints.QUESTIONS.get(3);
        // Selection matches by question text, so a new bean with the fourth question's text
        // selects index 3.
        selector.setSelection(same);
        assertEquals(3, selector.getSelectedPosition());
        assertEquals(same.question, selector.getSelectedText());

        QuestionBean unknown = new QuestionBean();
        unknown.question = "Not one of the server's questions";
        selector.setSelection(unknown);
        // An unknown question and the out-of-range position 99 both leave the choice at 3.
        selector.setSelection(99);
        assertEquals(3, selector.getSelectedPosition());

        selector.clearSelection();
        assertFalse(selector.isSelected());
        // clearSelection resets the position to -1 and brings the placeholder back.
        assertEquals(-1, selector.getSelectedPosition());
        assertEquals(View.VISIBLE, selector.findViewById(R.id.tvPlaceholder).getVisibility());
    }
}
