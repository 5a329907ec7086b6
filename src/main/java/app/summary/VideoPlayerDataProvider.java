/*
 * Derives one value from a video player screen state, picked by the mode set at construction: the
 * room id, thread id or source type read from the navigation arguments bundle, the thread's video
 * sources, a time digitizer built from the first source's frame rate, the map that
 * mapCanvasFlagsByTime builds from the thread's annotations, or the enabled autoplay timers in
 * milliseconds. Each missing input ends in null or an empty list or map.
 */
package app.summary;

import com.galvano.media.base.TimeDigitizer;
import com.galvano.media.base.dataModels.VideoSource;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.models.VideoPlayerUiState;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoHelperKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.util.VideoPlayerArguments;
import com.galvano.spoch.models.playbacksettings.AutoPlay;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.PlaybackSetting;
import com.galvano.spoch.models.playbacksettings.UserAppSettings;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.utils.videos.callback.SourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class VideoPlayerDataProvider implements Function0 {
   public final int mode;
   public final VideoPlayerUiState state;

   public VideoPlayerDataProvider(VideoPlayerUiState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            VideoPlayerArguments arguments = this.state.getVideoPlayerArguments();
            // Missing arguments give null; otherwise the bundle's getString result is returned as
            // is, which is null when the key is absent.
            return arguments != null ? arguments.getBundle().getString("room_id") : null;
         }
         case 1: {
            VideoPlayerArguments arguments = this.state.getVideoPlayerArguments();
            return arguments != null ? arguments.getBundle().getString("thread_id") : null;
         }
         case 2: {
            com.galvano.spoch.models.threads.Thread thread = this.state.getThread();
            // With no thread the result is the shared empty list, not null.
            return thread != null ? VideoHelperKt.getVideoSources(thread) : EmptyList.INSTANCE;
         }
         case 3: {
            Lazy videoSources = this.state.getVideoSources();
            // Only the first source's fps is used; with no sources there is no digitizer and the
            // result is null.
            return ((List)videoSources.getValue()).isEmpty() ? null
                  : new TimeDigitizer(((VideoSource)CollectionsKt.first((List)videoSources.getValue())).getFps());
         }
         case 4: {
            VideoPlayerUiState state = this.state;
            com.galvano.spoch.models.threads.Thread thread = state.getThread();
            Map map;
            // Both a thread and a digitizer are needed; if either is null the result is an empty
            // map.
            if (thread != null && state.timeDigitizer() != null) {
               List<Annotation> items = thread.getThreadContentVideo().getAnnotations().getItems();
               TimeDigitizer digitizer = state.timeDigitizer();
               map = VideoHelperKt.mapCanvasFlagsByTime(digitizer, items);
            } else {
               map = MapsKt.emptyMap();
            }

            return map;
         }
         case 5: {
            // Settings, playback, autoplay and its times list may each be null, and any null one
            // falls through to the empty list at the end.
            UserAppSettings settings = this.state.getUserAppSettings();
            if (settings != null) {
               PlaybackSetting playback = settings.getPlayback();
               if (playback != null) {
                  AutoPlay autoPlay = playback.getAutoPlay();
                  if (autoPlay != null) {
                     Iterable autoplayTimes = autoPlay.getAutoplayTimes();
                     if (autoplayTimes != null) {
                        ArrayList enabledTimes = new ArrayList<>();
                        for (Object time : autoplayTimes) {
                           if (((AutoplayTime)time).isEnabled()) {
                              enabledTimes.add(time);
                           }
                        }

                        // Timers are in seconds, the result in milliseconds
                        ArrayList millis = new ArrayList<>(enabledTimes.size());
                        for (AutoplayTime time : (ArrayList<AutoplayTime>)enabledTimes) {
                           // The multiplication is done in long, so a timer of 30 becomes 30000,
                           // and enabled timers 5 and 30 give [5000, 30000] in their original
                           // order; disabled timers were dropped before this loop.
                           millis.add(Long.valueOf(time.getAutoplayTimer() * 1000L));
                        }

                        return millis;
                     }
                  }
               }
            }

            return EmptyList.INSTANCE;
         }
         default: {
            VideoPlayerArguments arguments = this.state.getVideoPlayerArguments();
            Serializable serializable;
            if (arguments != null) {
               serializable = arguments.getBundle().getSerializable("video_source");
            } else {
               serializable = null;
            }

            // A missing value, or one of another type, gives null, since instanceof is false for
            // null.
            return serializable instanceof SourceType ? (SourceType)serializable : null;
         }
      }
   }
}
