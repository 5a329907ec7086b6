/*
 * Runs the video edit screen, where the user plays a video and adds, removes or toggles tag and
 * drawing annotations at the current frame, then saves or discards the changes through a
 * presenter. Edits arrive as AnnotationChangeSet objects from the edit delegate, the tag selection
 * dialog, the annotation list controller and tag toggles, and are handed to the presenter's
 * applyChangeSet. The fragment then recomputes pause times, reloads the tags for the current time
 * id and refreshes the list and the shape view. onCreate creates or reattaches the presenter and
 * builds the video controller, and onCreateView binds the views and builds the list controller.
 * onViewCreated loads the video and runs initComponents, which creates the layout updater that
 * later orientation changes and onVideoReady depend on. Result codes and extras go back to the
 * calling activity when the screen finishes.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.R;
import com.galvano.spoch.R2;
import com.galvano.spoch.applications.singletons.VideoFrameImageManager;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.events.VideoEvent;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.eventbus.AnnotationReplyVisibilityUpdateEvent;
import com.galvano.spoch.models.tags.application.TagInfo;
import com.galvano.spoch.models.tags.application.TagInfoCollection;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationColorType;
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation;
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivitySharedViewModel;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.DrawAnnotationDialog;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe.TagSelectionByVideoTimeFrameDialogFragment;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.RotateScreenUtil;
import com.galvano.spoch.utils.TagInfoHelper;
import com.galvano.spoch.utils.TimeUtil;
import com.galvano.spoch.utils.VideoComponentObserver;
import com.galvano.spoch.utils.VideoComponentSubject;
import com.galvano.spoch.utils.layout.LayoutUpdater;
import com.galvano.spoch.utils.layout.PhoneEditVideoLayoutUpdater;
import com.galvano.spoch.utils.layout.TabletEditVideoLayoutUpdater;
import com.galvano.spoch.utils.videos.AnnotationHelper;
import com.galvano.spoch.utils.videos.Capturable;
import com.galvano.spoch.utils.videos.CustomDualVideosWithBlurLayerView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.PauseTime;
import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.utils.videos.callback.OnOkSave;
import com.galvano.spoch.utils.videos.callback.TagsOnCurrentFrameUpdater;
import com.galvano.spoch.views.shapes.color.DrawingColor;
import com.galvano.spoch.views.shapes.color.RGBA;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.ListAnnotationsController;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment that acts as the edit-mode view for the presenter, supplies the video frame bitmap for
 * drawing, and registers itself with the video subject so it is notified of video component
 * changes.
 */
