/*
 * Click listener for one preview row. Kind 0 toggles the row between open and closed, and any
 * other kind calls the holder's load-more action for the same model.
 */
package com.galvano.spoch.screens.fragment.thread.annotations;

import android.view.View;

public final class AnnotationPreviewClickListener implements View.OnClickListener{
    public final int kind;
    public final ThreadAnnotationsPreviewViewHolder holder;
    public final AnnotationPreviewModel model;

    public AnnotationPreviewClickListener(ThreadAnnotationsPreviewViewHolder holder, AnnotationPreviewModel model,
                                          int kind) {
        this.kind = kind;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // a hidden replies section means the preview is closed, so open it; otherwise close it
                if(holder.binding.repliesBinding.rootView.getVisibility() == View.GONE ) {
                    holder.onOpenAction.invoke(model);
                } else {
                    holder.onCloseAction.invoke(model);
                }
            }
            // Without this break, kind 0 would fall through into the default branch and also
            // trigger load-more.
            break;
            default: {
                holder.onLoadMoreAction.invoke(model);
            }
        }

    }
}
