/*
 * Binds AccountPreferencesRealmEntity to one row of the embedded "AccountPreferences" table, so
 * each getter and setter reads or writes a column through proxyState and the column keys held in
 * columnInfo. A proxy gets its Realm, row and construction flags from a thread-local object
 * context: newProxyInstance fills that context, constructs the proxy and clears it, and
 * realm$injectObjectContext reads it. The static helpers move data between unmanaged and managed
 * form. copyOrUpdate and copy build a new managed row, insert and insertOrUpdate write rows under
 * a given parent through native table calls, updateEmbeddedObject overwrites an existing row,
 * createDetachedCopy builds an unmanaged tree, and the JSON methods parse input. The legals list
 * and the communication link are handled by the matching child proxies, and every path threads a
 * cache map through those calls so that an embedded child reached twice causes an
 * IllegalArgumentException.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountCommunicationRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountLegalRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPreferencesRealmEntity;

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

public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy extends AccountPreferencesRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface {

    /**
     * Schema this proxy expects to find: Java class name, internal table name
     * "AccountPreferences", the embedded flag set to true, and room for four persisted properties
     * and no computed ones. The four properties are added in the static block below, so the
     * capacity matches what is added.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountPreferencesRealmEntity", "AccountPreferences", true, 4, 0);
        // language is a plain string column that is not a primary key, not indexed and not
        // required, so null is a legal value; the setters and the insert methods depend on that
        // when they store null.
        builder.addPersistedProperty("", "language", RealmFieldType.STRING, false, false, false);
        // legals is a list of links to the "AccountLegal" class, and communication below is a
        // single link to "AccountCommunication"; both targets are created as embedded rows owned
        // by this object.
        builder.addPersistedLinkProperty("", "legals", RealmFieldType.LIST, "AccountLegal");
        builder.addPersistedProperty("", "favouritePlayerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "communication", RealmFieldType.OBJECT, "AccountCommunication");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for this table, cast from the context's column info in
     * realm$injectObjectContext; every getter and setter indexes the row through these fields.
     */
    public AccountPreferencesRealmEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded field names for this
     * proxy; it stays null until realm$injectObjectContext runs.
     */
    public ProxyState<AccountPreferencesRealmEntity> proxyState;
    /**
     * Lazily built wrapper around the row's legals list; once created it is returned by every
     * later realmGet$legals call, so callers share one RealmList instance.
     */
    public RealmList<AccountLegalRealmEntity> legalsCache;

    /**
     * Relies on proxyState already being set when this body runs, otherwise the call below throws
     * a NullPointerException; after it runs, setters take the normal write path instead of the
     * construction path.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a managed proxy for an existing row: the thread-local context is filled with the
     * Realm, the row, this class's column info, accept-default false and no excluded fields, and
     * the constructor then runs against it. Because accept-default is false, any setter call made
     * while the object is still under construction returns early and cannot overwrite data already
     * in the row.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy newProxyInstance(BaseRealm otherRealm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(AccountPreferencesRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy proxyObject = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy();
        // Clears the thread-local context once the proxy has read it, so a later construction on
        // the same thread cannot pick up this row by mistake.
        objectContext.clear();
        return proxyObject;
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first, so the Realm and row bound at construction
        // cannot be replaced later.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AccountPreferencesRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountPreferencesRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$language() {
        // checkIfValid throws when the Realm is closed or used from another thread; the string is
        // then read straight from the row, and a null column gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageIndex);
    }

    @Override
    public void realmSet$language(String value) {
        // While the object is under construction, a value is written through the table with the
        // default flag set to true, but only when the context accepted default values; otherwise
        // the assignment is dropped so that existing row data survives.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null input stores null in the nullable language column rather than an empty
                // string.
                row.getTable().setNull(columnInfo.languageIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageIndex, row.getObjectKey(), value, true);
            return;
        }

        // After construction every write first validates the Realm and then writes to the row
        // directly, without the default flag.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.languageIndex, (String) value);
    }

    @Override
    public RealmList<AccountLegalRealmEntity> realmGet$legals() {
        // The Realm is validated even when the cached list is returned, so a closed Realm still
        // fails here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (legalsCache != null) {
            return legalsCache;
        } else {
            // The native list is looked up only once per proxy; the wrapper built from it reads
            // live data, so caching it does not make later reads stale.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.legalsIndex);
            legalsCache = new RealmList<AccountLegalRealmEntity>(AccountLegalRealmEntity.class, osList, proxyState.getRealm$realm());
            return legalsCache;
        }
    }

    @Override
    public void realmSet$legals(RealmList<AccountLegalRealmEntity> value) {
        // Construction-time path: the value is dropped when defaults are not accepted, or when the
        // caller listed "legals" in the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("legals")) {
                return;
            }
            // An unmanaged list is rebuilt into a new RealmList: null items and items that are
            // already managed are kept as they are, and every other item is replaced by the result
            // of realm.copyToRealm. A managed list is used unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AccountLegalRealmEntity> original = value;
                value = new RealmList<AccountLegalRealmEntity>();
                for (AccountLegalRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths continue here, so construction-time values are written into the same native
        // list as normal assignments.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.legalsIndex);
        // When the new list has the same length as the stored one, entries are replaced in place
        // position by position. For example, a stored list of 3 and a new list of 3 give three
        // replacements at positions 0, 1 and 2, with no clearing. Any other length, or null, goes
        // to the clear-and-append branch.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            AccountLegalRealmEntity linkedObject;
            // The loop body validates each item with checkValidObject before the update expression
            // hands it to the helper, so an object from another Realm throws before anything is
            // written; the helper's return value is used as the next index.
            for (int i = 0; i < objects; i = RealmProxyHelper.replaceModelListEntry((RealmObjectProxy) linkedObject, modelList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // The stored list is emptied first; a null argument therefore leaves an empty list,
            // not a null one.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            AccountLegalRealmEntity linkedObject;
            // Appends each item in order through the helper, validating every item before it is
            // written, exactly as the replace loop above does.
            for (int i = 0; i < objects; i = RealmProxyHelper.addModelListEntry((RealmObjectProxy) linkedObject, modelList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public String realmGet$favouritePlayerId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads favouritePlayerId the same way language is read; a null column comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.favouritePlayerIdIndex);
    }

    @Override
    public void realmSet$favouritePlayerId(String value) {
        // Follows the same construction rules as realmSet$language: the value is dropped unless
        // defaults are accepted, and is otherwise written through the table with the default flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favouritePlayerIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.favouritePlayerIdIndex, row.getObjectKey(), value, true);
            return;
        }

        // After construction the Realm is validated, and null is stored as null, never as an empty
        // string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favouritePlayerIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.favouritePlayerIdIndex, (String) value);
    }

    @Override
    public AccountCommunicationRealmEntity realmGet$communication() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null before any object is built for the linked row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.communicationIndex)) {
            return null;
        }
        // The linked row's key is passed together with the entity class and an empty
        // excluded-field list to produce the returned communication object.
        return (AccountCommunicationRealmEntity) proxyState.getRealm$realm().b(AccountCommunicationRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.communicationIndex), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$communication(AccountCommunicationRealmEntity value) {
        // The cast to Realm is done up front because both paths may create an embedded child
        // object through the typed Realm API.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction path: the value is dropped when defaults are not accepted, or when
            // "communication" is an excluded field.
            if (proxyState.getExcludeFields$realm().contains("communication")) {
                return;
            }
            // An unmanaged value is not linked directly. A new embedded object is created under
            // this object's "communication" property, the value's fields are copied into it with a
            // fresh cache and no import flags, and the new managed object takes the place of
            // value.
            if (value != null && !RealmObject.isManaged(value)) {
                AccountCommunicationRealmEntity proxyObject = realm.createEmbeddedObject(AccountCommunicationRealmEntity.class, this, "communication");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.communicationIndex);
                return;
            }
            // The linked object is validated before its row key is written as a default-flagged
            // link.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.communicationIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null removes the link.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.communicationIndex);
        } else {
            // A managed value is validated first. In both cases a new embedded object is then
            // created under "communication" and filled from value, so the row ends up linked to
            // that new object and not to the one passed in.
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(AccountCommunicationRealmEntity.class, this, "communication"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they have the same Realm path, the same frozen state, the
     * same Realm version, the same table name and the same object key. A frozen proxy and a live
     * proxy of the same row are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy aAccountPreferencesRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy)o;

        BaseRealm thisRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAccountPreferencesRealmEntity.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check means that two proxies of the same row, read at different Realm
        // versions, compare as unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccountPreferencesRealmEntity.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, the same way as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aAccountPreferencesRealmEntity.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        // Hashes only the path, the table name and the object key. Objects that are equal always
        // share all three values, so the hash stays consistent with equals even though frozen
        // state and version are left out.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. For example, key 5 gives 5 ^ 0 =
        // 5, so the result is 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A deleted object or one from a closed Realm returns a fixed text instead of reading
        // columns, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountPreferencesRealmEntity = proxy[");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legals:");
        // The list is shown only by its size, for example "RealmList<AccountLegalRealmEntity>[2]",
        // so the child objects are not printed.
        stringBuilder.append("RealmList<AccountLegalRealmEntity>[").append(realmGet$legals().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favouritePlayerId:");
        stringBuilder.append(realmGet$favouritePlayerId() != null ? realmGet$favouritePlayerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{communication:");
        // The linked object is shown only by its type name, or "null" when the link is empty.
        stringBuilder.append(realmGet$communication() != null ? "AccountCommunicationRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns a managed copy of object in realm. A non-frozen proxy bound to a Realm on another
     * thread causes an exception. One that already belongs to this Realm's path is returned as it
     * is. An object already in the cache returns its earlier copy. Anything else goes to copy.
     */
    public static AccountPreferencesRealmEntity copyOrUpdate(Realm realm, AccountPreferencesRealmEntityColumnInfo columnInfo, AccountPreferencesRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies with no Realm skip the thread and path checks and are copied
        // like unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets one object reached several times in a single copy operation map to a
        // single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountPreferencesRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the two string fields, wraps it in a proxy, and then builds the
     * embedded children. The method returns early with the cached copy when newObject is already
     * in the cache.
     */
    public static AccountPreferencesRealmEntity copy(Realm realm, AccountPreferencesRealmEntityColumnInfo columnInfo, AccountPreferencesRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountPreferencesRealmEntity) cachedRealmObject;
        } else {
            Table realmObjectTable = realm.schema.getTable(AccountPreferencesRealmEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(realmObjectTable, flags);
            builder.addString(columnInfo.languageIndex, newObject.realmGet$language());
            builder.addString(columnInfo.favouritePlayerIdIndex, newObject.realmGet$favouritePlayerId());
            // The scalar columns are written by the builder in one createNewObject call, before
            // any child row exists.
            UncheckedRow row = builder.createNewObject();
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // The copy is cached before its children are processed, so any later lookup of
            // newObject during this operation finds this copy.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<AccountLegalRealmEntity> legalsList = newObject.realmGet$legals();
            RealmSchema rlmSchema = realm.schema;
            // A null source list leaves the new row's list as created; a non-null list is cleared
            // and rebuilt item by item.
            if (legalsList != null) {
                RealmList<AccountLegalRealmEntity> legalsRealmList = realmObjectCopy.realmGet$legals();
                legalsRealmList.clear();
                for (int i = 0; i < legalsList.size(); i++) {
                    AccountLegalRealmEntity legalsItem = legalsList.get(i);
                    AccountLegalRealmEntity cachelegals = (AccountLegalRealmEntity) cache.get(legalsItem);
                    // Any legals item already in the cache was copied under another parent. An
                    // embedded object may have only one parent, so this throws instead of sharing
                    // it.
                    if (cachelegals != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachelegals.toString()");
                    } else {
                        // For each item a new embedded row is appended to the list, wrapped in a
                        // child proxy and recorded in the cache, and the source item's fields are
                        // then copied into it. That copy uses a fresh map and no flags.
                        long colKey = legalsRealmList.getOsList().createAndAddEmbeddedObject();
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy legalsProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.createUsingEmbeddedUncheckedRow(realm, rlmSchema.getTable(AccountLegalRealmEntity.class).getUncheckedRow(colKey));
                        cache.put(legalsItem, legalsProxy);
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.updateEmbeddedObject(realm, legalsItem, legalsProxy, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                    }
                }
            }

            AccountCommunicationRealmEntity communicationObj = newObject.realmGet$communication();
            if(communicationObj == null ) {
                // The copy has finished construction by now, so this call takes the normal setter
                // path and clears the link.
                realmObjectCopy.realmSet$communication(null);
            } else {
                AccountCommunicationRealmEntity cachecommunication = (AccountCommunicationRealmEntity) cache.get(communicationObj);
                if (cachecommunication != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecommunication.toString()");
                } else {
                    // The embedded communication row is created in the new row's communication
                    // column and filled from the source. Unlike the legals items, this copy
                    // receives the shared cache and the caller's flags.
                    long colKey = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.communicationIndex, RealmFieldType.OBJECT);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy communicationProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.createUsingEmbeddedUncheckedRow(realm, rlmSchema.getTable(AccountCommunicationRealmEntity.class).getUncheckedRow(colKey));
                    cache.put(communicationObj, communicationProxy);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.updateEmbeddedObject(realm, communicationObj, communicationProxy, cache, flags);
                }
            }
            return realmObjectCopy;
        }
    }

    /**
     * Writes object as a new embedded row under the parent identified by parentTable,
     * parentColumnKey and parentObjectKey, and returns the new row's key. Null strings are
     * skipped, so those columns keep whatever value the new row starts with.
     */
    public static long insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, AccountPreferencesRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountPreferencesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountPreferencesRealmEntityColumnInfo columnInfo = (AccountPreferencesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountPreferencesRealmEntity.class);
        // The object is cached right after its row is created, so any child that refers back to it
        // finds its key.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, rowIndex);
        String realmGet$language = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }

        RealmList<AccountLegalRealmEntity> realmGet$legals = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$legals();
        if (realmGet$legals != null) {
            OsList osListlegals = new OsList(table.getUncheckedRow(rowIndex), columnInfo.legalsIndex);
            for (AccountLegalRealmEntity linkedObject : realmGet$legals) {
                Long cachelegals = cache.get(linkedObject);
                // Each legals item is inserted as an embedded child, with this table, the legals
                // column and this row as its parent; an item already in the cache throws, because
                // it would gain a second parent.
                if (cachelegals == null) {
                    cachelegals = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.insert(realm, table, columnInfo.legalsIndex, rowIndex, linkedObject, cache);
                } else {
                    throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachelegals, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
        }

        String realmGet$favouritePlayerId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$favouritePlayerId();
        if (realmGet$favouritePlayerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favouritePlayerIdIndex, rowIndex, realmGet$favouritePlayerId, false);
        }

        AccountCommunicationRealmEntity communicationObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$communication();
        // A null communication is skipped, so no link is set; otherwise the child insert creates
        // it under this row's communication column.
        if(communicationObj != null) {
            Long cachecommunication = cache.get(communicationObj);
            if (cachecommunication == null) {
                cachecommunication = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.insert(realm, table, columnInfo.communicationIndex, rowIndex, communicationObj, cache);
            } else {
                throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachecommunication, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as a new embedded row under the same parent, with the
     * same field rules as the single-object insert. Objects already in the cache are skipped.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey,  Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountPreferencesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountPreferencesRealmEntityColumnInfo columnInfo = (AccountPreferencesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountPreferencesRealmEntity.class);
        while (objects.hasNext()) {
            AccountPreferencesRealmEntity object = (AccountPreferencesRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                // A non-frozen proxy that already lives in this Realm is not written again; its
                // existing row key is recorded in the cache and the loop moves on to the next
                // object.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Every other object gets a new embedded row under the given parent, and that row
                // is cached before its fields and children are written.
                long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
                cache.put(object, rowIndex);
                String realmGet$language = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                }

                RealmList<AccountLegalRealmEntity> realmGet$legals = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$legals();
                if (realmGet$legals != null) {
                    OsList osListlegals = new OsList(table.getUncheckedRow(rowIndex), columnInfo.legalsIndex);
                    for (AccountLegalRealmEntity linkedObject : realmGet$legals) {
                        Long cachelegals = cache.get(linkedObject);
                        if (cachelegals == null) {
                            cachelegals = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.insert(realm, table, columnInfo.legalsIndex, rowIndex, linkedObject, cache);
                        } else {
                            throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachelegals, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        }
                    }
                }

                String realmGet$favouritePlayerId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$favouritePlayerId();
                if (realmGet$favouritePlayerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favouritePlayerIdIndex, rowIndex, realmGet$favouritePlayerId, false);
                }

                AccountCommunicationRealmEntity communicationObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$communication();
                if(communicationObj != null) {
                    Long cachecommunication = cache.get(communicationObj);
                    if (cachecommunication == null) {
                        cachecommunication = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.insert(realm, table, columnInfo.communicationIndex, rowIndex, communicationObj, cache);
                    } else {
                        throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachecommunication, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                }
            }
        }
    }

    /**
     * Like insert, but null strings are written as explicit nulls, the legals list is emptied
     * before filling, and a null communication clears the link. A non-frozen proxy already in this
     * Realm returns its own row key without any writes.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, AccountPreferencesRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.schema.getTable(AccountPreferencesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountPreferencesRealmEntityColumnInfo columnInfo = (AccountPreferencesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountPreferencesRealmEntity.class);
        // No existing row is looked up; a new embedded row is always created under the parent and
        // cached before children are written.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, rowIndex);
        String realmGet$language = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            // Writing null explicitly means the column holds null even if the new row started with
            // another value.
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }

        OsList legalsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.legalsIndex);
        RealmList<AccountLegalRealmEntity> legalsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$legals();
        // Emptying the list before adding makes the stored list hold exactly the source items, in
        // source order; a null source leaves it empty.
        legalsOsList.removeAll();
        if (legalsList != null) {
            for (AccountLegalRealmEntity legalsItem : legalsList) {
                Long cachelegals = cache.get(legalsItem);
                if (cachelegals == null) {
                    // Each item is written through the child's insertOrUpdate with this row as
                    // parent; an item already in the cache throws the single-parent error.
                    cachelegals = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.legalsIndex, rowIndex, legalsItem, cache);
                } else {
                    throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachelegals, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
            }
        }

        String realmGet$favouritePlayerId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$favouritePlayerId();
        if (realmGet$favouritePlayerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favouritePlayerIdIndex, rowIndex, realmGet$favouritePlayerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favouritePlayerIdIndex, rowIndex, false);
        }

        AccountCommunicationRealmEntity communicationObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$communication();
        if(communicationObj != null) {
            Long cachecommunication = cache.get(communicationObj);
            if (cachecommunication == null) {
                cachecommunication = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.communicationIndex, rowIndex, communicationObj, cache);
            } else {
                throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachecommunication, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
        } else {
            // No communication in the source clears the link on the new row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.communicationIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate rules to every object from the iterator, skipping
     * cached objects and recording same-Realm proxies by their existing key.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey,  Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountPreferencesRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AccountPreferencesRealmEntityColumnInfo columnInfo = (AccountPreferencesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountPreferencesRealmEntity.class);
        while (objects.hasNext()) {
            AccountPreferencesRealmEntity object = (AccountPreferencesRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // A new embedded row is created and cached for each remaining object, and nulls,
                // the list reset and the link clearing follow the single-object version.
                long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
                cache.put(object, rowIndex);
                String realmGet$language = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                }

                OsList legalsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.legalsIndex);
                RealmList<AccountLegalRealmEntity> legalsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$legals();
                legalsOsList.removeAll();
                if (legalsList != null) {
                    for (AccountLegalRealmEntity legalsItem : legalsList) {
                        Long cachelegals = cache.get(legalsItem);
                        if (cachelegals == null) {
                            cachelegals = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.legalsIndex, rowIndex, legalsItem, cache);
                        } else {
                            throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachelegals, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                        }
                    }
                }

                String realmGet$favouritePlayerId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$favouritePlayerId();
                if (realmGet$favouritePlayerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favouritePlayerIdIndex, rowIndex, realmGet$favouritePlayerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favouritePlayerIdIndex, rowIndex, false);
                }

                AccountCommunicationRealmEntity communicationObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) object).realmGet$communication();
                if(communicationObj != null) {
                    Long cachecommunication = cache.get(communicationObj);
                    if (cachecommunication == null) {
                        cachecommunication = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.communicationIndex, rowIndex, communicationObj, cache);
                    } else {
                        throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cachecommunication, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.communicationIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth; it returns
     * null when currentDepth is past maxDepth or the input is null. The cache holds one unmanaged
     * instance per source object together with the shallowest depth at which it was filled, so
     * shared references stay shared.
     */
    public static AccountPreferencesRealmEntity createDetachedCopy(AccountPreferencesRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountPreferencesRealmEntity unmanagedObject;
        // The first visit creates the unmanaged instance and records it with the current depth
        // before any child is visited.
        if (cachedObject == null) {
            unmanagedObject = new AccountPreferencesRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already filled at this depth or a shallower one is returned as it is.
                // For example, an object cached with minDepth 1 and reached again at depth 2 is
                // reused without being refilled.
                return (AccountPreferencesRealmEntity) cachedObject.object;
            }
            unmanagedObject = (AccountPreferencesRealmEntity) cachedObject.object;
            // Reached at a shallower depth than before, for example depth 1 after being cached at
            // depth 2, the same instance is refilled and minDepth becomes 1, so its links can be
            // followed one level further.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());

        // Deep copy of legals
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than an empty list. For example,
            // with maxDepth 0 and currentDepth 0, legals is null while both strings are still
            // copied.
            unmanagedCopy.realmSet$legals(null);
        } else {
            RealmList<AccountLegalRealmEntity> managedlegalsList = realmSource.realmGet$legals();
            RealmList<AccountLegalRealmEntity> unmanagedlegalsList = new RealmList<AccountLegalRealmEntity>();
            // The new list is attached before it is filled, so each child item is added straight
            // into the copy's list.
            unmanagedCopy.realmSet$legals(unmanagedlegalsList);
            int nextDepth = currentDepth + 1;
            int size = managedlegalsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at nextDepth; items beyond the limit come back null and are
                // still added, so the list keeps the source length.
                AccountLegalRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.createDetachedCopy(managedlegalsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlegalsList.add(item);
            }
        }

        // Strings are copied at every depth. The communication copy after this line is requested
        // at currentDepth + 1, so at currentDepth == maxDepth it is past the limit and set to
        // null.
        unmanagedCopy.realmSet$favouritePlayerId(realmSource.realmGet$favouritePlayerId());

        // Deep copy of communication
        unmanagedCopy.realmSet$communication(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$communication(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with the values of newObject. Strings and
     * the null markers collect in a builder that is applied last, while the child rows are created
     * right away on the target. Each child placed under the target is recorded in the cache, and a
     * child that is already there throws the single-parent error.
     */
    public static void updateEmbeddedObject(Realm realm, AccountPreferencesRealmEntity newObject, AccountPreferencesRealmEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AccountPreferencesRealmEntityColumnInfo columnInfo = (AccountPreferencesRealmEntityColumnInfo) realm.getSchema().getColumnInfo(AccountPreferencesRealmEntity.class);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface realmObjectTarget = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) realmObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) newObject;
        RealmSchema rlmSchema = realm.schema;
        Table table = rlmSchema.getTable(AccountPreferencesRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Scalar values go into the builder and reach the row only in the final
        // updateExistingEmbeddedObject call.
        builder.addString(columnInfo.languageIndex, realmObjectSource.realmGet$language());

        // Create embedded objects and set relationships
        RealmList<AccountLegalRealmEntity> legalsList = realmObjectSource.realmGet$legals();
        if (legalsList != null) {
            RealmList<AccountLegalRealmEntity> legalsCopy = new RealmList<AccountLegalRealmEntity>();
            // The target's stored list is emptied through its native list before the new children
            // are appended, so old entries do not survive next to the new ones.
            OsList osList = realmObjectTarget.realmGet$legals().getOsList();
            osList.deleteAll();
            for (int i = 0; i < legalsList.size(); i++) {
                AccountLegalRealmEntity legalsItem = legalsList.get(i);
                AccountLegalRealmEntity cachelegals = (AccountLegalRealmEntity) cache.get(legalsItem);
                if (cachelegals != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachelegals.toString()");
                } else {
                    // Each source item becomes a new embedded row appended to the target's list
                    // and is filled from the source with a fresh map and no flags; legalsCopy only
                    // collects the new proxies.
                    long colKey = osList.createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy unmanagedlegalsItem = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.createUsingEmbeddedUncheckedRow(realm, rlmSchema.getTable(AccountLegalRealmEntity.class).getUncheckedRow(colKey));
                    cache.put(legalsItem, unmanagedlegalsItem);
                    legalsCopy.add(unmanagedlegalsItem);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.updateEmbeddedObject(realm, legalsItem, unmanagedlegalsItem, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        } else {
            // A null source list is recorded in the builder as an empty list.
            RealmProxyHelper.addEmptyObjectList(builder, columnInfo.legalsIndex);
        }

        builder.addString(columnInfo.favouritePlayerIdIndex, realmObjectSource.realmGet$favouritePlayerId());

        AccountCommunicationRealmEntity communicationObj = realmObjectSource.realmGet$communication();
        if(communicationObj == null ) {
            // A null source link is recorded in the builder as null, so the final update clears
            // the link.
            builder.addNull(columnInfo.communicationIndex);
        } else {
            AccountCommunicationRealmEntity cachecommunication = (AccountCommunicationRealmEntity) cache.get(communicationObj);
            if (cachecommunication != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecommunication.toString()");
            } else {
                // A new embedded communication row is created under the target and filled from the
                // source; like copy, this passes on the shared cache and flags.
                long colKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.communicationIndex, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy unmanagedcommunicationItem = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.createUsingEmbeddedUncheckedRow(realm, rlmSchema.getTable(AccountCommunicationRealmEntity.class).getUncheckedRow(colKey));
                cache.put(communicationObj, unmanagedcommunicationItem);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.updateEmbeddedObject(realm, communicationObj, unmanagedcommunicationItem, cache, flags);
            }
        }

        // Applies every value collected in the builder to the target row in one step, after all
        // child rows exist.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }

    /**
     * Resolves the four column keys by property name from the "AccountPreferences" entry of the
     * given schema; the getters, setters and insert methods depend on these keys being set.
     */
    public static AccountPreferencesRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        AccountPreferencesRealmEntityColumnInfo columnInfo = new AccountPreferencesRealmEntityColumnInfo(4);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountPreferences");
        columnInfo.languageIndex = columnInfo.addColumnDetails("language", "language", objectSchemaInfo);
        columnInfo.legalsIndex = columnInfo.addColumnDetails("legals", "legals", objectSchemaInfo);
        columnInfo.favouritePlayerIdIndex = columnInfo.addColumnDetails("favouritePlayerId", "favouritePlayerId", objectSchemaInfo);
        columnInfo.communicationIndex = columnInfo.addColumnDetails("communication", "communication", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Internal table name, the same one used in the schema builder and in createColumnInfo.
     */
    public static String getSimpleClassName() {
        return "AccountPreferences";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountPreferences";
    }

    /**
     * Returns the schema built once in the static block, so repeated calls return the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @TargetApi(11)
    public static AccountPreferencesRealmEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final AccountPreferencesRealmEntity obj = new AccountPreferencesRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("language")) {
                // A JSON null token must still be consumed with skipValue before the field is set
                // to null, or the reader would stay on that token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                }
            } else if (name.equals("legals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$legals(null);
                } else {
                    // A fresh list is attached before the array is read, so each parsed item is
                    // added to it in array order; an empty array gives an empty list, not null.
                    objProxy.realmSet$legals(new RealmList<AccountLegalRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the child's stream parser, which
                        // consumes that element's whole object.
                        AccountLegalRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$legals().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("favouritePlayerId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$favouritePlayerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$favouritePlayerId(null);
                }
            } else if (name.equals("communication")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$communication(null);
                } else {
                    // A non-null value is parsed by the child's stream parser and stored as the
                    // link.
                    objProxy.realmSet$communication(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else {
                // Values of unknown keys are consumed whole, including nested objects or arrays,
                // so parsing continues with the next key.
                reader.skipValue();
            }
        }
        // Closes the object opened at the start; the reader then stands after this JSON object.
        reader.endObject();
        return obj;
    }

    /**
     * Creates a managed embedded object under parentProperty of parentObject and fills it from
     * json. Only keys present in json are written, and absent keys leave the new object's initial
     * values unchanged.
     */
    public static AccountPreferencesRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("legals")) {
            excludeFields.add("legals");
        }
        if (json.has("communication")) {
            excludeFields.add("communication");
        }
        // The embedded row must exist before any field is set, because every set below writes into
        // it.
        final AccountPreferencesRealmEntity obj = realm.createEmbeddedObject(AccountPreferencesRealmEntity.class, parentObject, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPreferencesRealmEntityRealmProxyInterface) obj;
        // A key that is present but null stores null; a present string is stored as read from
        // JSON.
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("legals")) {
            if (json.isNull("legals")) {
                objProxy.realmSet$legals(null);
            } else {
                // The list is cleared first, so it ends up holding exactly the array's items. For
                // example, an array of 2 objects gives a list of 2.
                objProxy.realmGet$legals().clear();
                JSONArray array = json.getJSONArray("legals");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each item is created by the child method as a new embedded object under this
                    // object's "legals" property, and that call itself puts it into the list.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountLegalRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "legals", item, update);
                }
            }
        }
        if (json.has("favouritePlayerId")) {
            if (json.isNull("favouritePlayerId")) {
                objProxy.realmSet$favouritePlayerId(null);
            } else {
                objProxy.realmSet$favouritePlayerId((String) json.getString("favouritePlayerId"));
            }
        }
        if (json.has("communication")) {
            if (json.isNull("communication")) {
                objProxy.realmSet$communication(null);
            } else {
                // The child method creates the embedded object under this object's "communication"
                // property and fills it from the nested JSON object.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountCommunicationRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, (RealmModel) objProxy, "communication", json.getJSONObject("communication"), update);
            }
        }
        // Returns the managed object created at the start, now holding every field present in the
        // input.
        return obj;
    }
}
