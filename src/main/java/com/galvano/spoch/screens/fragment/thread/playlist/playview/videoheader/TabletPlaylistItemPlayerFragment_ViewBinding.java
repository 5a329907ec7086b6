/*
 * Binds the tablet player layout of a TabletPlaylistItemPlayerFragment. Tabs, pager, root and
 * player views, zoom and shape layers, controller area, dual video view, video navigation labels
 * and the resolution selector go into fragment fields. Every transport control gets a click
 * listener that forwards to the fragment. Only the core player views, the resolution selector and
 * the two upper-controls annotation buttons are required. The play, skip, frame and close buttons
 * and their overlay twins may be absent and are wired only when found. A plain control and its
 * overlay variant call the same handler, which receives the tapped view. Each wired view is also
 * kept in a field of this binding.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.R;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.views.widgets.EditShapeView;
import com.galvano.spoch.views.widgets.SwipeableViewPager;
import com.galvano.spoch.views.widgets.VideoResolutionSelector;
import com.galvano.spoch.views.widgets.ZoomLayout;

public class TabletPlaylistItemPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and the click callbacks.
   */
  private TabletPlaylistItemPlayerFragment target;

  /**
   * Binding-side references to the clicked views. All of them except the two upper-controls
   * buttons may be null.
   */
  private View playButton;

  private View upperControlsPreviousAnnotationButton;

  private View upperControlsNextAnnotationButton;

  private View closeButton;

  private View playButtonOverlay;

  private View back5sButton;

  private View back5sOverlayButton;

  private View next5sButton;

  private View next5sOverlayButton;

  private View previousFrameButton;

  private View previousFrameOverlayButton;

  private View nextFrameButton;

  private View nextFrameOverlayButton;

  private View previousAnnotationOverlayButton;

  private View nextAnnotationOverlayButton;

  @UiThread
  public TabletPlaylistItemPlayerFragment_ViewBinding(final TabletPlaylistItemPlayerFragment target,
                                                      View source) {
    this.target = target;

    // Both optional, so a layout without tabs leaves mTabs and mViewPager null.
    target.mTabs = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", SwipeableViewPager.class);
    target.mRootView = source.findViewById(R.id.root_view);
    target.mRootPlayerView = Utils.findRequiredView(source, R.id.playerHolder, "field 'mRootPlayerView'");
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoomLayout, "field 'mZoomLayout'", ZoomLayout.class);

    // Plain lookup plus castView: an absent view gives a null mPlayButton, while a view that is
    // not an ImageView throws IllegalStateException.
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

    // Typed as TextView here. A view of another type under either id makes the cast throw, and an
    // absent one leaves the field null.
    target.mPreviousVideoButton = Utils.findOptionalViewAsType(source, R.id.previousVideoButton, "field 'mPreviousVideoButton'", TextView.class);
    target.mNextVideoButton = Utils.findOptionalViewAsType(source, R.id.nextVideoButton, "field 'mNextVideoButton'", TextView.class);
    target.mShapeView = Utils.findRequiredViewAsType(source, R.id.shapeView, "field 'mShapeView'", EditShapeView.class);
    target.mVideoControllerArea = Utils.findRequiredViewAsType(source, R.id.video_controller_area, "field 'mVideoControllerArea'", FrameLayout.class);
    target.mVideosView = Utils.findRequiredViewAsType(source, R.id.videosView, "field 'mVideosView'", CustomDualVideosView.class);
    // Null without error if the layout lacks upper_navigation_area.
    target.mUpperNavigationArea = source.findViewById(R.id.upper_navigation_area);
    // Required: a missing id throws, so both upper annotation buttons are always wired once
    // construction succeeds.
    final View upperControlsPreviousAnnotationButton = Utils.findRequiredView(source, R.id.upper_controls_previous_annotation_button, "field 'mUpperControlsPreviousAnnotationButton'");
    target.mUpperControlsPreviousAnnotationButton = Utils.castView(upperControlsPreviousAnnotationButton, R.id.upper_controls_previous_annotation_button, "field 'mUpperControlsPreviousAnnotationButton'", ImageView.class);
    this.upperControlsPreviousAnnotationButton = upperControlsPreviousAnnotationButton;
    upperControlsPreviousAnnotationButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousAnnotationButtonClick(v);
      }
    });

    final View upperControlsNextAnnotationButton = Utils.findRequiredView(source, R.id.upper_controls_next_annotation_button, "field 'mUpperControlsNextAnnotationButton'");
    target.mUpperControlsNextAnnotationButton = Utils.castView(upperControlsNextAnnotationButton, R.id.upper_controls_next_annotation_button, "field 'mUpperControlsNextAnnotationButton'", ImageView.class);
    this.upperControlsNextAnnotationButton = upperControlsNextAnnotationButton;
    upperControlsNextAnnotationButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextAnnotationButtonClick(v);
      }
    });

    // The close button is optional. When present, onClose receives the tapped view.
    final View closeButton = source.findViewById(R.id.closeButton);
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

    target.mVideoResolutionSelector = Utils.findRequiredViewAsType(source, R.id.videoResoultionSelector, "field 'mVideoResolutionSelector'", VideoResolutionSelector.class);

    // Looks up the play_button_bottom id, but the result is stored only as playButtonOverlay and
    // not in any fragment field. It shares onPlayButtonClick with mPlayButton.
    final View playButtonOverlay = source.findViewById(R.id.play_button_bottom);
    if(playButtonOverlay != null) {
      this.playButtonOverlay = playButtonOverlay;
      playButtonOverlay.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPlayButtonClick(v);
        }
      });
    }

    // Unlike the phone binding, the skip and frame buttons are optional here and are kept only in
    // this binding, not in fragment fields.
    final View back5sButton = source.findViewById(R.id.play_back5s_button);
    if(back5sButton != null) {
      this.back5sButton = back5sButton;
      back5sButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBack5sButtonClick(v);
        }
        });
    }

    // Overlay twin of the back-5s button. Both call onBack5sButtonClick with the tapped view.
    final View back5sOverlayButton = source.findViewById(R.id.play_back5s_overlay_button);
    if(back5sOverlayButton != null) {
      this.back5sOverlayButton = back5sOverlayButton;
      back5sOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBack5sButtonClick(v);
        }
        });
    }

    final View next5sButton = source.findViewById(R.id.play_next5s_button);
    if(next5sButton != null) {
      this.next5sButton = next5sButton;
      next5sButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNext5sButtonClick(v);
        }
        });
    }

    // Overlay twin of the forward-5s button, sharing onNext5sButtonClick.
    final View next5sOverlayButton = source.findViewById(R.id.play_next5s_overlay_button);
    if(next5sOverlayButton != null) {
      this.next5sOverlayButton = next5sOverlayButton;
      next5sOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNext5sButtonClick(v);
        }
        });
    }

    // Frame-step pair: the plain and overlay buttons both call onPreviousFrameButtonClick with the
    // tapped view.
    final View previousFrameButton = source.findViewById(R.id.play_previous_frame_button);
    if(previousFrameButton != null) {
      this.previousFrameButton = previousFrameButton;
      previousFrameButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousFrameButtonClick(v);
        }
        });
    }

    final View previousFrameOverlayButton = source.findViewById(R.id.play_previous_frame_overlay_button);
    if(previousFrameOverlayButton != null) {
      this.previousFrameOverlayButton = previousFrameOverlayButton;
      previousFrameOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousFrameButtonClick(v);
        }
        });
    }

    final View nextFrameButton = source.findViewById(R.id.play_next_frame_button);
    if(nextFrameButton != null) {
      this.nextFrameButton = nextFrameButton;
      nextFrameButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextFrameButtonClick(v);
        }
        });
    }

    // Overlay twin of the next-frame button. Like the others, it is stored only when present.
    final View nextFrameOverlayButton = source.findViewById(R.id.play_next_frame_overlay_button);
    if(nextFrameOverlayButton != null) {
      this.nextFrameOverlayButton = nextFrameOverlayButton;
      nextFrameOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextFrameButtonClick(v);
        }
        });
    }

    // Uses the previous_annotation_button id, which the phone binding stores as
    // previousAnnotationButton. Here it calls the same handler as the required upper-controls
    // button, so either one can trigger onPreviousAnnotationButtonClick.
    final View previousAnnotationOverlayButton = source.findViewById(R.id.previous_annotation_button);
    if(previousAnnotationOverlayButton != null) {
      this.previousAnnotationOverlayButton = previousAnnotationOverlayButton;
      previousAnnotationOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onPreviousAnnotationButtonClick(v);
        }
        });
    }

    // Last optional control. Its handler, onNextAnnotationButtonClick, is shared with
    // upperControlsNextAnnotationButton.
    final View nextAnnotationOverlayButton = source.findViewById(R.id.next_annotation_button);
    if(nextAnnotationOverlayButton != null) {
      this.nextAnnotationOverlayButton = nextAnnotationOverlayButton;
      nextAnnotationOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onNextAnnotationButtonClick(v);
        }
        });
    }
  }
}
