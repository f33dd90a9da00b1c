/*
 * Binds the schedule item entity to an embedded Realm table named RMTVScheduleItem, holding a
 * required description, an optional ageClassification, a required integer hour and an embedded
 * program child. A proxy instance wraps one row. realm$injectObjectContext pulls the Realm, row
 * and column keys from a per-thread context that createProxyFromRow fills, and every accessor then
 * reads or writes that row through the keys from createColumnInfo. The static methods bring data
 * in from JSON objects and streams, from copy and copyOrUpdate, and from the insert family that
 * writes straight to native tables. Each of them nests into the program proxy for the child and
 * uses a cache to refuse an embedded object reached from two parents.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleProgramRealmEntity;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the entity so it can stand in for it anywhere. Once bound, the four overridden accessors
 * go to the row held by proxyState instead of to the entity's own fields.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block below. It must stay in step with createColumnInfo, which
     * looks up the same internal table name in the live schema.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table, set in realm$injectObjectContext. Every accessor indexes the row
     * with them, so they carry no meaning before injection.
     */
    public RMTVScheduleItemRealmEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this proxy. It
     * stays null until realm$injectObjectContext runs, and that null check is what makes injection
     * happen only once.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity> proxyState;

    static {
        // The boolean marks the table as embedded, so its rows exist only under a parent. The two
        // counts size the builder for four persisted properties and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RMTVScheduleItemRealmEntity", "RMTVScheduleItem", true, 4, 0);
        // The trailing true makes description required. For that reason its setters throw on null,
        // and a JSON null for it ends in an error.
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        // Same shape as description but not required, so ageClassification may hold null.
        builder.addPersistedProperty("", "ageClassification", RealmFieldType.STRING, false, false, false);
        // Required integer, read and written as a Java long. Both JSON paths raise an error when
        // hour is null.
        builder.addPersistedProperty("", "hour", RealmFieldType.INTEGER, false, false, true);
        // The program link targets the RMTVScheduleProgram table. Every write path in this class
        // creates it as a child under this row rather than pointing it at a shared object.
        builder.addPersistedLinkProperty("", "program", RealmFieldType.OBJECT, "RMTVScheduleProgram");
        expectedObjectSchemaInfo = builder.build();
    }

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy() {
        // proxyState must already have been set by realm$injectObjectContext when this runs, or
        // this line throws. After it, the setters stop taking their under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from rebinding a proxy that already has its row and
        // column keys.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread. createProxyFromRow fills it just before constructing a proxy,
        // so this binds the intended row only when it runs inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RMTVScheduleItemRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // createProxyFromRow passes false here. Setters called while the proxy is still under
        // construction then return without writing to the existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // realmSet$program skips every field named here during construction. createProxyFromRow
        // passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        // checkIfValid stops the read on a closed Realm, or from the wrong thread, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        // Under construction means the constructor has not yet reached setConstructionFinished.
        // Writes in this branch go straight to the table, and the trailing true flags them as
        // default values.
        if (proxyState.isUnderConstruction()) {
            // When default values are refused, the write is dropped silently, so a
            // constructor-time value never lands in the stored row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // This comes after the refusal test, so while defaults are refused even null is
            // ignored rather than rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: check the Realm first, then reject null for this required column, then
        // write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ageClassification() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ageClassificationIndex);
    }

    @Override
    public void realmSet$ageClassification(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is nullable, so in both branches null becomes a stored null instead of an
            // error.
            if (value == null) {
                row.getTable().setNull(columnInfo.ageClassificationIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ageClassificationIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageClassificationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ageClassificationIndex, value);
        }
    }

    @Override
    public long realmGet$hour() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.hourIndex);
    }

    @Override
    public void realmSet$hour(long value) {
        // hour is a primitive long, so there is no null case. Only the default-value gate applies.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hourIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hourIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RMTVScheduleProgramRealmEntity realmGet$program() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null rather than as an object without a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.programIndex)) {
            return null;
        }
        // Resolves the linked object key to a program instance through the Realm, with no excluded
        // fields.
        return (RMTVScheduleProgramRealmEntity) proxyState.getRealm$realm().get(RMTVScheduleProgramRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.programIndex), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$program(RMTVScheduleProgramRealmEntity value) {
        // The cast is needed because embedded children are created through
        // Realm.createEmbeddedObject. Any other BaseRealm subtype would fail the cast here.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field on the excluded list is left untouched during construction, including its
            // link.
            if (!proxyState.getExcludeFields$realm().contains("program")) {
                // An unmanaged program is first turned into a new embedded child in this row's
                // program slot and filled from the value. That new child is then what gets linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    RMTVScheduleProgramRealmEntity proxyObject = realm.createEmbeddedObject(RMTVScheduleProgramRealmEntity.class, this, "program");
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                    value = proxyObject;
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.programIndex);
                } else {
                    // Validates the value against this proxy's Realm before its object key is
                    // written into the link column.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.programIndex, row.getObjectKey(), ProxyUtils.RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link. A non-null value is never linked as is: a
        // new embedded child is created and the value's fields are copied into it.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.programIndex);
        } else {
            // A managed value is only checked, not reused. An unmanaged one skips the check and is
            // copied the same way.
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // A fresh HashMap is passed on every call, so the one-parent check in
            // updateEmbeddedObject sees only objects met during this single copy.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.updateEmbeddedObject(realm, (RMTVScheduleProgramRealmEntity) value, realm.createEmbeddedObject(RMTVScheduleProgramRealmEntity.class, this, "program"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * For each of the four field names, records the column key found in the RMTVScheduleItem
     * table. The capacity of 4 matches that count.
     */
    public static RMTVScheduleItemRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        RMTVScheduleItemRealmEntityColumnInfo columnInfo = new RMTVScheduleItemRealmEntityColumnInfo(4);
        // This lookup name must match the internal name given to the schema builder and held in
        // ClassNameHelper.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RMTVScheduleItem");
        columnInfo.descriptionIndex = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
        columnInfo.ageClassificationIndex = columnInfo.addColumnDetails("ageClassification", "ageClassification", objectSchemaInfo);
        columnInfo.hourIndex = columnInfo.addColumnDetails("hour", "hour", objectSchemaInfo);
        columnInfo.programIndex = columnInfo.addColumnDetails("program", "program", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "RMTVScheduleItem";
    }

    public static final class ClassNameHelper {
        /**
         * Must agree with getSimpleClassName, the schema builder and createColumnInfo, which all
         * use this same name.
         */
        public static final String INTERNAL_CLASS_NAME = "RMTVScheduleItem";
    }

    /**
     * Creates a new embedded item under the parent's parentProperty, then sets only the keys
     * present in the JSON; absent keys leave the new object as created. The update flag is only
     * forwarded to the nested program call.
     */
    @SuppressWarnings("cast")
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, final RealmModel parent, final String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("program")) {
            excludeFields.add("program");
        }
        // The child row exists before any field is read, so an exception on a later key leaves
        // this new child only partly filled.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity obj = realm.createEmbeddedObject(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class, parent, parentProperty);
        // A JSON null for description reaches the setter, which throws because the column is
        // required.
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("ageClassification")) {
            if (json.isNull("ageClassification")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$ageClassification(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$ageClassification((String) json.getString("ageClassification"));
            }
        }
        // Null is refused here directly. Otherwise getLong converts the value, so a numeric string
        // such as "20" also yields 20.
        if (json.has("hour")) {
            if (json.isNull("hour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hour' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$hour((long) json.getLong("hour"));
            }
        }
        if (json.has("program")) {
            if (json.isNull("program")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$program(null);
            } else {
                // The nested object is created by the program proxy directly under obj's program
                // property, not through realmSet$program.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity) obj, "program", json.getJSONObject("program"), update);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain entity with new, not a managed row. realm is used only as an argument to
        // the nested program parser.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity();
        reader.beginObject();
        // Dispatches on each name, so key order does not matter. A key that repeats calls its
        // setter again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("description")) {
                // The null token has to be consumed with skipValue; otherwise the next nextName
                // call would land on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("ageClassification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$ageClassification(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$ageClassification((String) reader.nextString());
                }
            } else if (name.equals("hour")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Throws while the reader still sits on the null token. createNullException
                    // builds the error from the reader's state.
                    throw ProxyUtils.RealmProxyHelper.createNullException(reader, "Trying to set non-nullable field 'hour' to null.");
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$hour((long) reader.nextLong());
                }
            } else if (name.equals("program")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$program(null);
                } else {
                    // The nested call consumes the whole program object, so the loop resumes at
                    // the next name.
                    RMTVScheduleProgramRealmEntity programObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) obj).realmSet$program(programObj);
                }
            } else {
                // An unknown name is skipped together with its whole value, nested or not, so
                // extra keys in the JSON are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    @SuppressWarnings("cast")
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy createProxyFromRow(BaseRealm realm, UncheckedRow row) {
        // Order matters here: set the per-thread context, construct the proxy so
        // realm$injectObjectContext can read it, then clear it. acceptDefaultValue is false, so
        // setter calls made during construction do not write to this existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy();
        // Clearing right after construction keeps a later proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity copyOrUpdate(Realm realm, RMTVScheduleItemRealmEntityColumnInfo columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, unfrozen proxy is checked against this Realm. Frozen objects and unmanaged ones
        // fall through to the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live object owned by a Realm on another thread is refused before any copy starts.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file on the same thread means the object already lives here, so it is
            // returned unchanged. A different path means it comes from another Realm file and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made during the current operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity) cachedRealmObject;
        } else {
            com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity realmObject = copy(realm, columnInfo, object, update, cache, flags);
            return realmObject;
        }
    }

    @SuppressWarnings("cast")
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity copy(Realm realm, RMTVScheduleItemRealmEntityColumnInfo columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Copies in three steps: scalar fields go through an OsObjectBuilder, a proxy is wrapped
        // around the new row, and then the embedded program is handled.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity) cachedRealmObject;
        } else {
            Table table = realm.schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
            // The import flags travel with the builder and are passed on to the nested program
            // update.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.descriptionIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) newObject).realmGet$description());
            builder.addString(columnInfo.ageClassificationIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) newObject).realmGet$ageClassification());
            builder.addInteger(columnInfo.hourIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) newObject).realmGet$hour());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy realmObjectCopy = createProxyFromRow(realm, builder.createNewObject());
            cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RMTVScheduleProgramRealmEntity programObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) newObject).realmGet$program();
        // A null program is written as a cleared link on the new row.
        if (programObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$program(null);
        } else {
            // A cached program means another parent already copied it during this operation. An
            // embedded object may have only one parent, so the copy stops with an error.
            RMTVScheduleProgramRealmEntity cacheprogram = (RMTVScheduleProgramRealmEntity) cache.get(programObj);
            if(cacheprogram != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheprogram.toString()");
            }
            else {
                // The child row is created inside this row's program column, so this item owns it
                // from the start.
                long newObjectRow = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.programIndex, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy embeddedObjectCopy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.createProxyFromRow(realm, realm.schema.getTable(RMTVScheduleProgramRealmEntity.class).getUncheckedRow(newObjectRow));
                // Caching the child before it is filled makes any later attempt in this operation
                // to attach the same program elsewhere hit the one-parent check.
                cache.put(programObj, embeddedObjectCopy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.updateEmbeddedObject(realm, programObj, embeddedObjectCopy, cache, flags);
            }
        }

            return realmObjectCopy;
        }
    }

    /**
     * Writes one item straight to native tables as a new embedded child of row parentObjKey at
     * column colKey, and returns the new row's key. Unlike insertOrUpdate, it does not check
     * whether the object is already managed.
     */
    public static long insert(Realm realm, Table parentTable, long colKey, long parentObjKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity object, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        RMTVScheduleItemRealmEntityColumnInfo columnInfo = (RMTVScheduleItemRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjKey, colKey);
        // The object is cached as soon as its row exists, so the program step and any later caller
        // can spot it a second time.
        cache.put(object, rowIndex);
        String realmGet$description = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$description();
        // A null string is not written, and the column keeps the value the new row was created
        // with.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$ageClassification = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$ageClassification();
        if (realmGet$ageClassification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageClassificationIndex, rowIndex, realmGet$ageClassification, false);
        }
        // hour is always written. The trailing false on these native calls marks the values as
        // ordinary writes rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.hourIndex, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$hour(), false);

        RMTVScheduleProgramRealmEntity realmGet$program = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$program();
        if (realmGet$program != null) {
            // Here the cache maps objects to row keys. A hit means the program already has a
            // parent row.
            Long cacheprogram = cache.get(realmGet$program);
            if (cacheprogram != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.buildMessage(cacheprogram, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            } else {
                // The program is inserted with this table and the new row's key as its parent, and
                // programIndex serves as its column.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.insert(realm, table, columnInfo.programIndex, rowIndex, realmGet$program, cache);
            }
        }
        return rowIndex;
    }

    /**
     * Works like insert with two differences. An unfrozen object already managed by this Realm
     * file is returned by its own key with nothing written, and nulls are written explicitly.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long colKey, long parentObjKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return ProxyUtils.RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        RMTVScheduleItemRealmEntityColumnInfo columnInfo = (RMTVScheduleItemRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        // Even on this path a fresh child row is created under the parent for every call that gets
        // past the check above.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjKey, colKey);
        cache.put(object, rowIndex);
        String realmGet$description = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            // Unlike insert, a null string is stored explicitly as null.
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$ageClassification = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$ageClassification();
        if (realmGet$ageClassification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageClassificationIndex, rowIndex, realmGet$ageClassification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageClassificationIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hourIndex, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$hour(), false);

        RMTVScheduleProgramRealmEntity realmGet$program = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$program();
        if (realmGet$program != null) {
            Long cacheprogram = cache.get(realmGet$program);
            if (cacheprogram != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.buildMessage(cacheprogram, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.programIndex, rowIndex, realmGet$program, cache);
            }
        } else {
            // A missing program clears the link on the new row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.programIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Each object from the iterator becomes a new child under the same parent
     * row and column, and one cache is shared across all of them.
     */
    public static void insert(Realm realm, Table parentTable, long colKey, long parentObjKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        RMTVScheduleItemRealmEntityColumnInfo columnInfo = (RMTVScheduleItemRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity) objects.next();
            // Objects already handled earlier in this run, including as a nested value, are
            // skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live object of this Realm file is not copied. Its own key is cached so
                    // that later references resolve to it.
                    if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each remaining object gets its own new child row under the same parent row and
                // column.
                long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjKey, colKey);
                cache.put(object, rowIndex);
                String realmGet$description = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$ageClassification = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$ageClassification();
                if (realmGet$ageClassification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageClassificationIndex, rowIndex, realmGet$ageClassification, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hourIndex, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$hour(), false);

                RMTVScheduleProgramRealmEntity realmGet$program = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$program();
                if (realmGet$program != null) {
                    Long cacheprogram = cache.get(realmGet$program);
                    if (cacheprogram != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.buildMessage(cacheprogram, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    } else {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.insert(realm, table, columnInfo.programIndex, rowIndex, realmGet$program, cache);
                    }
                }
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert. The difference is
     * that null strings and a null program are written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long colKey, long parentObjKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        RMTVScheduleItemRealmEntityColumnInfo columnInfo = (RMTVScheduleItemRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjKey, colKey);
                cache.put(object, rowIndex);
                String realmGet$description = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$ageClassification = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$ageClassification();
                if (realmGet$ageClassification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ageClassificationIndex, rowIndex, realmGet$ageClassification, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ageClassificationIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hourIndex, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$hour(), false);

                RMTVScheduleProgramRealmEntity realmGet$program = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) object).realmGet$program();
                if (realmGet$program != null) {
                    Long cacheprogram = cache.get(realmGet$program);
                    if (cacheprogram != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.buildMessage(cacheprogram, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    } else {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.programIndex, rowIndex, realmGet$program, cache);
                    }
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.programIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed item down to maxDepth, where depth counts nesting. With
     * maxDepth 0 the item is copied but its program comes back null, because the nested call runs
     * at depth 1 and returns at the first check.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each source object, the cache keeps its copy and the shallowest depth at which it
        // was copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a deeper level, for example cached at 1 and met at 2,
                // the earlier copy already reaches at least as far, so it is returned unchanged.
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity)cachedObject.object;
            }
            // Met at a shallower level, for example cached at 2 and now met at 1, the same object
            // is refilled so its children can go one level deeper, and minDepth drops to 1.
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedObject).realmSet$description(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) realmObject).realmGet$description());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedObject).realmSet$ageClassification(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) realmObject).realmGet$ageClassification());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedObject).realmSet$hour(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) realmObject).realmGet$hour());

        // Deep copy of program
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedObject).realmSet$program(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) realmObject).realmGet$program(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed embedded item with the values of an unmanaged one. Scalars
     * are collected in a builder and applied in one step at the end. A non-null program first gets
     * a new child row, which is filled recursively.
     */
    public static void updateEmbeddedObject(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity unmanagedCopy, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity managedCopy, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RMTVScheduleItemRealmEntityColumnInfo columnInfo = (RMTVScheduleItemRealmEntityColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        RealmSchema schema = realm.schema;
        Table table = schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.descriptionIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedCopy).realmGet$description());
        builder.addString(columnInfo.ageClassificationIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedCopy).realmGet$ageClassification());
        builder.addInteger(columnInfo.hourIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedCopy).realmGet$hour());
        RMTVScheduleProgramRealmEntity programObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface) unmanagedCopy).realmGet$program();
        if (programObj == null) {
            // A null program is queued as a null for the link column.
            builder.addNull(columnInfo.programIndex);
        } else {
            // The same one-parent rule as in copy: a program already cached in this operation
            // belongs to another parent.
            RMTVScheduleProgramRealmEntity programCache = (RMTVScheduleProgramRealmEntity) cache.get(programObj);
            if(programCache != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheprogram.toString()");
            }
            else {
                // The child is created on managedCopy's row, so managedCopy must already be backed
                // by a row; otherwise the cast fails.
                Row row = ((RealmObjectProxy)managedCopy).realmGet$proxyState().getRow$realm();
                long newObjectRow = row.createEmbeddedObject(columnInfo.programIndex, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy embeddedObjectCopy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.createProxyFromRow(realm, schema.getTable(RMTVScheduleProgramRealmEntity.class).getUncheckedRow(newObjectRow));
                cache.put(programObj, embeddedObjectCopy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxy.updateEmbeddedObject(realm, programObj, embeddedObjectCopy, cache, flags);
            }
        }

        // Applies every collected value to managedCopy's existing row rather than creating a new
        // one. It runs after the program child has been built.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedCopy);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted one or one whose Realm is closed, is reported as
        // text instead of reading a row that may no longer exist.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as RMTVScheduleItemRealmEntity =
        // proxy[{description:News},{ageClassification:null},{hour:20},{program:RMTVScheduleProgramRealmEntity}].
        StringBuilder stringBuilder = new StringBuilder("RMTVScheduleItemRealmEntity = proxy[");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ageClassification:");
        // ageClassification is nullable, so null prints as the word null. description is required
        // and is appended directly.
        stringBuilder.append(realmGet$ageClassification() != null ? realmGet$ageClassification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hour:");
        stringBuilder.append(realmGet$hour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{program:");
        // program prints only its type name or null, never its contents, so building this text
        // does not walk into the child's fields.
        return StringUtils.StringBuilderHelper.appendAndBuild(stringBuilder, realmGet$program() != null ? "RMTVScheduleProgramRealmEntity" : "null", "}]");
    }

    @Override
    public int hashCode() {
        // Hashes the same Realm path, table name and object key that equals compares, so equal
        // proxies hash alike. Frozen state and version are left out, which can only make unequal
        // proxies collide more often.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = ProxyUtils.RealmProxyHelper.getTableName(proxyState);
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17 and 31 combination. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its two halves. Key 5 gives 5, while key
        // 4294967297 (2^32 + 1) gives 2^32, whose low 32 bits are 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a proxy never equals an unmanaged entity.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy aRMTVScheduleItemRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxy)o;

        BaseRealm otherRealm = aRMTVScheduleItemRealmEntity.proxyState.getRealm$realm();
        BaseRealm currentRealm = proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared with null taken into account. Objects in different Realm files are
        // unequal even when their keys match.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen view and a live view of the same row are unequal, and so are two views at
        // different versions.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = ProxyUtils.RealmProxyHelper.getTableName(proxyState);
        String tableName2 = ProxyUtils.RealmProxyHelper.getTableName(aRMTVScheduleItemRealmEntity.proxyState);
        // Same file and version but different tables means different objects.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Finally, the row's object key decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aRMTVScheduleItemRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
