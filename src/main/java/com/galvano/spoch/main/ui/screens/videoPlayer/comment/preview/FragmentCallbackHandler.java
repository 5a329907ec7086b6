/*
 * Routes three kinds of callbacks into the comment preview, chosen by a fixed variant. Annotation
 * filter changes are copied into the editor params and passed to updateAnnotationFilterCondition,
 * expanded-state toggles go to updateExpandedState, and device orientation changes are applied to
 * the host activity. Each call returns Unit. The argument is cast to the type its variant expects,
 * so a mismatched value throws ClassCastException.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview;


import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper;
import com.galvano.spoch.main.utils.DeviceOrientationListener;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class FragmentCallbackHandler implements Function1<Object, Unit> {
    // Selects which callback invoke() handles.
    public final int variant;
    public final VideoCommentPreviewFragment fragment;

    public FragmentCallbackHandler(VideoCommentPreviewFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object value) {
        switch (this.variant) {
            case 0:
                AnnotationListViewAdapter.FilterCondition filterCondition = (AnnotationListViewAdapter.FilterCondition) value;
                VideoCommentPreviewFragment.Companion companion = VideoCommentPreviewFragment.Companion;
                // getClass() throws NullPointerException on a null condition, before any state is
                // touched.
                filterCondition.getClass();
                VideoCommentPreviewViewModel viewModel = this.fragment.getViewModel();
                // Reads the params from the state value current at this moment; the fields below
                // are written onto that object before it is handed on.
                VideoEditorParams videoEditorParams = ((CommentPreviewUiState) viewModel.getUiState().getValue()).getVideoEditorParams();
                videoEditorParams.filterConditions = filterCondition.selectedItems;
                videoEditorParams.filterCreator = filterCondition.creator;
                // The condition's mineOnly flag is stored in isPenSelected.
                videoEditorParams.isPenSelected = filterCondition.mineOnly;
                UpdateAnnotationFilterConditionKt.updateAnnotationFilterCondition(viewModel, videoEditorParams);
                return Unit.INSTANCE;
            case 1:
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean expanded = ((Boolean) value).booleanValue();
                VideoCommentPreviewFragment.Companion companion2 = VideoCommentPreviewFragment.Companion;
                VideoCommentPreviewViewModel viewModel2 = this.fragment.getViewModel();
                UpdateExpandedStateKt.updateExpandedState(viewModel2, expanded);
                return Unit.INSTANCE;
            default:
                DeviceOrientationListener.DeviceOrientation deviceOrientation = (DeviceOrientationListener.DeviceOrientation) value;
                VideoCommentPreviewFragment.Companion companion3 = VideoCommentPreviewFragment.Companion;
                deviceOrientation.getClass();
                FullScreenVideoHelper fullScreenVideoHelper = FullScreenVideoHelper.INSTANCE;
                final VideoCommentPreviewFragment videoCommentPreviewFragment = this.fragment;
                fullScreenVideoHelper.getClass();
                // requireActivity() and requireContext() throw IllegalStateException when the
                // fragment is detached, so this callback must run only while it is attached.
                fullScreenVideoHelper.applyOrientation(videoCommentPreviewFragment.requireActivity(), videoCommentPreviewFragment.requireContext(), deviceOrientation.orientation);
                return Unit.INSTANCE;
        }
    }
}
