/*
 * Persists a download thread as a Realm object. It holds an id primary key, a creation date, a
 * name, a message, a url, a checksum, two separate paths, and user, media and team ids. The name
 * and state fields are stored under the schema columns "media1" and "media2". getSecondaryMediaId
 * returns the state field, so state serves both readings. The accessors read and write the public
 * fields directly, and a managed proxy injects its Realm object context when it is constructed.
 */
package com.galvano.spoch.networks.downloads;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.com_galvano_spoch_networks_downloads_DownloadThreadRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class DownloadThread extends RealmObject
        implements com_galvano_spoch_networks_downloads_DownloadThreadRealmProxyInterface {

    /**
     * The primary key: at most one stored thread per id.
     */
    @PrimaryKey
    public String              id;

    public Date                createdAt;

    /**
     * Stored under the schema column "media1" rather than "name".
     */
    @RealmField("media1")
    public String              name;

    public String                     message;

    public String              url;

    /**
     * Stored under the schema column "media2". getState and getSecondaryMediaId both return this
     * field, so a write through setState changes both.
     */
    @RealmField("media2")
    public String                     state;

    public String                     checksum;

    /**
     * Kept separately from filePath; nothing here keeps the two in step.
     */
    public String                     localPath;

    public String                     filePath;

    /**
     * userId and teamId are read through the realmGet$ accessors and written through the realmSet$
     * methods.
     */
    public String              userId;
    public String              mediaId;

    public String              teamId;

    public DownloadThread() {
        // Managed Realm proxies get their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getChecksum() {
        return checksum;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public String getLocalPath() {
        return localPath;
    }


    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The second view's media id of a dual-video thread (kept in state, schema name "media2");
     * null for a single view.
     */
    public String getSecondaryMediaId() {
        return state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores the given value as-is; no hash is computed here.
     */
    public void setChecksum(String md5) {
        this.checksum = md5;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Also changes what getSecondaryMediaId returns.
     */
    public void setState(String state) {
        this.state = state;
    }


    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
