/*
 * Sends only the non-null profile fields to user/update_user_info_ex; once the POST succeeds, it
 * records the nickname and signals success to observers.
 */
package com.telrotro.app.vm

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

/**
 * POST user/update_user_info_ex
 * userInfo: { nickname?, faceURL?, ex?: JSON 字符串如 { sex: 1 } }
 */
internal suspend fun MineViewModel.updateUserInfo(
    nickname: String?,
    faceURL: String?,
    sex: Int?
) {
    val userInfo = mutableMapOf<String, String>()
    nickname?.let { userInfo["nickname"] = it }
    faceURL?.let { userInfo["faceURL"] = it }
    // ex 以 JSON 字符串提交
    sex?.let { userInfo["ex"] = """{"sex":$it}""" }
    coroutineScope {
        Post<String?>("user/update_user_info_ex") {
            json("userInfo" to userInfo)
        }.await()
    }
    nickname?.let { imSyncNicknameOnSuccess = it }
    updateUserInfoSuccess.value = Unit
}
