/*
 * Tablet counterpart for TabletPlaylistPlayerFragment. It finds the close, next-video and
 * previous-video buttons and the landscape annotation area, and hooks each button to the
 * fragment's handler. Every view here is looked up as optional, so a missing id never makes
 * construction fail, and any of these fields can stay null. unbind clears the fragment's fields
 * and detaches listeners only from the buttons that were found. It throws if it is called twice.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class TabletPlaylistPlayerFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as released.
   */
  private TabletPlaylistPlayerFragment target;

  /**
   * Each saved button is null when its id was absent, and unbind checks each one before detaching
   * it.
   */
  private View closeButton;

  private View nextVideoButton;

  private View previousVideoButton;

  @UiThread
  public TabletPlaylistPlayerFragment_ViewBinding(final TabletPlaylistPlayerFragment target,
                                                  View source) {
    this.target = target;

    // Unlike the phone binding, the close button is optional here, so both the stored reference
    // and the listener depend on the null check.
    View closeButton = source.findViewById(R.id.closeButton);
    target.mCloseButton = closeButton;
    if(closeButton != null) {
      this.closeButton = closeButton;
      closeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClose(v);
        }
        });
    }

    final View nextVideoButton = source.findViewById(R.id.nextVideoButton);
    target.mNextVideoButton = nextVideoButton;
    if(nextVideoButton != null) {
      this.nextVideoButton = nextVideoButton;
      nextVideoButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextButtonClicked();
        }
        });
    }

    final View previousVideoButton = source.findViewById(R.id.previousVideoButton);
    target.mPreviousVideoButton = previousVideoButton;
    if(previousVideoButton != null) {
      this.previousVideoButton = previousVideoButton;
      previousVideoButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousButtonClicked();
        }
        });
    }

    // Null when the layout has no such id, while a view of another type under it makes the cast
    // throw.
    target.mAnnotationsListLandscapeArea = Utils.findOptionalViewAsType(source, R.id.annotations_list_landscape_area, "field 'mAnnotationsListLandscapeArea'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabletPlaylistPlayerFragment target = this.target;
    // Throws on a second unbind, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;
    target.mNextVideoButton = null;
    target.mPreviousVideoButton = null;
    target.mAnnotationsListLandscapeArea = null;

    // Each saved button is null-checked because any of them may have been absent at bind time.
    if (closeButton != null) {
      closeButton.setOnClickListener(null);
      closeButton = null;
    }
    if (nextVideoButton != null) {
      nextVideoButton.setOnClickListener(null);
      nextVideoButton = null;
    }
    if (previousVideoButton != null) {
      previousVideoButton.setOnClickListener(null);
      previousVideoButton = null;
    }
  }
}
