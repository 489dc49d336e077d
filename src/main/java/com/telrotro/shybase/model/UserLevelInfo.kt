package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** A VIP level: its name, the signed days it needs and whether it is the user's. */
@Serializable
data class UserLevelInfo(
    val level: Int = 0,
    val name: String = "",
    val sign_days: Int = 0,
    val current: Boolean = false,
)
