/*
 * Loads a playlist item's video into the dual video view and sets up the player controls to match
 * it. loadVideo records whether the previous item was playing, builds a TimeDigitizer from the
 * first view's frame rate and wires a URI refresher and the videos. It then gives the controller
 * the digitizer, duration and annotation pause times. A null VideoParams clears the stored params
 * and the view's videos instead.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.playview.videoheader;

import android.content.Context;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.spoch.models.customs.VideoParams;
import com.galvano.spoch.models.videos.Playback;
import com.galvano.spoch.utils.videos.CustomDualVideosView;
import com.galvano.spoch.utils.videos.CustomVideoControllerView;
import com.galvano.spoch.utils.videos.DualVideoParams;
import com.galvano.spoch.utils.videos.PauseTime;
import com.galvano.spoch.utils.videos.PlaylistThreadVideoUriRefresher;

import java.util.ArrayList;

public class PlaylistVideoChanger {
    public final Context context;
    public final CustomVideoControllerView videoController;
    public final CustomDualVideosView dualVideosView;
    public TimeDigitizer timeDigitizer;
    public VideoParams videoParams;

    /**
     * Whether the player was ready when the previous item was replaced; it stays true until a
     * second load happens.
     */
    public boolean wasPlaying = true;
    /**
     * True until the first loadVideo call, which has no earlier video whose state could be sampled
     * into wasPlaying.
     */
    public boolean firstLoad = true;

    public PlaylistVideoChanger(Context context, CustomVideoControllerView videoController, CustomDualVideosView dualVideosView) {
        this.context = context;
        this.videoController = videoController;
        this.dualVideosView = dualVideosView;
    }

    public final void loadVideo(VideoParams videoParams, String callerScreenType) {
        // From the second load on, the player's state is read here, before setupVideos replaces
        // the videos.
        if (dualVideosView != null && !firstLoad) {
            wasPlaying = dualVideosView.isPlayerReady();
        }
        firstLoad = false;

        if (videoParams != null) {
            this.videoParams = videoParams;

            // Falls back to 30 fps when the playback has no usable frame rate
            Playback sourcePlayback = videoParams.getPlaybackByViewIndex(0);
            // Example: a playback reporting 24 fps gives 24, while a null playback, a null fps or
            // a value of 1 or below, such as 0, gives 30.
            double _fps = sourcePlayback != null ? sourcePlayback.getFps() != null && 1 < sourcePlayback.getFps() ? sourcePlayback.getFps() : 30 : 30;
            timeDigitizer = new TimeDigitizer(_fps);

            final CustomDualVideosView customDualVideosView = dualVideosView;
            final DualVideoParams videoinfos = videoParams.getDualVideoParams();
            dualVideosView.setUriRefresher(new PlaylistThreadVideoUriRefresher(context, videoParams, callerScreenType));
            customDualVideosView.setupVideos(videoinfos);
            customDualVideosView.setupPreparedListeners();

            CustomVideoControllerView videoController = this.videoController;
            videoController.setTimeDigitizer(timeDigitizer);
            // The controller first gets an empty pause list and, once the duration is set, the
            // real annotation pause times, which replace it.
            videoController.setPauseTime(new PauseTime(timeDigitizer, new ArrayList<>()));
            videoController.setDuration((int) videoParams.duration);
            videoController.setPauseTime(new PauseTime(timeDigitizer, videoParams.annotations));
            videoController.setEnableResolutionButton(false);
        } else {
            // With no params the stored params are cleared and the view is given null videos; the
            // digitizer and controller keep their previous settings.
            this.videoParams = null;
            dualVideosView.setupVideos(null);
        }
    }
}
