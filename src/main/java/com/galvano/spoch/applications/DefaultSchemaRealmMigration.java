/*
 * Upgrades the default realm from any version below 4 by building the schema step by step, then
 * hands versions 4 and up to the shared step list in AppRealmMigration. Each block sets oldVersion
 * to the next version, so a realm at version 0 runs every block in turn. The order is: create the
 * notification class, add the download classes, rework notifications, then continue from 4.
 */
package com.galvano.spoch.applications;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class DefaultSchemaRealmMigration implements RealmMigration {
    @Override
    public final void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Versions 0 and 1 both start here, since this block jumps straight to 2.
        if (oldVersion < 2) {
            RealmObjectSchema notificationSchema = schema.create("NotificationRealm");
            notificationSchema.addField("", String.class)
                    .addField("type", String.class)
                    .addField("updated", String.class)
                    .addField("notificationMessage", String.class)
                    .addField("pictureUrl", String.class)
                    .addField("threadLink", String.class)
                    .addField("userId", String.class)
                    .addField("userName", String.class)
                    .addField("userPicture", String.class)
                    .addField("isNew", boolean.class)
                    .addPrimaryKey("");

            oldVersion = 2L;
        }

        if (oldVersion == 2) {
            RealmObjectSchema mediaObjectSchema = schema.create("DownloadMedia");
            mediaObjectSchema
                    .addField("", String.class)
                    .addField("mediaId", String.class)
                    .addField("name", String.class)
                    .addField("link", String.class)
                    .addField("description", String.class)
                    .addField("path", String.class)
                    .addField("fileSize", long.class)
                    .addField("currentDownloaded", long.class)
                    .addField("status", String.class)
                    .addPrimaryKey("mediaId");
            RealmObjectSchema threadObjectSchema = schema.create("DownloadThread");
            threadObjectSchema
                    .addField("", String.class)
                    .addField("userId", String.class)
                    .addField("roomId", String.class)
                    .addField("thumbnail", String.class)
                    .addField("media1", String.class)
                    .addField("media2", String.class)
                    .addField("title", String.class)
                    .addField("description", String.class)
                    .addField("createdTime", String.class)
                    .addField("authorName", String.class)
                    .addField("authorUrl", String.class);

            oldVersion = 3L;
        }

        if (oldVersion == 3) {
            // All stored notifications are deleted first. The reworked class therefore starts with
            // no rows, rather than rows whose new Date field for updated is empty.
            realm.delete("NotificationRealm");

            RealmObjectSchema notificationSchema = schema.get("NotificationRealm");

            notificationSchema
                    .removeField("isNew")
                    .removeField("updated")
                    .addField("updated", Date.class)
                    .addField("teamId", String.class)
                    .addIndex("teamId");

            RealmObjectSchema notificationSummary = schema.create("NotificationSummaryRealm");
            notificationSummary
                    .addField("key", String.class)
                    .addField("newCount", int.class)
                    .addField("lastChecked", Date.class)
                    .addPrimaryKey("key");

            oldVersion = 4L;
        }

        // Here oldVersion is 4 when any earlier block ran, or the stored version when that was
        // already 4 or more.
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
