/*
 * Hosts the video editor screen. onCreate pulls app-wide singletons from a Hilt entry point, shows
 * full-screen content, registers with EventBus and starts a VideoEditorActPresenter that holds a
 * link back to this activity. EventBus events then put the video fragment on screen, delete the
 * local video, or delete and download it again. The presenter's sourceType, threadId, thread and
 * mode flags pick the analytics events and decide when a ThreadUpdateRequest is posted on back and
 * destroy. createReplyIntent stands apart: it builds the Intent that opens VideoActivity in
 * annotation-reply mode.
 */
package com.galvano.spoch.screens.activity.videoeditor;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.teamMember.remoteDataSource.TeamMemberDataSource;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.ui.screens.videoPlayer.VideoActivity;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoDestination;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.eventbus.DeleteLocalAndDownloadVideoEvent;
import com.galvano.spoch.models.eventbus.DeleteLocalVideoEvent;
import com.galvano.spoch.models.eventbus.ShowVideoFragmentEvent;
import com.galvano.spoch.models.eventbus.ThreadSaveDraftEvent;
import com.galvano.spoch.models.eventbus.ThreadUpdateRequest;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.threads.ThreadContentVideo;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.annotations.CalloutAnnotation;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoView;
import com.galvano.spoch.utils.FullScreenUtil;
import com.galvano.spoch.utils.videos.callback.EditActionMode;
import com.galvano.spoch.utils.videos.callback.SourceType;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.components.SingletonComponent;

import java.util.List;
import java.util.stream.Collectors;

