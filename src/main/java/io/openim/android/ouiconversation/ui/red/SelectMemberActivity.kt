/*
 * Shows a group's members as a list grouped under first-letter headers, with a text search and a
 * letter index, and returns the member the user taps. initView reads the group id from the intent
 * and wires the search box, the adapter and the index. initData asks memberVM to load the members,
 * and initObserve passes each result to processAllContacts. processAllContacts rebuilds the shared
 * lists and hands the list with headers to the adapter. filterList then swaps the adapter between
 * that list and a flat list of matches.
 */
package io.openim.android.ouiconversation.ui.red

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.github.promeg.pinyinhelper.Pinyin
import com.telrotro.shybase.base.ShyBaseActivity
import com.telrotro.shybase.databinding.ItemStickHeadBinding
import com.telrotro.shybase.event.FlowBean
import com.telrotro.shybase.event.FlowEvent
import com.telrotro.shybase.event.FlowType
import com.telrotro.shybase.model.MemberInfo
import com.telrotro.shybase.model.StickHeader
import com.telrotro.shybase.utils.VerifyUtils
import com.telrotro.shybase.utils.loadImg
import io.openim.android.ouiconversation.R
import io.openim.android.ouiconversation.databinding.ActivitySelectMemberBinding
import io.openim.android.ouiconversation.databinding.ItemMemberBinding
import io.openim.android.ouiconversation.vm.RedViewModel
import io.openim.android.ouicore.base.vm.injection.Easy
import io.openim.android.ouicore.utils.Constants
import io.openim.android.ouicore.vm.GroupMemberVM
import io.openim.android.sdk.models.GroupMembersInfo
import kotlinx.coroutines.launch
import java.util.Locale

class SelectMemberActivity : ShyBaseActivity<RedViewModel, ActivitySelectMemberBinding>() {
    /**
     * The list with headers that is shown while the search box is empty; it is refilled from
     * allMembersWithHead on each load.
     */
    private val membersList = mutableListOf<Any>()
    /**
     * Flat members in load order with no headers; search results are taken from here, so they
     * never contain headers.
     */
    private val allMembersWithPinyin = mutableListOf<MemberInfo>()
    /**
     * Sorted members with a StickHeader placed before each first-letter group.
     */
    private val allMembersWithHead = mutableListOf<Any>()

    private val memberVM = Easy.installVM(GroupMemberVM::class.java, "result")

