/*
 * These are the five phases that ThreeDotsLoadingAnimation cycles through in declaration order.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

enum class DotState {
    First,
    Second,
    Third,
    AllVisible,
    Hidden
}
