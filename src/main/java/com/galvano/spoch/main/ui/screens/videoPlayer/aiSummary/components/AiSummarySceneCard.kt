/*
 * Draws one row of the AI summary scene list: an optional warning icon, a bold one-line label with
 * the scene's start time and, unless hidden, the speaker's name, and then a thumbnail or a grey
 * placeholder. The caller passes in the selection, warning and hiding flags and the video
 * duration, the scene data comes from the item view model's summaryItem, and a tap is passed on to
 * onClick.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryItemViewModel
import com.galvano.spoch.utils.StringUtils
import com.galvano.spoch.utils.TimeUtil
import kotlin.math.roundToLong

@Composable
fun AiSummarySceneCard(
	viewModel: AiSummaryItemViewModel,
	showWarning: Boolean,
	imageUrl: String?,
	isUserHidden: Boolean,
	duration: Long,
	onClick: () -> Unit,
	isSelected: Boolean
) {
	val summaryItem = viewModel.summaryItem
	// Fades between a 20% white tint when selected and plain black, so a change to isSelected
	// animates instead of switching at once.
	val itemBackground by animateColorAsState(
		if (isSelected) Color.White.copy(alpha = 0.20f) else Color.Black, label = ""
	)
	// The row height is fixed at 52dp, so a long label is cut to one ellipsized line instead of
	// making the row taller.
	Row(
		modifier = Modifier
			.background(color = itemBackground, RectangleShape)
			.fillMaxWidth()
			.height(52.dp)
			.clickable { onClick() },
		verticalAlignment = Alignment.CenterVertically
	) {
		if (!showWarning)
			Image(
				Icons.Filled.Warning,
				contentDescription = "",
				modifier = Modifier.size(16.dp),
				colorFilter = ColorFilter.tint(Color.White)
			)

		// The icon is drawn only when showWarning is false; then 16dp icon + 4dp gap = 20dp, and
		// without it the gap alone is 20dp, so labels start at the same place in every row.
		Spacer(modifier = Modifier.width(if (showWarning) 20.dp else 4.dp))

		Text(
			text = buildAnnotatedString {
				// The timestamp is multiplied by 1000 and rounded, e.g. 75.4 becomes 75400, and
				// isOverOneHour is given the whole video's duration rather than this scene's time.
				append(
					TimeUtil.formatDuration(
						(summaryItem.timestamp * 1000.0).roundToLong(),
						TimeUtil.isOverOneHour(duration)
					)
				)
				// The name follows a space only when the user type is not "Hidden" in any letter
				// case and isUserHidden is false; otherwise the label shows the time alone.
				if (!summaryItem.user.userType.equals("Hidden", true)) {
					if (!isUserHidden) {
						append(" ")
						append(summaryItem.user.name)
					}
				}
			},
			modifier = Modifier.fillMaxWidth().weight(1f),
			color = Color.White,
			fontWeight = FontWeight.Bold, fontSize = 14.sp,
			lineHeight = 20.sp,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
		)

		Spacer(modifier = Modifier.width(16.dp))

		// The thumbnail is keyed by StringUtils.stripQuery(imageUrl) in both memory and disk
		// caches. The loading, error and fallback states all show the same default image.
		if (imageUrl != null) {
			AsyncImage(
				contentScale = ContentScale.Crop,
				model = ImageRequest.Builder(LocalContext.current).data(imageUrl)
					.placeholder(R.drawable.ic_profil_default)
					.error(R.drawable.ic_profil_default)
					.fallback(R.drawable.ic_profil_default)
					.memoryCacheKey(StringUtils.stripQuery(imageUrl))
					.diskCacheKey(StringUtils.stripQuery(imageUrl))
					.build(),
				contentDescription = imageUrl,
				modifier = Modifier
					.height(36.dp)
					.width(64.dp)
			)
		} else {
			// A grey box of the same 64x36dp size keeps rows without a URL laid out like rows with
			// a thumbnail.
			Box(
				modifier = Modifier
					.height(36.dp)
					.width(64.dp)
					.background(Color(0xFFCCCCCC), RectangleShape)
			)
		}

		Spacer(modifier = Modifier.width(16.dp))
	}
}
