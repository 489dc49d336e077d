/*
 * Shows a list of users, each with avatar, nickname and a check icon, and keeps the picked users
 * in choice. A debounced item click edits choice and asks for a redraw, and initView reads choice
 * on each bind to choose the checked or unchecked icon. Setting maxSelectCount to 1 turns on
 * single-pick mode.
 */
package io.openim.android.ouicore.adapter

import com.chad.library.adapter4.util.setOnDebouncedItemClick

import io.openim.android.ouicore.R
import io.openim.android.ouicore.databinding.ItemSelectFriendBinding
import io.openim.android.ouicore.utils.CoilsUtils
import io.openim.android.ouicore.utils.Constants
import io.openim.android.ouicore.widget.MyBaseQuickAdapter
import io.openim.android.ouicore.widget.ViewBindingHolder
import io.openim.android.sdk.models.UserInfo

class FriendsAdapter() : MyBaseQuickAdapter<UserInfo, ItemSelectFriendBinding>() {

    // 设置最大选择数量
    var maxSelectCount = Int.MAX_VALUE
    val choice = mutableListOf<UserInfo>()

    init {
        setOnDebouncedItemClick { _, _, position ->
            val userInfo = items[position]
            // 如果已选中，则点击取消选择
            if (choice.contains(userInfo)) {
                choice.remove(userInfo)
                notifyItemChanged(position)
            } 
            // 如果是单选模式，直接替换当前选择
            else if (maxSelectCount == 1) {
                // Single pick: the previous pick's row position is not kept, so every row is
                // redrawn to clear its check.
                choice.clear()
                choice.add(userInfo)
                notifyDataSetChanged() // 通知所有项更新
            }
            // 如果未达到最大选择数量，可以添加选择
            else if (choice.size < maxSelectCount) {
                choice.add(userInfo)
                notifyItemChanged(position)
            }
        }
    }

    override fun ItemSelectFriendBinding.initView(
        holder: ViewBindingHolder<ItemSelectFriendBinding>,
        position: Int,
        item: UserInfo?
    ) {
        CoilsUtils.loadImg(
            ivAvatar, item!!.faceURL, if (Constants.isGfUser(item.userID)) R.drawable.ic_avatar_official else R.drawable.ic_avatar_placeholder_user,
            extras = mapOf("targetUid" to item.userID)
        )
        tvUsername.text = item.nickname
        
        // 根据是否在choice列表中设置checkbox的状态
        if (choice.contains(item)) {
            ivCheck.setImageResource(R.drawable.im_sel_fri_yes)
        } else {
            ivCheck.setImageResource(R.drawable.im_sel_fri_no)
        }
    }
}
