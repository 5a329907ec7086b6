/*
 * Keeps the complete room list of one team and passes the view either that list or the rooms whose
 * title contains the current search query. start() reads the team id from the view's bundle, then
 * filters the cached list if a load has finished or fetches it otherwise. In a fetch, onNext
 * replaces the cached rooms, and onSuccess marks the data as loaded and applies the stored query.
 * Every callback checks that the view is set and active, because stop() nulls it while a request
 * may still be running.
 */
package com.galvano.spoch.screens.fragment.chooseroom;

import android.text.TextUtils;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.data.rooms.dataSource.resources.RoomResourceCollection;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChooseRoomPresenter implements ChooseRoomContact.Presenter {

    public ChooseRoomContact.View view;
    public String teamId;
    /**
     * Stays false until the first fetch succeeds; QueryTextConsumer checks it before filtering.
     */
    public final AtomicBoolean dataLoaded = new AtomicBoolean(false);
    /**
     * The unfiltered rooms; filtering builds a new list and never changes this one.
     */
    public final ArrayList<RoomItem> rooms;
    /**
     * The last trimmed search text, kept so a fetch that completes later applies it.
     */
    public String searchQuery = "";

    public ChooseRoomPresenter(ChooseRoomContact.View view) {
        this.view = view;
        rooms = new ArrayList<>();
    }

    @Override
    public void stop() {
        this.view = null;
    }

    /**
     * Matching uses a case-sensitive contains: for titles "Alpha", "alpha room" and "Beta", the
     * query "alpha" yields only "alpha room". A null or empty query shows the full list.
     */
    public void filterRooms(String query) {
        if (view != null && view.isActive()) {
            if (TextUtils.isEmpty(query)) {
                view.showRooms(rooms);
            } else {
                ArrayList<RoomItem> roomsFiltered = new ArrayList<>();
                for (RoomItem item : rooms) {
                    if (item.getTitle().contains(query)) {
                        roomsFiltered.add(item);
                    }
                }
                view.showRooms(roomsFiltered);
            }
        }
    }

    public void loadRooms() {
        TeamService.getInstance();
        // With teamId "t1" the request path is "v1/teams/t1/rooms".
        CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchRoomResourceCollection("v1/teams/" + teamId + "/rooms"), new NetworkResultHandler<Void, RoomResourceCollection, RetrofitException>() {
            @Override
            public Void onError(RetrofitException result) {
                if (view != null && view.isActive()) view.finishScreen();
                return null;
            }

            @Override
            public Void onNext(RoomResourceCollection response) {
                // A null response or item list keeps the rooms already cached.
                if (response != null && response.getItems() != null) {
                    rooms.clear();
                    for (RoomResource resource : response.getItems()) {
                        RoomItem item = new RoomItem(resource);
                        rooms.add(item);
                    }
                }

                if (view != null && view.isActive()) view.finishScreen();
                return null;
            }

            @Override
            public Void onSuccess() {
                // Set even when the view is gone, so a later start() filters the cached rooms
                // instead of fetching again.
                dataLoaded.set(true);
                if (view != null && view.isActive()) {
                    view.finishScreen();
                    filterRooms(searchQuery);
                }
                return null;
            }
        });
    }

    @Override
    public void start() {
        // A missing id becomes "".
        teamId = view.getBundle().getString("EXTRA_TEAM_ID", "");
        if (dataLoaded.get()) {
            filterRooms(searchQuery);
        } else {
            loadRooms();
        }
    }
}
