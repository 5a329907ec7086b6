/*
 * Binds a PlaylistThreadItemHolder to the eleven views of one item layout. The constructor looks
 * up each view under source by resource id and stores it in a field of the holder, and unbind
 * later clears those same fields. Every lookup is a required one, so a layout missing any of these
 * ids fails during binding. The binding keeps the holder in target so unbind can reach it, and
 * unbind nulls target so that a second call throws.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PlaylistThreadItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by the first unbind, so it also
   * serves as the flag that the bindings are still live.
   */
  private PlaylistThreadItemHolder target;

  @UiThread
  public PlaylistThreadItemHolder_ViewBinding(PlaylistThreadItemHolder target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id. The quoted text only names the
    // field in that error message.
    target.contentView = Utils.findRequiredView(source, R.id.thread_item_view, "field 'threadItemView'");
    target.overlayView = Utils.findRequiredView(source, R.id.touch_view, "field 'touchView'");
    // The AsType variants also cast the found view, so a layout that uses this id for some other
    // view type fails here rather than at first use.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thread_thumbnail, "field 'threadThumbnail'", ImageView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.author_thumbnail, "field 'authorThumbnail'", CircleImageView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.contextAvatar = Utils.findRequiredViewAsType(source, R.id.image_room, "field 'imageRoom'", CircleImageView.class);
    target.contextNameView = Utils.findRequiredViewAsType(source, R.id.text_room, "field 'textRoom'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.extend_feature_button, "field 'extendFeatureButton'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.cl_author_info, "field 'clAuthorInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    PlaylistThreadItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the item's views reachable after
    // unbinding.
    target.contentView = null;
    target.overlayView = null;
    target.thumbnail = null;
    target.dateView = null;
    target.titleView = null;
    target.authorAvatar = null;
    target.authorNameView = null;
    target.contextAvatar = null;
    target.contextNameView = null;
    target.headerView = null;
    target.rootLayout = null;
  }
}
