package com.telrotro.shybase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** user/agent/overview; no field of it is read yet. */
@Serializable
class TeamInfo

/** user/agent/subordinate/list: a page of one level's members. */
@Serializable
data class TeamMemberPage(
    @SerialName("has_more") val hasMore: Boolean = false,
    val total: Int = 0
)
