package com.telrotro.shybase.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A withdrawal account of user/bank_card/getList. type: 1 bank or platform account, 3 Alipay,
 * 4 WeChat. [isDesensitize] is the list row's state: true while the number is shown masked.
 */
@Serializable
data class AccountItem(
    val id: Int,
    val type: Int,
    val user_name: String = "",
    val card_number: String = "",
    val bank_name: String = "",
    val is_default: Int = 0,
    val qrcode: String = "",
    val qrcode_full_url: String? = null,
) {
    @Transient
    var isDesensitize: Boolean = true
}
