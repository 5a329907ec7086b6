/*
 * Drives a chunked video upload one chunk at a time and keeps its progress in a form that can be
 * saved as JSON. uploadNextChunk picks the next step from chunkIndex: report completion to the
 * Delegate, request upload links, or start a ChunkUploader for the current chunk. Link responses
 * go to SingleVideoChunkLinksHandler, which merges them into chunkUploadLinks and calls
 * uploadNextChunk again. The requestingLinks flag keeps a second link request from starting while
 * one is running. A Delegate must be set before uploadNextChunk, since it supplies the file, chunk
 * size, listener and byte totals.
 */
package com.galvano.spoch.utils.upload;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.uploads.ChunkInfo;
import com.galvano.spoch.models.uploads.ChunkUploadLinks;
import com.galvano.spoch.models.uploads.Upload;
import com.galvano.spoch.models.uploads.UploadChunk;
import com.galvano.spoch.networks.GsonFactory;
import com.galvano.spoch.networks.ServiceGenerator;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class SingleVideoChunksUpload {

    /**
     * Insertion-ordered results per chunk; the set ignores duplicates, is written by toJson and is
     * handed whole to onChunksCompleted.
     */
    @SerializedName("chunkInfos")
    Set<ChunkInfo> chunkInfos = new LinkedHashSet<>();

    /**
     * Index of the chunk to upload next; it indexes chunkUploadLinks items and sets the progress
     * estimate.
     */
    @SerializedName("chunkIndex")
    int chunkIndex;

    @SerializedName("totalDataUploaded")
    long totalDataUploaded;

    @SerializedName("chunkUploadLinks")
    ChunkUploadLinks chunkUploadLinks;

    /**
     * Being transient, the delegate and uploader are left out of Gson serialization, so a restored
     * instance needs setDelegate before uploadNextChunk.
     */
    @Expose
    transient Delegate delegate;

    // true while a request for chunk upload links is running
    public boolean requestingLinks = false;

    @Expose
    private transient ChunkUploader uploader;

    public final void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public final void uploadNextChunk() {
        if (this.delegate == null)
            throw new RuntimeException("Delegate must be set");

        // Completion is reported when no upload file exists or chunkIndex has reached the total,
        // e.g. chunkIndex 5 with 5 total chunks.
        if(this.delegate.getUploadFile() == null || chunkIndex >= this.delegate.getUploadFile().getTotalChunks()) {
            this.delegate.onChunksCompleted(chunkInfos);
            return;
        }

        // With no links at all, fetching always starts from chunk 0, whatever chunkIndex is.
        if(chunkUploadLinks == null) {
            requestChunkLinks(0);
            return;
        }

        // If the links end at or before chunkIndex, e.g. 3 items for chunkIndex 3, more are
        // fetched from that index and the handler calls this method again on success.
        if (chunkUploadLinks.getItems() == null || chunkUploadLinks.getItems().size() <= this.chunkIndex) {
            requestChunkLinks(this.chunkIndex);
            return;
        }

        if (this.delegate.getUploadFile() == null) {
            return;
        }
        if (!(chunkUploadLinks == null ||
                chunkUploadLinks.getItems() == null ||
                chunkUploadLinks.getItems().size() > this.delegate.getUploadFile().getTotalChunks())) {

            UploadChunk chunk = chunkUploadLinks.getItems().get(this.chunkIndex);
            // Any previous uploader is cancelled before a new one replaces it in the field.
            cancelChunkUpload();

            String filePath = this.delegate.getVideoFileInfo().getFilePath();
            String chunkUrl = chunk.getUrl();
            int chunkIndex = this.chunkIndex;
            long chunkSize = this.delegate.getUploadFile().getChunkSize();
            List chunkList = this.delegate.getUploadChunkList();

            uploader = new ChunkUploader(filePath, chunkUrl, chunkIndex, chunkSize, chunkList);
            uploader.listener = new SingleVideoChunkUploadListener(this);

            uploader.startUpload();
        }
    }

    /**
     * Marks the uploader cancelled, detaches its listener so it can no longer call back into this
     * upload, and unsubscribes its subscription if still active; does nothing when no uploader
     * exists.
     */
    public final void cancelChunkUpload() {
        if (uploader != null) {
            uploader.cancelled = true;
            uploader.listener = null;
            Subscription subscription = uploader.uploadSubscription;
            if (subscription != null && !subscription.isUnsubscribed()) {
                uploader.uploadSubscription.unsubscribe();
            }
            uploader = null;
        }
    }

    public final void updateProgress() {
        if (this.delegate.getUploadFile() == null)
            return;
        // Progress counts only whole chunks before chunkIndex, e.g. chunkIndex 3 with
        // 1,048,576-byte chunks gives 3,145,728; the reported amount adds getPreviouslyUploaded.
        totalDataUploaded = this.chunkIndex * this.delegate.getUploadFile().getChunkSize();
        if (this.delegate.getStatusChangeListener() != null) {
            this.delegate.getStatusChangeListener().onUploadProgress(totalDataUploaded + this.delegate.getPreviouslyUploaded(), this.delegate.getTotalDataSize());
        }
    }

    public final void requestChunkLinks(int startChunkIndex) {
        // Returning while a request runs stops repeated uploadNextChunk calls from sending
        // duplicate link requests.
        if (delegate.getUploadFile() == null || requestingLinks) {
            return;
        }

        // The flag is set before the network call and cleared by the handler's onSuccess or
        // onError.
        requestingLinks = true;

        String chunkUrl = delegate.getUploadFile().getChunkUrl();
        if (!Strings.isNullOrEmpty(chunkUrl)) {
            CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchChunkUploadLinks(chunkUrl, startChunkIndex), new SingleVideoChunkLinksHandler(this));
        }
    }

    /**
     * Builds the JSON by hand: chunkUploadLinks goes through Gson with null saved as an empty
     * object, each ChunkInfo uses its own toJson, and delegate and uploader are not written.
     */
    public final JSONObject toJson() throws JSONException {
        Gson gson = GsonFactory.createGson();

        JSONObject json = new JSONObject();
        json.put("chunkIndex", chunkIndex);
        json.put("totalDataUploaded", totalDataUploaded);

        if (chunkUploadLinks != null) {
            json.put("chunkUploadLinks", new JSONObject(gson.toJson(chunkUploadLinks)));
        } else {
            json.put("chunkUploadLinks", new JSONObject());
        }

        JSONArray chunkInfosJson = new JSONArray();
        if (chunkInfos != null) {
            for (ChunkInfo chunkInfo : chunkInfos) {
                chunkInfosJson.put(chunkInfo.toJson());
            }
        }
        json.put("chunkInfos", chunkInfosJson);

        return json;
    }

    // region Getter and Setter
    public static Set getChunkInfos(SingleVideoChunksUpload upload) {
        return upload.chunkInfos;
    }

    public static void setChunkUploadLinks(SingleVideoChunksUpload upload, ChunkUploadLinks chunkUploadLinks) {
        upload.chunkUploadLinks = chunkUploadLinks;
    }

    public static int getChunkIndex(SingleVideoChunksUpload upload) {
        return upload.chunkIndex;
    }

    public static long getTotalDataUploaded(SingleVideoChunksUpload upload) {
        return upload.totalDataUploaded;
    }

    public static void setChunkIndex(SingleVideoChunksUpload upload, int chunkIndex) {
        upload.chunkIndex = chunkIndex;
    }

    public static ChunkUploadLinks getChunkUploadLinks(SingleVideoChunksUpload upload) {
        return upload.chunkUploadLinks;
    }

    public static Delegate getDelegate(SingleVideoChunksUpload upload) {
        return upload.delegate;
    }

    public static void setTotalDataUploaded(SingleVideoChunksUpload upload, long totalDataUploaded) {
        upload.totalDataUploaded = totalDataUploaded;
    }
    // end region

    public interface Delegate {
        /**
         * The delegate supplies the upload file, chunk list, file path, listener and byte totals;
         * onChunksCompleted receives chunkInfos once chunkIndex reaches the total.
         */
        List getUploadChunkList();
        Upload.UploadFile getUploadFile();
        UploadVideo.VideoFileInfo getVideoFileInfo();
        UploadVideoTask.OnUploadStatusChangeListener getStatusChangeListener();
        void onChunksCompleted(Set chunkResults);
        long getPreviouslyUploaded();
        long getTotalDataSize();
    }
}
