/*
 * Shows a dialog that lists a team's groups and toggles the current member's membership in the
 * group that is tapped. newInstance stores all groups, the groups already selected and the member
 * in the fragment arguments. onCreateView copies them onto a GroupSelectPresenter and renders one
 * row per group. A tap sends a DELETE or a POST for that group, and GroupRemovalResultHandler or
 * GroupAdditionResultHandler then updates selectedGroups and calls closeDialog. On dismissal the
 * resulting selection goes to dismissListener.
 */
package com.galvano.spoch.screens.dialog.optiongroup;

import android.graphics.drawable.ColorDrawable;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.requests.AddMemberToGroupRequest;
import com.galvano.spoch.models.teams.Group;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import java.util.ArrayList;
import java.util.List;


public class GroupSelectDialog extends AppAbstractDialogFragment implements GroupSelectContract.View, View.OnClickListener {


    public TextView dismissView;

    public LinearLayout groupContainer;

    public GroupSelectPresenter presenter;

    /**
     * Set by the caller after construction; if it is null, dismissal reports nothing.
     */
    public OnDialogDismissed dismissListener;

    /**
     * onCreateView reads the values back under these same three keys, so the keys here and there
     * must match. Both lists go through the arguments Bundle as Serializable values.
     */
    public static GroupSelectDialog newInstance(ArrayList listGroupId, ArrayList currentTagSelectedId, TeamMemberResource currentTagSelected) {
        GroupSelectDialog groupSelectDialog = new GroupSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_LIST_ALL_GROUP", listGroupId);
        bundle.putSerializable("EXTRA_LIST_SELECTED_GROUP", currentTagSelectedId);
        bundle.putSerializable("EXTRA_CURRENT_SELECTED", currentTagSelected);
        groupSelectDialog.setArguments(bundle);
        return groupSelectDialog;
    }

    @Override
    public void showGroups(final List groups) {
        FragmentActivity activity = getActivity();

        // This is called from onCreateView right after groupContainer is looked up, so it fills
        // the list just inflated; if the layout has no list, no rows are built.
        if (groupContainer != null) {
            for (int i = 0; i < groups.size(); i++) {
                View groupView = LayoutInflater.from(activity).inflate(R.layout.layout_group_tag_content, null, false);
                GroupHolder groupHolder = new GroupHolder();
                // The row stores its index into groups, and onClick uses that index to find the
                // Group in presenter.groups. This works because onCreateView passes
                // presenter.groups itself to this method.
                groupHolder.position = i;
                groupHolder.textView = groupView.findViewById(R.id.group_item_textView);
                Group group = (Group) groups.get(i);

                if (groupHolder.textView != null) {
                    groupHolder.textView.setText(group.getName());
                }

                groupView.setTag(groupHolder);
                groupView.setOnClickListener(this);
                groupContainer.addView(groupView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every row shares this listener; the holder set in showGroups tells which row was tapped.
        GroupHolder tagHolder = (GroupHolder) v.getTag();
        Group group = (Group) presenter.groups.get(tagHolder.position);
        String teamId = LegacyUserSession.getCurrentTeamId();
        // Membership is tested with contains on selectedGroups, so it depends on how Group defines
        // equals.
        boolean selected = presenter.selectedGroups.contains(group);
        GroupSelectContract.View view = presenter.view;
        // A selected group means the member already belongs, so the tap removes them; otherwise it
        // adds them. Either way openDialog runs before the request and the handler calls
        // closeDialog when the result arrives.
        if (selected) {
            // already a member: remove from the group
            view.openDialog();
            TeamService.getInstance();
            String groupId = group.getId();
            String memberId = presenter.currentMember.getUser().getId();
            GroupRemovalResultHandler handler = new GroupRemovalResultHandler(presenter, group);
            // The path names the team, the group and the member: for team T, group G and member M
            // it is v1/teams/T/groups/G/members/M.
            CommonNetworkService.execute(ServiceGenerator.getApiResource()
                    .deleteRecord("v1/teams/" + teamId + "/groups/" + groupId + "/members/" + memberId), handler);
            return;
        }
        view.openDialog();
        TeamService.getInstance();
        String groupId = group.getId();
        String memberId = presenter.currentMember.getUser().getId();
        GroupAdditionResultHandler handler = new GroupAdditionResultHandler(presenter, group);
        // The POST body carries a list of member ids; here the list holds only this member.
        ArrayList<String> memberIds = new ArrayList<>();
        memberIds.add(memberId);
        CommonNetworkService.execute(ServiceGenerator.getApiResource()
                .postGroupMember("v1/teams/" + teamId + "/groups/" + groupId + "/members", new AddMemberToGroupRequest(memberIds)), handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View dialog = inflater.inflate(R.layout.new_epin_category_dialog, container, false);
        dismissView = (TextView) dialog.findViewById(R.id.dialog_dismiss);
        groupContainer = (LinearLayout) dialog.findViewById(R.id.list_category);

        if (dismissView != null) {
            dismissView.setOnClickListener(new DialogClickHandler(this, 4));
        }

        // A new presenter is built each time the view is created, and its fields are filled from
        // the arguments below before anything reads them.
        presenter = new GroupSelectPresenter(this);

        if (getArguments() != null) {
            presenter.groups = (List) getArguments().getSerializable("EXTRA_LIST_ALL_GROUP");
            presenter.selectedGroups = (List) getArguments().getSerializable("EXTRA_LIST_SELECTED_GROUP");
            presenter.currentMember = (TeamMemberResource) getArguments().getSerializable("EXTRA_CURRENT_SELECTED");
            // Rendering starts only after all three fields are set, so row clicks can already
            // resolve groups, the selection and the member.
            presenter.view.showGroups(presenter.groups);
        }

        // getDialog() or its window can be null, so both are checked before the window background
        // is made transparent and only the inflated layout shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view makes the result handlers skip their UI calls for requests
        // that finish later.
        presenter.stop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // By now the handlers have applied every addition and removal that completed, and the list
        // is passed on as it is.
        List selectedTags = presenter.selectedGroups;

        if (dismissListener != null)
            dismissListener.onDismissed(selectedTags);

        super.onDismiss(dialog);
    }

    @Override
    public boolean isActive() {
        // Active means attached to an activity; the result handlers check this before calling
        // closeDialog.
        return getActivity() != null;
    }

    public interface OnDialogDismissed {
        void onDismissed(List<Group> selectedTags);
    }

    /**
     * Row tag holding the group's index in presenter.groups and the row's label view.
     */
    public static class GroupHolder {
        public int position;
        public TextView textView;
    }
}
