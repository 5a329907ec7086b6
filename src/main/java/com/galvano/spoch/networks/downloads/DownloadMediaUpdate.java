/*
 * Realm transaction that finds the first DownloadMedia record whose link matches and either saves
 * download progress on it or marks it finished, then writes it back with copyToRealmOrUpdate. A -1
 * in either count picks the finished branch, which copies the stored file size into the downloaded
 * count, so a 5000-byte file reads 5000 of 5000.
 */
package com.galvano.spoch.networks.downloads;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DownloadMediaUpdate implements Realm.Transaction {

    public final long fileSize;

    public final String link;

    public final long bytesDownloaded;

    public DownloadMediaUpdate(String link, long bytesDownloaded, long fileSize) {
        this.link = link;
        this.bytesDownloaded = bytesDownloaded;
        this.fileSize = fileSize;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(DownloadMedia.class);
        query.equalTo("link", this.link);
        DownloadMedia downloadMedia = (DownloadMedia) query.findFirst();
        // A link with no record leaves the database unchanged.
        if (downloadMedia != null) {
            // Store the progress when both values are known, otherwise mark the download as finished
            if (this.bytesDownloaded != -1 && this.fileSize != -1) {
                downloadMedia.setBytesDownloaded(this.bytesDownloaded);
                downloadMedia.realmSet$fileSize(this.fileSize);
            } else {
                downloadMedia.setFileName("STATUS_FINISHED");
                downloadMedia.setBytesDownloaded(downloadMedia.realmGet$fileSize());
            }
            realm.copyToRealmOrUpdate(downloadMedia);
        }
    }
}
