/*
 * Renders a full-screen notice with a dark top bar holding a back arrow and a title, followed by a
 * white body with two text blocks and one outlined action button. InvitationLimitationScreen is
 * the public entry point. It reads the current window size class, builds a Scaffold around TopBar,
 * and hands the Scaffold's inner padding, the size class and the action callback to the body
 * composable. No state is kept: the back and action clicks are only forwarded to the caller's
 * lambdas.
 */
package com.galvano.spoch.main.ui.screens.invitation.limitation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import com.galvano.spoch.R

@Composable
internal fun TopBar(onBackClick: () -> Unit) {
  // The bar has a fixed 44dp height, and the back IconButton uses the same height, so the button's
  // touch area spans the bar from top to bottom.
  Row(modifier = Modifier.background(Color(0xFF0F0C31), RectangleShape).fillMaxWidth().height(44.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start) {
    // Because the Box fills the whole bar, the title's Center alignment is measured against the
    // full bar width rather than the space beside the back button.
    Box(modifier = Modifier.fillMaxSize()) {
      IconButton(onClick = onBackClick, modifier = Modifier.height(44.dp).width(50.dp)) {
        Icon(ImageVector.vectorResource(R.drawable.baseline_arrow_back_24), contentDescription = null)
      }
      Text(modifier = Modifier.align(Alignment.Center),
          text = stringResource(R.string.invitation_title),
          color = Color.White,
          fontSize = 17.sp,
          fontWeight = FontWeight(700),
          textAlign = TextAlign.Start,
          lineHeight = 22.sp,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
    }
  }
}

@Composable
internal fun ActionButton(onClick: () -> Unit) {
  // The Box spans the full width minus 32dp on each side, and the button inside wraps its content
  // at the Box's default top-start position instead of stretching.
  Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp), ) {
    OutlinedButton(onClick = onClick, shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, Color(0xFF414141)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 11.dp)) {
      Row {
        Icon(ImageVector.vectorResource(R.drawable.arrow_apps_filled),
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
            tint = Color(0xFF8689E8))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = stringResource(R.string.open_webapp_btn),
            style = TextStyle(fontSize = 15.sp,
                color = Color.Unspecified,
                letterSpacing = 0.sp))
      }
    }
  }
}

@Composable
fun InvitationLimitationScreen(onBackClick: () -> Unit, onActionClick: () -> Unit) {
  // The size class is read during composition, so resizing or rotating the window recomposes the
  // screen and can switch the body between its two layouts.
  val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
  Scaffold(topBar = { TopBar(onBackClick) }, backgroundColor = Color.White) { innerPadding ->
    HeaderLandscapeRecomposeBlock(innerPadding = innerPadding, windowSizeClass, onActionClick)
  }
}

/**
 * The screen body under the top bar: title, question and the action button. Compact widths get a
 * full-size column, wider windows a 373dp column centred on both axes (the 48dp spacers keep it
 * balanced).
 */
@Composable
private fun HeaderLandscapeRecomposeBlock(
  innerPadding: PaddingValues,
  windowSizeClass: WindowSizeClass,
  onActionClick: () -> Unit,
) {
  Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
    Column(
        modifier =
            if (windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT) {
              Modifier.fillMaxSize().align(Alignment.TopCenter)
            } else {
              // The column's height wraps its content here, so Center places the 373dp block in
              // the middle of the space on both axes.
              Modifier.width(373.dp).align(Alignment.Center)
            }
    ) {
      Spacer(modifier = Modifier.height(48.dp))
      Text(
          text = stringResource(R.string.invitation_retrieving_data_title),
          color = Color(0xFF414141),
          modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
          fontSize = 18.sp,
          fontWeight = FontWeight(700),
          lineHeight = 26.sp,
          style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
      )
      Spacer(modifier = Modifier.height(16.dp))
      Text(
          text = stringResource(R.string.invitation_contact_us_question),
          color = Color(0xFF414141),
          modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
          fontSize = 14.sp,
          fontWeight = FontWeight(400),
          lineHeight = 22.sp,
          style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
      )
      Spacer(modifier = Modifier.height(24.dp))
      // The button's own 32dp side padding indents it further than the texts, which use 16dp.
      ActionButton(onActionClick)
      Spacer(modifier = Modifier.height(48.dp))
    }
  }
}
