/*
 * Binds the views of a PlaylistPlayerFragment's inflated layout into the fragment's fields, and
 * wires the close, next-video and previous-video buttons to the fragment's handlers; unbind undoes
 * both. The constructor must run on the UI thread once the layout exists, and writes straight into
 * the fragment's fields, so those fields hold views from then until unbind. Required views throw
 * IllegalStateException during construction if their id is missing or has the wrong type. The next
 * and previous buttons and the landscape annotation area may be absent and are left null. The
 * binding keeps its own references to the clicked views so unbind can detach their listeners.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.views.widgets.SwipeableViewPager;

public class PlaylistPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PlaylistPlayerFragment target;

  /**
   * Kept so unbind can remove the listener. It is non-null after construction because the close
   * button is looked up as required.
   */
  private View closeButton;

  /**
   * Null when the layout has no next-video button, so unbind must check it before detaching.
   */
  private View nextVideoButton;

  private View previousVideoButton;

  @UiThread
  public PlaylistPlayerFragment_ViewBinding(final PlaylistPlayerFragment target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SwipeableViewPager.class);
    target.mPlayerHolder = Utils.findRequiredViewAsType(source, R.id.playerHolder, "field 'mPlayerHolder'", FrameLayout.class);
    // The quoted label names both the field and the handler, so a missing view's error says which
    // binding needed it.
    closeButton = Utils.findRequiredView(source, R.id.closeButton, "field 'mCloseButton' and method 'onClose'");
    target.mCloseButton = closeButton;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap calls onClose once.
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });

    // Plain findViewById is used instead of the required helper, so a layout without this id
    // leaves the field null instead of throwing. The field is assigned before the null check, so
    // it is explicitly null in that case.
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

    // Same optional pattern as the next button. The fragment must null-check mPreviousVideoButton
    // before using it.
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

    // Optional lookup: null when the layout lacks this id, but a view of another type under it
    // makes the cast throw.
    target.mAnnotationsListLandscapeArea = Utils.findOptionalViewAsType(source, R.id.annotations_list_landscape_area, "field 'mAnnotationsListLandscapeArea'", FrameLayout.class);
    // The portrait menu icon and both rotate-screen views are required, so every layout used with
    // this fragment must contain them.
    target.mPopupMenuIconPortrait = Utils.findRequiredViewAsType(source, R.id.popupMenuIcon_portrait, "field 'mPopupMenuIconPortrait'", ImageView.class);
    target.mRotateScreenIconHolderPlaylistPortrait = Utils.findRequiredView(source, R.id.rotate_screen_icon_holder_playlist_portrait, "field 'mRotateScreenIconHolderPlaylistPortrait'");
    target.mRotateScreenIconPlaylistPortrait = Utils.findRequiredViewAsType(source, R.id.rotate_screen_icon_playlist_portrait, "field 'mRotateScreenIconPlaylistPortrait'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaylistPlayerFragment target = this.target;
    // Guards against a second unbind. Because target is cleared just below, every later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from referencing the view hierarchy after the views
    // are gone.
    target.mTabs = null;
    target.mViewPager = null;
    target.mPlayerHolder = null;
    target.mCloseButton = null;
    target.mNextVideoButton = null;
    target.mPreviousVideoButton = null;
    target.mAnnotationsListLandscapeArea = null;
    target.mPopupMenuIconPortrait = null;
    target.mRotateScreenIconHolderPlaylistPortrait = null;
    target.mRotateScreenIconPlaylistPortrait = null;

    // Removing the listeners drops the anonymous listeners' reference to the fragment. closeButton
    // needs no null check because construction required it.
    closeButton.setOnClickListener(null);
    closeButton = null;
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
