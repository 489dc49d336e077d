package com.telrotro.shybase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The daily sign-in page's state: the summary, the record rows and the month's signed days. */
data class SignInfo(
    val summary: SignSummary? = null,
    val records: List<SignRecordItem> = emptyList(),
    val calendarDays: List<SignRecordDay> = emptyList()
)

/** The sign-in summary; [equity] is the equity balance as the page shows it. */
data class SignSummary(
    val continuousDays: Int,
    val totalDay: Int,
    val equity: Double,
    val scoreBalance: Double,
    val signedToday: Boolean,
    val todayScore: Double,
    val todayEquityAward: Double,
    val todayBalanceAward: Double,
    val totalScore: Double,
    val totalEquityAward: Double,
    val totalBalanceAward: Double,
    val totalSilver: Int,
    val totalGold: Int,
    val activityContent: String,
    val activityStart: String,
    val activityEnd: String,
    val activityConfig: String,
    val equityBalance: Double,
    val accountBalance: Double
)

/** What a sign-in or make-up earned. */
data class SignResult(
    val equityAward: Double,
    val score: Double,
    val balanceAward: Double,
    val continuousDays: Int,
    val userLevel: Int,
    val silverCount: Int,
    val goldCount: Int
)

/** One row of the sign-in records as the page shows it. */
data class SignRecordItem(
    val time: String,
    val balanceAward: Double,
    val equityAward: Double,
    val score: Double,
    val remark: String
)

/** activity/sign and activity/sign_makeup. */
@Serializable
data class SignRewardResponse(
    @SerialName("equity_award") val equityAward: Double = 0.0,
    val score: Double = 0.0,
    @SerialName("balance_award") val balanceAward: Double = 0.0,
    @SerialName("continuous_days") val continuousDays: Int = 0,
    @SerialName("user_level") val userLevel: Int = 0,
    @SerialName("silver_count") val silverCount: Int = 0,
    @SerialName("gold_count") val goldCount: Int = 0
)

/** activity/sign_records: the signed days of a month. */
@Serializable
data class SignRecordsResponse(val records: List<SignRecordDay> = emptyList())

/** A signed day of the calendar; [isMakeup] is 1 for a made-up day. */
@Serializable
data class SignRecordDay(
    @SerialName("sign_date") val signDate: String = "",
    @SerialName("is_makeup") val isMakeup: Int = 0
)

/** activity/sign_record/list: one page of records and the number of all records. */
@Serializable
data class SignRecordListResponse(
    val total: Int = 0,
    val list: List<SignRecordListItem> = emptyList()
)

/**
 * One row of activity/sign_record/list. Every field has a default, so a row lacking any of them
 * still decodes; an unsent field reads as an empty string or 0, never null.
 */
@Serializable
data class SignRecordListItem(
    @SerialName("sign_date") val signDate: String = "",
    val time: String = "",
    @SerialName("created_at") val createdAt: String = "",
    val date: String = "",
    @SerialName("balance_award") val balanceAward: Double = 0.0,
    @SerialName("balance_reward") val balanceReward: Double = 0.0,
    @SerialName("equity_award") val equityAward: Double = 0.0,
    val score: Double = 0.0,
    val remark: String = "",
    @SerialName("status_name") val statusName: String = ""
)

/** user/vip_level/list. */
@Serializable
data class UserLevelListResponse(val list: List<UserLevelInfo> = emptyList())
