/*
 * Binds the views of one row in the thread selection list into a SelectThreadItemHolder and clears
 * them again on unbind. No click listeners are set here, so the binder keeps only the target, and
 * unbind only nulls fields.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SelectThreadItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind nulls it, so a second call throws.
   */
  private SelectThreadItemHolder target;

  @UiThread
  public SelectThreadItemHolder_ViewBinding(SelectThreadItemHolder target, View source) {
    this.target = target;

    // contentView, selectedOverlay, selectedIcon and moreButton are bound as plain View with no
    // type check. The other fields are checked against ImageView, TextView or CircleImageView, and
    // a mismatch throws IllegalStateException.
    target.contentView = Utils.findRequiredView(source, R.id.touch_view, "field 'touchView'");
    target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.image_post_thumbnail, "field 'threadThumbnail'", ImageView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.thread_title_text, "field 'title'", TextView.class);
    // The view with id image_avatar in the layout must be a CircleImageView or a subclass of it,
    // or this lookup throws.
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'authorThumbnail'", CircleImageView.class);
    target.authorNameView = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'authorName'", TextView.class);
    target.contextIcon = Utils.findRequiredViewAsType(source, R.id.image_room, "field 'imageRoom'", ImageView.class);
    target.contextNameView = Utils.findRequiredViewAsType(source, R.id.text_room, "field 'textRoom'", TextView.class);
    target.selectedOverlay = Utils.findRequiredView(source, R.id.thread_border, "field 'border'");
    target.selectedIcon = Utils.findRequiredView(source, R.id.selected_icon_holder, "field 'selectedIcon'");
    target.moreButton = Utils.findRequiredView(source, R.id.extend_feature_button, "field 'extendFeatureButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThreadItemHolder target = this.target;
    // Target is cleared before the fields are nulled, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.thumbnailView = null;
    target.dateView = null;
    target.titleView = null;
    target.authorAvatar = null;
    target.authorNameView = null;
    target.contextIcon = null;
    target.contextNameView = null;
    target.selectedOverlay = null;
    target.selectedIcon = null;
    target.moreButton = null;
  }
}
