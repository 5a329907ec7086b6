/*
 * Draws a black skeleton placeholder for the AI summary screen while its content loads, picking
 * one of two layouts by the current screen orientation. AiSummaryLoadingScreen reads
 * LocalConfiguration and routes to LandscapeLoadingSkeleton or PortraitLoadingLayout; only the
 * portrait layout uses isExpanded. Both layouts build every grey bar from ShimmerBox, directly or
 * through ShimmerLine, so the shared shimmerColors list and the rounded translucent-white fill set
 * the look of each bar. Nothing here holds state, so a new configuration value simply selects the
 * other layout on the next composition.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galvano.spoch.main.ui.extensions.applyColorGradient

/**
 * Gradient stops passed to applyColorGradient by every ShimmerBox: one near-white colour at alpha
 * 0, 0.1 and 0, so only the middle stop shows any colour.
 */
val shimmerColors = listOf(
    Color(0xFFF8F8F8).copy(alpha = 0f),
    Color(0xFFF8F8F8).copy(alpha = 0.1f),
    Color(0xFFF8F8F8).copy(alpha = 0f)
)

@Composable
fun AiSummaryLoadingScreen(isExpanded: Boolean) {

    val configuration = LocalConfiguration.current

    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Landscape ignores isExpanded; it has no player frame, only the text-line bars.
    if (isLandscape) LandscapeLoadingSkeleton() else PortraitLoadingLayout(isExpanded)

}

@Composable
fun LandscapeLoadingSkeleton(){
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Spacer(modifier = Modifier.height(8.dp))

        ShimmerLine(35f, startPadding = 12f, endPadding = 12f)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerLine(60f, startPadding = 16f, endPadding = 8f)
        Spacer(modifier = Modifier.height(16.dp))

        // Trailing padding sets how short a bar is: on an 800 dp wide screen this bar is 800 − 16
        // − 342 = 442 dp long, and the next one 800 − 16 − 242 = 542 dp.
        ShimmerLine(60f, startPadding = 16f, endPadding = 342f)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerLine(60f, startPadding = 16f, endPadding = 242f)
        Spacer(modifier = Modifier.height(16.dp))


    }
}

@Composable
fun PortraitLoadingLayout(isExpanded : Boolean){

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //Player area with the control placeholders laid over its bottom edge
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            // The plain View has no content of its own and only fills the 16:9 frame; later
            // children of this Box draw above it, so the control row and the seek bar sit on top
            // of it.
            AndroidView(
                factory = { context -> View(context) },
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
            )

            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().height(32.dp).padding(start = 12.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isExpanded raises these control bars from 22 to 26 dp and the spacer below
                    // them from 16 to 24 dp, moving the row further up from the bottom edge of the
                    // frame.
                    ShimmerBox(modifier = Modifier.width(122.dp).height(if (isExpanded) 26.dp else 22.dp))

                    Spacer(modifier = Modifier.width(24.dp))

                    ShimmerBox(modifier = Modifier.width(36.dp).height(if (isExpanded) 26.dp else 22.dp))

                    Spacer(modifier = Modifier.width(24.dp))

                    ShimmerBox(modifier = Modifier.width(36.dp).height(if (isExpanded) 26.dp else 22.dp))

                }

                Spacer(modifier = Modifier.height(if (isExpanded) 24.dp else 16.dp))
            }

            //Seek bar placeholder
            LoadingDot(modifier = Modifier.align(Alignment.BottomStart))
        }

        Spacer(modifier = Modifier.width(if (isExpanded) 15.dp else 12.dp))

        Row(
            modifier = Modifier.fillMaxWidth().height(40.dp).padding(start = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerBox(modifier = Modifier.width(40.dp).height(22.dp))

            Spacer(modifier = Modifier.width(24.dp))

            ShimmerBox(modifier = Modifier.width(40.dp).height(22.dp))
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth().height(38.dp).padding(start = 12.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerBox(modifier = Modifier.width(79.dp).height(30.dp))

            Spacer(modifier = Modifier.width(8.dp))

            // weight gives this bar whatever width the row has left: at 400 dp wide, 400 − 12 − 24
            // of padding − 79 − 8 = 277 dp.
            ShimmerBox(modifier = Modifier.weight(1f).height(30.dp))
        }

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerLine(35f, startPadding = 12f, endPadding = 12f)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerLine(60f, startPadding = 16f, endPadding = 8f)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerLine(60f, startPadding = 16f, endPadding = 80f)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerLine(60f, startPadding = 16f, endPadding = 132f)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerLine(60f, startPadding = 16f, endPadding = 8f)
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ShimmerBox(modifier: Modifier) {
    // The caller's modifier comes first, so its size or weight is set before the gradient and fill
    // draw. A 30 dp corner on bars no taller than 60 dp gives fully rounded ends, because Compose
    // shrinks corners that exceed half the height.
    Box(
        modifier = modifier
            .applyColorGradient(shimmerColors)
            .background(Color.White.copy(alpha =  0.1f), shape = RoundedCornerShape(30.dp)))
}

@Composable
fun ShimmerLine(
    lineHeight: Float,
    startPadding: Float,
    endPadding: Float,
    ) {
    // Plain floats become dp here. Padding is applied before height, so the bar's width is the
    // parent width minus both paddings, while its height stays exactly lineHeight.
    ShimmerBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding.dp, end = endPadding.dp)
            .height(lineHeight.dp)
    )
}

@Composable
fun LoadingDot(modifier: Modifier) {
    Box(modifier = modifier,
        contentAlignment = Alignment.BottomStart){
        //Track line centred in the height of the dot
        Box(modifier = Modifier.fillMaxWidth().height(14.dp),
            contentAlignment = Alignment.Center){
            Box(modifier = Modifier.fillMaxWidth().height(2.dp)
                .background(Color.White.copy(alpha = 0.7f), shape = RectangleShape))
        }
        // Declared after the track, so the 14 dp white circle draws over the start of the line.
        // Its size matches the 14 dp track box, so the 2 dp line runs through the circle's centre.
        Box(modifier = Modifier.size(14.dp)
            .background(Color.White, shape = CircleShape))
    }
}
