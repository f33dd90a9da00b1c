/*
 * Maps one Realm object type, stored under the internal name "AccountApplication", onto its
 * database row: two lists of AccountTranslation children ("names", "descriptions") and two
 * nullable strings ("url", "tag"). The objects are embedded: every creation path attaches the new
 * row under a parent object and property instead of creating a standalone row. Instance accessors
 * read and write through proxyState's row, using the column keys that createColumnInfo stores in
 * columnInfo's fields e to h. The static methods build managed rows from JSON objects, JSON
 * streams or unmanaged instances (copy, insert, insertOrUpdate, updateEmbeddedObject), and
 * createDetachedCopy turns a managed object back into an unmanaged one. Proxies get their realm
 * and row through a thread-local object context: newProxyForRow fills it, the constructor path
 * reads it through realm$injectObjectContext, and newProxyForRow then clears it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountApplicationRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountTranslationRealmEntity;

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

import proxyhelper.RealmProxyHelper;

/**
 * Managed subclass of AccountApplicationRealmEntity whose overridden realmGet$/realmSet$ accessors
 * go to the database row instead of plain fields, while the static helpers create and copy rows
 * for the entity type.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy extends AccountApplicationRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxyInterface {

    /**
     * Schema this proxy expects for the type, built once in the static block and returned by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    /**
     * Column keys for this type's table, filled by createColumnInfo: e is the names list, f the
     * descriptions list, g url and h tag.
     */
    public c1_2 columnInfo;
    /**
     * Binds the proxy to its realm and row; it stays null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    public ProxyState<AccountApplicationRealmEntity> proxyState;
    /**
     * Lazily built wrapper around the native names list, reused by later realmGet$names calls so
     * the OsList is not wrapped again each time.
     */
    public RealmList<AccountTranslationRealmEntity> namesCache;
    /**
     * Same lazy cache as namesCache, but for the descriptions column.
     */
    public RealmList<AccountTranslationRealmEntity> descriptionsCache;

    static {
        // Arguments are the Java class name, the internal name "AccountApplication", the true
        // flag, four persisted properties and zero computed ones; the count of four matches the
        // four add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountApplicationRealmEntity", "AccountApplication", true, 4, 0);
        // Both list properties link to the internal name "AccountTranslation", so their elements
        // are rows of that type, not copies held inline.
        builder.addPersistedLinkProperty("", "names", RealmFieldType.LIST, "AccountTranslation");
        builder.addPersistedLinkProperty("", "descriptions", RealmFieldType.LIST, "AccountTranslation");
        // The three false flags leave url and tag without a primary key, index or required mark,
        // which is why the setters and insertOrUpdate can store null in them.
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tag", RealmFieldType.STRING, false, false, false);
        EXPECTED_OBJECT_SCHEMA_INFO = builder.build();
    }

    /**
     * Runs only after the object context has been injected, so proxyState exists here; marking
     * construction finished moves the setters out of their under-construction branch, in which
     * only default values are written.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState is set a second call returns at once, so an already bound proxy
     * is never moved to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is only filled while newProxyForRow is building a proxy;
        // column info, realm, row, default flag and excluded fields all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (c1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountApplicationRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable before any row access, then returns the cached list or
     * wraps the row's names column once.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AccountTranslationRealmEntity> realmGet$names() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (namesCache != null) {
            return namesCache;
        } else {
            // The managed list reads straight from the row, so later changes to the stored list
            // are seen through the same cached wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.e);
            namesCache = new RealmList<AccountTranslationRealmEntity>(AccountTranslationRealmEntity.class, osList, proxyState.getRealm$realm());
            return namesCache;
        }
    }

    /**
     * Replaces the stored names list with the given elements, in two phases: while under
     * construction it only takes default values, and afterwards it writes the list into the row.
     */
    @Override
    public void realmSet$names(RealmList<AccountTranslationRealmEntity> value) {
        // Under construction the value comes from the entity's own initializers; it is dropped
        // when defaults are not accepted or when "names" is among the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("names")) {
                return;
            }
            // An unmanaged list is rebuilt so that every unmanaged element is first copied into
            // the realm with copyToRealm; null and already managed elements are added as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AccountTranslationRealmEntity> original = value;
                value = new RealmList<AccountTranslationRealmEntity>();
                for (AccountTranslationRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the write goes to the row, so the realm must still be open and on a valid
        // thread.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.e);
        // When the new list has the same size as the stored one, entries are overwritten by
        // position; otherwise the stored list is emptied and refilled. Example: a stored list of 3
        // and a new list of 3 takes the update branch for slots 0 to 2, while a new list of 2
        // clears the 3 entries and appends 2.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.size()) {
            int i = 0;
            while (i < objects) {
                AccountTranslationRealmEntity linkedObject = value.get(i);
                // Each element is checked before being linked, so an invalid element makes the
                // call fail before the helper touches that slot.
                proxyState.checkValidObject(linkedObject);
                // The loop index is replaced by the helper's return value, so the loop ends once
                // that value reaches the element count.
                int newValue = RealmProxyHelper.updateListEntry((RealmObjectProxy) linkedObject, osList, i, i, 1);
                i = newValue;
            }
        } else {
            // Clearing first means a null value leaves an empty stored list rather than the old
            // entries.
            osList.removeAll();
            if (value == null) {
                // A null value stops after the clear, so the names column ends up as an empty
                // list.
                return;
            }
            int i = 0;
            while (i < objects) {
                AccountTranslationRealmEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                int newValue = RealmProxyHelper.addListEntry((RealmObjectProxy) linkedObject, osList, i, 1);
                i = newValue;
            }
        }
    }

    /**
     * Same lookup as realmGet$names, but on the descriptions column f with its own cache field.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<AccountTranslationRealmEntity> realmGet$descriptions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (descriptionsCache != null) {
            return descriptionsCache;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
            descriptionsCache = new RealmList<AccountTranslationRealmEntity>(AccountTranslationRealmEntity.class, osList, proxyState.getRealm$realm());
            return descriptionsCache;
        }
    }

    /**
     * Same two-phase logic as realmSet$names, applied to the descriptions column f and the
     * "descriptions" exclusion key.
     */
    @Override
    public void realmSet$descriptions(RealmList<AccountTranslationRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("descriptions")) {
                return;
            }
            // Unmanaged elements are copied into the realm one by one; null and managed elements
            // are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AccountTranslationRealmEntity> original = value;
                value = new RealmList<AccountTranslationRealmEntity>();
                for (AccountTranslationRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // After construction, writes go straight to the row of the bound realm, which must still
        // be valid.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.f);
        // Equal sizes overwrite in place; any other size, or null, clears the stored list before
        // appending.
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.size()) {
            int i = 0;
            while (i < objects) {
                AccountTranslationRealmEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                int newValue = RealmProxyHelper.updateListEntry((RealmObjectProxy) linkedObject, osList, i, i, 1);
                i = newValue;
            }
        } else {
            // Null ends with an empty list, not a null column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int i = 0;
            while (i < objects) {
                AccountTranslationRealmEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                int newValue = RealmProxyHelper.addListEntry((RealmObjectProxy) linkedObject, osList, i, 1);
                i = newValue;
            }
        }
    }

    /**
     * Reads column g directly from the row on each call; there is no cache, and a null cell comes
     * back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.g);
    }

    /**
     * While under construction, the value is stored as a default through the table and the method
     * returns early; after that it writes through the row after a validity check.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row handle from proxyState gives the table and object key that the table-level
            // setters need.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value rather than an ordinary
                // user write.
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.g, row.getObjectKey(), value, true);
            }
            return;
        }

        // Ordinary path: the realm must be valid, then null or the string is written into column g
        // of the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
        } else {
            proxyState.getRow$realm().setString(columnInfo.g, value);
        }
    }

    /**
     * Same direct row read as realmGet$url, but on column h.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h);
    }

    /**
     * Same default-versus-normal write split as realmSet$url, on column h.
     */
    @Override
    public void realmSet$tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null tag is written as a null cell with the default marker, which works
                // because the column is not marked required.
                row.getTable().setNull(columnInfo.h, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.h, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
        } else {
            proxyState.getRow$realm().setString(columnInfo.h, value);
        }
    }

    /**
     * Gives the realm the schema built in the static block, to compare against the stored schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Looks up the stored schema under the internal name and records one column per persisted
     * property; the capacity of 4 matches the four addColumnDetails calls, and the field each
     * result goes into is the key the accessors use later.
     */
    public static c1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        c1_2 columnInfo = new c1_2(4);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountApplication");
        columnInfo.e = columnInfo.addColumnDetails("names", "names", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("descriptions", "descriptions", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("tag", "tag", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "AccountApplication";
    }

    /**
     * Holds the same internal name as a compile-time constant, for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccountApplication";
    }

    /**
     * Creates a new embedded object under the given parent property and fills it from a JSON
     * object; keys absent from the JSON are left untouched, explicit nulls are written as null,
     * and each array element becomes a new AccountTranslation child.
     */
    @SuppressWarnings("cast")
    public static AccountApplicationRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<String>(2);
        if (json.has("names")) {
            excludeFields.add("names");
        }
        if (json.has("descriptions")) {
            excludeFields.add("descriptions");
        }
        // The object is created before its lists are filled because each child is attached to it
        // through the parent object and property name.
        AccountApplicationRealmEntity obj = realm.createEmbeddedObject(AccountApplicationRealmEntity.class, parent, parentProperty);
        if (json.has("names")) {
            // An explicit JSON null for names goes through the setter, which ends with an empty
            // list rather than a missing column.
            if (json.isNull("names")) {
                obj.realmSet$names(null);
            } else {
                // The list is cleared before the array is read, so the result holds exactly the
                // array's elements in order.
                obj.realmGet$names().clear();
                JSONArray array = json.getJSONArray("names");
                for (int i = 0; i < array.length(); i++) {
                    // Each child is created already attached to obj under "names", which is why
                    // nothing is added to the list here; the update flag is passed down unchanged.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "names", array.getJSONObject(i), update);
                }
            }
        }
        if (json.has("descriptions")) {
            if (json.isNull("descriptions")) {
                obj.realmSet$descriptions(null);
            } else {
                // Same clear-then-append handling as names, with children attached under
                // "descriptions".
                obj.realmGet$descriptions().clear();
                JSONArray array = json.getJSONArray("descriptions");
                for (int i = 0; i < array.length(); i++) {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "descriptions", array.getJSONObject(i), update);
                }
            }
        }
        // url is set only if the key exists; a JSON null clears it and any other value is read
        // with getString.
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.realmSet$url(null);
            } else {
                obj.realmSet$url(json.getString("url"));
            }
        }
        // tag follows the same rule as url: missing leaves it alone, null clears it, otherwise
        // getString.
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag(json.getString("tag"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged instance; nothing is written to the realm here,
     * and realm is only handed on to the child readers.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static AccountApplicationRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        AccountApplicationRealmEntity obj = new AccountApplicationRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("names")) {
                // A null token must still be consumed with skipValue, or the reader would stay on
                // it and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$names(null);
                } else {
                    // A fresh unmanaged list is set first, then each array element is parsed by
                    // the child type's stream reader and appended in order.
                    obj.realmSet$names(new RealmList<AccountTranslationRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AccountTranslationRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$names().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("descriptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$descriptions(null);
                } else {
                    // Same array handling as names: a new list, then one parsed child per element
                    // until the array ends.
                    obj.realmSet$descriptions(new RealmList<AccountTranslationRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AccountTranslationRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$descriptions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("url")) {
                // Non-null tokens are read as strings; a null token is skipped and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$url(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$url(null);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tag(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object opened above; the caller gets an unmanaged instance that still has to
        // be copied into a realm.
        reader.endObject();
        return obj;
    }

    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy newProxyForRow(BaseRealm realm, UncheckedRow row) {
        // The proxy constructor picks up its realm, row and column info from the thread's object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are switched off and no fields are excluded, so a proxy bound to an existing
        // row never writes initializer values over it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountApplicationRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy();
        // Clearing right after construction stops a later proxy on this thread from picking up
        // this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy already in a realm at the same path, and
     * throws when it belongs to a realm on another thread; frozen and unmanaged objects, or ones
     * from another file, go on to the cache check and then copy.
     */
    public static AccountApplicationRealmEntity copyOrUpdate(Realm realm, c1_2 columnInfo, AccountApplicationRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread check comes before the path check, so a live object from another thread fails
            // even if it points at the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this operation returns its earlier copy, so shared
        // references map to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountApplicationRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding url and tag, binds a proxy to it, then copies each list element
     * into a new embedded child of that row.
     */
    public static AccountApplicationRealmEntity copy(Realm realm, c1_2 columnInfo, AccountApplicationRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountApplicationRealmEntity) cachedRealmObject;
        } else {
            final Table table = realm.getSchema().getTable(AccountApplicationRealmEntity.class);
            // The builder collects scalar columns so the new row is created in one step with both
            // strings set.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.g, newObject.realmGet$url());
            builder.addString(columnInfo.h, newObject.realmGet$tag());

            UncheckedRow row = builder.createNewObject();
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy realmObjectCopy = newProxyForRow(realm, row);
            // The new copy goes into the cache before the lists are walked, so a later reference
            // to the same source reuses this copy.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects. Proceed recursively.
            RealmList<AccountTranslationRealmEntity> namesList = newObject.realmGet$names();
            RealmSchema actualSchema = realm.getSchema();
            if (namesList != null) {
                RealmList<AccountTranslationRealmEntity> namesRealmList = realmObjectCopy.realmGet$names();
                // Clearing the new list first means it ends with exactly the source elements in
                // source order.
                namesRealmList.clear();
                for (int i = 0; i < namesList.size(); i++) {
                    AccountTranslationRealmEntity namesItem = namesList.get(i);
                    AccountTranslationRealmEntity cachenames = (AccountTranslationRealmEntity) cache.get(namesItem);
                    // A child already in the cache was attached elsewhere during this copy; as an
                    // embedded object it may have only one parent, so the copy fails. Example: one
                    // translation placed in both names and descriptions throws when the second
                    // list reaches it.
                    if (cachenames != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "names" + ".toString()");
                    }
                    // A new child row is appended to the list first, then a proxy is bound to that
                    // row and filled from the source item.
                    long embeddedObjectKey = namesRealmList.getOsList().createAndAddEmbeddedObject();
                    UncheckedRow embeddedRow = actualSchema.getTable(AccountTranslationRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy managedCopynames = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.newProxyInstance(realm, embeddedRow);
                    cache.put(namesItem, managedCopynames);
                    // Each child is filled with a fresh cache and no import flags, so the flags
                    // passed in do not reach the grandchildren.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.updateEmbeddedObject(realm, namesItem, managedCopynames, new HashMap<>(), Collections.emptySet());
                }
            }

            // Descriptions are copied the same way as names, with the same one-parent check.
            RealmList<AccountTranslationRealmEntity> descriptionsList = newObject.realmGet$descriptions();
            if (descriptionsList != null) {
                RealmList<AccountTranslationRealmEntity> descriptionsRealmList = realmObjectCopy.realmGet$descriptions();
                descriptionsRealmList.clear();
                for (int i = 0; i < descriptionsList.size(); i++) {
                    AccountTranslationRealmEntity descriptionsItem = descriptionsList.get(i);
                    AccountTranslationRealmEntity cachedescriptions = (AccountTranslationRealmEntity) cache.get(descriptionsItem);
                    if (cachedescriptions != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "descriptions" + ".toString()");
                    }
                    long embeddedObjectKey = descriptionsRealmList.getOsList().createAndAddEmbeddedObject();
                    UncheckedRow embeddedRow = actualSchema.getTable(AccountTranslationRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy managedCopydescriptions = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.newProxyInstance(realm, embeddedRow);
                    cache.put(descriptionsItem, managedCopydescriptions);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.updateEmbeddedObject(realm, descriptionsItem, managedCopydescriptions, new HashMap<>(), Collections.emptySet());
                }
            }
            // The returned proxy is managed; the unmanaged source is left unchanged.
            return realmObjectCopy;
        }
    }

    /**
     * Creates an embedded row under the parent's column at parentColumnIndex, records its key in
     * the cache, inserts every list element as a child of the new row, and writes only the
     * non-null strings; it returns the new object key.
     */
    public static long insert(Realm realm, Table table, long parentColumnIndex, long parentObjectKey, AccountApplicationRealmEntity object, Map<RealmModel,Long> cache) {
        final Table embeddedTable = realm.getSchema().getTable(AccountApplicationRealmEntity.class);
        final long embeddedTableNativePtr = embeddedTable.getNativePtr();
        final c1_2 columnInfo = (c1_2) realm.getSchema().getColumnInfo(AccountApplicationRealmEntity.class);
        long embeddedObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnIndex);
        // Caching before the children are handled lets a child that refers back to this object be
        // seen as already placed.
        cache.put(object, embeddedObjectKey);

        RealmList<AccountTranslationRealmEntity> namesList = object.realmGet$names();
        if (namesList != null) {
            OsList namesOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.e);
            for (AccountTranslationRealmEntity data : namesList) {
                Long cacheitemIndexnames = cache.get(data);
                // An element already in the cache has a parent, so the insert fails with a message
                // that the helper builds from the cached key.
                if (cacheitemIndexnames != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexnames, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // The child is inserted under this new row at column e, which links it into this
                // object's names list.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insert(realm, embeddedTable, columnInfo.e, embeddedObjectKey, data, cache);
            }
        }

        RealmList<AccountTranslationRealmEntity> descriptionsList = object.realmGet$descriptions();
        if (descriptionsList != null) {
            OsList descriptionsOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.f);
            for (AccountTranslationRealmEntity data : descriptionsList) {
                Long cacheitemIndexdescriptions = cache.get(data);
                if (cacheitemIndexdescriptions != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexdescriptions, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // Same as names, but children go under column f, the descriptions list.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insert(realm, embeddedTable, columnInfo.f, embeddedObjectKey, data, cache);
            }
        }
        String realmGet$url = object.realmGet$url();
        // Null strings are skipped, leaving the cell as it was on the new row; the false argument
        // marks the write as not a default.
        if (realmGet$url != null) {
            Table.nativeSetString(embeddedTableNativePtr, columnInfo.g, embeddedObjectKey, realmGet$url, false);
        }
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(embeddedTableNativePtr, columnInfo.h, embeddedObjectKey, realmGet$tag, false);
        }
        // The key lets the caller link or cache this embedded object.
        return embeddedObjectKey;
    }

    /**
     * Inserts a sequence of objects, all under the same parent object and column, with the same
     * per-object steps as the single insert.
     */
    public static void insert(Realm realm, Table table, long parentColumnIndex, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table embeddedTable = realm.getSchema().getTable(AccountApplicationRealmEntity.class);
        final long embeddedTableNativePtr = embeddedTable.getNativePtr();
        final c1_2 columnInfo = (c1_2) realm.getSchema().getColumnInfo(AccountApplicationRealmEntity.class);
        long embeddedObjectKey = 0;
        while (objects.hasNext()){
            AccountApplicationRealmEntity object = (AccountApplicationRealmEntity) objects.next();
            // Objects already placed during this operation are skipped, so a repeated reference
            // does not make a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy from a realm at the same path is recorded with its existing key and not
            // copied; a frozen one is copied like an unmanaged object.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets its own new embedded row under the shared parent.
            embeddedObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnIndex);
            cache.put(object, embeddedObjectKey);

            RealmList<AccountTranslationRealmEntity> namesList = object.realmGet$names();
            if (namesList != null) {
                OsList namesOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.e);
                for (AccountTranslationRealmEntity data : namesList) {
                    Long cacheitemIndexnames = cache.get(data);
                    if (cacheitemIndexnames != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexnames, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insert(realm, embeddedTable, columnInfo.e, embeddedObjectKey, data, cache);
                }
            }

            RealmList<AccountTranslationRealmEntity> descriptionsList = object.realmGet$descriptions();
            if (descriptionsList != null) {
                OsList descriptionsOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.f);
                for (AccountTranslationRealmEntity data : descriptionsList) {
                    Long cacheitemIndexdescriptions = cache.get(data);
                    if (cacheitemIndexdescriptions != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexdescriptions, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insert(realm, embeddedTable, columnInfo.f, embeddedObjectKey, data, cache);
                }
            }
            String realmGet$url = object.realmGet$url();
            // As in the single insert, null strings are not written.
            if (realmGet$url != null) {
                Table.nativeSetString(embeddedTableNativePtr, columnInfo.g, embeddedObjectKey, realmGet$url, false);
            }
            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(embeddedTableNativePtr, columnInfo.h, embeddedObjectKey, realmGet$tag, false);
            }
        }
    }

    /**
     * Like insert, but every column is set: the lists are emptied before being filled, and null
     * strings are stored as explicit nulls. A live proxy from a realm at the same path returns its
     * existing key without being cached.
     */
    public static long insertOrUpdate(Realm realm, Table table, long parentColumnIndex, long parentObjectKey, AccountApplicationRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table embeddedTable = realm.getSchema().getTable(AccountApplicationRealmEntity.class);
        final long embeddedTableNativePtr = embeddedTable.getNativePtr();
        final c1_2 columnInfo = (c1_2) realm.getSchema().getColumnInfo(AccountApplicationRealmEntity.class);
        long embeddedObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnIndex);
        cache.put(object, embeddedObjectKey);

        // The list column is opened on the new row so it can be emptied before the children are
        // added.
        OsList namesOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.e);
        RealmList<AccountTranslationRealmEntity> namesList = object.realmGet$names();
        namesOsList.removeAll();
        if (namesList != null) {
            for (AccountTranslationRealmEntity data : namesList) {
                Long cacheitemIndexnames = cache.get(data);
                if (cacheitemIndexnames != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexnames, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // Children go through insertOrUpdate as well, so their columns are fully written
                // in the same way.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insertOrUpdate(realm, embeddedTable, columnInfo.e, embeddedObjectKey, data, cache);
            }
        }

        OsList descriptionsOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.f);
        RealmList<AccountTranslationRealmEntity> descriptionsList = object.realmGet$descriptions();
        descriptionsOsList.removeAll();
        if (descriptionsList != null) {
            for (AccountTranslationRealmEntity data : descriptionsList) {
                Long cacheitemIndexdescriptions = cache.get(data);
                if (cacheitemIndexdescriptions != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexdescriptions, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insertOrUpdate(realm, embeddedTable, columnInfo.f, embeddedObjectKey, data, cache);
            }
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            // Unlike insert, a null string is written as an explicit null, so no column keeps an
            // earlier value.
            Table.nativeSetString(embeddedTableNativePtr, columnInfo.g, embeddedObjectKey, realmGet$url, false);
        } else {
            Table.nativeSetNull(embeddedTableNativePtr, columnInfo.g, embeddedObjectKey, false);
        }
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(embeddedTableNativePtr, columnInfo.h, embeddedObjectKey, realmGet$tag, false);
        } else {
            Table.nativeSetNull(embeddedTableNativePtr, columnInfo.h, embeddedObjectKey, false);
        }
        return embeddedObjectKey;
    }

    /**
     * Batch form of insertOrUpdate: skips cached objects, records same-realm live proxies by their
     * key, and fully writes a new embedded row under the shared parent for each of the others.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentColumnIndex, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table embeddedTable = realm.getSchema().getTable(AccountApplicationRealmEntity.class);
        final long embeddedTableNativePtr = embeddedTable.getNativePtr();
        final c1_2 columnInfo = (c1_2) realm.getSchema().getColumnInfo(AccountApplicationRealmEntity.class);
        while (objects.hasNext()) {
            AccountApplicationRealmEntity object = (AccountApplicationRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long embeddedObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnIndex);
            cache.put(object, embeddedObjectKey);

            // Each new row's names list is emptied, then filled through the child's
            // insertOrUpdate.
            OsList namesOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.e);
            RealmList<AccountTranslationRealmEntity> namesList = object.realmGet$names();
            namesOsList.removeAll();
            if (namesList != null) {
                for (AccountTranslationRealmEntity data : namesList) {
                    Long cacheitemIndexnames = cache.get(data);
                    if (cacheitemIndexnames != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexnames, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insertOrUpdate(realm, embeddedTable, columnInfo.e, embeddedObjectKey, data, cache);
                }
            }

            OsList descriptionsOsList = new OsList(embeddedTable.getUncheckedRow(embeddedObjectKey), columnInfo.f);
            RealmList<AccountTranslationRealmEntity> descriptionsList = object.realmGet$descriptions();
            descriptionsOsList.removeAll();
            if (descriptionsList != null) {
                for (AccountTranslationRealmEntity data : descriptionsList) {
                    Long cacheitemIndexdescriptions = cache.get(data);
                    if (cacheitemIndexdescriptions != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.buildParentMessage(cacheitemIndexdescriptions, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.insertOrUpdate(realm, embeddedTable, columnInfo.f, embeddedObjectKey, data, cache);
                }
            }
            String realmGet$url = object.realmGet$url();
            // Both strings are always written, with nulls as explicit nulls.
            if (realmGet$url != null) {
                Table.nativeSetString(embeddedTableNativePtr, columnInfo.g, embeddedObjectKey, realmGet$url, false);
            } else {
                Table.nativeSetNull(embeddedTableNativePtr, columnInfo.g, embeddedObjectKey, false);
            }
            String realmGet$tag = object.realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(embeddedTableNativePtr, columnInfo.h, embeddedObjectKey, realmGet$tag, false);
            } else {
                Table.nativeSetNull(embeddedTableNativePtr, columnInfo.h, embeddedObjectKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. At currentDepth equal to maxDepth the lists are
     * set to null, and only url and tag are copied. Example: maxDepth 0 gives null lists, while
     * maxDepth 1 copies both lists, and each child is copied at depth 1, at which its own links
     * stop.
     */
    public static AccountApplicationRealmEntity createDetachedCopy(AccountApplicationRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, there is nothing to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountApplicationRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AccountApplicationRealmEntity();
            // The cache records the depth of each copy so that a later visit can tell whether it
            // needs more levels.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the earlier copy when it was made at the same or a shallower depth
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the earlier copy already holds at
                // least as many levels, so it is returned as is.
                return (AccountApplicationRealmEntity) cachedObject.object;
            }
            // Reached at a shallower depth, the existing copy is refilled with more levels and its
            // recorded depth is lowered. Example: first copied at depth 2, now met at depth 1, it
            // is rebuilt from depth 1.
            unmanagedObject = (AccountApplicationRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        if (currentDepth == maxDepth) {
            // At the depth limit the link is cut to null rather than left empty, so null means not
            // copied at this depth.
            unmanagedObject.realmSet$names(null);
        } else {
            RealmList<AccountTranslationRealmEntity> managedNamesList = realmObject.realmGet$names();
            RealmList<AccountTranslationRealmEntity> unmanagedNamesList = new RealmList<AccountTranslationRealmEntity>();
            // The new list is set on the copy before it is filled; the elements added afterwards
            // still show up through it.
            unmanagedObject.realmSet$names(unmanagedNamesList);
            int nextDepth = currentDepth + 1;
            int size = managedNamesList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper with the same shared cache, so children
                // reached more than once are copied only once.
                unmanagedNamesList.add(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.createDetachedCopy(managedNamesList.get(i), nextDepth, maxDepth, cache));
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$descriptions(null);
        } else {
            RealmList<AccountTranslationRealmEntity> managedDescriptionsList = realmObject.realmGet$descriptions();
            RealmList<AccountTranslationRealmEntity> unmanagedDescriptionsList = new RealmList<AccountTranslationRealmEntity>();
            unmanagedObject.realmSet$descriptions(unmanagedDescriptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedDescriptionsList.size();
            for (int i = 0; i < size; i++) {
                unmanagedDescriptionsList.add(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.createDetachedCopy(managedDescriptionsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        // Strings are copied at any depth, since they are values and not links.
        unmanagedObject.realmSet$url(realmObject.realmGet$url());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed embedded object with the values of an unmanaged one: each
     * list's old entries are removed and new embedded children are built from the source, a null
     * list is recorded as null in the builder, and the strings are written together at the end.
     */
    public static void updateEmbeddedObject(Realm realm, AccountApplicationRealmEntity unmanagedSource, AccountApplicationRealmEntity managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        c1_2 columnInfo = (c1_2) realm.getSchema().getColumnInfo(AccountApplicationRealmEntity.class);
        RealmSchema actualSchema = realm.getSchema();
        final Table table = actualSchema.getTable(AccountApplicationRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        RealmList<AccountTranslationRealmEntity> namesList = unmanagedSource.realmGet$names();
        if (namesList != null) {
            RealmList<AccountTranslationRealmEntity> namesManagedCopy = new RealmList<AccountTranslationRealmEntity>();
            OsList namesOsList = managedTarget.realmGet$names().getOsList();
            // The target's old entries are removed before new children are appended, so the list
            // ends with exactly the source's elements.
            namesOsList.deleteAll();
            for (int i = 0; i < namesList.size(); i++) {
                AccountTranslationRealmEntity namesItem = namesList.get(i);
                AccountTranslationRealmEntity cachenames = (AccountTranslationRealmEntity) cache.get(namesItem);
                // A source child that is already in the cache has been given a parent in this
                // update, and an embedded object cannot have two.
                if (cachenames != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "names" + ".toString()");
                }
                long embeddedObjectKey = namesOsList.createAndAddEmbeddedObject();
                UncheckedRow embeddedRow = actualSchema.getTable(AccountTranslationRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy managedCopynames = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.newProxyInstance(realm, embeddedRow);
                cache.put(namesItem, managedCopynames);
                namesManagedCopy.add(managedCopynames);
                // Each new child is filled recursively from its source item with a fresh cache and
                // no flags.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.updateEmbeddedObject(realm, namesItem, managedCopynames, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
            }
        } else {
            // A null source list is stored as null through the builder rather than being cleared
            // here.
            RealmProxyHelper.setNullList(builder, columnInfo.e);
        }
        RealmList<AccountTranslationRealmEntity> descriptionsList = unmanagedSource.realmGet$descriptions();
        if (descriptionsList != null) {
            RealmList<AccountTranslationRealmEntity> descriptionsManagedCopy = new RealmList<AccountTranslationRealmEntity>();
            OsList descriptionsOsList = managedTarget.realmGet$descriptions().getOsList();
            descriptionsOsList.deleteAll();
            for (int i = 0; i < descriptionsList.size(); i++) {
                AccountTranslationRealmEntity descriptionsItem = descriptionsList.get(i);
                AccountTranslationRealmEntity cachedescriptions = (AccountTranslationRealmEntity) cache.get(descriptionsItem);
                if (cachedescriptions != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cache" + "descriptions" + ".toString()");
                }
                long embeddedObjectKey = descriptionsOsList.createAndAddEmbeddedObject();
                UncheckedRow embeddedRow = actualSchema.getTable(AccountTranslationRealmEntity.class).getUncheckedRow(embeddedObjectKey);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy managedCopydescriptions = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.newProxyInstance(realm, embeddedRow);
                cache.put(descriptionsItem, managedCopydescriptions);
                descriptionsManagedCopy.add(managedCopydescriptions);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountTranslationRealmEntityRealmProxy.updateEmbeddedObject(realm, descriptionsItem, managedCopydescriptions, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
            }
        } else {
            RealmProxyHelper.setNullList(builder, columnInfo.f);
        }
        // Strings go through the builder, so a null source value is written as null instead of
        // being skipped.
        builder.addString(columnInfo.g, unmanagedSource.realmGet$url());
        builder.addString(columnInfo.h, unmanagedSource.realmGet$tag());
        // Applies the builder's collected values to the target's existing row instead of creating
        // a new one.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedTarget);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row is gone or whose realm is closed prints a fixed text, so no row is
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccountApplicationRealmEntity = proxy[");
        stringBuilder.append("{names:");
        // Lists are shown by size only. Example: two names and no descriptions print as
        // {names:RealmList<AccountTranslationRealmEntity>[2]},{descriptions:RealmList<AccountTranslationRealmEntity>[0]}.
        stringBuilder.append("RealmList<AccountTranslationRealmEntity>[").append(realmGet$names().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptions:");
        stringBuilder.append("RealmList<AccountTranslationRealmEntity>[").append(realmGet$descriptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        // A null string is printed as the text null.
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash is built from the realm path, table class name and object key, the same parts equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getClassName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high and low halves; for example a
        // key of 5 adds 5, since its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and point at the same realm path,
     * frozen state, realm version, table and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy aAccountApplicationRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountApplicationRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAccountApplicationRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are unequal, as are proxies from realms
        // at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getClassName();
        String otherTableName = aAccountApplicationRealmEntity.proxyState.getRow$realm().getTable().getClassName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table matched, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aAccountApplicationRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
