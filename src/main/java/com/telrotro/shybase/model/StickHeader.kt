package com.telrotro.shybase.model

/** A section header row of a list, e.g. a letter. */
data class StickHeader(val header: String)
