package io.openim.android.ouiconversation.voice

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The recording overlay's microphone picture. */
class RecordAudioView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
