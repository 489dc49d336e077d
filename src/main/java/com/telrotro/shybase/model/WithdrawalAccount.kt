package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** user/bank_card/getList: the user's withdrawal accounts. */
@Serializable
data class WithdrawalAccount(val list: List<AccountItem> = emptyList())
