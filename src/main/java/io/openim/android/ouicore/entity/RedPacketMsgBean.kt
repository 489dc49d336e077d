/*
 * Carries the fields of a red packet message, all with defaults so a partial payload still builds.
 * isBondPacket is true when bizType is "bond" in any letter case, or when either packet type field
 * equals 2.
 */
package io.openim.android.ouicore.entity

data class RedPacketMsgBean(
    // 总金额（如：10.00）
    val allAmount: Float = 0.0f,
    // 红包总数
    val allCount: Int = 0,
    // 消息/业务子类型
    val customType: Int = 0,
    // 发送方姓名
    val fromName: String = "",
    // 祝福语
    val greet: String = "",
    // 红包ID
    val redPacketID: String = "",
    val type: Int = 0,
    // 红包类型
    val redPacketType: Int = 0,
    // snake_case 形式的红包类型
    val red_packet_type: Int = 0,
    // 业务类型：red / bond
    val bizType: String = "red",
    val recvID: String = "",
) {
    val isBondPacket: Boolean
        get() = bizType.equals("bond", ignoreCase = true) ||
            redPacketType == 2 ||
            red_packet_type == 2
}
