/*
 * Shows a received share and lets the user save it into a room of a chosen team. newInstance
 * stores a share id and token as arguments, which the presenter reads through getBundle.
 * onCreateView creates and starts the presenter, which then drives the screen through the view
 * methods: loading dialog, share details, team name, and one of four panels. Saving opens a room
 * chooser and passes the chosen room to the presenter; tapping the team name opens a team picker
 * whose choice goes to presenter.selectTeam.
 */
package com.galvano.spoch.screens.fragment.thread.sharing.receive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvano.core.utils.OnResumeStopListener;
import com.galvano.spoch.R;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.teams.Team;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadShare;
import com.galvano.spoch.models.threads.ThreadShareAndPermittedTeams;
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.ReceivingShareTeamSelectionFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

import base.BaseFragment;
import utils.EventBus2;
import utils.ImageLoader2;

public class ReceivingShareFragment extends BaseFragment implements ReceivingShareView {
    @BindView(R.id.circleimageview_receiving_share_source_thumbnail)
    CircleImageView mSourceThumbnail;
    @BindView(R.id.textview_receiving_share_source)
    TextView mShareSource;
    @BindView(R.id.textview_receiving_share_title)
    TextView mShareTitle;
    @BindView(R.id.textview_receiving_share_team_name)
    TextView mTeamName;
    @BindView(R.id.textview_receiving_share_save)
    TextView mSaveButton;
    @BindView(R.id.imageview_receiving_share_cover)
    ImageView mCover;
    @BindView(R.id.view_receiving_share_team_infor)
    View mTeamInfor;
    @BindView(R.id.view_receiving_share_no_permit)
    View mViewNoPermission;
    @BindView(R.id.view_receiving_share_expired)
    View mViewUrlExpired;
    @BindView(R.id.textview_receiving_share_team_expired)
    View mViewTeamExpired;
    @BindView(R.id.view_receiving_share_content)
    View mViewContent;

    /**
     * Set either by a caller through setPresenter before the view is created or by onCreateView;
     * the click handlers assume it is present.
     */
    private ReceivingSharePresenter presenter;
    /**
     * Optional replacement for leaving the screen; when null, goBack pops the activity's back
     * stack instead.
     */
    private BackCallback backCallback;

