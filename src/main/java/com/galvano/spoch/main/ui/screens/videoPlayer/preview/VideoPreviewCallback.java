/*
 * A single Function1 implementation serves three fragment callbacks, and callbackType picks the
 * branch: an orientation change, an annotation filter change, or a pause toggle. Each branch casts
 * arg to the type its callback delivers, so pairing a type with the wrong argument throws
 * ClassCastException.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.preview;

import com.galvano.spoch.main.ui.screens.videoPlayer.util.FullScreenVideoHelper;
import com.galvano.spoch.main.utils.DeviceOrientationListener;
import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoPreviewCallback implements Function1<Object, Unit> {
    public final VideoPreviewFragmentNew fragment;

    public final int callbackType;

    public VideoPreviewCallback(VideoPreviewFragmentNew fragment, int callbackType) {
        this.fragment = fragment;
        this.callbackType = callbackType;
    }

    @Override
    public final Unit invoke(Object arg) {
        VideoPreviewFragmentNew fragment = this.fragment;
        switch (this.callbackType) {
            case 0:
                DeviceOrientationListener.DeviceOrientation orientation = (DeviceOrientationListener.DeviceOrientation) arg;
                VideoPreviewFragmentNew.Companion companion = VideoPreviewFragmentNew.Companion;
                // Type 0 applies the new orientation to the host activity. requireActivity and
                // requireContext throw if the fragment is detached.
                FullScreenVideoHelper.INSTANCE.applyOrientation(fragment.requireActivity(), fragment.requireContext(), orientation.orientation);
                return Unit.INSTANCE;

            case 1:
                AnnotationListViewAdapter.FilterCondition filterCondition = (AnnotationListViewAdapter.FilterCondition) arg;
                companion = VideoPreviewFragmentNew.Companion;
                // Type 1 writes the filter choice into the object returned by getEditorParams in
                // place rather than replacing it, so later reads of the same params see the new
                // values.
                VideoEditorParams videoEditorParams = fragment.getViewModel().getEditorParams();
                videoEditorParams.filterConditions = filterCondition.selectedItems;
                videoEditorParams.filterCreator = filterCondition.creator;
                videoEditorParams.isPenSelected = filterCondition.mineOnly;
                return Unit.INSTANCE;

            default:
                // Any other type, such as 2, treats arg as the pause flag. A null arg fails when
                // it is unboxed.
                boolean paused = ((Boolean) arg).booleanValue();
                VideoPreviewFragmentNew.Companion companion2 = VideoPreviewFragmentNew.Companion;
                fragment.getViewModel().setPaused(paused);
                return Unit.INSTANCE;
        }
    }
}