@AndroidEntryPoint
public class VideoEditFragment extends Hilt_VideoEditFragment
        implements VideoEditContract.View, Capturable, VideoComponentObserver {
    /**
     * Handed to the annotation list controller built in onCreateView.
     */
    public UserTeamRepository userTeamRepository;

    /**
     * Read only by getSelectedTeam, which the presenter reaches through the view contract.
     */
    public SelectedTeamManager selectedTeamManager;
    /**
     * Decides the annotation text size in the edit delegate (16 on tablets, 14 otherwise) and
     * whether onVideoReady sets up tablet or phone controls.
     */
    public DeviceInfo deviceInfo;
    /**
     * Supplies the creator id for a newly created canvas annotation and is exposed through
     * getUserSession.
     */
    public UserSession userSession;

    /**
     * Receives the view_item bundles and the typed analytics events that most buttons and dialogs
     * on this screen log.
     */
    public FirebaseAnalyticsLogger analyticsLogger;

    @Nullable
    @BindView(R2.id.mVideoWrapperRootView)
    View videoWrapperRootView;
    @Nullable
    @BindView(R2.id.bottomControl84)
    View mBottomControl;
    @Nullable
    @BindView(R2.id.bottomControl2)
    View mBottomControl2;
    @Nullable
    @BindView(R2.id.layoutVideoEdit)
    ConstraintLayout mVideoEditLayoutHolder;
    @Nullable
    @BindView(R2.id.divider1)
    View mDivider1;
    @Nullable
    @BindView(R2.id.divider2)
    View mDivider2;
    /**
     * Required binding, passed only to the phone layout updater.
     */
    @BindView(R2.id.topbar)
    View topbar;
    @BindView(R2.id.img_save_video)
    View mSaveButton;
    /**
     * hideRecentTagViews expects this group to have at least two children, because it hides child
     * 0 and child 1 without checking.
     */
    @BindView(R2.id.timeFrameListAreaPortrait)
    ViewGroup mTimeFrameListAreaPortrait;
    @BindView(R2.id.mViewRecentTag)
    View mViewRecentTag;
    @Nullable
    @BindView(R2.id.mViewRecentTag2)
    View mViewRecentTag2;
    @Nullable
    @BindView(R2.id.mViewRecentTag3)
    View mViewRecentTagRight;
    @Nullable
    @BindView(R2.id.tvListAnnotationHeader)
    TextView mListAnnotationHeader;
    @Nullable
    @BindView(R2.id.layoutLeftControl)
    View mLayoutLeftControl;
    @Nullable
    @BindView(R2.id.layoutRightControl)
    View mLayoutRightControl;
    /**
     * Passed only to the tablet layout updater.
     */
    @BindView(R2.id.lllBottomControlHolder)
    View mBottomControlHolderView;
    @Nullable
    @BindView(R2.id.llLandscapeHorizontalVideoControlsHolder)
    View mLandscapeHorizontalVideoControlsHolder;

    /**
     * On tablets in portrait these side panels are the views placed under the blur layer. In
     * landscape the horizontal holder and the main area are blurred instead.
     */
    @Nullable
    @BindView(R2.id.tabletLeftSideVideoControls)
    View mPortraitLeftSideVideoControls;
    @Nullable
    @BindView(R2.id.tabletRightSideVideoControls)
    View mPortraitRightSideVideoControls;
    @Nullable
    @BindView(R2.id.phoneLandscapeRightControl)
    View mPhoneLandscapeRightControl;
    @Nullable
    @BindView(R2.id.tabletVideoControlsMainArea)
    View mTabletVideoControlsMainArea;

    /**
     * The phone layout updater requires this view, and createLayoutUpdater checks it with
     * requireNonNull before building that updater.
     */
    @Nullable
    @BindView(R2.id.main_video_area)
    RelativeLayout mMainVideoArea;

    /**
     * Counts taps on the tag button so that only the first tap opens the selection dialog.
     * restoreOrientation sets it back to 0 when the dialog closes, and onCreateView resets it for
     * each new view.
     */
    private final AtomicInteger tagSelectClickCount = new AtomicInteger();
    /**
     * Same guard for the drawing dialog. showEditShapeAfterDraw resets it when the dialog is
     * dismissed.
     */
    private final AtomicInteger drawClickCount = new AtomicInteger();
    /**
     * Set when playback was running as the tag dialog opened, so that restoreOrientation can
     * resume it once the dialog closes.
     */
    boolean resumeAfterTagSelect = false;
    /**
     * Drawing annotation the next draw dialog edits. The list controller sets it when the user
     * selects a row, resetSelectedItem clears it when the selection is not at the current frame,
     * and showDrawAnnotationDialog creates a new one when it is null.
     */
    private CanvasAnnotation canvasAnnotation;

    /**
     * Set by registerVideoComponent to the same subject the fragment registers with.
     */
    protected VideoComponentSubject videoComponentSubject;

    /**
     * Shared by the EditShapeView and the DrawAnnotationDialog. add, replace and remove change the
     * presenter's annotation list directly, while onAnnotationsChanged sends a change set through
     * the presenter and then refreshes the views.
     */
    private final EditShapeView.EditDelegate editDelegate = new EditShapeView.DefaultEditDelegate() {
        // Kept for the whole life of the delegate, so a colour chosen in one drawing session
        // carries over to the next.
        private RGBA drawingColor = DrawingColor.DEFAULT;

        // Removes only the first annotation whose id equals the given id. The break matters
        // because removing from the list and then continuing the for-each loop would throw
        // ConcurrentModificationException. A null id matches nothing.
        public void removeAnnotationById(String annotationId) {
            for (Annotation annotation : presenter.getAnnotations().getItems()) {
                if (annotation != null && annotation.getId() != null && annotation.getId().equals(annotationId)) {
                    presenter.getAnnotations().getItems().remove(annotation);
                    break;
                }
            }
        }

        private void saveAnnotationChange(AnnotationChangeSet set) {
            ((VideoEditPresenter) presenter).applyChangeSet(set);
        }

        // Recomputes pause times before refreshing the list, and passes false so the list refresh
        // does not clear the pause timer.
        public void refreshAfterEdit() {
            VideoEditFragment.this.updatePauseTime();
            VideoEditFragment.this.refreshAnnotations(false);
        }

        // Order matters: the change set is applied first, so the pause times, the list and the
        // shape view are all rebuilt from the updated annotations.
        @Override
        public void onAnnotationsChanged(AnnotationChangeSet set) {
            saveAnnotationChange(set);
            refreshAfterEdit();
            VideoEditFragment.this.refreshEditShapeView();
        }

        @Override
        public RGBA getDrawingColor() {
            return drawingColor;
        }

        @Override
        public void setDrawingColor(int color) {
            drawingColor = RGBA.fromColor(color);
        }

        @Override
        public TimeDigitizer getTimeDigitizer() {
            return timeDigitizer;
        }

        @Override
        public double getCurrentTime() {
            return VideoEditFragment.this.getCurrentTime();
        }

        @Override
        public void onEditStarted() {
        }

        // While the video plays, the controller's auto-pause setting decides. When the video is
        // paused, or there is no controller, this returns true.
        @Override
        public boolean shouldPauseAtCurrentTime() {
            if (videoController != null && VideoEditFragment.this.isPlaying()) {
                return videoController.isAutoPauseEnabled();
            }
            return true;
        }

        // Removes by id and then appends, so a replaced annotation moves to the end of the list.
        // If no annotation has that id, this only adds the new one.
        @Override
        public void replaceAnnotation(Annotation annotation) {
            removeAnnotationById(annotation.getId());
            addAnnotation(annotation);
        }

        @Override
        public void addAnnotation(Annotation annotation) {
            presenter.getAnnotations().getItems().add(annotation);
        }

        @Override
        public int getTextSize() {
            return deviceInfo.isTablet() ? 16 : 14;
        }

        // Every annotation made through this delegate gets the red colour type.
        @Override
        public AnnotationColorType getAnnotationColorType() {
            return AnnotationColorType.AnnotationTypeRed;
        }

        @Override
        public void onDrawTextStateChanged(boolean didDrawBorder, String color, boolean didDrawOnce) {
        }
    };

    /**
     * Tags present at the current time id. replaceTagBases rewrites it whenever loadTagsAtTime
     * runs, and it is read when the tag dialog opens and when a tag is toggled.
     */
    protected TagInfoCollection tagInfoCollection = new TagInfoCollection<>();

    private VideoEditorActivitySharedViewModel sharedViewModel;

    /**
     * Built by createAnnotationsDatabase from the presenter's annotations and the time digitizer.
     * The list controller, the tag dialog and removeTagFromAnnotations read it.
     */
    private AnnotationsDatabase annotationsDatabase;
    /**
     * Enabled from the start, so a back press takes the same path as the cancel button.
     * onCancelRequested disables it, and after that back presses are no longer routed here.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onCancelRequested();
        }
    };

    /**
     * The first flag tells the list refresh to clear the pause timer. The second decides whether
     * the list is refreshed at all.
     */
    TagsOnCurrentFrameUpdater tagsOnFrameUpdater =
            (clearPauseTimer, showActiveTag) -> onTagsOnFrameChanged(clearPauseTimer, showActiveTag);

    /**
     * Tapping a tag chip toggles that tag on or off at the current frame.
     */
    private final TagAnnotationsAdapter.OnTagClickedListener tagClickedListener = base -> toggleTagAnnotation(base);

    private final RotateScreenUtil rotateScreenUtil = new RotateScreenUtil();

    /**
     * Created in initComponents. onVideoReady and applyConfiguration dereference it, so both need
     * initComponents to have run first.
     */
    private LayoutUpdater layoutUpdater;

    private boolean resumePending;

    /**
     * Pause times are always recomputed and the tags reloaded. The list is refreshed only when
     * showActiveTag is set, so update(false, false) leaves the list as it is.
     */
    private void onTagsOnFrameChanged(boolean clearPauseTimer, boolean showActiveTag) {
        updatePauseTime();
        loadTagsAtTime(getCurrentTime());
        if (showActiveTag) {
            refreshAnnotations(clearPauseTimer);
        }
    }

    /**
     * Used for comment videos: the text typed in the save dialog is saved through the presenter
     * instead of saving the video.
     */
    private void onSaveWithText(String text) {
        ((VideoEditPresenter) presenter).saveCommentWithText(text);
    }

    private void onRestoreDraftClicked(DialogInterface dialog, int which) {
        ((VideoEditPresenter) presenter).restoreDraft();
        analyticsLogger.logEvent(AnalyticsEventType.VideoThreadEditRestoreDraft);
    }

    /**
     * Only logs the choice. The presenter is not asked to restore the draft, so editing continues
     * without it.
     */
    private void onDiscardDraftClicked(DialogInterface dialog, int which) {
        analyticsLogger.logEvent(AnalyticsEventType.VideoThreadEditDiscardDraft);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        ((VideoEditPresenter) presenter).confirmExit();
    }

    /**
     * Logs the choice, then finishes through the finishActivity override of this class, which
     * returns RESULT_OK with the last opened tab.
     */
    private void onSaveFailureDraftClicked(DialogInterface dialog, int which) {
        analyticsLogger.logEventWithProperty(AnalyticsEventType.VideoThreadEditSaveFailure,
                AnalyticsEventProperty.Type,
                AnalyticsEventValue.SaveFailureDraft.getValue());
        finishActivity();
    }

    private void onSaveFailureCancelClicked(DialogInterface dialog, int which) {
        analyticsLogger.logEventWithProperty(AnalyticsEventType.VideoThreadEditSaveFailure,
                AnalyticsEventProperty.Type,
                AnalyticsEventValue.SaveFailureCancel.getValue());
    }

    /**
     * Posting to the view's queue runs the refresh after layout passes already queued, for example
     * those a rotation has triggered.
     */
    private void scheduleShapeViewRefresh() {
        mEditShapeView.post(() -> refreshEditShapeView());
    }

    /**
     * Runs on the computation thread by way of loadTagsOnFrame. It is synchronized on the fragment
     * so that overlapping loads cannot interleave the clear with another load's addAll.
     */
    private synchronized void replaceTagBases(List<TagInfo> loadedTagInfos) {
        tagInfoCollection.getItems().clear();
        tagInfoCollection.items.addAll(loadedTagInfos);
    }

    /**
     * Called inside the Single built by loadTagsAtTime. It reads the tags stored at currentTimeId,
     * turns each into an annotation and stamps it on the shape view with the current time. It then
     * filters the results to tag annotations, turns those back into TagInfo, replaces the
     * collection and emits the collection's tag bases.
     */
    private void loadTagsOnFrame(SingleSubscriber<? super List<TagBase>> subscriber) {
        List<TagInfo> tagInfos = presenter.getAnnotations()
                .getListTagInfoByTimeId(currentTimeId, timeDigitizer);
        List<Annotation> dbAnnotations = new ArrayList<>();
        for (TagInfo tagInfo : tagInfos) {
            Annotation tagAnnotation = AnnotationHelper.toAnnotation(tagInfo);
            double currentTimeStamp = getCurrentTime();
            addAnnotationToEditShape(currentTimeStamp, tagAnnotation);
            dbAnnotations.add(tagAnnotation);
        }

        List<Annotation> loadedAnnotations = AnnotationHelper.filterTagAnnotations(dbAnnotations);
        List<TagInfo> loadedTagInfos = new ArrayList<>();
        for (Annotation tagAnnotation : loadedAnnotations) {
            loadedTagInfos.add(AnnotationHelper.toTagInfo(tagAnnotation));
        }

        replaceTagBases(loadedTagInfos);
        List<TagBase> tagBases = tagInfoCollection.getTagBases();
        // The subscriber in loadTagsAtTime ignores the emitted value, so the part that matters is
        // the collection replaced just above.
        subscriber.onSuccess(tagBases);
    }

    private void addAnnotationToEditShape(double currentTime, Annotation annotation) {
        mEditShapeView.setAnnotationTime(currentTime, annotation);
    }

    /**
     * Pauses playback, then takes the row at the given list position and the tag annotations
     * stored for that row's time id. If the adapter item has a creator of type "user", it matches
     * a user tag by user id. If the item has no creator, it matches a group tag by name. Only the
     * first match is removed. If nothing matches, no change set is applied.
     */
    private void removeTagFromAnnotations(AnnotationAdapterItem item, int position, boolean clearPauseTimer) {
        if (isPlaying()) {
            pause();
        }

        RowItem rowItem = annotationsController.getRowItem(position);
        List<Annotation> annotations = annotationsDatabase.getTagAnnotations(rowItem.getTimeId());
        Iterator<Annotation> iterator = annotations.iterator();
        AnnotationChangeSet changeSet = new AnnotationChangeSet();
        while (iterator.hasNext()) {
            Annotation annotationItem = iterator.next();
            // A creator whose type is not "user" matches neither branch, so nothing is removed for
            // it.
            if (item.user != null && item.user.getType().equals("user")
                    && annotationItem instanceof UserTagAnnotation
                    && ((UserTagAnnotation) annotationItem).getUserId().equals(item.user.getId())) {
                // The match is removed from both the row's own list and the database list (through
                // the iterator), and recorded as deleted so the presenter drops it as well.
                rowItem.getAnnotations().remove(annotationItem);
                iterator.remove();
                changeSet.deleted(annotationItem);
                ((VideoEditPresenter) presenter).applyChangeSet(changeSet);
                // With clearPauseTimer set, the list is refreshed and its pause timer cleared.
                // Otherwise only the pause times and the tags are updated.
                if (clearPauseTimer)
                    tagsOnFrameUpdater.update(true, true);
                else
                    tagsOnFrameUpdater.update(false, false);
                return;
            } else if (item.user == null && annotationItem instanceof GroupTagAnnotation
                    && ((GroupTagAnnotation) annotationItem).getName().equals(item.text)) {
                rowItem.getAnnotations().remove(annotationItem);
                iterator.remove();
                changeSet.deleted(annotationItem);
                ((VideoEditPresenter) presenter).applyChangeSet(changeSet);
                if (clearPauseTimer)
                    tagsOnFrameUpdater.update(true, true);
                else
                    tagsOnFrameUpdater.update(false, false);
                return;
            }
        }
    }

    /**
     * Wires the list controller's callbacks back into this fragment, then passes the filters,
     * tagged users, reply setting, database and anchor. These setters all run before setup().
     * Last, the controller is registered with the video subject and given that subject.
     */
    @Override
    public void setupAnnotationsController() {
        annotationsController.setDelegate(new ListAnnotationsController.ListAnnotationsControllerDelegate() {
            @Override
            public void onListChanged() {
                VideoEditFragment.this.notifyAnnotationListChanged();
            }

            @Override
            public void onTimeSelected(double timePoint, boolean isLongClick) {
                VideoEditFragment.this.seekToTime(timePoint, isLongClick);
            }

            @Override
            public void onRemoveItem(int position) {
                removeAnnotationAt(position);
            }

            @Override
            public boolean isSingleItem() {
                return isSingleItemAdapter();
            }

            @Override
            public int getCurrentTimeId() {
                return videoController.getCurrentTimeId();
            }

            @Override
            public ListAnnotationsController.OnListHeightChangeEvent getListHeightChangeEvent() {
                return VideoEditFragment.this.listHeightChangeEvent;
            }

            @Override
            public ListAnnotationsController.OnTouchEvent getTouchEvent() {
                return VideoEditFragment.this.touchEvent;
            }

            @Override
            public void onAnnotationsFiltered(List annotations) {
            }

            @Override
            public void onFilterStateChanged(boolean enabled) {
            }

            // A null argument clears the selection, so the next draw dialog creates a new canvas
            // annotation.
            @Override
            public void onCanvasAnnotationSelected(@Nullable CanvasAnnotation canvasAnnotation) {
                VideoEditFragment.this.canvasAnnotation = canvasAnnotation;
            }

            @Override
            public boolean isAutoPauseEnabled() {
                return videoController.isAutoPauseEnabled();
            }

            @Override
            public boolean isPlaying() {
                return VideoEditFragment.this.isPlaying();
            }

            @Override
            public void onReplyClicked(CreatorWrapper wrapper, int status) {
                if (videoController != null) {
                    videoController.hide();
                }
                VideoEditFragment.this.openVideoEditorForReply(wrapper, status);
            }

            @Override
            public void onTagRemoved(AnnotationAdapterItem item, int position, boolean clearPauseTime) {
                removeTagFromAnnotations(item, position, clearPauseTime);
            }
        });
        annotationsController.setUpdatePauseTimeWhenFiltering(true);
        annotationsController.setFilterConditions(presenter.getVideoData().filterConditions);
        annotationsController.setCreatorFilterCondition(presenter.getVideoData().filterCreator);
        annotationsController.setTaggedUsers(presenter.getVideoData().taggedUsers);
        // Replies are available only on plain videos: neither on a comment video nor while a video
        // comment is being created.
        boolean isReply = !presenter.getVideoData().isCommentVideo &&
                !presenter.getVideoData().isCreateVideoCommentMode;
        annotationsController.setHasEnableReplyFeature(isReply);
        // Passes whatever createAnnotationsDatabase has built. The field is null if that has not
        // run yet.
        annotationsController.setAnnotationsDatabase(annotationsDatabase);
        annotationsController.setAnchorView(mEditedAnnotationArea);
        annotationsController.setup();
        videoSubject.register(annotationsController);
        annotationsController.setSubject(videoSubject);
    }

    /**
     * Removes the item at the position from the adapter's list after prepareRemoval. The item
     * count is read after the removal, so it is already one lower, and is passed to the adapter
     * with the position.
     */
    public void removeAnnotationAt(int position) {
        annotationsController.getAdapter().prepareRemoval(position);
        annotationsController.getAdapter().getItems().remove(position);
        int count = annotationsController.getAdapter().t();
        annotationsController.getAdapter().I(position);
        annotationsController.getAdapter().E(position, count);
    }

    public void notifyAnnotationListChanged() {
        annotationsController.getAdapter().z();
    }

    /**
     * mSaveButton is a required binding, but the method still tolerates null.
     */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        if (mSaveButton != null) {
            mSaveButton.setEnabled(enabled);
        }
    }

    /**
     * Dismiss callback of the draw dialog. It shows the shape view again, clears the frame bitmap
     * that showDrawAnnotationDialog stored in the shared manager, and resets the counter so the
     * draw button works again.
     */
    private void showEditShapeAfterDraw() {
        mEditShapeView.setVisibility(View.VISIBLE);
        VideoFrameImageManager.getInstance().clear();
        drawClickCount.set(0);
    }

    @OnClick({R2.id.btnCancel})
    public void clickToCancel() {
        onCancelRequested();
    }

    /**
     * isPlaying is read before the toggle, so the logged event names the action the tap performs:
     * PlayerPause while the video is playing.
     */
    @Optional
    @OnClick({R2.id.imgPlayButton})
    public void clickToPlay() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "play button");
        analyticsLogger.logBundleEvent("view_item", bundle);
        analyticsLogger.logEvent(isPlaying() ? AnalyticsEventType.PlayerPause : AnalyticsEventType.PlayerPlay);
        videoController.togglePlayPause();
    }

    /**
     * Pauses first so the frame does not move during saving. Plain videos are saved straight away,
     * while comment videos first ask for text and save that instead.
     */
    @OnClick({R2.id.img_save_video})
    public void clickToSaveVideo() {
        pause();
        if (!presenter.getVideoData().isCommentVideo) {
            saveVideo();
        } else {
            showSaveTextDialog(text -> onSaveWithText(text));
        }

    }

    @Optional
    @OnClick({R2.id.btnEditTag})
    public void onEditTagClicked() {
        // Only the first click opens the tag selection until it is closed again
        tagSelectClickCount.set(tagSelectClickCount.get() + 1);
        if (tagSelectClickCount.get() == 1) {
            openTagSelection();
        }
    }

    /**
     * Remembers whether playback must resume afterwards and hides the controller. It reloads the
     * tags for the current time and resets the selection if it belongs to another frame, then
     * builds and shows the tag dialog with the current tags, last tab, time id and database.
     */
    private void openTagSelection() {

        if (isPlaying()) {
            pause();
            resumeAfterTagSelect = true;
        } else {
            resumeAfterTagSelect = false;
        }

        videoController.hide();

        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "tag an user");
        analyticsLogger.logBundleEvent("view_item", bundle);

        loadTagsAtTime(getCurrentTime());

        resetSelectedItem();

        Bundle data = new Bundle();
        // The dialog receives the current tag list and later reports it back as
        // currentSelectedTags, which the listener below diffs against the new selection.
        data.putSerializable("EXTRA_CURRENT_SELECTED_TAGS", (Serializable) tagInfoCollection.getTagBases());
        data.putInt("EXTRA_LAST_OPENED_TAB", ((VideoEditPresenter) presenter).getLastOpenedTab());
        data.putBoolean("EXTRA_LOAD_TEAM_TAGS", true);
        data.putInt("EXTRA_CURRENT_VIDEO_TIME_ID", videoController.getCurrentTimeId());
        // Orientation stays unspecified for the dialog. The orientation this activity had
        // requested is captured below and restored on close.
        data.putInt("EXTRA_REQUESTED_SCREEN_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        TagSelectionByVideoTimeFrameDialogFragment tagSelectDialogFragment = new TagSelectionByVideoTimeFrameDialogFragment();
        tagSelectDialogFragment.setup(data, annotationsDatabase, presenter.getVideoData().taggedUsers,
                TimeUtil.convertDuration(presenter.getVideoData().duration));
        tagSelectDialogFragment.setTimeDigitizer(timeDigitizer);

        int currentOrientation = requireActivity().getRequestedOrientation();
        // Closing the dialog restores the orientation captured here and stores the tab the user
        // last opened.
        tagSelectDialogFragment.setOnCloseListener(lastOpenedTab -> restoreOrientation(currentOrientation, lastOpenedTab));

        // Turns the dialog's result into one change set: new tags become added annotations and
        // dropped tags become deleted ones. Both sets are stamped on the shape view at the
        // selection's start time, then the presenter is told which tags were removed and which
        // were added.
        tagSelectDialogFragment.setOnTagsSelectedListener(new TagSelectionByVideoTimeFrameDialogFragment.OnTagsSelectedListener() {

            private final AnnotationChangeSet changeSet = new AnnotationChangeSet();

            @Override
            public void onTagsSelected(List tagBases, List currentSelectedTags, int startTimeId) {
                List<TagBase> addedTags = new ArrayList<>();
                List<TagBase> deletedTags = new ArrayList<>();
                // The start time id is turned into a time and passed through digitize, so the
                // annotations are stamped on the digitizer's grid and not at the raw playback
                // position.
                double currentTime = timeDigitizer.digitize(timeDigitizer.toTime(startTimeId));
                // Example: a previous selection of {A, B} and a new selection of {B, C} give
                // addedTags {C} and deletedTags {A}, while B is left untouched.
                for (TagBase tagBase : (List<TagBase>) tagBases) {
                    if (!currentSelectedTags.contains(tagBase)) {
                        addedTags.add(tagBase);
                    }
                }

                for (TagBase tagBase : (List<TagBase>) currentSelectedTags) {
                    if (!tagBases.contains(tagBase)) {
                        deletedTags.add(tagBase);
                    }
                }

                List<Annotation> addedAnnotations = AnnotationHelper.toAnnotations(TagInfoHelper.toTagInfos(addedTags));
                List<Annotation> deletedAnnotations = AnnotationHelper.toAnnotations(TagInfoHelper.toTagInfos(deletedTags));
                for (Annotation addedAnnotation : addedAnnotations) {
                    // Clearing the id marks each added annotation as new, so it is not confused
                    // with a stored annotation of the same tag.
                    addedAnnotation.setId(null);
                    addAnnotationToEditShape(currentTime, addedAnnotation);
                }

                for (Annotation deletedAnnotation : deletedAnnotations) {
                    addAnnotationToEditShape(currentTime, deletedAnnotation);
                }
                changeSet.added(addedAnnotations);
                changeSet.deleted(deletedAnnotations);
                ((VideoEditContract.Presenter) presenter).applyChangeSet(changeSet);
                // Refreshes the list without clearing the pause timer, and recomputes pause times
                // and tags for the frame.
                tagsOnFrameUpdater.update(false, true);
                ((VideoEditContract.Presenter) presenter).onTagsRemoved(deletedTags);
                ((VideoEditContract.Presenter) presenter).onTagsAdded(addedTags);
            }
        });

        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // The same tag string is used for this lookup and for showing the new dialog below.
        Fragment prev = manager.findFragmentByTag("tagSelectDialogFragment");
        if (prev != null) {
            transaction.q(prev);
        }

        tagSelectDialogFragment.A5(manager, "tagSelectDialogFragment");
    }

    /**
     * Rebuilds the pause points from every annotation in the presenter, using the time digitizer,
     * and hands them to the controller.
     */
    private void updatePauseTime() {
        List<Annotation> annotations = presenter.getAnnotations().getItems();
        PauseTime pauseTime = new PauseTime(timeDigitizer, annotations);
        videoController.setPauseTime(pauseTime);
    }

    @Override
    public void refreshTagsOnFrame() {
        loadTagsAtTime(getCurrentTime());
    }

    /**
     * Compares the current frame's time id with the time id of the selected list row. When they
     * differ, the shape view is cleared and the selected canvas annotation is dropped, so a new
     * drawing does not edit a row from another frame.
     */
    private void resetSelectedItem() {
        int currentSelectedPosition = annotationsController.getSelectedItemTimeId();
        if (currentTimeId != currentSelectedPosition) {
            clearEditShape();
            canvasAnnotation = null;
        }
    }

    /**
     * A selected row exists for the current frame when the list maps currentTimeId to a position
     * other than null or -1.
     */
    private boolean hasSelectedItem() {
        return annotationsController.getPositionByTimeId(currentTimeId) != null
                && annotationsController.getPositionByTimeId(currentTimeId).intValue() != -1;
    }

    /**
     * Single video mode is off unless the video is a dual video. For a dual video, tablets always
     * use single mode, and phones use it only in landscape.
     */
    private void updateDualVideoMode(int orientation) {
        boolean enableSinglePlayMode = presenter.getVideoData().getDualVideoParams().isDualVideo();
        if (!enableSinglePlayMode) {
            setSingleVideoMode(false);
            return;
        }

        if (isTablet) {
            setSingleVideoMode(true);
            return;
        }

        boolean enableSingleVideo = orientation == Configuration.ORIENTATION_LANDSCAPE;
        setSingleVideoMode(enableSingleVideo);
    }

    /**
     * Returns early when either frame-step group is missing. In portrait both groups follow
     * isHidden. In any other orientation they are hidden no matter what the argument is.
     */
    private void setFrameButtonsVisibility(boolean isHidden) {
        int orientation = getCurrentOrientation();
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        if (mImageNextFrameGroup == null || mImagePreviousFrameGroup == null) {
            return;
        }

        if (isPortrait) {
            mImageNextFrameGroup.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            mImagePreviousFrameGroup.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        } else {
            mImageNextFrameGroup.setVisibility(View.GONE);
            mImagePreviousFrameGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the shape view the full annotation set, then draws the annotations for the time that
     * matches the controller's current time id.
     */
    private void refreshEditShapeView() {
        double time = timeDigitizer.toTime(videoController.getCurrentTimeId());
        mEditShapeView.setAnnotations(presenter.getAnnotations());
        updateAnnotationsAtTime(time);
    }

    /**
     * Nothing is shown once the fragment is inactive. OK discards the changes and finishes with
     * RESULT_CANCELED, and the negative button has no listener, so it only closes the dialog.
     */
    private void showDiscardDialog() {
        if (!isActive()) {
            return;
        }

        android.app.AlertDialog.Builder builder = new AlertDialog.Builder((Context) contextRef.get());
        builder.setTitle(R.string.confirmation);
        builder.setMessage(R.string.please_confirm_that_you_discard_changes);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> onDiscardConfirmed(dialog, which));
        builder.setNegativeButton(2131951831, null);
        builder.show();
    }

    private void showExitDialog() {
        if (!isActive()) {
            return;
        }

        // Exit asks the presenter to confirm the exit, and Cancel only closes the dialog.
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.video_is_not_saved_please_confirm_that_you_want_to_exit);
        builder.setNegativeButton(R.string.cancel, null);

        builder.setPositiveButton(R.string.exit, (dialog, which) -> onExitConfirmed(dialog, which));
        builder.show();
    }

    /**
     * Shown when saving fails. Draft logs the choice and finishes the screen, and Cancel logs the
     * choice and stays on the screen.
     */
    private void showSaveFailureDialog() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder((Context) contextRef.get());
        builder.setMessage(R.string.video_save_failure_dialog_message_again);
        builder.setPositiveButton(R.string.video_save_failure_dialog_button_draft,
                (dialog, which) -> onSaveFailureDraftClicked(dialog, which));
        builder.setNegativeButton(R.string.video_save_failure_dialog_button_cancel,
                (dialog, which) -> onSaveFailureCancelClicked(dialog, which));
        builder.show();

    }

    /**
     * Pending changes are discarded before the result is set, so nothing unsaved is kept once the
     * screen closes.
     */
    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        ((VideoEditPresenter) presenter).discardChanges();
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Clears the list selection first. With unsaved changes it pauses and asks for confirmation.
     * Without them it discards and finishes with RESULT_CANCELED at once. The back callback is
     * disabled in both cases.
     */
    private void onCancelRequested() {
        annotationsController.getAdapter().clearSelection();
        if (((VideoEditPresenter) presenter).hasUnsavedChanges()) {
            pause();
            showDiscardDialog();
        } else {
            ((VideoEditPresenter) presenter).discardChanges();
            finishWithResult(Activity.RESULT_CANCELED);
        }

        if (backPressedCallback.isEnabled()) {
            backPressedCallback.setEnabled(false);
        }
    }

    /**
     * On the first tap only, this logs the action, pauses, unlocks the orientation and opens the
     * draw dialog. A selected row at the current frame is scrolled into view; otherwise the
     * selection is reset so the drawing starts fresh.
     */
    private void startDrawAnnotation() {
        // Only the first click opens the drawing dialog until it is dismissed again
        drawClickCount.set(drawClickCount.get() + 1);
        if (drawClickCount.get() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("content_type", "edit video");
            bundle.putString("item_name", "add annotations");
            analyticsLogger.logBundleEvent("view_item", bundle);

            pause();

            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            if (hasSelectedItem()) {
                scrollToSelectedItem();
            } else {
                resetSelectedItem();
            }
            showDrawAnnotationDialog();
        }
    }

    private void scrollToSelectedItem() {
        annotationsController.getAdapter().getScrollHelper().scrollTo(annotationsController.getPositionByTimeId(currentTimeId));
    }

    @Optional
    @OnClick({R2.id.mButtonDrawAnnotation, R2.id.mButtonDrawAnnotation3, R2.id.mButtonDrawAnnotation2})
    public void clickToDrawAnnotation() {
        startDrawAnnotation();
    }

    /**
     * The current frame is captured and placed in the shared frame manager for the dialog to draw
     * on. A new canvas annotation is created when none is selected, with public reply visibility,
     * no replies, the canvas type and the signed-in user as creator.
     */
    public void showDrawAnnotationDialog() {
        Bitmap bitmap = captureBitmap();
        VideoFrameImageManager.getInstance().setBitmap(bitmap);
        if (canvasAnnotation == null) {
            String senderId = userSession.getUser().getValue().getId();
            canvasAnnotation = new CanvasAnnotation();
            canvasAnnotation.setReplyVisibility("Public");
            canvasAnnotation.setReplyCount(0);
            canvasAnnotation.setId("");
            canvasAnnotation.setType("CanvasAnnotation");
            canvasAnnotation.setCreatedByUser(senderId);
        }
        boolean enableReply = !presenter.getVideoData().isCommentVideo &&
                !presenter.getVideoData().isCreateVideoCommentMode;
        // True only when the presenter has unsaved changes whose added annotations include this
        // canvas annotation, meaning it was drawn in this session and has not been saved yet.
        boolean contain = ((VideoEditPresenter) presenter).hasUnsavedChanges()
                && ((VideoEditPresenter) presenter)
                .getPendingChanges()
                .addedAnnotations()
                .contains(canvasAnnotation);

        DrawAnnotationDialog dialog = DrawAnnotationDialog.newInstance(
                presenter.getAnnotations(),
                enableReply,
                presenter.getVideoData(),
                contain,
                canvasAnnotation,
                0,
                0);

        // The dialog gets the presenter's annotation draft and the same edit delegate as the shape
        // view, so changes made in it take the same path.
        dialog.setAnnotationDraft(((VideoEditPresenter) presenter).getAnnotationDraft());
        dialog.setEditDelegate(editDelegate);
        // Dismissing the dialog shows the shape view again and re-enables the draw button.
        dialog.setOnDismissCallback(() -> showEditShapeAfterDraw());

        FragmentManager parentFragmentManager = getParentFragmentManager();
        dialog.z5(parentFragmentManager, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tied to the view's lifecycle owner, so the dispatcher drops the callback when the view
        // is destroyed.
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * The base setup runs first. The layout updater is built last because it takes the video
     * controller and the annotation list controller as inputs.
     */
    @Override
    public void initComponents() {
        super.initComponents();
        registerVideoComponent();
        createLayoutUpdater();
    }

    @Override
    public void setupVideoController() {
        super.setupVideoController();
        // Switches the controller into edit mode after the base setup has configured it.
        videoController.setEditMode(true);
    }

    /**
     * Tablets and phones get different layout updaters built from different sets of views. For
     * phones the main video area must be bound, or requireNonNull throws here and not later inside
     * the updater.
     */
    private void createLayoutUpdater() {
        if (isTablet) {
            layoutUpdater = new TabletEditVideoLayoutUpdater(videoController,
                    mBottomControl,
                    mBottomControl2,
                    mTimeFrameListAreaPortrait,
                    mDivider1,
                    mDivider2,
                    mBottomControlHolderView,
                    mLandscapeHorizontalVideoControlsHolder,
                    mPortraitLeftSideVideoControls,
                    mPortraitRightSideVideoControls,
                    mTabletVideoControlsMainArea,
                    mVideoArea,
                    annotationsController,
                    mEditedAnnotationArea);
        } else {
            Objects.requireNonNull(mMainVideoArea);
            layoutUpdater = new PhoneEditVideoLayoutUpdater(mVideoEditLayoutHolder,
                    videoWrapperRootView,
                    topbar,
                    mMainVideoArea,
                    mZoomLayout,
                    videoController,
                    mPhoneLandscapeRightControl,
                    mQuickNextAnnotation,
                    mQuickPreviousAnnotation,
                    mDivider1,
                    mDivider2,
                    mTimeFrameListAreaPortrait,
                    mBottomControl,
                    mListAnnotationHeader,
                    annotationsController,
                    mEditedAnnotationArea);
        }
    }

    /**
     * Registers this fragment as an observer and keeps a reference to the same subject.
     */
    private void registerVideoComponent() {
        videoSubject.register(this);
        setVideoComponentSubject(videoSubject);
    }

    public Bitmap captureBitmap() {
        return mVideosView.getBitmap();
    }

    /**
     * Runs once annotations are available. It refreshes the video views and sets up the
     * controller, fills the list without clearing the pause timer, then reloads the tags and
     * reports the current time id.
     */
    @Override
    public void onAnnotationsLoaded() {
        refreshVideoViews();
        setupVideoController();
        annotationsController.updateAnnotations(presenter.getAnnotations(), false);
        refreshTagsOnFrame();
        double currentTime = getCurrentTime();
        // The current time is converted to a time id so the time-id handler sees the same frame
        // the tags were loaded for.
        onTimeIdChanged(timeDigitizer.toTimeId(currentTime));
    }

    /**
     * Marks the video as loaded for the layout updater and prepares the controls for the device
     * type. It then picks a start position, seeks there and shows the annotations at that frame.
     * After that it plays or pauses, clears the one-shot flags and closes the loading dialog.
     */
    @Override
    public void onVideoReady() {
        if (resumePending) {
            resumePending = false;
        }

        layoutUpdater.setVideoLoaded(true);

        prepareVideoViews();
        videoController.resetControls();

        if (deviceInfo.isTablet()) {
            videoController.setupTabletControls();
            Configuration configuration = getResources().getConfiguration();
            // Passing true makes applyConfiguration return before it schedules the delayed shape
            // refresh.
            applyConfiguration(configuration, true);
        } else {
            videoController.setupPhoneControls();
        }
        updateDualVideoMode(getCurrentOrientation());

        if (videoController != null) {
            long startPosition = presenter.getVideoData().startPosition;
            // Priority: a restart seeks to 0 and also stores 0. A resolution change resumes at the
            // saved position. Active filters jump to the row that findRowItem returns for -1.
            // Otherwise the stored start position is used.
            if (restartFromStart) {
                presenter.getVideoData().startPosition = 0L;
                startPosition = presenter.getVideoData().startPosition;
            } else if (resolutionChanged) {
                startPosition = presenter.getVideoData().positionWhenChangingResolution;
            } else if (presenter.getVideoData().filterConditions != null
                    && presenter.getVideoData().filterConditions.size() > 0) {
                RowItem item = annotationsController.findRowItem(-1);
                if (item != null) {
                    // Row times are in seconds and seeking uses milliseconds. The cast truncates,
                    // so a row at 12.5004 s seeks to 12500 ms.
                    startPosition = (long) (item.getTime() * 1000);
                }
            }
            seekTo(startPosition, true);
            videoController.refreshPauseTimes();
            videoController.setEnableResolutionButton(true);
            videoController.show();
            int timeId = videoController.getCurrentTimeId();

            double time = timeDigitizer.toTime(timeId);
            updateAnnotationsAtTime(time);

            // Playback resumes only when auto-play is on and the screen is not restarting from the
            // beginning or recovering from a resolution change. In all other cases the video stays
            // paused.
            if (!restartFromStart && autoPlayOnResume && !resolutionChanged) {
                start();
            } else {
                pause();
            }
        }
        // resolutionChanged and restartFromStart apply to one load only, so both are cleared once
        // they have been used.
        if (resolutionChanged) {
            resolutionChanged = false;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // The annotation area is hidden in onCreateView and shown only once the video is ready.
        if (mEditedAnnotationArea != null) {
            mEditedAnnotationArea.setVisibility(View.VISIBLE);
        }
        restartFromStart = false;
    }

    public void setVideoComponentSubject(VideoComponentSubject subject) {
        this.videoComponentSubject = subject;
    }

    /**
     * Chooses which controls sit under the blur layer, tablets and phones using different sets.
     */
    protected void updateBlurLayerForMode(int orientation) {
        if (isTablet) {
            updateTabletBlurViews(orientation);
        } else {
            updatePhoneBlurViews(orientation);
        }
    }

    /**
     * Applies only when the video view supports blur. It clears the old blur views, then blurs the
     * horizontal holder and the main area in landscape, or the two side panels in any other
     * orientation, and refreshes the blur.
     */
    protected void updateTabletBlurViews(int orientation) {
        if (!(mVideosView instanceof CustomDualVideosWithBlurLayerView)) {
            return;
        }

        CustomDualVideosWithBlurLayerView blurLayerView = (CustomDualVideosWithBlurLayerView) mVideosView;
        blurLayerView.clearBlurViews();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            blurLayerView.addBlurView(mLandscapeHorizontalVideoControlsHolder);
            blurLayerView.addBlurView(mTabletVideoControlsMainArea);
            blurLayerView.applyBlurViews();
        } else {
            blurLayerView.addBlurView(mPortraitLeftSideVideoControls);
            blurLayerView.addBlurView(mPortraitRightSideVideoControls);
            blurLayerView.applyBlurViews();
        }

        blurLayerView.refreshBlur();
    }

    /**
     * The old set is always cleared. Landscape blurs the side controls, the control area and the
     * centre play button, and portrait blurs the frame-step groups. Any other orientation value
     * adds nothing, but the blur is still refreshed.
     */
    protected void updatePhoneBlurViews(int orientation) {
        if (mVideosView instanceof CustomDualVideosWithBlurLayerView) {
            CustomDualVideosWithBlurLayerView blurLayerView = (CustomDualVideosWithBlurLayerView) mVideosView;
            blurLayerView.clearBlurViews();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                blurLayerView.addBlurView(mLayoutLeftControl);
                blurLayerView.addBlurView(mLayoutRightControl);
                blurLayerView.addBlurView(mControlArea);
                blurLayerView.addBlurView(mCenterPlayButton);
                blurLayerView.applyBlurViews();
            }

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                blurLayerView.addBlurView(mImagePreviousFrameGroup);
                blurLayerView.addBlurView(mImageNextFrameGroup);
                blurLayerView.applyBlurViews();
            }
            blurLayerView.refreshBlur();
        }
    }

    /**
     * With showActiveTag set, the blur layout is rebuilt only when the blur view reports that it
     * is not displaying a tag. Without the flag it is always rebuilt. pause() calls this with
     * true.
     */
    public void refreshVideoControls(boolean showActiveTag) {
        if (showActiveTag) {
            boolean visiblePlayButton = ((CustomDualVideosWithBlurLayerView) mVideosView).getBlurViewDisplayingTag();
            if (!visiblePlayButton) {
                updateBlurLayerForMode(getCurrentOrientation());
            }
        } else {
            updateBlurLayerForMode(getCurrentOrientation());
        }
    }

    /**
     * Always adds the last opened tab and whether the pause-timer settings changed. RESULT_OK also
     * adds the current position and the origin flag. RESULT_CANCELED sets only the common extras,
     * and any other code sets no result. The super call skips the finishActivity override below,
     * which would otherwise overwrite the result with RESULT_OK.
     */
    @Override
    public void finishWithResult(int result) {
        if (getActivity() != null) {
            Intent data = new Intent();
            data.putExtra("ARG_EDIT_TAG_LAST_TAB", ((VideoEditPresenter) presenter).getLastOpenedTab());
            data.putExtra("ARG_PAUSE_TIMER_SETTINGS_CHANGED", videoController.isPauseTimerSettingsChanged());
            if (result == Activity.RESULT_OK) {
                lastPosition = getCurrentPosition();
                data.putExtra("StartPosition", lastPosition);
                data.putExtra("ARG_IS_FROM_VIDEO_EDIT_FRAGMENT", true);
                getActivity().setResult(result, data);


            } else if (result == Activity.RESULT_CANCELED) {
                getActivity().setResult(result, data);
            }

        }
        super.finishActivity();
    }

    /**
     * Used when no explicit result is given: it reports RESULT_OK with only the last opened tab.
     */
    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            Intent data = new Intent();
            data.putExtra("ARG_EDIT_TAG_LAST_TAB", ((VideoEditPresenter) presenter).getLastOpenedTab());
            getActivity().setResult(Activity.RESULT_OK, data);
        }
        super.finishActivity();
    }

    @Override
    public void pause() {
        super.pause();
        // Each pause re-evaluates the blur layer, passing true so it is left alone while a tag is
        // being displayed.
        refreshVideoControls(true);
    }

    @Override
    public void onExitRequested() {
        showExitDialog();
    }

    private void saveVideo() {
        ((VideoEditContract.Presenter) presenter).saveVideo();
    }

    /**
     * The first two children of the portrait list area are hidden along with the recent-tag views.
     * The two optional recent-tag views are checked for null first.
     */
    @Override
    public void hideRecentTagViews() {
        mTimeFrameListAreaPortrait.getChildAt(0).setVisibility(View.GONE);
        mTimeFrameListAreaPortrait.getChildAt(1).setVisibility(View.GONE);
        mViewRecentTag.setVisibility(View.GONE);
        if (mViewRecentTagRight != null) {
            mViewRecentTagRight.setVisibility(View.GONE);
        }
        if (mViewRecentTag2 != null) {
            mViewRecentTag2.setVisibility(View.GONE);
        }
    }

    public boolean isSingleItemAdapter() {
        return annotationsController.getAdapter().t() == 1;
    }

    /**
     * Does nothing until both the tag collection and the digitizer exist. currentTimeId is set
     * right away on the calling thread, then loadTagsOnFrame runs on the computation scheduler and
     * reads it there. Results come back on the main thread, where a success is ignored and errors
     * are only logged.
     */
    public void loadTagsAtTime(final double timePoint) {
        if (tagInfoCollection == null || timeDigitizer == null) {
            return;
        }
        currentTimeId = timeDigitizer.toTimeId(timePoint);
        Single.<List<TagBase>>create(subscriber ->
                loadTagsOnFrame(subscriber)
        ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SingleSubscriber<List<TagBase>>() {
                    @Override
                    public void onSuccess(List<TagBase> value) {
                    }

                    @Override
                    public void onError(Throwable error) {
                        CrashlyticsLogUtil.log(VideoEditFragment.this.getClass().getSimpleName(),
                                "get tags on frame data error : " + error.getMessage());
                    }
                }
        );
    }

    /**
     * Updates the layout for the orientation, reloads the frame's tags, rebuilds the blur layer
     * without the tag check and updates dual video mode. When refreshShape is false, the shape
     * view is refreshed after a delay so it redraws once the new layout is in place.
     */
    protected void applyConfiguration(Configuration configuration, boolean refreshShape) {
        int orientation = configuration.orientation;
        layoutUpdater.updateLayout(orientation);
        loadTagsAtTime(getCurrentTime());
        refreshVideoControls(false);
        updateDualVideoMode(orientation);
        if (refreshShape) {
            return;
        }

        if (mEditShapeView != null) {
            // The no-argument Handler uses the looper of the calling thread, here the main thread.
            // After 300 ms the refresh is posted once more to the shape view's queue.
            new Handler().postDelayed(() -> scheduleShapeViewRefresh(), 300);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape trigger a layout update. Any other orientation value is
        // ignored.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                applyConfiguration(newConfig, false);
                break;
            default:
                break;
        }

    }

    /**
     * A retained presenter is reattached to this view and not replaced, and it is started before
     * the video controller exists. The controller's show/hide-tag button toggles the annotation
     * area when the list controller sits inside it, and toggles the list controller itself
     * otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            setPresenter(new VideoEditPresenter(this));
        } else {
            presenter.attachView(this);
        }
        presenter.start();

        videoController = new CustomVideoControllerView(getContext());
        videoController.setOnShowHideTagListener(new CustomVideoControllerView.OnShowHideTagListener() {
            private boolean isAnnotationAreaShown() {
                return annotationsController != null
                        && mEditedAnnotationArea != null
                        && annotationsController.getParent() == mEditedAnnotationArea;
            }

            @Override
            public void onShowHideTag() {
                // Nothing happens, and nothing is logged, when the annotation area is not in this
                // layout.
                if (mEditedAnnotationArea != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "edit video");
                    bundle.putString("item_name", "on off frame");
                    analyticsLogger.logBundleEvent("view_item", bundle);

                    if (isAnnotationAreaShown()) {
                        int visible = mEditedAnnotationArea.getVisibility();
                        mEditedAnnotationArea.setVisibility(visible == View.VISIBLE ?
                                View.GONE : View.VISIBLE);
                    } else {
                        if (annotationsController != null) {
                            int visible = annotationsController.getVisibility();
                            annotationsController.setVisibility(visible == View.VISIBLE ?
                                    View.GONE : View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates and binds the layout and registers for EventBus events, which onDestroyView
     * unregisters. It keeps a weak reference to the container's context and loads the arguments
     * into the presenter, then builds the list controller, resets both click guards and sets up
     * the video views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.frg_video_edit, container, false);
        ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        if (container != null) {
            // contextRef is set only when a container is given. The dialogs and start() read the
            // context from it.
            contextRef = new WeakReference<Context>(container.getContext());
        }
        ((VideoEditPresenter) presenter).loadArguments(getArguments());

        if (mEditedAnnotationArea != null) {
            // Hidden until onVideoReady shows it. bringToFront keeps it above the video views in
            // the same parent.
            mEditedAnnotationArea.setVisibility(View.GONE);
            mEditedAnnotationArea.bringToFront();
        }

        // Position lookups by time id are routed to this fragment's findPositionByTimeId.
        annotationsController = new ListAnnotationsController(userTeamRepository, getContext()) {
            @Override
            public Integer getPositionByTimeId(int timeId) {
                return findPositionByTimeId(timeId);
            }
        };
        annotationsController.setIsFromVideoEditFragment(true);
        // Reset for every new view so that a count left over from an old view cannot block the tag
        // or draw buttons.
        tagSelectClickCount.set(0);
        drawClickCount.set(0);
        initVideoViews();
        // A tap on the zoom layout is forwarded as a click on the video view.
        mZoomLayout.setOnClickListener(view -> onZoomLayoutClicked(view));
        return mView;
    }

    private void onZoomLayoutClicked(View view) {
        mVideosView.performClick();
    }

    /**
     * The pause time id is not used. The icon follows isPlaying, and if that check throws, the
     * play icon is shown.
     */
    @Override
    public void updatePlayButton(int pauseTimeId) {
        if (mPlayButton == null) {
            return;
        }
        try {
            if (isPlaying()) {
                mPlayButton.setImageResource(R.drawable.ic_pause_circle_grey_32x32);
            } else {
                mPlayButton.setImageResource(R.drawable.exo_styled_controls_play);
            }
        } catch (Exception e) {
            mPlayButton.setImageResource(R.drawable.exo_styled_controls_play);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gets the activity-scoped shared view model and loads the video. It hides the play button and
     * the controls, prepares the presenter and the player, and runs initComponents. It then sets
     * the edit delegate if the shape view has none and attaches the rotation helper. The
     * configuration is applied only when no orientation is requested or the request equals the
     * configuration's orientation value.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(VideoEditorActivitySharedViewModel.class);
        presenter.setSharedViewModel(sharedViewModel);
        presenter.loadVideo();

        viewCreated = true;

        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.INVISIBLE);
        }
        hideControls();
        ((VideoEditContract.Presenter) presenter).prepare();
        setupPlayer();
        initComponents();
        // A delegate already set on the shape view is kept, so the same delegate is not attached
        // twice.
        if (!mEditShapeView.hasDelegate()) {
            mEditShapeView.setDelegate(editDelegate);
        }
        rotateScreenUtil.attach(new WeakReference<>(requireActivity()), presenter);
        Configuration configuration = getResources().getConfiguration();
        if (((VideoEditContract.Presenter) presenter).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED &&
                ((VideoEditContract.Presenter) presenter).getRequestedOrientation() != configuration.orientation) {
            return;
        }

        applyConfiguration(configuration, true);
    }

    /**
     * On phones the frame-step buttons are hidden. The bottom controls, list area, dividers and
     * side and horizontal holders are also hidden, skipping any that this layout lacks.
     */
    private void hideControls() {
        if (!isTablet) {
            setFrameButtonsVisibility(true);
        }

        View[] views = {
                mBottomControl,
                mTimeFrameListAreaPortrait,
                mDivider1,
                mDivider2,
                mPortraitLeftSideVideoControls,
                mPortraitRightSideVideoControls,
                mBottomControl2,
                mLandscapeHorizontalVideoControlsHolder
        };

        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In landscape a blur-capable view plays with its blur, and any other view plays normally.
     * Otherwise the orientation is read from the stored context: in portrait, if the view has not
     * yet sent its fade-out message, it is told not to send one when playback starts, and the
     * video then plays.
     */
    @Override
    public void start() {
        if (isLandscapeMode()) {
            if (mVideosView instanceof CustomDualVideosWithBlurLayerView) {
                ((CustomDualVideosWithBlurLayerView) mVideosView).playWithBlur();
            } else {
                mVideosView.play();
            }
        } else {
            Context context = (Context) contextRef.get();
            int orientation = context.getResources().getConfiguration().orientation;
            if ((orientation == Configuration.ORIENTATION_PORTRAIT)
                    && !((CustomDualVideosWithBlurLayerView) mVideosView).isFadeoutMessageSent()) {
                ((CustomDualVideosWithBlurLayerView) mVideosView).setShouldFadeoutMessageBeSentOnPlayStart(false);
            }
            mVideosView.play();
        }
    }

    /**
     * Keeps the centre button icon in line with the playing state whenever the base class changes
     * it.
     */
    @Override
    protected void setPlayingState(boolean isPlaying) {
        super.setPlayingState(isPlaying);
        if (mCenterPlayButton != null) {
            if (isPlaying) {
                mCenterPlayButton.setImageResource(R.drawable.ic_pause_circle_grey_32x32);
            } else {
                mCenterPlayButton.setImageResource(R.drawable.exo_styled_controls_play);
            }
        }
    }

    @Override
    public void setAutoPlayTimeOutOptions(ArrayList timeOutOptions) {
        videoController.setAutoPlayTimeOutOptions(timeOutOptions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the base teardown.
        presenter.destroy();
    }

    /**
     * The failure dialog is shown first, then the alert is logged.
     */
    @Override
    public void onSaveFailed() {
        showSaveFailureDialog();
        analyticsLogger.logEventWithProperty(AnalyticsEventType.VideoThreadEditSaveFailure,
                AnalyticsEventProperty.Type,
                AnalyticsEventValue.SaveFailureAlert.getValue());
    }


    @Override
    public void onEditResult(int result) {
    }

    /**
     * Nothing is shown once the fragment is inactive. The dialog is shown before its listeners are
     * attached. The done button is enabled only while the input holds text, starting with the
     * first edit. Done passes the text to the callback and closes the dialog, and Cancel only
     * closes it.
     */
    public void showSaveTextDialog(final OnOkSave onOkSave) {
        if (!isActive()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.video_annotation_text, null);
        builder.setView(dialogView);
        final EditText textInput = dialogView.findViewById(R.id.et_save_text);
        final TextView btnCancel = dialogView.findViewById(R.id.tv_cancel);
        final TextView saveTextView = dialogView.findViewById(R.id.tvSkipOrDone);
        AlertDialog saveTextDialog = builder.show();

        btnCancel.setOnClickListener(view -> cancelDialog(saveTextDialog, view));
        saveTextView.setOnClickListener(view -> saveTextAndDismiss(onOkSave, textInput, saveTextDialog, view));

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(textInput.getText().toString())) {
                    saveTextView.setEnabled(false);
                } else {
                    saveTextView.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The dialog closes only when a callback is present. With a null callback the tap does nothing
     * and the dialog stays open.
     */
    private static void saveTextAndDismiss(OnOkSave onOkSave, EditText textInput, AlertDialog saveTextDialog, View v) {
        if (onOkSave != null) {
            onOkSave.postComment(textInput.getText().toString());
            saveTextDialog.cancel();
        }
    }

    private static void cancelDialog(AlertDialog saveTextDialog, View v) {
        saveTextDialog.cancel();
    }

    @Override
    public void setPlaybackSpeed(double speed) {
        mVideosView.setPlaybackSpeed(speed);
    }

    /**
     * Refreshes the list from the presenter's current annotations. The flag decides whether the
     * list clears its pause timer.
     */
    protected void refreshAnnotations(boolean refreshPauseTimer) {
        annotationsController.updateAnnotations(presenter.getAnnotations(),
                refreshPauseTimer);
    }

    /**
     * Pauses playback. If the tag is already on this frame, the stored matching tag is converted
     * and recorded as deleted. If it is not, a new annotation with a cleared id is recorded as
     * added. Either way the annotation is stamped on the shape view at the current time, and the
     * change set is applied before the tags and list refresh.
     */
    private void toggleTagAnnotation(TagBase tagBase) {
        if (isPlaying()) {
            pause();
        }
        AnnotationChangeSet changeSet = new AnnotationChangeSet();
        List<TagBase> existedTagBases = tagInfoCollection.getTagBases();
        double currentTime = getCurrentTime();
        if (existedTagBases.contains(tagBase)) {
            for (TagBase tagItem : existedTagBases) {
                if (tagItem.equals(tagBase)) {
                    Annotation annotation = AnnotationHelper.toAnnotation(TagInfoHelper.toTagInfo(tagItem));
                    addAnnotationToEditShape(currentTime, annotation);
                    if (annotation != null) {
                        changeSet.deleted(annotation);
                    }
                    break;
                }
            }
        } else {
            Annotation annotation = AnnotationHelper.toAnnotation(TagInfoHelper.toTagInfo(tagBase));
            if (annotation != null) {
                annotation.setId(null);
            }
            addAnnotationToEditShape(currentTime, annotation);
            if (annotation != null) {
                changeSet.added(annotation);
            }
        }

        ((VideoEditPresenter) presenter).applyChangeSet(changeSet);
        tagsOnFrameUpdater.update(false, true);
    }

    /**
     * Restores the orientation request captured when the tag dialog opened and stores the last tab
     * in the presenter. It re-enables the tag button, and resumes playback once if it was running
     * before the dialog opened.
     */
    private void restoreOrientation(int orientationLock,
                                    int lastOpenedTab) {
        requireActivity().setRequestedOrientation(orientationLock);
        if (presenter != null) {
            ((VideoEditPresenter) presenter).setLastOpenedTab(lastOpenedTab);
        }
        tagSelectClickCount.set(0);
        if (resumeAfterTagSelect) {
            videoController.togglePlayPause();
            resumeAfterTagSelect = false;
        }
    }

    /**
     * Clears the shape view and prepares for a seek before logging and asking the list to select
     * the next annotation. The previous-annotation handler below mirrors this with selectPrevious.
     */
    @Optional
    @OnClick({R2.id.img_quick_next_annotation})
    public void quickNextAnnotationClicked() {
        clearEditShape();
        prepareForSeek();
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "next tag");
        analyticsLogger.logBundleEvent("view_item", bundle);
        analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerSeek,
                AnalyticsEventProperty.Type,
                AnalyticsEventValue.SeekStepNext.getValue());
        if (annotationsController != null) {
            annotationsController.selectNext();
        }
    }

    @Optional
    @OnClick({R2.id.img_quick_previous_annotation})
    public void quickPreviousAnnotationClicked() {
        clearEditShape();
        prepareForSeek();
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "edit video");
        bundle.putString("item_name", "previous tag");
        analyticsLogger.logBundleEvent("view_item", bundle);
        analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerSeek,
                AnalyticsEventProperty.Type,
                AnalyticsEventValue.SeekStepBack.getValue());
        if (annotationsController != null) {
            annotationsController.selectPrevious();
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and is ignored until the list controller
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyCountUpdate(VideoEvent.AnnotationReplyCountUpdateEvent event) {
        if (annotationsController != null) {
            annotationsController.updateReplyCount(event.getWrapper().getCount(), event.getWrapper().getAnnotationId());
        }
    }

    /**
     * Stores the current position and the reply target in the bundle returned by getBundle, so the
     * bundle itself is changed, then copies it into an intent that opens the editor in annotation
     * reply mode.
     */
    public void openVideoEditorForReply(CreatorWrapper wrapper, int status) {
        if (getActivity() != null) {
            lastPosition = getCurrentPosition();
            Intent intent = new Intent(getContext(), VideoEditorActivity.class);
            intent.putExtra("ARG_IS_THREAD_EDIT_MODE", false);
            intent.putExtra("ARG_IS_THREAD_ANNOTATION_REPLY_MODE", true);
            getBundle().putLong("StartPosition", lastPosition);
            getBundle().putSerializable("creator_wrapper", wrapper);
            intent.putExtras(getBundle());

            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread, like the reply count handler, and updates the visibility of the
     * matching annotation's replies in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyVisibilityUpdate(AnnotationReplyVisibilityUpdateEvent event) {
        if (annotationsController != null) {
            annotationsController.updateReplyVisibility(event.getWrapper().getAnnotationId(),
                    event.getWrapper().getVisibility());
        }
    }

    /**
     * Discard only logs and leaves the draft unused. Restore asks the presenter to restore the
     * draft, then logs.
     */
    @Override
    public void showDraftDialog() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.annotation_unsave_drafts);
        builder.setNegativeButton(R.string.lc_annotation_discard_continue,
                (dialog, which) -> onDiscardDraftClicked(dialog, which));
        builder.setPositiveButton(R.string.lc_annotation_restore_continue,
                (dialog, which) -> onRestoreDraftClicked(dialog, which));
        builder.show();
    }

    /**
     * Returns the saved comment as RESULT_OK and finishes directly, without the tab and
     * pause-timer extras that finishWithResult adds.
     */
    @Override
    public void onCommentSaved(Comment comment) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_VIDEO_COMMENT", comment);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public TeamResource getSelectedTeam() {
        return this.selectedTeamManager.getSelectedTeam();
    }

    /**
     * setupAnnotationsController and the tag dialog read this field, so they get null until this
     * has run. The database holds the presenter's annotation set and the current digitizer.
     */
    @Override
    public void createAnnotationsDatabase() {
        annotationsDatabase = new AnnotationsDatabase(presenter.getAnnotations(),
                timeDigitizer);
    }

    @Override
    public UserSession getUserSession() {
        return userSession;
    }

    @Override
    public FirebaseAnalyticsLogger getAnalyticsLogger() {
        return analyticsLogger;
    }
}
