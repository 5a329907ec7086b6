/*
 * Full-screen profile dialog that acts as the view for ProfilePresenter. onCreateView finds the
 * child views, builds the adapter and layout, and picks the user to show from the fragment
 * arguments. It then fetches that user from the server when needed and asks the presenter for tab
 * 0. The presenter pushes results back through the ProfileContract.View methods, each of which
 * writes data or flags into the shared ProfileAdapter and redraws it. The click subscriptions are
 * disposed in onDestroyView; the meeting-mode subscription is disposed in onDestroy, where the
 * presenter is also stopped so late network callbacks skip the UI.
 */
package com.galvano.spoch.screens.dialog.profile;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberResource;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.response.getNotifications.Actor;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.utils.layout.ThreadListRecyclerGridSpacing;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;


@AndroidEntryPoint
public class ProfileDialog extends Hilt_ProfileDialog implements ProfileContract.View, ProfileAdapter.OnClickListener {
    public ProgressBar progressBar;

    public TextView titleView;

    public RecyclerView recyclerView;

    public View emptyView;

    public TextView actionButton;

    public View errorView;

    public View footerView;

    /**
     * Subscriptions tied to the view hierarchy; they are created in onCreateView and disposed in
     * onDestroyView.
     */
    public ArrayList<Disposable> disposables;

    public ProfileAdapter adapter;

    /**
     * Created anew in each onCreateView with this dialog as its view; its uid, user, member and
     * actor fields are filled here rather than by the presenter.
     */
    public ProfilePresenter presenter;

    @Inject
    public MeetingModeService meetingModeService;

    @Inject
    public DeviceInfo deviceInfo;

    /**
     * Kept apart from disposables because it lives until onDestroy, not onDestroyView.
     */
    public LambdaObserver meetingModeSubscription;

