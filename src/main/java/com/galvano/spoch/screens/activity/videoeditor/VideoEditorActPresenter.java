/*
 * Prepares the video shown by the editor activity. `start` reads the launch extras, shows the
 * progress bar and starts two loads in parallel: team tag data through `TagsDataLoader`, plus
 * either the thread with headers or one comment, chosen by `sourceType`. Each successful load
 * calls `dispatchIfReady`, and the second success runs `loadThreadVideo` or `loadCommentVideo`.
 * These fill `viewInfo`, the annotations, the duration in milliseconds and the edit mode, and then
 * `setupFragment` passes everything to the activity's video view and posts
 * `ShowVideoFragmentEvent`. `deleteLocalVideo` separately removes downloaded media records and
 * matching download jobs in one Realm transaction.
 */
package com.galvano.spoch.screens.activity.videoeditor;

import android.content.Intent;
import android.os.Bundle;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.applications.singletons.TagInfoManager;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.comment.Comment;
import com.galvano.spoch.models.common.Link;
import com.galvano.spoch.models.eventbus.OnLocalVideoDeletedEvent;
import com.galvano.spoch.models.eventbus.ShowVideoFragmentEvent;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;
import com.galvano.spoch.models.tags.list.TeamTagList;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.models.videos.View;
import com.galvano.spoch.models.videos.ViewInfo;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.downloads.DownloadMedia;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.spoch.networks.downloads.SpochDownloadManager;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.utils.TagInfoProvider;
import com.galvano.spoch.utils.TagsDataLoader;
import com.galvano.spoch.utils.videos.callback.EditActionMode;
import com.galvano.spoch.utils.videos.callback.SourceType;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * @see VideoEditorActContract.Presenter for description and purpose of this class
 */

public class VideoEditorActPresenter implements VideoEditorActContract.Presenter {
    /**
     * <p> It defines all the parameters required for showing the video in preview mode</p>
     */
    public VideoEditorActivity activity;
    public String roomId;
    public String threadId;
    public String commentId;

    public int editTagLastTab;
    /**
     * Milliseconds; taken from the `StartPosition` extra (0 when absent) and replaced in
     * `loadCommentVideo` when the comment has a first annotation.
     */
    public long startPosition = 0;
    public boolean hasEditMode = false;
    public boolean isThreadEditMode = false;
    public boolean isCreateVideoCommentMode = false;
    public boolean isFromVideoPreviewFragment = false;
    /**
     * -1 matches the default used when the extra is missing, and the value is passed on unchanged
     * to the fragment.
     */
    public int currentRequestedOrientation = -1;
    public boolean isThreadAnnotationReplyMode = false;
    /**
     * Video length in milliseconds, written only by `setAnnotations`.
     */
    public int duration = 0;

    public boolean isVideoComment = false;

    /**
     * The thread path switches this to `PREVIEW_MODE`; the comment path keeps `EDIT_MODE`.
     */
    public EditActionMode editActionMode = EditActionMode.EDIT_MODE;
    public boolean isFromAnnotationsPreview = false;
    public String selectedAnnotationReplyId = null;
    /**
     * Read from the extras only when `isFromAnnotationsPreview` is true, and written back only in
     * that case.
     */
    public int annotationRepliesListSize = 0;

    public SourceType sourceType;
    public Comment comment;
    public Thread thread;
    public ViewInfo viewInfo;
    public CreatorWrapper creatorWrapper;
    public ThreadContentType threadContentType;
    public Annotations annotations;
    /**
     * A raw list taken from the extras; it is put back into the fragment arguments only when
     * non-null.
     */
    public List tags;

    /**
     * Counts successful loads for the current `start`; dispatch happens when it reaches exactly 2.
     */
    public final AtomicInteger pendingLoads = new AtomicInteger();

    // Proceeds once both the tag data and the video data have loaded successfully
    public synchronized void dispatchIfReady(boolean loaded) {
        // A failed load returns without counting, so one failure keeps the count below 2 and
        // neither video loader runs.
        if (!loaded || activity == null) {
            return;
        }
        // Example: tag data succeeds (1), then the thread fetch succeeds (2), so `loadThreadVideo`
        // runs. Under synchronization only the call that produces 2 dispatches. If `sourceType` is
        // neither source, only the tag load counts and the count stops at 1.
        if (pendingLoads.incrementAndGet() == 2) {
            if (sourceType == SourceType.THREAD_HEADER_SOURCE) {
                loadThreadVideo();
            }
            else if (sourceType == SourceType.VIDEO_COMMENT_SOURCE) {
                loadCommentVideo();
            }
        }
    }

