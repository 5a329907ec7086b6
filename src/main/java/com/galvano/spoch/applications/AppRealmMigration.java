package com.galvano.spoch.applications;

import com.google.gson.internal.b_2;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.screens.fragment.thread.sharing.teamselection.SwitchingDelegate;

import app.util.CoroutineStateErrors;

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
            RealmObjectSchema downloadThreadObjectSchema = schema.b("DownloadThread");
            downloadThreadObjectSchema.a("teamId", String.class);
            downloadThreadObjectSchema.c("");

            oldVersion++;
        }

        if (oldVersion == 5) {
            RealmObjectSchema downloadThreadObjectSchema = schema.b("DownloadThread");
            downloadThreadObjectSchema
                    .a("new_key", Date.class)
                    .m(new CoroutineStateErrors())
                    .j("createdTime")
                    .k();
            oldVersion++;
        }

        if (oldVersion == 6) {
            oldVersion++;
        }

        if (oldVersion == 7) {
            RealmObjectSchema notificationData = schema.a("NotificationDataRealm");
            notificationData.a("canvasId", String.class);

            RealmObjectSchema pictureData = schema.a("PictureRealm");
            pictureData.a("url", String.class);
            pictureData.a("selfLinkUrl", String.class);

            RealmObjectSchema activityData = schema.a("NotificationActivityDataRealm");
            activityData.a("threadTitle", String.class);
            activityData.a("threadContentType", String.class);

            RealmObjectSchema actorData = schema.a("ActorRealm");
            actorData.a("", String.class);
            actorData.a("type", String.class);
            actorData.a("name", String.class);
            actorData.d("picture", pictureData);

            RealmObjectSchema activityData2 = schema.a("ActivityRealm");
            activityData2.d("actor", actorData);
            activityData2.d("data", activityData);

            RealmObjectSchema notificationRealm = schema.b("NotificationRealm");
            notificationRealm.a("roomName", String.class);
            notificationRealm.a("commentPreview", String.class);
            notificationRealm.a("targetUserId", String.class);

            notificationRealm.d("activity", activityData2);
            notificationRealm.d("data", notificationData);

            pictureData
                    .l();
            activityData
                    .l();
            actorData
                    .l();
            activityData2
                    .l();
            notificationData
                    .l();

            oldVersion++;
        }

        if (oldVersion == 8) {
            oldVersion++;
        }

        if (oldVersion == 9) {
            HashSet<RealmObject> noOfflineThreads = new HashSet<>();
            schema.b("DownloadThread").m(new SwitchingDelegate(noOfflineThreads,12));
            for (RealmObject threadObject : noOfflineThreads) {
                threadObject.deleteFromRealm();
            }

            String filePath = SpochApplication.getInstance().getFilesDir().getAbsolutePath();
            final RealmObjectSchema realmObjectSchema = schema.b("DownloadMedia");
            if (realmObjectSchema != null) {
                realmObjectSchema
                        .m(new b_2(filePath, 11));
            }

            oldVersion++;
        }

        if (oldVersion == 10) {

            final RealmObjectSchema notificationRealm = schema.b("NotificationRealm");
            if (notificationRealm != null)
                notificationRealm.a("userType", String.class);

            final RealmObjectSchema actorRealm = schema.b("ActorRealm");
            if(actorRealm != null)
                actorRealm.a("userType", String.class);

            oldVersion ++;
        }

        if (oldVersion == 11) {

            HashSet<DynamicRealmObject> medias = new HashSet<>();
            HashSet<DynamicRealmObject> noOfflineMedias = new HashSet<>();
            HashSet<DynamicRealmObject> threads = new HashSet<>();

            schema.b("DownloadMedia")
                    .m(new cleanup.DownloadCollector(noOfflineMedias, medias, 0));

            for (DynamicRealmObject mediaObject : noOfflineMedias) {
                String mediaPath = mediaObject.q("path");
                mediaObject.deleteFromRealm();

                File mediaFile = new File(mediaPath);

                if (mediaFile.exists()) {

                    mediaFile.delete();
                }
            }

            schema.b("DownloadThread")
                    .m(new cleanup.DownloadCollector(medias, threads, 1));

            for (DynamicRealmObject threadObject : threads) {
                threadObject.deleteFromRealm();
            }

            oldVersion++;
        }
        if (oldVersion == 12) {

            final RealmObjectSchema realmObjectSchema = schema.b("NotificationDataRealm");
            if (realmObjectSchema != null) {
                if (!realmObjectSchema.i("remainingSeconds")) {
                    realmObjectSchema.a("remainingSeconds", Long.class);
                }
                if (!realmObjectSchema.i("nextRenewal")) {
                    realmObjectSchema.a("nextRenewal", Date.class);
                }
                if (!realmObjectSchema.i("requestFormUrl")) {
                    realmObjectSchema.a("requestFormUrl", String.class);
                }
            }
        }

    }
}
