/*
 * Renders a full-screen white page explaining the contact permission: a top bar with a back action
 * and title, then a scrollable column with an intro text and four titled explanation items. The
 * layout adapts to window width. At 600dp or wider, the content column fills the height and caps
 * its width at 375dp. Narrower windows let it wrap its height. ExplanationItem draws a bold title
 * above a normal-weight description, and the caller puts spacers between items.
 */
package com.galvano.spoch.main.ui.screens.invitation.explanation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.invitation.create.components.TopBar

@Composable
fun InvitationPermissionExplanationScreen(
    goBack: () -> Unit
) {

    // minWidthDp is the lower width bound of the current size class, not the exact window width,
    // so the 600 check below switches only at class boundaries.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val minWidthDp = windowSizeClass.minWidthDp

    // Scrolling starts at the top, and the offset survives recomposition.
    val sState = rememberScrollState(0)

    // Wide windows get a narrow, full-height content column
    val sizeModifier = remember(minWidthDp) {
        when {
            // Example: minWidthDp 840 gives fillMaxHeight with at most 375dp width, while
            // minWidthDp 0 falls to the else branch and just wraps the content height.
            minWidthDp >= 600 -> Modifier
                .fillMaxHeight()
                .widthIn(max=375.dp)
            else -> Modifier
                .wrapContentHeight()
        }
    }

    // The outer column fills the screen and stays fixed, so the top bar does not scroll away with
    // the body below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBar(
            onBackClick = goBack,
            title = stringResource(id = R.string.invitation_create_permissionContactExplanation_title)
        )

        // Padding comes after verticalScroll, so it lies inside the scrolled content and moves
        // with the text. sizeModifier comes last, so on wide windows the width cap applies inside
        // the padding: at most 375dp of text plus 32dp of horizontal padding.
        Column(
            modifier = Modifier
                .verticalScroll(
                    state = sState,
                    reverseScrolling = false
                )
                .padding(horizontal=16.dp, vertical=28.dp)
                .then(sizeModifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.invitation_create_permissionContactExplanation_intro),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.black),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                letterSpacing = 0.sp,
                lineHeight = 22.sp
            )
            // A 36dp gap separates the intro from the first item, and 28dp separates each later
            // item.
            Spacer(modifier = Modifier.height(36.dp))
            ExplanationItem(
                title = stringResource(id = R.string.invitation_create_permissionContactExplanation_item1_title),
                description = stringResource(id = R.string.invitation_create_permissionContactExplanation_item1_description)
            )
            Spacer(modifier = Modifier.height(28.dp))
            ExplanationItem(
                title = stringResource(id = R.string.invitation_create_permissionContactExplanation_item2_title),
                description = stringResource(id = R.string.invitation_create_permissionContactExplanation_item2_description)
            )
            Spacer(modifier = Modifier.height(28.dp))
            ExplanationItem(
                title = stringResource(id = R.string.invitation_create_permissionContactExplanation_item3_title),
                description = stringResource(id = R.string.invitation_create_permissionContactExplanation_item3_description)
            )
            Spacer(modifier = Modifier.height(28.dp))
            ExplanationItem(
                title = stringResource(id = R.string.invitation_create_permissionContactExplanation_item4_title),
                description = stringResource(id = R.string.invitation_create_permissionContactExplanation_item4_description)
            )
            // The trailing spacer adds room after the last item on top of the 28dp bottom padding.
            Spacer(modifier = Modifier.height(28.dp))
        }

    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column, and it emits its two texts
 * straight into that column instead of wrapping them in a container of its own.
 */
@Composable
fun ColumnScope.ExplanationItem(
    title: String,
    description: String
) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.black),
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp
    )
    // 8dp separates the title from its description, tighter than the 28dp between items, so each
    // pair reads as one unit.
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = description,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.black),
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        lineHeight = 22.sp
    )
}
