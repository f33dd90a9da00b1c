/*
 * Maps the AccountPaymentMethodRealmEntity model onto rows of the embedded Realm table
 * "AccountPayment", which has ten nullable columns: nine strings and one boolean. Each instance
 * wraps one row through proxyState and reads or writes it with the column keys in columnInfo.
 * createColumnInfo resolves those keys once per schema, and newProxyInstance hands them to a new
 * proxy through the thread-local object context. The static methods move data into Realm in three
 * ways: copy and updateEmbeddedObject batch values through OsObjectBuilder, the insert and
 * insertOrUpdate variants write straight to the native table under a parent row, and two readers
 * fill objects from a JSONObject or a JsonReader stream. createDetachedCopy moves data back out
 * into a plain object, and equals and hashCode identify a proxy by its Realm path, table name and
 * object key.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPaymentMethodRealmEntity;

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
 * Managed subclass of the entity: every accessor override replaces plain field access with reads
 * and writes on the backing row. An instance only works once proxyState has been filled by
 * realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy extends AccountPaymentMethodRealmEntity
    implements RealmObjectProxy,
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface {

    /**
     * Column keys for this table. createColumnInfo assigns fields e through n, in order, to type,
     * number, userId, userName, token, tokenSource, isDefault, expirationDateTime, currency and
     * transactionId. Every accessor below takes its key from here, so changing that order silently
     * swaps columns.
     */
    public k1_2 columnInfo;
    /**
     * Holds the owning Realm, the backing row, the accept-default-value flag and the excluded
     * fields. It stays null until realm$injectObjectContext runs, and the accessors dereference it
     * with no null check.
     */
    public ProxyState<AccountPaymentMethodRealmEntity> proxyState;

    /**
     * Marks construction as finished, so that setter calls after this point write to the row
     * directly instead of taking the under-construction branch.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context prepared by newProxyInstance into this proxy. The early
     * return on a non-null proxyState keeps the first binding and makes later calls do nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever this thread last stored with objectContext.set, so it yields the right
        // row only when called between set and clear in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (k1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountPaymentMethodRealmEntity>(this);
        // Realm, row, default-value flag and excluded fields must all be in place before any
        // setter runs, because the setters consult the flag and the row.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the row binding so that static helpers such as copyOrUpdate, insert and equals can
     * compare Realm paths and fetch object keys of other instances.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Validates the owning Realm before every read. The string comes straight from the column
     * keyed by columnInfo.e and is null when that column holds null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * Has two paths. While the proxy is under construction, the write goes to the table as a
     * default-value write or is dropped; afterwards it goes through the row once the Realm has
     * been validated.
     */
    @Override
    public void realmSet$type(String value) {
        // During construction a false accept-default-value flag discards the assignment;
        // newProxyInstance always passes false. This stops values set by the entity's own
        // initialisers from overwriting data already stored in the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null needs its own setNull call rather than a string write. Storing null works
            // because createExpectedObjectSchemaInfo declares every column as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
                return;
            }
            // Writes to the table by object key, with the trailing true marking this as a
            // default-value write rather than a plain row update.
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the Realm is validated before the write, so a closed or
        // wrong-thread Realm fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    /**
     * Same read pattern as realmGet$type, using the key in columnInfo.f; a null column returns
     * null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * Mirrors realmSet$type for the column keyed by columnInfo.f. That includes dropping the write
     * when default values are not accepted during construction, and using setNull for a null
     * argument.
     */
    @Override
    public void realmSet$number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    /**
     * Reads the userId column keyed by columnInfo.g after validating the Realm; null is returned
     * as is.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * Writes userId to the column keyed by columnInfo.g. Under construction it follows the same
     * accept-or-drop rule as the other setters, and afterwards it validates, then calls setNull or
     * setString.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.g, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.g, value);
    }

    /**
     * Reads the userName column keyed by columnInfo.h, returning null when the stored value is
     * null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Writes userName to the column keyed by columnInfo.h. A null value always becomes a stored
     * null, never an empty string.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.h, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.h, value);
    }

    /**
     * Reads the token column keyed by columnInfo.i after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Writes token to the column keyed by columnInfo.i, following the same construction rule and
     * null handling as realmSet$type.
     */
    @Override
    public void realmSet$token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.i, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.i);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.i, value);
    }

    /**
     * Reads the tokenSource column keyed by columnInfo.j; the getter itself never turns null into
     * a default.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tokenSource() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Writes tokenSource to the column keyed by columnInfo.j. During construction with default
     * values off, the call returns without touching the row.
     */
    @Override
    public void realmSet$tokenSource(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.j, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.j);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.j, value);
    }

    /**
     * The column is a nullable boolean, so isNull is checked first and null returned. Otherwise
     * the primitive from getBoolean is boxed, so a missing value never reads as false.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$isDefault() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.k)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.k);
    }

    /**
     * Takes a boxed Boolean so that null can be stored. A non-null value is unboxed into
     * setBoolean, and null goes to setNull; without the null branch, unboxing would throw
     * NullPointerException.
     */
    @Override
    public void realmSet$isDefault(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getObjectKey(), true);
                return;
            }
            // Default-value boolean write during construction, keyed by columnInfo.k; the value is
            // unboxed here, which is safe only because null was handled just above.
            row.getTable().setBoolean(columnInfo.k, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.k);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.k, value);
    }

    /**
     * Reads expirationDateTime from the column keyed by columnInfo.l. It is stored and returned as
     * a plain string, with no date parsing here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$expirationDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.l);
    }

    /**
     * Writes expirationDateTime as a string to the column keyed by columnInfo.l; the text is not
     * checked for any format.
     */
    @Override
    public void realmSet$expirationDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.l, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.l);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.l, value);
    }

    /**
     * Reads the currency column keyed by columnInfo.m after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.m);
    }

    /**
     * Writes currency to the column keyed by columnInfo.m, with the same construction rule and
     * null handling as the other string setters.
     */
    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.m, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.m);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.m, value);
    }

    /**
     * Reads transactionId from the column keyed by columnInfo.n, the last of the ten columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$transactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.n);
    }

    /**
     * Writes transactionId to the column keyed by columnInfo.n. Under construction it obeys the
     * accept-default-value flag; afterwards it validates the Realm first.
     */
    @Override
    public void realmSet$transactionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.n, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.n);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.n, value);
    }

    /**
     * Built once when the class loads. It describes the ten persisted columns the Realm schema
     * must have for this class.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each property's column key from the live schema of table "AccountPayment". The 10
     * passed to the constructor matches the ten addColumnDetails calls, and their order decides
     * which of fields e through n maps to which property.
     */
    @SuppressWarnings("cast")
    public static k1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        k1_2 columnInfo = new k1_2(10);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountPayment");
        columnInfo.e = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("number", "number", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("userName", "userName", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("token", "token", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("tokenSource", "tokenSource", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("expirationDateTime", "expirationDateTime", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("currency", "currency", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name. It differs from the Java class name and must match the
     * string used in createColumnInfo and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "AccountPayment";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountPayment";

    }

    /**
     * The builder gets the Java class name, the internal name, true for an embedded class, 10
     * persisted properties and 0 computed ones. Each column is added with an empty public name and
     * false for primary key, indexed and required, so all ten columns accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountPaymentMethodRealmEntity", "AccountPayment", true, 10, 0);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tokenSource", RealmFieldType.STRING, false, false, false);
        // isDefault is the only BOOLEAN column. Its nullable declaration is why realmGet$isDefault
        // returns a boxed Boolean and checks isNull first.
        builder.addPersistedProperty("", "isDefault", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "expirationDateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "transactionId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Creates a new embedded object under the parentPropertyName property of parentObject and
     * fills it from json. A key missing from json leaves that field as the new row holds it, while
     * a key present with a JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static AccountPaymentMethodRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm,
                                                                                        RealmModel parentObject, String parentPropertyName, JSONObject json, boolean update)
            throws JSONException {
        Collections.emptyList();
        // createEmbeddedObject returns a managed object already linked to its parent, so each
        // setter below writes straight into the stored row through the after-construction path.
        AccountPaymentMethodRealmEntity obj = realm.createEmbeddedObject(AccountPaymentMethodRealmEntity.class, parentObject, parentPropertyName);
        // For example, {"type":null} sets type to null, while a json without a "type" key skips
        // this block entirely.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$number(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$number((String) json.getString("number"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$token(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$token((String) json.getString("token"));
            }
        }
        if (json.has("tokenSource")) {
            if (json.isNull("tokenSource")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$tokenSource(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$tokenSource((String) json.getString("tokenSource"));
            }
        }
        // getBoolean throws JSONException for a value that is neither a boolean nor a
        // "true"/"false" string. The exception leaves this method after the earlier fields have
        // already been set on obj.
        if (json.has("isDefault")) {
            if (json.isNull("isDefault")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$isDefault(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$isDefault((boolean) json.getBoolean("isDefault"));
            }
        }
        if (json.has("expirationDateTime")) {
            if (json.isNull("expirationDateTime")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$expirationDateTime(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$expirationDateTime((String) json.getString("expirationDateTime"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$currency(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("transactionId")) {
            if (json.isNull("transactionId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$transactionId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$transactionId((String) json.getString("transactionId"));
            }
        }
        // Returns the managed embedded object. Fields whose keys were absent from json were not
        // written by this method.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged entity that this method does not
     * store in realm. Keys may arrive in any order, and a repeated key overwrites the earlier
     * value.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AccountPaymentMethodRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        AccountPaymentMethodRealmEntity obj = new AccountPaymentMethodRealmEntity();
        // beginObject expects the next token to open an object; the endObject call after the loop
        // consumes the matching closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // A JSON null must be consumed with skipValue before null is assigned. Otherwise
                // the reader would still sit on the NULL token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$number(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$number((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userName(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$token(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$token((String) reader.nextString());
                }
            } else if (name.equals("tokenSource")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$tokenSource(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$tokenSource((String) reader.nextString());
                }
            } else if (name.equals("isDefault")) {
                // nextBoolean accepts only a JSON boolean token; a quoted "true" makes it throw
                // IllegalStateException and ends the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$isDefault(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj)
                            .realmSet$isDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("expirationDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$expirationDateTime(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$expirationDateTime((String) reader.nextString());
                }
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$currency(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$currency((String) reader.nextString());
                }
            } else if (name.equals("transactionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$transactionId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) obj).realmSet$transactionId((String) reader.nextString());
                }
            } else {
                // A name matching none of the ten fields has its whole value skipped, including
                // nested objects or arrays, so extra keys do not disturb parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that the reader is positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Creates a proxy bound to row in otherRealm, with the column info taken from the schema of
     * otherRealm. The false argument turns off default-value acceptance, so setter calls made
     * while the object is under construction are discarded, and the empty list means no excluded
     * fields.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy newProxyInstance(BaseRealm otherRealm, UncheckedRow row) {
        // Hands the realm, row and column info to the proxy constructor through the thread-local context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(AccountPaymentMethodRealmEntity.class), false, Collections.emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy();
        // Clearing the context right after construction stops a later, unrelated proxy on this
        // thread from binding to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live (not frozen) managed object of a Realm with the
     * same path, or a copy already made in this operation. Otherwise it makes a new managed copy
     * through copy.
     */
    public static AccountPaymentMethodRealmEntity copyOrUpdate(Realm realm, k1_2 columnInfo, AccountPaymentMethodRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm instance on another thread is rejected before any
                // path comparison is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so no copy is needed. Objects from a
                // different file, frozen objects and unmanaged objects fall through and get
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to managed copies made earlier in the same operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountPaymentMethodRealmEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all ten field values in one OsObjectBuilder, creates the row with a single
     * createNewObject call, then wraps it with newProxyInstance.
     */
    public static AccountPaymentMethodRealmEntity copy(Realm realm, k1_2 columnInfo, AccountPaymentMethodRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy is public and can be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountPaymentMethodRealmEntity) cachedRealmObject;
        }
        // Values are read through the source object's own accessors, so the source can be a plain
        // object or a proxy of another Realm file.
        Table table = realm.getTable(AccountPaymentMethodRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$type());
        builder.addString(columnInfo.f, newObject.realmGet$number());
        builder.addString(columnInfo.g, newObject.realmGet$userId());
        builder.addString(columnInfo.h, newObject.realmGet$userName());
        builder.addString(columnInfo.i, newObject.realmGet$token());
        builder.addString(columnInfo.j, newObject.realmGet$tokenSource());
        // addBoolean gets the boxed isDefault, null included, rather than a primitive, so a
        // missing value is not turned into false.
        builder.addBoolean(columnInfo.k, newObject.realmGet$isDefault());
        builder.addString(columnInfo.l, newObject.realmGet$expirationDateTime());
        builder.addString(columnInfo.m, newObject.realmGet$currency());
        builder.addString(columnInfo.n, newObject.realmGet$transactionId());

        // The row exists once createNewObject returns; newProxyInstance only wraps it, so the
        // setters' construction branch writes nothing here.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the copy lets later references to newObject in the same operation reuse this
        // managed instance instead of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Creates a new embedded row in table under the given parent row and column, records its key
     * in cache before writing the fields, and returns that key. The source is read through its
     * accessors, so it may be managed or plain.
     */
    public static long insert(Realm realm, Table table, long embeddedParentColumnIndex, long embeddedParentRowIndex, AccountPaymentMethodRealmEntity object, Map<RealmModel, Long> cache) {
        final Table realmTable = realm.getTable(AccountPaymentMethodRealmEntity.class);
        // The native table pointer and column info are fetched once and reused for every
        // nativeSetString and nativeSetBoolean call below.
        final long realmNativePtr = realmTable.getNativePtr();
        k1_2 columnInfo = (k1_2) realm.getSchema().getColumnInfo(AccountPaymentMethodRealmEntity.class);
        // Note the argument order: parent row key first, then parent column key, the reverse of
        // this method's parameters.
        long objectKey = OsObject.createEmbeddedObject(table, embeddedParentRowIndex, embeddedParentColumnIndex);
        cache.put(object, objectKey);
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$type();
        // Only non-null values are written. A null field is skipped, and the fresh row keeps
        // whatever a new row starts with in that column.
        if (realmGet$type != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.e, objectKey, realmGet$type, false);
        }
        String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.f, objectKey, realmGet$number, false);
        }
        String realmGet$userId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.g, objectKey, realmGet$userId, false);
        }
        String realmGet$userName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.h, objectKey, realmGet$userName, false);
        }
        String realmGet$token = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.i, objectKey, realmGet$token, false);
        }
        String realmGet$tokenSource = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$tokenSource();
        if (realmGet$tokenSource != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.j, objectKey, realmGet$tokenSource, false);
        }
        // The boxed Boolean is unboxed into nativeSetBoolean, which is why the null check must
        // come first; a null isDefault would otherwise throw NullPointerException.
        Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(realmNativePtr, columnInfo.k, objectKey, realmGet$isDefault, false);
        }
        String realmGet$expirationDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$expirationDateTime();
        if (realmGet$expirationDateTime != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.l, objectKey, realmGet$expirationDateTime, false);
        }
        String realmGet$currency = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.m, objectKey, realmGet$currency, false);
        }
        String realmGet$transactionId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.n, objectKey, realmGet$transactionId, false);
        }
        // Returns the key of the new embedded row, which is the same value already stored in cache
        // for object.
        return objectKey;
    }

    /**
     * Inserts each object from the iterator as a new embedded row under the same parent row and
     * column, skipping any object already in cache.
     */
    public static void insert(Realm realm, Table table, long embeddedParentColumnIndex, long embeddedParentRowIndex, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table realmTable = realm.getTable(AccountPaymentMethodRealmEntity.class);
        final long realmNativePtr = realmTable.getNativePtr();
        k1_2 columnInfo = (k1_2) realm.getSchema().getColumnInfo(AccountPaymentMethodRealmEntity.class);
        AccountPaymentMethodRealmEntity object = null;
        while (objects.hasNext()) {
            object = (AccountPaymentMethodRealmEntity) objects.next();
            // This check means an object listed twice, or written earlier with the same cache,
            // gets no second row.
            if (!cache.containsKey(object)) {
                // A live managed object of the same Realm file is not copied; only its existing
                // object key is recorded in cache.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    // Everything else gets a fresh embedded row, keyed in cache before its fields
                    // are written, with null fields skipped as in the single-object insert.
                    long objectKey = OsObject.createEmbeddedObject(table, embeddedParentRowIndex, embeddedParentColumnIndex);
                    cache.put(object, objectKey);
                    String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.e, objectKey, realmGet$type, false);
                    }
                    String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$number();
                    if (realmGet$number != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.f, objectKey, realmGet$number, false);
                    }
                    String realmGet$userId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.g, objectKey, realmGet$userId, false);
                    }
                    String realmGet$userName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userName();
                    if (realmGet$userName != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.h, objectKey, realmGet$userName, false);
                    }
                    String realmGet$token = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$token();
                    if (realmGet$token != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.i, objectKey, realmGet$token, false);
                    }
                    String realmGet$tokenSource = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$tokenSource();
                    if (realmGet$tokenSource != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.j, objectKey, realmGet$tokenSource, false);
                    }
                    Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$isDefault();
                    if (realmGet$isDefault != null) {
                        Table.nativeSetBoolean(realmNativePtr, columnInfo.k, objectKey, realmGet$isDefault, false);
                    }
                    String realmGet$expirationDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$expirationDateTime();
                    if (realmGet$expirationDateTime != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.l, objectKey, realmGet$expirationDateTime, false);
                    }
                    String realmGet$currency = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$currency();
                    if (realmGet$currency != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.m, objectKey, realmGet$currency, false);
                    }
                    String realmGet$transactionId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$transactionId();
                    if (realmGet$transactionId != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.n, objectKey, realmGet$transactionId, false);
                    }
                }
            }
        }
    }

    /**
     * Differs from insert in two ways. A live managed object of the same Realm file returns its
     * own key without writing or caching anything, and null fields are written explicitly with
     * nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, Table table, long embeddedParentColumnIndex, long embeddedParentRowIndex, AccountPaymentMethodRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        final Table realmTable = realm.getTable(AccountPaymentMethodRealmEntity.class);
        final long realmNativePtr = realmTable.getNativePtr();
        k1_2 columnInfo = (k1_2) realm.getSchema().getColumnInfo(AccountPaymentMethodRealmEntity.class);
        // Each call that passes the check above creates a new embedded row under the parent; this
        // method looks up no existing row to change.
        long objectKey = OsObject.createEmbeddedObject(table, embeddedParentRowIndex, embeddedParentColumnIndex);
        cache.put(object, objectKey);
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.e, objectKey, realmGet$type, false);
        } else {
            // Explicit nulls make every column of the new row match the source, including columns
            // that insert leaves untouched.
            Table.nativeSetNull(realmNativePtr, columnInfo.e, objectKey, false);
        }
        String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.f, objectKey, realmGet$number, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.f, objectKey, false);
        }
        String realmGet$userId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.g, objectKey, realmGet$userId, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.g, objectKey, false);
        }
        String realmGet$userName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.h, objectKey, realmGet$userName, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.h, objectKey, false);
        }
        String realmGet$token = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.i, objectKey, realmGet$token, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.i, objectKey, false);
        }
        String realmGet$tokenSource = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$tokenSource();
        if (realmGet$tokenSource != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.j, objectKey, realmGet$tokenSource, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.j, objectKey, false);
        }
        Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            // Unboxing is safe here only because the null case is sent to nativeSetNull in the
            // else branch.
            Table.nativeSetBoolean(realmNativePtr, columnInfo.k, objectKey, realmGet$isDefault, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.k, objectKey, false);
        }
        String realmGet$expirationDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$expirationDateTime();
        if (realmGet$expirationDateTime != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.l, objectKey, realmGet$expirationDateTime, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.l, objectKey, false);
        }
        String realmGet$currency = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.m, objectKey, realmGet$currency, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.m, objectKey, false);
        }
        String realmGet$transactionId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(realmNativePtr, columnInfo.n, objectKey, realmGet$transactionId, false);
        } else {
            Table.nativeSetNull(realmNativePtr, columnInfo.n, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Batch form of insertOrUpdate. The cache skips repeats, managed objects of the same file only
     * get their key cached, and every other object becomes a new embedded row with all ten columns
     * written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Table table, long embeddedParentColumnIndex, long embeddedParentRowIndex, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table realmTable = realm.getTable(AccountPaymentMethodRealmEntity.class);
        final long realmNativePtr = realmTable.getNativePtr();
        k1_2 columnInfo = (k1_2) realm.getSchema().getColumnInfo(AccountPaymentMethodRealmEntity.class);
        AccountPaymentMethodRealmEntity object = null;
        while (objects.hasNext()) {
            object = (AccountPaymentMethodRealmEntity) objects.next();
            if (!cache.containsKey(object)) {
                // Unlike the single-object insertOrUpdate, an object taking this shortcut is also
                // recorded in cache, so a later repeat is skipped by the containsKey check.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    // The new row's key is cached before the field writes, matching the order used
                    // in insert.
                    long objectKey = OsObject.createEmbeddedObject(table, embeddedParentRowIndex, embeddedParentColumnIndex);
                    cache.put(object, objectKey);
                    String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.e, objectKey, realmGet$type, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.e, objectKey, false);
                    }
                    String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$number();
                    if (realmGet$number != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.f, objectKey, realmGet$number, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.f, objectKey, false);
                    }
                    String realmGet$userId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userId();
                    if (realmGet$userId != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.g, objectKey, realmGet$userId, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.g, objectKey, false);
                    }
                    String realmGet$userName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$userName();
                    if (realmGet$userName != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.h, objectKey, realmGet$userName, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.h, objectKey, false);
                    }
                    String realmGet$token = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$token();
                    if (realmGet$token != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.i, objectKey, realmGet$token, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.i, objectKey, false);
                    }
                    String realmGet$tokenSource = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$tokenSource();
                    if (realmGet$tokenSource != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.j, objectKey, realmGet$tokenSource, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.j, objectKey, false);
                    }
                    Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$isDefault();
                    if (realmGet$isDefault != null) {
                        Table.nativeSetBoolean(realmNativePtr, columnInfo.k, objectKey, realmGet$isDefault, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.k, objectKey, false);
                    }
                    String realmGet$expirationDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$expirationDateTime();
                    if (realmGet$expirationDateTime != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.l, objectKey, realmGet$expirationDateTime, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.l, objectKey, false);
                    }
                    String realmGet$currency = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$currency();
                    if (realmGet$currency != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.m, objectKey, realmGet$currency, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.m, objectKey, false);
                    }
                    String realmGet$transactionId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) object).realmGet$transactionId();
                    if (realmGet$transactionId != null) {
                        Table.nativeSetString(realmNativePtr, columnInfo.n, objectKey, realmGet$transactionId, false);
                    } else {
                        Table.nativeSetNull(realmNativePtr, columnInfo.n, objectKey, false);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain unmanaged copy of realmObject. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth, and cache keeps one copy per source object across the whole
     * detach.
     */
    public static AccountPaymentMethodRealmEntity createDetachedCopy(AccountPaymentMethodRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountPaymentMethodRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AccountPaymentMethodRealmEntity();
            // The new copy is cached before its fields are filled, together with the depth at
            // which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as it is. Example:
            // first copied at depth 3, then reached at depth 1, where 1 >= 3 fails, so minDepth
            // drops to 1 and the fields are copied again into the same object; reached later at
            // depth 2, 2 >= 1 holds and the cached copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (AccountPaymentMethodRealmEntity) cachedObject.object;
            }
            unmanagedObject = (AccountPaymentMethodRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of type
        unmanagedObject.realmSet$type(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$type());

        // Deep copy of number
        unmanagedObject.realmSet$number(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$number());

        // Deep copy of userId
        unmanagedObject.realmSet$userId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$userId());

        // Deep copy of userName
        unmanagedObject.realmSet$userName(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$userName());

        // Deep copy of token
        unmanagedObject.realmSet$token(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$token());

        // Deep copy of tokenSource
        unmanagedObject.realmSet$tokenSource(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$tokenSource());

        // Deep copy of isDefault
        unmanagedObject.realmSet$isDefault(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$isDefault());

        // Deep copy of expirationDateTime
        unmanagedObject.realmSet$expirationDateTime(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$expirationDateTime());

        // Deep copy of currency
        unmanagedObject.realmSet$currency(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$currency());

        // Deep copy of transactionId
        unmanagedObject.realmSet$transactionId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxyInterface) realmObject).realmGet$transactionId());

        // All ten fields are plain values, so the copy holds no links back to the Realm and stays
        // readable after it closes.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing embedded managedObject with the values of
     * unmanagedObject in one builder update. Null values are passed through, so an unset field in
     * the source clears the stored one.
     */
    public static void updateEmbeddedObject(Realm realm, AccountPaymentMethodRealmEntity unmanagedObject, AccountPaymentMethodRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        k1_2 columnInfo = (k1_2) realm.getSchema().getColumnInfo(AccountPaymentMethodRealmEntity.class);
        Table table = realm.getTable(AccountPaymentMethodRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, unmanagedObject.realmGet$type());
        builder.addString(columnInfo.f, unmanagedObject.realmGet$number());
        builder.addString(columnInfo.g, unmanagedObject.realmGet$userId());
        builder.addString(columnInfo.h, unmanagedObject.realmGet$userName());
        builder.addString(columnInfo.i, unmanagedObject.realmGet$token());
        builder.addString(columnInfo.j, unmanagedObject.realmGet$tokenSource());
        builder.addBoolean(columnInfo.k, unmanagedObject.realmGet$isDefault());
        builder.addString(columnInfo.l, unmanagedObject.realmGet$expirationDateTime());
        builder.addString(columnInfo.m, unmanagedObject.realmGet$currency());
        builder.addString(columnInfo.n, unmanagedObject.realmGet$transactionId());

        // The target row comes from the proxy of managedObject, so it must be a RealmObjectProxy;
        // the cast throws ClassCastException for a plain object.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    /**
     * Returns "Invalid object" for a deleted object or closed Realm. Otherwise it lists every
     * field in schema order; for example, type "A" with all else null gives
     * AccountPaymentMethodRealmEntity = proxy[{type:A},{number:null},...,{transactionId:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountPaymentMethodRealmEntity = proxy[");
        stringBuilder.append("{type:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // field costs two row reads and two validity checks.
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tokenSource:");
        stringBuilder.append(realmGet$tokenSource() != null ? realmGet$tokenSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        // A null isDefault prints as the text null, and a set one prints as true or false.
        stringBuilder.append(realmGet$isDefault() != null ? realmGet$isDefault() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDateTime:");
        stringBuilder.append(realmGet$expirationDateTime() != null ? realmGet$expirationDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId() != null ? realmGet$transactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses only the Realm path, table name and object key, a subset of what equals compares, so
     * proxies that are equal always hash the same. Unlike the getters, it runs no validity check
     * first.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 accumulation: each part is folded in as result = 31 * result + partHash,
        // with 0 standing in for a null path or name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. For key 4294967297 (high half 1,
        // low half 1), the XOR gives 4294967296, whose int cast is 0, the same as for key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share Realm file path, frozen state, Realm version,
     * table name and object key. Field values are never compared, so two rows holding identical
     * data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain AccountPaymentMethodRealmEntity is never equal to a
        // proxy, even when its field values match.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy aAccountPaymentMethodRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPaymentMethodRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAccountPaymentMethodRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are unequal, because frozen state is
        // compared before the row itself.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs differ between snapshots taken at different times, so the same row seen at
        // two versions compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccountPaymentMethodRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key check comes last, after path, version and table have matched, since a key
        // alone does not identify a row across tables or files.
        if (proxyState.getRow$realm().getObjectKey() != aAccountPaymentMethodRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
