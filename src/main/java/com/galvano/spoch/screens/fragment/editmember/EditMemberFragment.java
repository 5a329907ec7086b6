/*
 * Hosts the member list screen: it inflates the layout, wires the buttons and the expandable list
 * adapter, and hands the data work to an EditMemberPresenter created in onCreateView. The
 * presenter and its network handlers call back through the View methods to redraw the counts, drop
 * single rows or open the group and role pickers, whose dismiss listeners pass the pick on through
 * GroupRoleSelectionListener. The adapter, layout manager and recycler view are public fields
 * because the listener, tracker and delegate classes reach them through the fragment reference.
 * onDestroy stops the presenter, so network results that arrive later no longer reach this
 * fragment.
 */
package com.galvano.spoch.screens.fragment.editmember;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MemberGroupInfoDataItem;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.models.adapter.membertag.RoleTypeMemberGroupInfo;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.screens.dialog.optiongroup.GroupSelectDialog;
import com.galvano.spoch.screens.dialog.optionrole.RoleSelectDialog;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter;
import com.galvano.spoch.views.widgets.WrapContentGridLayoutManager;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class EditMemberFragment extends Hilt_EditMemberFragment implements EditMemberContract.View, MemberTagsListBaseAdapter.OnActionClickedListener {

    @Inject public DeviceInfo deviceInfo;

    public EditMemberPresenter presenter;
    /**
     * Stays false when the fragment has no arguments, so the presenter then takes the read-only
     * load path.
     */
    public boolean            editable    = false;
    /**
     * Member to scroll to, kept only until the first showMemberCounts hands it to the adapter and
     * clears it.
     */
    public TeamMemberResource defaultMember = null;
    public TextView countText;

    public WrapContentGridLayoutManager layoutManager;

    public View addMemberContainer;

    /**
     * Formats both counts into the header, then sets the adapter's current member and any pending
     * scroll target before setItems, so they are in place when the new items arrive. The default
     * member is cleared after one use, so later redraws do not scroll again.
     */
    @Override
    public void showMemberCounts(int memberCount, List<MembersInGroupAdapterItem> memberItems, int supporterCount) {
        if (countText != null) {
            countText.setText(String.format(getString(R.string.contacts_count), memberCount, supporterCount));
        }
        adapter.currentMember = presenter.memberData.admin;
        if (defaultMember != null) {
            adapter.pendingScrollMember = defaultMember;
            defaultMember = null;
        }
        adapter.setItems(memberItems);
    }

    @Override
    public void onActionClicked(TeamMemberResource selectedMember) {
        ProfileDialog profileDialog = new ProfileDialog();
        Bundle        bundle        = new Bundle();
        bundle.putSerializable("EXTRA_MEMBER", selectedMember);
        profileDialog.setArguments(bundle);
        profileDialog.show(getParentFragmentManager(), null);
    }

    /**
     * Finds every row for the removed member and notifies the adapter about each one. A child's
     * flat position is its group header's flattened index plus the child index plus one for the
     * header row itself: a header at 4 with the member as child 2 gives 4 + 2 + 1 = 7. A member
     * listed in several groups produces one notification per group.
     */
    @Override
    public void onMemberRemoved(MemberAdapterItem memberAdapterItem) {
        int counter  = 0;
        for (int i = 0; i < adapter.getExpandableList().groups.size(); i++) {
            MembersInGroupAdapterItem item = (MembersInGroupAdapterItem) adapter.getExpandableList().groups.get(i);
            for (int j = 0; j < item.getItemCount(); j++) {
                if (memberAdapterItem.member.equals(item.getItems().get(j).member)) {
                    CrashlyticsLogUtil.logInfo("ExpandableCrash", "onMemberRemoved : before expandableList.getFlattenedChildIndex");
                    counter = adapter.getExpandableList().getFlattenedGroupIndex(ExpandableListPosition.obtain(ExpandableListPosition.GROUP, i, -1, -1)) + j + 1;

                    adapter.notifyItemRemoved(counter);
                }
            }
        }
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    /**
     * Notifies the adapter that the group's header row has left the list, using the group's index
     * in the adapter's group list to find its flattened position.
     */
    @Override
    public void onGroupRemoved(MembersInGroupAdapterItem groupItem) {
        CrashlyticsLogUtil.logInfo("ExpandableCrash", "onGroupRemoved : before expandableList.getFlattenedGroupIndex");
        ExpandableList expandableList = adapter.getExpandableList();
        int position = expandableList.getFlattenedGroupIndex(ExpandableListPosition.obtain(ExpandableListPosition.GROUP, expandableList.groups.indexOf(groupItem), -1, -1));
        adapter.notifyItemRemoved(position);
    }

    public TextView actionLabel;
    public View listContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_member, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        actionLabel = view.findViewById(R.id.actionLabel);
        listContainer = view.findViewById(R.id.listContainer);
        countText = view.findViewById(R.id.countText);
        addMemberContainer = view.findViewById(R.id.addMemberContainer);
        View addMemberButton = view.findViewById(R.id.addMemberButton);
        if (addMemberButton != null) {
            // Each button gets the same listener class, and the integer picks which action it
            // runs.
            addMemberButton.setOnClickListener(new EditMemberActionClickListener(this, 1));
        }

        // This local actionLabel shadows the field of the same name; the visibility code below
        // uses the field assigned above.
        View actionLabel = view.findViewById(R.id.actionLabel);
        if (actionLabel != null) {
            actionLabel.setOnClickListener(new EditMemberActionClickListener(this, 0));
        }

        View editButton = view.findViewById(R.id.editButton);
        if (editButton != null) {
            editButton.setOnClickListener(new EditMemberActionClickListener(this, 2));
        }

        View createGroupButton = view.findViewById(R.id.createGroupButton);
        if (createGroupButton != null) {
            createGroupButton.setOnClickListener(new EditMemberActionClickListener(this, 3));
        }

        // Create the presenter
        presenter = new EditMemberPresenter(this);

        // Arguments are read before the adapter is built and before start, because both the
        // adapter's editable flag and the presenter's choice of request depend on editable.
        Bundle bundle = getArguments();
        if (bundle != null) {
            editable = bundle.getBoolean("EXTRA_EDITABLE");
            if (this.actionLabel != null) {
                this.actionLabel.setVisibility(editable ? View.VISIBLE : View.GONE);
            }
            if (addMemberContainer != null) {
                addMemberContainer.setVisibility(editable ? View.VISIBLE : View.GONE);
            }
            defaultMember = (TeamMemberResource) bundle.getParcelable("EXTRA_DEFAULT_MEMBER");
            // Clears the stored default member so that recreating the view from the same arguments
            // does not scroll to it again.
            bundle.putParcelable("EXTRA_DEFAULT_MEMBER", null);
        }

        layoutManager = new WrapContentGridLayoutManager((Context) contextRef.get(), 1);

        // The adapter must exist before presenter.start, because with cached data start calls
        // showMemberCounts at once, and that writes to the adapter.
        adapter = new MemberTagsListBaseAdapter((Context) contextRef.get(), new ArrayList(), editable, false, false,
            null, false, deviceInfo);
        adapter.editMemberFragment = this;
        adapter.setOnGroupClickListener(new EditMemberListListener(this));
        adapter.setOnGroupExpandCollapseListener(new GroupExpansionTracker(this));
        adapter.emptyViewListener = new EditMemberListListener(this);
        adapter.adapterDelegate = new MemberAdapterViewDelegate(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        presenter.start();
        return view;
    }

    public MemberTagsListBaseAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Stopping the presenter clears its view reference, so network handlers that finish later skip
     * every UI update.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    /**
     * The action bar stays hidden only while this fragment is started, and onStop shows it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserCentralActivityActionBarHelper.hideActionBar(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserCentralActivityActionBarHelper.showActionBar(this);
    }

    /**
     * Builds the picker input from the presenter's group map. Every group with data goes into the
     * full list, and those whose member list contains this item also go into the selected list.
     * Both lists follow the map's key iteration order.
     */
    public final void showGroupPicker(MemberAdapterItem adapterItem) {
        ArrayList<Group> selectedGroups = new ArrayList<>();
        ArrayList<Group> groups         = new ArrayList<>();
        for (GroupTypeMemberGroupInfo key : presenter.memberData.groupItems.keySet()) {
            if (key.data != null && presenter.memberData.groupItems.get(key).contains(adapterItem)) {
                selectedGroups.add((Group) key.data);
            }
            if (key.data != null) {
                groups.add((Group) key.data);
            }
        }
        presenter.view.showGroupSelectDialog(groups, selectedGroups, adapterItem.member);
    }

    @Override
    public void showGroupSelectDialog(ArrayList<Group> allGroups, ArrayList<Group> selectedGroups, TeamMemberResource member) {
        GroupSelectDialog groupSelectDialog = GroupSelectDialog.newInstance(allGroups, selectedGroups, member);
        groupSelectDialog.show(getParentFragmentManager(), null);
        // The dismiss listener is bound to the member the dialog was opened for.
        groupSelectDialog.dismissListener = new GroupRoleSelectionListener(this, member);
    }

    /**
     * Collects every role key whose source is a Role and marks as selected the first one whose
     * member list holds this item. The roles are sorted by their natural order before display. If
     * the member belongs to no role, no dialog is shown.
     */
    public final void showRolePicker(MemberAdapterItem adapterItem) {
        ArrayList<Role> roles        = new ArrayList<>();
        Role            selectedRole = null;
        for (RoleTypeMemberGroupInfo key : presenter.memberData.roleItems.keySet()) {
            if (((MemberGroupInfoDataItem) key.data).getSource() instanceof Role) {
                Role roleData = (Role) ((MemberGroupInfoDataItem) key.data).getSource();
                roles.add(roleData);
                List<MemberAdapterItem> memberOfRole = presenter.memberData.roleItems.get(key);
                if (selectedRole == null && memberOfRole.contains(adapterItem)) {
                    selectedRole = roleData;
                }
            }
        }
        if (selectedRole != null) {
            Collections.sort(roles);

            presenter.view.showRoleSelectDialog(roles, selectedRole, adapterItem.member);
        }
    }

    @Override
    public void showRoleSelectDialog(ArrayList<Role> roles, Role selectedRole, TeamMemberResource member) {
        RoleSelectDialog roleSelectDialog = RoleSelectDialog.newInstance(roles, selectedRole, member);
        roleSelectDialog.show(getParentFragmentManager(), null);
        roleSelectDialog.dismissListener = new GroupRoleSelectionListener(this, member);
    }
}
