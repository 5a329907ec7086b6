/*
 * Relays ExoMedia player callbacks for one video of a CustomDualVideosView, chosen by kind, back
 * to that view. It also serves as the resolution-dialog dismissal callback for a
 * CustomVideoControllerView. On prepare, the video is paused and seeked into its trimmed window
 * before the view is told it is ready. Seek completions are counted on the view, so in dual mode
 * playback start is reported only when the shared counter reaches 2.
 */
package com.galvano.spoch.utils.videos;

import android.view.ViewGroup;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

/**
 *
 * CustomDualVideosListener has delegation methods with tags
 */

public final class CustomDualVideosListener implements OnPreparedListener, OnErrorListener, OnSeekCompletionListener,
        CustomVideoControllerView.OnResolutionDialogDismissedListener {
   // Selects which video of the owner is handled (0: primary, otherwise secondary)
   public final int kind;
   /**
    * Must be a CustomDualVideosView for onSeekComplete, onError and onPrepared, and a CustomVideoControllerView for
    * onResolutionDialogDismissed, or the cast throws.
    */
   public final ViewGroup owner;

   public CustomDualVideosListener(ViewGroup owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public void onSeekComplete() {
      CustomDualVideosView dualVideosView = (CustomDualVideosView)owner;
      // The counter lives on the owning view, so every listener with that owner adds to it. Single
      // mode reports playback start on each completed seek; dual mode reports it only on the
      // completion that brings the count to exactly 2.
      int seekCount = dualVideosView.seekCounter.incrementAndGet();
      if (!dualVideosView.dualMode) {
         CustomDualVideosView.VideosViewDelegation delegation = dualVideosView.delegation;
         if (delegation != null) {
            delegation.onPlaybackStarted();
         }
      } else if (seekCount == 2) {
         CustomDualVideosView.VideosViewDelegation delegation = dualVideosView.delegation;
         if (delegation != null) {
            delegation.onPlaybackStarted();
         }
      }
   }

   @Override
   public boolean onError(Exception exception) {
      CustomDualVideosView dualVideosView = (CustomDualVideosView)owner;
      // Both kinds forward the error to the same view method and return false.
      switch(kind) {
      case 1:
         dualVideosView.onPlaybackError(exception);
         return false;
      default:
         dualVideosView.onPlaybackError(exception);
         return false;
      }
   }

   @Override
   public void onResolutionDialogDismissed() {
      CustomVideoControllerView controllerView = (CustomVideoControllerView)owner;
      controllerView.setEnableResolutionButton(true);
   }

   @Override
   public void onPrepared() {
      CustomDualVideosView dualVideosView = (CustomDualVideosView)owner;
      switch(kind) {
      case 0: {
         VideoObserver primaryVideo = dualVideosView.primaryVideo;
         primaryVideo.pause(false);
         long endPosition = primaryVideo.endPosition;
         long startPosition = primaryVideo.startPosition;
         // A window whose end is not after its start, such as the default 0 and 0, seeks to
         // endPosition. With start 1000 and end 4000 the seek goes to 1000 instead.
         if (0L >= endPosition - startPosition) {
            primaryVideo.seekTo(endPosition);
         } else {
            primaryVideo.seekTo(startPosition);
         }

         // Focus and the prepared callback come after the seek is issued, for either kind.
         dualVideosView.primaryVideo.requestFocus();
         dualVideosView.onVideoPrepared();
         return;
      }
      default: {
         VideoObserver secondaryVideo = dualVideosView.secondaryVideo;
         secondaryVideo.pause(false);
         long endPosition = secondaryVideo.endPosition;
         long startPosition = secondaryVideo.startPosition;
         if (0L >= endPosition - startPosition) {
            secondaryVideo.seekTo(endPosition);
         } else {
            secondaryVideo.seekTo(startPosition);
         }

         dualVideosView.secondaryVideo.requestFocus();
         dualVideosView.onVideoPrepared();
         return;
      }
      }
   }
}
