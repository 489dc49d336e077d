package com.telrotro.shybase.model

/**
 * A group member as pickers and mentions use it; [pinyin] is the key of its section.
 */
data class MemberInfo(
    var userID: String = "",
    var nickname: String = "",
    var faceURL: String = "",
    var pinyin: String = "",
    var roleLevel: Int = 0,
)
