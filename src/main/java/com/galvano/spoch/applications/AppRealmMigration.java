/*
 * Applies Realm schema upgrades in steps, one for each version from 4 upward, to a schema handed
 * in by a migration callback. Each step runs when the running version equals its number and then
 * increments it, so a single call falls through every later step. Starting at 4 runs all blocks
 * through 12, and starting at 9 runs 9 to 12. Steps 6 and 8 change nothing but the count. Some
 * steps also delete objects, or move and delete download files, using the application's files
 * directory.
 */
package com.galvano.spoch.applications;

import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate;
import com.galvano.spoch.utils.MyDateFormat;

import io.realm.DynamicRealmObject;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.File;
import java.util.Date;
import java.util.HashSet;

public class AppRealmMigration {
    public static void migrateSchema(RealmSchema schema, long oldVersion) {
        if (oldVersion == 4) {
            RealmObjectSchema downloadThreadObjectSchema = schema.get("DownloadThread");
            downloadThreadObjectSchema.addField("teamId", String.class);
            downloadThreadObjectSchema.addPrimaryKey("");

            oldVersion++;
        }

        if (oldVersion == 5) {
            RealmObjectSchema downloadThreadObjectSchema = schema.get("DownloadThread");
            // There is no call to change a field's type, so the text createdTime is parsed into a
            // temporary Date field, the old field is dropped, and the temporary field takes its
            // name. The transform has to run before the removal or the parsed values would be
            // lost.
            downloadThreadObjectSchema
                    .addField("new_key", Date.class)
                    .transform(downloadThread -> downloadThread.setDate("new_key", MyDateFormat.parseDate(downloadThread.getString("createdTime"))))
                    .removeField("createdTime")
                    .renameField("new_key", "createdTime");
            oldVersion++;
        }

        if (oldVersion == 6) {
            oldVersion++;
        }

        if (oldVersion == 7) {
            RealmObjectSchema notificationData = schema.create("NotificationDataRealm");
            notificationData.addField("canvasId", String.class);

            RealmObjectSchema pictureData = schema.create("PictureRealm");
            pictureData.addField("url", String.class);
            pictureData.addField("selfLinkUrl", String.class);

            RealmObjectSchema activityData = schema.create("NotificationActivityDataRealm");
            activityData.addField("threadTitle", String.class);
            activityData.addField("threadContentType", String.class);

            RealmObjectSchema actorData = schema.create("ActorRealm");
            actorData.addField("", String.class);
            actorData.addField("type", String.class);
            actorData.addField("name", String.class);
            actorData.addRealmObjectField("picture", pictureData);

            RealmObjectSchema activitySchema = schema.create("ActivityRealm");
            activitySchema.addRealmObjectField("actor", actorData);
            activitySchema.addRealmObjectField("data", activityData);

            RealmObjectSchema notificationRealm = schema.get("NotificationRealm");
            notificationRealm.addField("roomName", String.class);
            notificationRealm.addField("commentPreview", String.class);
            notificationRealm.addField("targetUserId", String.class);

            notificationRealm.addRealmObjectField("activity", activitySchema);
            notificationRealm.addRealmObjectField("data", notificationData);

            // The five new classes are marked embedded only after all links to them from their
            // parent classes have been added.
            pictureData
                    .setEmbedded(true);
            activityData
                    .setEmbedded(true);
            actorData
                    .setEmbedded(true);
            activitySchema
                    .setEmbedded(true);
            notificationData
                    .setEmbedded(true);

            oldVersion++;
        }

        if (oldVersion == 8) {
            oldVersion++;
        }

        if (oldVersion == 9) {
            // The delegate is given the set during the transform. Every object the set holds
            // afterwards is deleted from the realm once the pass is done.
            HashSet<RealmObject> noOfflineThreads = new HashSet<>();
            schema.get("DownloadThread").transform(new SwitchingDelegate(noOfflineThreads,12));
            for (RealmObject threadObject : noOfflineThreads) {
                threadObject.deleteFromRealm();
            }

            String filePath = SpochApplication.getInstance().getFilesDir().getAbsolutePath();
            final RealmObjectSchema realmObjectSchema = schema.get("DownloadMedia");
            if (realmObjectSchema != null) {
                // Each file is looked for under the app's files dir, where downloads are kept.
                realmObjectSchema
                        .transform(media -> {
                            String path = media.getString("path");
                            // Null paths and paths already under the files directory are kept.
                            // Other paths keep only their file name: with files dir /data/files,
                            // the path /old/dir/a.mp4 becomes /data/files/a.mp4.
                            if (path != null && !path.startsWith(filePath)) {
                                media.setString("path", new File(filePath, new File(path).getName()).getAbsolutePath());
                            }
                        });
            }

            oldVersion++;
        }

        if (oldVersion == 10) {

            final RealmObjectSchema notificationRealm = schema.get("NotificationRealm");
            // Each field is added only when its class exists, so a schema lacking either class is
            // left without that field.
            if (notificationRealm != null)
                notificationRealm.addField("userType", String.class);

            final RealmObjectSchema actorRealm = schema.get("ActorRealm");
            if(actorRealm != null)
                actorRealm.addField("userType", String.class);

            oldVersion ++;
        }

        if (oldVersion == 11) {

            HashSet<DynamicRealmObject> medias = new HashSet<>();
            HashSet<DynamicRealmObject> noOfflineMedias = new HashSet<>();
            HashSet<DynamicRealmObject> threads = new HashSet<>();

            // The first pass fills two sets from the media objects. The second pass reuses the
            // medias set when collecting threads, so it must run after the first.
            schema.get("DownloadMedia")
                    .transform(new cleanup.DownloadCollector(noOfflineMedias, medias, 0));

            for (DynamicRealmObject mediaObject : noOfflineMedias) {
                // The path is read before deleteFromRealm because a deleted object can no longer
                // be read. The file on disk is then removed if it exists.
                String mediaPath = mediaObject.getString("path");
                mediaObject.deleteFromRealm();

                File mediaFile = new File(mediaPath);

                if (mediaFile.exists()) {

                    mediaFile.delete();
                }
            }

            schema.get("DownloadThread")
                    .transform(new cleanup.DownloadCollector(medias, threads, 1));

            for (DynamicRealmObject threadObject : threads) {
                threadObject.deleteFromRealm();
            }

            oldVersion++;
        }
        if (oldVersion == 12) {

            final RealmObjectSchema realmObjectSchema = schema.get("NotificationDataRealm");
            if (realmObjectSchema != null) {
                // Each field is added only if it is absent, so a schema that already has it passes
                // through unchanged.
                if (!realmObjectSchema.hasField("remainingSeconds")) {
                    realmObjectSchema.addField("remainingSeconds", Long.class);
                }
                if (!realmObjectSchema.hasField("nextRenewal")) {
                    realmObjectSchema.addField("nextRenewal", Date.class);
                }
                if (!realmObjectSchema.hasField("requestFormUrl")) {
                    realmObjectSchema.addField("requestFormUrl", String.class);
                }
            }
        }

    }
}
