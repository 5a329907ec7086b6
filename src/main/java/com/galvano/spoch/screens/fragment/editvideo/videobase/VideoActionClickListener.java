/*
 * Click listener that seeks the BaseVideoView by five seconds according to its index. Indices 0 to
 * 3 seek back, while 4 and any other value seek forward.
 */
package com.galvano.spoch.screens.fragment.editvideo.videobase;

import android.view.View;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int index;
    public final BaseVideoView view;

    public VideoActionClickListener(BaseVideoView baseVideoView, int index) {
        this.index = index;
        this.view = baseVideoView;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed at construction, so one instance always seeks in the same direction.
        int i = this.index;
        BaseVideoView baseVideoView = this.view;
        // Negative indices also fall to the default branch and seek forward.
        switch (i) {
            case 0:
                baseVideoView.seekBackFiveSeconds();
                break;
            case 1:
                baseVideoView.seekBackFiveSeconds();
                break;
            case 2:
                baseVideoView.seekBackFiveSeconds();
                break;
            case 3:
                baseVideoView.seekBackFiveSeconds();
                break;
            case 4:
                baseVideoView.seekForwardFiveSeconds();
                break;
            case 5:
                baseVideoView.seekForwardFiveSeconds();
                break;
            case 6:
                baseVideoView.seekForwardFiveSeconds();
                break;
            default:
                baseVideoView.seekForwardFiveSeconds();
                break;
        }
    }
}
