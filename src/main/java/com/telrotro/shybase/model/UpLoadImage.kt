package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** common/upload/image: the name the server keeps the uploaded image under. */
@Serializable
data class UpLoadImage(val object_name: String)
