/*
 * Backs an embedded AccountEmail model with a storage row: each realmGet$/realmSet$ reads or
 * writes the email, type or isDefault column, whose keys createColumnInfo stores in columnInfo.e,
 * f and g. newProxyInstance fills the per-thread object context and then runs the constructor.
 * realm$injectObjectContext copies the realm, row and default-value settings from that context
 * into proxyState before any accessor can run. The static copy, insert and JSON methods turn plain
 * entities or JSON into embedded rows under a parent column, and a shared cache map makes an
 * object met twice get written once. createDetachedCopy goes the other way, from a row to a plain
 * object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the entity so a proxy can stand wherever an AccountEmailRealmEntity is expected, with
 * field access routed through proxyState and the row instead of Java fields.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * every time.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column keys for email (e), type (f) and isDefault (g), as assigned in
     * createColumnInfo; it is set from the thread-local context in realm$injectObjectContext and
     * read by every accessor.
     */
    public f1_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it carries the realm, the row, the
     * default-value flag and the exclude list for this proxy.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity> proxyState;

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy() {
        // proxyState must already be set when this line runs, or it throws NullPointerException;
        // after this call isUnderConstruction is false, so the setters take their checked write
        // path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so the context captured the first time stays in place even
        // if the thread-local context later holds another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance fills just before it calls the
        // constructor and clears right after it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (f1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity>(this);
        proxyState.setRealm$realm(context.a);
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {

        // Validates the owning realm before touching the row, then reads the string stored at the
        // email column key.
        proxyState.getRealm$realm().checkIfValid();
        return ((String) proxyState.getRow$realm().getString(columnInfo.e));
    }

    @Override
    public void realmSet$email(String value) {

        // While the object is under construction, an assignment comes from the entity's own
        // initialisation. It is dropped unless the context allowed default values, and
        // newProxyInstance always passes false for that.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table by object key, and a null value
            // is stored as an explicit null.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, every write first validates the realm, then sets either null or the
        // string on the row, so null clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
        } else {
            proxyState.getRow$realm().setString(columnInfo.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {

        proxyState.getRealm$realm().checkIfValid();
        return ((String) proxyState.getRow$realm().getString(columnInfo.f));
    }

    @Override
    public void realmSet$type(String value) {

        // Follows the same construction rule as realmSet$email, applied to the type column f.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
        } else {
            proxyState.getRow$realm().setString(columnInfo.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDefault() {

        proxyState.getRealm$realm().checkIfValid();
        // Null is checked first because getBoolean returns a primitive and cannot report a missing
        // value; this keeps a stored false distinct from null.
        if (proxyState.getRow$realm().isNull(columnInfo.g)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.g);
    }

    @Override
    public void realmSet$isDefault(Boolean value) {

        // Follows the same construction rule as the string setters; a non-null Boolean is unboxed
        // for setBoolean.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.g, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.g, value);
        }
    }

    /**
     * Wraps an existing row in a proxy. The context is set, the constructor runs and
     * realm$injectObjectContext picks the context up, then the context is cleared so a later
     * construction on this thread cannot reuse this row.
     */
    @SuppressWarnings("cast")
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false stops initial values in the entity from overwriting data already in the
        // row, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().b(AccountEmailRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself when it is a live, non-frozen proxy of a Realm at the same path.
     * Throws IllegalArgumentException when the two realms' b_4 values differ, returns an earlier
     * copy found in cache, and otherwise delegates to copy.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity copyOrUpdate(Realm realm, f1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObj = (RealmObjectProxy) object;
            if (cachedRealmObj.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObj.realmGet$proxyState().getRealm$realm();
                if (otherRealm.b_4 != realm.b_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a Realm at a different path on the same thread is not returned; it
                // falls through and is copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source was already copied earlier in the same operation, so the
        // existing proxy is reused instead of making a second row.
        RealmObjectProxy cachedRealmObj = cache.get(object);
        if (cachedRealmObj != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity) cachedRealmObj;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads the three values through the accessor interface, so the source may be a plain entity
     * or a proxy of another realm. OsObjectBuilder creates the new row in one step using flags.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity copy(Realm realm, f1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObj = cache.get(newObject);
        if (cachedRealmObj != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity) cachedRealmObj;
        }

        Table table = realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) newObject).realmGet$email());
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) newObject).realmGet$type());
        builder.addBoolean(columnInfo.g, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) newObject).realmGet$isDefault());

        // Create the underlying object and cache it
        UncheckedRow row = builder.createNewObject();
        // Wraps the new row with default values disabled, so the values just written are not
        // replaced during construction.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching under the source object lets copyOrUpdate and copy return this proxy if the same
        // source is reached again with this map.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Each call creates a fresh embedded object in columnIndex of the parent row and fills it. A
     * null field is skipped, so that column keeps the new object's initial value.
     */
    public static long insert(Realm realm, Table parentTable, long parentObjectKey, long columnIndex, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity object, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class).getNativePtr();
        f1_2 columnInfo = (f1_2) realm.getSchema().b(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, columnIndex);
        // The key is recorded before the fields are written, so a caller sharing this map can see
        // which key the source received.
        cache.put(object, objKey);
        String realmGet$email = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$email, false);
        }
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$type, false);
        }
        Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$isDefault, false);
        }
        return objKey;
    }

    /**
     * Differs from insert in two ways. A live proxy of a Realm at the same path returns
     * h0.b_2.d(proxy) without creating anything, and null fields are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentObjectKey, long columnIndex, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && h0.b_2.i(proxy).equals(realm.getPath())) {
                return h0.b_2.d(proxy);
            }
        }
        long tableNativePtr = realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class).getNativePtr();
        f1_2 columnInfo = (f1_2) realm.getSchema().b(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, columnIndex);
        cache.put(object, objKey);
        String realmGet$email = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$email, false);
        } else {
            // Writes null explicitly, so the column ends up null whatever its initial value was.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$isDefault, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        return objKey;
    }

    /**
     * Resolves the table pointer and column keys once, then handles each element like the
     * single-object insert, all under the same parent row and column.
     */
    public static void insert(Realm realm, Table parentTable, long parentObjectKey, long columnIndex, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long objKey;
        long tableNativePtr = realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class).getNativePtr();
        f1_2 columnInfo = (f1_2) realm.getSchema().b(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class);

        // Iterate over all child objects
        while (objects.hasNext()) {
            com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity) objects.next();
            // An element already in cache is written only once. With elements A, B, A, the third
            // is skipped and two embedded objects are created.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy of a Realm at the same path is recorded with its existing object
                // key, and no new object is made for it.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && h0.b_2.i(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining element gets its own new embedded object at parentObjectKey and
            // columnIndex.
            objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, columnIndex);
            cache.put(object, objKey);
            String realmGet$email = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$email, false);
            }
            String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$type, false);
            }
            Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$isDefault();
            if (realmGet$isDefault != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$isDefault, false);
            }
        }
    }

    /**
     * Same flow as the iterator insert above, but null fields are written as explicit nulls, as in
     * the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentObjectKey, long columnIndex, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long objKey;
        long tableNativePtr = realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class).getNativePtr();
        f1_2 columnInfo = (f1_2) realm.getSchema().b(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class);

        // Iterate over all child objects
        while (objects.hasNext()) {
            com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && h0.b_2.i(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, columnIndex);
            cache.put(object, objKey);
            String realmGet$email = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) object).realmGet$isDefault();
            if (realmGet$isDefault != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$isDefault, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
        }
    }

    /**
     * Overwrites the three columns of an existing managed embedded object with the unmanaged
     * object's values. OsObjectBuilder applies them together in one updateExistingEmbeddedObject
     * call.
     */
    public static void updateEmbeddedObject(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity unmanagedObject, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        f1_2 columnInfo = (f1_2) realm.getSchema().b(AccountEmailRealmEntity.class);
        Table table = realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) unmanagedObject).realmGet$email());
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) unmanagedObject).realmGet$type());
        builder.addBoolean(columnInfo.g, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) unmanagedObject).realmGet$isDefault());

        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    /**
     * Builds a plain AccountEmailRealmEntity holding the row's current values. Returns null for a
     * null input or when currentDepth exceeds maxDepth, for example currentDepth 2 with maxDepth
     * 1.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each source to its copy and to the smallest depth at which that copy was
        // filled.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 is returned as-is when it is met
                // again at depth 2 or 3. Met at depth 1, it falls through, is refilled, and
                // minDepth becomes 1.
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity) cachedObject.object;
            }
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity) cachedObject.object;
            // Reset the value in the cache because the data in the unmanagedObject object can be recreated object with
            // data at current depth.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) realmObject;

        // Deep copy of email
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());

        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());

        // Deep copy of isDefault
        unmanagedCopy.realmSet$isDefault(realmSource.realmGet$isDefault());

        return unmanagedObject;
    }

    /**
     * Creates a new embedded object under parentProperty of parentObject and sets only the keys
     * present in json. A JSON null sets the field to null, and an absent key leaves that field
     * untouched.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException
    {
        Collections.emptyList();
        // The object returned here is already managed, so each setter below writes straight to its
        // row.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity obj = realm.createEmbeddedObject(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity.class, parentObject, parentProperty);
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        // getBoolean throws JSONException for a value it cannot read as a boolean.
        if (json.has("isDefault")) {
            if (json.isNull("isDefault")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$isDefault(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$isDefault((Boolean) json.getBoolean("isDefault"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        // Builds an unmanaged object only; this method does not store the result in the realm.
        final com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("email")) {
                // A JSON null cannot be read with nextString, so it is consumed with skipValue
                // before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$email(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$type(null);
                }
            } else if (name.equals("isDefault")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$isDefault((Boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface) obj).realmSet$isDefault(null);
                }
            } else {
                // Unknown keys are consumed and ignored, so extra properties in the stream do not
                // cause a failure.
                reader.skipValue();
            }
        }
        // Every member has been consumed by the loop, which endObject requires.
        reader.endObject();
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the Java class name and the internal name AccountEmail, which createColumnInfo
        // and getSimpleClassName must match. The true flag marks the class as embedded, consistent
        // with the createEmbeddedObject calls, and the builder has room for 3 persisted and 0
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountEmailRealmEntity", "AccountEmail", true, 3, 0);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isDefault", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Looks up the schema by internal name and records each property's column key in e, f and g;
     * the capacity of 3 matches the three addColumnDetails calls.
     */
    public static f1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        f1_2 columnInfo = new f1_2(3);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountEmail");
        columnInfo.e = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal schema name rather than the Java class name, the same value as
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "AccountEmail";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountEmail";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the 17/31 scheme. Objects that are
     * equal under equals get equal hashes, because equals compares all three of these too.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = h0.b_2.h(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long key into an int: key 5 gives 5 ^ 0 = 5, and a key of 2^32 gives 0 ^ 1 =
        // 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        }

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy other = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because versions are compared, the same row read at two different versions is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = h0.b_2.h(proxyState);
        String otherTableName = h0.b_2.h(other.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid object, for example a deleted one or one whose realm is closed, prints a
        // placeholder instead of reaching the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, AccountEmailRealmEntity =
        // proxy[{email:x},{type:null},{isDefault:true}], where a null field prints as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("AccountEmailRealmEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("email");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("type");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isDefault");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$isDefault() != null ? realmGet$isDefault() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
