/*
 * Runs a group chat screen. It reads the group id and name from the intent, puts a ChatVM and a
 * RedVM into the app-wide view model cache, and then lets the ChatVM drive the views through
 * LiveData it observes. Reaching the top of the list asks the view model for older history, and
 * each new message list goes to MessageAdapter together with a decision whether to scroll. The
 * input bar sends text with mentions, quotes and recorded voice through the same view model.
 * Observers are registered before initGroup starts loading, and onDestroy removes the cache
 * entries, the ForwardVM and any playing voice clip.
 */
package io.openim.android.ouiconversation.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;


import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.adapter.MessageAdapter;
import io.openim.android.ouiconversation.adapter.MessageViewHolder;
import io.openim.android.ouiconversation.databinding.LayoutInputCoteBinding;
import io.openim.android.ouiconversation.vm.ChatVM;
import io.openim.android.ouiconversation.vm.RedVM;
import io.openim.android.ouiconversation.vm.VoiceViewManager;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.ForwardVM;
import io.openim.android.ouicore.voice.SPlayer;
import io.openim.android.sdk.models.Message;

/**
 * The chat of a group (extras "group_id" and "name"): the group's name as title, its messages
 * (older ones load when the list is scrolled to its top, new ones appear as they arrive), and the
 * input bar that sends text, with mentions and quotes, and voice clips held to talk.
 */
@Route(path = "/conversation/ChatActivity")
public class ChatActivity extends AppCompatActivity {
    /**
     * The view model every handler and observer here calls. onDestroy compares it with the cached
     * ChatVM before removing anything from the cache.
     */
    private ChatVM vm;
    private LayoutInputCoteBinding input;
    private MessageAdapter adapter;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ViewCommonImmersiveTitleBarBinding title = ViewCommonImmersiveTitleBarBinding.bind(findViewById(R.id.immersiveTitle));
        title.tvTitleBarTitle.setText(getIntent().getStringExtra("name"));
        title.ivTitleBarLeft.setVisibility(View.VISIBLE);
        title.ivTitleBarLeft.setOnClickListener(v -> finish());

        // The rows find these view models in the cache when they are made.
        vm = new ChatVM();
        vm.setContext(this);
        BaseApp.inst().putCacheVM(vm);
        RedVM redVM = new RedVM();
        redVM.setContext(this);
        BaseApp.inst().putCacheVM(redVM);
        // Installed here and deleted in onDestroy, so ForwardVM lives exactly as long as this
        // screen.
        Easy.installVM(ForwardVM.class);

