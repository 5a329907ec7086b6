/*
 * Listener attached to each ChunkUploader started by SingleVideoChunksUpload, holding a reference
 * back to that upload.
 */
package com.galvano.spoch.utils.upload;

class SingleVideoChunkUploadListener implements ChunkUploader.ChunkUploadListener {
    public final SingleVideoChunksUpload upload;

    /**
     * @param upload SingleVideoChunksUpload
     */
    public SingleVideoChunkUploadListener(SingleVideoChunksUpload upload) {
        this.upload = upload;
    }
}
