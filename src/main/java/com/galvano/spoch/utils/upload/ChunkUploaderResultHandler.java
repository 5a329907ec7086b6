/*
 * Handles the server's answer for one chunk request and moves the shared SingleVideoChunksUpload
 * along. A success appends the ChunkInfo stored by onNext, advances the upload's chunkIndex and
 * starts the next chunk. A network error rolls back the chunk's counted bytes and resends it until
 * failureCount runs out. A 400 or 401 response trims the remaining chunk links and calls
 * uploadNextChunk. While cancelled is set, only onNext's store and onSuccess's reset of
 * failureCount still happen.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;
import com.galvano.spoch.models.uploads.ChunkInfo;
import com.galvano.spoch.models.uploads.UploadChunk;
import com.galvano.spoch.networks.services.UploadService;

import java.util.List;

import retrofit2.Response;

class ChunkUploaderResultHandler extends UploadService.UploadChunkResultHandler {
    public ChunkInfo chunkInfo;
    public final ChunkUploader uploader;

    public ChunkUploaderResultHandler(ChunkUploader chunkUploader) {
        super();
        this.uploader = chunkUploader;
    }

    @Override
    public final void onUnsuccessfulResponse(Response<?> response) {
        ChunkUploader chunkUploader = this.uploader;
        // Other status codes change nothing. For a 400 or 401 with the upload's chunkIndex at 2
        // and 6 links, items 2 to 5 are removed, so uploadNextChunk sees only the first 2.
        if (!chunkUploader.cancelled && (response.code() == 400 || response.code() == 401)) {
            ChunkUploader.ChunkUploadListener chunkUploadListener = chunkUploader.listener;
            if (chunkUploadListener != null) {
                SingleVideoChunksUpload singleVideoChunksUpload = ((SingleVideoChunkUploadListener) chunkUploadListener).upload;
                // Drop the chunks that have not been uploaded yet
                List<UploadChunk> list = singleVideoChunksUpload.chunkUploadLinks.getItems()
                        .subList(singleVideoChunksUpload.chunkIndex, singleVideoChunksUpload.chunkUploadLinks.getItems().size());
                singleVideoChunksUpload.chunkUploadLinks.getItems().removeAll(list);
                singleVideoChunksUpload.uploadNextChunk();
            }
        }
    }

    @Override
    public final Void onNext(ChunkInfo chunkInfo) {
        // Kept only for onSuccess, which appends it to chunkInfos. If onSuccess arrives without an
        // onNext before it, null is appended.
        this.chunkInfo = chunkInfo;
        return null;
    }

    @Override
    public final Void onError(RetrofitException retrofitException) {
        ChunkUploader chunkUploader = this.uploader;
        if (!chunkUploader.cancelled) {
            // Retry the chunk up to five times before reporting the error
            if (chunkUploader.failureCount.getAndIncrement() < 5) {
                chunkUploader.cancelled = false;
                ChunkUploader.ChunkUploadListener chunkUploadListener = chunkUploader.listener;
                if (chunkUploadListener != null) {
                    long bytesSent = chunkUploader.chunkBytesSent;
                    SingleVideoChunksUpload singleVideoChunksUpload = ((SingleVideoChunkUploadListener) chunkUploadListener).upload;
                    // Removes this chunk's bytes from the total before resending, so they are not
                    // counted twice. For example, a total of 8,000,000 with 3,000,000 sent for
                    // this chunk drops to 5,000,000, and that figure is reported.
                    singleVideoChunksUpload.totalDataUploaded -= bytesSent;
                    if (singleVideoChunksUpload.delegate.getStatusChangeListener() != null) {
                        UploadVideoTask.OnUploadStatusChangeListener statusListener = singleVideoChunksUpload.delegate.getStatusChangeListener();
                        long totalDataUploaded = singleVideoChunksUpload.totalDataUploaded;
                        statusListener.onUploadProgress(singleVideoChunksUpload.delegate.getPreviouslyUploaded() + totalDataUploaded, singleVideoChunksUpload.delegate.getTotalDataSize());
                    }
                }
                // Reset before startUpload so the resend counts from zero. The retry runs even
                // when no listener is set.
                chunkUploader.chunkBytesSent = 0;
                chunkUploader.startUpload();
            } else {
                ChunkUploader.ChunkUploadListener chunkUploadListener = chunkUploader.listener;
                if (chunkUploadListener != null) {
                    SingleVideoChunksUpload singleVideoChunksUpload = ((SingleVideoChunkUploadListener) chunkUploadListener).upload;
                    if (singleVideoChunksUpload.delegate.getStatusChangeListener() != null) {
                        singleVideoChunksUpload.delegate.getStatusChangeListener().onError(retrofitException);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Void onSuccess() {
        ChunkUploader chunkUploader = this.uploader;
        // Reset on every success, cancelled or not, so the limit applies only to consecutive
        // failures.
        chunkUploader.failureCount.set(0);
        if (!chunkUploader.cancelled) {
            ChunkUploader.ChunkUploadListener chunkUploadListener = chunkUploader.listener;
            if (chunkUploadListener != null) {
                ChunkInfo chunkInfo = this.chunkInfo;
                SingleVideoChunksUpload singleVideoChunksUpload = ((SingleVideoChunkUploadListener) chunkUploadListener).upload;
                // The index must advance before uploadNextChunk so that call works on the
                // following chunk. onUploadStarted is sent after each successful chunk.
                singleVideoChunksUpload.chunkIndex++;
                singleVideoChunksUpload.chunkInfos.add(chunkInfo);
                if (singleVideoChunksUpload.delegate.getStatusChangeListener() != null) {
                    singleVideoChunksUpload.delegate.getStatusChangeListener().onUploadStarted();
                }
                singleVideoChunksUpload.uploadNextChunk();
            }
        }
        return null;
    }
}
