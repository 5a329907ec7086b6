package com.galvano.spoch.applications;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class DefaultSchemaRealmMigration implements RealmMigration {
    @Override
    public final void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.t;

        if (oldVersion < 2) {
            RealmObjectSchema obj = schema.a("NotificationRealm");
            obj.a("", String.class)
                    .a("type", String.class)
                    .a("updated", String.class)
                    .a("notificationMessage", String.class)
                    .a("pictureUrl", String.class)
                    .a("threadLink", String.class)
                    .a("userId", String.class)
                    .a("userName", String.class)
                    .a("userPicture", String.class)
                    .a("isNew", boolean.class)
                    .c("");

            oldVersion = 2L;
        }

        if (oldVersion == 2) {
            RealmObjectSchema obj = schema.a("DownloadMedia");
            obj
                    .a("", String.class)
                    .a("mediaId", String.class)
                    .a("name", String.class)
                    .a("link", String.class)
                    .a("description", String.class)
                    .a("path", String.class)
                    .a("fileSize", long.class)
                    .a("currentDownloaded", long.class)
                    .a("status", String.class)
                    .c("mediaId");
            RealmObjectSchema threadObjectSchema = schema.a("DownloadThread");
            threadObjectSchema
                    .a("", String.class)
                    .a("userId", String.class)
                    .a("roomId", String.class)
                    .a("thumbnail", String.class)
                    .a("media1", String.class)
                    .a("media2", String.class)
                    .a("title", String.class)
                    .a("description", String.class)
                    .a("createdTime", String.class)
                    .a("authorName", String.class)
                    .a("authorUrl", String.class);

            oldVersion = 3L;
        }

        if (oldVersion == 3) {
            realm.x();

            RealmObjectSchema obj = schema.b("NotificationRealm");

            obj
                    .j("isNew")
                    .j("updated")
                    .a("updated", Date.class)
                    .a("teamId", String.class)
                    .b("teamId");

            RealmObjectSchema notificationSummary = schema.a("NotificationSummaryRealm");
            notificationSummary
                    .a("key", String.class)
                    .a("newCount", int.class)
                    .a("lastChecked", Date.class)
                    .c("key");

            oldVersion = 4L;
        }

        if (oldVersion >= 4) {
            new AppRealmMigration();
            AppRealmMigration.migrateSchema(schema, oldVersion);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DefaultSchemaRealmMigration;
    }

    @Override
    public final int hashCode() {
        return DefaultSchemaRealmMigration.class.hashCode();
    }
}
