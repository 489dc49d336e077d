package io.openim.android.ouiconversation;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.internal.MessageStore;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.TextElem;

/** Opening the chat and reading its rows, for the chat screen's tests. */
public final class ChatTestSupport {
    private ChatTestSupport() {
    }

    /** Opens the group's chat as the group screens do: by its route with the group's ID and name. */
    public static ChatActivity open(String groupId, String name) {
        return openScreen(groupId, name).get();
    }

    /** The same, with the screen's lifecycle to drive. */
    public static ActivityController<ChatActivity> openScreen(String groupId, String name) {
        // The route's navigation leaves a started intent, and nextStarted() builds the screen from
        // it, so the screen gets the same extras a real navigation would carry.
        ARouter.getInstance().build("/conversation/ChatActivity").withString("group_id", groupId)
                .withString("name", name).navigation();
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
        // Returns only after the first load has produced at least one row, so callers never read
        // an empty list that is still loading.
        waitUntil(() -> list(screen.get()).getAdapter().getItemCount() > 0);
        return screen;
    }

    public static RecyclerView list(ChatActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Lays the list out tall enough for every row and returns the rows' views, oldest first. */
    public static List<View> rows(ChatActivity activity) {
        RecyclerView list = list(activity);
        // Runs pending main-thread work first so the adapter's latest changes are bound before the
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 480 x 20000 size lets RecyclerView lay out every row. With a shorter height,
        // off-screen rows have no view holder and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    /** The row [n] from the end (1 is the newest), laid out as [rows] does. */
    public static View fromEnd(ChatActivity activity, int n) {
        List<View> rows = rows(activity);
        // With n = 1 this is the last row. An n larger than the row count throws.
        return rows.get(rows.size() - n);
    }

    /** The user's latest [count] stored messages of the group, oldest first. */
    public static List<Message> history(LoginCertificate who, String groupId, int count) {
        // The group's conversation is addressed as "sg_" plus the group ID, and count caps how
        // many messages come back.
        return MessageStore.get().history(who.userID, "sg_" + groupId, null, count);
    }

    /** The text of the row's view with the id, "" when it has none shown. */
    public static String text(View row, int id) {
        View v = row.findViewById(id);
        // Hidden views read as "", so the unused left or right bubble of a row adds nothing.
        return v instanceof TextView && v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    /** What a row shows: its notice, else its bubble's text (own rows on the right). */
    public static String shown(View row) {
        String notice = text(row, R.id.notice);
        String left = text(row, R.id.content);
        String right = text(row, R.id.content2);
        // trim drops the joining space when there is no notice or no bubble text, so a plain
        // bubble row gives just its text.
        return (notice + " " + left + right).trim();
    }

    public static List<String> shown(ChatActivity activity) {
        List<String> out = new ArrayList<>();
        for (View row : rows(activity)) out.add(shown(row));
        return out;
    }

    /** A message of the content type sent by the user to the group on the IM server. */
    public static Message send(LoginCertificate from, String groupId, int contentType, java.util.function.Consumer<Message> fill)
            throws IMServer.IMError {
        Message m = new Message();
        m.setContentType(contentType);
        fill.accept(m);
        return MessageStore.get().send(from.userID, m, null, groupId);
    }

    /** A custom message whose data is the JSON. */
    public static Message custom(String json) {
        Message m = new Message();
        // 110 is the custom type that MessageAdapter.contentViewType falls back to for unknown or
        // unreadable custom data.
        m.setContentType(110);
        io.openim.android.sdk.models.CustomElem elem = new io.openim.android.sdk.models.CustomElem();
        elem.setData(json);
        m.setCustomElem(elem);
        return m;
    }

    public static Message sendCustom(LoginCertificate from, String groupId, String json) throws IMServer.IMError {
        return MessageStore.get().send(from.userID, custom(json), null, groupId);
    }

    /** A text message sent by the user to the group on the IM server. */
    public static Message sendText(LoginCertificate from, String groupId, String text) throws IMServer.IMError {
        TextElem elem = new TextElem();
        elem.setContent(text);
        // 101 is the text content type.
        return send(from, groupId, 101, m -> m.setTextElem(elem));
    }
}
