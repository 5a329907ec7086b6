/*
 * Function0 that builds the single window or the single period of a FallbackTimeline from that
 * timeline's fields. Kind 0 returns a Timeline.Window and any other kind a Timeline.Period. Both
 * report the same mediaDurationUs, and the window spans only period 0 while the period sits in
 * window 0, so together they describe one item.
 */
package app.timeline;

import app.util.LibraryInternals;

import android.net.Uri;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import com.devbrackets.android.exomedia.fallback.FallbackTimeline;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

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
                    Timeline.Window window = new Timeline.Window();
                    Object windowUid = Timeline.Window.SINGLE_WINDOW_UID;
                    // The timeline's media uri, duration and period uid are private.
                    Uri uri = LibraryInternals.get(timeline, FallbackTimeline.class, "mediaUri");
                    MediaItem.Builder builder = new MediaItem.Builder();
                    // The MediaItem carries only the fallback's URI, taken from timeline.mediaUri.
                    builder.setUri(uri);
                    // Window.set gets no manifest; unset presentation, window start and epoch
                    // offset times; seekable but not dynamic; no live configuration; default
                    // position 0; the stored duration; first and last period index 0; and position
                    // in the first period 0.
                    window.set(windowUid, builder.build(), null, C.TIME_UNSET, C.TIME_UNSET,
                            C.TIME_UNSET, true, false, null, 0L, LibraryInternals.<Long>get(timeline, FallbackTimeline.class, "mediaDurationUs"), 0, 0, 0L);
                    return window;
                }
            default:
                {
                    Timeline.Period period = new Timeline.Period();
                    UUID id = LibraryInternals.get(timeline, FallbackTimeline.class, "periodUid");
                    // The periodUid value serves as both id and uid. The period sits at window
                    // index 0 at position 0 within it, with no ads, and is not a placeholder.
                    period.set(id, id, 0, LibraryInternals.<Long>get(timeline, FallbackTimeline.class, "mediaDurationUs"), 0L, AdPlaybackState.NONE, false);
                    return period;
                }
        }
    }
}
