/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * An open Realm: queries, write transactions and the objects copied in. Each getInstance gives a
 * new instance on the configuration's shared store; close it when done.
 */
public class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private boolean closed;

    Realm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        return new Realm(RealmStore.open(configuration), configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitWrite();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelWrite();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /**
     * Runs the transaction in a write transaction: committed when it returns, cancelled (and the
     * exception passed on) when it throws.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Adds a new object whose primary key is primaryKeyValue.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        store.checkInTransaction();
        Field primaryKey = RealmStore.primaryKey(clazz);
        if (primaryKey == null) {
            throw new IllegalStateException(RealmStore.className(clazz) + " does not have a primary key.");
        }
        if (store.findByPrimaryKey(clazz, primaryKey, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        E object = RealmStore.newInstance(clazz);
        RealmStore.set(primaryKey, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    /**
     * Adds a copy of an unmanaged object (and of the objects in its fields) and returns the copy.
     * An object of this Realm is returned as it is.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        store.checkInTransaction();
        if (object.store == store) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKey(object.getClass());
        if (primaryKey != null && store.findByPrimaryKey(object.getClass(), primaryKey, RealmStore.get(primaryKey, object)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + RealmStore.get(primaryKey, object) + " .");
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    /**
     * Like copyToRealm, but an object with the same primary key takes the new values instead.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        store.checkInTransaction();
        if (object.store == store) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKey(object.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        RealmObject existing = store.findByPrimaryKey(object.getClass(), primaryKey, RealmStore.get(primaryKey, object));
        if (existing == null) {
            return copyToRealm(object);
        }
        RealmStore.copyFields(object, existing);
        return (E) existing;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
