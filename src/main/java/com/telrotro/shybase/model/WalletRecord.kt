package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** A page of a wallet's change records (the user/finance record lists) and their number. */
@Serializable
data class WalletRecord(val total: Int = 0, val list: List<WalletRecordItem> = emptyList())

/** One change of a wallet: [before] and [after] are its balance around [amount]. */
@Serializable
data class WalletRecordItem(
    val id: Int = 0,
    val type: Int = 0,
    val type_name: String = "",
    val amount: Double = 0.0,
    val before: Double = 0.0,
    val after: Double = 0.0,
    val remark: String = "",
    val created_at: String = "",
)
