/*
 * Maps the AccountMetaInformationRealmEntity model onto the embedded "AccountMetaInformation"
 * table of a Realm database, so that reads and writes on a managed instance go straight to one
 * table row instead of Java fields. Instance accessors reach the row through column keys held in
 * columnInfo, and each setter takes a separate path while proxyState reports that the object is
 * still under construction. Static helpers declare the expected schema, resolve column keys, build
 * objects from JSON, copy unmanaged objects in, detach managed ones out, and bulk insert or upsert
 * them under a parent row. The nested permits object and applications list are handed to the
 * AccountPermit and AccountApplication proxies. In the copy and insert paths, a cache shared
 * within one operation is checked so that an embedded object that was already copied raises an
 * error instead of gaining a second parent.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountApplicationRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountMetaInformationRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPermitRealmEntity;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the entity that swaps its field storage for row access. Instances are built by
 * createProxyFromRow, which prepares the thread-local context that the constructor chain reads
 * through realm$injectObjectContext.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy extends AccountMetaInformationRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block and returned unchanged by getExpectedObjectSchemaInfo. It
     * describes the table layout, property names, types and flags that this proxy expects the
     * opened realm to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this table, taken from the thread-local context in
     * realm$injectObjectContext. Every accessor indexes the row with its fields, so it must be set
     * before any getter or setter runs on this proxy.
     */
    public j1_2 columnInfo;
    /**
     * Binds this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that null is the signal the injection method uses to act only once.
     */
    public ProxyState<AccountMetaInformationRealmEntity> proxyState;
    /**
     * Filled lazily by realmGet$applications and reused afterwards, so repeated reads return the
     * same RealmList object wrapping the same native list instead of a new wrapper each time.
     */
    public RealmList<AccountApplicationRealmEntity> applicationsRealmList;

    // Schema of the embedded "AccountMetaInformation" table
    static {
        // The capacity 16 matches the sixteen properties added below, and createColumnInfo sizes
        // its j1_2 with the same number. Adding or removing a property means changing the builder
        // calls, this count and createColumnInfo in step. The true flag marks the table as
        // embedded, which is why every copy and insert helper in this class creates its rows under
        // a parent object.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountMetaInformationRealmEntity", "AccountMetaInformation", true, 16, 0);
        // The three trailing booleans are primary key, indexed and required. For scriptPath and
        // most other strings all three are false, so a null string is a legal stored value and the
        // setters write it with setNull.
        builder.addPersistedProperty("", "scriptPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "organizationalUnit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createDateTime", RealmFieldType.STRING, false, false, false);
        // createClientId is the only property here whose required flag is true. That is why its
        // setter throws on null in both phases and why toString prints it without a null check.
        builder.addPersistedProperty("", "createClientId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updateDateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateClientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "expireDateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "state", RealmFieldType.STRING, false, false, false);
        // permits is a single link and applications a list, each naming the internal table of its
        // target type. These two are the only link properties, and they are the ones that copy,
        // insert and update treat as embedded children.
        builder.addPersistedLinkProperty("", "permits", RealmFieldType.OBJECT, "AccountPermit");
        builder.addPersistedLinkProperty("", "applications", RealmFieldType.LIST, "AccountApplication");
        // isVip and inSwitchBoard are nullable booleans, so their getters return a Boolean object
        // and test the column for null before reading it.
        builder.addPersistedProperty("", "isVip", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "connector", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "directory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "inSwitchBoard", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "distinguishedName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "organizationUser", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * The body does not assign proxyState. It must already hold the state installed by
     * realm$injectObjectContext from the context that createProxyFromRow set, or this call fails
     * with a NullPointerException. Marking construction finished switches every setter from its
     * default-value branch to its normal write branch.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy's columnInfo and proxyState, linking
     * the new Java object to a specific realm and row.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning when a state already exists keeps a second call from rebinding the proxy to
        // whatever context happens to be current at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is meaningful only between objectContext.set and objectContext.clear in
        // createProxyFromRow; reading it at any other time would pick up stale or empty data.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (j1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountMetaInformationRealmEntity>(this);
        proxyState.setRealm$realm(context.realm);
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row at all.
        // createProxyFromRow passes false, so those calls return early.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are consulted only by the permits and applications setters
        // during construction, where they cause an early return.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads column e, which createColumnInfo bound to "scriptPath". A null stored value comes back
     * as null; nothing is converted.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$scriptPath() {
        // Each accessor starts with this check so that use of a closed realm, or use from a thread
        // that doesn't own it, fails at once instead of touching the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * Writes column e. While the object is still being constructed the write is handled as a
     * default value; afterwards it is an ordinary row update.
     */
    @Override
    public void realmSet$scriptPath(String value) {
        // During construction the write goes through the table with the trailing true flag, which
        // records the value as a default rather than an ordinary change.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as createProxyFromRow sets it, assignments coming
            // from field initializers are dropped so they cannot overwrite data already stored in
            // the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null has to go through setNull because the string setter takes a value to
                // store; the early return keeps setString from running as well.
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            return;
        }
        // The normal path after construction. The row write is subject to Realm's rule that
        // changes happen inside a write transaction, which callers must have open.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
        } else {
            proxyState.getRow$realm().setString(columnInfo.e, value);
        }
    }

    /**
     * Reads column f, bound to "organizationalUnit" by createColumnInfo; nulls are returned as
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$organizationalUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * Same two-phase shape as realmSet$scriptPath, on column f: dropped during construction unless
     * defaults are accepted, otherwise written, with null clearing the column.
     */
    @Override
    public void realmSet$organizationalUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.f, value);
        }
    }

    /**
     * Reads column g as a plain string. No date parsing or format check happens in this class, so
     * the value is exactly what was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * Writes column g verbatim. Any rule about the date format of this text has to be enforced by
     * callers, because nothing here inspects it.
     */
    @Override
    public void realmSet$createDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.g, value);
        }
    }

    /**
     * Reads column h. The schema marks this property required, so the getter performs no null
     * handling of its own.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createClientId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Unlike the other string setters, this one rejects null with IllegalArgumentException in both
     * phases, matching the required flag given in the static schema.
     */
    @Override
    public void realmSet$createClientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // During construction the acceptDefaultValue check comes first, so a null from a field
            // initializer is ignored when defaults are refused and throws only when defaults are
            // accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createClientId' to null.");
            }
            row.getTable().setString(columnInfo.h, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction there is no way to clear this column; callers must always supply a
        // string, possibly empty.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createClientId' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.h, value);
        }
    }

    /**
     * Reads column i, bound to "updateDateTime"; nullable and returned as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Writes column i using the same default-value and null rules as the other nullable string
     * setters.
     */
    @Override
    public void realmSet$updateDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.i, value);
        }
    }

    /**
     * Reads column j. Unlike createClientId this property is nullable, so null is a valid result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateClientId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Writes column j; here a null clears the column instead of throwing.
     */
    @Override
    public void realmSet$updateClientId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.j, value);
        }
    }

    /**
     * Reads column k, bound to "expireDateTime", stored as text like the other timestamps.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$expireDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.k);
    }

    /**
     * Writes column k with the usual nullable string handling in both phases.
     */
    @Override
    public void realmSet$expireDateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.k, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.k);
        } else {
            proxyState.getRow$realm().setString(columnInfo.k, value);
        }
    }

    /**
     * Reads column l, bound to "state"; the value is an unchecked string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.l);
    }

    /**
     * Writes column l. No set of allowed states is enforced here; any string or null is stored.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.l, value);
        }
    }

    /**
     * Returns the embedded permits child linked in column m, or null when no child is linked; a
     * missing link never produces an empty object.
     */
    @Override
    @SuppressWarnings("cast")
    public AccountPermitRealmEntity realmGet$permits() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link is reported as null before any lookup of the linked row is attempted.
        if (proxyState.getRow$realm().isNullLink(columnInfo.m)) {
            return null;
        }
        return (AccountPermitRealmEntity) proxyState.getRealm$realm().b(AccountPermitRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.m), Collections.<String>emptyList());
    }

    /**
     * Sets the permits child. Because the target is embedded, the value is always stored as a new
     * child of this object: unmanaged values are copied in, and after construction even managed
     * values are copied.
     */
    @Override
    public void realmSet$permits(AccountPermitRealmEntity value) {
        // Fetched before the branch because both phases create embedded objects through this
        // Realm.
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclusion set are left untouched while the object is being
            // built.
            if (proxyState.getExcludeFields$realm().contains("permits")) {
                return;
            }
            // An unmanaged value cannot be linked directly. A new embedded row is created under
            // this object's "permits" property, the value's fields are copied into it with a fresh
            // cache and no flags, and the managed copy replaces value.
            if (value != null && !RealmObject.isManaged(value)) {
                AccountPermitRealmEntity proxyObject = realm.createEmbeddedObject(AccountPermitRealmEntity.class, this, "permits");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                // A null value clears the link during construction and stops there.
                row.nullifyLink(columnInfo.m);
                return;
            }

            // The value, by now managed, is checked against this proxy's realm before its key is
            // written into the link column.
            proxyState.checkValidObject(value);

            RealmObjectProxy valueRow = (RealmObjectProxy) value;
            // The trailing true again marks this link as a default value written during
            // construction.
            row.getTable().setLink(columnInfo.m, row.getObjectKey(), ProxyUtils.RealmProxyHelper.getObjectKey(valueRow), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Give the managed object the value or copy.
        if (value == null) {
            // Outside construction a null removes the current child link.
            proxyState.getRow$realm().nullifyLink(columnInfo.m);
        } else {
            // A managed value is validated first, but its data is still copied into a new embedded
            // object instead of being linked, because an embedded object can belong to only one
            // parent.
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }

            // createEmbeddedObject places the new row under this object's "permits" property;
            // updateEmbeddedObject then fills it from value with an empty cache and no import
            // flags.
            final AccountPermitRealmEntity placeholder = realm.createEmbeddedObject(AccountPermitRealmEntity.class, this, "permits");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.updateEmbeddedObject(realm, value, placeholder, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    /**
     * Returns the applications list for column n, creating the RealmList wrapper on first use and
     * caching it in applicationsRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AccountApplicationRealmEntity> realmGet$applications() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (applicationsRealmList != null) {
            return applicationsRealmList;
        } else {
            // The native list is fetched only once per proxy; later calls return the cached
            // wrapper without touching the row again.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.n);
            applicationsRealmList = new RealmList<AccountApplicationRealmEntity>(AccountApplicationRealmEntity.class, osList, proxyState.getRealm$realm());
            return applicationsRealmList;
        }
    }

    /**
     * Replaces the contents of the applications list in column n with the given items.
     */
    @Override
    public void realmSet$applications(RealmList<AccountApplicationRealmEntity> value) {
        // The construction branch has no return of its own. After converting the list it falls
        // through to the same list write that is used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("applications")) {
                return;
            }
            // An unmanaged input list is rebuilt into a new list in which null and managed items
            // are kept as they are and unmanaged items are replaced by the results of
            // realm.copyToRealm; a managed input list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<AccountApplicationRealmEntity> original = value;
                value = new RealmList<AccountApplicationRealmEntity>();

                for (AccountApplicationRealmEntity item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.n);
        // The target length, 0 for a null input; it decides between the rebuild branch and the
        // in-place branch below.
        int objects = (value == null) ? 0 : value.size();
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.

        if ((value == null) || (objects != osList.size())) {
            // Example: with 3 rows stored and 2 items given, the lengths differ, so all 3 entries
            // are removed and the 2 items appended in order. With null input the list is emptied
            // and the method returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Recomputed after removeAll, since value is known to be non-null at this point.
            objects = value.size();
            AccountApplicationRealmEntity linkedObject;
            // The update clause runs after the body, so each item is fetched and passed to
            // checkValidObject before the helper appends its row and returns the next index.
            for (int i = 0; i < objects; i = ProxyUtils.RealmProxyHelper.addRowAndAdvance((RealmObjectProxy) linkedObject, osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Equal lengths, for example 3 and 3: each index i is overwritten in place with item
            // i. This keeps working when value and the stored list are the same list, which
            // clearing first would break.
            AccountApplicationRealmEntity linkedObject;
            // setRowAndAdvance receives i both as the item position and as the list position, so
            // element i of value lands at slot i of the native list.
            for (int i = 0; i < objects; i = ProxyUtils.RealmProxyHelper.setRowAndAdvance((RealmObjectProxy) linkedObject, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * Reads column o. The null check is needed because getBoolean yields a primitive, which cannot
     * represent a missing value.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isVip() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.o)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.o);
    }

    /**
     * Writes column o. The null case is handled before any call that would unbox the Boolean.
     */
    @Override
    public void realmSet$isVip(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o, row.getObjectKey(), true);
                return;
            }
            // Auto-unboxing happens in this call; it relies on the null case having returned just
            // above.
            row.getTable().setBoolean(columnInfo.o, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.o, value);
        }
    }

    /**
     * Reads column p, bound to "connector"; nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$connector() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.p);
    }

    /**
     * Writes column p with the standard nullable string handling.
     */
    @Override
    public void realmSet$connector(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.p, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.p);
        } else {
            proxyState.getRow$realm().setString(columnInfo.p, value);
        }
    }

    /**
     * Reads column q, bound to "directory"; returned as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$directory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.q);
    }

    /**
     * Writes column q; a null clears it in both phases.
     */
    @Override
    public void realmSet$directory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.q, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.q, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.q);
        } else {
            proxyState.getRow$realm().setString(columnInfo.q, value);
        }
    }

    /**
     * Reads column r, a nullable boolean handled the same way as isVip.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$inSwitchBoard() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.r)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.r);
    }

    /**
     * Writes column r; null is routed to setNull so the Boolean is never unboxed while null.
     */
    @Override
    public void realmSet$inSwitchBoard(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.r, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.r);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.r, value);
        }
    }

    /**
     * Reads column s, bound to "distinguishedName"; the text is not parsed here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$distinguishedName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.s);
    }

    /**
     * Writes column s with the standard nullable string handling.
     */
    @Override
    public void realmSet$distinguishedName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.s, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.s, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.s);
        } else {
            proxyState.getRow$realm().setString(columnInfo.s, value);
        }
    }

    /**
     * Reads column t, the last property in the schema order.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$organizationUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.t);
    }

    /**
     * Writes column t; null clears the column after construction and is stored as a null default
     * during construction.
     */
    @Override
    public void realmSet$organizationUser(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.t, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.t, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.t);
        } else {
            proxyState.getRow$realm().setString(columnInfo.t, value);
        }
    }

    /**
     * Returns the schema built in the static block; every call yields the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up the "AccountMetaInformation" table in the given schema and records each property's
     * column key. The order here decides which field holds which key, for example "scriptPath"
     * lands in e and "organizationUser" in t, and every accessor in this class depends on that
     * mapping.
     */
    public static j1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Sized for 16 columns, one slot per property added below.
        j1_2 columnInfo = new j1_2(16);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountMetaInformation");
        columnInfo.e = columnInfo.addColumnDetails("scriptPath", "scriptPath", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("organizationalUnit", "organizationalUnit", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("createDateTime", "createDateTime", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("createClientId", "createClientId", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("updateDateTime", "updateDateTime", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("updateClientId", "updateClientId", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("expireDateTime", "expireDateTime", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("permits", "permits", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("applications", "applications", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("isVip", "isVip", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("connector", "connector", objectSchemaInfo);
        columnInfo.q = columnInfo.addColumnDetails("directory", "directory", objectSchemaInfo);
        columnInfo.r = columnInfo.addColumnDetails("inSwitchBoard", "inSwitchBoard", objectSchemaInfo);
        columnInfo.s = columnInfo.addColumnDetails("distinguishedName", "distinguishedName", objectSchemaInfo);
        columnInfo.t = columnInfo.addColumnDetails("organizationUser", "organizationUser", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, not the Java class name, matching what the schema builder
     * was given.
     */
    public static String getSimpleClassName() {
        return "AccountMetaInformation";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountMetaInformation";
    }

    /**
     * Creates a new embedded object under parent's parentProperty and fills it from a JSONObject,
     * returning the managed object. The update flag is only passed on to the nested permits and
     * applications calls.
     */
    public static AccountMetaInformationRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final ArrayList<String> links = new ArrayList<>(2);
        if (json.has("permits")) {
            links.add("permits");
        }
        if (json.has("applications")) {
            links.add("applications");
        }
        // The object is attached to its parent first and filled field by field afterwards. A key
        // missing from json leaves its field unchanged, while an explicit JSON null calls the
        // setter with null.
        AccountMetaInformationRealmEntity obj = realm.createEmbeddedObject(AccountMetaInformationRealmEntity.class, parent, parentProperty);
        if (json.has("scriptPath")) {
            if (json.isNull("scriptPath")) {
                obj.realmSet$scriptPath(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$scriptPath((String) json.getString("scriptPath"));
            }
        }
        if (json.has("organizationalUnit")) {
            if (json.isNull("organizationalUnit")) {
                obj.realmSet$organizationalUnit(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$organizationalUnit((String) json.getString("organizationalUnit"));
            }
        }
        if (json.has("createDateTime")) {
            if (json.isNull("createDateTime")) {
                obj.realmSet$createDateTime(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$createDateTime((String) json.getString("createDateTime"));
            }
        }
        // For createClientId a JSON null reaches a setter that rejects null, so such input throws
        // IllegalArgumentException partway through, after the earlier fields have already been
        // written.
        if (json.has("createClientId")) {
            if (json.isNull("createClientId")) {
                obj.realmSet$createClientId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$createClientId((String) json.getString("createClientId"));
            }
        }
        if (json.has("updateDateTime")) {
            if (json.isNull("updateDateTime")) {
                obj.realmSet$updateDateTime(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$updateDateTime((String) json.getString("updateDateTime"));
            }
        }
        if (json.has("updateClientId")) {
            if (json.isNull("updateClientId")) {
                obj.realmSet$updateClientId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$updateClientId((String) json.getString("updateClientId"));
            }
        }
        if (json.has("expireDateTime")) {
            if (json.isNull("expireDateTime")) {
                obj.realmSet$expireDateTime(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$expireDateTime((String) json.getString("expireDateTime"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.realmSet$state(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$state((String) json.getString("state"));
            }
        }
        // A non-null "permits" value is given to the AccountPermit proxy with obj as parent, so it
        // becomes obj's child directly instead of going through realmSet$permits.
        if (json.has("permits")) {
            if (json.isNull("permits")) {
                obj.realmSet$permits(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "permits", json.getJSONObject("permits"), update);
            }
        }
        // A JSON null for "applications" is passed to realmSet$applications, which empties the
        // list.
        if (json.has("applications")) {
            if (json.isNull("applications")) {
                obj.realmSet$applications(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmGet$applications().clear();
                // The list is cleared first, then each array element is created as a new embedded
                // application under obj's "applications" property in array order. An element that
                // is not a JSON object makes getJSONObject throw JSONException.
                JSONArray array = json.getJSONArray("applications");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "applications", item, update);
                }
            }
        }
        // getBoolean accepts JSON booleans and the strings "true" and "false" in any letter case,
        // and throws JSONException for any other value.
        if (json.has("isVip")) {
            if (json.isNull("isVip")) {
                obj.realmSet$isVip(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$isVip((boolean) json.getBoolean("isVip"));
            }
        }
        if (json.has("connector")) {
            if (json.isNull("connector")) {
                obj.realmSet$connector(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$connector((String) json.getString("connector"));
            }
        }
        if (json.has("directory")) {
            if (json.isNull("directory")) {
                obj.realmSet$directory(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$directory((String) json.getString("directory"));
            }
        }
        if (json.has("inSwitchBoard")) {
            if (json.isNull("inSwitchBoard")) {
                obj.realmSet$inSwitchBoard(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$inSwitchBoard((boolean) json.getBoolean("inSwitchBoard"));
            }
        }
        if (json.has("distinguishedName")) {
            if (json.isNull("distinguishedName")) {
                obj.realmSet$distinguishedName(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$distinguishedName((String) json.getString("distinguishedName"));
            }
        }
        if (json.has("organizationUser")) {
            if (json.isNull("organizationUser")) {
                obj.realmSet$organizationUser(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$organizationUser((String) json.getString("organizationUser"));
            }
        }
        // The returned object is already managed and attached to parent.
        return obj;
    }

    /**
     * Builds a new unmanaged entity from the reader's current JSON object and returns it without
     * adding it to the realm; nested permits and applications are built the same way by their
     * proxies. The reader must be positioned at the start of an object and is left just past its
     * end.
     */
    @TargetApi(11)
    public static AccountMetaInformationRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain entity, not a proxy, so the setters below run the entity's own code rather than
        // the row-backed versions in this class.
        final AccountMetaInformationRealmEntity obj = new AccountMetaInformationRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and with case sensitivity; the first matching branch
            // consumes the value.
            String name = reader.nextName();
            if (name.equals("scriptPath")) {
                // A JSON null still has to be consumed with skipValue, or the next nextName call
                // would meet the null token and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$scriptPath(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$scriptPath((String) reader.nextString());
                }
            } else if (name.equals("organizationalUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$organizationalUnit(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$organizationalUnit((String) reader.nextString());
                }
            } else if (name.equals("createDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$createDateTime(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$createDateTime((String) reader.nextString());
                }
            } else if (name.equals("createClientId")) {
                // The proxy's null check for createClientId doesn't run here because obj is a
                // plain entity; how a null is treated is up to the entity class.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$createClientId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$createClientId((String) reader.nextString());
                }
            } else if (name.equals("updateDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$updateDateTime(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$updateDateTime((String) reader.nextString());
                }
            } else if (name.equals("updateClientId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$updateClientId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$updateClientId((String) reader.nextString());
                }
            } else if (name.equals("expireDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$expireDateTime(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$expireDateTime((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$state(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$state((String) reader.nextString());
                }
            } else if (name.equals("permits")) {
                // The extra pair of braces only forms a block; the null case still consumes the
                // token and clears permits.
                if (reader.peek() == JsonToken.NULL) {
                {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$permits(null);
                }
                } else {
                    // The nested call reads the whole permits object, leaving the reader at the
                    // next name of this object.
                    AccountPermitRealmEntity permitsObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$permits(permitsObj);
                }
            } else if (name.equals("applications")) {
                // A JSON null for applications sets the list to null rather than an empty list.
                if (reader.peek() == JsonToken.NULL) {
                {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$applications(null);
                }
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$applications(new RealmList<AccountApplicationRealmEntity>());
                    // A fresh list is installed before reading, so each item read is appended to
                    // it; beginArray and endArray consume the brackets around the loop.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element must itself be a JSON object, since the AccountApplication
                        // reader is called for every position in the array.
                        AccountApplicationRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmGet$applications().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("isVip")) {
                // nextBoolean accepts only a JSON boolean token, so a quoted "true" throws
                // IllegalStateException here, unlike the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$isVip(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$isVip((boolean) reader.nextBoolean());
                }
            } else if (name.equals("connector")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$connector(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$connector((String) reader.nextString());
                }
            } else if (name.equals("directory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$directory(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$directory((String) reader.nextString());
                }
            } else if (name.equals("inSwitchBoard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$inSwitchBoard(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$inSwitchBoard((boolean) reader.nextBoolean());
                }
            } else if (name.equals("distinguishedName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$distinguishedName(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$distinguishedName((String) reader.nextString());
                }
            } else if (name.equals("organizationUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$organizationUser(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) obj).realmSet$organizationUser((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays, so extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row in a new proxy by staging the realm, row and column keys in the
     * thread-local context, constructing the proxy, and clearing the context again.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy createProxyFromRow(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false for acceptDefaultValue makes setter calls from field initializers in the
        // constructor chain return early instead of overwriting row data; the empty list excludes
        // no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountMetaInformationRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy();
        // Clearing right after construction keeps a later proxy construction from reusing this
        // realm and row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object: an existing live proxy of this realm is returned as
     * is, an object already copied in this operation returns its cached copy, and anything else is
     * copied.
     */
    public static AccountMetaInformationRealmEntity copyOrUpdate(Realm realm, j1_2 columnInfo, AccountMetaInformationRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go through the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread is
                // refused even when it belongs to the same realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live proxy already stored in this realm's file is returned as is, with no copy
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made during this operation, so an object met
        // twice yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountMetaInformationRealmEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values, wraps it in a proxy, records it in cache and then
     * creates fresh embedded children for permits and applications.
     */
    public static AccountMetaInformationRealmEntity copy(Realm realm, j1_2 columnInfo, AccountMetaInformationRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountMetaInformationRealmEntity) cachedRealmObject;
        }

        Table table = realm.schema.getTable(AccountMetaInformationRealmEntity.class);
        // Scalar fields are gathered in the builder and written in one createNewObject call; the
        // link columns are left out and handled afterwards because they need the new row to exist.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$scriptPath());
        builder.addString(columnInfo.f, newObject.realmGet$organizationalUnit());
        builder.addString(columnInfo.g, newObject.realmGet$createDateTime());
        builder.addString(columnInfo.h, newObject.realmGet$createClientId());
        builder.addString(columnInfo.i, newObject.realmGet$updateDateTime());
        builder.addString(columnInfo.j, newObject.realmGet$updateClientId());
        builder.addString(columnInfo.k, newObject.realmGet$expireDateTime());
        builder.addString(columnInfo.l, newObject.realmGet$state());
        builder.addBoolean(columnInfo.o, newObject.realmGet$isVip());
        builder.addString(columnInfo.p, newObject.realmGet$connector());
        builder.addString(columnInfo.q, newObject.realmGet$directory());
        builder.addBoolean(columnInfo.r, newObject.realmGet$inSwitchBoard());
        builder.addString(columnInfo.s, newObject.realmGet$distinguishedName());
        builder.addString(columnInfo.t, newObject.realmGet$organizationUser());

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy proxy = createProxyFromRow(realm, builder.createNewObject());
        // The new proxy is registered before the children are processed, so the cache already
        // reflects the parent while children are copied.
        cache.put(newObject, proxy);

        // 1:1 embedded object relationships
        AccountPermitRealmEntity permitsObj = newObject.realmGet$permits();
        // A null permits on the source clears the link on the new row.
        if (permitsObj == null) {
            proxy.realmSet$permits(null);
        } else {
            // A permits object already in the cache was copied under another parent in this
            // operation, and an embedded object cannot be shared, so this throws.
            AccountPermitRealmEntity cachepermits = (AccountPermitRealmEntity) cache.get(permitsObj);
            if (cachepermits != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachepermits.toString()");
            } else {
                // The child row is created inside column m of the new parent's row, wrapped in a
                // proxy, cached and then filled from the source object.
                long objKey = ((RealmObjectProxy) proxy).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.m, RealmFieldType.OBJECT);
                UncheckedRow r = realm.schema.getTable(AccountPermitRealmEntity.class).getUncheckedRow(objKey);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy objView = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.createProxyFromRow(realm, r);
                cache.put(permitsObj, objView);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.updateEmbeddedObject(realm, permitsObj, objView, cache, flags);
            }
        }

        // A null source list leaves the new list as created; otherwise the list is cleared and
        // rebuilt item by item.
        RealmList<AccountApplicationRealmEntity> applicationsList = newObject.realmGet$applications();
        if (applicationsList != null) {
            RealmList<AccountApplicationRealmEntity> applicationsRealmList = proxy.realmGet$applications();
            applicationsRealmList.clear();
            for (int i = 0; i < applicationsList.size(); i++) {
                AccountApplicationRealmEntity applicationsItem = applicationsList.get(i);
                AccountApplicationRealmEntity cacheapplications = (AccountApplicationRealmEntity) cache.get(applicationsItem);
                if (cacheapplications != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheapplications.toString()");
                } else {
                    // Each item gets a new embedded row appended to the list. Its own fields are
                    // then filled with a fresh cache and empty flags, whereas permits shares the
                    // caller's cache and flags.
                    long objKey = applicationsRealmList.getOsList().createAndAddEmbeddedObject();
                    UncheckedRow r = realm.schema.getTable(AccountApplicationRealmEntity.class).getUncheckedRow(objKey);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy objView = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.createProxyFromRow(realm, r);
                    cache.put(applicationsItem, objView);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.updateEmbeddedObject(realm, applicationsItem, objView, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        }

        return proxy;
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, reusing copies through cache
     * so an object reached by several paths is copied once.
     */
    public static AccountMetaInformationRealmEntity createDetachedCopy(AccountMetaInformationRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null object, the result is null. Example with maxDepth 0: the
        // top object at depth 0 is copied, permits is requested at depth 1 and comes back null,
        // and applications is set to null because currentDepth equals maxDepth.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            AccountMetaInformationRealmEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new AccountMetaInformationRealmEntity();
                // The cache entry stores the depth at which this object was first copied.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse the copy already made at an equal or lower depth
                if (currentDepth >= cachedObject.minDepth) {
                    return (AccountMetaInformationRealmEntity) cachedObject.object;
                }
                // Reached at a shallower depth than before, for example cached at depth 2 and now
                // met at depth 1: the same unmanaged object is refilled starting from depth 1 so
                // its children get one more level, and minDepth drops to 1.
                unmanagedObject = (AccountMetaInformationRealmEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
            unmanagedObject.realmSet$scriptPath(realmObject.realmGet$scriptPath());
            unmanagedObject.realmSet$organizationalUnit(realmObject.realmGet$organizationalUnit());
            unmanagedObject.realmSet$createDateTime(realmObject.realmGet$createDateTime());
            unmanagedObject.realmSet$createClientId(realmObject.realmGet$createClientId());
            unmanagedObject.realmSet$updateDateTime(realmObject.realmGet$updateDateTime());
            unmanagedObject.realmSet$updateClientId(realmObject.realmGet$updateClientId());
            unmanagedObject.realmSet$expireDateTime(realmObject.realmGet$expireDateTime());
            unmanagedObject.realmSet$state(realmObject.realmGet$state());
            AccountPermitRealmEntity permitsObj = realmObject.realmGet$permits();
            // Children are copied one level deeper than this object.
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$permits(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.createDetachedCopy(permitsObj, nextDepth, maxDepth, cache));
            // At the depth limit a detached object gets a null applications list, not an empty
            // one.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$applications(null);
            } else {
                RealmList<AccountApplicationRealmEntity> managedApplicationsList = realmObject.realmGet$applications();
                // A new unmanaged list is installed before filling; each item is detached at
                // nextDepth using the shared cache.
                RealmList<AccountApplicationRealmEntity> unmanagedApplicationsList = new RealmList<AccountApplicationRealmEntity>();
                unmanagedObject.realmSet$applications(unmanagedApplicationsList);
                int size = managedApplicationsList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedApplicationsList.add(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.createDetachedCopy(managedApplicationsList.get(i), nextDepth, maxDepth, cache));
                }
            }
            unmanagedObject.realmSet$isVip(realmObject.realmGet$isVip());
            unmanagedObject.realmSet$connector(realmObject.realmGet$connector());
            unmanagedObject.realmSet$directory(realmObject.realmGet$directory());
            unmanagedObject.realmSet$inSwitchBoard(realmObject.realmGet$inSwitchBoard());
            unmanagedObject.realmSet$distinguishedName(realmObject.realmGet$distinguishedName());
            unmanagedObject.realmSet$organizationUser(realmObject.realmGet$organizationUser());
            // Scalars are always copied in full regardless of depth; only links are cut off by the
            // depth limit.
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Inserts object as a new embedded row under the given parent row and column, without creating
     * proxies, and returns the new row's key.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, AccountMetaInformationRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountMetaInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        j1_2 columnInfo = (j1_2) realm.getSchema().getColumnInfo(AccountMetaInformationRealmEntity.class);
        // The row is created inside the parent's column, so it exists only as that parent's child.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Recorded before the children so that a later reference to the same object within this
        // operation is detected through the cache.
        cache.put(object, objKey);
        String realmGet$scriptPath = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$scriptPath();
        // Only non-null values are written; a null leaves the new row's column at its initial
        // value. The trailing false marks the write as not a default value.
        if (realmGet$scriptPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$scriptPath, false);
        }
        String realmGet$organizationalUnit = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$organizationalUnit();
        if (realmGet$organizationalUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$organizationalUnit, false);
        }
        String realmGet$createDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$createDateTime();
        if (realmGet$createDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$createDateTime, false);
        }
        String realmGet$createClientId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$createClientId();
        if (realmGet$createClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$createClientId, false);
        }
        String realmGet$updateDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$updateDateTime, false);
        }
        String realmGet$updateClientId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$updateClientId();
        if (realmGet$updateClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$updateClientId, false);
        }
        String realmGet$expireDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$expireDateTime();
        if (realmGet$expireDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$expireDateTime, false);
        }
        String realmGet$state = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$state, false);
        }

        AccountPermitRealmEntity permitsObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$permits();
        // A permits child already in the cache throws, because an embedded object cannot have two
        // parents; otherwise it is inserted with this row as parent in column m.
        if (permitsObj != null) {
            Long cachepermits = cache.get(permitsObj);
            if (cachepermits == null) {
                cachepermits = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.insert(realm, table, columnInfo.m, objKey, permitsObj, cache);
            } else {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cachepermits, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
        }
        RealmList<AccountApplicationRealmEntity> applicationsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$applications();
        // Each item is inserted with this row as its parent in column n, in list order, and any
        // item seen before in the cache throws.
        if (applicationsList != null) {
            OsList applicationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.n);
            for (AccountApplicationRealmEntity applicationsItem : applicationsList) {
                Long cacheapplications = cache.get(applicationsItem);
                if (cacheapplications == null) {
                    cacheapplications = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.insert(realm, table, columnInfo.n, objKey, applicationsItem, cache);
                } else {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cacheapplications, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
        }
        Boolean realmGet$isVip = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$isVip();
        if (realmGet$isVip != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, realmGet$isVip, false);
        }
        String realmGet$connector = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$connector();
        if (realmGet$connector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$connector, false);
        }
        String realmGet$directory = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$directory();
        if (realmGet$directory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$directory, false);
        }
        Boolean realmGet$inSwitchBoard = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$inSwitchBoard();
        if (realmGet$inSwitchBoard != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$inSwitchBoard, false);
        }
        String realmGet$distinguishedName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$distinguishedName();
        if (realmGet$distinguishedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, realmGet$distinguishedName, false);
        }
        String realmGet$organizationUser = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$organizationUser();
        if (realmGet$organizationUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$organizationUser, false);
        }
        // The key is that of the newly created embedded row.
        return objKey;
    }

    /**
     * Inserts each object from the iterator as a new embedded row under the same parent row and
     * column.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountMetaInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        j1_2 columnInfo = (j1_2) realm.getSchema().getColumnInfo(AccountMetaInformationRealmEntity.class);
        while (objects.hasNext()) {
            AccountMetaInformationRealmEntity object = (AccountMetaInformationRealmEntity) objects.next();
            // Objects already handled in this operation are skipped without error.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Proxies that already live in this realm's file are not copied; their existing
                // key is recorded so later references resolve to it.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets its own new row under the same parent object and column.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String realmGet$scriptPath = object.realmGet$scriptPath();
            if (realmGet$scriptPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$scriptPath, false);
            }
            String realmGet$organizationalUnit = object.realmGet$organizationalUnit();
            if (realmGet$organizationalUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$organizationalUnit, false);
            }
            String realmGet$createDateTime = object.realmGet$createDateTime();
            if (realmGet$createDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$createDateTime, false);
            }
            String realmGet$createClientId = object.realmGet$createClientId();
            if (realmGet$createClientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$createClientId, false);
            }
            String realmGet$updateDateTime = object.realmGet$updateDateTime();
            if (realmGet$updateDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$updateDateTime, false);
            }
            String realmGet$updateClientId = object.realmGet$updateClientId();
            if (realmGet$updateClientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$updateClientId, false);
            }
            String realmGet$expireDateTime = object.realmGet$expireDateTime();
            if (realmGet$expireDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$expireDateTime, false);
            }
            String realmGet$state = object.realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$state, false);
            }

            AccountPermitRealmEntity permitsObj = object.realmGet$permits();
            if (permitsObj != null) {
                Long cachepermits = cache.get(permitsObj);
                // Here the cache check and throw come before the insertion, the reverse of how the
                // single-object insert orders them.
                if (cachepermits != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cachepermits, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.insert(realm, table, columnInfo.m, objKey, permitsObj, cache);
            }
            RealmList<AccountApplicationRealmEntity> applicationsList = object.realmGet$applications();
            if (applicationsList != null) {
                new OsList(table.getUncheckedRow(objKey), columnInfo.n);
                for (AccountApplicationRealmEntity applicationsItem : applicationsList) {
                    Long cacheapplications = cache.get(applicationsItem);
                    if (cacheapplications != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cacheapplications, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.insert(realm, table, columnInfo.n, objKey, applicationsItem, cache);
                }
            }
            Boolean realmGet$isVip = object.realmGet$isVip();
            if (realmGet$isVip != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, realmGet$isVip, false);
            }
            String realmGet$connector = object.realmGet$connector();
            if (realmGet$connector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$connector, false);
            }
            String realmGet$directory = object.realmGet$directory();
            if (realmGet$directory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$directory, false);
            }
            Boolean realmGet$inSwitchBoard = object.realmGet$inSwitchBoard();
            if (realmGet$inSwitchBoard != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$inSwitchBoard, false);
            }
            String realmGet$distinguishedName = object.realmGet$distinguishedName();
            if (realmGet$distinguishedName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, realmGet$distinguishedName, false);
            }
            String realmGet$organizationUser = object.realmGet$organizationUser();
            if (realmGet$organizationUser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$organizationUser, false);
            }
        }
    }

    /**
     * Writes object as a new embedded row under the given parent, setting every column including
     * explicit nulls, and returns the row key.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, AccountMetaInformationRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy of this realm returns its own key without writing anything, and is not
            // added to the cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return ProxyUtils.RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.schema.getTable(AccountMetaInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        j1_2 columnInfo = (j1_2) realm.getSchema().getColumnInfo(AccountMetaInformationRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        String realmGet$scriptPath = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$scriptPath();
        // Unlike insert, nulls are written explicitly with nativeSetNull so every column reflects
        // the source object.
        if (realmGet$scriptPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$scriptPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$organizationalUnit = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$organizationalUnit();
        if (realmGet$organizationalUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$organizationalUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String realmGet$createDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$createDateTime();
        if (realmGet$createDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$createDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        String realmGet$createClientId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$createClientId();
        if (realmGet$createClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$createClientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        String realmGet$updateDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$updateDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        String realmGet$updateClientId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$updateClientId();
        if (realmGet$updateClientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$updateClientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String realmGet$expireDateTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$expireDateTime();
        if (realmGet$expireDateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$expireDateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        String realmGet$state = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }

        AccountPermitRealmEntity permitsObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$permits();
        if (permitsObj != null) {
            Long cachepermits = cache.get(permitsObj);
            if (cachepermits == null) {
                cachepermits = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.m, objKey, permitsObj, cache);
            } else {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cachepermits, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
        } else {
            // A source without permits clears the link column on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, objKey);
        }
        // The list is emptied before items are added again, even when the source list is null, so
        // a null source ends up as an empty list.
        OsList applicationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.n);
        RealmList<AccountApplicationRealmEntity> applicationsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$applications();
        applicationsOsList.removeAll();
        if (applicationsList != null) {
            for (AccountApplicationRealmEntity applicationsItem : applicationsList) {
                Long cacheapplications = cache.get(applicationsItem);
                if (cacheapplications == null) {
                    cacheapplications = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.n, objKey, applicationsItem, cache);
                } else {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cacheapplications, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
        }
        Boolean realmGet$isVip = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$isVip();
        if (realmGet$isVip != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, realmGet$isVip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        String realmGet$connector = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$connector();
        if (realmGet$connector != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$connector, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        String realmGet$directory = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$directory();
        if (realmGet$directory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$directory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        Boolean realmGet$inSwitchBoard = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$inSwitchBoard();
        if (realmGet$inSwitchBoard != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$inSwitchBoard, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
        }
        String realmGet$distinguishedName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$distinguishedName();
        if (realmGet$distinguishedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, realmGet$distinguishedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
        }
        String realmGet$organizationUser = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) object).realmGet$organizationUser();
        if (realmGet$organizationUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$organizationUser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
        }
        // Returns the key of the row that was just written.
        return objKey;
    }

    /**
     * Upserts each object from the iterator under the same parent row and column, writing nulls
     * and emptying lists the same way as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountMetaInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        j1_2 columnInfo = (j1_2) realm.getSchema().getColumnInfo(AccountMetaInformationRealmEntity.class);
        while (objects.hasNext()) {
            AccountMetaInformationRealmEntity object = (AccountMetaInformationRealmEntity) objects.next();
            // Objects already handled in this operation are skipped, so a repeated object is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Proxies already stored in this realm only have their key recorded; nothing is
                // rewritten for them.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new embedded row under the shared parent.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String realmGet$scriptPath = object.realmGet$scriptPath();
            if (realmGet$scriptPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$scriptPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String realmGet$organizationalUnit = object.realmGet$organizationalUnit();
            if (realmGet$organizationalUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$organizationalUnit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            String realmGet$createDateTime = object.realmGet$createDateTime();
            if (realmGet$createDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$createDateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            String realmGet$createClientId = object.realmGet$createClientId();
            if (realmGet$createClientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$createClientId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }
            String realmGet$updateDateTime = object.realmGet$updateDateTime();
            if (realmGet$updateDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$updateDateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
            }
            String realmGet$updateClientId = object.realmGet$updateClientId();
            if (realmGet$updateClientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$updateClientId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
            }
            String realmGet$expireDateTime = object.realmGet$expireDateTime();
            if (realmGet$expireDateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$expireDateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
            }
            String realmGet$state = object.realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
            }

            AccountPermitRealmEntity permitsObj = object.realmGet$permits();
            if (permitsObj != null) {
                Long cachepermits = cache.get(permitsObj);
                if (cachepermits != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cachepermits, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.m, objKey, permitsObj, cache);
            } else {
                // No permits on this source clears the link on its new row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.m, objKey);
            }
            OsList applicationsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.n);
            RealmList<AccountApplicationRealmEntity> applicationsList = object.realmGet$applications();
            // Emptied before re-adding, matching the single-object upsert.
            applicationsOsList.removeAll();
            if (applicationsList != null) {
                for (AccountApplicationRealmEntity applicationsItem : applicationsList) {
                    Long cacheapplications = cache.get(applicationsItem);
                    if (cacheapplications != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendToMessage(cacheapplications, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.n, objKey, applicationsItem, cache);
                }
            }
            Boolean realmGet$isVip = object.realmGet$isVip();
            if (realmGet$isVip != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.o, objKey, realmGet$isVip, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }
            String realmGet$connector = object.realmGet$connector();
            if (realmGet$connector != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, realmGet$connector, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
            }
            String realmGet$directory = object.realmGet$directory();
            if (realmGet$directory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, realmGet$directory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
            }
            Boolean realmGet$inSwitchBoard = object.realmGet$inSwitchBoard();
            if (realmGet$inSwitchBoard != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$inSwitchBoard, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
            }
            String realmGet$distinguishedName = object.realmGet$distinguishedName();
            if (realmGet$distinguishedName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, realmGet$distinguishedName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
            }
            String realmGet$organizationUser = object.realmGet$organizationUser();
            if (realmGet$organizationUser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, objKey, realmGet$organizationUser, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
            }
        }
    }

    /**
     * Overwrites the existing embedded managedObject with the values of unmanagedObject, creating
     * new embedded children for permits and applications along the way.
     */
    public static void updateEmbeddedObject(Realm realm, AccountMetaInformationRealmEntity unmanagedObject, AccountMetaInformationRealmEntity managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final j1_2 columnInfo = (j1_2) realm.getSchema().getColumnInfo(AccountMetaInformationRealmEntity.class);
        final RealmSchema realmSchema = realm.schema;
        final Table table = realmSchema.getTable(AccountMetaInformationRealmEntity.class);

        // Scalars and nulls are queued in the builder and applied to managedObject only at the
        // end, by updateExistingEmbeddedObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, unmanagedObject.realmGet$scriptPath());
        builder.addString(columnInfo.f, unmanagedObject.realmGet$organizationalUnit());
        builder.addString(columnInfo.g, unmanagedObject.realmGet$createDateTime());
        builder.addString(columnInfo.h, unmanagedObject.realmGet$createClientId());
        builder.addString(columnInfo.i, unmanagedObject.realmGet$updateDateTime());
        builder.addString(columnInfo.j, unmanagedObject.realmGet$updateClientId());
        builder.addString(columnInfo.k, unmanagedObject.realmGet$expireDateTime());
        builder.addString(columnInfo.l, unmanagedObject.realmGet$state());

        AccountPermitRealmEntity permitsObj = unmanagedObject.realmGet$permits();
        if (permitsObj == null) {
            // No permits on the source queues a null for column m.
            builder.addNull(columnInfo.m);
        } else {
            AccountPermitRealmEntity cachepermits = (AccountPermitRealmEntity) cache.get(permitsObj);
            if (cachepermits != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachepermits.toString()");
            } else {
                // A new embedded child is created directly on managedObject's row before the
                // builder is applied, then filled from the source using the shared cache and
                // flags.
                long objKey = ((RealmObjectProxy) managedObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.m, RealmFieldType.OBJECT);
                UncheckedRow r = realmSchema.getTable(AccountPermitRealmEntity.class).getUncheckedRow(objKey);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy objView = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.createProxyFromRow(realm, r);
                cache.put(permitsObj, objView);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxy.updateEmbeddedObject(realm, permitsObj, objView, cache, flags);
            }
        }

        RealmList<AccountApplicationRealmEntity> applicationsList = unmanagedObject.realmGet$applications();
        // A non-null source list replaces the managed list: existing entries are deleted, then
        // each item gets a new embedded row appended and filled. A null source queues an empty
        // list in the builder instead.
        if (applicationsList != null) {
            RealmList<AccountApplicationRealmEntity> applicationsRealmList = new RealmList<AccountApplicationRealmEntity>();
            OsList applicationsOsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxyInterface) managedObject).realmGet$applications().getOsList();
            applicationsOsList.deleteAll();
            for (int i = 0; i < applicationsList.size(); i++) {
                AccountApplicationRealmEntity applicationsItem = applicationsList.get(i);
                AccountApplicationRealmEntity cacheapplications = (AccountApplicationRealmEntity) cache.get(applicationsItem);
                if (cacheapplications != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheapplications.toString()");
                } else {
                    long objKey = applicationsOsList.createAndAddEmbeddedObject();
                    UncheckedRow r = realmSchema.getTable(AccountApplicationRealmEntity.class).getUncheckedRow(objKey);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy objView = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.createProxyFromRow(realm, r);
                    cache.put(applicationsItem, objView);
                    applicationsRealmList.add(objView);
                    // Each item's nested data is filled with a fresh cache and empty flags, not
                    // the ones passed in.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy.updateEmbeddedObject(realm, applicationsItem, objView, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        } else {
            ProxyUtils.RealmProxyHelper.addEmptyObjectList(builder, columnInfo.n);
        }

        builder.addBoolean(columnInfo.o, unmanagedObject.realmGet$isVip());
        builder.addString(columnInfo.p, unmanagedObject.realmGet$connector());
        builder.addString(columnInfo.q, unmanagedObject.realmGet$directory());
        builder.addBoolean(columnInfo.r, unmanagedObject.realmGet$inSwitchBoard());
        builder.addString(columnInfo.s, unmanagedObject.realmGet$distinguishedName());
        builder.addString(columnInfo.t, unmanagedObject.realmGet$organizationUser());

        // Applied last, after the children were created, writing the queued scalar values and any
        // queued null link or empty list onto the existing object.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }

    /**
     * Renders every property as {name:value} pairs inside "AccountMetaInformationRealmEntity =
     * proxy[...]", or returns "Invalid object" for a deleted or closed object.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that no getter runs against an invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountMetaInformationRealmEntity = proxy[");
        stringBuilder.append("{scriptPath:");
        stringBuilder.append(realmGet$scriptPath() != null ? realmGet$scriptPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationalUnit:");
        stringBuilder.append(realmGet$organizationalUnit() != null ? realmGet$organizationalUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDateTime:");
        stringBuilder.append(realmGet$createDateTime() != null ? realmGet$createDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createClientId:");
        // No null check here: createClientId is the required column.
        stringBuilder.append(realmGet$createClientId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDateTime:");
        stringBuilder.append(realmGet$updateDateTime() != null ? realmGet$updateDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateClientId:");
        stringBuilder.append(realmGet$updateClientId() != null ? realmGet$updateClientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireDateTime:");
        stringBuilder.append(realmGet$expireDateTime() != null ? realmGet$expireDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permits:");
        // The permits child is shown only as its type name or "null", and the list only by its
        // size, for example {applications:RealmList<AccountApplicationRealmEntity>[2]} for two
        // items, so the text does not recurse into children.
        stringBuilder.append(realmGet$permits() != null ? "AccountPermitRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applications:");
        stringBuilder.append("RealmList<AccountApplicationRealmEntity>[").append(realmGet$applications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVip:");
        stringBuilder.append(realmGet$isVip() != null ? realmGet$isVip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{connector:");
        stringBuilder.append(realmGet$connector() != null ? realmGet$connector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directory:");
        stringBuilder.append(realmGet$directory() != null ? realmGet$directory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inSwitchBoard:");
        stringBuilder.append(realmGet$inSwitchBoard() != null ? realmGet$inSwitchBoard() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distinguishedName:");
        stringBuilder.append(realmGet$distinguishedName() != null ? realmGet$distinguishedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizationUser:");
        stringBuilder.append(realmGet$organizationUser() != null ? realmGet$organizationUser() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that static helpers use to reach this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, the same identity that equals compares,
     * so proxies for the same row hash alike. Example: a key of 5 contributes 5 ^ (5 >>> 32) = 5
     * in the final step.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = ProxyUtils.RealmProxyHelper.getTableName(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its upper 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table, in the same realm
     * file, frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged entity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy aObj = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountMetaInformationRealmEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aObj.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared in a null-tolerant way; proxies from different files are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy for the same row are not equal, nor are proxies from different
        // versions. hashCode ignores these, which is allowed because equal objects still hash
        // alike.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = ProxyUtils.RealmProxyHelper.getTableName(proxyState);
        String otherTableName = ProxyUtils.RealmProxyHelper.getTableName(aObj.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row keys must match; same table and same key means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aObj.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
