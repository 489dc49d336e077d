package io.openim.android.ouiconversation.widget

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telrotro.shybase.dialog.SelectMemberDialogFragment
import com.telrotro.shybase.model.MemberInfo
import com.vanniktech.emoji.EmojiEditText
import io.openim.android.ouiconversation.vm.ChatVM
import io.openim.android.ouicore.R
import io.openim.android.ouicore.ex.toast

/**
 * An EmojiEditText with '@' member mention support.
 */
class TailInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EmojiEditText(context, attrs) {

    companion object {
        private const val SELECT_MEMBER_AT_TAG = "SelectMemberDialogFragment"
    }

    var chatVM: ChatVM? = null

    /**
     * Flag to indicate if the text change is being performed internally (e.g., inserting/removing mention).
     * This prevents recursive calls from TextWatcher.
     */
    private var innerChange = false

    /**
     * Records the start position of the most recent text insertion from TextWatcher.beforeTextChanged.
     */
    private var insertStart = 0

    /**
     * Records the length of the most recent text insertion from TextWatcher.beforeTextChanged.
     */
    private var insertLen = 0

    /**
     * Stores all mention information for the current message.
     */
    private val mentionList: MutableList<MemberInfo> = mutableListOf()

    /**
     * Maps MentionSpan objects to their corresponding MemberInfo objects.
     */
    private val spanMap: MutableMap<MentionSpan, MemberInfo> = mutableMapOf()

    /**
     * Runs one frame later, so the dialog opens after the text change is done. It is skipped if an
     * internal edit is running or the view has left the window.
     */
    private val showAtDialogRunnable = Runnable {
        if (innerChange) return@Runnable
        if (!isAttachedToWindow) return@Runnable
        showSelectMemberDialog()
    }

    init {
        initMention()
    }

    override fun onDetachedFromWindow() {
        // Drops a pending dialog post so it cannot fire after the view is detached.
        removeCallbacks(showAtDialogRunnable)
        super.onDetachedFromWindow()
    }

