package app.timeline;

import android.net.Uri;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import com.devbrackets.android.exomedia.fallback.FallbackTimeline;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fresh timeline object on each call. Kind 0 builds a Timeline.Window for the
 * fallback's URI; any other kind builds a Timeline.Period.
 */
public final class FallbackTimelineFactory implements Function0 {
    public final int kind;
    public final FallbackTimeline timeline;

    public FallbackTimelineFactory(FallbackTimeline timeline, int kind) {
        this.kind = kind;
        this.timeline = timeline;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FallbackTimeline timeline = this.timeline;
        switch (kind) {
            case 0:
                {
                    int ignored = FallbackTimeline.g;
                    Timeline.Window window = new Timeline.Window();
                    Object windowUid = Timeline.Window.q;
                    Uri uri = timeline.b;
                    MediaItem.Builder builder = new MediaItem.Builder();
                    // The MediaItem carries only the fallback's URI, taken from timeline.b.
                    builder.b = uri;
                    // -9223372036854775807L marks an unset time
                    window.b(windowUid, builder.a(), null, -9223372036854775807L, -9223372036854775807L,
                            -9223372036854775807L, true, false, null, 0L, timeline.c, 0, 0, 0L);
                    return window;
                }
            default:
                {
                    int ignored = FallbackTimeline.g;
                    Timeline.Period period = new Timeline.Period();
                    UUID id = timeline.e;
                    // The same UUID is passed as both of the first two arguments, with 0 for the
                    // third and fifth.
                    period.h(id, id, 0, period.d, 0L, AdPlaybackState.g, false);
                    return period;
                }
        }
    }
}
