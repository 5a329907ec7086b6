/*
 * Shows a pending team invitation and lets the user join or decline it. onCreateView binds the
 * views, attaches an ActivityPresenterImpl, blanks the labels and disables both buttons.
 * onViewCreated then starts the presenter, and showInvitation fills in the team and inviter
 * details and enables the buttons. Joining goes through presenter.joinTeam and ends in
 * onTeamJoined opening HomeFragment. A failed accept shows a dialog that leads to HomeFragment or
 * TeamSelectionFragment, depending on whether a current team id is set. Every navigation replaces
 * the content of R.id.container.
 */
package com.galvano.spoch.screens.fragment.invitation.acceptance;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.response.invite.InviteGetResponse;
import com.galvano.spoch.models.teams.Team;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import service.ServiceSetup;

import java.lang.ref.WeakReference;

import util.ImageLoader2;
import util.EventBus2;

public class AcceptanceFragment extends BaseFragment
        implements AcceptanceView {

    @BindView(R.id.imageview_acceptance_team_picture_of_inviter)
    ImageView mTeamPictureOfInviter;
    @BindView(R.id.textview_acceptance_team_name)
    TextView mTeamName;
    @BindView(R.id.textview_acceptance_inviter_name)
    TextView mInviterName;
    @BindView(R.id.imageview_acceptance_inviter_picture)
    CircleImageView mInviterPicture;
    @BindView(R.id.button_acceptance_join)
    View mAcceptButton;
    @BindView(R.id.textview_acceptance_dont_join)
    View mDeclineButton;

    /**
     * Set in onCreateView and detached in onDestroyView; the click and lifecycle paths check it
     * for null before using it.
     */
    private AcceptancePresenter presenter;

    public AcceptanceFragment() {
        // Required empty public constructor
    }

    /**
     * Routes the user after the accept-error dialog. A null or empty current team id, such as "",
     * means there is no team to return to, so team selection opens with the error flag; any
     * non-empty id, such as "t1", opens the home screen instead.
     */
    private void onInviteErrorConfirmed(DialogInterface dialogInterface, int i) {
        if (Strings.isNullOrEmpty(ServiceSetup.getInstance().getCurrentTeamId())) {
            openTeamSelection();
        } else {
            openHome();
        }
    }

    private void openTeamSelection() {
        TeamSelectionFragment fragment = new TeamSelectionFragment();
        Bundle args = new Bundle();
        args.putString("inviteError", "true"); // Tell the fragment that some error occurred with the invitation
        fragment.setArguments(args);
        getFragmentTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void showAcceptError() {
        // Builds the dialog on the context captured in onCreateView, which is held through a weak
        // reference.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext.get());
        dialog.setMessage(R.string.invitation_accept_err_msg);
        dialog.setPositiveButton("OK", this::onInviteErrorConfirmed);
        dialog.show();
    }

    @Override
    public void showInvitation(InviteGetResponse response) {
        // A null response leaves the screen as onCreateView set it: empty labels and both buttons
        // disabled.
        if (response != null) {
            mAcceptButton.setEnabled(true);
            mDeclineButton.setEnabled(true);
            Team team = response.getTeam();
            if(team != null) {
                mTeamName.setText(team.getName());
                if(team.getPicture() != null) {
                    ImageLoader2.loadImage(team.getPicture().getUrl(), mTeamPictureOfInviter);
                }
            }
            // The team and the admin are filled independently, so a response with a team but no
            // admin user shows the team name and picture while the inviter line stays empty.
            if(response.getAdmin() != null && response.getAdmin().getUser() != null) {
                User adminUser = response.getAdmin().getUser();
                mInviterName.setText(String.format(getString(R.string.invitation_accept_invitername), adminUser.getName()));
                if(adminUser.getPicture() != null) {
                    ImageLoader2.loadImage(adminUser.getPicture().getUrl(), mInviterPicture);
                }
            }
        }
    }

    @Override
    public void onTeamJoined(Team joinedTeam) {
        // Nothing happens unless isActive() returns true; otherwise the title change, the
        // navigation and onDestroyDialog are all skipped.
        if(isActive()) {
            if (getActivity() != null)
                getActivity().setTitle(joinedTeam.getName());
            openHome();
            onDestroyDialog();
        }
    }

    @OnClick(R.id.textview_acceptance_dont_join)
    public void declineToJoinTeam() {
        // Declining opens team selection without arguments, unlike the error path, which passes
        // the inviteError flag.
        getFragmentTransaction().replace(R.id.container, new TeamSelectionFragment()).commit();
    }

    @OnClick(R.id.button_acceptance_join)
    public void joinToTeam(){
        if(presenter != null){
            presenter.joinTeam();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.new_fragment_accept_invitation, container, false);
        ButterKnife.bind(this, root);
        // A new presenter is created each time the view is created, and it must exist before
        // onViewCreated calls start on it.
        setPresenter(new ActivityPresenterImpl(this));

        if (container != null) {
            this.mContext = new WeakReference<>(container.getContext());
        }

        // The labels start blank and the buttons start disabled, so nothing can be accepted or
        // declined until showInvitation receives a non-null response.
        mTeamName.setText("");
        mInviterName.setText("");
        mAcceptButton.setEnabled(false);
        mDeclineButton.setEnabled(false);

        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter first, while the bound views still exist, and only then lets the
        // superclass tear the view down.
        if(presenter !=null){
            presenter.detachView();
        }

        super.onDestroyView();
    }

    @Override
    public void onShowError(String message) {
        if (mOnErrorShowListener != null) mOnErrorShowListener.get().onShowError(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStart and onStop, so the fragment receives bus events only
        // while it is started.
        EventBus2.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus2.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(presenter!=null) presenter.start();
    }

    public void openHome() {
        getFragmentTransaction().replace(R.id.container, new HomeFragment()).commit();
    }

    @Override
    public void setPresenter(AcceptancePresenter presenter) {
        this.presenter = presenter;
    }

}
