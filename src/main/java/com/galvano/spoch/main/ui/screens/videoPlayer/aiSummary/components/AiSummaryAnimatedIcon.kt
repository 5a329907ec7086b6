/*
 * Declares an empty singleton object with no members in this package.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

object AiSummaryAnimatedIcon
