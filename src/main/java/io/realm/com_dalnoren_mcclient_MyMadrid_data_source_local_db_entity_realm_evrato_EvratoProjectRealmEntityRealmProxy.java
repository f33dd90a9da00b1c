/*
 * Maps an embedded model object with eight scalar columns onto a database row, and converts it to
 * and from JSON, unmanaged copies and raw native inserts. newProxyInstance fills a thread-local
 * context around the constructor call, and realm$injectObjectContext reads that context to get the
 * columnInfo and proxyState that every getter and setter then uses. createColumnInfo has to
 * resolve the column keys, from the schema that expectedObjectSchemaInfo describes, before any
 * accessor runs. The copy, insert and insertOrUpdate paths write child rows under a parent given
 * by the caller, and record each source object in a cache the caller supplies so that a repeated
 * object is handled only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoProjectRealmEntity;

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

/**
 * A proxy that backs EvratoProjectRealmEntity with a row of the "EvratoProject" table. Every
 * getter and setter goes to that row. Rows are created as embedded children of a parent object,
 * never on their own.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy extends EvratoProjectRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block below and returned unchanged by getExpectedObjectSchemaInfo.
     * It describes the columns that createColumnInfo later looks up by name.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 8 is the number of persisted properties added below. It must match that count and
        // the capacity passed in createColumnInfo; 0 is the number of computed properties. The
        // Java name differs from the internal name "EvratoProject", and lookups use the
        // internal name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvratoProjectRealmEntity", "EvratoProject", true, 8, 0);
        // The arguments are public name, internal name, type and three flags. The sixth flag is
        // false for uuid and the three integer columns, whose setters accept null. It is true for
        // the four columns from appSettings on, whose setters reject null. Keep the flag and the
        // setter null checks in step when a column changes.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "historyIgnore", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "audioSyncDefaultDelay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "audioSyncMaxDelay", RealmFieldType.INTEGER, false, false, false);
        // First required column. Its getter has no null branch and both setter paths throw
        // IllegalArgumentException on null.
        builder.addPersistedProperty("", "appSettings", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "appSettingsDigest", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "embed", RealmFieldType.STRING, false, false, true);
        // The only boolean column. It is required, and the JSON readers throw on a null for it
        // rather than calling the setter.
        builder.addPersistedProperty("", "isLocalizationSupported", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds the column keys for this proxy's table and is filled by realm$injectObjectContext from
     * the shared context. Every accessor indexes the row through its fields, so it must be set
     * before any getter or setter runs.
     */
    public EvratoProjectRealmEntityColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the default-value switch and the excluded fields for this
     * proxy. It stays null until realm$injectObjectContext runs, and that method treats any
     * non-null value as already initialised.
     */
    public ProxyState<EvratoProjectRealmEntity> proxyState;

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy() {
        // The constructor body only marks construction as finished, so it depends on proxyState
        // already being set when this line runs. Until then, setters take their
        // isUnderConstruction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call never rebinds the proxy to
        // another row or other column info.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. newProxyInstance fills it just before calling the
        // constructor and clears it right after, so the values read here belong to the proxy being
        // built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EvratoProjectRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EvratoProjectRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the object is under construction write to
        // the row at all. newProxyInstance always passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // Validity is checked before each read, so the row is never read through a Realm instance
        // that fails checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    @Override
    public void realmSet$uuid(String value) {
        // While under construction, writes go to the table by object key with a final true
        // argument. When the context did not accept default values, which is the case for every
        // proxy made by newProxyInstance, they are dropped entirely.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null uuid clears the column, because uuid is nullable. No exception is thrown
                // for it.
                row.getTable().setNull(columnInfo.uuidIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuidIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction, every write checks the Realm instance first and then writes straight
        // to the row. A null value clears the column instead of storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uuidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$historyIgnore() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to a null Integer, so only a non-null value reaches getLong. Its long
        // result is narrowed to int, which keeps the low 32 bits: a stored 4294967297 would come
        // back as 1.
        if (proxyState.getRow$realm().isNull(columnInfo.historyIgnoreIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.historyIgnoreIndex);
    }

    @Override
    public void realmSet$historyIgnore(Integer value) {
        // Same construction rule as realmSet$uuid. A proxy built by newProxyInstance returns here
        // without writing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.historyIgnoreIndex, row.getObjectKey(), true);
                return;
            }
            // The Integer is unboxed and widened to long for the table write, so every int value
            // fits without loss. The same holds for the setLong call after construction.
            row.getTable().setLong(columnInfo.historyIgnoreIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, a null clears the column and any other value is stored as a 64-bit
        // integer.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.historyIgnoreIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.historyIgnoreIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$audioSyncDefaultDelay() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable rule as historyIgnore: a null column reads as null, and any other value is
        // narrowed from 64 bits to int.
        if (proxyState.getRow$realm().isNull(columnInfo.audioSyncDefaultDelayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioSyncDefaultDelayIndex);
    }

    @Override
    public void realmSet$audioSyncDefaultDelay(Integer value) {
        // During construction, a null clears the column through the table by object key and a
        // non-null value is written as a long. Both are skipped when default values are not
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioSyncDefaultDelayIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.audioSyncDefaultDelayIndex, row.getObjectKey(), value, true);
            return;
        }
        // The validity check precedes both the null branch and the write, so clearing the column
        // is also refused on an unusable Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioSyncDefaultDelayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.audioSyncDefaultDelayIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$audioSyncMaxDelay() {
        proxyState.getRealm$realm().checkIfValid();
        // No check relates this value to audioSyncDefaultDelay. Each column is read and written on
        // its own.
        if (proxyState.getRow$realm().isNull(columnInfo.audioSyncMaxDelayIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioSyncMaxDelayIndex);
    }

    @Override
    public void realmSet$audioSyncMaxDelay(Integer value) {
        // Same default-value rule as the other integer setters. Writes made during construction by
        // a proxy from newProxyInstance are ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioSyncMaxDelayIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.audioSyncMaxDelayIndex, row.getObjectKey(), value, true);
            return;
        }
        // A null input clears the column, and there is no range check on the int written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioSyncMaxDelayIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.audioSyncMaxDelayIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appSettings() {
        // appSettings is a required column, so no null check comes before the read and the getter
        // returns the string the row holds.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appSettingsIndex);
    }

    @Override
    public void realmSet$appSettings(String value) {
        // A null value is rejected only when default values are accepted. Otherwise the earlier
        // return ends the call before the check, and nothing is thrown.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Thrown before anything is written, so a rejected null leaves the column
                // unchanged.
                throw new IllegalArgumentException("Trying to set non-nullable field 'appSettings' to null.");
            }
            row.getTable().setString(columnInfo.appSettingsIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction the validity check runs before the null check. A null passed to a
        // proxy whose Realm instance fails checkIfValid therefore fails in checkIfValid first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'appSettings' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.appSettingsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$appSettingsDigest() {
        // Read without a null branch, like appSettings, because the column is required.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appSettingsDigestIndex);
    }

    @Override
    public void realmSet$appSettingsDigest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same required-column rule as appSettings: during construction a null throws only
            // when default values are accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appSettingsDigest' to null.");
            }
            row.getTable().setString(columnInfo.appSettingsDigestIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Rejects null for the required column after construction, and leaves the stored value
        // unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'appSettingsDigest' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.appSettingsDigestIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$embed() {
        // The third required string column, read directly with no null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.embedIndex);
    }

    @Override
    public void realmSet$embed(String value) {
        // During construction, nothing is checked or written when default values are not accepted,
        // not even a null value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'embed' to null.");
            }
            row.getTable().setString(columnInfo.embedIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes before the write, so an IllegalArgumentException never leaves a
        // partial value in the column.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'embed' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.embedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isLocalizationSupported() {
        // The column is required and the return type is a primitive, so the getter reads it
        // directly with no null branch.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLocalizationSupportedIndex);
    }

    @Override
    public void realmSet$isLocalizationSupported(boolean value) {
        // A primitive boolean cannot be null, so neither path has a null branch, unlike the other
        // setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalizationSupportedIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction, the validity check comes before the write, as in every other setter.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLocalizationSupportedIndex, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the same instance on every call and never rebuilds it.
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved by name in the schema of "EvratoProject". Every index field must
     * be set here before any getter or setter uses it.
     */
    public static EvratoProjectRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        EvratoProjectRealmEntityColumnInfo columnInfo = new EvratoProjectRealmEntityColumnInfo(8);
        // Looks up the schema by the internal table name, which matches the second argument given
        // to the schema builder and not the Java class name.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvratoProject");
        // Each call passes the same name twice, because every column here has the same Java name
        // and stored name. The returned key is what the accessors pass as the column index.
        columnInfo.uuidIndex = columnInfo.addColumnDetails("uuid", "uuid", objectSchemaInfo);
        columnInfo.historyIgnoreIndex = columnInfo.addColumnDetails("historyIgnore", "historyIgnore", objectSchemaInfo);
        columnInfo.audioSyncDefaultDelayIndex = columnInfo.addColumnDetails("audioSyncDefaultDelay", "audioSyncDefaultDelay", objectSchemaInfo);
        columnInfo.audioSyncMaxDelayIndex = columnInfo.addColumnDetails("audioSyncMaxDelay", "audioSyncMaxDelay", objectSchemaInfo);
        columnInfo.appSettingsIndex = columnInfo.addColumnDetails("appSettings", "appSettings", objectSchemaInfo);
        columnInfo.appSettingsDigestIndex = columnInfo.addColumnDetails("appSettingsDigest", "appSettingsDigest", objectSchemaInfo);
        columnInfo.embedIndex = columnInfo.addColumnDetails("embed", "embed", objectSchemaInfo);
        columnInfo.isLocalizationSupportedIndex = columnInfo.addColumnDetails("isLocalizationSupported", "isLocalizationSupported", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // Returns the internal table name rather than the Java class name. It is the same string
        // as ClassNameHelper.INTERNAL_CLASS_NAME.
        return "EvratoProject";
    }

    /**
     * Holds the internal table name as a compile-time constant. It must stay equal to the name
     * used in the schema builder, createColumnInfo and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EvratoProject";
    }

    /**
     * Creates a managed embedded child under parentProperty of parentObject and fills it from
     * json. Only keys present in json are applied, so a missing key leaves that column as the new
     * row was created. An explicit JSON null goes to the setter, which stores null for uuid and
     * the integer columns and throws IllegalArgumentException for appSettings, appSettingsDigest
     * and embed.
     */
    @SuppressWarnings("cast")
    public static EvratoProjectRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        Collections.emptyList();
        // The child row is created first. Every value below is then written through the proxy
        // interface, so each write passes the same checks as any setter call on a managed object.
        EvratoProjectRealmEntity obj = realm.createEmbeddedObject(EvratoProjectRealmEntity.class, parentObject, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) obj;
        if (json.has("uuid")) {
            // has is true for a key whose value is JSON null, so this isNull check decides between
            // clearing the column and reading a value.
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("historyIgnore")) {
            if (json.isNull("historyIgnore")) {
                objProxy.realmSet$historyIgnore(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int. A
                // fractional number is truncated, so 12.7 becomes 12.
                objProxy.realmSet$historyIgnore((int) json.getInt("historyIgnore"));
            }
        }
        if (json.has("audioSyncDefaultDelay")) {
            if (json.isNull("audioSyncDefaultDelay")) {
                objProxy.realmSet$audioSyncDefaultDelay(null);
            } else {
                objProxy.realmSet$audioSyncDefaultDelay((int) json.getInt("audioSyncDefaultDelay"));
            }
        }
        if (json.has("audioSyncMaxDelay")) {
            if (json.isNull("audioSyncMaxDelay")) {
                objProxy.realmSet$audioSyncMaxDelay(null);
            } else {
                objProxy.realmSet$audioSyncMaxDelay((int) json.getInt("audioSyncMaxDelay"));
            }
        }
        if (json.has("appSettings")) {
            if (json.isNull("appSettings")) {
                // Passing null to this required column's setter throws IllegalArgumentException,
                // which ends the import part-way, after the earlier fields have been written.
                objProxy.realmSet$appSettings(null);
            } else {
                objProxy.realmSet$appSettings((String) json.getString("appSettings"));
            }
        }
        if (json.has("appSettingsDigest")) {
            if (json.isNull("appSettingsDigest")) {
                objProxy.realmSet$appSettingsDigest(null);
            } else {
                objProxy.realmSet$appSettingsDigest((String) json.getString("appSettingsDigest"));
            }
        }
        if (json.has("embed")) {
            if (json.isNull("embed")) {
                // As with appSettings, a JSON null for embed reaches the setter and is rejected
                // there.
                objProxy.realmSet$embed(null);
            } else {
                objProxy.realmSet$embed((String) json.getString("embed"));
            }
        }
        if (json.has("isLocalizationSupported")) {
            if (json.isNull("isLocalizationSupported")) {
                // A JSON null for the required boolean throws here directly, because the setter's
                // primitive parameter cannot take null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalizationSupported' to null.");
            } else {
                objProxy.realmSet$isLocalizationSupported((boolean) json.getBoolean("isLocalizationSupported"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged instance. Nothing is written to
     * the database here, so the result has to be copied into a Realm separately to be stored.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static EvratoProjectRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain model class is instantiated, not this proxy, so the setters called below are
        // the model's own and not the row-writing ones above.
        EvratoProjectRealmEntity obj = new EvratoProjectRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may arrive in any order. A duplicate key is handled again and overwrites the
        // earlier value, and unknown keys are skipped with skipValue so the reader stays at the
        // next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek checks for JSON null without consuming it. The null token is then consumed
                // with skipValue; without that, the next nextName call would meet an unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
            } else if (name.equals("historyIgnore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$historyIgnore(null);
                } else {
                    // nextInt throws NumberFormatException when the token cannot be read as an
                    // exact int, for example 3.5 or a number above 2147483647.
                    objProxy.realmSet$historyIgnore((int) reader.nextInt());
                }
            } else if (name.equals("audioSyncDefaultDelay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioSyncDefaultDelay(null);
                } else {
                    objProxy.realmSet$audioSyncDefaultDelay((int) reader.nextInt());
                }
            } else if (name.equals("audioSyncMaxDelay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audioSyncMaxDelay(null);
                } else {
                    objProxy.realmSet$audioSyncMaxDelay((int) reader.nextInt());
                }
            } else if (name.equals("appSettings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The model's own setter decides what a null does here. Unlike the boolean
                    // case, this method raises no exception for it.
                    objProxy.realmSet$appSettings(null);
                } else {
                    objProxy.realmSet$appSettings((String) reader.nextString());
                }
            } else if (name.equals("appSettingsDigest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appSettingsDigest(null);
                } else {
                    objProxy.realmSet$appSettingsDigest((String) reader.nextString());
                }
            } else if (name.equals("embed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$embed(null);
                } else {
                    objProxy.realmSet$embed((String) reader.nextString());
                }
            } else if (name.equals("isLocalizationSupported")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed first, but the whole read still ends with
                    // IllegalArgumentException because the boolean field cannot hold null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalizationSupported' to null.");
                } else {
                    objProxy.realmSet$isLocalizationSupported((boolean) reader.nextBoolean());
                }
            } else {
                // Unrecognised keys are skipped along with any nested value, so extra fields in
                // the JSON are ignored.
                reader.skipValue();
            }
        }
        // endObject needs every name-value pair to have been consumed, and the skipValue branches
        // above make sure of that.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy in the same Realm file, refuses live
     * proxies from another thread, and otherwise returns a cached earlier copy or makes a new one.
     * The update flag is passed on to copy.
     */
    public static EvratoProjectRealmEntity copyOrUpdate(Realm realm, EvratoProjectRealmEntityColumnInfo columnInfo, EvratoProjectRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block, so they are always copied or taken from the cache, never
        // returned as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a live proxy from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy of a different file on the same thread passes both checks and falls
                // through to the cache lookup and copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object. A hit returns the copy made earlier in the same
        // operation, so one source maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvratoProjectRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static EvratoProjectRealmEntity copy(Realm realm, EvratoProjectRealmEntityColumnInfo columnInfo, EvratoProjectRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The lookup is repeated here so that a direct call to copy also returns an earlier copy
        // instead of writing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EvratoProjectRealmEntity) cachedRealmObject;
        }

        // All eight values are staged in the builder and written together by createNewObject. They
        // are read through newObject's own getters, so a managed source is read from its row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(EvratoProjectRealmEntity.class), flags);
        builder.addString(columnInfo.uuidIndex, newObject.realmGet$uuid());
        builder.addInteger(columnInfo.historyIgnoreIndex, newObject.realmGet$historyIgnore());
        builder.addInteger(columnInfo.audioSyncDefaultDelayIndex, newObject.realmGet$audioSyncDefaultDelay());
        builder.addInteger(columnInfo.audioSyncMaxDelayIndex, newObject.realmGet$audioSyncMaxDelay());
        builder.addString(columnInfo.appSettingsIndex, newObject.realmGet$appSettings());
        builder.addString(columnInfo.appSettingsDigestIndex, newObject.realmGet$appSettingsDigest());
        builder.addString(columnInfo.embedIndex, newObject.realmGet$embed());
        // The primitive boolean is always added. The other values may be null, and the builder
        // receives them as they are.
        builder.addBoolean(columnInfo.isLocalizationSupportedIndex, newObject.realmGet$isLocalizationSupported());

        // The row exists before the proxy is built, and newProxyInstance binds the new proxy to
        // it.
        UncheckedRow row = builder.createNewObject();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached only after the row exists, mapping the source object to the new proxy so later
        // lookups in the same operation reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new embedded child of the parent row given by parentTable,
     * parentObjectKey and parentColumnKey, and returns the child's object key. A live proxy
     * already stored in the same file is not written again; its existing key is returned. Null
     * fields are skipped rather than written, so those columns keep the value the new row was
     * created with.
     */
    public static long insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, EvratoProjectRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The native table pointer is taken once and reused for every field write below.
        final Table table = realm.getTable(EvratoProjectRealmEntity.class);
        final long nativePtr = table.getNativePtr();
        // The column info comes from the Realm's schema and not from a parameter, so the keys
        // match the file being written.
        EvratoProjectRealmEntityColumnInfo columnInfo = (EvratoProjectRealmEntityColumnInfo) realm.getSchema().getColumnInfo(EvratoProjectRealmEntity.class);
        // The child row is created under the parent before any field is set. Each field write then
        // targets objKey.
        long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        // The key is cached right after the row is created and before the fields are written, so
        // the mapping exists even if a later write fails.
        cache.put(object, objKey);
        String realmGet$uuid = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            // Every native write in the insert paths passes false as the final argument, unlike
            // the true used by setters during construction.
            Table.nativeSetString(nativePtr, columnInfo.uuidIndex, objKey, realmGet$uuid, false);
        }
        Integer realmGet$historyIgnore = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$historyIgnore();
        if (realmGet$historyIgnore != null) {
            Table.nativeSetLong(nativePtr, columnInfo.historyIgnoreIndex, objKey, realmGet$historyIgnore.longValue(), false);
        }
        Integer realmGet$audioSyncDefaultDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncDefaultDelay();
        if (realmGet$audioSyncDefaultDelay != null) {
            Table.nativeSetLong(nativePtr, columnInfo.audioSyncDefaultDelayIndex, objKey, realmGet$audioSyncDefaultDelay.longValue(), false);
        }
        Integer realmGet$audioSyncMaxDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncMaxDelay();
        if (realmGet$audioSyncMaxDelay != null) {
            Table.nativeSetLong(nativePtr, columnInfo.audioSyncMaxDelayIndex, objKey, realmGet$audioSyncMaxDelay.longValue(), false);
        }
        String realmGet$appSettings = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettings();
        if (realmGet$appSettings != null) {
            Table.nativeSetString(nativePtr, columnInfo.appSettingsIndex, objKey, realmGet$appSettings, false);
        }
        String realmGet$appSettingsDigest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettingsDigest();
        if (realmGet$appSettingsDigest != null) {
            Table.nativeSetString(nativePtr, columnInfo.appSettingsDigestIndex, objKey, realmGet$appSettingsDigest, false);
        }
        String realmGet$embed = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$embed();
        if (realmGet$embed != null) {
            Table.nativeSetString(nativePtr, columnInfo.embedIndex, objKey, realmGet$embed, false);
        }
        // The boolean is always written, even when false, because a primitive has no null case to
        // skip.
        Table.nativeSetBoolean(nativePtr, columnInfo.isLocalizationSupportedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$isLocalizationSupported(), false);
        return objKey;
    }

    /**
     * Inserts each object from the iterator as a separate embedded child under the same parent
     * column, looking up the table and column info once for the whole loop. An object already in
     * the cache is skipped, so one that appears twice gives one row. Nothing is returned, and the
     * cache is the only record of the keys.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EvratoProjectRealmEntity.class);
        final long nativePtr = table.getNativePtr();
        EvratoProjectRealmEntityColumnInfo columnInfo = (EvratoProjectRealmEntityColumnInfo) realm.getSchema().getColumnInfo(EvratoProjectRealmEntity.class);
        EvratoProjectRealmEntity object = null;
        while (objects.hasNext()) {
            object = (EvratoProjectRealmEntity) objects.next();
            // This check comes before the managed-object check, so a cached object is skipped even
            // when it is a live proxy.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A live proxy in the same file is recorded with its existing key and not copied,
                // matching the early return in the single-object insert.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each new object gets its own embedded row under the same parent key and column.
            long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String realmGet$uuid = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(nativePtr, columnInfo.uuidIndex, objKey, realmGet$uuid, false);
            }
            Integer realmGet$historyIgnore = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$historyIgnore();
            if (realmGet$historyIgnore != null) {
                Table.nativeSetLong(nativePtr, columnInfo.historyIgnoreIndex, objKey, realmGet$historyIgnore.longValue(), false);
            }
            Integer realmGet$audioSyncDefaultDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncDefaultDelay();
            if (realmGet$audioSyncDefaultDelay != null) {
                Table.nativeSetLong(nativePtr, columnInfo.audioSyncDefaultDelayIndex, objKey, realmGet$audioSyncDefaultDelay.longValue(), false);
            }
            Integer realmGet$audioSyncMaxDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncMaxDelay();
            if (realmGet$audioSyncMaxDelay != null) {
                Table.nativeSetLong(nativePtr, columnInfo.audioSyncMaxDelayIndex, objKey, realmGet$audioSyncMaxDelay.longValue(), false);
            }
            String realmGet$appSettings = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettings();
            if (realmGet$appSettings != null) {
                Table.nativeSetString(nativePtr, columnInfo.appSettingsIndex, objKey, realmGet$appSettings, false);
            }
            String realmGet$appSettingsDigest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettingsDigest();
            if (realmGet$appSettingsDigest != null) {
                Table.nativeSetString(nativePtr, columnInfo.appSettingsDigestIndex, objKey, realmGet$appSettingsDigest, false);
            }
            String realmGet$embed = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$embed();
            if (realmGet$embed != null) {
                Table.nativeSetString(nativePtr, columnInfo.embedIndex, objKey, realmGet$embed, false);
            }
            // As in the single-object form, the boolean is written unconditionally and the
            // nullable fields only when non-null.
            Table.nativeSetBoolean(nativePtr, columnInfo.isLocalizationSupportedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$isLocalizationSupported(), false);
        }
    }

    /**
     * Differs from insert only in null handling: each null field is written as an explicit null
     * instead of being skipped, so every nullable column of the new row is set. The early return
     * for live proxies in the same file is the same, and anything else gets a new embedded child
     * row.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, EvratoProjectRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        final Table table = realm.getTable(EvratoProjectRealmEntity.class);
        final long nativePtr = table.getNativePtr();
        EvratoProjectRealmEntityColumnInfo columnInfo = (EvratoProjectRealmEntityColumnInfo) realm.getSchema().getColumnInfo(EvratoProjectRealmEntity.class);
        // A new child row is created here too, not looked up, so repeated calls with unmanaged
        // objects add new children.
        long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        String realmGet$uuid = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(nativePtr, columnInfo.uuidIndex, objKey, realmGet$uuid, false);
        } else {
            // A null uuid on the source becomes a stored null, instead of leaving the column as
            // the row was created.
            Table.nativeSetNull(nativePtr, columnInfo.uuidIndex, objKey, false);
        }
        Integer realmGet$historyIgnore = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$historyIgnore();
        if (realmGet$historyIgnore != null) {
            Table.nativeSetLong(nativePtr, columnInfo.historyIgnoreIndex, objKey, realmGet$historyIgnore.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.historyIgnoreIndex, objKey, false);
        }
        Integer realmGet$audioSyncDefaultDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncDefaultDelay();
        if (realmGet$audioSyncDefaultDelay != null) {
            Table.nativeSetLong(nativePtr, columnInfo.audioSyncDefaultDelayIndex, objKey, realmGet$audioSyncDefaultDelay.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.audioSyncDefaultDelayIndex, objKey, false);
        }
        Integer realmGet$audioSyncMaxDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncMaxDelay();
        if (realmGet$audioSyncMaxDelay != null) {
            Table.nativeSetLong(nativePtr, columnInfo.audioSyncMaxDelayIndex, objKey, realmGet$audioSyncMaxDelay.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.audioSyncMaxDelayIndex, objKey, false);
        }
        String realmGet$appSettings = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettings();
        if (realmGet$appSettings != null) {
            Table.nativeSetString(nativePtr, columnInfo.appSettingsIndex, objKey, realmGet$appSettings, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.appSettingsIndex, objKey, false);
        }
        String realmGet$appSettingsDigest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettingsDigest();
        if (realmGet$appSettingsDigest != null) {
            Table.nativeSetString(nativePtr, columnInfo.appSettingsDigestIndex, objKey, realmGet$appSettingsDigest, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.appSettingsDigestIndex, objKey, false);
        }
        String realmGet$embed = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$embed();
        if (realmGet$embed != null) {
            Table.nativeSetString(nativePtr, columnInfo.embedIndex, objKey, realmGet$embed, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.embedIndex, objKey, false);
        }
        // The boolean has no null case, so this line is the same as in insert.
        Table.nativeSetBoolean(nativePtr, columnInfo.isLocalizationSupportedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$isLocalizationSupported(), false);

        return objKey;
    }

    /**
     * Loop form of insertOrUpdate. It uses the same cache skip and same-file proxy rule as the
     * loop insert, and writes explicit nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(EvratoProjectRealmEntity.class);
        final long nativePtr = table.getNativePtr();
        EvratoProjectRealmEntityColumnInfo columnInfo = (EvratoProjectRealmEntityColumnInfo) realm.getSchema().getColumnInfo(EvratoProjectRealmEntity.class);
        EvratoProjectRealmEntity object = null;
        while (objects.hasNext()) {
            object = (EvratoProjectRealmEntity) objects.next();
            // Objects handled earlier in this operation, or in an earlier call that shares the
            // same cache, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Every object not skipped gets a new embedded row, so an update never reuses a row
            // created for another object.
            long objKey = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String realmGet$uuid = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(nativePtr, columnInfo.uuidIndex, objKey, realmGet$uuid, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.uuidIndex, objKey, false);
            }
            Integer realmGet$historyIgnore = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$historyIgnore();
            if (realmGet$historyIgnore != null) {
                Table.nativeSetLong(nativePtr, columnInfo.historyIgnoreIndex, objKey, realmGet$historyIgnore.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.historyIgnoreIndex, objKey, false);
            }
            Integer realmGet$audioSyncDefaultDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncDefaultDelay();
            if (realmGet$audioSyncDefaultDelay != null) {
                Table.nativeSetLong(nativePtr, columnInfo.audioSyncDefaultDelayIndex, objKey, realmGet$audioSyncDefaultDelay.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.audioSyncDefaultDelayIndex, objKey, false);
            }
            Integer realmGet$audioSyncMaxDelay = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$audioSyncMaxDelay();
            if (realmGet$audioSyncMaxDelay != null) {
                Table.nativeSetLong(nativePtr, columnInfo.audioSyncMaxDelayIndex, objKey, realmGet$audioSyncMaxDelay.longValue(), false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.audioSyncMaxDelayIndex, objKey, false);
            }
            String realmGet$appSettings = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettings();
            if (realmGet$appSettings != null) {
                Table.nativeSetString(nativePtr, columnInfo.appSettingsIndex, objKey, realmGet$appSettings, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.appSettingsIndex, objKey, false);
            }
            String realmGet$appSettingsDigest = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$appSettingsDigest();
            if (realmGet$appSettingsDigest != null) {
                Table.nativeSetString(nativePtr, columnInfo.appSettingsDigestIndex, objKey, realmGet$appSettingsDigest, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.appSettingsDigestIndex, objKey, false);
            }
            String realmGet$embed = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$embed();
            if (realmGet$embed != null) {
                Table.nativeSetString(nativePtr, columnInfo.embedIndex, objKey, realmGet$embed, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.embedIndex, objKey, false);
            }
            // Written for every new row, since the boolean cannot be skipped as null.
            Table.nativeSetBoolean(nativePtr, columnInfo.isLocalizationSupportedIndex, objKey, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) object).realmGet$isLocalizationSupported(), false);
        }
    }

    /**
     * Binds a new proxy to row by loading the thread-local context with the Realm, the row and
     * this class's column info, constructing the proxy, then clearing the context.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false rejects default values and the empty list excludes no fields, so setter calls made
        // during construction leave the row unchanged.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EvratoProjectRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy();
        // Clearing right after construction keeps the next proxy built on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a managed object into a new unmanaged instance, limited by depth. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth: with maxDepth 0, a call at depth
     * 0 copies and a call at depth 1 returns null. The cache maps each managed source to its copy
     * and the smallest depth at which it was reached.
     */
    public static EvratoProjectRealmEntity createDetachedCopy(EvratoProjectRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvratoProjectRealmEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level, for example cached at depth 1 and
                // now met at depth 2, so the earlier copy is returned unchanged.
                return (EvratoProjectRealmEntity) cachedObject.object;
            } else {
                // Reached higher than before, for example cached at depth 3 and now met at depth
                // 1. The same unmanaged instance is kept, its minDepth is lowered to 1, and its
                // fields are copied again below.
                unmanagedObject = (EvratoProjectRealmEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new EvratoProjectRealmEntity();
            // The new copy is cached before its fields are filled, with the current depth as its
            // minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface) realmObject;
        Realm realm = ((Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm());
        // Fields are copied through the managed source's interface getters and the plain copy's
        // setters. The model has only scalar columns, so depth only decides whether the object
        // itself is copied.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$historyIgnore(realmSource.realmGet$historyIgnore());
        unmanagedCopy.realmSet$audioSyncDefaultDelay(realmSource.realmGet$audioSyncDefaultDelay());
        unmanagedCopy.realmSet$audioSyncMaxDelay(realmSource.realmGet$audioSyncMaxDelay());
        unmanagedCopy.realmSet$appSettings(realmSource.realmGet$appSettings());
        unmanagedCopy.realmSet$appSettingsDigest(realmSource.realmGet$appSettingsDigest());
        unmanagedCopy.realmSet$embed(realmSource.realmGet$embed());
        unmanagedCopy.realmSet$isLocalizationSupported(realmSource.realmGet$isLocalizationSupported());

        return unmanagedObject;
    }

    public static void updateEmbeddedObject(Realm realm, EvratoProjectRealmEntity unmanagedObject, EvratoProjectRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The column info is looked up from the Realm's schema, as in the insert paths.
        EvratoProjectRealmEntityColumnInfo columnInfo = (EvratoProjectRealmEntityColumnInfo) realm.getSchema().getColumnInfo(EvratoProjectRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(EvratoProjectRealmEntity.class), flags);
        builder.addString(columnInfo.uuidIndex, unmanagedObject.realmGet$uuid());
        builder.addInteger(columnInfo.historyIgnoreIndex, unmanagedObject.realmGet$historyIgnore());
        builder.addInteger(columnInfo.audioSyncDefaultDelayIndex, unmanagedObject.realmGet$audioSyncDefaultDelay());
        builder.addInteger(columnInfo.audioSyncMaxDelayIndex, unmanagedObject.realmGet$audioSyncMaxDelay());
        builder.addString(columnInfo.appSettingsIndex, unmanagedObject.realmGet$appSettings());
        builder.addString(columnInfo.appSettingsDigestIndex, unmanagedObject.realmGet$appSettingsDigest());
        builder.addString(columnInfo.embedIndex, unmanagedObject.realmGet$embed());
        builder.addBoolean(columnInfo.isLocalizationSupportedIndex, unmanagedObject.realmGet$isLocalizationSupported());
        // Overwrites the existing embedded row behind managedObject with all eight staged values
        // in one update, without creating a row. managedObject has to be a proxy, since it is cast
        // to RealmObjectProxy.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid prints a fixed text instead of reading its
        // columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: EvratoProjectRealmEntity =
        // proxy[{uuid:null},{historyIgnore:null},...,{isLocalizationSupported:false}]. The label
        // uses the Java class name, not the internal name.
        StringBuilder stringBuilder = new StringBuilder("EvratoProjectRealmEntity = proxy[");
        stringBuilder.append("{uuid:");
        // Nullable columns print the word null when empty. The required string columns are
        // appended directly, and StringBuilder would also print null for a null string.
        stringBuilder.append(realmGet$uuid() != null  ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{historyIgnore:");
        stringBuilder.append(realmGet$historyIgnore() != null  ? realmGet$historyIgnore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioSyncDefaultDelay:");
        stringBuilder.append(realmGet$audioSyncDefaultDelay() != null  ? realmGet$audioSyncDefaultDelay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioSyncMaxDelay:");
        stringBuilder.append(realmGet$audioSyncMaxDelay() != null  ? realmGet$audioSyncMaxDelay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appSettings:");
        stringBuilder.append(realmGet$appSettings());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appSettingsDigest:");
        stringBuilder.append(realmGet$appSettingsDigest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{embed:");
        stringBuilder.append(realmGet$embed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalizationSupported:");
        // The primitive boolean is appended as true or false.
        stringBuilder.append(realmGet$isLocalizationSupported());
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
        // The hash depends only on file path, table name and object key, never on field values, so
        // it stays the same when columns change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Follows the usual 17 and 31 scheme, and a null path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. With objKey 5 the high half is zero, so the XOR
        // leaves 5 and the step adds 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rejects the plain model class and any subclass, so a proxy never
        // equals an unmanaged instance.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy aEvratoProjectRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxy)o;

        // Two proxies are equal only with the same file path, frozen state, shared Realm version,
        // table name and object key. Field values are never compared, so two distinct rows with
        // identical values are unequal.
        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aEvratoProjectRealmEntity.proxyState.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // One row seen through a frozen Realm and through a live one is unequal because of this
        // check.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Including the version makes the same row read at different versions unequal. hashCode
        // leaves the version out, which still keeps equal objects at equal hashes, since they
        // share path, table and key.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEvratoProjectRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test, and it is reached only after the path, version and
        // table all match.
        if (proxyState.getRow$realm().getObjectKey() != aEvratoProjectRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
