/*
 * Runnable that applies one action code to an upload video: code 0 calls resumeUpload, and every
 * other code passes the video to the static UploadVideo.markRetrying.
 */
package com.galvano.spoch.utils.upload;

public final class UploadActionTask implements Runnable {
    public final int action;
    public final UploadVideo video;

    public UploadActionTask(int action, UploadVideo video) {
        this.action = action;
        this.video = video;
    }

    @Override
    public final void run() {
        int action = this.action;
        UploadVideo video = this.video;
        switch (action) {
            case 0:
                video.resumeUpload();
                break;
            default:
                UploadVideo.markRetrying(video);
                break;
        }
    }
}