    @Override
    public final void start() {
        if (activity != null) {
            Bundle bundle = activity.getIntent().getExtras();
            /*
             * roomId: A given room in which thread lives
             * threadId: A thread in which one can read and create comments
             */
             roomId= bundle.getString("room_id");
             threadId= bundle.getString("thread_id");
             commentId= bundle.getString("comment_id");
             sourceType= (SourceType) bundle.getSerializable("video_source");
             isThreadEditMode = bundle.getBoolean("ARG_IS_THREAD_EDIT_MODE", false);
             isThreadAnnotationReplyMode = bundle.getBoolean("ARG_IS_THREAD_ANNOTATION_REPLY_MODE", false);
             isVideoComment = bundle.getBoolean("ARG_IS_VIDEO_COMMENT", false);
             isCreateVideoCommentMode = bundle.getBoolean("ARG_IS_CREATE_VIDEO_COMMEND_MODE", false);
             // `getLong` without a default yields 0 when the key is absent.
             startPosition = bundle.getLong("StartPosition");
            try {
                // A value of another type fails the cast; the exception is caught and printed, and
                // `tags` keeps its previous value.
                tags = (List) bundle.getSerializable("ARG_FILTERED_TAGS");
            } catch (Exception e) {
                e.printStackTrace();
            }
             editTagLastTab = bundle.getInt("ARG_EDIT_TAG_LAST_TAB", 1);
             isFromVideoPreviewFragment = bundle.getBoolean("ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT", false);
             currentRequestedOrientation = bundle.getInt("ARG_CURRENT_REQUESTED_ORIENTATION", -1);
             creatorWrapper = (CreatorWrapper) bundle.getSerializable("creator_wrapper");
             threadContentType = (ThreadContentType) bundle.getSerializable("thread_content_type");
            isFromAnnotationsPreview = bundle.getBoolean("ARG_IS_FROM_ANNOTATIONS_PREVIEW", false);
            if (isFromAnnotationsPreview) {
                selectedAnnotationReplyId = bundle.getString("ARG_SELECTED_ANNOTATION_REPLY_ID", null);
                annotationRepliesListSize = bundle.getInt("ARG_ANNOTATION_REPLIES_LIST_SIZE", 0);
            }


            if (activity.progressBar != null) activity.progressBar.setVisibility(android.view.View.VISIBLE);
            // Reset before any load starts, so the callbacks from this start count from zero.
            pendingLoads.set(0);
            if (activity != null) {
                TagsDataLoader dataLoader = new TagsDataLoader(activity.teamMemberDataSource, activity.selectedTeamManager);
                dataLoader.organizationPending = false;
                dataLoader.listener = new TagsDataLoader.OnLoadDataResultListener() {
                    @Override
                    public void onLoadSuccess(TeamTagList teamTagList, RoleMemberGroup.MemberData memberData) {
                        // The loaded tag data is not used here; only the completion counts.
                        dispatchIfReady(true);
                    }

                    @Override
                    public void onLoadFailed() {
                        showLoadError();
                        dispatchIfReady(false);
                    }
                };
                dataLoader.loadData();
            }
            if (sourceType== SourceType.THREAD_HEADER_SOURCE) {
                RoomService.fetchThreadWithHeaders(roomId, threadId, new NetworkResultHandler<Void, Thread, RetrofitException>() {
                    @Override
                    public Void onSuccess() {
                        dispatchIfReady(true);
                        return null;
                    }

                    @Override
                    public Void onError(RetrofitException ex) {
                        dispatchIfReady(false);
                        showLoadError();
                        return null;
                    }

                    @Override
                    public Void onNext(Thread result) {
                        // `loadThreadVideo` reads this field, so it must be set by the time the
                        // second success is counted.
                        thread = result;
                        return null;
                    }
                }, true);
            } else if (sourceType== SourceType.VIDEO_COMMENT_SOURCE) {
                // Captured in a final local so the error path reports the id that was actually
                // requested.
                final String requestedCommentId = commentId;
                // Builds the comment path from the ids, e.g. thread "t1" and comment "c9" give
                // "v1/threads/t1/comments/c9".
                CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchComment("v1/threads/" + threadId + "/comments/" + requestedCommentId), new NetworkResultHandler<Void, Comment, RetrofitException>() {
                    @Override
                    public Void onNext(Comment result) {
                        comment = result;
                        return null;
                    }

                    @Override
                    public Void onSuccess() {
                        dispatchIfReady(true);
                        return null;
                    }

                    @Override
                    public Void onError(RetrofitException ex) {
                        dispatchIfReady(false);
                        // A null exception or a non-HTTP failure falls through to the generic load
                        // error.
                        if (ex != null && ex.kind.equals(RetrofitException.Kind.HTTP)) {
                            int code = ex.response.code();
                            if (code != 403 && code != 404) {
                                showLoadError();
                            } else { // 403 or 404 mean that requested resource is not accessible.

                                if (activity != null) {
                                    activity.hideProgressBar();
                                    Intent intent = new Intent();
                                    intent.putExtra("COMMENT_ID", requestedCommentId);
                                    // The result code is the HTTP status itself (403 or 404), and
                                    // `COMMENT_ID` tells the caller which comment could not be
                                    // opened.
                                    activity.setResult(code, intent);
                                    // client can't see requested video comment
                                    activity.showError(2131952295);
                                }
                            }

                        } else {
                            showLoadError();
                        }
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public final void stop() {
        throw null;
    }

    public final void loadThreadVideo() {
        viewInfo = thread.getThreadContentVideo().getViewInfo();

        // When creating a video comment, any existing annotations are re-marked as created for the
        // current thread id.
        Annotations annotations = thread.getThreadContentVideo().getAnnotations();
        if (isCreateVideoCommentMode) {
            if (annotations!= null && annotations.getItems()!= null) {
                annotations.updateListAnnotationsCreatedFor(threadId);
            }
        }
        TagInfoManager tagInfoManager = TagInfoManager.getInstance();
        TagInfoProvider tagInfoProvider = tagInfoManager.tagInfoProvider;
        if (thread != null && thread.getThreadContentVideo() != null && thread.getThreadContentVideo().getTaggedTeams() != null) {
            // Each tagged team is registered in the shared `TagInfoProvider` under its id, so
            // later tag lookups can resolve it.
            for (TeamResource team : thread.getThreadContentVideo().getTaggedTeams()) {
                tagInfoProvider.putTeam(team.getId(), team);
            }
        }



        if (thread!= null && thread.getThreadContentVideo()!= null && thread.getThreadContentVideo().getDuration()!= null) {
            // Converts seconds to milliseconds, e.g. 12.5 becomes 12500; the int cast drops any
            // fraction of a millisecond. Missing annotations are replaced by an empty set. When
            // the duration is null this call is skipped, and `duration` and `annotations` keep
            // their earlier values.
            setAnnotations((int) (thread.getThreadContentVideo().getDuration() * 1000), annotations != null ? annotations : new Annotations());
        }
        editActionMode = EditActionMode.PREVIEW_MODE;

        // Any link whose rel is "update" enables edit mode, which reaches the fragment as
        // `ARG_HAS_EDIT_MODE`.
        for (Link link : thread.getLinks()) {
            if ("update".equals(link.getRel())) {
                hasEditMode = true;
            }
        }

        if (activity != null) {
            activity.hideProgressBar();
        }
        setupFragment();
    }

    public final void loadCommentVideo() {
        // A comment video always opens as a video comment in edit mode, whatever the extras said.
        isVideoComment = true;
        editActionMode = EditActionMode.EDIT_MODE;

        viewInfo = comment.getViewInfo();
        // Start positions
        if (comment.getFirstCommentAnnotation() != null) {
            // Seconds to milliseconds, e.g. 3.25 becomes 3250; this overrides the `StartPosition`
            // extra.
            startPosition = (int) (comment.getFirstCommentAnnotation().getLifeTime().getStart() * 1000);
        }
        // Durations
        setAnnotations((int) (comment.getDuration() * 1000), comment.getAnnotations());

        if (activity != null) {
            activity.hideProgressBar();
        }

        setupFragment();
    }

    public final void setAnnotations(int duration, Annotations annotations) {
        // The first call creates the container; later calls clear and refill the same instance, so
        // `this.annotations` keeps one object across loads.
        if (this.annotations == null) {
            this.annotations = new Annotations();
        } else {
            this.annotations.getItems().clear();
        }
        this.annotations.getItems().addAll(annotations.getItems());
        this.duration = duration;
    }

    public final void setupFragment() {
        if (isThreadEditMode || isCreateVideoCommentMode) { // Edit mode for Edit Tag screen or Video Comment screen
            // In annotation reply mode both branches only hide the progress bar; the shared-state
            // and argument steps below still run.
            if (isThreadAnnotationReplyMode) {
                if (activity != null) {
                    activity.hideProgressBar();
                }
            } else {
                // The old editor screen (editvideo/editmode) is out of the build: nothing starts this activity (README).
                // if (activity != null) activity.videoView = new VideoEditFragment();
            }


        } else {
            if (isThreadAnnotationReplyMode) {
                if (activity != null) {
                    activity.hideProgressBar();
                }
            } else {
                // if (activity != null) activity.videoView = new VideoPreviewFragment();
            }
        }

        if (isVideoComment) {
            // Video comments pass no tagged users; thread videos pass the tagged users of the
            // thread video. Both pass the same annotations instance.
            if (activity != null) activity.updateSharedState(true, null, annotations);
        } else {
            if (activity != null) activity.updateSharedState(false, thread.getThreadContentVideo().getTaggedUsers(), annotations);
        }

        if (activity!= null) {
            // Repeats the extras read in `start` and adds the computed values (duration in
            // milliseconds, edit mode, view info, edit permission), so the fragment receives both.
            Bundle data = new Bundle();
            if (sourceType != null) data.putSerializable("video_source",sourceType);
            data.putString("room_id", roomId);
            data.putString("thread_id", threadId);
            data.putString("comment_id", commentId);
            data.putBoolean("ARG_HAS_EDIT_MODE", hasEditMode);
            data.putBoolean("ARG_IS_CREATE_VIDEO_COMMEND_MODE", isCreateVideoCommentMode);


            data.putInt("ARG_DATA_DURATION", duration);
            data.putBoolean("ARG_IS_VIDEO_COMMENT", isVideoComment);

            data.putSerializable("ARG_DATA_EDIT_MODE", editActionMode);
            if (viewInfo != null) data.putSerializable("ARG_DATA_VIEW_INFO", viewInfo);
            data.putLong("StartPosition", startPosition);

            if (tags != null) data.putSerializable("ARG_FILTERED_TAGS", (Serializable) tags);
            data.putInt("ARG_EDIT_TAG_LAST_TAB", editTagLastTab);
            data.putBoolean("ARG_IS_FROM_VIDEO_PREVIEW_FRAGMENT", isFromVideoPreviewFragment);
            data.putInt("ARG_CURRENT_REQUESTED_ORIENTATION", currentRequestedOrientation);
            if (creatorWrapper != null)
                data.putSerializable("creator_wrapper", creatorWrapper);
            if (threadContentType != null)
                data.putSerializable("thread_content_type", threadContentType);
            // These keys are written only when the flag is true; otherwise they are absent and the
            // fragment reads its own defaults.
            if (isFromAnnotationsPreview) {
                data.putBoolean("ARG_IS_FROM_ANNOTATIONS_PREVIEW", true);
                data.putString("ARG_SELECTED_ANNOTATION_REPLY_ID", selectedAnnotationReplyId);
                data.putInt("ARG_ANNOTATION_REPLIES_LIST_SIZE", annotationRepliesListSize);
            }
            activity.videoView.setArguments(data);
        }
        // Posted even when `activity` is null.
        EventBus.getDefault().post(new ShowVideoFragmentEvent());
    }

    public final void showLoadError() {
        // The progress bar is hidden before the error is shown.
        if (activity != null) {
            activity.hideProgressBar();
            activity.showError(2131952294);
        }
    }

    public final void deleteLocalVideo() {
        // Uses the Realm configuration of the activity's download manager; every deletion below
        // happens inside one transaction that is committed and then closed.
        SpochDownloadManager downloadManager = activity.downloadManager;
        if (viewInfo != null && viewInfo.getViews() != null) {
            List<View> viewList = viewInfo.getViews().getItems();
            if (viewList != null && !viewList.isEmpty()) {
                String mediaId1 = null;
                String mediaId2 = null;
                // At most the first two views are considered: `media1` comes from the first view
                // and `media2` from the second when it exists.
                mediaId1 = viewList.get(0).getMedia().getId();
                if (viewList.size() > 1) mediaId2 = viewList.get(1).getMedia().getId();
                Realm realm = Realm.getInstance(downloadManager.realmConfiguration);
                realm.beginTransaction();

                DownloadMedia media = (DownloadMedia) realm.where(DownloadMedia.class).equalTo("mediaId", mediaId1).findFirst();
                if (media != null) {
                    // The local file path is handed to `deleteFileOnExit`, then the record is
                    // removed from Realm.
                    SpochDownloadManager.deleteFileOnExit(media.getLocalPath());
                    media.deleteFromRealm();
                }
                if (mediaId2 != null) {
                    media = (DownloadMedia) realm.where(DownloadMedia.class).equalTo("mediaId", mediaId2).findFirst();
                    if (media != null) {
                        SpochDownloadManager.deleteFileOnExit(media.getLocalPath());
                        media.deleteFromRealm();
                    }
                }
                // Delete download jobs with these items
                RealmQuery threadQuery = realm.where(DownloadThread.class);
                // Both conditions apply together, so only jobs matching this exact pair are
                // deleted; with a single view, `media2` is compared against a null `mediaId2`.
                threadQuery.equalTo("media1", mediaId1);
                threadQuery.equalTo("media2", mediaId2);
                threadQuery.findAll().deleteAllFromRealm();
                realm.commitTransaction();
                realm.close();
            }
        }
        // The event is posted whenever `threadId` is known, even when no view info existed and
        // nothing was deleted.
        if (threadId != null) {
            OnLocalVideoDeletedEvent event = new OnLocalVideoDeletedEvent();
            event.threadId = threadId;
            EventBus.getDefault().post(event);
        }
    }
    

}
