package io.openim.android.ouiconversation.widget

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.telrotro.shybase.model.MemberInfo

/** A mention in the chat input: the member it names, drawn in [color]. */
class MentionSpan(val member: MemberInfo, @ColorInt color: Int) : ForegroundColorSpan(color)
