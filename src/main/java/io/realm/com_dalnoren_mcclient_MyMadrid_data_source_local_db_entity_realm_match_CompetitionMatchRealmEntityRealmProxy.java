/*
 * Maps the embedded "CompetitionMatch" Realm table to CompetitionMatchRealmEntity objects, both
 * ways. Each proxy first gets its Realm, row and column keys from the thread-local object context,
 * which newProxyFromRow fills just before construction and realm$injectObjectContext reads. After
 * that, every realmGet$/realmSet$ accessor reads or writes that row directly. The static helpers
 * move data in other directions. They write unmanaged objects into the table, either through
 * OsObjectBuilder (copy, updateEmbeddedObject) or as rows nested under a parent (insert,
 * insertOrUpdate); they copy rows back out as plain objects (createDetachedCopy); and they build
 * objects from JSON. The static block declares the schema these column keys must match, including
 * the computed "matches" backlink from Match.competition.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.CompetitionMatchRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchRealmEntity;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsResults;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import proxyhelper.RealmProxyHelper;

/**
 * Proxy that backs managed {@link CompetitionMatchRealmEntity} objects and copies them to and from their Realm table.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy extends CompetitionMatchRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface {

    /**
     * Schema this proxy expects the Realm file to contain, built once by the static block near the
     * end of the class and returned unchanged by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this table, resolved by createColumnInfo; every accessor indexes the row
     * through these keys, so they must come from the same schema as the row in proxyState.
     */
    public CompetitionMatchRealmEntityColumnInfo columnInfo;
    /**
     * Holds the Realm instance, bound row, default-value flag and excluded fields for this proxy;
     * it is only populated by realm$injectObjectContext, and every accessor dereferences it.
     */
    public ProxyState<CompetitionMatchRealmEntity> proxyState;
    /**
     * Lazily created live backlink results for realmGet$matches, kept per proxy so repeated calls
     * return the same RealmResults instead of building a new native query each time.
     */
    public RealmResults<MatchRealmEntity> matchesResults;

    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy() {
        // Ends the construction phase: from here on, setters skip the under-construction branch
        // and write straight to the row after checking the Realm is usable.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context into a fresh ProxyState. It returns early when a state already exists,
     * so a second call does not rebind the proxy to whatever row the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyFromRow sets right before constructing a proxy
        // and clears right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CompetitionMatchRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CompetitionMatchRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this flag is false, as newProxyFromRow passes it, setters called during
        // construction are silently ignored. Field initialisers in the entity class therefore
        // cannot overwrite values already stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Confirms the owning Realm is still open and used on its own thread before reading the string
     * cell for id from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written through the table
     * with the default flag set, and only if defaults are accepted. Afterwards, it writes through
     * the row once the Realm passes its validity check. In both paths id is a required column, so
     * null raises IllegalArgumentException.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes after the accept-default test, so a null passed during
            // construction with defaults disabled is ignored rather than rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // The trailing true tells the table this write is a default value rather than an
            // explicit user assignment.
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Required column: null is refused before touching the row, so the stored value stays
        // unchanged when this throws.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    /**
     * Reads optaId the same way as realmGet$id, after the Realm validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$optaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.optaIdColKey);
    }

    /**
     * Same two-path scheme as realmSet$id; optaId is declared required in the schema, so null
     * throws on both the construction and the normal path.
     */
    @Override
    public void realmSet$optaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'optaId' to null.");
            }
            row.getTable().setString(columnInfo.optaIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'optaId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.optaIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$optaLegacyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.optaLegacyIdColKey);
    }

    /**
     * Unlike the required string columns, optaLegacyId accepts null, which clears the cell through
     * setNull instead of throwing.
     */
    @Override
    public void realmSet$optaLegacyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, a null default is stored as an explicit null cell with the
                // default flag set, then the method returns before the string write.
                row.getTable().setNull(columnInfo.optaLegacyIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.optaLegacyIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null after construction clears the cell, so a later realmGet$optaLegacyId returns
            // null.
            proxyState.getRow$realm().setNull(columnInfo.optaLegacyIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.optaLegacyIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Required column like id: null throws IllegalArgumentException on either path, and a non-null
     * value is stored as a string.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * Nullable string column; null becomes setNull and any other value a string write, following
     * the same construction and validity rules as the other setters.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryColKey);
    }

    /**
     * Nullable string column handled exactly like realmSet$code: null clears the cell, anything
     * else is written as a string.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tournamentCalendarOptaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tournamentCalendarOptaIdColKey);
    }

    /**
     * Nullable string column; during construction the write carries the default flag, afterwards
     * it goes through the row after the validity check.
     */
    @Override
    public void realmSet$tournamentCalendarOptaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tournamentCalendarOptaIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tournamentCalendarOptaIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tournamentCalendarOptaIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tournamentCalendarOptaIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tournamentCalendarName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tournamentCalendarNameColKey);
    }

    /**
     * Nullable string column with the same null-to-setNull behaviour as the other optional
     * strings.
     */
    @Override
    public void realmSet$tournamentCalendarName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tournamentCalendarNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tournamentCalendarNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tournamentCalendarNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tournamentCalendarNameColKey, value);
    }

    /**
     * Returns a boxed Long because the column is optional.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$tournamentCalendarStartDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // Row.getLong yields a primitive long, so this isNull test is what lets an empty cell come
        // back as null rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.tournamentCalendarStartDateTimeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.tournamentCalendarStartDateTimeColKey);
    }

    /**
     * Nullable integer column: null clears the cell and any other value is unboxed and stored with
     * setLong.
     */
    @Override
    public void realmSet$tournamentCalendarStartDateTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tournamentCalendarStartDateTimeColKey, row.getObjectKey(), true);
                return;
            }
            // The Long is unboxed here; this is reached only after the null branch above has
            // returned.
            row.getTable().setLong(columnInfo.tournamentCalendarStartDateTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tournamentCalendarStartDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.tournamentCalendarStartDateTimeColKey, value);
    }

    /**
     * Same null-aware read as the start-time getter: an empty cell yields null, otherwise the
     * stored long is boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$tournamentCalendarEndDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.tournamentCalendarEndDateTimeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.tournamentCalendarEndDateTimeColKey);
    }

    /**
     * Nullable integer column; follows the same scheme as
     * realmSet$tournamentCalendarStartDateTime.
     */
    @Override
    public void realmSet$tournamentCalendarEndDateTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tournamentCalendarEndDateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.tournamentCalendarEndDateTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tournamentCalendarEndDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.tournamentCalendarEndDateTimeColKey, value);
    }

    /**
     * Required integer column, so the stored long is returned directly with no null check.
     */
    @Override
    public long realmGet$createTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimestampColKey);
    }

    /**
     * Takes a primitive long, so there is no null branch; during construction the value is written
     * only if defaults are accepted.
     */
    @Override
    public void realmSet$createTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimestampColKey, value);
    }

    /**
     * Returns the Match rows whose competition link points at this row, computed as a backlink
     * rather than stored in this table.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmResults<MatchRealmEntity> realmGet$matches() {
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        // Requires the row to still be attached; a deleted or detached row stops the call here,
        // before any query is built.
        proxyState.getRow$realm().checkIfAttached();
        // use the cached value if available
        if (matchesResults != null) { return matchesResults; }

        UncheckedRow uncheckedRow = (UncheckedRow) proxyState.getRow$realm();
        // Builds a native backlink query over the Match table's competition column, anchored at
        // this row.
        OsResults osResults = OsResults.createForBacklinks(realm.sharedRealm, uncheckedRow, realm.getSchema().getTable(MatchRealmEntity.class), "competition");
        // The results are cached in matchesResults; because RealmResults are live, later calls
        // return the same object, which follows changes to the linking Match rows.
        matchesResults = new RealmResults<>(realm, osResults, MatchRealmEntity.class, false);
        return matchesResults;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column key of each of the 11 persisted properties in the "CompetitionMatch"
     * table, plus the "matches" backlink. The capacity passed to the constructor equals those 11
     * columns.
     */
    public static CompetitionMatchRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        CompetitionMatchRealmEntityColumnInfo columnInfo = new CompetitionMatchRealmEntityColumnInfo(11);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CompetitionMatch");
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.optaIdColKey = columnInfo.addColumnDetails("optaId", "optaId", objectSchemaInfo);
        columnInfo.optaLegacyIdColKey = columnInfo.addColumnDetails("optaLegacyId", "optaLegacyId", objectSchemaInfo);
        columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.codeColKey = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.countryColKey = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
        columnInfo.tournamentCalendarOptaIdColKey = columnInfo.addColumnDetails("tournamentCalendarOptaId", "tournamentCalendarOptaId", objectSchemaInfo);
        columnInfo.tournamentCalendarNameColKey = columnInfo.addColumnDetails("tournamentCalendarName", "tournamentCalendarName", objectSchemaInfo);
        columnInfo.tournamentCalendarStartDateTimeColKey = columnInfo.addColumnDetails("tournamentCalendarStartDateTime", "tournamentCalendarStartDateTime", objectSchemaInfo);
        columnInfo.tournamentCalendarEndDateTimeColKey = columnInfo.addColumnDetails("tournamentCalendarEndDateTime", "tournamentCalendarEndDateTime", objectSchemaInfo);
        columnInfo.createTimestampColKey = columnInfo.addColumnDetails("createTimestamp", "createTimestamp", objectSchemaInfo);
        // Records that "matches" is computed from the competition column of the "Match" table; it
        // has no column of its own in this table.
        columnInfo.addBacklinkDetails(schemaInfo, "matches", "Match", "competition");
        return columnInfo;
    }

    /**
     * Creates a new embedded object already attached to the given parent property, then fills it
     * from the JSON keys it contains. A key that is absent leaves that column untouched. A key set
     * to JSON null goes through the matching setter, which throws IllegalArgumentException for id,
     * optaId and name and clears the cell for the optional columns.
     */
    public static CompetitionMatchRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The embedded object exists and is linked to the parent before any field is read from the
        // JSON, so the setters below write to a managed row.
        CompetitionMatchRealmEntity obj = realm.createEmbeddedObject(CompetitionMatchRealmEntity.class, parentObject, parentProperty);
        // Each field follows the same pattern: skip when the key is missing, pass null when the
        // value is JSON null, otherwise read it with the typed getter.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("optaId")) {
            if (json.isNull("optaId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) json.getString("optaId"));
            }
        }
        if (json.has("optaLegacyId")) {
            if (json.isNull("optaLegacyId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId((String) json.getString("optaLegacyId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$country(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("tournamentCalendarOptaId")) {
            if (json.isNull("tournamentCalendarOptaId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarOptaId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarOptaId((String) json.getString("tournamentCalendarOptaId"));
            }
        }
        if (json.has("tournamentCalendarName")) {
            if (json.isNull("tournamentCalendarName")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarName(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarName((String) json.getString("tournamentCalendarName"));
            }
        }
        // Integer values are read with getLong and passed to the Long setter; a JSON null clears
        // the optional column.
        if (json.has("tournamentCalendarStartDateTime")) {
            if (json.isNull("tournamentCalendarStartDateTime")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarStartDateTime(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarStartDateTime((long) json.getLong("tournamentCalendarStartDateTime"));
            }
        }
        if (json.has("tournamentCalendarEndDateTime")) {
            if (json.isNull("tournamentCalendarEndDateTime")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarEndDateTime(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarEndDateTime((long) json.getLong("tournamentCalendarEndDateTime"));
            }
        }
        // createTimestamp has a primitive setter, so a JSON null is rejected here directly instead
        // of being passed through a setter.
        if (json.has("createTimestamp")) {
            if (json.isNull("createTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTimestamp' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) json.getLong("createTimestamp"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged CompetitionMatchRealmEntity; the returned
     * object is not stored in any Realm by this method.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CompetitionMatchRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain entity instance, so the setters below are the entity class's own, not the
        // row-writing setters of this proxy.
        CompetitionMatchRealmEntity obj = new CompetitionMatchRealmEntity();
        // Expects the reader positioned at the start of an object; the loop consumes name/value
        // pairs until endObject.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null token must be consumed with skipValue before setting null, otherwise
                // the reader would still be positioned on the null value for the next nextName
                // call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$id((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("optaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaId((String) reader.nextString());
                }
            } else if (name.equals("optaLegacyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$optaLegacyId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$name((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$code((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$country((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$country((String) reader.nextString());
                }
            } else if (name.equals("tournamentCalendarOptaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarOptaId((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarOptaId((String) reader.nextString());
                }
            } else if (name.equals("tournamentCalendarName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarName((String) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarName((String) reader.nextString());
                }
            } else if (name.equals("tournamentCalendarStartDateTime")) {
                // Numeric fields are read with nextLong; the cast to long picks the Long setter
                // through boxing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarStartDateTime((Long) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarStartDateTime((long) reader.nextLong());
                }
            } else if (name.equals("tournamentCalendarEndDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarEndDateTime((Long) null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$tournamentCalendarEndDateTime((long) reader.nextLong());
                }
            } else if (name.equals("createTimestamp")) {
                // Required integer: a JSON null stops the whole parse with the error built by
                // RealmProxyHelper.nullFieldError.
                if (reader.peek() == JsonToken.NULL) {
                    throw RealmProxyHelper.nullFieldError(reader, "Trying to set non-nullable field 'createTimestamp' to null.");
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) obj).realmSet$createTimestamp((long) reader.nextLong());
                }
            } else {
                // Keys that match no known field are skipped along with their whole value, so
                // extra JSON properties do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already a live (not frozen) proxy of a Realm at the
     * same path. It throws when that proxy belongs to a Realm on another thread. Otherwise it
     * returns a copy already made in this operation or makes one with copy. Frozen objects skip
     * the first check and are copied.
     */
    public static CompetitionMatchRealmEntity copyOrUpdate(Realm realm, CompetitionMatchRealmEntityColumnInfo columnInfo, CompetitionMatchRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread confinement check: a proxy owned by a Realm instance on another thread
                // cannot be read here, so the copy is refused with IllegalArgumentException.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no row is
                // written.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during the current operation,
        // so one object reached twice produces a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CompetitionMatchRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies every column of an unmanaged object into a new row through OsObjectBuilder and
     * returns a proxy bound to that row. The update flag is not consulted here.
     */
    public static CompetitionMatchRealmEntity copy(Realm realm, CompetitionMatchRealmEntityColumnInfo columnInfo, CompetitionMatchRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CompetitionMatchRealmEntity) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(CompetitionMatchRealmEntity.class);
        // The builder gathers all column values first and creates the row in one step in
        // createNewObject, passing along the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.optaIdColKey, newObject.realmGet$optaId());
        builder.addString(columnInfo.optaLegacyIdColKey, newObject.realmGet$optaLegacyId());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.codeColKey, newObject.realmGet$code());
        builder.addString(columnInfo.countryColKey, newObject.realmGet$country());
        builder.addString(columnInfo.tournamentCalendarOptaIdColKey, newObject.realmGet$tournamentCalendarOptaId());
        builder.addString(columnInfo.tournamentCalendarNameColKey, newObject.realmGet$tournamentCalendarName());
        // The two optional timestamps are passed as Long, so a null value reaches the builder as
        // null.
        builder.addInteger(columnInfo.tournamentCalendarStartDateTimeColKey, newObject.realmGet$tournamentCalendarStartDateTime());
        builder.addInteger(columnInfo.tournamentCalendarEndDateTimeColKey, newObject.realmGet$tournamentCalendarEndDateTime());
        builder.addInteger(columnInfo.createTimestampColKey, newObject.realmGet$createTimestamp());

        // newProxyFromRow wraps the freshly created row in a proxy with defaults disabled, so
        // constructor-time setters do not overwrite the copied values.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy realmObjectCopy = newProxyFromRow(realm, builder.createNewObject());
        // Recording the copy lets later references to the same source object within this operation
        // reuse the row instead of inserting it again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed object, stopping once currentDepth exceeds maxDepth.
     * The cache records the shallowest depth at which each source was copied. Example: a source
     * first copied at depth 2 and met again at depth 1 is refilled and its minDepth becomes 1; met
     * again at depth 3, the cached copy is returned as is.
     */
    public static CompetitionMatchRealmEntity createDetachedCopy(CompetitionMatchRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Both the depth limit and a null source yield null rather than an object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CompetitionMatchRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CompetitionMatchRealmEntity();
            // The new plain object is cached before its fields are filled, so a later encounter of
            // the same source reuses it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its fields are complete
                // enough and it is returned without recopying.
                return (CompetitionMatchRealmEntity)cachedObject.object;
            }
            unmanagedObject = (CompetitionMatchRealmEntity)cachedObject.object;
            // Reached at a shallower depth than before: the same instance is reused, and its
            // recorded depth is lowered before the fields are refilled below.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((BaseRealm)((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface) realmObject;
        // Each value is read through the managed proxy's getters and stored with the plain
        // object's setters; this class has no link fields to follow, so the depth only matters for
        // the cache.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$optaId(realmSource.realmGet$optaId());
        unmanagedCopy.realmSet$optaLegacyId(realmSource.realmGet$optaLegacyId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$tournamentCalendarOptaId(realmSource.realmGet$tournamentCalendarOptaId());
        unmanagedCopy.realmSet$tournamentCalendarName(realmSource.realmGet$tournamentCalendarName());
        unmanagedCopy.realmSet$tournamentCalendarStartDateTime(realmSource.realmGet$tournamentCalendarStartDateTime());
        unmanagedCopy.realmSet$tournamentCalendarEndDateTime(realmSource.realmGet$tournamentCalendarEndDateTime());
        unmanagedCopy.realmSet$createTimestamp(realmSource.realmGet$createTimestamp());

        return unmanagedObject;
    }

    /**
     * Prints each column as {name:value} inside "CompetitionMatchRealmEntity = proxy[...]", for
     * example "{id:a},{optaId:b}". A deleted or closed object prints "Invalid object" instead of
     * reading any cell.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompetitionMatchRealmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optaId:");
        stringBuilder.append(realmGet$optaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optaLegacyId:");
        // Optional columns are printed as the literal text "null" when empty; the required columns
        // are appended directly.
        stringBuilder.append(realmGet$optaLegacyId() != null ? realmGet$optaLegacyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tournamentCalendarOptaId:");
        stringBuilder.append(realmGet$tournamentCalendarOptaId() != null ? realmGet$tournamentCalendarOptaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tournamentCalendarName:");
        stringBuilder.append(realmGet$tournamentCalendarName() != null ? realmGet$tournamentCalendarName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tournamentCalendarStartDateTime:");
        stringBuilder.append(realmGet$tournamentCalendarStartDateTime() != null ? realmGet$tournamentCalendarStartDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tournamentCalendarEndDateTime:");
        stringBuilder.append(realmGet$tournamentCalendarEndDateTime() != null ? realmGet$tournamentCalendarEndDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimestamp:");
        stringBuilder.append(realmGet$createTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-proxy state that the static helpers use to find this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row key, the same identity used by equals apart from the
     * frozen flag and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.tableName(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 31-multiplier fold: result = 31*(31*(31*17 + pathHash) + tableHash) + keyFold.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; key 0x100000003
        // gives 0x100000003 ^ 0x1 = 0x100000002, which truncates to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share a Realm path, frozen state, Realm version, table
     * name and row key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an unmanaged CompetitionMatchRealmEntity never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy aCompetitionMatchRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy)o;

        BaseRealm otherRealm = aCompetitionMatchRealmEntity.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();

        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live object of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match too, so frozen copies taken at different versions of the same row
        // are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = RealmProxyHelper.tableName(proxyState);
        String tableName2 = RealmProxyHelper.tableName(aCompetitionMatchRealmEntity.proxyState);
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // With Realm and table already matched, identity comes down to the row's object key.
        return proxyState.getRow$realm().getObjectKey() == aCompetitionMatchRealmEntity.proxyState.getRow$realm().getObjectKey();
    }

    static {
        // Declares the class under public name "CompetitionMatchRealmEntity" and internal name
        // "CompetitionMatch" as an embedded class, with room for 11 persisted and 1 computed
        // property. Those counts match the additions below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CompetitionMatchRealmEntity", "CompetitionMatch", true, 11, 1);
        // The flags after the type are primary key, indexed and required: id, optaId and
        // optaLegacyId are indexed, and only optaLegacyId of the three may be null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "optaId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "optaLegacyId", RealmFieldType.STRING, false, true, false);
        // name, like createTimestamp below, is required but not indexed; code, country and the
        // remaining strings and timestamps are optional.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tournamentCalendarOptaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tournamentCalendarName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tournamentCalendarStartDateTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "tournamentCalendarEndDateTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "createTimestamp", RealmFieldType.INTEGER, false, false, true);

        // "matches" is the backlink from Match.competition
        builder.addComputedLinkProperty("matches", "Match", "competition");

        // The finished schema is what getExpectedObjectSchemaInfo returns; createColumnInfo
        // resolves column keys against the live schema for the same table name.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Internal table name, the same value as ClassNameHelper.INTERNAL_CLASS_NAME and the name used
     * in the schema builder.
     */
    public static String getSimpleClassName() {
        return "CompetitionMatch";
    }

    /**
     * Creates a new embedded row under the parent's column and writes the object's values straight
     * through native table calls. Null values are skipped, so those cells keep whatever the new
     * row starts with. It returns the new row's key and records it in the cache.
     */
    public static long insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, CompetitionMatchRealmEntity object, Map<RealmModel, Long> cache) {
        long nativePtr = realm.getSchema().getTable(CompetitionMatchRealmEntity.class).getNativePtr();
        CompetitionMatchRealmEntityColumnInfo columnInfo = (CompetitionMatchRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CompetitionMatchRealmEntity.class);
        // The embedded row is created inside the parent object's link column, so it is owned by
        // that parent rather than standing alone.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        // Caching before the field writes maps this object to its row key for the rest of the bulk
        // operation.
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        // A null source value is not written at all in insert, unlike insertOrUpdate, which writes
        // an explicit null.
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        String realmGet$optaId = object.realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(nativePtr, columnInfo.optaIdColKey, rowIndex, realmGet$optaId, false);
        }
        String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
        if (realmGet$optaLegacyId != null) {
            Table.nativeSetString(nativePtr, columnInfo.optaLegacyIdColKey, rowIndex, realmGet$optaLegacyId, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(nativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        }
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(nativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
        }
        String realmGet$tournamentCalendarOptaId = object.realmGet$tournamentCalendarOptaId();
        if (realmGet$tournamentCalendarOptaId != null) {
            Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarOptaIdColKey, rowIndex, realmGet$tournamentCalendarOptaId, false);
        }
        String realmGet$tournamentCalendarName = object.realmGet$tournamentCalendarName();
        if (realmGet$tournamentCalendarName != null) {
            Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarNameColKey, rowIndex, realmGet$tournamentCalendarName, false);
        }
        Long realmGet$tournamentCalendarStartDateTime = object.realmGet$tournamentCalendarStartDateTime();
        if (realmGet$tournamentCalendarStartDateTime != null) {
            Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarStartDateTimeColKey, rowIndex, realmGet$tournamentCalendarStartDateTime, false);
        }
        Long realmGet$tournamentCalendarEndDateTime = object.realmGet$tournamentCalendarEndDateTime();
        if (realmGet$tournamentCalendarEndDateTime != null) {
            Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarEndDateTimeColKey, rowIndex, realmGet$tournamentCalendarEndDateTime, false);
        }
        // createTimestamp is primitive, so it is written unconditionally.
        Table.nativeSetLong(nativePtr, columnInfo.createTimestampColKey, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface)object).realmGet$createTimestamp(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a live proxy of this same Realm returns its existing key without writing
     * anything or touching the cache. For any other object it writes null explicitly wherever the
     * source value is null.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, CompetitionMatchRealmEntity object, Map<RealmModel, Long> cache) {
        // Frozen objects skip this shortcut and are written as new embedded rows like unmanaged
        // ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.realmPath(proxy).equals(realm.getPath())) {
                // Already stored in this Realm file, so its current object key is the result.
                return RealmProxyHelper.objectKey(proxy);
            }
        }
        long nativePtr = realm.getSchema().getTable(CompetitionMatchRealmEntity.class).getNativePtr();
        CompetitionMatchRealmEntityColumnInfo columnInfo = (CompetitionMatchRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CompetitionMatchRealmEntity.class);
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            // Writing null explicitly, rather than skipping, makes the cell reflect the source
            // object's null.
            Table.nativeSetNull(nativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$optaId = object.realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(nativePtr, columnInfo.optaIdColKey, rowIndex, realmGet$optaId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.optaIdColKey, rowIndex, false);
        }
        String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
        if (realmGet$optaLegacyId != null) {
            Table.nativeSetString(nativePtr, columnInfo.optaLegacyIdColKey, rowIndex, realmGet$optaLegacyId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.optaLegacyIdColKey, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(nativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.codeColKey, rowIndex, false);
        }
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(nativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.countryColKey, rowIndex, false);
        }
        String realmGet$tournamentCalendarOptaId = object.realmGet$tournamentCalendarOptaId();
        if (realmGet$tournamentCalendarOptaId != null) {
            Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarOptaIdColKey, rowIndex, realmGet$tournamentCalendarOptaId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarOptaIdColKey, rowIndex, false);
        }
        String realmGet$tournamentCalendarName = object.realmGet$tournamentCalendarName();
        if (realmGet$tournamentCalendarName != null) {
            Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarNameColKey, rowIndex, realmGet$tournamentCalendarName, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarNameColKey, rowIndex, false);
        }
        Long realmGet$tournamentCalendarStartDateTime = object.realmGet$tournamentCalendarStartDateTime();
        if (realmGet$tournamentCalendarStartDateTime != null) {
            Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarStartDateTimeColKey, rowIndex, realmGet$tournamentCalendarStartDateTime, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarStartDateTimeColKey, rowIndex, false);
        }
        Long realmGet$tournamentCalendarEndDateTime = object.realmGet$tournamentCalendarEndDateTime();
        if (realmGet$tournamentCalendarEndDateTime != null) {
            Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarEndDateTimeColKey, rowIndex, realmGet$tournamentCalendarEndDateTime, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarEndDateTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.createTimestampColKey, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface)object).realmGet$createTimestamp(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: each object not already in the cache becomes a new embedded row under
     * the same parent column. A live proxy of this Realm only has its existing key recorded.
     */
    public static void insert(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long nativePtr = realm.getSchema().getTable(CompetitionMatchRealmEntity.class).getNativePtr();
        CompetitionMatchRealmEntityColumnInfo columnInfo = (CompetitionMatchRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CompetitionMatchRealmEntity.class);
        while (objects.hasNext()) {
            CompetitionMatchRealmEntity object = (CompetitionMatchRealmEntity) objects.next();
            // An object already in the cache was handled earlier in this operation and is skipped,
            // so duplicates in the iterator create one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.realmPath(proxy).equals(realm.getPath())) {
                        // A managed object from this Realm gets no new row; its current key is
                        // cached so later lookups resolve to it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Every remaining object gets its own embedded row under the same parent and
                // column.
                long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                // As in single insert, null values are left unwritten.
                if (realmGet$id != null) {
                    Table.nativeSetString(nativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                String realmGet$optaId = object.realmGet$optaId();
                if (realmGet$optaId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.optaIdColKey, rowIndex, realmGet$optaId, false);
                }
                String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
                if (realmGet$optaLegacyId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.optaLegacyIdColKey, rowIndex, realmGet$optaLegacyId, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(nativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
                }
                String realmGet$country = object.realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(nativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
                }
                String realmGet$tournamentCalendarOptaId = object.realmGet$tournamentCalendarOptaId();
                if (realmGet$tournamentCalendarOptaId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarOptaIdColKey, rowIndex, realmGet$tournamentCalendarOptaId, false);
                }
                String realmGet$tournamentCalendarName = object.realmGet$tournamentCalendarName();
                if (realmGet$tournamentCalendarName != null) {
                    Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarNameColKey, rowIndex, realmGet$tournamentCalendarName, false);
                }
                Long realmGet$tournamentCalendarStartDateTime = object.realmGet$tournamentCalendarStartDateTime();
                if (realmGet$tournamentCalendarStartDateTime != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarStartDateTimeColKey, rowIndex, realmGet$tournamentCalendarStartDateTime, false);
                }
                Long realmGet$tournamentCalendarEndDateTime = object.realmGet$tournamentCalendarEndDateTime();
                if (realmGet$tournamentCalendarEndDateTime != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarEndDateTimeColKey, rowIndex, realmGet$tournamentCalendarEndDateTime, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.createTimestampColKey, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface)object).realmGet$createTimestamp(), false);

            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: identical to the bulk insert except that null source values are
     * written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long nativePtr = realm.getSchema().getTable(CompetitionMatchRealmEntity.class).getNativePtr();
        CompetitionMatchRealmEntityColumnInfo columnInfo = (CompetitionMatchRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CompetitionMatchRealmEntity.class);
        while (objects.hasNext()) {
            CompetitionMatchRealmEntity object = (CompetitionMatchRealmEntity) objects.next();
            // Objects seen earlier in this operation are skipped, whichever of the two paths
            // handled them.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.realmPath(proxy).equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // A new embedded row is created under the parent for each object that is not
                // already managed by this Realm.
                long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectKey, parentColumnKey);
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(nativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    // Null values become explicit null cells here, where the bulk insert would
                    // leave them unwritten.
                    Table.nativeSetNull(nativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$optaId = object.realmGet$optaId();
                if (realmGet$optaId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.optaIdColKey, rowIndex, realmGet$optaId, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.optaIdColKey, rowIndex, false);
                }
                String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
                if (realmGet$optaLegacyId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.optaLegacyIdColKey, rowIndex, realmGet$optaLegacyId, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.optaLegacyIdColKey, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(nativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                String realmGet$code = object.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(nativePtr, columnInfo.codeColKey, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.codeColKey, rowIndex, false);
                }
                String realmGet$country = object.realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(nativePtr, columnInfo.countryColKey, rowIndex, realmGet$country, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.countryColKey, rowIndex, false);
                }
                String realmGet$tournamentCalendarOptaId = object.realmGet$tournamentCalendarOptaId();
                if (realmGet$tournamentCalendarOptaId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarOptaIdColKey, rowIndex, realmGet$tournamentCalendarOptaId, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarOptaIdColKey, rowIndex, false);
                }
                String realmGet$tournamentCalendarName = object.realmGet$tournamentCalendarName();
                if (realmGet$tournamentCalendarName != null) {
                    Table.nativeSetString(nativePtr, columnInfo.tournamentCalendarNameColKey, rowIndex, realmGet$tournamentCalendarName, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarNameColKey, rowIndex, false);
                }
                Long realmGet$tournamentCalendarStartDateTime = object.realmGet$tournamentCalendarStartDateTime();
                if (realmGet$tournamentCalendarStartDateTime != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarStartDateTimeColKey, rowIndex, realmGet$tournamentCalendarStartDateTime, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarStartDateTimeColKey, rowIndex, false);
                }
                Long realmGet$tournamentCalendarEndDateTime = object.realmGet$tournamentCalendarEndDateTime();
                if (realmGet$tournamentCalendarEndDateTime != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.tournamentCalendarEndDateTimeColKey, rowIndex, realmGet$tournamentCalendarEndDateTime, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.tournamentCalendarEndDateTimeColKey, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.createTimestampColKey, rowIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface)object).realmGet$createTimestamp(), false);

            }
        }
    }

    /**
     * Overwrites every column of an existing embedded managed object with the values of an
     * unmanaged one, collecting the values in an OsObjectBuilder first. The cache parameter is not
     * read.
     */
    public static void updateEmbeddedObject(Realm realm, CompetitionMatchRealmEntity unmanagedObject, CompetitionMatchRealmEntity embeddedManagedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CompetitionMatchRealmEntityColumnInfo columnInfo = (CompetitionMatchRealmEntityColumnInfo) realm.getSchema().getColumnInfo(CompetitionMatchRealmEntity.class);
        CompetitionMatchRealmEntity objectSource = unmanagedObject;
        Table table = realm.getSchema().getTable(CompetitionMatchRealmEntity.class);
        // The builder gathers all 11 column values so they are applied to the existing row
        // together.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, objectSource.realmGet$id());
        builder.addString(columnInfo.optaIdColKey, objectSource.realmGet$optaId());
        builder.addString(columnInfo.optaLegacyIdColKey, objectSource.realmGet$optaLegacyId());
        builder.addString(columnInfo.nameColKey, objectSource.realmGet$name());
        builder.addString(columnInfo.codeColKey, objectSource.realmGet$code());
        builder.addString(columnInfo.countryColKey, objectSource.realmGet$country());
        builder.addString(columnInfo.tournamentCalendarOptaIdColKey, objectSource.realmGet$tournamentCalendarOptaId());
        builder.addString(columnInfo.tournamentCalendarNameColKey, objectSource.realmGet$tournamentCalendarName());
        builder.addInteger(columnInfo.tournamentCalendarStartDateTimeColKey, objectSource.realmGet$tournamentCalendarStartDateTime());
        builder.addInteger(columnInfo.tournamentCalendarEndDateTimeColKey, objectSource.realmGet$tournamentCalendarEndDateTime());
        builder.addInteger(columnInfo.createTimestampColKey, objectSource.realmGet$createTimestamp());
        RealmObjectProxy proxy = (RealmObjectProxy)embeddedManagedObject;
        // Applies the gathered values to the row behind the managed proxy instead of creating a
        // new row.
        builder.updateExistingEmbeddedObject(proxy);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled first, then the
     * proxy is constructed, then the context is cleared.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy newProxyFromRow(BaseRealm realmContext, UncheckedRow row) {
        BaseRealm.RealmObjectContext columnInfo = BaseRealm.objectContext.get();
        // The context must hold this Realm, row and column info before construction, because
        // realm$injectObjectContext reads them from there; false turns off default values so
        // setter calls during construction leave the row as is.
        columnInfo.set((BaseRealm)realmContext, row,
            realmContext.getSchema().getColumnInfo(CompetitionMatchRealmEntity.class),
            false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxy();
        // Clearing the context afterwards stops a later proxy construction on this thread from
        // binding to this row.
        columnInfo.clear();
        return obj;
    }

    public static final class ClassNameHelper {
        /**
         * Internal table name used by createColumnInfo and the schema builder; it must stay equal
         * to the value returned by getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "CompetitionMatch";
    }
}
