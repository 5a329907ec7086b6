/*
 * Maps the integer action code held by each listener onto one CustomVideoControllerView operation:
 * close, seek back or forward, one of two time-tag refreshes, auto-play toggle, resolution dialog,
 * or a single-frame step back (7) or forward (any other code). Most branches first report a user
 * interaction to the view's media player control. The frame steps pause playback and seek
 * precisely to the neighbouring frame, which the view's time digitizer computes.
 */
package com.galvano.spoch.utils.videos;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
   public final int action;
   public final CustomVideoControllerView controllerView;

   public ControllerClickListener(CustomVideoControllerView controllerView, int action) {
      this.action = action;
      this.controllerView = controllerView;
   }

   @Override
   public final void onClick(View it) {
      switch(action) {
      // Every branch except 5 and 6 uses mediaPlayerControl without checking it, so it must be set
      // before these buttons can be clicked.
      case 0:
         controllerView.mediaPlayerControl.close();
         break;
      case 1: {
         CustomVideoControllerView view = controllerView;
         view.mediaPlayerControl.notifyUserInteraction();
         view.seekBackward(5000);
         break;
      }
      case 2: {
         CustomVideoControllerView view = controllerView;
         view.mediaPlayerControl.notifyUserInteraction();
         view.seekForward();
         break;
      }
      case 3: {
         CustomVideoControllerView view = controllerView;
         view.mediaPlayerControl.notifyUserInteraction();
         view.hideAutoPlayProgress();
         view.annotationControllerListener.refreshTimeTags();
         break;
      }
      case 4: {
         CustomVideoControllerView view = controllerView;
         view.mediaPlayerControl.notifyUserInteraction();
         view.hideAutoPlayProgress();
         view.annotationControllerListener.onTimeTagsChanged();
         break;
      }
      case 5:
         CustomVideoControllerView.toggleAutoPlay(controllerView);
         break;
      case 6: {
         CustomVideoControllerView view = controllerView;
         CustomVideoControllerView.MediaPlayerControl control = view.mediaPlayerControl;
         if (control != null) {
            control.notifyUserInteraction();
            // This listener has the view as owner and re-enables the resolution button when the
            // dialog is dismissed, undoing the disable below.
            view.mediaPlayerControl.setResolutionDismissedListener(new CustomDualVideosListener(view, 5));
         }
         view.setEnableResolutionButton(false);
         break;
      }
      case 7: {
         CustomVideoControllerView view = controllerView;
         view.mediaPlayerControl.notifyUserInteraction();
         view.mediaPlayerControl.pausePlayback();
         view.hideAutoPlayProgress();
         int currentTimeId = view.getCurrentTimeId();
         // Steps back one frame. At current frame id 0 this asks for frame -1; any negative
         // position that results is clamped to 0 below.
         int positionMs = (int)(view.timeDigitizer.frameToSeconds(currentTimeId - 1) * 1000.0);
         long seekPosition = positionMs < 0 ? 0 : positionMs;

         CustomVideoControllerView.MediaPlayerControl mp = view.mediaPlayerControl;
         if (mp != null) {
            mp.seekTo(seekPosition, true);
         }

         view.previousTimeId = -1;
         break;
      }
      default: {
         CustomVideoControllerView view = controllerView;
         view.mediaPlayerControl.notifyUserInteraction();
         view.mediaPlayerControl.pausePlayback();
         view.hideAutoPlayProgress();
         int currentTimeId = view.getCurrentTimeId();
         // Steps forward one frame, capped at the player's duration so the seek never passes the
         // end.
         long seekPosition = (int)(view.timeDigitizer.frameToSeconds(currentTimeId + 1) * 1000.0);
         if (seekPosition > view.mediaPlayerControl.getDuration()) {
            seekPosition = view.mediaPlayerControl.getDuration();
         }

         CustomVideoControllerView.MediaPlayerControl mp = view.mediaPlayerControl;
         if (mp != null) {
            mp.seekTo(seekPosition, true);
         }

         view.previousTimeId = -1;
      }
      }

   }
}
