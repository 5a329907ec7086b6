/*
 * Renders the team section of the invitation acceptance screen. It shows a 100 dp square team
 * image, the team name below it, and a row with a round partner image beside the partner name.
 * Both images are loaded with Coil's AsyncImage. One grey painter built at the top serves as
 * placeholder, error and fallback image for both. The composable holds no state, and every shown
 * value comes from the caller.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.utils.StringUtils

@Composable
fun AcceptInvitationTeamDetails(
    teamImageUrl: String?,
    teamName: String,
    partnerName: String,
    partnerImageUrl: String?,
) {
    // The context is read once during composition and reused by both ImageRequest builders.
    val context = LocalContext.current
    // This one painter instance backs all three image states for both images, so a loading, failed
    // or null-URL image shows the same grey 100 by 100 block.
    val placeHolder = GalvanoCustomPainter(
        color = Color(0xFFCCCCCC),
        size = Size(100f, 100f)
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.background(Color.White),
    ) {
        // With a null teamImageUrl, Coil makes no request and draws the fallback painter. The
        // memory and disk cache keys come from StringUtils.stripQuery of the URL rather than from
        // the request data, so two URLs with the same stripped result share one cache entry.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(teamImageUrl)
                .memoryCacheKey(StringUtils.stripQuery(teamImageUrl))
                .diskCacheKey(StringUtils.stripQuery(teamImageUrl))
                .build(),
            contentDescription = "teamPhoto",
            modifier = Modifier
                .size(100.dp),
            placeholder = placeHolder,
            error = placeHolder,
            fallback = placeHolder,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // maxLines 1 with Ellipsis keeps a long team name on a single line ending in an ellipsis.
        // includeFontPadding false drops the platform's extra font padding, so the 24 sp line
        // height alone sets the text height.
        Text(
            text = teamName,
            color = Color(0xFF414141),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Clip comes before size, so the 40 dp image is drawn inside a circle.
            // ContentScale.Fit keeps the whole picture, so a non-square image leaves empty bands
            // inside that circle.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(partnerImageUrl)
                    .memoryCacheKey(StringUtils.stripQuery(partnerImageUrl))
                    .diskCacheKey(StringUtils.stripQuery(partnerImageUrl))
                    .build(),
                contentDescription = "teamPhoto",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(40.dp),
                placeholder = placeHolder,
                error = placeHolder,
                fallback = placeHolder,
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 700 sets the partner name apart from the 400-weight team name. It follows the
            // same single-line ellipsis rule.
            Text(
                text = partnerName,
                color = Color(0xFF414141),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }
}
