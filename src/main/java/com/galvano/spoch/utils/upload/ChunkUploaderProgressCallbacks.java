/*
 * Turns byte-progress callbacks from one chunk's request body into progress for the whole upload.
 * Each value passed in is added to the chunk's own count and to the upload-wide total. The status
 * listener is then told the previously uploaded bytes plus that total, out of the full size.
 * Finish and error events do nothing.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.spoch.models.uploads.ProgressRequestBody;

/**
 * The listener must be a SingleVideoChunkUploadListener; any other ChunkUploadListener fails the cast.
 */
class ChunkUploaderProgressCallbacks implements ProgressRequestBody.UploadCallbacks {
    public final ChunkUploader uploader;

    public ChunkUploaderProgressCallbacks(ChunkUploader chunkUploader) {
        this.uploader = chunkUploader;
    }

    @Override
    public final void onProgressUpdate(long uploaded, long total) {
        ChunkUploader chunkUploader = this.uploader;
        ChunkUploader.ChunkUploadListener chunkUploadListener = chunkUploader.listener;
        if (chunkUploadListener != null) {
            // Kept so that ChunkUploaderResultHandler.onError can subtract exactly this chunk's
            // share before a retry. For example, reports of 3,000,000 and then 1,000,000 leave
            // 4,000,000 to roll back.
            chunkUploader.chunkBytesSent += uploaded;
            SingleVideoChunksUpload singleVideoChunksUpload = ((SingleVideoChunkUploadListener) chunkUploadListener).upload;
            singleVideoChunksUpload.totalDataUploaded += uploaded;
            if (singleVideoChunksUpload.delegate.getStatusChangeListener() != null) {
                UploadVideoTask.OnUploadStatusChangeListener statusListener = singleVideoChunksUpload.delegate.getStatusChangeListener();
                long totalDataUploaded = singleVideoChunksUpload.totalDataUploaded;
                statusListener.onUploadProgress(singleVideoChunksUpload.delegate.getPreviouslyUploaded() + totalDataUploaded, singleVideoChunksUpload.delegate.getTotalDataSize());
            }
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onError() {
    }
}
