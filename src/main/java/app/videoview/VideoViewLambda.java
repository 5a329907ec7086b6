package app.videoview;

import android.widget.ImageView;

import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.core.video.layout.AspectRatioLayout;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 4 look up children or the implementation of the VideoView. Any other kind builds a
 * new ListenerMux.
 */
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
                    int ignored = VideoView.Q;
                    // findViewById returns null when no child has this id. The cast throws if the
                    // child is another type.
                    return (ImageView) videoView.findViewById(2131362324);
                }
            case 1:
                {
                    int ignored = VideoView.Q;
                    return (AspectRatioLayout) videoView.findViewById(2131362325);
                }
            case 2:
                {
                    int ignored = VideoView.Q;
                    return videoView.findViewById(2131362323);
                }
            case 3:
                return VideoView.b(videoView);
            case 4:
                {
                    int ignored = VideoView.Q;
                    return videoView.getApiImplementation();
                }
            default:
                {
                    ListenerMux mux = new ListenerMux(videoView.y, null, 2, null);
                    // The mux's e field is pointed back at this VideoView after construction.
                    mux.e = videoView;
                    return mux;
                }
        }
    }
}