import androidx.compose.material.ripple.RippleDispatchRunnable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class VideoEditorActivity extends Hilt_VideoEditorActivity implements VideoEditorActContract.View {
    /**
     * Passed as mode 0 to KeyMatchPredicate, which then keeps Callout annotations whose canvas id
     * matches.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned in onCreate only after the session check passes, so it can still be null when
     * hideProgressBar runs.
     */
    public ProgressBar progressBar;

    /**
     * Scoped to this activity through ViewModelProvider in onCreate; updateSharedState
     * dereferences it, so that method must not run before onCreate.
     */
    public VideoEditorActivitySharedViewModel sharedViewModel;

    /**
     * Created in onCreate only if still null; onBackPressed reads its fields without a null check.
     */
    public VideoEditorActPresenter presenter = null;
    /**
     * Handed straight to the fragment replace in onShowVideoScreen, so it must be set before a
     * ShowVideoFragmentEvent arrives.
     */
    public BaseVideoView videoView;
    public FirebaseAnalyticsLogger analyticsLogger;

    /**
     * Read through EntryPoints.get in onCreate after the session check; each accessor returns an
     * app-wide singleton-component binding.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ApplicationEntryPoint {
        FirebaseAnalyticsLogger analyticsLogger();
        TeamMemberDataSource teamMemberDataSource();
        UserSession userSession();
        SpochDownloadManager downloadManager();
        SelectedTeamManager selectedTeamManager();
    }

    /**
     * Finds the callout text by filtering the thread's annotations for a Callout whose canvas id
     * equals the callout id, using the first match or "" if none. A null user gives a creator
     * wrapper without a user.
     */
    public static Intent createReplyIntent(
            ContextWrapper contextWrapper,
            com.galvano.spoch.models.threads.Thread thread,
            String roomId,
            CanvasAnnotation callout,
            User logginUser,
            boolean isAnnotationPreview,
            String selectedReplyId,
            Double startPosition , int annotationRepliesListSize
    ) {
        ThreadContentVideo threadContentVideo = thread.getThreadContentVideo();
        Annotations annotations = threadContentVideo.getAnnotations();
        // Scaled by 1000 and truncated, e.g. a duration of 12.3456 becomes 12345.
        int duration = (int) (threadContentVideo.getDuration() * 1000.0);
        CreatorWrapper wrapper;
        String calloutId = callout.getId();
        String selectedCalloutText = "";
        // The match is cast to CalloutAnnotation, which holds because mode 0 keeps only
        // Callout-type annotations.
        List<Annotation> selectedCallouts = (List<Annotation>) annotations.getItems().stream()
                .filter(new KeyMatchPredicate(calloutId,DEFAULT_MODE)).collect(Collectors.toList());
        if (selectedCallouts.size() > 0){
            selectedCalloutText = ((CalloutAnnotation) selectedCallouts.get(0)).getText();
        }
        if (logginUser == null){
            wrapper = new CreatorWrapper(callout,selectedCalloutText);

        }else {
            wrapper = new CreatorWrapper(logginUser,callout,selectedCalloutText);
        }

        Intent intent = new Intent(contextWrapper, VideoActivity.class);
        Bundle bundle = new Bundle();

        intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
        intent.putExtra("ARG_IS_THREAD_ANNOTATION_REPLY_MODE", true);
        intent.putExtra("ARG_IS_EDIT_THREAD_HEADER", false);

        bundle.putSerializable("videoDestination", VideoDestination.REPLY);
        bundle.putString("room_id",roomId);
        bundle.putString("thread_id", thread.getId());
        // Default start position is the callout lifetime start, truncated to long; preview mode
        // may replace it below.
        bundle.putLong("StartPosition",callout.getLifeTime().getStart().longValue());
        bundle.putSerializable("creator_wrapper",wrapper);
        bundle.putSerializable("thread_content_type",thread.getContentType());
        bundle.putSerializable("ARG_DATA_VIEW_INFO",thread.getThreadContentVideo().getViewInfo());
        bundle.putBoolean("ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT", true);
        bundle.putSerializable("ARG_DATA_EDIT_MODE", EditActionMode.PREVIEW_MODE);
        bundle.putSerializable("video_source", SourceType.THREAD_HEADER_SOURCE);
        bundle.putBoolean("ARG_HAS_EDIT_MODE", false);
        bundle.putInt("ARG_DATA_DURATION", duration);

        bundle.putBoolean("ARG_IS_FROM_ANNOTATIONS_PREVIEW", isAnnotationPreview);
        // In preview mode the reply id and start position are written only when non-null, so a
        // null startPosition keeps the callout start. Otherwise the callout start is written
        // again.
        if (isAnnotationPreview) {
            if (selectedReplyId != null ){
                bundle.putString("ARG_SELECTED_ANNOTATION_REPLY_ID", selectedReplyId);
            }
            if (startPosition != null){
                bundle.putLong("StartPosition",startPosition.longValue());
            }
            bundle.putInt("ARG_ANNOTATION_REPLIES_LIST_SIZE",annotationRepliesListSize);
        }
        else {
            bundle.putLong("StartPosition",callout.getLifeTime().getStart().longValue());
        }

        intent.putExtras(bundle);
        return intent;
    }
    /**
     * The null check covers calls before onCreate and after the session-redirect path, where
     * progressBar is never assigned.
     */
    public final void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
    @Override
    public final void finish() {
        super.finish();
        // Plays the slide-back animation, the reverse of the one set at the end of onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * edited is unboxed, so it must be non-null. Items are replaced only when not edited and
     * non-null; annotations are always set, even when null.
     */
    public final void updateSharedState(Boolean edited,List editableItems, Annotations annotations) {
        if (!edited){
            if (editableItems != null) {
                sharedViewModel.setItems(editableItems);
            }
        }
        sharedViewModel.setAnnotations(annotations);
    }


    @Override
    public final void onBackPressed() {
        // Uses the framework fragment manager, not the support one that onShowVideoScreen uses.
        // Its back stack is popped first. Only when that stack is empty does a thread-header
        // source post a ThreadUpdateRequest before default back handling.
        if (getFragmentManager() != null) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                if (presenter.sourceType == SourceType.THREAD_HEADER_SOURCE) {
                    EventBus.getDefault().post(new ThreadUpdateRequest(presenter.threadId));
                }
                super.onBackPressed();
            }
        } else {
            if (presenter.sourceType == SourceType.THREAD_HEADER_SOURCE) {
                EventBus.getDefault().post(new ThreadUpdateRequest(presenter.threadId));
            }
            super.onBackPressed();
        }
    }
    /**
     * These four are filled in onCreate from ApplicationEntryPoint and stay null if the session
     * redirect returns early.
     */
    public TeamMemberDataSource teamMemberDataSource;
    public UserSession userSession;
    public SpochDownloadManager downloadManager;
    public SelectedTeamManager selectedTeamManager;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate on every path, so it is still called here. Passing null
        // drops the saved state, and nothing else is set up.
        if (redirectIfSessionNotInitialized()) {
            super.onCreate(null);
            return;
        }

        ApplicationEntryPoint appContext = EntryPoints.get(getApplicationContext(), ApplicationEntryPoint.class);
        analyticsLogger=  appContext.analyticsLogger();
        teamMemberDataSource = appContext.teamMemberDataSource();
        downloadManager = appContext.downloadManager();
        userSession = appContext.userSession();
        selectedTeamManager = appContext.selectedTeamManager();

        super.onCreate(savedInstanceState);
        // Obtained only after super.onCreate has run.
        sharedViewModel = new ViewModelProvider(this)
                .get(VideoEditorActivitySharedViewModel.class);

        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(2131558483);
        progressBar = findViewById(R.id.progressBar);

        // Lets the @Subscribe methods receive events on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (presenter == null) {
            presenter = new VideoEditorActPresenter();
        }
        // A reused presenter is pointed at this activity again before start, and onDestroy clears
        // the link.
        presenter.activity = this;
        presenter.start();

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteLocalVideo(DeleteLocalVideoEvent deleteLocalVideoEvent) {
        if (presenter != null) {
            presenter.deleteLocalVideo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteLocalVideoAndRedownload(DeleteLocalAndDownloadVideoEvent deleteLocalAndDownloadVideoEvent) {
        if (presenter != null) {
            presenter.deleteLocalVideo();
            if (presenter.thread != null) {
                // copyData runs before the current user id is read from userFlow. That id, with
                // the presenter's thread, is queued for a fresh download.
                userSession.copyData();
                downloadManager.enqueueThread(presenter.thread, userSession.getUserFlow().getValue().getId());
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (presenter != null) {
            // A thread-header source posts this here too, so a back press followed by destroy can
            // post it twice.
            if (presenter.sourceType == SourceType.THREAD_HEADER_SOURCE) {
                EventBus.getDefault().post(new ThreadUpdateRequest(presenter.threadId));

            }
        }
        if (presenter != null){
            if (analyticsLogger != null){
                // A comment source logs VideoCommentPlaybackClose. A thread header logs thread
                // edit close in edit mode, comment edit close in create-comment mode, and thread
                // playback close otherwise. Any other source logs Unknown.
                analyticsLogger.logEvent(
                        presenter.sourceType == SourceType.VIDEO_COMMENT_SOURCE ? AnalyticsEventType.VideoCommentPlaybackClose
                                : presenter.sourceType == SourceType.THREAD_HEADER_SOURCE ? (presenter.isThreadEditMode?AnalyticsEventType.VideoThreadEditClose:
                                (presenter.isCreateVideoCommentMode?AnalyticsEventType.VideoCommentEditClose:AnalyticsEventType.VideoThreadPlaybackClose)) :
                                AnalyticsEventType.Unknown
                );
            }
            // Asks subscribers to save a draft for the presenter's thread id.
            if (presenter.thread != null) {
                EventBus.getDefault().post(new ThreadSaveDraftEvent(presenter.thread.getId()));
            }
            // Drops the presenter's link so it no longer refers to this destroyed activity.
            presenter.activity = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation.
        FullScreenUtil.hideSystemBars(getWindow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVideoScreen(ShowVideoFragmentEvent showVideoFragmentEvent) {

        // Skipped once the activity is finishing, because a fragment transaction is pointless
        // then.
        if (isFinishing()) return;
        BaseVideoView videoView = this.videoView;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        fragmentTransaction.replace(R.id.video_fragment_container, videoView, null);
        // Allowing state loss keeps the commit from throwing if the event arrives after the state
        // is saved.
        fragmentTransaction.commitAllowingStateLoss();
        // Uses the same source and mode mapping as onDestroy, with Open events in place of Close.
        analyticsLogger.logEvent(
                presenter.sourceType == SourceType.VIDEO_COMMENT_SOURCE ? AnalyticsEventType.VideoCommentPlaybackOpen
                        : presenter.sourceType == SourceType.THREAD_HEADER_SOURCE ? (presenter.isThreadEditMode?AnalyticsEventType.VideoThreadEditOpen:
                        (presenter.isCreateVideoCommentMode?AnalyticsEventType.VideoCommentEditOpen:AnalyticsEventType.VideoThreadPlaybackOpen)) :
                        AnalyticsEventType.Unknown
        );
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus)
        {
            // new Handler() binds to the calling thread's looper, the main one here, and runs the
            // runnable 100 ms after focus is gained.
            new Handler().postDelayed(new RippleDispatchRunnable(this, 17), 100L);
        }
    }

    public void showError(int error) {
        // Posted to the main looper, so it can be called from any thread. It runs 100 ms later and
        // shows the message in a dialog whose button leaves the screen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skips the dialog if the activity began finishing during the delay. error is a string
            // resource id, and since the dialog cannot be cancelled, only OK dismisses it.
            if (isFinishing()) return;
            new AlertDialog.Builder(this)
                    .setMessage(error)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .show();
        }, 100);
    }

    @Override
    public boolean isActive() {
        // True only while the activity is neither finishing nor destroyed, so view-contract
        // callers can check before touching the UI.
        return !isFinishing() && !isDestroyed();
    }

}
