package com.galvano.spoch.utils.upload;

/**
 * Chunk upload listener that keeps the SingleVideoChunksUpload it reports to.
 */
class SingleVideoChunksUpload$2 implements ChunkUploader.ChunkUploadListener {
    public final SingleVideoChunksUpload upload;

    /**
     * @param upload SingleVideoChunksUpload
     */
    public SingleVideoChunksUpload$2(SingleVideoChunksUpload upload) {
        this.upload = upload;
    }
}
