/*
 * Renders the header of one thread (title, author, date, description, thumbnail or playlist
 * preview, viewer/tagging/drawing counts, offline-download controls, tags, AI summary entry and
 * draft button) and drives the share coach mark. onCreateView binds the views, registers with
 * EventBus, and creates or reattaches a ThreadHeaderPresenter. onViewCreated hands the delegate's
 * thread to the presenter, renders it through the presenter's view reference, updates stats and
 * registers the user as a viewer. EventBus callbacks then refresh download progress, download
 * state, the draft button or the whole header, while onResume and onPause start and stop the
 * meeting-mode subscription and the coach-mark reveal. delegate, downloadManager and userSession
 * must be set before the view is created, since these paths dereference them.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.header;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ActivityTaskRunnable;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.aiSummary.dataSource.resources.AiSummary;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.data.userTutorial.repositories.UserTutorialRepository;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.main.domain.thread.ThreadUseCase;
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsFeedStateContent;
import com.galvano.spoch.main.ui.screens.threadActivityStats.StatsType;
import com.galvano.spoch.main.ui.screens.threadActivityStats.ThreadActivityStatsDialog;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.analytics.AiSummaryAnalyticsManager;
import com.galvano.spoch.main.utils.coilPreLoader.DispatchAction;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.eventbus.DownloadDataUpdatedEvent;
import com.galvano.spoch.models.eventbus.DownloadStateChangedEvent;
import com.galvano.spoch.models.eventbus.OnLocalVideoDeletedEvent;
import com.galvano.spoch.models.eventbus.ThreadSaveDraftEvent;
import com.galvano.spoch.models.eventbus.ThreadUpdateRequest;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.requests.PostThreadViewerRequest;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.models.threads.PermissionThreadType;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.threads.ThreadContentVideo;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.downloads.DownloadMedia;
import com.galvano.spoch.networks.downloads.DownloadTask;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.coachmark.CoachMarkDialog;
import com.galvano.spoch.screens.dialog.coachmark.bounds.AnchorBoundsProvider;
import com.galvano.spoch.screens.dialog.coachmark.bounds.ViewAnchorBoundsProvider;
import com.galvano.spoch.screens.dialog.coachmark.views.CoachMarkView;
import com.galvano.spoch.screens.dialog.coachmark.views.SingleTextBubbleCoachMarkView;
import com.galvano.spoch.screens.dialog.coachmark.views.SingleTextBubbleCoachMarkViewBuilder;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.FullTextStyle;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.MyDateFormat;
import com.galvano.spoch.utils.ScreenName;
import com.galvano.spoch.utils.coachmarks.CoachMarksIds;
import com.galvano.spoch.utils.coachmarks.CoachMarksRevealer;
import com.galvano.spoch.utils.coachmarks.OnRevealCoachMark;
import com.galvano.spoch.utils.helper.TextBubblePositionHelper;
import com.galvano.spoch.utils.permissions.AiSummaryPermissions;
import com.galvano.spoch.utils.permissions.IResourcePermissions;
import com.galvano.spoch.utils.permissions.ThreadLinkBasedPermissions;
import com.galvano.spoch.views.DownloadingView;
import com.galvano.spoch.views.TextBubbleView;
import com.galvano.sso.screens.activity.managelinkedaccount.ThrowHelpers;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view, through which the presenter reaches the download manager,
 * the user session and the label setters, and as the main-thread EventBus subscriber for download
 * and draft events.
 */
