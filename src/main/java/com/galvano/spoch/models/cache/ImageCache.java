/*
 * Realm-persisted record of one cached image, keyed by id. It stores the source url, a name, the
 * local file path and file size, a last-updated value, a time-to-live kept as a String, and an
 * allocated bitmap size. All fields are plain accessors with no logic of their own.
 */
package com.galvano.spoch.models.cache;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageCache extends RealmObject {

    /**
     * As a Realm primary key, id must be unique among stored ImageCache objects.
     */
    @PrimaryKey
    private String id;
    private String url;
    private String lastName;
    private String filePath;
    private String timeToLive;
    private long fileSize;
    private long lastUpdated;
    private int allocateBitmapSize;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public ImageCache() {
    }

    public String getId() {
        return id;
    }

    /**
     * On a Realm-managed instance this and the other setters must run inside a write transaction.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getTimeToLive() {
        return timeToLive;
    }

    public void setTimeToLive(String timeToLive) {
        this.timeToLive = timeToLive;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getAllocateBitmapSize() {
        return allocateBitmapSize;
    }

    public void setAllocateBitmapSize(int allocateBitmap) {
        this.allocateBitmapSize = allocateBitmap;
    }
}
