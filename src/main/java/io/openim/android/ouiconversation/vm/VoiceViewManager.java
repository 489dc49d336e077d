/*
 * Drives a hold-to-record voice panel. getVoiceView inflates the panel and feeds the waveform view
 * from the recorder's amplitude, and startRecording shows the panel and starts the recorder. A
 * one-second timer posts ticks to the main thread that advance the elapsed count and the countdown
 * text. stopRecording and cancelRecording share one internal path that either passes the file to
 * the listener or discards it. setDownY stores the press point, and onMove and shouldCancel
 * compare later heights against it. All state lives on one shared instance, and startRecording
 * returns without effect until getVoiceView has run.
 */
package io.openim.android.ouiconversation.vm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrotro.shybase.utils.ToastUtils;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.voice.LineWaveVoiceView;
import io.openim.android.ouiconversation.voice.RecordAudioView;
import io.openim.android.ouicore.ex.SafeExKt;
import io.openim.android.ouicore.logs.VoiceMsgLog;
import io.openim.android.ouicore.utils.AudioRecorder;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Triple;

public class VoiceViewManager {

    /**
     * Upward travel, in the touch y units, at which a slide counts as cancel. For example, a press
     * at 800 moved to 640 travels 160, which passes.
     */
    private static final float DEFAULT_SLIDE_HEIGHT_CANCEL = 150;
    private TextView tvRecordTips;
    private View mRootView;
    private RecordAudioView recordAudioView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Timer timer;
    private TimerTask timerTask;
    private LineWaveVoiceView mHorVoiceView;
    private LinearLayout layoutCancelView;
    /**
     * Milliseconds counted by timer ticks in steps of 1000, not read from the recorder; reset to 0
     * on each start.
     */
    private long recordTotalTime = 0;
    private final long maxRecordTime = 60 * 1000;
    private final long minRecordTime = 1000;
    /**
     * Lets the stop path run only once per recording and makes onMove ignore moves while no
     * recording is active.
     */
    private boolean isRecording = false;
    private float downPointY = 0;
    /**
     * Index 0 is the hint shown when recording starts; index 1 is the one onMove shows while the
     * finger is below the cancel distance.
     */
    private String[] recordStatusDescription;

    private VoiceViewManager() {

    }

    private AudioRecorder audioRecorder;

    private VoiceInteractionListener mListener;

    public interface VoiceInteractionListener {
        void onSendVoice(String filePath, long duration, byte[] speechWave);
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, under the
     * JVM's class-initialization locking.
     */
    private static class VoiceViewManagerBinder {
        final static VoiceViewManager manager = new VoiceViewManager();
    }

    public static VoiceViewManager getInstance() {
        return VoiceViewManagerBinder.manager;
    }

    /**
     * Each call inflates a new root view and replaces the listener, while the recorder is created
     * only once, on the application context, and kept.
     */
    public View getVoiceView(Context context, VoiceInteractionListener listener) {
        mListener = listener;
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(context.getApplicationContext());
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.frag_recording_voice_layout, null);

        recordStatusDescription = new String[]{
                context.getString(R.string.voice_record_hold),
                context.getString(R.string.voice_record_slide_cancel)
        };
        recordAudioView = mRootView.findViewById(R.id.ivRecording);
        tvRecordTips = mRootView.findViewById(R.id.recordTips);
        layoutCancelView = mRootView.findViewById(R.id.ppLayoutCancel);


        mHorVoiceView = mRootView.findViewById(R.id.waveVoiceView);
        // The peak amplitude is divided by the 16-bit range to give a fraction, so 16384 becomes
        // 0.5. The lambda yields 0 before any recorder exists.
        mHorVoiceView.setAmplitudeProvider(() -> {
            if (audioRecorder != null) {
                return audioRecorder.getMaxAmplitude() * 1.0f / 32768;
            }
            return 0f;
        });

        return mRootView;
    }

    public void startRecording() {
        if (mRootView == null) return;
        mRootView.setVisibility(View.VISIBLE);
        mHorVoiceView.setVisibility(View.VISIBLE);
        tvRecordTips.setVisibility(View.VISIBLE);
        layoutCancelView.setVisibility(View.INVISIBLE);
        tvRecordTips.setText(recordStatusDescription[0]);
        recordTotalTime = 0;
        VoiceMsgLog.d("ui startRecording()");
        // The callback is a Kotlin function, so it returns null in place of Unit.
        audioRecorder.startRecord(started -> {
            // Set before the result is looked at, so a failed start is still cleaned up by
            // stopRecordingInternal: the recorder cancelled and the panel hidden.
            isRecording = true;
            if (started) {
                initTimer();
                // With no delay the first tick fires at once and already counts 1000 ms, then it
                // repeats every second.
                timer.schedule(timerTask, 0, 1000);
                mHorVoiceView.startRecord();
            } else {
                VoiceMsgLog.w("ui record MediaRecorder start failed");
                SafeExKt.toast(mRootView, mRootView.getContext().getString(R.string.voice_record_start_failed), Toast.LENGTH_SHORT);
                stopRecordingInternal(false);
            }
            return null;
        });
    }

