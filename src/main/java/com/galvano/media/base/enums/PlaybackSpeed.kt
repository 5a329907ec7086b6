/*
 * Pairs each playback speed multiplier, from 4 down to 0.0625, with a display label; constants run
 * fastest first, so ordinal order is descending speed.
 */
package com.galvano.media.base.enums

import android.text.Html

enum class PlaybackSpeed(val label: String,
                         val value: Float) {
    X4(label = "x4", value = 4f),
    X2(label = "x2", value = 2f),
    X1_5(label = "x1.5", value = 1.5f),
    X1(label = "x1", value = 1f),
    /**
     * Labels below x1 come from Html.fromHtml at enum initialization, so loading this class needs
     * the Android framework.
     */
    X1_2(label = Html.fromHtml("x&#189", Html.FROM_HTML_MODE_LEGACY).toString(),
            value = 0.5f),
    X1_4(label = Html.fromHtml("x&#188",Html.FROM_HTML_MODE_LEGACY).toString(),
            value = 0.25f),
    X1_8(label = Html.fromHtml("x&#8539", Html.FROM_HTML_MODE_LEGACY).toString(),
            value = 0.125f),
    X1_16(label = Html.fromHtml("x<sup>1</sup>&frasl;<sub>16</sub>",Html.FROM_HTML_MODE_LEGACY).toString(),
            value = 0.0625f);

    companion object
}
