/*
 * Binds the views of the controller layout to typed fields for a ControllerView. The static
 * inflate method inflates the layout, adds its root to the given parent, then looks up each child
 * by ID. A missing required view stops the lookup at once and raises an exception, while views
 * missing from some layout variants are simply stored as null. The private constructor only copies
 * the found views into final fields, so a binding never changes once built and getRoot hands back
 * the inflated root.
 */
package com.galvano.media.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvano.media.ui.ControllerView;
import com.galvano.spoch.R;

public final class ControllerViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; inflate passes the same object here and to rootLayout, so both
   * fields point at one view.
   */
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull ImageView iconImage;

  public final @NonNull LinearLayout actionRow;

  public final @Nullable ConstraintLayout overlayLayout;

  public final @NonNull View dividerView;

  public final @NonNull ConstraintLayout bottomBarLayout;

  public final @NonNull ConstraintLayout controlsLayout;

  public final @NonNull TextView elapsedText;

  public final @NonNull FrameLayout contentFrame;

  public final @NonNull LinearLayout bottomLeftRow;

  public final @NonNull View lowerSpacer;

  public final @NonNull View upperSpacer;

  public final @Nullable View centerSpacer;

  public final @NonNull LinearLayout bottomRightRow;

  public final @NonNull FrameLayout frameContainer;

  public final @Nullable TextView chapterText;

  public final @Nullable LinearLayout leftSectionRow;

  public final @NonNull LinearLayout centerRow;

  public final @NonNull LinearLayout controlsRow;

  public final @NonNull ImageView playIcon;

  public final @NonNull LinearLayout playRow;

  public final @NonNull ProgressBar bufferProgress;

  public final @NonNull TextView labelText;

  public final @Nullable ConstraintLayout timeRowLayout;

  public final @Nullable LinearLayout menuRow;

  public final @Nullable TextView previousText;

  public final @Nullable LinearLayout rightSectionRow;

  public final @Nullable TextView nextText;

  public final @NonNull LinearLayout infoRow;

  public final @NonNull ImageView thumbnailImage;

  public final @NonNull TextView titleText;

  public final @NonNull TextView durationText;

  public final @NonNull LinearLayout pauseRow;

  public final @NonNull ImageView pauseIcon;

  public final @NonNull LinearLayout sideRow;

  public final @NonNull ProgressBar loadingProgress;

  public final @Nullable TextView subtitleText;

  /**
   * Not a child view: it is the inflated root itself, obtained by a cast rather than an ID lookup,
   * so it is identical to rootView.
   */
  public final @NonNull ConstraintLayout rootLayout;

  public final @NonNull LinearLayout shuffleRow;

  public final @NonNull LinearLayout skipRow;

  public final @NonNull TextView remainingText;

  public final @NonNull DefaultTimeBar timeBar;

  public final @NonNull ConstraintLayout timeBarLayout;

  public final @Nullable Button actionButton;

  private ControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout actionRow,
      @Nullable ConstraintLayout overlayLayout, @NonNull View dividerView,
      @NonNull ConstraintLayout bottomBarLayout, @NonNull ConstraintLayout controlsLayout,
      @NonNull TextView elapsedText, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout bottomLeftRow, @NonNull View lowerSpacer, @NonNull View upperSpacer,
      @Nullable View centerSpacer, @NonNull LinearLayout bottomRightRow,
      @NonNull FrameLayout frameContainer, @Nullable TextView chapterText,
      @Nullable LinearLayout leftSectionRow, @NonNull LinearLayout centerRow,
      @NonNull LinearLayout controlsRow, @NonNull ImageView playIcon, @NonNull LinearLayout playRow,
      @NonNull ProgressBar bufferProgress, @NonNull TextView labelText,
      @Nullable ConstraintLayout timeRowLayout, @Nullable LinearLayout menuRow,
      @Nullable TextView previousText, @Nullable LinearLayout rightSectionRow,
      @Nullable TextView nextText, @NonNull LinearLayout infoRow, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView durationText, @NonNull LinearLayout pauseRow,
      @NonNull ImageView pauseIcon, @NonNull LinearLayout sideRow,
      @NonNull ProgressBar loadingProgress, @Nullable TextView subtitleText,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout shuffleRow,
      @NonNull LinearLayout skipRow, @NonNull TextView remainingText,
      @NonNull DefaultTimeBar timeBar, @NonNull ConstraintLayout timeBarLayout,
      @Nullable Button actionButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionRow = actionRow;
    this.overlayLayout = overlayLayout;
    this.dividerView = dividerView;
    this.bottomBarLayout = bottomBarLayout;
    this.controlsLayout = controlsLayout;
    this.elapsedText = elapsedText;
    this.contentFrame = contentFrame;
    this.bottomLeftRow = bottomLeftRow;
    this.lowerSpacer = lowerSpacer;
    this.upperSpacer = upperSpacer;
    this.centerSpacer = centerSpacer;
    this.bottomRightRow = bottomRightRow;
    this.frameContainer = frameContainer;
    this.chapterText = chapterText;
    this.leftSectionRow = leftSectionRow;
    this.centerRow = centerRow;
    this.controlsRow = controlsRow;
    this.playIcon = playIcon;
    this.playRow = playRow;
    this.bufferProgress = bufferProgress;
    this.labelText = labelText;
    this.timeRowLayout = timeRowLayout;
    this.menuRow = menuRow;
    this.previousText = previousText;
    this.rightSectionRow = rightSectionRow;
    this.nextText = nextText;
    this.infoRow = infoRow;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.durationText = durationText;
    this.pauseRow = pauseRow;
    this.pauseIcon = pauseIcon;
    this.sideRow = sideRow;
    this.loadingProgress = loadingProgress;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.shuffleRow = shuffleRow;
    this.skipRow = skipRow;
    this.remainingText = remainingText;
    this.timeBar = timeBar;
    this.timeBarLayout = timeBarLayout;
    this.actionButton = actionButton;
  }

  /**
   * Satisfies ViewBinding by returning the inflated root, which inflate has already added to the
   * parent.
   */
  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the controller layout, attaches it to the given parent and binds its child views.
   * Views that are not present in every layout variant are looked up without a check.
   */
  public static ControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ControllerView parent) {
    // Passing attachToRoot false still lets the inflater build layout params from parent, and the
    // next line attaches the root explicitly; because this happens before any lookup, the root
    // stays in parent even when a required view turns out to be missing and the method throws.
    View root = inflater.inflate(R.layout.controller_view, parent, false);
    parent.addView(root);
    // Holds the ID of the most recent required lookup, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each break missingId leaves this block, skips the return and falls through to the error
    // report below; the block ends normally only by returning the binding. For example, if
    // divider_view is absent, id was set to R.id.divider_view just before that lookup, so the
    // exception names divider_view.
    missingId: {
      id = R.id.icon_image;
      // The cast applies to whatever view carries the ID, so a view of another type raises a
      // ClassCastException here rather than the missing-view exception.
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_row_005e;
      LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (actionRow == null) {
        break missingId;
      }

      // Optional views are fetched by a literal ID and never assigned to id, so a null result just
      // leaves the field null and does not stop the binding.
      ConstraintLayout overlayLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(root, 2131361925);

      // Required lookups run in this fixed order, so when several required views are missing only
      // the first one in this order is reported and the later ones are never queried.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(root, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      ConstraintLayout bottomBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.elapsed_text;
      TextView elapsedText = (TextView) ViewBindings.findChildViewById(root, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.bottom_left_row;
      LinearLayout bottomLeftRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (bottomLeftRow == null) {
        break missingId;
      }

      id = R.id.lower_spacer;
      View lowerSpacer = ViewBindings.findChildViewById(root, id);
      if (lowerSpacer == null) {
        break missingId;
      }

      id = R.id.upper_spacer;
      View upperSpacer = ViewBindings.findChildViewById(root, id);
      if (upperSpacer == null) {
        break missingId;
      }

      // Optional lookup between required ones; since it leaves id untouched, a later required miss
      // is still reported under its own ID.
      View centerSpacer = ViewBindings.findChildViewById(root, 2131362336);

      id = R.id.bottom_right_row;
      LinearLayout bottomRightRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (bottomRightRow == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Both optional lookups here may return null without aborting; each result goes straight
      // into a @Nullable field.
      TextView chapterText = (TextView) ViewBindings.findChildViewById(root, 2131362486);
      LinearLayout leftSectionRow =
          (LinearLayout) ViewBindings.findChildViewById(root, 2131362697);

      id = R.id.center_row;
      LinearLayout centerRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (centerRow == null) {
        break missingId;
      }

      id = R.id.controls_row;
      LinearLayout controlsRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (controlsRow == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_row;
      LinearLayout playRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (playRow == null) {
        break missingId;
      }

      id = R.id.buffer_progress;
      ProgressBar bufferProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (bufferProgress == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      // A run of optional lookups; any of these five views may be null in the finished binding,
      // and none of them changes which ID a later failure reports.
      ConstraintLayout timeRowLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362925);
      LinearLayout menuRow = (LinearLayout) ViewBindings.findChildViewById(root, 2131362926);
      TextView previousText = (TextView) ViewBindings.findChildViewById(root, 2131362927);
      LinearLayout rightSectionRow =
          (LinearLayout) ViewBindings.findChildViewById(root, 2131362928);
      TextView nextText = (TextView) ViewBindings.findChildViewById(root, 2131362929);

      // Required checks resume here, and id is set again before each one so the error report stays
      // accurate.
      id = R.id.info_row;
      LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title_text_0474;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = (TextView) ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.pause_row;
      LinearLayout pauseRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (pauseRow == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.side_row;
      LinearLayout sideRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (sideRow == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (loadingProgress == null) {
        break missingId;
      }

      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, 2131363029);
      // The root is cast rather than looked up, so the layout's top-level view must be a
      // ConstraintLayout; otherwise this line throws a ClassCastException instead of reporting a
      // missing view.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.shuffle_row;
      LinearLayout shuffleRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (shuffleRow == null) {
        break missingId;
      }

      id = R.id.skip_row;
      LinearLayout skipRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (skipRow == null) {
        break missingId;
      }

      id = R.id.remaining_text;
      TextView remainingText = (TextView) ViewBindings.findChildViewById(root, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.time_bar;
      DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(root, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.time_bar_layout;
      ConstraintLayout timeBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (timeBarLayout == null) {
        break missingId;
      }

      // Last optional lookup; reaching it means every required view has been found, so the return
      // below always runs from here.
      Button actionButton = (Button) ViewBindings.findChildViewById(root, 2131363444);

      // Arguments follow the constructor's parameter order exactly, with the root passed twice:
      // first as rootView and again as rootLayout.
      return new ControllerViewBinding(rootLayout, iconImage, actionRow, overlayLayout,
          dividerView, bottomBarLayout, controlsLayout, elapsedText, contentFrame, bottomLeftRow,
          lowerSpacer, upperSpacer, centerSpacer, bottomRightRow, frameContainer, chapterText,
          leftSectionRow, centerRow, controlsRow, playIcon, playRow, bufferProgress, labelText,
          timeRowLayout, menuRow, previousText, rightSectionRow, nextText, infoRow,
          thumbnailImage, titleText, durationText, pauseRow, pauseIcon, sideRow, loadingProgress,
          subtitleText, rootLayout, shuffleRow, skipRow, remainingText, timeBar, timeBarLayout,
          actionButton);
    }
    // Reports the first required view that was not found.
    String missingId = root.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message carries the resource name
    // from getResourceName, which is in package:type/entry form, so the failing ID can be read by
    // name instead of as a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
