/*
 * Renders the terms block of the invitation acceptance screen: a caption, a line of tappable links
 * to the terms and the privacy policy, a red pill with a free-token notice, and a checkbox with
 * its agreement label. Link texts and URLs come from string resources. Each URL is attached as a
 * string annotation to the span of its own link text. The ClickableText tap handler looks up the
 * annotation at the tapped offset and opens it through the platform URI handler. The checked state
 * is hoisted: the composable only reports changes through onCheckedChange and redraws from
 * isChecked, so the caller must store the new value for the box to change.
 */
package com.galvano.spoch.main.ui.screens.invitation.acceptance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R

@Composable
fun AcceptInvitationTermsAndConditions(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The handler is read here, during composition, because the tap lambda runs outside
    // composition, where CompositionLocals cannot be read.
    val uriHandler = LocalUriHandler.current
    val termsUrl: String = stringResource(id = R.string.url_terms)
    val termsText: String = stringResource(id = R.string.url_terms_text)
    val andText: String = stringResource(id = R.string.and)
    val privacyText: String = stringResource(id = R.string.privacy_policy)
    val privacyUrl: String = stringResource(id = R.string.url_privacy_policy)
    // The outer ParagraphStyle wraps all three spans, so they lay out as one paragraph with a 28
    // sp line height, matching the caption above.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = ParagraphStyle(
                lineHeight = 28.sp,
                platformStyle = PlatformParagraphStyle(includeFontPadding = false)
            )
        ) {
            withStyle(
                style = SpanStyle(
                    color = Color(0XFF5B5691),
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp, textDecoration = TextDecoration.Underline
                )
            ) {
                // start is the length before the append and this.length is the length after it, so
                // the annotation covers exactly the appended text. For example, if termsText has
                // 12 characters, the "termsUrl" annotation spans offsets 0 to 12.
                val start = this.length
                append(termsText)
                addStringAnnotation("termsUrl", termsUrl, start, this.length)
            }
            withStyle(
                style = SpanStyle(
                    color = Color(0XFF5B5691),
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp
                )
            ) {
                // The connecting word gets the same colour but no underline and no annotation, so
                // a tap on it opens nothing.
                append(andText)
            }
            withStyle(
                style = SpanStyle(
                    color = Color(0XFF5B5691),
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp, textDecoration = TextDecoration.Underline
                )
            ) {
                // The same range rule as the terms link applies here, so the privacy annotation
                // starts right where andText ends.
                val start = this.length
                append(privacyText)
                addStringAnnotation("privacyUrl", privacyUrl, start, this.length)
            }
        }
    }
    Column(
        modifier = Modifier.background(Color.White),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Example App ",
                color = Color(0XFF414141),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
            // ClickableText passes the character offset of the tap, and each lookup below asks
            // only for annotations whose range covers that single offset.
            ClickableText(
                text = annotatedString,
                onClick = { offset ->
                    annotatedString.getStringAnnotations(
                        "termsUrl",
                        offset,
                        offset
                    ).firstOrNull()
                        ?.let {
                            // Each tag is checked separately at the tapped offset. The two link
                            // spans do not overlap, so at most one URL opens per tap.
                            uriHandler.openUri(it.item)
                        }
                    annotatedString
                        .getStringAnnotations(
                            "privacyUrl",
                            offset,
                            offset
                        )
                        .firstOrNull()?.let {
                            // firstOrNull returns null when no privacy annotation covers the
                            // offset, so taps elsewhere fall through without opening anything.
                            uriHandler.openUri(it.item)
                        }
                })
        }
        Spacer(Modifier.height(28.dp))
        Row(
            modifier = Modifier.padding(start = 10.5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Clip is applied before background, so the red fill takes the 30 dp rounded shape and
            // forms a pill around the padded notice text.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(30.dp))
                    .background(Color(0XFFD30000)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.all_teams_have_free_tokens),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The whole row, label included, is clickable and sends the negation of the current
            // value. Tapping the label therefore toggles the state just like tapping the box.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { onCheckedChange(!isChecked) }
                    .padding(vertical = 8.dp),
            ) {
                // The Checkbox forwards its own taps straight to onCheckedChange. If the caller
                // does not update isChecked, the box keeps showing its old state.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.size(24.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color(0XFF3E3EFF),
                        uncheckedColor = Color(0XFFCCCCCC),
                        checkmarkColor = Color.White
                    ),
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The label shares the row's click handler, so it needs no handler of its own.
                Text(
                    text = stringResource(id = R.string.i_agree_terms_and_conditions),
                    color = Color(0XFF414141),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }
    }
}
