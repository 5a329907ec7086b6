/*
 * One listener object serves several room-screen callbacks: opening a tapped thread, toggling
 * author visibility, saving a chosen member list as room privacy, and opening a room to all roles.
 * The owner is cast separately in each callback. It must be a RoomFragment for the thread, toggle
 * and save callbacks, and a RoomPresenter for the option callback. A wrong owner fails with
 * ClassCastException.
 */
package com.galvano.spoch.screens.fragment.room;

import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.threads.ThreadContentPlaylist;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.roommember.RoomMemberDialog;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.utils.TeamRolesUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class RoomFragmentListener implements RoomMemberDialog.OnSaveListener, RoomAdapter.OnItemClickListener, RoomAdapter.OnLoadMoreListener, Consumer, OptionDialog.OnOptionClickedListener {

    public final Object owner;

    public RoomFragmentListener(Object owner) {

        this.owner = owner;
    }

    /**
     * Playlist threads open in PlaylistFragment. Any other thread opens in ThreadFragment with the
     * current room id. Both replace the activity's container, as the home screen opens them.
     */
    public void onItemClick(com.galvano.spoch.models.threads.Thread thread) {

        RoomFragment roomFragment = (RoomFragment) owner;
        if (thread.getContent() instanceof ThreadContentPlaylist) {

            PlaylistFragment fragment = PlaylistFragment.newInstance(thread);
            roomFragment.createTransaction()
                    .replace(R.id.container, fragment, null)
                    .addToBackStack(null)
                    .commit();
        } else {

            ThreadFragment fragment = ThreadFragment.newInstance(roomFragment.presenter.roomId, thread, null);
            roomFragment.createTransaction()
                    .replace(R.id.container, fragment, null)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void accept(Object o) {

        RoomFragment roomFragment = (RoomFragment) owner;
        // The value must be a Boolean. hideAuthors is reached through the class, so it affects
        // every RoomAdapter, and notifyDataSetChanged rebinds the rows so the change shows.
        Boolean checked = (Boolean) o;
        RoomAdapter.hideAuthors = checked;
        roomFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSave(ArrayList roomMembers) {

        RoomFragment roomFragment = (RoomFragment) owner;
        RoomPresenter presenter = roomFragment.presenter;
        // The saved selection replaces the contents of the presenter's final list in place, so
        // other holders of that list see the new members.
        presenter.memberItems.clear();
        presenter.memberItems.addAll(roomMembers);

        ArrayList<String> permissions = new ArrayList<>();
        // Each item becomes one permission string according to its type, and items of any other
        // type add nothing. For example, a user item with id "42" gives "user:42", and a group
        // item with id "7" gives "group:7".
        for (RoomMemberAdapterItem item : presenter.memberItems) {

            if ("role".equals(item.type)) {
                // Role items carry a label, so it is turned back into a role key before the
                // "role:" prefix is added.
                permissions.add("role:".concat(TeamRolesUtil.getRoleKeyFromLabel(item.name)));
            }

            if ("user".equals(item.type)) {
                permissions.add("user:" + item.id);
            }

            if ("group".equals(item.type)) {
                permissions.add("group:" + item.id);
            }
        }

        presenter.view.showContent();
        String teamId = LegacyUserSession.getCurrentTeamId();
        TeamService.getInstance();
        RoomMembersSaveResultHandler handler = new RoomMembersSaveResultHandler(presenter);
        TeamService.updateRoomPrivacy(teamId, presenter.roomId, permissions, handler);
        // Members are reloaded right after the privacy request is issued, without waiting for
        // RoomMembersSaveResultHandler.
        roomFragment.presenter.loadMembers();
    }

    @Override
    public void onOptionClicked(String tag) {

        RoomPresenter presenter = (RoomPresenter) owner;
        if ("selectedMembers".equals(tag)) {

            presenter.view.showMemberDialog();
        } else if ("allMembers".equals(tag)) {

            // Every role name the presenter has loaded gets one "role:" entry, so an empty
            // roleNames sends an empty list.
            ArrayList<String> permissions = new ArrayList<>();
            for (String roleName : presenter.roleNames) {
                permissions.add("role:" + roleName);
            }

            presenter.view.showContent();
            String teamId = LegacyUserSession.getCurrentTeamId();
            TeamService.getInstance();
            RoomOpenToAllResultHandler handler = new RoomOpenToAllResultHandler(presenter);
            TeamService.updateRoomPrivacy(teamId, presenter.roomId, permissions, handler);
        }
    }
}
