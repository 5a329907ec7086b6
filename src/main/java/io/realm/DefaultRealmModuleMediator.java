/*
 * Routes each per-model operation of a Realm schema to the generated proxy class of one of ten
 * model classes: schema info, column info, names, proxy instances and copying objects into a
 * Realm. Every method is a chain of class comparisons that ends in RealmProxyMediator.e for a
 * class outside the set. Five classes have a string primary key (j true, l false) and can be
 * stored on their own. The other five are embedded (l true) and are written only under a parent.
 * Both a and k use the importedObjects map to reuse objects already handled and to refuse a second
 * parent.
 */
package io.realm;

import com.galvano.spoch.models.cache.ImageCache;
import com.galvano.spoch.models.common.PictureRealm;
import com.galvano.spoch.models.response.NotificationSummaryRealm;
import com.galvano.spoch.models.response.getNotifications.ActivityRealm;
import com.galvano.spoch.models.response.getNotifications.ActorRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationActivityDataRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationDataRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.networks.downloads.DownloadMedia;
import com.galvano.spoch.networks.downloads.DownloadThread;
import com.galvano.sso.screens.activity.managelinkedaccount.ThrowHelpers;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.spongycastle.jcajce.provider.symmetric.a;

import unnamed.ValueUtils;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the ten model classes this mediator knows, five stored on their own and five embedded.
     * f hands out this same instance, so its content is the class list callers see. The field is
     * final and is filled once, when the class is initialised.
     */
    public static final Set MODEL_CLASSES;

    static {
        // An initial capacity of 10 gives the backing table 16 buckets with the default 0.75 load
        // factor. The resize threshold is then 12, so the ten add calls below fit without a
        // rehash.
        HashSet hashSet = new HashSet(10);
        hashSet.add(DownloadThread.class);
        hashSet.add(DownloadMedia.class);
        hashSet.add(NotificationRealm.class);
        hashSet.add(NotificationDataRealm.class);
        hashSet.add(NotificationActivityDataRealm.class);
        hashSet.add(ActorRealm.class);
        hashSet.add(ActivityRealm.class);
        hashSet.add(NotificationSummaryRealm.class);
        hashSet.add(PictureRealm.class);
        hashSet.add(ImageCache.class);
        // The wrapper makes the set read-only for callers of f: add or remove on it throws
        // UnsupportedOperationException. No other reference to the local hashSet survives this
        // block, so the contents stay fixed at these ten classes.
        MODEL_CLASSES = Collections.unmodifiableSet(hashSet);
    }

    public DefaultRealmModuleMediator() {
    }

    /**
     * Builds a new map on every call, from each model class to the OsObjectSchemaInfo held in a
     * static field of that class's proxy. b reads the same fields into OsObjectSchemaInfo locals,
     * so the two methods stay in step. Because the map is fresh, a caller may change it without
     * affecting later calls or MODEL_CLASSES. The DownloadThread proxy exposes its info as y and
     * the DownloadMedia proxy as r; the other eight use d.
     */
    @Override
    public final HashMap d() {
        // Capacity 10 again gives 16 buckets with a threshold of 12, enough for the ten put calls
        // without resizing.
        HashMap hashMap = new HashMap(10);
        hashMap.put(DownloadThread.class, com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.y);
        hashMap.put(DownloadMedia.class, com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.r);
        hashMap.put(NotificationRealm.class, com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.d);
        hashMap.put(NotificationDataRealm.class, com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.d);
        hashMap.put(NotificationActivityDataRealm.class, com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.d);
        hashMap.put(ActorRealm.class, com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.d);
        hashMap.put(ActivityRealm.class, com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.d);
        hashMap.put(NotificationSummaryRealm.class, com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.d);
        hashMap.put(PictureRealm.class, com_galvano_spoch_models_common_PictureRealmRealmProxy.d);
        hashMap.put(ImageCache.class, com_galvano_spoch_models_cache_ImageCacheRealmProxy.d);
        return hashMap;
    }

    /**
     * Returns the shared unmodifiable MODEL_CLASSES instance rather than a copy. Repeated calls
     * give the identical object, and no caller can alter what another sees.
     */
    @Override
    public final Set f() {
        return MODEL_CLASSES;
    }

    /**
     * Answers true for the five classes that a and k look up by a string primary key:
     * DownloadThread, DownloadMedia, NotificationRealm, NotificationSummaryRealm and ImageCache.
     * These are also the five that l answers false for. The test uses isAssignableFrom rather than
     * equals, so a subclass of one of them, such as a proxy whose superclass is the model, also
     * gives true. An embedded class such as ActorRealm gives false, and a null clazz makes
     * isAssignableFrom throw NullPointerException.
     */
    @Override
    public final boolean j(Class clazz) {
        if (DownloadThread.class.isAssignableFrom(clazz) || DownloadMedia.class.isAssignableFrom(clazz) || NotificationRealm.class.isAssignableFrom(clazz) || NotificationSummaryRealm.class.isAssignableFrom(clazz) || ImageCache.class.isAssignableFrom(clazz)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Creates a fresh column-info object for one model class by passing osSchemaInfo to the nested
     * ColumnInfo constructor of that class's proxy. a and k cast the results of schema.c to these
     * same nested types before reading column indices such as e and f, so the proxy and this
     * method must agree on the class. Matching uses equals, so only the exact model class is
     * accepted, not a subclass.
     */
    @Override
    public final ColumnInfo b(Class clazz, OsSchemaInfo osSchemaInfo) {
        // A null class is caught here, before any equals call, because clazz.equals would
        // otherwise throw NullPointerException. The message is passed to a.u, and the method
        // returns null if control comes back.
        if (clazz == null) {
            a.u("A class extending RealmObject must be provided");
            return null;
        }
        if (clazz.equals(DownloadThread.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.y;
            return new com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.DownloadThreadColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(DownloadMedia.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.r;
            return new com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.DownloadMediaColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(NotificationRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.d;
            return new com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.NotificationRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(NotificationDataRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.d;
            return new com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.NotificationDataRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(NotificationActivityDataRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.d;
            return new com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.NotificationActivityDataRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(ActorRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.d;
            return new com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.ActorRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(ActivityRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.d;
            return new com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.ActivityRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(NotificationSummaryRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.d;
            return new com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.NotificationSummaryRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(PictureRealm.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_common_PictureRealmRealmProxy.d;
            return new com_galvano_spoch_models_common_PictureRealmRealmProxy.PictureRealmColumnInfo(osSchemaInfo);
        }
        else if (clazz.equals(ImageCache.class)) {
            OsObjectSchemaInfo schemaInfo = com_galvano_spoch_models_cache_ImageCacheRealmProxy.d;
            return new com_galvano_spoch_models_cache_ImageCacheRealmProxy.ImageCacheColumnInfo(osSchemaInfo);
        }
        else {
            // Any class outside the ten ends here with the exception that RealmProxyMediator.e
            // builds from the class. Because the chain compares with equals, this includes a proxy
            // subclass of a model class.
            throw RealmProxyMediator.e(clazz);
        }
    }

    /**
     * Returns the name under which a model class is known, the reverse of c. Each string here is
     * the one c maps back to the same class, so calling i and then c gives back the input class.
     * Unlike b and m there is no null check, so a null clazz throws NullPointerException at the
     * first equals call. An unknown class goes to RealmProxyMediator.e.
     */
    @Override
    public final String i(Class clazz) {
        if (clazz.equals(DownloadThread.class)) {
            return "DownloadThread";
        }
        else if (clazz.equals(DownloadMedia.class)) {
            return "DownloadMedia";
        }
        else if (clazz.equals(NotificationRealm.class)) {
            return "NotificationRealm";
        }
        else if (clazz.equals(NotificationDataRealm.class)) {
            return "NotificationDataRealm";
        }
        else if (clazz.equals(NotificationActivityDataRealm.class)) {
            return "NotificationActivityDataRealm";
        }
        else if (clazz.equals(ActorRealm.class)) {
            return "ActorRealm";
        }
        else if (clazz.equals(ActivityRealm.class)) {
            return "ActivityRealm";
        }
        else if (clazz.equals(NotificationSummaryRealm.class)) {
            return "NotificationSummaryRealm";
        }
        else if (clazz.equals(PictureRealm.class)) {
            return "PictureRealm";
        }
        else if (clazz.equals(ImageCache.class)) {
            return "ImageCache";
        }
        else {
            throw RealmProxyMediator.e(clazz);
        }
    }

    /**
     * Creates a bare proxy instance for clazz after the thread's RealmObjectContext has been given
     * the realm, row, column info, default-value flag and list. The proxy constructors below are
     * called with no arguments, so the row and column info are handed to the context instead of to
     * them. The finally block calls realmObjectContext.a on every exit, whether a proxy is
     * returned or an exception is thrown.
     */
    @Override
    public final RealmModel m(Class clazz, Object obj, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List list) {
        // BaseRealm.s is a ThreadLocal, so the context object read here belongs to the calling
        // thread, and calls on different threads do not share one.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.s.get();
        try {
            // The cast of obj to BaseRealm and the call to b both run before clazz is checked for
            // null. Even a null clazz therefore passes through b, and the NullPointerException
            // thrown next still runs the finally block. An obj that is not a BaseRealm fails here
            // with ClassCastException.
            realmObjectContext.b((BaseRealm) obj, row, columnInfo, acceptDefaultValue, list);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // model class and throws ClassCastException if it is not. The result is then returned
            // typed as RealmModel.
            if (clazz.equals(DownloadThread.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy());
            }
            if (clazz.equals(DownloadMedia.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy());
            }
            if (clazz.equals(NotificationRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy());
            }
            if (clazz.equals(NotificationDataRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy());
            }
            if (clazz.equals(NotificationActivityDataRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy());
            }
            if (clazz.equals(ActorRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy());
            }
            if (clazz.equals(ActivityRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy());
            }
            if (clazz.equals(NotificationSummaryRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy());
            }
            if (clazz.equals(PictureRealm.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_common_PictureRealmRealmProxy());
            }
            if (clazz.equals(ImageCache.class)) {
                return (RealmModel) clazz.cast(new com_galvano_spoch_models_cache_ImageCacheRealmProxy());
            }
            // Reached only for a non-null class that is none of the ten. The exception from
            // RealmProxyMediator.e propagates after the finally block has run.
            throw RealmProxyMediator.e(clazz);
        } finally {
            realmObjectContext.a();
        }
    }

    /**
     * Turns a model name back into its class, the reverse of i; for example "ImageCache" gives
     * ImageCache.class. Matching uses String.equals, so it is exact and case-sensitive, and
     * "imagecache" is rejected as unknown. A null or empty string takes a different path from a
     * non-empty unknown name.
     */
    @Override
    public final Class c(String str) {
        if (str != null && !str.isEmpty()) {
            if (str.equals("DownloadThread")) {
                return DownloadThread.class;
            }
            else if (str.equals("DownloadMedia")) {
                return DownloadMedia.class;
            }
            else if (str.equals("NotificationRealm")) {
                return NotificationRealm.class;
            }
            else if (str.equals("NotificationDataRealm")) {
                return NotificationDataRealm.class;
            }
            else if (str.equals("NotificationActivityDataRealm")) {
                return NotificationActivityDataRealm.class;
            }
            else if (str.equals("ActorRealm")) {
                return ActorRealm.class;
            }
            else if (str.equals("ActivityRealm")) {
                return ActivityRealm.class;
            }
            else if (str.equals("NotificationSummaryRealm")) {
                return NotificationSummaryRealm.class;
            }
            else if (str.equals("PictureRealm")) {
                return PictureRealm.class;
            }
            else if (str.equals("ImageCache")) {
                return ImageCache.class;
            }
            else {
                // A non-empty name that matches none of the ten raises RealmException. Its message
                // quotes the name and says it is not part of the schema for this Realm.
                throw new RealmException(ValueUtils.concatThreeStrings("'", str, "' is not part of the schema for this Realm."));
            }
        }
        // Both null and the empty string land here, and the short-circuit && keeps isEmpty from
        // being called on null. The message goes to a.u, and the method returns null if control
        // comes back.
        a.u("A class extending RealmObject must be provided");
        return null;
    }

    // Embedded model classes answer true, top-level ones false.
    @Override
    public final boolean l(Class clazz) {
        // Classes are compared by equality, so a proxy subclass or any other class outside the ten
        // reaches RealmProxyMediator.e instead of returning false. The five true answers are the
        // classes that k refuses to write on their own and that o copies into. The five false
        // answers are exactly the classes j accepts.
        if (clazz.equals(DownloadThread.class) || clazz.equals(DownloadMedia.class) || clazz.equals(NotificationRealm.class)) {
            return false;
        }
        else if (clazz.equals(NotificationDataRealm.class) || clazz.equals(NotificationActivityDataRealm.class) || clazz.equals(ActorRealm.class) || clazz.equals(ActivityRealm.class)) {
            return true;
        }
        else if (clazz.equals(NotificationSummaryRealm.class)) {
            return false;
        }
        else if (clazz.equals(PictureRealm.class)) {
            return true;
        }
        else if (clazz.equals(ImageCache.class)) {
            return false;
        }
        else {
            throw RealmProxyMediator.e(clazz);
        }
    }

    /**
     * Takes no input and reads no state, so the answer is true on every call.
     */
    @Override
    public final boolean n() {
        return true;
    }

    /**
     * Copies the fields of realmModel onto realmModel2 for the embedded classes by delegating to
     * the static r or s method of the target's proxy. For the five classes with their own primary
     * key, it throws the exception that RealmProxyMediator.g builds from the model's fully
     * qualified name. The branch is chosen from realmModel2 alone, and realmModel is cast to the
     * same model type, so both objects must be of that model for the casts to succeed.
     */
    @Override
    public final void o(Realm realm, RealmModel realmModel, RealmModel realmModel2, HashMap importedObjects) {
        // The same empty exclusion set goes to every delegate, so no field is skipped on this
        // path. a, by contrast, forwards its caller's set to the child copies.
        Set<String> excludeFields = Collections.EMPTY_SET;
        // Only realmModel2's direct superclass is compared, the same step a and k apply to
        // RealmObjectProxy instances, so the target is matched as a proxy of the model class. A
        // target whose superclass is not one of the ten ends at RealmProxyMediator.e.
        Class<?> superclass = realmModel2.getClass().getSuperclass();
        if (superclass.equals(DownloadThread.class)) {
            throw RealmProxyMediator.g("com.galvano.spoch.networks.downloads.DownloadThread");
        }
        if (superclass.equals(DownloadMedia.class)) {
            throw RealmProxyMediator.g("com.galvano.spoch.networks.downloads.DownloadMedia");
        }
        if (superclass.equals(NotificationRealm.class)) {
            throw RealmProxyMediator.g("com.galvano.spoch.models.response.getNotifications.NotificationRealm");
        }
        if (superclass.equals(NotificationDataRealm.class)) {
            com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.r(realm, (NotificationDataRealm) realmModel, (NotificationDataRealm) realmModel2, excludeFields);
            return;
        }
        if (superclass.equals(NotificationActivityDataRealm.class)) {
            com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.r(realm, (NotificationActivityDataRealm) realmModel, (NotificationActivityDataRealm) realmModel2, excludeFields);
            return;
        }
        if (superclass.equals(ActorRealm.class)) {
            // ActorRealm and ActivityRealm are the embedded classes that own embedded children
            // themselves, as a shows: a picture for the actor, and an actor and data for the
            // activity. Their r therefore takes importedObjects as well. The three leaf classes
            // get only the exclusion set.
            com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.r(realm, (ActorRealm) realmModel, (ActorRealm) realmModel2, importedObjects, excludeFields);
            return;
        }
        if (superclass.equals(ActivityRealm.class)) {
            com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.r(realm, (ActivityRealm) realmModel, (ActivityRealm) realmModel2, importedObjects, excludeFields);
            return;
        }
        if (superclass.equals(NotificationSummaryRealm.class)) {
            throw RealmProxyMediator.g("com.galvano.spoch.models.response.NotificationSummaryRealm");
        }
        if (superclass.equals(PictureRealm.class)) {
            // In the PictureRealm proxy the copying method is s, not r. Its r is the method a
            // calls with a realm and a row to get a PictureRealm proxy back, as the ActorRealm
            // branch of a shows.
            com_galvano_spoch_models_common_PictureRealmRealmProxy.s(realm, (PictureRealm) realmModel, (PictureRealm) realmModel2, excludeFields);
            return;
        }
        if (superclass.equals(ImageCache.class)) {
            throw RealmProxyMediator.g("com.galvano.spoch.models.cache.ImageCache");
        }
        // A target whose superclass matches none of the ten ends here with the exception from
        // RealmProxyMediator.e.
        throw RealmProxyMediator.e(superclass);
    }

    /**
     * Copies realmModel into realm and returns a managed proxy; when update is true, it can
     * rewrite an existing row with the same primary key. importedObjects maps each source object
     * already handled in this operation to its proxy, so an object met twice yields one row. set
     * is forwarded to every OsObjectBuilder and child copy. Keyed classes build their row from
     * scalar fields and then attach embedded children, while embedded classes are built from their
     * own fields with no key lookup. Objects whose Realm has a different b than this realm are
     * refused.
     */
    @Override
    public final RealmModel a(Realm realm, RealmModel realmModel, boolean update, HashMap importedObjects, Set set) {
        // realm.d supplies the c_2 value each shortcut compares against, and realm.b is compared
        // with the b of the source object's realm. realm.t is the schema that yields tables
        // through f and column info through c in every branch.
        RealmConfiguration realmConfiguration = realm.d;
        long threadId = realm.b;
        RealmSchema schema = realm.t;
        // A managed object is an instance of a RealmObjectProxy subclass, so its superclass is the
        // model class; an unmanaged model object is matched by its own class. For example, a
        // DownloadThread proxy and a plain new DownloadThread both take the DownloadThread branch.
        Class<?> superclass = realmModel instanceof RealmObjectProxy ? realmModel.getClass().getSuperclass() : realmModel.getClass();
        RealmObjectProxy realmObjectProxy = null;
        // DownloadMedia, NotificationRealm, NotificationSummaryRealm and ImageCache follow the
        // same pattern as this branch. An object already managed by a matching Realm, or already
        // copied, returns early. Otherwise the code writes onto the row found by primary key or
        // creates a new row, then registers the result in importedObjects.
        if (superclass.equals(DownloadThread.class)) {
            com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.DownloadThreadColumnInfo downloadThreadColumnInfo = (com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.DownloadThreadColumnInfo) schema.c(DownloadThread.class);
            DownloadThread downloadThread = (DownloadThread) ((Object) realmModel);
            OsObjectSchemaInfo downloadThreadSchemaInfo = com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.y;
            // A frozen object, or one that is not a proxy, skips this shortcut and is copied like
            // a new object. For an unfrozen proxy, the realm held in d().e decides. If it is null,
            // the shortcut does not apply. A different b from this realm's is refused, and a j()
            // equal to this configuration's c_2 returns the object itself.
            if (downloadThread instanceof RealmObjectProxy && !RealmObject.isFrozen(downloadThread)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) downloadThread;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    // A source realm with a different b stops the copy here, before
                    // importedObjects or any table is touched. The message goes to a.v, and null
                    // is returned if control comes back.
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    // When otherRealm.j() equals realmConfiguration.c_2, the object is returned
                    // unchanged, with no copy. On this path update has no effect, so the stored
                    // fields stay as they are.
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(downloadThread);
                    }
                }
            }
            ThreadLocal threadLocal = BaseRealm.s;
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
            // A source object copied earlier in the same operation gets back the proxy made for
            // it. A graph that reaches the same DownloadThread twice therefore writes it only
            // once.
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(downloadThread);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy downloadThreadProxy = null;
            // With update, the row is looked up by the string primary key in column
            // downloadThreadColumnInfo.e, read through realmGet$id. A hit binds a new proxy to
            // that row and registers it. A miss turns update off, so the object is created
            // instead.
            if (update) {
                Table table = schema.f(DownloadThread.class);
                long primaryKeyColumn = downloadThreadColumnInfo.e;
                String primaryKey = downloadThread.realmGet$id();
                long rowKey;
                // A null id is searched with nativeFindFirstNull and a non-null one with
                // nativeFindFirstString. A null key can therefore match a stored row whose key is
                // null.
                if (primaryKey == null) {
                    rowKey = Table.nativeFindFirstNull(table.a_2, primaryKeyColumn);
                }
                else {
                    rowKey = Table.nativeFindFirstString(table.a_2, primaryKeyColumn, primaryKey);
                }
                // -1 is the not-found value. For example, an id "t1" with no stored row gives -1,
                // update becomes false, and the create path below runs. An id already stored gives
                // its row key, and table.p(rowKey) supplies the row handed to the context.
                if (rowKey != -1L) {
                    try {
                        // The proxy is constructed only after realmObjectContext.b has received
                        // the realm, row and column info. The finally block calls
                        // realmObjectContext.a even if construction throws, so the b and a calls
                        // stay paired on every exit.
                        realmObjectContext.b(realm, table.p(rowKey), downloadThreadColumnInfo, false, Collections.emptyList());
                        downloadThreadProxy = new com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy();
                        importedObjects.put(downloadThread, downloadThreadProxy);
                    }
                    finally {
                        realmObjectContext.a();
                    }
                }
                else {
                    update = false;
                }
            }
            // On the update path all twelve columns, including the key column, go into the
            // builder, which ends with h rather than the f used on the create path.
            // downloadThreadProxy, bound to the stored row above, becomes the result. The builder
            // method follows the column type: e takes the strings, and a takes the Date from l(),
            // the same value k writes with nativeSetTimestamp.
            if (update) {
                Table table = schema.f(DownloadThread.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.e(downloadThreadColumnInfo.e, downloadThread.realmGet$id());
                osObjectBuilder.e(downloadThreadColumnInfo.f, downloadThread.g());
                osObjectBuilder.e(downloadThreadColumnInfo.g, downloadThread.realmGet$userId());
                osObjectBuilder.e(downloadThreadColumnInfo.h, downloadThread.realmGet$teamId());
                osObjectBuilder.e(downloadThreadColumnInfo.i, downloadThread.h());
                osObjectBuilder.e(downloadThreadColumnInfo.j, downloadThread.p());
                osObjectBuilder.e(downloadThreadColumnInfo.k, downloadThread.o());
                osObjectBuilder.e(downloadThreadColumnInfo.l, downloadThread.m());
                osObjectBuilder.e(downloadThreadColumnInfo.m, downloadThread.a());
                osObjectBuilder.a(downloadThreadColumnInfo.n, downloadThread.l());
                osObjectBuilder.e(downloadThreadColumnInfo.o, downloadThread.n());
                osObjectBuilder.e(downloadThreadColumnInfo.p, downloadThread.f());
                osObjectBuilder.h();
                realmObjectProxy = downloadThreadProxy;
            }
            else {
                RealmObjectProxy existingProxy = (RealmObjectProxy) importedObjects.get(downloadThread);
                if (existingProxy != null) {
                    realmObjectProxy = existingProxy;
                }
                else {
                    // On the create path the builder receives the same twelve columns as the
                    // update path. f returns the UncheckedRow that is passed to the thread's
                    // context before the new proxy is constructed.
                    Table table = schema.f(DownloadThread.class);
                    OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                    osObjectBuilder.e(downloadThreadColumnInfo.e, downloadThread.realmGet$id());
                    osObjectBuilder.e(downloadThreadColumnInfo.f, downloadThread.g());
                    osObjectBuilder.e(downloadThreadColumnInfo.g, downloadThread.realmGet$userId());
                    osObjectBuilder.e(downloadThreadColumnInfo.h, downloadThread.realmGet$teamId());
                    osObjectBuilder.e(downloadThreadColumnInfo.i, downloadThread.h());
                    osObjectBuilder.e(downloadThreadColumnInfo.j, downloadThread.p());
                    osObjectBuilder.e(downloadThreadColumnInfo.k, downloadThread.o());
                    osObjectBuilder.e(downloadThreadColumnInfo.l, downloadThread.m());
                    osObjectBuilder.e(downloadThreadColumnInfo.m, downloadThread.a());
                    osObjectBuilder.a(downloadThreadColumnInfo.n, downloadThread.l());
                    osObjectBuilder.e(downloadThreadColumnInfo.o, downloadThread.n());
                    osObjectBuilder.e(downloadThreadColumnInfo.p, downloadThread.f());
                    UncheckedRow row = osObjectBuilder.f();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
                    ColumnInfo columnInfo = schema.c(DownloadThread.class);
                    newObjectContext.b(realm, row, columnInfo, false, Collections.emptyList());
                    com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy newProxy = new com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy();
                    newObjectContext.a();
                    // Registering the new proxy lets later references to the same source object in
                    // this operation reuse it instead of creating another row.
                    importedObjects.put(downloadThread, newProxy);
                    realmObjectProxy = newProxy;
                }
            }
            // The proxy is returned cast to the model class, so callers hold a managed proxy typed
            // as the model.
            return (RealmModel) superclass.cast(realmObjectProxy);
        }
        else if (superclass.equals(DownloadMedia.class)) {
            // DownloadMedia follows the same pattern, but its primary key is column f, read
            // through e(), and realmGet$id fills column e as an ordinary field. An update with e()
            // equal to "m1" therefore finds the row whose column f is "m1", whatever its id.
            com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.DownloadMediaColumnInfo downloadMediaColumnInfo = (com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.DownloadMediaColumnInfo) schema.c(DownloadMedia.class);
            DownloadMedia downloadMedia = (DownloadMedia) ((Object) realmModel);
            OsObjectSchemaInfo downloadMediaSchemaInfo = com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.r;
            if (downloadMedia instanceof RealmObjectProxy && !RealmObject.isFrozen(downloadMedia)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) downloadMedia;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(downloadMedia);
                    }
                }
            }
            ThreadLocal threadLocal = BaseRealm.s;
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(downloadMedia);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy downloadMediaProxy = null;
            if (update) {
                Table table = schema.f(DownloadMedia.class);
                long primaryKeyColumn = downloadMediaColumnInfo.f;
                String primaryKey = downloadMedia.e();
                long rowKey;
                if (primaryKey == null) {
                    rowKey = Table.nativeFindFirstNull(table.a_2, primaryKeyColumn);
                }
                else {
                    rowKey = Table.nativeFindFirstString(table.a_2, primaryKeyColumn, primaryKey);
                }
                if (rowKey != -1L) {
                    try {
                        realmObjectContext.b(realm, table.p(rowKey), downloadMediaColumnInfo, false, Collections.emptyList());
                        downloadMediaProxy = new com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy();
                        importedObjects.put(downloadMedia, downloadMediaProxy);
                    }
                    finally {
                        realmObjectContext.a();
                    }
                }
                else {
                    update = false;
                }
            }
            if (update) {
                Table table = schema.f(DownloadMedia.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.e(downloadMediaColumnInfo.e, downloadMedia.realmGet$id());
                osObjectBuilder.e(downloadMediaColumnInfo.f, downloadMedia.e());
                osObjectBuilder.e(downloadMediaColumnInfo.g, downloadMedia.realmGet$name());
                osObjectBuilder.e(downloadMediaColumnInfo.h, downloadMedia.c());
                osObjectBuilder.e(downloadMediaColumnInfo.i, downloadMedia.a());
                osObjectBuilder.e(downloadMediaColumnInfo.j, downloadMedia.j());
                // c is used for the numeric columns k and l, realmGet$fileSize and i(), which k
                // writes with nativeSetLong. The other seven columns are strings passed through e.
                osObjectBuilder.c(downloadMediaColumnInfo.k, downloadMedia.realmGet$fileSize());
                osObjectBuilder.c(downloadMediaColumnInfo.l, downloadMedia.i());
                osObjectBuilder.e(downloadMediaColumnInfo.m, downloadMedia.b());
                osObjectBuilder.h();
                realmObjectProxy = downloadMediaProxy;
            }
            else {
                RealmObjectProxy existingProxy = (RealmObjectProxy) importedObjects.get(downloadMedia);
                if (existingProxy != null) {
                    realmObjectProxy = existingProxy;
                }
                else {
                    Table table = schema.f(DownloadMedia.class);
                    OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                    osObjectBuilder.e(downloadMediaColumnInfo.e, downloadMedia.realmGet$id());
                    osObjectBuilder.e(downloadMediaColumnInfo.f, downloadMedia.e());
                    osObjectBuilder.e(downloadMediaColumnInfo.g, downloadMedia.realmGet$name());
                    osObjectBuilder.e(downloadMediaColumnInfo.h, downloadMedia.c());
                    osObjectBuilder.e(downloadMediaColumnInfo.i, downloadMedia.a());
                    osObjectBuilder.e(downloadMediaColumnInfo.j, downloadMedia.j());
                    osObjectBuilder.c(downloadMediaColumnInfo.k, downloadMedia.realmGet$fileSize());
                    osObjectBuilder.c(downloadMediaColumnInfo.l, downloadMedia.i());
                    osObjectBuilder.e(downloadMediaColumnInfo.m, downloadMedia.b());
                    UncheckedRow row = osObjectBuilder.f();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
                    ColumnInfo columnInfo = schema.c(DownloadMedia.class);
                    newObjectContext.b(realm, row, columnInfo, false, Collections.emptyList());
                    com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy newProxy = new com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy();
                    newObjectContext.a();
                    importedObjects.put(downloadMedia, newProxy);
                    realmObjectProxy = newProxy;
                }
            }
            return (RealmModel) superclass.cast(realmObjectProxy);
        }
        else if (superclass.equals(NotificationRealm.class)) {
            // NotificationRealm adds two embedded children to its string key in column e: an
            // ActivityRealm in column r and a NotificationDataRealm in column s. The children are
            // created through the parent proxy's b.c, so both paths obtain the parent proxy first
            // and attach the children afterwards.
            com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.NotificationRealmColumnInfo notificationRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.NotificationRealmColumnInfo) schema.c(NotificationRealm.class);
            NotificationRealm notificationRealm = (NotificationRealm) ((Object) realmModel);
            OsObjectSchemaInfo notificationRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.d;
            if (notificationRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) notificationRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(notificationRealm);
                    }
                }
            }
            ThreadLocal threadLocal = BaseRealm.s;
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(notificationRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy notificationRealmProxy = null;
            // The update lookup matches the DownloadThread one, keyed by realmGet$id in column e.
            // On a hit, notificationRealmProxy is bound to the stored row, and the embedded steps
            // below create the children through it.
            if (update) {
                Table table = schema.f(NotificationRealm.class);
                long primaryKeyColumn = notificationRealmColumnInfo.e;
                String primaryKey = notificationRealm.realmGet$id();
                long rowKey;
                if (primaryKey == null) {
                    rowKey = Table.nativeFindFirstNull(table.a_2, primaryKeyColumn);
                }
                else {
                    rowKey = Table.nativeFindFirstString(table.a_2, primaryKeyColumn, primaryKey);
                }
                if (rowKey != -1L) {
                    try {
                        realmObjectContext.b(realm, table.p(rowKey), notificationRealmColumnInfo, false, Collections.emptyList());
                        notificationRealmProxy = new com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy();
                        importedObjects.put(notificationRealm, notificationRealmProxy);
                    }
                    finally {
                        realmObjectContext.a();
                    }
                }
                else {
                    update = false;
                }
            }
            if (update) {
                Table table = schema.f(NotificationRealm.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.e(notificationRealmColumnInfo.e, notificationRealm.realmGet$id());
                osObjectBuilder.e(notificationRealmColumnInfo.f, notificationRealm.realmGet$type());
                osObjectBuilder.e(notificationRealmColumnInfo.g, notificationRealm.realmGet$userType());
                osObjectBuilder.a(notificationRealmColumnInfo.h, notificationRealm.realmGet$updated());
                osObjectBuilder.e(notificationRealmColumnInfo.i, notificationRealm.realmGet$notificationMessage());
                osObjectBuilder.e(notificationRealmColumnInfo.j, notificationRealm.realmGet$pictureUrl());
                osObjectBuilder.e(notificationRealmColumnInfo.k, notificationRealm.realmGet$threadLink());
                osObjectBuilder.e(notificationRealmColumnInfo.l, notificationRealm.realmGet$userId());
                osObjectBuilder.e(notificationRealmColumnInfo.m, notificationRealm.realmGet$userName());
                osObjectBuilder.e(notificationRealmColumnInfo.n, notificationRealm.realmGet$userPicture());
                osObjectBuilder.e(notificationRealmColumnInfo.o, notificationRealm.realmGet$roomName());
                osObjectBuilder.e(notificationRealmColumnInfo.p, notificationRealm.realmGet$commentPreview());
                osObjectBuilder.e(notificationRealmColumnInfo.q, notificationRealm.realmGet$targetUserId());
                // On the update path a null activity is passed to the builder's d for column r. A
                // non-null activity is written into a new embedded row before the builder's h
                // call.
                ActivityRealm activityRealm = notificationRealm.realmGet$activity();
                if (activityRealm == null) {
                    osObjectBuilder.d(notificationRealmColumnInfo.r);
                }
                else {
                    // An embedded object can have only one parent. If this ActivityRealm was
                    // already copied in this operation, for example because two notifications
                    // share the same instance, the message goes to a.v and null is returned if
                    // control comes back.
                    ActivityRealm cachedActivity = (ActivityRealm) importedObjects.get(activityRealm);
                    if (cachedActivity != null) {
                        a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheactivity.toString()");
                        return null;
                    }
                    // The child row key comes from createEmbeddedObject on the parent proxy's b.c
                    // for column r. schema.f(ActivityRealm.class).p(activityKey) supplies the row
                    // that q turns into the child proxy. The child is registered before r copies
                    // its fields, so any later reference to the same activity in this operation
                    // meets the check above.
                    long activityKey = notificationRealmProxy.b.c.createEmbeddedObject(notificationRealmColumnInfo.r, RealmFieldType.OBJECT);
                    com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy activityProxy = com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.q(realm, schema.f(ActivityRealm.class).p(activityKey));
                    importedObjects.put(activityRealm, activityProxy);
                    com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.r(realm, activityRealm, activityProxy, importedObjects, set);
                }
                NotificationDataRealm notificationDataRealm = notificationRealm.realmGet$data();
                if (notificationDataRealm == null) {
                    osObjectBuilder.d(notificationRealmColumnInfo.s);
                }
                else {
                    NotificationDataRealm cachedData = (NotificationDataRealm) importedObjects.get(notificationDataRealm);
                    if (cachedData != null) {
                        a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedata.toString()");
                        return null;
                    }
                    long dataKey = notificationRealmProxy.b.c.createEmbeddedObject(notificationRealmColumnInfo.s, RealmFieldType.OBJECT);
                    com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy dataProxy = com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.q(realm, schema.f(NotificationDataRealm.class).p(dataKey));
                    importedObjects.put(notificationDataRealm, dataProxy);
                    // NotificationDataRealm has no embedded children, so its r receives the
                    // source, the new proxy and set, but not importedObjects.
                    com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.r(realm, notificationDataRealm, dataProxy, set);
                }
                // teamId in column t is added last, after the embedded children have been written
                // through the proxy, and the builder then ends with h.
                osObjectBuilder.e(notificationRealmColumnInfo.t, notificationRealm.realmGet$teamId());
                osObjectBuilder.h();
                realmObjectProxy = notificationRealmProxy;
            }
            else {
                RealmObjectProxy existingProxy = (RealmObjectProxy) importedObjects.get(notificationRealm);
                if (existingProxy != null) {
                    realmObjectProxy = existingProxy;
                }
                else {
                    // On the create path the builder gets the fourteen scalar columns, with t
                    // following q. The embedded columns r and s are left out because they are
                    // filled through the proxy once f has produced the row.
                    Table table = schema.f(NotificationRealm.class);
                    OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                    osObjectBuilder.e(notificationRealmColumnInfo.e, notificationRealm.realmGet$id());
                    osObjectBuilder.e(notificationRealmColumnInfo.f, notificationRealm.realmGet$type());
                    osObjectBuilder.e(notificationRealmColumnInfo.g, notificationRealm.realmGet$userType());
                    osObjectBuilder.a(notificationRealmColumnInfo.h, notificationRealm.realmGet$updated());
                    osObjectBuilder.e(notificationRealmColumnInfo.i, notificationRealm.realmGet$notificationMessage());
                    osObjectBuilder.e(notificationRealmColumnInfo.j, notificationRealm.realmGet$pictureUrl());
                    osObjectBuilder.e(notificationRealmColumnInfo.k, notificationRealm.realmGet$threadLink());
                    osObjectBuilder.e(notificationRealmColumnInfo.l, notificationRealm.realmGet$userId());
                    osObjectBuilder.e(notificationRealmColumnInfo.m, notificationRealm.realmGet$userName());
                    osObjectBuilder.e(notificationRealmColumnInfo.n, notificationRealm.realmGet$userPicture());
                    osObjectBuilder.e(notificationRealmColumnInfo.o, notificationRealm.realmGet$roomName());
                    osObjectBuilder.e(notificationRealmColumnInfo.p, notificationRealm.realmGet$commentPreview());
                    osObjectBuilder.e(notificationRealmColumnInfo.q, notificationRealm.realmGet$targetUserId());
                    osObjectBuilder.e(notificationRealmColumnInfo.t, notificationRealm.realmGet$teamId());
                    UncheckedRow row = osObjectBuilder.f();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
                    ColumnInfo columnInfo = schema.c(NotificationRealm.class);
                    NotificationRealm notificationRealm2 = notificationRealm;
                    newObjectContext.b(realm, row, columnInfo, false, Collections.emptyList());
                    com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy newProxy = new com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy();
                    newObjectContext.a();
                    importedObjects.put(notificationRealm2, newProxy);
                    // Children are attached only after the proxy exists and is registered, because
                    // createEmbeddedObject is reached through newProxy.b.c. A null child is set
                    // through realmSet$activity on the proxy rather than through the builder.
                    ActivityRealm activityRealm = notificationRealm2.realmGet$activity();
                    if (activityRealm == null) {
                        newProxy.realmSet$activity(null);
                    }
                    else {
                        ActivityRealm cachedActivity = (ActivityRealm) importedObjects.get(activityRealm);
                        if (cachedActivity != null) {
                            a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheactivity.toString()");
                            return null;
                        }
                        long activityKey = newProxy.b.c.createEmbeddedObject(notificationRealmColumnInfo.r, RealmFieldType.OBJECT);
                        com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy activityProxy = com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.q(realm, schema.f(ActivityRealm.class).p(activityKey));
                        importedObjects.put(activityRealm, activityProxy);
                        com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.r(realm, activityRealm, activityProxy, importedObjects, set);
                    }
                    // The data child follows the same steps in column s, with the same one-parent
                    // check on importedObjects.
                    NotificationDataRealm notificationDataRealm = notificationRealm2.realmGet$data();
                    if (notificationDataRealm == null) {
                        newProxy.realmSet$data(null);
                    }
                    else {
                        NotificationDataRealm cachedData = (NotificationDataRealm) importedObjects.get(notificationDataRealm);
                        if (cachedData != null) {
                            a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedata.toString()");
                            return null;
                        }
                        long dataKey = newProxy.b.c.createEmbeddedObject(notificationRealmColumnInfo.s, RealmFieldType.OBJECT);
                        com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy dataProxy = com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.q(realm, schema.f(NotificationDataRealm.class).p(dataKey));
                        importedObjects.put(notificationDataRealm, dataProxy);
                        com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.r(realm, notificationDataRealm, dataProxy, set);
                    }
                    realmObjectProxy = newProxy;
                }
            }
            return (RealmModel) superclass.cast(realmObjectProxy);
        }
        else if (superclass.equals(NotificationDataRealm.class)) {
            // Embedded classes are built without a primary key lookup: update is not read, and
            // there is no choice between creating and updating. Each call that gets past the early
            // returns makes a new standalone row from the builder's f, and q turns it into the
            // returned proxy. The matching-Realm shortcut and the importedObjects check still
            // apply.
            com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.NotificationDataRealmColumnInfo notificationDataRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.NotificationDataRealmColumnInfo) schema.c(NotificationDataRealm.class);
            NotificationDataRealm notificationDataRealm = (NotificationDataRealm) ((Object) realmModel);
            OsObjectSchemaInfo notificationDataRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.d;
            if (notificationDataRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationDataRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) notificationDataRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(notificationDataRealm);
                    }
                }
            }
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.s.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(notificationDataRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(notificationDataRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            Table table = schema.f(NotificationDataRealm.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            // The builder calls follow the column types: e for canvasId and requestFormUrl, and a
            // for the Date nextRenewal. c takes the nullable remainingSeconds, which k stores as a
            // long or as null.
            osObjectBuilder.e(notificationDataRealmColumnInfo.e, notificationDataRealm.realmGet$canvasId());
            osObjectBuilder.c(notificationDataRealmColumnInfo.f, notificationDataRealm.realmGet$remainingSeconds());
            osObjectBuilder.a(notificationDataRealmColumnInfo.g, notificationDataRealm.realmGet$nextRenewal());
            osObjectBuilder.e(notificationDataRealmColumnInfo.h, notificationDataRealm.realmGet$requestFormUrl());
            com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy notificationDataProxy = com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.q(realm, osObjectBuilder.f());
            importedObjects.put(notificationDataRealm, notificationDataProxy);
            return (RealmModel) superclass.cast(notificationDataProxy);
        }
        else if (superclass.equals(NotificationActivityDataRealm.class)) {
            com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.NotificationActivityDataRealmColumnInfo notificationActivityDataRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.NotificationActivityDataRealmColumnInfo) schema.c(NotificationActivityDataRealm.class);
            NotificationActivityDataRealm notificationActivityDataRealm = (NotificationActivityDataRealm) ((Object) realmModel);
            OsObjectSchemaInfo notificationActivityDataRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.d;
            if (notificationActivityDataRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationActivityDataRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) notificationActivityDataRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(notificationActivityDataRealm);
                    }
                }
            }
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.s.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(notificationActivityDataRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(notificationActivityDataRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            Table table = schema.f(NotificationActivityDataRealm.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            // NotificationActivityDataRealm has two string columns, threadTitle in e and
            // threadContentType in f, and no children, so its row has all its content once f
            // returns.
            osObjectBuilder.e(notificationActivityDataRealmColumnInfo.e, notificationActivityDataRealm.realmGet$threadTitle());
            osObjectBuilder.e(notificationActivityDataRealmColumnInfo.f, notificationActivityDataRealm.realmGet$threadContentType());
            com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy notificationActivityDataProxy = com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.q(realm, osObjectBuilder.f());
            importedObjects.put(notificationActivityDataRealm, notificationActivityDataProxy);
            return (RealmModel) superclass.cast(notificationActivityDataProxy);
        }
        else if (superclass.equals(ActorRealm.class)) {
            // ActorRealm writes four string columns and then its embedded PictureRealm in column
            // i, created through the new actor proxy. The actor is registered before the picture,
            // so the one-parent rule covers both levels.
            com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.ActorRealmColumnInfo actorRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.ActorRealmColumnInfo) schema.c(ActorRealm.class);
            ActorRealm actorRealm = (ActorRealm) ((Object) realmModel);
            OsObjectSchemaInfo actorRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.d;
            if (actorRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(actorRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) actorRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(actorRealm);
                    }
                }
            }
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.s.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(actorRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(actorRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            Table table = schema.f(ActorRealm.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.e(actorRealmColumnInfo.e, actorRealm.realmGet$id());
            osObjectBuilder.e(actorRealmColumnInfo.f, actorRealm.realmGet$userType());
            osObjectBuilder.e(actorRealmColumnInfo.g, actorRealm.realmGet$type());
            osObjectBuilder.e(actorRealmColumnInfo.h, actorRealm.realmGet$name());
            com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy actorProxy = com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.q(realm, osObjectBuilder.f());
            importedObjects.put(actorRealm, actorProxy);
            // A null picture clears the link with realmSet$picture(null). Otherwise a picture
            // already copied in this operation is refused, because it would gain a second parent.
            PictureRealm pictureRealm = actorRealm.realmGet$picture();
            if (pictureRealm == null) {
                actorProxy.realmSet$picture(null);
            }
            else {
                PictureRealm cachedPicture = (PictureRealm) importedObjects.get(pictureRealm);
                if (cachedPicture != null) {
                    a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachepicture.toString()");
                    return null;
                }
                long pictureKey = actorProxy.b.c.createEmbeddedObject(actorRealmColumnInfo.i, RealmFieldType.OBJECT);
                // PictureRealmRealmProxy names its row-to-proxy method r and its copy method s,
                // where the other embedded proxies use q and r.
                com_galvano_spoch_models_common_PictureRealmRealmProxy pictureProxy = com_galvano_spoch_models_common_PictureRealmRealmProxy.r(realm, schema.f(PictureRealm.class).p(pictureKey));
                importedObjects.put(pictureRealm, pictureProxy);
                com_galvano_spoch_models_common_PictureRealmRealmProxy.s(realm, pictureRealm, pictureProxy, set);
            }
            return (RealmModel) superclass.cast(actorProxy);
        }
        else if (superclass.equals(ActivityRealm.class)) {
            // ActivityRealm has no scalar columns, so the builder's f is called straight after
            // construction. The row gets its content only from its actor in column e and its data
            // in column f.
            com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.ActivityRealmColumnInfo activityRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.ActivityRealmColumnInfo) schema.c(ActivityRealm.class);
            ActivityRealm activityRealm = (ActivityRealm) ((Object) realmModel);
            OsObjectSchemaInfo activityRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.d;
            if (activityRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(activityRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) activityRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(activityRealm);
                    }
                }
            }
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.s.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(activityRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(activityRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            Table table = schema.f(ActivityRealm.class);
            com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy activityProxy = com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.q(realm, new OsObjectBuilder(table, set).f());
            importedObjects.put(activityRealm, activityProxy);
            // The actor is itself a parent of a picture, so its copy receives importedObjects. The
            // duplicate check here means one ActorRealm instance cannot sit under two activities
            // in the same operation.
            ActorRealm actorRealm = activityRealm.realmGet$actor();
            if (actorRealm == null) {
                activityProxy.realmSet$actor(null);
            }
            else {
                ActorRealm cachedActor = (ActorRealm) importedObjects.get(actorRealm);
                if (cachedActor != null) {
                    a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheactor.toString()");
                    return null;
                }
                long actorKey = activityProxy.b.c.createEmbeddedObject(activityRealmColumnInfo.e, RealmFieldType.OBJECT);
                com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy actorProxy = com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.q(realm, schema.f(ActorRealm.class).p(actorKey));
                importedObjects.put(actorRealm, actorProxy);
                com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.r(realm, actorRealm, actorProxy, importedObjects, set);
            }
            // The data child goes into column f with the same null and duplicate handling.
            // NotificationActivityDataRealm has no children, so its r gets no importedObjects.
            NotificationActivityDataRealm notificationActivityDataRealm = activityRealm.realmGet$data();
            if (notificationActivityDataRealm == null) {
                activityProxy.realmSet$data(null);
            }
            else {
                NotificationActivityDataRealm cachedData = (NotificationActivityDataRealm) importedObjects.get(notificationActivityDataRealm);
                if (cachedData != null) {
                    a.v("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedata.toString()");
                    return null;
                }
                long dataKey = activityProxy.b.c.createEmbeddedObject(activityRealmColumnInfo.f, RealmFieldType.OBJECT);
                com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy dataProxy = com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.q(realm, schema.f(NotificationActivityDataRealm.class).p(dataKey));
                importedObjects.put(notificationActivityDataRealm, dataProxy);
                com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.r(realm, notificationActivityDataRealm, dataProxy, set);
            }
            return (RealmModel) superclass.cast(activityProxy);
        }
        else if (superclass.equals(NotificationSummaryRealm.class)) {
            // NotificationSummaryRealm is keyed by realmGet$key in column e and has only two more
            // columns: newCount passed through b, and the Date lastChecked passed through a.
            com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.NotificationSummaryRealmColumnInfo notificationSummaryRealmColumnInfo = (com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.NotificationSummaryRealmColumnInfo) schema.c(NotificationSummaryRealm.class);
            NotificationSummaryRealm notificationSummaryRealm = (NotificationSummaryRealm) ((Object) realmModel);
            OsObjectSchemaInfo notificationSummaryRealmSchemaInfo = com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.d;
            if (notificationSummaryRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationSummaryRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) notificationSummaryRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(notificationSummaryRealm);
                    }
                }
            }
            ThreadLocal threadLocal = BaseRealm.s;
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(notificationSummaryRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy notificationSummaryProxy = null;
            // The update lookup matches the other keyed classes: a null key uses
            // nativeFindFirstNull, -1 turns update off, and a found row gets a proxy registered
            // before the builder writes.
            if (update) {
                Table table = schema.f(NotificationSummaryRealm.class);
                long primaryKeyColumn = notificationSummaryRealmColumnInfo.e;
                String primaryKey = notificationSummaryRealm.realmGet$key();
                long rowKey;
                if (primaryKey == null) {
                    rowKey = Table.nativeFindFirstNull(table.a_2, primaryKeyColumn);
                }
                else {
                    rowKey = Table.nativeFindFirstString(table.a_2, primaryKeyColumn, primaryKey);
                }
                if (rowKey != -1L) {
                    try {
                        realmObjectContext.b(realm, table.p(rowKey), notificationSummaryRealmColumnInfo, false, Collections.emptyList());
                        notificationSummaryProxy = new com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy();
                        importedObjects.put(notificationSummaryRealm, notificationSummaryProxy);
                    }
                    finally {
                        realmObjectContext.a();
                    }
                }
                else {
                    update = false;
                }
            }
            if (update) {
                Table table = schema.f(NotificationSummaryRealm.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.e(notificationSummaryRealmColumnInfo.e, notificationSummaryRealm.realmGet$key());
                osObjectBuilder.b(notificationSummaryRealmColumnInfo.f, notificationSummaryRealm.realmGet$newCount());
                osObjectBuilder.a(notificationSummaryRealmColumnInfo.g, notificationSummaryRealm.realmGet$lastChecked());
                osObjectBuilder.h();
                realmObjectProxy = notificationSummaryProxy;
            }
            else {
                RealmObjectProxy existingProxy = (RealmObjectProxy) importedObjects.get(notificationSummaryRealm);
                if (existingProxy != null) {
                    realmObjectProxy = existingProxy;
                }
                else {
                    Table table = schema.f(NotificationSummaryRealm.class);
                    OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                    osObjectBuilder.e(notificationSummaryRealmColumnInfo.e, notificationSummaryRealm.realmGet$key());
                    osObjectBuilder.b(notificationSummaryRealmColumnInfo.f, notificationSummaryRealm.realmGet$newCount());
                    osObjectBuilder.a(notificationSummaryRealmColumnInfo.g, notificationSummaryRealm.realmGet$lastChecked());
                    UncheckedRow row = osObjectBuilder.f();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
                    ColumnInfo columnInfo = schema.c(NotificationSummaryRealm.class);
                    newObjectContext.b(realm, row, columnInfo, false, Collections.emptyList());
                    com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy newProxy = new com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy();
                    newObjectContext.a();
                    importedObjects.put(notificationSummaryRealm, newProxy);
                    realmObjectProxy = newProxy;
                }
            }
            return (RealmModel) superclass.cast(realmObjectProxy);
        }
        else if (superclass.equals(PictureRealm.class)) {
            // PictureRealm is an embedded leaf with two string columns, selfLinkUrl in e and url
            // in f. It is built like the other embedded classes, with no key lookup.
            com_galvano_spoch_models_common_PictureRealmRealmProxy.PictureRealmColumnInfo pictureRealmColumnInfo = (com_galvano_spoch_models_common_PictureRealmRealmProxy.PictureRealmColumnInfo) schema.c(PictureRealm.class);
            PictureRealm pictureRealm = (PictureRealm) ((Object) realmModel);
            OsObjectSchemaInfo pictureRealmSchemaInfo = com_galvano_spoch_models_common_PictureRealmRealmProxy.d;
            if (pictureRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(pictureRealm)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) pictureRealm;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(pictureRealm);
                    }
                }
            }
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.s.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(pictureRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(pictureRealm);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            Table table = schema.f(PictureRealm.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.e(pictureRealmColumnInfo.e, pictureRealm.realmGet$selfLinkUrl());
            osObjectBuilder.e(pictureRealmColumnInfo.f, pictureRealm.realmGet$url());
            com_galvano_spoch_models_common_PictureRealmRealmProxy pictureProxy = com_galvano_spoch_models_common_PictureRealmRealmProxy.r(realm, osObjectBuilder.f());
            importedObjects.put(pictureRealm, pictureProxy);
            return (RealmModel) superclass.cast(pictureProxy);
        }
        else if (superclass.equals(ImageCache.class)) {
            // ImageCache is keyed by realmGet$id in column e. url, filePath, lastName and
            // timeToLive are strings; fileSize and lastUpdated go through c, and
            // allocateBitmapSize through b.
            com_galvano_spoch_models_cache_ImageCacheRealmProxy.ImageCacheColumnInfo imageCacheColumnInfo = (com_galvano_spoch_models_cache_ImageCacheRealmProxy.ImageCacheColumnInfo) schema.c(ImageCache.class);
            ImageCache imageCache = (ImageCache) ((Object) realmModel);
            OsObjectSchemaInfo imageCacheSchemaInfo = com_galvano_spoch_models_cache_ImageCacheRealmProxy.d;
            if (imageCache instanceof RealmObjectProxy && !RealmObject.isFrozen(imageCache)) {
                RealmObjectProxy managedProxy = (RealmObjectProxy) imageCache;
                if (managedProxy.d().e != null) {
                    BaseRealm otherRealm = managedProxy.d().e;
                    if (otherRealm.b != threadId) {
                        a.v("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        return null;
                    }
                    if (otherRealm.j().equals(realmConfiguration.c_2)) {
                        return (RealmModel) superclass.cast(imageCache);
                    }
                }
            }
            ThreadLocal threadLocal = BaseRealm.s;
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
            realmObjectProxy = (RealmObjectProxy) importedObjects.get(imageCache);
            if (realmObjectProxy != null) {
                return (RealmModel) superclass.cast(realmObjectProxy);
            }
            com_galvano_spoch_models_cache_ImageCacheRealmProxy imageCacheProxy = null;
            // On a hit, for example an id that is already stored, the update path below writes all
            // eight columns of that row, including the key column itself.
            if (update) {
                Table table = schema.f(ImageCache.class);
                long primaryKeyColumn = imageCacheColumnInfo.e;
                String primaryKey = imageCache.realmGet$id();
                long rowKey;
                if (primaryKey == null) {
                    rowKey = Table.nativeFindFirstNull(table.a_2, primaryKeyColumn);
                }
                else {
                    rowKey = Table.nativeFindFirstString(table.a_2, primaryKeyColumn, primaryKey);
                }
                if (rowKey != -1L) {
                    try {
                        realmObjectContext.b(realm, table.p(rowKey), imageCacheColumnInfo, false, Collections.emptyList());
                        imageCacheProxy = new com_galvano_spoch_models_cache_ImageCacheRealmProxy();
                        importedObjects.put(imageCache, imageCacheProxy);
                    }
                    finally {
                        realmObjectContext.a();
                    }
                }
                else {
                    update = false;
                }
            }
            if (update) {
                Table table = schema.f(ImageCache.class);
                OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                osObjectBuilder.e(imageCacheColumnInfo.e, imageCache.realmGet$id());
                osObjectBuilder.e(imageCacheColumnInfo.f, imageCache.realmGet$url());
                osObjectBuilder.e(imageCacheColumnInfo.g, imageCache.realmGet$filePath());
                osObjectBuilder.c(imageCacheColumnInfo.h, imageCache.realmGet$fileSize());
                osObjectBuilder.b(imageCacheColumnInfo.i, imageCache.realmGet$allocateBitmapSize());
                osObjectBuilder.e(imageCacheColumnInfo.j, imageCache.realmGet$lastName());
                osObjectBuilder.c(imageCacheColumnInfo.k, imageCache.realmGet$lastUpdated());
                osObjectBuilder.e(imageCacheColumnInfo.l, imageCache.realmGet$timeToLive());
                osObjectBuilder.h();
                realmObjectProxy = imageCacheProxy;
            }
            else {
                RealmObjectProxy existingProxy = (RealmObjectProxy) importedObjects.get(imageCache);
                if (existingProxy != null) {
                    realmObjectProxy = existingProxy;
                }
                else {
                    Table table = schema.f(ImageCache.class);
                    OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
                    osObjectBuilder.e(imageCacheColumnInfo.e, imageCache.realmGet$id());
                    osObjectBuilder.e(imageCacheColumnInfo.f, imageCache.realmGet$url());
                    osObjectBuilder.e(imageCacheColumnInfo.g, imageCache.realmGet$filePath());
                    osObjectBuilder.c(imageCacheColumnInfo.h, imageCache.realmGet$fileSize());
                    osObjectBuilder.b(imageCacheColumnInfo.i, imageCache.realmGet$allocateBitmapSize());
                    osObjectBuilder.e(imageCacheColumnInfo.j, imageCache.realmGet$lastName());
                    osObjectBuilder.c(imageCacheColumnInfo.k, imageCache.realmGet$lastUpdated());
                    osObjectBuilder.e(imageCacheColumnInfo.l, imageCache.realmGet$timeToLive());
                    UncheckedRow row = osObjectBuilder.f();
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
                    ColumnInfo columnInfo = schema.c(ImageCache.class);
                    newObjectContext.b(realm, row, columnInfo, false, Collections.emptyList());
                    com_galvano_spoch_models_cache_ImageCacheRealmProxy newProxy = new com_galvano_spoch_models_cache_ImageCacheRealmProxy();
                    newObjectContext.a();
                    importedObjects.put(imageCache, newProxy);
                    realmObjectProxy = newProxy;
                }
            }
            return (RealmModel) superclass.cast(realmObjectProxy);
        }
        else {
            // A class that is neither one of the ten nor a proxy of one ends at
            // RealmProxyMediator.e. Embedded classes are handled above, unlike in k, which refuses
            // them on their own.
            throw RealmProxyMediator.e(superclass);
        }
    }

    /**
     * Writes realmModel into realm through native Table calls and returns the row key, without
     * creating proxies. Here importedObjects maps source objects to Long row keys rather than to
     * proxies. Keyed classes find or create their row by primary key and then overwrite every
     * other column, storing null where the source value is null. NotificationRealm's embedded tree
     * is written level by level into fresh embedded rows. Embedded classes on their own are
     * refused, and an object already managed by a matching Realm just yields its existing key.
     */
    @Override
    public final long k(Realm realm, RealmModel realmModel, HashMap importedObjects) {
        // isProxy sets the dispatch class as in a: a RealmObjectProxy is matched by its
        // superclass, and anything else by its own class.
        boolean isProxy = realmModel instanceof RealmObjectProxy;
        Class<?> superclass = realmModel.getClass();
        if (isProxy) {
            superclass = superclass.getSuperclass();
        }
        if (superclass.equals(DownloadThread.class)) {
            DownloadThread downloadThread = (DownloadThread) ((Object) realmModel);
            OsObjectSchemaInfo downloadThreadSchemaInfo = com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.y;
            // An unfrozen proxy whose d().e realm gives a j() equal to this configuration's c_2 is
            // not rewritten; its key from getObjectKey is returned. Unlike a, this check compares
            // no b value. A proxy whose realm does not match goes on to the write below, like an
            // unmanaged object.
            if (downloadThread instanceof RealmObjectProxy && !RealmObject.isFrozen(downloadThread)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) downloadThread;
                if (realmObjectProxy.d().e != null && realmObjectProxy.d().e.j().equals(realm.d.c_2)) {
                    return realmObjectProxy.d().c.getObjectKey();
                }
            }
            // The Table and its a_2 value are fetched once and reused for every native call below,
            // as are the column indices from the cast column info.
            Table table = realm.t.f(DownloadThread.class);
            long tablePtr = table.a_2;
            com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.DownloadThreadColumnInfo downloadThreadColumnInfo = (com_galvano_spoch_networks_downloads_DownloadThreadRealmProxy.DownloadThreadColumnInfo) realm.t.c(DownloadThread.class);
            long primaryKeyColumn = downloadThreadColumnInfo.e;
            String primaryKey = downloadThread.realmGet$id();
            long rowKey;
            if (primaryKey == null) {
                rowKey = Table.nativeFindFirstNull(tablePtr, primaryKeyColumn);
            }
            else {
                rowKey = Table.nativeFindFirstString(tablePtr, primaryKeyColumn, primaryKey);
            }
            // When no row has this id, createRowWithPrimaryKey makes one that holds the key, so
            // the key column is not written again below. For example, an absent id "t1" gives -1
            // from the search and a new row key from the create call. An id "t1" that is already
            // stored gives its existing key, and that row is overwritten in place.
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            }
            // The long rowKey is boxed to Long when it goes into the map. The embedded checks in
            // the NotificationRealm branch cast map values back to Long.
            importedObjects.put(downloadThread, rowKey);
            // Every string column follows this shape: nativeSetString stores a non-null value and
            // nativeSetNull stores null. A field that is null in the source therefore clears
            // whatever the row held before. The final false argument is the same on every set call
            // in this method.
            String gValue = downloadThread.g();
            if (gValue != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.f, rowKey, gValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.f, rowKey, false);
            }
            String userId = downloadThread.realmGet$userId();
            if (userId != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.g, rowKey, userId, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.g, rowKey, false);
            }
            String teamId = downloadThread.realmGet$teamId();
            if (teamId != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.h, rowKey, teamId, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.h, rowKey, false);
            }
            String hValue = downloadThread.h();
            if (hValue != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.i, rowKey, hValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.i, rowKey, false);
            }
            String pValue = downloadThread.p();
            if (pValue != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.j, rowKey, pValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.j, rowKey, false);
            }
            String state = downloadThread.o();
            if (state != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.k, rowKey, state, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.k, rowKey, false);
            }
            String filePath = downloadThread.m();
            if (filePath != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.l, rowKey, filePath, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.l, rowKey, false);
            }
            String aValue = downloadThread.a();
            if (aValue != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.m, rowKey, aValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.m, rowKey, false);
            }
            // Dates are stored as timestamps of their getTime() value in milliseconds. For
            // example, a Date with getTime() 1500 stores 1500, and a null Date stores null.
            Date lDate = downloadThread.l();
            if (lDate != null) {
                Table.nativeSetTimestamp(tablePtr, downloadThreadColumnInfo.n, rowKey, lDate.getTime(), false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.n, rowKey, false);
            }
            String nValue = downloadThread.n();
            if (nValue != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.o, rowKey, nValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.o, rowKey, false);
            }
            String checksum = downloadThread.f();
            if (checksum != null) {
                Table.nativeSetString(tablePtr, downloadThreadColumnInfo.p, rowKey, checksum, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadThreadColumnInfo.p, rowKey, false);
            }
            return rowKey;
        }
        else if (superclass.equals(DownloadMedia.class)) {
            // DownloadMedia is keyed by e() in column f, as in a. realmGet$id is then written to
            // column e like any other string.
            DownloadMedia downloadMedia = (DownloadMedia) ((Object) realmModel);
            OsObjectSchemaInfo downloadMediaSchemaInfo = com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.r;
            if (downloadMedia instanceof RealmObjectProxy && !RealmObject.isFrozen(downloadMedia)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) downloadMedia;
                if (realmObjectProxy.d().e != null && realmObjectProxy.d().e.j().equals(realm.d.c_2)) {
                    return realmObjectProxy.d().c.getObjectKey();
                }
            }
            Table table = realm.t.f(DownloadMedia.class);
            long tablePtr = table.a_2;
            com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.DownloadMediaColumnInfo downloadMediaColumnInfo = (com_galvano_spoch_networks_downloads_DownloadMediaRealmProxy.DownloadMediaColumnInfo) realm.t.c(DownloadMedia.class);
            long primaryKeyColumn = downloadMediaColumnInfo.f;
            String primaryKey = downloadMedia.e();
            long rowKey;
            if (primaryKey == null) {
                rowKey = Table.nativeFindFirstNull(tablePtr, primaryKeyColumn);
            }
            else {
                rowKey = Table.nativeFindFirstString(tablePtr, primaryKeyColumn, primaryKey);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            }
            importedObjects.put(downloadMedia, rowKey);
            String id = downloadMedia.realmGet$id();
            if (id != null) {
                Table.nativeSetString(tablePtr, downloadMediaColumnInfo.e, rowKey, id, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadMediaColumnInfo.e, rowKey, false);
            }
            String name = downloadMedia.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tablePtr, downloadMediaColumnInfo.g, rowKey, name, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadMediaColumnInfo.g, rowKey, false);
            }
            String cValue = downloadMedia.c();
            if (cValue != null) {
                Table.nativeSetString(tablePtr, downloadMediaColumnInfo.h, rowKey, cValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadMediaColumnInfo.h, rowKey, false);
            }
            String aValue = downloadMedia.a();
            if (aValue != null) {
                Table.nativeSetString(tablePtr, downloadMediaColumnInfo.i, rowKey, aValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadMediaColumnInfo.i, rowKey, false);
            }
            String jValue = downloadMedia.j();
            if (jValue != null) {
                Table.nativeSetString(tablePtr, downloadMediaColumnInfo.j, rowKey, jValue, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadMediaColumnInfo.j, rowKey, false);
            }
            // The two numeric columns k and l are written directly with nativeSetLong, with no
            // null branch, unlike the string columns around them.
            Table.nativeSetLong(tablePtr, downloadMediaColumnInfo.k, rowKey, downloadMedia.realmGet$fileSize(), false);
            Table.nativeSetLong(tablePtr, downloadMediaColumnInfo.l, rowKey, downloadMedia.i(), false);
            String fileName = downloadMedia.b();
            if (fileName != null) {
                Table.nativeSetString(tablePtr, downloadMediaColumnInfo.m, rowKey, fileName, false);
            }
            else {
                Table.nativeSetNull(tablePtr, downloadMediaColumnInfo.m, rowKey, false);
            }
            return rowKey;
        }
        else if (superclass.equals(NotificationRealm.class)) {
            // NotificationRealm writes its string and Date columns, then the ActivityRealm tree in
            // column r, the NotificationDataRealm in column s, and finally teamId in column t.
            // realm.t and realm.d are kept in locals because every nested level reads them again.
            NotificationRealm notificationRealm = (NotificationRealm) ((Object) realmModel);
            OsObjectSchemaInfo notificationRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.d;
            if (notificationRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationRealm)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) notificationRealm;
                if (realmObjectProxy.d().e != null && realmObjectProxy.d().e.j().equals(realm.d.c_2)) {
                    return realmObjectProxy.d().c.getObjectKey();
                }
            }
            RealmSchema schema = realm.t;
            RealmConfiguration realmConfiguration = realm.d;
            Table table = schema.f(NotificationRealm.class);
            long tablePtr = table.a_2;
            com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.NotificationRealmColumnInfo notificationRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_NotificationRealmRealmProxy.NotificationRealmColumnInfo) schema.c(NotificationRealm.class);
            long primaryKeyColumn = notificationRealmColumnInfo.e;
            String primaryKey = notificationRealm.realmGet$id();
            long rowKey;
            if (primaryKey == null) {
                rowKey = Table.nativeFindFirstNull(tablePtr, primaryKeyColumn);
            }
            else {
                rowKey = Table.nativeFindFirstString(tablePtr, primaryKeyColumn, primaryKey);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            }
            importedObjects.put(notificationRealm, rowKey);
            String type = notificationRealm.realmGet$type();
            if (type != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.f, rowKey, type, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.f, rowKey, false);
            }
            String userType = notificationRealm.realmGet$userType();
            if (userType != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.g, rowKey, userType, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.g, rowKey, false);
            }
            Date updated = notificationRealm.realmGet$updated();
            if (updated != null) {
                Table.nativeSetTimestamp(tablePtr, notificationRealmColumnInfo.h, rowKey, updated.getTime(), false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.h, rowKey, false);
            }
            String notificationMessage = notificationRealm.realmGet$notificationMessage();
            if (notificationMessage != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.i, rowKey, notificationMessage, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.i, rowKey, false);
            }
            String pictureUrl = notificationRealm.realmGet$pictureUrl();
            if (pictureUrl != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.j, rowKey, pictureUrl, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.j, rowKey, false);
            }
            String threadLink = notificationRealm.realmGet$threadLink();
            if (threadLink != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.k, rowKey, threadLink, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.k, rowKey, false);
            }
            String userId = notificationRealm.realmGet$userId();
            if (userId != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.l, rowKey, userId, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.l, rowKey, false);
            }
            String userName = notificationRealm.realmGet$userName();
            if (userName != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.m, rowKey, userName, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.m, rowKey, false);
            }
            String userPicture = notificationRealm.realmGet$userPicture();
            if (userPicture != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.n, rowKey, userPicture, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.n, rowKey, false);
            }
            String roomName = notificationRealm.realmGet$roomName();
            if (roomName != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.o, rowKey, roomName, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.o, rowKey, false);
            }
            String commentPreview = notificationRealm.realmGet$commentPreview();
            if (commentPreview != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.p, rowKey, commentPreview, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.p, rowKey, false);
            }
            String targetUserId = notificationRealm.realmGet$targetUserId();
            if (targetUserId != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.q, rowKey, targetUserId, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.q, rowKey, false);
            }
            // For a non-null activity, a Long already in importedObjects means this ActivityRealm
            // was written under another parent in this operation. That key is passed to
            // ThrowHelpers.throwEmbeddedObjectError, and 0 is returned if control comes back.
            ActivityRealm activityRealm = notificationRealm.realmGet$activity();
            if (activityRealm != null) {
                Long existingActivityKey = (Long) importedObjects.get(activityRealm);
                if (existingActivityKey != null) {
                    ThrowHelpers.throwEmbeddedObjectError(existingActivityKey);
                    return 0L;
                }
                long activityColumn = notificationRealmColumnInfo.r;
                OsObjectSchemaInfo activityRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.d;
                RealmObjectProxy activityProxy;
                // An activity already managed by a matching Realm gets no new embedded row, and on
                // this branch column r of the notification row is left as it was.
                if (activityRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(activityRealm)
                        && (activityProxy = (RealmObjectProxy) activityRealm).d().e != null && activityProxy.d().e.j().equals(realmConfiguration.c_2)) {
                    activityProxy.d().c.getObjectKey();
                }
                else {
                    Table activityTable = schema.f(ActivityRealm.class);
                    long activityTablePtr = activityTable.a_2;
                    com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.ActivityRealmColumnInfo activityRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_ActivityRealmRealmProxy.ActivityRealmColumnInfo) schema.c(ActivityRealm.class);
                    // The child row is created under parent row rowKey in column r of table, and
                    // its key is registered in importedObjects before the child's own children are
                    // written. A second reference to the same activity further on then meets the
                    // check above.
                    long activityKey = OsObject.createEmbeddedObject(table, rowKey, activityColumn);
                    importedObjects.put(activityRealm, activityKey);
                    // The actor is written one level down, with the activity table and activityKey
                    // as its parent. The duplicate check and the matching-Realm branch repeat at
                    // each level: activity, actor, picture.
                    ActorRealm actorRealm = activityRealm.realmGet$actor();
                    if (actorRealm != null) {
                        Long existingActorKey = (Long) importedObjects.get(actorRealm);
                        if (existingActorKey != null) {
                            ThrowHelpers.throwEmbeddedObjectError(existingActorKey);
                            return 0L;
                        }
                        long actorColumn = activityRealmColumnInfo.e;
                        OsObjectSchemaInfo actorRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.d;
                        RealmObjectProxy actorProxy;
                        if (actorRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(actorRealm)
                                && (actorProxy = (RealmObjectProxy) actorRealm).d().e != null && actorProxy.d().e.j().equals(realmConfiguration.c_2)) {
                            actorProxy.d().c.getObjectKey();
                        }
                        else {
                            // The actor table is fetched here because the picture, one level
                            // further down, is created with this table and actorKey as its parent.
                            Table actorTable = schema.f(ActorRealm.class);
                            long actorTablePtr = actorTable.a_2;
                            com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.ActorRealmColumnInfo actorRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_ActorRealmRealmProxy.ActorRealmColumnInfo) schema.c(ActorRealm.class);
                            // The actor has four string columns, e to h, and its picture link is
                            // column i of the actor table.
                            long actorKey = OsObject.createEmbeddedObject(activityTable, activityKey, actorColumn);
                            importedObjects.put(actorRealm, actorKey);
                            String actorId = actorRealm.realmGet$id();
                            if (actorId != null) {
                                Table.nativeSetString(actorTablePtr, actorRealmColumnInfo.e, actorKey, actorId, false);
                            }
                            else {
                                Table.nativeSetNull(actorTablePtr, actorRealmColumnInfo.e, actorKey, false);
                            }
                            String actorUserType = actorRealm.realmGet$userType();
                            if (actorUserType != null) {
                                Table.nativeSetString(actorTablePtr, actorRealmColumnInfo.f, actorKey, actorUserType, false);
                            }
                            else {
                                Table.nativeSetNull(actorTablePtr, actorRealmColumnInfo.f, actorKey, false);
                            }
                            String actorType = actorRealm.realmGet$type();
                            if (actorType != null) {
                                Table.nativeSetString(actorTablePtr, actorRealmColumnInfo.g, actorKey, actorType, false);
                            }
                            else {
                                Table.nativeSetNull(actorTablePtr, actorRealmColumnInfo.g, actorKey, false);
                            }
                            String actorName = actorRealm.realmGet$name();
                            if (actorName != null) {
                                Table.nativeSetString(actorTablePtr, actorRealmColumnInfo.h, actorKey, actorName, false);
                            }
                            else {
                                Table.nativeSetNull(actorTablePtr, actorRealmColumnInfo.h, actorKey, false);
                            }
                            // The picture is the deepest level, with two string columns under the
                            // actor row. A null picture leads to nativeNullifyLink on column i of
                            // the actor row instead.
                            PictureRealm pictureRealm = actorRealm.realmGet$picture();
                            if (pictureRealm != null) {
                                Long existingPictureKey = (Long) importedObjects.get(pictureRealm);
                                if (existingPictureKey != null) {
                                    ThrowHelpers.throwEmbeddedObjectError(existingPictureKey);
                                    return 0L;
                                }
                                long pictureColumn = actorRealmColumnInfo.i;
                                OsObjectSchemaInfo pictureRealmSchemaInfo = com_galvano_spoch_models_common_PictureRealmRealmProxy.d;
                                RealmObjectProxy pictureProxy;
                                if (pictureRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(pictureRealm)
                                        && (pictureProxy = (RealmObjectProxy) pictureRealm).d().e != null
                                        && pictureProxy.d().e.j().equals(realmConfiguration.c_2)) {
                                    pictureProxy.d().c.getObjectKey();
                                }
                                else {
                                    long pictureTablePtr = schema.f(PictureRealm.class).a_2;
                                    com_galvano_spoch_models_common_PictureRealmRealmProxy.PictureRealmColumnInfo pictureRealmColumnInfo = (com_galvano_spoch_models_common_PictureRealmRealmProxy.PictureRealmColumnInfo) schema.c(PictureRealm.class);
                                    long pictureKey = OsObject.createEmbeddedObject(actorTable, actorKey, pictureColumn);
                                    importedObjects.put(pictureRealm, pictureKey);
                                    String selfLinkUrl = pictureRealm.realmGet$selfLinkUrl();
                                    if (selfLinkUrl != null) {
                                        Table.nativeSetString(pictureTablePtr, pictureRealmColumnInfo.e, pictureKey, selfLinkUrl, false);
                                    }
                                    else {
                                        Table.nativeSetNull(pictureTablePtr, pictureRealmColumnInfo.e, pictureKey, false);
                                    }
                                    String url = pictureRealm.realmGet$url();
                                    if (url != null) {
                                        Table.nativeSetString(pictureTablePtr, pictureRealmColumnInfo.f, pictureKey, url, false);
                                    }
                                    else {
                                        Table.nativeSetNull(pictureTablePtr, pictureRealmColumnInfo.f, pictureKey, false);
                                    }
                                }
                            }
                            else {
                                Table.nativeNullifyLink(actorTablePtr, actorRealmColumnInfo.i, actorKey);
                            }
                        }
                    }
                    else {
                        Table.nativeNullifyLink(activityTablePtr, activityRealmColumnInfo.e, activityKey);
                    }
                    // The activity's data child goes into column f of the activity row with the
                    // same duplicate and matching-Realm handling. Its two string columns are
                    // threadTitle and threadContentType.
                    NotificationActivityDataRealm notificationActivityDataRealm = activityRealm.realmGet$data();
                    if (notificationActivityDataRealm != null) {
                        Long existingDataKey = (Long) importedObjects.get(notificationActivityDataRealm);
                        if (existingDataKey != null) {
                            ThrowHelpers.throwEmbeddedObjectError(existingDataKey);
                            return 0L;
                        }
                        long dataColumn = activityRealmColumnInfo.f;
                        OsObjectSchemaInfo notificationActivityDataRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.d;
                        RealmObjectProxy dataProxy;
                        if (notificationActivityDataRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationActivityDataRealm)
                                && (dataProxy = (RealmObjectProxy) notificationActivityDataRealm).d().e != null && dataProxy.d().e.j().equals(realmConfiguration.c_2)) {
                            dataProxy.d().c.getObjectKey();
                        }
                        else {
                            long dataTablePtr = schema.f(NotificationActivityDataRealm.class).a_2;
                            com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.NotificationActivityDataRealmColumnInfo notificationActivityDataRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_NotificationActivityDataRealmRealmProxy.NotificationActivityDataRealmColumnInfo) schema.c(NotificationActivityDataRealm.class);
                            long dataKey = OsObject.createEmbeddedObject(activityTable, activityKey, dataColumn);
                            importedObjects.put(notificationActivityDataRealm, dataKey);
                            String threadTitle = notificationActivityDataRealm.realmGet$threadTitle();
                            if (threadTitle != null) {
                                Table.nativeSetString(dataTablePtr, notificationActivityDataRealmColumnInfo.e, dataKey, threadTitle, false);
                            }
                            else {
                                Table.nativeSetNull(dataTablePtr, notificationActivityDataRealmColumnInfo.e, dataKey, false);
                            }
                            String threadContentType = notificationActivityDataRealm.realmGet$threadContentType();
                            if (threadContentType != null) {
                                Table.nativeSetString(dataTablePtr, notificationActivityDataRealmColumnInfo.f, dataKey, threadContentType, false);
                            }
                            else {
                                Table.nativeSetNull(dataTablePtr, notificationActivityDataRealmColumnInfo.f, dataKey, false);
                            }
                        }
                    }
                    else {
                        Table.nativeNullifyLink(activityTablePtr, activityRealmColumnInfo.f, activityKey);
                    }
                }
            }
            else {
                // With no activity in the source, nativeNullifyLink clears link column r of the
                // notification row, whether that row was found or just created.
                Table.nativeNullifyLink(tablePtr, notificationRealmColumnInfo.r, rowKey);
            }
            // NotificationDataRealm goes into column s of the notification row: first the
            // duplicate check, then the matching-Realm branch, then a fresh embedded row with four
            // columns.
            NotificationDataRealm notificationDataRealm = notificationRealm.realmGet$data();
            if (notificationDataRealm != null) {
                Long existingDataKey = (Long) importedObjects.get(notificationDataRealm);
                if (existingDataKey != null) {
                    ThrowHelpers.throwEmbeddedObjectError(existingDataKey);
                    return 0L;
                }
                long dataColumn = notificationRealmColumnInfo.s;
                OsObjectSchemaInfo notificationDataRealmSchemaInfo = com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.d;
                RealmObjectProxy dataProxy;
                if (notificationDataRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(notificationDataRealm)
                        && (dataProxy = (RealmObjectProxy) notificationDataRealm).d().e != null && dataProxy.d().e.j().equals(realmConfiguration.c_2)) {
                    dataProxy.d().c.getObjectKey();
                }
                else {
                    long dataTablePtr = schema.f(NotificationDataRealm.class).a_2;
                    com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.NotificationDataRealmColumnInfo notificationDataRealmColumnInfo = (com_galvano_spoch_models_response_getNotifications_NotificationDataRealmRealmProxy.NotificationDataRealmColumnInfo) schema.c(NotificationDataRealm.class);
                    // This data row hangs off the notification row itself, using table and rowKey,
                    // not off the activity, because NotificationDataRealm sits directly in column
                    // s of the notification.
                    long dataKey = OsObject.createEmbeddedObject(table, rowKey, dataColumn);
                    importedObjects.put(notificationDataRealm, dataKey);
                    String canvasId = notificationDataRealm.realmGet$canvasId();
                    if (canvasId != null) {
                        Table.nativeSetString(dataTablePtr, notificationDataRealmColumnInfo.e, dataKey, canvasId, false);
                    }
                    else {
                        Table.nativeSetNull(dataTablePtr, notificationDataRealmColumnInfo.e, dataKey, false);
                    }
                    // remainingSeconds is a nullable Number, stored through longValue when
                    // present. For example, an Integer 30 stores the long 30, and null stores
                    // null.
                    Number remainingSeconds = notificationDataRealm.realmGet$remainingSeconds();
                    if (remainingSeconds != null) {
                        Table.nativeSetLong(dataTablePtr, notificationDataRealmColumnInfo.f, dataKey, remainingSeconds.longValue(), false);
                    }
                    else {
                        Table.nativeSetNull(dataTablePtr, notificationDataRealmColumnInfo.f, dataKey, false);
                    }
                    Date nextRenewal = notificationDataRealm.realmGet$nextRenewal();
                    if (nextRenewal != null) {
                        Table.nativeSetTimestamp(dataTablePtr, notificationDataRealmColumnInfo.g, dataKey, nextRenewal.getTime(), false);
                    }
                    else {
                        Table.nativeSetNull(dataTablePtr, notificationDataRealmColumnInfo.g, dataKey, false);
                    }
                    String requestFormUrl = notificationDataRealm.realmGet$requestFormUrl();
                    if (requestFormUrl != null) {
                        Table.nativeSetString(dataTablePtr, notificationDataRealmColumnInfo.h, dataKey, requestFormUrl, false);
                    }
                    else {
                        Table.nativeSetNull(dataTablePtr, notificationDataRealmColumnInfo.h, dataKey, false);
                    }
                }
            }
            else {
                Table.nativeNullifyLink(tablePtr, notificationRealmColumnInfo.s, rowKey);
            }
            // teamId in column t is written after both embedded children, the same order a uses on
            // its update path.
            String teamId = notificationRealm.realmGet$teamId();
            if (teamId != null) {
                Table.nativeSetString(tablePtr, notificationRealmColumnInfo.t, rowKey, teamId, false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationRealmColumnInfo.t, rowKey, false);
            }
            return rowKey;
        }
        else if (superclass.equals(NotificationDataRealm.class)) {
            // Embedded classes are refused on their own: the message goes to a.v, and 0 is
            // returned if control comes back. Through this method they reach a table only under
            // NotificationRealm, above.
            a.v("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            return 0L;
        }
        else if (superclass.equals(NotificationActivityDataRealm.class)) {
            a.v("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            return 0L;
        }
        else if (superclass.equals(ActorRealm.class)) {
            a.v("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            return 0L;
        }
        else if (superclass.equals(ActivityRealm.class)) {
            a.v("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            return 0L;
        }
        else if (superclass.equals(NotificationSummaryRealm.class)) {
            // This branch uses the isProxy flag computed at the top instead of a fresh instanceof
            // test. The result is the same because both test the same object.
            NotificationSummaryRealm notificationSummaryRealm = (NotificationSummaryRealm) ((Object) realmModel);
            OsObjectSchemaInfo notificationSummaryRealmSchemaInfo = com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.d;
            if (isProxy && !RealmObject.isFrozen(notificationSummaryRealm)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) notificationSummaryRealm;
                if (realmObjectProxy.d().e != null && realmObjectProxy.d().e.j().equals(realm.d.c_2)) {
                    return realmObjectProxy.d().c.getObjectKey();
                }
            }
            Table table = realm.t.f(NotificationSummaryRealm.class);
            long tablePtr = table.a_2;
            com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.NotificationSummaryRealmColumnInfo notificationSummaryRealmColumnInfo = (com_galvano_spoch_models_response_NotificationSummaryRealmRealmProxy.NotificationSummaryRealmColumnInfo) realm.t.c(NotificationSummaryRealm.class);
            long primaryKeyColumn = notificationSummaryRealmColumnInfo.e;
            String primaryKey = notificationSummaryRealm.realmGet$key();
            long rowKey;
            if (primaryKey == null) {
                rowKey = Table.nativeFindFirstNull(tablePtr, primaryKeyColumn);
            }
            else {
                rowKey = Table.nativeFindFirstString(tablePtr, primaryKeyColumn, primaryKey);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            }
            importedObjects.put(notificationSummaryRealm, rowKey);
            // newCount is written with nativeSetLong and has no null branch. lastChecked follows
            // the Date rule and is stored as milliseconds or null.
            Table.nativeSetLong(tablePtr, notificationSummaryRealmColumnInfo.f, rowKey, notificationSummaryRealm.realmGet$newCount(), false);
            Date lastChecked = notificationSummaryRealm.realmGet$lastChecked();
            if (lastChecked != null) {
                Table.nativeSetTimestamp(tablePtr, notificationSummaryRealmColumnInfo.g, rowKey, lastChecked.getTime(), false);
            }
            else {
                Table.nativeSetNull(tablePtr, notificationSummaryRealmColumnInfo.g, rowKey, false);
            }
            return rowKey;
        }
        else if (superclass.equals(PictureRealm.class)) {
            a.v("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
            return 0L;
        }
        else if (superclass.equals(ImageCache.class)) {
            // ImageCache is keyed by realmGet$id in column e. After the find-or-create step it
            // writes url and filePath, then fileSize, allocateBitmapSize and lastUpdated with
            // nativeSetLong, then lastName and timeToLive as strings.
            ImageCache imageCache = (ImageCache) ((Object) realmModel);
            OsObjectSchemaInfo imageCacheSchemaInfo = com_galvano_spoch_models_cache_ImageCacheRealmProxy.d;
            if (imageCache instanceof RealmObjectProxy && !RealmObject.isFrozen(imageCache)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) imageCache;
                if (realmObjectProxy.d().e != null && realmObjectProxy.d().e.j().equals(realm.d.c_2)) {
                    return realmObjectProxy.d().c.getObjectKey();
                }
            }
            Table table = realm.t.f(ImageCache.class);
            long tablePtr = table.a_2;
            com_galvano_spoch_models_cache_ImageCacheRealmProxy.ImageCacheColumnInfo imageCacheColumnInfo = (com_galvano_spoch_models_cache_ImageCacheRealmProxy.ImageCacheColumnInfo) realm.t.c(ImageCache.class);
            long primaryKeyColumn = imageCacheColumnInfo.e;
            String primaryKey = imageCache.realmGet$id();
            long rowKey;
            if (primaryKey == null) {
                rowKey = Table.nativeFindFirstNull(tablePtr, primaryKeyColumn);
            }
            else {
                rowKey = Table.nativeFindFirstString(tablePtr, primaryKeyColumn, primaryKey);
            }
            if (rowKey == -1L) {
                rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            }
            importedObjects.put(imageCache, rowKey);
            String url = imageCache.realmGet$url();
            if (url != null) {
                Table.nativeSetString(tablePtr, imageCacheColumnInfo.f, rowKey, url, false);
            }
            else {
                Table.nativeSetNull(tablePtr, imageCacheColumnInfo.f, rowKey, false);
            }
            String filePath = imageCache.realmGet$filePath();
            if (filePath != null) {
                Table.nativeSetString(tablePtr, imageCacheColumnInfo.g, rowKey, filePath, false);
            }
            else {
                Table.nativeSetNull(tablePtr, imageCacheColumnInfo.g, rowKey, false);
            }
            Table.nativeSetLong(tablePtr, imageCacheColumnInfo.h, rowKey, imageCache.realmGet$fileSize(), false);
            Table.nativeSetLong(tablePtr, imageCacheColumnInfo.i, rowKey, imageCache.realmGet$allocateBitmapSize(), false);
            String lastName = imageCache.realmGet$lastName();
            if (lastName != null) {
                Table.nativeSetString(tablePtr, imageCacheColumnInfo.j, rowKey, lastName, false);
            }
            else {
                Table.nativeSetNull(tablePtr, imageCacheColumnInfo.j, rowKey, false);
            }
            Table.nativeSetLong(tablePtr, imageCacheColumnInfo.k, rowKey, imageCache.realmGet$lastUpdated(), false);
            String timeToLive = imageCache.realmGet$timeToLive();
            if (timeToLive != null) {
                Table.nativeSetString(tablePtr, imageCacheColumnInfo.l, rowKey, timeToLive, false);
            }
            else {
                Table.nativeSetNull(tablePtr, imageCacheColumnInfo.l, rowKey, false);
            }
            return rowKey;
        }
        else {
            // A class outside the ten ends here with the exception from RealmProxyMediator.e,
            // before any table has been touched.
            throw RealmProxyMediator.e(superclass);
        }
    }
}
