/*
 * Holds the editing state of a video thread. Pending annotation edits accumulate in changeSet, are
 * applied to the live annotation list and mirrored into a ThreadDraft written to storage, and the
 * save control is enabled while any edit is pending. discardChanges ends the session, either
 * uploading deletes and updates as a revision or deleting the cached annotation file and finishing
 * the screen. The saveInProgress flag, also checked by the comment posting path, keeps a second
 * upload from starting until a handler clears it. The draft is built from the view's user session
 * and team, so a view must be attached when the draft is created.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.eventbus.ThreadAnalysisUpdatedEvent;
import com.galvano.spoch.models.eventbus.ThreadTagDrawViewCountRefreshEvent;
import com.galvano.spoch.models.requests.ThreadRevisionParams;
import com.galvano.spoch.models.tags.refactor.GroupTag;
import com.galvano.spoch.models.tags.refactor.TagBase;
import com.galvano.spoch.models.tags.refactor.TeamTag;
import com.galvano.spoch.models.tags.refactor.UserTag;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.GroupTagAnnotation;
import com.galvano.spoch.models.videos.annotations.TeamTagAnnotation;
import com.galvano.spoch.models.videos.annotations.UserTagAnnotation;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.models.videos.draft.ThreadDraft;
import com.galvano.spoch.models.videos.draft.ThreadDraftMode;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoPresenter;
import com.galvano.spoch.utils.SavableList;
import com.galvano.spoch.utils.SerializableManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoEditPresenter extends BaseVideoPresenter implements VideoEditContract.Presenter {

    /**
     * Set before any upload and cleared in every result handler and on the local close path; while
     * it is true, discardChanges does nothing.
     */
    public final AtomicBoolean saveInProgress = new AtomicBoolean(false);
    public int tagMode = 1;
    /**
     * Every edit merged since this presenter was created; whether it is empty drives the save
     * control.
     */
    public final AnnotationChangeSet changeSet;
    public boolean hasPendingChanges = false;
    public ThreadDraft threadDraft;
    public int selectedIndex = -1;


    public VideoEditPresenter(VideoEditContract.View view) {
        this.view = view;
        this.params = new VideoEditorParams();
        changeSet = new AnnotationChangeSet();
    }

    @Override
    public void start() {
        super.start();
        // The draft is created right after the base start, while the view passed to the
        // constructor is still attached.
        createDraft();
    }


    @Override
    public void start2() {
        // Save is enabled exactly when at least one merged edit is pending.
        if (view != null) {
            ((VideoEditContract.View) view).setSaveEnabled(!changeSet.isEmpty());
        }
    }

    @Override
    public int getAnnotationCount() {
        // Number of annotations currently held, or 0 before any are loaded. Reads params directly:
        // getAnnotations() would create an empty set, which refresh() takes for a loaded one.
        return params.annotations != null && params.annotations.getItems() != null ? params.annotations.getItems().size() : 0;
    }

    @Override
    public void refresh() {
        // The empty state is shown only when annotations are loaded, a stored draft exists and the
        // view is active.
        if (params.annotations != null && getThreadDraft().isDraftExist() && view != null && view.isActive()) {
            ((VideoEditContract.View) view).showEmptyState();
        }
    }

    @Override
    public void stop() {
        // With the view detached, later result handlers skip their UI updates because they check
        // view for null.
        view = null;
    }

    @Override
    public void loadTags(ArrayList<TagBase> tagBases) {
        trackTagEvents(tagBases, AnalyticsEventType.VideoThreadTagAdded);
    }

    @Override
    public void saveChanges(AnnotationChangeSet changeSet) {
        // Merging first lets start2 see the accumulated set; only the incoming set is applied to
        // the list because earlier sets were applied when they arrived, and the draft then takes
        // the full merged set before it is written.
        this.changeSet.merge(changeSet);
        start2();
        applyChangeSet(changeSet);
        getThreadDraft().mergeAnnotationChangeSet(this.changeSet);
        getThreadDraft().saveToStorage();
    }

    // Uploads deleted or updated annotations as a new revision; otherwise drops the cached list and closes the editor.
    @Override
    public void discardChanges() {
        if (!saveInProgress.get()) {

            saveInProgress.set(true);
            if (this.view != null) {
                view.openDialog();
            }

            // Only deletes and updates choose the branch, so a change set holding nothing but
            // additions takes the local close path below.
            ThreadRevisionParams params = changeSet.toThreadRevision();

            if (!params.content.annotations.deletes.isEmpty() || !params.content.annotations.updates.isEmpty()) {

                ((VideoEditContract.View) view).getAnalyticsLogger().logEvent(AnalyticsEventType.VideoThreadUpdated, params.content.getLogBundle());

                RoomService.createRevision(this.params.roomId, this.params.threadId, params, new NetworkResultHandler<Void, com.galvano.spoch.models.threads.Thread, RetrofitException>() {

                    @Override
                    public Object onSuccess() {
                        saveInProgress.set(false);
                        getThreadDraft().deleteFromStorage();
                        // These two events tell other screens that the thread's analysis and its
                        // tag and draw view counts changed; they are posted even if this view is
                        // gone.
                        EventBus.getDefault().post(new ThreadAnalysisUpdatedEvent(VideoEditPresenter.this.params.threadId));
                        EventBus.getDefault().post(new ThreadTagDrawViewCountRefreshEvent("video_draw_tag_view_count_update_event"));
                        if (view != null && view.isActive()) {
                            view.closeDialog();
                            // Selecting -1 clears any selected position after a successful
                            // revision.
                            view.selectPosition(-1);
                        }

                        return null;
                    }

                    @Override
                    public Object onError(RetrofitException e) {
                        saveInProgress.set(false);
                        // A 409 response shows the error view; any other failure shows the save
                        // dialog instead.
                        if (e.response != null && e.response.code() == 409 && view != null && view.isActive()) {
                            view.closeDialog();
                            ((VideoEditContract.View) view).showError();
                        } else if (view != null && view.isActive()) {
                            view.closeDialog();
                            ((VideoEditContract.View) view).showSaveDialog();
                        }
                        return null;
                    }

                    @Override
                    public Object onNext(com.galvano.spoch.models.threads.Thread thread) {
                        return null;
                    }
                });
            } else {
                if (this.params.annotations != null && this.params.annotations.getItems() != null) {
                    // Only a SavableList has a backing file; it is looked up by its fileName
                    // through SerializableManager and deleted if it exists.
                    if (this.params.annotations.getItems() instanceof SavableList) {
                        SavableList items = (SavableList) this.params.annotations.getItems();
                        SerializableManager manager = SerializableManager.getInstance();
                        File file = manager.getFile(SpochApplication.getInstance(), items.fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                saveInProgress.set(false);
                if (this.view != null) {
                    ((VideoEditFragment) view).finishActivity();
                }
            }
        }

    }

    @Override
    public void updateAnnotations(ArrayList<TagBase> tagBases) {
        trackTagEvents(tagBases, AnalyticsEventType.VideoThreadTagRemoved);
    }

    public ThreadDraft getThreadDraft() {
        // Creates the draft on first use; createDraft always assigns a new draft, so calling it
        // again replaces the one held in memory.
        if (threadDraft == null) {
            createDraft();
        }
        return threadDraft;
    }

    public void createDraft() {
        // Comment videos get a Comment-mode draft and all others an Edit-mode draft, keyed by the
        // current user id, team id and thread id.
        final ThreadDraftMode draftMode = this.params.isCommentVideo ? ThreadDraftMode.Comment : ThreadDraftMode.Edit;
        this.threadDraft = new ThreadDraft(((VideoEditContract.View) view).getUserSession().liveID.getValue().getId(),
                ((VideoEditContract.View) view).getTeamResource().getId(),
                this.params.threadId,
                draftMode);
    }

    public void trackTagEvents(ArrayList<TagBase> tagBases, AnalyticsEventType eventType) {
        for (TagBase tag : tagBases) {
            // Tags of any other type are logged with the Unknown value; each format string comes
            // from the matching AnalyticsEventValue.
            String tagValue = AnalyticsEventValue.Unknown.getValue();
            if (tag instanceof TeamTag) {
                tagValue = String.format(AnalyticsEventValue.TagTeamId.getValue(), ((TeamTag) tag).getTeamId());
            } else if (tag instanceof UserTag) {
                tagValue = String.format(AnalyticsEventValue.TagUserId.getValue(), ((UserTag) tag).getUserId());
            } else if (tag instanceof GroupTag) {
                tagValue = String.format(AnalyticsEventValue.TagWithGroup.getValue(), ((GroupTag) tag).getGroupName(), ((GroupTag) tag).getName());
            }
            ((VideoEditContract.View) view).getAnalyticsLogger().logEventWithProperty(eventType, AnalyticsEventProperty.Identifier, tagValue);
        }
    }


    // Removes existing user, group and team tag annotations that match the given ones at the same time.
    public void removeDuplicateAnnotations(List<? extends Annotation> list) {
        // Each pass first copies matching existing annotations into list1, so removals from the
        // live list happen while a separate copy is being iterated.
        List<Annotation> list1 = new ArrayList<>();
        for (Annotation temp : getAnnotations().getItems()) {
            if (temp instanceof UserTagAnnotation) {
                list1.add(temp);
            }
        }
        for (Annotation a : list1) {
            for (Annotation tag : list) {
                if (tag instanceof UserTagAnnotation) {
                    // User tags match on equals plus the same lifetime start: an existing tag for
                    // a user starting at 5.0 is removed by an incoming one starting at 5.0 but
                    // kept for one at 7.0.
                    if (((UserTagAnnotation) a).equals(((UserTagAnnotation) tag)) && ((UserTagAnnotation) a).getLifeTime().getStart().equals(((UserTagAnnotation) tag).getLifeTime().getStart())) {
                        getAnnotations().getItems().remove(a);
                    }
                }
            }
        }
        list1 = new ArrayList<>();
        for (Annotation temp : getAnnotations().getItems()) {
            if (temp instanceof GroupTagAnnotation) {
                list1.add(temp);
            }
        }
        for (Annotation a : list1) {
            for (Annotation tag : list) {
                if (tag instanceof GroupTagAnnotation) {
                    // Group tags match only when name, group name and timestamp are all equal.
                    if (((GroupTagAnnotation) a).getName().equals(((GroupTagAnnotation) tag).getName()) && ((GroupTagAnnotation) a).getGroupName().equals(((GroupTagAnnotation) tag).getGroupName()) && ((GroupTagAnnotation) a).getTimeStamp().equals(((GroupTagAnnotation) tag).getTimeStamp())) {
                        getAnnotations().getItems().remove(a);
                    }
                }
            }
        }
        list1 = new ArrayList<>();
        for (Annotation temp : getAnnotations().getItems()) {
            if (temp instanceof TeamTagAnnotation) {
                list1.add(temp);
            }
        }
        for (Annotation a : list1) {
            for (Annotation tag : list) {
                if (tag instanceof TeamTagAnnotation) {
                    // Team tags match on team id and lifetime start.
                    if (((TeamTagAnnotation) a).getTeamId().equals(((TeamTagAnnotation) tag).getTeamId()) && ((TeamTagAnnotation) a).getLifeTime().getStart().equals(((TeamTagAnnotation) tag).getLifeTime().getStart())) {
                        getAnnotations().getItems().remove(a);
                    }
                }
            }
        }
    }

    public void applyChangeSet(AnnotationChangeSet changeSet) {
        // Each added annotation first replaces any equal entry and any same-time duplicate, so
        // applying the same addition twice leaves one copy.
        getAnnotations().getItems().removeAll(changeSet.addedAnnotations());
        removeDuplicateAnnotations(changeSet.addedAnnotations());
        getAnnotations().getItems().addAll(changeSet.addedAnnotations());
        // Updates follow the same replace pattern as additions.
        getAnnotations().getItems().removeAll(changeSet.updatedAnnotations());
        removeDuplicateAnnotations(changeSet.updatedAnnotations());
        getAnnotations().getItems().addAll(changeSet.updatedAnnotations());
        // Deletes run last and add nothing back, so an annotation both added and deleted in one
        // set ends up absent.
        getAnnotations().getItems().removeAll(changeSet.deletedAnnotations());
        removeDuplicateAnnotations(changeSet.deletedAnnotations());
    }


}
