package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** user/finance/withdraw_record: one page of withdrawals and the number of all of them. */
@Serializable
data class WithdrawalRecord(val total: Int = 0, val list: List<WithdrawalRecordItem> = emptyList())

/** One withdrawal to an account of user/bank_card/getList; status 0 waits for payout. */
@Serializable
data class WithdrawalRecordItem(
    val id: Int = 0,
    val amount: Double = 0.0,
    val card_id: Int = 0,
    val card_type: Int = 0,
    val bank_name: String = "",
    val card_number: String = "",
    val status: Int = 0,
    val status_name: String = "",
    val created_at: String = "",
)
