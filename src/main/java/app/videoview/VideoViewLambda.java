/*
 * Function0 that supplies VideoView parts on demand, chosen by kind. Kinds 0 to 2 look up child
 * views by resource id, kind 3 builds the surface envelope, kind 4 returns the view's API
 * implementation, and any other kind creates a ListenerMux wired to the view. Apart from the
 * lookups, each call builds new objects.
 */
package app.videoview;

import android.view.View;

import app.util.LibraryInternals;

import com.devbrackets.android.exomedia.core.AnalyticsDelegate;

import android.widget.ImageView;

import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.video.layout.AspectRatioLayout;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import kotlin.jvm.functions.Function0;

public final class VideoViewLambda implements Function0 {
    public final int kind;
    public final VideoView view;

    public VideoViewLambda(VideoView videoView, int kind) {
        this.kind = kind;
        this.view = videoView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VideoView videoView = this.view;
        switch (kind) {
            case 0:
                {
                    // findViewById returns null when no child has the id, so this and the next two
                    // kinds may yield null.
                    return (ImageView) videoView.findViewById(2131362324);
                }
            case 1:
                {
                    return (AspectRatioLayout) videoView.findViewById(2131362325);
                }
            case 2:
                {
                    return videoView.findViewById(2131362323);
                }
            case 3:
                // The view's surface envelope, built around its surface view (both protected in VideoView).
                return LibraryInternals.call(videoView, VideoView.class, "constructEnvelope", LibraryInternals.<View>call(videoView, VideoView.class, "getSurface"));
            case 4:
                {
                    return videoView.getApiImplementation();
                }
            default:
                {
                    // The mux reports to the view's (protected) notifier; its playback states go back
                    // to this VideoView after construction.
                    ListenerMux mux = new ListenerMux(LibraryInternals.<ListenerMux.Notifier>call(videoView, VideoView.class, "getMuxNotifier"), new AnalyticsDelegate());
                    mux.setPlaybackStateListener(videoView);
                    return mux;
                }
        }
    }
}
