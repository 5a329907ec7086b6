/*
 * Re-runs AnnotationReplyView with a fixed set of arguments. The constructor stores the view model
 * and six callbacks, and each invoke passes them back unchanged with the Composer it receives. The
 * changed-flags argument given to invoke is ignored; the flags are always recomputed from 1.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnotationReplyRecomposer implements Function2 {
    public final Function1 onItemAction;
    public final Function1 onItemDelete;
    public final Function1 onItemSelect;
    public final Function0 onRefresh;
    public final Function0 onViewRequest;
    public final Function0 onClose;
    public final VideoAnnotationReplyViewModel viewModel;

    /**
     * The trailing int is not stored. The call below always passes the result of
     * RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public AnnotationReplyRecomposer(VideoAnnotationReplyViewModel videoAnnotationReplyViewModel, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, int i) {
        // Parameters map by position: function0 is onRefresh, function02 onClose, function03
        // onViewRequest, then function1, function12 and function13 become onItemAction,
        // onItemDelete and onItemSelect.
        this.viewModel = videoAnnotationReplyViewModel;
        this.onRefresh = function0;
        this.onClose = function02;
        this.onViewRequest = function03;
        this.onItemAction = function1;
        this.onItemDelete = function12;
        this.onItemSelect = function13;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This order must match AnnotationReplyView's parameters: the view model, then the three
        // Function0 callbacks, then the three Function1 callbacks.
        AnnotationReplyViewKt.AnnotationReplyView(this.viewModel, this.onRefresh, this.onClose, this.onViewRequest, this.onItemAction, this.onItemDelete, this.onItemSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
