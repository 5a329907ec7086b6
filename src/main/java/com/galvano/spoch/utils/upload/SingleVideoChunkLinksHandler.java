/*
 * Receives the result of a chunk-link request and feeds it back into the SingleVideoChunksUpload
 * it was built for. onNext stores the first batch of links or merges new items into the held list.
 * onSuccess clears requestingLinks and resumes uploading. onError clears the flag and forwards the
 * exception to the status listener.
 */
package com.galvano.spoch.utils.upload;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.uploads.ChunkUploadLinks;
import com.galvano.spoch.models.uploads.UploadChunk;

class SingleVideoChunkLinksHandler implements NetworkResultHandler<Void, ChunkUploadLinks, RetrofitException> {
    public final SingleVideoChunksUpload upload;

    public SingleVideoChunkLinksHandler(SingleVideoChunksUpload upload) {
        this.upload = upload;
    }

    @Override
    public final Void onError(RetrofitException e) {
        SingleVideoChunksUpload upload = this.upload;
        // Clearing the flag lets a later requestChunkLinks call send a new request; otherwise
        // every further request would be skipped.
        upload.requestingLinks = false;
        if (SingleVideoChunksUpload.getDelegate(upload).getStatusChangeListener() != null) {
            SingleVideoChunksUpload.getDelegate(upload).getStatusChangeListener().onError(e);
        }
        return null;
    }

    @Override
    public final Void onNext(ChunkUploadLinks result) {
        SingleVideoChunksUpload upload = this.upload;
        // With no list held yet, the whole result becomes the list; otherwise only items not
        // already contained (by equals) are appended, so refetching from an index keeps no
        // duplicates.
        if (SingleVideoChunksUpload.getChunkUploadLinks(upload) == null || SingleVideoChunksUpload.getChunkUploadLinks(upload).getItems() == null) {
            SingleVideoChunksUpload.setChunkUploadLinks(upload, result);
        } else if (result != null && result.getItems() != null) {
            for (UploadChunk item : result.getItems()) {
                if (!SingleVideoChunksUpload.getChunkUploadLinks(upload).getItems().contains(item)) {
                    SingleVideoChunksUpload.getChunkUploadLinks(upload).getItems().add(item);
                }
            }
        }
        return null;
    }

    @Override
    public final Void onSuccess() {
        SingleVideoChunksUpload upload = this.upload;
        // The flag is cleared before uploadNextChunk so that, if the merged list is still too
        // short, it can start another link request.
        upload.requestingLinks = false;
        if (SingleVideoChunksUpload.getChunkUploadLinks(upload) != null) {
            upload.uploadNextChunk();
        }
        return null;
    }
}
