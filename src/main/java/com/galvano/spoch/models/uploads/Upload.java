package com.galvano.spoch.models.uploads;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all information about the new upload, the files that are being uploaded
 * and its respective links.
 */
public class Upload extends BaseModel {
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("targetType")
    private String targetType;
    /**
     * Final and filled in place, so setRequiredHeaders replaces the contents rather than the list.
     */
    @SerializedName("requiredHeaders")
    private final List<String> requiredHeaders = new ArrayList<>();
    @SerializedName("files")
    private List<UploadFile> files = new ArrayList<>();
    @SerializedName("links")
    private List<Link> links = new ArrayList<>();

    /**
     * Finds a specific link's reference url based on the rel value
     *
     * @param rel reference to obtain the link
     * @return the link's url or null if not found
     */
    private String getLink(String rel) {
        // Matching ignores case and the first match wins; null entries are skipped and a null rel
        // throws.
        if (links != null) {
            for (Link link : links) {
                if (link != null && rel.equalsIgnoreCase(link.getRel())) {
                    return link.getHref();
                }
            }
        }
        return null;
    }


    public String getCommitUrl() {
        String url = getLink("commit");
        // An empty href counts as missing, so both cases throw.
        if (!Strings.isNullOrEmpty(url)) {
            return url;
        }
        throw new RuntimeException("Commit Url not found");
    }

    public List<UploadFile> getFiles() {
        return files;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public List<String> getRequiredHeaders() {
        return requiredHeaders;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setFiles(List<UploadFile> files) {
        this.files = files;
    }

    /**
     * Stores the list as given, possibly null, which getLink allows for.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies the given items into the existing list; a null argument throws NullPointerException.
     */
    public void setRequiredHeaders(List<String> requiredHeaders) {
        List<String> copy = new ArrayList<>(requiredHeaders);
        this.requiredHeaders.clear();
        this.requiredHeaders.addAll(copy);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Contains information about a file being uploaded and its respective chunks
     * links. This represents each item in the files array of an upload.
     */
    public static class UploadFile extends BaseModel {
        @SerializedName("chunkSize")
        private long chunkSize;
        @SerializedName("fileSize")
        private long fileSize;
        @SerializedName("key")
        private String key;
        @SerializedName("totalChunks")
        private int totalChunks;
        @SerializedName("links")
        private final List<Link> links = new ArrayList<>();

        /**
         * Finds a specific link's reference url based on the rel value
         *
         * @param rel reference to obtain the link
         * @return the link's url or null if not found
         */
        private String getLink(String rel) {
            if (links != null) {
                for (Link link : links) {
                    if (link != null && rel.equalsIgnoreCase(link.getRel())) {
                        return link.getHref();
                    }
                }
            }
            return null;
        }

        public long getChunkSize() {
            return chunkSize;
        }

        /**
         * Looks up the link whose rel is chunks, ignoring case; null when there is none.
         */
        public String getChunkUrl() {
            return getLink("chunks");
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getKey() {
            return key;
        }

        public List<Link> getLinks() {
            return links;
        }

        public int getTotalChunks() {
            return totalChunks;
        }

        public void setChunkSize(long chunkSize) {
            this.chunkSize = chunkSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Replaces the contents of the final list; a null argument throws NullPointerException.
         */
        public void setLinks(List<Link> links) {
            List<Link> copy = new ArrayList<>(links);
            this.links.clear();
            this.links.addAll(copy);
        }

        public void setTotalChunks(int totalChunks) {
            this.totalChunks = totalChunks;
        }
    }
}
