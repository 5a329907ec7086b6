/*
 * Builds the app settings screen in Jetpack Compose and the reusable rows it is made of: a top bar
 * with a back button, plain and danger action buttons, a switch row, a label-and-value link row,
 * dividers and spacers. AppSettingsScreen is the entry point: it turns the view model's uiState
 * into Compose State and hands that State, the view model and a remembered scroll state to
 * AppSettingsPane. The row composables hold no state of their own; every value and callback comes
 * from the caller, so clicks and toggles only take effect through the lambdas passed in.
 */
package com.galvano.spoch.screens.fragment.appsettings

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.galvano.spoch.main.ui.screens.newsFeed.AppSettingsPane
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

/**
 * Because collectAsState is read here, each new uiState value recomposes this screen; the State
 * object itself, not its current value, is passed down so AppSettingsPane reads the value.
 * rememberScrollState keeps the scroll position across recompositions. The topBar value is cast to
 * the composable function type that the Scaffold slot takes, and the Scaffold's inner padding is
 * passed to the result of AppSettingsPane so content starts below the bar.
 */
@Composable
fun AppSettingsScreen(model: AppSettingsViewModel) {
    
    val state = model.uiState.collectAsState()
    val scrollState = rememberScrollState()

    Scaffold(
        backgroundColor = Color(0xFFE5E5E5),
        topBar = AppSettingsContentLambda(model) as @Composable () -> Unit
    ) { paddingValues ->

        AppSettingsPane(
            scrollState = scrollState,
            model = model,
            uiState = state
        )(paddingValues)
    }
}

/**
 * The 44dp bar lays its back button and title in a Box rather than the Row, so the title is
 * centred across the full width whatever the button's width; onBack runs on tap.
 */
@Composable
fun SettingsTopBar(onBack: () -> Unit) {

    Row(
        modifier = Modifier
            .background(Color(0xFF0F0C31))
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Box(Modifier.fillMaxSize()) {

            IconButton(
                onClick = onBack,
                modifier = Modifier.height(44.dp).width(50.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White
                )
            }

            // Turning off font padding lets the 22sp line height centre exactly in the 44dp bar; a
            // long title stays on one line and ends in an ellipsis.
            Text(
                text = stringResource(R.string.settings),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * isDanger only switches the text colour to red; with it false this looks the same as
 * SettingsRowButton. The zero content padding leaves the text's own 8dp padding as the only inset
 * inside the 56dp row.
 */
@Composable
fun SettingsActionButton(
    text: String,
    isDanger: Boolean = false,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(56.dp)
    ) {
        Text(
            text = text,
            color = if (isDanger) Color(0xFFC42B1C)
            else Color(0xFF2A3642),
            fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth()
                .padding(8.dp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Same 56dp white row as SettingsActionButton, always with the normal text colour.
 */
@Composable
fun SettingsRowButton(
    text: String,
    onClick: () -> Unit
) {

    Button(
        onClick = onClick,
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(56.dp)
    ) {

        Text(
            text = text,
            color = Color(0xFF2A3642),
            fontSize = 16.sp,
            modifier = Modifier.fillMaxWidth()
                .padding(8.dp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The switch shows only the checked value passed in, so a tap changes its look only after the
 * caller handles onCheckedChange and recomposes with the new value.
 */
@Composable
fun SettingsSwitchRow(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {

    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.CenterStart
    ) {

        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1f gives the label all width left after the fixed 51dp switch, keeping the
            // switch at the end and cutting long labels with an ellipsis.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = true),
                color = Color(0xFF414141),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.size(width = 51.dp, height = 31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xFF3E3EFF),
                    checkedTrackColor = Color(0xFF3E3EFF)
                        .copy(alpha = 0.3f),
                    uncheckedThumbColor = Color(0xFFE6E6E6),
                    uncheckedTrackColor = Color(0xFFA7A7A7)
                )
            )
        }
    }
}

/**
 * Full-width 1dp light grey line placed between settings rows.
 */
@Composable
fun SettingsDivider() {

    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = Color(0xFFCCCCCC)
    )
}

/**
 * height is taken as dp, so VerticalSpacer(12f) adds a 12.dp gap.
 */
@Composable
fun VerticalSpacer(height: Float) {

    Spacer(modifier = Modifier.height(height.dp))
}

/**
 * Uses the same 56dp white button shell as the other rows and draws its label and value through
 * ContactOptionButtonContent.
 */
@Composable
fun SettingsLinkButton(
    text: String,
    subtitle: String,
    onClick: () -> Unit
) {

    Button(
        onClick = onClick,
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(56.dp)
    ) {

        ContactOptionButtonContent(text, subtitle)
    }
}

/**
 * Content of SettingsLinkButton: the label at the start and the copied value (version, user id)
 * after it, in a lighter colour.
 */
@Composable
fun ContactOptionButtonContent(text: String, subtitle: String) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The subtitle has no weight, so it is measured first at its own width and this label gets
        // what remains; when both are long, the label is the one shortened.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = true),
            color = Color(0xFF2A3642),
            fontSize = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = subtitle,
            color = Color(0xFF8A8A8A),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
