/*
 * Binds a RealmKeyEntity to a row of the "RealmKeyEntity" table in a Realm file, so a managed
 * instance reads and writes its four columns (key, createTimestamp, ownerClass, items) through
 * proxyState and the column keys held in columnInfo. A proxy is made by first filling the
 * thread-local BaseRealm.objectContext with a realm, row and column info, then calling the
 * constructor; realm$injectObjectContext copies that context into the proxy, and the callers in
 * this file clear it right after. The static methods move data in several directions: from JSON
 * objects or streams, from unmanaged objects (copy, copyOrUpdate), straight into native tables
 * (insert, insertOrUpdate), and back out into unmanaged copies (createDetachedCopy). The writing
 * paths find existing rows by the string key column and pass a shared cache through nested calls,
 * so an object met twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.RealmKeyEntity;

import helpers.RealmProxyHelper;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class for {@link com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.RealmKeyEntity} which
 * maps its fields to columns in the table in the Realm file.
 * <p>
 * Primary keys: [key]
 * </p>
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy extends RealmKeyEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxyInterface {

    /**
     * Holds the internal class name; getSimpleClassName returns it, and it matches the
     * "RealmKeyEntity" name used by the schema builder and by createColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmKeyEntity";
    }

    /**
     * Column keys for this class, assigned once in realm$injectObjectContext; every getter and
     * setter indexes the row with them.
     */
    public RealmKeyEntityColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this managed instance; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<RealmKeyEntity> proxyState;
    /**
     * Lazily built wrapper around the native items list, so repeated realmGet$items calls return
     * the same RealmList instance.
     */
    public RealmList<RealmAny> itemsCache;

    /**
     * The body dereferences proxyState, so the object context must already be injected when it
     * runs; setConstructionFinished ends the phase in which setters may skip or write defaults.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when state is already present keeps a second call from rebinding this
        // proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that callers fill with objectContext.set just before
        // constructing a proxy and clear right after; without it the proxy would have no row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmKeyEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmKeyEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The default-value flag and the exclude list are consulted by setters only while
        // construction is unfinished.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$key() {
        // The validity check comes before the row read, so an unusable Realm fails here instead of
        // inside the native call.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // During construction the key is already fixed by the row that was created with it, so a
        // default assigned by the model's initializer is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call throws, even one passing the current value, once the
        // validity check has passed.
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$createTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimestampIndex);
    }

    @Override
    public void realmSet$createTimestamp(long value) {
        // During construction a default from the model's initializer is written only if the
        // context accepts defaults; it goes through the table with the row's object key rather
        // than through the row accessor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.createTimestampIndex, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimestampIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ownerClass() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ownerClassIndex);
    }

    @Override
    public void realmSet$ownerClass(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The null check also covers defaults, so a null initializer value throws while
            // constructing a proxy that accepts defaults.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ownerClass' to null.");
            }
            row$realm.getTable().setString(columnInfo.ownerClassIndex, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction a null is rejected before any write, leaving the stored value
        // unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ownerClass' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.ownerClassIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmAny> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsCache != null) {
            return itemsCache;
        } else {
            // The first call fetches the native list of mixed values for the items column; the
            // wrapper is tied to this proxy's Realm.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.itemsIndex, RealmFieldType.MIXED_LIST);
            itemsCache = new RealmList<RealmAny>(RealmAny.class, osList, proxyState.getRealm$realm());
            return itemsCache;
        }
    }

    @Override
    public void realmSet$items(RealmList<RealmAny> value) {
        // During construction the write is skipped when defaults are not accepted or when "items"
        // is in the exclude list, as the JSON import sets it when it fills the list itself;
        // otherwise the default list is written like any other value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            } else if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.itemsIndex, RealmFieldType.MIXED_LIST);
        // An unmanaged list is rebuilt before writing: null entries become RealmAny null values,
        // and object entries must be non-embedded and are copied into this Realm if unmanaged or
        // checked against it if managed. A managed list is written as it is.
        if (value != null && !value.isManaged()) {
            final Realm realm = (Realm) proxyState.getRealm$realm();
            final RealmList<RealmAny> original = value;
            value = new RealmList<RealmAny>();
            for (RealmAny anyItems : original) {
                if (anyItems == null) {
                    anyItems = RealmAny.nullValue();
                } else if (anyItems.getType() == RealmAny.Type.OBJECT) {
                    // Unmanaged objects are copied into the Realm before they are stored in the list
                    RealmModel model = anyItems.asRealmModel(RealmModel.class);
                    if (realm.getSchema().getSchemaForClass(model.getClass()).isEmbedded()) {
                        throw new IllegalArgumentException("Embedded objects are not supported by RealmAny.");
                    }
                    if (!RealmObject.isManaged(model)) {
                        // Classes with a primary key go through copyToRealmOrUpdate, so an
                        // existing row with the same key is updated instead of raising a
                        // duplicate.
                        if (realm.configuration.getSchemaMediator().hasPrimaryKey(model.getClass())) {
                            anyItems = RealmAny.valueOf(realm.copyToRealmOrUpdate(model));
                        } else {
                            anyItems = RealmAny.valueOf(realm.copyToRealm(model));
                        }
                    } else {
                        // A managed object is not copied; checkValidObject verifies that it can be
                        // referenced from this proxy's Realm.
                        proxyState.checkValidObject(model);
                    }
                }
                value.add(anyItems);
            }
        }

        // The stored list is always cleared first, so a null value leaves items empty rather than
        // unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmAny realmAny : value) {
            // Entries are appended in list order; null entries that remain in a managed list are
            // stored as native nulls.
            if (realmAny == null) {
                osList.addNull();
            } else {
                osList.addRealmAny(realmAny.a());
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object cannot be read, so a fixed text is returned instead of
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmKeyEntity = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimestamp:");
        stringBuilder.append(realmGet$createTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerClass:");
        stringBuilder.append(realmGet$ownerClass());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        // Only the item count is printed; three stored items give {items:RealmList<RealmAny>[3]}.
        stringBuilder.append("RealmList<RealmAny>[").append(realmGet$items().size()).append("]");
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
        // Combines the file path, the table name and the row's object key, the same things equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(proxyState);
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves: key 0x100000002 gives 0x100000002
        // ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged RealmKeyEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy aRealmKeyEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy)o;

        final BaseRealm realm$realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm$realm = aRealmKeyEntity.proxyState.getRealm$realm();
        String path = realm$realm.getPath();
        String otherPath = otherRealm$realm.getPath();
        // Objects from different files, different frozen states or different snapshot versions are
        // unequal even if they point at the same row.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm$realm.isFrozen() != otherRealm$realm.isFrozen()) return false;
        if (!realm$realm.sharedRealm.getVersionID().equals(otherRealm$realm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = RealmProxyHelper.getTableName(proxyState);
        String otherTableName = RealmProxyHelper.getTableName(aRealmKeyEntity.proxyState);
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Within the same file, version and table, identity is the row's object key; field values
        // are never compared.
        return proxyState.getRow$realm().getObjectKey() == aRealmKeyEntity.proxyState.getRow$realm().getObjectKey();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    public static final OsObjectSchemaInfo expectedSchemaInfo;

    static {
        // Builds the schema this class expects the Realm file to have; the capacity 4 matches the
        // four properties added below, and items is a list of mixed values rather than a scalar
        // column.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmKeyEntity", false, 4, 0);
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "createTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "ownerClass", RealmFieldType.STRING, false, true, true);
        builder.addPersistedValueListProperty("", "items", RealmFieldType.MIXED_LIST, false);
        expectedSchemaInfo = builder.build();
    }

    public static RealmKeyEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves each property name against the object schema of the opened file and stores the
        // resulting column keys, so the keys come from the file at runtime rather than being fixed
        // here.
        RealmKeyEntityColumnInfo columnInfo = new RealmKeyEntityColumnInfo(4);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmKeyEntity");
        columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
        columnInfo.createTimestampIndex = columnInfo.addColumnDetails("createTimestamp", "createTimestamp", objectSchemaInfo);
        columnInfo.ownerClassIndex = columnInfo.addColumnDetails("ownerClass", "ownerClass", objectSchemaInfo);
        columnInfo.itemsIndex = columnInfo.addColumnDetails("items", "items", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    @SuppressWarnings("cast")
    public static RealmKeyEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When update is true and the JSON key matches an existing row, a proxy is bound to that
        // row; otherwise a new row is created with the JSON key, and a JSON object with no key
        // field always throws.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy obj = null;
        // Collects the fields that the new row's construction must not fill with defaults.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (update) {
            final Table table = realm.getTable(RealmKeyEntity.class);
            final long pkColumnIndex = ((RealmKeyEntityColumnInfo) realm.getSchema().getColumnInfo(RealmKeyEntity.class)).keyIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("key")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // set and clear sit in try/finally, so the thread-local context is emptied even if
                // construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmKeyEntity.class), false, Collections.<String> emptyList());
                    obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Items present in the JSON are excluded from defaults because ProxyUtils writes them
            // at the end.
            if (json.has("items")) {
                excludeFields.add("items");
            }
            if (json.has("key")) {
                // A JSON null key is passed on as a null primary key value.
                if (json.isNull("key")) {
                    obj = (io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy) realm.i(RealmKeyEntity.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy) realm.i(RealmKeyEntity.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Scalar fields are touched only when present in the JSON, so in update mode absent fields
        // keep their stored values.
        if (json.has("createTimestamp")) {
            if (json.isNull("createTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) json.getLong("createTimestamp"));
            }
        }
        if (json.has("ownerClass")) {
            // A JSON null here reaches the setter, which throws IllegalArgumentException for null.
            if (json.isNull("ownerClass")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxyInterface) obj).realmSet$ownerClass(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxyInterface) obj).realmSet$ownerClass((String) json.getString("ownerClass"));
            }
        }

        // ProxyUtils receives the managed items list together with the JSON object, the field name
        // and the update flag, and writes the items from there.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$items(), json, "items", update);
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static RealmKeyEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are gathered into an unmanaged object first, so the whole JSON object is read
        // before anything touches the Realm.
        final RealmKeyEntity obj = new RealmKeyEntity();
        boolean keyHasBeenSet = false;
        // Names may come in any order; unknown names are passed over with skipValue so the reader
        // stays positioned on the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key((String) null);
                }
                // Set even for a JSON null key, so only a missing key field fails the check after
                // the loop.
                keyHasBeenSet = true;
            } else if (name.equals("createTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    // createTimestamp is a primitive long and cannot hold null, so a JSON null
                    // fails at once.
                    throw RealmProxyHelper.createJsonException(reader, "Trying to set non-nullable field 'createTimestamp' to null.");
                } else {
                    obj.realmSet$createTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("ownerClass")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ownerClass((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ownerClass((String) null);
                }
            } else {
                if (name.equals("items")) {
                    obj.realmSet$items(ProxyUtils.createRealmListWithJsonStream(RealmAny.class, reader));
                } else {
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        if (!keyHasBeenSet) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // The parsed object is inserted or merged by key through copyToRealmOrUpdate, and the
        // managed result is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    public static RealmKeyEntity copyOrUpdate(Realm realm, RealmKeyEntityColumnInfo columnInfo, RealmKeyEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live (non-frozen) proxy from another thread throws, and one already in this same file
        // is returned unchanged; frozen objects and proxies without a Realm fall through and are
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        // The cache maps source objects to their managed results across nested calls, so an object
        // referenced twice, or referencing itself, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmKeyEntity) cachedRealmObject;
        }

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmKeyEntity.class);
            // update takes effect only if a row with the same key exists; a miss falls back to
            // copy, which creates a new row.
            long rowIndex = table.findFirstString(columnInfo.keyIndex, object.realmGet$key());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy();
                    // Cached before the items are copied, so a nested item that points back to
                    // this object resolves to this proxy instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.getTable(RealmKeyEntity.class);
            // The builder gathers every column value and applies them in one step; a null items
            // list is written as an empty list, so this path always replaces the whole stored
            // list.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.keyIndex, object.realmGet$key());
            builder.addInteger(columnInfo.createTimestampIndex, object.realmGet$createTimestamp());
            builder.addString(columnInfo.ownerClassIndex, object.realmGet$ownerClass());

            RealmList<RealmAny> itemsList = object.realmGet$items();
            if (itemsList != null) {
                RealmList<RealmAny> itemsRealmList = new RealmList<>();
                for (int itemsIndex = 0; itemsIndex < itemsList.size(); itemsIndex++) {
                    // Nested items are copied with update forced to true, matching this update
                    // path.
                    itemsRealmList.add(ProxyUtils.copyOrUpdate(itemsList.get(itemsIndex), realm, true, cache, flags));
                }
                builder.addRealmAnyList(columnInfo.itemsIndex, itemsRealmList);
            } else {
                builder.addRealmAnyList(columnInfo.itemsIndex, new RealmList<RealmAny>());
            }

            builder.updateExistingTopLevelObject();
            return realmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmKeyEntity copy(Realm realm, RealmKeyEntityColumnInfo columnInfo, RealmKeyEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmKeyEntity) cachedRealmObject;
        }

        Table table = realm.getTable(RealmKeyEntity.class);
        // Scalar columns, the key included, go into the builder so the row is created with its
        // primary key in place.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keyIndex, newObject.realmGet$key());
        builder.addInteger(columnInfo.createTimestampIndex, newObject.realmGet$createTimestamp());
        builder.addString(columnInfo.ownerClassIndex, newObject.realmGet$ownerClass());

        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is filled only for the constructor call and cleared right after, so later
        // proxy creation on this thread does not pick up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmKeyEntity.class), false, Collections.<String> emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy realmObjectCopy = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_RealmKeyEntityRealmProxy();
        objectContext.clear();
        // Cached before the items are copied, so a cycle back to newObject reuses this copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<RealmAny> itemsUnmanagedList = newObject.realmGet$items();
        if (itemsUnmanagedList != null) {
            // Items are written through the managed list after the row exists; clear first drops
            // anything already stored.
            RealmList<RealmAny> itemsManagedList = realmObjectCopy.realmGet$items();
            itemsManagedList.clear();
            for (int i = 0; i < itemsUnmanagedList.size(); i++) {
                itemsManagedList.add(ProxyUtils.copyOrUpdate(itemsUnmanagedList.get(i), realm, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    public static long insert(Realm realm, RealmKeyEntity object, Map<RealmModel,Long> cache) {
        // Fast path: a live object already managed by this same file is not inserted again, and
        // its object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.getTable(RealmKeyEntity.class);
        long tableNativePtr = table.getNativePtr();
        RealmKeyEntityColumnInfo columnInfo = (RealmKeyEntityColumnInfo) realm.getSchema().getColumnInfo(RealmKeyEntity.class);
        long pkColumnKey = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$key();
        if (primaryKeyValue != null) {
            // A null key skips the lookup and goes straight to row creation.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert never merges: a key that already exists raises the duplicate primary key
            // exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before its items are written, so nested items that refer back to this
        // object find its row instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, object.realmGet$createTimestamp(), false);
        String realmGet$ownerClass = object.realmGet$ownerClass();
        // A null ownerClass leaves the column as created, whereas insertOrUpdate writes an
        // explicit null.
        if (realmGet$ownerClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerClassIndex, rowIndex, realmGet$ownerClass, false);
        }

        RealmList<RealmAny> itemsList = object.realmGet$items();
        if (itemsList != null) {
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
            for (RealmAny realmAnyItem : itemsList) {
                // Each item goes through ProxyUtils.insert with the same cache before it is
                // appended.
                itemsOsList.addRealmAny(ProxyUtils.insert(realmAnyItem, realm, cache).a());
            }
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmKeyEntity.class);
        long tableNativePtr = table.getNativePtr();
        RealmKeyEntityColumnInfo columnInfo = (RealmKeyEntityColumnInfo) realm.getSchema().getColumnInfo(RealmKeyEntity.class);
        long pkColumnKey = columnInfo.keyIndex;
        RealmKeyEntity object = null;
        while (objects.hasNext()) {
            object = (RealmKeyEntity) objects.next();
            // Objects already in the cache were handled earlier in this batch or by a nested
            // insert, and are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                        // A live object from this file is only recorded with its existing key;
                        // nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single-object insert, an existing key throws at this object, after
                    // the earlier objects of the batch were already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, object.realmGet$createTimestamp(), false);
                String realmGet$ownerClass = object.realmGet$ownerClass();
                if (realmGet$ownerClass != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerClassIndex, rowIndex, realmGet$ownerClass, false);
                }

                RealmList<RealmAny> itemsList = object.realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                    for (RealmAny realmAnyItem : itemsList) {
                        itemsOsList.addRealmAny(ProxyUtils.insert(realmAnyItem, realm, cache).a());
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, RealmKeyEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.getTable(RealmKeyEntity.class);
        long tableNativePtr = table.getNativePtr();
        RealmKeyEntityColumnInfo columnInfo = (RealmKeyEntityColumnInfo) realm.getSchema().getColumnInfo(RealmKeyEntity.class);
        long pkColumnKey = columnInfo.keyIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$key();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Unlike insert, an existing row with the same key is reused and overwritten.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }

        cache.put(object, rowIndex);

        Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, object.realmGet$createTimestamp(), false);
        String realmGet$ownerClass = object.realmGet$ownerClass();
        if (realmGet$ownerClass != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownerClassIndex, rowIndex, realmGet$ownerClass, false);
        } else {
            // A null ownerClass is sent as an explicit null write rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.ownerClassIndex, rowIndex, false);
        }

        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
        RealmList<RealmAny> itemsList = object.realmGet$items();
        // When the incoming and stored lists have the same length, entries are overwritten in
        // place by index; otherwise the stored list is cleared and rebuilt. For example, 3 stored
        // and 3 incoming items give three setRealmAny calls, while 3 stored and 2 incoming clear
        // the list and append 2. A null incoming list clears the stored one.
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objectCount = itemsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmAny deepItems = itemsList.get(i);
                Long cacheItemIndexdeepItems = cache.get(deepItems);
                // Items already found in the cache are written as they are; the rest pass through
                // ProxyUtils.insertOrUpdate first.
                if (cacheItemIndexdeepItems == null) {
                    deepItems = ProxyUtils.insertOrUpdate(deepItems, realm, cache);
                }
                itemsOsList.setRealmAny(i, deepItems.a());
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (RealmAny deepItems : itemsList) {
                    Long cacheItemIndexdeepItems = cache.get(deepItems);
                    if (cacheItemIndexdeepItems == null) {
                        deepItems = ProxyUtils.insertOrUpdate(deepItems, realm, cache);
                    }
                    itemsOsList.addRealmAny(deepItems.a());
                }
            }
        }

        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmKeyEntity.class);
        long tableNativePtr = table.getNativePtr();
        RealmKeyEntityColumnInfo columnInfo = (RealmKeyEntityColumnInfo) realm.getSchema().getColumnInfo(RealmKeyEntity.class);
        long pkColumnKey = columnInfo.keyIndex;
        RealmKeyEntity object = null;
        while (objects.hasNext()) {
            object = (RealmKeyEntity) objects.next();
            // Objects met earlier in this batch, or through nested writes, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$key();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimestampIndex, rowIndex, object.realmGet$createTimestamp(), false);
                String realmGet$ownerClass = object.realmGet$ownerClass();
                if (realmGet$ownerClass != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownerClassIndex, rowIndex, realmGet$ownerClass, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownerClassIndex, rowIndex, false);
                }

                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                RealmList<RealmAny> itemsList = object.realmGet$items();
                // Same in-place versus rebuild rule as the single-object insertOrUpdate.
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    int objectCount = itemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmAny deepItems = itemsList.get(i);
                        Long cacheItemIndexdeepItems = cache.get(deepItems);
                        if (cacheItemIndexdeepItems == null) {
                            deepItems = ProxyUtils.insertOrUpdate(deepItems, realm, cache);
                        }
                        itemsOsList.setRealmAny(i, deepItems.a());
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (RealmAny deepItems : itemsList) {
                            Long cacheItemIndexdeepItems = cache.get(deepItems);
                            if (cacheItemIndexdeepItems == null) {
                                deepItems = ProxyUtils.insertOrUpdate(deepItems, realm, cache);
                            }
                            itemsOsList.addRealmAny(deepItems.a());
                        }
                    }
                }
            }
        }
    }

    public static RealmKeyEntity createDetachedCopy(RealmKeyEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the requested depth or for a null object; nested objects are reached
        // at currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RealmKeyEntity unmanagedObject;
        // A new copy is cached with its depth before its fields are filled, so a cycle back to
        // this object returns the same unmanaged instance.
        if (cachedObject == null) {
            // Object does not exist. Create a new unmanaged instance
            unmanagedObject = new RealmKeyEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The unmanaged object in the cache might be an old version with less fields.
            // Use the cached object if it is newer, otherwise update.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy cached at the same or a shallower depth already holds at least as many
                // levels and is reused; one cached deeper is refilled from this shallower depth,
                // e.g. cached at depth 2 and now met at depth 1.
                return (RealmKeyEntity)cachedObject.object;
            }
            unmanagedObject = (RealmKeyEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The owning Realm gives access to the schema mediator, which detaches nested objects of
        // whatever class they are.
        Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of all fields
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$createTimestamp(realmObject.realmGet$createTimestamp());
        unmanagedObject.realmSet$ownerClass(realmObject.realmGet$ownerClass());

        if (currentDepth == maxDepth) { // Items are not copied at the maximum depth
            // An object at the depth limit therefore has a null items list, not an empty one.
            unmanagedObject.realmSet$items(null);
        } else {
            RealmList<RealmAny> manageditems = realmObject.realmGet$items();
            RealmList<RealmAny> unmanageditems = new RealmList<>();
            unmanagedObject.realmSet$items(unmanageditems);
            // Nested objects are detached with the remaining depth maxDepth - nextDepth; with
            // maxDepth 2 and this object at depth 0, a linked object is copied with a limit of 1.
            int nextDepth = currentDepth + 1;
            int size = manageditems.size();
            for (int i = 0; i < size; i++) {
                RealmAny item = manageditems.get(i);
                // Null entries become RealmAny null values, and values that are not objects, such
                // as strings or numbers, are added as they are.
                if (nextDepth > maxDepth || item == null) {
                    item = io.realm.RealmAny.nullValue();
                } else {
                    if (item.getType() == RealmAny.Type.OBJECT) {
                        io.realm.RealmModel managedObject = item.asRealmModel(item.getValueClass());
                        io.realm.RealmModel detachedCopy = realm.getConfiguration().getSchemaMediator().createDetachedCopy(managedObject, maxDepth - nextDepth, cache);
                        item = io.realm.RealmAny.valueOf(detachedCopy);
                    }
                }
                unmanageditems.add(item);
            }
        }
        return unmanagedObject;
    }
}
