/*
 * Maps a PeriodRealmEntity onto a row of the Realm table "Period" and moves its four fields (id,
 * startDateTime, endDateTime, lengthTime) between Java objects, JSON and the database. Column keys
 * from createColumnInfo are kept in columnInfo, and every getter and setter goes through
 * proxyState, which holds the owning Realm and row. createProxyFromRow fills the shared object
 * context before constructing a proxy, and realm$injectObjectContext reads it back, so the context
 * must be set before construction. The copy, insert and insertOrUpdate paths create embedded
 * objects under a parent row and record each source object in a cache, so an object met twice maps
 * to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity;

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

@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy extends PeriodRealmEntity
        implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxyInterface {

    /**
     * Schema this class expects for "Period". The constructor arguments give 4 persisted and 0
     * computed properties, and the true flag marks the type as embedded, which matches the
     * createEmbeddedObject calls below. id and startDateTime are registered as required, so their
     * setters reject null, while endDateTime and lengthTime may be null.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PeriodRealmEntity", "Period", true, 4, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "startDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "endDateTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "lengthTime", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys resolved for this Realm's schema; every realmGet$ and realmSet$ reads its column
     * key from here.
     */
    public PeriodRealmEntityColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row and construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<PeriodRealmEntity> proxyState;

    /**
     * Ends the construction phase, so later setter calls take the checked write path instead of
     * the under-construction branch.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realm, row, column info, default-value flag and excluded fields that
     * createProxyFromRow placed in the shared object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call cannot swap out the row this
        // proxy is bound to.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PeriodRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PeriodRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning Realm, then reads the string stored in the id column of the backing
     * row.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * During construction, values are either dropped or written with the default flag set,
     * depending on acceptDefaultValue. After construction, the Realm is validated and the value is
     * written straight to the row.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values assigned while the object is being built are
            // discarded rather than stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // id is a required column, so null is refused even while under construction.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // The final true marks this write as a default value rather than an explicit
            // assignment.
            row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * startDateTime is a primitive long in a required column, so no null check is needed when
     * reading it.
     */
    @SuppressWarnings("cast")
    public long realmGet$startDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startDateTimeIndex);
    }

    public void realmSet$startDateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startDateTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startDateTimeIndex, value);
    }

    /**
     * Returns a boxed Long so that a stored null can be reported.
     */
    @SuppressWarnings("cast")
    public Long realmGet$endDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first, so a null cell comes back as null instead of being read as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.endDateTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.endDateTimeIndex);
    }

    /**
     * endDateTime is nullable, so null is stored as a null cell rather than rejected.
     */
    public void realmSet$endDateTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.endDateTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateTimeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.endDateTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lengthTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lengthTimeIndex);
    }

    /**
     * Same two-phase logic as the endDateTime setter, applied to the nullable string column
     * lengthTime.
     */
    public void realmSet$lengthTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lengthTimeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lengthTimeIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lengthTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lengthTimeIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the "Period" schema and stores the key of each of the four columns. Lookups use the
     * internal name "Period", not the Java class name.
     */
    public static PeriodRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        PeriodRealmEntityColumnInfo columnInfo = new PeriodRealmEntityColumnInfo(4);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Period");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.startDateTimeIndex = columnInfo.addColumnDetails("startDateTime", "startDateTime", objectSchemaInfo);
        columnInfo.endDateTimeIndex = columnInfo.addColumnDetails("endDateTime", "endDateTime", objectSchemaInfo);
        columnInfo.lengthTimeIndex = columnInfo.addColumnDetails("lengthTime", "lengthTime", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name "Period", which differs from the Java class name.
     */
    public static String getSimpleClassName() {
        return "Period";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Period";
    }

    /**
     * Fills a new embedded object that is attached to the given parent property. Only keys present
     * in the JSON are written, so absent keys leave fields untouched. An explicit null for id
     * reaches the setter, which throws; a null for startDateTime throws here, before any setter
     * call.
     */
    @SuppressWarnings("cast")
    public static PeriodRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        Collections.emptyList();
        final PeriodRealmEntity obj = realm.createEmbeddedObject(PeriodRealmEntity.class, parent, parentProperty);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("startDateTime")) {
            if (json.isNull("startDateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDateTime' to null.");
            }
            obj.realmSet$startDateTime(json.getLong("startDateTime"));
        }
        if (json.has("endDateTime")) {
            if (json.isNull("endDateTime")) {
                obj.realmSet$endDateTime(null);
            } else {
                obj.realmSet$endDateTime(json.getLong("endDateTime"));
            }
        }
        if (json.has("lengthTime")) {
            if (json.isNull("lengthTime")) {
                obj.realmSet$lengthTime(null);
            } else {
                obj.realmSet$lengthTime(json.getString("lengthTime"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged PeriodRealmEntity from a streamed JSON object; the realm argument is not
     * used to store anything. Unknown keys are skipped, so {"id":"a","extra":1} only sets id.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PeriodRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final PeriodRealmEntity obj = new PeriodRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((java.lang.String) reader.nextString());
                } else {
                    // A null token must still be consumed with skipValue, or the reader would stay
                    // on that value and the next nextName call would fail.
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
            } else if (name.equals("startDateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$startDateTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'startDateTime' to null.");
                }
            } else if (name.equals("endDateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$endDateTime((java.lang.Long) reader.nextLong());
                } else {
                    reader.skipValue();
                    obj.realmSet$endDateTime(null);
                }
            } else if (name.equals("lengthTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lengthTime((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$lengthTime(null);
                }
            } else {
                // Skips the whole value of an unknown key, nested objects included, so reading
                // stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object that already belongs to this Realm's file unchanged. A managed object from
     * another thread raises an error. Otherwise it reuses a cached copy or makes a new one. Frozen
     * objects skip the thread check and are always copied.
     */
    public static PeriodRealmEntity copyOrUpdate(Realm realm, PeriodRealmEntityColumnInfo columnInfo, PeriodRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live managed object from another thread cannot be read here, so the copy is
                // refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PeriodRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all four field values into an OsObjectBuilder, creates the row in one step, and
     * wraps it in a new proxy.
     */
    public static PeriodRealmEntity copy(Realm realm, PeriodRealmEntityColumnInfo columnInfo, PeriodRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PeriodRealmEntity) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(PeriodRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.startDateTimeIndex, newObject.realmGet$startDateTime());
        builder.addInteger(columnInfo.endDateTimeIndex, newObject.realmGet$endDateTime());
        builder.addString(columnInfo.lengthTimeIndex, newObject.realmGet$lengthTime());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy realmObjectCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy) createProxyFromRow(realm, builder.createNewObject());
        // Caching the source object means another reference to it during the same copy returns
        // this proxy instead of a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Creates a new embedded object under the parent's row and column and writes the fields
     * through native setters. Null values for id, endDateTime and lengthTime are skipped, leaving
     * those cells as the new object holds them.
     */
    public static long insert(Realm realm, Table parentTable, long parentColumnKey, long parentTableRowIndex, PeriodRealmEntity object, Map<RealmModel,Long> cache) {
        long objKey = 0L;
        Table table = realm.getSchema().getTable(PeriodRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        PeriodRealmEntityColumnInfo columnInfo = (PeriodRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PeriodRealmEntity.class);
        objKey = OsObject.createEmbeddedObject(parentTable, parentTableRowIndex, parentColumnKey);
        // The key is cached before the fields are written, so the mapping from source object to
        // key exists even while writing is under way.
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        // The last argument false marks each native write as an explicit value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateTimeIndex, objKey, object.realmGet$startDateTime(), false);
        Long realmGet$endDateTime = object.realmGet$endDateTime();
        if (realmGet$endDateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateTimeIndex, objKey, realmGet$endDateTime, false);
        }
        String realmGet$lengthTime = object.realmGet$lengthTime();
        if (realmGet$lengthTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lengthTimeIndex, objKey, realmGet$lengthTime, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table pointer and column info are looked up once before the loop
     * rather than for each object.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentTableRowIndex, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getSchema().getTable(PeriodRealmEntity.class).getNativePtr();
        PeriodRealmEntityColumnInfo columnInfo = (PeriodRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PeriodRealmEntity.class);
        PeriodRealmEntity object = null;
        while (objects.hasNext()) {
            object = (PeriodRealmEntity) objects.next();
            // Objects already in the cache were handled earlier in this call, so duplicates in the
            // iterator are written only once.
            if(!cache.containsKey(object)) {
                 if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null) {
                        // A live object already stored in this Realm's file is not copied; its
                        // existing object key is recorded instead.
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createEmbeddedObject(parentTable, parentTableRowIndex, parentColumnKey);
                cache.put(object, objKey);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startDateTimeIndex, objKey, object.realmGet$startDateTime(), false);
                Long realmGet$endDateTime = object.realmGet$endDateTime();
                if (realmGet$endDateTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endDateTimeIndex, objKey, realmGet$endDateTime, false);
                }
                String realmGet$lengthTime = object.realmGet$lengthTime();
                if (realmGet$lengthTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lengthTimeIndex, objKey, realmGet$lengthTime, false);
                }
            }
        }
    }

    /**
     * Like insert, but nulls are written explicitly with nativeSetNull rather than skipped, so
     * each of the four columns is set whatever the input holds. A live object from the same Realm
     * file returns its existing key without writing.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentTableRowIndex, PeriodRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        long objKey = 0L;
        Table table = realm.getSchema().getTable(PeriodRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        PeriodRealmEntityColumnInfo columnInfo = (PeriodRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PeriodRealmEntity.class);
        objKey = OsObject.createEmbeddedObject(parentTable, parentTableRowIndex, parentColumnKey);
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.startDateTimeIndex, objKey, object.realmGet$startDateTime(), false);
        Long realmGet$endDateTime = object.realmGet$endDateTime();
        if (realmGet$endDateTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.endDateTimeIndex, objKey, realmGet$endDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateTimeIndex, objKey, false);
        }
        String realmGet$lengthTime = object.realmGet$lengthTime();
        if (realmGet$lengthTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lengthTimeIndex, objKey, realmGet$lengthTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lengthTimeIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It skips objects already cached and records existing keys for
     * objects already stored in this Realm.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentTableRowIndex, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getSchema().getTable(PeriodRealmEntity.class).getNativePtr();
        PeriodRealmEntityColumnInfo columnInfo = (PeriodRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PeriodRealmEntity.class);
        PeriodRealmEntity object = null;
        while (objects.hasNext()) {
            object = (PeriodRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                 if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null) {
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createEmbeddedObject(parentTable, parentTableRowIndex, parentColumnKey);
                cache.put(object, objKey);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.startDateTimeIndex, objKey, object.realmGet$startDateTime(), false);
                Long realmGet$endDateTime = object.realmGet$endDateTime();
                if (realmGet$endDateTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.endDateTimeIndex, objKey, realmGet$endDateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateTimeIndex, objKey, false);
                }
                String realmGet$lengthTime = object.realmGet$lengthTime();
                if (realmGet$lengthTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lengthTimeIndex, objKey, realmGet$lengthTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lengthTimeIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a proxy by passing the realm, row and column info to the
     * constructor through the shared object context.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy createProxyFromRow(BaseRealm realm, UncheckedRow uncheckedRow) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context must be set before construction so the new proxy can pick it up.
        context.set(realm, uncheckedRow, realm.getSchema().getColumnInfo(PeriodRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy();
        // Clears the context so its values cannot be picked up by a later, unrelated proxy
        // construction.
        context.clear();
        return obj;
    }

    /**
     * Copies a managed object into a plain PeriodRealmEntity. It returns null when the object is
     * null or currentDepth exceeds maxDepth; for example, maxDepth 1 and currentDepth 2 gives
     * null.
     */
    public static PeriodRealmEntity createDetachedCopy(PeriodRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PeriodRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PeriodRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object first met at depth 1 and met again at depth 2 is returned as cached.
                // If it was first met at depth 3 and is now met at depth 1, execution continues:
                // minDepth becomes 1 and the fields are copied again.
                return (PeriodRealmEntity)cachedObject.object;
            }
            unmanagedObject = (PeriodRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // objectRealm is read here but not used by the copying below.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxyInterface proxyInterface =  (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxyInterface) realmObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxyInterface) unmanagedObject;
        unmanagedCopy.realmSet$id(proxyInterface.realmGet$id());
        unmanagedCopy.realmSet$startDateTime(proxyInterface.realmGet$startDateTime());
        unmanagedCopy.realmSet$endDateTime(proxyInterface.realmGet$endDateTime());
        unmanagedCopy.realmSet$lengthTime(proxyInterface.realmGet$lengthTime());

        return unmanagedObject;
    }

    /**
     * Builds all four values from the unmanaged object and overwrites the fields of the existing
     * managed embedded object in place, so nulls in the source are written as well.
     */
    public static void updateEmbeddedObject(Realm realm, PeriodRealmEntity unmanagedObject, PeriodRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PeriodRealmEntityColumnInfo columnInfo = (PeriodRealmEntityColumnInfo) realm.getSchema().getColumnInfo(PeriodRealmEntity.class);
        Table table = realm.getSchema().getTable(PeriodRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, unmanagedObject.realmGet$id());
        builder.addInteger(columnInfo.startDateTimeIndex, unmanagedObject.realmGet$startDateTime());
        builder.addInteger(columnInfo.endDateTimeIndex, unmanagedObject.realmGet$endDateTime());
        builder.addString(columnInfo.lengthTimeIndex, unmanagedObject.realmGet$lengthTime());

        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    /**
     * Output looks like PeriodRealmEntity =
     * proxy[{id:a},{startDateTime:10},{endDateTime:null},{lengthTime:null}]. An invalid object
     * yields "Invalid object" without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PeriodRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDateTime:");
        stringBuilder.append(realmGet$startDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDateTime:");
        stringBuilder.append(realmGet$endDateTime() != null ? realmGet$endDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lengthTime:");
        stringBuilder.append(realmGet$lengthTime() != null ? realmGet$lengthTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key, so equal proxies of the same row hash
     * alike. The shift folds the 64-bit key into 32 bits: key 5 gives 5, and key 2^32+1 gives
     * (2^32+1) XOR 1 = 2^32, which casts to 0.
     */
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the Realm path, frozen state, Realm version, table
     * name and object key. Field values are never compared.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy aPeriodRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy)o;

        BaseRealm otherRealm = aPeriodRealmEntity.proxyState.getRealm$realm();
        String path1 = proxyState.getRealm$realm().getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Version IDs are compared so that objects from different snapshots of the same file are
        // not equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String objKey1 = proxyState.getRow$realm().getTable().getName();
        String objKey2 = aPeriodRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (objKey1 != null ? !objKey1.equals(objKey2) : objKey2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPeriodRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