    override fun ActivitySelectMemberBinding.initView() {
        // The group id must be set here, before initData starts the member fetch; a missing extra
        // becomes an empty string.
        memberVM.groupId = intent.getStringExtra("channelId") ?: ""
        etSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filterList(s.toString())
            }
        })
        rvContacts.setup {
            addType<MemberInfo>(R.layout.item_member)
            addType<StickHeader>(com.telrotro.shybase.R.layout.item_stick_head)
            onHoverAttachListener = object : OnHoverAttachListener {
                override fun attachHover(v: View) {
                }

                override fun detachHover(v: View) {
                }
            }
            onBind {
                // Rows are told apart by their layout id, which addType registered for each model
                // class.
                if (itemViewType==R.layout.item_member) {
                    val model = getModel<MemberInfo>()
                    // The placeholder avatar depends on whether Constants.isGfUser accepts the
                    // user's ID.
                    val defaultImg =
                        if (Constants.isGfUser(model.userID)) io.openim.android.ouicore.R.drawable.ic_avatar_official
                        else io.openim.android.ouicore.R.drawable.ic_avatar_placeholder_user
                    getBinding<ItemMemberBinding>().ivAvatar.loadImg(
                        model.faceURL,
                        defaultImg,
                        isCircle = true,
                        params = mapOf("targetUid" to model.userID),
                        type = "avatar",
                    )
                    getBinding<ItemMemberBinding>().tvName.text = getModel<MemberInfo>().nickname

                }else if (itemViewType==com.telrotro.shybase.R.layout.item_stick_head) {
                    getBinding<ItemStickHeadBinding>().tvName.text = getModel<StickHeader>().header
                }
            }
            onClick(R.id.clRoot) {
                val model = getModel<MemberInfo>()
                // The chosen member is posted as a GroupMember flow event, and the screen closes
                // without waiting for the post to finish.
                lifecycleScope.launch {
                    FlowEvent.post(FlowBean(FlowType.GroupMember,model))
                }
                finish()
            }
        }
        // Scrolls so that the letter's header sits at the top; -1 means no header was found, and
        // then nothing scrolls.
        binding.indexView.setOnLetterSelectedListener { letter ->
            findPositionForLetter(letter).takeIf { it != -1 }?.let { position ->
                (rvContacts.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }
        }
    }

    override fun initData() {
        memberVM.getSuperGroupMemberList()
    }

    override fun initObserve() {
        memberVM.superGroupMembers.observe(this){
            processAllContacts(it)
        }
    }

    private fun findPositionForLetter(letter: String): Int {
        // Positions come from the list the adapter shows; a filtered list has no headers, so no
        // letter is found there.
        binding.rvContacts.bindingAdapter.models?.forEachIndexed { index, item ->
            if (item is StickHeader && item.header.equals(letter, ignoreCase = true)) {
                // The first header that matches wins; matching ignores case.
                return index
            }
        }
        return -1
    }
    /**
     * 处理所有联系人，按拼音排序并分组
     */
    private fun processAllContacts(data: List<GroupMembersInfo>) {
        // Cleared first so that each emission from the observer rebuilds the list instead of
        // adding to it.
        allMembersWithPinyin.clear()

        // 为每个联系人生成拼音
        data.forEach { contact ->
            val pinyin = Pinyin.toPinyin(contact.nickname, "")
                .uppercase(Locale.ROOT)
                .let { if (VerifyUtils.checkName(it)) it else "#"  }

            // The nickname is turned into pinyin with no separator and upper-cased; if
            // VerifyUtils.checkName rejects the result, the key becomes "#".
            allMembersWithPinyin.add(
                MemberInfo().apply {
                    this.pinyin = pinyin
                    this.userID = contact.userID
                    this.nickname = contact.nickname
                    this.faceURL = contact.faceURL
                }
            )
        }

        // 排序：拼音优先，#号靠后
        val sortedList = allMembersWithPinyin.sortedWith(Comparator { a, b ->
            when {
                // "#" keys sort after every other key, and other keys compare without regard to
                // case; for example, keys #, BOB, ANNA sort as ANNA, BOB, #.
                a.pinyin == b.pinyin -> 0
                a.pinyin == "#" -> 1
                b.pinyin == "#" -> -1
                else -> a.pinyin.compareTo(b.pinyin, ignoreCase = true)
            }
        })



        allMembersWithHead.clear()
        if (sortedList.isNotEmpty()){
            // groupBy keeps the sorted order inside each group; the group key is the first
            // character of the pinyin.
            val groups = sortedList.groupBy {
                it.pinyin.first().toString().uppercase(Locale.ROOT)
            }
            // Group keys follow the same rule, so the "#" group comes last.
            val sortedGroups = groups.keys.sortedWith(Comparator { a, b ->
                when {
                    a == b -> 0
                    a == "#" -> 1
                    b == "#" -> -1
                    else -> a.compareTo(b)
                }
            })
            // For example, keys A, B and # give [Header A, A members, Header B, B members, Header
            // #, # members].
            val resultList = sortedGroups.flatMap { group ->
                val items = groups[group] ?: emptyList()
                listOf(StickHeader(group)) + items
            }
            allMembersWithHead.addAll(resultList)
        }
        membersList.clear()
        membersList.addAll(allMembersWithHead)
        // An empty member list leaves the adapter with no rows.
        binding.rvContacts.bindingAdapter.models = membersList
    }

    private fun filterList(query: String) {
        // The search is a substring match on the lower-cased nickname, not on the pinyin, so "an"
        // finds "Anna" and "Dan".
        val filter = query.trim().lowercase(Locale.ROOT)
        val filteredList = if (filter.isEmpty()) {
            // An empty or blank query brings back the full list with headers.
            membersList
        } else {
            allMembersWithPinyin.filter {
                it.nickname.lowercase(Locale.ROOT).contains(filter)
            }
        }
        binding.rvContacts.bindingAdapter.models = filteredList
    }
}
