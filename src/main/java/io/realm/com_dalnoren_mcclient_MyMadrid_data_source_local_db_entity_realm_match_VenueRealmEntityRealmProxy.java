/*
 * Backs a VenueRealmEntity with one row of the embedded Realm table named Venue, which has seven
 * string columns, of which only name rejects null. Every read and write on an instance goes
 * through proxyState, which realm$injectObjectContext fills from BaseRealm.objectContext.
 * createFromRow prepares that context just before it constructs a proxy, and the column keys come
 * from createColumnInfo. The static methods move data in and out: JSON turns into venue values,
 * copy and copyOrUpdate build managed rows through OsObjectBuilder, insert and insertOrUpdate
 * write straight into the native table under a parent object, and createDetachedCopy rebuilds a
 * plain VenueRealmEntity. A map supplied by the caller links each source object to its result, so
 * an object met twice in one operation is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.VenueRealmEntity;

import helpers.RealmProxyHelper;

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

/**
 * Subclasses VenueRealmEntity so that a managed instance can be used wherever the entity type is
 * expected, while every realmGet$ and realmSet$ call reads or writes the bound row instead of Java
 * fields. An instance is only usable after proxyState has been injected; before that, any accessor
 * would dereference a null proxyState.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy extends VenueRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema object for Venue.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo;

    static {
        // The count 7 matches the seven addPersistedProperty calls below and the new M1_2(7) in
        // createColumnInfo, so adding a column means changing all three places together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VenueRealmEntity", "Venue", true, 7, 0);
        builder.addPersistedProperty("", "optaId", RealmFieldType.STRING, false, false, false);
        // name is the only property whose last flag is true, and it is also the only column whose
        // setters throw on null; the other six pass false and accept null.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "capacity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mapsGeoCodeLatitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mapsGeoCodeLongitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        expectedSchemaInfo = builder.build();
    }

    /**
     * Set together with proxyState in realm$injectObjectContext; its e through k values are the
     * column keys that every accessor and writer in this class passes to the row or table.
     */
    public M1_2 columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that null is the signal injection uses
     * to run only once per instance.
     */
    public ProxyState<VenueRealmEntity> proxyState;

    /**
     * The call below needs proxyState to be non-null by the time this body runs. Marking
     * construction finished switches every setter from the under-construction branch to the normal
     * checked-write branch.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy already holding state keeps it, so a second call cannot rebind the object to
        // another row or realm.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that createFromRow filled with set just before new, so the constructor
        // must run between that set and the matching clear, or this proxy would pick up stale or
        // empty data.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (M1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<VenueRealmEntity>(this);
        // context.a is handed to the proxy as its realm, and then the row, the default-value
        // switch and the excluded-field list are copied from the same context, so all four
        // describe one construction.
        proxyState.setRealm$realm(context.a);
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the per-instance state to code that only sees RealmObjectProxy, such as copyOrUpdate
     * and insertOrUpdate, which read its realm and row to decide whether to copy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each getter first validates the owning realm and only then reads the string at its column
     * key from the bound row, so a read on an unusable realm fails in checkIfValid instead of in
     * the row access.
     */
    @Override
    public String realmGet$optaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$optaId(String value) {
        // While the constructor is still running, writes are routed differently. If default values
        // are not accepted, the value is silently dropped; otherwise the value is written through
        // the table by the row's object key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The under-construction branch skips checkIfValid and writes through row.getTable()
            // with the object key, while the later branch validates the realm and writes through
            // the row itself.
            Row row = proxyState.getRow$realm();
            // A null argument clears the optaId column rather than storing a string, because this
            // column is nullable in the schema.
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            }
        } else {
            // After construction, a write is checked against the realm first, so setting a field
            // on a proxy whose realm is unusable fails before touching the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.e);
            } else {
                proxyState.getRow$realm().setString(columnInfo.e, value);
            }
        }
    }

    /**
     * Reads name through the column key stored in f; because every setter refuses null for this
     * column, a managed row written only through these setters holds a non-null name.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * Unlike the other six setters, a null here throws IllegalArgumentException in both branches
     * instead of clearing the column. The check comes after the acceptDefaultValue early return,
     * so a null passed during construction with defaults off is ignored rather than rejected.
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
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
        } else {
            // The realm is validated before the null check, so on an unusable realm the validity
            // error is raised even when the value is also null.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.f, value);
        }
    }

    /**
     * Returns null when the address column is empty, since the schema marks it nullable.
     */
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * Same two-branch pattern as optaId, but on column key g: null clears the column, any other
     * string replaces it, and under construction with defaults off the call is a no-op.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.g, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.g);
            } else {
                proxyState.getRow$realm().setString(columnInfo.g, value);
            }
        }
    }

    /**
     * capacity is stored as a string column, so numeric text is kept exactly as given and nothing
     * here parses or checks it.
     */
    @Override
    public String realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Writes capacity at column key h. For example, calling this with "81044" on a finished proxy
     * validates the realm and then calls setString on the row; calling it with null calls setNull
     * instead.
     */
    @Override
    public void realmSet$capacity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.h, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.h);
            } else {
                proxyState.getRow$realm().setString(columnInfo.h, value);
            }
        }
    }

    /**
     * The latitude is kept as text in column i, so any formatting of the coordinate is preserved
     * exactly as it was written.
     */
    @Override
    public String realmGet$mapsGeoCodeLatitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Latitude setter on column key i: null clears the column, and during construction the value
     * is ignored unless the context allowed default values.
     */
    @Override
    public void realmSet$mapsGeoCodeLatitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.i, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.i);
            } else {
                proxyState.getRow$realm().setString(columnInfo.i, value);
            }
        }
    }

    /**
     * The longitude is kept as text in column j, read from the bound row after the realm check.
     */
    @Override
    public String realmGet$mapsGeoCodeLongitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Longitude setter on column key j, following the same construction and null rules as the
     * latitude setter.
     */
    @Override
    public void realmSet$mapsGeoCodeLongitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.j, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.j);
            } else {
                proxyState.getRow$realm().setString(columnInfo.j, value);
            }
        }
    }

    /**
     * Reads country from column key k; a null means the column was cleared or never written.
     */
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.k);
    }

    /**
     * Country setter on column key k. A finished proxy validates its realm before each write,
     * while a proxy under construction writes through the table by object key.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.k, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.k);
            } else {
                proxyState.getRow$realm().setString(columnInfo.k, value);
            }
        }
    }

    /**
     * Hands out the single schema instance built in the static block, with the seven persisted
     * string properties in declaration order.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Resolves the seven column keys against the live schema and stores them in the e through k
     * slots that all accessors use. The slot order here must match the getters and setters: e is
     * optaId, f name, g address, h capacity, i latitude, j longitude and k country.
     */
    public static M1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        M1_2 columnInfo = new M1_2(7);
        // Looks the object up by the internal name Venue, the same string used in the schema
        // builder, getSimpleClassName and ClassNameHelper; changing one without the others would
        // break the lookup.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Venue");
        columnInfo.e = columnInfo.addColumnDetails("optaId", "optaId", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("capacity", "capacity", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("mapsGeoCodeLatitude", "mapsGeoCodeLatitude", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("mapsGeoCodeLongitude", "mapsGeoCodeLongitude", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
        // The returned object is what the constructor later receives through the object context
        // and stores in columnInfo.
        return columnInfo;
    }

    /**
     * Returns the internal table name Venue rather than the Java class name VenueRealmEntity.
     */
    public static String getSimpleClassName() {
        return "Venue";
    }

    /**
     * Creates a new embedded venue under parentObject at parentProperty, then copies only the keys
     * present in json. A missing key leaves that column as the new object's initial value, and an
     * explicit JSON null goes to the setter as null.
     */
    public static VenueRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm,
            RealmModel parentObject,
            String parentProperty,
            JSONObject json,
            boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is created in the realm before any field is read, so a later JSONException
        // leaves an embedded object that has only some of its fields set.
        VenueRealmEntity obj = realm.createEmbeddedObject(VenueRealmEntity.class, parentObject, parentProperty);
        // Each field follows the same pattern: has decides whether to touch the column at all, and
        // isNull separates clearing the column from storing the string from getString.
        if (json.has("optaId")) {
            if (json.isNull("optaId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$optaId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) json.getString("optaId"));
            }
        }
        // An explicit null for name reaches realmSet$name(null), which throws
        // IllegalArgumentException on a managed object, so JSON with name set to null fails here
        // instead of producing a nameless venue.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$address(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$capacity(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$capacity((String) json.getString("capacity"));
            }
        }
        if (json.has("mapsGeoCodeLatitude")) {
            if (json.isNull("mapsGeoCodeLatitude")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLatitude(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLatitude((String) json.getString("mapsGeoCodeLatitude"));
            }
        }
        if (json.has("mapsGeoCodeLongitude")) {
            if (json.isNull("mapsGeoCodeLongitude")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLongitude(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLongitude((String) json.getString("mapsGeoCodeLongitude"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$country(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$country((String) json.getString("country"));
            }
        }
        // Returns the managed embedded object, already attached to its parent, with every field
        // found in json applied.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a new unmanaged VenueRealmEntity; nothing is
     * written to the realm here.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static VenueRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Created with plain new, so the setters below act on an unmanaged instance rather than on
        // a proxy row.
        VenueRealmEntity obj = new VenueRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("optaId")) {
                // A JSON null has to be consumed with skipValue before the field is set, otherwise
                // the reader would still sit on the null token when the loop asks for the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$optaId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$address(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$capacity(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$capacity((String) reader.nextString());
                }
            } else if (name.equals("mapsGeoCodeLatitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLatitude(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLatitude((String) reader.nextString());
                }
            } else if (name.equals("mapsGeoCodeLongitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLongitude(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$mapsGeoCodeLongitude((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$country(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) obj).realmSet$country((String) reader.nextString());
                }
            } else {
                // Unknown keys have their whole value skipped, including nested objects or arrays,
                // so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object for whatever the
        // caller reads next.
        reader.endObject();
        return obj;
    }

    /**
     * Overwrites the fields of an embedded object that already exists with the seven values read
     * from unmanagedSource, instead of creating a new row.
     */
    public static void updateEmbeddedObject(Realm realm, VenueRealmEntity unmanagedSource,
            VenueRealmEntity managedTarget, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        M1_2 columnInfo = (M1_2) realm.getSchema().b(VenueRealmEntity.class);
        final Table table = realm.g.e(VenueRealmEntity.class);
        // The builder collects all seven strings first and applies them in one step at the end, so
        // the target is updated as a whole rather than column by column.
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$optaId());
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$name());
        builder.addString(columnInfo.g, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$address());
        builder.addString(columnInfo.h, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$capacity());
        builder.addString(columnInfo.i, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$mapsGeoCodeLatitude());
        builder.addString(columnInfo.j, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$mapsGeoCodeLongitude());
        builder.addString(columnInfo.k, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedSource).realmGet$country());

        // Writes the collected values into managedTarget's existing row; the source object is only
        // read and stays unmanaged.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedTarget);
    }

    /**
     * Returns object unchanged if it is already a live proxy of a realm with the same path, throws
     * if its realm's b_4 differs from this realm's, returns an earlier copy if cache holds one,
     * and otherwise makes a new managed copy.
     */
    public static VenueRealmEntity copyOrUpdate(Realm realm, M1_2 columnInfo, VenueRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip the ownership checks and fall through to the cache lookup or to
        // copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The realm check runs before the path comparison, so an object from another realm
                // instance is rejected even when both realms point to the same file.
                if (otherRealm.b_4 != realm.b_4) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already in this realm's file is returned as is, so copying a managed
                // venue into its own realm creates no duplicate.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so passing the same unmanaged venue twice in
        // one operation yields the same managed result both times.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VenueRealmEntity) cachedRealmObject;
        }

        // Only reached when no existing proxy or cached copy could be reused.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new managed row from newObject's seven field values, wraps it in a proxy and
     * records the pairing in cache. It checks cache again itself, so it also works when called
     * directly rather than through copyOrUpdate.
     */
    public static VenueRealmEntity copy(Realm realm, M1_2 columnInfo, VenueRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VenueRealmEntity) cachedRealmObject;
        }

        Table table = realm.g.e(VenueRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$optaId());
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.g, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$address());
        builder.addString(columnInfo.h, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$capacity());
        builder.addString(columnInfo.i, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$mapsGeoCodeLatitude());
        builder.addString(columnInfo.j, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$mapsGeoCodeLongitude());
        builder.addString(columnInfo.k, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) newObject).realmGet$country());

        // createNewObject commits the collected strings as a new row, and createFromRow then binds
        // a fresh proxy to that row.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy realmObject = createFromRow(realm, builder.createNewObject());
        // Stored before returning so that later references to the same source inside the same
        // operation resolve to this proxy instead of a second row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Produces an unmanaged VenueRealmEntity holding the same seven strings, limited by depth and
     * shared through cache. For example, with maxDepth 0 a call at currentDepth 0 copies the
     * object, while a call at currentDepth 1 returns null.
     */
    public static VenueRealmEntity createDetachedCopy(VenueRealmEntity realmObject,
            int currentDepth,
            int maxDepth,
            Map<RealmModel,CacheData<RealmModel>> cache) {
        // A null input, or one deeper than maxDepth, yields null rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its unmanaged copy and to the smallest depth at
        // which it was met, so a venue reached twice by the same detach call turns into one plain
        // object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VenueRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VenueRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth){
                // If the object was already met at the same or a lower depth, for example first at
                // depth 1 and now at depth 3, the earlier copy is returned without being filled
                // again.
                return (VenueRealmEntity)cachedObject.object;
            } else {
                // When the object reappears at a lower depth, for example first at depth 3 and now
                // at depth 1, the same copy is reused, its recorded minDepth drops to 1, and the
                // fields below are copied into it again.
                unmanagedObject = (VenueRealmEntity)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Both sides are cast to the proxy interface so that the fields can be copied through
        // realmGet$ and realmSet$ calls, which work on managed and unmanaged objects alike.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of optaId
        unmanagedCopy.realmSet$optaId(realmSource.realmGet$optaId());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of address
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());

        // Deep copy of capacity
        unmanagedCopy.realmSet$capacity(realmSource.realmGet$capacity());

        // Deep copy of mapsGeoCodeLatitude
        unmanagedCopy.realmSet$mapsGeoCodeLatitude(realmSource.realmGet$mapsGeoCodeLatitude());

        // Deep copy of mapsGeoCodeLongitude
        unmanagedCopy.realmSet$mapsGeoCodeLongitude(realmSource.realmGet$mapsGeoCodeLongitude());

        // Deep copy of country
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());

        // All seven fields are strings, so each one is copied by value and the result holds no
        // references back into the realm.
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row by placing the realm, the row and the Venue column info into
     * the shared object context, constructing the proxy, which reads that context during
     * injection, and clearing the context again.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy createFromRow(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the realm's schema for VenueRealmEntity, so the proxy uses
        // the same column keys as every other proxy of this type in that realm.
        objectContext.set(realm, row, realm.getSchema().b(VenueRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy();
        // Clearing right after construction stops a later, unrelated construction on the same
        // context from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates a new embedded row under the parent identified by table, parentObjectKey and
     * columnKey, then writes each non-null string straight through the native table pointer. It
     * returns the new object key, which is also stored in cache for the source object.
     */
    public static long insert(Realm realm, Table table, long columnKey, long parentObjectKey, VenueRealmEntity object, Map<RealmModel, Long> cache) {
        long nativePtr = realm.g.e(VenueRealmEntity.class).getNativePtr();
        M1_2 columnInfo = (M1_2) realm.getSchema().b(VenueRealmEntity.class);
        // The embedded object is created in the native layer first, because every field write
        // below needs its objKey.
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
        // Recorded before the fields are written, so the caller's cache already points at this key
        // even while the row is still being filled.
        cache.put(object, objKey);
        String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$optaId();
        // A null value is simply not written, so that column keeps whatever value the freshly
        // created embedded object starts with; insertOrUpdate instead writes an explicit null.
        if (realmGet$optaId != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, objKey, realmGet$optaId, false);
        }
        String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, columnInfo.f, objKey, realmGet$name, false);
        }
        String realmGet$address = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(nativePtr, columnInfo.g, objKey, realmGet$address, false);
        }
        String realmGet$capacity = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$capacity();
        if (realmGet$capacity != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, objKey, realmGet$capacity, false);
        }
        String realmGet$mapsGeoCodeLatitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$mapsGeoCodeLatitude();
        if (realmGet$mapsGeoCodeLatitude != null) {
            Table.nativeSetString(nativePtr, columnInfo.i, objKey, realmGet$mapsGeoCodeLatitude, false);
        }
        String realmGet$mapsGeoCodeLongitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$mapsGeoCodeLongitude();
        if (realmGet$mapsGeoCodeLongitude != null) {
            Table.nativeSetString(nativePtr, columnInfo.j, objKey, realmGet$mapsGeoCodeLongitude, false);
        }
        String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, objKey, realmGet$country, false);
        }
        // The key of the newly created embedded row, not of the parent.
        return objKey;
    }

    /**
     * Inserts each venue from the iterator as a new embedded object under the same parent slot,
     * writing only non-null fields. Objects already in cache are skipped, so a venue that appears
     * twice in the iterator is inserted only once.
     */
    public static void insert(Realm realm, Table table, long columnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long nativePtr = realm.g.e(VenueRealmEntity.class).getNativePtr();
        M1_2 columnInfo = (M1_2) realm.getSchema().b(VenueRealmEntity.class);
        VenueRealmEntity object = null;
        while (objects.hasNext()) {
            object = (VenueRealmEntity) objects.next();
            // An object already in cache was handled earlier in this operation and is neither
            // re-created nor re-written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A live proxy whose realm has this realm's path keeps its own row: its
                    // existing key is cached and no new embedded object is created for it.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objectProxy).equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every other object, whether unmanaged, frozen or from another realm file, gets a
                // fresh embedded row under parentObjectKey and columnKey.
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
                cache.put(object, objKey);
                String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$optaId();
                if (realmGet$optaId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.e, objKey, realmGet$optaId, false);
                }
                String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr, columnInfo.f, objKey, realmGet$name, false);
                }
                String realmGet$address = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(nativePtr, columnInfo.g, objKey, realmGet$address, false);
                }
                String realmGet$capacity = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$capacity();
                if (realmGet$capacity != null) {
                    Table.nativeSetString(nativePtr, columnInfo.h, objKey, realmGet$capacity, false);
                }
                String realmGet$mapsGeoCodeLatitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$mapsGeoCodeLatitude();
                if (realmGet$mapsGeoCodeLatitude != null) {
                    Table.nativeSetString(nativePtr, columnInfo.i, objKey, realmGet$mapsGeoCodeLatitude, false);
                }
                String realmGet$mapsGeoCodeLongitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$mapsGeoCodeLongitude();
                if (realmGet$mapsGeoCodeLongitude != null) {
                    Table.nativeSetString(nativePtr, columnInfo.j, objKey, realmGet$mapsGeoCodeLongitude, false);
                }
                String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(nativePtr, columnInfo.k, objKey, realmGet$country, false);
                }
            }
        }
    }

    /**
     * Returns the existing key if object is a live proxy of a realm with this path; otherwise it
     * creates a new embedded row and writes all seven columns, storing null explicitly wherever
     * the source value is null.
     */
    public static long insertOrUpdate(Realm realm, Table table, long columnKey, long parentObjectKey, VenueRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // The early return neither writes any field nor adds the object to cache, unlike the
            // reuse path in the iterator version.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objectProxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(objectProxy);
            }
        }
        long nativePtr = realm.g.e(VenueRealmEntity.class).getNativePtr();
        M1_2 columnInfo = (M1_2) realm.getSchema().b(VenueRealmEntity.class);
        // This method does not look object up in cache first, so each call reaching this line
        // creates another embedded row even for a source that was already inserted.
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
        cache.put(object, objKey);
        String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, objKey, realmGet$optaId, false);
        } else {
            // Writing null explicitly, instead of skipping as insert does, makes each column
            // reflect the source exactly, including cleared values.
            Table.nativeSetNull(nativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, columnInfo.f, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.f, objKey, false);
        }
        String realmGet$address = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(nativePtr, columnInfo.g, objKey, realmGet$address, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.g, objKey, false);
        }
        String realmGet$capacity = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$capacity();
        if (realmGet$capacity != null) {
            Table.nativeSetString(nativePtr, columnInfo.h, objKey, realmGet$capacity, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.h, objKey, false);
        }
        String realmGet$mapsGeoCodeLatitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$mapsGeoCodeLatitude();
        if (realmGet$mapsGeoCodeLatitude != null) {
            Table.nativeSetString(nativePtr, columnInfo.i, objKey, realmGet$mapsGeoCodeLatitude, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.i, objKey, false);
        }
        String realmGet$mapsGeoCodeLongitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$mapsGeoCodeLongitude();
        if (realmGet$mapsGeoCodeLongitude != null) {
            Table.nativeSetString(nativePtr, columnInfo.j, objKey, realmGet$mapsGeoCodeLongitude, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.j, objKey, false);
        }
        String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface)object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(nativePtr, columnInfo.k, objKey, realmGet$country, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.k, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: for each venue not yet in cache it either reuses a same-path
     * proxy's key or creates a new embedded row and writes all seven columns, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Table table, long columnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long nativePtr = realm.g.e(VenueRealmEntity.class).getNativePtr();
        M1_2 columnInfo = (M1_2) realm.getSchema().b(VenueRealmEntity.class);
        VenueRealmEntity object = null;
        while (objects.hasNext()) {
            object = (VenueRealmEntity) objects.next();
            // The cache check is what makes repeated objects in the iterator map to a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(objectProxy).equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // A new embedded object is created under the shared parentObjectKey and columnKey
                // for every venue that is not reused, so the batch adds one row per distinct
                // unreused object.
                long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
                cache.put(object, objKey);
                String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$optaId();
                if (realmGet$optaId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.e, objKey, realmGet$optaId, false);
                } else {
                    // As in the single-object version, a null field is written as null rather than
                    // skipped.
                    Table.nativeSetNull(nativePtr, columnInfo.e, objKey, false);
                }
                String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr, columnInfo.f, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.f, objKey, false);
                }
                String realmGet$address = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(nativePtr, columnInfo.g, objKey, realmGet$address, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.g, objKey, false);
                }
                String realmGet$capacity = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$capacity();
                if (realmGet$capacity != null) {
                    Table.nativeSetString(nativePtr, columnInfo.h, objKey, realmGet$capacity, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.h, objKey, false);
                }
                String realmGet$mapsGeoCodeLatitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$mapsGeoCodeLatitude();
                if (realmGet$mapsGeoCodeLatitude != null) {
                    Table.nativeSetString(nativePtr, columnInfo.i, objKey, realmGet$mapsGeoCodeLatitude, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.i, objKey, false);
                }
                String realmGet$mapsGeoCodeLongitude = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$mapsGeoCodeLongitude();
                if (realmGet$mapsGeoCodeLongitude != null) {
                    Table.nativeSetString(nativePtr, columnInfo.j, objKey, realmGet$mapsGeoCodeLongitude, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.j, objKey, false);
                }
                String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(nativePtr, columnInfo.k, objKey, realmGet$country, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.k, objKey, false);
                }
            }
        }
    }

    /**
     * Formats the seven fields in schema order, for example VenueRealmEntity =
     * proxy[{optaId:null},{name:Bernabeu},...,{country:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter calls checkIfValid; printing an unusable proxy
        // returns a fixed text instead of throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The label uses the Java class name VenueRealmEntity, while the table itself is named
        // Venue.
        StringBuilder stringBuilder = new StringBuilder("VenueRealmEntity = proxy[");
        stringBuilder.append("{optaId:");
        stringBuilder.append(realmGet$optaId() != null ? realmGet$optaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // name is appended without the null guard the other fields use; StringBuilder prints a
        // null String as null anyway, so the output format stays the same.
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity() != null ? realmGet$capacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapsGeoCodeLatitude:");
        stringBuilder.append(realmGet$mapsGeoCodeLatitude() != null ? realmGet$mapsGeoCodeLatitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapsGeoCodeLongitude:");
        stringBuilder.append(realmGet$mapsGeoCodeLongitude() != null ? realmGet$mapsGeoCodeLongitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row's object key, all of which equals also
     * compares, so two equal proxies always produce the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // With a null path and a null table name, both of which contribute 0, and an object key of
        // 5, the result is ((17*31)*31)*31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half. For example,
        // the key 4294967297, which has both halves equal to 1, folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same proxy class and have the same realm path,
     * frozen state, realm version, table name and object key, so one row seen through two realm
     * versions counts as two different objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged VenueRealmEntity is never equal to a proxy, because the class check rejects
        // it before any realm state is read.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy aVenueRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVenueRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two null paths count as equal; a null path and a non-null path do not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version IDs of the underlying shared realms, so a proxy from before a write
        // and one from after it are unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = RealmProxyHelper.getTableName(proxyState);
        String otherTableName = RealmProxyHelper.getTableName(aVenueRealmEntity.proxyState);
        // Same null handling as the path check: both null matches, one null does not.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, after everything that identifies which realm and table
        // the key belongs to.
        if (proxyState.getRow$realm().getObjectKey() != aVenueRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a compile-time constant, so code can refer to it without
     * loading the proxy's schema.
     */
    public static final class ClassNameHelper {
        /**
         * Must stay equal to the name used in the schema builder, in createColumnInfo's lookup and
         * in getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "Venue";
    }
}
