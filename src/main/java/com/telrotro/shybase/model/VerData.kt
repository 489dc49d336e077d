package com.telrotro.shybase.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** user/verification/get: the user's real-name verification, null before any submission. */
@Serializable
data class VerData(val verification: Verification? = null)

/** status: 0 waiting for review, 1 passed, 2 failed. */
@Serializable
data class Verification(val status: Int, @SerialName("real_name") val realName: String = "")
