/*
 * Renders the landscape reply panel for one canvas annotation: a header built from the
 * annotation's author and start time, then a collapsible area holding either a placeholder message
 * or the lazy list of replies. The area's height animates between a fixed 36.dp strip and the
 * measured height of the surrounding box, toggled by a saveable flag. Reply items, selection,
 * privacy and loading flags all come from the passed ReplyListState, while back, dismiss, edit and
 * delete leave through callbacks. The header's back action shares listState with the list, so
 * leaving also scrolls the list back to its first item.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation
import com.galvano.spoch.utils.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

@Composable
fun LandscapeAnnotationReplyView(
    isLandscape: Boolean,
    annotation: CanvasAnnotation,
    durationMs: Long,
    state: ReplyListState,
    onBack: () -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    showSettings: Boolean,
    title: AnnotatedString,
    countText: String,
    onDismiss: () -> Unit,
    onEdit: (String) -> Unit,
    onDelete: (String) -> Unit,
    isDarkBackground: Boolean
) {
    // These are read once per recomposition; the list body below reads state.replyItems directly
    // again, so both see the same snapshot.
    val latestReplies = state.replyItems
    val currentVisibility = state.currentPrivacySetting
    val count = state.count

    val density = LocalDensity.current
    // The expanded flag survives configuration changes, but detailsHeight uses plain remember, so
    // it restarts at 0.dp until onSizeChanged measures the box again.
    var showHeaderDetails by rememberSaveable { mutableStateOf(false) }
    var detailsHeight by remember { mutableStateOf(0.dp) }

    // Collapsed shows a 36.dp strip; expanded grows to the measured box height. For example, a box
    // measured at 240.dp animates from 36.dp to 240.dp over 300 ms.
    val targetBoxHeight = if (showHeaderDetails) detailsHeight else 36.dp
    val animatedBoxHeight by animateDpAsState(
        targetValue = targetBoxHeight,
        animationSpec = tween(durationMillis = 300),
        label = "BoxHeight"
    )

    // Landscape mode always treats the author as hidden; otherwise the match on "Hidden" is
    // case-sensitive, and a null author or userType gives false.
    val isHiddenUser =
        isLandscape || annotation.author?.userType.equals("Hidden", ignoreCase = false)

    // The start time is in seconds and is converted to milliseconds, e.g. 12.3456 s becomes
    // 12345.6 and rounds to 12346 ms. The format depends on whether the whole video runs past one
    // hour.
    val relativeTime =
        TimeUtil.formatDuration((annotation.lifeTime.start * 1000).roundToLong(), TimeUtil.isOverOneHour(durationMs))
    // A missing author or picture falls back to empty strings rather than null.
    val profilePictureUrl = annotation.author?.picture?.url ?: ""
    val authorName = annotation.author?.name ?: ""
    val isSelected = state.selectedId == annotation.id

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        AnnotationReplyHeaderLandscape(
            isHiddenUser, showSettings,
            relativeTime, profilePictureUrl, authorName, isSelected
            , countText, {
                // onBack runs first; the scroll to item 0 is launched in the caller's scope, so it
                // finishes after this callback returns.
                onBack()
                // Reset the reply list to the top when leaving
                scope.launch {
                    listState.scrollToItem(0)
                }
            }, onDismiss, title
        )

        Spacer(modifier = Modifier.height(7.dp))

        // The measured height of this box, converted to dp with the current density, becomes the
        // expanded target height for the row inside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    detailsHeight = with(density) { size.height.toDp() }
                },
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(animatedBoxHeight),
                verticalAlignment = Alignment.Top,
            ) {

                // The toggle exists only when there are replies to show. It sits at the row's
                // bottom and gets an extra 6.dp of bottom padding while collapsed.
                if (latestReplies.isNotEmpty()) {
                    ReplyExpandCollapseButton(
                        onClick = { showHeaderDetails = !showHeaderDetails },
                        isExpanded = showHeaderDetails,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(start = 8.dp, bottom = if (!showHeaderDetails) 6.dp else 0.dp)
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // The placeholder appears only when there are no replies and none are loading. If
                // the list is empty but loading, the list branch runs and shows just the spinner.
                if (latestReplies.isEmpty() && !state.isLoadingMoreLatestReply) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // A non-public setting with replies shows a count instead of the
                        // invitation. For example, "Private" with 3 shows the plural label and
                        // with 1 the singular. "Public", or a count of 0, shows the be-the-first
                        // message.
                        val tv = if (currentVisibility != "Public" && count > 0) {
                            if (count > 1) {
                                stringResource(R.string.replies_label_plural, count)
                            } else {
                                stringResource(R.string.replies_label_singular, count)
                            }
                        } else {
                            stringResource(R.string.be_the_first_to_reply)
                        }

                        Text(
                            text = tv,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            color = Color.Gray,
                            lineHeight = 22.sp,
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            )
                        )

                    }
                } else {

                    // While expanded, the list is drawn inside its own graphics layer with its
                    // content drawn unchanged; collapsed, it only takes the animated height.
                    val drawModifier = if (showHeaderDetails) {
                        Modifier
                            .height(animatedBoxHeight)
                            .graphicsLayer { }
                            .drawWithContent {
                                drawContent()
                            }
                    } else {
                        Modifier
                            .height(animatedBoxHeight)
                    }

                    // This list uses the same listState that the header's back action resets to
                    // the top.
                    LazyColumn(
                        modifier = drawModifier,
                        state = listState
                    ) {

                        // One item per reply, then a spinner while more replies load.
                        items(
                            count = state.replyItems.size,
                            key = { index -> state.replyItems[index].id }
                        ) { index ->
                            ReplyListItem(
                                state,
                                isLandscape,
                                durationMs,
                                isDarkBackground,
                                { onEdit(it.id) },
                                { onDelete(it.id) }
                            ).invoke(this, index)
                        }
                        // The spinner is added as one extra item after the last reply, and only
                        // while more replies are loading.
                        if (state.isLoadingMoreLatestReply) {
                            item { InfiniteProgressIndicator() }
                        }

                    }

                }

            }

        }

    }

}
