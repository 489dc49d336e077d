/*
 * Holds the sign-in and balance summary decoded from JSON with kotlinx.serialization, mapping each
 * snake_case key to a camelCase property.
 */
package com.telrotro.shybase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be absent and falls back to 0, 0.0 or an empty
 * string. The sign flag is an Int rather than a Boolean, so a JSON true or false fails to decode.
 * The activity fields, config included, are plain strings, so a nested JSON object there also
 * fails.
 */
@Serializable
data class MySignInfoResponse(
    @SerialName("today_is_sign") val todayIsSign: Int = 0,
    @SerialName("today_score") val todayScore: Double = 0.0,
    @SerialName("today_equity_award") val todayEquityAward: Double = 0.0,
    @SerialName("today_balance_award") val todayBalanceAward: Double = 0.0,
    @SerialName("continuous_days") val continuousDays: Int = 0,
    @SerialName("total_score") val totalScore: Double = 0.0,
    @SerialName("total_equity_award") val totalEquityAward: Double = 0.0,
    @SerialName("total_balance_award") val totalBalanceAward: Double = 0.0,
    @SerialName("total_silver") val totalSilver: Int = 0,
    @SerialName("total_gold") val totalGold: Int = 0,
    @SerialName("total_day") val totalDay: Int = 0,
    @SerialName("activity_content") val activityContent: String = "",
    @SerialName("activity_start") val activityStart: String = "",
    @SerialName("activity_end") val activityEnd: String = "",
    @SerialName("activity_config") val activityConfig: String = "",
    @SerialName("score_balance") val scoreBalance: Double = 0.0,
    @SerialName("equity_balance") val equityBalance: Double = 0.0,
    @SerialName("account_balance") val accountBalance: Double = 0.0
)
