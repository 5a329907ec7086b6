/*
 * Groups the preview screen's view and presenter interfaces, which add nothing to the base video
 * contract.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import com.galvano.spoch.screens.fragment.editvideo.videobase.BaseVideoContract;

public class VideoPreviewContract {

    public interface View extends BaseVideoContract.View {

    }

    public interface Presenter extends BaseVideoContract.Presenter {

    }
}
