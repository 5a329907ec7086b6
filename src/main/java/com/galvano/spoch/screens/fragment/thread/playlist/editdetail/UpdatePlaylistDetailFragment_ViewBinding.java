/*
 * Wires an UpdatePlaylistDetailFragment to its layout: four views go into fields, and two buttons
 * get click handlers. A click on button_next builds an UpdatePlaylistDetailClickListener with code
 * 1, and a click on cancel_red builds one with code 0; each then passes the click on to that
 * listener. The binding keeps both button views itself so unbind can detach their listeners.
 * unbind may run only once.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.editdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class UpdatePlaylistDetailFragment_ViewBinding implements Unbinder {
  private UpdatePlaylistDetailFragment target;

  /**
   * Held here, not read from the fragment, so unbind can still reach the button to remove its
   * listener after saveButton is nulled.
   */
  private View nextButtonView;

  private View cancelView;

  @UiThread
  public UpdatePlaylistDetailFragment_ViewBinding(final UpdatePlaylistDetailFragment target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.play_cover_layout, "field 'mImageCoverLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.playlist_user_name, "field 'mTextName'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.playlist_description, "field 'mTextDescription'", TextView.class);
    target.hintLabel = Utils.findRequiredViewAsType(source, R.id.playlist_title, "field 'mTextTitle'", TextView.class);
    // One lookup serves both the saveButton field and the click handler. castView then checks that
    // the view is a TextView.
    View view = Utils.findRequiredView(source, R.id.button_next, "field 'mNextButton' and method 'onNext'");
    target.saveButton = Utils.castView(view, R.id.button_next, "field 'mNextButton'", TextView.class);
    nextButtonView = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A fresh listener is made on each click. The second argument is what differs per button:
        // 1 here, and 0 for cancel_red below.
        new UpdatePlaylistDetailClickListener(target, 1).onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_red, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        new UpdatePlaylistDetailClickListener(target, 0).onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePlaylistDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleView = null;
    target.descriptionView = null;
    target.hintLabel = null;
    target.saveButton = null;

    // Removing the listeners releases the anonymous classes, which capture the fragment as target.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
