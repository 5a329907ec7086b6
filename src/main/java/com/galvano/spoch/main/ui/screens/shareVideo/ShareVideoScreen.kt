/*
 * Shows the options for sharing a video link and carries out the share. ShareVideoScreen collects
 * the view model's state and its one-off events: CopyUrl becomes a clipboard copy with a toast,
 * and EmailUrl becomes an e-mail chooser. All other values reach the layout as plain values and
 * callbacks. ShareVideoContent puts ShareVideoBody in a scaffold with BottomCloseButton as the
 * bottom bar. The body lays out the headline, the info bullets, two switch sections, two action
 * buttons and, on error, a dialog. Both switches and both buttons are enabled only while the
 * state's isNotLoading flag holds.
 */
package com.galvano.spoch.main.ui.screens.shareVideo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.common.components.AlertDialog
import com.galvano.spoch.main.utils.ResultStatus

/*
 * The share-video screen: what a shared link gives, two switches (copy annotations, one-time
 * download), copy-link and e-mail buttons, and a close button at the bottom. The decompiled
 * restart and content lambdas of this file (ShareVideoScreenContent, ShareVideoBodyContent,
 * OptionToggleContent, ShareButtonContent, DividerContent, ShareMethodAction) call back into the
 * functions below; value-class parameters are passed raw (dp as Float, colour as Long) so Java can
 * call them.
 */

private val TextGrey = Color(0xFF414141)
/**
 * NoteGrey colours the switch descriptions and the footnote. DividerGrey colours the dividers and
 * the bar above the close button.
 */
private val NoteGrey = Color(0xFF8D8D8D)
private val DividerGrey = Color(0xFFCCCCCC)

/** Entry point of ShareVideoFragment: wires the view model's state and events to the screen. */
@Composable
fun ShareVideoScreen(viewModel: ShareVideoViewModel, onClose: () -> Unit) {
    // Each new state value recomposes the screen with fresh switch, loading and error values.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, the collector starts once, keeps running across recompositions, and
    // is cancelled when the screen leaves composition. Events use the context captured when the
    // collector started.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ShareEvent.CopyUrl -> copyToClipboard(context, event.url)
                is ShareEvent.EmailUrl -> sendByEmail(context, event.url)
            }
        }
    }
    // The two info lines are plain string resources wrapped as AnnotatedString and rebuilt on each
    // composition.
    val info = listOf(
        AnnotatedString(stringResource(R.string.shareVideoInfoLink)),
        AnnotatedString(stringResource(R.string.shareVideoInfoAccount)),
    )
    // smallestScreenWidthDp decides the layout. For example, 411 gives true, so the content spans
    // the full width. 800 gives false, so the body caps it at 375dp and centres it.
    ShareVideoContent(
        LocalConfiguration.current.smallestScreenWidthDp < 600,
        onClose,
        info,
        state.canCopyAnnotation,
        state.isNotLoading,
        state.isCopyingToClipboard,
        state.titleResId,
        state.descriptionResId,
        state.isSendingEmail,
        state.oneTimeDownloadLimit,
        { viewModel.updateCopyAnnotation(it) },
        { viewModel.updateOneTimeDownloadLimit(it) },
        state.resultStatus,
        { viewModel.cancelErrorDialog() },
        { method: ShareMethod ->
            viewModel.shareUrl(method)
            // shareUrl is called first with the chosen method. Then generateNewUrl gets the
            // current copy-annotation and one-time-download values together with that same method.
            viewModel.generateNewUrl(state.canCopyAnnotation, state.oneTimeDownloadLimit, method)
        },
    )
}

private fun copyToClipboard(context: Context, url: String) {
    // ClipData.newPlainText uses the URL both as the clip's label and as its text. The toast
    // confirms the copy right away.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(url, url))
    Toast.makeText(context, R.string.shareVideoLinkCopied, Toast.LENGTH_SHORT).show()
}

/**
 * ACTION_SENDTO with a bare mailto: URI matches only e-mail apps. The URL goes in EXTRA_TEXT, and
 * the chooser has no title.
 */
