package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** The answer to an image upload: the object name and the URL it is served at. */
@Serializable
data class UpLoadImage(
    val object_name: String = "",
    val url: String = "",
)
