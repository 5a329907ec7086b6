/*
 * Draws the placeholder shown while an annotation reply loads: a centred spinner in landscape,
 * otherwise a skeleton of translucent blocks laid out like the reply screen.
 * AnnotationReplyLoadingScreen reads the current orientation and passes control to LoadingScreen
 * or AdaptiveLoadingScreen. The skeleton stacks a square media area, a ReplyLoadingItem card and
 * four list rows. Each placeholder block is a ShimmerBox, which applies the shared shimmerColors
 * gradient and a translucent white fill in the given shape. The MEDIUM width class is the one size
 * that changes the skeleton: it gets wider side padding and moves the action chips into the card.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.main.ui.extensions.applyColorGradient
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.LoadingDot

/**
 * The alpha of the three stops runs 0, 0.1, 0 on the same base colour, so only the middle stop is
 * visible. As a top-level val, this one list is shared by every ShimmerBox.
 */
val shimmerColors = listOf(Color(0xFFF8F8F8).copy(alpha = 0f), Color(0xFFF8F8F8).copy(0.1f), Color(0xFFF8F8F8).copy(alpha = 0f))

@Composable
fun AnnotationReplyLoadingScreen() {
    // Landscape shows a plain spinner, portrait the full skeleton layout
    if (LocalContext.current.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        LoadingScreen()
    } else {
        AdaptiveLoadingScreen()
    }
}

