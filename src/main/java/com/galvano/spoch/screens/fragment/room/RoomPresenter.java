/*
 * Holds the room screen's state and loads it in two requests: room details with the first thread
 * page in one, and the member list in another. Result handlers write back into the public fields
 * here and call the view directly, so these fields are state shared with the handlers. start()
 * takes the room id from the view's bundle, re-renders cached data when present, and otherwise
 * starts loading.
 */
package com.galvano.spoch.screens.fragment.room;

import android.os.BaseBundle;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.adapter.roommember.RoomMemberWithRoleAndGroupInfo;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.room.RoomAnThreads;
import com.galvano.spoch.models.threads.Threads;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.networks.services.TeamService;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;

import rx.Observable;

public class RoomPresenter implements RoomContract.Presenter {

    public RoomContract.View view;
    /**
     * Cached result of loadThreads. When set, start() re-renders it without a network call, and
     * later thread pages are appended to its list.
     */
    public RoomAnThreads roomAndThreads;
    public RoomMemberWithRoleAndGroupInfo roomMemberInfo;
    /**
     * Href of the "previous" link on the latest thread page, or null when there was none.
     */
    public String previousLink;

    public final ArrayList<RoomMemberAdapterItem> memberItems;
    public final ArrayList<String> roleNames;
    public boolean membersLoaded;

    public String roomName;
    public String roomId;

    public RoomPresenter(RoomContract.View view) {
        this.view = view;
        memberItems = new ArrayList<>();
        roleNames = new ArrayList<>();
    }

    /**
     * Counts role items named editor, manager, member or readonly and checks whether that count
     * reaches the number of role names. Example: roleNames holds three names and memberItems has
     * roles "editor" and "member", so 2 < 3 gives false. With an empty roleNames the result is
     * always true, and duplicate role items are counted each time.
     */
    public final boolean allRolesAssigned() {

        int countRole = 0;
        for (RoomMemberAdapterItem item : memberItems) {

            if ("role".equals(item.type)) {

                if ("editor".equals(item.name)) {

                    countRole++;
                }

                if ("manager".equals(item.name)) {

                    countRole++;
                }

                if ("member".equals(item.name)) {

                    countRole++;
                }

                if ("readonly".equals(item.name)) {

                    countRole++;
                }
            }
        }

        boolean show = false;

        if (countRole >= roleNames.size()) {

            show = true;
        }

        return show;
    }

    public final void loadThreads() {

        view.showContent();

        SpochApplication application = SpochApplication.getInstance();
        boolean isTablet = ((LegacyUserSession.LegacyUserSessionInterface) EntryPoints.get(application,
                LegacyUserSession.LegacyUserSessionInterface.class)).deviceInfo().isTablet;
        int max = isTablet ? 20 : 10;

        TeamService.getInstance();
        String teamId = LegacyUserSession.getCurrentTeamId();
        RoomAndThreadsResultHandler handler = new RoomAndThreadsResultHandler(this);
        ApiResource resource = ServiceGenerator.getApiResource();
        // The thread page and the room resource are fetched together and combined by the mapper
        // into one RoomAnThreads. The handler gets both results or an error.
        CommonNetworkService.subscribe(Observable.zip(resource.fetchThreads("v1/rooms/" + roomId
                        + "/threads?sortBy=default&threadTypes=video&threadTypes=share&threadTypes=playlist&max=" + max),
                resource.fetchRoomResource("/v1/teams/" + teamId + "/rooms/" + roomId), new ServiceResultMapper(6)), handler);
    }

    public final void loadMembers() {

        // This is cleared first so that start() ignores member state until this fetch succeeds.
        membersLoaded = false;
        String teamId = LegacyUserSession.Companion.getTeamManager().getCurrentTeam().getId();

        TeamService.getInstance()
                .fetchTeamDetails(teamId, roomId, new RoomMembersResultHandler(this));
    }

    public final void updatePreviousLink(Threads threads) {

        if (threads.links != null) {

            boolean havePrevLink = false;

            // If several links are "previous", the last one wins, and with none previousLink
            // becomes null. Example: links [self, previous→p2] give p2, and has-more is true while
            // the view is active.
            for (Link link : threads.links) {

                if ("previous".equals(link.getRel())) {

                    previousLink = link.getHref();
                    havePrevLink = true;
                }
            }

            if (!havePrevLink) {

                previousLink = null;
            }

            view.setHasMore(view.isActive() && (previousLink != null));
        } else {

            // A page with no links list leaves previousLink unchanged.
            view.setHasMore(false);
        }
    }

    @Override
    public final void start() {

        if (view.isActive()) {

            // The bundle is read only while roomId is empty, so a restart keeps the id it already
            // holds.
            if (Strings.isNullOrEmpty(roomId)) {

                BaseBundle bundle = view.getBundle();
                if (bundle != null) {

                    roomName = bundle.getString("EXTRA_ROOM_NAME");
                    roomId = bundle.getString("EXTRA_ROOM_ID");
                }
            }

            view.showMessage(roomName);

            if (roomAndThreads != null) {

                view.showRoom(roomAndThreads.getRoom());
                updatePreviousLink(roomAndThreads.getThreads());
                view.showThreads(roomAndThreads.getThreads().items);
            } else {

                loadThreads();
            }

            if (membersLoaded && roomMemberInfo != null) {

                view.setAllMembersSelected(allRolesAssigned());
            }
        }
    }

    @Override
    public final void stop() {
        throw null;
    }
}
