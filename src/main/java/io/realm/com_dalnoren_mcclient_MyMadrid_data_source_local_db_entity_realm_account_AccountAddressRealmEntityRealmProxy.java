/*
 * Maps the AccountAddressRealmEntity model onto a Realm table of twelve nullable columns (eleven
 * strings and one boolean) and provides the paths by which such an address is read, written,
 * copied, inserted and parsed. A managed instance holds a ProxyState (realm plus row) and a
 * column-info object, and each realmGet$/realmSet$ accessor checks the realm and then reads or
 * writes one column of that row. Static helpers move data in both directions: copy, copyOrUpdate
 * and the insert/insertOrUpdate families push an unmanaged instance into a table, and
 * createDetachedCopy pulls a managed one back out into a plain object. The two JSON methods build
 * instances from an org.json JSONObject or an Android JsonReader. Proxies are built through
 * newProxyInstance, which must fill the thread-local object context before the constructor runs so
 * that realm$injectObjectContext can bind the new object to its row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountAddressRealmEntity;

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
 * Subclasses the model so the realm can hand out instances whose accessors go straight to the
 * database instead of to Java fields. Equality and hashing follow the realm path, table and object
 * key, not the stored address values.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy extends AccountAddressRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface {

    /**
     * Column keys of the "AccountAddress" table in the owning realm's schema. Assigned in
     * realm$injectObjectContext and read by every accessor, so accessors depend on injection
     * having happened first.
     */
    public AccountAddressRealmEntityColumnInfo columnInfo;
    /**
     * Links this object to its realm, row, default-value flag and excluded fields. It stays null
     * until realm$injectObjectContext runs, and that method uses the null test to bind only once.
     */
    public ProxyState<AccountAddressRealmEntity> proxyState;
    /**
     * Schema this class expects the realm file to contain. Built once in the static block and
     * handed out by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Arguments are the Java class name, the internal table name "AccountAddress", the
        // embedded flag (true, matching the createEmbeddedObject calls in the insert paths), and
        // capacities of 12 persisted and 0 computed properties. Adding a field means raising the
        // 12 here and in createColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountAddressRealmEntity", "AccountAddress", true, 12, 0);
        // The three trailing false flags mean not a primary key, not indexed and not required.
        // Every column therefore accepts null, which the setters, the insert paths and the JSON
        // readers rely on when they store null.
        builder.addPersistedProperty("", "streetType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "streetName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "floor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "door", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        // The only non-string column. Because it is nullable it is exposed as a boxed Boolean
        // rather than a primitive.
        builder.addPersistedProperty("", "isDefault", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "postalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "city", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        // The order of the addPersistedProperty calls is the order toString and createColumnInfo
        // also follow. Keeping them aligned makes a missing field easy to spot.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have bound the
     * proxy by the time this line runs. newProxyInstance prepares the thread-local context for
     * exactly that. After setConstructionFinished, setters stop using the under-construction path.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread's
     * object context into this proxy. The early return keeps a second call from rebinding a proxy
     * that already has state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the values read here are the ones set on the current
        // thread immediately before construction, normally by newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccountAddressRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountAddressRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is still under construction
        // are written or dropped. newProxyInstance passes false, so they are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$streetType() {
        // checkIfValid throws when the realm is closed or used from a thread other than its own,
        // before any native read happens.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetTypeColumn);
    }

    /**
     * Has two paths. While under construction it writes through the Table with the default-value
     * flag, or does nothing. Afterwards it validates the realm and writes through the row.
     */
    @Override
    public void realmSet$streetType(String value) {
        // Under construction means setConstructionFinished has not yet run for this proxy.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, the value is dropped.
            // Building a proxy over an existing row therefore cannot overwrite what is stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Table-level setters are used here because they take the extra default-value argument
            // that Row setters lack.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an explicit
                // assignment.
                row.getTable().setNull(columnInfo.streetTypeColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.streetTypeColumn, row.getObjectKey(), value, true);
            return;
        }
        // The realm is validated only on this path. The under-construction branch runs inside
        // proxy creation, before checkIfValid would be meaningful for the caller.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the column, which is allowed because the property was registered as not
            // required.
            proxyState.getRow$realm().setNull(columnInfo.streetTypeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streetTypeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$streetName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streetNameColumn);
    }

    /**
     * Writes streetName. It follows the same two-path scheme as realmSet$streetType, with null
     * stored as an empty column.
     */
    @Override
    public void realmSet$streetName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.streetNameColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.streetNameColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streetNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streetNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$number() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberColumn);
    }

    /**
     * Writes number. Null and non-null values take separate native calls because a string setter
     * cannot store null.
     */
    @Override
    public void realmSet$number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.numberColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numberColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hand() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.handColumn);
    }

    /**
     * Writes hand. During construction it writes only when the context accepts default values.
     */
    @Override
    public void realmSet$hand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.handColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.handColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.handColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.handColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$floor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.floorColumn);
    }

    /**
     * Writes floor. After construction each call validates the realm before touching the row.
     */
    @Override
    public void realmSet$floor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.floorColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.floorColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.floorColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.floorColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$door() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.doorColumn);
    }

    /**
     * Writes door. A null value clears the column instead of storing an empty string.
     */
    @Override
    public void realmSet$door(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.doorColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.doorColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.doorColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.doorColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColumn);
    }

    /**
     * Writes type using the same construction-aware branches as the other string setters.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColumn, value);
    }

    /**
     * Returns a boxed Boolean so that a cleared column can be reported as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isDefault() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test must come first: getBoolean returns a primitive and cannot express a
        // missing value, so without it a cleared column would not come back as null.
        if (proxyState.getRow$realm().isNull(columnInfo.isDefaultColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDefaultColumn);
    }

    /**
     * Writes isDefault. Unboxing for setBoolean only happens after the null branch has returned,
     * so a null argument never reaches a primitive parameter.
     */
    @Override
    public void realmSet$isDefault(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isDefaultColumn, row.getObjectKey(), true);
                return;
            }
            // Auto-unboxing of value happens here, on the non-null path only.
            row.getTable().setBoolean(columnInfo.isDefaultColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isDefaultColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isDefaultColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$postalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postalCodeColumn);
    }

    /**
     * Writes postalCode using the usual two-path setter logic.
     */
    @Override
    public void realmSet$postalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postalCodeColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.postalCodeColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postalCodeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.postalCodeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityColumn);
    }

    /**
     * Writes city. A null value clears the stored city.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColumn);
    }

    /**
     * Writes the state column of the address. Unrelated to proxyState.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stateColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryColumn);
    }

    /**
     * Writes country, the last of the twelve persisted properties.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryColumn, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryColumn, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryColumn, value);
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed realm instead of letting the
     * getters throw. Otherwise it lists every field in schema order inside
     * "AccountAddressRealmEntity = proxy[...]". For example, with only city set to "Lyon", the
     * output contains {streetType:null},...,{city:Lyon},... and closes with "]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked before any getter, because each getter calls checkIfValid and would otherwise
        // throw here.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountAddressRealmEntity = proxy[");
        stringBuilder.append("{streetType:");
        // Each getter is called twice per field, once for the null test and once for the value, so
        // each field costs two native reads.
        stringBuilder.append(realmGet$streetType() != null ? realmGet$streetType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streetName:");
        stringBuilder.append(realmGet$streetName() != null ? realmGet$streetName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number:");
        stringBuilder.append(realmGet$number() != null ? realmGet$number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hand:");
        stringBuilder.append(realmGet$hand() != null ? realmGet$hand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floor:");
        stringBuilder.append(realmGet$floor() != null ? realmGet$floor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{door:");
        stringBuilder.append(realmGet$door() != null ? realmGet$door() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefault:");
        // The Boolean is appended as "true" or "false", and a cleared column as the literal
        // "null".
        stringBuilder.append(realmGet$isDefault() != null ? realmGet$isDefault() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(realmGet$postalCode() != null ? realmGet$postalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        // The closing bracket matches the "proxy[" opened in the StringBuilder constructor. The
        // last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state so static helpers can test which realm owns an object and read its
     * row key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they point at the same row key in the same table of the same
     * realm file, with the same frozen state and snapshot version. Field values are never
     * compared, so two different rows holding identical addresses are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means a managed proxy never equals a plain unmanaged
        // AccountAddressRealmEntity, even one copied from it.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy otherProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, and a single null counts as a
        // mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Objects read at different transaction versions are unequal even if they refer to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Object keys are only unique within a table, so the table name is compared before the
        // key.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.getRow$realm().getObjectKey() == otherProxy.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. Frozen state and
     * version are left out, which still keeps equal objects with equal hashes, since they share
     * all three inputs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. For example, key
        // 0x100000002 becomes 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * The internal table name. It must match the name in the static schema builder and the lookup
     * in createColumnInfo, or the schema and the column keys will not line up.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountAddress";
    }

    /**
     * Returns the internal schema name "AccountAddress", not the Java class name.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Returns a plain unmanaged AccountAddressRealmEntity holding the current values. Returns null
     * when realmObject is null or currentDepth exceeds maxDepth; for example, maxDepth 0 copies at
     * depth 0 but returns null at depth 1. The cache maps each source to its copy and the
     * shallowest depth it was reached at.
     */
    public static AccountAddressRealmEntity createDetachedCopy(AccountAddressRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountAddressRealmEntity unmanagedObject;
        // On a first visit the copy is created and cached before its fields are filled, so any
        // later path back to the same source finds this instance.
        if (cachedObject == null) {
            unmanagedObject = new AccountAddressRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source already copied at the same or a shallower depth is returned as is. Reached
            // now at a shallower depth, for example cached at 2 and reached at 1, the same
            // instance is kept, minDepth drops to 1, and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return (AccountAddressRealmEntity) cachedObject.object;
            }
            unmanagedObject = (AccountAddressRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // Both sides are handled through the proxy interface, so the same accessor names work on
        // the managed source and on the plain copy.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of streetType
        unmanagedCopy.realmSet$streetType(realmSource.realmGet$streetType());
        // Deep copy of streetName
        unmanagedCopy.realmSet$streetName(realmSource.realmGet$streetName());
        // Deep copy of number
        unmanagedCopy.realmSet$number(realmSource.realmGet$number());
        // Deep copy of hand
        unmanagedCopy.realmSet$hand(realmSource.realmGet$hand());
        // Deep copy of floor
        unmanagedCopy.realmSet$floor(realmSource.realmGet$floor());
        // Deep copy of door
        unmanagedCopy.realmSet$door(realmSource.realmGet$door());
        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        // Deep copy of isDefault
        unmanagedCopy.realmSet$isDefault(realmSource.realmGet$isDefault());
        // Deep copy of postalCode
        unmanagedCopy.realmSet$postalCode(realmSource.realmGet$postalCode());
        // Deep copy of city
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        // Deep copy of state
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        // Deep copy of country
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());

        // The copy holds the same immutable String and Boolean references as the values just read.
        // Later changes to the managed row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites all twelve columns of the existing embedded row behind realmObject with the
     * values read from newObject. OsObjectBuilder gathers the values and applies them together at
     * the end.
     */
    public static void updateEmbeddedObject(Realm realm, AccountAddressRealmEntity newObject, AccountAddressRealmEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Column keys come from the target realm's schema, since this static method has no proxy
        // instance of its own.
        AccountAddressRealmEntityColumnInfo columnInfo = (AccountAddressRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountAddressRealmEntity.class);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(AccountAddressRealmEntity.class);
        // The import flags are passed to the builder unchanged. This method itself does not
        // inspect them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.streetTypeColumn, realmObjectSource.realmGet$streetType());
        builder.addString(columnInfo.streetNameColumn, realmObjectSource.realmGet$streetName());
        builder.addString(columnInfo.numberColumn, realmObjectSource.realmGet$number());
        builder.addString(columnInfo.handColumn, realmObjectSource.realmGet$hand());
        builder.addString(columnInfo.floorColumn, realmObjectSource.realmGet$floor());
        builder.addString(columnInfo.doorColumn, realmObjectSource.realmGet$door());
        builder.addString(columnInfo.typeColumn, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.isDefaultColumn, realmObjectSource.realmGet$isDefault());
        builder.addString(columnInfo.postalCodeColumn, realmObjectSource.realmGet$postalCode());
        builder.addString(columnInfo.cityColumn, realmObjectSource.realmGet$city());
        builder.addString(columnInfo.stateColumn, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.countryColumn, realmObjectSource.realmGet$country());

        // The actual write happens here. realmObject must be a managed proxy, as the cast
        // requires, because its row is the one updated.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }

    /**
     * Exposes the schema built in the static block, for use when the realm's expected schema is
     * assembled.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column key of each field from the given schema and returns them bundled. The
     * capacity 12 must equal the number of addColumnDetails calls, and every name passed here must
     * exist in the "AccountAddress" object schema built in the static block.
     */
    public static AccountAddressRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        AccountAddressRealmEntityColumnInfo columnInfo = new AccountAddressRealmEntityColumnInfo(12);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountAddress");
        columnInfo.streetTypeColumn = columnInfo.addColumnDetails("streetType", "streetType", objectSchemaInfo);
        columnInfo.streetNameColumn = columnInfo.addColumnDetails("streetName", "streetName", objectSchemaInfo);
        columnInfo.numberColumn = columnInfo.addColumnDetails("number", "number", objectSchemaInfo);
        columnInfo.handColumn = columnInfo.addColumnDetails("hand", "hand", objectSchemaInfo);
        columnInfo.floorColumn = columnInfo.addColumnDetails("floor", "floor", objectSchemaInfo);
        columnInfo.doorColumn = columnInfo.addColumnDetails("door", "door", objectSchemaInfo);
        columnInfo.typeColumn = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.isDefaultColumn = columnInfo.addColumnDetails("isDefault", "isDefault", objectSchemaInfo);
        columnInfo.postalCodeColumn = columnInfo.addColumnDetails("postalCode", "postalCode", objectSchemaInfo);
        columnInfo.cityColumn = columnInfo.addColumnDetails("city", "city", objectSchemaInfo);
        columnInfo.stateColumn = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
        columnInfo.countryColumn = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Creates a new embedded row under column parentColumnKey of row parentObjectKey in
     * parentTable and writes the fields of object into it through native setters. Returns the new
     * row's key. Null fields are skipped and keep the new row's initial value.
     */
    public static long insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, AccountAddressRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountAddressRealmEntity.class);
        // The raw table pointer is fetched once and reused for every native setter call below.
        long tableNativePtr = table.getNativePtr();
        AccountAddressRealmEntityColumnInfo columnInfo = (AccountAddressRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountAddressRealmEntity.class);
        // The embedded row is created already attached to its parent, so the returned key belongs
        // to this class's table.
        long objKey1 = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        // The key is cached before the fields are written, so later lookups of the same source
        // object find it.
        cache.put(object, objKey1);
        String realmGet$streetType = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetType();
        if (realmGet$streetType != null) {
            // The final false marks an explicit value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.streetTypeColumn, objKey1, realmGet$streetType, false);
        }
        String realmGet$streetName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetName();
        if (realmGet$streetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetNameColumn, objKey1, realmGet$streetName, false);
        }
        String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberColumn, objKey1, realmGet$number, false);
        }
        String realmGet$hand = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$hand();
        if (realmGet$hand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handColumn, objKey1, realmGet$hand, false);
        }
        String realmGet$floor = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$floor();
        if (realmGet$floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floorColumn, objKey1, realmGet$floor, false);
        }
        String realmGet$door = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$door();
        if (realmGet$door != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorColumn, objKey1, realmGet$door, false);
        }
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey1, realmGet$type, false);
        }
        Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumn, objKey1, realmGet$isDefault, false);
        }
        String realmGet$postalCode = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumn, objKey1, realmGet$postalCode, false);
        }
        String realmGet$city = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, objKey1, realmGet$city, false);
        }
        String realmGet$state = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, objKey1, realmGet$state, false);
        }
        String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, objKey1, realmGet$country, false);
        }
        return objKey1;
    }

    /**
     * Batch form of insert. The table pointer and column info are shared across all objects.
     * Objects already in the cache are skipped entirely, and each remaining object gets its own
     * embedded row under the same parent column and key.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountAddressRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountAddressRealmEntityColumnInfo columnInfo = (AccountAddressRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountAddressRealmEntity.class);
        AccountAddressRealmEntity object = null;
        while (objects.hasNext()) {
            object = (AccountAddressRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                // A live object already managed by this same realm file is recorded with its
                // existing key and not copied. Frozen objects and objects from another file fall
                // through and are copied as new rows.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // This key is separate for each object. Only the parent table, column and key are
                // shared across iterations.
                long objKey1 = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
                cache.put(object, objKey1);

                String realmGet$streetType = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetType();
                if (realmGet$streetType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streetTypeColumn, objKey1, realmGet$streetType, false);
                }
                String realmGet$streetName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetName();
                if (realmGet$streetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streetNameColumn, objKey1, realmGet$streetName, false);
                }
                String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$number();
                if (realmGet$number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberColumn, objKey1, realmGet$number, false);
                }
                String realmGet$hand = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$hand();
                if (realmGet$hand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.handColumn, objKey1, realmGet$hand, false);
                }
                String realmGet$floor = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$floor();
                if (realmGet$floor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.floorColumn, objKey1, realmGet$floor, false);
                }
                String realmGet$door = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$door();
                if (realmGet$door != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doorColumn, objKey1, realmGet$door, false);
                }
                String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey1, realmGet$type, false);
                }
                Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$isDefault();
                if (realmGet$isDefault != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumn, objKey1, realmGet$isDefault, false);
                }
                String realmGet$postalCode = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$postalCode();
                if (realmGet$postalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumn, objKey1, realmGet$postalCode, false);
                }
                String realmGet$city = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, objKey1, realmGet$city, false);
                }
                String realmGet$state = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, objKey1, realmGet$state, false);
                }
                String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, objKey1, realmGet$country, false);
                }
            }
        }
    }

    /**
     * Differs from insert in two ways. A live object already managed by this realm file returns
     * its existing key at once. Otherwise every column is written, with null values stored
     * explicitly rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, AccountAddressRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // This early return adds no cache entry and creates no row.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AccountAddressRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountAddressRealmEntityColumnInfo columnInfo = (AccountAddressRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountAddressRealmEntity.class);
        // A new embedded row is created even on the update path. This method does not look up an
        // existing child row.
        long objKey1 = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey1);
        String realmGet$streetType = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetType();
        if (realmGet$streetType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetTypeColumn, objKey1, realmGet$streetType, false);
        } else {
            // Writing null explicitly makes the column mirror the source's null, unlike insert,
            // which leaves it untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.streetTypeColumn, objKey1, false);
        }
        String realmGet$streetName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetName();
        if (realmGet$streetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetNameColumn, objKey1, realmGet$streetName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetNameColumn, objKey1, false);
        }
        String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$number();
        if (realmGet$number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberColumn, objKey1, realmGet$number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberColumn, objKey1, false);
        }
        String realmGet$hand = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$hand();
        if (realmGet$hand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.handColumn, objKey1, realmGet$hand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.handColumn, objKey1, false);
        }
        String realmGet$floor = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$floor();
        if (realmGet$floor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.floorColumn, objKey1, realmGet$floor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.floorColumn, objKey1, false);
        }
        String realmGet$door = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$door();
        if (realmGet$door != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doorColumn, objKey1, realmGet$door, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doorColumn, objKey1, false);
        }
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey1, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, objKey1, false);
        }
        Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$isDefault();
        if (realmGet$isDefault != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumn, objKey1, realmGet$isDefault, false);
        } else {
            // The boolean column is cleared the same way as the string columns when the source
            // holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultColumn, objKey1, false);
        }
        String realmGet$postalCode = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$postalCode();
        if (realmGet$postalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumn, objKey1, realmGet$postalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeColumn, objKey1, false);
        }
        String realmGet$city = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, objKey1, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityColumn, objKey1, false);
        }
        String realmGet$state = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, objKey1, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, objKey1, false);
        }
        String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, objKey1, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColumn, objKey1, false);
        }
        return objKey1;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache skip and same-realm shortcut as the
     * batch insert, but also writes explicit nulls for every missing value.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AccountAddressRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountAddressRealmEntityColumnInfo columnInfo = (AccountAddressRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountAddressRealmEntity.class);
        AccountAddressRealmEntity object = null;
        while (objects.hasNext()) {
            object = (AccountAddressRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Existing key recorded so other objects in the same operation can refer to
                    // it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Each copied object gets a fresh embedded row attached to the given parent.
                long objKey1 = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
                cache.put(object, objKey1);

                String realmGet$streetType = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetType();
                if (realmGet$streetType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streetTypeColumn, objKey1, realmGet$streetType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streetTypeColumn, objKey1, false);
                }
                String realmGet$streetName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$streetName();
                if (realmGet$streetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streetNameColumn, objKey1, realmGet$streetName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streetNameColumn, objKey1, false);
                }
                String realmGet$number = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$number();
                if (realmGet$number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberColumn, objKey1, realmGet$number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberColumn, objKey1, false);
                }
                String realmGet$hand = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$hand();
                if (realmGet$hand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.handColumn, objKey1, realmGet$hand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.handColumn, objKey1, false);
                }
                String realmGet$floor = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$floor();
                if (realmGet$floor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.floorColumn, objKey1, realmGet$floor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.floorColumn, objKey1, false);
                }
                String realmGet$door = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$door();
                if (realmGet$door != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doorColumn, objKey1, realmGet$door, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.doorColumn, objKey1, false);
                }
                String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumn, objKey1, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumn, objKey1, false);
                }
                Boolean realmGet$isDefault = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$isDefault();
                if (realmGet$isDefault != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultColumn, objKey1, realmGet$isDefault, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isDefaultColumn, objKey1, false);
                }
                String realmGet$postalCode = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$postalCode();
                if (realmGet$postalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postalCodeColumn, objKey1, realmGet$postalCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postalCodeColumn, objKey1, false);
                }
                String realmGet$city = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityColumn, objKey1, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityColumn, objKey1, false);
                }
                String realmGet$state = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColumn, objKey1, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateColumn, objKey1, false);
                }
                String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryColumn, objKey1, realmGet$country, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryColumn, objKey1, false);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. It sets the thread's object context (realm, row, this
     * class's column info, default values not accepted, no excluded fields), constructs the proxy,
     * then clears the context.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so setter calls made during construction cannot overwrite
        // the row being wrapped.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountAddressRealmEntity.class), false, Collections.<String> emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from binding
        // to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * A live object already managed by this realm file is returned unchanged. A live managed
     * object owned by a realm on another thread raises IllegalArgumentException. Anything else,
     * including frozen objects, is served from the cache or copied.
     */
    public static AccountAddressRealmEntity copyOrUpdate(Realm realm, AccountAddressRealmEntityColumnInfo columnInfo, AccountAddressRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread test comes before the path test, so even an object of the same realm file
            // throws when its realm instance belongs to another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets one source object that is reached more than once in a single operation
        // map to one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountAddressRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a managed row from the values of newObject and returns a proxy over it. The cache is
     * checked first, so copying the same source twice in one operation yields one proxy.
     */
    public static AccountAddressRealmEntity copy(Realm realm, AccountAddressRealmEntityColumnInfo columnInfo, AccountAddressRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountAddressRealmEntity) cachedRealmObject;
        }

        Table table = realm.getTable(AccountAddressRealmEntity.class);
        // Values are collected in the builder and written only when createNewObject runs, not one
        // column at a time.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) newObject;

        // Add all non-"object reference" fields
        builder.addString(columnInfo.streetTypeColumn, realmObjectSource.realmGet$streetType());
        builder.addString(columnInfo.streetNameColumn, realmObjectSource.realmGet$streetName());
        builder.addString(columnInfo.numberColumn, realmObjectSource.realmGet$number());
        builder.addString(columnInfo.handColumn, realmObjectSource.realmGet$hand());
        builder.addString(columnInfo.floorColumn, realmObjectSource.realmGet$floor());
        builder.addString(columnInfo.doorColumn, realmObjectSource.realmGet$door());
        builder.addString(columnInfo.typeColumn, realmObjectSource.realmGet$type());
        builder.addBoolean(columnInfo.isDefaultColumn, realmObjectSource.realmGet$isDefault());
        builder.addString(columnInfo.postalCodeColumn, realmObjectSource.realmGet$postalCode());
        builder.addString(columnInfo.cityColumn, realmObjectSource.realmGet$city());
        builder.addString(columnInfo.stateColumn, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.countryColumn, realmObjectSource.realmGet$country());

        // createNewObject inserts the row and returns it. newProxyInstance then binds a proxy to
        // that row.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy realmCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxy) newProxyInstance(realm, builder.createNewObject());
        // The cache is keyed by the source, so later references to newObject resolve to this copy.
        cache.put(newObject, realmCopy);
        return realmCopy;
    }

    /**
     * Creates an embedded object under the parentProperty of parent, then sets only the keys
     * present in json. A JSON null clears a field, and absent keys are never touched. For example,
     * {"city":"Lyon","isDefault":true} calls exactly two setters. A value getBoolean cannot
     * convert, such as "yes", throws JSONException after the object has already been created.
     */
    public static AccountAddressRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
            throws JSONException {
        Collections.emptyList();
        // The object is managed from here on, so each setter below runs its post-construction path
        // and writes to the database immediately.
        AccountAddressRealmEntity obj = realm.createEmbeddedObject(AccountAddressRealmEntity.class, parent, parentProperty);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) obj;
        // has() separates a missing key (field left alone) from a key holding JSON null (field
        // cleared by the isNull branch).
        if (json.has("streetType")) {
            if (json.isNull("streetType")) {
                objProxy.realmSet$streetType(null);
            } else {
                objProxy.realmSet$streetType((String) json.getString("streetType"));
            }
        }
        if (json.has("streetName")) {
            if (json.isNull("streetName")) {
                objProxy.realmSet$streetName(null);
            } else {
                objProxy.realmSet$streetName((String) json.getString("streetName"));
            }
        }
        if (json.has("number")) {
            if (json.isNull("number")) {
                objProxy.realmSet$number(null);
            } else {
                objProxy.realmSet$number((String) json.getString("number"));
            }
        }
        if (json.has("hand")) {
            if (json.isNull("hand")) {
                objProxy.realmSet$hand(null);
            } else {
                objProxy.realmSet$hand((String) json.getString("hand"));
            }
        }
        if (json.has("floor")) {
            if (json.isNull("floor")) {
                objProxy.realmSet$floor(null);
            } else {
                objProxy.realmSet$floor((String) json.getString("floor"));
            }
        }
        if (json.has("door")) {
            if (json.isNull("door")) {
                objProxy.realmSet$door(null);
            } else {
                objProxy.realmSet$door((String) json.getString("door"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("isDefault")) {
            if (json.isNull("isDefault")) {
                objProxy.realmSet$isDefault(null);
            } else {
                // getBoolean also accepts the strings "true" and "false", ignoring case. Other
                // values throw JSONException.
                objProxy.realmSet$isDefault((boolean) json.getBoolean("isDefault"));
            }
        }
        if (json.has("postalCode")) {
            if (json.isNull("postalCode")) {
                objProxy.realmSet$postalCode(null);
            } else {
                objProxy.realmSet$postalCode((String) json.getString("postalCode"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((String) json.getString("country"));
            }
        }
        // Returns the managed embedded object, already attached to its parent by
        // createEmbeddedObject.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new AccountAddressRealmEntity that this method does
     * not add to any realm. Unknown names are skipped, and a repeated name keeps its last value.
     * It throws on malformed JSON or when the reader is not positioned at an object.
     */
    @TargetApi(11)
    public static AccountAddressRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain instance, not a proxy. Its values live outside any realm until the caller stores
        // them.
        final AccountAddressRealmEntity obj = new AccountAddressRealmEntity();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountAddressRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("streetType")) {
                // A null token must be consumed with skipValue before the next nextName call, or
                // the reader would still be positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streetType(null);
                } else {
                    objProxy.realmSet$streetType((String) reader.nextString());
                }
            } else if (name.equals("streetName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$streetName(null);
                } else {
                    objProxy.realmSet$streetName((String) reader.nextString());
                }
            } else if (name.equals("number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$number(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so "number": 12
                    // is stored as "12".
                    objProxy.realmSet$number((String) reader.nextString());
                }
            } else if (name.equals("hand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hand(null);
                } else {
                    objProxy.realmSet$hand((String) reader.nextString());
                }
            } else if (name.equals("floor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$floor(null);
                } else {
                    objProxy.realmSet$floor((String) reader.nextString());
                }
            } else if (name.equals("door")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$door(null);
                } else {
                    objProxy.realmSet$door((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("isDefault")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isDefault(null);
                } else {
                    // nextBoolean requires a real JSON boolean token. A quoted "true" makes it
                    // throw IllegalStateException.
                    objProxy.realmSet$isDefault((boolean) reader.nextBoolean());
                }
            } else if (name.equals("postalCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$postalCode(null);
                } else {
                    objProxy.realmSet$postalCode((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                } else {
                    objProxy.realmSet$state((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    objProxy.realmSet$country((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown name, including any nested object or array.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }
}