@Composable
fun AdaptiveLoadingScreen(){
    // Only MEDIUM counts here. COMPACT and EXPANDED both take the narrow layout, so an
    // expanded-width portrait window gets 20.dp card padding and the standalone chip row.
    val isMediumWidth = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.MEDIUM
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        // This square takes its height from the full width, and the chip row, bar and dot are
        // aligned to its bottom edge, so they overlap the media area rather than sit below it.
        Box (Modifier.fillMaxWidth().aspectRatio(1f)) {
            // An empty platform View fills the square as a blank surface with no content of its
            // own.
            AndroidView({
                View(it)
            }, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
            Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                // The row is 32.dp tall, and the 21.dp spacer under it lifts the chips clear of
                // the 6.dp bar drawn along the square's bottom.
                Row (Modifier.fillMaxWidth().height(32.dp).padding(start = 12.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                    ShimmerBox(
                        modifier = Modifier.width(122.dp).height(22.dp),
                        shape = RoundedCornerShape(20.dp)
                    )
                    Spacer(Modifier.width(24.dp))
                    ShimmerBox(modifier = Modifier.width(36.dp).height(22.dp), shape = RoundedCornerShape(20.dp))
                    Spacer(Modifier.width(24.dp))
                    ShimmerBox(modifier = Modifier.width(36.dp).height(22.dp), shape = RoundedCornerShape(20.dp))
                }
                Spacer(Modifier.height(21.dp))
            }
            // These children come after the chip column in the Box, so this bar and LoadingDot are
            // drawn on top of anything at the bottom edge.
            Box(Modifier.align(Alignment.BottomStart).background(Color(0xFF414141)).fillMaxWidth().height(6.dp))
            LoadingDot(Modifier.align(Alignment.BottomStart))
        }

        // The card receives the same flag, so its padding and chip placement stay in step with the
        // rows below.
        ReplyLoadingItem(isMediumWidth)
        Spacer(Modifier.height(if (isMediumWidth) 16.dp else 12.dp))
        // On MEDIUM width, ReplyLoadingItem draws these two chips inside its own row. This row
        // therefore appears only for other widths, so exactly one copy is shown either way.
        if (!isMediumWidth) {
            Row(Modifier.fillMaxWidth().height(52.dp).padding(start = 12.dp, end = 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End) {
                ShimmerBox(modifier = Modifier.width(120.dp).height(18.dp), shape = RoundedCornerShape(40.dp))
                Spacer(Modifier.width(24.dp))
                ShimmerBox(Modifier.size(24.dp).clip(CircleShape))
            }
        }
        // Four 38.dp list rows follow, differing only in the second block's width (144, 108, 80,
        // 144 dp). Each is followed by a 16.dp spacer, so each row takes 54.dp of height.
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth().height(38.dp).padding(start = 12.dp, end = 24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            ShimmerBox(modifier = Modifier.width(79.dp).height(30.dp))
            Spacer(Modifier.width(8.dp))
            ShimmerBox(modifier = Modifier.width(144.dp).height(30.dp), shape = RoundedCornerShape(40.dp))
        }
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth().height(38.dp).padding(start = 12.dp, end = 24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            ShimmerBox(modifier = Modifier.width(79.dp).height(30.dp))
            Spacer(Modifier.width(8.dp))
            ShimmerBox(modifier = Modifier.width(108.dp).height(30.dp), shape = RoundedCornerShape(40.dp))
        }
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth().height(38.dp).padding(start = 12.dp, end = 24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            ShimmerBox(modifier = Modifier.width(79.dp).height(30.dp))
            Spacer(Modifier.width(8.dp))
            ShimmerBox(modifier = Modifier.width(80.dp).height(30.dp), shape = RoundedCornerShape(40.dp))
        }
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth().height(38.dp).padding(start = 12.dp, end = 24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            ShimmerBox(modifier = Modifier.width(79.dp).height(30.dp))
            Spacer(Modifier.width(8.dp))
            ShimmerBox(modifier = Modifier.width(144.dp).height(30.dp), shape = RoundedCornerShape(40.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws one reply card: a header row of chips, a full-width text line and a 32.dp bar. The side
 * padding of the line and bar is 32.dp when isMediumWidth is true and 20.dp otherwise.
 */
@Composable
fun ReplyLoadingItem(isMediumWidth: Boolean){
    Column(Modifier.fillMaxWidth().background(Color(0xFF414141))) {
        Row(Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            ShimmerBox(Modifier.width(78.dp).height(28.dp), RoundedCornerShape(50.dp))
            Spacer(Modifier.width(16.dp))
            // On a 24.dp square, ShimmerBox's default 30.dp corner radius already rounds the block
            // fully, and the clip keeps it circular.
            ShimmerBox(Modifier.size(24.dp).clip(CircleShape))
            Spacer(Modifier.width(8.dp))
            ShimmerBox(Modifier.width(80.dp).height(24.dp), RoundedCornerShape(50.dp))
        }
        Spacer(Modifier.height(4.dp))
        ShimmerBox(Modifier.padding(horizontal = if (isMediumWidth) 32.dp else 20.dp).fillMaxWidth().height(24.dp))
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With weight(1f), the bar takes whatever width the optional chip group leaves. When
            // isMediumWidth is false there is no group, so the bar spans the row minus 20.dp on
            // each side.
            ShimmerBox(modifier = Modifier.padding(horizontal = if (isMediumWidth) 32.dp else 20.dp).weight(1f).height(32.dp), RoundedCornerShape(6.dp))
            if (isMediumWidth) {
                // Shown only on MEDIUM width: the chips sit 32.dp from the right edge and take the
                // place of the standalone row in AdaptiveLoadingScreen.
                Row(Modifier.padding(end = 32.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    ShimmerBox(modifier = Modifier.width(108.dp).height(18.dp), shape = RoundedCornerShape(40.dp))
                    Spacer(Modifier.width(16.dp))
                    ShimmerBox(Modifier.size(24.dp).clip(CircleShape))
                }
            }
        }
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Used for landscape. It fills the screen in black and constrains only the spinner's width, to
 * 48.dp.
 */
@Composable
fun LoadingScreen() {
    Box (
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.width(48.dp),
            color = Color(0xFF3E3EFF)
        )
    }
}

/**
 * The default 30.dp radius is at least half the height of every block drawn here with the default
 * shape, the tallest being 30.dp, so their ends come out fully rounded.
 */
@Composable
fun ShimmerBox(
    modifier: Modifier,
    shape: CornerBasedShape = RoundedCornerShape(30.dp)
){
    // The gradient is chained after the caller's modifier, so the caller's size, padding and clip
    // come first, and the shaped background is added after the gradient.
    val shimmerModifier = modifier.applyColorGradient(shimmerColors)

    Box(
        modifier = shimmerModifier.background(
            color = Color.White.copy(alpha = 0.1f),
            shape = shape
        )
    )
}
