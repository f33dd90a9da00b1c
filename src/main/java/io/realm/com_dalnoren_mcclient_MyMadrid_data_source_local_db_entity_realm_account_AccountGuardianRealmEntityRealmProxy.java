/*
 * Maps one embedded guardian record, made of three optional strings, one embedded document link
 * and two embedded lists of phones and emails, onto its row in a Realm table, and converts between
 * that row and plain model objects. Field access goes through proxyState and the column keys held
 * in columnInfo, both set once by realm$injectObjectContext from the per-thread object context
 * that a fills in before a proxy is built and clears afterwards. The static methods cover each way
 * data enters or leaves: JSON object and JSON stream parsing, copy and updateEmbeddedObject for
 * copying a model into the Realm, createDetachedCopy for taking an unmanaged copy out, and insert
 * and insertOrUpdate for writing straight to native tables. Each copy, update and insert path
 * keeps a cache keyed by source object and throws if a document, phone or email turns up a second
 * time, since such a child may have only one parent. equals and hashCode compare Realm path, table
 * name and object key rather than field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountDocumentRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountGuardianRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPhoneRealmEntity;

import helper.RealmProxyHelper;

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

public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy extends AccountGuardianRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block below; createColumnInfo looks the schema up again by the same
     * internal name "AccountGuardian", so the names used in both places must agree.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for the six properties, stored by createColumnInfo in schema order: e id, f
     * name, g surname, h document, i phones, j emails. Assigned only in realm$injectObjectContext
     * from the object context.
     */
    public g1_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the Realm, the row, the
     * accept-default-value flag and the excluded field names that every accessor below reads.
     */
    public ProxyState<AccountGuardianRealmEntity> proxyState;
    /**
     * Created on the first realmGet$phones call and returned by every later call, so all callers
     * share one live list over the same native list.
     */
    public RealmList<AccountPhoneRealmEntity> phonesRealmList;
    /**
     * Lazily created by realmGet$emails in the same way as phonesRealmList, over column j.
     */
    public RealmList<AccountEmailRealmEntity> emailsRealmList;

    static {
        // The builder gets the Java class name, the internal name also used by createColumnInfo
        // and getSimpleClassName, the true flag, and counts of six persisted and zero computed
        // properties; the six must match the six add calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccountGuardianRealmEntity", "AccountGuardian", true, 6, 0);
        // The three string columns pass false for primary key, indexed and required, so each may
        // hold null, which is why every setter and insert path below has a separate null branch.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "surname", RealmFieldType.STRING, false, false, false);
        // document is a single object link while phones and emails are list links; each target
        // must equal the internal name of the linked class.
        builder.addPersistedLinkProperty("", "document", RealmFieldType.OBJECT, "AccountDocument");
        builder.addPersistedLinkProperty("", "phones", RealmFieldType.LIST, "AccountPhone");
        builder.addPersistedLinkProperty("", "emails", RealmFieldType.LIST, "AccountEmail");
        expectedObjectSchemaInfo = builder.build();
    }

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy() {
        // Ends the under-construction state, so from here on each setter skips its construction
        // branch and writes through the checked live row.
        proxyState.setConstructionFinished();
    }

    // Wraps the given row in a new proxy through the shared object context.
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy a(BaseRealm realm, UncheckedRow row) {
        // The per-thread context is loaded with the Realm, the row and this class's column info
        // before the constructor runs, with default values refused and no excluded fields, so a
        // setter run during construction returns without touching the row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccountGuardianRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy();
        // Clearing straight after construction keeps this row and column info from carrying over
        // to the next object built on the same thread.
        objectContext.clear();
        return obj;
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, the state captured the first time is
        // kept even if this runs again.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that a fills in; the column info is cast to g1_2, so the
        // context must carry column info made for this class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (g1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<AccountGuardianRealmEntity>(this);
        proxyState.setRealm$realm(context.realm);
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // checkIfValid runs before the row is read, so a Realm that can no longer be used fails
        // here rather than in native code; a null column comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$id(String value) {
        // Construction branch: when the context refuses default values the passed value is
        // dropped; otherwise it is written through the table by object key with the default flag
        // true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: check the Realm, then clear or set column e on the live row; null is
        // allowed because the column is optional.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        // Same read rule as realmGet$id, on column f.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$name(String value) {
        // Same construction rules as realmSet$id, applied to column f.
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
        // Normal write of name: null clears column f, any other value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$surname() {
        // Same read rule as realmGet$id, on column g.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public void realmSet$surname(String value) {
        // Same construction rules as realmSet$id, applied to column g.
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
        // Normal write of surname: null clears column g, any other value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public AccountDocumentRealmEntity realmGet$document() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link gives null instead of a proxy; otherwise the document is fetched by the
        // linked object key on every call, with no cached field as the lists have.
        if (proxyState.getRow$realm().isNullLink(columnInfo.h)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AccountDocumentRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.h), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$document(AccountDocumentRealmEntity value) {
        // Cast up front because both branches may create embedded objects through the typed Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is left alone, so a caller that asked to leave document out gets
            // no document created here.
            if (proxyState.getExcludeFields$realm().contains("document")) {
                return;
            }
            // An unmanaged document cannot be linked as it is, so a new embedded document is
            // created under this object's "document" property and filled from the unmanaged value
            // with a fresh cache and no flags; value then refers to that managed copy.
            if (value != null && !RealmObject.isManaged(value)) {

                AccountDocumentRealmEntity $realmProxy$value = realm.createEmbeddedObject(AccountDocumentRealmEntity.class, this, "document");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $realmProxy$value, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = $realmProxy$value;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.h);
            } else {
                // checkValidObject runs on the value before its object key is written into column
                // h with the default flag true.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.h, row.getObjectKey(), RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
            }
            return;
        }

        // Outside construction, null clears the link, and any other value, managed or not, is
        // copied field by field into a freshly created embedded document under this object, so the
        // stored document is always a new object; a managed value is validated first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.h);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            AccountDocumentRealmEntity $realmProxy$value = realm.createEmbeddedObject(AccountDocumentRealmEntity.class, this, "document");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $realmProxy$value, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    public RealmList<AccountPhoneRealmEntity> realmGet$phones() {
        proxyState.getRealm$realm().checkIfValid();
        // The cached list is returned after the validity check, so the check still runs on every
        // call.
        if (phonesRealmList != null) {
            return phonesRealmList;
        }
        // The list wraps the native list from column i together with the Realm, so changes made
        // through it go straight to the row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.i);
        phonesRealmList = new RealmList<AccountPhoneRealmEntity>(AccountPhoneRealmEntity.class, osList, proxyState.getRealm$realm());
        return phonesRealmList;
    }

    @Override
    public void realmSet$phones(RealmList<AccountPhoneRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("phones")) {
                return;
            }
            // During construction an unmanaged list is rebuilt: null and managed items are kept as
            // they are and unmanaged items are replaced by copyToRealm copies, then control falls
            // through to the write below instead of returning.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<AccountPhoneRealmEntity> original = value;
                value = new RealmList<AccountPhoneRealmEntity>();
                for (AccountPhoneRealmEntity rlmObject : original) {
                    if (rlmObject == null || RealmObject.isManaged(rlmObject)) {
                        value.add(rlmObject);
                    } else {
                        value.add(realm.copyToRealm(rlmObject));
                    }
                }
            }

        }

        // Write path shared by the construction branch and normal calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.i);
        // objects starts as the new size or 0 for null; it is reassigned inside whichever branch
        // runs.
        int objects = (value != null) ? value.size() : 0;
        AccountPhoneRealmEntity linkedObject = null;
        // When the new list has the same length as the stored one, items are overwritten in place;
        // otherwise the stored list is emptied and refilled. Example: stored 3 and new 3 sets
        // positions 0, 1, 2; stored 3 and new 2 removes all and appends two; null removes all and
        // returns, leaving an empty list.
        if (value != null && value.size() == modelList.size()) {
            objects = value.size();
            // The loop's update step passes the item just checked to RealmProxyHelper.setListItem
            // and takes the next index from its return value, so each item is validated before it
            // is stored.
            for (int i = 0; i < objects; i = RealmProxyHelper.setListItem((RealmObjectProxy) linkedObject, modelList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Emptied before the null check, so a null argument still clears the stored phones.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            // Same pattern with RealmProxyHelper.addListItem, appending each checked item to the
            // now empty list.
            for (int i = 0; i < objects; i = RealmProxyHelper.addListItem((RealmObjectProxy) linkedObject, modelList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @Override
    public RealmList<AccountEmailRealmEntity> realmGet$emails() {
        // Same caching rule as realmGet$phones, for the emails list.
        proxyState.getRealm$realm().checkIfValid();
        if (emailsRealmList != null) {
            return emailsRealmList;
        }
        // Wraps the native list in column j, so changes through the returned list go straight to
        // the row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.j);
        emailsRealmList = new RealmList<AccountEmailRealmEntity>(AccountEmailRealmEntity.class, osList, proxyState.getRealm$realm());
        return emailsRealmList;
    }

    @Override
    public void realmSet$emails(RealmList<AccountEmailRealmEntity> value) {
        // Same construction rules as realmSet$phones: refused defaults or an excluded "emails"
        // field mean no write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("emails")) {
                return;
            }
            // Unmanaged lists are rebuilt with unmanaged items copied into the Realm, then control
            // falls through to the write.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<AccountEmailRealmEntity> original = value;
                value = new RealmList<AccountEmailRealmEntity>();
                for (AccountEmailRealmEntity rlmObject : original) {
                    if (rlmObject == null || RealmObject.isManaged(rlmObject)) {
                        value.add(rlmObject);
                    } else {
                        value.add(realm.copyToRealm(rlmObject));
                    }
                }
            }

        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.j);
        int objects = (value != null) ? value.size() : 0;
        AccountEmailRealmEntity linkedObject = null;
        // Equal lengths overwrite in place; any other length, including null, empties column j
        // first, and null then returns with an empty list.
        if (value != null && value.size() == modelList.size()) {
            objects = value.size();
            // Each item is checked by checkValidObject before RealmProxyHelper.setListItem stores
            // it and yields the next index.
            for (int i = 0; i < objects; i = RealmProxyHelper.setListItem((RealmObjectProxy) linkedObject, modelList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            // Appends each checked item through RealmProxyHelper.addListItem after the list was
            // emptied.
            for (int i = 0; i < objects; i = RealmProxyHelper.addListItem((RealmObjectProxy) linkedObject, modelList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single schema instance built in the static block.
        return expectedObjectSchemaInfo;
    }

    public static g1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // g1_2 is sized for six columns to match the six schema properties, and each key is looked
        // up by name in the Realm's schema for "AccountGuardian".
        g1_2 columnInfo = new g1_2(6);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccountGuardian");
        // The accessors rely on this exact mapping of names to fields; moving a name to another
        // field would send reads and writes to the wrong column.
        columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("surname", "surname", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("document", "document", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("phones", "phones", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("emails", "emails", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // The internal name differs from the Java class name AccountGuardianRealmEntity and must
        // match the schema builder.
        return "AccountGuardian";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal name as getSimpleClassName, exposed as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "AccountGuardian";
    }

    public static AccountGuardianRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
            throws JSONException {
        ArrayList<String> embeddedParent = new ArrayList<> (3);
        if (json.has("document")) {
            embeddedParent.add("document");
        }
        if (json.has("phones")) {
            embeddedParent.add("phones");
        }
        if (json.has("emails")) {
            embeddedParent.add("emails");
        }
        // The guardian is always created as a new embedded object under parentProperty of parent,
        // with no lookup of an existing one; update is only passed on to the child calls.
        AccountGuardianRealmEntity obj = realm.createEmbeddedObject(AccountGuardianRealmEntity.class, parent, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface) obj;
        // A key is handled only when present: an absent key leaves the field as created, a JSON
        // null stores null, and anything else is read with getString.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("surname")) {
            if (json.isNull("surname")) {
                objProxy.realmSet$surname(null);
            } else {
                objProxy.realmSet$surname((String) json.getString("surname"));
            }
        }
        // A non-null document is built by the document proxy directly under this object's
        // "document" property, so nothing goes through realmSet$document on that path.
        if (json.has("document")) {
            if (json.isNull("document")) {
                objProxy.realmSet$document(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "document", json.getJSONObject("document"), update);
            }
        }
        // A present array first empties the stored list, then each element becomes a new embedded
        // phone under "phones". Example: {"phones":[{},{}]} leaves exactly two phones whatever was
        // there before; an element that is not an object makes getJSONObject throw JSONException.
        if (json.has("phones")) {
            if (json.isNull("phones")) {
                objProxy.realmSet$phones(null);
            } else {
                objProxy.realmGet$phones().clear();
                JSONArray array = json.getJSONArray("phones");
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "phones", item, update);
                }
            }
        }
        // Same handling for emails: null stores a null list, an array empties the list and adds
        // one embedded email per element.
        if (json.has("emails")) {
            if (json.isNull("emails")) {
                objProxy.realmSet$emails(null);
            } else {
                objProxy.realmGet$emails().clear();
                JSONArray array = json.getJSONArray("emails");
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "emails", item, update);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static AccountGuardianRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object built here is unmanaged; realm is only handed on to the nested readers, so
        // the result must still be copied into the Realm by the caller.
        AccountGuardianRealmEntity obj = new AccountGuardianRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface) obj;
        // The reader must sit at the start of a JSON object, and the loop consumes every name in
        // it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a NULL token the value is consumed with skipValue before null is stored,
                // keeping the reader aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("surname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$surname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$surname(null);
                }
            } else if (name.equals("document")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$document(null);
                } else {
                    // The nested reader consumes the whole document object from the same stream
                    // before it is assigned here.
                    AccountDocumentRealmEntity documentObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$document(documentObj);
                }
            } else if (name.equals("phones")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phones(null);
                } else {
                    // A fresh empty list is set before the array is read, so items are appended to
                    // it; a JSON null instead stores a null list, not an empty one.
                    objProxy.realmSet$phones(new RealmList<AccountPhoneRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AccountPhoneRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$phones().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("emails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$emails(null);
                } else {
                    // Same as phones: a new empty list, then one email read from the stream per
                    // array element.
                    objProxy.realmSet$emails(new RealmList<AccountEmailRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AccountEmailRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$emails().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with skipValue, so extra keys in the stream are
                // tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static AccountGuardianRealmEntity copyOrUpdate(Realm realm, g1_2 columnInfo, AccountGuardianRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy from a Realm on another thread is rejected, and one from a Realm with
        // the same path is returned unchanged because it is already stored there; frozen objects
        // and proxies from other paths fall through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this run returns the same copy, so one source never yields
        // two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccountGuardianRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static AccountGuardianRealmEntity copy(Realm realm, g1_2 columnInfo, AccountGuardianRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again so direct callers of copy also get one copy per source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccountGuardianRealmEntity) cachedRealmObject;
        }

        // Only the three strings go through the builder; the row is created with them in one step,
        // and the links are filled afterwards on the new row.
        Table table = realm.schema.getTable(AccountGuardianRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$name());
        builder.addString(columnInfo.g, newObject.realmGet$surname());

        // a wraps the new row, and the copy is cached under the source before any child is copied.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy realmObjectCopy = a(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        AccountDocumentRealmEntity documentObj = newObject.realmGet$document();
        RealmSchema schema = realm.schema;
        if (documentObj == null) {
            // A null source document clears the link through the normal setter path, since the
            // proxy has finished construction.
            realmObjectCopy.realmSet$document(null);
        } else {
            AccountDocumentRealmEntity cachedocument = (AccountDocumentRealmEntity) cache.get(documentObj);
            // A document already in the cache was copied under another parent; an embedded object
            // may have only one parent, so this throws.
            if (cachedocument != null) {
                String exceptionDescription = "Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedocument.toString()";
                throw new IllegalArgumentException(exceptionDescription);
            } else {
                // Otherwise an embedded document row is created in column h of the copy, wrapped
                // by the document proxy's a, cached, and filled by updateEmbeddedObject with the
                // same cache and flags.
                long rowIndex = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.h, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy cacheDocument = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.a(realm, schema.getTable(AccountDocumentRealmEntity.class).getUncheckedRow(rowIndex));
                cache.put(documentObj, cacheDocument);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.updateEmbeddedObject(realm, documentObj, cacheDocument, cache, flags);
            }
        }

        RealmList<AccountPhoneRealmEntity> phonesList = newObject.realmGet$phones();
        // A null source list leaves the copy's list as created; otherwise the list is cleared and
        // each item gets a new embedded row appended, which is wrapped, cached and filled.
        // Example: source phones [p1, p2] give two new embedded phones and two new cache entries.
        if (phonesList != null) {
            RealmList<AccountPhoneRealmEntity> phonesRealmList = realmObjectCopy.realmGet$phones();
            phonesRealmList.clear();
            for (int i = 0; i < phonesList.size(); i++) {
                AccountPhoneRealmEntity phonesItem = phonesList.get(i);
                AccountPhoneRealmEntity cachephones = (AccountPhoneRealmEntity) cache.get(phonesItem);
                if (cachephones != null) {
                    String exceptionDescription = "Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachephones.toString()";
                    throw new IllegalArgumentException(exceptionDescription);
                } else {
                    long rowIndex = phonesRealmList.getOsList().createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy cacheItems = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.a(realm, schema.getTable(AccountPhoneRealmEntity.class).getUncheckedRow(rowIndex));
                    cache.put(phonesItem, cacheItems);
                    // List items are filled with a new empty map and no flags, so only the item
                    // itself is recorded in the caller's cache.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.updateEmbeddedObject(realm, phonesItem, cacheItems, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        }

        RealmList<AccountEmailRealmEntity> emailsList = newObject.realmGet$emails();
        // Same steps for emails in column j, with the same one-parent check per item.
        if (emailsList != null) {
            RealmList<AccountEmailRealmEntity> emailsRealmList = realmObjectCopy.realmGet$emails();
            emailsRealmList.clear();
            for (int i = 0; i < emailsList.size(); i++) {
                AccountEmailRealmEntity emailsItem = emailsList.get(i);
                AccountEmailRealmEntity cacheemails = (AccountEmailRealmEntity) cache.get(emailsItem);
                if (cacheemails != null) {
                    String exceptionDescription = "Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheemails.toString()";
                    throw new IllegalArgumentException(exceptionDescription);
                } else {
                    long rowIndex = emailsRealmList.getOsList().createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy cacheItems = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.a(realm, schema.getTable(AccountEmailRealmEntity.class).getUncheckedRow(rowIndex));
                    cache.put(emailsItem, cacheItems);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.updateEmbeddedObject(realm, emailsItem, cacheItems, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        }
        return realmObjectCopy;
    }

    public static void updateEmbeddedObject(Realm realm, AccountGuardianRealmEntity realmObjectSource, AccountGuardianRealmEntity realmObjectCopy, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Column info is read from the Realm's schema here rather than passed in; realmObjectCopy
        // must already be a managed embedded guardian.
        g1_2 columnInfo = (g1_2) realm.getSchema().getColumnInfo(AccountGuardianRealmEntity.class);

        RealmSchema schema = realm.schema;
        Table table = schema.getTable(AccountGuardianRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.g, realmObjectSource.realmGet$surname());

        AccountDocumentRealmEntity documentObj = realmObjectSource.realmGet$document();
        // A null document is only queued as addNull on the builder and applied at the end; a
        // non-null one is created at once on the copy's row.
        if (documentObj == null) {
            builder.addNull(columnInfo.h);
        } else {
            // A document already in the cache has another parent, so this throws before anything
            // is created for it.
            AccountDocumentRealmEntity cachedocument = (AccountDocumentRealmEntity) cache.get(documentObj);
            if (cachedocument != null) {
                String exceptionDescription = "Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachedocument.toString()";
                throw new IllegalArgumentException(exceptionDescription);
            } else {
                // The embedded document row is created in column h of the existing copy, then
                // wrapped, cached and filled recursively with the shared cache and flags.
                long rowIndex = ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.h, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy cacheDocument = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.a(realm, schema.getTable(AccountDocumentRealmEntity.class).getUncheckedRow(rowIndex));
                cache.put(documentObj, cacheDocument);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.updateEmbeddedObject(realm, documentObj, cacheDocument, cache, flags);
            }
        }

        RealmList<AccountPhoneRealmEntity> phonesList = realmObjectSource.realmGet$phones();
        if (phonesList != null) {
            RealmList<AccountPhoneRealmEntity> phonesRealmList = new RealmList<AccountPhoneRealmEntity>();
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface objectCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface) realmObjectCopy;
            // Delete all existing elements before adding the new ones
            OsList phonesOsList = objectCopy.realmGet$phones().getOsList();
            // deleteAll removes the existing embedded phone objects, not just their list entries,
            // before new ones are appended.
            phonesOsList.deleteAll();
            for (int i = 0; i < phonesList.size(); i++) {
                AccountPhoneRealmEntity phonesItem = phonesList.get(i);
                // Each source phone must not be in the cache, or the one-parent rule is broken and
                // this throws.
                AccountPhoneRealmEntity cachephones = (AccountPhoneRealmEntity) cache.get(phonesItem);
                if (cachephones != null) {
                    String exceptionDescription = "Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachephones.toString()";
                    throw new IllegalArgumentException(exceptionDescription);
                } else {
                    // A new embedded phone is appended to the native list, wrapped, cached and
                    // then filled from the source item.
                    long rowIndex = phonesOsList.createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy cacheItems = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.a(realm, schema.getTable(AccountPhoneRealmEntity.class).getUncheckedRow(rowIndex));
                    cache.put(phonesItem, cacheItems);
                    phonesRealmList.add(cacheItems);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.updateEmbeddedObject(realm, phonesItem, cacheItems, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        } else {
            // A null source list queues an empty list for column i, so the stored phones end up
            // empty rather than left as they were.
            RealmProxyHelper.addEmptyList(builder, columnInfo.i);
        }

        RealmList<AccountEmailRealmEntity> emailsList = realmObjectSource.realmGet$emails();
        if (emailsList != null) {
            RealmList<AccountEmailRealmEntity> emailsRealmList = new RealmList<AccountEmailRealmEntity>();
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface objectCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface) realmObjectCopy;
            // Delete all existing elements before adding the new ones
            OsList emailsOsList = objectCopy.realmGet$emails().getOsList();
            // Existing embedded emails are deleted from column j before the new ones are appended.
            emailsOsList.deleteAll();
            for (int i = 0; i < emailsList.size(); i++) {
                AccountEmailRealmEntity emailsItem = emailsList.get(i);
                AccountEmailRealmEntity cacheemails = (AccountEmailRealmEntity) cache.get(emailsItem);
                if (cacheemails != null) {
                    String exceptionDescription = "Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheemails.toString()";
                    throw new IllegalArgumentException(exceptionDescription);
                } else {
                    // Each email gets a new embedded row appended to the native list, then is
                    // wrapped, cached and filled.
                    long rowIndex = emailsOsList.createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy cacheItems = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.a(realm, schema.getTable(AccountEmailRealmEntity.class).getUncheckedRow(rowIndex));
                    cache.put(emailsItem, cacheItems);
                    emailsRealmList.add(cacheItems);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.updateEmbeddedObject(realm, emailsItem, cacheItems, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            }
        } else {
            // A null emails list likewise queues an empty list for column j.
            RealmProxyHelper.addEmptyList(builder, columnInfo.j);
        }

        // The builder is applied last, writing the strings and any queued null document or empty
        // lists onto the existing object after the direct writes above.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObjectCopy);
    }

    public static AccountGuardianRealmEntity createDetachedCopy(AccountGuardianRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, nothing is copied. Example: with maxDepth 0
        // the guardian is copied, the document call at depth 1 returns null here, and both lists
        // are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccountGuardianRealmEntity unmanagedObject;
        // A first visit makes a new unmanaged object and records it with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new AccountGuardianRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or a shallower one is reused as it
                // stands; one met again at a shallower depth is refilled so deeper links can be
                // copied. Example: first met at depth 2 with maxDepth 2, its lists are null; met
                // again at depth 1, it is refilled with lists.
                return (AccountGuardianRealmEntity)cachedObject.object;
            }
            unmanagedObject = (AccountGuardianRealmEntity)cachedObject.object;
            // The lower depth is recorded so a later visit at this depth or deeper reuses the
            // object.
            cachedObject.minDepth = currentDepth;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of surname
        unmanagedCopy.realmSet$surname(realmSource.realmGet$surname());

        // Deep copy of document
        unmanagedCopy.realmSet$document(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.createDetachedCopy(realmSource.realmGet$document(), currentDepth + 1, maxDepth, cache));

        // Deep copy of phones
        if (currentDepth == maxDepth) {
            // At the maximum depth the phones list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$phones(null);
        } else {
            // Each phone is copied one level deeper through the phone proxy, sharing the cache,
            // into a new unmanaged list that is already set on the copy.
            RealmList<AccountPhoneRealmEntity> managedphonesList = realmSource.realmGet$phones();
            RealmList<AccountPhoneRealmEntity> unmanagedphonesList = new RealmList<AccountPhoneRealmEntity>();
            unmanagedCopy.realmSet$phones(unmanagedphonesList);
            int nextDepth = currentDepth + 1;
            int size = managedphonesList.size();
            for (int i = 0; i < size; i++) {
                AccountPhoneRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.createDetachedCopy(managedphonesList.get(i), nextDepth, maxDepth, cache);
                unmanagedphonesList.add(item);
            }
        }

        // Deep copy of emails
        if (currentDepth == maxDepth) {
            // The emails list follows the same rule: null at the maximum depth.
            unmanagedCopy.realmSet$emails(null);
        } else {
            // Each email is copied one level deeper into a new unmanaged list, sharing the cache.
            RealmList<AccountEmailRealmEntity> managedemailsList = realmSource.realmGet$emails();
            RealmList<AccountEmailRealmEntity> unmanagedemailsList = new RealmList<AccountEmailRealmEntity>();
            unmanagedCopy.realmSet$emails(unmanagedemailsList);
            int nextDepth = currentDepth + 1;
            int size = managedemailsList.size();
            for (int i = 0; i < size; i++) {
                AccountEmailRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.createDetachedCopy(managedemailsList.get(i), nextDepth, maxDepth, cache);
                unmanagedemailsList.add(item);
            }
        }

        return unmanagedObject;
    }

    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, AccountGuardianRealmEntity object, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountGuardianRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        g1_2 columnInfo = (g1_2) realm.getSchema().getColumnInfo(AccountGuardianRealmEntity.class);
        // The guardian row is always created as a new embedded object under the parent's column,
        // and its key is recorded in the same cache that the child checks below search.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        String idValue = object.realmGet$id();
        // Only non-null strings are written, with the default flag false; a null leaves the new
        // row's column as created.
        if (idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, idValue, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, nameValue, false);
        }
        String surnameValue = object.realmGet$surname();
        if (surnameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, surnameValue, false);
        }

        AccountDocumentRealmEntity documentObj = object.realmGet$document();
        if (documentObj != null) {
            // A document already in the cache has another parent, so this throws with the cached
            // key appended to the message.
            Long cacheDocument = cache.get(documentObj);
            if (cacheDocument != null) {
                throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheDocument, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            // The document proxy inserts the document under column h of this new row, sharing the
            // cache.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.insert(realm, table, columnInfo.h, objKey, documentObj, cache);
        }

        RealmList<AccountPhoneRealmEntity> phonesList = object.realmGet$phones();
        if (phonesList != null) {
            new OsList(table.getUncheckedRow(objKey), columnInfo.i);
            // Each phone is checked against the cache, then inserted under column i of this row
            // through the phone proxy.
            for (AccountPhoneRealmEntity phonesItem : phonesList) {
                Long cacheItemIndexphones = cache.get(phonesItem);
                if (cacheItemIndexphones != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexphones, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.insert(realm, table, columnInfo.i, objKey, phonesItem, cache);
            }
        }

        RealmList<AccountEmailRealmEntity> emailsList = object.realmGet$emails();
        if (emailsList != null) {
            new OsList(table.getUncheckedRow(objKey), columnInfo.j);
            // Each email is checked the same way and inserted under column j of this row.
            for (AccountEmailRealmEntity emailsItem : emailsList) {
                Long cacheItemIndexemails = cache.get(emailsItem);
                if (cacheItemIndexemails != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexemails, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.insert(realm, table, columnInfo.j, objKey, emailsItem, cache);
            }
        }
        return objKey;
    }

    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountGuardianRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        g1_2 columnInfo = (g1_2) realm.getSchema().getColumnInfo(AccountGuardianRealmEntity.class);
        while (objects.hasNext()) {
            AccountGuardianRealmEntity object = (AccountGuardianRealmEntity) objects.next();
            // Sources already in the cache are skipped, so a repeated object in the iterator is
            // inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A non-frozen proxy already in a Realm with the same path gets its existing key
            // recorded and no new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every new object is created under the same parent column and parent key.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            // As in the single-object insert, null strings are left unwritten.
            String idValue = object.realmGet$id();
            if (idValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, idValue, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, nameValue, false);
            }
            String surnameValue = object.realmGet$surname();
            if (surnameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, surnameValue, false);
            }

            AccountDocumentRealmEntity documentObj = object.realmGet$document();
            if (documentObj != null) {
                // The one-parent check applies to each object's document; a second sighting
                // throws.
                Long cacheDocument = cache.get(documentObj);
                if (cacheDocument != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheDocument, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.insert(realm, table, columnInfo.h, objKey, documentObj, cache);
            }

            RealmList<AccountPhoneRealmEntity> phonesList = object.realmGet$phones();
            if (phonesList != null) {
                new OsList(table.getUncheckedRow(objKey), columnInfo.i);
                // Each phone goes under column i of the current object's row after the cache
                // check.
                for (AccountPhoneRealmEntity phonesItem : phonesList) {
                    Long cacheItemIndexphones = cache.get(phonesItem);
                    if (cacheItemIndexphones != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexphones, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.insert(realm, table, columnInfo.i, objKey, phonesItem, cache);
                }
            }

            RealmList<AccountEmailRealmEntity> emailsList = object.realmGet$emails();
            if (emailsList != null) {
                new OsList(table.getUncheckedRow(objKey), columnInfo.j);
                // Each email goes under column j of the current object's row after the cache
                // check.
                for (AccountEmailRealmEntity emailsItem : emailsList) {
                    Long cacheItemIndexemails = cache.get(emailsItem);
                    if (cacheItemIndexemails != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexemails, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.insert(realm, table, columnInfo.j, objKey, emailsItem, cache);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, AccountGuardianRealmEntity object, Map<RealmModel, Long> cache) {
        // A managed proxy of this Realm returns its own key with nothing written and nothing
        // cached.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.schema.getTable(AccountGuardianRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        g1_2 columnInfo = (g1_2) realm.getSchema().getColumnInfo(AccountGuardianRealmEntity.class);
        // Otherwise a new embedded row is always created under the parent; unlike insert, null
        // strings are written explicitly as null.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        String idValue = object.realmGet$id();
        if (idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String surnameValue = object.realmGet$surname();
        if (surnameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, surnameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }

        AccountDocumentRealmEntity documentObj = object.realmGet$document();
        // A null document clears the link in column h instead of leaving it as created.
        if (documentObj != null) {
            Long cacheDocument = cache.get(documentObj);
            if (cacheDocument != null) {
                throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheDocument, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.h, objKey, documentObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
        }

        // The native list is emptied before refilling, so a null source list leaves an empty
        // phones list. Example: source [p1] gives exactly one phone.
        OsList phonesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.i);
        RealmList<AccountPhoneRealmEntity> phonesList = object.realmGet$phones();
        phonesOsList.removeAll();
        if (phonesList != null) {
            for (AccountPhoneRealmEntity phonesItem : phonesList) {
                Long cacheItemIndexphones = cache.get(phonesItem);
                if (cacheItemIndexphones != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexphones, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.i, objKey, phonesItem, cache);
            }
        }

        // Emails are emptied and refilled the same way, with the one-parent check on each item.
        OsList emailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.j);
        RealmList<AccountEmailRealmEntity> emailsList = object.realmGet$emails();
        emailsOsList.removeAll();
        if (emailsList != null) {
            for (AccountEmailRealmEntity emailsItem : emailsList) {
                Long cacheItemIndexemails = cache.get(emailsItem);
                if (cacheItemIndexemails != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexemails, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.j, objKey, emailsItem, cache);
            }
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AccountGuardianRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        g1_2 columnInfo = (g1_2) realm.getSchema().getColumnInfo(AccountGuardianRealmEntity.class);
        while (objects.hasNext()) {
            AccountGuardianRealmEntity object = (AccountGuardianRealmEntity) objects.next();
            // Sources already recorded in the cache are skipped, so each object in the iterator is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A managed, non-frozen proxy of this Realm path keeps its row; only its key is
            // recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets a new embedded row under the same parent, with nulls
            // written explicitly and the document link nullified when absent.
            long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
            cache.put(object, objKey);
            String idValue = object.realmGet$id();
            if (idValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            String surnameValue = object.realmGet$surname();
            if (surnameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, surnameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }

            AccountDocumentRealmEntity documentObj = object.realmGet$document();
            if (documentObj != null) {
                Long cacheDocument = cache.get(documentObj);
                if (cacheDocument != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheDocument, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountDocumentRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.h, objKey, documentObj, cache);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
            }

            // Lists are emptied before refilling, so null source lists end up empty.
            OsList phonesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.i);
            RealmList<AccountPhoneRealmEntity> phonesList = object.realmGet$phones();
            phonesOsList.removeAll();
            if (phonesList != null) {
                for (AccountPhoneRealmEntity phonesItem : phonesList) {
                    Long cacheItemIndexphones = cache.get(phonesItem);
                    if (cacheItemIndexphones != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexphones, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPhoneRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.i, objKey, phonesItem, cache);
                }
            }

            OsList emailsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.j);
            RealmList<AccountEmailRealmEntity> emailsList = object.realmGet$emails();
            emailsOsList.removeAll();
            if (emailsList != null) {
                for (AccountEmailRealmEntity emailsItem : emailsList) {
                    Long cacheItemIndexemails = cache.get(emailsItem);
                    if (cacheItemIndexemails != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheItemIndexemails, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.j, objKey, emailsItem, cache);
                }
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns fixed text instead of touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example with id "a1", name null, surname "b", no document, two phones and no emails:
        // AccountGuardianRealmEntity =
        // proxy[{id:a1},{name:null},{surname:b},{document:null},{phones:RealmList<AccountPhoneRealmEntity>[2]},{emails:RealmList<AccountEmailRealmEntity>[0]}].
        StringBuilder stringBuilder = new StringBuilder("AccountGuardianRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(realmGet$surname() != null ? realmGet$surname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{document:");
        // The document is shown only by type name and the lists only by size, so the text never
        // recurses into children.
        stringBuilder.append(realmGet$document() != null ? "AccountDocumentRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phones:");
        stringBuilder.append("RealmList<AccountPhoneRealmEntity>[").append(realmGet$phones().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emails:");
        stringBuilder.append("RealmList<AccountEmailRealmEntity>[").append(realmGet$emails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set by realm$injectObjectContext; it is null before that has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on Realm path, class name and object key, not on field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getClassName(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its halves. Example: key 5 gives 5, while
        // key 4294967297 gives (int) (4294967297 ^ 1) = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut; after it only another proxy of exactly this class can be equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Paths are compared null-safely; different Realm files never match.
        String path1 = proxyState.getRealm$realm().getPath();
        String path2 = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy)o).proxyState.getRealm$realm().getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // A frozen and a live proxy of the same row are not equal.
        if (proxyState.getRealm$realm().isFrozen() != ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy)o).proxyState.getRealm$realm().isFrozen()) {
            return false;
        }
        // The Realm version must also match, so two frozen snapshots of one row at different
        // versions differ even though their hash codes agree.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy)o).proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = RealmProxyHelper.getClassName(proxyState);
        String otherTableName = RealmProxyHelper.getClassName(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy)o).proxyState);
        // The class names are compared null-safely before the object keys.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountGuardianRealmEntityRealmProxy)o).proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
