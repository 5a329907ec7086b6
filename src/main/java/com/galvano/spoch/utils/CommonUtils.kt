package com.galvano.spoch.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CommonUtils {
    /**
     * Puts the text on the clipboard as plain text. A detached caller (null context) copies
     * nothing.
     */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
