/*
 * Binds the player layout of a PlaylistItemPlayerFragment. The pager, root views, zoom and shape
 * layers, controller area, dual video view and resolution selector go into fragment fields. The
 * play, 5-second skip, frame-step and annotation-step buttons get click listeners that call the
 * fragment's handlers. Several controls share one handler: both play buttons and each portrait and
 * landscape pair route to the same method, which receives the tapped view. Views the layout may
 * lack are fetched with findViewById or the optional helper and left null; required ones throw
 * IllegalStateException during construction. Each clicked view is also kept in a field of this
 * binding.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.SwipeableViewPager;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

public class PlaylistItemPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and the click callbacks.
   */
  private PlaylistItemPlayerFragment target;

  /**
   * This binding's own references to the clicked views. Those looked up as optional stay null when
   * the layout lacks them.
   */
  private View playButtonBottom;

  private View playButton;

  private View back5sButton;

  private View next5sButton;

  private View previousFrameButton;

  private View previousFrameLandscapeButton;

  private View nextFrameButton;

  private View nextFrameLandscapeButton;

  private View back5sLandscapeButton;

  private View next5sLandscapeButton;

  private View previousAnnotationButton;

  private View previousAnnotationLandscapeButton;

  private View nextAnnotationButton;

  private View nextAnnotationLandscapeButton;

  @UiThread
  public PlaylistItemPlayerFragment_ViewBinding(final PlaylistItemPlayerFragment target,
                                                View source) {
    this.target = target;

    // Optional: null if the layout has no item_view_pager.
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.item_view_pager, "field 'mViewPager'", SwipeableViewPager.class);
    // Plain lookup, so mRootView is null with no error when the id is absent. The same holds for
    // the two landscape control containers below.
    target.mRootView = source.findViewById(R.id.root_view);
    // Required but untyped: any View type is accepted, and only a missing id throws.
    target.mRootPlayerView = Utils.findRequiredView(source, R.id.playerHolder, "field 'mRootPlayerView'");
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoomLayout, "field 'mZoomLayout'", ZoomLayout.class);
    target.mShapeView = Utils.findRequiredViewAsType(source, R.id.shapeView, "field 'mShapeView'", EditShapeView.class);
    target.mVideoControllerArea = Utils.findRequiredViewAsType(source, R.id.video_controller_area, "field 'mVideoControllerArea'", FrameLayout.class);
    target.mVideosView = Utils.findRequiredViewAsType(source, R.id.videosView, "field 'mVideosView'", CustomDualVideosView.class);
    target.mControlButtonsLandscapeLeft = source.findViewById(R.id.control_buttons_landscape_left);
    target.mControlButtonsLandscapeRight = source.findViewById(R.id.control_buttons_landscape_right);

    final View playButtonBottom = source.findViewById(R.id.play_button_bottom);
    // castView applies Class.cast to a possibly null result, and null passes through unchanged. A
    // missing bottom play button therefore gives a null field, while a view that is not an
    // ImageView throws.
    target.mPlayButtonBottom = Utils.castView(playButtonBottom, R.id.play_button_bottom, "field 'mPlayButtonBottom'", ImageView.class);
    if(playButtonBottom != null) {
      this.playButtonBottom = playButtonBottom;
      // Both play buttons call onPlayButtonClick with the tapped view, so the handler can tell
      // which one was pressed.
      playButtonBottom.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPlayButtonClick(v);
        }
      });
    }

    final View playButton = source.findViewById(R.id.play_button);
    target.mPlayButton = Utils.castView(playButton, R.id.play_button, "field 'mPlayButton'", ImageView.class);
    if(playButton != null) {
      this.playButton = playButton;
      playButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPlayButtonClick(v);
        }
      });
    }

    // Required: construction throws here if play_back5s_button is missing, which is why no null
    // check follows. The next-5s, previous-frame and next-frame buttons below work the same way.
    final View back5sButton = Utils.findRequiredView(source, R.id.play_back5s_button, "field 'mBack5sButton'");
    target.mBack5sButton = Utils.castView(back5sButton, R.id.play_back5s_button, "field 'mBack5sButton'", ImageView.class);
    this.back5sButton = back5sButton;
    back5sButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack5sButtonClick(v);
      }
    });

    final View next5sButton = Utils.findRequiredView(source, R.id.play_next5s_button, "field 'mNext5sButton'");
    target.mNext5sButton = Utils.castView(next5sButton, R.id.play_next5s_button, "field 'mNext5sButton'", ImageView.class);
    this.next5sButton = next5sButton;
    next5sButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext5sButtonClick(v);
      }
    });

    final View previousFrameButton = Utils.findRequiredView(source, R.id.play_previous_frame_button, "field 'mPreviousFrameButton'");
    target.mPreviousFrameButton = Utils.castView(previousFrameButton, R.id.play_previous_frame_button, "field 'mPreviousFrameButton'", ImageView.class);
    this.previousFrameButton = previousFrameButton;
    previousFrameButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousFrameButtonClick(v);
      }
    });

    // Landscape twin of the previous-frame button. It shares onPreviousFrameButtonClick and is
    // wired only if present.
    final View previousFrameLandscapeButton = source.findViewById(R.id.play_previous_frame_landscape_button);
    target.mPreviousFrameLandscapeButton = Utils.castView(previousFrameLandscapeButton, R.id.play_previous_frame_landscape_button, "field 'mPreviousFrameLandscapeButton'", ImageView.class);
    if(previousFrameLandscapeButton != null) {
      this.previousFrameLandscapeButton = previousFrameLandscapeButton;
      previousFrameLandscapeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousFrameButtonClick(v);
        }
      });
    }

    final View nextFrameButton = Utils.findRequiredView(source, R.id.play_next_frame_button, "field 'mNextFrameButton'");
    target.mNextFrameButton = Utils.castView(nextFrameButton, R.id.play_next_frame_button, "field 'mNextFrameButton'", ImageView.class);
    this.nextFrameButton = nextFrameButton;
    nextFrameButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextFrameButtonClick(v);
      }
    });

    // Landscape twin of the next-frame button. A layout without it leaves
    // mNextFrameLandscapeButton null, so fragment code must check it.
    final View nextFrameLandscapeButton = source.findViewById(R.id.play_next_frame_landscape_button);
    target.mNextFrameLandscapeButton = Utils.castView(nextFrameLandscapeButton, R.id.play_next_frame_landscape_button, "field 'mNextFrameLandscapeButton'", ImageView.class);
    if(nextFrameLandscapeButton != null) {
      this.nextFrameLandscapeButton = nextFrameLandscapeButton;
      nextFrameLandscapeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextFrameButtonClick(v);
        }
      });
    }

    // Required and typed: a missing view, or one that is not a VideoResolutionSelector, throws.
    target.mVideoResolutionSelector = Utils.findRequiredViewAsType(source, R.id.videoResoultionSelector, "field 'mVideoResolutionSelector'", VideoResolutionSelector.class);

    // From here on the buttons are wired but not stored in fragment fields, so the fragment
    // reaches them only through the view passed to its handlers.
    final View back5sLandscapeButton = source.findViewById(R.id.play_back5s_landscape_button);
    if(back5sLandscapeButton != null) {
      this.back5sLandscapeButton = back5sLandscapeButton;
      back5sLandscapeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBack5sButtonClick(v);
        }
      });
    }

    // Landscape 5-second forward button. It calls the same onNext5sButtonClick as the required
    // portrait button.
    final View next5sLandscapeButton = source.findViewById(R.id.play_next5s_landscape_button);
    if(next5sLandscapeButton != null) {
      this.next5sLandscapeButton = next5sLandscapeButton;
      next5sLandscapeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNext5sButtonClick(v);
        }
        });
    }

    // All annotation buttons are optional. The previous and next buttons each have a landscape
    // twin that calls the same handler.
    final View previousAnnotationButton = source.findViewById(R.id.previous_annotation_button);
    if(previousAnnotationButton != null) {
      this.previousAnnotationButton = previousAnnotationButton;
      previousAnnotationButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousAnnotationButtonClick(v);
        }
        });
    }

    final View previousAnnotationLandscapeButton = source.findViewById(R.id.previous_annotation_landscape_button);
    if(previousAnnotationLandscapeButton != null) {
      this.previousAnnotationLandscapeButton = previousAnnotationLandscapeButton;
      previousAnnotationLandscapeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousAnnotationButtonClick(v);
        }
        });
    }

    final View nextAnnotationButton = source.findViewById(R.id.next_annotation_button);
    if(nextAnnotationButton != null) {
      this.nextAnnotationButton = nextAnnotationButton;
      nextAnnotationButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextAnnotationButtonClick(v);
        }
        });
    }

    // Last optional button. Once the constructor returns, every clickable view that was found
    // holds a debouncing listener that references the fragment.
    final View nextAnnotationLandscapeButton = source.findViewById(R.id.next_annotation_landscape_button);
    if(nextAnnotationLandscapeButton != null) {
      this.nextAnnotationLandscapeButton = nextAnnotationLandscapeButton;
      nextAnnotationLandscapeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextAnnotationButtonClick(v);
        }
        });
    }
  }
}