    @Override
    public void setSelectedTab(int index) {
        // Each view callback below changes adapter state and then calls notifyDataSetChanged,
        // which rebinds every row; adapter is null before onCreateView, so these must not run
        // earlier.
        adapter.selectedTab = index;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUser(User user) {
        adapter.user = user;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setActionButtonVisible(boolean visible) {
        if (actionButton != null) {
            actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showThreads(ArrayList threads) {
        // The flag is set before the null check, so it changes even when threads is null, while
        // the adapter's list keeps its old rows.
        adapter.threadsHidden = true;
        if (threads != null) {
            adapter.threads.clear();
            adapter.threads.addAll(threads);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setVideosHasMore(boolean hasMore) {
        adapter.videosHasMore = hasMore;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setThreadsHasMore(boolean hasMore) {
        adapter.threadsHasMore = hasMore;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVideoCount(int count) {
        if (titleView != null) {
            // The int goes to TextView.setText(int), which reads it as a string resource id;
            // callers pass ids such as R.string.videos_title.
            titleView.setText(count);
        }
    }

    @Override
    public void showThreadCount(int count) {
        if (footerView != null) {
            // The int is used as a visibility constant; the presenter passes View.VISIBLE when
            // logged out and View.GONE otherwise.
            footerView.setVisibility(count);
        }
    }

    @Override
    public void showVideos(ArrayList videos) {
        adapter.videosHidden = true;
        if (videos != null) {
            adapter.videos.clear();
            adapter.videos.addAll(videos);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDialog() {
        // Loading state shows only the spinner; dismissDialog reverses it and shows both the list
        // and the empty view.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismissDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void loadTab(int position) {
        presenter.loadTab(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set BG Color
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Color 0 is fully transparent, so only the inflated layout is drawn over what lies
            // behind the dialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().getAttributes().windowAnimations = R.style.ProfileDialogSlideAnimation;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Stretches the dialog window to match the screen in both directions.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_profile, container, false);
        progressBar = view.findViewById(R.id.progress);
        titleView = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.content);
        emptyView = view.findViewById(R.id.empty);
        actionButton = view.findViewById(R.id.action_button);
        errorView = view.findViewById(R.id.image_view);
        footerView = view.findViewById(R.id.footer);
        View closeButton = view.findViewById(R.id.close_button);
        if (closeButton != null) {
            // Kind 2 makes the listener treat this dialog as its target and call dismiss().
            closeButton.setOnClickListener(new ProfileItemClickListener(this, 2));
        }
        // Must exist before the argument parsing and loadTab(0) below, which write to it and call
        // it.
        presenter = new ProfilePresenter(this);
        disposables = new ArrayList<>();
        if (actionButton != null) {
            // throttleFirst lets the first click through and drops any others in the next 1000 ms;
            // taps at 0, 400 and 1200 ms pass only at 0 and 1200.
            final LambdaObserver actionButtonSubscription = (LambdaObserver) RxView.clicks(actionButton)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProfileDialogCallback(this, 1));
            disposables.add(actionButtonSubscription);
        }
        adapter = new ProfileAdapter(mContextRef.get(), deviceInfo);
        adapter.loadingListener = new ProfileDialogCallback(this, 2);
        // Back reference that lets the adapter's tab click listeners call loadTab on this dialog.
        adapter.dialog = this;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager;
            // Tablets get a two-span grid; phones get a one-span grid, which lays out like a plain
            // list.
            if (deviceInfo.isTablet) {
                layoutManager = new GridLayoutManager(mContextRef.get(), 2);
                final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // View type 1 takes one of the two spans, so two such items share a row;
                        // every other type fills the row.
                        if (adapter.getItemViewType(position) == 1) {
                            // 1/2
                            return 1;
                        } else {
                            // Full space
                            return 2;
                        }
                    }
                };
                // Caching span indexes is valid here because the span size depends only on the
                // item's view type.
                spanSizeLookup.setSpanIndexCacheEnabled(true);
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
                final RecyclerView.ItemDecoration itemDecoration = new ThreadListRecyclerGridSpacing(2, 25, 18, 40, false, true, true);
                recyclerView.addItemDecoration(itemDecoration);
            } else {
                layoutManager = new GridLayoutManager(mContextRef.get(), 1);
                final RecyclerView.ItemDecoration itemDecoration = new ThreadListRecyclerGridSpacing(1, 25, 0, 0, false, true, false);
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        final ProfilePresenter profilePresenter = presenter;
        final Bundle arguments = getArguments();
        // Reset so no earlier value affects the choice of user when there are no arguments; actor
        // is not reset, but the presenter is new, so it starts null.
        profilePresenter.member = null;
        if (arguments != null) {
            profilePresenter.member = (TeamMemberResource) arguments.getSerializable("EXTRA_MEMBER");
            profilePresenter.actor = (Actor) arguments.getSerializable("EXTRA_UID");
        }

        // Determine UID
        if (profilePresenter.actor != null) {
            // UID priority is the actor, then the member's user, then the signed-in user from the
            // session; that last case is exactly when isOwnProfile is true.
            profilePresenter.uid = profilePresenter.actor.getId();
        } else if (profilePresenter.member == null) {
            profilePresenter.uid = LegacyUserSession.getUserSession().getUserFlow().getValue().getId();
        } else {
            profilePresenter.uid = profilePresenter.member.getUser().getId();
        }

        // Determine user
        if (profilePresenter.actor != null) {
            // An Actor supplies only an id, name and picture, so a minimal User is built from them
            // for the first render.
            profilePresenter.user = new User();
            profilePresenter.user.setId(profilePresenter.actor.getId());
            profilePresenter.user.setName(profilePresenter.actor.getName());
            profilePresenter.user.setPicture(profilePresenter.actor.getPicture());

            // The fetch below calls showDialog again in this case, so the spinner returns until
            // the server answers.
            profilePresenter.view.dismissDialog();

            // Init view
            final String userUid = LegacyUserSession.getUserSession().getUserFlow().getValue().getId();
            // The title depends on whether the shown user is the signed-in one; a null id counts
            // as someone else.
            if (profilePresenter.user.getId() != null && profilePresenter.user.getId().equals(userUid)) {
                profilePresenter.view.showVideoCount(R.string.my_videos_title);
            } else {
                profilePresenter.view.showVideoCount(R.string.videos_title);
            }
            profilePresenter.view.showUser(profilePresenter.user);
            profilePresenter.view.setActionButtonVisible(profilePresenter.isOwnProfile());
        } else if (profilePresenter.member != null) {
            // Set user
            profilePresenter.user = profilePresenter.member.getUser();

            // A member already holds a full User, so no fetch follows in this branch.
            profilePresenter.view.dismissDialog();

            // Init view
            final String userUid = LegacyUserSession.getUserSession().getUserFlow().getValue().getId();
            if (profilePresenter.member.getUser().getId() != null && profilePresenter.member.getUser().getId().equals(userUid)) {
                profilePresenter.view.showVideoCount(R.string.my_videos_title);
            } else {
                profilePresenter.view.showVideoCount(R.string.videos_title);
            }
            profilePresenter.view.showUser(profilePresenter.user);
            profilePresenter.view.setActionButtonVisible(profilePresenter.isOwnProfile());
        }

        // Load the user from the server unless a member was given
        if (profilePresenter.actor != null || profilePresenter.member == null) {
            // When both an actor and a member are given, the actor wins and the fetch still runs;
            // it is skipped only for a member without an actor.
            profilePresenter.view.showDialog();
            // The path is built from the uid; for example, uid 42 gives v1/users/42.
            CommonNetworkService.execute(
                    ServiceGenerator.getApiResource().fetchUser("v1/users/" + profilePresenter.uid),
                    new NetworkResultHandler<Void, User, RetrofitException>() {
                        @Override
                        public Void onSuccess() {
                            return null;
                        }

                        @Override
                        public Void onNext(final User user) {
                            // The dialog may be gone when the response arrives: stop() nulls the
                            // view, and an inactive view skips all updates.
                            if (profilePresenter.view != null && profilePresenter.view.isActive()) {
                                // Set user
                                profilePresenter.user = user;

                                profilePresenter.view.dismissDialog();

                                final String userPid = LegacyUserSession.getUserSession().getUserFlow().getValue().getId();
                                // Here the comparison is against the requested uid, not the
                                // returned user's id.
                                if (userPid != null && userPid.equals(profilePresenter.uid)) {
                                    profilePresenter.view.showVideoCount(R.string.my_videos_title);
                                } else {
                                    profilePresenter.view.showVideoCount(R.string.videos_title);
                                }
                                profilePresenter.view.showUser(user);
                                profilePresenter.view.setActionButtonVisible(profilePresenter.isOwnProfile());
                            }
                            return null;
                        }

                        @Override
                        public Void onError(final RetrofitException exception) {
                            if (profilePresenter.view != null && profilePresenter.view.isActive()) {
                                profilePresenter.view.dismissDialog();
                            }
                            return null;
                        }
                    });
        }
        // Opens the first tab; with an active session this starts the thread search that fills the
        // adapter.
        presenter.loadTab(0);
        // Events are produced on the io scheduler and handled on the main thread, so the callbacks
        // can touch views.
        meetingModeSubscription = (LambdaObserver) meetingModeService.getMeetingModeEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProfileDialogCallback(this, 3), // on next
                        new ServiceResultMapper(21),
                        new ThreadHeaderAction(0),
                        Functions.emptyConsumer());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter's view makes each pending network callback skip its UI work.
        presenter.stop();
        if (meetingModeSubscription != null && !meetingModeSubscription.isDisposed()) {
            DisposableHelper.dispose(meetingModeSubscription);
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the click streams stop before the view is torn down.
        for (final Disposable disposable : disposables) {
            if (disposable.isDisposed() == false) {
                disposable.dispose();
            }
        }
        super.onDestroyView();
    }
}
