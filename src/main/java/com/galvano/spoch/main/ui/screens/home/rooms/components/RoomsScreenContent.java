/*
 * Stores every argument of one RoomsList call so the call can be replayed later as a two-argument
 * function. The constructor captures the rooms, the ordering, the expansion flag, three callbacks,
 * the list state, the nested-scroll connection and the change flags. invoke receives a Composer,
 * passes it to RoomsScreenKt.RoomsList with those same values, and returns Unit. All fields are
 * final and are never reassigned.
 */
package com.galvano.spoch.main.ui.screens.home.rooms.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsOrder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-runs the rooms list composable with the captured arguments on recomposition.
public final class RoomsScreenContent implements Function2 {
   public final List rooms;
   public final RoomsOrder order;
   public final boolean isExpanded;
   public final Function1 onRoomSelected;
   public final Function0 onRefresh;
   public final Function0 onCreateRoom;
   public final LazyListState listState;
   public final NestedScrollConnection nestedScrollConnection;
   /**
    * Change bitmask taken from the original caller; invoke uses it and ignores the second argument
    * it receives.
    */
   public final int changedFlags;

   public RoomsScreenContent(List rooms, RoomsOrder order, boolean isExpanded, Function1 onRoomSelected, Function0 onRefresh, Function0 onCreateRoom, LazyListState listState, NestedScrollConnection nestedScrollConnection, int changedFlags) {
      this.rooms = rooms;
      this.order = order;
      this.isExpanded = isExpanded;
      this.onRoomSelected = onRoomSelected;
      this.onRefresh = onRefresh;
      this.onCreateRoom = onCreateRoom;
      this.listState = listState;
      this.nestedScrollConnection = nestedScrollConnection;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The lowest bit is set before updateChangedFlags adjusts the flags, so captured 6 becomes 7
      // and captured 7 stays 7.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      RoomsScreenKt.RoomsList(rooms, order, isExpanded, onRoomSelected, onRefresh, onCreateRoom, listState, nestedScrollConnection, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
