package com.telrotro.shybase.utils

import android.widget.EditText

/**
 * The field's trimmed text, or null when it is blank; a blank field shows its hint as a toast.
 */
fun EditText.checkBlank(): String? {
    val text = text.toString().trim()
    if (text.isEmpty()) {
        // A field with no hint shows an empty toast.
        showToast(hint?.toString().orEmpty())
        return null
    }
    return text
}

/**
 * The account number in groups of four; when [desensitize] is true every character but the last
 * four is shown as `*`.
 */
fun String.formatBank(desensitize: Boolean = true): String {
    val digits = replace(" ", "")
    // Example: "6222 0212 3456 7890" becomes "**** **** **** 7890"; four characters or fewer are
    // shown unmasked.
    val shown = if (desensitize && digits.length > 4) "*".repeat(digits.length - 4) + digits.takeLast(4) else digits
    return shown.chunked(4).joinToString(" ")
}
