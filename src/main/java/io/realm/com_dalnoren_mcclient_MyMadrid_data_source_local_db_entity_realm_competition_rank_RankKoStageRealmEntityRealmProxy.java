/*
 * Backs a RankKoStageRealmEntity with a row of the embedded Realm table "RankKoStage", so its nine
 * fields (seven scalars, a contestants list and a venue link) are read from and written to the
 * database instead of Java fields. A proxy comes from newProxyInstance, which fills the
 * thread-local object context that realm$injectObjectContext reads into columnInfo and proxyState.
 * The realmGet$/realmSet$ pairs then work on proxyState's row, with a separate default-value path
 * while the object is still under construction. The static methods move data in from JSON objects,
 * JSON streams and unmanaged objects (copy, updateEmbeddedObject, insert, insertOrUpdate), and
 * back out through createDetachedCopy. Nested ContestantRank and RankVenue data is handed to their
 * own proxy classes, and the copy and insert methods throw when their cache already holds a child
 * instance.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ContestantRankRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankKoStageRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity;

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
 * Subclasses the entity so that code holding a RankKoStageRealmEntity can be given this managed
 * form. Each overridden accessor ignores the superclass fields and works on proxyState's row,
 * using column keys taken from columnInfo.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy extends RankKoStageRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every instance; it describes the nine
     * persisted properties the database table is expected to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table in the current schema. It is set only by
     * realm$injectObjectContext, and every accessor dereferences it, so no accessor can run before
     * injection.
     */
    public RankKoStageRealmEntityColumnInfo columnInfo;
    /**
     * Holds the realm instance, the backing row and the construction flags. It is null until
     * realm$injectObjectContext runs, and that null is also what the method tests to avoid running
     * twice.
     */
    public ProxyState<RankKoStageRealmEntity> proxyState;
    /**
     * Cached wrapper around the contestants link list. realmGet$contestants creates it lazily and
     * returns it on later calls, so every caller sees the same RealmList object.
     */
    public RealmList<ContestantRankRealmEntity> contestantsRealmList;

    /**
     * Only marks construction finished. From here on the setters skip their default-value branch
     * and write through the validated row, so any setter call made before this point is handled as
     * an initial value.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first state; without this guard, a later call could swap in
        // another row while the proxy is already in use.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RankKoStageRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RankKoStageRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With false, which newProxyInstance passes, setters called during construction return at
        // once, so initial values in the entity class do not overwrite data already stored in the
        // row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The contestants and venue setters leave any field named here untouched during
        // construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm before each read; the cast only restates the String type that the row
     * returns.
     */
    public String realmGet$matchId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchIdIndex);
    }

    /**
     * matchId is required: both branches reject null, and the row is left unchanged when that
     * happens.
     */
    public void realmSet$matchId(String value) {
        // True only between creation and the constructor's setConstructionFinished call. In that
        // window, writes go through the table by object key with the default flag set and skip the
        // realm validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchId' to null.");
            }
            // The final true argument marks this write as a default value rather than an explicit
            // assignment.
            row.getTable().setString(columnInfo.matchIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, every write first validates the realm and then sets the column on
        // the row directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchIdIndex, value);
    }

    public String realmGet$matchOptaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchOptaIdIndex);
    }

    /**
     * matchOptaId is optional, matching the false required flag in the schema, so null stores a
     * database null instead of throwing.
     */
    public void realmSet$matchOptaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matchOptaIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.matchOptaIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matchOptaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matchOptaIdIndex, value);
    }

    public String realmGet$matchOptaLegacyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchOptaLegacyIdIndex);
    }

    /**
     * Handles null in the same way as matchOptaId: both the construction path and the normal path
     * store a database null.
     */
    public void realmSet$matchOptaLegacyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matchOptaLegacyIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.matchOptaLegacyIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matchOptaLegacyIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matchOptaLegacyIdIndex, value);
    }

    /**
     * Returns the stored long unchanged; the column is required, so there is no null case to map.
     */
    public long realmGet$matchDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.matchDateTimeIndex);
    }

    /**
     * A primitive long cannot be null, so unlike the String setters there is no null check; both
     * JSON readers reject a null matchDateTime before reaching this setter.
     */
    public void realmSet$matchDateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.matchDateTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.matchDateTimeIndex, value);
    }

    public String realmGet$matchStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchStatusIndex);
    }

    /**
     * Required column: both branches throw on null, as for matchId.
     */
    public void realmSet$matchStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchStatus' to null.");
            }
            row.getTable().setString(columnInfo.matchStatusIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchStatus' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchStatusIndex, value);
    }

    public String realmGet$matchDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchDescriptionIndex);
    }

    /**
     * Required column: a null description is rejected both during and after construction.
     */
    public void realmSet$matchDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchDescription' to null.");
            }
            row.getTable().setString(columnInfo.matchDescriptionIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchDescription' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchDescriptionIndex, value);
    }

    public String realmGet$subStage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subStageIndex);
    }

    /**
     * Required column: a null subStage is rejected both during and after construction.
     */
    public void realmSet$subStage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subStage' to null.");
            }
            row.getTable().setString(columnInfo.subStageIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subStage' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.subStageIndex, value);
    }

    /**
     * After the first call this returns the cached list. The first call wraps the row's link list
     * in a managed RealmList, so changes made through that list act on the stored list.
     */
    public RealmList<ContestantRankRealmEntity> realmGet$contestants() {
        proxyState.getRealm$realm().checkIfValid();
        if (contestantsRealmList != null) {
            return contestantsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contestantsIndex);
            contestantsRealmList = new RealmList<ContestantRankRealmEntity>(ContestantRankRealmEntity.class, osList, proxyState.getRealm$realm());
            return contestantsRealmList;
        }
    }

    /**
     * Replaces the stored contestants with the given list. A null value leaves the stored list
     * empty rather than null, because the list column is cleared and nothing is added.
     */
    public void realmSet$contestants(RealmList<ContestantRankRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // During construction, a field named in the context's exclude list is left as it is.
            if (proxyState.getExcludeFields$realm().contains("contestants")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so during construction it is rebuilt:
            // null and managed items are kept as they are, and each unmanaged item is replaced by
            // the result of copyToRealm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ContestantRankRealmEntity> original = value;
                value = new RealmList<ContestantRankRealmEntity>();

                for (ContestantRankRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction path, when it falls through, and the normal path both end here, writing
        // object keys into the row's link list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contestantsIndex);
        int objectCount = osList.size();
        // When the sizes match, each position is overwritten in place with setRow; otherwise the
        // list is emptied and refilled. Example: a stored list of 3 and a new list of 3 gives
        // three setRow calls, while a new list of 2 gives removeAll followed by two addRow calls.
        if (value != null && value.size() == objectCount) {
            for (int i = 0; i < value.size(); i = i + 1) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element must be a managed object of this realm, because only the object key
                // of its row is written into the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (RealmModel linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null when the link column holds no object, so the lookup below only runs with a real
     * link key.
     */
    public RankVenueRealmEntity realmGet$venue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.venueIndex)) {
            return null;
        }
        // The row's link key is passed together with an empty exclude list.
        return (RankVenueRealmEntity) proxyState.getRealm$realm().b(RankVenueRealmEntity.class, proxyState.getRow$realm().getLink(columnInfo.venueIndex), Collections.<String>emptyList());
    }

    /**
     * Stores value's data rather than value itself. In the normal path, a fresh embedded venue is
     * created under this object's venue property and filled from value by RankVenue's
     * updateEmbeddedObject.
     */
    public void realmSet$venue(RankVenueRealmEntity value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("venue")) {
                return;
            }
            // During construction only unmanaged values are copied into a new embedded venue; a
            // managed value is validated below and linked by its own object key.
            if (value != null && !RealmObject.isManaged(value)) {
                RankVenueRealmEntity proxyObject = realm.createEmbeddedObject(RankVenueRealmEntity.class, this, "venue");

                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.updateEmbeddedObject(realm, value, proxyObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                value = proxyObject;
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.venueIndex);
                return;
            }

            // Checks that the linked object belongs to this realm before its key is written into
            // the link column.
            this.proxyState.checkValidObject(value);

            // The final true argument marks the link as a default write, consistent with the other
            // construction-time setters.
            row.getTable().setLink(columnInfo.venueIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();
        // Null removes the link and ends the call before any embedded venue is created.
        if (value == null) {
            this.proxyState.getRow$realm().nullifyLink(columnInfo.venueIndex);
            return;
        }

        // A managed value is checked against this realm; an unmanaged value is accepted as a data
        // source without that check.
        if (RealmObject.isManaged(value)) {
            this.proxyState.checkValidObject(value);
        }

        // Each call creates a new embedded venue under this object and then fills it from value,
        // using a fresh cache and no import flags.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.updateEmbeddedObject(realm, value, realm.createEmbeddedObject(RankVenueRealmEntity.class, this, "venue"), new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);

    }

    /**
     * Declares the expected table: internal name RankKoStage, marked embedded, with room for nine
     * persisted properties and no computed ones, matching the nine add calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RankKoStageRealmEntity", "RankKoStage", true, 9, 0);
        // For each scalar property the three flags are primary key, indexed and required. Only
        // matchOptaId and matchOptaLegacyId pass false for required, which is why only their
        // setters accept null.
        builder.addPersistedProperty("", "matchId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "matchOptaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "matchOptaLegacyId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "matchDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "matchStatus", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "matchDescription", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "subStage", RealmFieldType.STRING, false, false, true);
        // contestants is a list of ContestantRank rows and venue a single RankVenue link; both are
        // named by their internal class names.
        builder.addPersistedLinkProperty("", "contestants", RealmFieldType.LIST, "ContestantRank");
        builder.addPersistedLinkProperty("", "venue", RealmFieldType.OBJECT, "RankVenue");
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so repeated calls never rebuild the schema
     * description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves one column key for each of the nine fields by looking them up in the schema's
     * RankKoStage entry. The Java name and the database name are the same for every field here, so
     * both string arguments match.
     */
    public static RankKoStageRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        RankKoStageRealmEntityColumnInfo columnInfo = new RankKoStageRealmEntityColumnInfo(9);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RankKoStage");
        columnInfo.matchIdIndex = columnInfo.addColumnDetails("matchId", "matchId", objectSchemaInfo);
        columnInfo.matchOptaIdIndex = columnInfo.addColumnDetails("matchOptaId", "matchOptaId", objectSchemaInfo);
        columnInfo.matchOptaLegacyIdIndex = columnInfo.addColumnDetails("matchOptaLegacyId", "matchOptaLegacyId", objectSchemaInfo);
        columnInfo.matchDateTimeIndex = columnInfo.addColumnDetails("matchDateTime", "matchDateTime", objectSchemaInfo);
        columnInfo.matchStatusIndex = columnInfo.addColumnDetails("matchStatus", "matchStatus", objectSchemaInfo);
        columnInfo.matchDescriptionIndex = columnInfo.addColumnDetails("matchDescription", "matchDescription", objectSchemaInfo);
        columnInfo.subStageIndex = columnInfo.addColumnDetails("subStage", "subStage", objectSchemaInfo);
        columnInfo.contestantsIndex = columnInfo.addColumnDetails("contestants", "contestants", objectSchemaInfo);
        columnInfo.venueIndex = columnInfo.addColumnDetails("venue", "venue", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Internal table name, which differs from the Java class name; the schema builder and
     * createColumnInfo both use this name.
     */
    public static String getSimpleClassName() {
        return "RankKoStage";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal name as getSimpleClassName, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "RankKoStage";
    }

    /**
     * Creates a new embedded RankKoStage under parent's parentProperty and fills it from json. A
     * missing key leaves that field as created, a null for a required String makes the proxy
     * setter throw, and a null matchDateTime is rejected here directly.
     */
    public static RankKoStageRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<>(2);
        if (json.has("contestants")) {
            excludeFields.add("contestants");
        }
        if (json.has("venue")) {
            excludeFields.add("venue");
        }
        // The embedded object is created before any field is read from json, so every setter below
        // runs on a managed proxy and its required-field checks apply.
        RankKoStageRealmEntity obj = realm.createEmbeddedObject(RankKoStageRealmEntity.class, parent, parentProperty);

        if (json.has("matchId")) {
            if (json.isNull("matchId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchId((String) json.getString("matchId"));
            }
        }
        if (json.has("matchOptaId")) {
            if (json.isNull("matchOptaId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaId((String) json.getString("matchOptaId"));
            }
        }
        if (json.has("matchOptaLegacyId")) {
            if (json.isNull("matchOptaLegacyId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaLegacyId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaLegacyId((String) json.getString("matchOptaLegacyId"));
            }
        }
        // matchDateTime is a primitive long, so a JSON null cannot be stored; it is rejected
        // before the setter is called.
        if (json.has("matchDateTime")) {
            if (json.isNull("matchDateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchDateTime' to null.");
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchDateTime((long) json.getLong("matchDateTime"));
            }
        }
        if (json.has("matchStatus")) {
            if (json.isNull("matchStatus")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchStatus(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchStatus((String) json.getString("matchStatus"));
            }
        }
        if (json.has("matchDescription")) {
            if (json.isNull("matchDescription")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchDescription(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchDescription((String) json.getString("matchDescription"));
            }
        }
        if (json.has("subStage")) {
            if (json.isNull("subStage")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$subStage(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$subStage((String) json.getString("subStage"));
            }
        }
        // A JSON null clears the list through the setter. An array first empties the existing list
        // and then creates each element, in array order, as an embedded child of obj under
        // contestants.
        if (json.has("contestants")) {
            if (json.isNull("contestants")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$contestants(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmGet$contestants().clear();
                JSONArray array = json.getJSONArray("contestants");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an array element is not an object,
                    // which stops the import at that element.
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "contestants", item, update);
                }
            }
        }
        // venue is not set through realmSet$venue here: RankVenue's JSON method builds the nested
        // object directly as obj's embedded venue.
        if (json.has("venue")) {
            if (json.isNull("venue")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$venue(null);
            } else {
                // The update flag is passed through unchanged to the nested creation.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "venue", json.getJSONObject("venue"), update);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged entity. Nothing is written to the
     * database here, and realm is only passed on to the nested readers; JsonReader exists on
     * Android from API level 11.
     */
    @TargetApi(11)
    public static RankKoStageRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the setters called below are the entity's own and not this
        // proxy's row writers.
        RankKoStageRealmEntity obj = new RankKoStageRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("matchId")) {
                // A JSON null has to be consumed with skipValue before the setter runs; otherwise
                // the reader would still sit on the null token when the loop asks for the next
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchId((String) reader.nextString());
                }
            } else if (name.equals("matchOptaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaId((String) reader.nextString());
                }
            } else if (name.equals("matchOptaLegacyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaLegacyId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchOptaLegacyId((String) reader.nextString());
                }
            } else if (name.equals("matchDateTime")) {
                // The null is consumed before throwing, but the exception still ends the whole
                // read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'matchDateTime' to null.");
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchDateTime((long) reader.nextLong());
                }
            } else if (name.equals("matchStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchStatus(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchStatus((String) reader.nextString());
                }
            } else if (name.equals("matchDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchDescription(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$matchDescription((String) reader.nextString());
                }
            } else if (name.equals("subStage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$subStage(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$subStage((String) reader.nextString());
                }
            } else if (name.equals("contestants")) {
                // A null token clears the list; otherwise a fresh RealmList replaces any earlier
                // value before the array is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$contestants(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$contestants(new RealmList<ContestantRankRealmEntity>());
                    reader.beginArray();
                    // Each pass hands the reader to ContestantRank's stream reader and appends the
                    // result, so the loop depends on each call consuming exactly one array
                    // element.
                    while (reader.hasNext()) {
                        ContestantRankRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmGet$contestants().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("venue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$venue(null);
                } else {
                    // The nested object is read as a whole and then passed to the entity's own
                    // venue setter.
                    RankVenueRealmEntity venueObj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) obj).realmSet$venue(venueObj);
                }
            } else {
                // An unknown name is skipped together with its whole value, so extra JSON fields
                // do not break the read.
                reader.skipValue();
            }
        }
        // endObject requires the reader to be at the closing brace; the returned entity is still
        // unmanaged.
        reader.endObject();
        return obj;
    }

    /**
     * Builds a proxy over an existing row. The context receives acceptDefaultValue false and an
     * empty exclude list, so construction neither writes default values nor skips any field.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy newProxyInstance(BaseRealm otherRealm, UncheckedRow row) {
        // Prepare the thread-local context so the constructor picks up realm, row and column info
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(RankKoStageRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy();
        // Clearing right after construction keeps a later, unrelated construction from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged when it is already a live proxy of a realm at the same path,
     * returns the cached copy when this import has already seen it, and otherwise delegates to
     * copy.
     */
    public static RankKoStageRealmEntity copyOrUpdate(Realm realm, RankKoStageRealmEntityColumnInfo columnInfo, RankKoStageRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy skips these checks and falls through to the cache lookup and copy, so it
        // is copied into this realm unless it is already cached.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live proxy from a realm on another thread is rejected before any write; only
                // the thread ids are compared here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the copy made during this import, so a source reached
        // twice yields a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RankKoStageRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the seven scalar fields through one OsObjectBuilder, turns them into a new row, and
     * then creates the embedded children on that row.
     */
    public static RankKoStageRealmEntity copy(Realm realm, RankKoStageRealmEntityColumnInfo columnInfo, RankKoStageRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RankKoStageRealmEntity) cachedRealmObject;
        }

        Table table = realm.schema.getTable(RankKoStageRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.matchIdIndex, newObject.realmGet$matchId());
        builder.addString(columnInfo.matchOptaIdIndex, newObject.realmGet$matchOptaId());
        builder.addString(columnInfo.matchOptaLegacyIdIndex, newObject.realmGet$matchOptaLegacyId());
        builder.addInteger(columnInfo.matchDateTimeIndex, newObject.realmGet$matchDateTime());
        builder.addString(columnInfo.matchStatusIndex, newObject.realmGet$matchStatus());
        builder.addString(columnInfo.matchDescriptionIndex, newObject.realmGet$matchDescription());
        builder.addString(columnInfo.subStageIndex, newObject.realmGet$subStage());

        // The proxy wraps the row just created by the builder; caching it before the children
        // means the loops below already see newObject as copied.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        RealmList<ContestantRankRealmEntity> contestantsList = newObject.realmGet$contestants();
        RealmSchema schema = realm.schema;
        // A null source list leaves the new list as created; otherwise the new list is cleared and
        // rebuilt element by element in source order.
        if (contestantsList != null) {
            RealmList<ContestantRankRealmEntity> contestantsRealmList = managedCopy.realmGet$contestants();
            contestantsRealmList.clear();
            for (int i = 0; i < contestantsList.size(); i++) {
                ContestantRankRealmEntity contestantsItem = contestantsList.get(i);
                ContestantRankRealmEntity cachecontestants = (ContestantRankRealmEntity) cache.get(contestantsItem);
                // A hit means the same source instance was already copied earlier in this import,
                // which would give one embedded row two parents, so the copy stops with an
                // exception. Example: a source list [a, a] fails on its second element.
                if (cachecontestants != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecontestants.toString()");
                }
                // Creates the empty embedded row directly inside the list, then wraps it in a
                // proxy so its fields can be filled.
                long objKey = contestantsRealmList.getOsList().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy embeddedObjectProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.newProxyInstance(realm, schema.getTable(ContestantRankRealmEntity.class).getUncheckedRow(objKey));
                cache.put(contestantsItem, embeddedObjectProxy);
                // Each contestant is filled with a new empty cache and no flags, so its own nested
                // objects are not checked against this import's cache.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.updateEmbeddedObject(realm, contestantsItem, embeddedObjectProxy, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
            }
        }

        RankVenueRealmEntity venueObj = newObject.realmGet$venue();
        // A null venue leaves the link empty by going through the proxy's setter.
        if (venueObj == null) {
            managedCopy.realmSet$venue(null);
        } else {
            // The same one-parent rule as for contestants applies to the venue.
            RankVenueRealmEntity cachevenue = (RankVenueRealmEntity) cache.get(venueObj);
            if (cachevenue != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachevenue.toString()");
            }
            // Creates the embedded venue row at venueIndex of the new copy; unlike the
            // contestants, it is filled using the shared cache and flags.
            long objKey = managedCopy.realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.venueIndex, RealmFieldType.OBJECT);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy embeddedObjectProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.newProxyInstance(realm, schema.getTable(RankVenueRealmEntity.class).getUncheckedRow(objKey));
            cache.put(venueObj, embeddedObjectProxy);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.updateEmbeddedObject(realm, venueObj, embeddedObjectProxy, cache, flags);
        }

        return managedCopy;
    }

    /**
     * Overwrites an existing embedded target with source's data. Scalar fields are collected in a
     * builder, children are recreated on the target, and the builder is applied last.
     */
    public static void updateEmbeddedObject(Realm realm, RankKoStageRealmEntity realmObjectSource, RankKoStageRealmEntity realmObjectTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Column keys are looked up in the schema on every call, because this static method has no
        // proxy instance whose columnInfo it could read.
        final RankKoStageRealmEntityColumnInfo columnInfo = (RankKoStageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(RankKoStageRealmEntity.class);
        final RealmSchema columnInfoSchema = realm.schema;
        final Table table = columnInfoSchema.getTable(RankKoStageRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.matchIdIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$matchId());
        builder.addString(columnInfo.matchOptaIdIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$matchOptaId());
        builder.addString(columnInfo.matchOptaLegacyIdIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$matchOptaLegacyId());
        builder.addInteger(columnInfo.matchDateTimeIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$matchDateTime());
        builder.addString(columnInfo.matchStatusIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$matchStatus());
        builder.addString(columnInfo.matchDescriptionIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$matchDescription());
        builder.addString(columnInfo.subStageIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$subStage());

        RealmList<ContestantRankRealmEntity> contestantsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$contestants();
        if (contestantsList != null) {
            RealmList<ContestantRankRealmEntity> contestantsManagedCopy = new RealmList<ContestantRankRealmEntity>();
            OsList osList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectTarget).realmGet$contestants().getOsList();
            // deleteAll removes the old embedded contestant rows before new ones are created, so
            // the list ends up holding exactly the source's elements.
            osList.deleteAll();
            for (int i = 0; i < contestantsList.size(); i++) {
                ContestantRankRealmEntity contestantsItem = contestantsList.get(i);
                ContestantRankRealmEntity cachecontestants = (ContestantRankRealmEntity) cache.get(contestantsItem);
                // The same instance appearing twice in the source list, or already copied
                // elsewhere in this cache, is rejected.
                if (cachecontestants != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachecontestants.toString()");
                }
                long rowIndex = osList.createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy embeddedObjectProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.newProxyInstance(realm, columnInfoSchema.getTable(ContestantRankRealmEntity.class).getUncheckedRow(rowIndex));
                cache.put(contestantsItem, embeddedObjectProxy);
                contestantsManagedCopy.add(embeddedObjectProxy);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.updateEmbeddedObject(realm, contestantsItem, embeddedObjectProxy, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
            }

        } else {
            // With a null source list, an empty list is given to the builder, so the target's
            // contestants are emptied when the builder is applied.
            builder.addObjectList(columnInfo.contestantsIndex, new RealmList<ContestantRankRealmEntity>());
        }

        RankVenueRealmEntity venueObj = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObjectSource).realmGet$venue();
        if (venueObj == null) {
            // A null venue is recorded in the builder and written together with the scalars at the
            // end.
            builder.addNull(columnInfo.venueIndex);
        } else {
            RankVenueRealmEntity cachevenue = (RankVenueRealmEntity) cache.get(venueObj);
            if (cachevenue != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachevenue.toString()");
            }
            // Unlike the null case, a non-null venue is created on the target row immediately
            // rather than through the builder.
            long rowIndex = ((RealmObjectProxy) realmObjectTarget).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.venueIndex, RealmFieldType.OBJECT);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy embeddedObjectProxy = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.newProxyInstance(realm, columnInfoSchema.getTable(RankVenueRealmEntity.class).getUncheckedRow(rowIndex));
            cache.put(venueObj, embeddedObjectProxy);
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.updateEmbeddedObject(realm, venueObj, embeddedObjectProxy, cache, flags);
        }
        {
            // Applied after the children exist, so the scalar writes and a null venue land on the
            // same target row that the children were attached to.
            builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObjectTarget);
        }
    }


    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RankKoStageRealmEntity = proxy[");
        stringBuilder.append("{matchId:");
        stringBuilder.append(realmGet$matchId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchOptaId:");
        // Only the two nullable strings get an explicit null check; the required ones are appended
        // directly.
        stringBuilder.append(realmGet$matchOptaId() != null ? realmGet$matchOptaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchOptaLegacyId:");
        stringBuilder.append(realmGet$matchOptaLegacyId() != null ? realmGet$matchOptaLegacyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchDateTime:");
        stringBuilder.append(realmGet$matchDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchStatus:");
        stringBuilder.append(realmGet$matchStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchDescription:");
        stringBuilder.append(realmGet$matchDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subStage:");
        stringBuilder.append(realmGet$subStage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestants:");
        // Reading the size goes through realmGet$contestants, so the first toString also creates
        // the cached list wrapper.
        stringBuilder.append("RealmList<ContestantRankRealmEntity>[").append(realmGet$contestants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{venue:");
        stringBuilder.append(realmGet$venue() != null ? "RankVenueRealmEntity" : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an unmanaged RankKoStageRealmEntity is never equal to a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy aRankKoStageRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxy)o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRankKoStageRealmEntity.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means the same row read at two different versions is not equal.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRankKoStageRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aRankKoStageRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Creates a new embedded row under the parent key
     * parent_RankRealmEntityRealmProxypresenterRankingRealmEntity at column columnKey of table,
     * copies object into it and returns the new object key.
     */
    public static long insert(Realm realm, Table table, long columnKey, long parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, RankKoStageRealmEntity object, Map<RealmModel, Long> cache) {
        Table realmObjectTable = realm.schema.getTable(RankKoStageRealmEntity.class);
        long realmObjectTableNativePtr = realmObjectTable.getNativePtr();
        RankKoStageRealmEntityColumnInfo columnInfo = (RankKoStageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(RankKoStageRealmEntity.class);
        long rankKoStageRealmEntityKey = OsObject.createEmbeddedObject(table, parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, columnKey);
        // Recorded before the fields and children are written, so later lookups in this import
        // find the new key.
        cache.put(object, rankKoStageRealmEntityKey);
        String realmGet$matchId = object.realmGet$matchId();
        // Null strings are skipped, leaving the column as the new row created it; the final false
        // means the write is not marked as a default.
        if (realmGet$matchId != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchIdIndex, rankKoStageRealmEntityKey, realmGet$matchId, false);
        }
        String realmGet$matchOptaId = object.realmGet$matchOptaId();
        if (realmGet$matchOptaId != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaId, false);
        }
        String realmGet$matchOptaLegacyId = object.realmGet$matchOptaLegacyId();
        if (realmGet$matchOptaLegacyId != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaLegacyIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaLegacyId, false);
        }
        // The long is always written, since a primitive has no null to skip.
        Table.nativeSetLong(realmObjectTableNativePtr, columnInfo.matchDateTimeIndex, rankKoStageRealmEntityKey, object.realmGet$matchDateTime(), false);
        String realmGet$matchStatus = object.realmGet$matchStatus();
        if (realmGet$matchStatus != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchStatusIndex, rankKoStageRealmEntityKey, realmGet$matchStatus, false);
        }
        String realmGet$matchDescription = object.realmGet$matchDescription();
        if (realmGet$matchDescription != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchDescriptionIndex, rankKoStageRealmEntityKey, realmGet$matchDescription, false);
        }
        String realmGet$subStage = object.realmGet$subStage();
        if (realmGet$subStage != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.subStageIndex, rankKoStageRealmEntityKey, realmGet$subStage, false);
        }

        RealmList<ContestantRankRealmEntity> contestantsList = object.realmGet$contestants();
        // Each contestant is inserted by its own class as an embedded row of this new object at
        // contestantsIndex; a contestant already in the cache throws, because it would need a
        // second parent.
        if (contestantsList != null) {
            OsList rankKoStageRealmEntityOsList = new OsList(realmObjectTable.getUncheckedRow(rankKoStageRealmEntityKey), columnInfo.contestantsIndex);
            for (ContestantRankRealmEntity contestantsItem : contestantsList) {
                Long cacheItemIndexcontestants = cache.get(contestantsItem);
                if (cacheItemIndexcontestants == null) {
                    cacheItemIndexcontestants = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.contestantsIndex, rankKoStageRealmEntityKey, contestantsItem, cache);
                } else {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexcontestants);
                }
            }
        }

        RankVenueRealmEntity venueObj = object.realmGet$venue();
        // A null venue is skipped, leaving the new row's link empty.
        if (venueObj != null) {
            Long cacheItemIndexvenue = cache.get(venueObj);
            if (cacheItemIndexvenue == null) {
                cacheItemIndexvenue = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.venueIndex, rankKoStageRealmEntityKey, venueObj, cache);
            } else {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexvenue);
            }
        }

        return rankKoStageRealmEntityKey;
    }

    /**
     * Batch form of insert for objects read from one iterator under the same parent and column.
     * Unlike the single form, it skips objects already in the cache and objects already managed by
     * this realm.
     */
    public static void insert(Realm realm, Table table, long columnKey, long parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table realmObjectTable = realm.schema.getTable(RankKoStageRealmEntity.class);
        long realmObjectTableNativePtr = realmObjectTable.getNativePtr();
        RankKoStageRealmEntityColumnInfo columnInfo = (RankKoStageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(RankKoStageRealmEntity.class);
        while (objects.hasNext()) {
            RankKoStageRealmEntity object = (RankKoStageRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                // A live proxy of a realm at this path is not copied; its existing object key is
                // recorded and the loop moves on to the next object.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Every other object gets its own new embedded row under the same parent key and
                // column.
                long rankKoStageRealmEntityKey = OsObject.createEmbeddedObject(table, parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, columnKey);
                cache.put(object, rankKoStageRealmEntityKey);
                String realmGet$matchId = object.realmGet$matchId();
                if (realmGet$matchId != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchIdIndex, rankKoStageRealmEntityKey, realmGet$matchId, false);
                }
                String realmGet$matchOptaId = object.realmGet$matchOptaId();
                if (realmGet$matchOptaId != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaId, false);
                }
                String realmGet$matchOptaLegacyId = object.realmGet$matchOptaLegacyId();
                if (realmGet$matchOptaLegacyId != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaLegacyIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaLegacyId, false);
                }
                Table.nativeSetLong(realmObjectTableNativePtr, columnInfo.matchDateTimeIndex, rankKoStageRealmEntityKey, object.realmGet$matchDateTime(), false);
                String realmGet$matchStatus = object.realmGet$matchStatus();
                if (realmGet$matchStatus != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchStatusIndex, rankKoStageRealmEntityKey, realmGet$matchStatus, false);
                }
                String realmGet$matchDescription = object.realmGet$matchDescription();
                if (realmGet$matchDescription != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchDescriptionIndex, rankKoStageRealmEntityKey, realmGet$matchDescription, false);
                }
                String realmGet$subStage = object.realmGet$subStage();
                if (realmGet$subStage != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.subStageIndex, rankKoStageRealmEntityKey, realmGet$subStage, false);
                }

                RealmList<ContestantRankRealmEntity> contestantsList = object.realmGet$contestants();
                if (contestantsList != null) {
                    OsList rankKoStageRealmEntityOsList = new OsList(realmObjectTable.getUncheckedRow(rankKoStageRealmEntityKey), columnInfo.contestantsIndex);
                    for (ContestantRankRealmEntity contestantsItem : contestantsList) {
                        Long cacheItemIndexcontestants = cache.get(contestantsItem);
                        if (cacheItemIndexcontestants == null) {
                            cacheItemIndexcontestants = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.contestantsIndex, rankKoStageRealmEntityKey, contestantsItem, cache);
                        } else {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexcontestants);
                        }
                    }
                }

                RankVenueRealmEntity venueObj = object.realmGet$venue();
                if (venueObj != null) {
                    Long cacheItemIndexvenue = cache.get(venueObj);
                    if (cacheItemIndexvenue == null) {
                        cacheItemIndexvenue = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.venueIndex, rankKoStageRealmEntityKey, venueObj, cache);
                    } else {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexvenue);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but every empty value is written explicitly: null strings become database
     * nulls, the contestants list is cleared before refilling, a null venue clears the link, and
     * children go through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Table table, long columnKey, long parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, RankKoStageRealmEntity object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path returns its key without any writes.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null &&
                proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table realmObjectTable = realm.schema.getTable(RankKoStageRealmEntity.class);
        long realmObjectTableNativePtr = realmObjectTable.getNativePtr();
        RankKoStageRealmEntityColumnInfo columnInfo = (RankKoStageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(RankKoStageRealmEntity.class);
        // Past the check above, a new embedded row is always created under the parent; no existing
        // row is looked up.
        long rankKoStageRealmEntityKey = OsObject.createEmbeddedObject(table, parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, columnKey);
        cache.put(object, rankKoStageRealmEntityKey);
        String realmGet$matchId = object.realmGet$matchId();
        if (realmGet$matchId != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchIdIndex, rankKoStageRealmEntityKey, realmGet$matchId, false);
        } else {
            Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchIdIndex, rankKoStageRealmEntityKey, false);
        }
        String realmGet$matchOptaId = object.realmGet$matchOptaId();
        if (realmGet$matchOptaId != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaId, false);
        } else {
            Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchOptaIdIndex, rankKoStageRealmEntityKey, false);
        }
        String realmGet$matchOptaLegacyId = object.realmGet$matchOptaLegacyId();
        if (realmGet$matchOptaLegacyId != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaLegacyIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaLegacyId, false);
        } else {
            Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchOptaLegacyIdIndex, rankKoStageRealmEntityKey, false);
        }
        Table.nativeSetLong(realmObjectTableNativePtr, columnInfo.matchDateTimeIndex, rankKoStageRealmEntityKey, object.realmGet$matchDateTime(), false);
        String realmGet$matchStatus = object.realmGet$matchStatus();
        if (realmGet$matchStatus != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchStatusIndex, rankKoStageRealmEntityKey, realmGet$matchStatus, false);
        } else {
            Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchStatusIndex, rankKoStageRealmEntityKey, false);
        }
        String realmGet$matchDescription = object.realmGet$matchDescription();
        if (realmGet$matchDescription != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchDescriptionIndex, rankKoStageRealmEntityKey, realmGet$matchDescription, false);
        } else {
            Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchDescriptionIndex, rankKoStageRealmEntityKey, false);
        }
        String realmGet$subStage = object.realmGet$subStage();
        if (realmGet$subStage != null) {
            Table.nativeSetString(realmObjectTableNativePtr, columnInfo.subStageIndex, rankKoStageRealmEntityKey, realmGet$subStage, false);
        } else {
            Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.subStageIndex, rankKoStageRealmEntityKey, false);
        }

        // The list is cleared in both branches, so a null source list leaves contestants empty.
        OsList rankKoStageRealmEntityOsList = new OsList(realmObjectTable.getUncheckedRow(rankKoStageRealmEntityKey), columnInfo.contestantsIndex);
        RealmList<ContestantRankRealmEntity> contestantsList = object.realmGet$contestants();
        if (contestantsList != null) {
            rankKoStageRealmEntityOsList.removeAll();
            for (ContestantRankRealmEntity contestantsItem : contestantsList) {
                Long cacheItemIndexcontestants = cache.get(contestantsItem);
                if (cacheItemIndexcontestants == null) {
                    cacheItemIndexcontestants = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.contestantsIndex, rankKoStageRealmEntityKey, contestantsItem, cache);
                } else {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexcontestants);
                }
            }
        } else {
            rankKoStageRealmEntityOsList.removeAll();
        }

        RankVenueRealmEntity venueObj = object.realmGet$venue();
        if (venueObj != null) {
            Long cacheItemIndexvenue = cache.get(venueObj);
            if (cacheItemIndexvenue == null) {
                cacheItemIndexvenue = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.venueIndex, rankKoStageRealmEntityKey, venueObj, cache);
            } else {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexvenue);
            }
        } else {
            // With no venue, the link is cleared explicitly instead of being left as created.
            Table.nativeNullifyLink(realmObjectTableNativePtr, columnInfo.venueIndex, rankKoStageRealmEntityKey);
        }

        return rankKoStageRealmEntityKey;
    }

    /**
     * Batch insertOrUpdate: the same per-object writes as the single form, with cached objects
     * skipped and same-realm proxies recorded by key instead of copied.
     */
    public static void insertOrUpdate(Realm realm, Table table, long columnKey, long parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table realmObjectTable = realm.schema.getTable(RankKoStageRealmEntity.class);
        long realmObjectTableNativePtr = realmObjectTable.getNativePtr();
        RankKoStageRealmEntityColumnInfo columnInfo = (RankKoStageRealmEntityColumnInfo) realm.getSchema().getColumnInfo(RankKoStageRealmEntity.class);
        while (objects.hasNext()) {
            RankKoStageRealmEntity object = (RankKoStageRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                // Same-path live proxies keep their rows; only their keys go into the cache.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rankKoStageRealmEntityKey = OsObject.createEmbeddedObject(table, parent_RankRealmEntityRealmProxypresenterRankingRealmEntity, columnKey);
                cache.put(object, rankKoStageRealmEntityKey);
                String realmGet$matchId = object.realmGet$matchId();
                if (realmGet$matchId != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchIdIndex, rankKoStageRealmEntityKey, realmGet$matchId, false);
                } else {
                    Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchIdIndex, rankKoStageRealmEntityKey, false);
                }
                String realmGet$matchOptaId = object.realmGet$matchOptaId();
                if (realmGet$matchOptaId != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaId, false);
                } else {
                    Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchOptaIdIndex, rankKoStageRealmEntityKey, false);
                }
                String realmGet$matchOptaLegacyId = object.realmGet$matchOptaLegacyId();
                if (realmGet$matchOptaLegacyId != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchOptaLegacyIdIndex, rankKoStageRealmEntityKey, realmGet$matchOptaLegacyId, false);
                } else {
                    Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchOptaLegacyIdIndex, rankKoStageRealmEntityKey, false);
                }
                Table.nativeSetLong(realmObjectTableNativePtr, columnInfo.matchDateTimeIndex, rankKoStageRealmEntityKey, object.realmGet$matchDateTime(), false);
                String realmGet$matchStatus = object.realmGet$matchStatus();
                if (realmGet$matchStatus != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchStatusIndex, rankKoStageRealmEntityKey, realmGet$matchStatus, false);
                } else {
                    Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchStatusIndex, rankKoStageRealmEntityKey, false);
                }
                String realmGet$matchDescription = object.realmGet$matchDescription();
                if (realmGet$matchDescription != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.matchDescriptionIndex, rankKoStageRealmEntityKey, realmGet$matchDescription, false);
                } else {
                    Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.matchDescriptionIndex, rankKoStageRealmEntityKey, false);
                }
                String realmGet$subStage = object.realmGet$subStage();
                if (realmGet$subStage != null) {
                    Table.nativeSetString(realmObjectTableNativePtr, columnInfo.subStageIndex, rankKoStageRealmEntityKey, realmGet$subStage, false);
                } else {
                    Table.nativeSetNull(realmObjectTableNativePtr, columnInfo.subStageIndex, rankKoStageRealmEntityKey, false);
                }

                OsList rankKoStageRealmEntityOsList = new OsList(realmObjectTable.getUncheckedRow(rankKoStageRealmEntityKey), columnInfo.contestantsIndex);
                RealmList<ContestantRankRealmEntity> contestantsList = object.realmGet$contestants();
                if (contestantsList != null) {
                    rankKoStageRealmEntityOsList.removeAll();
                    for (ContestantRankRealmEntity contestantsItem : contestantsList) {
                        Long cacheItemIndexcontestants = cache.get(contestantsItem);
                        if (cacheItemIndexcontestants == null) {
                            cacheItemIndexcontestants = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.contestantsIndex, rankKoStageRealmEntityKey, contestantsItem, cache);
                        } else {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexcontestants);
                        }
                    }
                } else {
                    rankKoStageRealmEntityOsList.removeAll();
                }

                RankVenueRealmEntity venueObj = object.realmGet$venue();
                if (venueObj != null) {
                    Long cacheItemIndexvenue = cache.get(venueObj);
                    if (cacheItemIndexvenue == null) {
                        cacheItemIndexvenue = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.venueIndex, rankKoStageRealmEntityKey, venueObj, cache);
                    } else {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexvenue);
                    }
                } else {
                    Table.nativeNullifyLink(realmObjectTableNativePtr, columnInfo.venueIndex, rankKoStageRealmEntityKey);
                }

            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links down to maxDepth levels. It
     * returns null for a null object or when currentDepth is already past maxDepth.
     */
    public static RankKoStageRealmEntity createDetachedCopy(RankKoStageRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its copy and the smallest depth at which it was
        // copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RankKoStageRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RankKoStageRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A hit at the same or a greater depth returns the existing copy untouched, since it
            // was filled at least as deep; a hit at a smaller depth reuses that copy and refills
            // it so it reaches further.
            if (currentDepth >= cachedObject.minDepth) {
                return (RankKoStageRealmEntity) cachedObject.object;
            }
            unmanagedObject = (RankKoStageRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final Realm temporaryReference = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$matchId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$matchId());
        unmanagedObject.realmSet$matchOptaId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$matchOptaId());
        unmanagedObject.realmSet$matchOptaLegacyId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$matchOptaLegacyId());
        unmanagedObject.realmSet$matchDateTime(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$matchDateTime());
        unmanagedObject.realmSet$matchStatus(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$matchStatus());
        unmanagedObject.realmSet$matchDescription(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$matchDescription());
        unmanagedObject.realmSet$subStage(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$subStage());
        // At maxDepth the list is not followed and is set to null, not to an empty list. Example:
        // maxDepth 0 copies the scalars, sets contestants to null, and then requests venue at
        // depth 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$contestants(null);
        } else {
            RealmList<ContestantRankRealmEntity> managedcontestantsList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$contestants();
            RealmList<ContestantRankRealmEntity> unmanagedcontestantsList = new RealmList<ContestantRankRealmEntity>();
            unmanagedObject.realmSet$contestants(unmanagedcontestantsList);
            int nextDepth = currentDepth + 1;
            // Each contestant is copied at depth currentDepth plus one with the shared cache, so
            // one managed contestant maps to a single copy.
            int size = managedcontestantsList.size();
            for (int i = 0; i < size; i++) {
                ContestantRankRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy.createDetachedCopy(managedcontestantsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontestantsList.add(item);
            }
        }

        // venue is always requested one level deeper than this object, with the same cache,
        // whether or not the contestants were followed.
        unmanagedObject.realmSet$venue(com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxy.createDetachedCopy(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface) realmObject).realmGet$venue(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

}
