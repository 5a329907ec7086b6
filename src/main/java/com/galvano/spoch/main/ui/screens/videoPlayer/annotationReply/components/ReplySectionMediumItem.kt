/*
 * Renders the wider header for an annotation, which combines the reply section with a privacy
 * setting line. The header is highlighted when the annotation is the one selected in listState. It
 * resolves the privacy subtitle itself and passes both tap callbacks and showSettings through.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReplySectionMediumItem(
    private val listState: ReplyListState,
    private val annotation: CanvasAnnotation,
    private val isOwner: Boolean,
    private val title: String,
    private val annotatedText: AnnotatedString,
    private val onReplyClick: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val onSettingsClick: () -> Unit,
    private val onTopClick: () -> Unit,
    private val showSettings: Boolean,

    ) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        val isSelected = listState.selectedId == annotation.id;
        // Only an exact match on "Public" selects the public subtitle. Every other value,
        // including null, falls back to the general reply subtitle.
        val privacyText = stringResource(
            if (listState.currentPrivacySetting == "Public") {
                R.string.public_reply_subtitle
            } else {
                R.string.reply_subtitle
            }
        )


        // As in the compact item, the reply tap launches the scroll to item 0 and calls
        // onReplyClick without waiting for the scroll. onSettingsClick handles the section tap,
        // and onTopClick handles the setting line, which is enabled only when showSettings is
        // true.
        ReplySectionMedium(
            showReplyButton = isOwner,
            isHighlighted = isSelected,
            text = title,
            annotatedText = annotatedText,
            onReplyButtonTap = {
                coroutineScope.launch { lazyListState.animateScrollToItem(0) }
                onReplyClick()
            },

            // settings
            onReplySectionTap = onSettingsClick,

            settingText = privacyText,
            onSettingSectionTap = onTopClick,
            isSettingEnabled = showSettings
        )
    }
}
