/*
 * Adds the delete_button view as actionsView on top of the PlaylistThreadItemHolder binding, so an
 * EditPlaylistThreadItemHolder gets all eleven inherited item views plus this one. The parent
 * binds first in the constructor. unbind clears actionsView and then calls the parent unbind,
 * which clears the inherited fields.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.editview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistThreadItemHolder_ViewBinding;

public class EditPlaylistThreadItemHolder_ViewBinding extends PlaylistThreadItemHolder_ViewBinding {
  private EditPlaylistThreadItemHolder target;

  @UiThread
  public EditPlaylistThreadItemHolder_ViewBinding(EditPlaylistThreadItemHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.actionsView = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
  }

  @Override
  public void unbind() {
    EditPlaylistThreadItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionsView = null;

    super.unbind();
  }
}
