/*
 * Shows a dialog that lists team roles and sends the tapped role for a team member to the server.
 * newInstance packs the role list, the current role and the member into arguments. onCreateView
 * copies them into a RoleSelectPresenter, drops the "administrator" role and builds one row per
 * role. A row tap posts the change; on success the presenter's selectedRole is updated before the
 * dialog dismisses itself. onDismiss then passes presenter.selectedRole to dismissListener, so the
 * listener gets the starting role whenever no request succeeded.
 */
package com.galvano.spoch.screens.dialog.optionrole;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.requests.EditMemberRoleRequest;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.util.ArrayList;
import java.util.List;


public class RoleSelectDialog extends AppAbstractDialogFragment implements RoleSelectContract.View, View.OnClickListener {
    public TextView cancelView;
    public RoleSelectPresenter presenter;
    public LinearLayout rolesContainer;
    public OnDialogDissmissed dismissListener;

    public RoleSelectDialog() {
        // Requires empty public constructor
    }

    /**
     * Stores the three values in the Bundle under the keys that onCreateView reads back, so they
     * survive fragment re-creation; the key strings on both sides must match exactly.
     */
    public static RoleSelectDialog newInstance(ArrayList<Role> roleList, Role selectedRole, TeamMemberResource resource) {
        RoleSelectDialog dialog = new RoleSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_QR_CODE_STRING", roleList);
        args.putSerializable("EXTRA_LIST_SELECTED_ROLE", selectedRole);
        args.putSerializable("EXTRA_CURRENT_SELECTED", resource);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public boolean isActive() {
        // The request callbacks check this before touching the view, since a reply can arrive
        // after the fragment has left its activity.
        return this.getActivity() != null;
    }

    @SuppressLint("ResourceType")
    @Override
    public void showRoles(List<Role> roles, Role selectedRole) {
        FragmentActivity contextThemeWrapper = this.getActivity();

        // The list passed here is presenter.roles itself, so row index i is the same index that
        // onClick looks up in presenter.roles, as long as that list is not changed afterwards.
        TeamRolesUtil.retainKnownRoles(roles);

        // If the layout has no container, no rows are built and nothing can be tapped.
        if (rolesContainer != null) {
            for (int i = 0; i < roles.size(); i++) {
                LayoutInflater layoutInflater = LayoutInflater.from(contextThemeWrapper);
                // Inflated with no parent, so the row's XML layout params are dropped and addView
                // applies the container's default params.
                View roleItemView = layoutInflater.inflate(R.layout.role_dialog_item, null, false);
                RoleHolder roleHolder = new RoleHolder();
                // The index is kept in a holder set as the row's tag, so the single shared onClick
                // can tell which role was tapped.
                roleHolder.position = i;
                roleHolder.label = roleItemView.findViewById(R.id.roleName);
                roleHolder.checkIcon = roleItemView.findViewById(R.id.check);
                Role role = roles.get(i);
                if (roleHolder.checkIcon != null) {
                    // Rows are matched to the selection by id rather than by object identity;
                    // selectedRole must be non-null here.
                    if (role.getId().equals(selectedRole.getId()))
                        roleHolder.checkIcon.setVisibility(View.VISIBLE);
                    else roleHolder.checkIcon.setVisibility(View.GONE);
                }
                if (roleHolder.label != null) roleHolder.label.setText(TeamRolesUtil.getRoleDisplayName(role.getName()));
                roleItemView.setTag(roleHolder);
                roleItemView.setOnClickListener(this);
                rolesContainer.addView(roleItemView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Recovers the tapped role by the row's stored index, then posts it to a path built from
        // the current team id and the role name. For example, team "t1" and role "coach" give
        // v1/teams/t1/roles/coach/members, with the member's user id in the body.
        RoleHolder roleHolder = (RoleHolder) view.getTag();
        RoleSelectPresenter contract = presenter;
        Role role = contract.roles.get(roleHolder.position);
        // Called before the request starts; onSuccess and onError each call closeDialog, but only
        // while the view is still active.
        contract.view.openDialog();
        String teamId = LegacyUserSession.getCurrentTeamId();
        TeamService.getInstance();
        String roleName = role.getName();
        TeamMemberResource user = contract.member;
        String userId = user.getUser().getId();
        NetworkResultHandler<Void, TeamMemberResource, RetrofitException> handler =
                new NetworkResultHandler<Void, TeamMemberResource, RetrofitException>() {
            @Override
            public Void onSuccess() {
                RoleSelectContract.View view = contract.view;
                // Skips UI work once onDestroy has cleared the view or the fragment has left its
                // activity.
                if (view != null && view.isActive()) {
                    contract.view.closeDialog();
                    // selectedRole is set before dismissDialog because the dismissal runs
                    // onDismiss, which reads this field for the listener.
                    contract.selectedRole = role;
                    contract.view.dismissDialog();
                }
                return null;
            }

            @Override
            public Void onNext(TeamMemberResource resource) {
                return null;
            }

            @Override
            public Void onError(RetrofitException networkError) {
                RoleSelectContract.View view = contract.view;
                if (view != null && view.isActive()) {
                    contract.view.closeDialog();
                }
                return null;
            }
        };
        CommonNetworkService.execute(ServiceGenerator.getApiResource()
                .postTeamMemberRole("v1/teams/" + teamId + "/roles/" + roleName + "/members", new EditMemberRoleRequest(userId)), handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_roles, container, false);

        cancelView = root.findViewById(R.id.cancelView);
        rolesContainer = root.findViewById(R.id.rolesContainer);

        if (cancelView != null) {
            cancelView.setOnClickListener(new DialogClickHandler(this, 5));
        }
        // A new presenter is created each time the view is created, and it is filled from the
        // arguments before showRoles runs.
        presenter = new RoleSelectPresenter(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast; newInstance stored an ArrayList of Role under this key.
            presenter.roles = (List<Role>) bundle.getSerializable("EXTRA_QR_CODE_STRING");
            presenter.selectedRole = (Role) bundle.getSerializable("EXTRA_LIST_SELECTED_ROLE");
            presenter.member = (TeamMemberResource) bundle.getSerializable("EXTRA_CURRENT_SELECTED");

            // Removes only the first role named "administrator" and then stops, which also avoids
            // skipping the element that shifts into index i. For example, [member, administrator,
            // coach] becomes [member, coach].
            if (presenter.roles != null) {
                for (int i=0; i<presenter.roles.size(); i++) {
                    Role role = presenter.roles.get(i);
                    if (role.getName().equals("administrator")) {
                        presenter.roles.remove(i);
                        break;
                    }
                }
            }

            // Initialize view
            presenter.view.showRoles(presenter.roles, presenter.selectedRole);
        }

        // Gives the window a fully transparent background, so only the inflated layout's own
        // background shows.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view reference gone, late network callbacks fail their null check and skip the
        // UI calls.
        presenter.view = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Holds the newly saved role after a successful request; otherwise it holds the role from
        // the arguments, if there was one.
        Role selectedRole = presenter.selectedRole;

        OnDialogDissmissed listener = dismissListener;
        if (listener != null)
            listener.onRoleChosen(selectedRole);

        super.onDismiss(dialog);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Per-row state stored as the row view's tag; position indexes into the presenter's role list.
     */
    public static class RoleHolder {
        public TextView label;
        public ImageView checkIcon;
        public int position;
    }

    /**
     * Receives the role that is current when the dialog goes away, whether or not it changed.
     */
    public interface OnDialogDissmissed {
        void onRoleChosen(Role role);
    }
}
