/*
 * Connects PhoneVideoHolder's fields to the views of one inflated row. The constructor looks up
 * each id in source and assigns it straight into the holder's protected fields, and unbind drops
 * those references again. Required lookups throw when the id is missing, quoting the field name in
 * the message; optional lookups and the two plain findViewById calls leave the field null instead.
 * unbind can run only once per binding.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.threadvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class PhoneVideoHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the binding as cleared.
     */
    private PhoneVideoHolder target;

    /**
     * Reached through ButterKnife.bind in the holder's constructor, and must run on the UI thread
     * as the annotation marks.
     */
    @UiThread
    public PhoneVideoHolder_ViewBinding(PhoneVideoHolder target, View source) {
        this.target = target;

        target.imageCover = Utils.findRequiredViewAsType(source, R.id.imageview_video_cover, "field 'imageCover'", ImageView.class);
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageview_video_user, "field 'imageUser'", ImageView.class);
        target.imageRoom = Utils.findOptionalViewAsType(source, R.id.imageview_video_room, "field 'imageRoom'", ImageView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textview_video_time, "field 'textTime'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textview_video_title, "field 'textTitle'", TextView.class);
        target.textUser = Utils.findRequiredViewAsType(source, R.id.textview_video_username, "field 'textUser'", TextView.class);
        target.textRoom = Utils.findOptionalViewAsType(source, R.id.textview_video_roomname, "field 'textRoom'", TextView.class);
        // These two fields are typed View, so no cast is needed, and findViewById's null for a
        // missing id becomes the field value.
        target.tagCountView = source.findViewById(R.id.cl_tag);

        target.viewReadStatus = source.findViewById(R.id.view_video_read_status);
        target.textDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'textDuration'", TextView.class);
        target.textViewerCount = Utils.findOptionalViewAsType(source, R.id.tv_stat_viewer_count, "field 'textViewerCount'", TextView.class);
        target.textTaggerCount = Utils.findOptionalViewAsType(source, R.id.tv_stat_tagger_count, "field 'textTaggerCount'", TextView.class);
        target.textDrawerCount = Utils.findOptionalViewAsType(source, R.id.tv_stat_drawer_count, "field 'textDrawerCount'", TextView.class);
        target.textTaggedCount = Utils.findOptionalViewAsType(source, R.id.tv_status_tag_count, "field 'textTaggedCount'", TextView.class);
        target.imageViewer = Utils.findOptionalViewAsType(source, R.id.iv_stat_viewer, "field 'imageViewer'", ImageView.class);
        target.imageTagged = Utils.findOptionalViewAsType(source, R.id.iv_stat_tagger, "field 'imageTagged'", ImageView.class);
        target.imageDrawer = Utils.findOptionalViewAsType(source, R.id.iv_stat_drawer, "field 'imageDrawer'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // this.target is cleared before any field is touched, so any later unbind finds it null
        // and throws.
        PhoneVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the holder from keeping the row's views reachable after
        // unbinding.
        target.imageCover = null;
        target.imageUser = null;
        target.imageRoom = null;
        target.textTime = null;
        target.textTitle = null;
        target.textUser = null;
        target.textRoom = null;
        target.tagCountView = null;
        target.viewReadStatus = null;
        target.textDuration = null;
        target.textViewerCount = null;
        target.textTaggerCount = null;
        target.textDrawerCount = null;
        target.textTaggedCount = null;
        target.imageViewer = null;
        target.imageTagged = null;
        target.imageDrawer = null;
    }
}
