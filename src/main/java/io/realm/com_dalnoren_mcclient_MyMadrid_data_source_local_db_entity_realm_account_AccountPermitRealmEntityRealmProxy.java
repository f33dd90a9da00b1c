/*
 * Realm proxy for the embedded AccountPermitRealmEntity model, which stores one nullable string
 * column named "field" under the internal class "AccountPermit". A static block declares the
 * expected schema, and createColumnInfo resolves the real column key from the live schema. Each
 * instance finds its row and column info through a thread-local object context, which
 * newProxyInstance fills before construction and clears afterwards. Once proxyState is set, the
 * accessors read and write that row. The static copy, insert and JSON helpers move values between
 * plain entities, JSON input and embedded rows under a parent, using caches keyed by the source
 * object to reuse results already produced in the same call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPermitRealmEntity;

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

import proxyhelpers.ProxyHelpers;
import stringhelpers.StringHelpers;

@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy extends AccountPermitRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface {

    /**
     * Schema this proxy expects, built once in the static block and handed out by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares an embedded class (the true flag) with room for one persisted and zero computed
        // properties. The internal name "AccountPermit" must match createColumnInfo,
        // getSimpleClassName and ClassNameHelper.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountPermitRealmEntity", "AccountPermit", true, 1, 0);
        // The STRING property is neither primary key, indexed nor required, so the setters and
        // insert paths may store null in it.
        builder.addPersistedProperty("", "field", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for this class; e holds the key created for "field" in createColumnInfo and is
     * used for each read and write of that column below.
     */
    public m1_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it then holds the Realm, the row, the
     * default-value flag and the excluded fields for this instance.
     */
    public ProxyState<AccountPermitRealmEntity> proxyState;

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once; a second call keeps the existing state.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance sets just before constructing this
        // object, so injection must run while that context is still populated.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (m1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountPermitRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$field() {
        // Fails fast if the owning Realm can no longer be used, before the native row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    public void realmSet$field(String value) {
        // During construction a write is kept only if the context accepts default values;
        // otherwise the value already in the row wins.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table with the last argument set to true, which marks them as
            // default values rather than normal edits.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column instead of storing a string, which the nullable schema
        // allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the live column key for "field" from the schema of "AccountPermit"; the capacity of
     * 1 matches the single persisted property.
     */
    public static m1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        m1_2 columnInfo = new m1_2(1);
        columnInfo.e = columnInfo.addColumnDetails("field", "field", schemaInfo.getObjectSchemaInfo("AccountPermit"));
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "AccountPermit";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountPermit";
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static AccountPermitRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain entity instance field by field. Keys other than "field" are skipped, so
        // {"field":"x","other":1} yields field "x".
        AccountPermitRealmEntity obj = new AccountPermitRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("field")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) obj).realmSet$field((String) reader.nextString());
                } else {
                    // The null token still has to be consumed so the reader can move on to the
                    // next name.
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) obj).realmSet$field(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Loads realm, row and column info into the thread-local context that the injection step
        // reads; default values are not accepted and no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountPermitRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy proxyObject = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy();
        // Cleared right away so a later construction on this thread cannot pick up this row.
        objectContext.clear();
        return proxyObject;
    }

    public static AccountPermitRealmEntity copyOrUpdate(Realm realm, m1_2 columnInfo, AccountPermitRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed, non-frozen objects are checked first: one from another thread is rejected, and
        // one already in a Realm with the same path is returned unchanged without a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this call comes back from the cache, so shared
        // references end up pointing at one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountPermitRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AccountPermitRealmEntity copy(Realm realm, m1_2 columnInfo, AccountPermitRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountPermitRealmEntity) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(AccountPermitRealmEntity.class);
        // Values are staged in the builder and written when createNewObject creates the row; the
        // import flags go to the builder along with them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$field());

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Mapping the source to its managed copy lets later lookups in the same import reuse it.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    public static AccountPermitRealmEntity createDetachedCopy(AccountPermitRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for null input. With maxDepth 0, a call at depth 0
        // copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountPermitRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AccountPermitRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already seen at the same or a shallower depth, so the earlier copy is reused as
                // it is.
                return (AccountPermitRealmEntity)cachedObject.object;
            }
            // Seen before only at a greater depth, for example minDepth 2 and now depth 1. The
            // same instance is refilled and its minDepth lowered, so later visits at depth 1 or
            // more reuse it.
            unmanagedObject = (AccountPermitRealmEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The field is read through the proxy interface and copied into the plain instance.
        unmanagedObject.realmSet$field(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) realmObject).realmGet$field());
        return unmanagedObject;
    }

    /**
     * Creates a new embedded object under the parent given by table, objectKey and columnKey,
     * writes the field only when it is non-null, and returns the new object key.
     */
    public static long insert(Realm realm, Table table, long columnKey, long objectKey, AccountPermitRealmEntity object, Map<RealmModel,Long> cache) {
        final long nativePtr = realm.getSchema().getTable(AccountPermitRealmEntity.class).getNativePtr();
        final m1_2 columnInfo = (m1_2) realm.getSchema().getColumnInfo(AccountPermitRealmEntity.class);
        long obj = OsObject.createEmbeddedObject(table, objectKey, columnKey);
        // Cached before the field is written, so callers can map this source object to its new
        // key.
        cache.put(object, obj);

        String realmGet$field = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface)object).realmGet$field();
        if (realmGet$field != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, obj, realmGet$field, false);
        }
        return obj;
    }

    public static long insertOrUpdate(Realm realm, Table table, long columnKey, long objectKey, AccountPermitRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // An object already managed by a Realm at the same path is not inserted again; its
            // existing key is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && ProxyHelpers.realmPath(objProxy).equals(realm.getPath())) {
                return ProxyHelpers.objectKey(objProxy);
            }
        }
        final long nativePtr = realm.getSchema().getTable(AccountPermitRealmEntity.class).getNativePtr();
        final m1_2 columnInfo = (m1_2) realm.getSchema().getColumnInfo(AccountPermitRealmEntity.class);
        long obj = OsObject.createEmbeddedObject(table, objectKey, columnKey);
        cache.put(object, obj);

        String realmGet$field = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface)object).realmGet$field();
        if (realmGet$field != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, obj, realmGet$field, false);
        } else {
            // Unlike insert, a null field is written explicitly so an update can clear the column.
            Table.nativeSetNull(nativePtr, columnInfo.e, obj, false);
        }
        return obj;
    }

    /**
     * Batch form of insert. Every item goes under the same parent and column, and items already in
     * the cache are skipped.
     */
    public static void insert(Realm realm, Table table, long columnKey, long objectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final long nativePtr = realm.getSchema().getTable(AccountPermitRealmEntity.class).getNativePtr();
        final m1_2 columnInfo = (m1_2) realm.getSchema().getColumnInfo(AccountPermitRealmEntity.class);
        while (objects.hasNext()) {
            AccountPermitRealmEntity object = (AccountPermitRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && ProxyHelpers.realmPath(objProxy).equals(realm.getPath())) {
                        // Items already managed at this Realm path are only recorded with their
                        // existing key.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long obj = OsObject.createEmbeddedObject(table, objectKey, columnKey);
                cache.put(object, obj);

                String realmGet$field = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) object).realmGet$field();
                if (realmGet$field != null) {
                    Table.nativeSetString(nativePtr, columnInfo.e, obj, realmGet$field, false);
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert, except that null
     * fields are written as null.
     */
    public static void insertOrUpdate(Realm realm, Table table, long columnKey, long objectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final long nativePtr = realm.getSchema().getTable(AccountPermitRealmEntity.class).getNativePtr();
        final m1_2 columnInfo = (m1_2) realm.getSchema().getColumnInfo(AccountPermitRealmEntity.class);
        while (objects.hasNext()) {
            AccountPermitRealmEntity object = (AccountPermitRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && ProxyHelpers.realmPath(objProxy).equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long obj = OsObject.createEmbeddedObject(table, objectKey, columnKey);
                cache.put(object, obj);

                String realmGet$field = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) object).realmGet$field();
                if (realmGet$field != null) {
                    Table.nativeSetString(nativePtr, columnInfo.e, obj, realmGet$field, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.e, obj, false);
                }
            }
        }
    }

    public static AccountPermitRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel aParent, String relationshipName, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The object is created attached to aParent under relationshipName before any value is
        // set, so the setters below write straight to its row.
        final AccountPermitRealmEntity obj = realm.createEmbeddedObject(AccountPermitRealmEntity.class, aParent, relationshipName);
        // A missing key leaves the field as created; an explicit JSON null sets it to null.
        if (json.has("field")) {
            if (json.isNull("field")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) obj).realmSet$field(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface) obj).realmSet$field((String) json.getString("field"));
            }
        }
        return obj;
    }

    /**
     * Stages the field value read from current, then passes the builder to
     * updateExistingEmbeddedObject with newEntity as the target.
     */
    public static void updateEmbeddedObject(Realm realm, AccountPermitRealmEntity current , AccountPermitRealmEntity newEntity , Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final m1_2 columnInfo = (m1_2) realm.getSchema().getColumnInfo(AccountPermitRealmEntity.class);
        Table table = realm.getSchema().getTable(AccountPermitRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, current.realmGet$field());

        builder.updateExistingEmbeddedObject((RealmObjectProxy) newEntity);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns fixed text instead of reading a row that may be gone.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A null field is printed as the text null.
        return StringHelpers.appendAndBuild(new StringBuilder("AccountPermitRealmEntity = proxy[{field:"),
                realmGet$field() != null ? realmGet$field() : "null", "}]");
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the object key, all of which equals
        // also compares. Version and frozen state are left out, which still gives equal objects
        // equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = ProxyHelpers.tableName(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 1 << 32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so only proxies of this type can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy aAccountPermitRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAccountPermitRealmEntity.proxyState.getRealm$realm();

        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Objects from a frozen and a live Realm, or from different versions, are never equal,
        // even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = ProxyHelpers.tableName(proxyState);
        String otherTableName = ProxyHelpers.tableName(aAccountPermitRealmEntity.proxyState);
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The same object key in the same table, Realm path and version identifies the same row.
        if (this.proxyState.getRow$realm().getObjectKey() != aAccountPermitRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