    public void stopRecording() {
        stopRecordingInternal(true);
    }

    public void cancelRecording() {
        stopRecordingInternal(false);
    }

    private void stopRecordingInternal(boolean save) {
        // A stop from the time limit and a later stop from the finger release both reach here, and
        // only the first one runs.
        if (!isRecording) return;
        isRecording = false;
        VoiceMsgLog.d("ui stopRecordingInternal save=" + save);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mHorVoiceView.stopRecord();
        if (save) {
            // The first tick counts 1000 at the start, so a press of under one second counts at
            // most that: its file is discarded and the listener is not called.
            if (recordTotalTime > minRecordTime) {
                // The triple holds the file path, the duration the listener receives, and the wave
                // bytes, which may be null.
                Triple<String, Long, byte[]> stopRecord = audioRecorder.stopRecord();
                if (stopRecord != null && mListener != null) {
                    VoiceMsgLog.w("ui onSendVoice() path=" + stopRecord.getFirst()
                            + " durationS=" + stopRecord.getSecond()
                            + " waveBytes=" + (stopRecord.getThird() != null ? stopRecord.getThird().length : 0));
                    mListener.onSendVoice(stopRecord.getFirst(), stopRecord.getSecond(), stopRecord.getThird());
                } else {
                    VoiceMsgLog.w("ui stopRecord null or listener null");
                }
            } else {
                VoiceMsgLog.d("ui record too short, cancel");
                ToastUtils.toast(mRootView.getContext().getString(R.string.voice_record_too_short));
                // 录制时间太短不应该生成语音文件
                audioRecorder.cancelRecord();
            }
        } else {
            VoiceMsgLog.d("ui user cancel slide up");
            audioRecorder.cancelRecord();
        }
        // The panel is hidden on every path, whether the recording was saved, too short or
        // cancelled.
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    public void setDownY(float y) {
        downPointY = y;
    }

    public void onMove(float y) {
        if (!isRecording) return;
        // Screen y grows downward, so down minus current is the upward distance. Moving back below
        // 150 restores the waveform.
        if (downPointY - y >= DEFAULT_SLIDE_HEIGHT_CANCEL) {
            mHorVoiceView.setVisibility(View.INVISIBLE);
            tvRecordTips.setVisibility(View.INVISIBLE);
            layoutCancelView.setVisibility(View.VISIBLE);
        } else {
            mHorVoiceView.setVisibility(View.VISIBLE);
            tvRecordTips.setVisibility(View.VISIBLE);
            tvRecordTips.setText(recordStatusDescription[1]);
            layoutCancelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies the same threshold as onMove but ignores isRecording; the caller uses it on release
     * to choose between stopRecording and cancelRecording.
     */
    public boolean shouldCancel(float y) {
        return downPointY - y >= DEFAULT_SLIDE_HEIGHT_CANCEL;
    }

    private void initTimer() {
        // A fresh Timer is made on each start because a cancelled java.util.Timer cannot schedule
        // again, and stop discards the old one.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so it posts to the main looper. Counting there keeps
                // the updates to recordTotalTime and the views on the UI thread.
                mainHandler.post(() -> {
                    recordTotalTime += 1000;
                    updateTimerUI();
                });
            }
        };
    }

    private void updateTimerUI() {
        // Ticks land at 0, 1, … seconds, so the 60th tick, one second after the 59th, reaches
        // 60000 and ends the recording with save.
        if (recordTotalTime >= maxRecordTime) {
            stopRecording();
        } else {
            String text = String.format(" %s %s ",
                    mRootView.getContext().getString(R.string.voice_countdown),
                    formatRecordTime(recordTotalTime, maxRecordTime));
            mHorVoiceView.setText(text);
        }
    }

    private String formatRecordTime(long recordTime, long maxRecordTime) {
        // Counts down: with 15000 ms recorded, t is 45000, rem 45, giving " 0:45" because %2d pads
        // the minutes with spaces; %02d pads the seconds with zeros, so 5 s left is " 0:05".
        long t = maxRecordTime - recordTime;
        int rem = (int) (t / 1000);
        int minute = rem / 60;
        int second = rem % 60;
        // The fixed locale keeps the formatted digits independent of the device language.
        return String.format(Locale.CHINA, "%2d:%02d", minute, second);
    }
}
