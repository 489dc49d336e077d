/*
 * Shows a bottom sheet that lists the other members of a group under letter headers, reports the
 * member the user taps through onMemberSelected, and then closes. Arguments from newInstance give
 * the group id and whether the "all" row appears. initView hands the id to GroupMemberVM and wires
 * the search box, list and letter index. initData then asks the view model for members, and
 * initObserve feeds each result into processAllMember. That method rebuilds the keyed members, the
 * header-and-member rows and the copy given to the adapter, which searching swaps for a
 * header-free nickname match.
 */
package com.telrotro.shybase.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.github.promeg.pinyinhelper.Pinyin
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telrotro.shybase.databinding.DialogSelectMemberBinding
import com.telrotro.shybase.databinding.ItemMemberAtBinding
import com.telrotro.shybase.databinding.ItemStickHeadBinding
import com.telrotro.shybase.model.MemberInfo
import com.telrotro.shybase.model.StickHeader
import com.telrotro.shybase.utils.click
import com.telrotro.shybase.utils.loadImg
import com.telrotro.shybase.utils.visibleOrGone
import com.telrotro.shybase.utils.VerifyUtils
import io.openim.android.ouicore.base.BaseApp
import io.openim.android.ouicore.base.vm.injection.Easy
import io.openim.android.ouicore.utils.Constants
import io.openim.android.ouicore.vm.GroupMemberVM
import io.openim.android.sdk.models.GroupMembersInfo

class SelectMemberDialogFragment : BottomSheetDialogFragment() {

    private var _binding: DialogSelectMemberBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        private const val KEY_CHANNEL_ID = "channelId"
        private const val KEY_ADMIN = "admin"
        /**
         * Both values go into the fragment arguments, and initView reads them back from there.
         */
        fun newInstance(channelId: String, isAdmin: Boolean): SelectMemberDialogFragment {
            val fragment = SelectMemberDialogFragment()
            val args = Bundle()
            args.putString(KEY_CHANNEL_ID, channelId)
            args.putBoolean(KEY_ADMIN, isAdmin)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Set by the caller; when null, a tap still dismisses the sheet but nothing is reported.
     */
    var onMemberSelected: ((MemberInfo) -> Unit)? = null

    /**
     * Rows last built by processAllMember; filterList gives this list back to the adapter when the
     * search text is cleared.
     */
    private val membersList: MutableList<Any> = mutableListOf()

    // Danh sách gốc
    private val allMembersWithPinyin: MutableList<MemberInfo> = mutableListOf()
    // Danh sách hiển thị
    private val allMembersWithHead: MutableList<Any> = mutableListOf()

    /**
     * Created on first use, which is initView setting groupId before initData starts the fetch.
     */
    private val memberVM by lazy { Easy.installVM(GroupMemberVM::class.java) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogSelectMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView sets groupId and sets up the adapter first, so the fetch in
        // initData targets the right group and processAllMember has an adapter to write to.
        initView()
        initData()
        initObserve()
    }

    override fun onStart() {
        super.onStart()
        // Mở rộng bottom sheet và đặt chiều cao bằng 85% màn hình
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            val displayHeight = resources.displayMetrics.heightPixels
            // For example, a display 2400 px tall gives a sheet 2040 px tall.
            val targetHeight = (displayHeight * 0.85).toInt()
            it.layoutParams.height = targetHeight
        }
    }

