/*
 * Draws the small pieces of the annotation reply list: text blocks, a button label, a loading
 * footer, and a row that slides sideways to uncover action buttons. Every Text here uses
 * noFontPadding, which drops the platform font padding so that the given lineHeight and spacers
 * set the vertical size. The sliding row keeps no expansion state of its own. The caller owns
 * isExpanded and updates it in response to onExpand, and the row only animates its offset to
 * match.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.ArrowForwardIos
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The reply list's small content slots, in Kotlin (the decompiled build held them as composable
// lambda classes: AnnotatedTextRow, AnnotationReplyContentSlot, ReplyItemContent).

private val noFontPadding = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))

/**
 * The canvas annotation's text in the reply section: white 16 sp text between a 16 dp and an 8 dp
 * gap, cut after maxLines.
 */
@Composable
fun shareVideoCompose(maxLines: Int, text: String?, isHighlighted: Boolean) {
    // A null text is drawn as an empty string, and the two spacers still add 24 dp around it.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(16.dp))
        // With maxLines = 2, a four-line reply shows two lines and ends the second with an
        // ellipsis. Text that is not highlighted is drawn white at 80% opacity.
        Text(
            text = text ?: "",
            modifier = Modifier.padding(horizontal = 20.dp),
            color = if (isHighlighted) Color.White else Color.White.copy(alpha = 0.8f),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = noFontPadding
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Label of the white reply button: dark text, centered.
 */
@Composable
fun buttonLabel(annotatedString: AnnotatedString, maxLines: Int) {
    // Any span styles inside annotatedString are kept, and the color and alignment given here
    // apply wherever the spans set none.
    Text(
        text = annotatedString,
        color = Color(0xFF171717),
        textAlign = TextAlign.Center,
        lineHeight = 22.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = noFontPadding
    )
}

/**
 * Footer item while more replies load: a 36 dp spinner centered in the row.
 */
@Composable
fun InfiniteProgressIndicator() {
    // fillMaxWidth gives the Box the whole row width, so Center puts the 36 dp spinner in the
    // middle of the list rather than at its start.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(36.dp), color = Color(0xFF3E3EFF))
    }
}

/**
 * Variant 0: the reply text as a padded block. Any other variant: one line of text with a
 * trailing arrow.
 */
@Composable
fun AnnotationReplyContentSlot(variantState: Int, text: String?) {
    // Every value other than 0, negative ones included, takes the single-line row form.
    if (variantState == 0) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.height(16.dp))
            // No maxLines is set here, so the full reply wraps over as many lines as it needs.
            Text(
                text = text ?: "",
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                style = noFontPadding
            )
            Spacer(Modifier.height(8.dp))
        }
    } else {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = true gives the text all the width left after the 16 dp arrow. A
            // long reply is then cut to one line with an ellipsis instead of pushing the arrow out
            // of the row.
            Text(
                text = text ?: "",
                modifier = Modifier.weight(1f, true),
                color = Color(0xFF414141),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = noFontPadding
            )
            Icon(
                Icons.Outlined.ArrowForwardIos,
                contentDescription = "Localized description",
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF8D8D8D)
            )
        }
    }
}

/**
 * A reply row whose actions (reply, pin, edit) lie behind it: the row slides left to show them
 * while isExpanded, and a left swipe asks for that through onExpand.
 */
@Composable
fun SwipeableItemWithActions(
    isExpanded: Boolean,
    onExpand: (() -> Unit)?,
    onReply: () -> Unit,
    onPin: () -> Unit,
    onEdit: () -> Unit,
    content: @Composable () -> Unit
) {
    // This is the slide distance. Expanding animates the content offset from 0 to -144 dp, and
    // collapsing animates it back to 0.
    val actionsWidth = 144.dp
    val offset by animateDpAsState(if (isExpanded) -actionsWidth else 0.dp, label = "offset")
    Box(modifier = Modifier.fillMaxWidth()) {
        // This row is drawn first, so the content Box drawn after it covers the buttons while the
        // offset is 0. matchParentSize sizes the row to the content instead of letting the buttons
        // set the Box's size.
        Row(
            modifier = Modifier.matchParentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onReply) {
                Icon(Icons.AutoMirrored.Filled.Reply, contentDescription = "Reply", tint = Color.White)
            }
            IconButton(onClick = onPin) {
                Icon(Icons.Filled.PushPin, contentDescription = "Pin", tint = Color.White)
            }
            IconButton(onClick = onEdit) {
                Icon(Icons.Filled.Edit, contentDescription = "Edit", tint = Color.White)
            }
        }
        Box(
            modifier = Modifier
                .offset(x = offset)
                .pointerInput(onExpand, isExpanded) {
                    // The keys restart this detector whenever isExpanded or onExpand changes, so
                    // the check below always sees their current values. Each leftward drag step
                    // while collapsed calls onExpand, so it can fire several times during one
                    // swipe until the caller sets isExpanded. A rightward drag does nothing here,
                    // and collapsing is left to the caller.
                    detectHorizontalDragGestures { _, dragAmount ->
                        if (dragAmount < 0 && !isExpanded) onExpand?.invoke()
                    }
                }
        ) {
            content()
        }
    }
}
