/*
 * Applies one kind of update to a VideoEditViewModel, chosen by the id fixed at construction, so
 * one class can serve as several Kotlin callbacks.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.edit;

import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoEditUpdater implements Function1<Object, Unit> {

    public final int id;
    public final VideoEditViewModel model;

    public VideoEditUpdater(VideoEditViewModel videoEditViewModel, int id) {
        this.id = id;
        this.model = videoEditViewModel;
    }

    @Override
    public final Unit invoke(Object value) {
        int id = this.id;
        VideoEditViewModel videoEditViewModel = this.model;
        // Dispatch by id: 0 stores the selected canvas annotation, 1 copies an annotation-list
        // filter into the editor params, and any other id unboxes a Boolean into isReady. A value
        // of the wrong type for the id throws ClassCastException.
        switch (id) {
            case 0:
                CanvasAnnotation canvasAnnotation = (CanvasAnnotation) value;
                VideoEditFragmentNew.Companion companion = VideoEditFragmentNew.Companion;
                videoEditViewModel.selectedCanvasAnnotation = canvasAnnotation;
                return Unit.INSTANCE;
            case 1:
                AnnotationListViewAdapter.FilterCondition filterCondition = (AnnotationListViewAdapter.FilterCondition) value;
                VideoEditFragmentNew.Companion companion2 = VideoEditFragmentNew.Companion;
                // Edits the view model's existing params object in place, mapping selectedItems,
                // creator and mineOnly to filterConditions, filterCreator and isPenSelected.
                VideoEditorParams editorParams = videoEditViewModel.videoEditorParams;
                editorParams.filterConditions = filterCondition.selectedItems;
                editorParams.filterCreator = filterCondition.creator;
                editorParams.isPenSelected = filterCondition.mineOnly;
                return Unit.INSTANCE;
            default:
                // A null value here throws NullPointerException on unboxing.
                boolean booleanValue = (Boolean) value;
                VideoEditFragmentNew.Companion companion3 = VideoEditFragmentNew.Companion;
                videoEditViewModel.isReady = booleanValue;
                return Unit.INSTANCE;
        }
    }
}
