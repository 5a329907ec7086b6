/*
 * Fills the view fields of a VideoPlaybackPopupMenuDialogFragment from its layout root and nulls
 * them in unbind. No listeners are attached, so unbind only clears fields. The fragment gets two
 * separate RecyclerViews, the main playback list and a settings list, plus a title TextView for
 * the settings category.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class VideoPlaybackPopupMenuDialogFragment_ViewBinding implements Unbinder {
    private VideoPlaybackPopupMenuDialogFragment target;

    @UiThread
    public VideoPlaybackPopupMenuDialogFragment_ViewBinding(VideoPlaybackPopupMenuDialogFragment target, View source) {
        this.target = target;

        // mLayoutPopupMenu is stored as a plain View with no type check. Every other lookup also
        // verifies the class and throws IllegalStateException if it differs.
        target.mLayoutPopupMenu = Utils.findRequiredView(source, (R.id.layout_popupmenu), "field 'mLayoutPopupMenu'");
        target.mCancelButton = Utils.findRequiredViewAsType(source, (R.id.menu_back_button), "field 'mCancelButton'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, (R.id.recycler_view_video_playback), "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerSettingsItemView = Utils.findRequiredViewAsType(source, (R.id.recycler_view_settings), "field 'mRecyclerSettingsItemView'", RecyclerView.class);
        target.mSettingsCategoryTitle = Utils.findRequiredViewAsType(source, (R.id.title_playback), "field 'mSettingsCategoryTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlaybackPopupMenuDialogFragment target = this.target;
        // Throws on a second call, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutPopupMenu = null;
        target.mCancelButton = null;
        target.mRecyclerView = null;
        target.mRecyclerSettingsItemView = null;
        target.mSettingsCategoryTitle = null;

    }
}
