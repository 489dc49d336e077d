package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** The answer to claiming a red packet: the amount received. */
@Serializable
data class RedPacketReceiveResponse(
    val amount: Float = 0f,
)
