package com.telrotro.shybase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** user/agent/overview: the user's invitation code and the member counts of each level. */
@Serializable
data class TeamInfo(
    @SerialName("invite_code") val inviteCode: String = "",
    @SerialName("level_one_count") val levelOneCount: Int = 0,
    @SerialName("level_two_count") val levelTwoCount: Int = 0,
    @SerialName("total_count") val totalCount: Int = 0
)

/** user/agent/subordinate/list: a page of one level's members. */
@Serializable
data class TeamMemberPage(
    @SerialName("has_more") val hasMore: Boolean = false,
    val total: Int = 0,
    val list: List<TeamMember> = emptyList()
)

/** A member row; [phone] comes masked, [inviteCount] is how many the member invited. */
@Serializable
data class TeamMember(
    val uid: String = "",
    val nickname: String = "",
    val phone: String = "",
    val level: Int = 0,
    @SerialName("invite_count") val inviteCount: Int = 0
)
