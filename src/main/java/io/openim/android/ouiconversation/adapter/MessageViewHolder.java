/*
 * Builds and binds the rows of a chat message list. createViewHolder maps a view type to a holder
 * class, and every content holder extends MsgViewHolder. MsgViewHolder inflates a left or right
 * ViewStub layout depending on whether the signed-in user sent the message, calls the subclass's
 * bindLeft or bindRight, then runs shared steps for padding, avatar, name and time line, notice
 * text, resend and the long-press menu. Static state is shared by all rows: a time-limited,
 * access-ordered cache of sender display names with a set of in-flight lookups, and the voice
 * playback message ID with a main-thread loop that posts progress events. Upload progress for sent
 * files and videos comes from a LiveData map in ChatVM, observed per row with the observer kept in
 * the row's tag.
 */
package io.openim.android.ouiconversation.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import coil3.util.CoilUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.telrotro.shybase.model.MemberInfo;
import com.telrotro.shybase.model.RedPacket;
import com.telrotro.shybase.model.RedRecord;
import com.telrotro.shybase.utils.AppExtKt;
import com.telrotro.shybase.utils.ImgUtils;
import com.telrotro.shybase.utils.SystemDownloadUtil;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.bean.CallingDataBean;
import io.openim.android.ouiconversation.databinding.LayoutLoadingSmallBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgCallLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgCallRightBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgFilesLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgFilesRightBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgImgLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgImgRightBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgRedPacketLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgRedPacketRightBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgTxtLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgTxtRightBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgVideoLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgVideoRightBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgVoiceLeftBinding;
import io.openim.android.ouiconversation.databinding.LayoutMsgVoiceRightBinding;
import io.openim.android.ouiconversation.ui.PreviewMediaActivity;
import io.openim.android.ouiconversation.vm.ChatVM;
import io.openim.android.ouiconversation.vm.RedVM;
import io.openim.android.ouiconversation.voice.ProgressBus;
import io.openim.android.ouiconversation.voice.ProgressEvent;
import io.openim.android.ouiconversation.widget.SendStateView;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.databinding.PopupChatMsgMenuLongClickBinding;
import io.openim.android.ouicore.entity.MsgExpand;
import io.openim.android.ouicore.entity.RedPacketMsgBean;
import io.openim.android.ouicore.im.IMUtil;
import io.openim.android.ouicore.logs.FileMsgLog;
import io.openim.android.ouicore.logs.PictureMsgLog;
import io.openim.android.ouicore.logs.VoiceMsgLog;
import io.openim.android.ouicore.utils.AppEndpoints;
import io.openim.android.ouicore.utils.ByteUtil;
import io.openim.android.ouicore.utils.Common;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.ouicore.utils.GetFilePathFromUri;
import io.openim.android.ouicore.utils.L;
import io.openim.android.ouicore.utils.OnDedrepClickListener;
import io.openim.android.ouicore.utils.TimeUtil;
import io.openim.android.ouicore.vm.ForwardVM;
import io.openim.android.ouicore.vm.PreviewMediaVM;
import io.openim.android.ouicore.vm.SelectTargetVM;
import io.openim.android.ouicore.voice.SPlayer;
import io.openim.android.ouicore.voice.listener.PlayerListener;
import io.openim.android.ouicore.voice.player.SMediaPlayer;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.PictureInfo;
import io.openim.android.sdk.models.PublicUserInfo;
import io.openim.android.sdk.models.SoundElem;
import io.openim.android.sdk.models.UserInfo;
import io.openim.android.sdk.utils.JsonUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class MessageViewHolder {
    /**
     * Cap on cached sender names. Once a put makes the map hold 1001 entries, removeEldestEntry
     * drops the least recently accessed one, so the cache settles back at 1000.
     */
    private static final int SENDER_DISPLAY_NAME_CACHE_MAX_SIZE = 1000;
    /**
     * Upper bound on user IDs sent in one prefetch request. Both the message loop and
     * addSenderDisplayNamePrefetchId check it, so needLoadIds never grows past 80.
     */
    private static final int SENDER_DISPLAY_NAME_PREFETCH_LIMIT = 80;
    /**
     * Five minutes, that is 5 * 60 * 1000 = 300,000 ms. Entries older than this count as missing
     * and are removed when read.
     */
    private static final long SENDER_DISPLAY_NAME_CACHE_TTL_MS = 5 * 60 * 1000L;
    /**
     * Shared Gson used by the red packet rows to parse the custom element's JSON into
     * RedPacketMsgBean.
     */
    private static final Gson gson = new Gson();
    /**
     * Every read and write of the name cache synchronizes on this lock. An access-ordered
     * LinkedHashMap reorders itself on get, so reads need the lock as much as writes do.
     */
    private static final Object SENDER_DISPLAY_NAME_CACHE_LOCK = new Object();
    /**
     * The third constructor argument (true) selects access order, so each get or put moves the
     * entry to the end and eviction removes whichever uid was touched least recently. For example,
     * with 1000 entries cached, adding a new uid evicts the one not read or written for the
     * longest time.
     */
    private static final LinkedHashMap<String, DisplayNameCacheEntry> SENDER_DISPLAY_NAME_CACHE =
            new LinkedHashMap<String, DisplayNameCacheEntry>(
                    128, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, DisplayNameCacheEntry> eldest) {
                    // Runs after each put. Returning true removes the eldest entry, so the size
                    // exceeds the cap only for the moment between insertion and this check.
                    return size() > SENDER_DISPLAY_NAME_CACHE_MAX_SIZE;
                }
            };
    /**
     * Marks sender IDs that have a single-user lookup in flight. put returning a non-null value
     * tells loadSenderDisplayName another row already started the request. The batch prefetch does
     * not consult or fill this map.
     */
    private static final Map<String, Boolean> SENDER_DISPLAY_NAME_LOADING = new ConcurrentHashMap<>();
    /**
     * Keys of the form scene|clientMsgID|resolvedUrl for image failures already reported. Because
     * the set is static, each such failure is reported once for as long as the class stays loaded.
     */
    private static final Set<String> CHAT_IMAGE_LOAD_FAILURE_REPORTED = ConcurrentHashMap.newKeySet();

    /**
     * Context map attached to image loads and failure reports. Nulls become "" so no value in the
     * map is null. ImgView and VideoView call this version; TXTView declares its own method with
     * the same name that also records isSingleChat.
     */
    private static Map<String, String> imageLoadExtra(Message message, String rawUrl, String resolvedUrl) {
        Map<String, String> kv = new HashMap<>();
        kv.put("clientMsgID", nullToEmpty(message.getClientMsgID()));
        kv.put("serverMsgID", nullToEmpty(message.getServerMsgID()));
        kv.put("sendID", nullToEmpty(message.getSendID()));
        kv.put("recvID", nullToEmpty(message.getRecvID()));
        kv.put("groupID", nullToEmpty(message.getGroupID()));
        kv.put("status", String.valueOf(message.getStatus()));
        kv.put("rawUrl", nullToEmpty(rawUrl));
        kv.put("resolvedUrl", nullToEmpty(resolvedUrl));
        return kv;
    }

    /**
     * An empty or null uid clears every cached name. Otherwise only that uid's entry is removed,
     * so the next bind that needs it starts a fresh lookup.
     */
    public static void invalidateSenderDisplayNameCache(String uid) {
        synchronized (SENDER_DISPLAY_NAME_CACHE_LOCK) {
            if (TextUtils.isEmpty(uid)) {
                SENDER_DISPLAY_NAME_CACHE.clear();
            } else {
                SENDER_DISPLAY_NAME_CACHE.remove(uid);
            }
        }
    }

    /**
     * Empty uids are ignored. The stored entry gets a new timestamp and counts as fresh for the
     * next five minutes. An empty name is stored as-is, and readers then fall back to the
     * message's own nickname.
     */
    public static void updateSenderDisplayNameCache(String uid, String displayName) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        putSenderDisplayNameCache(uid, displayName);
    }

    /**
     * Collects sender IDs, including the senders of quoted messages, from non-single-chat messages
     * that lack a fresh cache entry. It fetches them in one getFriendsInfo call and caches the
     * results. onComplete runs once on each path: empty input, nothing left to load, error, or
     * success. It is called even for a null list, so callers must pass a non-null Runnable.
     */
    public static void prefetchSenderDisplayNames(List<Message> messages, Runnable onComplete) {
        if (messages == null || messages.isEmpty()) {
            onComplete.run();
            return;
        }
        Set<String> targetIds = new HashSet<>();
        List<String> needLoadIds = new ArrayList<>();
        // With no login certificate, ownUid is empty and can never equal a uid that passes the
        // empty check, so no sender is skipped as the user's own.
        String ownUid = BaseApp.inst().loginCertificate == null
                ? "" : BaseApp.inst().loginCertificate.userID;
        for (Message message : messages) {
            // 单聊消息不需要发送者显示名
            if (message == null || message.getSessionType() == 1) {
                continue;
            }
            addSenderDisplayNamePrefetchId(message.getSendID(), ownUid, targetIds, needLoadIds);
            Message quoteMessage = getQuoteMessage(message);
            if (quoteMessage != null) {
                addSenderDisplayNamePrefetchId(quoteMessage.getSendID(), ownUid, targetIds, needLoadIds);
            }
            // The limit check sits after both the sender and the quote sender are added. Because
            // the helper refuses to add once the list is full, a message that would push past 80
            // adds nothing more before the loop breaks.
            if (needLoadIds.size() >= SENDER_DISPLAY_NAME_PREFETCH_LIMIT) {
                break;
            }
        }
        if (needLoadIds.isEmpty()) {
            onComplete.run();
            return;
        }
        OpenIMClient.getInstance().friendshipManager.getFriendsInfo(new OnBase<List<UserInfo>>() {
            @Override
            public void onError(int code, String error) {
                onComplete.run();
            }

            @Override
            public void onSuccess(List<UserInfo> data) {
                Set<String> loadedIds = new HashSet<>();
                if (data != null) {
                    for (UserInfo userInfo : data) {
                        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserID())) {
                            continue;
                        }
                        // A non-empty remark takes precedence over the nickname, matching the
                        // choice loadSenderDisplayName makes for single lookups.
                        String displayName = TextUtils.isEmpty(userInfo.getRemark())
                                ? userInfo.getNickname() : userInfo.getRemark();
                        putSenderDisplayNameCache(userInfo.getUserID(), displayName);
                        loadedIds.add(userInfo.getUserID());
                    }
                }
                // IDs the server did not return are cached as "", a negative result that stops
                // repeated lookups for five minutes. Readers treat "" as "use the message's
                // nickname". This happens only on success; onError caches nothing, so later binds
                // retry.
                for (String id : needLoadIds) {
                    if (!loadedIds.contains(id)) {
                        putSenderDisplayNameCache(id, "");
                    }
                }
                onComplete.run();
            }
        }, needLoadIds, false);
    }

    private static void addSenderDisplayNamePrefetchId(String uid, String ownUid,
                                                       Set<String> targetIds, List<String> needLoadIds) {
        // targetIds.add returns false for a uid already seen in this batch, so a sender appearing
        // in many messages or quotes is checked only once.
        if (TextUtils.isEmpty(uid) || uid.equals(ownUid) || !targetIds.add(uid)) {
            return;
        }
        DisplayNameCacheEntry cache = getFreshSenderDisplayNameCache(uid);
        // Any fresh entry, including a cached "" negative result, keeps the uid out of the
        // request.
        if (cache == null && needLoadIds.size() < SENDER_DISPLAY_NAME_PREFETCH_LIMIT) {
            needLoadIds.add(uid);
        }
    }

    /**
     * The quote element is used only when the content type is 114. Otherwise the @-text element's
     * quote is used if that element exists. bindQuoteMessage applies the same rule, so prefetch
     * warms exactly the names the quote block later shows.
     */
    private static Message getQuoteMessage(Message message) {
        if (message == null) {
            return null;
        }
        if (message.getContentType() == 114 && message.getQuoteElem() != null) {
            return message.getQuoteElem().getQuoteMessage();
        }
        if (message.getAtTextElem() != null) {
            return message.getAtTextElem().getQuoteMessage();
        }
        return null;
    }

    /**
     * Returns the entry only if it is younger than the five-minute limit. A stale entry is removed
     * under the same lock, so the caller sees a miss and the next put starts clean. The get also
     * refreshes the entry's access order for eviction.
     */
    private static DisplayNameCacheEntry getFreshSenderDisplayNameCache(String uid) {
        synchronized (SENDER_DISPLAY_NAME_CACHE_LOCK) {
            DisplayNameCacheEntry cache = SENDER_DISPLAY_NAME_CACHE.get(uid);
            if (cache == null) {
                return null;
            }
            // For example, an entry stored at t = 0 is still returned at 299,999 ms and removed at
            // 300,000 ms.
            if (!cache.isFresh(System.currentTimeMillis())) {
                SENDER_DISPLAY_NAME_CACHE.remove(uid);
                return null;
            }
            return cache;
        }
    }

    /**
     * put replaces any previous entry for the uid, which resets its timestamp and moves it to the
     * most recently used end.
     */
    private static void putSenderDisplayNameCache(String uid, String displayName) {
        synchronized (SENDER_DISPLAY_NAME_CACHE_LOCK) {
            SENDER_DISPLAY_NAME_CACHE.put(uid, new DisplayNameCacheEntry(displayName));
        }
    }

    /**
     * Immutable name and timestamp pair. The time is taken at construction, so freshness counts
     * from the moment the name was cached, not from when it was fetched.
     */
    private static class DisplayNameCacheEntry {
        final String displayName;
        final long updateTimeMs;

        DisplayNameCacheEntry(String displayName) {
            this.displayName = displayName;
            this.updateTimeMs = System.currentTimeMillis();
        }

        boolean isFresh(long nowMs) {
            return nowMs - updateTimeMs < SENDER_DISPLAY_NAME_CACHE_TTL_MS;
        }
    }

    /**
     * Client message ID of the voice row being played, or "" when nothing plays. It is shared by
     * all rows, so rebinding shows the pause button only on the row whose ID matches.
     */
    private static String currentPlayingMsgID = "";
    /**
     * Bound to the main looper, so the progress runnable and the events it posts run on the UI
     * thread.
     */
    private static final android.os.Handler progressHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Each run posts the current progress fraction for the playing message and schedules itself
     * again 100 ms later. It does so only while the player reports playing and an ID is set. When
     * either check fails, the runnable simply stops rescheduling and the loop ends.
     */
    private static final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (SPlayer.instance().isPlaying() && !TextUtils.isEmpty(currentPlayingMsgID)) {
                    SMediaPlayer mp = SPlayer.instance().getMediaPlayer();
                    int currentPosition = mp.getCurrentPosition();
                    int duration = mp.getDuration();

                    if (duration > 0) {
                        // For example, position 1500 ms in a 6000 ms clip posts 0.25. A duration
                        // of 0 or less posts nothing but still reschedules, since the delay is
                        // posted outside this check.
                        float progress = (float) currentPosition / duration;
                        ProgressBus.INSTANCE.post(ProgressEvent.Companion.playEvent(currentPlayingMsgID, progress));
                    }

                    progressHandler.postDelayed(this, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Removing pending callbacks first keeps a single loop alive. Posting again without it would
     * run two loops and double the event rate.
     */
    private static void startProgressUpdate() {
        stopProgressUpdate();  // Clear previous
        progressHandler.post(progressRunnable);
    }

    private static void stopProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Posts a pause at 0 for the row that was playing so its button and waveform reset, then
     * clears the ID and stops the polling loop. The voice rows call it on completion and on error,
     * and it is public so other code can reset playback.
     */
    public static void resetVoicePlaybackState() {
        if (!TextUtils.isEmpty(currentPlayingMsgID)) {
            ProgressBus.INSTANCE.post(ProgressEvent.Companion.pauseEvent(currentPlayingMsgID, 0f));
        }
        currentPlayingMsgID = "";
        stopProgressUpdate();
    }

    /**
     * Loading and red packet types come from MessageAdapter, call history from Constants, and a
     * few fixed content type numbers map to their holders. Every other type falls back to
     * SystemMsgView, whose zero layout IDs make bindData skip inflation and run only the shared
     * steps such as the notice line.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MessageAdapter.LOADING) {
            return new LoadingView(parent);
        }
        if (viewType == 102) {
            return new ImgView(parent);
        }
        if (viewType == 104) {
            return new VideoView(parent);
        }
        if (viewType == 105) {
            return new FilesView(parent);
        }
        if (viewType == 103) {
            return new VoiceView(parent);
        }
        if (viewType == Constants.MsgType.LOCAL_CALL_HISTORY) {
            System.out.println("viewType:" + viewType);
            return new CallView(parent);
        }
        if (viewType == MessageAdapter.RED_PACKET) {
            return new RedPacketView(parent);
        }
        // These three types share TXTView, which reads its text from the text, @-text or quote
        // element, whichever the message carries.
        if (viewType == 106 || viewType == 114 || viewType == 101) {
            return new TXTView(parent);
        }
        return new SystemMsgView(parent);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Used for notices and any unmatched type. Returning 0 for both layout IDs tells bindData to
     * leave both stubs alone, so only unifiedProcess runs and the notice text view carries the
     * row.
     */
    public static class SystemMsgView extends MsgViewHolder {
        public SystemMsgView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void bindLeft(View view, Message message) {
        }

        @Override
        protected void bindRight(View view, Message message) {
        }

        @Override
        protected int getLeftInflatedId() {
            return 0;
        }

        @Override
        protected int getRightInflatedId() {
            return 0;
        }
    }

    public static class CallView extends MsgViewHolder {

        public CallView(ViewGroup parent) {
            super(parent);
        }

        /**
         * Parses the custom element's JSON and maps its "data" object onto CallingDataBean.
         * Returns null for empty JSON, a missing "data" key, or any parse error, which is caught
         * and printed. The bind methods then leave the text as it was.
         */
        private CallingDataBean parseData(Message message) {
            String json = message.getCustomElem().getData();

            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("data")) {
                        return JsonUtil.toObj(jsonObject.optJSONObject("data").toString(), CallingDataBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_call_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_call_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {

            CallingDataBean callData = parseData(message);

            LayoutMsgCallLeftBinding binding = LayoutMsgCallLeftBinding.bind(view);
            binding.avatar.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()), message.getSendID());

            if (callData != null) {
                if (callData.success) {
                    // The duration is divided by 1000 before formatting, so it is held in
                    // milliseconds. For example, 65,000 becomes 65 seconds before secondsToMmSs
                    // formats it.
                    binding.content.setText(view.getContext().getString(R.string.call_duration_fmt, TimeUtil.secondsToMmSs(callData.duration / 1000)));
                    binding.content.setCompoundDrawablesWithIntrinsicBounds(BaseApp.inst().getDrawable(io.openim.android.ouicore.R.drawable.ic_im_sy), null, null, null);
                } else {
                    binding.content.setText(view.getContext().getString(R.string.call_not_connected));
                }

            }
        }

        @Override
        protected void bindRight(View view, Message message) {
            LayoutMsgCallRightBinding binding = LayoutMsgCallRightBinding.bind(view);
            binding.avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()));
            binding.sendState2.setSendState(message.getStatus());

            CallingDataBean callData = parseData(message);

            if (callData != null) {
                if (callData.success) {
                    binding.content2.setText(view.getContext().getString(R.string.call_duration_fmt, TimeUtil.secondsToMmSs(callData.duration / 1000)));
                    // A connected call shows the video icon when the type is exactly "video" and
                    // the voice icon otherwise. Unconnected calls on this side get a third icon,
                    // while the left side keeps the layout's drawable.
                    binding.content2.setCompoundDrawablesWithIntrinsicBounds(null, null, BaseApp.inst().getDrawable("video".equals(callData.type) ? io.openim.android.ouicore.R.drawable.ic_im_ship : io.openim.android.ouicore.R.drawable.ic_im_yuyin), null);
                } else {
                    binding.content2.setText(view.getContext().getString(R.string.call_not_connected));
                    binding.content2.setCompoundDrawablesWithIntrinsicBounds(null, null, BaseApp.inst().getDrawable(io.openim.android.ouicore.R.drawable.ic_im_sy), null);
                }
            }
        }
    }

    /**
     * Each bind parses the custom data, shows the greeting and a type label, then details() resets
     * the bubble to red and asks RedVM for the packet's live state to restyle it as finished,
     * received or expired. Tapping runs click(), which fetches the detail and then the claim
     * records to pick a details screen.
     */
    public static class RedPacketView extends MsgViewHolder {
        public RedPacketView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_red_packet_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_red_packet_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {
            LayoutMsgRedPacketLeftBinding binding = LayoutMsgRedPacketLeftBinding.bind(view);
            binding.avatar.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()), message.getSendID());

            // The whole custom data string is parsed as RedPacketMsgBean. Any exception from here
            // on ends this bind, and bindData's catch prints it.
            RedPacketMsgBean bean = gson.fromJson(message.getCustomElem().getData(), RedPacketMsgBean.class);
            binding.tvContent.setText(bean.getGreet());

            if (bean.isBondPacket()) {
                binding.tvType.setText(view.getContext().getString(R.string.string_send_bond));
            } else {
                String[] array = view.getContext().getResources().getStringArray(io.openim.android.ouicore.R.array.red_packet_type);
                // The type is 1-based into the string array: type 2 shows array[1]. A type of 0 or
                // past the array length leaves the label as the layout or previous bind set it.
                if (bean.getType() <= array.length && bean.getType() > 0) {
                    binding.tvType.setText(array[bean.getType() - 1]);
                }
            }

            binding.content.setOnClickListener(v -> click(bean, false));

            details(binding.content, binding.ivIcon, binding.tvType, bean);
        }

        /**
         * The bubble colour is reset to the default red before the request, so a recycled row does
         * not keep another packet's finished style while the detail loads. The request is
         * asynchronous, and its callback restyles the three views passed in.
         */
        private void details(ShapeConstraintLayout content, ImageView ivIcon, TextView tvType, RedPacketMsgBean bean) {
            content.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(content.getContext(), io.openim.android.ouicore.R.color.color_FF381F))
                    .intoBackground();
            // Captures the message bound at this moment. The callback compares it with the
            // holder's message field, which bindData overwrites on every rebind.
            Message shown = message;

            redViewModel.redPacketDetail(bean.getRedPacketID(), new Function1<RedPacket, Unit>() {
                boolean isReceivedByMe = false;

                @Override
                public Unit invoke(RedPacket redPacket) {
                    // A holder rebound to another message while the request ran keeps its views.
                    if (shown != message) return null;
                    try {
                        // isReceivedByMe is reset on each callback, since the same listener object could be
                        // reused for the result.
                        isReceivedByMe = false;
                        // The icon goes back to normal before the state is applied, so each
                        // callback starts from the unclaimed look.
                        ivIcon.setImageResource(io.openim.android.ouicore.R.drawable.im_msg_red_packet_normal);
                        if (redPacket.getRecords() != null)
                            redPacket.getRecords().forEach(redRecord -> {
                                if (redRecord.getUid().equals(BaseApp.inst().loginCertificate.userID)) {
                                    isReceivedByMe = true;
                                }
                            });

                        // When every share is claimed, the bubble and icon take the finished look
                        // but the label is left alone. The received and expired branches below can
                        // still change the label.
                        if (redPacket.getReceived_count() == redPacket.getAll_count()) {
                            content.getShapeDrawableBuilder()
                                    .setSolidColor(ContextCompat.getColor(content.getContext(), io.openim.android.ouicore.R.color.red_packet_received_bg))
                                    .intoBackground();
                            ivIcon.setImageResource(io.openim.android.ouicore.R.drawable.im_msg_red_packet_finish);
                        }

                        // Received-by-me is checked before expiry, so a packet the user claimed
                        // shows the received label even when its status is 3. Status 3 alone gets
                        // the expired label with the same finished styling.
                        if (isReceivedByMe) {
                            tvType.setText(content.getContext().getString(R.string.red_packet_label_received));
                            content.getShapeDrawableBuilder()
                                    .setSolidColor(ContextCompat.getColor(content.getContext(), io.openim.android.ouicore.R.color.red_packet_received_bg))
                                    .intoBackground();
                            ivIcon.setImageResource(io.openim.android.ouicore.R.drawable.im_msg_red_packet_finish);
                        } else if (redPacket.getStatus() == 3) {
                            tvType.setText(content.getContext().getString(R.string.red_packet_label_expired));
                            content.getShapeDrawableBuilder()
                                    .setSolidColor(ContextCompat.getColor(content.getContext(), io.openim.android.ouicore.R.color.red_packet_received_bg))
                                    .intoBackground();
                            ivIcon.setImageResource(io.openim.android.ouicore.R.drawable.im_msg_red_packet_finish);
                        }
                    } catch (Exception e) {

                    }

                    return null;
                }
            });
        }

        @Override
        protected void bindRight(View view, Message message) {
            LayoutMsgRedPacketRightBinding binding = LayoutMsgRedPacketRightBinding.bind(view);
            binding.avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()));
            binding.sendState2.setSendState(message.getStatus());

            RedPacketMsgBean bean = gson.fromJson(message.getCustomElem().getData(), RedPacketMsgBean.class);
            binding.tvContent.setText(bean.getGreet());

            if (bean.isBondPacket()) {
                binding.tvType.setText(view.getContext().getString(R.string.string_send_bond));
            } else {
                String[] array = view.getContext().getResources().getStringArray(io.openim.android.ouicore.R.array.red_packet_type);

                if (bean.getType() <= array.length && bean.getType() > 0) {
                    binding.tvType.setText(array[bean.getType() - 1]);
                }
            }

            binding.content2.setOnClickListener(v -> click(bean, true));

            details(binding.content2, binding.ivIcon, binding.tvType, bean);
        }

        /**
         * Two requests in sequence: the packet detail, then its claim records for the bean's
         * recvID, with true passed through. Only the first record decides the screen. A positive
         * amount opens the success details with that record, otherwise the empty-details screen
         * opens with the packet. An empty record list opens nothing.
         */
        private void click(RedPacketMsgBean bean, boolean isGiver) {
            redViewModel.redPacketDetail(bean.getRedPacketID(), new Function1<RedPacket, Unit>() {

                @Override
                public Unit invoke(RedPacket redPacket) {
                    //获取领取信息
                    redViewModel.redPacketRecords(bean.getRedPacketID(), bean.getRecvID(), true, new Function1<List<RedRecord>, Unit>() {
                        @Override
                        public Unit invoke(List<RedRecord> redRecords) {
                            RedRecord record = redRecords.isEmpty() ? null : redRecords.get(0);
                            if (record == null) {
                                return null;
                            }
                            if (record.getAmount() > 0) {
                                AppRouter.Companion.get().navRedSuccessDetails(record);
                            } else {
                                AppRouter.Companion.get().navRedEmptyDetails(redPacket);
                            }

                            return null;
                        }
                    });

                    return null;
                }
            });
        }
    }

    /**
     * Renders text-like messages: the main text, with clickable spans when IMUtil builds them, and
     * an optional block previewing the quoted message.
     */
    public static class TXTView extends MsgViewHolder {
        public TXTView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_txt_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_txt_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {
            // The binding is made from the inner root found by ID. A layout without that ID ends
            // the bind silently, before avatar or text are set.
            View root = view.findViewById(R.id.msgTxtLeftRoot);
            if (root == null) return;
            LayoutMsgTxtLeftBinding binding = LayoutMsgTxtLeftBinding.bind(root);
            binding.avatar.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()), message.getSendID());
            bindMainContent(binding.content, message);
            bindQuoteMessage(binding.quoteLy1, binding.quoteContent1, binding.picture1, binding.playBtn1, message);
        }

        @Override
        protected void bindRight(View view, Message message) {
            View root = view.findViewById(R.id.msgTxtRightRoot);
            if (root == null) return;
            LayoutMsgTxtRightBinding binding = LayoutMsgTxtRightBinding.bind(root);
            binding.avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()));
            binding.sendState2.setSendState(message.getStatus());
            bindMainContent(binding.content2, message);
            bindQuoteMessage(binding.quoteLy2, binding.quoteContent2, binding.picture2, binding.playBtn2, message);
        }

        /**
         * For the three text types, IMUtil.buildExpandInfo fills the message's ext with a
         * MsgExpand. A non-empty sequence is shown as spannable text with LinkMovementMethod so
         * its spans respond to taps. Otherwise plain text is taken from the quote, @-text or text
         * element, and the movement method is cleared.
         */
        private void bindMainContent(TextView textView, Message message) {
            if (message.getContentType() == 101
                    || message.getContentType() == 106
                    || message.getContentType() == 114) {
                // Runs on every bind before ext is cast below, so the cast finds the MsgExpand
                // this call stores.
                IMUtil.buildExpandInfo(message);
                MsgExpand msgExpand = (MsgExpand) message.getExt();
                if (msgExpand != null && msgExpand.sequence != null && msgExpand.sequence.length() > 0) {
                    textView.setText(msgExpand.sequence, TextView.BufferType.SPANNABLE);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
            }

            // Fallback order: quote text for type 114, then @-text, then text content. A message
            // with none of these shows "".
            String content = "";
            if (message.getContentType() == 114 && message.getQuoteElem() != null) {
                content = message.getQuoteElem().getText() == null ? "" : message.getQuoteElem().getText();
            } else if (message.getAtTextElem() != null) {
                content = message.getAtTextElem().getText();
            } else if (message.getTextElem() != null) {
                content = message.getTextElem().getContent();
            }

            // The movement method persists on the TextView across rebinds. Clearing it stops a
            // recycled row from keeping link handling meant for a previous message.
            textView.setMovementMethod(null);
            textView.setText(content);
        }

        /**
         * Finds the quoted message with the same rule as getQuoteMessage and hides the block when
         * there is none. Otherwise it resets the picture, play button and both click listeners, so
         * nothing from a previous quote survives recycling. It then fills the block according to
         * the quoted content type.
         */
        private void bindQuoteMessage(View quoteLayout, TextView quoteContentView,
                                      ImageView quotePictureView, View playBtn, Message message) {
            Message quoteMessage = null;
            if (message.getContentType() == 114 && message.getQuoteElem() != null) {
                quoteMessage = message.getQuoteElem().getQuoteMessage();
            } else if (message.getAtTextElem() != null) {
                quoteMessage = message.getAtTextElem().getQuoteMessage();
            }

            if (quoteMessage == null) {
                quoteLayout.setVisibility(View.GONE);
                return;
            }

            quoteLayout.setVisibility(View.VISIBLE);
            // These resets happen before the switch, and only the cases that need the picture or
            // play button turn them back on.
            quotePictureView.setVisibility(View.GONE);
            if (playBtn != null) {
                playBtn.setVisibility(View.GONE);
            }
            quoteLayout.setOnClickListener(null);
            quotePictureView.setOnClickListener(null);

            String quoteSenderNickname = getQuoteSenderNickname(quoteMessage);

            final Message quote = quoteMessage;
            final Context context = quoteLayout.getContext();
            // 101 and 106 show the sender and text. 102 and 104 load the snapshot as a thumbnail
            // and preview the full media on tap, with 104 also showing the play button. 105 shows
            // the file name and icon and opens or downloads the file on tap. Any other type shows
            // a short label from getMsgSimpleContent.
            switch (quoteMessage.getContentType()) {
                case 101:
                case 106:
                    // Prefers the text element, then the @-text element, and uses "" when the
                    // quoted message has neither.
                    String plainText = quoteMessage.getTextElem() != null
                            ? quoteMessage.getTextElem().getContent()
                            : (quoteMessage.getAtTextElem() != null ? quoteMessage.getAtTextElem().getText() : "");
                    quoteContentView.setText(quoteSenderNickname + ": " + plainText);
                    break;
                case 102:
                    quoteContentView.setText(quoteSenderNickname + ": ");
                    quotePictureView.setVisibility(View.VISIBLE);
                    // The raw source URL is kept for the preview, while the thumbnail loads the
                    // snapshot. Both pass through AppEndpoints.resolveObjectUrl before use.
                    String rawImage = quote.getPictureElem().getSourcePicture().getUrl();
                    String rawSnap = quote.getPictureElem().getSnapshotPicture().getUrl();
                    ImgUtils.INSTANCE.loadImg(
                            quotePictureView,
                            AppEndpoints.resolveObjectUrl(rawSnap),
                            "chat_quote_image",
                            imageLoadExtra(quote, rawSnap, AppEndpoints.resolveObjectUrl(rawSnap))
                    );
                    quotePictureView.setOnClickListener(v -> startPreview(context, quote, rawImage, rawSnap, false));
                    break;
                case 104:
                    quoteContentView.setText(quoteSenderNickname + ": ");
                    quotePictureView.setVisibility(View.VISIBLE);
                    if (playBtn != null) {
                        playBtn.setVisibility(View.VISIBLE);
                    }
                    String rawVideo = quote.getVideoElem().getVideoUrl();
                    String rawVideoSnap = quote.getVideoElem().getSnapshotUrl();
                    ImgUtils.INSTANCE.loadImg(
                            quotePictureView,
                            AppEndpoints.resolveObjectUrl(rawVideoSnap),
                            "video_cover",
                            imageLoadExtra(quote, rawVideoSnap, AppEndpoints.resolveObjectUrl(rawVideoSnap))
                    );
                    quotePictureView.setOnClickListener(v -> startPreview(context, quote, rawVideo, rawVideoSnap, true));
                    break;
                case 105:
                    String fileName = quote.getFileElem().getFileName();
                    quoteContentView.setText(quoteSenderNickname + ": " + fileName);
                    quotePictureView.setVisibility(View.VISIBLE);
                    quotePictureView.setImageResource(AppExtKt.getFileIcon(fileName));
                    // Tries the quoted file's local path, then a copy already downloaded under the
                    // same file name, and only then downloads. The completion callback opens the
                    // file only if it now exists on disk.
                    quoteLayout.setOnClickListener(v -> {
                        String localPath = quote.getFileElem().getFilePath();
                        if (GetFilePathFromUri.fileIsExists(localPath)) {
                            GetFilePathFromUri.openFile(context, localPath);
                            return;
                        }
                        String downloaded = SystemDownloadUtil.getDownloadedFilePath(fileName);
                        if (downloaded != null && GetFilePathFromUri.fileIsExists(downloaded)) {
                            GetFilePathFromUri.openFile(context, downloaded);
                            return;
                        }
                        SystemDownloadUtil.download(context, quote.getFileElem().getSourceUrl(), fileName, () -> {
                            String done = SystemDownloadUtil.getDownloadedFilePath(fileName);
                            if (done != null && GetFilePathFromUri.fileIsExists(done)) {
                                GetFilePathFromUri.openFile(context, done);
                            }
                        });
                    });
                    break;
                default:
                    quoteContentView.setText(quoteSenderNickname + ": " + getMsgSimpleContent(quoteMessage));
                    break;
            }
        }

        /**
         * Uses a fresh non-empty cached name first. Otherwise it falls back to the quoted
         * message's nickname, or to the sender ID when the nickname is empty. On a cache miss it
         * starts a lookup and returns the fallback at once; when the lookup finishes, this row is
         * refreshed and the next bind finds the name in the cache.
         */
        private String getQuoteSenderNickname(Message quoteMessage) {
            String senderId = quoteMessage.getSendID();
            String fallbackName = quoteMessage.getSenderNickname();
            if (TextUtils.isEmpty(fallbackName)) {
                fallbackName = senderId;
            }
            if (TextUtils.isEmpty(senderId)) {
                return fallbackName;
            }
            DisplayNameCacheEntry cache = getFreshSenderDisplayNameCache(senderId);
            if (cache != null) {
                return TextUtils.isEmpty(cache.displayName) ? fallbackName : cache.displayName;
            }
            loadSenderDisplayName(senderId, () -> {
                // The position is read when the callback runs, not at bind time, so a row that
                // moved refreshes its current slot. A detached holder returns NO_POSITION and
                // nothing is refreshed.
                int pos = getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && messageAdapter != null) {
                    messageAdapter.notifyItemChanged(pos);
                }
            });
            return fallbackName;
        }

        /**
         * Installs the preview VM and fills it with the resolved media and thumbnail URLs, keyed
         * by the quoted message's client ID. It then starts PreviewMediaActivity, which reads the
         * data from that VM, so the VM must be filled before the start.
         */
        private void startPreview(Context context, Message quote, String rawMediaUrl, String rawThumbnail,
                                  boolean isVideo) {
            PreviewMediaVM vm = Easy.installVM(PreviewMediaVM.class);
            PreviewMediaVM.MediaData data = new PreviewMediaVM.MediaData(quote.getClientMsgID());
            data.mediaUrl = AppEndpoints.resolveObjectUrl(rawMediaUrl);
            data.thumbnail = AppEndpoints.resolveObjectUrl(rawThumbnail);
            data.isVideo = isVideo;
            vm.preview(data);
            context.startActivity(new Intent(context, PreviewMediaActivity.class));
        }

        /**
         * Same keys as the static helper plus isSingleChat from ChatVM, which is "false" when
         * chatVM is null. Calls made inside TXTView resolve to this method, not the outer one.
         */
        protected Map<String, String> imageLoadExtra(Message message, String rawUrl, String resolvedUrl) {
            Map<String, String> kv = new HashMap<>();
            kv.put("clientMsgID", nullToEmpty(message.getClientMsgID()));
            kv.put("serverMsgID", nullToEmpty(message.getServerMsgID()));
            kv.put("sendID", nullToEmpty(message.getSendID()));
            kv.put("recvID", nullToEmpty(message.getRecvID()));
            kv.put("groupID", nullToEmpty(message.getGroupID()));
            kv.put("status", String.valueOf(message.getStatus()));
            kv.put("isSingleChat", String.valueOf(chatVM != null && chatVM.isSingleChat));
            kv.put("rawUrl", nullToEmpty(rawUrl));
            kv.put("resolvedUrl", nullToEmpty(resolvedUrl));
            return kv;
        }

        private String getMsgSimpleContent(Message message) {
            Context context = itemView.getContext();
            switch (message.getContentType()) {
                case 101:
                    return message.getTextElem().getContent();
                case 102:
                    return context.getString(R.string.quote_preview_picture);
                case 103:
                    return context.getString(R.string.quote_preview_voice);
                case 104:
                    return context.getString(R.string.quote_preview_video);
                case 105:
                    return context.getString(R.string.quote_preview_file);
                case 110:
                    return context.getString(R.string.quote_preview_message);
                case 108:
                    return context.getString(R.string.quote_preview_card);
                case 109:
                    return context.getString(R.string.quote_preview_location);
                default:
                    return context.getString(R.string.quote_preview_media);
            }
        }

        protected String nullToEmpty(String value) {
            return value == null ? "" : value;
        }
    }

    /**
     * Shows name, size and icon for a file message. A tap opens a local or cached copy, or
     * downloads and then opens the file. On the sender's side, while the status is 1, a progress
     * bar replaces the size and send state.
     */
    public static class FilesView extends MsgViewHolder {

        /**
         * The last observer registered by this holder. The row's tag holds the same object, and
         * the tag is what the next bind reads to unregister it.
         */
        private Observer<Map<String, Integer>> progressObserver;

        public FilesView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_files_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_files_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {
            LayoutMsgFilesLeftBinding binding = LayoutMsgFilesLeftBinding.bind(view);
            // Without a file element the bind logs and stops, leaving whatever the recycled views
            // last showed.
            if (message.getFileElem() == null) {
                FileMsgLog.e("bindLeft FileElem=null clientMsgID=" + message.getClientMsgID(), null);
                return;
            }
            String fileName = message.getFileElem().getFileName();
            // ByteUtil.bytes2kb formats the raw byte count for display. The log line below records
            // the unformatted bytes.
            String fileSize = ByteUtil.bytes2kb(message.getFileElem().getFileSize());
            FileMsgLog.d("显示(左) clientMsgID=" + message.getClientMsgID()
                    + " status=" + message.getStatus()
                    + " name=" + fileName
                    + " sizeB=" + message.getFileElem().getFileSize()
                    + " hasLocal=" + GetFilePathFromUri.fileIsExists(message.getFileElem().getFilePath())
                    + " hasUrl=" + !TextUtils.isEmpty(message.getFileElem().getSourceUrl()));

            binding.fileName.setText(fileName);

            binding.fileSize.setText(fileSize);

            binding.fileLogo.setImageResource(AppExtKt.getFileIcon(fileName));

            // The path is read when tapped, from the message captured at bind time, so a path
            // filled in after binding is still found.
            binding.contentGroup.setOnClickListener(v -> {
                Context context = binding.getRoot().getContext();
                String filePath = message.getFileElem().getFilePath();
                if (GetFilePathFromUri.fileIsExists(filePath)) {
                    FileMsgLog.d("点击(左) 打开本地 path=" + filePath);
                    GetFilePathFromUri.openFile(context, filePath);
                    return;
                }

                // 再检查已下载的缓存文件
                String cachedPath = SystemDownloadUtil.getDownloadedFilePath(fileName);
                // A null cached path or a file that no longer exists falls through to a fresh
                // download.
                if (cachedPath != null && GetFilePathFromUri.fileIsExists(cachedPath)) {
                    FileMsgLog.d("点击(左) 打开已下缓存 name=" + fileName + " path=" + cachedPath);
                    GetFilePathFromUri.openFile(context, cachedPath);
                    return;
                }

                FileMsgLog.w("点击(左) 无本地→下载并打开 name=" + fileName
                        + " hasUrl?" + !TextUtils.isEmpty(message.getFileElem().getSourceUrl()));
                SystemDownloadUtil.download(context, message.getFileElem().getSourceUrl(), fileName, () -> {
                    String path = SystemDownloadUtil.getDownloadedFilePath(fileName);
                    if (path != null && GetFilePathFromUri.fileIsExists(path)) {
                        FileMsgLog.w("下载完成 打开 name=" + fileName);
                        GetFilePathFromUri.openFile(context, path);
                    }
                });

            });
        }

        @Override
        protected void bindRight(View view, Message message) {
            LayoutMsgFilesRightBinding binding = LayoutMsgFilesRightBinding.bind(view);
            if (message.getFileElem() == null) {
                FileMsgLog.e("bindRight FileElem=null clientMsgID=" + message.getClientMsgID(), null);
                return;
            }
            String fileName = message.getFileElem().getFileName();
            String fileSize = ByteUtil.bytes2kb(message.getFileElem().getFileSize());
            FileMsgLog.d("显示(右) clientMsgID=" + message.getClientMsgID()
                    + " status=" + message.getStatus()
                    + " name=" + fileName
                    + " hasLocal=" + GetFilePathFromUri.fileIsExists(message.getFileElem().getFilePath())
                    + " hasUrl=" + !TextUtils.isEmpty(message.getFileElem().getSourceUrl())
                    + (message.getStatus() == 1 ? " (上传/发送中)" : ""));

            binding.fileName.setText(fileName);

            binding.fileSize.setText(fileSize);

            binding.fileLogo.setImageResource(AppExtKt.getFileIcon(fileName));

            binding.contentGroup.setOnClickListener(v -> {
                Context context = binding.getRoot().getContext();
                String filePath = message.getFileElem().getFilePath();
                if (GetFilePathFromUri.fileIsExists(filePath)) {
                    FileMsgLog.d("点击(右) 打开本地 " + filePath);
                    GetFilePathFromUri.openFile(context, filePath);
                    return;
                }
                // 再检查已下载的缓存文件
                String cachedPath = SystemDownloadUtil.getDownloadedFilePath(fileName);
                if (cachedPath != null && GetFilePathFromUri.fileIsExists(cachedPath)) {
                    FileMsgLog.d("点击(右) 打开已下缓存 name=" + fileName);
                    GetFilePathFromUri.openFile(context, cachedPath);
                    return;
                }

                FileMsgLog.w("点击(右) 无本地→下载并打开 name=" + fileName);
                SystemDownloadUtil.download(context, message.getFileElem().getSourceUrl(), fileName, () -> {
                    String path = SystemDownloadUtil.getDownloadedFilePath(fileName);
                    if (path != null && GetFilePathFromUri.fileIsExists(path)) {
                        FileMsgLog.w("下载完成 打开 name=" + fileName);
                        GetFilePathFromUri.openFile(context, path);
                    }
                });
            });

            // Observing needs the Activity as a LifecycleOwner. When the context is anything else,
            // neither the progress views nor the send state visibility are updated by this block.
            Context context = binding.getRoot().getContext();
            if (context instanceof LifecycleOwner) {
                // Unregistering the observer stored on the view keeps a recycled row from
                // collecting several observers that would write other messages' progress into the
                // same views.
                if (binding.getRoot().getTag() instanceof Observer) {
                    chatVM.msgSendProgress.removeObserver((Observer<? super Map<String, Integer>>) binding.getRoot().getTag());
                }

                // Status 1 marks a message still sending, per the status rule noted in hName, and
                // is the only state that shows the progress bar.
                if (message.getStatus() == 1) {
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    binding.fileSize.setVisibility(View.GONE);
                    binding.sendState2.setVisibility(View.GONE);

                    // Reacts only when the map holds this message's client ID, so progress for
                    // other uploads leaves this row untouched.
                    progressObserver = progressMap -> {
                        if (progressMap != null && progressMap.containsKey(message.getClientMsgID())) {
                            int progress = progressMap.get(message.getClientMsgID());
                            binding.progressBar.setProgress(progress);
                            binding.progressText.setText(progress + "%");
                        }
                    };

                    chatVM.msgSendProgress.observe((LifecycleOwner) context, progressObserver);
                    binding.getRoot().setTag(progressObserver);

                    // Seeds the bar from the value already in the LiveData, so a rebind during an
                    // upload does not show 0% while waiting for the next update. A missing entry
                    // starts at 0.
                    Map<String, Integer> currentProgress = chatVM.msgSendProgress.getValue();
                    int initialProgress = 0;
                    if (currentProgress != null && currentProgress.containsKey(message.getClientMsgID())) {
                        initialProgress = currentProgress.get(message.getClientMsgID());
                    }
                    binding.progressBar.setProgress(initialProgress);
                    binding.progressText.setText(initialProgress + "%");
                } else {
                    // A finished or failed send hides the progress views and brings back the size
                    // and send state.
                    binding.progressLayout.setVisibility(View.GONE);
                    binding.fileSize.setVisibility(View.VISIBLE);
                    binding.sendState2.setVisibility(View.VISIBLE);
                    binding.sendState2.setSendState(message.getStatus());
                }
            }
        }
    }

    /**
     * Shows a snapshot, duration label and play overlay for a video message, and a tap previews
     * the video. The right side also shows upload progress with a cancel button while the status
     * is 1.
     */
    public static class VideoView extends MsgViewHolder {

        private Observer<Map<String, Integer>> progressObserver;

        public VideoView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_video_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_video_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {
            LayoutMsgVideoLeftBinding binding = LayoutMsgVideoLeftBinding.bind(view);
            binding.sendState.setSendState(message.getStatus());
            binding.playBtn.setVisibility(View.VISIBLE);

            // Seconds are formatted as minutes and zero-padded seconds. For example, 75 shows as
            // 1:15.
            String duration = formatSecondsCustom(message.getVideoElem().getDuration());
            binding.durationLeft.setText(duration);

            String videoUrl = message.getVideoElem().getVideoUrl();
            String thumbnail = loadIMG(binding.content, message);
            // The preview receives the raw video URL and, as its thumbnail, whatever loadIMG
            // displayed: a local snapshot path or a resolved URL.
            toPreview(binding.content, videoUrl, thumbnail);
        }

        /**
         * First cancels any pending Coil request on the view and clears its drawable, so a slow
         * load for the previous message cannot land in a recycled row. The view is sized from the
         * snapshot's dimensions. With no snapshot URL but an existing local snapshot file, the
         * file is decoded directly and its path returned; otherwise the resolved URL is loaded and
         * returned.
         */
        private String loadIMG(ImageView imageView, Message message) {
            CoilUtils.dispose(imageView);
            imageView.setImageDrawable(null);

            String snapshotUrl = message.getVideoElem().getSnapshotUrl();
            System.out.println("snapshotUrl: " + snapshotUrl);
            scale(imageView, message.getVideoElem().getSnapshotWidth(),
                    message.getVideoElem().getSnapshotHeight());

            String imageUrl = AppEndpoints.resolveObjectUrl(snapshotUrl);
            if (TextUtils.isEmpty(snapshotUrl) && !TextUtils.isEmpty(message.getVideoElem().getSnapshotPath())
                    && new File(message.getVideoElem().getSnapshotPath()).exists()) {
                // decodeFile returns null for an unreadable file, and the view then stays blank.
                Bitmap bitmap = BitmapFactory.decodeFile(message.getVideoElem().getSnapshotPath());
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                return message.getVideoElem().getSnapshotPath();
            } else {
                ImgUtils.INSTANCE.loadImg(imageView, imageUrl, "video_cover", imageLoadExtra(message, snapshotUrl, imageUrl));
                return imageUrl;
            }
        }

        /**
         * Fixes the width at 180 dp and derives the height from the aspect ratio, with a zero
         * width or height replaced by 1. At 3x density the width is 540 px, so a 1080x1920
         * snapshot gives 540 * 1920 / 1080 = 960 px. If both values are 0 the result is a 540 px
         * square.
         */
        public void scale(View view, int w, int h) {
            int width = Common.dp2px(180);
            if (h == 0) h = 1;
            if (w == 0) w = 1;

            // Multiplying before dividing keeps integer precision. Dividing first would give 540 *
            // (1920 / 1080) = 540.
            int fixHeight = width * h / w;

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = fixHeight;

            view.setLayoutParams(layoutParams);
        }

        /**
         * Unregisters the observer kept in the row's tag, then shows the send state for any status
         * other than 1. While sending, it shows the progress views and a cancel button wired to
         * chatVM.cancelUpload. The new observer is tied to the Activity's lifecycle and stored in
         * the tag for the next rebind.
         */
        private void bindUploadProgress(LayoutMsgVideoRightBinding binding, Message message) {
            Context context = binding.getRoot().getContext();
            if (!(context instanceof LifecycleOwner)) {
                return;
            }

            // Runs before the status check, so a row that finished sending still drops the
            // observer from an earlier bind.
            if (binding.getRoot().getTag() instanceof Observer) {
                chatVM.msgSendProgress.removeObserver((Observer<? super Map<String, Integer>>) binding.getRoot().getTag());
            }

            if (message.getStatus() != 1) {
                binding.uploadProgressLayout.setVisibility(View.GONE);
                binding.sendState2.setVisibility(View.VISIBLE);
                binding.sendState2.setSendState(message.getStatus());
                return;
            }

            binding.uploadProgressLayout.setVisibility(View.VISIBLE);
            binding.sendState2.setVisibility(View.GONE);
            binding.uploadCancel.setOnClickListener(v -> chatVM.cancelUpload(message));

            progressObserver = progressMap -> applyUploadProgress(binding, message, progressMap);
            chatVM.msgSendProgress.observe((LifecycleOwner) context, progressObserver);
            binding.getRoot().setTag(progressObserver);
            // Applies the current value at once so the bar shows the real progress on rebind
            // instead of 0.
            applyUploadProgress(binding, message, chatVM.msgSendProgress.getValue());
        }

        /**
         * A missing entry counts as 0. The cancel button hides once progress reaches 100, since
         * the upload is then complete; at 99 it is still shown.
         */
        private void applyUploadProgress(LayoutMsgVideoRightBinding binding, Message message,
                                         Map<String, Integer> progressMap) {
            int progress = 0;
            if (progressMap != null && progressMap.containsKey(message.getClientMsgID())) {
                progress = progressMap.get(message.getClientMsgID());
            }
            binding.uploadProgressBar.setProgress(progress);
            binding.uploadProgressText.setText(progress + "%");
            binding.uploadCancel.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        protected void bindRight(View view, Message message) {
            LayoutMsgVideoRightBinding binding = LayoutMsgVideoRightBinding.bind(view);
            binding.avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()));

            // The play icon and mask are shown on every video bubble. ImgView hides the same IDs
            // in its right-hand bind.
            binding.videoPlay2.setVisibility(View.VISIBLE);
            binding.mask2.setVisibility(View.VISIBLE);

            String duration = formatSecondsCustom(message.getVideoElem().getDuration());
            binding.duration2.setText(duration);

            String videoUrl = message.getVideoElem().getVideoUrl();
            String thumbnail = loadIMG(binding.content2, message);
            toPreview(binding.content2, videoUrl, thumbnail);
            bindUploadProgress(binding, message);
        }
    }

    /**
     * Plain holder for the loading row. It inflates without attaching to the parent, because
     * RecyclerView attaches item views itself.
     */
    public static class LoadingView extends RecyclerView.ViewHolder {
        public LoadingView(ViewGroup parent) {
            super(
                    LayoutLoadingSmallBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    ).getRoot());
        }
    }

    /**
     * Sizes and loads an image bubble from the first picture that has a URL. A tap previews the
     * image, and a load failure is logged and reported once.
     */
    public static class ImgView extends MsgViewHolder {

        public ImgView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_img_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_img_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {
            LayoutMsgImgLeftBinding binding = LayoutMsgImgLeftBinding.bind(view);
            binding.sendState.setSendState(message.getStatus());
            String loadedUrl = loadIMG(binding.content, message);
            // The preview gets the exact URL the bubble loaded, with no separate thumbnail.
            toPreview(binding.content, loadedUrl, null);
        }

        /**
         * The bubble uses the first picture with a URL (source, snapshot, then big) for both
         * sizing and loading. The logging branches only report an empty URL or a missing source URL.
         * Returns the resolved URL for the preview.
         */
        private String loadIMG(ImageView imageView, Message message) {
            PictureInfo source = message.getPictureElem().getSourcePicture();
            PictureInfo displayPicture = chooseDisplayPicture(message);
            String sourceUrl = pictureUrl(source);
            String displayUrl = pictureUrl(displayPicture);
            // An empty URL is only logged here. The bubble is still sized and a load is still
            // started with the resolved value.
            if (TextUtils.isEmpty(displayUrl)) {
                boolean single = chatVM != null && chatVM.isSingleChat;
                L.w("GroupCardForward", "图片消息: source/snapshot/big url 均为空(气泡可能无图)"
                        + " clientMsgID=" + message.getClientMsgID()
                        + " isSingleChat=" + single
                        + " status=" + message.getStatus()
                        + " sendID=" + message.getSendID());
                PictureMsgLog.w("聊天气泡绑图 url 空 clientMsgID=" + message.getClientMsgID()
                        + " status=" + message.getStatus() + " 单聊=" + single);
            } else if (TextUtils.isEmpty(sourceUrl)) {
                PictureMsgLog.w("聊天气泡绑图使用兜底图 clientMsgID=" + message.getClientMsgID()
                        + " url.len=" + displayUrl.length()
                        + " 前40=" + (displayUrl.length() > 40
                        ? displayUrl.substring(0, 40) + "…" : displayUrl));
            } else {
                PictureMsgLog.d("聊天气泡绑图 Glide clientMsgID=" + message.getClientMsgID()
                        + " url.len=" + displayUrl.length()
                        + " 前40=" + (displayUrl.length() > 40
                        ? displayUrl.substring(0, 40) + "…" : displayUrl));
            }
            // A null picture passes 0 for both sides, which scale turns into a square bubble.
            scale(imageView,
                    displayPicture != null ? displayPicture.getWidth() : 0,
                    displayPicture != null ? displayPicture.getHeight() : 0);
            String imageUrl = AppEndpoints.resolveObjectUrl(displayUrl);
            // The failure callback hands over an untyped object, so it is cast only when it really
            // is a Throwable; otherwise the log and report get null.
            ImgUtils.INSTANCE.loadImg(imageView, imageUrl, throwable -> {
                PictureMsgLog.e("聊天图片加载失败 clientMsgID=" + message.getClientMsgID()
                        + " sendID=" + message.getSendID()
                        + " rawUrl=" + displayUrl
                        + " resolvedUrl=" + imageUrl,
                        throwable instanceof Throwable ? (Throwable) throwable : null);
                reportChatImageLoadFailure(message, "chat_bubble_image", displayUrl, imageUrl,
                        throwable instanceof Throwable ? (Throwable) throwable : null);
                return kotlin.Unit.INSTANCE;
            });
            return imageUrl;
        }

        /**
         * Deduplicates by scene, client ID and resolved URL, so repeated rebinds of a failing
         * image report once. The reporting class is looked up by name through reflection, so this
         * code has no compile-time reference to it. When the class or method is missing at
         * runtime, the exception is caught and logged instead.
         */
        private void reportChatImageLoadFailure(Message message, String scene, String rawUrl,
                                                String resolvedUrl, Throwable throwable) {
            // For example, scene chat_bubble_image, client ID m1 and URL u1 give the key
            // chat_bubble_image|m1|u1.
            String key = scene + "|" + message.getClientMsgID() + "|" + resolvedUrl;
            if (!CHAT_IMAGE_LOAD_FAILURE_REPORTED.add(key)) {
                return;
            }
            try {
                Map<String, String> kv = imageLoadExtra(message, rawUrl, resolvedUrl);
                kv.put("imageLoadScene", scene);
                kv.put("error", throwable == null ? "" : nullToEmpty(throwable.getMessage()));
                String stackTrace = throwable == null
                        ? "Coil image load failed without throwable"
                        : Log.getStackTraceString(throwable);
                // The invoked method is static, so invoke receives null as its target. The other
                // arguments are the priority value 2, a tag, a label, the stack text and the
                // context map.
                Class<?> buglyUserData = Class.forName("com.telrotro.app.bugly.BuglyUserData");
                Method postException = buglyUserData.getMethod("postException",
                        int.class, String.class, String.class, String.class, Map.class);
                postException.invoke(null, 2, "ChatImageLoadFailed", "聊天图片加载失败",
                        stackTrace, kv);
            } catch (Exception e) {
                PictureMsgLog.e("聊天图片加载失败 Bugly 上报失败 clientMsgID=" + message.getClientMsgID(), e);
            }
        }

        /**
         * Picks the source, then the snapshot, then the big picture, taking the first with a
         * non-empty URL. If none has a URL, it returns the first non-null object so its dimensions
         * can still size the bubble. It returns null only when there is no picture element or all
         * three are null.
         */
        private PictureInfo chooseDisplayPicture(Message message) {
            if (message.getPictureElem() == null) {
                return null;
            }
            PictureInfo source = message.getPictureElem().getSourcePicture();
            if (!TextUtils.isEmpty(pictureUrl(source))) {
                return source;
            }
            PictureInfo snapshot = message.getPictureElem().getSnapshotPicture();
            if (!TextUtils.isEmpty(pictureUrl(snapshot))) {
                return snapshot;
            }
            PictureInfo big = message.getPictureElem().getBigPicture();
            if (!TextUtils.isEmpty(pictureUrl(big))) {
                return big;
            }
            return source != null ? source : (snapshot != null ? snapshot : big);
        }

        /**
         * Null-safe for a missing picture object. A picture whose URL is null returns null, which
         * TextUtils.isEmpty treats the same as "".
         */
        private String pictureUrl(PictureInfo pictureInfo) {
            return pictureInfo != null ? pictureInfo.getUrl() : "";
        }

        /**
         * Same sizing rule as VideoView: a fixed 180 dp width with the height from the aspect
         * ratio, and zero sides replaced by 1.
         */
        public void scale(View view, int w, int h) {
            int width = Common.dp2px(180);
            if (h == 0) h = 1;
            if (w == 0) w = 1;

            int fixHeight = width * h / w;

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = fixHeight;

            view.setLayoutParams(layoutParams);
        }

        @Override
        protected void bindRight(View view, Message message) {
            LayoutMsgImgRightBinding binding = LayoutMsgImgRightBinding.bind(view);
            binding.avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), Constants.isGfUser(message.getSendID()));
            // The right-hand image layout carries the video overlay views too, so they are hidden
            // here.
            binding.videoPlay2.setVisibility(View.GONE);
            binding.mask2.setVisibility(View.GONE);
            binding.sendState2.setSendState(message.getStatus());

            String loadedUrl = loadIMG(binding.content2, message);
            toPreview(binding.content2, loadedUrl, null);
        }
    }

    public static class VoiceView extends MsgViewHolder {

        /**
         * Prefers the remote source URL, resolved by AppEndpoints, over the local sound path. It
         * returns "" when the message has no sound element or neither value is set, and the click
         * handlers treat "" as a missing file.
         */
        private static String getVoicePlayPath(Message message){
            SoundElem el = message.getSoundElem();
            if (el == null) {
                return "";
            }
            String sourceUrl = el.getSourceUrl();
            if (!TextUtils.isEmpty(sourceUrl)) {
                return AppEndpoints.resolveObjectUrl(sourceUrl);
            }
            String soundPath = el.getSoundPath();
            return soundPath != null ? soundPath : "";
        }

        /**
         * Logs the path chosen for playback next to both raw inputs and the duration. Without a
         * sound element it logs nulls and -1.
         */
        private static void logPlayIntent(Message message) {
            SoundElem el = message.getSoundElem();
            String pathUsed = getVoicePlayPath(message);
            VoiceMsgLog.w("play tap clientMsgId=" + message.getClientMsgID()
                    + " status=" + message.getStatus()
                    + " pathUsed=" + pathUsed
                    + " sourceUrl=" + (el != null ? el.getSourceUrl() : null)
                    + " soundPath=" + (el != null ? el.getSoundPath() : null)
                    + " durationS=" + (el != null ? el.getDuration() : -1));
        }

        public VoiceView(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected int getLeftInflatedId() {
            return R.layout.layout_msg_voice_left;
        }

        @Override
        protected int getRightInflatedId() {
            return R.layout.layout_msg_voice_right;
        }

        @Override
        protected void bindLeft(View view, Message message) {
            // 初始化绑定
            LayoutMsgVoiceLeftBinding binding = LayoutMsgVoiceLeftBinding.bind(view);

            // 设置头像
            binding.avatar.load(message.getSenderFaceUrl(), false, message.getSenderNickname(),
                    Constants.isGfUser(message.getSendID()), message.getSendID());

            // 设置语音时间
            String time = formatSecondsCustom(message.getSoundElem().getDuration());
            // Duration in seconds in the same m:ss form as video, for example 125 shows as 2:05.
            binding.voiceTimeTv.setText(time);

            // 设置绑定标识
            binding.playBtn.setBindId(message.getClientMsgID());
            // Both views are tagged with this message's client ID. The progress events posted by
            // this class carry the same ID.
            binding.voiceWaveform.setBind(message.getClientMsgID());

            // 同步播放状态：如果当前消息正在播放，显示暂停按钮，否则显示播放按钮
            if (SPlayer.instance().isPlaying() &&
                    currentPlayingMsgID.equals(message.getClientMsgID())) {
                // The pause icon appears only if the player is playing and the shared ID matches
                // this message, so recycled rows for other messages always show play.
                binding.playBtn.setPause();
            } else {
                binding.playBtn.setPlay();
            }

            // 重置状态
            binding.voiceWaveform.isFresh = false;
            // Progress resets to 0 on every bind, including the playing row, until the next 100 ms
            // progress event arrives.
            binding.voiceWaveform.setProgress(0.0f);

            // 调整波形宽度
            int width = getVoiceWidth(message.getSoundElem().getDuration());
            // The width comes from getVoiceWidth's duration steps, so longer clips get a wider
            // waveform up to 200 dp.
            ViewGroup.LayoutParams layoutParams = binding.voiceWaveform.getLayoutParams();
            layoutParams.width = width;
            binding.voiceWaveform.setLayoutParams(layoutParams);

            byte[] waveFormData = null;

            // 尝试从扩展字段获取波形数据
            if (message.getEx() != null && !TextUtils.isEmpty(message.getEx().toString())) {
                try {
                    // The ext string is decoded as Base64 into waveform bytes. Invalid Base64
                    // throws IllegalArgumentException, which is caught, leaving the data null so
                    // the random fallback runs.
                    waveFormData = Base64.decode(message.getEx().toString(), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 如果没有波形数据，使用随机生成的数据
            if (waveFormData == null || waveFormData.length == 0) {
                // Fallback length is twice the duration with a floor of 10. A 3 s clip gets 10
                // bytes and a 12 s clip gets 24. The bytes are random, so a clip without stored
                // data draws a different shape on each bind.
                int len = (int) (message.getSoundElem().getDuration() * 2);
                len = len < 10 ? 10 : len;
                waveFormData = new byte[len];
                Random random = new Random();
                random.nextBytes(waveFormData);
            }

            // 设置波形数据
            binding.voiceWaveform.setWaveform(waveFormData);

            // 点击播放/停止，用当前播放的消息ID管理状态
            binding.playBtn.setOnClickListener(v -> {
                // The path is computed at tap time. An empty path logs the attempt, shows a toast
                // and returns before touching the player or the shared ID.
                String playPath = getVoicePlayPath(message);
                if (TextUtils.isEmpty(playPath)) {
                    logPlayIntent(message);
                    AppExtKt.showToast(v.getContext().getString(R.string.voice_file_not_found));
                    return;
                }
                logPlayIntent(message);
                // 如果当前正在播放，先停止
                if (SPlayer.instance().isPlaying()) {
                    // If anything is playing, it stops, the previous row gets a pause event, and
                    // polling ends. A second tap on the same row therefore only stops playback,
                    // while a tap on another row falls through and starts the new clip.
                    SPlayer.instance().stop();
                    // 重置之前播放项的状态
                    if (!TextUtils.isEmpty(currentPlayingMsgID)) {
                        ProgressBus.INSTANCE.post(ProgressEvent.Companion.pauseEvent(currentPlayingMsgID, 0f));
                    }
                    stopProgressUpdate();

                    // 如果点击的是同一项，则只是停止播放
                    if (currentPlayingMsgID.equals(message.getClientMsgID())) {
                        VoiceMsgLog.d("play same msg tap -> stop, clientMsgId=" + message.getClientMsgID());
                        currentPlayingMsgID = "";
                        return;
                    }
                }
                // The shared ID is set before the asynchronous load, so if loading fails,
                // onError's reset clears it again.
                currentPlayingMsgID = message.getClientMsgID();
                // 开始播放
                SPlayer.instance().playByUrl(playPath, new PlayerListener() {
                            @Override
                            public void LoadSuccess(SMediaPlayer player) {
                                VoiceMsgLog.d("play LoadSuccess start() clientMsgId=" + message.getClientMsgID());
                                // Playback starts only after the load succeeds. A zero-progress
                                // event then resets this row's waveform before polling begins.
                                player.start();
                                // Immediately set progress to 0
                                ProgressBus.INSTANCE.post(ProgressEvent.Companion.playEvent(message.getClientMsgID(), 0f));
                                startProgressUpdate();
                            }

                            @Override
                            public void Loading(SMediaPlayer player, int progress) {}

                            @Override
                            public void onCompletion(SMediaPlayer player) {
                                // 播放完成时重置状态
                                ProgressBus.INSTANCE.post(ProgressEvent.Companion.pauseEvent(message.getClientMsgID(), 0f));
                                // Posts a pause for this message, then the reset posts another
                                // pause for the shared ID, normally the same message, and clears
                                // the ID and the polling loop.
                                resetVoicePlaybackState();
                            }

                            @Override
                            public void onError(Exception e) {
                                VoiceMsgLog.e("play onError (left) clientMsgId=" + message.getClientMsgID(), e);
                                // The toast text comes from the view captured at bind time.
                                AppExtKt.showToast(view.getContext().getString(R.string.voice_play_failed));
                                ProgressBus.INSTANCE.post(ProgressEvent.Companion.errorEvent(message.getClientMsgID()));
                                resetVoicePlaybackState();
                            }
                        });
            });
        }

        @Override
        protected void bindRight(View view, Message message) {
            // 初始化绑定
            LayoutMsgVoiceRightBinding binding = LayoutMsgVoiceRightBinding.bind(view);

            // 设置头像
            binding.avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(),
                    Constants.isGfUser(message.getSendID()));

            // 设置语音时间
            String time = formatSecondsCustom(message.getSoundElem().getDuration());
            binding.voiceTimeTv.setText(time);

            // 设置绑定标识
            binding.playBtn.setBindId(message.getClientMsgID());
            binding.voiceWaveform.setBind(message.getClientMsgID());

            // 同步播放状态：如果当前消息正在播放，显示暂停按钮，否则显示播放按钮
            if (SPlayer.instance().isPlaying() &&
                    currentPlayingMsgID.equals(message.getClientMsgID())) {
                binding.playBtn.setPause();
            } else {
                binding.playBtn.setPlay();
            }

            // 重置状态
            binding.voiceWaveform.isFresh = false;
            binding.voiceWaveform.setProgress(0.0f);

            // 调整波形宽度
            int width = getVoiceWidth(message.getSoundElem().getDuration());
            ViewGroup.LayoutParams layoutParams = binding.voiceWaveform.getLayoutParams();
            layoutParams.width = width;
            binding.voiceWaveform.setLayoutParams(layoutParams);

            byte[] waveFormData = null;

            // 尝试从扩展字段获取波形数据
            if (message.getEx() != null && !TextUtils.isEmpty(message.getEx().toString())) {
                try {
                    waveFormData = Base64.decode(message.getEx().toString(), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 如果没有波形数据，使用随机生成的数据
            if (waveFormData == null || waveFormData.length == 0) {
                int len = (int) (message.getSoundElem().getDuration() * 2);
                len = len < 10 ? 10 : len;
                waveFormData = new byte[len];
                Random random = new Random();
                random.nextBytes(waveFormData);
            }

            // 设置波形数据
            binding.voiceWaveform.setWaveform(waveFormData);

            // 点击播放/停止，用当前播放的消息ID管理状态
            binding.playBtn.setOnClickListener(v -> {
                String playPath = getVoicePlayPath(message);
                if (TextUtils.isEmpty(playPath)) {
                    logPlayIntent(message);
                    AppExtKt.showToast(v.getContext().getString(R.string.voice_file_not_found));
                    return;
                }
                logPlayIntent(message);
                // 如果当前正在播放，先停止
                if (SPlayer.instance().isPlaying()) {
                    SPlayer.instance().stop();
                    // 重置之前播放项的状态
                    if (!TextUtils.isEmpty(currentPlayingMsgID)) {
                        ProgressBus.INSTANCE.post(ProgressEvent.Companion.pauseEvent(currentPlayingMsgID, 0f));
                    }
                    stopProgressUpdate();

                    // 如果点击的是同一项，则只是停止播放
                    if (currentPlayingMsgID.equals(message.getClientMsgID())) {
                        VoiceMsgLog.d("play same msg tap -> stop, clientMsgId=" + message.getClientMsgID());
                        currentPlayingMsgID = "";
                        return;
                    }
                }
                currentPlayingMsgID = message.getClientMsgID();
                // 开始播放
                SPlayer.instance().playByUrl(playPath, new PlayerListener() {
                    @Override
                    public void LoadSuccess(SMediaPlayer player) {
                        VoiceMsgLog.d("play LoadSuccess start() clientMsgId=" + message.getClientMsgID());
                        player.start();
                        // Immediately set progress to 0
                        ProgressBus.INSTANCE.post(ProgressEvent.Companion.playEvent(message.getClientMsgID(), 0f));
                        startProgressUpdate();
                    }

                    @Override
                    public void Loading(SMediaPlayer player, int progress) {}

                    @Override
                    public void onCompletion(SMediaPlayer player) {
                        // 播放完成时重置状态
                        ProgressBus.INSTANCE.post(ProgressEvent.Companion.pauseEvent(message.getClientMsgID(), 0f));
                        resetVoicePlaybackState();
                    }

                    @Override
                    public void onError(Exception e) {
                        VoiceMsgLog.e("play onError clientMsgId=" + message.getClientMsgID(), e);
                        AppExtKt.showToast(view.getContext().getString(R.string.voice_play_failed));
                        ProgressBus.INSTANCE.post(ProgressEvent.Companion.errorEvent(message.getClientMsgID()));
                        resetVoicePlaybackState();
                    }
                });
            });
        }

        /**
         * Steps the width by duration in whole seconds: 100 dp up to 10, 120 dp up to 20, 140 dp
         * up to 30, 160 dp up to 40, and 200 dp beyond. For example, 25 s gives 140 dp, and
         * exactly 10 s stays at 100 dp.
         */
        private int getVoiceWidth(long duration) {
            int init = Common.dp2px(100);
            int width = init;
            int max = Common.dp2px(200);
            if (duration > 10 && duration <= 20) {
                width = (int) (init * 1.2);
            } else if (duration > 20 && duration <= 30) {
                width = (int) (init * 1.4);
            } else if (duration > 30 && duration <= 40) {
                width = (int) (init * 1.6);
            } else if (duration > 40) {
                return max;
            }
            return width;
        }
    }

    /**
     * Every content row shares one root layout with a left and a right ViewStub. Each stub is
     * inflated at most once per holder, then shown or hidden on later binds depending on who sent
     * the message.
     */
    public abstract static class MsgViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both view models are fetched from BaseApp's cache when the holder is built, so all rows
         * share the instances the chat screen uses.
         */
        protected ChatVM chatVM = BaseApp.inst().getVMByCache(ChatVM.class);
        protected RedVM redViewModel = BaseApp.inst().getVMByCache(RedVM.class);
        /**
         * The message currently bound. Click lambdas and async callbacks that read this field see
         * whatever message is bound when they run, not the one bound when they were created.
         */
        protected Message message;
        protected RecyclerView recyclerView;
        protected MessageAdapter messageAdapter;
        /**
         * Set by the inflate listeners. A ViewStub can be inflated only once, so these flags
         * decide between inflating and just toggling visibility.
         */
        private boolean leftIsInflated = false;
        private boolean rightIsInflated = false;
        protected boolean isOwn = false;

        /**
         * Field initializers run after the super(buildRoot(...)) call, so itemView already exists
         * when these stubs are looked up.
         */
        private final ViewStub left = itemView.findViewById(R.id.left);
        private final ViewStub right = itemView.findViewById(R.id.right);

        /**
         * Minutes are not padded and are not capped at 59. For example, 125 gives 2:05 and 3725
         * gives 62:05.
         */
        public String formatSecondsCustom(long totalSeconds) {
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            return minutes + ":" + String.format(Locale.getDefault(), "%02d", seconds);
        }

        /**
         * A single static popup shared by all rows. Each long press replaces it, and the menu
         * actions dismiss whichever popup was shown last.
         */
        public static PopupWindow popupWindow;

        public MsgViewHolder(ViewGroup parent) {
            super(buildRoot(parent));
            // The listeners are registered in the constructor, before any bind can inflate a stub,
            // so the flags never miss an inflation.
            left.setOnInflateListener((stub, inflated) -> leftIsInflated = true);
            right.setOnInflateListener((stub, inflated) -> rightIsInflated = true);
        }

        public static View buildRoot(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msg, parent, false);
        }

        /**
         * Stores the message, decides the side, inflates the needed stub on first use, hides the
         * other side, runs the subclass bind, then the shared steps. Any exception along the way
         * is caught and printed, so a failing bind leaves the row partly updated instead of
         * crashing the list.
         */
        public void bindData(Message message, int pos) {
            this.message = message;
            try {
                isOwn = isOwnMessage(message);
                // A left layout ID of 0, as in SystemMsgView, skips both stubs and goes straight
                // to the shared steps.
                if (getLeftInflatedId() != 0) {
                    if (isOwn) {
                        // A holder reused for both own and others' messages ends up with both
                        // stubs inflated. Toggling both sides keeps exactly one visible.
                        if (leftIsInflated)
                            left.setVisibility(View.GONE);
                        if (rightIsInflated) {
                            right.setVisibility(View.VISIBLE);
                        }
                        if (!rightIsInflated) {
                            // setLayoutResource must come before inflate. After inflation the stub
                            // forwards setVisibility to the view it inflated, which is why the
                            // visibility toggles above still work.
                            right.setLayoutResource(getRightInflatedId());
                            right.inflate();
                        }
                        // The bind methods receive the whole item view rather than the inflated
                        // one, so they can also reach views of the shared layout.
                        bindRight(itemView, message);
                    } else {
                        if (leftIsInflated) {
                            left.setVisibility(View.VISIBLE);
                        }
                        if (rightIsInflated)
                            right.setVisibility(View.GONE);
                        if (!leftIsInflated) {
                            left.setLayoutResource(getLeftInflatedId());
                            left.inflate();
                        }
                        bindLeft(itemView, message);
                    }
                }
                unifiedProcess(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Compares the message's sendID with the logged-in user's ID. A missing certificate or
         * sendID throws here, and bindData's catch ends the bind.
         */
        protected boolean isOwnMessage(Message message) {
            return message.getSendID().equals(BaseApp.inst().loginCertificate.userID);
        }

        /**
         * Shared steps in a fixed order. showTime reads the Integer tag that notice() sets, and
         * notice runs after it, so notice text written here wins over the time for this bind,
         * while the tag left on the view affects later binds of the holder.
         */
        protected void unifiedProcess(int pos) {
            MsgExpand info = (MsgExpand) message.getExt();
            hFirstItem(pos);
            hAvatar();
            hName(pos);
            showTime(info);
            notice();
            hSendState();
            longClick();
        }

        public void hFirstItem(int pos) {
            // Only the row at position 0 gets 15 dp of top padding. Every other row resets it to 0
            // so recycled holders lose it.
            itemView.findViewById(R.id.root).setPadding(0, pos == 0 ? Common.dp2px(15) : 0, 0, 0);
        }

        /**
         * For own messages, tapping the send state resends the same message through
         * chatVM.sendMsg, with the listener built on OnDedrepClickListener.
         */
        private void hSendState() {
            if (isOwn) {
                SendStateView sendState2 = itemView.findViewById(R.id.sendState2);
                if (sendState2 == null) return;
                sendState2.setOnClickListener(new OnDedrepClickListener() {
                    @Override
                    public void click(View v) {
                        chatVM.sendMsg(message, true);
                    }
                });
            }
        }

        protected abstract void bindRight(View view, Message message);

        protected abstract void bindLeft(View view, Message message);

        protected abstract int getRightInflatedId();

        protected abstract int getLeftInflatedId();

        /**
         * Fills the name and time line above the bubble, using nickName2 for own messages. The
         * line is one row, at most 18 ems wide and middle-ellipsized, so long names keep both ends
         * visible.
         */
        public void hName(int pos) {
            TextView panelName;
            if (isOwn)
                panelName = itemView.findViewById(R.id.nickName2);
            else panelName = itemView.findViewById(R.id.nickName);

            if (panelName == null) return;
            panelName.setVisibility(View.VISIBLE);

            panelName.setMaxLines(1);
            panelName.setMaxEms(18);
            panelName.setEllipsize(TextUtils.TruncateAt.MIDDLE);

            // 状态 1 为发送中
            boolean sending = message.getStatus() == 1;
            // A message still sending shows the current clock time rather than its send time.
            String time = TimeUtil.getTimeString(sending ? System.currentTimeMillis() : message.getSendTime());
            // Single chats and sending messages show only the time. An empty group display name
            // with an empty nickname shows the time and triggers a user lookup that writes a
            // non-empty nickname into the message and refreshes the captured position.
            if (!sending && message.getSessionType() != 1) {
                String senderDisplayName = getMessageSenderDisplayName(pos);
                if (!TextUtils.isEmpty(senderDisplayName)) {
                    panelName.setText(senderDisplayName + "  " + time);
                } else if (TextUtils.isEmpty(message.getSenderNickname())) {
                    panelName.setText(time);
                    // 备选方案：尝试从服务器获取用户信息
                    List<String> uids = new ArrayList<>();
                    uids.add(message.getSendID());
                    // Only when both the cached or group name and the message's own nickname are
                    // empty does this one-off request run. Errors are ignored, so the row keeps
                    // showing just the time.
                    OpenIMClient.getInstance().userInfoManager.getUsersInfo(new OnBase<List<PublicUserInfo>>() {
                        @Override
                        public void onError(int code, String error) {
                        }

                        @Override
                        public void onSuccess(List<PublicUserInfo> data) {
                            if (data != null && !data.isEmpty() && !TextUtils.isEmpty(data.get(0).getNickname())) {
                                PublicUserInfo userInfo = data.get(0);
                                message.setSenderNickname(userInfo.getNickname());
                                messageAdapter.notifyItemChanged(pos);
                            }
                        }
                    }, uids);
                }
            } else {
                panelName.setText(time);
            }
        }

        /**
         * Own messages, single chats and messages without a sendID use the message's nickname.
         * Otherwise a fresh non-empty cached name wins. On a miss, a lookup starts and the
         * nickname is returned meanwhile; the callback refreshes the bind-time position.
         */
        private String getMessageSenderDisplayName(int pos) {
            if (isOwn || chatVM.isSingleChat || TextUtils.isEmpty(message.getSendID())) {
                return message.getSenderNickname();
            }
            String sendID = message.getSendID();
            DisplayNameCacheEntry cache = getFreshSenderDisplayNameCache(sendID);
            if (cache != null) {
                return TextUtils.isEmpty(cache.displayName) ? message.getSenderNickname() : cache.displayName;
            }
            loadSenderDisplayName(sendID, () -> {
                if (messageAdapter != null) {
                    messageAdapter.notifyItemChanged(pos);
                }
            });
            return message.getSenderNickname();
        }

        /**
         * One request per sendID at a time. If a lookup for the same ID is already running, this
         * call returns and its onUpdated never runs, so only the first caller's row is refreshed.
         * Both outcomes clear the in-flight mark.
         */
        protected void loadSenderDisplayName(String sendID, Runnable onUpdated) {
            if (SENDER_DISPLAY_NAME_LOADING.put(sendID, true) != null) {
                return;
            }
            List<String> uids = new ArrayList<>();
            uids.add(sendID);
            OpenIMClient.getInstance().friendshipManager.getFriendsInfo(new OnBase<List<UserInfo>>() {
                @Override
                public void onError(int code, String error) {
                    // Nothing is cached on error, so the next bind that misses the cache starts a
                    // new lookup.
                    SENDER_DISPLAY_NAME_LOADING.remove(sendID);
                }

                @Override
                public void onSuccess(List<UserInfo> data) {
                    SENDER_DISPLAY_NAME_LOADING.remove(sendID);
                    String displayName = "";
                    if (data != null && !data.isEmpty()) {
                        UserInfo userInfo = data.get(0);
                        displayName = TextUtils.isEmpty(userInfo.getRemark())
                                ? userInfo.getNickname() : userInfo.getRemark();
                    }
                    // An empty result list still caches "" so the miss is not retried for five
                    // minutes. onUpdated runs after the put so the refreshed bind finds the entry.
                    putSenderDisplayNameCache(sendID, displayName);
                    onUpdated.run();
                }
            }, uids, false);
        }

        /**
         * Loads whichever avatar views the inflated side has. Tapping either opens the person
         * detail screen with the sender and group IDs read from the message field at tap time.
         */
        public void hAvatar() {
            AvatarImage avatar = itemView.findViewById(R.id.avatar);
            AvatarImage avatar2 = itemView.findViewById(R.id.avatar2);
            if (avatar != null) {
                boolean isGf = Constants.isGfUser(message.getSendID());
                avatar.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), isGf, message.getSendID());
                
                // 跟踪是否发生了长按，避免长按后触发点击
                final AtomicBoolean isLongPressed = new AtomicBoolean(false);
                
                // A new AtomicBoolean per bind serves as a mutable flag shared by the click and
                // long-press lambdas. Set on long press, it makes the click that follows on
                // release return early and clear itself.
                avatar.setOnClickListener(v -> {
                    if (isLongPressed.get()) {
                        isLongPressed.set(false);
                        return;
                    }
                    ARouter.getInstance().build("/main/PersonDetailActivity").withString("Id", message.getSendID())
                            .withString("group_id", message.getGroupID())
                            .navigation();
                });

                // Mentions by long press apply only to others' messages in group chats.
                if (!isOwn && !chatVM.isSingleChat) {
                    // 群聊：长按头像请求@该成员
                    avatar.setOnLongClickListener(v -> {
                        isLongPressed.set(true);
                        
                        String uid = message.getSendID();
                        if (TextUtils.isEmpty(uid)) return false;
                        // 不能@自己
                        if (BaseApp.inst().loginCertificate != null && uid.equals(BaseApp.inst().loginCertificate.userID)) {
                            return false;
                        }

                        // 优先使用发送者昵称，为空时使用用户ID
                        String displayName = message.getSenderNickname();
                        if (TextUtils.isEmpty(displayName)) {
                            displayName = uid;
                        }
                        String faceUrl = message.getSenderFaceUrl() != null ? message.getSenderFaceUrl() : "";

                        // 请求插入 @ 文本
                        MemberInfo member = new MemberInfo(uid, displayName, faceUrl, "", 20);
                        chatVM.requestMentionFromAvatar(member);
                        // Not consumed, so the click that follows on release clears the flag.
                        return false;
                    });
                } else {
                    // Cleared so a recycled row that once showed a group message does not keep the
                    // mention action.
                    avatar.setOnLongClickListener(null);
                }
            }
            if (avatar2 != null) {
                boolean isGf = Constants.isGfUser(message.getSendID());
                avatar2.load(message.getSenderFaceUrl(), false, message.getSenderNickname(), isGf, message.getSendID());
                // The right-hand avatar has no long-press action, because it belongs to the user's
                // own messages.
                avatar2.setOnClickListener(v -> ARouter.getInstance().build("/main/PersonDetailActivity").withString("Id", message.getSendID())
                        .withString("group_id", message.getGroupID())
                        .navigation());
            }
        }

        /**
         * An Integer tag, left by notice(), keeps the notice line visible with its text. Otherwise
         * the formatted send time shows when the MsgExpand asks for it, and the line hides when it
         * does not.
         */
        private void showTime(MsgExpand info) {
            TextView notice = itemView.findViewById(R.id.notice);
            if (notice.getTag() != null && notice.getTag() instanceof Integer) {
                notice.setVisibility(View.VISIBLE);
            } else if (info.isShowTime) {
                String content = TimeUtil.getTimeString(message.getSendTime());
                notice.setVisibility(View.VISIBLE);
                notice.setText(content);
            } else notice.setVisibility(View.GONE);
        }

        /**
         * Maps notification content types to display text, some built by IMUtil from the message.
         * Unmatched types leave content empty and change nothing.
         */
        private void notice() {
            TextView notice = itemView.findViewById(R.id.notice);
            String content = "";
            switch (message.getContentType()) {
                case 1201:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.friend_add);
                    break;
                case 1501:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.created_group);
                    break;
                case 1504:
                case 1508:
                    content = itemView.getContext().getString(R.string.msg_notice_member_left);
                    break;
                case 1509:
                case 1510:
                    content = IMUtil.getMemberJoinNtfText(message);
                    break;
                case 2101:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.msg_preview_revoke);
                    break;
                case 1511:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.msg_preview_group_disbanded);
                    break;
                case 1512:
                case 1513:
                    String muteText = IMUtil.getGroupMemberMuteNtfText(message);
                    if (!TextUtils.isEmpty(muteText)) {
                        content = muteText;
                    }
                    break;
                case 1519:
                    content = IMUtil.getGroupAnnouncementNtfPreviewText(message).toString();
                    break;
                case 1507:
                    String transferText = IMUtil.getGroupOwnerTransferredNtfText(message);
                    content = TextUtils.isEmpty(transferText)
                            ? BaseApp.inst().getString(io.openim.android.ouicore.R.string.msg_preview_group_owner_transferred)
                            : transferText;
                    break;
                case 1514:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.start_muted);
                    break;
                case 1515:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.close_muted);
                    break;
                case 1520:
                    content = BaseApp.inst().getString(io.openim.android.ouicore.R.string.msg_preview_group_name_changed);
                    break;

            }
            // Only non-empty text is applied. Mute notices whose IMUtil text is empty therefore
            // change nothing.
            if (!content.isEmpty()) {
                notice.setVisibility(View.VISIBLE);
                notice.setText(content);
                notice.setTag(0);
            }
        }

        public void bindRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public void setMessageAdapter(MessageAdapter messageAdapter) {
            this.messageAdapter = messageAdapter;
        }

        /**
         * The URL and snapshot are captured at bind time, but the message comes from the field
         * when tapped. The client ID and video flag therefore follow the message currently bound.
         */
        public void toPreview(View content, String url, String video_snapshot) {
            content.setOnClickListener(v -> {
                PreviewMediaVM vm = Easy.installVM(PreviewMediaVM.class);
                PreviewMediaVM.MediaData mediaData = new PreviewMediaVM.MediaData(message.getClientMsgID());
                mediaData.mediaUrl = AppEndpoints.resolveObjectUrl(url);
                // Only content type 104 opens as video, so image rows pass false.
                mediaData.isVideo = message.getContentType() == 104;
                mediaData.thumbnail = AppEndpoints.resolveObjectUrl(video_snapshot);
                vm.preview(mediaData);
                content.getContext().startActivity(new Intent(content.getContext(), PreviewMediaActivity.class));
            });
        }

        /**
         * Only the listed content types get the menu. For others the method returns without
         * touching the listener.
         */
        public void longClick() {
            switch (message.getContentType()) {
                case 101:
                case 102:
                case 104:
                case 105:
                case 106:
                case 114:
                    break;
                default:
                    return;
            }

            boolean isGroup = !TextUtils.isEmpty(message.getGroupID());
            // Picks the bubble by side, then falls back to contentGroup, the ID the file layouts
            // use for their tappable area.
            View content = itemView.findViewById(isOwn ? R.id.content2 : R.id.content);
            if (content == null) {
                content = itemView.findViewById(R.id.contentGroup);
            }
            if (content == null) return;
            content.setOnLongClickListener(v -> {
                // 创建PopupWindow并添加内容
                PopupChatMsgMenuLongClickBinding binding = PopupChatMsgMenuLongClickBinding.inflate(LayoutInflater.from(itemView.getContext()));
                // The listeners are wired right after the popup is shown, within the same call, so
                // they are in place before any tap on the menu can arrive.
                showPopupAtClickPosition(itemView.getContext(), v, binding.getRoot());

                binding.tvQuote.setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    chatVM.setQuoteMessage(message);
                });

                binding.tvZ.setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    Easy.installVM(SelectTargetVM.class).setIntention(SelectTargetVM.Intention.Forward);
                    Easy.find(ForwardVM.class).createForwardMessage(message);
                    ARouter.getInstance().build("/group/SelectTargetActivityV3").navigation();
                });

                // Copy appears only for the three text types, and the handler below reads the
                // matching element for each one.
                if (message.getContentType() == 101 || message.getContentType() == 106 || message.getContentType() == 114) {
                    binding.tvCopy.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCopy.setVisibility(View.GONE);
                }

                binding.tvCopy.setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    String text = "";
                    if (message.getContentType() == 101) {
                        text = message.getTextElem().getContent();
                    } else if (message.getContentType() == 106) {
                        text = message.getAtTextElem().getText();
                    } else if (message.getContentType() == 114) {
                        text = message.getQuoteElem().getText();
                    }
                    if (!TextUtils.isEmpty(text)) {
                        // 复制文字到剪贴板
                        ClipboardManager clipboard = (ClipboardManager) v1.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", text);
                        clipboard.setPrimaryClip(clip);
                        AppExtKt.showToast(BaseApp.inst().getString(R.string.toast_message_copied));
                    }
                });

                // In groups, revoke is hidden on others' messages once group info is loaded and
                // the user is neither admin nor creator. It is always hidden on others' messages
                // in one-to-one chats, and own messages always keep it.
                if (isGroup && !isOwn) {
                    if (chatVM.groupInfo.val() != null && !chatVM.isAdminOrCreator) {
                        binding.tvC.setVisibility(View.GONE);
                    }
                }
                if (!isGroup && !isOwn) binding.tvC.setVisibility(View.GONE);
                binding.tvC.setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    // A successful revoke is followed by deleting the message locally and on the
                    // server. Error code 1002 shows the revoke-denied toast; other errors get only
                    // the default handling.
                    OpenIMClient.getInstance().messageManager.revokeMessageV2(new OnBase<String>() {
                        @Override
                        public void onSuccess(String data) {
                            OnBase.super.onSuccess(data);
                            // 撤回成功后，删除消息
                            chatVM.deleteMessageFromLocalAndSvr(message);
                        }

                        @Override
                        public void onError(int code, String error) {
                            OnBase.super.onError(code, error);
                            // 错误码1002时提示无权撤回管理员消息
                            if (code == 1002) {
                                AppExtKt.showToast(BaseApp.inst().getString(R.string.toast_revoke_denied_for_admin));
                            }
                        }
                    }, chatVM.conversationID, message.getClientMsgID());
                });
                // Deletes without revoking first, so the message is removed without a revoke step.
                binding.tvD.setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    chatVM.deleteMessageFromLocalAndSvr(message);
                });
                // Returning true consumes the long press, so releasing does not also click the
                // bubble.
                return true;
            });
        }

        /**
         * 在锚点视图位置显示popup窗口
         */
        public static void showPopupAtClickPosition(Context context, View anchorView, View popupView) {
            // Any null argument returns before a new popup is created, so the static field keeps
            // whatever popup was shown before.
            if (context == null || anchorView == null || popupView == null) {
                return;
            }

            // 创建PopupWindow
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);

            // 设置PopupWindow属性
            popupWindow.setOutsideTouchable(true);
            // A transparent background lets the menu layout draw its own shape, and together with
            // outside-touchable it lets a touch outside close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // 测量popup内容尺寸
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Measures with UNSPECIFIED specs because the popup is not yet laid out, giving its
            // natural size for the placement maths.
            int popupWidth = popupView.getMeasuredWidth();
            int popupHeight = popupView.getMeasuredHeight();

            // 获取锚点视图在屏幕中的位置
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int anchorX = location[0];
            int anchorY = location[1];
            int anchorWidth = anchorView.getWidth();
            int anchorHeight = anchorView.getHeight();

            // 获取屏幕尺寸
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            // 计算popup的显示位置
            int x = anchorX + (anchorWidth / 2) - (popupWidth / 2); // 居中对齐
            // For example, an anchor at x 100 that is 400 wide with a 200-wide popup gives x = 100
            // + 200 - 100 = 200, centred under the bubble.
            int y = anchorY + anchorHeight; // 在锚点下方

            // 边界检查 - 确保popup不会超出屏幕
            if (x < 0) {
                // Clamps horizontally. On a 1080 px screen, x = 950 with a 200 px popup becomes
                // 1080 - 200 = 880.
                x = 0;
            } else if (x + popupWidth > screenWidth) {
                x = screenWidth - popupWidth;
            }

            // Flips above the anchor when the popup would pass the bottom. An anchor at y 1800,
            // 100 tall, with a 300 px popup on a 2000 px screen gives 1900 + 300 > 2000, so y
            // becomes 1800 - 300 = 1500.
            if (y + popupHeight > screenHeight) {
                // 如果下方空间不够，显示在锚点上方
                y = anchorY - popupHeight;
            }

            // If neither below nor above fits, the popup is pinned to the top edge.
            if (y < 0) {
                y = 0;
            }

            // 显示popup窗口
            popupWindow.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY, x, y);
        }
    }
}
