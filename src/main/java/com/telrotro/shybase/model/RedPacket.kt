/*
 * Holds one red packet's amounts, counts, sender, recipient, status and optional claim records as
 * a serializable value.
 */
package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/**
 * When decoding, red_packet_type and records may be absent and then default to 1 and null; status
 * is var, so it can change after decoding.
 */
@Serializable
data class RedPacket(
    val all_amount: Float,
    val all_count: Int,
    val channel_id: String,
    val channel_type: Int,
    val create_time: String,
    val current_amount: Float,
    val current_number: Int,
    val from_name: String,
    val from_uid: String,
    val id: String,
    val received_amount: Float,//已领取金额
    val received_count: Int,//已领取个数
    var status: Int,//红包状态
    val status_name: String,
    val to_name: String,
    val to_uid: String,
    val type: Int,//红包类型
    val type_name: String,
    val red_packet_type: Int = 1,
    val update_time: String,
    val records: List<RedRecord>? = null,
)
