package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** user/finance/getTypes: the types a record list can be filtered by. */
@Serializable
data class WalletRecordType(val list: List<WalletRecordTypeItem> = emptyList())

/**
 * One filter choice: its type code and the name shown.
 */
@Serializable
data class WalletRecordTypeItem(val type: Int = 0, val name: String = "")
