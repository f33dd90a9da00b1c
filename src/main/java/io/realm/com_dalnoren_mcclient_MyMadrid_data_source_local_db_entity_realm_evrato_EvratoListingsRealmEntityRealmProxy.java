/*
 * Maps one stored EvratoListings record (a string id, a list of embedded events, one embedded
 * project and a long createTimestamp) onto the entity class, and holds the static routines that
 * build, copy, insert, update and detach such records. Accessors read and write through the row
 * held in proxyState, using column keys that createColumnInfo resolves from the schema. Proxies
 * are made by filling the thread-local BaseRealm.objectContext with a row, constructing, then
 * clearing it, and realm$injectObjectContext pulls its state from that context. Every import path
 * looks the record up by id and places events and project as embedded children, refusing any child
 * already seen in the per-call cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoEventRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoListingsRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoProjectRealmEntity;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proxyutils.RealmProxyHelper;

/**
 * A managed view of one EvratoListings row. Every getter and setter reads or writes the row
 * through proxyState instead of Java fields.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy extends EvratoListingsRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface {

    /**
     * This schema must stay in step with createColumnInfo. Both use the internal name
     * "EvratoListings" and the same four properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this class, taken from the thread-local context when the proxy is bound.
     * Every accessor and static routine indexes the row through its fields e, f, g and h, which
     * createColumnInfo fills from the id, events, project and createTimestamp columns in that
     * order.
     */
    public Q1_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<EvratoListingsRealmEntity> proxyState;
    /**
     * Wrapper built on the first realmGet$events call and returned on later calls, so repeated
     * reads share one RealmList over the row's list.
     */
    public RealmList<EvratoEventRealmEntity> eventsRealmList;

    /**
     * The static factories below fill the thread-local object context before calling this
     * constructor and clear it right after.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy() {
        // Ends the construction phase. From here on the setters take their managed branch, which
        // checks validity and writes straight to the row, instead of the under-construction branch
        // that honours default values and excluded fields.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and construction settings held in the thread-local
     * context.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so the context cannot rebind a proxy that is
        // already attached to a row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that copy, copyOrUpdate and createOrUpdateUsingJsonObject
        // fill just before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects this class's column info in the context. Each caller in this file
        // passes getColumnInfo(EvratoListingsRealmEntity.class) or the columnInfo handed to
        // copyOrUpdate.
        this.columnInfo = (Q1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<EvratoListingsRealmEntity>(this);
        proxyState.setRealm$realm(context.realm);
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names copied here steer the
        // under-construction branches of realmSet$events, realmSet$project and
        // realmSet$createTimestamp.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // Realm validity is checked before each read, and each setter checks it again before its
        // managed write.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the string in the column key stored in e, which createColumnInfo resolved for id.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$createTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the long in column h, the createTimestamp column. The cast changes nothing because
        // getLong already yields a long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.h);
    }

    @Override
    public RealmList<EvratoEventRealmEntity> realmGet$events() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (eventsRealmList != null) {
            return eventsRealmList;
        } else {
            // On a first read, this wraps the row's list in column f. Later calls return the
            // cached wrapper instead of building another one over the same list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
            eventsRealmList = new RealmList<EvratoEventRealmEntity>(EvratoEventRealmEntity.class, osList, proxyState.getRealm$realm());
            return eventsRealmList;
        }
    }

    @Override
    public EvratoProjectRealmEntity realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link returns null without resolving any object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.g)) {
            return null;
        }
        // Otherwise the target key read from column g is resolved through the realm's call b, with
        // no excluded fields. Unlike events, nothing is cached here, so every read goes through
        // that call again.
        return (EvratoProjectRealmEntity) proxyState.getRealm$realm().b(EvratoProjectRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.g), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction every call throws, even when value equals the stored key. The key
        // can only be given when the row is created, through createRowWithPrimaryKey or the key
        // passed while creating from JSON.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");

    }

    @Override
    public void realmSet$events(RealmList<EvratoEventRealmEntity> value) {
        // The under-construction block only filters and converts value. The write to the list
        // below runs in both phases.
        if (proxyState.isUnderConstruction()) {
            // Defaults are dropped unless the context asked to accept them. A field named in the
            // exclusion list is left for the caller to fill, as createOrUpdateUsingJsonObject does
            // for "events".
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("events")) {
                return;
            }
            // An unmanaged list is rebuilt so it holds only null or managed items. Null and
            // already-managed items pass through, and the others are copied with copyToRealm; for
            // example [null, managedA, plainB] becomes [null, managedA, copy of plainB], while the
            // caller's list is left as it was.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EvratoEventRealmEntity> original = value;
                value = new RealmList<EvratoEventRealmEntity>();
                for (EvratoEventRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
        // When the sizes match, each slot is overwritten in place rather than cleared and
        // re-added. Replacing a list of three with another list of three therefore makes three
        // slot writes and no removals.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            EvratoEventRealmEntity linkedObject;
            // The loop's update step hands the current item to RealmProxyHelper.setModelAndNext
            // and takes the next index from its return. The body runs first, so checkValidObject
            // sees each item before it is written.
            for (int i = 0; i < objects; i = RealmProxyHelper.setModelAndNext((RealmObjectProxy) linkedObject, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // When the sizes differ or value is null, the stored list is emptied first. A null
            // value therefore leaves an empty list instead of keeping the old items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            EvratoEventRealmEntity linkedObject;
            // The same loop pattern, except that here addModelAndNext receives each item and
            // supplies the next index, starting from the emptied list.
            for (int i = 0; i < objects; i = RealmProxyHelper.addModelAndNext((RealmObjectProxy) linkedObject, osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public void realmSet$project(EvratoProjectRealmEntity value) {
        // The cast to Realm is done up front because both branches may create an embedded object
        // through it.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("project")) {
                return;
            }
            // An unmanaged project is not linked directly. A new embedded object is created under
            // this row's "project" property, and the origin's fields are copied into it with a
            // fresh map and no flags.
            if (value != null && !RealmObject.isManaged(value)) {
                EvratoProjectRealmEntity origin = value;
                value = realm.createEmbeddedObject(EvratoProjectRealmEntity.class, this, "project");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.updateEmbeddedObject(realm, origin, value, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
            }

            // A null value clears the link in column g. Otherwise the object is checked and its
            // key is written into that column through the table.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.g);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.g, row.getObjectKey(), RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
            }
        } else {
            // Outside construction, a null value clears the link and the method stops there.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.g);
                return;
            }
            // Only a managed value is checked; an unmanaged one is accepted purely as a source of
            // field values.
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // Any non-null value, managed or not, ends up as a fresh embedded object under
            // "project" whose fields are copied from value. The caller's own object is not linked
            // in this branch.
            final EvratoProjectRealmEntity oldValue = realm.createEmbeddedObject(EvratoProjectRealmEntity.class, this, "project");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.updateEmbeddedObject(realm, value, oldValue, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public void realmSet$createTimestamp(long value) {
        // Under construction with defaults refused, the value is dropped and the column keeps what
        // the row was created with. Unlike the link fields, this plain field has no check against
        // the exclusion list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the write goes through the table with true as its last argument,
            // while the managed branch below uses the row's own setLong.
            row.getTable().setLong(columnInfo.h, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.h, value);
    }

    static {
        // The capacity 4 matches the four properties added below. Adding a field means raising it
        // here and in createColumnInfo and adding a matching addColumnDetails line there.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvratoListingsRealmEntity", "EvratoListings", false, 4, 0);
        // The three booleans after the type are (true, false, true) for id and (false, false,
        // true) for createTimestamp. The leading true on id matches how the code treats id as the
        // key, looking it up with findFirstString and setting it only through
        // createRowWithPrimaryKey.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        // Link targets are named by their internal names, EvratoEvent and EvratoProject, not by
        // Java class names.
        builder.addPersistedLinkProperty("", "events", RealmFieldType.LIST, "EvratoEvent");
        builder.addPersistedLinkProperty("", "project", RealmFieldType.OBJECT, "EvratoProject");
        builder.addPersistedProperty("", "createTimestamp", RealmFieldType.INTEGER, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Returns the single instance built once in the static block.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static Q1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The capacity 4 must match the number of addColumnDetails calls that follow.
        Q1_2 columnInfo = new Q1_2(4);
        // The lookup uses the internal name "EvratoListings", not the Java class name.
        // getSimpleClassName and ClassNameHelper must return the same string.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvratoListings");
        // These four assignments fix which field each accessor and static routine in this class
        // reads: e for id, f for events, g for project and h for createTimestamp. Reordering them
        // would make every read use the wrong column.
        columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("events", "events", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("project", "project", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("createTimestamp", "createTimestamp", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        return "EvratoListings";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EvratoListings";
    }

    /**
     * Builds or refreshes a managed listing from a JSONObject and then overwrites only the fields
     * present in the JSON. For example, {"id":"x1","createTimestamp":5,"events":[]} with update
     * false creates a row keyed "x1", puts "events" in the exclusion list, clears the empty list
     * and stores 5.
     */
    @SuppressWarnings("cast")
    public static EvratoListingsRealmEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Collects the link property names present in the JSON and passes them to the creation
        // call below. The under-construction setters skip any property named in a proxy's
        // exclusion list.
        final List<String> jsonFieldNames = new ArrayList<String>(2);
        EvratoListingsRealmEntity obj = null;
        // The lookup runs only when update is true and the id is not null; otherwise obj stays
        // null and a new object is created below. For example, with update true and an id "x1"
        // absent from the table, the result is NO_MATCH and the creation path runs with key "x1".
        if (update) {
            Table table = realm.schema.getTable(EvratoListingsRealmEntity.class);
            Q1_2 columnInfo = (Q1_2) realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // Under org.json, isNull is true for a missing key as well as for a JSON null, so both
            // cases skip the lookup.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context holds the found row only while the constructor runs.
                // The finally block clears it even if construction throws, so a later construction
                // on this thread does not pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("events")) {
                jsonFieldNames.add("events");
            }
            if (json.has("project")) {
                jsonFieldNames.add("project");
            }
            // Creation needs the key to be present. An "id" of null is allowed and passes a null
            // key, while a missing "id" throws before anything is written.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy) realm.i(EvratoListingsRealmEntity.class, null, jsonFieldNames);
                } else {
                    obj = (io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy) realm.i(EvratoListingsRealmEntity.class, json.getString("id"), jsonFieldNames);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // A JSON null clears the stored list through realmSet$events(null). An array first empties
        // the list and then has each element built as an embedded event under this object's
        // "events" property, so the result holds only the array's items.
        if (json.has("events")) {
            if (json.isNull("events")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$events(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmGet$events().clear();
                JSONArray array = json.getJSONArray("events");
                for (int i = 0; i < array.length(); i++) {
                    // Under org.json, getJSONObject throws JSONException when an element is not an
                    // object, and the items built before it stay in the list.
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "events", item, update);
                }
            }
        }
        // project follows the same rule: null clears the link, and an object is built as an
        // embedded child under "project" by the project proxy.
        if (json.has("project")) {
            if (json.isNull("project")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$project(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "project", json.getJSONObject("project"), update);
            }
        }
        // An absent createTimestamp leaves the stored value unchanged, while an explicit null
        // throws after the link fields have already been written.
        if (json.has("createTimestamp")) {
            if (json.isNull("createTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) json.getLong("createTimestamp"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged entity and hands it to
     * copyToRealmOrUpdate, so a row with the same id is updated rather than added again. Fields
     * may arrive in any order.
     */
    @TargetApi(11)
    public static EvratoListingsRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set by the presence of the "id" name alone, so an "id" of null still counts as having a
        // key.
        boolean jsonHasPrimaryKey = false;
        final EvratoListingsRealmEntity obj = new EvratoListingsRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    // A JSON null must be consumed with skipValue before moving on, or the next
                    // nextName call would land on the null token.
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("events")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$events(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$events(new RealmList<EvratoEventRealmEntity>());
                    // An array replaces any earlier "events" value with a new list, and then the
                    // event proxy parses each element from the same reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EvratoEventRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmGet$events().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$project(null);
                } else {
                    // The project proxy parses the nested object from the same reader, and the
                    // result is set on the unmanaged entity.
                    EvratoProjectRealmEntity projectObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$project(projectObj);
                }
            } else if (name.equals("createTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Null is refused here just as in the JSONObject path, but the exception is
                    // built from the reader by RealmProxyHelper.createJsonException.
                    throw RealmProxyHelper.createJsonException(reader, "Trying to set non-nullable field 'createTimestamp' to null.");
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) reader.nextLong());
                }
            } else {
                // Unknown names are consumed with skipValue so the reader stays aligned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read, so a missing id is
        // reported after the reader has consumed the object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed listing for object and reuses an existing row with the same id when update
     * is true. Otherwise it hands the object to copy.
     */
    public static EvratoListingsRealmEntity copyOrUpdate(Realm realm, Q1_2 columnInfo, EvratoListingsRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that is already in a realm is not copied: one from another thread throws,
        // and one with the same realm path is returned as is. A frozen proxy, or one from another
        // path on this thread, falls through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this call returns its earlier result, so a graph that
        // reaches the same listing twice gets one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvratoListingsRealmEntity) cachedRealmObject;
        }

        io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy realmObject = null;
        // canUpdate starts from update and drops to false when no row has the object's id, which
        // sends a missing row to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(EvratoListingsRealmEntity.class);
            long pkColumnIndex = columnInfo.e;
            // For example, id "x1" found at key 7 binds a new proxy to row 7 and caches it before
            // any field is written.
            long rowIndex = table.findFirstString(pkColumnIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy();
                    // The proxy for the existing row goes into the cache before the children are
                    // handled, so a later lookup of object in this cache finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // Plain fields are gathered in an OsObjectBuilder and written by
            // updateExistingTopLevelObject at the end. The list and project writes below go
            // straight to the row instead.
            OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(EvratoListingsRealmEntity.class), flags);

            // Add all primitive and String fields to the builder.
            builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$id());

            // A non-null source list replaces the stored events completely. deleteAll removes the
            // old embedded rows, then each item gets a new embedded row filled by
            // updateEmbeddedObject with a fresh map and no flags.
            RealmList<EvratoEventRealmEntity> eventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$events();
            if (eventsList != null) {
                RealmList<EvratoEventRealmEntity> managedeventsList = new RealmList<EvratoEventRealmEntity>();
                OsList eventsOsList = realmObject.realmGet$events().getOsList();
                eventsOsList.deleteAll();
                for (int i = 0; i < eventsList.size(); i++) {
                    EvratoEventRealmEntity eventsItem = eventsList.get(i);
                    // An item already in the cache has been copied under another parent during
                    // this call, so it throws instead of being given a second parent.
                    EvratoEventRealmEntity cacheeventsRealmObject = (EvratoEventRealmEntity) cache.get(eventsItem);
                    if (cacheeventsRealmObject != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheevents.toString()");
                    } else {
                        long rowIndex = eventsOsList.createAndAddEmbeddedObject();
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy eventsRealmObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.a(realm, realm.schema.getTable(EvratoEventRealmEntity.class).getUncheckedRow(rowIndex));
                        cache.put(eventsItem, eventsRealmObject);
                        managedeventsList.add(eventsRealmObject);
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.updateEmbeddedObject(realm, eventsItem, eventsRealmObject,
                            new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                    }
                }
            } else {
                // A null source list is recorded in the builder as an empty list, so the update
                // leaves the row with no events.
                RealmProxyHelper.addEmptyList(builder, columnInfo.f);
            }

            EvratoProjectRealmEntity projectObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$project();
            // A null project is recorded as a null link. Otherwise a new embedded project is
            // created on the row and filled with the shared cache and flags, unlike events, which
            // get a fresh map.
            if (projectObj == null) {
                builder.addNull(columnInfo.g);
            } else {
                EvratoProjectRealmEntity cacheprojectRealmObject = (EvratoProjectRealmEntity) cache.get(projectObj);
                if (cacheprojectRealmObject != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheproject.toString()");
                } else {
                    long rowIndex = realmObject.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.g, RealmFieldType.OBJECT);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy projectRealmObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.a(realm, realm.schema.getTable(EvratoProjectRealmEntity.class).getUncheckedRow(rowIndex));
                    cache.put(projectObj, projectRealmObject);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.updateEmbeddedObject(realm, projectObj, projectRealmObject, cache, flags);
                }
            }

            builder.addInteger(columnInfo.h, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$createTimestamp());

            // Writes id, createTimestamp and any empty-list or null entries collected above onto
            // the existing row.
            builder.updateExistingTopLevelObject();
            return realmObject;
        }
        // Reached when update is false or when no row matched the id.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and fills its embedded children. A cache hit returns the
     * earlier result so the same source is not copied twice in one call.
     */
    public static EvratoListingsRealmEntity copy(Realm realm, Q1_2 columnInfo, EvratoListingsRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EvratoListingsRealmEntity) cachedRealmObject;
        }

        // Only id and createTimestamp go through the builder. createNewObject makes the row with
        // them, and the links are filled afterwards through the new proxy.
        OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(EvratoListingsRealmEntity.class), flags);

        // Add all primitive and String fields to the builder.
        builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.h, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) newObject).realmGet$createTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context binds the new row only while the proxy constructor runs and is cleared on
        // the next line.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class), false, Collections.<String> emptyList());
        io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy realmObjectCopy = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy();
        objectContext.clear();
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<EvratoEventRealmEntity> eventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) newObject).realmGet$events();
        // A null source list leaves the new row's list as created. A non-null list is cleared and
        // each item is added as a new embedded event, and any item already in the cache throws.
        if (eventsList != null) {
            RealmList<EvratoEventRealmEntity> eventsRealmList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) realmObjectCopy).realmGet$events();
            eventsRealmList.clear();
            for (int i = 0; i < eventsList.size(); i++) {
                EvratoEventRealmEntity eventsItem = eventsList.get(i);
                EvratoEventRealmEntity cacheeventsRealmObject = (EvratoEventRealmEntity) cache.get(eventsItem);
                if (cacheeventsRealmObject != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheevents.toString()");
                } else {
                    long rowIndex = eventsRealmList.getOsList().createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy eventsRealmObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.a(realm, realm.schema.getTable(EvratoEventRealmEntity.class).getUncheckedRow(rowIndex));
                    cache.put(eventsItem, eventsRealmObject);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.updateEmbeddedObject(realm, eventsItem, eventsRealmObject,
                        new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                }
            }
        }

        EvratoProjectRealmEntity projectObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) newObject).realmGet$project();
        // A null project goes through realmSet$project, which by now takes its managed branch and
        // clears the link.
        if (projectObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$project(null);
        } else {
            EvratoProjectRealmEntity cacheprojectRealmObject = (EvratoProjectRealmEntity) cache.get(projectObj);
            if (cacheprojectRealmObject != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheproject.toString()");
            } else {
                // The embedded project is created in column g of the new row and filled with the
                // shared cache and flags, after which the source object is cached.
                long rowIndex = ((RealmObjectProxy)realmObjectCopy).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.g, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy projectRealmObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.a(realm, realm.schema.getTable(EvratoProjectRealmEntity.class).getUncheckedRow(rowIndex));
                cache.put(projectObj, projectRealmObject);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.updateEmbeddedObject(realm, projectObj, projectRealmObject, cache, flags);
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its object key without making a proxy. Embedded
     * children are written by the event and project proxies, with this row as their parent.
     */
    public static long insert(Realm realm, EvratoListingsRealmEntity object, Map<RealmModel, Long> cache) {
        // A live proxy with the same realm path is not written again and its existing key is
        // returned. Unlike in the batch insert, it is not added to the cache.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objProxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(objProxy);
            }
        }
        Table table = realm.schema.getTable(EvratoListingsRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Q1_2 columnInfo = (Q1_2) realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An id already in the table goes to throwDuplicatePrimaryKeyException instead of being
        // reused; only insertOrUpdate reuses a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the children are written, so the cache already holds this row
        // when the child inserts run.
        cache.put(object, rowIndex);
        RealmList<EvratoEventRealmEntity> eventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$events();
        if (eventsList != null) {
            OsList eventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
            // Each event is passed to the event proxy's insert with this table, column f and the
            // new row key as its parent. An item already in the cache throws.
            for (EvratoEventRealmEntity eventsItem : eventsList) {
                Long cacheItemIndeventsevents = cache.get(eventsItem);
                if (cacheItemIndeventsevents == null) {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.insert(realm, table, columnInfo.f, rowIndex, eventsItem, cache);
                } else {
                    throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheItemIndeventsevents, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
        }

        // project is handled the same way through column g. A null project writes nothing and
        // leaves the link as the new row has it.
        EvratoProjectRealmEntity projectObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheprojectIndexproject = cache.get(projectObj);
            if (cacheprojectIndexproject == null) {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.insert(realm, table, columnInfo.g, rowIndex, projectObj, cache);
            } else {
                throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheprojectIndexproject, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
        }
        // For example, a createTimestamp of 5 is written to column h of the new row.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
        return rowIndex;
    }

    /**
     * Runs the single insert's per-object steps for every element of the iterator. Objects already
     * in the cache are skipped, and same-realm proxies have their key cached instead of being
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(EvratoListingsRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Q1_2 columnInfo = (Q1_2) realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        EvratoListingsRealmEntity object = null;
        while (objects.hasNext()) {
            object = (EvratoListingsRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy of this realm path is recorded by its existing key, so later references
            // to it in this batch resolve without another write.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath((RealmObjectProxy) object).equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // As in the single insert, a repeated id is not reused, so a batch holding two
                // unmanaged listings with the same id stops at the second one.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<EvratoEventRealmEntity> eventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$events();
            if (eventsList != null) {
                OsList eventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
                for (EvratoEventRealmEntity eventsItem : eventsList) {
                    Long cacheItemIndeventsevents = cache.get(eventsItem);
                    if (cacheItemIndeventsevents == null) {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.insert(realm, table, columnInfo.f, rowIndex, eventsItem, cache);
                    } else {
                        throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheItemIndeventsevents, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                }
            }
            EvratoProjectRealmEntity projectObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$project();
            if (projectObj != null) {
                Long cacheprojectIndexproject = cache.get(projectObj);
                if (cacheprojectIndexproject == null) {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.insert(realm, table, columnInfo.g, rowIndex, projectObj, cache);
                } else {
                    throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheprojectIndexproject, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * failing. For example, id "a" already at key 7 gives rowIndex 7, then the events are emptied
     * and re-inserted, the project is replaced or its link cleared, and the timestamp is
     * overwritten.
     */
    public static long insertOrUpdate(Realm realm, EvratoListingsRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objProxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(objProxy);
            }
        }
        Table table = realm.schema.getTable(EvratoListingsRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Q1_2 columnInfo = (Q1_2) realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The stored list is emptied before the null check, so a null source list leaves the row
        // with no events.
        OsList eventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
        RealmList<EvratoEventRealmEntity> eventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$events();
        eventsOsList.removeAll();
        if (eventsList != null) {
            for (EvratoEventRealmEntity eventsItem : eventsList) {
                Long cacheItemIndeventsevents = cache.get(eventsItem);
                if (cacheItemIndeventsevents == null) {
                    // Events are written through the event proxy's insertOrUpdate with this row as
                    // parent, after removeAll has emptied the old list.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.f, rowIndex, eventsItem, cache);
                } else {
                    throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheItemIndeventsevents, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
        }

        EvratoProjectRealmEntity projectObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$project();
        // A null project clears the link here, while insert leaves the link untouched.
        if (projectObj != null) {
            Long cacheprojectIndexproject = cache.get(projectObj);
            if (cacheprojectIndexproject == null) {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.g, rowIndex, projectObj, cache);
            } else {
                throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheprojectIndexproject, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps. Objects already in the cache
     * are skipped, and same-realm proxies have their key cached instead of being written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(EvratoListingsRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Q1_2 columnInfo = (Q1_2) realm.getSchema().getColumnInfo(EvratoListingsRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        EvratoListingsRealmEntity object = null;
        while (objects.hasNext()) {
            object = (EvratoListingsRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath((RealmObjectProxy) object).equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            OsList eventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.f);
            RealmList<EvratoEventRealmEntity> eventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$events();
            // Emptying the list before reading the source means that an object with null events
            // ends up with an empty stored list.
            eventsOsList.removeAll();
            if (eventsList != null) {
                for (EvratoEventRealmEntity eventsItem : eventsList) {
                    Long cacheItemIndeventsevents = cache.get(eventsItem);
                    if (cacheItemIndeventsevents == null) {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.f, rowIndex, eventsItem, cache);
                    } else {
                        throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheItemIndeventsevents, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                }
            }
            EvratoProjectRealmEntity projectObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$project();
            if (projectObj != null) {
                Long cacheprojectIndexproject = cache.get(projectObj);
                if (cacheprojectIndexproject == null) {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.g, rowIndex, projectObj, cache);
                } else {
                    throw new IllegalArgumentException(RealmProxyHelper.buildDuplicateMessage(cacheprojectIndexproject, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            } else {
                // A null project clears the link on a reused row, so a stale project from an
                // earlier write does not remain.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed listing down to maxDepth, sharing one cache across the
     * whole graph. It returns null for null input or when currentDepth is beyond maxDepth.
     */
    public static EvratoListingsRealmEntity createDetachedCopy(EvratoListingsRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which its
        // copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvratoListingsRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EvratoListingsRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (EvratoListingsRealmEntity)cachedObject.object;
            }
            // The same instance is refilled when it is reached at a lower depth, so earlier
            // references to it see the deeper copy. For example, first met at depth 2 with
            // maxDepth 2 it gets null events; met again at depth 1 with minDepth 2, it is refilled
            // with its events.
            unmanagedObject = (EvratoListingsRealmEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) realmObject).realmGet$id());
        // At the depth limit the events field is set to null, not to an empty list, so callers see
        // null there.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$events(null);
        } else {
            RealmList<EvratoEventRealmEntity> managedeventsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) realmObject).realmGet$events();
            RealmList<EvratoEventRealmEntity> unmanagedeventsList = new RealmList<EvratoEventRealmEntity>();
            unmanagedObject.realmSet$events(unmanagedeventsList);
            int nextDepth = currentDepth + 1;
            // Each event is detached one level deeper through the same cache, and the results are
            // added in list order.
            for (int i = 0, l = managedeventsList.size(); i < l; ++i) {
                EvratoEventRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxy.createDetachedCopy(managedeventsList.get(i), nextDepth, maxDepth, cache);
                unmanagedeventsList.add(item);
            }
        }
        // The project is detached one level deeper by the project proxy, with the same cache and
        // maxDepth.
        unmanagedObject.realmSet$project(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) realmObject).realmGet$project(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$createTimestamp(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface) realmObject).realmGet$createTimestamp());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy reports "Invalid object" without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EvratoListingsRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{events:");
        // The list is shown only by its size and the project only by whether it is set. For
        // example: EvratoListingsRealmEntity =
        // proxy[{id:x1},{events:RealmList<EvratoEventRealmEntity>[2]},{project:null},{createTimestamp:5}].
        stringBuilder.append("RealmList<EvratoEventRealmEntity>[").append(realmGet$events().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(realmGet$project() != null ? "EvratoProjectRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimestamp:");
        stringBuilder.append(realmGet$createTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the static routines, which read the realm and row of other
     * proxies through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the realm path, the table name and the object key, all of which equals also
        // compares, so equal proxies get equal hashes. The version and frozen state that equals
        // also checks are left out, which still keeps the contract.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and mixes in each part as 31 * result + part. A null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's high and low 32 bits are folded with XOR before the int cast, so a key of 7
        // adds 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal. A plain unmanaged
        // EvratoListingsRealmEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy aEvratoListingsRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxy)o;

        // Two proxies are equal only if they share realm path, frozen state, version, table name
        // and object key, checked in that order.
        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aEvratoListingsRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with nulls handled on either side, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal, and neither are two
        // proxies read at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = RealmProxyHelper.getTableName(proxyState);
        String otherTableName = RealmProxyHelper.getTableName(aEvratoListingsRealmEntity.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row keys must match last. Two separate Java objects for the same row at the same
        // version are equal.
        if (proxyState.getRow$realm().getObjectKey() != aEvratoListingsRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