@AndroidEntryPoint
public class ThreadHeaderFragment extends Hilt_ThreadHeaderFragment implements ThreadHeaderContract.View,
        ThreadHeaderEvents
{
    public Button draftButton;
    /**
     * Must be non-null before showThread runs, because showThread reads download existence,
     * progress and running state from it; onNeedUpdatePercent and toggleOfflineSave also use it.
     */
    public SpochDownloadManager downloadManager;
    /**
     * Holds the last thread passed to showThread; openActivityStats takes the thread and room ids
     * from it, while most other methods use presenter.thread.
     */
    public com.galvano.spoch.models.threads.Thread thread;
    public FirebaseAnalytics analytics;

    public ImageView playButton;
    public ImageButton menuButton;
    public TextView titleView;
    public TextView description;
    public TextView playlistTotalText;
    public TextView authorNameView;
    public TextView viewersCountView;
    public ConstraintLayout viewersLayout;
    public TextView taggingCountView;
    public ConstraintLayout taggingLayout;
    public TextView drawingCountView;
    public ConstraintLayout drawingLayout;
    public TextView dateView;
    public ImageView thumbnailView;
    public RelativeLayout playlistLayout;
    public CircleImageView avatarView;
    public View editView;
    public LinearLayout tagsLayout;
    public RecyclerView tagsRecycler;
    public View tagsDivider;
    public TextView addTagsView;
    public TextView downloadStateText;
    public DownloadingView downloadingView;
    public LinearLayout statsLayout;
    /**
     * Compose host that refreshAiSummaryAndDraft fills with the summary icon content.
     */
    public ComposeView aiSummaryView;

    /**
     * Created in showThread only when the thread grants Share permission, so it stays null
     * otherwise and the lifecycle callbacks check for null; each showThread call replaces it.
     */
    public CoachMarksRevealer coachMarksRevealer;
    /**
     * Clickable container for the summary; refreshAiSummaryAndDraft skips its summary part while
     * this is still unbound.
     */
    public LinearLayout aiSummaryLayout;

    /**
     * Kept across view recreation: onCreateView reuses an existing presenter and points its view
     * back at this fragment, and onDestroyView sets that view to null.
     */
    public ThreadHeaderPresenter presenter;

    /**
     * Supplies the user and team ids for the coach-mark revealer and, through getUserSession, the
     * user id posted as a viewer.
     */
    public UserSession userSession;

    /**
     * Called by the revealer with a coach-mark id and a dispatch action. For ShareVideo it builds
     * a text bubble below the share button, dismisses any bubble still shown, and shows the new
     * one in its own dialog. It keeps a weak reference to the bubble so layoutChangeListener can
     * hide it, and then invokes the dispatch action.
     */
    public final OnRevealCoachMark coachMarkRevealListener =
            (CoachMarksIds coachMarkId, DispatchAction dispatchTask) ->
            {
                // Any other id returns here without invoking dispatchTask.
                if(!coachMarkId.equals(CoachMarksIds.ShareVideo))
                {
                    return;
                }

                TextBubbleView.StyleOptions style = new TextBubbleView.StyleOptions();

                FullTextStyle textStyle = new FullTextStyle();
                textStyle.setGravity(Gravity.START);
                style.textStyle = textStyle;

                // The bubble is anchored to the share button by its view id, resolved through the
                // activity, and is placed below it.
                AnchorBoundsProvider anchorBoundsProvider = new ViewAnchorBoundsProvider(
                        R.id.thread_share_action_button2,
                        requireActivity());
                SingleTextBubbleCoachMarkViewBuilder builder = new SingleTextBubbleCoachMarkViewBuilder(
                        requireActivity(),
                        anchorBoundsProvider,
                        getString(R.string.video_share_coach_mark),
                        TextBubblePositionHelper.RelativePositionToAnchor.Bottom,
                        style
                );

                // The CoachMarkDialog is created once and reused, so the layout listener always hides
                // the most recently shown coach mark.
                if (this.coachMarkDialog == null)
                {
                    coachMarkDialog = new CoachMarkDialog();
                }
                CoachMarkDialog dialog = this.coachMarkDialog;
                Context context = requireContext();

                // Drop any coach mark that is still shown
                if (dialog.dialogRef != null)
                {
                    dialog.dialogRef.clear();
                }
                dialog.dialogRef = null;
                if (dialog.dialog != null)
                {
                    dialog.dialog.dismiss();
                }

                // The view is built straight from the builder's fields rather than through a build
                // call.
                CoachMarkView coachMarkView = new SingleTextBubbleCoachMarkView(
                        builder.activity,
                        builder.boundsProvider,
                        builder.text,
                        builder.position,
                        builder.style);
                // Title-less dialog that the back key cannot cancel; the next reveal closes it
                // through the dismiss call above.
                Dialog coachMarkWindow = new Dialog(context, R.style.style_7f1403a7);
                coachMarkWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
                coachMarkWindow.setCancelable(false);
                coachMarkWindow.setContentView(coachMarkView);
                dialog.dialog = coachMarkWindow;
                coachMarkView.setOnDismiss(new ThrowHelpers(13));
                dialog.dialog.show();
                // Stored weakly so the holder does not keep the view alive; layoutChangeListener
                // reads this reference to hide the bubble.
                dialog.dialogRef = new WeakReference<>(coachMarkView);
                // Signals the revealer only once the dialog is showing.
                dispatchTask.invoke();
            };

    public ThreadUseCase threadUseCase;

    @Override
    public ThreadUseCase getThreadUseCase() {
        return threadUseCase;
    }

    public UserTutorialRepository tutorialRepository;
    public UserTeamRepository teamRepository;

    public CoachMarkDialog coachMarkDialog;
    /**
     * The single coach mark this header offers; showThread passes it to showUnseen.
     */
    public static final List<CoachMarksIds> coachMarkIds =
            Collections.unmodifiableList(Arrays.asList(CoachMarksIds.ShareVideo));
    public MeetingModeService meetingModeService;
    /**
     * Meeting-mode subscription created in each onResume and disposed in onPause.
     */
    public LambdaObserver observer;

    /**
     * Reveals the count that onViewCreated hid and writes it in decimal (7 becomes "7"). Taps on
     * the tagging layout then go to a ThreadHeaderClickListener for this fragment.
     */
    @Override
    public void setTaggingUsers(int users)
    {
        taggingCountView.setVisibility(View.VISIBLE);
        taggingCountView.setText(String.valueOf(users));

        if (Strings.isNullOrEmpty(String.valueOf(users)))
        {
            taggingLayout.setOnClickListener(null);
            return;
        }

        taggingLayout.setOnClickListener(new ThreadHeaderClickListener(this, 4));
    }

    /**
     * Same as setTaggingUsers, applied to the viewer count and its layout.
     */
    @Override
    public void setViewers(int viewers)
    {
        viewersCountView.setVisibility(View.VISIBLE);
        viewersCountView.setText(String.valueOf(viewers));

        if (Strings.isNullOrEmpty(String.valueOf(viewers)))
        {
            viewersLayout.setOnClickListener(null);
            return;
        }

        viewersLayout.setOnClickListener(new ThreadHeaderClickListener(this, 9));
    }

    /**
     * Reveals and writes the drawing count, then routes taps on the drawing layout to a
     * ThreadHeaderClickListener.
     */
    @Override
    public void setDrawingUsers(int users)
    {
        drawingCountView.setVisibility(View.VISIBLE);
        drawingCountView.setText(String.valueOf(users));

        if (Strings.isNullOrEmpty(String.valueOf(users)))
        {
            viewersLayout.setOnClickListener(null);
            return;
        }

        drawingLayout.setOnClickListener(new ThreadHeaderClickListener(this, 3));
    }

    /**
     * Sets the download label to the completed text; toggleOfflineSave calls it through the
     * presenter's view once progress reaches 100.
     */
    @Override
    public void refreshContent()
    {
        downloadStateText.setText(getString(R.string.complete));
    }

    /**
     * A true argument shows the cancel text and a false one the downloading text;
     * toggleOfflineSave passes the manager's isDownloading result, and onNeedUpdateState applies
     * the same mapping.
     */
    @Override
    public void setDownloadingLabel(boolean downloading)
    {
        downloadStateText.setText(getString(downloading ? R.string.text_cancel : R.string.downloading));
    }

    /**
     * Starts or resumes offline saving of the presenter's thread. A thread the manager already
     * knows is either reported complete or has its primary and secondary media downloads restarted
     * from the Realm records. An unknown thread is enqueued for the current user. Both paths end
     * by setting the label from progress or the downloading state.
     */
    public void toggleOfflineSave()
    {
        ThreadHeaderPresenter presenter = this.presenter;

        if (presenter.view.getDownloadManager().hasThreadDownload(presenter.thread))
        {
            // A finished download (progress 100) only updates the label.
            if (presenter.view.getDownloadManager().getProgress(presenter.thread) == 100)
            {
                presenter.view.refreshContent();
                return;
            }

            // Restart the downloads of the thread's media that have no running task
            SpochDownloadManager manager = presenter.view.getDownloadManager();
            DownloadTask.DownloadListener listener = manager.listener;
            HashMap tasks = manager.downloadTasks;
            String threadId = presenter.thread.getId();
            // The Realm instance opened here is closed after both media lookups, whether or not
            // the thread record was found.
            Realm realm = Realm.getInstance(manager.realmConfiguration);
            RealmQuery threadQuery = realm.where(DownloadThread.class);
            threadQuery.equalTo("id", threadId);
            DownloadThread downloadThread = (DownloadThread) threadQuery.findFirst();
            if (downloadThread != null)
            {
                RealmQuery mediaQuery = realm.where(DownloadMedia.class);
                // name holds the first media id; mediaId holds the room id
                mediaQuery.equalTo("mediaId", downloadThread.getName());
                DownloadMedia media = (DownloadMedia) mediaQuery.findFirst();
                if (media != null)
                {
                    // Running tasks are keyed by media name: a media with no task gets a new one,
                    // and an existing task is resumed with the manager's listener.
                    DownloadTask task = (DownloadTask) tasks.get(media.getName());
                    if (task == null)
                    {
                        // Primary and secondary media both start with the thread record's mediaId
                        // as the third argument.
                        manager.startTask(media, threadId, downloadThread.getMediaId());
                    }
                    else
                    {
                        task.resume(listener);
                    }
                }

                // The secondary media is handled the same way, looked up by the thread record's
                // secondaryMediaId.
                RealmQuery secondaryMediaQuery = realm.where(DownloadMedia.class);
                secondaryMediaQuery.equalTo("mediaId", downloadThread.getSecondaryMediaId());
                DownloadMedia secondaryMedia = (DownloadMedia) secondaryMediaQuery.findFirst();
                if (secondaryMedia != null)
                {
                    DownloadTask task = (DownloadTask) tasks.get(secondaryMedia.getName());
                    if (task == null)
                    {
                        manager.startTask(secondaryMedia, threadId, downloadThread.getMediaId());
                    }
                    else
                    {
                        task.resume(listener);
                    }
                }
            }
            realm.close();

            // The label reflects whether the manager now reports this thread id as downloading.
            presenter.view.setDownloadingLabel(presenter.view.getDownloadManager().isDownloading(presenter.thread.getId()));
            return;
        }

        // The user id comes from the legacy session's current user state, which must hold a User.
        String userId = ((User) LegacyUserSession.getUserSession().getUserState().getValue()).getId();
        LegacyUserSession.Companion.getUserSession().getData();
        // Enqueues the thread for that user, then applies the same complete-or-downloading label
        // as the resume path.
        presenter.view.getDownloadManager().enqueueThread(presenter.thread, userId);

        if (presenter.view.getDownloadManager().getProgress(presenter.thread) == 100)
        {
            presenter.view.refreshContent();
            return;
        }

        presenter.view.setDownloadingLabel(presenter.view.getDownloadManager().isDownloading(presenter.thread.getId()));
    }

    /**
     * Millisecond timestamp of the last accepted progress event; starting at 0 lets the first
     * event through.
     */
    public long lastPercentUpdateTime = 0L;

    /**
     * When true, showThread shows the hidden-user placeholder instead of the author's picture.
     */
    public Boolean hideAvatar = false;

    /**
     * Logs a view-item event and opens the overall-video tag selection dialog with the video's
     * current tags, or an empty list when there are none. The last opened tab is read from
     * presenter.page and written back when the dialog finishes, so the next opening starts on it.
     * The chosen tags go to a ThreadHeaderActionListener.
     */
    public void openTagSelection()
    {
        // Send Analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "thread");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "add user tags");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, presenter.thread.getId());
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        TagSelectionByOverallVideoDialogFragment fragment = new TagSelectionByOverallVideoDialogFragment();
        Bundle args = new Bundle();
        List<TagBase> selectedTags;

        if(presenter.thread != null &&
                presenter.thread.getThreadContentVideo() != null &&
                presenter.thread.getThreadContentVideo().getTags() != null &&
                !presenter.thread.getThreadContentVideo().getTags().isEmpty())
        {
            selectedTags = presenter.thread.getThreadContentVideo().getTags();
        }
        else
        {
            selectedTags = new ArrayList<>();
        }

        // The cast needs the tag list to be Serializable at runtime; the empty fallback is an
        // ArrayList, which is.
        args.putSerializable("EXTRA_CURRENT_SELECTED_TAGS",
                (Serializable) selectedTags);
        args.putInt("EXTRA_REQUESTED_SCREEN_ORIENTATION",
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        args.putInt("EXTRA_LAST_OPENED_TAB", presenter.page);
        args.putInt("TAG_SELECT_BASIC_DIALOG_PARENT", 2);
        fragment.setArguments(args);

        // Captured now because the dialog is asked for an unspecified orientation, and the finish
        // lambda below puts the original back.
        int currentScreenOrientation = requireActivity().getRequestedOrientation();

        fragment.mOnFinishListener = lastOpenedTab -> {
            presenter.page = lastOpenedTab;
            requireActivity().setRequestedOrientation(currentScreenOrientation);
        };
        fragment.show(getChildFragmentManager(), null);
        fragment.setOnTagsSelectedListener(new ThreadHeaderActionListener(this));
    }

    /**
     * Logs a view-item event, then opens ThreadActivityStatsDialog for the given stats type and
     * title resource. The thread and room ids come from the thread field set by showThread, so
     * showThread must have run first.
     */
    public void openActivityStats(StatsType statsType, int titleResId) {
        // Send Analytics
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "thread");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "read users");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, presenter.thread.getId());
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

        String threadId = this.thread.getId();
        // The room id is the id of the thread's context.
        String roomId = thread.getContext().id;

        Bundle args = new Bundle();
        args.putSerializable("ThreadActivityStats.titleResourceId", titleResId);
        args.putSerializable("ThreadActivityStats.statsType", statsType);
        args.putString("ThreadActivityStats.threadId", threadId);
        args.putString("ThreadActivityStats.roomId", roomId);

        ThreadActivityStatsDialog dialog = new ThreadActivityStatsDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Host-supplied source of the thread, the draft and the item-click callbacks; onViewCreated
     * and refreshAiSummaryAndDraft read it, and AiSummaryClickListener calls its click listener.
     */
    public ThreadHeaderDelegate delegate;
    /**
     * Read by AiSummaryClickListener for its base bundle and for event logging.
     */
    public AiSummaryAnalyticsManager aiSummaryAnalyticsManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FirebaseAnalytics.getInstance returns the app-wide instance that the tag and stats
        // openers log to.
        analytics = FirebaseAnalytics.getInstance(contextRef.get());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_thread_header, container, false);
        playButton = (ImageView) view.findViewById(R.id.thread_action_button);
        draftButton = (Button) view.findViewById(R.id.draft_action_button);
        menuButton = (ImageButton) view.findViewById(R.id.btn_thread_menu);
        titleView = (TextView) view.findViewById(R.id.thread_title);
        description = (TextView) view.findViewById(R.id.description);
        playlistTotalText = (TextView) view.findViewById(R.id.playlist_total);
        playlistLayout = (RelativeLayout) view.findViewById(R.id.playlist_layout);
        thumbnailView = (ImageView) view.findViewById(R.id.thread_thumbnail_image);
        avatarView = (CircleImageView) view.findViewById(R.id.thread_avatar);
        viewersCountView = (TextView) view.findViewById(R.id.stats_viewers);
        viewersLayout = (ConstraintLayout) view.findViewById(R.id.viewers_layout);
        taggingCountView = (TextView) view.findViewById(R.id.stats_tagging);
        taggingLayout = (ConstraintLayout) view.findViewById(R.id.stats_layout_tagging);
        drawingCountView = (TextView) view.findViewById(R.id.stats_drawing);
        drawingLayout = (ConstraintLayout) view.findViewById(R.id.stats_layout_drawing);
        authorNameView = (TextView) view.findViewById(R.id.thread_author);
        dateView = (TextView) view.findViewById(R.id.thread_date);
        tagsLayout = view.findViewById(R.id.tags_layout);
        addTagsView = view.findViewById(R.id.add_tag);
        tagsRecycler = view.findViewById(R.id.recylerview);
        tagsDivider = view.findViewById(R.id.divider);
        downloadStateText = view.findViewById(R.id.download_status);
        downloadingView = view.findViewById(R.id.downloading_view);
        editView = view.findViewById(R.id.thread_action_edit_button);
        statsLayout = view.findViewById(R.id.stats_controls);
        aiSummaryView = view.findViewById(R.id.thread_summary_view);
        aiSummaryLayout = view.findViewById(R.id.thread_summary_layout);

        // Registered once per view here and unregistered in onDestroyView; greenrobot EventBus
        // throws if the same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        // A presenter that survived an earlier view only needs its view reference restored,
        // keeping its thread and page.
        if(this.presenter == null)
        {
            this.presenter = new ThreadHeaderPresenter(this);
        }
        else
        {
            this.presenter.view = this;
        }

        // Stats layouts start hidden; showThread shows the viewers layout, and the tagging and
        // drawing layouts only for video threads.
        viewersLayout.setVisibility(View.GONE);
        taggingLayout.setVisibility(View.GONE);
        drawingLayout.setVisibility(View.GONE);

        // Removed again in onDestroyView.
        view.addOnLayoutChangeListener(layoutChangeListener);

        return view;
    }

    /**
     * Reacts to every layout pass of the header view: it queues the coach-mark runnable and, when
     * the bounds moved, hides the current bubble.
     */
    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener()
    {
        @Override
        public void onLayoutChange(
                View v,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom)
        {
            // Posted on every pass, changed or not, so the runnable runs after the current layout
            // callback returns.
            v.post(new CoachMarkRunnable(ThreadHeaderFragment.this));

            // Hide the coach mark when the layout bounds change.
            if( left != oldLeft ||
                top != oldTop ||
                right != oldRight ||
                bottom != oldBottom )
            {
                // Only the bubble view is made invisible while the dialog stays open; for example,
                // a rotation that changes right and bottom hides it.
                CoachMarkDialog dialog = ThreadHeaderFragment.this.coachMarkDialog;
                if(dialog != null && dialog.dialogRef != null)
                {
                    View coachMarkView = (CoachMarkView) dialog.dialogRef.get();
                    if (coachMarkView != null)
                    {
                        coachMarkView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Fills every header view from the given thread and ignores null. It runs from onViewCreated
     * and again from onLocalVideoDeleted, so most branches set visibility and listeners in both
     * directions rather than relying on the earlier state.
     */
    @Override
    public void showThread(com.galvano.spoch.models.threads.Thread thread) {
        if(thread == null) return;

        setActionBarTitle(thread.getTitle());
        this.thread = thread;
        // The menu starts hidden, and only Video and Share threads can show it below, so other
        // content types keep it GONE.
        this.menuButton.setVisibility(View.GONE);
        this.titleView.setText(thread.getTitle());
        this.authorNameView.setText(thread.getThreadOriginAuthor() != null
                ? thread.getThreadOriginAuthor().getName()
                : "");

        // Reads the thread from the delegate, not from this argument.
        refreshAiSummaryAndDraft();

        final ThreadLinkBasedPermissions permissions = new ThreadLinkBasedPermissions(thread);

        // Video and Share threads show the menu when link-based permissions allow updating;
        // otherwise the menu keeps its space as INVISIBLE.
        if (thread.getContentType().equals(ThreadContentType.Video) || thread.getContentType().equals(ThreadContentType.Share)) {
            if (permissions.canUpdate()) {
                this.menuButton.setVisibility(View.VISIBLE);
                this.menuButton.setOnClickListener(new ThreadHeaderClickListener(this, 8));
            } else {
                this.menuButton.setVisibility(View.INVISIBLE);
                this.menuButton.setOnClickListener(null);
            }
        }

        ThreadLinkBasedPermissions threadPermissions = new ThreadLinkBasedPermissions(thread);
        // Edit is offered with either full update permission or the narrower UpdateContent
        // permission.
        if (threadPermissions.canUpdate() || threadPermissions.hasPermission(PermissionThreadType.UpdateContent.rawValue())) {
            editView.setVisibility(View.VISIBLE);
        } else {
            this.editView.setVisibility(View.GONE);
        }

        if (thread.getDescription() != null && !Strings.isNullOrEmpty(thread.getDescription().getText())) {
            String des = thread.getDescription().getText();
            description.setVisibility(View.VISIBLE);
            description.setText(des);
            // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in
            // the description into links.
            Linkify.addLinks(description, Linkify.ALL);
        } else {
            description.setVisibility(View.GONE);
        }

        String date = "";
        try {
            String format = contextRef.get().getString(R.string.thread_date_format);
            // A missing sort date formats as an empty string inside the resource pattern; a
            // present one uses yyyy/MM/dd HH:mm.
            date = String.format(format,
                    thread.getSortDate() == null ? "" : MyDateFormat.format("yyyy/MM/dd HH:mm", thread.getSortDate()));
        } catch (IllegalFormatException | NullPointerException e) {
            // A bad format string or a null along the way is logged to Crashlytics instead of
            // crashing the screen.
            CrashlyticsLogUtil.logError("ThreadHeaderFragment", "format exception " + e.getMessage());
            CrashlyticsLogUtil.logException(null, e);
        } finally {
            // Runs on success and on failure, so a failed format sets the label to "" rather than
            // leaving an earlier value.
            dateView.setText(date);
        }

        // The avatar is left untouched when the author or the picture is missing.
        if (thread.getThreadOriginAuthor() != null && thread.getThreadOriginAuthor().getPicture() != null) {

            // A "Hidden" user type in any letter case, or hideAvatar, shows the placeholder
            // drawable.
            if (!thread.getThreadOriginAuthor().getUserType().equalsIgnoreCase("Hidden") && !hideAvatar) {
                ImageUtil.loadImageWithErrorPlaceholder(thread.getThreadOriginAuthor().getPicture().getUrl(), avatarView);
            } else {
                avatarView.setImageDrawable(requireContext().getDrawable(R.drawable.thumb_hidden));
            }
        }


        // The viewer count falls back to "0" when the thread has no item stats.
        String viewers = thread.getThreadItemStat() != null ? String.valueOf(thread.getThreadItemStat().getViewers()) : "0";
        viewersCountView.setText(viewers);
        viewersLayout.setVisibility(View.VISIBLE);

        if (thread.getContentType() == ThreadContentType.Playlist) {
            thumbnailView.setVisibility(View.GONE);
            playlistLayout.setVisibility(View.VISIBLE);

            // Playlist threads are expected to carry playlist content with a total.
            int total = thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getTotal();

            playlistTotalText.setText(String.format(getString(R.string.playlist_total), total));
            playlistTotalText.setVisibility(View.VISIBLE);


            // Queued on the playlist layout's message queue with this fragment and the thread, so
            // it runs after this pass.
            playlistLayout.post(new ActivityTaskRunnable(27, this, thread));

            // Play is offered only for a playlist with at least one item; an empty one (total 0)
            // hides the button and drops its listener.
            if (total > 0) {
                playButton.setOnClickListener(new ThreadHeaderClickListener(this, 5));
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setOnClickListener(null);
                playButton.setVisibility(View.GONE);
            }

        } else {

            // Only Video threads expose tagging and drawing counts, read from the video stats;
            // other content types leave those layouts untouched.
            if (thread.getContentType() == ThreadContentType.Video) {
                ThreadContentVideo threadContentVideo = (ThreadContentVideo) thread.getContent();
                taggingLayout.setVisibility(View.VISIBLE);
                taggingCountView.setText(String.valueOf(threadContentVideo.getVideoStat().getTaggingUsers()));
                drawingLayout.setVisibility(View.VISIBLE);
                drawingCountView.setText(String.valueOf(threadContentVideo.getVideoStat().getDrawingUsers()));
            }

            playlistLayout.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);

            String thumbUrl = "";

            // The first real-thumbnail item is used; missing content, a missing thumbnail or an
            // empty item list leaves the URL empty and the thumbnail black.
            if (thread.getThreadContentVideo() != null && thread.getThreadContentVideo().getRealThumbnail() != null
                    && thread.getThreadContentVideo().getRealThumbnail().getItems() != null
                    && thread.getThreadContentVideo().getRealThumbnail().getItems().size() > 0) {
                thumbUrl = thread.getThreadContentVideo().getRealThumbnail().getItems().get(0).getUrl();
            }

            if (!Strings.isNullOrEmpty(thumbUrl)) {
                ImageUtil.loadImageWithDefaultPlaceholder(thumbUrl, thumbnailView);
            } else {
                thumbnailView.setImageDrawable(new ColorDrawable(Color.BLACK));
            }
            // Non-playlist threads always get the play listener; the button's visibility is not
            // changed here.
            playButton.setOnClickListener(new ThreadHeaderClickListener(this, 6));
        }


        boolean hasDownload = downloadManager.hasThreadDownload(thread);

        downloadingView.setBackgroundColour(0xff171717);
        int progress = downloadManager.getProgress(thread);
        // Negative progress is clamped, so -1 shows as 0 percent.
        progress = progress < 0 ? 0 : progress;
        downloadingView.setPercent(progress);

        boolean isTags = downloadManager.isDownloading(thread.getId());


        // A known download shows the cancel text when isTags is true and the downloading text
        // otherwise, and an unknown thread shows the download text. Progress 100 overrides either
        // with complete; for example, hasDownload true, isTags false and progress 40 show the
        // downloading text.
        if (hasDownload) {
            downloadStateText.setText(isTags ? R.string.text_cancel : R.string.downloading);
        } else {
            downloadStateText.setText(R.string.text_download);
        }

        if (progress == 100) {
            downloadStateText.setText(R.string.complete);
        }

        // Without video content there is nothing to tag or download, so those controls are hidden
        // and their listeners removed.
        if (thread.getThreadContentVideo() == null) {
            tagsLayout.setVisibility(View.GONE);
            downloadStateText.setVisibility(View.INVISIBLE);
            downloadingView.setVisibility(View.INVISIBLE);
            downloadStateText.setOnClickListener(null);
            tagsRecycler.setVisibility(View.GONE);
            addTagsView.setOnClickListener(null);
            addTagsView.setVisibility(View.GONE);
        } else {
            // Share threads show tags but hide the download controls.
            if (!thread.getContentType().equals(ThreadContentType.Share)) {
                downloadStateText.setVisibility(View.VISIBLE);
                downloadingView.setVisibility(View.VISIBLE);
                downloadStateText.bringToFront();
                downloadStateText.setOnClickListener(new ThreadHeaderClickListener(this, 1));
            } else {
                downloadStateText.setVisibility(View.INVISIBLE);
                downloadingView.setVisibility(View.INVISIBLE);
                downloadStateText.setOnClickListener(null);
            }

            tagsLayout.setVisibility(View.VISIBLE);

            List<TagBase> tags;
            List<User> mTaggedUsers;
            ArrayList<TagBase> groupTags = new ArrayList<>();
            ArrayList<TagBase> mUserTags = new ArrayList<>();

            if (thread.getThreadContentVideo() != null) {
                tags = thread.getThreadContentVideo().getTags();
                mTaggedUsers = thread.getThreadContentVideo().getTaggedUsers();
                if (tags == null) tags = new ArrayList<>();
                if (mTaggedUsers == null) mTaggedUsers = new ArrayList<>();
                // Group tags are kept as they are, and user tags are kept only when a tagged user
                // has the same id; other tag types are dropped. For example, tags [group A, user
                // u1, user u9] with tagged users [u1] give groups [A] and users [u1].
                for (TagBase tag : tags) {
                    if (tag instanceof GroupTag) {
                        groupTags.add(tag);
                    } else if (tag instanceof UserTag) {
                        for (User u : mTaggedUsers) {
                            // Ids are compared ignoring case; the first match is attached to the
                            // tag and the scan stops.
                            if (u.getId().equalsIgnoreCase(((UserTag) tag).getUserId())) {
                                ((UserTag) tag).setUser(u);
                                mUserTags.add(tag);
                                break;
                            }
                        }
                    }
                }
            }

            final ThreadLinkBasedPermissions _permissions = new ThreadLinkBasedPermissions(thread);
            final boolean canManageThread = _permissions.canManageThread();

            // With nothing to display, the add-tags entry appears only for users who can manage
            // the thread, and only when the thread has a context.
            if (groupTags.isEmpty() && mUserTags.isEmpty()) {
                tagsRecycler.setVisibility(View.GONE);
                if (canManageThread && thread.getContext() != null) {

                    addTagsView.setVisibility(View.VISIBLE);
                } else {
                    addTagsView.setVisibility(View.GONE);
                }
                // The add-tags click listener is attached only while the entry is visible.
                if (addTagsView.getVisibility() == View.VISIBLE) {
                    addTagsView.setOnClickListener(new ThreadHeaderClickListener(this, 2));
                }
            } else {
                addTagsView.setVisibility(View.GONE);
                tagsRecycler.setVisibility(View.VISIBLE);
                tagsRecycler.setLayoutManager(new LinearLayoutManager(contextRef.get(), LinearLayoutManager.HORIZONTAL, false));
                tagsRecycler.setNestedScrollingEnabled(true);

                ThreadTeamUserTagAdapter userTagsAdapter = new ThreadTeamUserTagAdapter(contextRef.get(), mUserTags);

                ThreadGroupTagAdapter groupApdapter = new ThreadGroupTagAdapter(groupTags, canManageThread);
                groupApdapter.listener = new ThreadHeaderActionListener(this);

                // User tags come first and group tags after them in one horizontal list; the group
                // adapter gets the manage flag and sends its actions to a
                // ThreadHeaderActionListener.
                ConcatAdapter concatAdapter = new ConcatAdapter(userTagsAdapter, groupApdapter);
                tagsRecycler.setAdapter(concatAdapter);
            }
        }

        IResourcePermissions _permission = new ThreadLinkBasedPermissions(thread);

        // The share coach mark is offered only when the thread grants Share permission. A new
        // revealer is built on each call, tied to the view lifecycle and this user and team, and
        // asked to show whichever ids are still unseen.
        if (_permission.hasPermission(PermissionThreadType.Share.rawValue()))
        {
            this.coachMarksRevealer = new CoachMarksRevealer(
                    this.tutorialRepository,
                    this.teamRepository,
                    this.getViewLifecycleOwner().getLifecycle(),
                    requireActivity(),
                    userSession.getUserId(),
                    userSession.copyData().getTeamId(),
                    coachMarkRevealListener);

            this.coachMarksRevealer.showUnseen(coachMarkIds);
        }
    }


    /**
     * Tears down what onCreateView set up while the view still exists.
     */
    @Override
    public void onDestroyView()
    {
        if (presenter.thread != null) {
            // Asks other subscribers to refresh this thread; it is posted before this fragment
            // unregisters.
            EventBus.getDefault().post(new ThreadUpdateRequest(presenter.thread.getId()));
        }
        EventBus.getDefault().unregister(this);
        // Detaches the presenter, which outlives the view; onCreateView attaches it again.
        presenter.view = null;
        if (presenter.subscription != null && !presenter.subscription.isUnsubscribed()) {
            presenter.subscription.unsubscribe();
        }

        // requireView still returns the view here because super.onDestroyView has not run yet.
        this.requireView().removeOnLayoutChangeListener(this.layoutChangeListener);

        super.onDestroyView();
    }

    /**
     * On the main thread, re-renders the header when the deleted local video belongs to the shown
     * thread, so the download label and progress are read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalVideoDeleted(OnLocalVideoDeletedEvent event) {
        if (event != null && event.threadId != null) {
            if (presenter != null && presenter.thread != null && event.threadId.equals(presenter.thread.getId())) {
                showThread(presenter.thread);
            }
        }
    }

    /**
     * Refreshes the AI summary and the draft button when a draft of this thread is saved
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpdateDraft(ThreadSaveDraftEvent event) {
        // Thread ids are matched ignoring case; refreshAiSummaryAndDraft then reads the draft from
        // the delegate.
        if (presenter.thread != null && presenter.thread.getId().equalsIgnoreCase(event.id)) {
            refreshAiSummaryAndDraft();
        }
    }

    /**
     * Redraws the progress view from the manager's progress for the presenter's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpdatePercent(DownloadDataUpdatedEvent event) {
        long eventTimeInMillis = System.currentTimeMillis();

        // Throttle progress updates to one per 500 ms unless the download completed
        if (!((lastPercentUpdateTime + 500L <= eventTimeInMillis) || event.isCompleted)) return;
        this.lastPercentUpdateTime = eventTimeInMillis;

        this.downloadingView.setBackgroundColour(0xff171717);
        int progress = downloadManager.getProgress(presenter.thread);
        progress = progress < 0 ? 0 : progress;
        this.downloadingView.setPercent(progress);

        // Progress of 100 or more sets the complete text; lower values only move the progress
        // view.
        if (progress >= 100) {
            this.downloadStateText.setText(R.string.complete);
        }
    }

    /**
     * Applies the same mapping as setDownloadingLabel, only when the event's thread id matches the
     * shown thread ignoring case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedUpdateState(DownloadStateChangedEvent event) {
        if (presenter.thread != null && presenter.thread.getId().equalsIgnoreCase(event.threadId)) {
            String text = getString(event.downloading ? R.string.text_cancel : R.string.downloading);
            this.downloadStateText.setText(text);
        }
    }

    /**
     * Marks the revealer as showing so onResume knows to resume a pending reveal, and disposes the
     * meeting-mode subscription made in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (this.coachMarksRevealer != null)
        {
            this.coachMarksRevealer.showing = true;
        }

        if (observer != null && !observer.isDisposed()) {
            DisposableHelper.dispose(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A reveal left pending across a pause is resumed by clearing the flag and asking for the
        // next coach mark.
        if(coachMarksRevealer != null && this.coachMarksRevealer.revealPending)
        {
            if(this.coachMarksRevealer.showing)
            {
                this.coachMarksRevealer.showing = false;
                this.coachMarksRevealer.revealNext();
            }
        }

        // Each resume makes a fresh subscription that reads events on the io scheduler and
        // delivers them on the main thread to a ThreadHeaderActionListener. The cast relies on
        // RxJava's four-argument subscribe returning a LambdaObserver.
        observer = (LambdaObserver) meetingModeService
                .getMeetingModeEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThreadHeaderActionListener(this),
                        new ServiceResultMapper(28),
                        new ThreadHeaderAction(1),
                        Functions.emptyConsumer());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.getClass();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The counts stay invisible until the set methods reveal them.
        viewersCountView.setVisibility(View.INVISIBLE);
        drawingCountView.setVisibility(View.INVISIBLE);
        taggingCountView.setVisibility(View.INVISIBLE);

        Bundle args = getArguments();
        // Arguments must be present and carry a ScreenName under PAGE_NAME.
        ScreenName pageName = (ScreenName) args.getSerializable("PAGE_NAME");
        com.galvano.spoch.models.threads.Thread thread = this.delegate.getThread();
        presenter.screenName = pageName;
        presenter.thread = thread;
        // Each new view resets the tag dialog's starting tab to 1.
        presenter.page = 1;
        ThreadHeaderContract.View headerView = presenter.view;
        // presenter.view is this fragment after onCreateView; a null thread from the delegate
        // skips rendering and the viewer post.
        if (headerView != null && thread != null)
        {
            headerView.showThread(thread);
            presenter.updateStats();
            UserSession session = presenter.view.getUserSession();
            String roomId = presenter.thread.getContext().id;
            String threadId = presenter.thread.getId();
            String userId = session.getUserId();
            // The handler for the viewer post below is given the presenter.
            ViewerCountResultHandler callback = new ViewerCountResultHandler(presenter);
            // Register the current user as a viewer of this thread
            CommonNetworkService.enqueue(ServiceGenerator.getApiResource()
                    .postThreadViewers("/v1/rooms/" + roomId + "/threads/" + threadId + "/viewers",
                            new PostThreadViewerRequest(userId)), callback);
        }
        // Stats taps are wired even when no thread was shown.
        statsLayout.setOnClickListener(new ThreadHeaderClickListener(this, 7));
    }

    /**
     * Lets the presenter reach the download manager through the View contract, as
     * toggleOfflineSave does.
     */
    @Override
    public SpochDownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Read by onViewCreated through the presenter's view for the viewer post.
     */
    @Override
    public UserSession getUserSession()
    {
        return this.userSession;
    }

    /**
     * Forwards the resource id to onShowError.
     */
    @Override
    public void showError(int resId)
    {
        this.onShowError(resId);
    }

    /**
     * Shows or hides the AI summary entry for the delegate's thread and aligns the draft button to
     * match. The draft button's visibility then follows the delegate's draft.
     */
    public void refreshAiSummaryAndDraft() {
        com.galvano.spoch.models.threads.Thread thread = delegate.getThread();
        // Null until onCreateView binds it, so an earlier call only updates the draft button.
        if (this.aiSummaryLayout != null) {
            // getContent is expected to be non-null for any thread the delegate returns.
            if (thread != null && thread.getContent().getAi() != null && thread.getContent().getAi().getSummary() != null) {
                final AiSummary aiSummary = thread.getContent().getAi().getSummary();
                AiSummaryPermissions permissions = new AiSummaryPermissions(aiSummary);
                // Shown only when AiSummaryPermissions allows viewing; otherwise the layout is
                // hidden exactly as when there is no summary.
                if (permissions.getCanView()) {
                    aiSummaryLayout.setVisibility(View.VISIBLE);
                    // Disposes the Compose content when the view tree's lifecycle owner is
                    // destroyed, not when the view detaches.
                    aiSummaryView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
                    NewsFeedStateContent iconContent = new NewsFeedStateContent(aiSummary.isNew, 3);
                    aiSummaryView.setContent((Function2) new ComposableLambdaImpl(1816359407, true, iconContent));
                    aiSummaryLayout.setOnClickListener(new AiSummaryClickListener(this, thread, aiSummary));
                    if (draftButton != null) {
                        // With the summary visible, the draft button loses ALIGN_PARENT_END so it
                        // no longer docks at the end; both hidden branches add the rule back.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) draftButton.getLayoutParams();
                        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        draftButton.setLayoutParams(params);
                    }
                } else {
                    aiSummaryLayout.setVisibility(View.GONE);
                    if (draftButton != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) draftButton.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        draftButton.setLayoutParams(params);
                    }
                }
            } else {
                aiSummaryLayout.setVisibility(View.GONE);
                if (draftButton != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) draftButton.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    draftButton.setLayoutParams(params);
                }
            }
        }
        // Draft visibility follows isDraftExist; a missing delegate or draft leaves the button as
        // it is.
        if (draftButton != null && this.delegate != null && this.delegate.getDraft() != null) {
            draftButton.setVisibility(this.delegate.getDraft().isDraftExist() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Implemented by the host so the header can read the current thread and draft and report
     * clicks; onViewCreated, refreshAiSummaryAndDraft and AiSummaryClickListener depend on it.
     */
    public interface ThreadHeaderDelegate {
        com.galvano.spoch.models.threads.Thread getThread();

        ThreadDraft getDraft();

        OnClickItemListener getClickItemListener();
    }

    /**
     * Header action callbacks implemented by the host; AiSummaryClickListener calls onShareClick.
     */
    public interface OnClickItemListener {
        void onEditClick();

        void onShareClick();

        void onDeleteClick();
    }
}
