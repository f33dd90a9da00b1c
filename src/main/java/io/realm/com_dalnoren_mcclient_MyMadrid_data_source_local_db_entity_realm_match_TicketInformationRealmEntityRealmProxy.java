/*
 * Maps the embedded TicketInformation record between Java objects and Realm rows: a static schema
 * declares one optional string and seven links to child records, and createColumnInfo turns those
 * properties into column keys held in an L1_2. An instance wraps one managed row, and
 * realm$injectObjectContext must fill columnInfo and proxyState from the thread's object context
 * before any accessor runs; newProxyInstance sets that context before the constructor and clears
 * it after. Static helpers bring data in from org.json objects, streaming JSON, unmanaged objects
 * or bulk inserts. Each creates the row under a parent and recurses into the PriceDateSaleLink and
 * Collective proxies for the children, passing one identity cache along so that a child reached
 * twice raises an error.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CollectiveRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PriceDateSaleLinkRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed TicketInformation row. The overridden realmGet$ and
 * realmSet$ accessors read and write that row through proxyState and the column keys in
 * columnInfo. None of the static methods needs an instance; they work only from their Realm,
 * Table, JSON and cache arguments. equals and hashCode compare the row's identity (file, table,
 * key), while toString reads the row's current values.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block and returned by getExpectedObjectSchemaInfo. It is the shape
     * this proxy expects the TicketInformation table to have, so any change to the property list
     * must also be made in createColumnInfo, the JSON readers, copy, insert, insertOrUpdate,
     * createDetachedCopy and updateEmbeddedObject.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo;

    /**
     * Column keys for this instance, cast from the thread's object context in
     * realm$injectObjectContext. createColumnInfo fills the single-letter fields e through l in
     * the order the schema lists the properties, from priceDateSaleLink to
     * generalPublicCollective. Every accessor indexes the row with these keys, so they must belong
     * to the table this row lives in.
     */
    public L1_2 columnInfo;
    /**
     * Holds this instance's Realm, row, accept-default flag and excluded field names. It stays
     * null until realm$injectObjectContext assigns it, and its under-construction state decides
     * which of the two branches each setter takes.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity> proxyState;

    static {
        // Declares the class under its Java name and its internal table name "TicketInformation".
        // The true flag marks it as embedded, which matches every creation path here creating the
        // row under a parent. Eight is the room reserved for persisted properties and matches the
        // eight add calls below and the capacity given to L1_2 in createColumnInfo; zero is
        // reserved for computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TicketInformationRealmEntity", "TicketInformation", true, 8, 0);
        // A single-object link whose target class is PriceDateSaleLink. It is read with isNullLink
        // and getLink and written either with createEmbeddedObject, which makes a fresh child, or
        // with setLink during construction.
        builder.addPersistedLinkProperty("", "priceDateSaleLink", RealmFieldType.OBJECT, "PriceDateSaleLink");
        // The only scalar column, a string. The three false flags leave it out of the primary key
        // and the index and make it optional, which is what lets the setters call setNull and
        // insertOrUpdate call nativeSetNull for it.
        builder.addPersistedProperty("", "generalSaleStartLabel", RealmFieldType.STRING, false, false, false);
        // This and the next five properties all link to the same Collective class, one column per
        // audience. Because each is an embedded link, one Collective object cannot sit in two of
        // these columns at once, and the cache checks in copy, insert and updateEmbeddedObject
        // reject an attempt to do so.
        builder.addPersistedLinkProperty("", "vipTicketsCollective", RealmFieldType.OBJECT, "Collective");
        builder.addPersistedLinkProperty("", "awardedMembersCollective", RealmFieldType.OBJECT, "Collective");
        builder.addPersistedLinkProperty("", "seasonTicketHoldersCollective", RealmFieldType.OBJECT, "Collective");
        builder.addPersistedLinkProperty("", "clubMembersCollective", RealmFieldType.OBJECT, "Collective");
        builder.addPersistedLinkProperty("", "madridistaPremiumCollective", RealmFieldType.OBJECT, "Collective");
        builder.addPersistedLinkProperty("", "generalPublicCollective", RealmFieldType.OBJECT, "Collective");
        // Building here, in the static initialiser, makes the schema a single constant for the
        // class, created before any proxy or static helper can run.
        expectedSchemaInfo = builder.build();
    }

    /**
     * Marks construction as finished, which switches every setter from the restricted construction
     * branch to the normal write branch. proxyState must already be non-null when this line runs;
     * the only assignment shown is in realm$injectObjectContext, which takes its values from the
     * context that newProxyInstance installs just before calling this constructor.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns at once when proxyState is already set, so a repeated call cannot move this
        // instance to another row or reset its construction state.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance filled just before construction. The
        // Realm, row, column keys and both flags all come from it, so this must run while that
        // context is still set, before newProxyInstance clears it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context holding the column info for this table, which
        // newProxyInstance supplies through getColumnInfo(TicketInformationRealmEntity.class).
        this.columnInfo = (L1_2) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the accept-default flag and the excluded names. Only the construction branches of
        // the setters read them; newProxyInstance passes false and an empty list.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public PriceDateSaleLinkRealmEntity realmGet$priceDateSaleLink() {
        // Fails before touching the row when the Realm can no longer be used, for example after it
        // has been closed, so a stale proxy shows up as an exception rather than a bad read.
        proxyState.getRealm$realm().checkIfValid();
        // An empty link column maps to null, so callers see no child at all rather than an empty
        // PriceDateSaleLink record.
        if (proxyState.getRow$realm().isNullLink(columnInfo.e)) {
            return null;
        }
        // Wraps the linked row key, taken from the column createColumnInfo stored in e, as a
        // managed PriceDateSaleLink of the same Realm. The empty list means no fields of the child
        // are excluded.
        return proxyState.getRealm$realm().get(PriceDateSaleLinkRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.e), Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$priceDateSaleLink(PriceDateSaleLinkRealmEntity value) {
        // The setter needs the concrete Realm type to create embedded children, so it casts up
        // front. This holds only when proxyState's Realm is a Realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        // Between realm$injectObjectContext and setConstructionFinished a write is honoured only
        // when the context accepts default values and the field is not excluded. A write that
        // passes is stored with the default flag set, unlike writes made after construction.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so for a proxy that wraps an existing row
            // every construction-time write returns here and the stored link is left as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed among the excluded names is skipped even when defaults are accepted,
            // leaving its column as it was when the row was created. The check uses the literal
            // property name, so renaming the property means changing this string too.
            if (proxyState.getExcludeFields$realm().contains("priceDateSaleLink")) {
                return;
            }
            // An unmanaged value has no row key to link, so a new embedded child is created under
            // this object and the value's fields are copied into it with a fresh cache and no
            // import flags. A managed value skips this and is linked by its existing key.
            if (value != null && !RealmObject.isManaged(value)) {
                PriceDateSaleLinkRealmEntity proxyObject = realm.createEmbeddedObject(PriceDateSaleLinkRealmEntity.class, this, "priceDateSaleLink");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                // From here value refers to a managed child, so the key read in setLink below is
                // the key of a real row.
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            // A null value clears the link and returns before checkValidObject and setLink, both
            // of which need an object.
            if (value == null) {
                row.nullifyLink(columnInfo.e);
                return;
            }

            // Checks the managed value before its row key is read; what is rejected is decided
            // inside ProxyState.
            proxyState.checkValidObject(value);

            // Goes through the table rather than the row so that true can be passed, which records
            // this link as a default value rather than as an explicit change.
            row.getTable().setLink(columnInfo.e, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        // Normal write path after construction. The Realm must still be usable before the row is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null empties the link column, and the getter then returns null for this field.
            proxyState.getRow$realm().nullifyLink(columnInfo.e);
        } else {
            // Only managed values are checked. An unmanaged value has no row to validate and is
            // read only as plain data by the copy below.
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // A new embedded child is created on every non-null write, even when value is already
            // managed, so the value's data is copied rather than the value itself linked. For
            // example, passing a PriceDateSaleLink read from another TicketInformation gives this
            // record its own copy; the getter afterwards returns a different object from the one
            // passed in.
            PriceDateSaleLinkRealmEntity $priceDateSaleLinkRealmEntity = realm.createEmbeddedObject(PriceDateSaleLinkRealmEntity.class, this, "priceDateSaleLink");
            // The fresh map limits the cache to this single assignment, and the empty flag set
            // means no import flags apply to the copy.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $priceDateSaleLinkRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    public String realmGet$generalSaleStartLabel() {
        // Reads the string column created for generalSaleStartLabel straight from the row after
        // the validity check; a stored null comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$generalSaleStartLabel(String value) {
        // Unlike the link setters, this construction branch has no excluded-field check, so only
        // the accept-default flag decides whether a construction-time write happens.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Both null and non-null values go through the table with the default flag true,
                // the same marking the link setters use during construction.
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction a null is written with setNull, which the optional string column
        // declared in the static block allows. Any other string, including an empty one, is stored
        // as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
        } else {
            proxyState.getRow$realm().setString(columnInfo.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CollectiveRealmEntity realmGet$vipTicketsCollective() {
        proxyState.getRealm$realm().checkIfValid();
        // Column g holds vipTicketsCollective. An empty link returns null before any Collective
        // object is made; otherwise the result is a managed Collective of this record's Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.g)) {
            return null;
        }
        // The empty list means the returned Collective has no excluded fields, the same as for
        // every other link getter here.
        return proxyState.getRealm$realm().get(CollectiveRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.g), Collections.<String>emptyList());
    }

    /**
     * Same two-branch flow as realmSet$priceDateSaleLink, but for a Collective child in column g.
     * The property name passed to createEmbeddedObject must match the schema name of this column.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$vipTicketsCollective(CollectiveRealmEntity value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // The construction branch can run only while proxyState is still under construction, that
        // is before the constructor marks it finished.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The literal property name is compared against the excluded list, so it must stay
            // identical to the schema name.
            if (proxyState.getExcludeFields$realm().contains("vipTicketsCollective")) {
                return;
            }
            // A detached Collective is copied into a new embedded row before it is linked. Passing
            // the same detached object to two audience setters therefore produces two separate
            // child rows, one in each column.
            if (value != null && !RealmObject.isManaged(value)) {
                CollectiveRealmEntity proxyObject = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "vipTicketsCollective");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.g);
                return;
            }

            proxyState.checkValidObject(value);

            // Links column g to the new child's key with the default flag set, as in the other
            // construction branches.
            row.getTable().setLink(columnInfo.g, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        // Post-construction path. Unlike the construction branch, value is never linked by its own
        // key here, even when it is already managed; a copy is always made.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.g);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // Every non-null write creates a new Collective child under vipTicketsCollective and
            // copies the fields of value into it. The managed child returned by later reads is a
            // different Java object from the argument.
            CollectiveRealmEntity $collectiveRealmEntity = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "vipTicketsCollective");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $collectiveRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CollectiveRealmEntity realmGet$awardedMembersCollective() {
        proxyState.getRealm$realm().checkIfValid();
        // Column h holds awardedMembersCollective. As with the other audience getters, an empty
        // link yields null and a set link yields a managed Collective from the same Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.h)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CollectiveRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.h), Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$awardedMembersCollective(CollectiveRealmEntity value) {
        // Writes column h under the property name awardedMembersCollective. Apart from the column
        // and the name, this is the same flow as realmSet$vipTicketsCollective, so a change to one
        // audience setter usually has to be repeated in all six.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when awardedMembersCollective is excluded in the context; with
            // newProxyInstance's empty list this never matches.
            if (proxyState.getExcludeFields$realm().contains("awardedMembersCollective")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                CollectiveRealmEntity proxyObject = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "awardedMembersCollective");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.h);
                return;
            }

            // Reached only with a non-null managed value, either the one passed in or the child
            // just created from an unmanaged one.
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.h, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        // Once construction is finished, every call re-checks that the Realm can still be used
        // before touching column h.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.h);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // The child is always new and the data of value is copied into it with its own fresh
            // cache, so references inside value are followed only within this assignment.
            CollectiveRealmEntity $collectiveRealmEntity = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "awardedMembersCollective");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $collectiveRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CollectiveRealmEntity realmGet$seasonTicketHoldersCollective() {
        // Column i holds seasonTicketHoldersCollective. The getter checks the Realm before reading
        // the link, so a closed Realm throws instead of returning null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.i)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CollectiveRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.i), Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$seasonTicketHoldersCollective(CollectiveRealmEntity value) {
        // The same cast to Realm as in the other link setters is needed to call
        // createEmbeddedObject for column i.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction an excluded seasonTicketHoldersCollective keeps the column as it
            // was when the row was created.
            if (proxyState.getExcludeFields$realm().contains("seasonTicketHoldersCollective")) {
                return;
            }
            // The embedded child for an unmanaged value is attached to this object under
            // "seasonTicketHoldersCollective", so it lands in column i before the link is set
            // below.
            if (value != null && !RealmObject.isManaged(value)) {
                CollectiveRealmEntity proxyObject = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "seasonTicketHoldersCollective");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.i);
                return;
            }

            proxyState.checkValidObject(value);

            // The key of the child row goes into column i of this row, stored as a default value.
            row.getTable().setLink(columnInfo.i, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null after construction clears column i without creating or copying anything.
            proxyState.getRow$realm().nullifyLink(columnInfo.i);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // A new Collective child replaces what column i held before; the argument is read to
            // fill it but is not itself attached.
            CollectiveRealmEntity $collectiveRealmEntity = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "seasonTicketHoldersCollective");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $collectiveRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CollectiveRealmEntity realmGet$clubMembersCollective() {
        proxyState.getRealm$realm().checkIfValid();
        // Column j holds clubMembersCollective, read the same way as the other five Collective
        // links.
        if (proxyState.getRow$realm().isNullLink(columnInfo.j)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CollectiveRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.j), Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$clubMembersCollective(CollectiveRealmEntity value) {
        // Setter for column j; the property name "clubMembersCollective" is used both in the
        // excluded-name check and when creating children, and both must match the schema.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded clubMembersCollective is left untouched during construction even when
            // defaults are accepted.
            if (proxyState.getExcludeFields$realm().contains("clubMembersCollective")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                CollectiveRealmEntity proxyObject = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "clubMembersCollective");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.j);
                return;
            }

            // Validation happens after the optional copy, so it always sees the managed object
            // whose key is about to be linked.
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.j, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing column j drops this record's link to its clubMembersCollective child.
            proxyState.getRow$realm().nullifyLink(columnInfo.j);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // Creates a fresh child in column j on every non-null write and copies value's fields
            // into it.
            CollectiveRealmEntity $collectiveRealmEntity = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "clubMembersCollective");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $collectiveRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CollectiveRealmEntity realmGet$madridistaPremiumCollective() {
        proxyState.getRealm$realm().checkIfValid();
        // Column k holds madridistaPremiumCollective; an empty link returns null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.k)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CollectiveRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.k), Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$madridistaPremiumCollective(CollectiveRealmEntity value) {
        // Setter for column k, with the same construction-time and normal branches as the other
        // Collective setters.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded-name check for madridistaPremiumCollective comes before any child is
            // created, so an excluded field costs no embedded row.
            if (proxyState.getExcludeFields$realm().contains("madridistaPremiumCollective")) {
                return;
            }
            // Only an unmanaged value is copied here; a managed value keeps its own row and is
            // linked directly during construction.
            if (value != null && !RealmObject.isManaged(value)) {
                CollectiveRealmEntity proxyObject = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "madridistaPremiumCollective");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.k);
                return;
            }

            proxyState.checkValidObject(value);

            // Stores the child key in column k with the default flag set.
            row.getTable().setLink(columnInfo.k, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.k);
        } else {
            if (RealmObject.isManaged(value)) {
                // A managed value is checked before its fields are copied into the new child; an
                // unmanaged one is not checked.
                proxyState.checkValidObject(value);
            }
            // The child is created under "madridistaPremiumCollective", which ties it to column k
            // of this row.
            CollectiveRealmEntity $collectiveRealmEntity = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "madridistaPremiumCollective");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $collectiveRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public CollectiveRealmEntity realmGet$generalPublicCollective() {
        proxyState.getRealm$realm().checkIfValid();
        // Column l holds generalPublicCollective, the last of the links, read like the others.
        if (proxyState.getRow$realm().isNullLink(columnInfo.l)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CollectiveRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.l), Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$generalPublicCollective(CollectiveRealmEntity value) {
        // Setter for column l. Like all link setters it needs the Realm to be a Realm instance for
        // createEmbeddedObject to be available.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when generalPublicCollective is in the excluded list.
            if (proxyState.getExcludeFields$realm().contains("generalPublicCollective")) {
                return;
            }
            // A detached value becomes a managed child under "generalPublicCollective" before it
            // is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                CollectiveRealmEntity proxyObject = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "generalPublicCollective");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = proxyObject;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.l);
                return;
            }

            // The checked object is the one whose key goes into column l next.
            proxyState.checkValidObject(value);

            row.getTable().setLink(columnInfo.l, row.getObjectKey(), (((RealmObjectProxy)value).realmGet$proxyState()).getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // After construction, null empties column l.
            proxyState.getRow$realm().nullifyLink(columnInfo.l);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            // Each non-null write to generalPublicCollective creates a new child and copies value
            // into it with a fresh cache and no flags.
            CollectiveRealmEntity $collectiveRealmEntity = realm.createEmbeddedObject(CollectiveRealmEntity.class, this, "generalPublicCollective");
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, value, $collectiveRealmEntity, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    /**
     * Returns the single schema built in the static block; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * The internal name, identical to the string used by the schema builder, createColumnInfo and
     * ClassNameHelper; all four must agree for the table lookup to find this class.
     */
    public static String getSimpleClassName() {
        return "TicketInformation";
    }

    /**
     * Builds the column-key holder from a live schema. It looks up the object schema by the
     * internal name "TicketInformation" and resolves each property in the order the static block
     * declares them. The schema passed in must contain this class for the lookup to succeed.
     */
    public static L1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Eight is the number of columns registered below and matches the eight persisted
        // properties in the expected schema.
        L1_2 columnInfo = new L1_2(8);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketInformation");
        // Each call passes the same string as Java name and internal name, because no property
        // here is stored under a different name.
        columnInfo.e = columnInfo.addColumnDetails("priceDateSaleLink", "priceDateSaleLink", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("generalSaleStartLabel", "generalSaleStartLabel", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("vipTicketsCollective", "vipTicketsCollective", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("awardedMembersCollective", "awardedMembersCollective", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("seasonTicketHoldersCollective", "seasonTicketHoldersCollective", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("clubMembersCollective", "clubMembersCollective", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("madridistaPremiumCollective", "madridistaPremiumCollective", objectSchemaInfo);
        // The last key, generalPublicCollective, ends the same order the static schema uses, so
        // the fields e to l line up with the declared properties one to one.
        columnInfo.l = columnInfo.addColumnDetails("generalPublicCollective", "generalPublicCollective", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Creates an embedded object under {@code parent} and fills it from the json data.
     *
     * @param realm the Realm instance.
     * @param parent the object that owns the new embedded object.
     * @param parentProperty the name of the parent's field holding the new object.
     * @param json the json object.
     * @param update passed on to the nested embedded objects.
     * @return the new embedded object.
     */
    @SuppressWarnings("cast")
    public static TicketInformationRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update) throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(7);
        if (json.has("priceDateSaleLink")) {
            excludeFields.add("priceDateSaleLink");
        }
        if (json.has("vipTicketsCollective")) {
            excludeFields.add("vipTicketsCollective");
        }
        if (json.has("awardedMembersCollective")) {
            excludeFields.add("awardedMembersCollective");
        }
        if (json.has("seasonTicketHoldersCollective")) {
            excludeFields.add("seasonTicketHoldersCollective");
        }
        if (json.has("clubMembersCollective")) {
            excludeFields.add("clubMembersCollective");
        }
        if (json.has("madridistaPremiumCollective")) {
            excludeFields.add("madridistaPremiumCollective");
        }
        if (json.has("generalPublicCollective")) {
            excludeFields.add("generalPublicCollective");
        }
        // Creates the managed row under parent first, so the nested objects below can use obj as
        // their parent. parentProperty must name a link property of parent whose target is this
        // class.
        TicketInformationRealmEntity obj = realm.createEmbeddedObject(TicketInformationRealmEntity.class, parent, parentProperty);
        // A key that is missing from the JSON leaves the field as the new row holds it; only keys
        // that are present are applied. For example, {"generalSaleStartLabel":"Open"} sets the
        // label and touches no link.
        if (json.has("priceDateSaleLink")) {
            // An explicit JSON null goes through the managed setter, which by now takes the normal
            // branch and empties the link column.
            if (json.isNull("priceDateSaleLink")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$priceDateSaleLink(null);
            } else {
                // A JSON object is handed to the PriceDateSaleLink proxy, which creates the child
                // under obj in the priceDateSaleLink slot; update is only passed along.
                // getJSONObject throws JSONException when the value is not an object, such as a
                // string or an array.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "priceDateSaleLink", json.getJSONObject("priceDateSaleLink"), update);
            }
        }
        // The label uses getString, which coerces other JSON values to text, so a number 5 is
        // stored as "5".
        if (json.has("generalSaleStartLabel")) {
            if (json.isNull("generalSaleStartLabel")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalSaleStartLabel(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalSaleStartLabel((String) json.getString("generalSaleStartLabel"));
            }
        }
        // The six Collective links follow the same three cases: missing key ignored, null clears
        // the link, object creates a child. Each passes its own property name so the child is
        // attached to the matching column.
        if (json.has("vipTicketsCollective")) {
            if (json.isNull("vipTicketsCollective")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsCollective(null);
            } else {
                // The nested object is read by the Collective proxy, which receives obj and
                // "vipTicketsCollective" so the child goes into column g.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "vipTicketsCollective", json.getJSONObject("vipTicketsCollective"), update);
            }
        }
        if (json.has("awardedMembersCollective")) {
            if (json.isNull("awardedMembersCollective")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$awardedMembersCollective(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "awardedMembersCollective", json.getJSONObject("awardedMembersCollective"), update);
            }
        }
        if (json.has("seasonTicketHoldersCollective")) {
            if (json.isNull("seasonTicketHoldersCollective")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$seasonTicketHoldersCollective(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "seasonTicketHoldersCollective", json.getJSONObject("seasonTicketHoldersCollective"), update);
            }
        }
        if (json.has("clubMembersCollective")) {
            if (json.isNull("clubMembersCollective")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$clubMembersCollective(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "clubMembersCollective", json.getJSONObject("clubMembersCollective"), update);
            }
        }
        if (json.has("madridistaPremiumCollective")) {
            if (json.isNull("madridistaPremiumCollective")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$madridistaPremiumCollective(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "madridistaPremiumCollective", json.getJSONObject("madridistaPremiumCollective"), update);
            }
        }
        if (json.has("generalPublicCollective")) {
            if (json.isNull("generalPublicCollective")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalPublicCollective(null);
            } else {
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "generalPublicCollective", json.getJSONObject("generalPublicCollective"), update);
            }
        }
        // Returns the managed object. Fields handled before a JSONException are already written to
        // the row by the time the exception leaves this method.
        return obj;
    }

    /**
     * Creates an unmanaged object from the json stream.
     *
     * @param realm the Realm instance.
     * @param reader the json reader.
     * @return the new object.
     * @throws IOException if reading the stream fails.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The result is created with new, so it is unmanaged; its fields are filled from the
        // stream and the caller decides later whether to copy it into a Realm.
        final com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity();
        // The reader must be positioned at the start of a JSON object, otherwise beginObject fails
        // before anything is read.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched by exact name and their order in the JSON does not matter. A
            // repeated key is applied again, so the last occurrence wins.
            String name = reader.nextName();
            if (name.equals("priceDateSaleLink")) {
                // For a JSON null, skipValue consumes the null token so the reader stays in step
                // before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$priceDateSaleLink(null);
                } else {
                    // A non-null value is read by the PriceDateSaleLink proxy's stream reader,
                    // which must consume the whole nested value so the next nextName call lands on
                    // the following key.
                    PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$priceDateSaleLink(priceDateSaleLinkObj);
                }
            } else if (name.equals("generalSaleStartLabel")) {
                // nextString also accepts JSON numbers, so 12 is stored as "12"; a token such as a
                // boolean makes it throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalSaleStartLabel(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalSaleStartLabel((String) reader.nextString());
                }
            } else if (name.equals("vipTicketsCollective")) {
                // The Collective fields repeat this null-or-nested pattern, each giving the object
                // read by the Collective proxy to its own setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsCollective(null);
                } else {
                    CollectiveRealmEntity vipTicketsCollectiveObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsCollective(vipTicketsCollectiveObj);
                }
            } else if (name.equals("awardedMembersCollective")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$awardedMembersCollective(null);
                } else {
                    CollectiveRealmEntity awardedMembersCollectiveObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$awardedMembersCollective(awardedMembersCollectiveObj);
                }
            } else if (name.equals("seasonTicketHoldersCollective")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$seasonTicketHoldersCollective(null);
                } else {
                    CollectiveRealmEntity seasonTicketHoldersCollectiveObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$seasonTicketHoldersCollective(seasonTicketHoldersCollectiveObj);
                }
            } else if (name.equals("clubMembersCollective")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$clubMembersCollective(null);
                } else {
                    CollectiveRealmEntity clubMembersCollectiveObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$clubMembersCollective(clubMembersCollectiveObj);
                }
            } else if (name.equals("madridistaPremiumCollective")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$madridistaPremiumCollective(null);
                } else {
                    CollectiveRealmEntity madridistaPremiumCollectiveObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$madridistaPremiumCollective(madridistaPremiumCollectiveObj);
                }
            } else if (name.equals("generalPublicCollective")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalPublicCollective(null);
                } else {
                    CollectiveRealmEntity generalPublicCollectiveObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) obj).realmSet$generalPublicCollective(generalPublicCollectiveObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra fields in the
                // JSON do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace and leaves the reader after this object, so a caller reading
        // an array can go on. Fields never named in the JSON keep whatever the no-argument
        // constructor gave them.
        reader.endObject();
        return obj;
    }

    /**
     * Wraps an existing row in a proxy. The order matters: the thread's context is filled before
     * the constructor so realm$injectObjectContext can read it, and cleared afterwards so the next
     * proxy built on this thread does not pick up this row.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy newProxyInstance(BaseRealm otherRealm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for accept-default and no excluded fields, so any setter called while the
        // proxy is still under construction returns at once and the stored row keeps its data.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(TicketInformationRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy proxyObject = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy();
        // Clearing right after construction also drops the references to the row and Realm held in
        // the thread-local context.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Brings an object into realm. A live proxy whose Realm has the same path is returned
     * unchanged, one whose Realm runs on another thread is refused, and anything else is resolved
     * through the cache and copy. update is only passed along to copy.
     */
    public static TicketInformationRealmEntity copyOrUpdate(Realm realm, L1_2 columnInfo, TicketInformationRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they come from the same file, so they are
        // always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object whose Realm runs on
                // another thread is refused even when that Realm uses the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already stored there, so returning it
                // avoids creating a duplicate embedded row. Objects from a different file are
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this very instance was already copied during the current operation,
        // and the earlier copy is returned instead of making a second one.
        RealmObjectProxy obj = cache.get(object);
        if (obj != null) {
            return (TicketInformationRealmEntity) obj;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new managed TicketInformation row from newObject. The string goes through an
     * OsObjectBuilder; then each non-null child is created as an embedded row on the new record
     * and filled by the child proxy's updateEmbeddedObject. One cache is passed down so repeated
     * references are found across the whole object graph.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity copy(Realm realm, L1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy is public and can be called directly, not only
        // through copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity) realmObjectProxy;
        }

        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        // The import flags are handed to the builder; how they affect the write is decided inside
        // OsObjectBuilder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the string column goes through the builder. The seven links are set after the row
        // exists, because embedded children are created from the parent row.
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$generalSaleStartLabel());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the copy before the children are handled lets any later lookup of newObject in
        // this operation find the copy instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Finally handle any embedded object/objectlist references

        PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$priceDateSaleLink();
        // The schema is fetched once and reused to find the child tables for all seven links.
        RealmSchema schema = realm.getSchema();
        // A null child is written as an empty link through the proxy setter, which by now takes
        // its normal, post-construction branch.
        if (priceDateSaleLinkObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$priceDateSaleLink(null);
        } else {
            // A child that is already in the cache was copied under some other parent during this
            // operation. Embedded rows allow only one parent, so the copy fails instead of sharing
            // the child.
            PriceDateSaleLinkRealmEntity cachepriceDateSaleLink = (PriceDateSaleLinkRealmEntity) cache.get(priceDateSaleLinkObj);
            if (cachepriceDateSaleLink != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachepriceDateSaleLink.toString()");
            } else {
                // Creates the child row in the priceDateSaleLink column of the new record and
                // returns its key, which is then looked up in the PriceDateSaleLink table.
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.e, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy priceDateSaleLinkRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.a(realm, schema.getTable(PriceDateSaleLinkRealmEntity.class).getUncheckedRow(objectKey));
                // The child is cached before it is filled, so the same one-parent check also
                // covers objects reached from inside it.
                cache.put(priceDateSaleLinkObj, priceDateSaleLinkRealmEntity);
                // Copies the child's own fields into the new row using the shared cache and flags.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.updateEmbeddedObject(realm, priceDateSaleLinkObj, priceDateSaleLinkRealmEntity, cache, flags);
            }
        }

        // The six Collective links repeat the same steps against their own columns, in schema
        // order.
        CollectiveRealmEntity vipTicketsCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$vipTicketsCollective();
        if (vipTicketsCollectiveObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$vipTicketsCollective(null);
        } else {
            // If this Collective was already copied for another link in the same call, the lookup
            // finds it here and the copy is aborted.
            CollectiveRealmEntity cachevipTicketsCollective = (CollectiveRealmEntity) cache.get(vipTicketsCollectiveObj);
            if (cachevipTicketsCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachevipTicketsCollective.toString()");
            } else {
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.g, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(vipTicketsCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, vipTicketsCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity awardedMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$awardedMembersCollective();
        if (awardedMembersCollectiveObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$awardedMembersCollective(null);
        } else {
            CollectiveRealmEntity cacheawardedMembersCollective = (CollectiveRealmEntity) cache.get(awardedMembersCollectiveObj);
            if (cacheawardedMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheawardedMembersCollective.toString()");
            } else {
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.h, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(awardedMembersCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, awardedMembersCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity seasonTicketHoldersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$seasonTicketHoldersCollective();
        if (seasonTicketHoldersCollectiveObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$seasonTicketHoldersCollective(null);
        } else {
            CollectiveRealmEntity cacheseasonTicketHoldersCollective = (CollectiveRealmEntity) cache.get(seasonTicketHoldersCollectiveObj);
            if (cacheseasonTicketHoldersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheseasonTicketHoldersCollective.toString()");
            } else {
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.i, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(seasonTicketHoldersCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, seasonTicketHoldersCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity clubMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$clubMembersCollective();
        if (clubMembersCollectiveObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$clubMembersCollective(null);
        } else {
            CollectiveRealmEntity cacheclubMembersCollective = (CollectiveRealmEntity) cache.get(clubMembersCollectiveObj);
            if (cacheclubMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheclubMembersCollective.toString()");
            } else {
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.j, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(clubMembersCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, clubMembersCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity madridistaPremiumCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$madridistaPremiumCollective();
        if (madridistaPremiumCollectiveObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$madridistaPremiumCollective(null);
        } else {
            CollectiveRealmEntity cachemadridistaPremiumCollective = (CollectiveRealmEntity) cache.get(madridistaPremiumCollectiveObj);
            if (cachemadridistaPremiumCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemadridistaPremiumCollective.toString()");
            } else {
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.k, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(madridistaPremiumCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, madridistaPremiumCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity generalPublicCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$generalPublicCollective();
        if (generalPublicCollectiveObj == null) {
            ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObjectCopy).realmSet$generalPublicCollective(null);
        } else {
            // Example: one Collective instance set as both vipTicketsCollective and
            // generalPublicCollective is cached while vipTicketsCollective is handled, found again
            // here, and the copy throws.
            CollectiveRealmEntity cachegeneralPublicCollective = (CollectiveRealmEntity) cache.get(generalPublicCollectiveObj);
            if (cachegeneralPublicCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachegeneralPublicCollective.toString()");
            } else {
                long objectKey =
                realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.l, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(generalPublicCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, generalPublicCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        // Returns the managed copy, not newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new embedded row under the given parent row and column using native table
     * calls, and returns the new row key. Unlike insertOrUpdate it writes only non-null values and
     * does not check whether object is already managed.
     */
    public static long insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        // The native pointer is used for the direct string write below.
        long tableNativePtr = table.getNativePtr();
        L1_2 columnInfo = (L1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        // Creates the row through the parent: parentObjectTable and parentObjectKey name the
        // parent row, and parentColumnKey is the link column that will hold this child.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Caching object with its new key before the children are written is what later lets a
        // second reference to the same object be detected.
        cache.put(object, objKey);

        PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$priceDateSaleLink();
        if (priceDateSaleLinkObj != null) {
            Long cachepriceDateSaleLink = cache.get(priceDateSaleLinkObj);
            // A child whose key is already cached has been inserted under another parent in this
            // run, and the message includes that key. For example, if the cache maps the child to
            // 42, the message ends with 42.
            if (cachepriceDateSaleLink != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachepriceDateSaleLink.toString());
            }
            // The child proxy inserts the PriceDateSaleLink row with this table, the
            // priceDateSaleLink column and objKey as its parent, and records it in the same cache.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.insert(realm, table, columnInfo.e, objKey, priceDateSaleLinkObj, cache);
        }
        String realmGet$generalSaleStartLabel = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface)object).realmGet$generalSaleStartLabel();
        if (realmGet$generalSaleStartLabel != null) {
            // false marks the string as an explicit value, not a default. A null label is not
            // written, leaving the column as the new row was created.
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$generalSaleStartLabel, false);
        }

        // The Collective links follow the same null skip, cache check and delegated insert, each
        // with its own column.
        CollectiveRealmEntity vipTicketsCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$vipTicketsCollective();
        if (vipTicketsCollectiveObj != null) {
            Long cachevipTicketsCollective = cache.get(vipTicketsCollectiveObj);
            if (cachevipTicketsCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachevipTicketsCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.g, objKey, vipTicketsCollectiveObj, cache);
        }

        CollectiveRealmEntity awardedMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$awardedMembersCollective();
        if (awardedMembersCollectiveObj != null) {
            Long cacheawardedMembersCollective = cache.get(awardedMembersCollectiveObj);
            if (cacheawardedMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheawardedMembersCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.h, objKey, awardedMembersCollectiveObj, cache);
        }

        CollectiveRealmEntity seasonTicketHoldersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$seasonTicketHoldersCollective();
        if (seasonTicketHoldersCollectiveObj != null) {
            Long cacheseasonTicketHoldersCollective = cache.get(seasonTicketHoldersCollectiveObj);
            if (cacheseasonTicketHoldersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheseasonTicketHoldersCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.i, objKey, seasonTicketHoldersCollectiveObj, cache);
        }

        CollectiveRealmEntity clubMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$clubMembersCollective();
        if (clubMembersCollectiveObj != null) {
            Long cacheclubMembersCollective = cache.get(clubMembersCollectiveObj);
            if (cacheclubMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclubMembersCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.j, objKey, clubMembersCollectiveObj, cache);
        }

        CollectiveRealmEntity madridistaPremiumCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$madridistaPremiumCollective();
        if (madridistaPremiumCollectiveObj != null) {
            Long cachemadridistaPremiumCollective = cache.get(madridistaPremiumCollectiveObj);
            if (cachemadridistaPremiumCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemadridistaPremiumCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.k, objKey, madridistaPremiumCollectiveObj, cache);
        }

        CollectiveRealmEntity generalPublicCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$generalPublicCollective();
        if (generalPublicCollectiveObj != null) {
            Long cachegeneralPublicCollective = cache.get(generalPublicCollectiveObj);
            if (cachegeneralPublicCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachegeneralPublicCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.l, objKey, generalPublicCollectiveObj, cache);
        }
        // Returns the key of the row just created.
        return objKey;
    }

    /**
     * Batch form of insert. Every object is created under the same parent row and column, and the
     * table, native pointer and column keys are looked up once. Per object the steps match the
     * single insert, with two extra reasons to skip an object.
     */
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        L1_2 columnInfo = (L1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        while (objects.hasNext()) {
            TicketInformationRealmEntity object = (TicketInformationRealmEntity) objects.next();
            // An object already in the cache was written earlier in this batch or by a caller
            // sharing the map, so it is not written twice.
            if(!cache.containsKey(object)) {
                // A live proxy whose Realm has the same path is already stored; its existing key
                // is cached and no new row is made. Frozen proxies fall through and are written as
                // new rows.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Each remaining object gets a new embedded row under the same parent row and
                // column.
                long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
                cache.put(object, objKey);
        
                // Child handling is the same as in the single insert: a cached child raises,
                // otherwise the child proxy inserts it under objKey.
                PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$priceDateSaleLink();
                if (priceDateSaleLinkObj != null) {
                    Long cachepriceDateSaleLink = cache.get(priceDateSaleLinkObj);
                    if (cachepriceDateSaleLink != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachepriceDateSaleLink.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.insert(realm, table, columnInfo.e, objKey, priceDateSaleLinkObj, cache);
                }
                String realmGet$generalSaleStartLabel = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface)object).realmGet$generalSaleStartLabel();
                // As in the single insert, a null label is skipped rather than written.
                if (realmGet$generalSaleStartLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$generalSaleStartLabel, false);
                }
        
                // The Collective children of each object are written in schema order, with the
                // same one-parent check against the shared cache.
                CollectiveRealmEntity vipTicketsCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$vipTicketsCollective();
                if (vipTicketsCollectiveObj != null) {
                    Long cachevipTicketsCollective = cache.get(vipTicketsCollectiveObj);
                    if (cachevipTicketsCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachevipTicketsCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.g, objKey, vipTicketsCollectiveObj, cache);
                }
        
                CollectiveRealmEntity awardedMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$awardedMembersCollective();
                if (awardedMembersCollectiveObj != null) {
                    Long cacheawardedMembersCollective = cache.get(awardedMembersCollectiveObj);
                    if (cacheawardedMembersCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheawardedMembersCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.h, objKey, awardedMembersCollectiveObj, cache);
                }
        
                CollectiveRealmEntity seasonTicketHoldersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$seasonTicketHoldersCollective();
                if (seasonTicketHoldersCollectiveObj != null) {
                    Long cacheseasonTicketHoldersCollective = cache.get(seasonTicketHoldersCollectiveObj);
                    if (cacheseasonTicketHoldersCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheseasonTicketHoldersCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.i, objKey, seasonTicketHoldersCollectiveObj, cache);
                }
        
                CollectiveRealmEntity clubMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$clubMembersCollective();
                if (clubMembersCollectiveObj != null) {
                    Long cacheclubMembersCollective = cache.get(clubMembersCollectiveObj);
                    if (cacheclubMembersCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclubMembersCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.j, objKey, clubMembersCollectiveObj, cache);
                }
        
                CollectiveRealmEntity madridistaPremiumCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$madridistaPremiumCollective();
                if (madridistaPremiumCollectiveObj != null) {
                    Long cachemadridistaPremiumCollective = cache.get(madridistaPremiumCollectiveObj);
                    if (cachemadridistaPremiumCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemadridistaPremiumCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.k, objKey, madridistaPremiumCollectiveObj, cache);
                }
        
                CollectiveRealmEntity generalPublicCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$generalPublicCollective();
                if (generalPublicCollectiveObj != null) {
                    Long cachegeneralPublicCollective = cache.get(generalPublicCollectiveObj);
                    if (cachegeneralPublicCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachegeneralPublicCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insert(realm, table, columnInfo.l, objKey, generalPublicCollectiveObj, cache);
                }
            }
        }
    }

    /**
     * Like insert, but a live proxy whose Realm has the same path returns its existing key, and
     * every field is written, including nulls, so a null link or label empties its column.
     */
    public static long insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // This early return leaves the cache untouched, unlike the batch form, which
                    // records the existing key.
                    return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        L1_2 columnInfo = (L1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        // The record is created as a new embedded row even on this update path; only its children
        // and columns are written explicitly below.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);

        PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$priceDateSaleLink();
        if (priceDateSaleLinkObj != null) {
            Long cachepriceDateSaleLink = cache.get(priceDateSaleLinkObj);
            if (cachepriceDateSaleLink != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachepriceDateSaleLink.toString());
            }
            // Children go through the child proxy's insertOrUpdate, so nulls inside the child are
            // written as well.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.e, objKey, priceDateSaleLinkObj, cache);
        } else {
            // A null child explicitly empties the priceDateSaleLink column instead of leaving it
            // as it is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
        }
        String realmGet$generalSaleStartLabel = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface)object).realmGet$generalSaleStartLabel();
        if (realmGet$generalSaleStartLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$generalSaleStartLabel, false);
        } else {
            // A null label is written as null, with false marking it an explicit value.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }

        // The six Collective links repeat this pattern, and each null empties its own column.
        CollectiveRealmEntity vipTicketsCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$vipTicketsCollective();
        if (vipTicketsCollectiveObj != null) {
            Long cachevipTicketsCollective = cache.get(vipTicketsCollectiveObj);
            if (cachevipTicketsCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachevipTicketsCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.g, objKey, vipTicketsCollectiveObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
        }

        CollectiveRealmEntity awardedMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$awardedMembersCollective();
        if (awardedMembersCollectiveObj != null) {
            Long cacheawardedMembersCollective = cache.get(awardedMembersCollectiveObj);
            if (cacheawardedMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheawardedMembersCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.h, objKey, awardedMembersCollectiveObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
        }

        CollectiveRealmEntity seasonTicketHoldersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$seasonTicketHoldersCollective();
        if (seasonTicketHoldersCollectiveObj != null) {
            Long cacheseasonTicketHoldersCollective = cache.get(seasonTicketHoldersCollectiveObj);
            if (cacheseasonTicketHoldersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheseasonTicketHoldersCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.i, objKey, seasonTicketHoldersCollectiveObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.i, objKey);
        }

        CollectiveRealmEntity clubMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$clubMembersCollective();
        if (clubMembersCollectiveObj != null) {
            Long cacheclubMembersCollective = cache.get(clubMembersCollectiveObj);
            if (cacheclubMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclubMembersCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.j, objKey, clubMembersCollectiveObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.j, objKey);
        }

        CollectiveRealmEntity madridistaPremiumCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$madridistaPremiumCollective();
        if (madridistaPremiumCollectiveObj != null) {
            Long cachemadridistaPremiumCollective = cache.get(madridistaPremiumCollectiveObj);
            if (cachemadridistaPremiumCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemadridistaPremiumCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.k, objKey, madridistaPremiumCollectiveObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.k, objKey);
        }

        CollectiveRealmEntity generalPublicCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$generalPublicCollective();
        if (generalPublicCollectiveObj != null) {
            Long cachegeneralPublicCollective = cache.get(generalPublicCollectiveObj);
            if (cachegeneralPublicCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachegeneralPublicCollective.toString());
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.l, objKey, generalPublicCollectiveObj, cache);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
        }
        // Returns the key of the row just written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table and column lookup. For each object not yet
     * cached it applies the same skips as the batch insert, then the single insertOrUpdate's steps
     * that write every field.
     */
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        L1_2 columnInfo = (L1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        while (objects.hasNext()) {
            TicketInformationRealmEntity object = (TicketInformationRealmEntity) objects.next();
            // Objects already cached are skipped entirely, so the first time an object appears in
            // the batch decides what is written for it.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                        // A live proxy whose Realm has the same path keeps its existing row, and
                        // its key is cached for later lookups.
                        if (objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Remaining objects get a new embedded row under the shared parent row and column.
                long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
                cache.put(object, objKey);
        
                PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$priceDateSaleLink();
                if (priceDateSaleLinkObj != null) {
                    Long cachepriceDateSaleLink = cache.get(priceDateSaleLinkObj);
                    if (cachepriceDateSaleLink != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachepriceDateSaleLink.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.e, objKey, priceDateSaleLinkObj, cache);
                } else {
                    // Nulls are written here too, so a missing child empties its column instead of
                    // keeping an earlier value.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
                }
                String realmGet$generalSaleStartLabel = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface)object).realmGet$generalSaleStartLabel();
                if (realmGet$generalSaleStartLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$generalSaleStartLabel, false);
                } else {
                    // A null label is stored as null for this object.
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }

                CollectiveRealmEntity vipTicketsCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$vipTicketsCollective();
                if (vipTicketsCollectiveObj != null) {
                    Long cachevipTicketsCollective = cache.get(vipTicketsCollectiveObj);
                    if (cachevipTicketsCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachevipTicketsCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.g, objKey, vipTicketsCollectiveObj, cache);
                } else {
                    // Null Collective children empty their own columns in the same way as
                    // priceDateSaleLink.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objKey);
                }

                CollectiveRealmEntity awardedMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$awardedMembersCollective();
                if (awardedMembersCollectiveObj != null) {
                    Long cacheawardedMembersCollective = cache.get(awardedMembersCollectiveObj);
                    if (cacheawardedMembersCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheawardedMembersCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.h, objKey, awardedMembersCollectiveObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.h, objKey);
                }

                CollectiveRealmEntity seasonTicketHoldersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$seasonTicketHoldersCollective();
                if (seasonTicketHoldersCollectiveObj != null) {
                    Long cacheseasonTicketHoldersCollective = cache.get(seasonTicketHoldersCollectiveObj);
                    if (cacheseasonTicketHoldersCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheseasonTicketHoldersCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.i, objKey, seasonTicketHoldersCollectiveObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.i, objKey);
                }

                CollectiveRealmEntity clubMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$clubMembersCollective();
                if (clubMembersCollectiveObj != null) {
                    Long cacheclubMembersCollective = cache.get(clubMembersCollectiveObj);
                    if (cacheclubMembersCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheclubMembersCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.j, objKey, clubMembersCollectiveObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.j, objKey);
                }

                CollectiveRealmEntity madridistaPremiumCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$madridistaPremiumCollective();
                if (madridistaPremiumCollectiveObj != null) {
                    Long cachemadridistaPremiumCollective = cache.get(madridistaPremiumCollectiveObj);
                    if (cachemadridistaPremiumCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachemadridistaPremiumCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.k, objKey, madridistaPremiumCollectiveObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.k, objKey);
                }

                CollectiveRealmEntity generalPublicCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) object).realmGet$generalPublicCollective();
                if (generalPublicCollectiveObj != null) {
                    Long cachegeneralPublicCollective = cache.get(generalPublicCollectiveObj);
                    if (cachegeneralPublicCollective != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cachegeneralPublicCollective.toString());
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.l, objKey, generalPublicCollectiveObj, cache);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed record down to maxDepth. This object is at
     * currentDepth and each child one level deeper, and anything past maxDepth comes back null.
     * Example: with currentDepth 0 and maxDepth 0 the label is copied, while all seven children
     * fall at depth 1 and become null.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input also returns null, which is how empty links come back from the recursive
        // calls.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps managed objects to their unmanaged copies together with the shallowest
        // depth each was copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity();
            // Cached before the children are copied, so a graph that reaches this object again
            // gets the same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy made at depth 1 is reused when met again at depth 2, since it
                // already reaches further; met at depth 0 it is refilled below.
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity)cachedObject.object;
            }
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity)cachedObject.object;
            // Lowering minDepth records that this copy now reaches one level further toward
            // maxDepth; its fields are rewritten below.
            cachedObject.minDepth = currentDepth;
        }
        // The record's Realm is read through its proxy state, so realmObject must be a managed
        // proxy, not a plain entity.
        Realm realm = (Realm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All seven children are copied at nextDepth by their own proxies, with the same cache and
        // depth limit.
        int nextDepth = currentDepth + 1;

        // Deep copy of priceDateSaleLink
        unmanagedObject.realmSet$priceDateSaleLink(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$priceDateSaleLink(), nextDepth, maxDepth, cache));
        // The string is copied as it is; it needs no depth check.
        unmanagedObject.realmSet$generalSaleStartLabel(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$generalSaleStartLabel());

        // Deep copy of vipTicketsCollective
        unmanagedObject.realmSet$vipTicketsCollective(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$vipTicketsCollective(), nextDepth, maxDepth, cache));

        // Deep copy of awardedMembersCollective
        unmanagedObject.realmSet$awardedMembersCollective(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$awardedMembersCollective(), nextDepth, maxDepth, cache));

        // Deep copy of seasonTicketHoldersCollective
        unmanagedObject.realmSet$seasonTicketHoldersCollective(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$seasonTicketHoldersCollective(), nextDepth, maxDepth, cache));

        // Deep copy of clubMembersCollective
        unmanagedObject.realmSet$clubMembersCollective(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$clubMembersCollective(), nextDepth, maxDepth, cache));

        // Deep copy of madridistaPremiumCollective
        unmanagedObject.realmSet$madridistaPremiumCollective(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$madridistaPremiumCollective(), nextDepth, maxDepth, cache));

        // Deep copy of generalPublicCollective
        unmanagedObject.realmSet$generalPublicCollective(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) realmObject).realmGet$generalPublicCollective(), nextDepth, maxDepth, cache));

        // Returns the unmanaged copy, shared through the cache with any other path that reached
        // the same managed object.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed embedded row, realmObject, with the values of newObject. The
     * label and any null links are collected in an OsObjectBuilder and applied in one step at the
     * end, while non-null children are created right away on realmObject's row and filled
     * recursively. realmObject must be a managed proxy, since it is cast to RealmObjectProxy.
     */
    public static void updateEmbeddedObject(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity newObject, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity realmObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        L1_2 columnInfo = (L1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        RealmSchema schema = realm.getSchema();
        Table table = schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity.class);
        // The builder only gathers column values; none reach the row until
        // updateExistingEmbeddedObject at the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        PriceDateSaleLinkRealmEntity priceDateSaleLinkObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$priceDateSaleLink();
        if (priceDateSaleLinkObj == null) {
            // A null child is recorded as a null for the priceDateSaleLink column and applied with
            // the rest at the end.
            builder.addNull(columnInfo.e);
        } else {
            PriceDateSaleLinkRealmEntity cachepriceDateSaleLink = (PriceDateSaleLinkRealmEntity) cache.get(priceDateSaleLinkObj);
            // Same one-parent rule as in copy: a child already seen in this operation is rejected.
            if (cachepriceDateSaleLink != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachepriceDateSaleLink.toString()");
            } else {
                // A non-null child is created on realmObject's row at once, in the
                // priceDateSaleLink column, rather than through the builder.
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.e, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy priceDateSaleLinkRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.a(realm, schema.getTable(PriceDateSaleLinkRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(priceDateSaleLinkObj, priceDateSaleLinkRealmEntity);
                // The recursion into the child uses the same cache and flags, so the checks span
                // the whole graph.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PriceDateSaleLinkRealmEntityRealmProxy.updateEmbeddedObject(realm, priceDateSaleLinkObj, priceDateSaleLinkRealmEntity, cache, flags);
            }
        }
        // The label is given to the builder even when it is null, so the update always rewrites
        // it.
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$generalSaleStartLabel());

        // The Collective children follow in schema order, each with the same null, cache and
        // create steps.
        CollectiveRealmEntity vipTicketsCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$vipTicketsCollective();
        if (vipTicketsCollectiveObj == null) {
            builder.addNull(columnInfo.g);
        } else {
            CollectiveRealmEntity cachevipTicketsCollective = (CollectiveRealmEntity) cache.get(vipTicketsCollectiveObj);
            if (cachevipTicketsCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachevipTicketsCollective.toString()");
            } else {
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.g, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(vipTicketsCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, vipTicketsCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity awardedMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$awardedMembersCollective();
        if (awardedMembersCollectiveObj == null) {
            builder.addNull(columnInfo.h);
        } else {
            CollectiveRealmEntity cacheawardedMembersCollective = (CollectiveRealmEntity) cache.get(awardedMembersCollectiveObj);
            if (cacheawardedMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheawardedMembersCollective.toString()");
            } else {
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.h, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(awardedMembersCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, awardedMembersCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity seasonTicketHoldersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$seasonTicketHoldersCollective();
        if (seasonTicketHoldersCollectiveObj == null) {
            builder.addNull(columnInfo.i);
        } else {
            CollectiveRealmEntity cacheseasonTicketHoldersCollective = (CollectiveRealmEntity) cache.get(seasonTicketHoldersCollectiveObj);
            if (cacheseasonTicketHoldersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheseasonTicketHoldersCollective.toString()");
            } else {
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.i, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(seasonTicketHoldersCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, seasonTicketHoldersCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity clubMembersCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$clubMembersCollective();
        if (clubMembersCollectiveObj == null) {
            builder.addNull(columnInfo.j);
        } else {
            CollectiveRealmEntity cacheclubMembersCollective = (CollectiveRealmEntity) cache.get(clubMembersCollectiveObj);
            if (cacheclubMembersCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheclubMembersCollective.toString()");
            } else {
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.j, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(clubMembersCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, clubMembersCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity madridistaPremiumCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$madridistaPremiumCollective();
        if (madridistaPremiumCollectiveObj == null) {
            builder.addNull(columnInfo.k);
        } else {
            CollectiveRealmEntity cachemadridistaPremiumCollective = (CollectiveRealmEntity) cache.get(madridistaPremiumCollectiveObj);
            if (cachemadridistaPremiumCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemadridistaPremiumCollective.toString()");
            } else {
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.k, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(madridistaPremiumCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, madridistaPremiumCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        CollectiveRealmEntity generalPublicCollectiveObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxyInterface) newObject).realmGet$generalPublicCollective();
        if (generalPublicCollectiveObj == null) {
            builder.addNull(columnInfo.l);
        } else {
            CollectiveRealmEntity cachegeneralPublicCollective = (CollectiveRealmEntity) cache.get(generalPublicCollectiveObj);
            if (cachegeneralPublicCollective != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachegeneralPublicCollective.toString()");
            } else {
                long objectKey =
                ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.l, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy collectiveRealmEntity = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.a(realm, schema.getTable(CollectiveRealmEntity.class).getUncheckedRow(objectKey));
                cache.put(generalPublicCollectiveObj, collectiveRealmEntity);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxy.updateEmbeddedObject(realm, generalPublicCollectiveObj, collectiveRealmEntity, cache, flags);
            }
        }

        // Applies the collected label and null links to realmObject's existing row; the children
        // created above are already in place by this point.
        builder.updateExistingEmbeddedObject((RealmObjectProxy)realmObject);
    }

    /**
     * Exposes this proxy's state so the static helpers and the setters can reach a value's Realm
     * and row, as copyOrUpdate and the link setters do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file, at
     * the same Realm version and with the same frozen state. The values in the row are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means an unmanaged TicketInformationRealmEntity is never
        // equal to a proxy, even with identical data.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy aTicketInformationRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTicketInformationRealmEntity.proxyState.getRealm$realm().getPath();
        // Path comparison that tolerates null: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != aTicketInformationRealmEntity.proxyState.getRealm$realm().isFrozen()) return false;
        // A proxy from another version of the same file is not equal, even for the same row key.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aTicketInformationRealmEntity.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTicketInformationRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after file, state, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aTicketInformationRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and row key with the usual 17 and 31 scheme. Version and frozen
     * state are left out, which still agrees with equals because equal proxies share all three
     * inputs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves. Example: key 5 gives
        // 5, and key 4294967299 (2^32 + 3) gives 3 XOR 1 = 2. With null path and table and key 5,
        // the result is ((17*31)*31)*31 + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints a fixed text instead of
        // letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their class name or "null", never their contents, so the output does
        // not recurse into children. Example: a record with only the label "Open" prints
        // TicketInformationRealmEntity =
        // proxy[{priceDateSaleLink:null},{generalSaleStartLabel:Open}, followed by six null
        // Collective entries and "]".
        StringBuilder stringBuilder = new StringBuilder("TicketInformationRealmEntity = proxy[");
        stringBuilder.append("{priceDateSaleLink:");
        stringBuilder.append(realmGet$priceDateSaleLink() != null ? "PriceDateSaleLinkRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generalSaleStartLabel:");
        // The getter is called twice here, so the label is read from the row twice.
        stringBuilder.append(realmGet$generalSaleStartLabel() != null ? realmGet$generalSaleStartLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vipTicketsCollective:");
        stringBuilder.append(realmGet$vipTicketsCollective() != null ? "CollectiveRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awardedMembersCollective:");
        stringBuilder.append(realmGet$awardedMembersCollective() != null ? "CollectiveRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasonTicketHoldersCollective:");
        stringBuilder.append(realmGet$seasonTicketHoldersCollective() != null ? "CollectiveRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clubMembersCollective:");
        stringBuilder.append(realmGet$clubMembersCollective() != null ? "CollectiveRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{madridistaPremiumCollective:");
        stringBuilder.append(realmGet$madridistaPremiumCollective() != null ? "CollectiveRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generalPublicCollective:");
        stringBuilder.append(realmGet$generalPublicCollective() != null ? "CollectiveRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the internal table name as a constant. It must stay equal to the name in the static
     * schema builder, getSimpleClassName and the lookup in createColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TicketInformation";
    }
}
