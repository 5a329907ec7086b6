/*
 * Holds two Compose lambdas as fields of one object, so they can be passed as slot content to
 * other composables. The first draws an outlined back arrow at 24dp with no tint applied. The
 * second is row content for a button: a full-width Box lets the label and a forward arrow align to
 * opposite ends independently. Neither lambda holds state.
 */
package com.galvano.spoch.screens.fragment.invitation.limitation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.outlined.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

/**
 * As an object, its lambdas are built once and the same instances are reused wherever they are
 * referenced.
 */
internal object ComposableSingletons {
  // Back navigation icon
  val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.ArrowBackIos,
      contentDescription = "Localized description",
      modifier = Modifier.size(24.dp),
      tint = Color.Unspecified
    )
  }

  // Button content: label on the left, arrow on the right
  val limitationButtonContent: @Composable RowScope.() -> Unit = {
    Box(
      modifier = Modifier.fillMaxWidth()
    ) {
      // The label comes from a string resource, so it follows the device locale. Turning off font
      // padding keeps the 26sp line height from gaining extra space around the text.
      Text(
        text = stringResource(
          id = R.string.invitation_limitations
        ),
        modifier = Modifier.align(Alignment.Companion.CenterStart),
        color = Color(0xFF414141),
        fontSize = 18.sp,
        fontWeight = FontWeight(400),
        lineHeight = 26.sp,
        style = TextStyle(platformStyle = PlatformTextStyle(
          includeFontPadding = false
        ))
      )
      // Drawn after the Text in the same Box, this 20dp arrow is placed at the right edge.
      Icon(
        imageVector = Icons.Filled.ArrowForwardIos,
        contentDescription = "faq",
        modifier = Modifier.align(Alignment.Companion.CenterEnd).size(20.dp),
        tint = Color(0xFF8D8D8D)
      )
    }
  }
}
