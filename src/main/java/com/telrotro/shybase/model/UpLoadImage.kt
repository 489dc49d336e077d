package com.telrotro.shybase.model

import kotlinx.serialization.Serializable

/** Decoded from the server's answer; no field of it is read yet. */
@Serializable
class UpLoadImage
