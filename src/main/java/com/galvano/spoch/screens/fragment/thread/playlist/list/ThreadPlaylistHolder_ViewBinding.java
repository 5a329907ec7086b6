package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.home.latest.PhoneVideoHolder_ViewBinding;

/**
 * Binds the cover, video-count and view-count views on top of those bound by
 * PhoneVideoHolder_ViewBinding.
 */
public class ThreadPlaylistHolder_ViewBinding extends PhoneVideoHolder_ViewBinding {
  private ThreadPlaylistHolder target;

  @UiThread
  public ThreadPlaylistHolder_ViewBinding(ThreadPlaylistHolder target, View source) {
    // The parent binds its fields from the same source before the subclass sets its own.
    super(target, source);
    this.target = target;

    // The coverLayout id is stored in coverHolder here, a different field name from the one
    // SelectPlaylistItemHolder uses for the same id.
    target.coverHolder = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverHolder'", RelativeLayout.class);
    target.numberOfVideosArea = Utils.findRequiredViewAsType(source, R.id.numberOfVideosArea, "field 'numberOfVideosArea'", RelativeLayout.class);
    target.numberOfVideosTextView = Utils.findRequiredViewAsType(source, R.id.numberOfVideosTextView, "field 'numberOfVideosTextView'", TextView.class);
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
    target.viewCount = Utils.findOptionalViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.viewCountIcon = Utils.findOptionalViewAsType(source, R.id.view_count_icon, "field 'viewCountIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreadPlaylistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverHolder = null;
    target.numberOfVideosArea = null;
    target.numberOfVideosTextView = null;
    target.addIcon = null;
    target.viewCount = null;
    target.viewCountIcon = null;

    // Called last, so the parent's own once-only check still runs after this class's fields are
    // cleared.
    super.unbind();
  }
}
