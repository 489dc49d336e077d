/*
 * Carries a user's profile, contact, payment and balance fields as one immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.telrotro.shybase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When these fields are absent from decoded input, is_verify, score, is_block_msg, userLevelInfo
 * and faceURL take their defaults, and userLevelInfo is read from the user_level_info key.
 */
@Serializable
data class MineUseInfo(
    val avatar: String,
    val balance: Double,
    val email: String,
    val name: String,
    val phone: String,
    val sex: Int,
    val short_no: String,
    val status: Int,
    val uid: String,
    val username: String,
    val zone: String,
    val alipay: String?,
    val wechat: String?,
    val bank: String?,
    val user_level: Int,
    val deposit_balance: Double,
    val equity_balance: Double,
    val is_verify: Int = 0,//0未认证 1已认证
    val score:Double = 0.00,
    val is_block_msg:Int=0,		//	0:正常1聊天冻结
    @SerialName("user_level_info")
    val userLevelInfo: UserLevelInfo?=null,
    val faceURL: String = ""
)
