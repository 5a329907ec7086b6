/*
 * One callback class for three view model updates, where mode decides how the argument is cast and
 * where it goes. Mode 0 sets the canvas annotation, mode 1 copies a filter condition into the
 * editor params, and any other mode sets the checked flag. An argument of the wrong type for the
 * mode fails with ClassCastException.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelUpdater implements Function1<Object, Unit> {
    public final int mode;
    public final AddVideoCommentViewModel viewModel;

    public ViewModelUpdater(AddVideoCommentViewModel addVideoCommentViewModel, int mode) {
        this.mode = mode;
        this.viewModel = addVideoCommentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object value) {
        int mode = this.mode;
        AddVideoCommentViewModel addVideoCommentViewModel = this.viewModel;
        switch (mode) {
            case 0:
                CanvasAnnotation canvasAnnotation = (CanvasAnnotation) value;
                AddVideoCommentFragment.Companion companion = AddVideoCommentFragment.Companion;
                addVideoCommentViewModel.setCanvasAnnotation(canvasAnnotation);
                return Unit.INSTANCE;
            case 1:
                AnnotationListViewAdapter.FilterCondition filterCondition = (AnnotationListViewAdapter.FilterCondition) value;
                AddVideoCommentFragment.Companion companion2 = AddVideoCommentFragment.Companion;
                // These getClass calls act as null checks, so a null filter condition or view
                // model throws before any params field is written.
                filterCondition.getClass();
                addVideoCommentViewModel.getClass();
                VideoEditorParams videoEditorParams = addVideoCommentViewModel.getEditorParams();
                // Copies three fields onto the editor params: the selected items become
                // filterConditions, the creator becomes filterCreator, and mineOnly goes into
                // isPenSelected.
                videoEditorParams.filterConditions = filterCondition.selectedItems;
                videoEditorParams.filterCreator = filterCondition.creator;
                videoEditorParams.isPenSelected = filterCondition.mineOnly;
                return Unit.INSTANCE;
            default:
                // Unboxing throws NullPointerException if the argument is a null Boolean, so
                // setChecked is never called with a missing value.
                boolean booleanValue = ((Boolean) value).booleanValue();
                AddVideoCommentFragment.Companion companion3 = AddVideoCommentFragment.Companion;
                addVideoCommentViewModel.setChecked(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