private fun sendByEmail(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(intent, null))
}

/** The screen: a scaffold with the body and the close button as its bottom bar. */
@Composable
fun ShareVideoContent(
    isPhoneWidth: Boolean,
    onClose: () -> Unit,
    info: List<AnnotatedString>,
    canCopyAnnotation: Boolean,
    enabled: Boolean,
    isCopyingToClipboard: Boolean,
    copyAnnotationDescriptionResId: Int,
    downloadLimitDescriptionResId: Int,
    isSendingEmail: Boolean,
    oneTimeDownloadLimit: Boolean,
    onCopyAnnotationChange: (Boolean) -> Unit,
    onOneTimeDownloadLimitChange: (Boolean) -> Unit,
    resultStatus: ResultStatus?,
    onDismissError: () -> Unit,
    onShare: (ShareMethod) -> Unit,
) {
    // The scroll state is remembered here, outside the body lambda, so the scroll position
    // survives recomposition of the body.
    val scrollState = rememberScrollState()
    // ShareVideoBodyContent is built from all values and callbacks and used as the scaffold's
    // content. It receives the scaffold's inner padding, which keeps the body clear of the close
    // button.
    Scaffold(
        bottomBar = { BottomCloseButton(onClose) },
        content = ShareVideoBodyContent(
            isPhoneWidth, scrollState, resultStatus, info, copyAnnotationDescriptionResId,
            canCopyAnnotation, enabled, onCopyAnnotationChange, downloadLimitDescriptionResId,
            oneTimeDownloadLimit, onOneTimeDownloadLimitChange, onShare, isCopyingToClipboard,
            isSendingEmail, onDismissError,
        ) as @Composable (PaddingValues) -> Unit,
    )
}

/** The scaffold body (ShareVideoBodyContent's invoke): headline, info rows, switches, buttons. */
@Composable
fun ShareVideoBody(
    innerPadding: PaddingValues,
    isPhoneWidth: Boolean,
    scrollState: ScrollState,
    resultStatus: ResultStatus?,
    info: List<AnnotatedString>,
    copyAnnotationDescriptionResId: Int,
    canCopyAnnotation: Boolean,
    enabled: Boolean,
    onCopyAnnotationChange: (Boolean) -> Unit,
    downloadLimitDescriptionResId: Int,
    oneTimeDownloadLimit: Boolean,
    onOneTimeDownloadLimitChange: (Boolean) -> Unit,
    onShare: (ShareMethod) -> Unit,
    isCopyingToClipboard: Boolean,
    isSendingEmail: Boolean,
    onDismissError: () -> Unit,
) {
    Box(Modifier.padding(innerPadding).fillMaxSize()) {
        // Both branches scroll vertically. Only the wide-screen branch also caps the width and
        // aligns the column in the centre of the Box.
        val columnModifier = if (isPhoneWidth) {
            Modifier.verticalScroll(scrollState)
        } else {
            // Limit the content width and center it
            Modifier.verticalScroll(scrollState).widthIn(max = 375.dp).align(Alignment.Center)
        }
        Column(columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                stringResource(R.string.headline_text),
                Modifier.padding(16.dp),
                color = TextGrey, fontSize = 14.sp, lineHeight = 22.sp,
            )
            info.forEach { AnnotatedInfoRow(it) }
            Spacer(Modifier.height(24.dp))
            HorizontalDivider(color = DividerGrey)
            // Both switches take the same enabled flag, so neither can be changed while a share is
            // loading.
            SwitchSection(R.string.string_7f130096, copyAnnotationDescriptionResId, canCopyAnnotation, enabled, onCopyAnnotationChange)
            Spacer(Modifier.height(8.dp))
            HorizontalDivider(color = DividerGrey)
            SwitchSection(R.string.string_7f130516, downloadLimitDescriptionResId, oneTimeDownloadLimit, enabled, onOneTimeDownloadLimitChange)
            Spacer(Modifier.height(32.dp))
            // Both buttons share enabled, but each shows its own spinner. The copy button follows
            // isCopyingToClipboard and passes kind 0 to ShareMethodAction.
            ActionButton(stringResource(R.string.copy_button_text_text), ShareMethodAction(onShare, 0) as () -> Unit, enabled, isCopyingToClipboard)
            Text(
                stringResource(R.string.copy_note_text),
                Modifier.fillMaxWidth().padding(top = 16.dp),
                color = TextGrey, fontSize = 12.sp, fontWeight = FontWeight(400), lineHeight = 18.sp,
                textAlign = TextAlign.Center,
            )
            // The e-mail button passes kind 1 and follows isSendingEmail for its spinner.
            ActionButton(stringResource(R.string.email_button_text_text), ShareMethodAction(onShare, 1) as () -> Unit, enabled, isSendingEmail)
            Text(
                stringResource(R.string.footnote_text),
                Modifier.fillMaxWidth().padding(16.dp),
                color = NoteGrey, fontSize = 12.sp, fontWeight = FontWeight(400), lineHeight = 18.sp,
                textAlign = TextAlign.Center,
            )
        }
        // The dialog appears only for an Error status with a non-null message. onDismissError
        // fills both callback slots, so either one clears the error through cancelErrorDialog.
        if (resultStatus is ResultStatus.Error) {
            resultStatus.errorMessage?.let { AlertDialog(onDismissError, onDismissError, it) }
        }
    }
}

