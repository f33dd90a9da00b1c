/*
 * Backs MatchTimeRealmEntity with a database row holding two required integer columns, minute and
 * second, in an embedded object type named "Time". Each instance carries a ProxyState with the
 * realm, row and flags it reads through. newProxyInstance fills a thread-local context,
 * realm$injectObjectContext copies it into that state, and the constructor then marks construction
 * finished. The static methods move values between forms: createDetachedCopy makes unmanaged
 * copies, copyOrUpdate and copy write a new row from an object, the JSON methods parse input, and
 * the insert variants attach rows under a parent object and column. createColumnInfo and
 * createExpectedObjectSchemaInfo describe the two columns the accessors depend on.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxyInterface {

    /**
     * Column keys resolved for this object's schema; the accessors read minute through e and
     * second through f, as createColumnInfo assigns them.
     */
    public F1_2 columnInfo;
    /**
     * Per-instance link to the realm and row; it stays null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity> proxyState;

    /**
     * Expects proxyState to be set already: newProxyInstance primes the thread-local context so
     * injection can build it, and finishing construction here ends the window in which setters
     * treat writes as defaults.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call so an existing realm and row binding is never
        // overwritten.
        if (this.proxyState != null) {
            return;
        }

        // Values come from the thread-local context that newProxyInstance sets just before
        // construction and clears right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (F1_2) context.getColumnInfo();

        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$minute() {
        // Validates the realm before reading; the column holds a 64-bit integer, so the cast keeps
        // only its low 32 bits.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.e);
    }

    @Override
    public void realmSet$minute(int value) {
        // While the object is under construction, a write counts as a default value: it is dropped
        // unless the context accepts defaults, and otherwise goes through the table with the
        // default flag set. newProxyInstance passes false, so such writes leave the row as
        // created.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.e, row$realm.getObjectKey(), value, true);
            return;
        }
        // After construction, each write validates the realm first and then sets the row directly.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$second() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.f);
    }

    @Override
    public void realmSet$second(int value) {
        // Same construction-time default handling as realmSet$minute, applied to the second
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.f, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Deleted or detached objects print a fixed marker instead of reading columns that are no
        // longer reachable.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For minute 45 and second 12 the result is MatchTimeRealmEntity =
        // proxy[{minute:45},{second:12}].
        StringBuilder stringBuilder = new StringBuilder("MatchTimeRealmEntity = proxy[");
        stringBuilder.append("{minute:");
        stringBuilder.append(realmGet$minute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{second:");
        stringBuilder.append(realmGet$second());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the same state the static helpers use to compare realm path, frozen state and
        // row key.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the identity that equals compares (realm path, table name, object key), so equal
        // proxies always hash alike; version and frozen state are left out, which only lets
        // unequal objects collide.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; for key 5 the term
        // is 5, and for key 2^32 it is 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match means an unmanaged MatchTimeRealmEntity never equals a proxy, even
        // with the same minute and second.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy aMatchTimeRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMatchTimeRealmEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two views of one row differ if only one is frozen or if they read different versions, so
        // identity depends on the version as well as the key.
        if (proxyState.getRealm$realm().isFrozen() != aMatchTimeRealmEntity.proxyState.getRealm$realm().isFrozen()) return false;
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aMatchTimeRealmEntity.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMatchTimeRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMatchTimeRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth beyond maxDepth or a null source yields null; with maxDepth 0, a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache, keyed by the managed source, lets repeated references share one unmanaged
        // copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as is; reaching the
            // object at a shallower depth than before refills the same copy and records the new
            // minimum depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity) cachedObject.object;
            }
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Both fields are primitives, so they are copied by value with no further recursion.
        unmanagedObject.realmSet$minute(realmObject.realmGet$minute());
        unmanagedObject.realmSet$second(realmObject.realmGet$second());
        return unmanagedObject;
    }

    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity copyOrUpdate(Realm realm, F1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by a realm on another thread is rejected, and one managed by a realm
        // with the same path is returned unchanged; frozen objects skip this check and fall
        // through to the cache and copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns its earlier copy instead of creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity copy(Realm realm, F1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Re-checks the cache so a source already written maps to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity) cachedRealmObject;
        }

        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        // Collects both values and creates the row in one step, passing the caller's import flags
        // to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$minute());
        builder.addInteger(columnInfo.f, newObject.realmGet$second());

        UncheckedRow row = builder.createNewObject();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the new proxy under the source object lets later references in the same copy
        // reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static MatchTimeRealmEntity createOrUpdateEmbeddedUsingJsonObject(
            Realm realm, RealmModel parentRealm, String parentProperty, JSONObject json, boolean update)
            throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        // The embedded object is created under parentProperty of parentRealm before any key is
        // read, so it exists even if the JSON has neither key; absent keys leave its values as
        // created.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity obj = realm.createEmbeddedObject(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class, parentRealm, parentProperty);

        if (json.has("minute")) {
            // A present but null key is rejected because both columns are required; for
            // {"minute":null} this throws before second is examined.
            if (json.isNull("minute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minute' to null.");
            } else {
                obj.realmSet$minute((int) json.getInt("minute"));
            }
        }
        if (json.has("second")) {
            if (json.isNull("second")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'second' to null.");
            } else {
                obj.realmSet$second((int) json.getInt("second"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Builds a plain unmanaged object, written to no table by this method.
        final com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("minute")) {
                // A null for a required field consumes the token and then throws, rejecting the
                // whole object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minute' to null.");
                } else {
                    obj.realmSet$minute((int) reader.nextInt());
                }
            } else if (name.equals("second")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'second' to null.");
                } else {
                    obj.realmSet$second((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped with their whole value, so extra keys, even nested
                // objects, do not break the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static long insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity object, Map<RealmModel, Long> cache) {
        // Writes to the native table directly, bypassing proxies; the final false on each
        // nativeSetLong marks the values as explicit rather than defaults.
        final long tableNativePtr = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class).getNativePtr();
        final F1_2 columnInfo = (F1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        // Creates a new embedded row under the given parent object and column; the key is cached
        // before the fields are written so a later lookup of the same source finds this row.
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$minute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$second(), false);
        return objKey;
    }

    public static long insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity object, Map<RealmModel, Long> cache) {
        // A source already managed by a realm with this path is not rewritten; its existing key is
        // returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final String path = cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath();
                if (path.equals(realm.getPath())) {
                    return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        final long tableNativePtr = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class).getNativePtr();
        final F1_2 columnInfo = (F1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        // There is no lookup of an existing row: any other source gets a newly created embedded
        // row under the parent.
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$minute(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$second(), false);
        return objKey;
    }

    public static void updateEmbeddedObject(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity unmanagedObject, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Applies the unmanaged object's minute and second to the existing managed embedded
        // object, updating that row in place instead of creating one.
        F1_2 columnInfo = (F1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, unmanagedObject.realmGet$minute());
        builder.addInteger(columnInfo.f, unmanagedObject.realmGet$second());
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    public static void insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class).getNativePtr();
        final F1_2 columnInfo = (F1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity object = null;
        // Each element is handled at most once per cache: objects seen before are skipped, and
        // objects already managed by this realm contribute their existing key without a new row.
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        final String path = cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath();
                        if (path.equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Every other element gets its own embedded row under the same parent object and
                // column.
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxyInterface) object).realmGet$minute(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxyInterface) object).realmGet$second(), false);
            }
        }
    }

    /**
     * Follows the same steps as the batch insert: cached elements are skipped, same-realm managed
     * ones record their key, and the rest get new embedded rows.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class).getNativePtr();
        final F1_2 columnInfo = (F1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                        final String path = cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath();
                        if (path.equals(realm.getPath())) {
                            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxyInterface) object).realmGet$minute(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxyInterface) object).realmGet$second(), false);
            }
        }
    }

    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        // Sets the thread-local context with acceptDefaultValue false and no excluded fields, so
        // the constructor binds to this row and construction-time writes are dropped.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity.class), false, Collections.<String>emptyList());
        io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy obj = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy();
        // Clearing right after construction keeps the next proxy built on this thread from
        // inheriting this row.
        objectContext.clear();
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static F1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Sized for two columns; keys are resolved against the schema named "Time", the internal
        // name, not the Java class name.
        F1_2 columnInfo = new F1_2(2);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Time");
        columnInfo.e = columnInfo.addColumnDetails("minute", "minute", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("second", "second", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Reports the internal name "Time" used by the schema rather than the Java class name.
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Time";
    }

    /**
     * Built once when the class initializes and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Embedded object stored under the internal name "Time"
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 and 0 reserve room for two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MatchTimeRealmEntity", "Time", true, 2, 0);
        // Not a primary key, not indexed, and required, which is why the JSON readers reject null
        // for minute and second.
        builder.addPersistedProperty("", "minute", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "second", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

}