    private fun initMention() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (innerChange) return
                // Only the inserted range (start, start + after) is kept, so afterTextChanged
                // looks only at newly typed or pasted characters.
                insertStart = start
                insertLen = after
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Deletions (insertLen 0) and internal edits never open the dialog.
                if (innerChange || insertLen <= 0 || s == null) return
                val from = insertStart
                // Clamped because a later listener may have shortened the text.
                val to = (insertStart + insertLen).coerceAtMost(s.length)
                for (i in from until to) {
                    val ch = s[i]
                    if (ch != '@' && ch != '＠') continue
                    val mentionSpans = s.getSpans(i, i + 1, MentionSpan::class.java)
                    // An '@' that is part of an existing mention does not count as a new trigger.
                    if (mentionSpans.isNotEmpty()) continue
                    if (!isGroupMentionEnabledForCurrentUser()) return

                    // Only the first qualifying '@' counts, and removing the previous post first
                    // means a paste with several '@' still opens one dialog.
                    removeCallbacks(showAtDialogRunnable)
                    post(showAtDialogRunnable)
                    return
                }
            }
        })

        // Listener to handle deletion inside a MentionSpan.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (innerChange) return
                if (before == 1) { // A single character deletion is detected.
                    val editable = text ?: return
                    val spans = editable.getSpans(start, start, MentionSpan::class.java)
                    if (spans.isNotEmpty()) {
                        val span = spans[0]
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // Guards the extra delete so neither listener reacts to it again.
                        innerChange = true
                       
                        // The edit is only adjusted when the deletion point is strictly after the
                        // span start, that is, inside the mention.
                        if (start > spanStart && start in spanStart + 1..spanEnd) {
                            // The deletion happened inside the mention span, so remove one more character.
                            editable.delete(start - 1, start)
                        }
                        innerChange = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // A mention whose text is gone has lost its span, and is dropped from the lists.
                spanMap.keys.filter { s == null || s.getSpanStart(it) < 0 }
                    .forEach { mentionList.remove(spanMap.remove(it)) }
            }
        })
    }

    /**
     * A modified implementation of onSelectionChanged to prevent the cursor from landing
     * inside a MentionSpan, which could cause text manipulation issues.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (innerChange) return
        val editable = text ?: return
        val spans = editable.getSpans(selStart, selStart, MentionSpan::class.java)
        if (spans.isNotEmpty()) {
            val span = spans[0]
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            // When the cursor is placed inside the span, move it to the nearest edge.
            innerChange = true
            // Snaps to whichever edge is closer. Exactly at the midpoint it goes to spanStart.
            val target = if (selStart > (spanStart + spanEnd) / 2) spanEnd else spanStart
            // setSelection calls back into onSelectionChanged, and innerChange stops that from
            // looping.
            setSelection(target)
            innerChange = false
        }
    }

    private fun isGroupMentionEnabledForCurrentUser(): Boolean {
        // With no view model, or no group ID yet, mentions are allowed.
        val vm = chatVM ?: return true
        if (vm.isSingleChat) return false
        val groupID = vm.groupID
        if (groupID.isNullOrBlank()) return true
        if (context.resources.getBoolean(R.bool.config_group_mention_for_normal_member)) return true
        return vm.isAdminOrCreator
    }

    private fun showSelectMemberDialog() {
        val vm = chatVM ?: return
        val ctx = context
        if (ctx !is FragmentActivity) return

        val groupID = vm.groupID
        if (groupID.isNullOrBlank()) return

        val fm = ctx.supportFragmentManager
        // Stops a second dialog from stacking while one is already showing.
        if (fm.findFragmentByTag(SELECT_MEMBER_AT_TAG) != null) return
        // Checked again because permissions may have changed between the post and this run.
        if (!isGroupMentionEnabledForCurrentUser()) return

        val df = SelectMemberDialogFragment.newInstance(
            groupID,
            vm.isAdminOrCreator
        )
        df.setOnMemberSelected { member ->
            // Prevent selecting more members if "At All" is already mentioned

            for (mentioned in mentionList) {
                // A member whose userID contains "AtAllTag" blocks any further selection.
                if(mentioned.userID.contains("AtAllTag")){
                    toast(ctx, ctx.getString(io.openim.android.ouiconversation.R.string.mention_at_all_already), Toast.LENGTH_LONG)
                    return@setOnMemberSelected
                }
            }

            // At most 10 mentions, matching the limit in insertMention.
            if (mentionList.size >= 10){
                toast(ctx, ctx.getString(io.openim.android.ouiconversation.R.string.mention_at_most_ten), Toast.LENGTH_LONG)
                return@setOnMemberSelected
            }

            insertMention(member)
        }
        df.show(fm, SELECT_MEMBER_AT_TAG)
    }

    /**
     * Repeats the permission and limit checks so that outside callers are held to the same rules
     * as the dialog path.
     */
    fun insertMention(member: MemberInfo) {
        val vm = chatVM
        if (vm != null && vm.isSingleChat) return
        if (vm != null) {
            val groupID = vm.groupID
            if (!groupID.isNullOrBlank()) {
                val canMention = context.resources.getBoolean(R.bool.config_group_mention_for_normal_member) || vm.isAdminOrCreator
                if (!canMention) return
            }
        }
        if (mentionList.size >= 10) return

        val editable = text ?: return
        // selectionStart can be -1 when there is no selection, so it is clamped to 0.
        var insertPos = selectionStart.coerceAtLeast(0)
        
        // Check if there's an '@' character immediately before the cursor and remove it.
        if (insertPos > 0) {
            // Removes the '@' that opened the dialog so it is not doubled by the '@' in
            // displayText; insertPos moves back by one to match.
            val prevChar = editable[insertPos - 1]
            if (prevChar == '@' || prevChar == '＠') {
                innerChange = true
                editable.delete(insertPos - 1, insertPos)
                innerChange = false
                insertPos -= 1
            }
        }

        // Construct the mention string with a leading and trailing space.
        val displayText = " @${member.nickname} "

        val span = MentionSpan(member, ContextCompat.getColor(context, R.color.brand_primary))

        // The insert and setSpan run as internal edits, so the '@' in displayText does not open
        // the dialog again.
        innerChange = true
        editable.insert(insertPos, displayText)

        // Apply the MentionSpan to the whole inserted string, including the outer spaces.
        editable.setSpan(
            span,
            insertPos,
            insertPos + displayText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        innerChange = false

        // mentionList and spanMap are added to here; an entry leaves them when its span's text is
        // deleted, or in clearAll.
        mentionList.add(member)
        spanMap[span] = member

        // Move the cursor to the end of the inserted string (after both spaces).
        setSelection(insertPos + displayText.length)
    }

    fun getMentionList(): List<MemberInfo> = mentionList.toList()

    fun clearAll() {
        // Clearing the text is an internal edit, so no listener reacts while the lists are
        // emptied.
        innerChange = true
        text?.clear()
        mentionList.clear()
        spanMap.clear()
        innerChange = false
    }
}
