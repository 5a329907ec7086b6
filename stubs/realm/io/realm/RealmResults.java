/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM: objects are
 * kept in memory, one store per configuration name, for the life of the process.
 */
package io.realm;

import android.os.Handler;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live results of a query: re-run after each commit to the store, and change listeners are
 * told what was inserted.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final Comparator<E> sort;
    private List<E> snapshot;
    private long snapshotVersion;
    private final Map<OrderedRealmCollectionChangeListener<RealmResults<E>>, Handler> listeners = new LinkedHashMap<>();
    private List<E> notified;
    private Map<E, List<Object>> notifiedValues;

    RealmResults(RealmQuery<E> query) {
        this(query, null);
    }

    private RealmResults(RealmQuery<E> query, Comparator<E> sort) {
        this.query = query;
        this.sort = sort;
        this.snapshot = run();
        this.snapshotVersion = query.realm.store.version;
        query.realm.store.addLiveResults(this);
    }

    private List<E> run() {
        List<E> found = query.run();
        if (sort != null) {
            found.sort(sort);
        }
        return found;
    }

    private synchronized List<E> current() {
        if (snapshotVersion != query.realm.store.version) {
            snapshot = run();
            snapshotVersion = query.realm.store.version;
        }
        return snapshot;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** The first object; throws when there is none. */
    public E first() {
        List<E> objects = current();
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }

    /** The first object, or defaultValue when there is none. */
    public E first(E defaultValue) {
        List<E> objects = current();
        return objects.isEmpty() ? defaultValue : objects.get(0);
    }

    /**
     * Deletes every object of these results from the Realm; must run inside a write transaction.
     * False when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        query.realm.checkIfValid();
        query.realm.store.checkInTransaction();
        List<E> objects = new ArrayList<>(current());
        for (E object : objects) {
            query.realm.store.remove(object);
        }
        return !objects.isEmpty();
    }

    /** New results with the same objects ordered by the field. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, RealmQuery.comparator(query.clazz, fieldName, sortOrder));
    }

    /**
     * Calls the listener, on the looper of this thread, after each commit that changed these
     * results.
     */
    public synchronized void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (notified == null) {
            notified = new ArrayList<>(current());
            notifiedValues = values(notified);
        }
        listeners.put(listener, RealmStore.handlerOfCurrentThread());
    }

    public synchronized void removeAllChangeListeners() {
        listeners.clear();
        notified = null;
        notifiedValues = null;
    }

    /** The field values of each object, to tell a changed object from an unchanged one. */
    private static <E> Map<E, List<Object>> values(List<E> objects) {
        Map<E, List<Object>> values = new IdentityHashMap<>();
        for (E object : objects) {
            List<Object> fieldValues = new ArrayList<>();
            for (java.lang.reflect.Field field : RealmStore.fields(object.getClass())) {
                fieldValues.add(RealmStore.get(field, object));
            }
            values.put(object, fieldValues);
        }
        return values;
    }

    /** IdentityHashMap.equals compares the value lists by reference, so compare them here. */
    private static <E> boolean sameValues(Map<E, List<Object>> a, Map<E, List<Object>> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (Map.Entry<E, List<Object>> entry : a.entrySet()) {
            if (!entry.getValue().equals(b.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    void notifyListeners() {
        final List<E> before;
        final List<E> after;
        final Map<OrderedRealmCollectionChangeListener<RealmResults<E>>, Handler> targets;
        synchronized (this) {
            if (listeners.isEmpty() || query.realm.isClosed()) {
                return;
            }
            before = notified;
            after = new ArrayList<>(current());
            Map<E, List<Object>> afterValues = values(after);
            if (after.equals(before) && sameValues(afterValues, notifiedValues)) {
                return;
            }
            notified = after;
            notifiedValues = afterValues;
            targets = new LinkedHashMap<>(listeners);
        }
        Map<E, Boolean> old = new IdentityHashMap<>();
        for (E object : before) {
            old.put(object, Boolean.TRUE);
        }
        List<Integer> insertions = new ArrayList<>();
        for (int i = 0; i < after.size(); i++) {
            if (!old.containsKey(after.get(i))) {
                insertions.add(i);
            }
        }
        final int[] inserted = new int[insertions.size()];
        for (int i = 0; i < inserted.length; i++) {
            inserted[i] = insertions.get(i);
        }
        final OrderedCollectionChangeSet changeSet = () -> inserted.clone();
        for (Map.Entry<OrderedRealmCollectionChangeListener<RealmResults<E>>, Handler> target : targets.entrySet()) {
            Runnable call = () -> {
                synchronized (RealmResults.this) {
                    if (!listeners.containsKey(target.getKey())) {
                        return;
                    }
                }
                target.getKey().onChange(RealmResults.this, changeSet);
            };
            if (target.getValue() != null) {
                target.getValue().post(call);
            } else {
                call.run();
            }
        }
    }
}
