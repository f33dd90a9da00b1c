/*
 * Maps the MatchRealmEntity model onto a Realm table whose internal name is "Match". The class
 * provides a static schema and column-key lookup, per-field accessors that read and write the
 * object's row, and static routines that build, copy, detach and bulk-insert match objects. Every
 * accessor first validates the owning realm through proxyState and then works on the row, using a
 * column key that createColumnInfo stored in a short field of columnInfo. Setters run in two
 * phases: while proxyState reports construction they write only if the context accepted defaults,
 * and afterwards they write to the row directly. The id key can never be changed after
 * construction. The six link fields (periods, matchTime, competition, contestants, venue,
 * ticketInformation) are filled in the copy and insert paths by creating children under this row,
 * and these paths throw when a shared cache shows that a child was already placed under another
 * parent.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CompetitionMatchRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchTimeRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.TicketInformationRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.VenueRealmEntity;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RealmProxy for match entity.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy
        extends MatchRealmEntity
        implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface {

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo below.
     * getExpectedObjectSchemaInfo returns this same instance on every call, so nothing rebuilds
     * the schema at run time.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class ClassNameHelper {
        /**
         * This internal table name must stay equal to the name given to the schema builder and to
         * the getObjectSchemaInfo lookup in createColumnInfo. getSimpleClassName returns it.
         */
        public static final String INTERNAL_CLASS_NAME = "Match";
    }

    /**
     * Declares the 25 persisted properties in the order they are added. The 25 passed to the
     * builder equals that count, and the trailing 0 means there are no computed properties. Adding
     * or removing a field means changing this count, the 25 given to new E1_2 in createColumnInfo,
     * and every copy, JSON and insert routine below, all together.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The Java class name comes first and the internal name "Match" second. The false marks
        // Match as a top-level class rather than an embedded one, which is why it can have its own
        // primary key.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MatchRealmEntity", "Match", false, 25, 0);
        // The three booleans of addPersistedProperty are primary key, indexed and required. id is
        // therefore the required primary key, and its setter refuses changes once construction is
        // over.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        // optaId and optaLegacyId are the only columns with the indexed flag set, and both allow
        // null.
        builder.addPersistedProperty("", "optaId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "optaLegacyId", RealmFieldType.STRING, false, true, false);
        // cartoExternalId and evratoExternalId are nullable strings without the indexed flag.
        builder.addPersistedProperty("", "cartoExternalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "evratoExternalId", RealmFieldType.STRING, false, false, false);
        // dateTime and createTimestamp are required INTEGER columns that the accessors read and
        // write as Java long.
        builder.addPersistedProperty("", "dateTime", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target by internal class name. periods is a list of "Period"
        // objects.
        builder.addPersistedLinkProperty("", "periods", RealmFieldType.LIST, "Period");
        // matchTime links a single object of internal class "Time", and its Java type is
        // MatchTimeRealmEntity, as the accessors show.
        builder.addPersistedLinkProperty("", "matchTime", RealmFieldType.OBJECT, "Time");
        // isScheduled, canBuyTicket and vipTickets are required booleans. This is why both JSON
        // readers throw on a null value for them instead of calling a setter.
        builder.addPersistedProperty("", "isScheduled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "week", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weekAsText", RealmFieldType.STRING, false, false, false);
        // sport, description, gender and status are the required strings. Their setters throw
        // IllegalArgumentException on null, while the other string setters store null.
        builder.addPersistedProperty("", "sport", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "gender", RealmFieldType.STRING, false, false, true);
        // competition and venue are single links and contestants is a list. Together with periods,
        // matchTime and ticketInformation, these are the six names createOrUpdateUsingJsonObject
        // may put in its exclude list.
        builder.addPersistedLinkProperty("", "competition", RealmFieldType.OBJECT, "CompetitionMatch");
        builder.addPersistedLinkProperty("", "contestants", RealmFieldType.LIST, "Contestant");
        builder.addPersistedLinkProperty("", "venue", RealmFieldType.OBJECT, "Venue");
        // status is required like sport, description and gender. The canBuyTicket and vipTickets
        // booleans that follow are required too.
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "canBuyTicket", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "vipTickets", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ticketsLink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "vipTicketsLink", RealmFieldType.STRING, false, false, false);
        // ticketInformation is the last link property, and its target is internal class
        // "TicketInformation".
        builder.addPersistedLinkProperty("", "ticketInformation", RealmFieldType.OBJECT, "TicketInformation");
        builder.addPersistedProperty("", "createTimestamp", RealmFieldType.INTEGER, false, false, true);
        // build() turns the accumulated properties into the schema object kept in
        // expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Holds the column keys for this table, filled by createColumnInfo. Each short field holds the
     * key of one property, for example e for id, k for periods and C for createTimestamp. Every
     * accessor reads the key from here instead of looking up names.
     */
    public E1_2 columnInfo;
    /**
     * Links this proxy to its realm and row. realm$injectObjectContext sets it and every accessor
     * reads it, so it must be non-null before any getter or setter runs.
     */
    public ProxyState<MatchRealmEntity> proxyState;
    /**
     * Lazily created wrappers over the row's periods and contestants lists. Once built they are
     * reused, so repeated getter calls return the same RealmList instance.
     */
    public RealmList<PeriodRealmEntity> periodsList;
    public RealmList<ContestantRealmEntity> contestantsList;

    /**
     * proxyState has no initializer, so realm$injectObjectContext must already have filled it when
     * this body runs. Marking construction finished switches every setter from the default-value
     * phase to direct row writes.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState is already set, so a second call keeps the first realm and
        // row instead of replacing them.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that callers fill with set(...) right before constructing a proxy and
        // clear() right after, as createOrUpdateUsingJsonObject, copyOrUpdate and copy do below.
        // The column info held there must be an E1_2, or the cast throws ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (E1_2) context.getColumnInfo();
        // The new ProxyState remains under construction until the constructor calls
        // setConstructionFinished. Setter calls made in between take the default-value branch.
        this.proxyState = new ProxyState<MatchRealmEntity>(this);
        proxyState.setRealm$realm(context.a);
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list decide whether setters called during
        // construction write anything. Proxies built over existing rows are given false, so
        // construction-time assignments cannot overwrite stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        // checkIfValid runs before each read, so an invalid realm fails here before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the key column whose key createColumnInfo stored in e. The schema marks the column
        // as required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    @Override
    public void realmSet$id(String value) {
        // During construction the call returns without writing. The key is fixed when the row is
        // created, and a default id from the entity must not replace it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction ends here, even one that passes the current value.
        // checkIfValid runs first, so on an invalid realm its error is raised instead of this one.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$optaId() {
        proxyState.getRealm$realm().checkIfValid();
        // Column f is nullable, so the getter returns null when nothing is stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    @Override
    public void realmSet$optaId(String value) {
        // The construction phase writes through the table rather than the row accessor, passing
        // true as the trailing flag so the value is recorded as a default. It writes only when the
        // context accepted defaults.
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as for proxies built over an existing row, the
            // assigned value is dropped and the stored one survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written as an explicit null because optaId is nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }

        // After construction each write validates the realm and then sets the row cell directly. A
        // null argument clears the column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$optaLegacyId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column g, which is nullable and indexed like optaId.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.g);
    }

    @Override
    public void realmSet$optaLegacyId(String value) {
        // Follows the same two phases as optaId, but on column g. Clearing to null is allowed in
        // either phase.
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

        // Outside construction a null argument clears column g and a non-null one overwrites it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.g, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cartoExternalId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column h, which is nullable and has no index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.h);
    }

    @Override
    public void realmSet$cartoExternalId(String value) {
        // During construction a null value still writes a default null into column h when defaults
        // are accepted, rather than leaving the column untouched.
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

        // Direct write after construction. For example, passing null after the column held a value
        // leaves it null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.h, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$evratoExternalId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column i, which is nullable and has no index.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Same two-phase rule as realmSet$optaId. evratoExternalId is nullable.
     */
    @Override
    public void realmSet$evratoExternalId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // In the default phase a null argument stores a default null in column i.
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

    @SuppressWarnings("cast")
    @Override
    public long realmGet$dateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // dateTime lives in required integer column j. A primitive long cannot be null, so neither
        // the getter nor the setter has a null branch.
        return (long) proxyState.getRow$realm().getLong(columnInfo.j);
    }

    @Override
    public void realmSet$dateTime(long value) {
        // Primitive setter: under construction it writes the default straight into column j, and
        // otherwise it writes into the row. The value is stored unchanged in both cases.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.j, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The realm is validated before the row write, as in every other setter.
        proxyState.getRow$realm().setLong(columnInfo.j, value);
    }

    @Override
    public RealmList<PeriodRealmEntity> realmGet$periods() {
        // The first call wraps the row's list in column k and caches it in periodsList. Later
        // calls return that wrapper without touching the row, but checkIfValid still runs on each
        // call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (periodsList != null) {
            return periodsList;
        } else {
            // getModelList returns the native list of Period links stored for this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.k);
            periodsList = new RealmList<PeriodRealmEntity>(PeriodRealmEntity.class, osList, proxyState.getRealm$realm());
            return periodsList;
        }
    }

    @Override
    public void realmSet$periods(RealmList<PeriodRealmEntity> value) {
        // Replaces the periods list with the given items. In the construction phase an unmanaged
        // list is first rebuilt so that non-null unmanaged elements are copied into the realm.
        // Both phases then fall through to the same write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Returns when the caller listed periods in the exclude list, as
            // createOrUpdateUsingJsonObject does when its JSON holds periods. The field is then
            // filled from that JSON later.
            if (proxyState.getExcludeFields$realm().contains("periods")) {
                return;
            }
            // A managed list is used as it is. An unmanaged one is rebuilt element by element:
            // null and managed items are kept, and others go through realm.copyToRealm. The list
            // written below therefore holds only managed objects or nulls.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PeriodRealmEntity> original = value;
                value = new RealmList<PeriodRealmEntity>();
                for (PeriodRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction phase does not return early here, so it also
        // passes through checkIfValid and the shared write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.k);
        // objects is 0 for a null list, and the null list then only empties the stored list.
        int objects = (value == null) ? 0 : value.size();
        // When sizes match, each slot is overwritten in place: 3 stored and 3 new sets indices 0,
        // 1 and 2 through setObjectKeyAndIncrement. Otherwise, for example 3 stored and 2 new, the
        // stored list is cleared and the 2 keys are appended.
        if (value != null && objects == osList.size()) {
            java.lang.Object tmpObj;
            for (int i = 0; i < objects; ) {
                tmpObj = (value.get(i));
                // checkValidObject rejects an item that is not a valid managed object of this
                // realm before its key is used.
                proxyState.checkValidObject(tmpObj);
                // The helper returns the next index, so i advances through its return value rather
                // than through the loop header.
                i = ProxyUtils.RealmProxyHelper.setObjectKeyAndIncrement((RealmObjectProxy) tmpObj, osList, i, i, 1);
            }
        } else {
            // Clearing comes before the null check, so a null argument leaves the stored list
            // empty rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            java.lang.Object tmpObj;
            for (int i = 0; i < objects; ) {
                tmpObj = (value.get(i));

                proxyState.checkValidObject(tmpObj);
                // Appends each item's object key in order, so the stored list follows the
                // argument's order.
                i = ProxyUtils.RealmProxyHelper.addObjectKeyAndIncrement((RealmObjectProxy) tmpObj, osList, i, 1);
            }
        }
    }

    @Override
    public MatchTimeRealmEntity realmGet$matchTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an unset link. Otherwise the key from getLink is passed to the realm's
        // b method with an empty exclude list and that result is returned. No caching happens
        // here, unlike the list getters.
        if (proxyState.getRow$realm().isNullLink(columnInfo.l)) {
            return null;
        }
        return proxyState.getRealm$realm().b(MatchTimeRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.l), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$matchTime(MatchTimeRealmEntity value) {
        // The realm is cast up front because either phase may need it to create the child object.
        // The cast requires the proxy's realm to be a Realm.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Returns when matchTime is in the exclude list, leaving the field to the JSON reader
            // that asked for the exclusion.
            if (proxyState.getExcludeFields$realm().contains("matchTime")) {
                return;
            }
            // An unmanaged value is not linked directly. A new child is created in this row's
            // matchTime slot, the value's fields are copied into it through the child proxy's
            // updateEmbeddedObject with an empty cache, and value then refers to that child.
            if (value != null && !RealmObject.isManaged(value)) {
                final MatchTimeRealmEntity managedValue = realm.createEmbeddedObject(MatchTimeRealmEntity.class, this, "matchTime");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.updateEmbeddedObject(realm, value, managedValue, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = managedValue;
            }

            final Row row = proxyState.getRow$realm();

            // Null clears the link. Otherwise the managed value is validated and its object key is
            // written as a default link.
            if (value == null) {
                row.nullifyLink(columnInfo.l);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.l, row.getObjectKey(), ProxyUtils.RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
            return;
        }

        // After construction a non-null argument, managed or not, is never linked as it is. A new
        // child is always created in the matchTime slot and the argument's fields are copied into
        // it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.l);
        } else {
            // Only a managed value is checked for validity. An unmanaged one is only read by
            // updateEmbeddedObject.
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(MatchTimeRealmEntity.class, this, "matchTime"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isScheduled() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column m, a required boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.m);
    }

    @Override
    public void realmSet$isScheduled(boolean value) {
        // Under construction the flag is written as a default only if the context allows it. After
        // construction it goes directly into column m.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.m, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.m, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$week() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column n, which is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.n);
    }

    @Override
    public void realmSet$week(String value) {
        // Two-phase setter on column n, where null stores null in either phase.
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$weekAsText() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column o, which is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.o);
    }

    @Override
    public void realmSet$weekAsText(String value) {
        // Two-phase setter on column o. A null argument stores null, and an empty string is stored
        // as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.o, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.o, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.o);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.o, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sport() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column p. The column is required, so a stored value is expected to be non-null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.p);
    }

    @Override
    public void realmSet$sport(String value) {
        // During construction a null sport still throws when defaults are accepted. When defaults
        // are refused the null is ignored, because the early return comes before the check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sport' to null.");
            }
            row.getTable().setString(columnInfo.p, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is rejected before the row is written, so the stored sport stays as it was.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sport' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.p, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column q, which is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.q);
    }

    @Override
    public void realmSet$subtitle(String value) {
        // Two-phase setter on column q, accepting null in both phases.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.q, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column r, which is required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.r);
    }

    @Override
    public void realmSet$description(String value) {
        // Same rule as sport: once defaults are accepted, null throws in both phases because
        // column r is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.getTable().setString(columnInfo.r, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The check runs after checkIfValid, so an invalid realm reports first.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.r, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$gender() {
        // Reads column s, which is required.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.s);
    }

    @Override
    public void realmSet$gender(String value) {
        // Same rule as sport and description, applied to column s.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            }
            row.getTable().setString(columnInfo.s, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.s, value);
    }

    @Override
    public CompetitionMatchRealmEntity realmGet$competition() {
        proxyState.getRealm$realm().checkIfValid();
        // Null for an unset column t. Otherwise the linked key is handed to b with an empty
        // exclude list.
        if (proxyState.getRow$realm().isNullLink(columnInfo.t)) {
            return null;
        }
        return proxyState.getRealm$realm().b(CompetitionMatchRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.t), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$competition(CompetitionMatchRealmEntity value) {
        // Mirrors realmSet$matchTime for column t, using the CompetitionMatch child proxy. Both
        // phases may create a new child object, so the realm is needed first.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Returns when competition is in the exclude list, so construction leaves the link for
            // the JSON reader.
            if (proxyState.getExcludeFields$realm().contains("competition")) {
                return;
            }
            // An unmanaged competition is copied into a new child created under this row, and the
            // link below then points at that child.
            if (value != null && !RealmObject.isManaged(value)) {
                final CompetitionMatchRealmEntity managedValue = realm.createEmbeddedObject(CompetitionMatchRealmEntity.class, this, "competition");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.updateEmbeddedObject(realm, value, managedValue, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = managedValue;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.t);
                return;
            }
            // A managed competition must be valid in this realm before its key is linked.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.t, row.getObjectKey(), ProxyUtils.RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
            return;
        }

        // After construction any non-null argument is copied into a new child in the competition
        // slot. Null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.t);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(CompetitionMatchRealmEntity.class, this, "competition"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @Override
    public RealmList<ContestantRealmEntity> realmGet$contestants() {
        // The first call wraps column u in a cached RealmList. Later calls reuse contestantsList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (contestantsList != null) {
            return contestantsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.u);
            contestantsList = new RealmList<ContestantRealmEntity>(ContestantRealmEntity.class, osList, proxyState.getRealm$realm());
            return contestantsList;
        }
    }

    @Override
    public void realmSet$contestants(RealmList<ContestantRealmEntity> value) {
        // Same algorithm as realmSet$periods on column u. During construction an unmanaged list is
        // rebuilt with non-null unmanaged contestants copied into the realm.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when contestants is excluded, for the same reason as periods.
            if (proxyState.getExcludeFields$realm().contains("contestants")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContestantRealmEntity> original = value;
                value = new RealmList<ContestantRealmEntity>();
                for (ContestantRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.u);
        int objects = (value == null) ? 0 : value.size();
        // For example, two stored contestants replaced by two new ones are overwritten at indices
        // 0 and 1. Replacing them with three clears the list and appends three keys.
        if (value != null && objects == osList.size()) {
            java.lang.Object tmpObj;
            for (int i = 0; i < objects; ) {
                tmpObj = (value.get(i));
                proxyState.checkValidObject(tmpObj);
                i = ProxyUtils.RealmProxyHelper.setObjectKeyAndIncrement((RealmObjectProxy) tmpObj, osList, i, i, 1);
            }
        } else {
            // Cleared before the null check, so a null argument empties the stored contestants.
            osList.removeAll();
            if (value == null) {
                return;
            }
            java.lang.Object tmpObj;
            for (int i = 0; i < objects; ) {
                tmpObj = (value.get(i));

                proxyState.checkValidObject(tmpObj);
                i = ProxyUtils.RealmProxyHelper.addObjectKeyAndIncrement((RealmObjectProxy) tmpObj, osList, i, 1);
            }
        }
    }

    @Override
    public VenueRealmEntity realmGet$venue() {
        proxyState.getRealm$realm().checkIfValid();
        // Null for an unset column v. Otherwise the key from getLink is passed to b.
        if (proxyState.getRow$realm().isNullLink(columnInfo.v)) {
            return null;
        }
        return proxyState.getRealm$realm().b(VenueRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.v), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$venue(VenueRealmEntity value) {
        // Mirrors realmSet$matchTime for column v with the Venue child proxy.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("venue")) {
                return;
            }
            // An unmanaged venue is copied into a new child in this row's venue slot before
            // linking.
            if (value != null && !RealmObject.isManaged(value)) {
                final VenueRealmEntity managedValue = realm.createEmbeddedObject(VenueRealmEntity.class, this, "venue");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.updateEmbeddedObject(realm, value, managedValue, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = managedValue;
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.v);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.v, row.getObjectKey(), ProxyUtils.RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
            return;
        }

        // After construction any non-null venue is copied into a new child, and null clears column
        // v.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.v);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(VenueRealmEntity.class, this, "venue"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column w, which is required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.w);
    }

    @Override
    public void realmSet$status(String value) {
        // Same required-string rule as sport, applied to column w.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            row.getTable().setString(columnInfo.w, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.w, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$canBuyTicket() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column x, a required boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.x);
    }

    @Override
    public void realmSet$canBuyTicket(boolean value) {
        // Primitive setter for column x, following the same two phases as isScheduled.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.x, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.x, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$vipTickets() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column y, a required boolean.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.y);
    }

    @Override
    public void realmSet$vipTickets(boolean value) {
        // Primitive setter for column y, with the default phase and the direct phase as above.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.y, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.y, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ticketsLink() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column z, which is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.z);
    }

    @Override
    public void realmSet$ticketsLink(String value) {
        // Two-phase setter on column z, where null stores null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.z, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.z, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.z);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.z, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$vipTicketsLink() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column A, which is nullable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.A);
    }

    @Override
    public void realmSet$vipTicketsLink(String value) {
        // Two-phase setter on column A, where null stores null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.A, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.A, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.A);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.A, value);
    }

    @Override
    public TicketInformationRealmEntity realmGet$ticketInformation() {
        proxyState.getRealm$realm().checkIfValid();
        // Null for an unset column B. Otherwise the linked key is passed to b with an empty
        // exclude list.
        if (proxyState.getRow$realm().isNullLink(columnInfo.B)) {
            return null;
        }
        return proxyState.getRealm$realm().b(TicketInformationRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.B), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$ticketInformation(TicketInformationRealmEntity value) {
        // Mirrors realmSet$matchTime for column B with the TicketInformation child proxy.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ticketInformation")) {
                return;
            }
            // An unmanaged value is copied into a new child created under this row, and value then
            // refers to that child.
            if (value != null && !RealmObject.isManaged(value)) {
                final TicketInformationRealmEntity managedValue = realm.createEmbeddedObject(TicketInformationRealmEntity.class, this, "ticketInformation");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.updateEmbeddedObject(realm, value, managedValue, new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                value = managedValue;
            }
            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.B);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.B, row.getObjectKey(), ProxyUtils.RealmProxyHelper.getObjectKey((RealmObjectProxy) value), true);
            return;
        }

        // After construction any non-null argument is copied into a newly created child in the
        // ticketInformation slot, and null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.B);
        } else {
            if (RealmObject.isManaged(value)) {
                proxyState.checkValidObject(value);
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(TicketInformationRealmEntity.class, this, "ticketInformation"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$createTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads column C, a required integer returned as long.
        return (long) proxyState.getRow$realm().getLong(columnInfo.C);
    }

    @Override
    public void realmSet$createTimestamp(long value) {
        // Primitive setter for column C with the same two phases as dateTime.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.C, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.C, value);
    }

    /**
     * Looks up the "Match" object schema and records the column details of all 25 properties under
     * the same Java and internal name. The fields e through C of the returned object are the keys
     * that every accessor and copy routine uses. The 25 given to new E1_2 equals the number of
     * addColumnDetails calls.
     */
    public static E1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        E1_2 columnInfo = new E1_2(25);
        // The name must match ClassNameHelper.INTERNAL_CLASS_NAME and the builder's internal name,
        // or the lookup targets a different class.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Match");
        // Assignment order follows the schema order, from e for id to C for createTimestamp. Each
        // field name in this file stands for the property named in its call.
        columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("optaId", "optaId", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("optaLegacyId", "optaLegacyId", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("cartoExternalId", "cartoExternalId", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("evratoExternalId", "evratoExternalId", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("dateTime", "dateTime", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("periods", "periods", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("matchTime", "matchTime", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("isScheduled", "isScheduled", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("week", "week", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("weekAsText", "weekAsText", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("sport", "sport", objectSchemaInfo);
        columnInfo.q = columnInfo.addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
        columnInfo.r = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
        columnInfo.s = columnInfo.addColumnDetails("gender", "gender", objectSchemaInfo);
        columnInfo.t = columnInfo.addColumnDetails("competition", "competition", objectSchemaInfo);
        columnInfo.u = columnInfo.addColumnDetails("contestants", "contestants", objectSchemaInfo);
        columnInfo.v = columnInfo.addColumnDetails("venue", "venue", objectSchemaInfo);
        columnInfo.w = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
        columnInfo.x = columnInfo.addColumnDetails("canBuyTicket", "canBuyTicket", objectSchemaInfo);
        columnInfo.y = columnInfo.addColumnDetails("vipTickets", "vipTickets", objectSchemaInfo);
        columnInfo.z = columnInfo.addColumnDetails("ticketsLink", "ticketsLink", objectSchemaInfo);
        columnInfo.A = columnInfo.addColumnDetails("vipTicketsLink", "vipTicketsLink", objectSchemaInfo);
        columnInfo.B = columnInfo.addColumnDetails("ticketInformation", "ticketInformation", objectSchemaInfo);
        columnInfo.C = columnInfo.addColumnDetails("createTimestamp", "createTimestamp", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets static helpers such as copyOrUpdate and insert reach another proxy's realm and row
        // through the RealmObjectProxy interface.
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. Otherwise only an instance of exactly this proxy class
        // can be equal, so a plain unmanaged MatchRealmEntity never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy other = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy)o;

        // Two proxies are equal only when they share the realm path, frozen state, version ID,
        // table name and object key. A frozen snapshot and a live proxy of the same row therefore
        // differ at the frozen check.
        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = currentRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates objects read from different versions of the same file.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = ProxyUtils.RealmProxyHelper.getTableName(proxyState);
        String otherTableName = ProxyUtils.RealmProxyHelper.getTableName(other.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitives. The table-name check above already ruled out
        // equal keys in different tables.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines path, table name and object key with the 17 and 31 scheme. Version and frozen
        // state are left out, which keeps the hashes of equal objects equal.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = ProxyUtils.RealmProxyHelper.getTableName(proxyState);
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints "Invalid object" without touching the row, since every getter
        // would fail its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like MatchRealmEntity = proxy[{id:m1},{optaId:null},...]. Link fields
        // print only their type name or null, and list fields print their size, for example
        // {periods:RealmList<PeriodRealmEntity>[2]}, so nested objects are not expanded.
        StringBuilder stringBuilder = new StringBuilder("MatchRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optaId:");
        // Nullable getters are called twice, once for the test and once for the value, and each
        // call runs its own validity check.
        stringBuilder.append(realmGet$optaId() != null ? realmGet$optaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optaLegacyId:");
        stringBuilder.append(realmGet$optaLegacyId() != null ? realmGet$optaLegacyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cartoExternalId:");
        stringBuilder.append(realmGet$cartoExternalId() != null ? realmGet$cartoExternalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{evratoExternalId:");
        stringBuilder.append(realmGet$evratoExternalId() != null ? realmGet$evratoExternalId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(realmGet$dateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periods:");
        // realmGet$periods builds and caches periodsList here if it was not built already.
        stringBuilder.append("RealmList<PeriodRealmEntity>[").append(realmGet$periods().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchTime:");
        stringBuilder.append(realmGet$matchTime() != null ? "MatchTimeRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isScheduled:");
        stringBuilder.append(realmGet$isScheduled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{week:");
        stringBuilder.append(realmGet$week() != null ? realmGet$week() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekAsText:");
        stringBuilder.append(realmGet$weekAsText() != null ? realmGet$weekAsText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sport:");
        // Required strings are appended without a null check. StringBuilder.append would print
        // null as "null" anyway.
        stringBuilder.append(realmGet$sport());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{competition:");
        stringBuilder.append(realmGet$competition() != null ? "CompetitionMatchRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestants:");
        // Like periods, contestants shows only its size, and this call may create the cached
        // contestantsList.
        stringBuilder.append("RealmList<ContestantRealmEntity>[").append(realmGet$contestants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{venue:");
        stringBuilder.append(realmGet$venue() != null ? "VenueRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canBuyTicket:");
        stringBuilder.append(realmGet$canBuyTicket());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vipTickets:");
        stringBuilder.append(realmGet$vipTickets());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketsLink:");
        stringBuilder.append(realmGet$ticketsLink() != null ? realmGet$ticketsLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vipTicketsLink:");
        stringBuilder.append(realmGet$vipTicketsLink() != null ? realmGet$vipTicketsLink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketInformation:");
        stringBuilder.append(realmGet$ticketInformation() != null ? "TicketInformationRealmEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimestamp:");
        stringBuilder.append(realmGet$createTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load, not a new one.
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        // Returns the internal name "Match", not the Java class name.
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Writes one match from a JSONObject into the realm and returns the managed proxy. With update
     * true it first looks for a row whose id equals the JSON id and wraps it. If none is found, or
     * update is false, it creates a new object keyed by that id. Properties present in the JSON
     * are then assigned one by one, properties that are absent keep their current values, and list
     * fields present in the JSON are rebuilt from scratch.
     */
    public static MatchRealmEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 6 matches the six link fields that may be added below.
        final List<String> excludeFields = new ArrayList<String>(6);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy obj = null;
        if (update) {
            // The key column is field e of the column info obtained for this class, which
            // createColumnInfo sets for id.
            Table table = realm.g.e(MatchRealmEntity.class);
            long pkColumnKey = ((E1_2) realm.getSchema().b(MatchRealmEntity.class)).e;
            long rowIndex = -1L;
            // isNull is true both for a JSON null and for a missing id. Either case leaves
            // rowIndex at -1 and falls through to creation, where a missing id then throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // -1 means no row matched. Only then does the creation branch below run.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for this constructor call and cleared in finally,
                    // so a failing constructor cannot leave it set for the next proxy. The false
                    // makes any setter call during construction return without writing, so the
                    // found row's values are kept.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().b(MatchRealmEntity.class), false, Collections.<String>emptyList());
                    obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // Listing a link field that the JSON supplies makes its setter skip the
            // construction-time default. The field is then filled only from the JSON further down.
            if (json.has("periods")) {
                excludeFields.add("periods");
            }
            if (json.has("matchTime")) {
                excludeFields.add("matchTime");
            }
            if (json.has("competition")) {
                excludeFields.add("competition");
            }
            if (json.has("contestants")) {
                excludeFields.add("contestants");
            }
            if (json.has("venue")) {
                excludeFields.add("venue");
            }
            if (json.has("ticketInformation")) {
                excludeFields.add("ticketInformation");
            }
            // A present but null id still creates an object, passing null as the key. A missing id
            // is an error.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy) realm.i(MatchRealmEntity.class, null, excludeFields);
                } else {
                    obj = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy) realm.i(MatchRealmEntity.class, json.getString("id"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Nullable strings follow one pattern: an absent key leaves the field alone, a JSON null
        // clears it, and anything else is written with getString.
        if (json.has("optaId")) {
            if (json.isNull("optaId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) json.getString("optaId"));
            }
        }
        if (json.has("optaLegacyId")) {
            if (json.isNull("optaLegacyId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId(json.getString("optaLegacyId"));
            }
        }
        if (json.has("cartoExternalId")) {
            if (json.isNull("cartoExternalId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$cartoExternalId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$cartoExternalId(json.getString("cartoExternalId"));
            }
        }
        if (json.has("evratoExternalId")) {
            if (json.isNull("evratoExternalId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$evratoExternalId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$evratoExternalId(json.getString("evratoExternalId"));
            }
        }
        // A JSON null for dateTime throws before any setter runs, and a missing dateTime leaves
        // the field unchanged.
        if (json.has("dateTime")) {
            if (json.isNull("dateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateTime' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$dateTime((long) json.getLong("dateTime"));
            }
        }
        // A non-null periods array replaces the list. The current items are cleared, then each
        // element is handed to the Period proxy's createOrUpdateEmbeddedUsingJsonObject with this
        // object as parent and "periods" as the field. A null value goes through
        // realmSet$periods(null), which empties the stored list.
        if (json.has("periods")) {
            if (json.isNull("periods")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$periods(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmGet$periods().clear();
                // getJSONArray and getJSONObject throw JSONException when periods, or one of its
                // elements, has another JSON type.
                JSONArray array = json.getJSONArray("periods");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "periods",
                            item, update);
                }
            }
        }
        // A non-null matchTime object is handed to the child proxy with this object as parent
        // instead of being built here. A JSON null clears the link.
        if (json.has("matchTime")) {
            if (json.isNull("matchTime")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$matchTime(null);
            } else {
                JSONObject jsonObject = json.getJSONObject("matchTime");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "matchTime", jsonObject, update);
            }
        }
        // A JSON null for a required boolean throws directly. A present value must be readable by
        // getBoolean.
        if (json.has("isScheduled")) {
            if (json.isNull("isScheduled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isScheduled' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$isScheduled((boolean) json.getBoolean("isScheduled"));
            }
        }
        if (json.has("week")) {
            if (json.isNull("week")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$week(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$week((String) json.getString("week"));
            }
        }
        if (json.has("weekAsText")) {
            if (json.isNull("weekAsText")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$weekAsText(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$weekAsText((String) json.getString("weekAsText"));
            }
        }
        // A JSON null sport reaches realmSet$sport(null), which throws IllegalArgumentException
        // because the column is required. description, gender and status behave the same way.
        if (json.has("sport")) {
            if (json.isNull("sport")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$sport(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$sport((String) json.getString("sport"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$subtitle(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$gender(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$gender((String) json.getString("gender"));
            }
        }
        // competition is delegated to its child proxy with this object as parent, and a JSON null
        // clears the link.
        if (json.has("competition")) {
            if (json.isNull("competition")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$competition(null);
            } else {
                JSONObject jsonObject = json.getJSONObject("competition");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "competition", jsonObject, update);
            }
        }
        // contestants is handled like periods: a null value empties the stored list, and an array
        // first clears the list and then hands each element to the Contestant proxy.
        if (json.has("contestants")) {
            if (json.isNull("contestants")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$contestants(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmGet$contestants().clear();
                JSONArray array = json.getJSONArray("contestants");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "contestants",
                            item, update);
                }
            }
        }
        // venue is delegated like competition, and a JSON null clears column v.
        if (json.has("venue")) {
            if (json.isNull("venue")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$venue(null);
            } else {
                JSONObject jsonObject = json.getJSONObject("venue");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "venue", jsonObject, update);
            }
        }
        // status is required, so a JSON null ends in the setter's IllegalArgumentException.
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        // Required boolean: a JSON null throws, and an absent key leaves the stored flag
        // unchanged.
        if (json.has("canBuyTicket")) {
            if (json.isNull("canBuyTicket")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canBuyTicket' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$canBuyTicket((boolean) json.getBoolean("canBuyTicket"));
            }
        }
        if (json.has("vipTickets")) {
            if (json.isNull("vipTickets")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vipTickets' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$vipTickets((boolean) json.getBoolean("vipTickets"));
            }
        }
        if (json.has("ticketsLink")) {
            if (json.isNull("ticketsLink")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketsLink(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketsLink((String) json.getString("ticketsLink"));
            }
        }
        if (json.has("vipTicketsLink")) {
            if (json.isNull("vipTicketsLink")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsLink(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsLink((String) json.getString("vipTicketsLink"));
            }
        }
        // ticketInformation is delegated to its child proxy, and a JSON null clears column B.
        if (json.has("ticketInformation")) {
            if (json.isNull("ticketInformation")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketInformation(null);
            } else {
                JSONObject jsonObject = json.getJSONObject("ticketInformation");
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "ticketInformation", jsonObject, update);
            }
        }
        // Required integer: a JSON null throws, and getLong supplies the value otherwise.
        if (json.has("createTimestamp")) {
            if (json.isNull("createTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) json.getLong("createTimestamp"));
            }
        }
        // Returns the managed proxy, whether it was found or created.
        return obj;
    }

    /**
     * Parses one match object from a streaming reader into an unmanaged MatchRealmEntity, then
     * copies it with copyToRealmOrUpdate, so an existing row with the same id is updated. Keys may
     * appear in any order, unknown keys are skipped, and the object must contain an id key.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MatchRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain entity rather than a proxy, so the calls below go to the entity's own
        // setters and nothing reaches the realm until the final copy.
        final MatchRealmEntity obj = new MatchRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id is consumed with skipValue and set as null. It still counts as present for
            // the check after the loop.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("optaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaId(null);
                }
            } else if (name.equals("optaLegacyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId(null);
                }
            } else if (name.equals("cartoExternalId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$cartoExternalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$cartoExternalId(null);
                }
            } else if (name.equals("evratoExternalId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$evratoExternalId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$evratoExternalId(null);
                }
            } else if (name.equals("dateTime")) {
                // For primitive fields a null token throws, after the helper has skipped the
                // value.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$dateTime((long) reader.nextLong());
                } else {
                    throw ProxyUtils.RealmProxyHelper.skipValueAndCreateException(reader, "Trying to set non-nullable field 'dateTime' to null.");
                }
            } else if (name.equals("periods")) {
                // An array installs a fresh empty list and appends each element parsed by the
                // Period proxy's createUsingJsonStream. A null token sets the list to null
                // instead.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$periods(new RealmList<PeriodRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PeriodRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmGet$periods().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$periods(null);
                }
            } else if (name.equals("matchTime")) {
                // Nested objects are parsed by the child proxy's own createUsingJsonStream and
                // attached to obj. They reach the realm only through the final copy.
                if (reader.peek() != JsonToken.NULL) {
                    MatchTimeRealmEntity matchTimeObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$matchTime(matchTimeObj);
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$matchTime(null);
                }
            } else if (name.equals("isScheduled")) {
                // Required boolean: a null token throws after being skipped.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$isScheduled((boolean) reader.nextBoolean());
                } else {
                    throw ProxyUtils.RealmProxyHelper.skipValueAndCreateException(reader, "Trying to set non-nullable field 'isScheduled' to null.");
                }
            } else if (name.equals("week")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$week((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$week(null);
                }
            } else if (name.equals("weekAsText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$weekAsText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$weekAsText(null);
                }
            } else if (name.equals("sport")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$sport((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$sport(null);
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$subtitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$subtitle(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$description(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$gender(null);
                }
            } else if (name.equals("competition")) {
                if (reader.peek() != JsonToken.NULL) {
                    CompetitionMatchRealmEntity competitionObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$competition(competitionObj);
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$competition(null);
                }
            } else if (name.equals("contestants")) {
                // Same pattern as periods, building the contestants list from parsed Contestant
                // objects.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$contestants(new RealmList<ContestantRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContestantRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmGet$contestants().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$contestants(null);
                }
            } else if (name.equals("venue")) {
                if (reader.peek() != JsonToken.NULL) {
                    VenueRealmEntity venueObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$venue(venueObj);
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$venue(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$status(null);
                }
            } else if (name.equals("canBuyTicket")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$canBuyTicket((boolean) reader.nextBoolean());
                } else {
                    throw ProxyUtils.RealmProxyHelper.skipValueAndCreateException(reader, "Trying to set non-nullable field 'canBuyTicket' to null.");
                }
            } else if (name.equals("vipTickets")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$vipTickets((boolean) reader.nextBoolean());
                } else {
                    throw ProxyUtils.RealmProxyHelper.skipValueAndCreateException(reader, "Trying to set non-nullable field 'vipTickets' to null.");
                }
            } else if (name.equals("ticketsLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketsLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketsLink(null);
                }
            } else if (name.equals("vipTicketsLink")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsLink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$vipTicketsLink(null);
                }
            } else if (name.equals("ticketInformation")) {
                if (reader.peek() != JsonToken.NULL) {
                    TicketInformationRealmEntity ticketInformationObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketInformation(ticketInformationObj);
                } else {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$ticketInformation(null);
                }
            } else if (name.equals("createTimestamp")) {
                // Required integer: a null token throws after being skipped.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) reader.nextLong());
                } else {
                    throw ProxyUtils.RealmProxyHelper.skipValueAndCreateException(reader, "Trying to set non-nullable field 'createTimestamp' to null.");
                }
            } else {
                // Unknown keys are skipped, so extra fields in the JSON do not cause errors.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check runs only after the whole object has been read, because the key may appear
        // anywhere in it.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Writes the assembled object, updating a row that already has this id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed match for object. When update is true and a row with the same id exists,
     * that row is updated in place; otherwise the work is delegated to copy. The cache maps source
     * objects already handled in this operation to their managed results, which avoids repeated
     * work and lets embedded children reached twice be detected.
     */
    public static MatchRealmEntity copyOrUpdate(Realm realm, E1_2 columnInfo, MatchRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy that already belongs to a realm is not copied. A different b_4 on its realm
        // throws, and a matching path returns the object unchanged. Frozen objects skip this
        // shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.b_4 != realm.b_4) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A cache hit returns the earlier result, so an object referenced twice in one operation
        // maps to one row.
        if (cachedRealmObject != null) {
            return (MatchRealmEntity) cachedRealmObject;
        }

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy proxyObject = null;
        MatchRealmEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.g.e(MatchRealmEntity.class);
            long pkColumnKey = columnInfo.e;
            String value = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) object).realmGet$id();
            // The source id is used to find the row. findFirstString returns -1 when no row
            // matches, which switches the work to copy.
            long objKey = table.findFirstString(pkColumnKey, value);
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built with defaults refused and cached before
                    // any child is processed.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    proxyObject = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy();
                    realmObject = proxyObject;
                    cache.put(object, proxyObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For the in-place update, scalar values are collected in an OsObjectBuilder and written
        // together by updateExistingTopLevelObject at the end. Embedded children are created
        // directly on the row as they come.
        if (canUpdate) {
            // Update the existing object in place
            Table table = realm.g.e(MatchRealmEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, object.realmGet$id());
            builder.addString(columnInfo.f, object.realmGet$optaId());
            builder.addString(columnInfo.g, object.realmGet$optaLegacyId());
            builder.addString(columnInfo.h, object.realmGet$cartoExternalId());
            builder.addString(columnInfo.i, object.realmGet$evratoExternalId());
            builder.addInteger(columnInfo.j, object.realmGet$dateTime());

            // The stored periods are deleted first, then one new embedded Period is created per
            // source item and filled by updateEmbeddedObject with a fresh cache and no flags. A
            // null source list instead gives the builder an empty list.
            RealmList<PeriodRealmEntity> periodsList = object.realmGet$periods();
            RealmSchema schema = realm.g;
            if (periodsList != null) {
                RealmList<PeriodRealmEntity> periodsManagedCopy = new RealmList<PeriodRealmEntity>();
                OsList periodsOsList = realmObject.realmGet$periods().i();
                periodsOsList.deleteAll();
                for (int i = 0; i < periodsList.size(); i++) {
                    PeriodRealmEntity periodsItem = periodsList.get(i);
                    // A source child already in the cache was placed under another parent in this
                    // operation. Embedded objects allow only one parent, so this throws.
                    if ((PeriodRealmEntity) cache.get(periodsItem) != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheperiods.toString()");
                    }
                    long childObjectKey = periodsOsList.createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy periodsProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.newProxyInstance(realm,
                            schema.e(PeriodRealmEntity.class).getUncheckedRow(childObjectKey));
                    // The child is cached before being filled, so the same instance appearing
                    // again in this list is caught by the check above.
                    cache.put(periodsItem, periodsProxy);
                    periodsManagedCopy.add(periodsProxy);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.updateEmbeddedObject(realm, periodsItem, periodsProxy,
                            new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            } else {
                ProxyUtils.RealmProxyHelper.addEmptyObjectList(builder, columnInfo.k);
            }

            // For single embedded links, null adds a null to the builder. Otherwise a new child is
            // created in the row's matchTime column and filled with the shared cache and flags.
            MatchTimeRealmEntity matchTimeObj = object.realmGet$matchTime();
            if (matchTimeObj == null) {
                builder.addNull(columnInfo.l);
            } else {
                if ((MatchTimeRealmEntity) cache.get(matchTimeObj) != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachematchTime.toString()");
                }
                // proxyObject is non-null here, because canUpdate stays true only after the proxy
                // was built.
                long childObjectKey = proxyObject.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.l, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy matchTimeProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.newProxyInstance(realm,
                        schema.e(MatchTimeRealmEntity.class).getUncheckedRow(childObjectKey));
                cache.put(matchTimeObj, matchTimeProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.updateEmbeddedObject(realm, matchTimeObj, matchTimeProxy, cache, flags);
            }

            // The scalars in the middle of the schema are queued on the builder in schema order,
            // and none of them is written yet.
            builder.addBoolean(columnInfo.m, object.realmGet$isScheduled());
            builder.addString(columnInfo.n, object.realmGet$week());
            builder.addString(columnInfo.o, object.realmGet$weekAsText());
            builder.addString(columnInfo.p, object.realmGet$sport());
            builder.addString(columnInfo.q, object.realmGet$subtitle());
            builder.addString(columnInfo.r, object.realmGet$description());
            builder.addString(columnInfo.s, object.realmGet$gender());

            // competition follows the same single-link steps as matchTime, on column t.
            CompetitionMatchRealmEntity competitionObj = object.realmGet$competition();
            if (competitionObj == null) {
                builder.addNull(columnInfo.t);
            } else {
                if ((CompetitionMatchRealmEntity) cache.get(competitionObj) != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecompetition.toString()");
                }
                long childObjectKey = proxyObject.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.t, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy competitionProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.newProxyInstance(realm,
                        schema.e(CompetitionMatchRealmEntity.class).getUncheckedRow(childObjectKey));
                cache.put(competitionObj, competitionProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.updateEmbeddedObject(realm, competitionObj, competitionProxy, cache, flags);
            }

            // contestants follows the same delete-and-recreate steps as periods, on column u.
            RealmList<ContestantRealmEntity> contestantsList = object.realmGet$contestants();
            if (contestantsList != null) {
                RealmList<ContestantRealmEntity> contestantsManagedCopy = new RealmList<ContestantRealmEntity>();
                OsList contestantsOsList = realmObject.realmGet$contestants().i();
                contestantsOsList.deleteAll();
                for (int i = 0; i < contestantsList.size(); i++) {
                    ContestantRealmEntity contestantsItem = contestantsList.get(i);
                    if ((ContestantRealmEntity) cache.get(contestantsItem) != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecontestants.toString()");
                    }
                    long childObjectKey = contestantsOsList.createAndAddEmbeddedObject();
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy contestantsProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.newProxyInstance(realm,
                            schema.e(ContestantRealmEntity.class).getUncheckedRow(childObjectKey));
                    cache.put(contestantsItem, contestantsProxy);
                    contestantsManagedCopy.add(contestantsProxy);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.updateEmbeddedObject(realm, contestantsItem, contestantsProxy,
                            new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
                }
            } else {
                ProxyUtils.RealmProxyHelper.addEmptyObjectList(builder, columnInfo.u);
            }

            // venue follows the single-link steps on column v.
            VenueRealmEntity venueObj = object.realmGet$venue();
            if (venueObj == null) {
                builder.addNull(columnInfo.v);
            } else {
                if ((VenueRealmEntity) cache.get(venueObj) != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachevenue.toString()");
                }
                long childObjectKey = proxyObject.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.v, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy venueProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.newProxyInstance(realm,
                        schema.e(VenueRealmEntity.class).getUncheckedRow(childObjectKey));
                cache.put(venueObj, venueProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.updateEmbeddedObject(realm, venueObj, venueProxy, cache, flags);
            }

            builder.addString(columnInfo.w, object.realmGet$status());
            builder.addBoolean(columnInfo.x, object.realmGet$canBuyTicket());
            builder.addBoolean(columnInfo.y, object.realmGet$vipTickets());
            builder.addString(columnInfo.z, object.realmGet$ticketsLink());
            builder.addString(columnInfo.A, object.realmGet$vipTicketsLink());

            // ticketInformation follows the single-link steps on column B.
            TicketInformationRealmEntity ticketInformationObj = object.realmGet$ticketInformation();
            if (ticketInformationObj == null) {
                builder.addNull(columnInfo.B);
            } else {
                if ((TicketInformationRealmEntity) cache.get(ticketInformationObj) != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheticketInformation.toString()");
                }
                long childObjectKey = proxyObject.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.B, RealmFieldType.OBJECT);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy ticketInformationProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.newProxyInstance(realm,
                        schema.e(TicketInformationRealmEntity.class).getUncheckedRow(childObjectKey));
                cache.put(ticketInformationObj, ticketInformationProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.updateEmbeddedObject(realm, ticketInformationObj, ticketInformationProxy, cache, flags);
            }

            builder.addInteger(columnInfo.C, object.realmGet$createTimestamp());
            // Writes the values and nulls collected in the builder to the existing row, after all
            // embedded children were created above.
            builder.updateExistingTopLevelObject();
        } else {
            // Taken when no row matched or update was false, and a new object is created by copy.
            realmObject = copy(realm, columnInfo, object, update, cache, flags);
        }
        return realmObject;
    }

    /**
     * Creates a new row for newObject and returns its proxy. Scalars go first through an
     * OsObjectBuilder, then the row is created and the proxy cached. Only after that are the list
     * and embedded fields built as new children under this row, each checked against the cache.
     */
    public static MatchRealmEntity copy(Realm realm, E1_2 columnInfo, MatchRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // An object already handled in this operation yields its earlier copy instead of a second
        // row.
        if (cachedRealmObject != null) {
            return (MatchRealmEntity) cachedRealmObject;
        }

        Table table = realm.g.e(MatchRealmEntity.class);
        // The flags go to the builder. Embedded list children below receive an empty flag set
        // instead.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.f, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$optaId());
        builder.addString(columnInfo.g, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$optaLegacyId());
        builder.addString(columnInfo.h, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$cartoExternalId());
        builder.addString(columnInfo.i, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$evratoExternalId());
        builder.addInteger(columnInfo.j, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$dateTime());
        builder.addBoolean(columnInfo.m, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$isScheduled());
        builder.addString(columnInfo.n, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$week());
        builder.addString(columnInfo.o, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$weekAsText());
        builder.addString(columnInfo.p, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$sport());
        builder.addString(columnInfo.q, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$subtitle());
        builder.addString(columnInfo.r, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$description());
        builder.addString(columnInfo.s, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$gender());
        builder.addString(columnInfo.w, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$status());
        builder.addBoolean(columnInfo.x, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$canBuyTicket());
        builder.addBoolean(columnInfo.y, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$vipTickets());
        builder.addString(columnInfo.z, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$ticketsLink());
        builder.addString(columnInfo.A, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$vipTicketsLink());
        builder.addInteger(columnInfo.C, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$createTimestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set only for the constructor and cleared right after, with defaults
        // refused so construction-time assignments do not touch the row just created.
        objectContext.set(realm, row, realm.getSchema().b(MatchRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy realmObjectCopy = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxy();
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmSchema schema = realm.g;
        RealmList<PeriodRealmEntity> realmListperiods = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$periods();
        if (realmListperiods != null) {
            RealmList<PeriodRealmEntity> periodsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObjectCopy).realmGet$periods();
            // Clearing before the loop makes the copy hold exactly the source items, in source
            // order.
            periodsList.clear();
            for (int i = 0; i < realmListperiods.size(); i++) {
                PeriodRealmEntity periodsItem = realmListperiods.get(i);
                PeriodRealmEntity cachedperiods = (PeriodRealmEntity) cache.get(periodsItem);
                if (cachedperiods != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheperiods.toString()");
                }
                // createAndAddEmbeddedObject appends a new child row to the list and returns its
                // key. newProxyInstance wraps that key before the source values are copied in.
                long childRowIndex = periodsList.i().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy periodsProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.newProxyInstance(realm,
                        schema.e(PeriodRealmEntity.class).getUncheckedRow(childRowIndex));
                cache.put(periodsItem, periodsProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.updateEmbeddedObject(realm, periodsItem,
                        periodsProxy,
                        new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
            }
        }

        MatchTimeRealmEntity matchTimeObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$matchTime();
        if (matchTimeObj == null) {
            // A null source link is applied through the proxy setter. Construction has finished,
            // so the setter takes the direct path and nullifies column l.
            realmObjectCopy.realmSet$matchTime(null);
        } else {
            if ((MatchTimeRealmEntity) cache.get(matchTimeObj) != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachematchTime.toString()");
            }
            // The child is created in column l of the new row, then cached and filled with the
            // shared cache and flags.
            long childObjectKey = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.l, RealmFieldType.OBJECT);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy matchTimeProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.newProxyInstance(realm,
                    schema.e(MatchTimeRealmEntity.class).getUncheckedRow(childObjectKey));
            cache.put(matchTimeObj, matchTimeProxy);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.updateEmbeddedObject(realm, matchTimeObj, matchTimeProxy, cache, flags);
        }

        CompetitionMatchRealmEntity competitionObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$competition();
        if (competitionObj == null) {
            // As with matchTime, a null competition nullifies column t through the setter.
            realmObjectCopy.realmSet$competition(null);
        } else {
            if ((CompetitionMatchRealmEntity) cache.get(competitionObj) != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecompetition.toString()");
            }
            long childObjectKey = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.t, RealmFieldType.OBJECT);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy competitionProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.newProxyInstance(realm,
                    schema.e(CompetitionMatchRealmEntity.class).getUncheckedRow(childObjectKey));
            cache.put(competitionObj, competitionProxy);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.updateEmbeddedObject(realm, competitionObj, competitionProxy, cache, flags);
        }

        RealmList<ContestantRealmEntity> realmListcontestants = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$contestants();
        if (realmListcontestants != null) {
            RealmList<ContestantRealmEntity> contestantsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObjectCopy).realmGet$contestants();
            // The new row's contestants are rebuilt one embedded child per source item, with each
            // duplicate rejected through the cache.
            contestantsList.clear();
            for (int i = 0; i < realmListcontestants.size(); i++) {
                ContestantRealmEntity contestantsItem = realmListcontestants.get(i);
                ContestantRealmEntity cachedcontestants = (ContestantRealmEntity) cache.get(contestantsItem);
                if (cachedcontestants != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecontestants.toString()");
                }
                long childRowIndex = contestantsList.i().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy contestantsProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.newProxyInstance(realm,
                        schema.e(ContestantRealmEntity.class).getUncheckedRow(childRowIndex));
                cache.put(contestantsItem, contestantsProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.updateEmbeddedObject(realm, contestantsItem,
                        contestantsProxy,
                        new HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
            }
        }

        VenueRealmEntity venueObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$venue();
        if (venueObj == null) {
            // A null venue nullifies column v through the setter's direct path.
            realmObjectCopy.realmSet$venue(null);
        } else {
            if ((VenueRealmEntity) cache.get(venueObj) != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachevenue.toString()");
            }
            long childObjectKey = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.v, RealmFieldType.OBJECT);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy venueProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.newProxyInstance(realm,
                    schema.e(VenueRealmEntity.class).getUncheckedRow(childObjectKey));
            cache.put(venueObj, venueProxy);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.updateEmbeddedObject(realm, venueObj, venueProxy, cache, flags);
        }

        TicketInformationRealmEntity ticketInformationObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) newObject).realmGet$ticketInformation();
        if (ticketInformationObj == null) {
            // A null ticketInformation nullifies column B the same way.
            realmObjectCopy.realmSet$ticketInformation(null);
        } else {
            if ((TicketInformationRealmEntity) cache.get(ticketInformationObj) != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheticketInformation.toString()");
            }
            long childObjectKey = realmObjectCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.B, RealmFieldType.OBJECT);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy ticketInformationProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.newProxyInstance(realm,
                    schema.e(TicketInformationRealmEntity.class).getUncheckedRow(childObjectKey));
            cache.put(ticketInformationObj, ticketInformationProxy);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.updateEmbeddedObject(realm, ticketInformationObj, ticketInformationProxy, cache, flags);
        }
        // Returns the proxy made above, whose row now holds all fields of newObject.
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed match, following links down to maxDepth. For each
     * managed object the cache holds the unmanaged copy and the smallest depth it was filled at,
     * so shared objects are copied once and refilled only when reached at a shallower depth.
     */
    public static MatchRealmEntity createDetachedCopy(MatchRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the limit, or for a null source, there is nothing to copy. For example, maxDepth
        // 0 with currentDepth 0 copies the scalars, sets periods and contestants to null, and asks
        // the child proxies for single links at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MatchRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MatchRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so it is returned as it is.
                return (MatchRealmEntity)cachedObject.object;
            } else {
                // Reached higher up than before. The same instance is refilled below so its links
                // go deeper, and holders of that instance see the change.
                unmanagedObject = (MatchRealmEntity)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

            // Deep copy of id.
            unmanagedObject.realmSet$id(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$id());

            // Deep copy of optaId.
            unmanagedObject.realmSet$optaId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$optaId());

            // Deep copy of optaLegacyId.
            unmanagedObject.realmSet$optaLegacyId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$optaLegacyId());

            // Deep copy of cartoExternalId.
            unmanagedObject.realmSet$cartoExternalId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$cartoExternalId());

            // Deep copy of evratoExternalId.
            unmanagedObject.realmSet$evratoExternalId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$evratoExternalId());

            // Deep copy of dateTime.
            unmanagedObject.realmSet$dateTime(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$dateTime());

            // Deep copy of periods.
            if (currentDepth == maxDepth) {
                // At the depth limit lists are set to null rather than empty.
                unmanagedObject.realmSet$periods(null);
            } else {
                RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity> manageduperiods = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$periods();
                RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity> unmanagedperiods = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity>();
                unmanagedObject.realmSet$periods(unmanagedperiods);
                // nextDepth never exceeds maxDepth here, since this branch runs only below the
                // limit.
                int nextDepth = currentDepth + 1;
                int size = manageduperiods.size();
                for (int i = 0; i < size; i++) {
                    com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.PeriodRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.createDetachedCopy(manageduperiods.get(i), nextDepth, maxDepth, cache);
                    unmanagedperiods.add(item);
                }
            }

            // Deep copy of matchTime.
            MatchTimeRealmEntity newMatchTime = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$matchTime(), currentDepth + 1, maxDepth, cache);
            // Unlike the lists, single links are not checked against maxDepth here. The child copy
            // is requested for depth currentDepth + 1.
            unmanagedObject.realmSet$matchTime(newMatchTime);

            // Deep copy of isScheduled.
            unmanagedObject.realmSet$isScheduled(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$isScheduled());

            // Deep copy of week.
            unmanagedObject.realmSet$week(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$week());

            // Deep copy of weekAsText.
            unmanagedObject.realmSet$weekAsText(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$weekAsText());

            // Deep copy of sport.
            unmanagedObject.realmSet$sport(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$sport());

            // Deep copy of subtitle.
            unmanagedObject.realmSet$subtitle(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$subtitle());

            // Deep copy of description.
            unmanagedObject.realmSet$description(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$description());

            // Deep copy of gender.
            unmanagedObject.realmSet$gender(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$gender());

            // Deep copy of competition.
            CompetitionMatchRealmEntity newCompetition = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$competition(), currentDepth + 1, maxDepth, cache);
            unmanagedObject.realmSet$competition(newCompetition);

            // Deep copy of contestants.
            if (currentDepth == maxDepth) {
                // contestants follows the same depth rule as periods: null at the limit, otherwise
                // item by item one level deeper.
                unmanagedObject.realmSet$contestants(null);
            } else {
                RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity> managedcontestants = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$contestants();
                RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity> unmanagedcontestants = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity>();
                unmanagedObject.realmSet$contestants(unmanagedcontestants);
                int nextDepth = currentDepth + 1;
                int size = managedcontestants.size();
                for (int i = 0; i < size; i++) {
                    com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.createDetachedCopy(managedcontestants.get(i), nextDepth, maxDepth, cache);
                    unmanagedcontestants.add(item);
                }
            }

            // Deep copy of venue.
            VenueRealmEntity newVenue = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$venue(), currentDepth + 1, maxDepth, cache);
            // venue, like the other single links, is requested at currentDepth + 1.
            unmanagedObject.realmSet$venue(newVenue);

            // Deep copy of status.
            unmanagedObject.realmSet$status(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$status());

            // Deep copy of canBuyTicket.
            unmanagedObject.realmSet$canBuyTicket(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$canBuyTicket());

            // Deep copy of vipTickets.
            unmanagedObject.realmSet$vipTickets(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$vipTickets());

            // Deep copy of ticketsLink.
            unmanagedObject.realmSet$ticketsLink(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$ticketsLink());

            // Deep copy of vipTicketsLink.
            unmanagedObject.realmSet$vipTicketsLink(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$vipTicketsLink());

            // Deep copy of ticketInformation.
            TicketInformationRealmEntity newTicketInformation = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$ticketInformation(), currentDepth + 1, maxDepth, cache);
            unmanagedObject.realmSet$ticketInformation(newTicketInformation);

            // Deep copy of createTimestamp.
            unmanagedObject.realmSet$createTimestamp(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchRealmEntityRealmProxyInterface) realmObject).realmGet$createTimestamp());

        // Returns the new or refilled unmanaged copy, which is also stored in the cache.
        return unmanagedObject;
    }

    /**
     * Writes one match as a new row without creating a proxy, and returns its object key. It
     * throws if a row with the same non-null id exists. A non-frozen proxy already held by a realm
     * at this path is left alone and only its key is returned. Null string values are skipped, so
     * the new row keeps what it was created with.
     */
    public static long insert(Realm realm, MatchRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matches only by realm path, so any non-frozen proxy of the same file counts as
            // already inserted.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return ProxyUtils.RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.g.e(MatchRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        E1_2 columnInfo = (E1_2) realm.getSchema().b(MatchRealmEntity.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long objKey = -1L;
        // A null id skips the lookup, so objKey stays -1 and createRowWithPrimaryKey is asked for
        // a row with a null key.
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Unlike insertOrUpdate, an existing id is an error here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source to key before the children are written. The iterator form then skips any
        // later occurrence of this same object.
        cache.put(object, objKey);
        String optaIdValue = object.realmGet$optaId();
        if (optaIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, optaIdValue, false);
        }
        String optaLegacyIdValue = object.realmGet$optaLegacyId();
        if (optaLegacyIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, optaLegacyIdValue, false);
        }
        String cartoExternalIdValue = object.realmGet$cartoExternalId();
        if (cartoExternalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, cartoExternalIdValue, false);
        }
        String evratoExternalIdValue = object.realmGet$evratoExternalId();
        if (evratoExternalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, evratoExternalIdValue, false);
        }
        // Primitive columns are written on every insert, since they have no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$dateTime(), false);
        RealmList<PeriodRealmEntity> periodsList = object.realmGet$periods();
        // Each list child is inserted by the Period proxy's insert, given this table, column k and
        // the parent key, so it is created under this row.
        if (periodsList != null) {
            new OsList(table.getUncheckedRow(objKey), columnInfo.k);
            for (PeriodRealmEntity periodsItem : periodsList) {
                Long cacheItemIndex = cache.get(periodsItem);
                // A child already in the cache was inserted under some parent already. The message
                // carries its cached key through appendCachedKey.
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.insert(realm, table, columnInfo.k, objKey, periodsItem, cache);
            }
        }
        MatchTimeRealmEntity matchTimeObj = object.realmGet$matchTime();
        // matchTime is inserted by its child proxy under column l of this row. A null value leaves
        // the link unset.
        if (matchTimeObj != null) {
            Long cacheItemIndex = cache.get(matchTimeObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.insert(realm, table, columnInfo.l, objKey, matchTimeObj, cache);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objKey, object.realmGet$isScheduled(), false);
        String weekValue = object.realmGet$week();
        if (weekValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, weekValue, false);
        }
        String weekAsTextValue = object.realmGet$weekAsText();
        if (weekAsTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, weekAsTextValue, false);
        }
        String sportValue = object.realmGet$sport();
        if (sportValue != null) {
            // Required strings such as sport are also skipped when null, leaving the column as the
            // new row holds it.
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, sportValue, false);
        }
        String subtitleValue = object.realmGet$subtitle();
        if (subtitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, subtitleValue, false);
        }
        String descriptionValue = object.realmGet$description();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, descriptionValue, false);
        }
        String genderValue = object.realmGet$gender();
        if (genderValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, genderValue, false);
        }
        CompetitionMatchRealmEntity competitionObj = object.realmGet$competition();
        if (competitionObj != null) {
            Long cacheItemIndex = cache.get(competitionObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.insert(realm, table, columnInfo.t, objKey, competitionObj, cache);
        }
        RealmList<ContestantRealmEntity> contestantsList = object.realmGet$contestants();
        // contestants children are inserted one by one under column u, each checked against the
        // cache first.
        if (contestantsList != null) {
            new OsList(table.getUncheckedRow(objKey), columnInfo.u);
            for (ContestantRealmEntity contestantsItem : contestantsList) {
                Long cacheItemIndex = cache.get(contestantsItem);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.insert(realm, table, columnInfo.u, objKey, contestantsItem, cache);
            }
        }
        VenueRealmEntity venueObj = object.realmGet$venue();
        if (venueObj != null) {
            Long cacheItemIndex = cache.get(venueObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.insert(realm, table, columnInfo.v, objKey, venueObj, cache);
        }
        String statusValue = object.realmGet$status();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, statusValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$canBuyTicket(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$vipTickets(), false);
        String ticketsLinkValue = object.realmGet$ticketsLink();
        if (ticketsLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, ticketsLinkValue, false);
        }
        String vipTicketsLinkValue = object.realmGet$vipTicketsLink();
        if (vipTicketsLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, vipTicketsLinkValue, false);
        }
        TicketInformationRealmEntity ticketInformationObj = object.realmGet$ticketInformation();
        if (ticketInformationObj != null) {
            Long cacheItemIndex = cache.get(ticketInformationObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.insert(realm, table, columnInfo.B, objKey, ticketInformationObj, cache);
        }
        // createTimestamp is written last, and the new key is returned.
        Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$createTimestamp(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once, then each
     * object goes through the single-object steps. Objects already in the cache are skipped, and a
     * managed proxy of this realm is only recorded with its key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g.e(MatchRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        E1_2 columnInfo = (E1_2) realm.getSchema().b(MatchRealmEntity.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            MatchRealmEntity object = (MatchRealmEntity) objects.next();
            // Skips repeats within the batch, so the same instance listed twice is inserted once
            // instead of failing the duplicate-key check.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    // A managed proxy of this realm is recorded with its existing key so later
                    // references resolve to it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long objKey = -1L;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A second object with an id that is already stored aborts the batch at this
                // point.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            String optaIdValue = object.realmGet$optaId();
            if (optaIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, optaIdValue, false);
            }
            String optaLegacyIdValue = object.realmGet$optaLegacyId();
            if (optaLegacyIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, optaLegacyIdValue, false);
            }
            String cartoExternalIdValue = object.realmGet$cartoExternalId();
            if (cartoExternalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, cartoExternalIdValue, false);
            }
            String evratoExternalIdValue = object.realmGet$evratoExternalId();
            if (evratoExternalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, evratoExternalIdValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$dateTime(), false);
            RealmList<PeriodRealmEntity> periodsList = object.realmGet$periods();
            if (periodsList != null) {
                new OsList(table.getUncheckedRow(objKey), columnInfo.k);
                for (PeriodRealmEntity periodsItem : periodsList) {
                    Long cacheItemIndex = cache.get(periodsItem);
                    if (cacheItemIndex != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.insert(realm, table, columnInfo.k, objKey, periodsItem, cache);
                }
            }
            MatchTimeRealmEntity matchTimeObj = object.realmGet$matchTime();
            if (matchTimeObj != null) {
                Long cacheItemIndex = cache.get(matchTimeObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.insert(realm, table, columnInfo.l, objKey, matchTimeObj, cache);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objKey, object.realmGet$isScheduled(), false);
            String weekValue = object.realmGet$week();
            if (weekValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, weekValue, false);
            }
            String weekAsTextValue = object.realmGet$weekAsText();
            if (weekAsTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, weekAsTextValue, false);
            }
            String sportValue = object.realmGet$sport();
            if (sportValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, sportValue, false);
            }
            String subtitleValue = object.realmGet$subtitle();
            if (subtitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, subtitleValue, false);
            }
            String descriptionValue = object.realmGet$description();
            if (descriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, descriptionValue, false);
            }
            String genderValue = object.realmGet$gender();
            if (genderValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, genderValue, false);
            }
            CompetitionMatchRealmEntity competitionObj = object.realmGet$competition();
            if (competitionObj != null) {
                Long cacheItemIndex = cache.get(competitionObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.insert(realm, table, columnInfo.t, objKey, competitionObj, cache);
            }
            RealmList<ContestantRealmEntity> contestantsList = object.realmGet$contestants();
            if (contestantsList != null) {
                new OsList(table.getUncheckedRow(objKey), columnInfo.u);
                for (ContestantRealmEntity contestantsItem : contestantsList) {
                    Long cacheItemIndex = cache.get(contestantsItem);
                    if (cacheItemIndex != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.insert(realm, table, columnInfo.u, objKey, contestantsItem, cache);
                }
            }
            VenueRealmEntity venueObj = object.realmGet$venue();
            if (venueObj != null) {
                Long cacheItemIndex = cache.get(venueObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.insert(realm, table, columnInfo.v, objKey, venueObj, cache);
            }
            String statusValue = object.realmGet$status();
            if (statusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, statusValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$canBuyTicket(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$vipTickets(), false);
            String ticketsLinkValue = object.realmGet$ticketsLink();
            if (ticketsLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, ticketsLinkValue, false);
            }
            String vipTicketsLinkValue = object.realmGet$vipTicketsLink();
            if (vipTicketsLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, vipTicketsLinkValue, false);
            }
            TicketInformationRealmEntity ticketInformationObj = object.realmGet$ticketInformation();
            if (ticketInformationObj != null) {
                Long cacheItemIndex = cache.get(ticketInformationObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.insert(realm, table, columnInfo.B, objKey, ticketInformationObj, cache);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$createTimestamp(), false);
        }
    }

    /**
     * Works like insert, but an existing row with the same id is reused and overwritten instead of
     * causing an error. Because that row may hold old data, every nullable column is set to null
     * when the source value is null, lists are emptied before being refilled, and a missing single
     * link is nullified.
     */
    public static long insertOrUpdate(Realm realm, MatchRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return ProxyUtils.RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.g.e(MatchRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        E1_2 columnInfo = (E1_2) realm.getSchema().b(MatchRealmEntity.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$id();
        long objKey = -1L;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Creates a row only when no row has this id, and uses the key in either case.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        String optaIdValue = object.realmGet$optaId();
        if (optaIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, optaIdValue, false);
        } else {
            // The explicit null clears a value left over in a reused row. insert can skip this
            // step because its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String optaLegacyIdValue = object.realmGet$optaLegacyId();
        if (optaLegacyIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, optaLegacyIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        String cartoExternalIdValue = object.realmGet$cartoExternalId();
        if (cartoExternalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, cartoExternalIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        String evratoExternalIdValue = object.realmGet$evratoExternalId();
        if (evratoExternalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, evratoExternalIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$dateTime(), false);
        // The stored periods are removed before the new ones are added, whether or not the source
        // list is null, so a null list ends up empty.
        OsList periodsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.k);
        RealmList<PeriodRealmEntity> periodsList = object.realmGet$periods();
        periodsOsList.removeAll();
        if (periodsList != null) {
            for (PeriodRealmEntity periodsItem : periodsList) {
                Long cacheItemIndex = cache.get(periodsItem);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // Children use the Period proxy's insertOrUpdate, matching this method.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.k, objKey, periodsItem, cache);
            }
        }
        MatchTimeRealmEntity matchTimeObj = object.realmGet$matchTime();
        if (matchTimeObj != null) {
            Long cacheItemIndex = cache.get(matchTimeObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.l, objKey, matchTimeObj, cache);
        } else {
            // A missing matchTime clears the stored link rather than leaving an old one in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objKey, object.realmGet$isScheduled(), false);
        String weekValue = object.realmGet$week();
        if (weekValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, weekValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        String weekAsTextValue = object.realmGet$weekAsText();
        if (weekAsTextValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, weekAsTextValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        String sportValue = object.realmGet$sport();
        if (sportValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, sportValue, false);
        } else {
            // Even the required sport column receives an explicit null call when the source value
            // is null, following the same pattern as the optional strings.
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        String subtitleValue = object.realmGet$subtitle();
        if (subtitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, subtitleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        String descriptionValue = object.realmGet$description();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, descriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
        }
        String genderValue = object.realmGet$gender();
        if (genderValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, genderValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
        }
        CompetitionMatchRealmEntity competitionObj = object.realmGet$competition();
        if (competitionObj != null) {
            Long cacheItemIndex = cache.get(competitionObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.t, objKey, competitionObj, cache);
        } else {
            // A missing competition clears column t.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.t, objKey);
        }
        OsList contestantsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.u);
        RealmList<ContestantRealmEntity> contestantsList = object.realmGet$contestants();
        // contestants is emptied before the source items are re-inserted, so the result holds
        // exactly the source list.
        contestantsOsList.removeAll();
        if (contestantsList != null) {
            for (ContestantRealmEntity contestantsItem : contestantsList) {
                Long cacheItemIndex = cache.get(contestantsItem);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.u, objKey, contestantsItem, cache);
            }
        }
        VenueRealmEntity venueObj = object.realmGet$venue();
        if (venueObj != null) {
            Long cacheItemIndex = cache.get(venueObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.v, objKey, venueObj, cache);
        } else {
            // A missing venue clears column v.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
        }
        String statusValue = object.realmGet$status();
        if (statusValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, statusValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$canBuyTicket(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$vipTickets(), false);
        String ticketsLinkValue = object.realmGet$ticketsLink();
        if (ticketsLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, ticketsLinkValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
        }
        String vipTicketsLinkValue = object.realmGet$vipTicketsLink();
        if (vipTicketsLinkValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, vipTicketsLinkValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, objKey, false);
        }
        TicketInformationRealmEntity ticketInformationObj = object.realmGet$ticketInformation();
        if (ticketInformationObj != null) {
            Long cacheItemIndex = cache.get(ticketInformationObj);
            if (cacheItemIndex != null) {
                throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
            }
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.B, objKey, ticketInformationObj, cache);
        } else {
            // A missing ticketInformation clears column B.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.B, objKey);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$createTimestamp(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the table, pointer and column info looked up once. Each
     * object is upserted by id, clearing nullable columns, lists and links that the source leaves
     * empty.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.g.e(MatchRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        E1_2 columnInfo = (E1_2) realm.getSchema().b(MatchRealmEntity.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            MatchRealmEntity object = (MatchRealmEntity) objects.next();
            // Objects already handled in this batch are skipped, so an instance listed twice is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && ProxyUtils.RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    // A managed proxy of this realm is recorded with its own key and not
                    // rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long objKey = -1L;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A row is created only for an unknown id, and otherwise the existing row is
            // overwritten field by field.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);
            String optaIdValue = object.realmGet$optaId();
            if (optaIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, optaIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            String optaLegacyIdValue = object.realmGet$optaLegacyId();
            if (optaLegacyIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, optaLegacyIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            String cartoExternalIdValue = object.realmGet$cartoExternalId();
            if (cartoExternalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, cartoExternalIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }
            String evratoExternalIdValue = object.realmGet$evratoExternalId();
            if (evratoExternalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, evratoExternalIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.realmGet$dateTime(), false);
            OsList periodsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.k);
            RealmList<PeriodRealmEntity> periodsList = object.realmGet$periods();
            // Stored periods are removed before each object's children are re-inserted.
            periodsOsList.removeAll();
            if (periodsList != null) {
                for (PeriodRealmEntity periodsItem : periodsList) {
                    Long cacheItemIndex = cache.get(periodsItem);
                    if (cacheItemIndex != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.k, objKey, periodsItem, cache);
                }
            }
            MatchTimeRealmEntity matchTimeObj = object.realmGet$matchTime();
            if (matchTimeObj != null) {
                Long cacheItemIndex = cache.get(matchTimeObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.l, objKey, matchTimeObj, cache);
            } else {
                // A missing matchTime clears the stored link in the reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.l, objKey);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objKey, object.realmGet$isScheduled(), false);
            String weekValue = object.realmGet$week();
            if (weekValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, weekValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
            }
            String weekAsTextValue = object.realmGet$weekAsText();
            if (weekAsTextValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, weekAsTextValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }
            String sportValue = object.realmGet$sport();
            if (sportValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objKey, sportValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
            }
            String subtitleValue = object.realmGet$subtitle();
            if (subtitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objKey, subtitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
            }
            String descriptionValue = object.realmGet$description();
            if (descriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, objKey, descriptionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
            }
            String genderValue = object.realmGet$gender();
            if (genderValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, objKey, genderValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
            }
            CompetitionMatchRealmEntity competitionObj = object.realmGet$competition();
            if (competitionObj != null) {
                Long cacheItemIndex = cache.get(competitionObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.t, objKey, competitionObj, cache);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.t, objKey);
            }
            OsList contestantsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.u);
            RealmList<ContestantRealmEntity> contestantsList = object.realmGet$contestants();
            // Stored contestants are removed before the new ones are added, so a null source list
            // leaves the list empty.
            contestantsOsList.removeAll();
            if (contestantsList != null) {
                for (ContestantRealmEntity contestantsItem : contestantsList) {
                    Long cacheItemIndex = cache.get(contestantsItem);
                    if (cacheItemIndex != null) {
                        throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                                new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.u, objKey, contestantsItem, cache);
                }
            }
            VenueRealmEntity venueObj = object.realmGet$venue();
            if (venueObj != null) {
                Long cacheItemIndex = cache.get(venueObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_VenueRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.v, objKey, venueObj, cache);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.v, objKey);
            }
            String statusValue = object.realmGet$status();
            if (statusValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, statusValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.x, objKey, object.realmGet$canBuyTicket(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.y, objKey, object.realmGet$vipTickets(), false);
            String ticketsLinkValue = object.realmGet$ticketsLink();
            if (ticketsLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, ticketsLinkValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
            }
            String vipTicketsLinkValue = object.realmGet$vipTicketsLink();
            if (vipTicketsLinkValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, vipTicketsLinkValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, objKey, false);
            }
            TicketInformationRealmEntity ticketInformationObj = object.realmGet$ticketInformation();
            if (ticketInformationObj != null) {
                Long cacheItemIndex = cache.get(ticketInformationObj);
                if (cacheItemIndex != null) {
                    throw new IllegalArgumentException(ProxyUtils.RealmProxyHelper.appendCachedKey(cacheItemIndex,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_TicketInformationRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.B, objKey, ticketInformationObj, cache);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.B, objKey);
            }
            // createTimestamp is written last, completing this object before the loop moves on.
            Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, object.realmGet$createTimestamp(), false);
        }
    }
}
