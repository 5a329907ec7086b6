/*
 * Cancel handler for the thread detail dialog that reopens the room chooser with the same
 * activity, video list and merge flag. The user can then pick another room without selecting the
 * videos again.
 */
package com.galvano.spoch.screens.activity.storageaccessfile;

import com.galvano.spoch.screens.fragment.thread.editthread.EditThreadDetailDialog;

import java.util.ArrayList;

public final class RoomChooserCancelListener implements EditThreadDetailDialog.OnCancelListener {
    public final LocalVideosSAFActivity parent;
    /**
     * Raw list handed on as is to showRoomChooser, which reads LocalVideoPathsModel items from it.
     */
    public final ArrayList videoPaths;
    public final boolean isMergeUpload;


    public RoomChooserCancelListener(final LocalVideosSAFActivity parent, final ArrayList videoPaths, final boolean isMergeUpload) {
        this.parent = parent;
        this.videoPaths = videoPaths;
        this.isMergeUpload = isMergeUpload;
    }

    /**
     * Each cancel pushes another chooser onto the back stack.
     */
    public final void onCancel() {
        LocalVideosSAFActivity.showRoomChooser(this.parent, this.videoPaths, this.isMergeUpload);
    }
}
