/*
 * Drives the invitation screen from team data to an invite link. start loads team and members
 * through an Rx Single, then loadRoles fetches and caches the team's roles, and refreshTeamLimits
 * derives member and supporter counts to choose between the full-team state and the role spinner.
 * A spinner pick calls onRoleSelected, which requests the link for that role and passes it to
 * showInviteUrl. teamAndMembersData and roles stay cached on the presenter, so a later start only
 * recomputes limits; every callback that touches the view first checks it for null, which detach
 * sets.
 */
package com.galvano.spoch.screens.fragment.invitation;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.domain.getTeamAndMembers.TeamAndMembersData;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.common.InviteUrl;
import com.galvano.spoch.models.roles.Role;
import com.galvano.spoch.models.roles.Roles;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.SingleSubscriber;
import rx.Subscription;

public class InvitationPresenter implements InvitationContract.Presenter {
    private InvitationContract.View view;
    /**
     * Tracks only the team-and-members load; stop cancels it and loadTeamAndMembers uses it to
     * skip a duplicate request.
     */
    private Subscription subscription = null;

    /**
     * Roles without administrator; null until a response with at least one role arrives.
     */
    private Roles roles;
    private TeamAndMembersData teamAndMembersData;

    public InvitationPresenter(@Nullable final InvitationContract.View view) {
        this.view = view;
    }


    @Override
    public void detach() {
        view = null;
    }


    private void showLimitReached(int memberCounts, int memberLimit, int supporterCounts, int supporterLimit) {
        // Only when the view is active: hides the invite content and still shows both counts.
        if (view.isActive()) {
            view.setContentVisibility(View.GONE);
            updateMemberCounts(memberCounts, memberLimit);
            updateSupporterCounts(supporterCounts, supporterLimit);
        }
    }

    private void updateMemberCounts(int memberCounts, int memberLimit) {
        this.view.showMemberCounts(memberCounts, memberLimit);
    }

