/*
 * Uploads one byte range of a file as a numbered chunk and holds the per-chunk state its callbacks
 * share. startUpload wraps the range in a ProgressRequestBody whose callbacks add to
 * chunkBytesSent. It sends the body through UploadService.uploadChunk with a
 * ChunkUploaderResultHandler, which reads cancelled, failureCount and listener and calls
 * startUpload again to retry.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.spoch.models.uploads.ProgressRequestBody;
import com.galvano.spoch.networks.services.UploadService;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

public class ChunkUploader {
    public final AtomicInteger failureCount = new AtomicInteger();
    public final String filePath;
    public final int chunkIndex;
    public final List chunkIds;
    public final String uploadId;
    public ChunkUploadListener listener;
    public Subscription uploadSubscription;
    public long chunkBytesSent = 0;
    public boolean cancelled = false;
    public final long chunkOffset;
    public final long chunkSize;

    public interface ChunkUploadListener {
    }

    public ChunkUploader(String filePath, String uploadId, int chunkIndex, long chunkSize, List<String> chunkIds) {
        this.filePath = filePath;
        this.uploadId = uploadId;
        this.chunkIndex = chunkIndex;
        this.chunkIds = chunkIds;

        // The long chunkSize keeps the product in long arithmetic. For example, a size of
        // 5,000,000 and index 2 give offset 10,000,000.
        this.chunkOffset = chunkSize * chunkIndex;

        // The last chunk only covers the rest of the file
        final File file = new File(filePath);
        // With a 12,000,000-byte file, that chunk shrinks to 2,000,000 bytes. The index must point
        // inside the file for the size to stay positive.
        if (file.length() - chunkOffset < chunkSize) {
            this.chunkSize = file.length() - chunkOffset;
        } else {
            this.chunkSize = chunkSize;
        }
    }

    public final void startUpload() {
        final ProgressRequestBody body = new ProgressRequestBody(filePath, chunkOffset, chunkSize, new ChunkUploaderProgressCallbacks(this));

        // Each call, retries included, builds a fresh body and handler and replaces the stored
        // subscription.
        uploadSubscription = UploadService.uploadChunk(uploadId, chunkIndex, chunkIds, body, new ChunkUploaderResultHandler(this));
    }
}
