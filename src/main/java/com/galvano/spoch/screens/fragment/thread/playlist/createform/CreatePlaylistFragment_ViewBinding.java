/*
 * Binds the create-playlist form's cover image, name and description views into a
 * CreatePlaylistFragment and wires a cancel button and a next button. Each click builds a
 * CreatePlaylistClickListener with the fragment and one of its named constants, CANCEL or CREATE,
 * and passes it the clicked view. The buttons are held only in this binder's private fields, which
 * unbind uses to remove their listeners.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.createform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class CreatePlaylistFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; null after unbind.
   */
  private CreatePlaylistFragment target;

  private View cancelView;

  private View nextView;

  @UiThread
  public CreatePlaylistFragment_ViewBinding(final CreatePlaylistFragment target, View source) {
    this.target = target;

    View view;
    // The cover ImageView is stored in the fragment's createButton field, so code that uses
    // createButton gets an ImageView.
    target.createButton = Utils.findRequiredViewAsType(source, R.id.playlist_image_cover, "field 'mImageCover'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.playlist_text_name, "field 'mTextName'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.playlist_text_description, "field 'mTextDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playlist_cancel_button, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment is passed first and the constant second, which is the reverse of the thread
        // detail binder's listener.
        new CreatePlaylistClickListener(target, CreatePlaylistClickListener.CANCEL).onClick(v);
      }
    });
    // The next button maps to the CREATE constant; no constant is named for next.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new CreatePlaylistClickListener(target, CreatePlaylistClickListener.CREATE).onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePlaylistFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createButton = null;
    target.nameView = null;
    target.descriptionView = null;

    // Removing both listeners drops the fragment they captured from the buttons.
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