    private fun initView() {
        // Without arguments the group id becomes an empty string and isAdmin is false.
        val channelId = arguments?.getString(KEY_CHANNEL_ID) ?: ""
        val isAdmin = arguments?.getBoolean(KEY_ADMIN, false) ?: false
        memberVM.groupId = channelId

        binding.ivBack.click { dismiss() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterList(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The "all" row is shown only when isAdmin is true; choosing it reports a MemberInfo built
        // from the tag "AtAllTag" and the localized mention-all text.
        binding.clAll.visibleOrGone(isAdmin)
        binding.clAll.click {
            onMemberSelected?.invoke(MemberInfo("AtAllTag", getString(com.telrotro.shybase.R.string.mention_all_people)))
            dismiss()
        }

        binding.rvGroup.setup {
            addType<MemberInfo>(com.telrotro.shybase.R.layout.item_member_at)
            addType<StickHeader>(com.telrotro.shybase.R.layout.item_stick_head)

            onHoverAttachListener = object : OnHoverAttachListener {
                override fun attachHover(v: View) {}
                override fun detachHover(v: View) {}
            }

            // One binder serves both row types, branching on the layout id registered above.
            onBind {
                if (itemViewType == com.telrotro.shybase.R.layout.item_member_at) {
                    val model = getModel<MemberInfo>()
                    // The official placeholder is used when Constants.isGfUser accepts the user
                    // id; the picture itself still comes from faceURL.
                    val defAvatar = if (Constants.isGfUser(model.userID)) io.openim.android.ouicore.R.drawable.ic_avatar_official else io.openim.android.ouicore.R.drawable.ic_avatar_placeholder_user
                    getBinding<ItemMemberAtBinding>().ivAvatar.loadImg(model.faceURL, defAvatar, isCircle = true, type = "avatar", params = mapOf("targetUid" to model.userID))
                    getBinding<ItemMemberAtBinding>().tvName.text = getModel<MemberInfo>().nickname
                    // tvOwer shows only at roleLevel 100 and tvAdmin only at 60; any other level
                    // hides both.
                    getBinding<ItemMemberAtBinding>().tvOwer.visibleOrGone(getModel<MemberInfo>().roleLevel == 100)
                    getBinding<ItemMemberAtBinding>().tvAdmin.visibleOrGone(getModel<MemberInfo>().roleLevel == 60)
                } else if (itemViewType == com.telrotro.shybase.R.layout.item_stick_head) {
                    getBinding<ItemStickHeadBinding>().tvName.text = getModel<StickHeader>().header
                }
            }

            onClick(com.telrotro.shybase.R.id.clRoot) {
                // getModel is inferred as MemberInfo from the callback's parameter type.
                onMemberSelected?.invoke(getModel())
                dismiss()
            }
        }

        binding.indexView.setOnLetterSelectedListener { letter ->
            val pos = findPositionForLetter(letter)
            if (pos != -1) {
                val lm = binding.rvGroup.layoutManager as LinearLayoutManager
                // Offset 0 puts the header row at the top of the list.
                lm.scrollToPositionWithOffset(pos, 0)
            }
        }
    }

    private fun initData() {
        memberVM.getSuperGroupMemberList()
    }

    private fun initObserve() {
        // Tied to the view lifecycle, so processAllMember, which uses binding, runs only while the
        // view exists.
        memberVM.superGroupMembers.observe(viewLifecycleOwner) { list ->
            processAllMember(list)
        }
    }

    // --- CÁC HÀM LOGIC XỬ LÝ DATA ---

    private fun findPositionForLetter(letter: String): Int {
        // The index is taken from the rows the adapter shows; a search result has no headers, so
        // while a filter is active no letter is found.
        binding.rvGroup.bindingAdapter.models.orEmpty().forEachIndexed { index, item ->
            if (item is StickHeader && item.header.equals(letter, ignoreCase = true)) {
                return index
            }
        }
        return -1
    }

    private fun processAllMember(list: List<GroupMembersInfo>) {
        allMembersWithPinyin.clear()
        // The logged-in user never appears as a choice.
        list.filter { it.userID != BaseApp.inst().loginCertificate.userID }.forEach { info ->
            val pinyin = Pinyin.toPinyin(info.nickname, "").uppercase()
            val index = if (VerifyUtils.checkName(pinyin)) pinyin else "#"
            allMembersWithPinyin.add(MemberInfo().apply {
                this.pinyin = index
                userID = info.userID
                nickname = info.nickname
                faceURL = info.faceURL
                roleLevel = info.roleLevel
            })
        }

        // Members are ordered by their whole key, case-insensitively, with every "#" key after all
        // others.
        val sortedList = allMembersWithPinyin.sortedWith { l, r ->
            when {
                l.pinyin == r.pinyin -> 0
                l.pinyin == "#" -> 1
                r.pinyin == "#" -> -1
                else -> l.pinyin.compareTo(r.pinyin, ignoreCase = true)
            }
        }

        // Tạo danh sách có header, nhóm "#" luôn nằm cuối
        allMembersWithHead.clear()
        if (sortedList.isNotEmpty()) {
            // Headers use only the first letter of the key, so ZHANG and ZHOU share one Z header;
            // keys are sorted with "#" last, and each header is followed by its members in
            // sortedList order.
            val grouped = sortedList.groupBy { it.pinyin.first().uppercase() }
            allMembersWithHead.addAll(
                grouped.keys.sortedWith { l, r ->
                    when {
                        l == r -> 0
                        l == "#" -> 1
                        r == "#" -> -1
                        else -> l.compareTo(r)
                    }
                }.flatMap { header ->
                    listOf(StickHeader(header)) + (grouped[header] ?: emptyList())
                }
            )
        }

        // An empty member list leaves allMembersWithHead and the adapter empty.
        membersList.clear()
        membersList.addAll(allMembersWithHead)

        // The adapter receives membersList itself, the same object the next call clears and
        // refills.
        binding.rvGroup.bindingAdapter.models = membersList
    }

    private fun filterList(query: String) {
        // Matching is a case-insensitive substring test on nickname only, with leading and
        // trailing spaces ignored; a blank query brings back the headed list.
        val text = query.trim().lowercase()
        val list = if (text.isEmpty()) {
            membersList
        } else {
            // Matches come from allMembersWithPinyin, which keeps the order the members arrived in
            // rather than the sorted order, and they carry no header rows.
            allMembersWithPinyin.filter {
                it.nickname.lowercase().contains(text)
            }
        }
        binding.rvGroup.bindingAdapter.models = list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view after it is destroyed; binding throws if used
        // after this.
        _binding = null
    }
}
