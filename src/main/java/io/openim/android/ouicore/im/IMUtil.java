/*
 * Turns IM messages into what the chat shows. buildExpandInfo attaches a MsgExpand and fills its
 * text from the element matching the content type, colouring mentions through atText. The
 * notification methods parse the JSON detail through detail, read user names with name, and fill a
 * string resource. The join, mute and ownership ones return an empty string when the type or key
 * does not match. Strings and colour come from BaseApp.inst(), so the application must have been
 * created first.
 */
package io.openim.android.ouicore.im;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.MsgExpand;
import io.openim.android.sdk.models.AtUserInfo;
import io.openim.android.sdk.models.Message;

/**
 * What the chat shows of IM messages: the text with its mentions, and group notifications in words.
 */
public class IMUtil {
    /** The user ID that mentions everyone. */
    public static final String AT_ALL = "AtAllTag";

    /**
     * Makes sure the message has its {@link MsgExpand} and builds the shown text: an @-text's
     * "@userID" become "@name" in the brand colour (names from its mentioned users).
     */
    public static void buildExpandInfo(Message message) {
        // An existing MsgExpand is reused, so its isShowTime survives a rebuild; anything else in
        // the ext slot is replaced by a new one.
        MsgExpand expand = message.getExt() instanceof MsgExpand ? (MsgExpand) message.getExt() : new MsgExpand();
        message.setExt(expand);
        switch (message.getContentType()) {
            case 101:
                // Each case reads the element that type carries; a missing element gives null, and
                // a content type without a case leaves sequence as it was.
                expand.sequence = message.getTextElem() == null ? null : message.getTextElem().getContent();
                break;
            case 114:
                expand.sequence = message.getQuoteElem() == null ? null : message.getQuoteElem().getText();
                break;
            case 106:
                expand.sequence = atText(message);
                break;
            default:
                break;
        }
    }

    private static CharSequence atText(Message message) {
        if (message.getAtTextElem() == null || message.getAtTextElem().getText() == null) return null;
        SpannableStringBuilder text = new SpannableStringBuilder(message.getAtTextElem().getText());
        List<AtUserInfo> users = message.getAtTextElem().getAtUsersInfo();
        if (users == null) return text;
        int color = ContextCompat.getColor(BaseApp.inst(), R.color.brand_primary);
        for (AtUserInfo user : users) {
            String tag = "@" + user.getAtUserID();
            String name = AT_ALL.equals(user.getAtUserID()) ? BaseApp.inst().getString(R.string.at_all)
                    : user.getGroupNickname();
            // An empty name falls back to the raw user ID, so the mention is shown unchanged but
            // still coloured.
            String shown = "@" + (TextUtils.isEmpty(name) ? user.getAtUserID() : name);
            // The next search starts after the inserted name, so a name that contains the tag is
            // not replaced again. Example: "hi @u1 and @u1" with name Ann becomes "hi @Ann and
            // @u1" with a span over 3 to 7; the search then starts at 7 and finds the second tag
            // at 12.
            for (int i = text.toString().indexOf(tag); i >= 0; i = text.toString().indexOf(tag, i + shown.length())) {
                text.replace(i, i + tag.length(), shown);
                text.setSpan(new ForegroundColorSpan(color), i, i + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    private static JsonObject detail(Message message) {
        if (message.getNotificationElem() == null || message.getNotificationElem().getDetail() == null) {
            return new JsonObject();
        }
        // Malformed JSON throws from parseString, and a detail that is not an object throws from
        // getAsJsonObject; a missing detail gives an empty object, so every later has() is false.
        return JsonParser.parseString(message.getNotificationElem().getDetail()).getAsJsonObject();
    }

    private static String name(JsonObject detail, String key) {
        JsonElement user = detail.get(key);
        if (user == null || !user.isJsonObject()) return "";
        JsonObject o = user.getAsJsonObject();
        JsonElement nickname = o.get("nickname");
        // Prefers a non-null nickname, then the userID, else an empty string; for
        // {"userID":"u1","nickname":null} it returns u1.
        return nickname != null && !nickname.isJsonNull() ? nickname.getAsString()
                : o.has("userID") ? o.get("userID").getAsString() : "";
    }

    /** "X joined the group" (1510), or "X invited Y, Z to the group" (1509); "" otherwise. */
    public static String getMemberJoinNtfText(Message message) {
        JsonObject d = detail(message);
        if (message.getContentType() == 1510) {
            return BaseApp.inst().getString(R.string.msg_preview_member_joined, name(d, "entrantUser"));
        }
        if (message.getContentType() == 1509 && d.has("invitedUserList")) {
            List<String> names = new ArrayList<>();
            JsonArray list = d.getAsJsonArray("invitedUserList");
            for (int i = 0; i < list.size(); i++) {
                JsonObject one = new JsonObject();
                // Wraps each list entry under a placeholder key so name can read it like any other
                // user field; entries that are not objects give empty names.
                one.add("u", list.get(i));
                names.add(name(one, "u"));
            }
            return BaseApp.inst().getString(R.string.invited_tips, name(d, "opUser"), TextUtils.join(", ", names));
        }
        return "";
    }

    /** "X muted Y" (1512) or "X unmuted Y" (1513); "" otherwise. */
    public static String getGroupMemberMuteNtfText(Message message) {
        JsonObject d = detail(message);
        if (message.getContentType() == 1512) {
            return BaseApp.inst().getString(R.string.msg_preview_group_member_muted, name(d, "opUser"), name(d, "mutedUser"));
        }
        if (message.getContentType() == 1513) {
            return BaseApp.inst().getString(R.string.msg_preview_group_member_cancel_muted, name(d, "opUser"), name(d, "mutedUser"));
        }
        return "";
    }

    /** "Group announcement: …" with the group's new announcement. */
    public static CharSequence getGroupAnnouncementNtfPreviewText(Message message) {
        JsonObject d = detail(message);
        String notice = "";
        // Without a group object holding notification, the resource is still filled, with an empty
        // announcement, rather than an empty string being returned.
        if (d.has("group") && d.getAsJsonObject("group").has("notification")) {
            notice = d.getAsJsonObject("group").get("notification").getAsString();
        }
        return BaseApp.inst().getString(R.string.group_notice_s, notice);
    }

    /** "X transferred the group to Y"; "" when the detail has no new owner. */
    public static String getGroupOwnerTransferredNtfText(Message message) {
        JsonObject d = detail(message);
        if (!d.has("newGroupOwner")) return "";
        return BaseApp.inst().getString(R.string.transferred_group, name(d, "opUser"), name(d, "newGroupOwner"));
    }
}
