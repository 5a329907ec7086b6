/*
 * One instance is created per image key, and all instances share one bitmapsByKey map. Each
 * completed load stores its bitmap in the map. When the map holds as many entries as there are
 * keys, the ImagePage list is built in index order and pushed into the dialog's compose state.
 * Compose is then set up and the first video is shown.
 */
package com.galvano.spoch.screens.fragment.thread.editthread;

import android.graphics.Bitmap;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import com.galvano.spoch.main.ui.components.horizontalImagePager.ImagePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ImagePagesLoader implements EditThreadDetailDialog.ImageLoadCompletionHandler {
    public final EditThreadDetailDialog dialog;
    public final HashMap bitmapsByKey;
    public final String key;
    public final List keys;

    public ImagePagesLoader(EditThreadDetailDialog dialog, HashMap bitmapsByKey, String key, List keys) {
        this.dialog = dialog;
        this.bitmapsByKey = bitmapsByKey;
        this.key = key;
        this.keys = keys;
    }

    @Override
    public final void onImageLoadComplete(Bitmap bitmap) {
        this.bitmapsByKey.put(this.key, bitmap);
        // Completion is judged by map size, so a repeated key does not count twice. Pages are read
        // back under "0", "1" and so on: with three keys it reads "0", "1" and "2", and a missing
        // bitmap becomes null.
        if (this.bitmapsByKey.size() == this.keys.size()) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < this.keys.size(); i++) {
                list.add(new ImagePage(i + "", (Bitmap) this.bitmapsByKey.get(i + "")));
            }
            EditThreadDetailDialog dialog = this.dialog;
            ((SnapshotMutableStateImpl) dialog.itemsState).setValue(list);
            dialog.setupCompose();
            // Index 0 shows the first page once all bitmaps are in.
            this.dialog.showVideo(0, this.keys);
        }
    }
}