        list = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom of the list, next
        // to the input bar.
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads only on an upward drag (dy < 0) that has reached the very top, and only
                // while the view model still reports more history. The loading indicator turns on
                // here and is turned off by the messages observer when the list arrives.
                if (dy < 0 && !recyclerView.canScrollVertically(-1) && vm.hasMore) {
                    adapter.setLoading(true);
                    vm.loadHistory();
                }
            }
        });

        // Attaches the input bar inside layoutInputCote. The lifecycle owner lets the layout's
        // data bindings follow the ChatVM's LiveData.
        input = LayoutInputCoteBinding.inflate(getLayoutInflater(), findViewById(R.id.layoutInputCote), true);
        input.setLifecycleOwner(this);
        input.setChatVM(vm);
        input.chatInput.setChatVM(vm);
        input.chatMoreOrSend.setOnClickListener(v -> {
            // The mention list is read before clearAll empties the field; swapping these two lines
            // would send with the mentions already cleared.
            vm.sendText(input.chatInput.getMentionList());
            input.chatInput.clearAll();
        });
        initVoiceInput();
        input.cancelReply.setOnClickListener(v -> vm.setQuoteMessage(null));
        vm.quoteMessage.observe(this, quote -> {
            // The reply row is visible only while a quote is set; the cancel button above sets it
            // to null, which hides the row again.
            input.replyLy.setVisibility(quote == null ? View.GONE : View.VISIBLE);
            if (quote != null) input.replyContent.setText(quoteText(quote));
        });
        vm.mentionRequest.observe(this, member -> {
            if (member != null) input.chatInput.insertMention(member);
        });
        vm.messages.observe(this, messages -> {
            // Read before setMessages replaces the adapter's data. atEnd is true when the list was
            // empty or could not scroll any further down.
            boolean atEnd = adapter.getItemCount() == 0 || !list.canScrollVertically(1);
            Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            // Compares Message objects by reference. Prepending a history page keeps the same last
            // object, so newLast stays false. An arriving message puts a new object last, so
            // newLast becomes true.
            boolean newLast = last != null && (adapter.getItemCount() == 0
                    || last != adapter.getMessage(adapter.getItemCount() - 1));
            adapter.setLoading(false);
            adapter.setMessages(messages);
            // Example: 20 rows are shown and the reader has scrolled up, then 20 older rows load.
            // atEnd and newLast are both false, so the view stays put. If a new message then
            // arrives, newLast is true and the list scrolls to position 40.
            if (last != null && (atEnd || newLast)) list.scrollToPosition(adapter.getItemCount() - 1);
        });
        // Called after every observer is registered, so the first message list and quote state
        // reach the views.
        vm.initGroup(getIntent().getStringExtra("group_id"));
    }

    /**
     * The voice key switches the bar between typing and hold-to-talk. Holding starts a recording
     * in the overlay, sliding up past its limit and releasing cancels it, releasing sends it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initVoiceInput() {
        // The overlay is created once per screen and stays hidden until a recording shows it.
        // vm::sendVoice is handed to the manager along with it.
        VoiceViewManager voice = VoiceViewManager.getInstance();
        View overlay = voice.getVoiceView(this, vm::sendVoice);
        overlay.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        ((ViewGroup) findViewById(android.R.id.content)).addView(overlay, params);
        input.tvVoiceRecord.setText(R.string.voice_hold_to_talk);
        input.voice.setOnClickListener(v -> {
            // Voice mode is on when the hold-to-talk label is hidden before the click. The label
            // and the text field always swap visibility, so only one of them shows.
            boolean talk = input.tvVoiceRecord.getVisibility() != View.VISIBLE;
            input.tvVoiceRecord.setVisibility(talk ? View.VISIBLE : View.GONE);
            input.chatInput.setVisibility(talk ? View.GONE : View.VISIBLE);
        });
        input.tvVoiceRecord.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The start Y is stored before recording begins, and later moves and the
                    // release pass screen Y values to the same manager.
                    voice.setDownY(event.getRawY());
                    voice.startRecording();
                    input.tvVoiceRecord.setText(R.string.voice_input_release_end);
                    break;
                case MotionEvent.ACTION_MOVE:
                    voice.onMove(event.getRawY());
                    input.tvVoiceRecord.setText(voice.shouldCancel(event.getRawY())
                            ? R.string.voice_input_release_cancel : R.string.voice_input_release_end);
                    break;
                case MotionEvent.ACTION_UP:
                    // The release decides between cancelling and sending from its own Y, so it
                    // matches the label shown during the last move.
                    if (voice.shouldCancel(event.getRawY())) voice.cancelRecording();
                    else voice.stopRecording();
                    input.tvVoiceRecord.setText(R.string.voice_hold_to_talk);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture always discards the recording, wherever the finger was.
                    voice.cancelRecording();
                    input.tvVoiceRecord.setText(R.string.voice_hold_to_talk);
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what makes the later MOVE, UP and
            // CANCEL events reach this listener.
            return true;
        });
    }

    /** "Name: text" of a quoted message, or its kind for media. */
    private String quoteText(Message quote) {
        String content;
        // Text, at-text and quote elements are checked before content types, so any message
        // carrying one of them shows its text. Other messages get a short label chosen by content
        // type, and every unmatched type falls back to the generic message label.
        if (quote.getTextElem() != null) content = quote.getTextElem().getContent();
        else if (quote.getAtTextElem() != null) content = quote.getAtTextElem().getText();
        else if (quote.getQuoteElem() != null) content = quote.getQuoteElem().getText();
        else if (quote.getContentType() == 102) content = getString(R.string.quote_preview_picture);
        else if (quote.getContentType() == 104) content = getString(R.string.quote_preview_video);
        else if (quote.getContentType() == 105) content = getString(R.string.quote_preview_file);
        else content = getString(R.string.quote_preview_message);
        // Example: sender nickname N with text "hi" gives "N: hi".
        return quote.getSenderNickname() + ": " + content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player and resets the row holders' static playback state, so no clip
        // keeps playing or stays marked as playing after the screen closes.
        SPlayer.instance().stop();
        MessageViewHolder.resetVoicePlaybackState();
        // Removes the cache entries only while the cached ChatVM is still this screen's. If
        // another chat screen has put its own instance in place, that entry and the matching RedVM
        // are kept.
        if (BaseApp.inst().getVMByCache(ChatVM.class) == vm) {
            BaseApp.inst().removeCacheVM(ChatVM.class);
            BaseApp.inst().removeCacheVM(RedVM.class);
        }
        // Pairs with the installVM call in onCreate.
        Easy.delete(ForwardVM.class);
    }
}
