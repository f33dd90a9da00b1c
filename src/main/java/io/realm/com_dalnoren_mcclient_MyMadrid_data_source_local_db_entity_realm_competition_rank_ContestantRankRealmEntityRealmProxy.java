/*
 * Backs ContestantRankRealmEntity with a row of the embedded Realm table ContestantRank, so each
 * realmGet$/realmSet$ accessor reads or writes a column of that row. Column keys live in
 * ContestantRankRealmEntityColumnInfo, which createColumnInfo fills. Each proxy takes its Realm,
 * row and column info from the thread-local object context that newProxyFromRow sets before
 * construction and clears after. createOrUpdateEmbeddedUsingJsonObject, copy, updateEmbeddedObject
 * and the insert family write rows; createUsingJsonStream builds an unmanaged object, and
 * createDetachedCopy reads rows back into one. The ScoreExtraTimeRealmEntity proxy's matching
 * static methods handle the scoresExtraTimes list items.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ContestantRankRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ScoreExtraTimeRealmEntity;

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
 * Subclass of the model, so code typed against ContestantRankRealmEntity can hold a managed
 * instance whose accessors are all overridden to go through proxyState and its row.
 * RealmObjectProxy exposes that proxyState to the library. The ProxyInterface is the cast target
 * the static helpers use to read any instance, plain or managed, through the same realmGet$
 * methods.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy extends ContestantRankRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface {

    /**
     * Passed as the first argument of every addPersistedProperty and addPersistedLinkProperty call
     * in createExpectedObjectSchemaInfo, the same value for all eighteen properties.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and returned unchanged by
     * getExpectedObjectSchemaInfo. NO_ALIAS is a compile-time constant, so it already holds its
     * value when createExpectedObjectSchemaInfo runs from this initialiser, even though both are
     * static.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this model's table, taken from the object context in
     * realm$injectObjectContext. Every getter and setter indexes the row with one of its fields,
     * so it must describe the table of the Realm that owns the row.
     */
    public ContestantRankRealmEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the acceptDefaultValue flag, the excluded field names and the
     * under-construction state that the setters test. It stays null until
     * realm$injectObjectContext runs, and that method treats null as the sign that it has not yet
     * run.
     */
    public ProxyState<ContestantRankRealmEntity> proxyState;
    /**
     * Lazily built RealmList wrapper over the scoresExtraTimes native list. It is created on the
     * first realmGet$scoresExtraTimes call and reused after that, so repeated calls return the
     * same instance. realmSet$scoresExtraTimes writes through a freshly fetched OsList for the
     * same column rather than through this wrapper.
     */
    public RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesCache;

    /**
     * newProxyFromRow calls this only after it fills the thread-local object context, because the
     * injected state is read from that context.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy() {
        // The fields have no initialisers, so proxyState keeps the value set during superclass
        // construction. This line therefore needs realm$injectObjectContext to have run by then,
        // or it throws NullPointerException. Marking construction finished ends the phase in which
        // setters take their under-construction path. Every later setter call validates the Realm
        // and writes to the row directly.
        proxyState.setConstructionFinished();
    }

    /**
     * Wraps an existing row in a new proxy. The constructor takes no arguments, so the Realm, row
     * and column info travel through the thread-local BaseRealm.objectContext instead: set the
     * context, construct the proxy, then clear the context.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy newProxyFromRow(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false here. Any setter invoked while the object is still under
        // construction, such as one run by a model field default, returns early and cannot
        // overwrite values already stored in the row. The empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContestantRankRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy();
        // Clearing right after construction stops this row and Realm from leaking into the next
        // object built on the same thread under a different context.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies the thread-local object context into this instance. The early return makes a second
     * call a no-op, so the first context seen wins. The caller must have set the context
     * beforehand, as newProxyFromRow does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for this model's table; newProxyFromRow does
        // this with getColumnInfo(ContestantRankRealmEntity.class).
        this.columnInfo = (ContestantRankRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContestantRankRealmEntity>(this);
        // After these four assignments every accessor can call proxyState.getRealm$realm() and
        // getRow$realm() without null checks.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the owning Realm, which throws when the Realm can
     * no longer be used, for example once it is closed. Only then does it read the string stored
     * under the column key cached in columnInfo.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$optaLegacyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.optaLegacyIdIndex);
    }

    /**
     * Has two write paths. While proxyState is still under construction, the row is written
     * through its Table only when acceptDefaultValue is on; otherwise the value is dropped. That
     * is how newProxyFromRow keeps model defaults from overwriting stored data. After
     * construction, the Realm is validated and the row is written directly.
     */
    @Override
    public void realmSet$optaLegacyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // optaLegacyId is a required column, so null is refused with IllegalArgumentException
            // on both paths before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'optaLegacyId' to null.");
            }
            // The trailing true flags this write as a default value, the variant used only while
            // the object is under construction.
            row.getTable().setString(columnInfo.optaLegacyIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'optaLegacyId' to null.");
        }
        // The normal path: the validity check above has passed and the value is non-null, so the
        // string replaces the current column value.
        proxyState.getRow$realm().setString(columnInfo.optaLegacyIdIndex, value);
    }

    /**
     * Reads the required optaId column after the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$optaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.optaIdIndex);
    }

    /**
     * Same two-path write as realmSet$optaLegacyId. optaId is required, so null throws
     * IllegalArgumentException whether or not the object is under construction.
     */
    @Override
    public void realmSet$optaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'optaId' to null.");
            }
            row.getTable().setString(columnInfo.optaIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'optaId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.optaIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Required column. A null name is rejected on both paths, and a non-null one is written as a
     * default during construction or directly afterwards.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$shortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortNameIndex);
    }

    /**
     * Required column handled like name. During construction with defaults disabled, the value is
     * ignored entirely, null included, because the early return comes before the null check.
     */
    @Override
    public void realmSet$shortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
            }
            row.getTable().setString(columnInfo.shortNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.shortNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$officialName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.officialNameIndex);
    }

    /**
     * Required column. The null check runs only after the construction and acceptDefaultValue
     * tests, so a null passed during construction with defaults off causes no exception.
     */
    @Override
    public void realmSet$officialName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officialName' to null.");
            }
            row.getTable().setString(columnInfo.officialNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'officialName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.officialNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Required column with the same rules as the other identity fields: null is refused, and the
     * string is written as a default or as a normal value.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            }
            row.getTable().setString(columnInfo.codeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Required column. Outside construction, checkIfValid runs before the null test, so an
     * unusable Realm is reported before a null argument is.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryIndex);
    }

    /**
     * Last of the eight required string columns. Its rejection of null matches the true required
     * flag that createExpectedObjectSchemaInfo declares for country.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            }
            row.getTable().setString(columnInfo.countryIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.countryIndex, value);
    }

    /**
     * This column is nullable, so the getter can return null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresFirstQuarter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresFirstQuarterIndex);
    }

    /**
     * Nullable column. Unlike the required fields above, null is stored with setNull instead of
     * throwing. During construction the null goes through Table.setNull with the default flag, so
     * a null model default is still written when acceptDefaultValue is on.
     */
    @Override
    public void realmSet$scoresFirstQuarter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresFirstQuarterIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresFirstQuarterIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresFirstQuarterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresFirstQuarterIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresSecondQuarter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresSecondQuarterIndex);
    }

    /**
     * Nullable column with the same pattern as scoresFirstQuarter: null clears the column, and any
     * other string is written.
     */
    @Override
    public void realmSet$scoresSecondQuarter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresSecondQuarterIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresSecondQuarterIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresSecondQuarterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresSecondQuarterIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresThirdQuarter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresThirdQuarterIndex);
    }

    /**
     * Nullable column. Each branch returns right after its single write, so a null never reaches
     * setString.
     */
    @Override
    public void realmSet$scoresThirdQuarter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresThirdQuarterIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresThirdQuarterIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresThirdQuarterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresThirdQuarterIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresFourthQuarter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresFourthQuarterIndex);
    }

    /**
     * Nullable column. The under-construction branch writes through the row's Table with the
     * default flag; the later branch writes through the Row itself.
     */
    @Override
    public void realmSet$scoresFourthQuarter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresFourthQuarterIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresFourthQuarterIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresFourthQuarterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresFourthQuarterIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresHalfTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresHalfTimeIndex);
    }

    /**
     * Nullable column handled like the other score columns.
     */
    @Override
    public void realmSet$scoresHalfTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresHalfTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresHalfTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresHalfTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresHalfTimeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresFullTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresFullTimeIndex);
    }

    /**
     * Nullable column. Outside construction, null reaches setNull only after the Realm validity
     * check.
     */
    @Override
    public void realmSet$scoresFullTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresFullTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresFullTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresFullTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresFullTimeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresExtraTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresExtraTimeIndex);
    }

    /**
     * Nullable string column, separate from the scoresExtraTimes list column below despite the
     * similar name.
     */
    @Override
    public void realmSet$scoresExtraTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresExtraTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresExtraTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoresExtraTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresExtraTimeIndex, value);
    }

    /**
     * Never returns null. It gives either the cached wrapper or a new one over the row's native
     * list, which is empty when nothing is linked.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<ScoreExtraTimeRealmEntity> realmGet$scoresExtraTimes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (scoresExtraTimesCache != null) {
            return scoresExtraTimesCache;
        } else {
            // getModelList returns the row's native list of linked ScoreExtraTime objects.
            // Wrapping it in a RealmList typed with ScoreExtraTimeRealmEntity lets callers work
            // with that list as model objects from this Realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scoresExtraTimesIndex);
            scoresExtraTimesCache = new RealmList<ScoreExtraTimeRealmEntity>(ScoreExtraTimeRealmEntity.class, osList, proxyState.getRealm$realm());
            return scoresExtraTimesCache;
        }
    }

    /**
     * Replaces the contents of the scoresExtraTimes list. During construction the write is skipped
     * when defaults are not accepted or the field is excluded, and an unmanaged list is first
     * rebuilt with managed elements. On every path that continues, the element object keys are
     * then written into the row's native list, and a null value empties it.
     */
    @Override
    public void realmSet$scoresExtraTimes(RealmList<ScoreExtraTimeRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // excludeFields comes from the object context. A field named there keeps whatever list
            // it already has in the row.
            if (proxyState.getExcludeFields$realm().contains("scoresExtraTimes")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast requires the owning BaseRealm to be a Realm, because copyToRealm below
                // is a Realm method.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ScoreExtraTimeRealmEntity> original = value;
                value = new RealmList<ScoreExtraTimeRealmEntity>();
                for (ScoreExtraTimeRealmEntity item : original) {
                    // Null entries and already managed entries are kept as they are; only
                    // unmanaged ones are copied in with copyToRealm, and each stays at its
                    // original position. Example: [managed A, unmanaged B, null] becomes [A, copy
                    // of B, null].
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.scoresExtraTimesIndex);
        // Element count, or 0 for a null value; it bounds both loops below.
        int objects = (value != null) ? value.size() : 0;
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < objects; i++) {
                ScoreExtraTimeRealmEntity linkedObject = value.get(i);
                // Each element passes proxyState.checkValidObject before its row key is read, and
                // the cast then needs the element to be a RealmObjectProxy. Outside the
                // construction path nothing converts unmanaged elements, so they reach this check
                // as they are.
                proxyState.checkValidObject(linkedObject);
                // setRow overwrites position i in place. Example: with a stored list of 3 and a
                // new list of 3, this makes three overwrites and no removals, and the list keeps
                // its length throughout.
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The lengths differ or value is null, so the native list is emptied first and then
            // refilled in order. Example: a stored list of 3 and a new list of 2 gives removeAll
            // followed by two addRow calls. A null value stops after removeAll, leaving an empty
            // list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                ScoreExtraTimeRealmEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends, so the stored order matches the order of value.
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoresPenalties() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoresPenaltiesIndex);
    }

    @Override
    public void realmSet$scoresPenalties(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoresPenaltiesIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoresPenaltiesIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Nullable column. An absent penalties score is stored as null rather than refused.
            proxyState.getRow$realm().setNull(columnInfo.scoresPenaltiesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoresPenaltiesIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$scoreTotal() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoreTotalIndex);
    }

    /**
     * Nullable column, set with the same two-path pattern as the other score strings.
     */
    @Override
    public void realmSet$scoreTotal(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreTotalIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.scoreTotalIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scoreTotalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.scoreTotalIndex, value);
    }

    /**
     * Gives library code the Realm and row behind this proxy. The static helpers read it to
     * compare Realm paths and fetch object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm file path, the table name and the object key, an
        // identity that equals also checks. Two proxies over the same row in the same file
        // therefore hash alike. Frozen state and version are left out, which stays consistent with
        // equals because equals only adds conditions.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 31-multiplier combination starting from 17; each null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its two halves. Example: key 5 gives 5 ^ 0 =
        // 5, so with path hash p and table hash t the result is 31 * (31 * (527 + p) + t) + 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a proxy never equals a plain ContestantRankRealmEntity, even
        // one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy aContestantRankRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aContestantRankRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant comparison of the Realm file paths: two nulls match, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object over the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the shared Realm are unequal too, even for the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContestantRankRealmEntity.proxyState.getRow$realm().getTable().getName();
        // Same null-tolerant comparison, applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object keys are compared last. The checks before it establish that both keys belong
        // to the same table, in the same file and at the same version.
        if (proxyState.getRow$realm().getObjectKey() != aContestantRankRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Resolves each persisted property of the ContestantRank object schema to a column key and
     * stores it in the matching ColumnInfo field. The capacity of 18 matches the eighteen
     * addColumnDetails calls below, one per property declared in createExpectedObjectSchemaInfo,
     * the scoresExtraTimes list included.
     */
    public static ContestantRankRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        ContestantRankRealmEntityColumnInfo columnInfo = new ContestantRankRealmEntityColumnInfo(18);
        // Looks up the schema by the internal class name, the same name that getSimpleClassName
        // and ClassNameHelper.INTERNAL_CLASS_NAME give.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContestantRank");
        // For every property here, the Java field name and the column name are identical.
        columnInfo.optaLegacyIdIndex = columnInfo.addColumnDetails("optaLegacyId", "optaLegacyId", objectSchemaInfo);
        columnInfo.optaIdIndex = columnInfo.addColumnDetails("optaId", "optaId", objectSchemaInfo);
        columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.shortNameIndex = columnInfo.addColumnDetails("shortName", "shortName", objectSchemaInfo);
        columnInfo.officialNameIndex = columnInfo.addColumnDetails("officialName", "officialName", objectSchemaInfo);
        columnInfo.codeIndex = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.countryIndex = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
        columnInfo.scoresFirstQuarterIndex = columnInfo.addColumnDetails("scoresFirstQuarter", "scoresFirstQuarter", objectSchemaInfo);
        columnInfo.scoresSecondQuarterIndex = columnInfo.addColumnDetails("scoresSecondQuarter", "scoresSecondQuarter", objectSchemaInfo);
        columnInfo.scoresThirdQuarterIndex = columnInfo.addColumnDetails("scoresThirdQuarter", "scoresThirdQuarter", objectSchemaInfo);
        columnInfo.scoresFourthQuarterIndex = columnInfo.addColumnDetails("scoresFourthQuarter", "scoresFourthQuarter", objectSchemaInfo);
        columnInfo.scoresHalfTimeIndex = columnInfo.addColumnDetails("scoresHalfTime", "scoresHalfTime", objectSchemaInfo);
        columnInfo.scoresFullTimeIndex = columnInfo.addColumnDetails("scoresFullTime", "scoresFullTime", objectSchemaInfo);
        columnInfo.scoresExtraTimeIndex = columnInfo.addColumnDetails("scoresExtraTime", "scoresExtraTime", objectSchemaInfo);
        // The list column gets a key like any string column; getModelList and the OsList
        // constructors use it to reach the native list.
        columnInfo.scoresExtraTimesIndex = columnInfo.addColumnDetails("scoresExtraTimes", "scoresExtraTimes", objectSchemaInfo);
        columnInfo.scoresPenaltiesIndex = columnInfo.addColumnDetails("scoresPenalties", "scoresPenalties", objectSchemaInfo);
        columnInfo.scoreTotalIndex = columnInfo.addColumnDetails("scoreTotal", "scoreTotal", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the single instance built during class initialisation, so every caller sees the same
     * schema object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Streams one JSON object into a new unmanaged ContestantRankRealmEntity. Nothing is written
     * to the Realm here; realm is only passed on to the nested ScoreExtraTime reader. Keys it does
     * not know are skipped, and reading ends at the object's closing brace.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static ContestantRankRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ContestantRankRealmEntity obj = new ContestantRankRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("optaLegacyId")) {
                // Every string field follows this pattern. A JSON null is consumed with skipValue
                // and stored as null, and any other token is read with nextString, which also
                // accepts numbers as text but throws for objects, arrays and booleans.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$optaLegacyId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // obj is a plain instance, so this null goes to the model's own setter rather
                    // than to the row checks of the proxy setters above.
                    obj.realmSet$optaLegacyId(null);
                }
            } else if (name.equals("optaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$optaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$optaId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$name(null);
                }
            } else if (name.equals("shortName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shortName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$shortName(null);
                }
            } else if (name.equals("officialName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$officialName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$officialName(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$code(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$type(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$country(null);
                }
            } else if (name.equals("scoresFirstQuarter")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresFirstQuarter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresFirstQuarter(null);
                }
            } else if (name.equals("scoresSecondQuarter")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresSecondQuarter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresSecondQuarter(null);
                }
            } else if (name.equals("scoresThirdQuarter")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresThirdQuarter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresThirdQuarter(null);
                }
            } else if (name.equals("scoresFourthQuarter")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresFourthQuarter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresFourthQuarter(null);
                }
            } else if (name.equals("scoresHalfTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresHalfTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresHalfTime(null);
                }
            } else if (name.equals("scoresFullTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresFullTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresFullTime(null);
                }
            } else if (name.equals("scoresExtraTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresExtraTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresExtraTime(null);
                }
            } else if (name.equals("scoresExtraTimes")) {
                // A JSON null leaves the field null. Otherwise a fresh empty list is set first, so
                // the loop can append to it through realmGet$scoresExtraTimes.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$scoresExtraTimes(null);
                } else {
                    obj.realmSet$scoresExtraTimes(new RealmList<ScoreExtraTimeRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the ScoreExtraTimeRealmEntity proxy's
                        // stream reader, which leaves the reader after that element for the next
                        // hasNext test.
                        ScoreExtraTimeRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        // Appends through the getter each time, so every item lands in the list
                        // set just above, in array order.
                        obj.realmGet$scoresExtraTimes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scoresPenalties")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoresPenalties((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoresPenalties(null);
                }
            } else if (name.equals("scoreTotal")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoreTotal((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoreTotal(null);
                }
            } else {
                // The values of unknown keys are skipped, nested objects and arrays included, so
                // the reader stays positioned at the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for copying one object into realm. A live object from a Realm on another thread
     * is refused, and a live object already in a Realm with the same file path is returned as it
     * is. An object already in cache returns its earlier copy, and anything else goes to copy with
     * update passed on unchanged.
     */
    public static ContestantRankRealmEntity copyOrUpdate(Realm realm, ContestantRankRealmEntityColumnInfo columnInfo, ContestantRankRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip both checks and fall through to the cache lookup and copy, even when
        // they come from this Realm's file or from another thread.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Comparing file paths rather than instances means any instance opened on the same file
        // counts as this Realm.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies already created during this operation, so a
        // source reached twice in one object graph gets a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContestantRankRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject and returns a proxy over it. The string columns are
     * collected in an OsObjectBuilder and written in one createNewObject call. The proxy is cached
     * before the list is filled, and each scoresExtraTimes item then becomes a new embedded child
     * of the new row.
     */
    public static ContestantRankRealmEntity copy(Realm realm, ContestantRankRealmEntityColumnInfo columnInfo, ContestantRankRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContestantRankRealmEntity) cachedRealmObject;
        } else {
            Table table = realm.getTable(ContestantRankRealmEntity.class);
            // flags are handed to the builder unchanged; this method does not read them itself.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) newObject;
            // Reads through the ProxyInterface, so newObject may be a plain instance or a proxy.
            // addString receives whatever the getter returns, null included.
            builder.addString(columnInfo.optaLegacyIdIndex, realmObjectSource.realmGet$optaLegacyId());
            builder.addString(columnInfo.optaIdIndex, realmObjectSource.realmGet$optaId());
            builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
            builder.addString(columnInfo.shortNameIndex, realmObjectSource.realmGet$shortName());
            builder.addString(columnInfo.officialNameIndex, realmObjectSource.realmGet$officialName());
            builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
            builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
            builder.addString(columnInfo.countryIndex, realmObjectSource.realmGet$country());
            builder.addString(columnInfo.scoresFirstQuarterIndex, realmObjectSource.realmGet$scoresFirstQuarter());
            builder.addString(columnInfo.scoresSecondQuarterIndex, realmObjectSource.realmGet$scoresSecondQuarter());
            builder.addString(columnInfo.scoresThirdQuarterIndex, realmObjectSource.realmGet$scoresThirdQuarter());
            builder.addString(columnInfo.scoresFourthQuarterIndex, realmObjectSource.realmGet$scoresFourthQuarter());
            builder.addString(columnInfo.scoresHalfTimeIndex, realmObjectSource.realmGet$scoresHalfTime());
            builder.addString(columnInfo.scoresFullTimeIndex, realmObjectSource.realmGet$scoresFullTime());
            builder.addString(columnInfo.scoresExtraTimeIndex, realmObjectSource.realmGet$scoresExtraTime());
            builder.addString(columnInfo.scoresPenaltiesIndex, realmObjectSource.realmGet$scoresPenalties());
            builder.addString(columnInfo.scoreTotalIndex, realmObjectSource.realmGet$scoreTotal());

            // Create the underlying object and cache it before setting any object/objectlist references
            UncheckedRow row = builder.createNewObject();
            // newProxyFromRow builds the proxy with acceptDefaultValue off, so model defaults
            // applied during its construction do not overwrite the values just written.
            com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxy realmObjectCopy = newProxyFromRow(realm, row);
            // Cached under the source object before the list loop, so the same source met again
            // during this operation resolves to this proxy instead of a second row.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesList = realmObjectSource.realmGet$scoresExtraTimes();
            // A null source list leaves the new row's list untouched. A non-null one is copied
            // item by item in order.
            if (scoresExtraTimesList != null) {
                RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesManagedList = realmObjectCopy.realmGet$scoresExtraTimes();
                // The row is new, but clearing still ensures the list holds only the items added
                // below.
                scoresExtraTimesManagedList.clear();
                for (int i = 0; i < scoresExtraTimesList.size(); i++) {
                    ScoreExtraTimeRealmEntity scoresExtraTimesItem = scoresExtraTimesList.get(i);
                    ScoreExtraTimeRealmEntity cachescoresExtraTimes = (ScoreExtraTimeRealmEntity) cache.get(scoresExtraTimesItem);
                    // Embedded objects have a single parent, so an item already in cache is
                    // refused with IllegalArgumentException instead of being shared. Example: a
                    // source list [X, X] copies the first X and throws on the second.
                    if (cachescoresExtraTimes != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachescoresExtraTimes.toString()");
                    } else {
                        // createAndAddEmbeddedObject makes the child row and appends it to this
                        // list in one step, returning the child's object key for newProxyFromRow.
                        long objKey = scoresExtraTimesManagedList.getOsList().createAndAddEmbeddedObject();
                        ScoreExtraTimeRealmEntity realmObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.newProxyFromRow(realm, realm.getTable(ScoreExtraTimeRealmEntity.class).getUncheckedRow(objKey));
                        // Recorded before the child's fields are filled, so the duplicate check
                        // above also covers this item for the rest of the list and for the
                        // caller's later work.
                        cache.put(scoresExtraTimesItem, (RealmObjectProxy) realmObject);
                        // The child is filled with a fresh cache and an empty flag set. Its own
                        // nested duplicate checks therefore start empty, and the caller's flags
                        // are not applied below this level.
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.updateEmbeddedObject(realm, scoresExtraTimesItem, realmObject, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                   }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes object as a new embedded child of row parentRowKey in table, the parent's table,
     * under column parentColumnKey, and returns the child's object key. Only non-null strings are
     * written, so a null field leaves the column as the new row holds it. There is no
     * managed-object shortcut: even an object already in this Realm gets a fresh child row.
     */
    public static long insert(Realm realm, Table table, long parentColumnKey, long parentRowKey, ContestantRankRealmEntity object, Map<RealmModel,Long> cache) {
        // realmTable is this model's own table, separate from the parent table argument; string
        // writes and the list go through it.
        Table realmTable = realm.getTable(ContestantRankRealmEntity.class);
        long tableNativePtr = realmTable.getNativePtr();
        ContestantRankRealmEntityColumnInfo columnInfo = (ContestantRankRealmEntityColumnInfo) realm.getSchema().getColumnInfo(ContestantRankRealmEntity.class);
        // The row exists and is linked to its parent before any field is set, so the writes below
        // can address objKey directly by native table pointer.
        long objKey = OsObject.createEmbeddedObject(table, parentRowKey, parentColumnKey);
        // Cached immediately so that duplicate checks in nested calls recognise this object.
        cache.put(object, objKey);
        String realmGet$optaLegacyId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaLegacyId();
        if (realmGet$optaLegacyId != null) {
            // The final false marks a regular value write, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.optaLegacyIdIndex, objKey, realmGet$optaLegacyId, false);
        }
        String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optaIdIndex, objKey, realmGet$optaId, false);
        }
        String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        String realmGet$shortName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
        }
        String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$officialName();
        if (realmGet$officialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.officialNameIndex, objKey, realmGet$officialName, false);
        }
        String realmGet$code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objKey, realmGet$code, false);
        }
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        }
        String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, objKey, realmGet$country, false);
        }
        String realmGet$scoresFirstQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFirstQuarter();
        if (realmGet$scoresFirstQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresFirstQuarterIndex, objKey, realmGet$scoresFirstQuarter, false);
        }
        String realmGet$scoresSecondQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresSecondQuarter();
        if (realmGet$scoresSecondQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresSecondQuarterIndex, objKey, realmGet$scoresSecondQuarter, false);
        }
        String realmGet$scoresThirdQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresThirdQuarter();
        if (realmGet$scoresThirdQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresThirdQuarterIndex, objKey, realmGet$scoresThirdQuarter, false);
        }
        String realmGet$scoresFourthQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFourthQuarter();
        if (realmGet$scoresFourthQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresFourthQuarterIndex, objKey, realmGet$scoresFourthQuarter, false);
        }
        String realmGet$scoresHalfTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresHalfTime();
        if (realmGet$scoresHalfTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresHalfTimeIndex, objKey, realmGet$scoresHalfTime, false);
        }
        String realmGet$scoresFullTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFullTime();
        if (realmGet$scoresFullTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresFullTimeIndex, objKey, realmGet$scoresFullTime, false);
        }
        String realmGet$scoresExtraTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTime();
        if (realmGet$scoresExtraTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresExtraTimeIndex, objKey, realmGet$scoresExtraTime, false);
        }

        RealmList<ScoreExtraTimeRealmEntity> realmListscoresExtraTimes = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTimes();
        if (realmListscoresExtraTimes != null) {
            // The list is opened on the new row. Each item is inserted as an embedded child of
            // objKey through the ScoreExtraTimeRealmEntity proxy's insert, which receives this
            // table and the list column key as its parent.
            OsList osListscoresExtraTimes = new OsList(realmTable.getUncheckedRow(objKey), columnInfo.scoresExtraTimesIndex);
            for (ScoreExtraTimeRealmEntity realmListscoresExtraTimesItem : realmListscoresExtraTimes) {
                Long cacheItemIndexscoresExtraTimes = cache.get(realmListscoresExtraTimesItem);
                // An item already in cache has a parent already, so it is refused. The message
                // ends with the object key that item was cached under.
                if (cacheItemIndexscoresExtraTimes != null) {
                    StringBuilder sb = new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ");
                    throw new IllegalArgumentException(sb.append(cacheItemIndexscoresExtraTimes).toString());
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.insert(realm, realmTable, columnInfo.scoresExtraTimesIndex, objKey, realmListscoresExtraTimesItem, cache);
            }
        }
        String realmGet$scoresPenalties = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresPenalties();
        if (realmGet$scoresPenalties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresPenaltiesIndex, objKey, realmGet$scoresPenalties, false);
        }
        String realmGet$scoreTotal = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoreTotal();
        if (realmGet$scoreTotal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreTotalIndex, objKey, realmGet$scoreTotal, false);
        }
        // Returns the child's key, which is also the value stored for object in cache.
        return objKey;
    }

    /**
     * Like insert, except that a live object already in a Realm with the same file path returns
     * its own key without any write. Every column is written, nulls included, so the new child
     * matches object field for field. Any other object gets a newly created embedded row.
     */
    public static long insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentRowKey, ContestantRankRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No new row and no cache entry: the existing key is returned as it is.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table realmTable = realm.getTable(ContestantRankRealmEntity.class);
        long tableNativePtr = realmTable.getNativePtr();
        ContestantRankRealmEntityColumnInfo columnInfo = (ContestantRankRealmEntityColumnInfo) realm.getSchema().getColumnInfo(ContestantRankRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, parentRowKey, parentColumnKey);
        cache.put(object, objKey);
        String realmGet$optaLegacyId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaLegacyId();
        if (realmGet$optaLegacyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optaLegacyIdIndex, objKey, realmGet$optaLegacyId, false);
        } else {
            // Null is stored explicitly here, whereas insert skips null fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.optaLegacyIdIndex, objKey, false);
        }
        String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.optaIdIndex, objKey, realmGet$optaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.optaIdIndex, objKey, false);
        }
        String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String realmGet$shortName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, objKey, false);
        }
        String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$officialName();
        if (realmGet$officialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.officialNameIndex, objKey, realmGet$officialName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.officialNameIndex, objKey, false);
        }
        String realmGet$code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objKey, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, objKey, false);
        }
        String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
        }
        String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, objKey, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, objKey, false);
        }
        String realmGet$scoresFirstQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFirstQuarter();
        if (realmGet$scoresFirstQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresFirstQuarterIndex, objKey, realmGet$scoresFirstQuarter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresFirstQuarterIndex, objKey, false);
        }
        String realmGet$scoresSecondQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresSecondQuarter();
        if (realmGet$scoresSecondQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresSecondQuarterIndex, objKey, realmGet$scoresSecondQuarter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresSecondQuarterIndex, objKey, false);
        }
        String realmGet$scoresThirdQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresThirdQuarter();
        if (realmGet$scoresThirdQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresThirdQuarterIndex, objKey, realmGet$scoresThirdQuarter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresThirdQuarterIndex, objKey, false);
        }
        String realmGet$scoresFourthQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFourthQuarter();
        if (realmGet$scoresFourthQuarter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresFourthQuarterIndex, objKey, realmGet$scoresFourthQuarter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresFourthQuarterIndex, objKey, false);
        }
        String realmGet$scoresHalfTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresHalfTime();
        if (realmGet$scoresHalfTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresHalfTimeIndex, objKey, realmGet$scoresHalfTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresHalfTimeIndex, objKey, false);
        }
        String realmGet$scoresFullTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFullTime();
        if (realmGet$scoresFullTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresFullTimeIndex, objKey, realmGet$scoresFullTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresFullTimeIndex, objKey, false);
        }
        String realmGet$scoresExtraTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTime();
        if (realmGet$scoresExtraTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresExtraTimeIndex, objKey, realmGet$scoresExtraTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresExtraTimeIndex, objKey, false);
        }
        // The list is opened on the new child row before the source list is read.
        OsList osListscoresExtraTimes = new OsList(realmTable.getUncheckedRow(objKey), columnInfo.scoresExtraTimesIndex);
        RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTimes();
        // removeAll runs even when the source list is null, so a null list ends up as an empty
        // list on the row. The items are then added back through the child's insertOrUpdate, with
        // the same duplicate check as insert.
        osListscoresExtraTimes.removeAll();
        if (scoresExtraTimesList != null) {
            for (ScoreExtraTimeRealmEntity scoresExtraTimesItem : scoresExtraTimesList) {
                Long cacheItemIndexscoresExtraTimes = cache.get(scoresExtraTimesItem);
                if (cacheItemIndexscoresExtraTimes != null) {
                    StringBuilder sb = new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ");
                    throw new IllegalArgumentException(sb.append(cacheItemIndexscoresExtraTimes).toString());
                }
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.insertOrUpdate(realm, realmTable, columnInfo.scoresExtraTimesIndex, objKey, scoresExtraTimesItem, cache);
            }
        }
        String realmGet$scoresPenalties = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresPenalties();
        if (realmGet$scoresPenalties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoresPenaltiesIndex, objKey, realmGet$scoresPenalties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoresPenaltiesIndex, objKey, false);
        }
        String realmGet$scoreTotal = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoreTotal();
        if (realmGet$scoreTotal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreTotalIndex, objKey, realmGet$scoreTotal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreTotalIndex, objKey, false);
        }
        // The returned key is the new child row's key; cache holds the same value for object.
        return objKey;
    }

    /**
     * Batch form of insert for objects that share one parent row and column. An object already in
     * cache is skipped, and a live object in a Realm with this file path only has its existing key
     * cached. Any other object gets a new embedded row with its non-null strings and list items
     * written as in the single-object insert. Table, native pointer and column info are fetched
     * once for the batch.
     */
    public static void insert(Realm realm, Table table, long parentColumnKey, long parentRowKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table realmTable = realm.getTable(ContestantRankRealmEntity.class);
        long tableNativePtr = realmTable.getNativePtr();
        ContestantRankRealmEntityColumnInfo columnInfo = (ContestantRankRealmEntityColumnInfo) realm.getSchema().getColumnInfo(ContestantRankRealmEntity.class);
        ContestantRankRealmEntity object = null;
        while (objects.hasNext()) {
            object = (ContestantRankRealmEntity) objects.next();
            // Skipping cached objects keeps a repeat in the iterator from producing a second child
            // row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing key is cached rather than inserted, so later duplicate checks
                    // in this batch still see the object.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Every new object in the batch is created under the same parentRowKey and
                // parentColumnKey.
                long objKey = OsObject.createEmbeddedObject(table, parentRowKey, parentColumnKey);
                cache.put(object, objKey);
                String realmGet$optaLegacyId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaLegacyId();
                if (realmGet$optaLegacyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optaLegacyIdIndex, objKey, realmGet$optaLegacyId, false);
                }
                String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaId();
                if (realmGet$optaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optaIdIndex, objKey, realmGet$optaId, false);
                }
                String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                }
                String realmGet$shortName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
                }
                String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$officialName();
                if (realmGet$officialName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.officialNameIndex, objKey, realmGet$officialName, false);
                }
                String realmGet$code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objKey, realmGet$code, false);
                }
                String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
                }
                String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, objKey, realmGet$country, false);
                }
                String realmGet$scoresFirstQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFirstQuarter();
                if (realmGet$scoresFirstQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresFirstQuarterIndex, objKey, realmGet$scoresFirstQuarter, false);
                }
                String realmGet$scoresSecondQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresSecondQuarter();
                if (realmGet$scoresSecondQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresSecondQuarterIndex, objKey, realmGet$scoresSecondQuarter, false);
                }
                String realmGet$scoresThirdQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresThirdQuarter();
                if (realmGet$scoresThirdQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresThirdQuarterIndex, objKey, realmGet$scoresThirdQuarter, false);
                }
                String realmGet$scoresFourthQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFourthQuarter();
                if (realmGet$scoresFourthQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresFourthQuarterIndex, objKey, realmGet$scoresFourthQuarter, false);
                }
                String realmGet$scoresHalfTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresHalfTime();
                if (realmGet$scoresHalfTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresHalfTimeIndex, objKey, realmGet$scoresHalfTime, false);
                }
                String realmGet$scoresFullTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFullTime();
                if (realmGet$scoresFullTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresFullTimeIndex, objKey, realmGet$scoresFullTime, false);
                }
                String realmGet$scoresExtraTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTime();
                if (realmGet$scoresExtraTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresExtraTimeIndex, objKey, realmGet$scoresExtraTime, false);
                }

                RealmList<ScoreExtraTimeRealmEntity> realmListscoresExtraTimes = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTimes();
                if (realmListscoresExtraTimes != null) {
                    // Each object's list is opened on its own new row, and items go in through the
                    // child's insert with the same single-parent check.
                    OsList osListscoresExtraTimes = new OsList(realmTable.getUncheckedRow(objKey), columnInfo.scoresExtraTimesIndex);
                    for (ScoreExtraTimeRealmEntity realmListscoresExtraTimesItem : realmListscoresExtraTimes) {
                        Long cacheItemIndexscoresExtraTimes = cache.get(realmListscoresExtraTimesItem);
                        if (cacheItemIndexscoresExtraTimes != null) {
                            StringBuilder sb = new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ");
                            throw new IllegalArgumentException(sb.append(cacheItemIndexscoresExtraTimes).toString());
                        }
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.insert(realm, realmTable, columnInfo.scoresExtraTimesIndex, objKey, realmListscoresExtraTimesItem, cache);
                    }
                }
                String realmGet$scoresPenalties = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresPenalties();
                if (realmGet$scoresPenalties != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresPenaltiesIndex, objKey, realmGet$scoresPenalties, false);
                }
                String realmGet$scoreTotal = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoreTotal();
                if (realmGet$scoreTotal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreTotalIndex, objKey, realmGet$scoreTotal, false);
                }
            }
        }
    }

    /**
     * Batch form of insertOrUpdate. The skip rules match the batch insert, but every column is
     * written, nulls included, and each list is emptied before its items are added back through
     * the child's insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentRowKey, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table realmTable = realm.getTable(ContestantRankRealmEntity.class);
        long tableNativePtr = realmTable.getNativePtr();
        ContestantRankRealmEntityColumnInfo columnInfo = (ContestantRankRealmEntityColumnInfo) realm.getSchema().getColumnInfo(ContestantRankRealmEntity.class);
        ContestantRankRealmEntity object = null;
        while (objects.hasNext()) {
            object = (ContestantRankRealmEntity) objects.next();
            // An object seen earlier in this batch or an enclosing call is not written a second
            // time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.isFrozen(object)
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-file live object only contributes its existing key; none of its
                    // fields are rewritten here.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createEmbeddedObject(table, parentRowKey, parentColumnKey);
                cache.put(object, objKey);
                String realmGet$optaLegacyId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaLegacyId();
                if (realmGet$optaLegacyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optaLegacyIdIndex, objKey, realmGet$optaLegacyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optaLegacyIdIndex, objKey, false);
                }
                String realmGet$optaId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$optaId();
                if (realmGet$optaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.optaIdIndex, objKey, realmGet$optaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.optaIdIndex, objKey, false);
                }
                String realmGet$name = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                }
                String realmGet$shortName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, objKey, realmGet$shortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, objKey, false);
                }
                String realmGet$officialName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$officialName();
                if (realmGet$officialName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.officialNameIndex, objKey, realmGet$officialName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.officialNameIndex, objKey, false);
                }
                String realmGet$code = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, objKey, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, objKey, false);
                }
                String realmGet$type = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
                }
                String realmGet$country = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, objKey, realmGet$country, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, objKey, false);
                }
                String realmGet$scoresFirstQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFirstQuarter();
                if (realmGet$scoresFirstQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresFirstQuarterIndex, objKey, realmGet$scoresFirstQuarter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresFirstQuarterIndex, objKey, false);
                }
                String realmGet$scoresSecondQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresSecondQuarter();
                if (realmGet$scoresSecondQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresSecondQuarterIndex, objKey, realmGet$scoresSecondQuarter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresSecondQuarterIndex, objKey, false);
                }
                String realmGet$scoresThirdQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresThirdQuarter();
                if (realmGet$scoresThirdQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresThirdQuarterIndex, objKey, realmGet$scoresThirdQuarter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresThirdQuarterIndex, objKey, false);
                }
                String realmGet$scoresFourthQuarter = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFourthQuarter();
                if (realmGet$scoresFourthQuarter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresFourthQuarterIndex, objKey, realmGet$scoresFourthQuarter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresFourthQuarterIndex, objKey, false);
                }
                String realmGet$scoresHalfTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresHalfTime();
                if (realmGet$scoresHalfTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresHalfTimeIndex, objKey, realmGet$scoresHalfTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresHalfTimeIndex, objKey, false);
                }
                String realmGet$scoresFullTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresFullTime();
                if (realmGet$scoresFullTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresFullTimeIndex, objKey, realmGet$scoresFullTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresFullTimeIndex, objKey, false);
                }
                String realmGet$scoresExtraTime = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTime();
                if (realmGet$scoresExtraTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresExtraTimeIndex, objKey, realmGet$scoresExtraTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresExtraTimeIndex, objKey, false);
                }
                OsList osListscoresExtraTimes = new OsList(realmTable.getUncheckedRow(objKey), columnInfo.scoresExtraTimesIndex);
                RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresExtraTimes();
                // Empties the new row's list even for a null source list, so null and empty source
                // lists store the same result.
                osListscoresExtraTimes.removeAll();
                if (scoresExtraTimesList != null) {
                    for (ScoreExtraTimeRealmEntity scoresExtraTimesItem : scoresExtraTimesList) {
                        Long cacheItemIndexscoresExtraTimes = cache.get(scoresExtraTimesItem);
                        if (cacheItemIndexscoresExtraTimes != null) {
                            StringBuilder sb = new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ");
                            throw new IllegalArgumentException(sb.append(cacheItemIndexscoresExtraTimes).toString());
                        }
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.insertOrUpdate(realm, realmTable, columnInfo.scoresExtraTimesIndex, objKey, scoresExtraTimesItem, cache);
                    }
                }
                String realmGet$scoresPenalties = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoresPenalties();
                if (realmGet$scoresPenalties != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoresPenaltiesIndex, objKey, realmGet$scoresPenalties, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoresPenaltiesIndex, objKey, false);
                }
                String realmGet$scoreTotal = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) object).realmGet$scoreTotal();
                if (realmGet$scoreTotal != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreTotalIndex, objKey, realmGet$scoreTotal, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoreTotalIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged ContestantRankRealmEntity, following
     * scoresExtraTimes down to maxDepth. It returns null for a null input or when currentDepth is
     * past maxDepth. cache maps each managed source to its unmanaged copy together with the
     * shallowest depth at which it was copied.
     */
    public static ContestantRankRealmEntity createDetachedCopy(ContestantRankRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContestantRankRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContestantRankRealmEntity();
            // Cached before any field is copied, so a path that leads back to this object reuses
            // the copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already holds as much as this call
            // could add, so it is returned as is. Example: an object copied first at depth 2 and
            // reached again at depth 1 is refilled below with minDepth lowered to 1, so its list
            // can go one level deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (ContestantRankRealmEntity) cachedObject.object;
            }
            unmanagedObject = (ContestantRankRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) realmObject;
        // The string fields are copied by value through the setters; on a plain instance these are
        // the model's own setters.
        unmanagedCopy.realmSet$optaLegacyId(realmSource.realmGet$optaLegacyId());
        unmanagedCopy.realmSet$optaId(realmSource.realmGet$optaId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$shortName(realmSource.realmGet$shortName());
        unmanagedCopy.realmSet$officialName(realmSource.realmGet$officialName());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$scoresFirstQuarter(realmSource.realmGet$scoresFirstQuarter());
        unmanagedCopy.realmSet$scoresSecondQuarter(realmSource.realmGet$scoresSecondQuarter());
        unmanagedCopy.realmSet$scoresThirdQuarter(realmSource.realmGet$scoresThirdQuarter());
        unmanagedCopy.realmSet$scoresFourthQuarter(realmSource.realmGet$scoresFourthQuarter());
        unmanagedCopy.realmSet$scoresHalfTime(realmSource.realmGet$scoresHalfTime());
        unmanagedCopy.realmSet$scoresFullTime(realmSource.realmGet$scoresFullTime());
        unmanagedCopy.realmSet$scoresExtraTime(realmSource.realmGet$scoresExtraTime());

        // Deep copy of scoresExtraTimes
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list. Example:
            // maxDepth 0 leaves scoresExtraTimes null, while maxDepth 1 copies each item at depth
            // 1.
            unmanagedCopy.realmSet$scoresExtraTimes(null);
        } else {
            RealmList<ScoreExtraTimeRealmEntity> managedscoresExtraTimesList = realmSource.realmGet$scoresExtraTimes();
            RealmList<ScoreExtraTimeRealmEntity> unmanagedscoresExtraTimesList = new RealmList<ScoreExtraTimeRealmEntity>();
            // The new list is attached before it is filled, and the items keep the order of the
            // managed list.
            unmanagedCopy.realmSet$scoresExtraTimes(unmanagedscoresExtraTimesList);
            int nextDepth = currentDepth + 1;
            int size = managedscoresExtraTimesList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed through, so an item reached again during the same
                // detach reuses its existing copy.
                ScoreExtraTimeRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.createDetachedCopy(managedscoresExtraTimesList.get(i), nextDepth, maxDepth, cache);
                unmanagedscoresExtraTimesList.add(item);
            }
        }

        unmanagedCopy.realmSet$scoresPenalties(realmSource.realmGet$scoresPenalties());
        unmanagedCopy.realmSet$scoreTotal(realmSource.realmGet$scoreTotal());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing embedded object realmObject with newObject's values. String columns
     * are gathered in an OsObjectBuilder and written together by updateExistingEmbeddedObject at
     * the end. The list is rebuilt directly on the target: its old children are deleted, then one
     * new embedded child is created and filled for each source item.
     */
    public static void updateEmbeddedObject(Realm realm, ContestantRankRealmEntity newObject, ContestantRankRealmEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ContestantRankRealmEntityColumnInfo columnInfo = (ContestantRankRealmEntityColumnInfo) realm.getSchema().getColumnInfo(ContestantRankRealmEntity.class);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface realmObjectTarget = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) realmObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(ContestantRankRealmEntity.class);
        // flags go only to the builder; the children below are filled with an empty set instead.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.optaLegacyIdIndex, realmObjectSource.realmGet$optaLegacyId());
        builder.addString(columnInfo.optaIdIndex, realmObjectSource.realmGet$optaId());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.shortNameIndex, realmObjectSource.realmGet$shortName());
        builder.addString(columnInfo.officialNameIndex, realmObjectSource.realmGet$officialName());
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.countryIndex, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.scoresFirstQuarterIndex, realmObjectSource.realmGet$scoresFirstQuarter());
        builder.addString(columnInfo.scoresSecondQuarterIndex, realmObjectSource.realmGet$scoresSecondQuarter());
        builder.addString(columnInfo.scoresThirdQuarterIndex, realmObjectSource.realmGet$scoresThirdQuarter());
        builder.addString(columnInfo.scoresFourthQuarterIndex, realmObjectSource.realmGet$scoresFourthQuarter());
        builder.addString(columnInfo.scoresHalfTimeIndex, realmObjectSource.realmGet$scoresHalfTime());
        builder.addString(columnInfo.scoresFullTimeIndex, realmObjectSource.realmGet$scoresFullTime());
        builder.addString(columnInfo.scoresExtraTimeIndex, realmObjectSource.realmGet$scoresExtraTime());

        RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesList = realmObjectSource.realmGet$scoresExtraTimes();
        if (scoresExtraTimesList != null) {
            RealmList<ScoreExtraTimeRealmEntity> scoresExtraTimesManagedList = new RealmList<ScoreExtraTimeRealmEntity>();
            RealmList<ScoreExtraTimeRealmEntity> oldscoresExtraTimesManagedList = realmObjectTarget.realmGet$scoresExtraTimes();
            OsList oldscoresExtraTimes = oldscoresExtraTimesManagedList.getOsList();
            // The old children are deleted before the new ones are created, so the list never
            // mixes the old and new versions.
            oldscoresExtraTimes.deleteAll();
            for (int i = 0; i < scoresExtraTimesList.size(); i++) {
                ScoreExtraTimeRealmEntity scoresExtraTimesItem = scoresExtraTimesList.get(i);
                ScoreExtraTimeRealmEntity cachescoresExtraTimes = (ScoreExtraTimeRealmEntity) cache.get(scoresExtraTimesItem);
                // The same single-parent rule as in copy: an item already in cache throws
                // IllegalArgumentException instead of gaining a second parent.
                if (cachescoresExtraTimes != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachescoresExtraTimes.toString()");
                } else {
                    // Children are created on the target's own native list, in source order.
                    long objKey = oldscoresExtraTimes.createAndAddEmbeddedObject();
                    ScoreExtraTimeRealmEntity realmObject2 = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.newProxyFromRow(realm, realm.getTable(ScoreExtraTimeRealmEntity.class).getUncheckedRow(objKey));
                    cache.put(scoresExtraTimesItem, (RealmObjectProxy) realmObject2);
                    scoresExtraTimesManagedList.add(realmObject2);
                    // Each child is filled with a fresh cache, so nested duplicate checks start
                    // empty at this level.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.updateEmbeddedObject(realm, scoresExtraTimesItem, realmObject2, new HashMap<RealmModel, RealmObjectProxy>(), Collections.EMPTY_SET);
                }
            }
        } else {
            // A null source list is sent through the builder as an empty list for this column.
            builder.addObjectList(columnInfo.scoresExtraTimesIndex, new RealmList<ScoreExtraTimeRealmEntity>());
        }

        builder.addString(columnInfo.scoresPenaltiesIndex, realmObjectSource.realmGet$scoresPenalties());
        builder.addString(columnInfo.scoreTotalIndex, realmObjectSource.realmGet$scoreTotal());
        // Only here are the gathered columns written to the target row. The list contents built
        // above are already in place, and the empty list for the null case is applied by this
        // call.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }

    /**
     * Creates a new embedded ContestantRank under parentProperty of parent and fills it from json.
     * A key absent from json leaves the value the new object was created with. A key holding JSON
     * null sets null, and the setters of the required fields refuse that with
     * IllegalArgumentException. obj is managed, so each setter writes straight to its row.
     */
    public static ContestantRankRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("scoresExtraTimes")) {
            excludeFields.add("scoresExtraTimes");
        }
        // The object is created and linked to its parent before any key is read. If a later setter
        // throws, the fields set before it keep their written values.
        final ContestantRankRealmEntity obj = realm.createEmbeddedObject(ContestantRankRealmEntity.class, parent, parentProperty);
        // has and isNull are checked separately, so a missing key and an explicit null are treated
        // differently.
        if (json.has("optaLegacyId")) {
            if (json.isNull("optaLegacyId")) {
                obj.realmSet$optaLegacyId(null);
            } else {
                obj.realmSet$optaLegacyId((String) json.getString("optaLegacyId"));
            }
        }
        if (json.has("optaId")) {
            if (json.isNull("optaId")) {
                obj.realmSet$optaId(null);
            } else {
                obj.realmSet$optaId((String) json.getString("optaId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                obj.realmSet$shortName(null);
            } else {
                obj.realmSet$shortName((String) json.getString("shortName"));
            }
        }
        if (json.has("officialName")) {
            if (json.isNull("officialName")) {
                obj.realmSet$officialName(null);
            } else {
                obj.realmSet$officialName((String) json.getString("officialName"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                obj.realmSet$code(null);
            } else {
                obj.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.realmSet$country(null);
            } else {
                obj.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("scoresFirstQuarter")) {
            if (json.isNull("scoresFirstQuarter")) {
                obj.realmSet$scoresFirstQuarter(null);
            } else {
                obj.realmSet$scoresFirstQuarter((String) json.getString("scoresFirstQuarter"));
            }
        }
        if (json.has("scoresSecondQuarter")) {
            if (json.isNull("scoresSecondQuarter")) {
                obj.realmSet$scoresSecondQuarter(null);
            } else {
                obj.realmSet$scoresSecondQuarter((String) json.getString("scoresSecondQuarter"));
            }
        }
        if (json.has("scoresThirdQuarter")) {
            if (json.isNull("scoresThirdQuarter")) {
                obj.realmSet$scoresThirdQuarter(null);
            } else {
                obj.realmSet$scoresThirdQuarter((String) json.getString("scoresThirdQuarter"));
            }
        }
        if (json.has("scoresFourthQuarter")) {
            if (json.isNull("scoresFourthQuarter")) {
                obj.realmSet$scoresFourthQuarter(null);
            } else {
                obj.realmSet$scoresFourthQuarter((String) json.getString("scoresFourthQuarter"));
            }
        }
        if (json.has("scoresHalfTime")) {
            if (json.isNull("scoresHalfTime")) {
                obj.realmSet$scoresHalfTime(null);
            } else {
                obj.realmSet$scoresHalfTime((String) json.getString("scoresHalfTime"));
            }
        }
        if (json.has("scoresFullTime")) {
            if (json.isNull("scoresFullTime")) {
                obj.realmSet$scoresFullTime(null);
            } else {
                obj.realmSet$scoresFullTime((String) json.getString("scoresFullTime"));
            }
        }
        if (json.has("scoresExtraTime")) {
            if (json.isNull("scoresExtraTime")) {
                obj.realmSet$scoresExtraTime(null);
            } else {
                obj.realmSet$scoresExtraTime((String) json.getString("scoresExtraTime"));
            }
        }
        if (json.has("scoresExtraTimes")) {
            if (json.isNull("scoresExtraTimes")) {
                obj.realmSet$scoresExtraTimes(null);
            } else {
                // The list is cleared first so it holds only the JSON items. Each element must be
                // a JSON object, or getJSONObject throws JSONException, and the
                // ScoreExtraTimeRealmEntity proxy creates it as an embedded child of obj under
                // scoresExtraTimes, in array order. A JSON null goes through
                // realmSet$scoresExtraTimes(null) instead, which empties the list.
                obj.realmGet$scoresExtraTimes().clear();
                JSONArray array = json.getJSONArray("scoresExtraTimes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ScoreExtraTimeRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "scoresExtraTimes", item, update);
                }
            }
        }
        if (json.has("scoresPenalties")) {
            if (json.isNull("scoresPenalties")) {
                obj.realmSet$scoresPenalties(null);
            } else {
                obj.realmSet$scoresPenalties((String) json.getString("scoresPenalties"));
            }
        }
        if (json.has("scoreTotal")) {
            if (json.isNull("scoreTotal")) {
                obj.realmSet$scoreTotal(null);
            } else {
                obj.realmSet$scoreTotal((String) json.getString("scoreTotal"));
            }
        }
        // Returns the managed object, already linked to its parent.
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object, such as one deleted or belonging to a closed Realm, prints "Invalid
        // object" instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints every field as {name:value} inside "ContestantRankRealmEntity = proxy[...]".
        StringBuilder stringBuilder = new StringBuilder("ContestantRankRealmEntity = proxy[");
        stringBuilder.append("{optaLegacyId:");
        stringBuilder.append(realmGet$optaLegacyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optaId:");
        stringBuilder.append(realmGet$optaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(realmGet$shortName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officialName:");
        stringBuilder.append(realmGet$officialName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresFirstQuarter:");
        // Nullable fields print the literal word null when empty. Each getter here is called
        // twice, once for the test and once for the value, and each call repeats the Realm
        // validity check.
        stringBuilder.append(realmGet$scoresFirstQuarter() != null ? realmGet$scoresFirstQuarter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresSecondQuarter:");
        stringBuilder.append(realmGet$scoresSecondQuarter() != null ? realmGet$scoresSecondQuarter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresThirdQuarter:");
        stringBuilder.append(realmGet$scoresThirdQuarter() != null ? realmGet$scoresThirdQuarter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresFourthQuarter:");
        stringBuilder.append(realmGet$scoresFourthQuarter() != null ? realmGet$scoresFourthQuarter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresHalfTime:");
        stringBuilder.append(realmGet$scoresHalfTime() != null ? realmGet$scoresHalfTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresFullTime:");
        stringBuilder.append(realmGet$scoresFullTime() != null ? realmGet$scoresFullTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresExtraTime:");
        stringBuilder.append(realmGet$scoresExtraTime() != null ? realmGet$scoresExtraTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresExtraTimes:");
        // The list prints only its size. Example: two extra-time items give
        // {scoresExtraTimes:RealmList<ScoreExtraTimeRealmEntity>[2]}.
        stringBuilder.append("RealmList<ScoreExtraTimeRealmEntity>[").append(realmGet$scoresExtraTimes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoresPenalties:");
        stringBuilder.append(realmGet$scoresPenalties() != null ? realmGet$scoresPenalties() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreTotal:");
        stringBuilder.append(realmGet$scoreTotal() != null ? realmGet$scoreTotal() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the internal table name, not the Java class name; it equals INTERNAL_CLASS_NAME and
     * the name createColumnInfo looks up.
     */
    public static String getSimpleClassName() {
        return "ContestantRank";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares Java name ContestantRankRealmEntity and internal name ContestantRank, with room
        // for 18 persisted and 0 computed properties. The true flag marks the class embedded,
        // which matches insert creating its rows through OsObject.createEmbeddedObject under a
        // parent.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContestantRankRealmEntity", "ContestantRank", true, 18, 0);
        // The last boolean marks a column required, and the eight true ones are exactly the fields
        // whose setters reject null. The two false flags before it mean the column is not a
        // primary key and not indexed.
        builder.addPersistedProperty(NO_ALIAS, "optaLegacyId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "optaId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "shortName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "officialName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "code", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "country", RealmFieldType.STRING, false, false, true);
        // From here on the string columns are nullable, and their setters store null with setNull.
        builder.addPersistedProperty(NO_ALIAS, "scoresFirstQuarter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoresSecondQuarter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoresThirdQuarter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoresFourthQuarter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoresHalfTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoresFullTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoresExtraTime", RealmFieldType.STRING, false, false, false);
        // A list of links to objects of the internal class ScoreExtraTime. Its order among the
        // properties sits between scoresExtraTime and scoresPenalties, the same order
        // createColumnInfo uses.
        builder.addPersistedLinkProperty(NO_ALIAS, "scoresExtraTimes", RealmFieldType.LIST, "ScoreExtraTime");
        builder.addPersistedProperty(NO_ALIAS, "scoresPenalties", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scoreTotal", RealmFieldType.STRING, false, false, false);
        // build finishes the declaration once all eighteen properties are added, and the result is
        // stored in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Exposes the internal table name as a compile-time constant, the same value that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ContestantRank";
    }
}
