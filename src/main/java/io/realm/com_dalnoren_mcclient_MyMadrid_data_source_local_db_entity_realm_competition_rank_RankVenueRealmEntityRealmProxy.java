/*
 * Maps RankVenueRealmEntity objects, an embedded Realm type with three string fields, onto rows of
 * the "RankVenue" table, and copies them between managed and unmanaged form. A proxy gets its
 * realm, row and column keys from the thread-local object context, which fromRow fills just before
 * construction and clears right after. Getters and setters then read and write that row directly,
 * after checking that the realm can still be used. The static helpers build managed copies,
 * detached copies, JSON imports and bulk inserts. The cache map passed to copy, insert and
 * insertOrUpdate is shared across one operation, so each source object is written only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity;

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

// Realm proxy implementation of the embedded object RankVenueRealmEntity
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface {

    /**
     * Holds the internal table name "RankVenue", which differs from the Java class name passed
     * first to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RankVenue";
    }

    /**
     * Built once when the class loads; it lists the three string properties that the realm schema
     * must hold for this embedded type.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys read from the object context on injection; createColumnInfo assigns e, f and g
     * from addColumnDetails for venueOptaId, name and neutral.
     */
    public y1_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and every accessor below dereferences it.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity> proxyState;

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy() {
        // Requires proxyState to be set already when this body runs, so the object context must
        // have been injected first. Marking construction finished switches the setters from
        // default-value handling to normal checked writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps an injected state from being replaced by whatever the thread-local
        // context holds at a later call.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and is filled by fromRow immediately before it calls the
        // constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (y1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity>(this);
        // Realm, row, default-value policy and excluded fields all come from the same context, so
        // they describe one row of one realm.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$venueOptaId() {
        // Fails fast if the owning realm can no longer be used on this thread, before any column
        // is read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$venueOptaId(String value) {
        // While the proxy is still under construction, assignments count as defaults. They are
        // dropped unless the context accepts defaults; otherwise they are written with the default
        // flag set by the final true argument.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // venueOptaId is the only optional column, so a null is stored as a null cell rather
            // than rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            return;
        }

        // After construction, each write checks realm validity first, just as the getter does.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$name(String value) {
        // Same default-value handling as realmSet$venueOptaId, except that null is refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // name is a required column, so null is refused even for a default value, which keeps
            // the row valid for the schema.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is refused here too, before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$neutral() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public void realmSet$neutral(String value) {
        // Same default-value handling as realmSet$name; neutral is also required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null neutral is rejected in both paths, so no row can hold a null in this column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'neutral' to null.");
            }
            row.getTable().setString(columnInfo.g, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'neutral' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.g, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: Java class name, internal table name, embedded flag true, and room for three
        // persisted and zero computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RankVenueRealmEntity", "RankVenue", true,3, 0);
        // The last three flags are primary key, indexed and required; only name and neutral are
        // required, which matches the setters that reject null for them.
        builder.addPersistedProperty("", "venueOptaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "neutral", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh schema each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static y1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The capacity of 3 matches the three columns registered below; each key is resolved
        // against the live "RankVenue" schema.
        y1_2 columnInfo = new y1_2(3);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RankVenue");
        columnInfo.e = columnInfo.addColumnDetails("venueOptaId", "venueOptaId", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("neutral", "neutral", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Gives the internal table name, the same value as ClassNameHelper.INTERNAL_CLASS_NAME.
        return "RankVenue";
    }

    // Wraps the given row in a new proxy through the shared object context.
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy fromRow(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Sets realm, row and column info in the thread-local context, with defaults not accepted
        // and no excluded fields, so the injection that runs during construction picks them up.
        objectContext.set(realm, row, realm.getSchema().b(RankVenueRealmEntity.class), false, Collections.emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy proxy = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy();
        // Clearing the context keeps the next proxy built on this thread from inheriting this row.
        objectContext.clear();
        return proxy;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RankVenueRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The result is a plain unmanaged object; nothing is written to the realm here.
        final RankVenueRealmEntity obj = new RankVenueRealmEntity();
        reader.beginObject();
        // Reads key by key until the object ends; the order of keys in the stream does not matter.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("venueOptaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$venueOptaId((java.lang.String) reader.nextString());
                } else {
                    // A JSON null is consumed first and then passed to the setter as null.
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$venueOptaId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$name(null);
                }
            } else if (name.equals("neutral")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$neutral((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$neutral(null);
                }
            } else {
                // Unknown keys are skipped, so extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    @SuppressWarnings("cast")
    public static RankVenueRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm,
            RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.<String> emptyList();
        // The embedded object is attached to parent under parentProperty before any field is set.
        // Keys missing from json leave that field as created, and a JSON null for name or neutral
        // reaches setters that refuse null on a proxy.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity obj =
            realm.createEmbeddedObject(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity.class, parent, parentProperty);
        if (json.has("venueOptaId")) {
            if (json.isNull("venueOptaId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$venueOptaId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$venueOptaId((java.lang.String) json.getString("venueOptaId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$name((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("neutral")) {
            if (json.isNull("neutral")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$neutral(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) obj).realmSet$neutral((java.lang.String) json.getString("neutral"));
            }
        }
        return obj;
    }

    public static RankVenueRealmEntity copyOrUpdate(Realm realm, y1_2 columnInfo, RankVenueRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen object already managed by a realm at the same path is returned unchanged,
        // with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a realm on another thread are refused outright rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied in the current operation, so the
        // earlier managed copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RankVenueRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RankVenueRealmEntity createDetachedCopy(RankVenueRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth cuts off the graph, and null input gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RankVenueRealmEntity unmanagedObject;

        // Example: first met at depth 3, the object is cached with minDepth 3; met again at depth
        // 1, its fields are refilled and minDepth becomes 1; met at depth 4, the cached copy is
        // returned unchanged.
        if (cachedObject == null) {
            unmanagedObject = new RankVenueRealmEntity();                // unmanaged
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RankVenueRealmEntity) cachedObject.object;
            }
            unmanagedObject = (RankVenueRealmEntity) cachedObject.object;
            // Reset the value according the current depth which may used to prune the graph at
            // the updated maxDepth.
            cachedObject.minDepth = currentDepth;
        }

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface unmanagedRealmObject = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each value is read from the managed source, so its realm must still be valid while the
        // copy is made.
        unmanagedRealmObject.realmSet$venueOptaId(realmSource.realmGet$venueOptaId());
        unmanagedRealmObject.realmSet$name(realmSource.realmGet$name());
        unmanagedRealmObject.realmSet$neutral(realmSource.realmGet$neutral());

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    public static void updateEmbeddedObject(Realm realm, RankVenueRealmEntity unmanagedObject,
            RankVenueRealmEntity managedParent, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        y1_2 colInfo = (y1_2) realm.getSchema().b(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity.class);
        // The builder collects the three current values of the unmanaged object and then writes
        // them all in one step into the embedded object reached through managedParent.
        OsObjectBuilder builder = new OsObjectBuilder(realm.g.e(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity.class), flags);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface modelObject = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface) unmanagedObject;
        builder.addString(colInfo.e, modelObject.realmGet$venueOptaId());
        builder.addString(colInfo.f, modelObject.realmGet$name());
        builder.addString(colInfo.g, modelObject.realmGet$neutral());
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedParent);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an invalid object, a fixed text is returned instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RankVenueRealmEntity = proxy[");
        stringBuilder.append("{venueOptaId:");
        // Only venueOptaId is tested for null; with no id the output starts "RankVenueRealmEntity
        // = proxy[{venueOptaId:null},".
        stringBuilder.append(realmGet$venueOptaId() != null ? realmGet$venueOptaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{neutral:");
        stringBuilder.append(realmGet$neutral());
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
        // Mixes the realm path, the h0.b_2.h value and the object key using the usual 17 and 31
        // multipliers, the same values that equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        String pkValue = h0.b_2.h(proxyState);
        result = 31 * result + ((pkValue != null) ? pkValue.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 0x100000002, the shift gives 1, the XOR gives
        // 0x100000003 and the int cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // The classes must match exactly, so a proxy never equals an unmanaged
        // RankVenueRealmEntity.
        if ( o == null || getClass() != o.getClass() ) { return false; }

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy aRealmObject = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy)o;

        // Equal only when both share the realm path, frozen state, realm version, h0.b_2.h value
        // and object key.
        BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = aRealmObject.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }
        if (realm.isFrozen() != aRealmObject.proxyState.getRealm$realm().isFrozen()) { return false; }
        // The same row seen at two realm versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(aRealmObject.proxyState.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String pkName = h0.b_2.h(proxyState);
        String otherPkName = h0.b_2.h(aRealmObject.proxyState);
        if (pkName != null ? !pkName.equals(otherPkName) : otherPkName != null) { return false; }

        if (proxyState.getRow$realm().getObjectKey() != aRealmObject.proxyState.getRow$realm().getObjectKey()) { return false; }

        return true;
    }

    public static long insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, RankVenueRealmEntity object, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.g.e(RankVenueRealmEntity.class).getNativePtr();
        y1_2 columnInfo = (y1_2) realm.getSchema().b(RankVenueRealmEntity.class);
        // A new embedded object is created in the parent cell given by parentObjectKey and
        // parentColumnKey, and its key is cached before the fields are written.
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, Long.valueOf(objKey));
        // Null values are skipped, leaving the new object's cells as created; the trailing false
        // writes plain values, not defaults.
        String venueOptaId = object.realmGet$venueOptaId();
        if (venueOptaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, venueOptaId, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, name, false);
        }
        String neutral = object.realmGet$neutral();
        if (neutral != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, neutral, false);
        }
        return objKey;
    }

    public static long insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, RankVenueRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen proxy from a realm at the same path is not copied again; the result of
            // h0.b_2.d is returned instead.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && h0.b_2.i(proxy).equals(realm.getPath())) {
                return h0.b_2.d(proxy);
            }
        }
        long tableNativePtr = realm.g.e(RankVenueRealmEntity.class).getNativePtr();
        y1_2 columnInfo = (y1_2) realm.getSchema().b(RankVenueRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, Long.valueOf(objKey));
        // Unlike insert, nulls are written explicitly, so every column ends up holding the source
        // value.
        String venueOptaId = object.realmGet$venueOptaId();
        if (venueOptaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, venueOptaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String neutral = object.realmGet$neutral();
        if (neutral != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, neutral, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        return objKey;
    }

    public static RankVenueRealmEntity copy(Realm realm, y1_2 columnInfo, RankVenueRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Already copied in this operation: the same managed copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RankVenueRealmEntity) cachedRealmObject;
        }
        Table table = realm.g.e(RankVenueRealmEntity.class);
        // All three values go into one builder, so the row is created with its fields set
        // together.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$venueOptaId());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$neutral());
        // fromRow wraps the new row in a proxy through the thread-local context.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy managedCopy = fromRow(realm, builder.createNewObject());
        // Caching the managed copy lets later references to the same source object reuse it
        // instead of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Each object that still needs writing gets its own new embedded object under the same parent
     * cell.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.g.e(RankVenueRealmEntity.class).getNativePtr();
        y1_2 columnInfo = (y1_2) realm.getSchema().b(RankVenueRealmEntity.class);
        while (objects.hasNext()) {
            RankVenueRealmEntity object = (RankVenueRealmEntity) objects.next();
            // Objects already handled in this operation are skipped, so a duplicate in the
            // iterator is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // An unfrozen proxy already in a realm at this path is recorded with its existing
            // object key, and no new object is created for it.
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && h0.b_2.i((RealmObjectProxy) object).equals(realm.getPath())) {
                cache.put((RealmModel) object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey()));
            }
            else {
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                cache.put((RealmModel) object, Long.valueOf(objKey));
                // Nulls are written explicitly, as in the single-object insertOrUpdate.
                String venueOptaId = object.realmGet$venueOptaId();
                if (venueOptaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, venueOptaId, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
                }
                String name = object.realmGet$name();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, name, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }
                String neutral = object.realmGet$neutral();
                if (neutral != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, neutral, false);
                }
                else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
                }
            }
        }
    }

    /**
     * Same walk as the iterator form of insertOrUpdate, but null values are skipped instead of
     * written.
     */
    public static void insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.g.e(RankVenueRealmEntity.class).getNativePtr();
        y1_2 columnInfo = (y1_2) realm.getSchema().b(RankVenueRealmEntity.class);
        while (objects.hasNext()) {
            RankVenueRealmEntity object = (RankVenueRealmEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && h0.b_2.i((RealmObjectProxy) object).equals(realm.getPath())) {
                cache.put((RealmModel) object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey()));
            }
            else {
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                cache.put((RealmModel) object, Long.valueOf(objKey));
                String venueOptaId = object.realmGet$venueOptaId();
                if (venueOptaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, venueOptaId, false);
                }
                String name = object.realmGet$name();
                if (name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, name, false);
                }
                String neutral = object.realmGet$neutral();
                if (neutral != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, neutral, false);
                }
            }
        }
    }
}
