/*
 * Persists one downloaded media file as a Realm object: its url, display name, local path, bytes
 * written so far, total size and file name. The values live in plain public fields that the
 * accessors read and write directly, and a managed proxy injects its Realm object context when it
 * is constructed.
 */
package com.galvano.spoch.networks.downloads;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.com_galvano_spoch_networks_downloads_DownloadMediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DownloadMedia extends RealmObject
        implements com_galvano_spoch_networks_downloads_DownloadMediaRealmProxyInterface {

    public String              id;
    /**
     * The url is the primary key, stored under the schema column "mediaId", so at most one record
     * can exist per url.
     */
    @PrimaryKey
    @RealmField("mediaId")
    public String  url;

    @RealmField("link")
    public String name;

    @RealmField("path")
    public String                      localPath;

    /**
     * setBytesDownloaded replaces this count rather than adding to it, so callers pass the running
     * total.
     */
    public long                        bytesDownloaded;

    public long                        fileSize;

    public String                      fileName;

    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public DownloadMedia() {
        // Managed Realm proxies get their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public long getBytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override
    public String getLocalPath() {
        return this.localPath;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$fileSize() {
        return this.fileSize;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return null;
    }

    /**
     * Writes the field directly; fileSize has no plain setter among these accessors.
     */
    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

}
