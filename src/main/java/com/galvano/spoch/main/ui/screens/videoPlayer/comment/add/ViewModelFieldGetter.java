/*
 * Supplier that reads the view model's selected position on every invocation, so callers get the
 * current value rather than one fixed when the supplier was built.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.comment.add;

import kotlin.jvm.functions.Function0;

public final class ViewModelFieldGetter implements Function0<Long> {
    public final AddVideoCommentViewModel viewModel;

    public ViewModelFieldGetter(AddVideoCommentViewModel addVideoCommentViewModel) {
        this.viewModel = addVideoCommentViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        AddVideoCommentFragment.Companion companion = AddVideoCommentFragment.Companion;
        return this.viewModel.getSelectedPosition();
    }
}