/** One line of what the shared link gives. */
@Composable
fun AnnotatedInfoRow(text: AnnotatedString) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text("\u2022", Modifier.padding(end = 8.dp), color = TextGrey, fontSize = 14.sp)
        Text(text, color = TextGrey, fontSize = 14.sp, lineHeight = 22.sp)
    }
}

/** A switch row with its description below. */
@Composable
fun SwitchSection(title: Int, description: Int, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The description sits under the switch row, inset 16dp on each side with an 8dp bottom
    // margin.
    Column(Modifier.fillMaxWidth()) {
        SwitchRow(title, checked, enabled, onCheckedChange)
        Text(
            stringResource(description),
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = NoteGrey, fontSize = 12.sp, lineHeight = 18.sp,
        )
    }
}

@Composable
fun SwitchRow(title: Int, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted title takes all width the switch leaves, which keeps the switch at the
        // right end.
        Text(stringResource(title), Modifier.weight(1f), color = TextGrey, fontSize = 16.sp, lineHeight = 24.sp)
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** A full-width button; while its share runs it shows a progress indicator instead of the text. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, enabled: Boolean, isLoading: Boolean) {
    // With 48dp height and 24dp corners, the button has fully rounded ends.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E88E5)),
    ) {
        // isLoading changes only the content. The button stays clickable while enabled is true.
        if (isLoading) {
            LoadingIndicator()
        } else {
            Text(text, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 22.sp, maxLines = 1)
        }
    }
}

@Composable
fun LoadingIndicator() {
    // The 20dp spinner fits inside the 48dp button, so the button keeps its height while loading.
    CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
}

/** A thin rounded bar (thickness in dp, colour as ARGB). */
@Composable
fun RoundedBackgroundBox(modifier: Modifier, thickness: Float, color: Long) {
    // RoundedCornerShape(50) rounds the corners by 50 percent, which makes a pill. The colour is
    // rebuilt from its packed bits with toULong, and the thickness becomes Dp.
    Box(modifier.fillMaxWidth().height(thickness.dp).background(Color(color.toULong()), RoundedCornerShape(50)))
}

@Composable
fun BottomCloseButton(onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // DividerGrey is passed as its packed value as a Long. RoundedBackgroundBox turns it back
        // into the same colour for a 1dp bar above the button.
        RoundedBackgroundBox(Modifier, 1f, DividerGrey.value.toLong())
        TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Text(stringResource(R.string.close), color = TextGrey, fontSize = 16.sp)
        }
    }
}
