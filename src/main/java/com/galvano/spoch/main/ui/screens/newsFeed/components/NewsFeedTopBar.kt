/*
 * Draws the news feed header, which switches between two modes: a title with back and search
 * buttons, and an inline search field with a Cancel action. Local state decides the mode and holds
 * the typed text. The parent hears about navigation, a submitted query and closing search only
 * through the callbacks. Typed text reaches the parent only when the keyboard's Search action
 * fires, and the field is pre-filled from the UI state's search text each time the selected tags
 * change.
 */
package com.galvano.spoch.main.ui.screens.newsFeed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState

// ── Top Bar ───────────────────────────────────────────────────────────────────

@Composable
fun NewsFeedTopBar(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onCloseSearch: () -> Unit,
    state: NewsFeedUiState,
) {
    // Attached to the search field through its modifier, so requestFocus only works once the field
    // is in the composition.
    val focusRequester = FocusRequester()
    val keyboardController = LocalSoftwareKeyboardController.current

    // False shows the title layout and true shows the search layout; the two branches below never
    // render together.
    var searchActive by remember { mutableStateOf(false) }
    // Holds the text being edited; it is kept here rather than pushed to the parent on every
    // keystroke.
    var searchQuery by remember { mutableStateOf("") }

    // Request keyboard focus when search opens; clear text when it closes
    LaunchedEffect(searchActive) {
        // Effects run after composition, so by the time this runs for true the text field and its
        // focus requester are already attached.
        if (searchActive) {
            focusRequester.requestFocus()
        } else {
            // Also runs once on first composition, while search is inactive, before the tags
            // effect below.
            searchQuery = ""
        }
    }

    // When the selected tags change, fill the bar with the state's search text
    LaunchedEffect(state.selectedTags) {
        // Runs on first composition too, so the field starts with the state's search text; a
        // change to searchText alone with the same tags does not update it.
        searchQuery = state.searchText
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.headerBackground), RectangleShape)
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // In search mode the back button is hidden and the search field takes its place at the
        // start of the row.
        if (!searchActive) {
            // ── Back button ───────────────────────────────────────────────────
            IconButton(onClick = { onBackClick() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_24dp),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
        // The field carries weight(1f), so it takes all the width left after the Cancel box that
        // follows it.
        if (searchActive) {
            // ── Inline search field ───────────────────────────────────────────
            BasicTextField(
                value = searchQuery,
                onValueChange = {
                    searchQuery = it
                },
                maxLines = 1,
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp,
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        keyboardController?.hide()
                        focusRequester.freeFocus()
                        onSearchQueryChange(searchQuery)
                    }
                ),
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(start = 16.dp, end = 16.dp)
                    .height(36.dp)
                    .background(
                        color = Color(0x33FFFFFF),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .weight(1f),
                cursorBrush = SolidColor(Color(0xFF007AFF)),
                decorationBox = { innerTextField ->
                    // Placeholder while empty, clear button once something is typed
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The placeholder and the real text share this box and overlap, so the
                        // placeholder is drawn only while the query is empty.
                        Box(modifier = Modifier.weight(1f)) {
                            if (searchQuery.isEmpty()) {
                                Text(
                                    text = stringResource(R.string.search),
                                    color = Color(0x99FFFFFF),
                                    fontSize = 16.sp,
                                    maxLines = 1,
                                )
                            }
                            // Must always be called, even when empty, or the field would have no
                            // editable text area.
                            innerTextField()
                        }
                        // The clear button calls onCloseSearch but leaves searchActive true, so
                        // the bar stays in search mode with an empty field.
                        if (searchQuery.isNotEmpty()) {
                            IconButton(onClick = {
                                searchQuery = ""
                                keyboardController?.hide()
                                onCloseSearch()
                            }) {
                                // Has no content description, so screen readers get no label for
                                // the clear action.
                                Icon(
                                    painter = painterResource(R.drawable.ic_close),
                                    contentDescription = null,
                                    tint = Color(0x99FFFFFF),
                                )
                            }
                        }
                    }
                },
            )

            // Close search
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 4.dp, end = 12.dp)
                    .clickable {
                        // Setting this false triggers the first effect, which clears the query
                        // after recomposition.
                        searchActive = false
                        // Tells the parent that search has ended; the cleared local text is not
                        // sent through onSearchQueryChange.
                        onCloseSearch()
                    },
            ) {
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 24.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        } else {
            // ── Title ─────────────────────────────────────────────────────────
            Box(modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f)) {
                // The box is weighted and fills the height, so the title is centered in whatever
                // space the two icon buttons leave.
                Text(
                    text = stringResource(R.string.news_feed_title),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }

        // ── Search button ─────────────────────────────────────────────────
        if (!searchActive) {
            // Only flips the mode; the effect keyed on searchActive then moves focus into the
            // newly composed field.
            IconButton(onClick = { searchActive = true }) {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}
