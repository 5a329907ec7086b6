/*
 * Shows the rooms tab as either an empty-state view or a scrolling list of room cards, driven by
 * the view model's UI state. RoomsScreen collects that state and chooses the branch. It then
 * passes the rooms, the callbacks, and the list state and scroll connection it owns to RoomsList.
 * RoomsList asks the model for more rooms whenever the list reaches its end. roomItems emits one
 * card per room, with dividers between cards.
 */
@file:JvmName("RoomsScreenKt")

package com.galvano.spoch.main.ui.screens.home.rooms.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.galvano.spoch.R
import com.galvano.spoch.main.ui.screens.home.components.EmptyHomeView
import com.galvano.spoch.main.ui.screens.home.placeholderColor
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsOrder
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsViewModel
import com.galvano.spoch.models.customs.RoomItem

@Composable
fun RoomsScreen(
    model: RoomsViewModel,
    onRefresh: () -> Unit,
    onRoomSelected: (RoomItem) -> Unit
) {
    // collectAsState recomposes the screen on every new uiState value, and a null roomsData is
    // treated as an empty list.
    val state by model.uiState.collectAsState()
    val rooms = state.roomsData?.roomItems.orEmpty()
    // The list state and scroll connection are kept on the view model so they survive recomposition
    val listState = model.listState ?: rememberLazyListState().also { model.listState = it }
    // These values are created only on the first composition with a model that has none, and later
    // compositions reuse the stored instance.
    val nestedScrollConnection =
        model.nestedScrollConnection ?: rememberNestedScrollInteropConnection().also {
            model.nestedScrollConnection = it
        }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Unspecified),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            // While loading is in progress, the list branch is taken even with no rooms, so the
            // empty view appears only once loading has ended with nothing to show.
            !state.isLoading && rooms.isEmpty() -> EmptyHomeView(
                title = R.string.rooms_empty_title,
                drawable = R.drawable.ic_empty_key,
            )
            else -> RoomsList(
                rooms = rooms,
                order = state.sortOrder,
                isExpanded = state.isLoading,
                onRoomSelected = onRoomSelected,
                onLoadMore = { model.loadMoreRooms() },
                onRefresh = onRefresh,
                listState = listState,
                nestedScrollConnection = nestedScrollConnection
            )
        }
    }
}

@Composable
fun RoomsList(
    rooms: List<RoomItem>,
    order: RoomsOrder?,
    isExpanded: Boolean,
    onRoomSelected: (RoomItem) -> Unit,
    onLoadMore: () -> Unit,
    onRefresh: () -> Unit,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection
) {
    // canScrollForward is false whenever the last item is fully visible, which includes an empty
    // list or one shorter than the viewport. derivedStateOf makes readers react only when this
    // boolean flips.
    val shouldLoadMore = remember {
        derivedStateOf {
            !listState.canScrollForward
        }
    }

    // The effect is keyed on the boolean, so onLoadMore runs once each time it turns true. If a
    // load appends rooms, the list can scroll again and reaching the new end fires again. If a
    // load appends nothing, it stays true and does not fire a second time.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            onLoadMore()
        }
    }

    // The interop connection passes this list's scroll deltas on to an enclosing Android View
    // parent that takes part in nested scrolling.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = PaddingValues(bottom = 8.dp),
    ) {
        roomItems(rooms, onRoomSelected)
    }

}

/**
 * This is declared on LazyListScope so it can be called inside the LazyColumn builder.
 */
private fun LazyListScope.roomItems(
    rooms: List<RoomItem>,
    onRoomSelected: (RoomItem) -> Unit
) {
    // No key is given, so the lazy list tracks the cards by their position. Missing fields are
    // shown as empty strings.
    items(rooms) { item ->
        RoomPreviewCard(
            title = item.title ?: "",
            subtitle = item.description ?: "",
            imageUrl = item.imageUrl ?: "",
            onClick = { onRoomSelected(item) },
        )

        // No divider after the last room
        if (item != rooms.lastOrNull()) {
            // The check compares values rather than positions, so any earlier room equal to the
            // last one also gets no divider.
            Divider(
                color = placeholderColor
            )
        }
    }
}
