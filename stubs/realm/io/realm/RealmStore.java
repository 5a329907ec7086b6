/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one Realm file: the managed objects of each model class, the schema names and
 * version, the write lock and the live results to refresh after each commit.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String name;
    long schemaVersion;
    /** Counts commits, so live results know when to re-run their query. */
    long version;
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<String, List<RealmObject>> tables = new LinkedHashMap<>();
    final Map<String, Class<?>> classes = new HashMap<>();
    final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();
    /** Values of fields a migration added that the model class does not declare. */
    final Map<RealmObject, Map<String, Object>> dynamicValues = new IdentityHashMap<>();
    private final Set<RealmResults<?>> liveResults = Collections.newSetFromMap(new WeakHashMap<>());
    private Map<String, List<RealmObject>> tablesAtBegin;
    private Map<RealmObject, Map<Field, Object>> valuesAtBegin;

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store of the configuration; a new one at the configuration's schema version, an existing
     * one migrated up to it.
     */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration.getRealmFileName(), configuration.getSchemaVersion());
                STORES.put(store.name, store);
            } else if (configuration.getSchemaVersion() < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (configuration.getSchemaVersion() > store.schemaVersion) {
                store.beginWrite();
                try {
                    if (configuration.getMigration() != null) {
                        configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion, configuration.getSchemaVersion());
                    }
                    store.schemaVersion = configuration.getSchemaVersion();
                    store.commitWrite();
                } catch (RuntimeException e) {
                    store.cancelWrite();
                    throw e;
                }
            }
            return store;
        }
    }

    static String className(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    synchronized List<RealmObject> table(Class<?> clazz) {
        String className = className(clazz);
        classes.put(className, clazz);
        return table(className);
    }

    synchronized List<RealmObject> table(String className) {
        return tables.computeIfAbsent(className, key -> new ArrayList<>());
    }

    /** Fields of a model class and its superclasses up to RealmObject, without static and transient ones. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    /** The field of that schema name: its @RealmField name, else the Java field name. */
    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (schemaName(field).equals(fieldName)) {
                return field;
            }
        }
        return null;
    }

    static String schemaName(Field field) {
        io.realm.annotations.RealmField realmField = field.getAnnotation(io.realm.annotations.RealmField.class);
        return realmField != null ? realmField.value() : field.getName();
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** A copy of an unmanaged object; objects held in its fields are copied too. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E source) {
        E copy = (E) newInstance(source.getClass());
        copyFields(source, copy);
        return copy;
    }

    static void copyFields(Object source, Object target) {
        for (Field field : fields(source.getClass())) {
            Object value = get(field, source);
            if (value instanceof RealmObject && ((RealmObject) value).store == null) {
                value = copy(value);
            }
            set(field, target, value);
        }
    }

    synchronized RealmObject findByPrimaryKey(Class<?> clazz, Field primaryKey, Object value) {
        for (RealmObject object : table(clazz)) {
            if (Objects.equals(get(primaryKey, object), value)) {
                return object;
            }
        }
        return null;
    }

    synchronized void add(RealmObject object) {
        table(object.getClass()).add(object);
        object.store = this;
    }

    /**
     * An object that is in no table, such as one already deleted, is left as it is and no error is
     * raised; Realm throws IllegalStateException when a deleted object is deleted again.
     */
    synchronized void remove(RealmObject object) {
        for (List<RealmObject> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    dynamicValues.remove(object);
                    object.store = null;
                    object.deleted = true;
                    return;
                }
            }
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Takes the write lock and remembers the data, so a cancel can put it back. */
    void beginWrite() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction in " + Thread.currentThread() + ".");
        }
        synchronized (this) {
            tablesAtBegin = new LinkedHashMap<>();
            valuesAtBegin = new IdentityHashMap<>();
            for (Map.Entry<String, List<RealmObject>> entry : tables.entrySet()) {
                tablesAtBegin.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    Map<Field, Object> values = new HashMap<>();
                    for (Field field : fields(object.getClass())) {
                        values.put(field, get(field, object));
                    }
                    valuesAtBegin.put(object, values);
                }
            }
        }
    }

    void commitWrite() {
        checkInTransaction();
        List<RealmResults<?>> toNotify;
        synchronized (this) {
            tablesAtBegin = null;
            valuesAtBegin = null;
            version++;
            toNotify = new ArrayList<>(liveResults);
        }
        writeLock.unlock();
        for (RealmResults<?> results : toNotify) {
            results.notifyListeners();
        }
    }

    /**
     * Only table membership and model-class field values roll back here. Values held in
     * dynamicValues and schema changes made through RealmSchema keep their state at the time of
     * cancel, whereas Realm discards every change of the cancelled transaction, schema changes
     * included.
     */
    void cancelWrite() {
        checkInTransaction();
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject object : table) {
                    object.store = null;
                }
            }
            tables.clear();
            tables.putAll(tablesAtBegin);
            for (Map.Entry<RealmObject, Map<Field, Object>> entry : valuesAtBegin.entrySet()) {
                entry.getKey().store = this;
                entry.getKey().deleted = false;
                for (Map.Entry<Field, Object> value : entry.getValue().entrySet()) {
                    set(value.getKey(), entry.getKey(), value.getValue());
                }
            }
            tablesAtBegin = null;
            valuesAtBegin = null;
        }
        writeLock.unlock();
    }

    synchronized void addLiveResults(RealmResults<?> results) {
        liveResults.add(results);
    }

    /** A handler on the calling thread's looper; null on a thread without one. */
    static Handler handlerOfCurrentThread() {
        // A thread without a looper gets null, and RealmResults then runs that thread's listeners
        // directly on the committing thread; Realm instead refuses to add a change listener on
        // such a thread, with IllegalStateException.
        Looper looper = Looper.myLooper();
        return looper != null ? new Handler(looper) : null;
    }
}
