/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * An object of a Realm read and written by field name. Fields of the model class go to the object
 * itself, fields a migration added are kept beside it.
 */
public class DynamicRealmObject extends RealmObject {

    private final RealmStore objectStore;
    private final RealmObjectSchema schema;
    private final RealmObject object;

    DynamicRealmObject(RealmStore store, RealmObjectSchema schema, RealmObject object) {
        this.objectStore = store;
        this.schema = schema;
        this.object = object;
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    @Override
    public void deleteFromRealm() {
        objectStore.checkInTransaction();
        objectStore.remove(object);
    }

    private Object get(String fieldName) {
        checkField(fieldName);
        Field field = RealmStore.field(object.getClass(), fieldName);
        if (field != null) {
            return RealmStore.get(field, object);
        }
        synchronized (objectStore) {
            Map<String, Object> values = objectStore.dynamicValues.get(object);
            return values != null ? values.get(fieldName) : null;
        }
    }

    private void set(String fieldName, Object value) {
        checkField(fieldName);
        objectStore.checkInTransaction();
        Field field = RealmStore.field(object.getClass(), fieldName);
        if (field != null) {
            RealmStore.set(field, object, value);
            return;
        }
        synchronized (objectStore) {
            objectStore.dynamicValues.computeIfAbsent(object, key -> new HashMap<>()).put(fieldName, value);
        }
    }

    private void checkField(String fieldName) {
        if (!schema.hasField(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
    }
}
