/*
 * Names the three kinds of statistic: taggers, viewers and drawers.
 */
package com.galvano.spoch.main.ui.screens.threadActivityStats

enum class StatsType {
    TAGGERS, VIEWERS, DRAWERS
}
