/*
 * Runs after the room image has been base64-encoded and sends the save request. It turns the
 * presenter's permission state into a list of prefixed uids. It then edits the existing room when
 * presenter.room is set, or creates a new one, and routes the reply to RoomUpdateHandler or
 * RoomCreateHandler. If encoding fails, it releases isSaving and reports the error itself.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.requests.CreateRoomRequest;
import com.galvano.spoch.models.requests.EditRoomRequest;
import com.galvano.spoch.models.requests.EditRoomWithPictureRequest;
import com.galvano.spoch.models.room.RoomResource;
import com.galvano.spoch.networks.ApiResource;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.utils.BitmapUtil;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.util.ArrayList;

import rx.Observable;

class RoomSaveListener implements BitmapUtil.BitmapBased64Encoder.OnBitmapBased64DataLoadedListener {
    private final UpdateRoomPresenter presenter;
    private final String roomName;
    private final String roomDescription;

    RoomSaveListener(UpdateRoomPresenter p, String name, String description) {
        roomName = name;
        presenter = p;
        roomDescription = description;
    }

    @Override
    public void onDataLoaded(String base64) {
        ArrayList<String> uids = new ArrayList<>();
        // For everyone, each role name x becomes role:x. Otherwise the explicit selection is used,
        // and an empty or null selection sends no uids.
        if ("TYPE_PERMISSION_EVERYONE".equals(presenter.permissionType)) {
            for (Object r : presenter.roleNames) {
                uids.add("role:" + r);
            }
        } else if (presenter.selectedMembers != null) {
            for (Object selected : presenter.selectedMembers) {
                RoomMemberAdapterItem member = ((RoomMemberAdapterItem) selected);
                // Each item maps by its type: a role label turns back into its role key, and users
                // and groups use their id, so a user with id 42 becomes user:42. Items of any
                // other type are left out.
                if ("role".equals(member.type)) {
                    uids.add("role:".concat(TeamRolesUtil.getRoleKeyFromLabel(member.name)));
                }
                if ("user".equals(member.type)) {
                    uids.add("user:" + member.id);
                }
                if ("group".equals(member.type)) {
                    uids.add("group:" + member.id);
                }
            }
        }
        if (presenter.room != null) {
            // The picture goes into an edit only when hasNewImage was set by a picked file;
            // otherwise only the name, description and uids are sent.
            EditRoomRequest roomRequest = (presenter.hasNewImage.get()) ? new EditRoomWithPictureRequest(roomName, roomDescription,
                    base64, uids) : new EditRoomRequest(roomName, roomDescription, uids);
            String finalTeamId = LegacyUserSession.getCurrentTeamId();
            TeamService.getInstance();
            String roomId = presenter.room.getId();
            RoomUpdateHandler handler = new RoomUpdateHandler(presenter);
            ApiResource api = ServiceGenerator.getApiResource();
            String path = "v1/teams/" + finalTeamId + "/rooms/" + roomId;
            Observable<RoomResource> observable = api.updateRoom(path, roomRequest);
            // Both edit variants share the same team-and-room path and the same handler; only the
            // API call differs.
            CommonNetworkService.execute(roomRequest instanceof EditRoomWithPictureRequest
                    ? api.patchRoomWithPicture(path, (EditRoomWithPictureRequest) roomRequest) : observable, handler);

        } else {
            String finalTeamId = LegacyUserSession.getCurrentTeamId();
            // Creation always sends the encoded image, which is the generated default when no
            // other image was set.
            CreateRoomRequest request = new CreateRoomRequest(roomName, roomDescription,
                    base64, uids);
            TeamService.getInstance();
            CommonNetworkService.execute(ServiceGenerator.getApiResource()
                    .createRoom("v1/teams/" + finalTeamId + "/rooms", request), new RoomCreateHandler(presenter));
        }
    }

    @Override
    public void onDataLoadFailed() {
        // An encoding failure ends the save here, so isSaving must be released or every later save
        // tap would be ignored.
        presenter.isSaving.set(false);
        if (presenter.view.isActive()) {
            presenter.view.hideDialog();
            presenter.view.showErrorResource(R.string.add_image_error);
        }
    }
}
