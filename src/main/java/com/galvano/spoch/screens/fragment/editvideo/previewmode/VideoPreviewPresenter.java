/*
 * Presenter for the preview screen. It binds the given view and starts with a fresh
 * VideoEditorParams. stop only drops the view reference, so nothing the presenter does afterwards
 * reaches the old view.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import com.galvano.spoch.models.customs.VideoEditorParams;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoContract;
import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoPresenter;

public class VideoPreviewPresenter extends BaseVideoPresenter implements VideoPreviewContract.Presenter {

    public VideoPreviewPresenter(BaseVideoContract.View view) {
        this.view = view;
        this.params = new VideoEditorParams();
    }

    @Override
    public final void stop() {
        this.view = null;
    }
}
