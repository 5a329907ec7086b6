/*
 * Holds the member dialog's shared state and builds its flat row list from roles, groups and team
 * members. buildItems emits three sections, each led by a header row with no type. It then marks
 * as enabled every row found in the preselected list. stop clears the view so that the dialog's
 * fetch callbacks leave the UI alone.
 */
package com.galvano.spoch.screens.dialog.roommember;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResourceCollection;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.models.teams.Groups;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberPresenter implements RoomMemberContract.Presenter {

    /**
     * Null after stop; the fetch callbacks check it before touching the UI.
     */
    public RoomMemberContract.View view;
    /**
     * True from the start of the roles request until its success or error callback clears it.
     */
    public boolean loading;

    public List selectedList;
    public BaseModel model;
    public Roles roles;

    public RoomMemberPresenter(RoomMemberContract.View view) {
        this.view = view;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        this.view = null;
    }

    /**
     * Two roles, one of them "administrator", plus one group and two users give seven rows: role
     * header, role, group header, group, member header, user, user.
     */
    public static ArrayList buildItems(RoomMemberPresenter presenter, Groups groups, TeamMemberResourceCollection collection) {
        ArrayList items = new ArrayList();
        RoomMemberAdapterItem item;

        // Select roles
        item = new RoomMemberAdapterItem();
        item.name = SpochApplication.getInstance().getString(R.string.room_member_select_role);
        items.add(item);

        // Roles pass through retainKnownRoles and orderRoles before listing, and the administrator
        // role is then skipped, so it never appears as a selectable row.
        if (presenter.roles != null) {
            TeamRolesUtil.retainKnownRoles(presenter.roles.items);
            presenter.roles.orderRoles();

            for (Role role : presenter.roles.items) {
                item = new RoomMemberAdapterItem();
                item.id = role.getId();
                item.name = TeamRolesUtil.getRoleDisplayName(role.getName());
                item.type = "role";
                if (!"administrator".equals(role.getName()))
                    items.add(item);
            }
        }

        // Select groups
        item = new RoomMemberAdapterItem();
        item.name = SpochApplication.getInstance().getString(R.string.room_member_select_group);
        items.add(item);

        // A group row takes whatever type the group reports; the adapter draws it with the group
        // holder only when that type is "group".
        if (groups != null && groups.getItems().size() > 0) {
            for (Group group : groups.getItems()) {
                item = new RoomMemberAdapterItem();
                item.id = group.getId();
                item.name = group.getName();
                item.type = group.getType();
                items.add(item);
            }
        }

        // Select user
        item = new RoomMemberAdapterItem();
        item.name = SpochApplication.getInstance().getString(R.string.room_member_select_member);
        items.add(item);
        if (collection != null && collection.getItems().size() > 0) {
            for (TeamMemberResource resource : (List<TeamMemberResource>) collection.getItems()) {
                item = new RoomMemberAdapterItem();
                User user = resource.getUser();
                item.id = user.getId();
                item.name = user.getName();
                item.type = user.getType();
                // A member without a picture gets an empty image string instead of null.
                item.image = user.getPicture() != null ? user.getPicture().getUrl() : "";
                items.add(item);
            }
        }

        // Matching uses contains, so it depends on RoomMemberAdapterItem's equals; preselected
        // entries must compare equal to these freshly built rows to come out enabled.
        if (presenter.selectedList != null) {
            for (Object i : items) {
                item = (RoomMemberAdapterItem) i;
                if (presenter.selectedList.contains(item))
                    item.enable = true;
            }
        }

        return items;
    }
}
