/*
 * Maps EvratoEventRealmEntity onto a row of the embedded Realm type "EvratoEvent", so that each
 * realmGet$/realmSet$ pair reads or writes one column instead of a Java field. A managed proxy
 * takes its realm, row and column indices from the thread-local object context. newProxyInstance
 * fills that context, construction reads it through realm$injectObjectContext, and the context is
 * then cleared. The static helpers build the schema and column map, create objects from JSON, copy
 * unmanaged objects in, insert them natively under a parent row, and make detached copies. The
 * copy, insert and update helpers reject a customFields element already in their cache, since an
 * embedded object can have only one parent.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoCustomFieldMapRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoEventRealmEntity;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proxyutils.RealmProxyHelper;

/**
 * The static helpers cast through the ProxyInterface, so the same realmGet$/realmSet$ calls serve
 * both plain EvratoEventRealmEntity objects and these proxies backed by a row.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy extends EvratoEventRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface {

    /**
     * Built once when the class is initialized. getExpectedObjectSchemaInfo returns this same
     * instance on each call and does not rebuild the 13-property description.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this type, taken from the object context in realm$injectObjectContext.
     * Every getter and setter reads its column index from here, so this field must be set before
     * any property access.
     */
    public EvratoEventColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method uses null to tell whether
     * injection has already happened. Once set, it carries the realm, row, default-value flag and
     * excluded fields for this proxy.
     */
    public ProxyState<EvratoEventRealmEntity> proxyState;
    /**
     * Filled lazily by realmGet$customFields and returned unchanged on later calls, so all callers
     * of one proxy share a single RealmList over the same native list.
     */
    public RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList;

    /**
     * Once construction is marked finished, setters stop taking the isUnderConstruction branch and
     * instead write through the managed row after a validity check.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a managed proxy over an existing row. The thread-local context is filled with
     * acceptDefaultValue false and no excluded fields. Any setter run while the object is being
     * constructed therefore returns early and cannot overwrite the row's stored values with field
     * defaults.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EvratoEventRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy proxy = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy();
        // Clearing right after construction keeps this row and column info from being picked up by
        // a later, unrelated proxy built on the same thread.
        objectContext.clear();
        return proxy;
    }

    /**
     * Copies the thread-local context into this proxy once. A second call returns at the null
     * check, so later context changes never rebind an existing proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this type's column info, as
        // newProxyInstance does with getColumnInfo(EvratoEventRealmEntity.class).
        this.columnInfo = (EvratoEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EvratoEventRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field list are consulted only by setters while
        // the proxy is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid, which throws if the Realm instance is closed or used
     * from another thread. It then reads the row at the field's column index, here the id string
     * at columnInfo.idIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * There are two paths. While the proxy is under construction, the write goes through the table
     * with the default flag. Otherwise it goes straight to the row after a validity check. In both
     * paths null is rejected, because the schema declares id as required.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, the call is ignored, so
            // a field initializer cannot replace the value already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // Writing through the table by object key, with the final argument true, records the
            // value as a default rather than as an ordinary set.
            row.getTable().setString(columnInfo.idIndex, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the Realm must be open and used on this thread before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    /**
     * Returns the cached wrapper when present, so two calls on one proxy return the same RealmList
     * object. The first call wraps the row's native list for the customFields column.
     */
    @Override
    public RealmList<EvratoCustomFieldMapRealmEntity> realmGet$customFields() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsList != null) {
            return customFieldsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
            customFieldsList = new RealmList<EvratoCustomFieldMapRealmEntity>(EvratoCustomFieldMapRealmEntity.class, osList, proxyState.getRealm$realm());
            return customFieldsList;
        }
    }

    /**
     * Replaces the stored customFields list with the given elements. During construction, an
     * unmanaged list is first turned into one holding managed objects. After that, a list of equal
     * length is overwritten slot by slot, and any other list causes a full clear and re-add. For
     * example, 3 new items over 2 stored ones means both are removed, then 3 are added.
     */
    @Override
    public void realmSet$customFields(RealmList<EvratoCustomFieldMapRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are not accepted, and also when
            // customFields is named in the context's exclude list.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            // An unmanaged list is rebuilt so that null and already-managed items pass through
            // unchanged, while each unmanaged item is copied into the Realm with copyToRealm. The
            // cast means this branch needs a Realm rather than another BaseRealm subtype.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EvratoCustomFieldMapRealmEntity> original = value;
                value = new RealmList<EvratoCustomFieldMapRealmEntity>();
                for (EvratoCustomFieldMapRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs after both the construction path and the normal path, so the list write always
        // happens on an open Realm on this thread.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
        // Equal sizes let the helper replace each slot at the same position instead of rebuilding
        // the list. A null value falls into the reset branch below.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            // The loop has no increment clause. The helper returns the index to continue from, so
            // it decides how far i moves on each pass.
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element is validated against this proxy's state before it is written into
                // the native list.
                proxyState.checkValidObject(linkedObject);
                i = RealmProxyHelper.addOrReplaceEmbeddedAt((RealmObjectProxy) linkedObject, modelList, i, i, 1);
            }
        } else {
            // Otherwise we need to reset the list
            modelList.removeAll();
            // After the clear, a null value simply leaves the stored list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            // Same pattern as the in-place branch, except that the helper appends the element as a
            // new embedded object and returns the next index.
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = RealmProxyHelper.addEmbeddedObject((RealmObjectProxy) linkedObject, modelList, i, 1);
            }
        }
    }

    /**
     * Reads the digest string from its column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$digest() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.digestIndex);
    }

    /**
     * Follows the same rules as realmSet$id. Null throws IllegalArgumentException in both paths
     * because digest is a required column. During construction, a disabled default-value flag
     * turns the call into a no-op.
     */
    @Override
    public void realmSet$digest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'digest' to null.");
            }
            row.getTable().setString(columnInfo.digestIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'digest' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.digestIndex, value);
    }

    /**
     * Integer columns are stored as long, and the cast to int keeps only the low 32 bits. A stored
     * 4294967396 (2^32 + 100) would therefore read back as 100.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationIndex);
    }

    /**
     * A primitive int has no null case, so unlike the string setters there is no null check. The
     * value is widened to long when written.
     */
    @Override
    public void realmSet$duration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationIndex, value);
    }

    /**
     * Read as long and narrowed to int, like duration.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$endAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.endAtIndex);
    }

    /**
     * During construction, endAt is written through the table and marked as a default. Otherwise
     * it is written through the row after the validity check.
     */
    @Override
    public void realmSet$endAt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endAtIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endAtIndex, value);
    }

    /**
     * The endAtIso string and the int endAt are separate columns, each read and written only by
     * its own accessors.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$endAtIso() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endAtIsoIndex);
    }

    /**
     * Rejects null in both paths, since endAtIso is a required string column. During construction
     * with defaults accepted, the null check still comes before the table write.
     */
    @Override
    public void realmSet$endAtIso(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAtIso' to null.");
            }
            row.getTable().setString(columnInfo.endAtIsoIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'endAtIso' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.endAtIsoIndex, value);
    }

    /**
     * extraTime is read as long and narrowed to int like the other integer columns.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$extraTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.extraTimeIndex);
    }

    /**
     * No null handling is needed for the primitive value. During construction the write is marked
     * as a default, and afterwards it goes through the row.
     */
    @Override
    public void realmSet$extraTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.extraTimeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.extraTimeIndex, value);
    }

    /**
     * Returns the name string from its required column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * In the managed path the null check runs after checkIfValid. On a closed Realm, a null value
     * therefore raises the validity error, not the null-argument error.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * onDemandTime is stored as long and returned narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$onDemandTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.onDemandTimeIndex);
    }

    /**
     * Same two-path write as the other int setters, with the construction path skipped entirely
     * when defaults are not accepted.
     */
    @Override
    public void realmSet$onDemandTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.onDemandTimeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.onDemandTimeIndex, value);
    }

    /**
     * originalDuration is a separate column from duration. The two are read and written
     * independently here.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$originalDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.originalDurationIndex);
    }

    /**
     * Writes originalDuration either as a default during construction or directly to the row
     * afterwards.
     */
    @Override
    public void realmSet$originalDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.originalDurationIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.originalDurationIndex, value);
    }

    /**
     * startAt is read as long and narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$startAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.startAtIndex);
    }

    /**
     * Same construction and managed paths as endAt. Neither path relates the value to endAt or
     * startAtIso.
     */
    @Override
    public void realmSet$startAt(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startAtIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startAtIndex, value);
    }

    /**
     * Returns the startAtIso string, stored independently of the int startAt column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$startAtIso() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startAtIsoIndex);
    }

    /**
     * Rejects null in both paths, because startAtIso is declared required in the schema.
     */
    @Override
    public void realmSet$startAtIso(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAtIso' to null.");
            }
            row.getTable().setString(columnInfo.startAtIsoIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startAtIso' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.startAtIsoIndex, value);
    }

    /**
     * Boolean columns need no narrowing, so the value comes back exactly as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$started() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.startedIndex);
    }

    /**
     * During construction with defaults accepted, the boolean is written through the table as a
     * default. Otherwise it is written through the row.
     */
    @Override
    public void realmSet$started(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.startedIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.startedIndex, value);
    }

    /**
     * Describes the type with Java name EvratoEventRealmEntity and internal name "EvratoEvent",
     * with the embedded flag set and room for 13 persisted and 0 computed properties. No property
     * is a primary key or indexed. Every scalar is marked required, which is why the string
     * setters reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvratoEventRealmEntity", "EvratoEvent", true, 13, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // customFields is a list of links to the "EvratoCustomFieldMap" type rather than a scalar
        // column, so no required flag applies to it.
        builder.addPersistedLinkProperty("", "customFields", RealmFieldType.LIST, "EvratoCustomFieldMap");
        builder.addPersistedProperty("", "digest", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "endAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "endAtIso", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "extraTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "onDemandTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "originalDuration", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "startAt", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "startAtIso", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("", "started", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialization.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the mapping from Java field to column for the "EvratoEvent" object schema found in
     * the given schema info. The capacity 13 matches the 13 properties added here. Each
     * addColumnDetails call receives the same name twice, because field and column names coincide
     * for this type. Its result is stored in the matching *Index field used by the accessors.
     */
    public static EvratoEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        EvratoEventColumnInfo columnInfo = new EvratoEventColumnInfo(13);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvratoEvent");
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.customFieldsIndex = columnInfo.addColumnDetails("customFields", "customFields", objectSchemaInfo);
        columnInfo.digestIndex = columnInfo.addColumnDetails("digest", "digest", objectSchemaInfo);
        columnInfo.durationIndex = columnInfo.addColumnDetails("duration", "duration", objectSchemaInfo);
        columnInfo.endAtIndex = columnInfo.addColumnDetails("endAt", "endAt", objectSchemaInfo);
        columnInfo.endAtIsoIndex = columnInfo.addColumnDetails("endAtIso", "endAtIso", objectSchemaInfo);
        columnInfo.extraTimeIndex = columnInfo.addColumnDetails("extraTime", "extraTime", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.onDemandTimeIndex = columnInfo.addColumnDetails("onDemandTime", "onDemandTime", objectSchemaInfo);
        columnInfo.originalDurationIndex = columnInfo.addColumnDetails("originalDuration", "originalDuration", objectSchemaInfo);
        columnInfo.startAtIndex = columnInfo.addColumnDetails("startAt", "startAt", objectSchemaInfo);
        columnInfo.startAtIsoIndex = columnInfo.addColumnDetails("startAtIso", "startAtIso", objectSchemaInfo);
        columnInfo.startedIndex = columnInfo.addColumnDetails("started", "started", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal class name, the same string used for the schema and by ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "EvratoEvent";
    }

    /**
     * Exposes the internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EvratoEvent";
    }

    /**
     * Creates a new embedded row owned by parent through parentProperty and copies into it only
     * the keys present in json. Absent keys leave the new row's values as created. A JSON null on
     * a string key reaches the setter and throws IllegalArgumentException there, while a JSON null
     * on a numeric or boolean key throws here directly. The update flag is only passed on to the
     * customFields children.
     */
    @SuppressWarnings("cast")
    public static EvratoEventRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("customFields")) {
            excludeFields.add("customFields");
        }
        // obj is a managed proxy already linked to parent, so each realmSet$ call below writes
        // straight to the new row.
        EvratoEventRealmEntity obj = realm.createEmbeddedObject(EvratoEventRealmEntity.class, parent, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) obj;
        // has is checked first so that a missing key leaves the column alone. isNull then
        // separates an explicit null from a value.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getString turns a non-string JSON value into its string form, so {"id": 42}
                // stores "42".
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("customFields")) {
            if (json.isNull("customFields")) {
                objProxy.realmSet$customFields(null);
            } else {
                // The existing list is cleared first. Each array element then becomes a new
                // embedded child whose parent is obj through the "customFields" property, so the
                // stored order follows the array order.
                objProxy.realmGet$customFields().clear();
                JSONArray array = json.getJSONArray("customFields");
                for (int i = 0; i < array.length(); i++) {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "customFields", array.getJSONObject(i), update);
                }
            }
        }
        // digest follows the same pattern as id. An explicit null is passed to the setter, which
        // rejects it for this required column.
        if (json.has("digest")) {
            if (json.isNull("digest")) {
                objProxy.realmSet$digest(null);
            } else {
                objProxy.realmSet$digest((String) json.getString("digest"));
            }
        }
        // duration is a primitive int column, so a JSON null cannot be stored and raises an error
        // before anything is written for this key.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                // getInt accepts numbers and numeric strings and truncates fractions, so 90.7 and
                // "90" both store 90. Other values throw JSONException.
                objProxy.realmSet$duration((int) json.getInt("duration"));
            }
        }
        if (json.has("endAt")) {
            if (json.isNull("endAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endAt' to null.");
            } else {
                objProxy.realmSet$endAt((int) json.getInt("endAt"));
            }
        }
        // An explicit null for endAtIso reaches the setter and fails there, just as for the other
        // string keys.
        if (json.has("endAtIso")) {
            if (json.isNull("endAtIso")) {
                objProxy.realmSet$endAtIso(null);
            } else {
                objProxy.realmSet$endAtIso((String) json.getString("endAtIso"));
            }
        }
        if (json.has("extraTime")) {
            if (json.isNull("extraTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraTime' to null.");
            } else {
                objProxy.realmSet$extraTime((int) json.getInt("extraTime"));
            }
        }
        // name is handled like the other string keys. Non-string values are stored in their string
        // form by getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // A null onDemandTime is refused here, since the column holds a primitive int.
        if (json.has("onDemandTime")) {
            if (json.isNull("onDemandTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'onDemandTime' to null.");
            } else {
                objProxy.realmSet$onDemandTime((int) json.getInt("onDemandTime"));
            }
        }
        if (json.has("originalDuration")) {
            if (json.isNull("originalDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalDuration' to null.");
            } else {
                objProxy.realmSet$originalDuration((int) json.getInt("originalDuration"));
            }
        }
        // startAt follows the same rules as endAt. Both are set only when their keys are present.
        if (json.has("startAt")) {
            if (json.isNull("startAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startAt' to null.");
            } else {
                objProxy.realmSet$startAt((int) json.getInt("startAt"));
            }
        }
        // startAtIso is set independently of startAt. Supplying one key does not touch the other
        // column.
        if (json.has("startAtIso")) {
            if (json.isNull("startAtIso")) {
                objProxy.realmSet$startAtIso(null);
            } else {
                objProxy.realmSet$startAtIso((String) json.getString("startAtIso"));
            }
        }
        if (json.has("started")) {
            if (json.isNull("started")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'started' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any
                // letter case. Anything else throws JSONException.
                objProxy.realmSet$started((boolean) json.getBoolean("started"));
            }
        }
        // The returned object is the managed child. The caller need not link it, since
        // createEmbeddedObject already attached it to parent.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged EvratoEventRealmEntity, field by
     * field in stream order, writing nothing to the Realm. JsonReader first appears at API level
     * 11, hence the TargetApi annotation. Unknown names are skipped. A null token for a numeric or
     * boolean field aborts with a parse exception built by RealmProxyHelper from the reader and
     * the message.
     */
    @TargetApi(11)
    public static EvratoEventRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        EvratoEventRealmEntity obj = new EvratoEventRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws. The
        // endObject call below consumes the closing brace, so the caller can continue with the
        // next token.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token has to be consumed with skipValue before the field is set.
                // Otherwise the reader would still sit on it when the loop asks for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("customFields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customFields(null);
                } else {
                    // A fresh empty list is installed before the array is read. If the same key
                    // appears twice, the second array replaces the first rather than appending to
                    // it.
                    objProxy.realmSet$customFields(new RealmList<EvratoCustomFieldMapRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested object is parsed by the companion proxy's stream reader and
                        // appended, unmanaged, to this object's list in stream order.
                        EvratoCustomFieldMapRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("digest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$digest(null);
                } else {
                    objProxy.realmSet$digest((String) reader.nextString());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Primitive fields cannot take null, so parsing stops here with an exception
                    // instead of skipping the token.
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'duration' to null.");
                } else {
                    // nextInt throws NumberFormatException unless the value is exactly an int, so
                    // 90.5 fails here, while the JSONObject path would truncate it to 90.
                    objProxy.realmSet$duration((int) reader.nextInt());
                }
            } else if (name.equals("endAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'endAt' to null.");
                } else {
                    objProxy.realmSet$endAt((int) reader.nextInt());
                }
            } else if (name.equals("endAtIso")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endAtIso(null);
                } else {
                    objProxy.realmSet$endAtIso((String) reader.nextString());
                }
            } else if (name.equals("extraTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'extraTime' to null.");
                } else {
                    objProxy.realmSet$extraTime((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("onDemandTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'onDemandTime' to null.");
                } else {
                    objProxy.realmSet$onDemandTime((int) reader.nextInt());
                }
            } else if (name.equals("originalDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'originalDuration' to null.");
                } else {
                    objProxy.realmSet$originalDuration((int) reader.nextInt());
                }
            } else if (name.equals("startAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'startAt' to null.");
                } else {
                    objProxy.realmSet$startAt((int) reader.nextInt());
                }
            } else if (name.equals("startAtIso")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startAtIso(null);
                } else {
                    objProxy.realmSet$startAtIso((String) reader.nextString());
                }
            } else if (name.equals("started")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.createJsonParseException(reader, "Trying to set non-nullable field 'started' to null.");
                } else {
                    // nextBoolean requires a boolean token. A string such as "true" throws
                    // IllegalStateException rather than being converted.
                    objProxy.realmSet$started((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue consumes the whole value, including nested arrays or objects, so
                // unknown keys do not disturb the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object managed by realm for the given source. An unfrozen proxy from a Realm on
     * another thread is rejected. One already managed by a Realm at the same path is returned
     * unchanged. A source already copied during this operation returns its cached copy. Anything
     * else, including frozen objects and proxies from a Realm at another path, goes to copy.
     */
    public static EvratoEventRealmEntity copyOrUpdate(Realm realm, EvratoEventColumnInfo columnInfo, EvratoEventRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so a cross-thread object fails even when
                // both instances use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole copy operation, so a
        // source reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvratoEventRealmEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies an unmanaged source into a new row. Scalar columns are gathered in an OsObjectBuilder
     * and written when the row is created. customFields is filled afterwards, because its elements
     * are created inside the new row's own list.
     */
    public static EvratoEventRealmEntity copy(Realm realm, EvratoEventColumnInfo columnInfo, EvratoEventRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This second cache check covers callers that reach copy directly without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EvratoEventRealmEntity) cachedRealmObject;
        }

        Table table = realm.schema.getTable(EvratoEventRealmEntity.class);
        // The flags are handed to the builder unchanged; this method does not inspect them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table,  flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.digestIndex, newObject.realmGet$digest());
        builder.addInteger(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.addInteger(columnInfo.endAtIndex, newObject.realmGet$endAt());
        builder.addString(columnInfo.endAtIsoIndex, newObject.realmGet$endAtIso());
        builder.addInteger(columnInfo.extraTimeIndex, newObject.realmGet$extraTime());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addInteger(columnInfo.onDemandTimeIndex, newObject.realmGet$onDemandTime());
        builder.addInteger(columnInfo.originalDurationIndex, newObject.realmGet$originalDuration());
        builder.addInteger(columnInfo.startAtIndex, newObject.realmGet$startAt());
        builder.addString(columnInfo.startAtIsoIndex, newObject.realmGet$startAtIso());
        builder.addBoolean(columnInfo.startedIndex, newObject.realmGet$started());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList = newObject.realmGet$customFields();
        if (customFieldsList != null) {
            // The managed list is taken from the new proxy and cleared before elements are added,
            // so it ends holding exactly the source's elements in order.
            RealmList<EvratoCustomFieldMapRealmEntity> customFieldsRealmList = realmObjectCopy.realmGet$customFields();
            customFieldsRealmList.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                EvratoCustomFieldMapRealmEntity customFieldsItem = customFieldsList.get(i);
                EvratoCustomFieldMapRealmEntity cachecustomFields = (EvratoCustomFieldMapRealmEntity) cache.get(customFieldsItem);
                // A source element already in the cache was copied under another parent. Since an
                // embedded object can belong to only one parent, the copy stops with
                // IllegalArgumentException.
                if (cachecustomFields != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecustomFields.toString()");
                }
                // createAndAddEmbeddedObject appends a new empty child row to the native list and
                // returns its key. That key is then wrapped in a proxy for the child type.
                long index = customFieldsRealmList.getOsList().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy tempcustomFields = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.createProxy(realm, realm.schema.getTable(EvratoCustomFieldMapRealmEntity.class).getUncheckedRow(index));
                // The source element is cached before it is filled, so a later occurrence of the
                // same element in this list is caught by the duplicate check.
                cache.put(customFieldsItem, tempcustomFields);
                // The child's fields are filled using a fresh cache and an empty flag set, so
                // duplicate checks inside the child start over rather than sharing this copy's
                // cache.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.updateEmbeddedObject(realm, customFieldsItem, tempcustomFields, new HashMap<RealmModel,RealmObjectProxy>(), Collections.EMPTY_SET);
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new embedded row under parent row parentObjectKey, in column
     * columnIndex of table, straight through native setters, and returns the new object key. Null
     * strings are not written, so those columns keep the values they had when the row was created.
     * Numeric and boolean columns are always written. The final false on each setter marks an
     * ordinary, non-default write.
     */
    public static long insert(Realm realm, Table table, long columnIndex, long parentObjectKey, EvratoEventRealmEntity object, Map<RealmModel,Long> cache) {
        Table embeddedTable = realm.schema.getTable(EvratoEventRealmEntity.class);
        // The native table pointer and column info are fetched once and reused for every native
        // setter below.
        long nativePtr_table = embeddedTable.getNativePtr();
        EvratoEventColumnInfo columnInfo = (EvratoEventColumnInfo) realm.getSchema().getColumnInfo(EvratoEventRealmEntity.class);
        // Creates the embedded row linked from column columnIndex of the parent row and returns
        // its key. The writes that follow address embeddedTable by that key.
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnIndex);
        // Caching before the children are written puts this object's key in the map before the
        // duplicate checks below and for later callers sharing the cache.
        cache.put(object, objKey);
        String realmGet$id = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.idIndex, objKey, realmGet$id, false);
        }

        RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$customFields();
        if (customFieldsList != null) {
            new OsList(embeddedTable.getUncheckedRow(objKey), columnInfo.customFieldsIndex);
            // Each child is inserted by the companion proxy into embeddedTable under this row, at
            // column customFieldsIndex, in list order.
            for (EvratoCustomFieldMapRealmEntity customFieldsItem : customFieldsList) {
                Long cachecustomFields = cache.get(customFieldsItem);
                // Finding a child already in the cache means it has a parent row, and an embedded
                // object cannot have two.
                if (cachecustomFields != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendCacheEntry(cachecustomFields, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.insert(realm, embeddedTable, columnInfo.customFieldsIndex, objKey, customFieldsItem, cache);
            }
        }
        String realmGet$digest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$digest();
        if (realmGet$digest != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.digestIndex, objKey, realmGet$digest, false);
        }
        // Primitive columns have no null case and are written unconditionally.
        Table.nativeSetLong(nativePtr_table, columnInfo.durationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetLong(nativePtr_table, columnInfo.endAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAt(), false);
        String realmGet$endAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAtIso();
        if (realmGet$endAtIso != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.endAtIsoIndex, objKey, realmGet$endAtIso, false);
        }
        Table.nativeSetLong(nativePtr_table, columnInfo.extraTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$extraTime(), false);
        String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        Table.nativeSetLong(nativePtr_table, columnInfo.onDemandTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$onDemandTime(), false);
        Table.nativeSetLong(nativePtr_table, columnInfo.originalDurationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$originalDuration(), false);
        Table.nativeSetLong(nativePtr_table, columnInfo.startAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAt(), false);
        String realmGet$startAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAtIso();
        if (realmGet$startAtIso != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.startAtIsoIndex, objKey, realmGet$startAtIso, false);
        }
        Table.nativeSetBoolean(nativePtr_table, columnInfo.startedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$started(), false);
        return objKey;
    }

    /**
     * Works like insert, except that a source already managed by a Realm at the same path returns
     * its existing object key and nothing is written. Any other source gets a new embedded row.
     * Every null string is written as an explicit null instead of being skipped, and the native
     * customFields list is cleared before the children are added.
     */
    public static long insertOrUpdate(Realm realm, Table table, long columnIndex, long parentObjectKey, EvratoEventRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Only unfrozen proxies take this shortcut. A frozen object is written again as a new
            // row.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objProxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(objProxy);
            }
        }
        Table embeddedTable = realm.schema.getTable(EvratoEventRealmEntity.class);
        long nativePtr_table = embeddedTable.getNativePtr();
        EvratoEventColumnInfo columnInfo = (EvratoEventColumnInfo) realm.getSchema().getColumnInfo(EvratoEventRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnIndex);
        cache.put(object, objKey);
        String realmGet$id = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$id();
        // Null becomes an explicit nativeSetNull here, whereas insert simply skips the write.
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            Table.nativeSetNull(nativePtr_table, columnInfo.idIndex, objKey, false);
        }
        OsList customFieldsOsList = new OsList(embeddedTable.getUncheckedRow(objKey), columnInfo.customFieldsIndex);
        RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$customFields();
        // The list is emptied before the null check, so a source whose customFields is null still
        // leaves the stored list empty.
        customFieldsOsList.removeAll();
        if (customFieldsList != null) {
            for (EvratoCustomFieldMapRealmEntity customFieldsItem : customFieldsList) {
                Long cachecustomFields = cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendCacheEntry(cachecustomFields, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // Children go through the companion's insertOrUpdate, so their own null strings
                // are written as nulls too.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.insertOrUpdate(realm, embeddedTable, columnInfo.customFieldsIndex, objKey, customFieldsItem, cache);
            }
        }
        String realmGet$digest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$digest();
        if (realmGet$digest != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.digestIndex, objKey, realmGet$digest, false);
        } else {
            Table.nativeSetNull(nativePtr_table, columnInfo.digestIndex, objKey, false);
        }
        Table.nativeSetLong(nativePtr_table, columnInfo.durationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetLong(nativePtr_table, columnInfo.endAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAt(), false);
        String realmGet$endAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAtIso();
        if (realmGet$endAtIso != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.endAtIsoIndex, objKey, realmGet$endAtIso, false);
        } else {
            Table.nativeSetNull(nativePtr_table, columnInfo.endAtIsoIndex, objKey, false);
        }
        Table.nativeSetLong(nativePtr_table, columnInfo.extraTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$extraTime(), false);
        String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr_table, columnInfo.nameIndex, objKey, false);
        }
        Table.nativeSetLong(nativePtr_table, columnInfo.onDemandTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$onDemandTime(), false);
        Table.nativeSetLong(nativePtr_table, columnInfo.originalDurationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$originalDuration(), false);
        Table.nativeSetLong(nativePtr_table, columnInfo.startAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAt(), false);
        String realmGet$startAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAtIso();
        if (realmGet$startAtIso != null) {
            Table.nativeSetString(nativePtr_table, columnInfo.startAtIsoIndex, objKey, realmGet$startAtIso, false);
        } else {
            Table.nativeSetNull(nativePtr_table, columnInfo.startAtIsoIndex, objKey, false);
        }
        Table.nativeSetBoolean(nativePtr_table, columnInfo.startedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$started(), false);
        return objKey;
    }

    /**
     * Inserts a run of objects that all become children of the same parent row and column. Objects
     * already in the cache are skipped, so an iterator yielding A, B, A creates two rows. An
     * unfrozen proxy from a Realm at the same path only records its own row key in the cache. Any
     * other object gets a new embedded row, written the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Table table, long columnIndex, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table embeddedTable = realm.schema.getTable(EvratoEventRealmEntity.class);
        long nativePtr_table = embeddedTable.getNativePtr();
        EvratoEventColumnInfo columnInfo = (EvratoEventColumnInfo) realm.getSchema().getColumnInfo(EvratoEventRealmEntity.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            // The cast makes an object of another type fail here with ClassCastException before
            // anything is written for it.
            object = (EvratoEventRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objProxy).equals(realm.getPath())) {
                        // Recording the existing key means a repeat of this object later in the
                        // iterator is skipped by the containsKey check.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every new row from this loop is created under the same parentObjectKey and
                // columnIndex.
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnIndex);
                cache.put(object, objKey);
                String realmGet$id = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.idIndex, objKey, realmGet$id, false);
                }

                RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$customFields();
                if (customFieldsList != null) {
                    new OsList(embeddedTable.getUncheckedRow(objKey), columnInfo.customFieldsIndex);
                    for (EvratoCustomFieldMapRealmEntity customFieldsItem : customFieldsList) {
                        Long cachecustomFields = cache.get(customFieldsItem);
                        if (cachecustomFields != null) {
                            throw new IllegalArgumentException(RealmProxyHelper.appendCacheEntry(cachecustomFields, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        }
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.insert(realm, embeddedTable, columnInfo.customFieldsIndex, objKey, customFieldsItem, cache);
                    }
                }
                String realmGet$digest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$digest();
                if (realmGet$digest != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.digestIndex, objKey, realmGet$digest, false);
                }
                Table.nativeSetLong(nativePtr_table, columnInfo.durationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetLong(nativePtr_table, columnInfo.endAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAt(), false);
                String realmGet$endAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAtIso();
                if (realmGet$endAtIso != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.endAtIsoIndex, objKey, realmGet$endAtIso, false);
                }
                Table.nativeSetLong(nativePtr_table, columnInfo.extraTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$extraTime(), false);
                String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.nameIndex, objKey, realmGet$name, false);
                }
                Table.nativeSetLong(nativePtr_table, columnInfo.onDemandTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$onDemandTime(), false);
                Table.nativeSetLong(nativePtr_table, columnInfo.originalDurationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$originalDuration(), false);
                Table.nativeSetLong(nativePtr_table, columnInfo.startAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAt(), false);
                String realmGet$startAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAtIso();
                if (realmGet$startAtIso != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.startAtIsoIndex, objKey, realmGet$startAtIso, false);
                }
                Table.nativeSetBoolean(nativePtr_table, columnInfo.startedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$started(), false);
            }
        }
    }

    /**
     * Same loop as the iterator insert, but each new row is written by the insertOrUpdate rules.
     * Null strings become explicit nulls, and the customFields list is cleared before its children
     * are added through the companion's insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Table table, long columnIndex, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table embeddedTable = realm.schema.getTable(EvratoEventRealmEntity.class);
        long nativePtr_table = embeddedTable.getNativePtr();
        EvratoEventColumnInfo columnInfo = (EvratoEventColumnInfo) realm.getSchema().getColumnInfo(EvratoEventRealmEntity.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (EvratoEventRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objProxy).equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnIndex);
                cache.put(object, objKey);
                String realmGet$id = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.idIndex, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(nativePtr_table, columnInfo.idIndex, objKey, false);
                }
                OsList customFieldsOsList = new OsList(embeddedTable.getUncheckedRow(objKey), columnInfo.customFieldsIndex);
                RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$customFields();
                // Clearing before the null check means a source with no list still ends with an
                // empty stored list.
                customFieldsOsList.removeAll();
                if (customFieldsList != null) {
                    for (EvratoCustomFieldMapRealmEntity customFieldsItem : customFieldsList) {
                        Long cachecustomFields = cache.get(customFieldsItem);
                        if (cachecustomFields != null) {
                            throw new IllegalArgumentException(RealmProxyHelper.appendCacheEntry(cachecustomFields, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        }
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.insertOrUpdate(realm, embeddedTable, columnInfo.customFieldsIndex, objKey, customFieldsItem, cache);
                    }
                }
                String realmGet$digest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$digest();
                if (realmGet$digest != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.digestIndex, objKey, realmGet$digest, false);
                } else {
                    Table.nativeSetNull(nativePtr_table, columnInfo.digestIndex, objKey, false);
                }
                Table.nativeSetLong(nativePtr_table, columnInfo.durationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetLong(nativePtr_table, columnInfo.endAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAt(), false);
                String realmGet$endAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$endAtIso();
                if (realmGet$endAtIso != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.endAtIsoIndex, objKey, realmGet$endAtIso, false);
                } else {
                    Table.nativeSetNull(nativePtr_table, columnInfo.endAtIsoIndex, objKey, false);
                }
                Table.nativeSetLong(nativePtr_table, columnInfo.extraTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$extraTime(), false);
                String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.nameIndex, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(nativePtr_table, columnInfo.nameIndex, objKey, false);
                }
                Table.nativeSetLong(nativePtr_table, columnInfo.onDemandTimeIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$onDemandTime(), false);
                Table.nativeSetLong(nativePtr_table, columnInfo.originalDurationIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$originalDuration(), false);
                Table.nativeSetLong(nativePtr_table, columnInfo.startAtIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAt(), false);
                String realmGet$startAtIso = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$startAtIso();
                if (realmGet$startAtIso != null) {
                    Table.nativeSetString(nativePtr_table, columnInfo.startAtIsoIndex, objKey, realmGet$startAtIso, false);
                } else {
                    Table.nativeSetNull(nativePtr_table, columnInfo.startAtIsoIndex, objKey, false);
                }
                Table.nativeSetBoolean(nativePtr_table, columnInfo.startedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) object).realmGet$started(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following customFields down to maxDepth. A
     * null object or a depth past maxDepth yields null, and at exactly maxDepth the list is set to
     * null instead of copied. For example, with maxDepth 1 an event at depth 0 gets its custom
     * field items copied at depth 1, while with maxDepth 0 its customFields is null.
     */
    public static EvratoEventRealmEntity createDetachedCopy(EvratoEventRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel,CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which it
        // was copied, so one managed object maps to one unmanaged copy for the whole call.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvratoEventRealmEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object unless it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EvratoEventRealmEntity) cachedObject.object;
            }
            unmanagedObject = (EvratoEventRealmEntity) cachedObject.object;
            // Seen again at a shallower depth, the same copy is reused and filled again below.
            // Lists that were cut off at the deeper visit can now be followed further.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new EvratoEventRealmEntity();
            // The new copy is cached before its fields are filled, so a reference back to this
            // object during the list copy returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$customFields(null);
        } else {
            RealmList<EvratoCustomFieldMapRealmEntity> managedcustomFieldsList = realmSource.realmGet$customFields();
            RealmList<EvratoCustomFieldMapRealmEntity> unmanagedcustomFieldsList = new RealmList<EvratoCustomFieldMapRealmEntity>();
            // The empty list is attached to the copy first and then filled, so the copy holds the
            // very list that receives the items.
            unmanagedCopy.realmSet$customFields(unmanagedcustomFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at the next depth by the companion proxy, sharing this
                // call's cache, and added in source order.
                EvratoCustomFieldMapRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        // Deep copy of digest
        unmanagedCopy.realmSet$digest(realmSource.realmGet$digest());

        // Deep copy of duration
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());

        // Deep copy of endAt
        unmanagedCopy.realmSet$endAt(realmSource.realmGet$endAt());

        // Deep copy of endAtIso
        unmanagedCopy.realmSet$endAtIso(realmSource.realmGet$endAtIso());

        // Deep copy of extraTime
        unmanagedCopy.realmSet$extraTime(realmSource.realmGet$extraTime());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of onDemandTime
        unmanagedCopy.realmSet$onDemandTime(realmSource.realmGet$onDemandTime());

        // Deep copy of originalDuration
        unmanagedCopy.realmSet$originalDuration(realmSource.realmGet$originalDuration());

        // Deep copy of startAt
        unmanagedCopy.realmSet$startAt(realmSource.realmGet$startAt());

        // Deep copy of startAtIso
        unmanagedCopy.realmSet$startAtIso(realmSource.realmGet$startAtIso());

        // Deep copy of started
        unmanagedCopy.realmSet$started(realmSource.realmGet$started());

        return unmanagedObject;
    }

    /**
     * Overwrites a managed embedded object's fields with those of an unmanaged source. Scalar
     * values are collected in an OsObjectBuilder and written together in the final
     * updateExistingEmbeddedObject call. customFields is rebuilt immediately by deleting every
     * stored child and creating one new child per source element. A null source list is instead
     * recorded as a null column in the builder.
     */
    public static void updateEmbeddedObject(Realm realm, EvratoEventRealmEntity unmanagedObject, EvratoEventRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        EvratoEventColumnInfo columnInfo = (EvratoEventColumnInfo) realm.getSchema().getColumnInfo(EvratoEventRealmEntity.class);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface unmanagedSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface) unmanagedObject;
        RealmSchema schema = realm.schema;
        Table table = schema.getTable(EvratoEventRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, unmanagedSource.realmGet$id());

        RealmList<EvratoCustomFieldMapRealmEntity> customFieldsList = unmanagedSource.realmGet$customFields();
        if (customFieldsList != null) {
            RealmList<EvratoCustomFieldMapRealmEntity> customFieldsManagedCopy = new RealmList<EvratoCustomFieldMapRealmEntity>();
            // The native list is read through managedObject, which therefore has to be a managed
            // proxy.
            OsList embeddedList = managedObject.realmGet$customFields().getOsList();
            // deleteAll removes the stored child objects themselves, not just their links, before
            // the new children are created.
            embeddedList.deleteAll();
            for (int i = 0; i < customFieldsList.size(); i++) {
                EvratoCustomFieldMapRealmEntity customFieldsItem = customFieldsList.get(i);
                EvratoCustomFieldMapRealmEntity cachecustomFields =  (EvratoCustomFieldMapRealmEntity) cache.get(customFieldsItem);
                // A source element already in the cache has been written under another parent, so
                // the update stops with IllegalArgumentException.
                if (cachecustomFields != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecustomFields.toString()");
                }
                // Each new child row is appended to the emptied list, so the final order matches
                // the source list.
                long index = embeddedList.createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy managedcustomFieldsItem = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.createProxy(realm, schema.getTable(EvratoCustomFieldMapRealmEntity.class).getUncheckedRow(index));
                // The element is cached before its fields are filled, so a repeat of it later in
                // the list is caught by the check above.
                cache.put(customFieldsItem, managedcustomFieldsItem);
                customFieldsManagedCopy.add(managedcustomFieldsItem);
                // Each child's fields are filled by the companion proxy using a fresh cache and no
                // flags.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxy.updateEmbeddedObject(realm, customFieldsItem, managedcustomFieldsItem, new HashMap<>(), Collections.EMPTY_SET);
            }
        } else {
            // With no source list, the builder is told to null the customFields column, and that
            // is applied together with the scalar values at the end.
            RealmProxyHelper.setNullColumn(builder, columnInfo.customFieldsIndex);
        }
        builder.addString(columnInfo.digestIndex, unmanagedSource.realmGet$digest());
        builder.addInteger(columnInfo.durationIndex, unmanagedSource.realmGet$duration());
        builder.addInteger(columnInfo.endAtIndex, unmanagedSource.realmGet$endAt());
        builder.addString(columnInfo.endAtIsoIndex, unmanagedSource.realmGet$endAtIso());
        builder.addInteger(columnInfo.extraTimeIndex, unmanagedSource.realmGet$extraTime());
        builder.addString(columnInfo.nameIndex, unmanagedSource.realmGet$name());
        builder.addInteger(columnInfo.onDemandTimeIndex, unmanagedSource.realmGet$onDemandTime());
        builder.addInteger(columnInfo.originalDurationIndex, unmanagedSource.realmGet$originalDuration());
        builder.addInteger(columnInfo.startAtIndex, unmanagedSource.realmGet$startAt());
        builder.addString(columnInfo.startAtIsoIndex, unmanagedSource.realmGet$startAtIso());
        builder.addBoolean(columnInfo.startedIndex, unmanagedSource.realmGet$started());
        // Applies every value added to the builder to managedObject's existing row, after the list
        // has already been rebuilt above.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    /**
     * The validity check comes first because every getter throws once the row is deleted or the
     * Realm is closed. The list shows only its size, for example
     * "{customFields:RealmList<EvratoCustomFieldMapRealmEntity>[2]}".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EvratoEventRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<EvratoCustomFieldMapRealmEntity>[").append(realmGet$customFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{digest:");
        stringBuilder.append(realmGet$digest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAt:");
        stringBuilder.append(realmGet$endAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endAtIso:");
        stringBuilder.append(realmGet$endAtIso());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraTime:");
        stringBuilder.append(realmGet$extraTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onDemandTime:");
        stringBuilder.append(realmGet$onDemandTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalDuration:");
        stringBuilder.append(realmGet$originalDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAt:");
        stringBuilder.append(realmGet$startAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startAtIso:");
        stringBuilder.append(realmGet$startAtIso());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{started:");
        stringBuilder.append(realmGet$started());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code the realm, row and flags this proxy was bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key, the same identity fields that equals
     * compares, so equal proxies hash alike. The key's high and low 32 bits are folded together by
     * XOR, so a key of 5 contributes 5. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(proxyState);
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and share the Realm path, frozen
     * state, version, table name and object key. For example, the same row seen through a live
     * instance and through a frozen one compares unequal, and so do two frozen instances at
     * different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy aEvratoEvent = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy)o;

        BaseRealm otherRealm = aEvratoEvent.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // Comparing version IDs keeps objects seen at different snapshots of the same file apart.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = RealmProxyHelper.getTableName(proxyState);
        String tableName2 = RealmProxyHelper.getTableName(aEvratoEvent.proxyState);
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key identifies the row within the table already matched just above.
        if (proxyState.getRow$realm().getObjectKey() != aEvratoEvent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
