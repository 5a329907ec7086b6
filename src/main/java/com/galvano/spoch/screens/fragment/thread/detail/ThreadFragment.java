/*
 * Hosts the detail screen of one thread: a collapsing app bar with a header, a tabbed pager whose
 * first page is the analysis page, a comment box, and entry points to the video player, playlist
 * picker, share screen, room copy and edit dialogs. The fragment is the view of a ThreadPresenter,
 * which is built in onCreateView from the THREAD_ID, ROOM_ID and DEFAULT_TITLE arguments that
 * newInstance writes. The presenter drives the screen through the ThreadContract.View callbacks,
 * and each callback's effect is the one its body shows. The pager adapter is built lazily by
 * showShareDialog and dropped in onDestroyView, and several methods dereference it directly. Two
 * global layout listeners track the soft keyboard and are removed with the view; the EventBus
 * registration follows the view lifecycle, while the meeting-mode subscription lives from onCreate
 * to onDestroy.
 */
package com.galvano.spoch.screens.fragment.thread.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoFragment;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoFragmentArgs;
import com.galvano.spoch.main.ui.screens.tagSet.TagSetDialogFocusListener;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.models.eventbus.ThreadAnalysisUpdatedEvent;
import com.galvano.spoch.models.eventbus.ThreadDeleteEvent;
import com.galvano.spoch.models.threads.PermissionThreadType;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.screens.fragment.chooseroom.ChooseRoomFragment;
import com.galvano.spoch.screens.fragment.thread.annotations.AnnotationPreviewModel;
import com.galvano.spoch.screens.fragment.thread.annotations.GetIntentForAnnotationReplyCallback;
import com.galvano.spoch.screens.fragment.thread.annotations.OnAnnotationPreviewItemClickedCallbackListener;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationPreviewsFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.analysis.ThreadAnalysisFragment;
import com.galvano.spoch.screens.fragment.thread.commonview.header.ThreadHeaderFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadDetailPagerAdapter.TabPosition;
import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog;
import com.galvano.spoch.screens.fragment.thread.playlist.list.SelectPlaylistFragment;
import com.galvano.spoch.utils.PixelUtil;
import com.galvano.spoch.utils.TabAppearanceUtility;
import com.galvano.spoch.utils.ZoomOutPageTransformer;
import com.galvano.spoch.utils.permissions.TeamPermissions;
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtilityCallback;
import com.galvano.spoch.utils.videos.callback.SourceType;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class ThreadFragment extends Hilt_ThreadFragment implements ThreadContract.View,
        AppBarLayout.OnOffsetChangedListener, ReturnToTopUtilityCallback,
        OnAnnotationPreviewItemClickedCallbackListener, GetIntentForAnnotationReplyCallback,
        ThreadPresenter.HideLoadingInterface {
    public SwipeableViewPager viewPager;
    public EditText commentEditText;

    public AppBarLayout appBarLayout;
    /**
     * Kept across view recreation: onCreateView builds a presenter only when this field is still
     * null, and otherwise re-points the existing one at this fragment.
     */
    public ThreadPresenter presenter;
    @Inject
    public DeviceInfo deviceInfo;
    @Inject
    public SelectedTeamManager selectedTeamManager;
    @Inject
    public UserSession userSession;

    public TabLayout tabLayout;

    public SwipyRefreshLayout refreshLayout;

    /**
     * Built in showShareDialog and set to null in onDestroyView. bindThread, hideEmptyState,
     * findTabPosition and buildVideoArguments use it without a null check, so they need
     * showShareDialog to have run first.
     */
    public ThreadDetailPagerAdapter pagerAdapter;
    public View playlistContainer;
    public FrameLayout headerContainer;
    public View scrollToTopButton;
    public ViewGroup commentBoxContainer;
    public ViewGroup replyBoxContainer;
    public TextView bottomHintView;
    /**
     * Last keyboard state seen by keyboardListener. It starts as false (hidden), and the playlist
     * bar is only touched when the measured state differs from it.
     */
    public boolean keyboardVisible = false;
    public View rootView;
    public TabAppearanceUtility tabAppearanceUtility;
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    @Inject
    public MeetingModeService meetingModeService;

    /**
     * Runs on every layout pass of the UserCentralActivity root view and acts only on a
     * transition. Going from hidden to shown makes the add-to-playlist container visible, and
     * going back to hidden sets it to GONE. Under any other activity it does nothing.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener keyboardListener =
            () -> {
                FragmentActivity activity;
                if ((activity = getActivity()) instanceof UserCentralActivity) {
                    boolean visible = isKeyboardVisible(((UserCentralActivity) activity).getRootView());
                    if (keyboardVisible != visible) {
                        keyboardVisible = visible;
                        playlistContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                }
            };

    /**
     * Subscription to the meeting mode updates.
     */
    public LambdaObserver threadSubscription;

    /**
     * Last tag input tab that has been used.
     */
    public int lastEditTagTab = 1;

    /**
     * Launchers are created as field initializers because the AndroidX result API requires
     * registration before the fragment is created. The result of the edit launch from refreshView
     * goes to a ThreadFragmentCallbacks instance.
     */
    public final ActivityResultLauncher<Intent> editVideoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ThreadFragmentCallbacks(4, this));

    /**
     * Only the thread's id is put in the arguments, not the thread object. DEFAULT_TITLE is left
     * out when null, and onCreateView then reads it back as null.
     */
    public static ThreadFragment newInstance(String roomId, Thread thread, String defaultTitle) {
        ThreadFragment fragment = new ThreadFragment();

        ThreadFragmentArguments args = new ThreadFragmentArguments(thread.getId(), roomId, defaultTitle);
        Bundle argsBundle = new Bundle();
        argsBundle.putString("THREAD_ID", args.threadId);
        argsBundle.putString("ROOM_ID", args.roomId);
        String title = args.defaultTitle;
        if (title != null) {
            argsBundle.putString("DEFAULT_TITLE", title);
        }
        fragment.setArguments(argsBundle);

        return fragment;
    }

    /**
     * Treats the keyboard as shown when it covers more than 15% of the view's height.
     */
    public static boolean isKeyboardVisible(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getHeight();
        // Compares the strip below the visible frame with 15% of the full height. On a 2000 px
        // view, a frame ending at 1400 leaves 600 > 300, which counts as visible; a frame ending
        // at 1900 leaves 100, which does not.
        return height - rect.bottom > height * 0.15;
    }

    /**
     * Shared by showOverlay, hideContent and onPreviewItemClicked, so every player launch from
     * this screen reports back to the same callback.
     */
    public final ActivityResultLauncher<Intent> videoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ThreadFragmentCallbacks(5, this));

    /**
     * Launches the annotation reply intents handed over through onReplyIntentReady.
     */
    public final ActivityResultLauncher<Intent> intentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ThreadFragmentCallbacks(6, this));

    @Override
    public void onReplyIntentReady(Intent intent) {
        intentLauncher.launch(intent);
    }

    /**
     * Compares the height of the window's root view with this fragment's root; a gap larger than
     * the device-dependent threshold counts as the keyboard being open. It hides the hint and
     * shows the scroll-to-top button while the keyboard is open, and reverses this once the
     * keyboard closes.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isActive()) {
                        View view = rootView.getRootView();
                        int heightDiff = view.getHeight() - rootView.getHeight();

                        // The threshold dimension differs between tablet and phone, as chosen by
                        // the injected DeviceInfo.
                        int dimenResId;
                        if (deviceInfo.isTablet) {
                            dimenResId = 2131165439;
                        } else {
                            dimenResId = 2131165683;
                        }

                        if (heightDiff > PixelUtil.dpToPx(contextRef.get(), getResources().getDimensionPixelSize(dimenResId))) {
                            // If we recognize the keyboard is showing, hide the create comment text view
                            bottomHintView.setVisibility(View.GONE);
                            // Show the scroll to top button
                            scrollToTopButton.setVisibility(View.VISIBLE);
                        } else {
                            // If we recognize the keyboard has been hidden, show the create comment text view again
                            if (presenter != null && presenter.getThread() != null
                                    && presenter.getThread().getContext() != null) {
                                // The hint is restored only once a thread is loaded and has a
                                // context, so it stays hidden while the thread is missing or has
                                // no context.
                                bottomHintView.setVisibility(View.VISIBLE);
                            }

                            // Hide the scroll to top button
                            scrollToTopButton.setVisibility(View.GONE);
                        }
                    }
                }
            };

    /**
     * Chooses which confirmation dialog dismissOptionDialog shows. It is a boxed Boolean that gets
     * auto-unboxed there, so it must never be set to null.
     */
    public Boolean isRemoveMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hilt injects fields in onAttach, so meetingModeService is set by now. Events are
        // produced on the io scheduler and delivered on the main thread, so the consumer can touch
        // views. The cast relies on subscribe returning a LambdaObserver, which dispose() in
        // onDestroy then uses.
        threadSubscription = (LambdaObserver) meetingModeService.getMeetingModeEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThreadFragmentCallbacks(1, this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This is only called once setOptionsMenuVisible has enabled the options menu through
        // setHasOptionsMenu.
        inflater.inflate(2131689476, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local shadows the rootView field. The field is assigned only at the end of the
        // method, once the listeners are in place.
        View rootView = inflater.inflate(2131558809, container, false);

        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        refreshLayout = rootView.findViewById(R.id.share_swipe_layout);
        headerContainer = rootView.findViewById(R.id.headerContainer);
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.pager);
        commentBoxContainer = rootView.findViewById(R.id.commentBoxContainer);
        replyBoxContainer = rootView.findViewById(R.id.replyBoxContainer);
        commentEditText = rootView.findViewById(R.id.createComment_edit_view);
        bottomHintView = rootView.findViewById(R.id.bottom_hint_view);
        scrollToTopButton = rootView.findViewById(R.id.scroll_to_top_button);
        playlistContainer = rootView.findViewById(R.id.addToPlaylistContainer);

        // The same view is looked up again into a local that is null-checked before the click
        // listener is attached; the field above holds the same view.
        View scrollToTopButton = rootView.findViewById(R.id.scroll_to_top_button);
        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(new ThreadDetailClickListener(2, this));
        }

        View playlistButton = rootView.findViewById(R.id.bottom_hint_view);
        if (playlistButton != null) {
            playlistButton.setOnClickListener(new ThreadDetailClickListener(3, this));
        }

        // Registered here and unregistered in onDestroyView, so onNeedUpdate only fires while the
        // view exists. EventBus throws if the same subscriber registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);

        // A retained presenter survives view recreation. In that case it is only given this
        // fragment as its view, not rebuilt from the arguments.
        if (this.presenter == null) {
            Bundle argsBundle = requireArguments();
            String threadId = argsBundle.getString("THREAD_ID");
            String roomId = argsBundle.getString("ROOM_ID");
            String defaultTitle = argsBundle.getString("DEFAULT_TITLE");
            ThreadFragmentArguments args = new ThreadFragmentArguments(threadId, roomId, defaultTitle);
            this.presenter = new ThreadPresenter(this, args);
        } else {
            this.presenter.view = this;
        }

        // This reads viewPager and presenter, so it must come after both are set above, and before
        // any adapter exists.
        this.hideShareDialog();

        FragmentActivity fragmentActivity = getActivity();

        if (fragmentActivity instanceof UserCentralActivity) {
            // Add global layout listener to be able to detect when keyboard is shown or hidden
            ViewTreeObserver rootViewTreeObserver = ((UserCentralActivity) fragmentActivity).getRootView().getViewTreeObserver();
            rootViewTreeObserver.addOnGlobalLayoutListener(keyboardListener);
        }

        if (commentEditText != null) {
            commentEditText.setOnFocusChangeListener(new TagSetDialogFocusListener(this, fragmentActivity, 1));
            commentEditText.setOnEditorActionListener(new ThreadEditorActionListener(this));
        }

        // layoutListener reads this field, and onDestroyView uses it to unregister from the same
        // tree observer that is registered here.
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The subscription is disposed only once it exists and is still live, so a second call
        // does nothing.
        super.onDestroy();
        // Dispose the meeting mode subscription.
        if (threadSubscription != null && !threadSubscription.isDisposed()) {
            DisposableHelper.dispose(threadSubscription);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener from the observer of the stored root view, the same observer that
        // onCreateView registered it with.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);

        if (getActivity() instanceof UserCentralActivity) {
            ViewTreeObserver viewTreeObserver = ((UserCentralActivity) getActivity()).getRootView().getViewTreeObserver();

            // Remove global layout listener
            viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener);
        }

        if (tabLayout != null && tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }

        // Clearing both the pager's adapter and the field makes the next showShareDialog build a
        // fresh adapter for the recreated view.
        if (viewPager != null)
            viewPager.setAdapter(null);
        pagerAdapter = null;
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /*
      Reloads the analysis tab when its thread has been updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpdate(ThreadAnalysisUpdatedEvent event) {
        // Page 0 is requested from the adapter and cast to the analysis fragment. It is reset only
        // when its thread id matches the event id, ignoring case, so updates for other threads are
        // ignored.
        if (presenter != null && pagerAdapter != null) {
            ThreadAnalysisFragment analysisFragment =
                    (ThreadAnalysisFragment) pagerAdapter.instantiateItem(viewPager, 0);
            if (analysisFragment.presenter.thread.getId().equalsIgnoreCase(event.id)) {
                analysisFragment.presenter.reset();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ThreadPresenter presenter = this.presenter;
        // Options are filtered by two permission sources: thread-level presenter.permissions and
        // team-level TeamPermissions built from the selected team.
        TeamResource resource = presenter.view.getTeamManager().getTeamResource();
        TeamPermissions permissions = new TeamPermissions(resource);
        ArrayList<OptionItem> list = new ArrayList<>();
        PermissionThreadType type = PermissionThreadType.UpdateContent;
        // Example: a user who has UpdateContent but lacks the update right gets only copyToRoom
        // from the edit group, plus share and delete if those permissions are granted. meetingMode
        // depends solely on the team's update right.
        if (presenter.permissions.hasPermission(type.rawValue()) && presenter.permissions.canUpdate()) {
            list.add(new OptionItem("editTags", presenter.view.getContext().getString(2131952904), -16745729, true));
        }
        if (permissions.getCanUpdate()) {
            list.add(new OptionItem("meetingMode", presenter.view.getContext().getString(2131952231), -16745729, true));
        }
        if (presenter.permissions.hasPermission(type.rawValue()) && presenter.permissions.canUpdate()) {
            list.add(new OptionItem("editDetails", presenter.view.getContext().getString(2131952902), -16745729, true));
        }
        if (presenter.permissions.hasPermission(type.rawValue())) {
            list.add(new OptionItem("copyToRoom", presenter.view.getContext().getString(2131952903), -16745729, true));
        }
        if (presenter.permissions.hasPermission(PermissionThreadType.Share.rawValue())) {
            list.add(new OptionItem("shareVideo", presenter.view.getContext().getString(2131952905), -16745729, true));
        }
        if (presenter.permissions.hasPermission(PermissionThreadType.Delete.rawValue())) {
            list.add(new OptionItem("deleteVideo", presenter.view.getContext().getString(2131952901), -65536, true));
        }
        OptionDialog dialog = OptionDialog.newInstance(list);
        // ThreadOptionClickListener handles the chosen option through the presenter. The method
        // returns true for any menu item, so every menu tap consumes the event and opens this same
        // dialog.
        dialog.listener = new ThreadOptionClickListener(presenter, 0);
        dialog.show(getParentFragmentManager(), null);
        return true;
    }

    @Override
    public void showOptionDialog(OptionDialog dialog) {
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * Shows a locked confirmation alert. isRemoveMode picks the message pair and which
     * ThreadDetailClickListener handles the confirm button.
     */
    @Override
    public void dismissOptionDialog() {
        if (isRemoveMode) {
            GalvanoAlertDialog removeDialog = new GalvanoAlertDialog(requireContext(), 2131952231, 2131952940, 2131952939, 2131951695, null, null, null, null, new ThreadDetailClickListener(1, this), null);
            removeDialog.lockDialog();
            removeDialog.show();
        } else {
            GalvanoAlertDialog deleteDialog = new GalvanoAlertDialog(requireContext(), 2131952231, 2131952942, 2131952941, 2131951695, null, null, null, null, new ThreadDetailClickListener(0, this), null);
            deleteDialog.lockDialog();
            deleteDialog.show();
        }
    }

    /**
     * Opens the player in PREVIEW mode with the analysis page's saved state plus content type and
     * room id. Nothing happens while the fragment is detached from an activity.
     */
    @Override
    public void showOverlay() {
        if (getActivity() != null) {
            Intent intent = new Intent(contextRef.get(), VideoActivity.class);
            Bundle args = buildVideoArguments();
            args.putSerializable("videoDestination", VideoDestination.PREVIEW);
            intent.putExtras(args);
            videoLauncher.launch(intent);
        }
    }

    /**
     * Same launch as showOverlay, but with the KPT destination.
     */
    @Override
    public void hideContent() {
        if (getActivity() != null) {
            Intent intent = new Intent(contextRef.get(), VideoActivity.class);
            Bundle args = buildVideoArguments();
            args.putSerializable("videoDestination", VideoDestination.KPT);
            intent.putExtras(args);
            videoLauncher.launch(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The offset listener is attached only between onResume and onPause, so onOffsetChanged
        // only fires while the screen is resumed.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ThreadPresenter presenter = this.presenter;
        // Three cases when a presenter exists. If it is not loading and has no thread yet, a fresh
        // load starts. If it is not loading and a thread is already present, it only refreshes. If
        // a load is in progress, finishScreen is called and then showContent.
        if (presenter != null) {
            if (!presenter.loading) {
                if (presenter.getThread() == null) {
                    presenter.view.showContent();
                    presenter.loadThread(false, false);
                    return;
                }
                presenter.refreshView();
                return;
            }
            presenter.view.finishScreen();
            presenter.view.showContent();
        }
    }

    @Override
    public void showProgress() {
        // Leaves the screen, e.g. once the thread has been deleted.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Needs pagerAdapter to exist. The new thread is stored on the adapter, and only the currently
     * selected tab is refreshed with it.
     */
    @Override
    public void bindThread(Thread t) {
        pagerAdapter.thread = t;
        pagerAdapter.refreshTab(pagerAdapter.currentTab.ordinal(), this);
    }

    /**
     * Asks for confirmation. The positive button hands over to ThreadDialogClickListener; the
     * negative button has no listener and just closes the dialog.
     */
    @Override
    public void onDeleteSuccess() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(contextRef.get());
        alertDialog.setTitle(2131952896);
        alertDialog.setMessage(2131952930);
        alertDialog.setPositiveButton(2131951720, new ThreadDialogClickListener(0, this));
        alertDialog.setNegativeButton(2131951715, null);
        alertDialog.show();
    }

    /**
     * Broadcasts a ThreadDeleteEvent for the current thread to EventBus subscribers. Nothing is
     * posted when no thread is loaded.
     */
    @Override
    public void hideOptions() {
        if (presenter != null && presenter.getThread() != null) {
            EventBus.getDefault().post(new ThreadDeleteEvent(presenter.getThread()));
        }
    }

    /**
     * Opens the edit-details dialog for the detailed thread, flagged as not coming from an upload.
     * DialogFragment.show commits its transaction asynchronously, so the callback assigned right
     * after show is already in place when the dialog is created.
     */
    @Override
    public void hideProgress() {
        if (presenter.getThread() != null) {
            Thread thread = presenter.detailedThread.thread;
            EditThreadDetailDialog dialog = new EditThreadDetailDialog();
            Bundle args = new Bundle();
            args.putSerializable("EXTRA_THREAD_ITEM", thread);
            args.putSerializable("EXTRA_IS_FROM_UPLOAD", false);
            dialog.setArguments(args);
            dialog.show(getParentFragmentManager(), null);
            dialog.detailFragment = new ThreadFragmentCallbacks(7, this);
        }
    }

    /**
     * Pushes the playlist picker over R.id.root with a back-stack entry and marks the current
     * thread as unselectable in it. Its action bar is handled by PlaylistPickerActionBarListener,
     * and nothing opens without a loaded thread.
     */
    @Override
    public void showRetryButton() {
        if (presenter.getThread() != null) {
            String tId = presenter.getThread().getId();
            SelectPlaylistFragment selectPlaylistFragment = new SelectPlaylistFragment();

            Bundle args = new Bundle();
            args.putString("UNSELECTABLE_THREAD_ID", tId);
            selectPlaylistFragment.setArguments(args);

            selectPlaylistFragment.threadDetailDelegate = new ThreadFragmentCallbacks(0, this);
            selectPlaylistFragment.resumeStopListener = new PlaylistPickerActionBarListener(this);
            selectPlaylistFragment.serviceClient = new ServiceResultMapper(23);

            FragmentTransaction transaction = createTransaction();
            transaction.add(R.id.root, selectPlaylistFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * A two-button dialog; both buttons go to ThreadDialogClickListener, each with a different
     * numeric argument.
     */
    @Override
    public void showEmptyState() {
        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
        builder.setTitle(2131952891);
        String label = getString(R.string.label_text_04fa);
        builder.setMessage(label);
        builder.setNegativeButton(2131952889, new ThreadDialogClickListener(1, this));
        builder.setPositiveButton(2131952888, new ThreadDialogClickListener(2, this));
        builder.show();
    }

    /**
     * Acts only while the annotations tab is selected, clearing that page's selected reply id by
     * setting it to an empty string.
     */
    @Override
    public void hideEmptyState() {
        if (pagerAdapter.currentTab.equals(TabPosition.ANNOTATIONS)) {
            ThreadAnnotationPreviewsFragment annotationsFragment = null;

            if (pagerAdapter.annotationsFragmentRef != null) {
                annotationsFragment = pagerAdapter.annotationsFragmentRef.get();
            }

            annotationsFragment.selectedReplyId = "";
        }
    }

    /**
     * Opens the player in EDIT mode, passing the tag-editing tab used last. The result returns
     * through editVideoLauncher.
     */
    @Override
    public void refreshView() {
        if (getActivity() != null) {
            Intent intent = new Intent(contextRef.get(), VideoActivity.class);
            intent.putExtra("ARG_IS_THREAD_EDIT_MODE", true);
            intent.putExtra("ARG_EDIT_TAG_LAST_TAB", lastEditTagTab);
            Bundle args = buildVideoArguments();
            args.putSerializable("videoDestination", VideoDestination.EDIT);
            intent.putExtras(args);
            editVideoLauncher.launch(intent);
        }
    }

    /**
     * commitAllowingStateLoss lets the header swap go through even after the state has been saved,
     * at the cost of the swap being lost if the state is restored.
     */
    @Override
    public void attachHeader(ThreadHeaderFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.headerContainer, fragment, null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pull-to-refresh is enabled only when the app bar is fully expanded at offset 0. Any
     * collapse, such as an offset of -40, disables it, so scrolling the content up does not start
     * a refresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        refreshLayout.setEnabled(i == 0);
    }

    @Override
    public void openThread(Thread t) {
        if (t != null) {
            setActionBarTitle(t.getTitle());
        }
    }

    @Override
    public void setOptionsMenuVisible(boolean visible) {
        // The thread options menu is offered only to users who may manage the thread.
        setHasOptionsMenu(visible);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Pushes the share-video screen for the current thread and its context room over R.id.root.
     * Nothing happens when there is no thread or the thread has no context.
     */
    @Override
    public void notifyDataChanged() {
        Thread thread = presenter.getThread();

        ShareVideoFragmentArgs args;
        if (thread != null && presenter.detailedThread.thread.getContext() != null) {
            String roomId = presenter.detailedThread.thread.getContext().id;
            args = new ShareVideoFragmentArgs(thread.getId(), roomId);

            Fragment fragment = new ShareVideoFragment();
            Bundle argsBundle = new Bundle();
            argsBundle.putString("BUNDLE_KEY_THREAD_ID", args.getThreadId());
            argsBundle.putString("BUNDLE_KEY_ROOM_ID", args.getRoomId());
            fragment.setArguments(argsBundle);

            FragmentTransaction transaction = createTransaction();
            transaction.add(R.id.root, fragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Binds the thread to the pager. If the pager already has an adapter, only the thread is
     * swapped and the pages are notified. Otherwise the adapter and refresh listener are created
     * once, and then the pager, the tab strip and their listeners are wired up.
     */
    @Override
    public void showShareDialog(String roomId, Thread thread, String title) {
        if (this.viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();

            // An attached adapter is always the pagerAdapter set in the else branch, because
            // onDestroyView clears the two together.
            if (adapter != null) {
                pagerAdapter.thread = thread;
                pagerAdapter.notifyDataSetChanged();
            } else {
                if (pagerAdapter == null) {
                    this.pagerAdapter = new ThreadDetailPagerAdapter(this.contextRef.get(),
                            new WeakReference<>(requireActivity()), getChildFragmentManager(), thread, roomId, this, this, this);
                    this.refreshLayout.setOnRefreshListener(new ThreadFragmentCallbacks(3, this));
                }

                this.viewPager.setAdapter(pagerAdapter);
                // Keeps up to two pages on either side of the current one alive, so switching
                // between nearby tabs does not recreate them.
                this.viewPager.setOffscreenPageLimit(2);
                // Selects the tab whose title equals the requested one, or falls back to the first
                // tab.
                this.viewPager.setCurrentItem(this.findTabPosition(title));
                this.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                this.viewPager.addOnPageChangeListener(new ThreadPageChangeListener(this));

                this.tabLayout.setupWithViewPager(this.viewPager);
                this.tabAppearanceUtility = new TabAppearanceUtility(this.tabLayout, pagerAdapter, this.findTabPosition(title), false);
                this.tabSelectedListener = new ShareTabSelectedListener(this);
                this.tabLayout.addOnTabSelectedListener(tabSelectedListener);

                // Remove tooltip
                int tabCount = this.tabLayout.getTabCount();
                if (tabCount != 0) {
                    for (int j = 0; j < tabCount; ++j) {
                        TabLayout.Tab tab = this.tabLayout.getTabAt(j);

                        if (tab != null) {
                            TooltipCompat.setTooltipText(tab.view, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the visibility of the comment box, reply box and hint from the selected tab and
     * the user's permissions. For example, on the comments tab in a writable team with
     * CreateComment permission, both boxes show. On any other tab, or in a read-only team, all
     * three are hidden.
     */
    @Override
    public void hideShareDialog() {
        boolean showCommentBox = this.viewPager.getCurrentItem() == TabPosition.COMMENTS.ordinal();
        boolean showReplyBox = false;
        boolean showHintView = false;

        if (showCommentBox) {
            boolean canComment = false;

            final TeamResource teamResource = this.presenter.view.getTeamManager().getTeamResource();
            if (!teamResource.isReadOnly()) {
                boolean permitted = this.presenter.permissions.hasPermission(PermissionThreadType.CreateComment.rawValue());

                if (permitted) {
                    canComment = true;
                }
            }

            // Because of short-circuiting, the thread is dereferenced only when commenting is
            // allowed, and it must then be loaded.
            boolean canCreateWithFeedContext = canComment && this.presenter.getThread().getContext() != null;
            CreateCommentBoxState commentBoxState = new CreateCommentBoxState(canComment, canCreateWithFeedContext);

            if (commentBoxState.canComment) {
                showCommentBox = true;
                showReplyBox = true;

                if (commentBoxState.hintVisible) {
                    showHintView = true;
                }
            } else {
                showCommentBox = false;
            }
        }

        // Toggle visibility of comment input view
        if (this.commentBoxContainer != null) {
            this.commentBoxContainer.setVisibility(showCommentBox ? View.VISIBLE : View.GONE);
        }

        // Toggle visibility of reply input view
        if (this.replyBoxContainer != null) {
            this.replyBoxContainer.setVisibility(showReplyBox ? View.VISIBLE : View.GONE);
        }

        if (this.bottomHintView != null) {
            this.bottomHintView.setVisibility(showHintView ? View.VISIBLE : View.GONE);
        }

        // Tells the comments page whether the box is shown, so it can adjust its bottom margin to
        // match.
        if (this.pagerAdapter != null && this.pagerAdapter.getCommentsFragment() != null) {
            this.pagerAdapter.getCommentsFragment().updateBottomMargin(showCommentBox);
        }
    }

    /**
     * Toggles the soft keyboard, then posts the trimmed text through the comments page and clears
     * the field. Whitespace-only input trims to empty, so it is neither posted nor cleared.
     */
    public void sendComment() {
        // Hide keyboard
        InputMethodManager inputMethodManager =
                (InputMethodManager) contextRef.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        String commentText = commentEditText.getText().toString().trim();

        if (!Strings.isNullOrEmpty(commentText)) {
            if (pagerAdapter != null && pagerAdapter.getCommentsFragment() != null) {
                pagerAdapter.getCommentsFragment().postComment(commentText);
            }

            commentEditText.setText("");
        }
    }

    /**
     * Linear search over the pager's page titles. A null title or one with no match maps to 0; a
     * title equal to the page title at index 2 returns 2. pagerAdapter must already be set.
     */
    public int findTabPosition(String title) {
        if (title == null) {
            return 0;
        }

        for (int i = 0; i < TabPosition.values().length; i++) {
            if (Objects.equals(pagerAdapter.getPageTitle(i), title)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public SelectedTeamManager getTeamManager() {
        return selectedTeamManager;
    }

    @Override
    public void showMessage2(String message) {
        onShowError(message);
    }

    @Override
    public UserSession getUserSession() {
        return userSession;
    }

    /**
     * Expands the app bar with animation; once the offset is back at 0, onOffsetChanged turns
     * pull-to-refresh back on.
     */
    @Override
    public void onReturnToTop() {
        appBarLayout.setExpanded(true, true);
    }

    /**
     * Starts playback at the annotation's time frame, multiplied by 1000 and truncated to a long;
     * for example, 12.3456 gives a StartPosition of 12345.
     */
    @Override
    public void onPreviewItemClicked(String roomId, String threadId, ThreadContentType type, AnnotationPreviewModel annotationPreviewModel) {
        // Starting Player
        Intent intent = new Intent(contextRef.get(), VideoActivity.class);

        Bundle args = new Bundle();
        args.putSerializable("video_source", SourceType.THREAD_HEADER_SOURCE);
        args.putSerializable("room_id", roomId);
        args.putSerializable("thread_id", threadId);
        args.putLong("StartPosition", (long) (annotationPreviewModel.getAnnotationTimeFrame() * 1000));
        args.putSerializable("videoDestination", VideoDestination.PREVIEW);
        args.putSerializable("thread_content_type", type);

        intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
        intent.putExtra("ARG_IS_FROM_PLAYLIST", false);
        intent.putExtras(args);
        videoLauncher.launch(intent);
    }

    /**
     * The room picker is scoped to the current team. CopyToRoomFinishListener performs the copy, and
     * includeAnnotations decides whether annotations go along.
     */
    public void showCopyToRoomDialog(boolean includeAnnotations) {
        String currentOrgId = selectedTeamManager.getTeamResource().getId();
        ChooseRoomFragment finalFragment = ChooseRoomFragment.newInstance(currentOrgId);
        finalFragment.finishListener = new CopyToRoomFinishListener(this, includeAnnotations);
        finalFragment.resumeStopListener = new RoomPickerActionBarListener(this);

        // Pushed over R.id.root with a back-stack entry, so going back returns to this thread
        // screen.
        FragmentTransaction transaction = createTransaction();
        transaction.add(R.id.root, finalFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Starts from the analysis page's saved state, taking the adapter's cached reference if it is
     * still alive and otherwise asking the adapter for page 0. It then adds the content type and
     * room id, either of which is null when no thread, or no thread context, is loaded.
     */
    public Bundle buildVideoArguments() {
        ThreadAnalysisFragment analysisFragment = null;

        if (pagerAdapter.analysisFragmentRef != null) {
            analysisFragment = pagerAdapter.analysisFragmentRef.get();
        }

        if (analysisFragment == null) {
            analysisFragment = (ThreadAnalysisFragment) pagerAdapter.instantiateItem(viewPager, 0);
        }

        Bundle args = analysisFragment.saveState();
        ThreadContentType threadContentType = null;
        String roomIdString = null;

        if (this.presenter.getThread() != null) {
            threadContentType = this.presenter.getThread().getContentType();
            if (this.presenter.detailedThread.thread.getContext() != null) {
                roomIdString = this.presenter.detailedThread.thread.getContext().id;
            }
        }

        args.putSerializable("thread_content_type", threadContentType);
        args.putSerializable("room_id", roomIdString);
        return args;
    }
}
