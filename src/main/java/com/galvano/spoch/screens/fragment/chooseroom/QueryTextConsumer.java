/*
 * Receives the debounced search text, trims it (so "  ab " becomes "ab") and stores it on the
 * presenter. It filters only after the first load; until then the stored query waits for onSuccess
 * to apply it.
 */
package com.galvano.spoch.screens.fragment.chooseroom;

import com.galvano.spoch.screens.fragment.home.rooms.RoomsListAdapter;

import io.reactivex.functions.Consumer;

public final class QueryTextConsumer implements RoomsListAdapter.OnClickListener, Consumer<CharSequence> {
    public final ChooseRoomFragment fragment;

    public QueryTextConsumer(ChooseRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CharSequence text) {
        String query = text.toString().trim();
        fragment.presenter.searchQuery = query;
        if (fragment.presenter.dataLoaded.get()) fragment.presenter.filterRooms(query);
    }
}
