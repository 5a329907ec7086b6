/*
 * Runs one of several actions on a video-edit fragment when a dialog button is clicked, chosen by
 * an integer code fixed at construction. Code 0 reloads the stored thread draft and rebuilds the
 * presenter's annotations from it. Code 1 opens a dialog, then sends to the room service only the
 * annotations that are not in the original list. Codes 2 through 4 log analytics, and code 3 also
 * finishes the activity. Any other code deletes the stored draft.
 */
package com.galvano.spoch.screens.fragment.editvideo.editmode;

import android.content.DialogInterface;

import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.AnnotationsRequest;
import com.galvano.spoch.models.videos.draft.AnnotationChangeSet;
import com.galvano.spoch.networks.services.RoomService;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoContract;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class VideoEditDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the default branch.
     */
    public final int action;
    public final VideoEditFragment fragment;

    public VideoEditDialogClickListener(VideoEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        VideoEditFragment videoEditFragment;
        VideoEditPresenter presenter;
        switch (this.action) {
            case 0:
                VideoEditFragment videoEditFragment2 = this.fragment;
                VideoEditPresenter presenter2 = (VideoEditPresenter) videoEditFragment2.presenter;
                // The draft must be loaded before fromThreadDraft reads it, or the change set
                // would be built from whatever the draft held before.
                presenter2.getThreadDraft().loadFromStorage();
                AnnotationChangeSet annotationChangeSet = presenter2.changeSet;
                annotationChangeSet.fromThreadDraft(presenter2.getThreadDraft());
                // Annotations are reset before the change set is applied, so the restored draft
                // replaces the current annotations instead of being added to them.
                presenter2.resetAnnotations();
                presenter2.applyChangeSet(annotationChangeSet);
                // With no view, or an inactive one, the restore notice is skipped, but the
                // analytics event below is still logged.
                if (presenter2.view != null && presenter2.view.isActive()) {
                    ((VideoEditContract.View) presenter2.view).onDraftRestored();
                }
                videoEditFragment2.analyticsLogger.logEvent(AnalyticsEventType.VideoThreadEditRestoreDraft);
                return;
            case 1:
                // A null view only skips the dialog; the save still proceeds.
                BaseVideoContract.View view = ((VideoEditPresenter) this.fragment.presenter).view;
                if (view != null) {
                    view.openDialog();
                }
                presenter = (VideoEditPresenter) this.fragment.presenter;
                List<Annotation> items = presenter.params.annotations.getItems();
                // Removal goes through this iterator, so the same items list later wrapped in the
                // request is the filtered one. For example, items [A, B, C] with originals [B]
                // send [A, C]. With null originals, nothing is removed.
                ListIterator listIterator = items.listIterator();
                // Only annotations that were not there originally are sent
                while (listIterator.hasNext()) {
                    Annotation annotation = (Annotation) listIterator.next();
                    List<Annotation> list = presenter.params.originalAnnotations;
                    if (list != null) {
                        Iterator<Annotation> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (annotation.equals((Annotation) iterator.next())) {
                                listIterator.remove();
                                // Stopping at the first match keeps remove to one call per next,
                                // which ListIterator requires.
                                break;
                            }
                        }
                    }
                }
                VideoParams videoParams = presenter.params;
                // Room and thread ids come from the presenter's params, and the outcome is handled
                // by SaveAnnotationsCallback on the same presenter.
                RoomService.createAnnotations(videoParams.roomId, videoParams.threadId, new AnnotationsRequest(items), new SaveAnnotationsCallback(presenter));
                return;
            case 2:
                videoEditFragment = this.fragment;
                videoEditFragment.analyticsLogger.logEvent(AnalyticsEventType.VideoThreadEditDiscardDraft);
                return;
            case 3:
                videoEditFragment = this.fragment;
                videoEditFragment.analyticsLogger.logEventWithProperty(AnalyticsEventType.VideoThreadEditSaveFailure, AnalyticsEventProperty.Type, AnalyticsEventValue.SaveFailureDraft.getValue());
                videoEditFragment.finishActivity();
                return;
            case 4:
                videoEditFragment = this.fragment;
                videoEditFragment.analyticsLogger.logEventWithProperty(AnalyticsEventType.VideoThreadEditSaveFailure, AnalyticsEventProperty.Type, AnalyticsEventValue.SaveFailureCancel.getValue());
                return;
            // Reached for any code other than 0 to 4: the stored draft is deleted and the fragment
            // switches to position 0.
            default:
                VideoEditFragment videoEditFragment3 = this.fragment;
                presenter = (VideoEditPresenter) videoEditFragment3.presenter;
                presenter.getThreadDraft().deleteFromStorage();
                videoEditFragment3.selectPosition(0);
                return;
        }
    }
}
