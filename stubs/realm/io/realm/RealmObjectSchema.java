/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class of a Realm schema: its fields, primary key, indexes, and a transform over its objects.
 */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    /** Field name to type; starts as the model class's fields. */
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private String primaryKey;
    private boolean embedded;

    RealmObjectSchema(RealmStore store, String className, Class<?> modelClass) {
        this.store = store;
        this.className = className;
        if (modelClass != null) {
            for (Field field : RealmStore.fields(modelClass)) {
                fields.put(RealmStore.schemaName(field), field.getType());
            }
            Field key = RealmStore.primaryKey(modelClass);
            primaryKey = key != null ? RealmStore.schemaName(key) : null;
        }
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, RealmObject.class);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        fields.remove(fieldName);
        synchronized (store) {
            for (Map<String, Object> values : store.dynamicValues.values()) {
                values.remove(fieldName);
            }
        }
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    /** The values of the old name move to the new one. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkField(currentFieldName);
        fields.put(newFieldName, fields.remove(currentFieldName));
        synchronized (store) {
            for (RealmObject object : store.table(className)) {
                Map<String, Object> values = store.dynamicValues.get(object);
                if (values != null && values.containsKey(currentFieldName)) {
                    values.put(newFieldName, values.remove(currentFieldName));
                }
            }
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("A primary key is already defined");
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkField(fieldName);
        return this;
    }

    public RealmObjectSchema setEmbedded(boolean embedded) {
        this.embedded = embedded;
        return this;
    }

    /** Calls function with each object of the class. */
    public RealmObjectSchema transform(Function function) {
        if (function != null) {
            for (RealmObject object : new ArrayList<>(store.table(className))) {
                function.apply(new DynamicRealmObject(store, this, object));
            }
        }
        return this;
    }

    private void checkField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
