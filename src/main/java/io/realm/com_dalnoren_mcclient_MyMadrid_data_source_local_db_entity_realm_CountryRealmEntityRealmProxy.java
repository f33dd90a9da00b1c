/*
 * Binds a Country entity to one row of the "Country" table and moves its seven persisted fields
 * between Java objects, that row and JSON. The static block declares the schema Realm should
 * expect, and createColumnInfo resolves each column key into a Z0_2 holder. Each proxy reads and
 * writes its row through proxyState, after first checking that the realm is still usable. Static
 * helpers copy unmanaged objects in by primary key, write rows directly through native table
 * calls, import from a JSONObject or a JsonReader stream, and build unmanaged detached copies.
 * Every proxy construction site here fills the thread-local object context first and clears it
 * afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the entity, so callers see a CountryRealmEntity while every accessor is redirected to
 * the row held in proxyState. columnInfo, proxyState and the list cache belong to each instance;
 * the schema description is shared by all of them.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface {

    /**
     * Built once in the static initializer and returned unchanged by getExpectedObjectSchemaInfo.
     * Its property order matches the column keys that createColumnInfo assigns to fields e through
     * k.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this table, copied from the thread-local context in
     * realm$injectObjectContext. As assigned in createColumnInfo, e holds cca3Code, f cca2Code, g
     * officialName, h phonePrefix, i phoneSuffixes, j flag and k createTimestamp.
     */
    public Z0_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the realm, the bound row, the
     * default-value switch and the excluded field names, which the setters consult while the
     * object is under construction.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity> proxyState;
    /**
     * Created lazily by realmGet$phoneSuffixes and returned on every later call. This class never
     * resets it, so one wrapper serves the proxy for its whole life.
     */
    public RealmList<java.lang.String> phoneSuffixesCache;

    static {
        // Reserves room for seven persisted properties and no computed ones. "Country" is the
        // internal table name, the same name used by createColumnInfo, getSimpleClassName and
        // ClassNameHelper.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CountryRealmEntity", "Country", false, 7, 0);
        // cca3Code is the primary key. The lookups in createOrUpdateUsingJsonObject, copyOrUpdate,
        // insert and insertOrUpdate all search this column.
        builder.addPersistedProperty("", "cca3Code", RealmFieldType.STRING, /*Primary Key*/true, /*Indexed*/false, /*Required*/true);
        builder.addPersistedProperty("", "cca2Code", RealmFieldType.STRING, /*Primary Key*/false, /*Indexed*/false, /*Required*/true);
        builder.addPersistedProperty("", "officialName", RealmFieldType.STRING, /*Primary Key*/false, /*Indexed*/false, /*Required*/true);
        builder.addPersistedProperty("", "phonePrefix", RealmFieldType.STRING, /*Primary Key*/false, /*Indexed*/false, /*Required*/true);
        // This is a list of strings rather than a single value. realmGet$phoneSuffixes and the
        // write paths open it as a native list of the same STRING_LIST type.
        builder.addPersistedValueListProperty("", "phoneSuffixes", RealmFieldType.STRING_LIST, /*Indexed*/false);
        builder.addPersistedProperty("", "flag", RealmFieldType.STRING, /*Primary Key*/false, /*Indexed*/false, /*Required*/true);
        // Stored as INTEGER to match the primitive long accessors, which is why its setters and
        // the insert paths have no null case for it.
        builder.addPersistedProperty("", "createTimestamp", RealmFieldType.INTEGER, /*Primary Key*/false, /*Indexed*/false, /*Required*/true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context. Marking construction finished moves the setters from their
     * construction branch to the checked write branch.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and construction settings found in the
     * thread-local context of the current thread.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early, so a second call cannot replace the row and column keys of a proxy that
        // is already bound.
        if (this.proxyState != null) {
            return;
        }

        // The creation sites in this class set this context just before calling the constructor
        // and clear it afterwards. It therefore carries the realm and row meant for this one
        // instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding this table's column info, which is what each
        // creation site here passes in.
        this.columnInfo = (Z0_2) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every creation site in this class passes false here and an empty exclude list. As a
        // result, setter calls made while the object is under construction return without writing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter starts with checkIfValid, which throws if the realm is closed or used from the
     * wrong thread. Only after that check does the getter read a column of the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$cca3Code() {
        proxyState.getRealm$realm().checkIfValid();
        // Column key e was resolved for "cca3Code" in createColumnInfo.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cca2Code() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column f. Because cca2Code is declared required, a valid row yields a string here
        // rather than null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$officialName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$phonePrefix() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<java.lang.String> realmGet$phoneSuffixes() {
        // Validity is checked even when the cache is used, so a cached list still fails fast once
        // the realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (phoneSuffixesCache != null) {
            return phoneSuffixesCache;
        } else {
            // Wraps the native list of the bound row. The RealmList built on it reads and writes
            // the row directly, so the cache never holds a separate copy of the values.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.i, RealmFieldType.STRING_LIST);
            phoneSuffixesCache = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return phoneSuffixesCache;
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.j);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$createTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.k);
    }

    @Override
    public void realmSet$cca3Code(String value) {
        // While under construction the call is ignored, because the primary key is written when
        // the row itself is created. Afterwards every call throws, so the key of an existing row
        // can never change through this setter.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'cca3Code' cannot be changed after object was created.");
        }
    }

    /**
     * Writes the required cca2Code column. Null is rejected in both branches, except during
     * construction with defaults turned off, where the method returns before the null check.
     */
    @Override
    public void realmSet$cca2Code(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, which every creation site here passes,
            // construction-time writes are dropped before the null check. In that phase even a
            // null value is ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cca2Code' to null.");
            }
            // The trailing true marks this write as a default value, a form used only in the
            // construction branch.
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
        } else {
            // Outside construction: the realm is checked, null is rejected because the column is
            // required, and the value is written through the row. Realm refuses this write outside
            // a write transaction.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cca2Code' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.f, value);
        }
    }

    /**
     * Same construction and null rules as realmSet$cca2Code, applied to column g.
     */
    @Override
    public void realmSet$officialName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officialName' to null.");
            }
            row.getTable().setString(columnInfo.g, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officialName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.g, value);
        }
    }

    /**
     * Same construction and null rules as realmSet$cca2Code, applied to column h.
     */
    @Override
    public void realmSet$phonePrefix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phonePrefix' to null.");
            }
            row.getTable().setString(columnInfo.h, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phonePrefix' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.h, value);
        }
    }

    @Override
    public void realmSet$phoneSuffixes(RealmList<java.lang.String> value) {
        // During construction the list is left untouched when defaults are not accepted or when
        // phoneSuffixes is named in excludeFields. createOrUpdateUsingJsonObject adds that name
        // whenever its JSON carries the key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("phoneSuffixes")) {
                return;
            }
        }
        // Execution reaches this point after construction, and also during construction when
        // defaults are accepted and the field is not excluded.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.i, RealmFieldType.STRING_LIST);
        // The whole list is cleared before copying, so the result replaces the old contents
        // instead of appending. Setting ["34", "35"] on a row that holds ["1"] leaves exactly
        // ["34", "35"].
        osList.removeAll();
        // A null argument therefore leaves the stored list empty rather than storing null.
        if (value == null) {
            return;
        }
        Iterator<java.lang.String> it = value.iterator();
        while (it.hasNext()) {
            java.lang.String item = it.next();
            // Null elements are kept as null entries, so the stored list has the same length and
            // order as the argument.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Same construction and null rules as realmSet$cca2Code, applied to column j.
     */
    @Override
    public void realmSet$flag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            }
            row.getTable().setString(columnInfo.j, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.j, value);
        }
    }

    @Override
    public void realmSet$createTimestamp(long value) {
        // A long has no null case, so only the default-value switch and the realm check apply.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.k, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.k, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column key of each property by name from the "Country" schema of the open file.
     * The holder is sized for seven columns, and fields e to k follow the order of the static
     * schema block.
     */
    public static Z0_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        Z0_2 columnInfo = new Z0_2(7);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Country");
        columnInfo.e = columnInfo.addColumnDetails("cca3Code", "cca3Code", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("cca2Code", "cca2Code", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("officialName", "officialName", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("phonePrefix", "phonePrefix", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("phoneSuffixes", "phoneSuffixes", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("flag", "flag", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("createTimestamp", "createTimestamp", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name. It equals ClassNameHelper.INTERNAL_CLASS_NAME and the name
     * looked up in createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Country";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Country";
    }

    /**
     * Imports one JSONObject, optionally updating the row whose cca3Code matches. Fields are
     * written one by one through the proxy setters, so the call must run inside a write
     * transaction, and a failure part-way leaves the earlier fields written.
     */
    @SuppressWarnings("cast")
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the only name it can ever hold, "phoneSuffixes".
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity obj = null;
        // With update set, an existing row whose cca3Code matches is reused. A missing or null key
        // leaves rowIndex at NO_MATCH, and the code falls through to creating a new object.
        if (update) {
            Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
            // Column e is the cca3Code primary-key column, as assigned in createColumnInfo.
            long pkColumnIndex = ((Z0_2)realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class)).e;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("cca3Code")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("cca3Code"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is set only for the constructor call and cleared in finally. A
                // failure during construction therefore cannot leave it filled for the next proxy
                // made on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Naming phoneSuffixes here makes realmSet$phoneSuffixes skip the list if it is called
            // while the new proxy is under construction. The list is then handled by the j0_2.e
            // call further down.
            if (json.has("phoneSuffixes")) {
                excludeFields.add("phoneSuffixes");
            }
            // The key must be present even if its value is null. {"cca2Code":"ES"} throws here,
            // while {"cca3Code":null} goes on with a null primary key.
            if (!json.has("cca3Code")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cca3Code'.");
            }
            if (json.isNull("cca3Code")) {
                // The result is cast straight to this proxy class, with the primary key value and
                // excludeFields passed to realm.i.
                obj = (io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy) realm.i(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class, null, excludeFields);
            } else {
                obj = (io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy) realm.i(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class, json.getString("cca3Code"), excludeFields);
            }
        }
        // Each field follows the same rule. An absent key leaves the current value untouched. An
        // explicit JSON null calls the setter with null, which throws for these required strings.
        // Any other value is read with getString.
        if (json.has("cca2Code")) {
            if (json.isNull("cca2Code")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$cca2Code(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$cca2Code((java.lang.String) json.getString("cca2Code"));
            }
        }
        if (json.has("officialName")) {
            if (json.isNull("officialName")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$officialName(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$officialName((java.lang.String) json.getString("officialName"));
            }
        }
        if (json.has("phonePrefix")) {
            if (json.isNull("phonePrefix")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$phonePrefix(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$phonePrefix((java.lang.String) json.getString("phonePrefix"));
            }
        }
        // Passes the phoneSuffixes list, the JSON object, the key name and the update flag to
        // j0_2.e. Unlike the other fields, this method makes no has() check for the list.
        j0_2.e(realm, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmGet$phoneSuffixes(), json, "phoneSuffixes", update);
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$flag(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$flag((java.lang.String) json.getString("flag"));
            }
        }
        // createTimestamp is a primitive long, so a JSON null is rejected here before any setter
        // runs. A present number is read with getLong.
        if (json.has("createTimestamp")) {
            if (json.isNull("createTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) json.getLong("createTimestamp"));
            }
        }
        // Returns either the proxy for the reused row or the newly created object, with the JSON
        // fields written into it.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged entity, then copies it into the realm by primary
     * key. Any name not matched below is skipped together with its value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the cca3Code name is seen, even when its value is null. Only a missing
        // name triggers the exception after the loop.
        boolean jsonHasPrimaryKey = false;
        // Fields are gathered into a plain unmanaged entity first. Nothing touches the realm until
        // copyToRealmOrUpdate at the end.
        final com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("cca3Code")) {
                // For string fields, a JSON null is consumed with skipValue before the setter is
                // called with null. This keeps the reader positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$cca3Code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$cca3Code(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("cca2Code")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$cca2Code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$cca2Code(null);
                }
            } else if (name.equals("officialName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$officialName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$officialName(null);
                }
            } else if (name.equals("phonePrefix")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$phonePrefix((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$phonePrefix(null);
                }
            } else if (name.equals("phoneSuffixes")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$phoneSuffixes(j0_2.b(String.class, reader));
            } else if (name.equals("flag")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$flag((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$flag(null);
                }
            } else if (name.equals("createTimestamp")) {
                // A null createTimestamp is consumed and then rejected, because the field is a
                // primitive long. The exception leaves the reader in the middle of the object.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
                }
            } else {
                // Unknown names are skipped along with their whole value, including any nested
                // arrays or objects.
                reader.skipValue();
            }
        }
        // endObject runs before the primary-key check, so a missing key is reported only after the
        // whole object has been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cca3Code'.");
        }
        // copyToRealmOrUpdate inserts the object, or overwrites the row with the same cca3Code,
        // and returns the managed copy. It requires an active write transaction.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed object for the given entity. It reuses a proxy that already lives in this
     * realm, updates the row with the same primary key when update is set and that row exists, and
     * otherwise creates a new row through copy.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity copyOrUpdate(Realm realm, Z0_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed proxy needs no copy when it already belongs to a realm at the same path.
        // Frozen and unmanaged objects skip this block and go through the cache and copy logic
        // below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects that belong to a realm on another thread are refused outright
                // rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // proxies, so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity) cachedRealmObject;
        }

        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity realmObject = null;
        // canUpdate starts as the caller's update flag. It drops to false when no row has this
        // primary key, in which case copy creates a new row instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
            long pkColumnIndex = columnInfo.e;
            // Searches the cca3Code column for the source object's key. For example, with update
            // true, a stored "FRA" gives that row's index, while an unknown "XXX" gives NO_MATCH.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$cca3Code());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is built and cached before its columns are
                    // overwritten below.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // All seven values, primary key included, are staged in the builder with the caller's
        // flags. updateExistingTopLevelObject then writes them to the row that matched, which the
        // proxy created above is bound to.
        if (canUpdate) {
            Table table = realm.getTable(CountryRealmEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$cca3Code());
            builder.addString(columnInfo.f, object.realmGet$cca2Code());
            builder.addString(columnInfo.g, object.realmGet$officialName());
            builder.addString(columnInfo.h, object.realmGet$phonePrefix());
            builder.addStringList(columnInfo.i, object.realmGet$phoneSuffixes());
            builder.addString(columnInfo.j, object.realmGet$flag());
            builder.addInteger(columnInfo.k, object.realmGet$createTimestamp());
            builder.updateExistingTopLevelObject();
        } else {
            // Covers both cases with no row to update: update was false, or no row matched. copy
            // creates a fresh row for them.
            realmObject = copy(realm, columnInfo, object, update, cache, flags);
        }
        return realmObject;
    }

    /**
     * Creates a new row from an unmanaged entity and returns a proxy bound to it. The caller must
     * already have ruled out an existing row with the same primary key.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity copy(Realm realm, Z0_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source object in the same operation instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity) cachedRealmObject;
        }

        // All seven values are staged in one builder. createNewObject writes them as a single new
        // row, and the proxy is then bound to that row.
        Table table = realm.getTable(CountryRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$cca3Code());
        builder.addString(columnInfo.f, newObject.realmGet$cca2Code());
        builder.addString(columnInfo.g, newObject.realmGet$officialName());
        builder.addString(columnInfo.h, newObject.realmGet$phonePrefix());
        builder.addStringList(columnInfo.i, newObject.realmGet$phoneSuffixes());
        builder.addString(columnInfo.j, newObject.realmGet$flag());
        builder.addInteger(columnInfo.k, newObject.realmGet$createTimestamp());
        UncheckedRow row = builder.createNewObject();

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The proxy is bound to the new row through the thread-local context, which is cleared
        // right after construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CountryRealmEntity.class), false, Collections.<String>emptyList());
        io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy realmObject = new io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy();
        objectContext.clear();
        // Registered under the source object, so later references to it in the same operation
        // resolve to this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls, without creating a proxy, and returns
     * its row key. An object already managed by a realm at the same path is not written again; its
     * existing key is returned instead.
     */
    public static long insert(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Z0_2 columnInfo = (Z0_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca3Code();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, so a new row with a null primary key is attempted.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert never overwrites. A row with the same cca3Code leads to
        // throwDuplicatePrimaryKeyException, so inserting "ESP" twice fails on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records object to row key. The batch form relies on this map to skip objects it has
        // already written.
        cache.put(object, rowIndex);
        java.lang.String realmGet$cca2Code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca2Code();
        // Null strings are skipped rather than written, leaving that column of the new row as it
        // was created.
        if (realmGet$cca2Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cca2Code, false);
        }
        java.lang.String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$officialName();
        if (realmGet$officialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$officialName, false);
        }
        java.lang.String realmGet$phonePrefix = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phonePrefix();
        if (realmGet$phonePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$phonePrefix, false);
        }
        RealmList<java.lang.String> realmGet$phoneSuffixes = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phoneSuffixes();
        // Items are appended without clearing the list first, unlike insertOrUpdate. A null list
        // leaves the row's list as it was created.
        if (realmGet$phoneSuffixes != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i);
            Iterator<java.lang.String> it = realmGet$phoneSuffixes.iterator();
            while (it.hasNext()) {
                java.lang.String item = it.next();
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addString(item);
                }
            }
        }
        java.lang.String realmGet$flag = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$flag();
        if (realmGet$flag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flag, false);
        }
        // A primitive long has no null case, so this column is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column keys are resolved once
     * and reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Z0_2 columnInfo = (Z0_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity) objects.next();
            // Objects already in cache, including repeats within this batch, are skipped, so each
            // distinct object is written at most once per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same realm path is only recorded with its
                        // existing row key; nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca3Code();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A primary key already stored stops the batch with the duplicate-key exception.
                // This includes a key written earlier in the same batch by a different object.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.lang.String realmGet$cca2Code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca2Code();
                if (realmGet$cca2Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cca2Code, false);
                }
                java.lang.String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$officialName();
                if (realmGet$officialName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$officialName, false);
                }
                java.lang.String realmGet$phonePrefix = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phonePrefix();
                if (realmGet$phonePrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$phonePrefix, false);
                }
                RealmList<java.lang.String> realmGet$phoneSuffixes = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phoneSuffixes();
                if (realmGet$phoneSuffixes != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i);
                    Iterator<java.lang.String> it = realmGet$phoneSuffixes.iterator();
                    while (it.hasNext()) {
                        java.lang.String item = it.next();
                        if (item == null) {
                            osList.addNull();
                        } else {
                            osList.addString(item);
                        }
                    }
                }
                java.lang.String realmGet$flag = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$flag();
                if (realmGet$flag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flag, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
            }
        }
    }

    /**
     * Works like insert, except that a row with a matching cca3Code is reused instead of rejected.
     * Every column is written again, so the row follows the object's current values.
     */
    public static long insertOrUpdate(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Z0_2 columnInfo = (Z0_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca3Code();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. An existing "ESP" row is updated in place, and its key
        // is returned.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        java.lang.String realmGet$cca2Code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca2Code();
        // Each string column is written on both branches, so a reused row keeps none of its
        // earlier values for these columns.
        if (realmGet$cca2Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cca2Code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        java.lang.String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$officialName();
        if (realmGet$officialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$officialName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        java.lang.String realmGet$phonePrefix = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phonePrefix();
        if (realmGet$phonePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$phonePrefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        // The list is cleared before refilling, so the stored list ends up equal to the object's.
        // A row holding ["1", "2"] and an object holding ["3"] give ["3"], and a null list leaves
        // it empty.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i);
        osList.removeAll();
        RealmList<java.lang.String> realmGet$phoneSuffixes = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phoneSuffixes();
        if (realmGet$phoneSuffixes != null) {
            Iterator<java.lang.String> it = realmGet$phoneSuffixes.iterator();
            while (it.hasNext()) {
                java.lang.String item = it.next();
                if (item == null) {
                    osList.addNull();
                } else {
                    osList.addString(item);
                }
            }
        }
        java.lang.String realmGet$flag = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$flag();
        if (realmGet$flag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same rules for each object and the same cache-based
     * skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        Z0_2 columnInfo = (Z0_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity.class);
        long pkColumnIndex = columnInfo.e;
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca3Code();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Matching keys are updated in place. If two different objects in one batch share
                // a cca3Code, both write to the same row, and the values of the later one remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.lang.String realmGet$cca2Code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$cca2Code();
                if (realmGet$cca2Code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$cca2Code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                java.lang.String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$officialName();
                if (realmGet$officialName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$officialName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                java.lang.String realmGet$phonePrefix = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phonePrefix();
                if (realmGet$phonePrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$phonePrefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                // Cleared for each object, as in the single-object form.
                OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i);
                osList.removeAll();
                RealmList<java.lang.String> realmGet$phoneSuffixes = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$phoneSuffixes();
                if (realmGet$phoneSuffixes != null) {
                    Iterator<java.lang.String> it = realmGet$phoneSuffixes.iterator();
                    while (it.hasNext()) {
                        java.lang.String item = it.next();
                        if (item == null) {
                            osList.addNull();
                        } else {
                            osList.addString(item);
                        }
                    }
                }
                java.lang.String realmGet$flag = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$flag();
                if (realmGet$flag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$flag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) object).realmGet$createTimestamp(), false);
            }
        }
    }

    /**
     * Builds an unmanaged CountryRealmEntity holding the current values of a managed row. The
     * depth and cache arguments follow the shared rules for detached copies of linked objects,
     * although this table has no link columns.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null once past maxDepth. For example, with maxDepth 0 the top call at depth 0
        // copies, and any call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity unmanagedObject;
        // On the first visit, a new unmanaged object is recorded with the depth at which it was
        // reached, before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at minDepth 0 and reached again at depth 2 is
                // returned unchanged. A copy first made at depth 2 and then reached at depth 0 is
                // refilled in place, and its minDepth becomes 0.
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity)cachedObject.object;
            }
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.CountryRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$cca3Code(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$cca3Code());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$cca2Code(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$cca2Code());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$officialName(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$officialName());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$phonePrefix(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$phonePrefix());

        // Copy of phoneSuffixes
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$phoneSuffixes(new RealmList<java.lang.String>());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmGet$phoneSuffixes().addAll(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$phoneSuffixes());

        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$flag(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$flag());
        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) unmanagedObject).realmSet$createTimestamp(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxyInterface) realmObject).realmGet$createTimestamp());

        // The same instance stays in cache, so later lookups of realmObject in this operation
        // return it.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid or deleted object yields "Invalid object" instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CountryRealmEntity =
        // proxy[{cca3Code:ESP},{cca2Code:ES},...,{createTimestamp:0}], with each field wrapped in
        // braces.
        StringBuilder stringBuilder = new StringBuilder("CountryRealmEntity = proxy[");
        stringBuilder.append("{cca3Code:");
        stringBuilder.append(realmGet$cca3Code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cca2Code:");
        stringBuilder.append(realmGet$cca2Code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officialName:");
        stringBuilder.append(realmGet$officialName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phonePrefix:");
        stringBuilder.append(realmGet$phonePrefix());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneSuffixes:");
        // Only the element count is printed, so a list of ["1", "2"] appears as
        // RealmList<String>[2].
        stringBuilder.append("RealmList<String>[").append(realmGet$phoneSuffixes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimestamp:");
        stringBuilder.append(realmGet$createTimestamp());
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
        // Hashes the realm file path, the table name and the row key. equals compares these same
        // fields, so equal proxies get equal hashes; field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before adding each part, with 0 standing in for a null
        // path or table name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int. Key 5 gives 5 ^ 0 = 5, and key 2^32 + 1 gives
        // (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. An unmanaged
        // CountryRealmEntity with the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy aCountryRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_CountryRealmEntityRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aCountryRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Both sides must be frozen, or both live, and must see the same realm version. A frozen
        // snapshot is therefore never equal to the live proxy for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCountryRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key decides last. Two proxies created separately on the same row, in the same
        // file, version and table, are equal.
        if (proxyState.getRow$realm().getObjectKey() != aCountryRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