    private void updateSupporterCounts(int supporterCounts, int supporterLimit) {
        this.view.showSupporterCounts(supporterCounts, supporterLimit);
        // A supporterLimit of 0 hides the supporters block entirely.
        this.view.setSupportersVisibility(supporterLimit == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRoleSelected(Role role) {
        if (this.view != null && this.view.isActive()) {
            view.showLoading();
            // The link is requested for the session's current team id and the role's internal
            // name, not the localized one.
            String teamId = LegacyUserSession.getCurrentTeamId();
            TeamService.getInstance()
                    .getInviteUrl(teamId, role.getName(), new NetworkResultHandler<Void, InviteUrl, RetrofitException>() {

                        // Holds the value from onNext until onSuccess hands it to the view.
                        InviteUrl inviteUrl;

                        @Override
                        public Void onError(RetrofitException e) {
                            if (InvitationPresenter.this.view == null) {
                                return null;
                            }
                            InvitationPresenter.this.view.hideLoading();
                            InvitationPresenter.this.view.showError(R.string.generic_err_message_1);
                            return null;
                        }

                        @Override
                        public Void onNext(InviteUrl o) {
                            this.inviteUrl = o;
                            return null;
                        }

                        @Override
                        public Void onSuccess() {
                            // Checks both null and active, so a link arriving after detach or
                            // while the view is inactive is dropped.
                            if (view == null || !view.isActive()) {
                                return null;
                            }
                            view.showInviteUrl(role, inviteUrl);
                            view.hideLoading();
                            return null;
                        }
                    });
        }
    }

    @Override
    public void start() {
        // First start loads team data; later starts reuse it and go straight to roles, which are
        // cached too.
        if (teamAndMembersData == null) {
            //Load team and members
            loadTeamAndMembers();
        } else {
            loadRoles();
        }
    }

    @Override
    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    private void showLimitContent(int memberCounts, int memberLimit, int supporterCounts, int supporterLimit) {
        if (view.isActive()) {
            view.setContentVisibility(View.VISIBLE);
            updateMemberCounts(memberCounts, memberLimit);
            updateSupporterCounts(supporterCounts, supporterLimit);

            populateRoles(memberCounts, memberLimit, supporterCounts, supporterLimit);

        }
    }

    public void loadRoles() {
        if (roles == null) {
            if (this.view != null && this.view.isActive()) {
                this.view.showLoading();
            }
            String teamId = LegacyUserSession.getCurrentTeamId();
            TeamService.getInstance().getTeamRoles(teamId, new NetworkResultHandler<Void, Roles, RetrofitException>() {
                @Override
                public Void onError(RetrofitException retrofitException) {
                    if (view == null || !view.isActive()) {
                        return null;
                    }
                    view.hideLoading();
                    view.showError(R.string.generic_err_message_1);
                    return null;
                }

                @Override
                public Void onNext(Roles o) {
                    // Empty or null responses leave roles unset, so the next start fetches again.
                    if (o != null && o.items != null && o.items.size() > 0) {
                        TeamRolesUtil.prepareRoles(o.items);
                        // Walks backwards so removing an entry does not shift indexes still to be
                        // visited; for [a, administrator, b] it keeps b at 2, removes index 1,
                        // then keeps a.
                        for (int i = o.items.size() - 1; i >= 0; i--) {
                            Role role = o.items.get(i);
                            if (role != null && "administrator".equals(role.getName())) {
                                o.items.remove(i);
                            }
                        }
                        roles = o;
                    }

                    return null;
                }

                @Override
                public Void onSuccess() {
                    if (view != null && view.isActive() && roles != null && roles.items != null && roles.items.size() > 0) {
                        // Roles are ordered before refreshTeamLimits builds the spinner names from
                        // them.
                        roles.orderRoles();
                        InvitationPresenter.this.view.hideLoading();
                        refreshTeamLimits();
                    }
                    return null;
                }
            });
        } else {
            // Cached roles skip the request and the loading indicator.
            refreshTeamLimits();
        }
    }

    private void populateRoles(int memberCounts, int memberLimit, int supporterCounts, int supporterLimit) {
        List<String> roleNames = new ArrayList<>();
        List<String> disabledRoleNames = new ArrayList<>(); // List of disabled roles
        // Names are added in roles.items order, which the spinner relies on to map positions back
        // to roles.
        for (Role role : this.roles.items) {
            roleNames.add(translateRoleName(role.getName()));
        }

        String selectedRoleName = translateRoleName("editor");
        // Only an exact match disables roles. Editor is the default, switched to readonly when
        // members are full. A supporterLimit of 0 never disables readonly.
        if (memberCounts == memberLimit) {
            // For 10 of 10 members and 2 of 5 supporters, manager, editor and member are disabled
            // and readonly is preselected.
            disabledRoleNames.add(translateRoleName("manager"));
            disabledRoleNames.add(translateRoleName("editor"));
            disabledRoleNames.add(translateRoleName("member"));
            selectedRoleName = translateRoleName("readonly");
        }
        // Readonly can be disabled while members are not full, e.g. 4 of 10 members and 5 of 5
        // supporters, which leaves editor selected.
        if (supporterLimit != 0 && supporterCounts == supporterLimit) {
            disabledRoleNames.add(translateRoleName("readonly"));
        }

        this.view.showRoleOptions(this.roles, roleNames, disabledRoleNames, selectedRoleName);
    }

    public String translateRoleName(String normalizedName) {
        // Comparisons elsewhere use these localized strings, so disabled names match spinner
        // entries.
        return TeamRolesUtil.getLocalizedRoleName(normalizedName);
    }

    private void refreshTeamLimits() {
        // Needs teamAndMembersData; both start and the team load call loadRoles only once it is
        // set.
        TeamResource team = this.teamAndMembersData.getTeam();
        int supporterCounts = team.getMemberCounts().getSupporterCount();
        int supporterLimit = team.getLimits().getSupporterLimit(); // 0: Doesn't have limitation
        // Total count includes supporters, so members are the rest: 12 total with 3 supporters
        // gives 9 members.
        int memberCounts = team.getMemberCounts().getTotalCount() - supporterCounts;
        int memberLimit = team.getLimits().getMemberLimit();
        // Show what is member/supporter limit
        if (supporterLimit == 0) {
            if (memberCounts < memberLimit) {
                this.view.setWhatIsLimitVisibility(View.GONE);
            } else {
                this.view.setWhatIsLimitVisibility(View.VISIBLE);
            }
        } else {
            if (memberCounts < memberLimit && supporterCounts < supporterLimit) {
                this.view.setWhatIsLimitVisibility(View.GONE);
            } else {
                this.view.setWhatIsLimitVisibility(View.VISIBLE);
            }
        }

        // With supporterLimit 0 supporters are unlimited, so a full member list alone does not
        // hide the invite content.
        if (memberCounts >= memberLimit && supporterLimit != 0 && supporterCounts >= supporterLimit) {
            // Only reaching both limits hides the content, e.g. 10 of 10 members and 5 of 5
            // supporters; 10 of 10 members with 2 of 5 supporters still shows the spinner.
            showLimitReached(memberCounts, memberLimit, supporterCounts, supporterLimit);
        } else {
            showLimitContent(memberCounts, memberLimit, supporterCounts, supporterLimit);
        }
    }


    /**
     * Load Team and Members.
     */
    private void loadTeamAndMembers() {
        // A running load is not restarted; an unsubscribed one, e.g. after stop, is replaced.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }

        view.showLoading();

        subscription = ReactiveInteropUtil.toRxSingle(
                view.getTeamDataService().getTeamAndMembers(LegacyUserSession.getSession().getCurrentTeam().getId()))
                .subscribe(new SingleSubscriber<GalvanoResult<TeamAndMembersData>>() {
            @Override
            public void onSuccess(GalvanoResult<TeamAndMembersData> result) {
                if (InvitationPresenter.this.view == null || !InvitationPresenter.this.view.isActive()) {
                    return;
                }

                InvitationPresenter.this.view.hideLoading();
                // Clearing the subscription lets a later start load again.
                InvitationPresenter.this.subscription = null;

                // Any result other than Success is shown as a team loading error.
                if (result instanceof GalvanoResult.Success) {
                    TeamAndMembersData data = (TeamAndMembersData) ((GalvanoResult.Success) result).getData();
                    InvitationPresenter.this.teamAndMembersData = data;
                    loadRoles();
                } else {
                    InvitationPresenter.this.view.showError(R.string.err_loading_team);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Cleared before the view check so a retry is possible even when the view is gone.
                InvitationPresenter.this.subscription = null;

                if (InvitationPresenter.this.view == null || !InvitationPresenter.this.view.isActive()) {
                    return;
                }
                InvitationPresenter.this.view.showError(R.string.err_loading_team);
                InvitationPresenter.this.view.hideLoading();
            }
        });
    }
}
