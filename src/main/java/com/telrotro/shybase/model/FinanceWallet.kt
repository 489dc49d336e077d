package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** user/finance/wallet: the balance of each wallet. */
@Serializable
data class FinanceWallet(
    val balance: Double = 0.0,
    val salary_balance: Double = 0.0,
    val deposit_balance: Double = 0.0,
    val allowance_balance: Double = 0.0,
    val equity_balance: Double = 0.0,
    val score: Double = 0.0,
    val red_packet_balance: Double = 0.0,
)
