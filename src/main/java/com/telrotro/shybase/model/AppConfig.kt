/*
 * Holds a flat set of configuration values that kotlinx.serialization decodes into one property
 * per key, with each key optional so that a partial payload still produces an instance.
 */
package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional: a missing text key
 * becomes an empty string and a missing voice_switch or video_switch becomes 1. Amounts, rates and
 * limits are kept as strings, so numeric use needs parsing, which fails on the empty default.
 */
@Serializable
data class AppConfig(
    val big_wheel_url: String = "",
    val bonus_award_rate_1: String = "",
    val bonus_award_rate_2: String = "",
    val bonus_award_rate_3: String = "",
    val company_name: String = "",
    val external_link_url: String = "",
    val first_active_device_reward: String = "",
    val gf_group_id: String = "",
    val gf_group_name: String = "",
    val gf_user_id: String = "",
    val gf_user_name: String = "",
    val h5_url: String = "",
    val h5_url_button: String = "",
    val im_android_download_url: String = "",
    val im_ios_download_url: String = "",
    val live_url: String = "",
    val max_deposit_money: String = "",
    val meet_link: String = "",
    val min_deposit_money: String = "",
    val min_withdraw_amount: String = "",
    val quick_moneys: String = "",
    val redpacket_status_expiredtime: String = "",
    val sale_award_amounts: String = "",
    val sale_award_rate_1: String = "",
    val sale_award_rate_2: String = "",
    val sale_award_rate_3: String = "",
    val share_url: String = "",
    val user_create_group_max_limit: String = "",
    val user_verification_gift_card_id: String = "",
    val web_api: String = "",
    val body: String = "",
    val voice_switch: Int = 1,
    val video_switch: Int = 1
)
