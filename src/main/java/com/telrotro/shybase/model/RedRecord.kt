package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** One claim of a red packet: who claimed it and how much. */
@Serializable
data class RedRecord(
    val uid: String = "",
    val amount: Float = 0f,
)
