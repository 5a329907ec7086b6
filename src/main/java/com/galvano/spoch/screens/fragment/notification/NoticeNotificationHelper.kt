package com.galvano.spoch.screens.fragment.notification

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Pieces of the notice cell that Java cannot build itself; visible only within this module.
 */
internal object NoticeNotificationHelper {

    /**
     * The notice title's style: dark grey, 14sp, regular weight.
     */
    @JvmStatic
    fun titleStyle(): SpanStyle = SpanStyle(color = Color(4282466625L), fontSize = 14.sp, fontWeight = FontWeight(400))
}
