/*
 * One adapter object serves as an image-load handler, a tag-selection listener and a thumbnail
 * listener. Calls are forwarded to target, and kind chooses how an image load is handled.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.graphics.Bitmap;

import com.galvano.spoch.main.utils.MediaThumbnailGenerator;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoDialogFragment;

import java.util.ArrayList;

public final class DelegatingCallback implements EditThreadDetailDialog.ImageLoadCompletionHandler, TagSelectionByOverallVideoDialogFragment.OnTagsSelectedListener, MediaThumbnailGenerator.OnThumbnailCompleteListener {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTagsSelected(ArrayList tags) {
        ((EditThreadDetailDialog) target).presenter.applyTags(tags);
    }

    @Override
    public void onImageLoadComplete(Bitmap bitmap) {
        switch (kind) {
            // Kind 0 puts the bitmap into the dialog's thumbnail view, and does nothing for a null
            // bitmap or a missing view.
            case 0:
                EditThreadDetailDialog dialog = (EditThreadDetailDialog) target;
                if (bitmap != null && dialog.thumbnailView != null) {
                    dialog.thumbnailView.setImageBitmap(bitmap);
                }
                break;
            // Any other kind needs target to implement ImageLoadCompletionHandler, and the bitmap
            // is passed straight through.
            default:
                ((EditThreadDetailDialog.ImageLoadCompletionHandler) target).onImageLoadComplete(bitmap);
        }
    }
}
