/*
 * Upgrades a user realm by mapping its stored version onto the step numbers of AppRealmMigration.
 * Versions 0, 1 and 2 start at steps 4, 5 and 6: a user realm at 1 skips step 4 and begins with
 * the createdTime change. Any other version is passed unchanged.
 */
package com.galvano.spoch.applications;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class UserSchemaRealmMigration implements RealmMigration {
    @Override
    public final void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        AppRealmMigration appRealmMigration = new AppRealmMigration();

        if (oldVersion == 0) {
            appRealmMigration.migrateSchema(schema, 4);
        } else if (oldVersion == 1) {
            appRealmMigration.migrateSchema(schema, 5);
        } else if (oldVersion == 2) {
            appRealmMigration.migrateSchema(schema, 6);
        } else {
            appRealmMigration.migrateSchema(schema, oldVersion);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UserSchemaRealmMigration;
    }

    @Override
    public final int hashCode() {
        return UserSchemaRealmMigration.class.hashCode();
    }
}