    /**
     * Both values go into the argument bundle under fixed keys, so any code reading getBundle must
     * use the same key strings.
     */
    public static ReceivingShareFragment newInstance(String shareId, String token) {
        ReceivingShareFragment fragment = new ReceivingShareFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_SHARE_ID", shareId);
        args.putString("EXTRA_TOKEN", token);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same first-thumbnail rule as PhoneVideoHolder.bindCover: the URL of item 0 of the real
     * thumbnail list, or an empty string when any link in that chain is null or the list is empty.
     */
    private String getThumbnailUrl(Thread thread) {
        if (thread.getThreadContentVideo() != null &&
                thread.getThreadContentVideo().getRealThumbnail() != null &&
                thread.getThreadContentVideo().getRealThumbnail().getItems() != null &&
                thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
            return thread.getThreadContentVideo().getRealThumbnail().getItems().get(0).getUrl();
        }
        return "";
    }

    /**
     * Called by the team picker added in onTeamNameClick; since that picker was added with
     * addToBackStack, popping the back stack removes it.
     */
    private void onTeamSelected(Team team) {
        presenter.selectTeam(team.getId());
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void dismissLoadingDialog() {
        onDestroyDialog();
    }

    /**
     * Each of the four panel methods makes its own panel visible and the other three GONE, so
     * exactly one state shows at a time.
     */
    @Override
    public void showTeamExpired() {
        mViewNoPermission.setVisibility(View.GONE);
        mViewUrlExpired.setVisibility(View.GONE);
        mViewContent.setVisibility(View.GONE);
        mViewTeamExpired.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        mViewNoPermission.setVisibility(View.GONE);
        mViewUrlExpired.setVisibility(View.GONE);
        mViewContent.setVisibility(View.VISIBLE);
        mViewTeamExpired.setVisibility(View.GONE);
    }

    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    @Override
    public void showShareDetails(ThreadShareAndPermittedTeams threadShareAndPermittedTeams) {
        ThreadShare threadShare = threadShareAndPermittedTeams.threadShare;
        // Arriving details enable the save button; the title and cover are skipped when the share
        // carries no thread.
        mSaveButton.setEnabled(true);
        if (threadShare.getThread() != null)
            mShareTitle.setText(threadShare.getThread().getTitle());
        mShareSource.setText(String.format(getString(R.string.receiving_share_source), threadShare.getSharedBy().getName()));
        if (threadShare.getSharedBy().getPicture() != null)
            ImageLoader2.loadImage(threadShare.getSharedBy().getPicture().getUrl(), mSourceThumbnail);
        if (threadShare.getThread() != null)
            ImageLoader2.loadImage(getThumbnailUrl(threadShare.getThread()), mCover);
        // The team row shows only when more than one team is permitted: two teams show it, and one
        // team hides it.
        mTeamInfor.setVisibility(threadShareAndPermittedTeams.teams.items.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receiving_share_video, container, false);
        ButterKnife.bind(this, view);

        // Keeps a presenter that was injected through setPresenter; start runs each time the view
        // is created.
        if (presenter == null) {
            setPresenter(new ReceivingSharePresenterImpl(this));
        }

        // mContext is refreshed only when a container is given; it is held weakly so that the
        // fragment does not keep that context alive.
        if (container != null)
            mContext = new WeakReference<>(container.getContext());
        presenter.start();
        return view;
    }

    @OnClick(R.id.textview_receiving_share_back)
    public void onGoBack() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event bus registration follows the resumed state: the fragment registers here and
        // unregisters in onStop.
        EventBus2.register(this);
    }

    @OnClick(R.id.textview_receiving_share_save)
    public void onSaveClick() {
        // The chooser receives the currently selected team id, so picking a team first changes
        // which id it gets.
        ChooseRoomFragment fragment = ChooseRoomFragment.newInstance(presenter.getSelectedTeamId());
        fragment.setConfirmButtonText(getString(R.string.common_next));
        fragment.setOnRoomChosenListener(new ChooseRoomFragment.OnRoomChosenListener() {
            @Override
            public void onRoomChosen(RoomItem roomItem) {
                // setRoomId comes before saveShare, so the presenter already holds the chosen room
                // when saving starts.
                presenter.setRoomId(roomItem.getId());
                presenter.saveShare();
            }

            @Override
            public void onCanceled() {

            }
        });
        // AbstractFragment, the chooser's base, calls onStop when the chooser resumes and onResume
        // when it stops: this fragment is off the event bus while the chooser is in front and back
        // on it once the chooser closes.
        fragment.setResumeStopListener(new OnResumeStopListener() {
            @Override
            public void onResume() {
                EventBus2.register(ReceivingShareFragment.this);
            }

            @Override
            public void onStop() {
                EventBus2.unregister(ReceivingShareFragment.this);
            }
        });
        // The chooser is added on top of this fragment rather than replacing it, so this fragment
        // and its presenter stay in place and back returns here.
        getFragmentTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus2.unregister(this);
    }

    @OnClick(R.id.textview_receiving_share_team_name)
    public void onTeamNameClick() {
        ReceivingShareTeamSelectionFragment fragment = new ReceivingShareTeamSelectionFragment();
        fragment.setOnTeamSelectedListener(team -> onTeamSelected(team));
        getFragmentTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showTeamName(String teamName) {
        mTeamName.setText(teamName);
    }

    @Override
    public void showUrlExpired() {
        mViewNoPermission.setVisibility(View.GONE);
        mViewUrlExpired.setVisibility(View.VISIBLE);
        mViewContent.setVisibility(View.GONE);
        mViewTeamExpired.setVisibility(View.GONE);
    }

    @Override
    public void goBack() {
        if (backCallback != null) {
            backCallback.onBack();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showError(int stringRes) {
        // Errors reach the user only through the listener in mOnErrorShowListener; when none is
        // set, nothing is shown.
        if (mOnErrorShowListener != null)
            mOnErrorShowListener.get().onShowError(stringRes);
    }

    @Override
    public void showLoadingDialog() {
        onDisplayDialog();
    }

    public void setBackCallback(BackCallback backCallback) {
        this.backCallback = backCallback;
    }

    @Override
    public void showNoPermission() {
        mViewNoPermission.setVisibility(View.VISIBLE);
        mViewUrlExpired.setVisibility(View.GONE);
        mViewContent.setVisibility(View.GONE);
        mViewTeamExpired.setVisibility(View.GONE);

    }

    @Override
    public void setPresenter(ReceivingSharePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Implemented by a host that needs its own way to leave this screen instead of the default
     * back-stack pop in goBack.
     */
    public interface BackCallback {
        void onBack();
    }
}
