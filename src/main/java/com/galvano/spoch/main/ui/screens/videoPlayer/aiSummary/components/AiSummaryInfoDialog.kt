/*
 * Shows a modal explaining the AI summary that closes only through its OK button, because back
 * presses and outside taps are turned off. The card's content is a separate composable from the
 * `Dialog` wrapper, so it can be composed on its own. Closing is driven by the caller: `onDismiss`
 * is the only signal, and the dialog stays on screen for as long as the caller keeps it in
 * composition.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galvano.spoch.R

@Composable
internal fun AiSummaryInfoDialog(
    onDismiss: () -> Unit
) {
    // Both dismiss options are off, so `onDismissRequest` is not called for back presses or
    // outside taps. The caller must stop composing this dialog when `onDismiss` fires, or it stays
    // visible.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ){
        AiSummaryInfoDialogContent(onDismiss)
    }
}

/**
 * The dialog card: a title and description, then how the summary leads (three "label: value"
 * lines, labels bold), a divider and a full-width button that calls [onDismiss].
 */
@Composable
internal fun AiSummaryInfoDialogContent(onDismiss: () -> Unit) {
    // One shared style turns off font padding for every text below, so vertical spacing comes only
    // from the 22sp line height and the padding modifiers.
    val style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    Column(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFBBBBBB), RoundedCornerShape(12.dp))
    ) {
        // The title and the later "how leads" heading use the same 17sp bold style with a 24dp top
        // gap. The description between them sits 8dp below the title.
        Text(
            text = stringResource(R.string.title_text_015c),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = Color(0xFF15181B), fontSize = 17.sp, fontWeight = FontWeight(700), lineHeight = 22.sp, style = style
        )
        Text(
            text = stringResource(R.string.description_text),
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
            color = Color(0xFF1F2429), fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 22.sp, style = style
        )
        Text(
            text = stringResource(R.string.how_leads_title_text),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = Color(0xFF15181B), fontSize = 17.sp, fontWeight = FontWeight(700), lineHeight = 22.sp, style = style
        )
        // Each pair is a label and its value, looked up by raw integer string resource ids. List
        // order is display order.
        val entries = listOf(
            stringResource(2131952070) to stringResource(2131952071),
            stringResource(2131952076) to stringResource(2131952077),
            stringResource(2131952079) to stringResource(2131952080),
        )
        // The Text's default weight is 700, so each label and its ": " render bold. Only the value
        // span is set back to 400. A newline goes before every entry except the first, so three
        // pairs give three lines with no trailing break.
        Text(
            text = buildAnnotatedString {
                entries.forEachIndexed { index, (label, value) ->
                    if (index > 0) append("\n")
                    append(label)
                    append(": ")
                    withStyle(SpanStyle(fontWeight = FontWeight(400))) { append(value) }
                }
            },
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
            color = Color(0xFF1F2429), fontSize = 14.sp, fontWeight = FontWeight(700), lineHeight = 22.sp, style = style
        )
        // A 0.5dp line at 29% alpha separates the explanatory text from the button row.
        Divider(color = Color(0xFF3C3C43).copy(alpha = 0.29f), thickness = 0.5.dp)
        // The button passes `onDismiss` straight through and spans the full card width at a fixed
        // 52dp height.
        TextButton(onClick = onDismiss, modifier = Modifier.height(52.dp).fillMaxWidth()) {
            // `android.R.string.ok` is the platform's own localized "OK" label.
            Text(text = stringResource(android.R.string.ok))
        }
    }
}
