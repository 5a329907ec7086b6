/*
 * Extends the PhoneVideoHolder binding for a ThreadPlaylistHolder, adding six views after the
 * parent constructor has bound its own. The cover, the count area, the count text and addIcon are
 * required. The view count text and its icon are optional. unbind clears these six fields first,
 * then delegates to the parent unbind.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.home.latest.PhoneVideoHolder_ViewBinding;

public class ThreadPlaylistHolder_ViewBinding extends PhoneVideoHolder_ViewBinding {
  private ThreadPlaylistHolder target;

  @UiThread
  public ThreadPlaylistHolder_ViewBinding(ThreadPlaylistHolder target, View source) {
    super(target, source);
    this.target = target;

    target.thumbnailContainer = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverHolder'", RelativeLayout.class);
    target.totalContainer = Utils.findRequiredViewAsType(source, R.id.numberOfVideosArea, "field 'numberOfVideosArea'", RelativeLayout.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.numberOfVideosTextView, "field 'numberOfVideosTextView'", TextView.class);
    target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
    // view_count and view_count_icon may be missing from the layout. In that case these fields are
    // null rather than failing the bind.
    target.viewersText = Utils.findOptionalViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.viewersIcon = Utils.findOptionalViewAsType(source, R.id.view_count_icon, "field 'viewCountIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreadPlaylistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailContainer = null;
    target.totalContainer = null;
    target.totalText = null;
    target.badgeIcon = null;
    target.viewersText = null;
    target.viewersIcon = null;

    super.unbind();
  }
}
