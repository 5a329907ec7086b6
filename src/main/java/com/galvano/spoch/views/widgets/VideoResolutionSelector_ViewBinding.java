/*
 * Binds the resolution selector's ListView and cancel TextView from the view's own layout, and
 * clears them on unbind.
 */
package com.galvano.spoch.views.widgets;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class VideoResolutionSelector_ViewBinding implements Unbinder {
    private VideoResolutionSelector target;

    @UiThread
    public VideoResolutionSelector_ViewBinding(VideoResolutionSelector target) {
        this(target, target);
    }

    @UiThread
    public VideoResolutionSelector_ViewBinding(VideoResolutionSelector target, View source) {
        this.target = target;

        // The list must be an android.widget.ListView; a missing id or another type throws
        // IllegalStateException.
        target.resolutionList = Utils.findRequiredViewAsType(source, R.id.select_dialog_include_listview, "field 'mListView'", ListView.class);
        // The cancel control is bound as a TextView, and this binding attaches no click listener
        // to it.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.adapter_cancel, "field 'mCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoResolutionSelector target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first blocks a second unbind.
        this.target = null;

        target.resolutionList = null;
        target.cancelButton = null;
    }
}
