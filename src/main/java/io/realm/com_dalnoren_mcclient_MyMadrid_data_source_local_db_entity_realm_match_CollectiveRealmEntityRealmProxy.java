/*
 * Maps the embedded CollectiveRealmEntity model onto a Realm table named "Collective" with two
 * nullable integer columns, discount and startDateTime. The schema built when the class is
 * initialised describes the expected layout, and createColumnInfo resolves the live column keys
 * that every accessor reads through columnInfo. Managed instances come from createFromRow, which
 * stages the realm, row and column info in the thread's object context around the constructor so
 * that realm$injectObjectContext can pick them up. Data enters from detached objects (copy,
 * updateEmbeddedObject), from JSON (createOrUpdateEmbeddedUsingJsonObject, createUsingJsonStream)
 * or from bulk inserts. The bulk inserts create embedded rows under a parent column and key and
 * record each new key in a caller-supplied cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CollectiveRealmEntity;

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

public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy extends CollectiveRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface {

    /**
     * Built once, when the class is initialised, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the object context on injection; each getter and
     * setter indexes the row through these keys.
     */
    public CollectiveRealmEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields; it stays null until
     * realm$injectObjectContext has run.
     */
    public ProxyState<CollectiveRealmEntity> proxyState;

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy() {
        // Once construction is marked finished, setters take the checked write path instead of the
        // under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance, so a second call keeps the first realm and
        // row.
        if (this.proxyState != null) {
            return;
        }
        // The values come from the thread-local context that createFromRow sets just before the
        // constructor runs and clears right after, so injection has to happen inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CollectiveRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CollectiveRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$discount() {
        // Fails fast if the owning realm can no longer be used, before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.discountIndex)) {
            return null;
        }
        // The column stores a 64-bit long, and narrowing to int keeps only the low 32 bits: a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.discountIndex);
    }

    @Override
    public void realmSet$discount(Integer value) {
        // While the constructor is still running, writes go straight to the table with the default
        // flag set. They are dropped entirely when the context refuses defaults, as createFromRow
        // does by passing false, so field initialisers cannot overwrite stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.discountIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction, validity is checked first, and a null value becomes a column null
        // rather than zero.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.discountIndex, value);
        }
    }

    @Override
    public Long realmGet$startDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateTimeIndex)) {
            return null;
        }
        // Returned as a full long with no narrowing, unlike discount.
        return proxyState.getRow$realm().getLong(columnInfo.startDateTimeIndex);
    }

    @Override
    public void realmSet$startDateTime(Long value) {
        // Follows the same two-phase rule as realmSet$discount: a defaults-only write while under
        // construction, and a checked write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.startDateTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateTimeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.startDateTimeIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments give the Java name, the internal table name "Collective", the embedded
        // flag true, two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CollectiveRealmEntity", "Collective", true, 2, 0);
        // The three false flags mean not primary, not indexed and not required, so the column is
        // nullable, which matches the boxed Integer and Long accessors.
        builder.addPersistedProperty("", "discount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "startDateTime", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys from the live schema under the internal name "Collective"; the
     * capacity of 2 matches the two persisted properties.
     */
    public static CollectiveRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CollectiveRealmEntityColumnInfo columnInfo = new CollectiveRealmEntityColumnInfo(2);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Collective");
        // The returned keys are stored in the index fields that all accessors and insert methods
        // use.
        columnInfo.discountIndex = columnInfo.addColumnDetails("discount", "discount", objectSchemaInfo);
        columnInfo.startDateTimeIndex = columnInfo.addColumnDetails("startDateTime", "startDateTime", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "Collective";
    }

    /**
     * Creates a detached copy of a CollectiveRealmEntity.
     *
     * @param realmObject The object to copy.
     * @param currentDepth The current depth of the subgraph relative to the top of the original subgraph.
     * @param maxDepth The maximum object depth to include in the detached copy.
     * @param cache Objects already copied, used to avoid copying an object twice.
     * @return A detached copy of the realmObject, or null if it is null or deeper than maxDepth.
     */
    public static CollectiveRealmEntity createDetachedCopy(CollectiveRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is checked before the cache, so with maxDepth 0 a call at depth 1 returns null
        // even when a copy was cached earlier.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object, so one source yields at most one
        // detached copy per cache map.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CollectiveRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CollectiveRealmEntity();
            // The copy is registered before its fields are filled, recording the depth at which it
            // was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at an equal or shallower depth is reused as it is. One made deeper is
            // refilled and its minDepth lowered: a copy cached at depth 3 and later reached at
            // depth 1 is copied again, and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CollectiveRealmEntity) cachedObject.object;
            }
            unmanagedObject = (CollectiveRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of discount
        unmanagedCopy.realmSet$discount(realmSource.realmGet$discount());

        // Deep copy of startDateTime
        unmanagedCopy.realmSet$startDateTime(realmSource.realmGet$startDateTime());

        return unmanagedObject;
    }

    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy createFromRow(BaseRealm baseRealm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Defaults are refused (false) and no fields are excluded, so the constructor only binds
        // the proxy to the existing row and writes nothing.
        context.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(CollectiveRealmEntity.class), false, Collections.<String> emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy();
        // Clearing the context ensures the next proxy built on this thread cannot pick up this
        // row.
        context.clear();
        return obj;
    }

    /**
     * The embedded object is created under parentProperty of parentObject first, and then only
     * keys present in json are written. An absent key keeps the new object's value, while an
     * explicit JSON null stores null.
     */
    public static CollectiveRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        CollectiveRealmEntity obj = realm.createEmbeddedObject(CollectiveRealmEntity.class, parentObject, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) obj;
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                objProxy.realmSet$discount(null);
            } else {
                // A value that cannot be read as a number makes getInt throw JSONException.
                objProxy.realmSet$discount((int) json.getInt("discount"));
            }
        }
        if (json.has("startDateTime")) {
            if (json.isNull("startDateTime")) {
                objProxy.realmSet$startDateTime(null);
            } else {
                objProxy.realmSet$startDateTime((long) json.getLong("startDateTime"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged instance that is only returned and is not added
     * to the realm argument; unknown keys are skipped.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CollectiveRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CollectiveRealmEntity obj = new CollectiveRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token has to be consumed before the next nextName call, or the reader
                    // would still be positioned on the value.
                    reader.skipValue();
                    objProxy.realmSet$discount(null);
                } else {
                    // nextInt throws NumberFormatException for a number that does not fit an int,
                    // such as 2147483648.
                    objProxy.realmSet$discount((int) reader.nextInt());
                }
            } else if (name.equals("startDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startDateTime(null);
                } else {
                    objProxy.realmSet$startDateTime((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static CollectiveRealmEntity copyOrUpdate(Realm realm, CollectiveRealmEntityColumnInfo columnInfo, CollectiveRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's realm is refused with
                // IllegalArgumentException rather than being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned as it is,
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object that was already copied earlier in the same operation maps back to its
        // existing proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CollectiveRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static CollectiveRealmEntity copy(Realm realm, CollectiveRealmEntityColumnInfo columnInfo, CollectiveRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache again here lets copy be called directly, while still giving each
        // source one new row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CollectiveRealmEntity) cachedRealmObject;
        }

        final Table table = realm.getTable(CollectiveRealmEntity.class);
        // The builder collects both values, with nulls stored as null, and createNewObject writes
        // them as a single new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.discountIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) newObject).realmGet$discount());
        builder.addInteger(columnInfo.startDateTimeIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) newObject).realmGet$startDateTime());

        // Create the underlying object and cache it
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy realmObjectCopy = createFromRow(realm, builder.createNewObject());
        // Cached under the source so that later references to the same source reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Table table, long embeddedParentColumnKey, long embeddedParentObjectKey, CollectiveRealmEntity object, Map<RealmModel,Long> cache) {
        Table realmTable = realm.getTable(CollectiveRealmEntity.class);
        long realmNativePtr = realmTable.getNativePtr();
        CollectiveRealmEntityColumnInfo columnInfo = (CollectiveRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CollectiveRealmEntity.class);
        // The row is created under the parent's column and object key, and its key is cached
        // before any field is written.
        long objKey = OsObject.createEmbeddedObject(table, embeddedParentObjectKey, embeddedParentColumnKey);
        cache.put(object, objKey);
        long objKey1 = objKey;
        Integer objDiscountVal = object.realmGet$discount();
        // Only non-null values are written, so a null field leaves the new row's column as it was
        // created.
        if (objDiscountVal != null) {
            Table.nativeSetLong(realmNativePtr, columnInfo.discountIndex, objKey1, objDiscountVal, false);
        }
        Long objStartDateTimeVal = object.realmGet$startDateTime();
        if (objStartDateTimeVal != null) {
            Table.nativeSetLong(realmNativePtr, columnInfo.startDateTimeIndex, objKey1, objStartDateTimeVal, false);
        }
        return objKey;
    }

    public static long insertOrUpdate(Realm realm, Table table, long embeddedParentColumnKey, long embeddedParentObjectKey, CollectiveRealmEntity object, Map<RealmModel,Long> cache) {
        // Unlike insert, a live managed object of the same realm path returns its existing key and
        // nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table realmTable = realm.getTable(CollectiveRealmEntity.class);
        long realmNativePtr = realmTable.getNativePtr();
        CollectiveRealmEntityColumnInfo columnInfo = (CollectiveRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CollectiveRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, embeddedParentObjectKey, embeddedParentColumnKey);
        cache.put(object, objKey);
        long objKey1 = objKey;
        Integer objDiscountVal = object.realmGet$discount();
        if (objDiscountVal != null) {
            Table.nativeSetLong(realmNativePtr, columnInfo.discountIndex, objKey1, objDiscountVal, false);
        } else {
            // Nulls are written explicitly here, whereas insert skips them.
            Table.nativeSetNull(realmNativePtr, columnInfo.discountIndex, objKey1, false);
        }
        Long objStartDateTimeVal = object.realmGet$startDateTime();
        if (objStartDateTimeVal != null) {
            Table.nativeSetLong(realmNativePtr, columnInfo.startDateTimeIndex, objKey1, objStartDateTimeVal, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.startDateTimeIndex, objKey1, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Table table, long embeddedParentColumnKey, long embeddedParentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long objKey = 0;
        Table realmTable = realm.getTable(CollectiveRealmEntity.class);
        long realmNativePtr = realmTable.getNativePtr();
        CollectiveRealmEntityColumnInfo columnInfo = (CollectiveRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CollectiveRealmEntity.class);
        while (objects.hasNext()) {
            CollectiveRealmEntity object = (CollectiveRealmEntity) objects.next();
            // Objects already in the cache are skipped, so each source is written once per cache
            // map.
            if(!cache.containsKey(object)) {
              if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                  RealmObjectProxy proxy = (RealmObjectProxy) object;
                  // A managed object from a realm at the same path maps to its existing key, and
                  // no row is created for it.
                  if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                      cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                      continue;
                  }
              }
              // Every new row uses the same parent key and column, so all items from the iterator
              // attach to one parent.
              objKey = OsObject.createEmbeddedObject(table, embeddedParentObjectKey, embeddedParentColumnKey);
                cache.put(object, objKey);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) object;
                long objKey1 = objKey;
                Integer objDiscountVal = objProxy.realmGet$discount();
                // As in the single-object insert, null fields are skipped rather than written.
                if (objDiscountVal != null) {
                    Table.nativeSetLong(realmNativePtr, columnInfo.discountIndex, objKey1, objDiscountVal, false);
                }
                Long objStartDateTimeVal = objProxy.realmGet$startDateTime();
                if (objStartDateTimeVal != null) {
                    Table.nativeSetLong(realmNativePtr, columnInfo.startDateTimeIndex, objKey1, objStartDateTimeVal, false);
                }
            }
        }
    }

    public static void insertOrUpdate(Realm realm, Table table, long embeddedParentColumnKey, long embeddedParentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long objKey = 0;
        Table realmTable = realm.getTable(CollectiveRealmEntity.class);
        long realmNativePtr = realmTable.getNativePtr();
        CollectiveRealmEntityColumnInfo columnInfo = (CollectiveRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CollectiveRealmEntity.class);
        while (objects.hasNext()) {
            CollectiveRealmEntity object = (CollectiveRealmEntity) objects.next();
            // Uses the same cache and same-path checks as the bulk insert above.
            if(!cache.containsKey(object)) {
              if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                  RealmObjectProxy proxy = (RealmObjectProxy) object;
                  if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                      cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                      continue;
                  }
              }
              objKey = OsObject.createEmbeddedObject(table, embeddedParentObjectKey,
                                                        embeddedParentColumnKey);
                cache.put(object, objKey);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) object;
                long objKey1 = objKey;
                Integer objDiscountVal = objProxy.realmGet$discount();
                if (objDiscountVal != null) {
                    Table.nativeSetLong(realmNativePtr, columnInfo.discountIndex, objKey1, objDiscountVal, false);
                } else {
                    // Unlike the bulk insert, a null value is written as an explicit column null.
                    Table.nativeSetNull(realmNativePtr, columnInfo.discountIndex, objKey1, false);
                }
                Long objStartDateTimeVal = objProxy.realmGet$startDateTime();
                if (objStartDateTimeVal != null) {
                    Table.nativeSetLong(realmNativePtr, columnInfo.startDateTimeIndex, objKey1, objStartDateTimeVal, false);
                } else {
                    Table.nativeSetNull(realmNativePtr, columnInfo.startDateTimeIndex, objKey1, false);
                }
            }
        }
    }

    /**
     * Overwrites both columns of managedTarget in place with the source's values, nulls included,
     * instead of creating a new embedded row.
     */
    public static void updateEmbeddedObject(Realm realm, CollectiveRealmEntity unmanagedSource, CollectiveRealmEntity managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CollectiveRealmEntityColumnInfo columnInfo = (CollectiveRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CollectiveRealmEntity.class);
        Table table = realm.getTable(CollectiveRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.discountIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) unmanagedSource).realmGet$discount());
        builder.addInteger(columnInfo.startDateTimeIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface) unmanagedSource).realmGet$startDateTime());

        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedTarget);
    }

    @Override
    public String toString() {
        // Checked first so that a deleted or closed object prints a marker instead of throwing
        // from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CollectiveRealmEntity = proxy[");
        stringBuilder.append("{discount:");
        // A row with discount 5 and no start time prints as CollectiveRealmEntity =
        // proxy[{discount:5},{startDateTime:null}].
        stringBuilder.append(realmGet$discount() != null ? realmGet$discount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDateTime:");
        stringBuilder.append(realmGet$startDateTime() != null ? realmGet$startDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from identity (realm path, table name and object key), not from field
        // values, so it stays stable while the fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded as high XOR low: the key 4294967296 becomes 4294967297, which
        // casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged CollectiveRealmEntity never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy aCollectiveRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy)o;

        final BaseRealm otherRealm = aCollectiveRealmEntity.proxyState.getRealm$realm();
        final BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two proxies of the same row compare unequal if one is frozen and the other live, or if
        // they come from different realm snapshots.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCollectiveRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Once the realm, snapshot and table all match, the object key alone decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aCollectiveRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the same internal table name that getSimpleClassName returns and that the schema is
     * built under.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Collective";
    }
}
