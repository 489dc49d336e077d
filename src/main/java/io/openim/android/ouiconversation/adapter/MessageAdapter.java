package io.openim.android.ouiconversation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.MsgExpand;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.sdk.models.Message;

/**
 * The chat's rows: one per message, oldest first, and a loading row on top while older messages
 * are being loaded. Each row's holder comes from {@link MessageViewHolder}.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 201;
    public static final int RED_PACKET = 906;
    /** Messages shown more than five minutes apart get their time above them. */
    private static final long TIME_GAP_MS = 5 * 60 * 1000L;
    /**
     * Added to the view type of the user's own messages: a holder inflates the side it is first
     * bound with, and the two sides share view ids, so each side keeps its own holders.
     */
    private static final int OWN = 1 << 16;

    /**
     * This is a private copy: setMessages copies the caller's elements, so later changes to the
     * caller's list show only after the next setMessages.
     */
    private final List<Message> messages = new ArrayList<>();
    private boolean loading;
    private RecyclerView recyclerView;

    public void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    /** Shows or hides the loading row on top. */
    public void setLoading(boolean loading) {
        // Skips the full refresh when the state does not change.
        if (this.loading == loading) return;
        this.loading = loading;
        notifyDataSetChanged();
    }

    public Message getMessage(int position) {
        // A row position becomes a list index by taking off the loading row. While loading,
        // position 0 maps to index -1 and throws, so callers pass message rows only.
        return messages.get(position - (loading ? 1 : 0));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // This stays null until the adapter is attached, and each bind passes it to the holder as
        // it is.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return messages.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // LOADING shares the number space with content types, so no content type may use 201.
        if (loading && position == 0) return LOADING;
        Message message = getMessage(position);
        int type = contentViewType(message);
        // With no login certificate, every message is drawn on the other side.
        boolean own = BaseApp.inst().loginCertificate != null
                && BaseApp.inst().loginCertificate.userID.equals(message.getSendID());
        // Example: the user's own red packet gets 906 | 65536 = 66442.
        return own ? type | OWN : type;
    }

    /**
     * The view type of a message: its content type, except a custom message, whose data's
     * "customType" tells a red packet (906) or a call record.
     */
    public static int contentViewType(Message message) {
        if (message.getContentType() != 110) return message.getContentType();
        try {
            // Missing or malformed data, or a non-JSON string, falls through to 110. An absent key
            // reads as 0.
            int custom = new JSONObject(message.getCustomElem().getData()).optInt("customType");
            if (custom == RED_PACKET) return RED_PACKET;
            if (custom == Constants.MsgType.LOCAL_CALL_HISTORY) return Constants.MsgType.LOCAL_CALL_HISTORY;
        } catch (Exception ignored) {
        }
        return 110;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The own bit is stripped here, so creation goes by content type alone. The bit only keeps
        // the two sides' holders in separate pools.
        return MessageViewHolder.createViewHolder(parent, viewType & ~OWN);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row, and any holder not of this type, has nothing to bind.
        if (!(holder instanceof MessageViewHolder.MsgViewHolder)) return;
        Message message = getMessage(position);
        // An ext of any other type is replaced, which drops it.
        if (!(message.getExt() instanceof MsgExpand)) message.setExt(new MsgExpand());
        // Example: the first message always shows its time. A message sent 301000 ms after the one
        // before it shows its time, and one sent 300000 ms after does not.
        int index = position - (loading ? 1 : 0);
        ((MsgExpand) message.getExt()).isShowTime = index == 0
                || message.getSendTime() - messages.get(index - 1).getSendTime() > TIME_GAP_MS;
        // A notice row marks its notice with a tag that keeps it shown; a recycled row starts without it.
        holder.itemView.findViewById(R.id.notice).setTag(null);
        MessageViewHolder.MsgViewHolder msgHolder = (MessageViewHolder.MsgViewHolder) holder;
        // The adapter and list are handed over on every bind, because a recycled holder may have
        // been bound elsewhere first.
        msgHolder.setMessageAdapter(this);
        msgHolder.bindRecyclerView(recyclerView);
        msgHolder.bindData(message, position);
    }
}
