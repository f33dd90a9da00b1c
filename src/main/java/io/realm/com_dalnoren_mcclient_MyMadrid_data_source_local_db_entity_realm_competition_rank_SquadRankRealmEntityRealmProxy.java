/*
 * Backs SquadRankRealmEntity with a row of the Realm table "SquadRank", an embedded object type
 * holding eighteen string columns, and supplies the static helpers Realm calls to copy, insert,
 * detach, update and parse such objects. A managed instance is made by newProxyInstance, which
 * fills the thread-local object context before construction so that realm$injectObjectContext can
 * pick up the realm, row and column keys; every getter and setter then reads or writes that row
 * through the keys in columnInfo. The copy and insert paths turn any SquadRankRealmEntity, managed
 * or not, into a row, and the identity maps passed as cache make each source object yield one
 * result per operation. createColumnInfo and the static expectedObjectSchemaInfo describe the same
 * eighteen columns in the same order, and the column keys they produce are the ones every accessor
 * here uses.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity;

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
 * Instances of this subclass are the managed form of SquadRankRealmEntity: every accessor override
 * below goes to a table row instead of the entity's own fields, while a plain SquadRankRealmEntity
 * created with new stays unmanaged. equals and hashCode identify an instance by realm path, table
 * and object key rather than by field values, and toString prints the live column values.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy extends SquadRankRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface {

    /**
     * Holds the table name the schema uses for this type, "SquadRank", which is not the Java class
     * name. createColumnInfo looks the schema up by the same literal and the static schema builder
     * registers it under that name, so the three must be kept equal.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SquadRank";
    }

    /**
     * Column keys for the eighteen string columns, one per property. It stays null until
     * realm$injectObjectContext copies it from the object context, and every getter and setter
     * dereferences it, so an instance whose context was never injected cannot read or write
     * anything.
     */
    public SquadRankColumnInfo columnInfo;
    /**
     * Links this instance to its realm and row and carries the construction-time flags, whether
     * default values are accepted and which fields are excluded. Like columnInfo it is filled only
     * by realm$injectObjectContext; realmGet$proxyState hands it to the static helpers, which use
     * it to reach another proxy's realm and row.
     */
    public ProxyState<SquadRankRealmEntity> proxyState;

    /**
     * Instances come from newProxyInstance, which loads the thread-local object context before
     * calling this constructor. Marking construction finished switches every setter from its
     * under-construction branch, which obeys acceptDefaultValue, to its normal branch, which
     * validates the realm and writes the row directly.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column keys and construction flags out of the thread-local object
     * context. The early return makes a second call a no-op, so state set by the first call is
     * never replaced by whatever the context holds later. It has to run before the constructor
     * body, since that body already dereferences proxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and newProxyInstance clears it right after construction, so
        // this yields the intended row only when called during that window on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SquadRankColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SquadRankRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stored for the setters: while construction is unfinished they write a value only if this
        // flag is true. newProxyInstance always passes false, so for proxies it creates, any value
        // assigned during construction is dropped and the row's stored values remain.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter follows this shape: checkIfValid on the owning realm first, so a read on a
     * closed realm or from the wrong thread fails there instead of touching the row, then the
     * string is read from the row by its column key. The value is returned as stored, with no
     * trimming or conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rankColKey);
    }

    /**
     * Every setter has two branches. During construction the value goes through the table with the
     * default flag set to true, and only when acceptDefaultValue allows it; afterwards the realm
     * is validated and the row updated directly. Both branches reject null with
     * IllegalArgumentException because the column is non-nullable, so a JSON null reaching a
     * managed object through createOrUpdateEmbeddedUsingJsonObject ends in this exception.
     */
    @Override
    public void realmSet$rank(String value) {
        if (proxyState.isUnderConstruction()) {
            // Example: with acceptDefaultValue false, as newProxyInstance sets it, a call
            // realmSet$rank("1") during construction returns here and the row keeps whatever rank
            // it already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rank' to null.");
            }
            // The trailing true marks the write as a default value, which is how construction-time
            // assignments differ from the plain row.setString used after construction.
            row.getTable().setString(columnInfo.rankColKey, row.getObjectKey(), value, true);
            return;
        }

        // Validation comes before the null test, so a null passed on a closed realm reports the
        // invalid realm rather than the null.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rank' to null.");
        }
        // After construction an accepted value reaches the row at once; any rule about write
        // transactions is enforced by the row, not by this method.
        proxyState.getRow$realm().setString(columnInfo.rankColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$rankStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.rankStatusColKey);
    }

    /**
     * Same two-branch rule as realmSet$rank; the field name in the exception message and the
     * column key are the only parts that differ, so a setter copied for a new column needs both
     * changed together.
     */
    @Override
    public void realmSet$rankStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rankStatus' to null.");
            }
            row.getTable().setString(columnInfo.rankStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'rankStatus' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.rankStatusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastRank() {
        proxyState.getRealm$realm().checkIfValid();
        // Read on its own; nothing in this class compares lastRank with rank or derives rankStatus
        // from them, so all three have to be supplied by whoever writes the row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastRankColKey);
    }

    @Override
    public void realmSet$lastRank(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastRank' to null.");
            }
            row.getTable().setString(columnInfo.lastRankColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastRank' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastRankColKey, value);
    }

    /**
     * Nothing in this class keeps contestantOptaId unique, so two embedded rows may hold the same
     * value; rows are told apart only by their object keys.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contestantOptaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contestantOptaIdColKey);
    }

    @Override
    public void realmSet$contestantOptaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contestantOptaId' to null.");
            }
            row.getTable().setString(columnInfo.contestantOptaIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contestantOptaId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.contestantOptaIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contestantOptaLegacyId() {
        proxyState.getRealm$realm().checkIfValid();
        // A second identifier column kept next to contestantOptaId; the two are neither linked nor
        // checked against each other here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contestantOptaLegacyIdColKey);
    }

    @Override
    public void realmSet$contestantOptaLegacyId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contestantOptaLegacyId' to null.");
            }
            row.getTable().setString(columnInfo.contestantOptaLegacyIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contestantOptaLegacyId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.contestantOptaLegacyIdColKey, value);
    }

    /**
     * contestantName, contestantShortName, contestantClubName and contestantCode are separate
     * columns; setting one never fills another, so a row built from JSON that carries only
     * contestantName keeps the other three at whatever the new row holds.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contestantName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contestantNameColKey);
    }

    @Override
    public void realmSet$contestantName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contestantName' to null.");
            }
            row.getTable().setString(columnInfo.contestantNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contestantName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.contestantNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contestantShortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contestantShortNameColKey);
    }

    @Override
    public void realmSet$contestantShortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contestantShortName' to null.");
            }
            row.getTable().setString(columnInfo.contestantShortNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contestantShortName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.contestantShortNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contestantClubName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contestantClubNameColKey);
    }

    @Override
    public void realmSet$contestantClubName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contestantClubName' to null.");
            }
            row.getTable().setString(columnInfo.contestantClubNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contestantClubName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.contestantClubNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$contestantCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contestantCodeColKey);
    }

    @Override
    public void realmSet$contestantCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contestantCode' to null.");
            }
            row.getTable().setString(columnInfo.contestantCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'contestantCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.contestantCodeColKey, value);
    }

    /**
     * Points come back as text, for example "42"; nothing here parses it, so ordering rows by this
     * value as strings puts "9" after "10", since "9".compareTo("10") is positive.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$points() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pointsColKey);
    }

    @Override
    public void realmSet$points(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'points' to null.");
            }
            row.getTable().setString(columnInfo.pointsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'points' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.pointsColKey, value);
    }

    /**
     * matchesPlayed, matchesWon, matchesLost and matchesDrawn are stored and returned as text, and
     * no check here ties them together, so a row can hold played "3" alongside won "5".
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$matchesPlayed() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchesPlayedColKey);
    }

    @Override
    public void realmSet$matchesPlayed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchesPlayed' to null.");
            }
            row.getTable().setString(columnInfo.matchesPlayedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchesPlayed' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchesPlayedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$matchesWon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchesWonColKey);
    }

    @Override
    public void realmSet$matchesWon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchesWon' to null.");
            }
            row.getTable().setString(columnInfo.matchesWonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchesWon' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchesWonColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$matchesLost() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchesLostColKey);
    }

    @Override
    public void realmSet$matchesLost(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchesLost' to null.");
            }
            row.getTable().setString(columnInfo.matchesLostColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchesLost' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchesLostColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$matchesDrawn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchesDrawnColKey);
    }

    @Override
    public void realmSet$matchesDrawn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'matchesDrawn' to null.");
            }
            row.getTable().setString(columnInfo.matchesDrawnColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'matchesDrawn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.matchesDrawnColKey, value);
    }

    /**
     * goalsFor, goalsAgainst and goalDifference are three independent string columns;
     * goalDifference is never computed from the other two in this class, so updating one leaves
     * the others unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$goalsFor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goalsForColKey);
    }

    @Override
    public void realmSet$goalsFor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goalsFor' to null.");
            }
            row.getTable().setString(columnInfo.goalsForColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'goalsFor' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.goalsForColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$goalsAgainst() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goalsAgainstColKey);
    }

    @Override
    public void realmSet$goalsAgainst(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goalsAgainst' to null.");
            }
            row.getTable().setString(columnInfo.goalsAgainstColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'goalsAgainst' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.goalsAgainstColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$goalDifference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.goalDifferenceColKey);
    }

    @Override
    public void realmSet$goalDifference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goalDifference' to null.");
            }
            row.getTable().setString(columnInfo.goalDifferenceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'goalDifference' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.goalDifferenceColKey, value);
    }

    /**
     * Returned as whatever string was stored; no length or format is imposed on it here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastSix() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSixColKey);
    }

    @Override
    public void realmSet$lastSix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSix' to null.");
            }
            row.getTable().setString(columnInfo.lastSixColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastSix' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.lastSixColKey, value);
    }

    /**
     * Exposes proxyState so the static helpers can reach the realm and row of any proxy they are
     * handed, for example to compare realm paths in copyOrUpdate and insertOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm file, with the same frozen state and at the same version; field values are never
     * compared. So a frozen and a live proxy of one row are unequal, and so are two live proxies
     * read at different versions.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        // The same reference short-circuits before any realm access, so comparing an object with
        // itself never touches the realm.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a plain SquadRankRealmEntity holding identical
        // values never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy other = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, a null against a non-null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs are compared through the shared realm, which separates two live instances of
        // the same file whose read transactions sit at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names separate proxies of different types that could share a path, version and
        // object key.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are primitive longs, so != compares values; with path, state, version and
        // table already matching, equal keys mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Mixes path, table name and object key with the usual 17 and 31 scheme. Frozen state and
     * version, which equals checks, are left out; equal proxies still share all three inputs, so
     * the contract holds, while unequal proxies of one row at different versions share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowObjectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves: key 5 gives 5, and key
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    /**
     * Prints every column in declaration order, for example SquadRankRealmEntity =
     * proxy[{rank:1},{rankStatus:...},...,{lastSix:...}], each value as its getter returns it.
     * Because the getters call checkIfValid, the isValid test first keeps an object that is
     * deleted or whose realm is closed away from them and yields the fixed text instead.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SquadRankRealmEntity = proxy[");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankStatus:");
        stringBuilder.append(realmGet$rankStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastRank:");
        stringBuilder.append(realmGet$lastRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestantOptaId:");
        stringBuilder.append(realmGet$contestantOptaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestantOptaLegacyId:");
        stringBuilder.append(realmGet$contestantOptaLegacyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestantName:");
        stringBuilder.append(realmGet$contestantName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestantShortName:");
        stringBuilder.append(realmGet$contestantShortName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestantClubName:");
        stringBuilder.append(realmGet$contestantClubName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contestantCode:");
        stringBuilder.append(realmGet$contestantCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append(realmGet$points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchesPlayed:");
        stringBuilder.append(realmGet$matchesPlayed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchesWon:");
        stringBuilder.append(realmGet$matchesWon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchesLost:");
        stringBuilder.append(realmGet$matchesLost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchesDrawn:");
        stringBuilder.append(realmGet$matchesDrawn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goalsFor:");
        stringBuilder.append(realmGet$goalsFor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goalsAgainst:");
        stringBuilder.append(realmGet$goalsAgainst());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goalDifference:");
        stringBuilder.append(realmGet$goalDifference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSix:");
        stringBuilder.append(realmGet$lastSix());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the given object unchanged when it is a live proxy already stored in this realm's
     * file, otherwise a managed copy. The order is a thread check and same-file shortcut for live
     * proxies, then the cache, so an object met twice in one operation yields one copy, and only
     * then copy. Frozen proxies and proxies of another file both fall through to copying.
     */
    @SuppressWarnings("cast")
    public static SquadRankRealmEntity copyOrUpdate(Realm realm, SquadRankColumnInfo columnInfo, SquadRankRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects skip these checks, so a frozen proxy from another thread can still be
            // copied, while a live one cannot.
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread IDs are compared before paths, so a live object from another thread is
                // refused even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here, so it is returned
                // as is and no row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation; a hit
        // returns that proxy, so a source referenced twice becomes one managed object.
        RealmObjectProxy resultRealm = cache.get(object);
        if (resultRealm != null) {
            return (SquadRankRealmEntity) resultRealm;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all eighteen values of newObject into a fresh row through an OsObjectBuilder and
     * returns the proxy for that row. The source is read through its realmGet$ methods, so it may
     * be an unmanaged entity or a proxy of another realm. The cache check here also covers direct
     * calls that do not go through copyOrUpdate.
     */
    public static SquadRankRealmEntity copy(Realm realm, SquadRankColumnInfo columnInfo, SquadRankRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SquadRankRealmEntity) cachedRealmObject;
        }

        Table table = realm.getSchema().getTable(SquadRankRealmEntity.class);
        // The flags from the caller are handed to the builder unchanged; nothing in this method
        // inspects them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Each key comes from columnInfo, so this list and createColumnInfo have to name the same
        // eighteen properties; a column left out here would not receive the source's value.
        builder.addString(columnInfo.rankColKey, newObject.realmGet$rank());
        builder.addString(columnInfo.rankStatusColKey, newObject.realmGet$rankStatus());
        builder.addString(columnInfo.lastRankColKey, newObject.realmGet$lastRank());
        builder.addString(columnInfo.contestantOptaIdColKey, newObject.realmGet$contestantOptaId());
        builder.addString(columnInfo.contestantOptaLegacyIdColKey, newObject.realmGet$contestantOptaLegacyId());
        builder.addString(columnInfo.contestantNameColKey, newObject.realmGet$contestantName());
        builder.addString(columnInfo.contestantShortNameColKey, newObject.realmGet$contestantShortName());
        builder.addString(columnInfo.contestantClubNameColKey, newObject.realmGet$contestantClubName());
        builder.addString(columnInfo.contestantCodeColKey, newObject.realmGet$contestantCode());
        builder.addString(columnInfo.pointsColKey, newObject.realmGet$points());
        builder.addString(columnInfo.matchesPlayedColKey, newObject.realmGet$matchesPlayed());
        builder.addString(columnInfo.matchesWonColKey, newObject.realmGet$matchesWon());
        builder.addString(columnInfo.matchesLostColKey, newObject.realmGet$matchesLost());
        builder.addString(columnInfo.matchesDrawnColKey, newObject.realmGet$matchesDrawn());
        builder.addString(columnInfo.goalsForColKey, newObject.realmGet$goalsFor());
        builder.addString(columnInfo.goalsAgainstColKey, newObject.realmGet$goalsAgainst());
        builder.addString(columnInfo.goalDifferenceColKey, newObject.realmGet$goalDifference());
        builder.addString(columnInfo.lastSixColKey, newObject.realmGet$lastSix());

        // The row is created only here, after every value is staged, and newProxyInstance wraps it
        // with the realm's column info.
        UncheckedRow uncheckedRow = builder.createNewObject();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, uncheckedRow);
        // Cached under the source object, so copyOrUpdate and copy return this same proxy if that
        // source appears again in the same operation.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts object as a new embedded row at position nextIndex under the parent whose key is
     * objKey, and returns the new row's key. It does not first check whether object is already
     * managed in this realm; it always creates a row. Only non-null values are written, so a null
     * field leaves that column as the new row was created.
     */
    public static long insert(Realm realm, Table table, long objKey, long nextIndex, SquadRankRealmEntity object, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getSchema().getTable(SquadRankRealmEntity.class).getNativePtr();
        SquadRankColumnInfo columnInfo = (SquadRankColumnInfo) realm.getSchema().getColumnInfo(SquadRankRealmEntity.class);
        // Creates the row attached to its parent rather than free-standing; the returned key is
        // the one both the cache and the writes below use.
        long objKey2 = OsObject.createEmbeddedObject(table, nextIndex, objKey);
        // Recorded before any value is written, so the key is already in the cache even if a later
        // write throws.
        cache.put(object, objKey2);
        String realmGet$rank = object.realmGet$rank();
        // nativeSetString writes straight into the table through its native pointer, bypassing the
        // proxy setters and their null check, so this test is what keeps null from being passed
        // down. The final false marks an ordinary write rather than a default value.
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, objKey2, realmGet$rank, false);
        }
        String realmGet$rankStatus = object.realmGet$rankStatus();
        if (realmGet$rankStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankStatusColKey, objKey2, realmGet$rankStatus, false);
        }
        String realmGet$lastRank = object.realmGet$lastRank();
        if (realmGet$lastRank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastRankColKey, objKey2, realmGet$lastRank, false);
        }
        String realmGet$contestantOptaId = object.realmGet$contestantOptaId();
        if (realmGet$contestantOptaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaIdColKey, objKey2, realmGet$contestantOptaId, false);
        }
        String realmGet$contestantOptaLegacyId = object.realmGet$contestantOptaLegacyId();
        if (realmGet$contestantOptaLegacyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaLegacyIdColKey, objKey2, realmGet$contestantOptaLegacyId, false);
        }
        String realmGet$contestantName = object.realmGet$contestantName();
        if (realmGet$contestantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantNameColKey, objKey2, realmGet$contestantName, false);
        }
        String realmGet$contestantShortName = object.realmGet$contestantShortName();
        if (realmGet$contestantShortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantShortNameColKey, objKey2, realmGet$contestantShortName, false);
        }
        String realmGet$contestantClubName = object.realmGet$contestantClubName();
        if (realmGet$contestantClubName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantClubNameColKey, objKey2, realmGet$contestantClubName, false);
        }
        String realmGet$contestantCode = object.realmGet$contestantCode();
        if (realmGet$contestantCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantCodeColKey, objKey2, realmGet$contestantCode, false);
        }
        String realmGet$points = object.realmGet$points();
        if (realmGet$points != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, objKey2, realmGet$points, false);
        }
        String realmGet$matchesPlayed = object.realmGet$matchesPlayed();
        if (realmGet$matchesPlayed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesPlayedColKey, objKey2, realmGet$matchesPlayed, false);
        }
        String realmGet$matchesWon = object.realmGet$matchesWon();
        if (realmGet$matchesWon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesWonColKey, objKey2, realmGet$matchesWon, false);
        }
        String realmGet$matchesLost = object.realmGet$matchesLost();
        if (realmGet$matchesLost != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesLostColKey, objKey2, realmGet$matchesLost, false);
        }
        String realmGet$matchesDrawn = object.realmGet$matchesDrawn();
        if (realmGet$matchesDrawn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesDrawnColKey, objKey2, realmGet$matchesDrawn, false);
        }
        String realmGet$goalsFor = object.realmGet$goalsFor();
        if (realmGet$goalsFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalsForColKey, objKey2, realmGet$goalsFor, false);
        }
        String realmGet$goalsAgainst = object.realmGet$goalsAgainst();
        if (realmGet$goalsAgainst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalsAgainstColKey, objKey2, realmGet$goalsAgainst, false);
        }
        String realmGet$goalDifference = object.realmGet$goalDifference();
        if (realmGet$goalDifference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalDifferenceColKey, objKey2, realmGet$goalDifference, false);
        }
        String realmGet$lastSix = object.realmGet$lastSix();
        if (realmGet$lastSix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSixColKey, objKey2, realmGet$lastSix, false);
        }
        // The caller supplied the parent key and learns the child's key from this value; the same
        // key is already stored in cache.
        return objKey2;
    }

    /**
     * Like insert, except that a live proxy already in this realm's file returns its existing key
     * with no write, and null fields are written as explicit nulls instead of being skipped, so
     * every column of a new row is set from the source.
     */
    public static long insertOrUpdate(Realm realm, Table table, long objKey, long nextIndex, SquadRankRealmEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Path equality is the membership test; frozen objects never reach it because of the
            // isFrozen check above, so a frozen proxy is always inserted as a new row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long tableNativePtr = realm.getSchema().getTable(SquadRankRealmEntity.class).getNativePtr();
        SquadRankColumnInfo columnInfo = (SquadRankColumnInfo) realm.getSchema().getColumnInfo(SquadRankRealmEntity.class);
        long objKey2 = OsObject.createEmbeddedObject(table, nextIndex, objKey);
        cache.put(object, objKey2);
        // Each of the eighteen columns below is handled the same way, value or null, in the
        // schema's order, so no column of the new row is left unwritten.
        String realmGet$rank = object.realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, objKey2, realmGet$rank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankColKey, objKey2, false);
        }
        String realmGet$rankStatus = object.realmGet$rankStatus();
        if (realmGet$rankStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankStatusColKey, objKey2, realmGet$rankStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankStatusColKey, objKey2, false);
        }
        String realmGet$lastRank = object.realmGet$lastRank();
        if (realmGet$lastRank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastRankColKey, objKey2, realmGet$lastRank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastRankColKey, objKey2, false);
        }
        String realmGet$contestantOptaId = object.realmGet$contestantOptaId();
        if (realmGet$contestantOptaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaIdColKey, objKey2, realmGet$contestantOptaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contestantOptaIdColKey, objKey2, false);
        }
        String realmGet$contestantOptaLegacyId = object.realmGet$contestantOptaLegacyId();
        if (realmGet$contestantOptaLegacyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaLegacyIdColKey, objKey2, realmGet$contestantOptaLegacyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contestantOptaLegacyIdColKey, objKey2, false);
        }
        String realmGet$contestantName = object.realmGet$contestantName();
        if (realmGet$contestantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantNameColKey, objKey2, realmGet$contestantName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contestantNameColKey, objKey2, false);
        }
        String realmGet$contestantShortName = object.realmGet$contestantShortName();
        if (realmGet$contestantShortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantShortNameColKey, objKey2, realmGet$contestantShortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contestantShortNameColKey, objKey2, false);
        }
        String realmGet$contestantClubName = object.realmGet$contestantClubName();
        if (realmGet$contestantClubName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantClubNameColKey, objKey2, realmGet$contestantClubName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contestantClubNameColKey, objKey2, false);
        }
        String realmGet$contestantCode = object.realmGet$contestantCode();
        if (realmGet$contestantCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contestantCodeColKey, objKey2, realmGet$contestantCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contestantCodeColKey, objKey2, false);
        }
        String realmGet$points = object.realmGet$points();
        if (realmGet$points != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, objKey2, realmGet$points, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pointsColKey, objKey2, false);
        }
        String realmGet$matchesPlayed = object.realmGet$matchesPlayed();
        if (realmGet$matchesPlayed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesPlayedColKey, objKey2, realmGet$matchesPlayed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchesPlayedColKey, objKey2, false);
        }
        String realmGet$matchesWon = object.realmGet$matchesWon();
        if (realmGet$matchesWon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesWonColKey, objKey2, realmGet$matchesWon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchesWonColKey, objKey2, false);
        }
        String realmGet$matchesLost = object.realmGet$matchesLost();
        if (realmGet$matchesLost != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesLostColKey, objKey2, realmGet$matchesLost, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchesLostColKey, objKey2, false);
        }
        String realmGet$matchesDrawn = object.realmGet$matchesDrawn();
        if (realmGet$matchesDrawn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchesDrawnColKey, objKey2, realmGet$matchesDrawn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchesDrawnColKey, objKey2, false);
        }
        String realmGet$goalsFor = object.realmGet$goalsFor();
        if (realmGet$goalsFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalsForColKey, objKey2, realmGet$goalsFor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goalsForColKey, objKey2, false);
        }
        String realmGet$goalsAgainst = object.realmGet$goalsAgainst();
        if (realmGet$goalsAgainst != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalsAgainstColKey, objKey2, realmGet$goalsAgainst, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goalsAgainstColKey, objKey2, false);
        }
        String realmGet$goalDifference = object.realmGet$goalDifference();
        if (realmGet$goalDifference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goalDifferenceColKey, objKey2, realmGet$goalDifference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goalDifferenceColKey, objKey2, false);
        }
        String realmGet$lastSix = object.realmGet$lastSix();
        if (realmGet$lastSix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSixColKey, objKey2, realmGet$lastSix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSixColKey, objKey2, false);
        }
        return objKey2;
    }

    /**
     * Batch form of insert: walks the iterator and gives every object not yet seen a new embedded
     * row under the parent, writing non-null values only. Objects already in cache are skipped,
     * and live proxies already in this realm are recorded under their existing key without a
     * write. The table pointer and column info are looked up once, before the loop.
     */
    public static void insert(Realm realm, Table table, long objKey, long nextIndex, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getSchema().getTable(SquadRankRealmEntity.class).getNativePtr();
        SquadRankColumnInfo columnInfo = (SquadRankColumnInfo) realm.getSchema().getColumnInfo(SquadRankRealmEntity.class);
        long objKey2;
        SquadRankRealmEntity object;
        while (objects.hasNext()) {
            object = (SquadRankRealmEntity) objects.next();
            // A duplicate in the iterator, or an object handled earlier in the same operation, is
            // skipped and keeps its first key.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key lets later lookups in the same operation resolve
                    // this object without inserting it again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            objKey2 = OsObject.createEmbeddedObject(table, nextIndex, objKey);
            cache.put(object, objKey2);
            String realmGet$rank = object.realmGet$rank();
            if (realmGet$rank != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, objKey2, realmGet$rank, false);
            }
            String realmGet$rankStatus = object.realmGet$rankStatus();
            if (realmGet$rankStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rankStatusColKey, objKey2, realmGet$rankStatus, false);
            }
            String realmGet$lastRank = object.realmGet$lastRank();
            if (realmGet$lastRank != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastRankColKey, objKey2, realmGet$lastRank, false);
            }
            String realmGet$contestantOptaId = object.realmGet$contestantOptaId();
            if (realmGet$contestantOptaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaIdColKey, objKey2, realmGet$contestantOptaId, false);
            }
            String realmGet$contestantOptaLegacyId = object.realmGet$contestantOptaLegacyId();
            if (realmGet$contestantOptaLegacyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaLegacyIdColKey, objKey2, realmGet$contestantOptaLegacyId, false);
            }
            String realmGet$contestantName = object.realmGet$contestantName();
            if (realmGet$contestantName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantNameColKey, objKey2, realmGet$contestantName, false);
            }
            String realmGet$contestantShortName = object.realmGet$contestantShortName();
            if (realmGet$contestantShortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantShortNameColKey, objKey2, realmGet$contestantShortName, false);
            }
            String realmGet$contestantClubName = object.realmGet$contestantClubName();
            if (realmGet$contestantClubName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantClubNameColKey, objKey2, realmGet$contestantClubName, false);
            }
            String realmGet$contestantCode = object.realmGet$contestantCode();
            if (realmGet$contestantCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantCodeColKey, objKey2, realmGet$contestantCode, false);
            }
            String realmGet$points = object.realmGet$points();
            if (realmGet$points != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, objKey2, realmGet$points, false);
            }
            String realmGet$matchesPlayed = object.realmGet$matchesPlayed();
            if (realmGet$matchesPlayed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesPlayedColKey, objKey2, realmGet$matchesPlayed, false);
            }
            String realmGet$matchesWon = object.realmGet$matchesWon();
            if (realmGet$matchesWon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesWonColKey, objKey2, realmGet$matchesWon, false);
            }
            String realmGet$matchesLost = object.realmGet$matchesLost();
            if (realmGet$matchesLost != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesLostColKey, objKey2, realmGet$matchesLost, false);
            }
            String realmGet$matchesDrawn = object.realmGet$matchesDrawn();
            if (realmGet$matchesDrawn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesDrawnColKey, objKey2, realmGet$matchesDrawn, false);
            }
            String realmGet$goalsFor = object.realmGet$goalsFor();
            if (realmGet$goalsFor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalsForColKey, objKey2, realmGet$goalsFor, false);
            }
            String realmGet$goalsAgainst = object.realmGet$goalsAgainst();
            if (realmGet$goalsAgainst != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalsAgainstColKey, objKey2, realmGet$goalsAgainst, false);
            }
            String realmGet$goalDifference = object.realmGet$goalDifference();
            if (realmGet$goalDifference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalDifferenceColKey, objKey2, realmGet$goalDifference, false);
            }
            String realmGet$lastSix = object.realmGet$lastSix();
            if (realmGet$lastSix != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSixColKey, objKey2, realmGet$lastSix, false);
            }
        }
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert above; the only
     * difference from it is that null fields are written as nulls rather than left alone.
     */
    public static void insertOrUpdate(Realm realm, Table table, long objKey, long nextIndex, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long tableNativePtr = realm.getSchema().getTable(SquadRankRealmEntity.class).getNativePtr();
        SquadRankColumnInfo columnInfo = (SquadRankColumnInfo) realm.getSchema().getColumnInfo(SquadRankRealmEntity.class);
        long objKey2;
        SquadRankRealmEntity object;
        while (objects.hasNext()) {
            object = (SquadRankRealmEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            objKey2 = OsObject.createEmbeddedObject(table, nextIndex, objKey);
            cache.put(object, objKey2);
            String realmGet$rank = object.realmGet$rank();
            if (realmGet$rank != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, objKey2, realmGet$rank, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rankColKey, objKey2, false);
            }
            String realmGet$rankStatus = object.realmGet$rankStatus();
            if (realmGet$rankStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rankStatusColKey, objKey2, realmGet$rankStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rankStatusColKey, objKey2, false);
            }
            String realmGet$lastRank = object.realmGet$lastRank();
            if (realmGet$lastRank != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastRankColKey, objKey2, realmGet$lastRank, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastRankColKey, objKey2, false);
            }
            String realmGet$contestantOptaId = object.realmGet$contestantOptaId();
            if (realmGet$contestantOptaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaIdColKey, objKey2, realmGet$contestantOptaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contestantOptaIdColKey, objKey2, false);
            }
            String realmGet$contestantOptaLegacyId = object.realmGet$contestantOptaLegacyId();
            if (realmGet$contestantOptaLegacyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantOptaLegacyIdColKey, objKey2, realmGet$contestantOptaLegacyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contestantOptaLegacyIdColKey, objKey2, false);
            }
            String realmGet$contestantName = object.realmGet$contestantName();
            if (realmGet$contestantName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantNameColKey, objKey2, realmGet$contestantName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contestantNameColKey, objKey2, false);
            }
            String realmGet$contestantShortName = object.realmGet$contestantShortName();
            if (realmGet$contestantShortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantShortNameColKey, objKey2, realmGet$contestantShortName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contestantShortNameColKey, objKey2, false);
            }
            String realmGet$contestantClubName = object.realmGet$contestantClubName();
            if (realmGet$contestantClubName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantClubNameColKey, objKey2, realmGet$contestantClubName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contestantClubNameColKey, objKey2, false);
            }
            String realmGet$contestantCode = object.realmGet$contestantCode();
            if (realmGet$contestantCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contestantCodeColKey, objKey2, realmGet$contestantCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contestantCodeColKey, objKey2, false);
            }
            String realmGet$points = object.realmGet$points();
            if (realmGet$points != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pointsColKey, objKey2, realmGet$points, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pointsColKey, objKey2, false);
            }
            String realmGet$matchesPlayed = object.realmGet$matchesPlayed();
            if (realmGet$matchesPlayed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesPlayedColKey, objKey2, realmGet$matchesPlayed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchesPlayedColKey, objKey2, false);
            }
            String realmGet$matchesWon = object.realmGet$matchesWon();
            if (realmGet$matchesWon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesWonColKey, objKey2, realmGet$matchesWon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchesWonColKey, objKey2, false);
            }
            String realmGet$matchesLost = object.realmGet$matchesLost();
            if (realmGet$matchesLost != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesLostColKey, objKey2, realmGet$matchesLost, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchesLostColKey, objKey2, false);
            }
            String realmGet$matchesDrawn = object.realmGet$matchesDrawn();
            if (realmGet$matchesDrawn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.matchesDrawnColKey, objKey2, realmGet$matchesDrawn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.matchesDrawnColKey, objKey2, false);
            }
            String realmGet$goalsFor = object.realmGet$goalsFor();
            if (realmGet$goalsFor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalsForColKey, objKey2, realmGet$goalsFor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.goalsForColKey, objKey2, false);
            }
            String realmGet$goalsAgainst = object.realmGet$goalsAgainst();
            if (realmGet$goalsAgainst != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalsAgainstColKey, objKey2, realmGet$goalsAgainst, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.goalsAgainstColKey, objKey2, false);
            }
            String realmGet$goalDifference = object.realmGet$goalDifference();
            if (realmGet$goalDifference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.goalDifferenceColKey, objKey2, realmGet$goalDifference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.goalDifferenceColKey, objKey2, false);
            }
            String realmGet$lastSix = object.realmGet$lastSix();
            if (realmGet$lastSix != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastSixColKey, objKey2, realmGet$lastSix, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastSixColKey, objKey2, false);
            }
        }
    }

    /**
     * Builds an unmanaged SquadRankRealmEntity holding the current values of a managed one, within
     * a depth limit, and returns null past maxDepth or for null input. The cache, keyed by the
     * managed object, remembers the shallowest depth at which each copy was made: meeting the
     * object again at the same or a deeper level returns the cached copy, while meeting it
     * shallower refills that same copy and lowers the recorded depth.
     */
    public static SquadRankRealmEntity createDetachedCopy(SquadRankRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 a call at depth 0 produces a copy, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SquadRankRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SquadRankRealmEntity();
            // Registered before the fields are copied, with the current depth as its minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 2 and met again at depth 2 or 3, the existing copy is
                // returned untouched.
                return (SquadRankRealmEntity) cachedObject.object;
            }
            // Met at depth 1 after being cached at 2: the same instance is reused, its minDepth
            // drops to 1 and the fields below are written again, so anyone already holding it sees
            // the refreshed values.
            unmanagedObject = (SquadRankRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a proxy; a plain unmanaged entity passed here fails
        // with ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface unmanagedCopy = unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface) realmObject;
        // unmanagedObject is a plain SquadRankRealmEntity, so these realmSet$ calls go to the
        // entity's own methods, not to this class's row-backed setters, while the realmGet$ calls
        // read the source's managed row.
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.realmSet$rankStatus(realmSource.realmGet$rankStatus());
        unmanagedCopy.realmSet$lastRank(realmSource.realmGet$lastRank());
        unmanagedCopy.realmSet$contestantOptaId(realmSource.realmGet$contestantOptaId());
        unmanagedCopy.realmSet$contestantOptaLegacyId(realmSource.realmGet$contestantOptaLegacyId());
        unmanagedCopy.realmSet$contestantName(realmSource.realmGet$contestantName());
        unmanagedCopy.realmSet$contestantShortName(realmSource.realmGet$contestantShortName());
        unmanagedCopy.realmSet$contestantClubName(realmSource.realmGet$contestantClubName());
        unmanagedCopy.realmSet$contestantCode(realmSource.realmGet$contestantCode());
        unmanagedCopy.realmSet$points(realmSource.realmGet$points());
        unmanagedCopy.realmSet$matchesPlayed(realmSource.realmGet$matchesPlayed());
        unmanagedCopy.realmSet$matchesWon(realmSource.realmGet$matchesWon());
        unmanagedCopy.realmSet$matchesLost(realmSource.realmGet$matchesLost());
        unmanagedCopy.realmSet$matchesDrawn(realmSource.realmGet$matchesDrawn());
        unmanagedCopy.realmSet$goalsFor(realmSource.realmGet$goalsFor());
        unmanagedCopy.realmSet$goalsAgainst(realmSource.realmGet$goalsAgainst());
        unmanagedCopy.realmSet$goalDifference(realmSource.realmGet$goalDifference());
        unmanagedCopy.realmSet$lastSix(realmSource.realmGet$lastSix());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing embedded row behind realmObject with the values of
     * newObject. All eighteen values are staged in an OsObjectBuilder and applied by one
     * updateExistingEmbeddedObject call, so the row keeps its key and parent while its contents
     * are replaced.
     */
    public static void updateEmbeddedObject(Realm realm, SquadRankRealmEntity newObject, SquadRankRealmEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        SquadRankColumnInfo columnInfo = (SquadRankColumnInfo) realm.getSchema().getColumnInfo(SquadRankRealmEntity.class);
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface) newObject;
        Table table = realm.getSchema().getTable(SquadRankRealmEntity.class);
        // The builder targets this type's table from the realm's schema; the caller's flags are
        // passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.rankColKey, realmObjectSource.realmGet$rank());
        builder.addString(columnInfo.rankStatusColKey, realmObjectSource.realmGet$rankStatus());
        builder.addString(columnInfo.lastRankColKey, realmObjectSource.realmGet$lastRank());
        builder.addString(columnInfo.contestantOptaIdColKey, realmObjectSource.realmGet$contestantOptaId());
        builder.addString(columnInfo.contestantOptaLegacyIdColKey, realmObjectSource.realmGet$contestantOptaLegacyId());
        builder.addString(columnInfo.contestantNameColKey, realmObjectSource.realmGet$contestantName());
        builder.addString(columnInfo.contestantShortNameColKey, realmObjectSource.realmGet$contestantShortName());
        builder.addString(columnInfo.contestantClubNameColKey, realmObjectSource.realmGet$contestantClubName());
        builder.addString(columnInfo.contestantCodeColKey, realmObjectSource.realmGet$contestantCode());
        builder.addString(columnInfo.pointsColKey, realmObjectSource.realmGet$points());
        builder.addString(columnInfo.matchesPlayedColKey, realmObjectSource.realmGet$matchesPlayed());
        builder.addString(columnInfo.matchesWonColKey, realmObjectSource.realmGet$matchesWon());
        builder.addString(columnInfo.matchesLostColKey, realmObjectSource.realmGet$matchesLost());
        builder.addString(columnInfo.matchesDrawnColKey, realmObjectSource.realmGet$matchesDrawn());
        builder.addString(columnInfo.goalsForColKey, realmObjectSource.realmGet$goalsFor());
        builder.addString(columnInfo.goalsAgainstColKey, realmObjectSource.realmGet$goalsAgainst());
        builder.addString(columnInfo.goalDifferenceColKey, realmObjectSource.realmGet$goalDifference());
        builder.addString(columnInfo.lastSixColKey, realmObjectSource.realmGet$lastSix());

        // realmObject is cast to RealmObjectProxy to find the row to update, so it must be a
        // managed proxy.
        builder.updateExistingEmbeddedObject((RealmObjectProxy)realmObject);
    }

    /**
     * Creates a new embedded SquadRank under parentProperty of parentObject and fills it from a
     * JSONObject. Only keys present in json are written: an absent key leaves the column as the
     * new row holds it, and a key set to JSON null calls the setter with null, which throws
     * IllegalArgumentException after the embedded object already exists. Example:
     * {"rank":"1","points":null} sets rank to "1" and then fails on points.
     */
    public static SquadRankRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        Collections.emptyList();
        // The object is managed and attached to its parent from here on, so the realmSet$ calls
        // below take the setters' post-construction branch and write straight to the row.
        SquadRankRealmEntity obj = realm.createEmbeddedObject(SquadRankRealmEntity.class, parentObject, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface) obj;
        if (json.has("rank")) {
            if (json.isNull("rank")) {
                objProxy.realmSet$rank(null);
            } else {
                // getString on Android's org.json coerces non-string values, so a number such as
                // 12 is stored as the text "12".
                objProxy.realmSet$rank((String) json.getString("rank"));
            }
        }
        if (json.has("rankStatus")) {
            if (json.isNull("rankStatus")) {
                objProxy.realmSet$rankStatus(null);
            } else {
                objProxy.realmSet$rankStatus((String) json.getString("rankStatus"));
            }
        }
        if (json.has("lastRank")) {
            if (json.isNull("lastRank")) {
                objProxy.realmSet$lastRank(null);
            } else {
                objProxy.realmSet$lastRank((String) json.getString("lastRank"));
            }
        }
        if (json.has("contestantOptaId")) {
            if (json.isNull("contestantOptaId")) {
                objProxy.realmSet$contestantOptaId(null);
            } else {
                objProxy.realmSet$contestantOptaId((String) json.getString("contestantOptaId"));
            }
        }
        if (json.has("contestantOptaLegacyId")) {
            if (json.isNull("contestantOptaLegacyId")) {
                objProxy.realmSet$contestantOptaLegacyId(null);
            } else {
                objProxy.realmSet$contestantOptaLegacyId((String) json.getString("contestantOptaLegacyId"));
            }
        }
        if (json.has("contestantName")) {
            if (json.isNull("contestantName")) {
                objProxy.realmSet$contestantName(null);
            } else {
                objProxy.realmSet$contestantName((String) json.getString("contestantName"));
            }
        }
        if (json.has("contestantShortName")) {
            if (json.isNull("contestantShortName")) {
                objProxy.realmSet$contestantShortName(null);
            } else {
                objProxy.realmSet$contestantShortName((String) json.getString("contestantShortName"));
            }
        }
        if (json.has("contestantClubName")) {
            if (json.isNull("contestantClubName")) {
                objProxy.realmSet$contestantClubName(null);
            } else {
                objProxy.realmSet$contestantClubName((String) json.getString("contestantClubName"));
            }
        }
        if (json.has("contestantCode")) {
            if (json.isNull("contestantCode")) {
                objProxy.realmSet$contestantCode(null);
            } else {
                objProxy.realmSet$contestantCode((String) json.getString("contestantCode"));
            }
        }
        if (json.has("points")) {
            if (json.isNull("points")) {
                objProxy.realmSet$points(null);
            } else {
                objProxy.realmSet$points((String) json.getString("points"));
            }
        }
        if (json.has("matchesPlayed")) {
            if (json.isNull("matchesPlayed")) {
                objProxy.realmSet$matchesPlayed(null);
            } else {
                objProxy.realmSet$matchesPlayed((String) json.getString("matchesPlayed"));
            }
        }
        if (json.has("matchesWon")) {
            if (json.isNull("matchesWon")) {
                objProxy.realmSet$matchesWon(null);
            } else {
                objProxy.realmSet$matchesWon((String) json.getString("matchesWon"));
            }
        }
        if (json.has("matchesLost")) {
            if (json.isNull("matchesLost")) {
                objProxy.realmSet$matchesLost(null);
            } else {
                objProxy.realmSet$matchesLost((String) json.getString("matchesLost"));
            }
        }
        if (json.has("matchesDrawn")) {
            if (json.isNull("matchesDrawn")) {
                objProxy.realmSet$matchesDrawn(null);
            } else {
                objProxy.realmSet$matchesDrawn((String) json.getString("matchesDrawn"));
            }
        }
        if (json.has("goalsFor")) {
            if (json.isNull("goalsFor")) {
                objProxy.realmSet$goalsFor(null);
            } else {
                objProxy.realmSet$goalsFor((String) json.getString("goalsFor"));
            }
        }
        if (json.has("goalsAgainst")) {
            if (json.isNull("goalsAgainst")) {
                objProxy.realmSet$goalsAgainst(null);
            } else {
                objProxy.realmSet$goalsAgainst((String) json.getString("goalsAgainst"));
            }
        }
        if (json.has("goalDifference")) {
            if (json.isNull("goalDifference")) {
                objProxy.realmSet$goalDifference(null);
            } else {
                objProxy.realmSet$goalDifference((String) json.getString("goalDifference"));
            }
        }
        if (json.has("lastSix")) {
            if (json.isNull("lastSix")) {
                objProxy.realmSet$lastSix(null);
            } else {
                objProxy.realmSet$lastSix((String) json.getString("lastSix"));
            }
        }
        // Returned as the managed embedded object already attached to its parent; no further copy
        // into the realm is needed.
        return obj;
    }

    /**
     * Parses one JSON object from a JsonReader into a new unmanaged SquadRankRealmEntity; unlike
     * the JSONObject variant nothing is created in the realm. Each known name is sent to its
     * setter, a JSON null is consumed and passed on as null, and any other name has its value
     * skipped, so unknown keys, nested objects included, are ignored.
     */
    @TargetApi(11)
    public static SquadRankRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // new SquadRankRealmEntity gives a plain entity, so the realmSet$ calls below are the
        // entity's own and touch no row.
        SquadRankRealmEntity obj = new SquadRankRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rank")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextString returns a number in its string form, so 12 becomes
                    // "12"; a boolean, object or array here throws IllegalStateException.
                    objProxy.realmSet$rank((String) reader.nextString());
                } else {
                    // The null token still has to be consumed, otherwise the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$rank(null);
                }
            } else if (name.equals("rankStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rankStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rankStatus(null);
                }
            } else if (name.equals("lastRank")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastRank((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastRank(null);
                }
            } else if (name.equals("contestantOptaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contestantOptaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contestantOptaId(null);
                }
            } else if (name.equals("contestantOptaLegacyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contestantOptaLegacyId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contestantOptaLegacyId(null);
                }
            } else if (name.equals("contestantName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contestantName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contestantName(null);
                }
            } else if (name.equals("contestantShortName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contestantShortName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contestantShortName(null);
                }
            } else if (name.equals("contestantClubName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contestantClubName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contestantClubName(null);
                }
            } else if (name.equals("contestantCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contestantCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contestantCode(null);
                }
            } else if (name.equals("points")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$points((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$points(null);
                }
            } else if (name.equals("matchesPlayed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$matchesPlayed((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$matchesPlayed(null);
                }
            } else if (name.equals("matchesWon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$matchesWon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$matchesWon(null);
                }
            } else if (name.equals("matchesLost")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$matchesLost((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$matchesLost(null);
                }
            } else if (name.equals("matchesDrawn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$matchesDrawn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$matchesDrawn(null);
                }
            } else if (name.equals("goalsFor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$goalsFor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$goalsFor(null);
                }
            } else if (name.equals("goalsAgainst")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$goalsAgainst((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$goalsAgainst(null);
                }
            } else if (name.equals("goalDifference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$goalDifference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$goalDifference(null);
                }
            } else if (name.equals("lastSix")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastSix((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastSix(null);
                }
            } else {
                // skipValue consumes the whole value, however deeply nested, so parsing resumes at
                // the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for a caller
        // reading an enclosing array or object.
        reader.endObject();
        // Returned unmanaged; nothing here attaches it to the realm, so storing it takes one of
        // the copy or insert paths.
        return obj;
    }

    /**
     * Returns the schema built once in the static block below; every call gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this type's column keys from the live schema. The lookup is by internal name
     * "SquadRank", and each addColumnDetails call pairs a Java field name with its internal column
     * name, identical for every column here, and returns the key kept in the matching field. The
     * 18 given to the constructor matches the eighteen addColumnDetails calls.
     */
    public static SquadRankColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        SquadRankColumnInfo columnInfo = new SquadRankColumnInfo(18);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SquadRank");
        columnInfo.rankColKey = columnInfo.addColumnDetails("rank", "rank", objectSchemaInfo);
        columnInfo.rankStatusColKey = columnInfo.addColumnDetails("rankStatus", "rankStatus", objectSchemaInfo);
        columnInfo.lastRankColKey = columnInfo.addColumnDetails("lastRank", "lastRank", objectSchemaInfo);
        columnInfo.contestantOptaIdColKey = columnInfo.addColumnDetails("contestantOptaId", "contestantOptaId", objectSchemaInfo);
        columnInfo.contestantOptaLegacyIdColKey = columnInfo.addColumnDetails("contestantOptaLegacyId", "contestantOptaLegacyId", objectSchemaInfo);
        columnInfo.contestantNameColKey = columnInfo.addColumnDetails("contestantName", "contestantName", objectSchemaInfo);
        columnInfo.contestantShortNameColKey = columnInfo.addColumnDetails("contestantShortName", "contestantShortName", objectSchemaInfo);
        columnInfo.contestantClubNameColKey = columnInfo.addColumnDetails("contestantClubName", "contestantClubName", objectSchemaInfo);
        columnInfo.contestantCodeColKey = columnInfo.addColumnDetails("contestantCode", "contestantCode", objectSchemaInfo);
        columnInfo.pointsColKey = columnInfo.addColumnDetails("points", "points", objectSchemaInfo);
        columnInfo.matchesPlayedColKey = columnInfo.addColumnDetails("matchesPlayed", "matchesPlayed", objectSchemaInfo);
        columnInfo.matchesWonColKey = columnInfo.addColumnDetails("matchesWon", "matchesWon", objectSchemaInfo);
        columnInfo.matchesLostColKey = columnInfo.addColumnDetails("matchesLost", "matchesLost", objectSchemaInfo);
        columnInfo.matchesDrawnColKey = columnInfo.addColumnDetails("matchesDrawn", "matchesDrawn", objectSchemaInfo);
        columnInfo.goalsForColKey = columnInfo.addColumnDetails("goalsFor", "goalsFor", objectSchemaInfo);
        columnInfo.goalsAgainstColKey = columnInfo.addColumnDetails("goalsAgainst", "goalsAgainst", objectSchemaInfo);
        columnInfo.goalDifferenceColKey = columnInfo.addColumnDetails("goalDifference", "goalDifference", objectSchemaInfo);
        columnInfo.lastSixColKey = columnInfo.addColumnDetails("lastSix", "lastSix", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns "SquadRank", the internal table name, not the Java class name.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is loaded with realm, row and
     * this type's column info, with acceptDefaultValue false and no excluded fields, before the
     * constructor runs, because realm$injectObjectContext reads exactly these values; it is
     * cleared right after so a later construction on this thread cannot pick up this row.
     */
    @SuppressWarnings("cast")
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(SquadRankRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * Schema description of this type, built once when the class is initialised and shared by
     * every caller of getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Registers Java name SquadRankRealmEntity with internal name SquadRank; true is the
        // embedded flag, matching the embedded-object creation used by the insert and JSON
        // helpers, and room is reserved for 18 persisted and 0 computed properties.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SquadRankRealmEntity", "SquadRank", true, 18, 0);
        // Every property is a STRING added with the same flags, false, false and true, listed in
        // the same order as createColumnInfo and the accessors; the setters' refusal of null
        // matches these columns being required.
        builder.addPersistedProperty("", "rank", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "rankStatus", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "lastRank", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contestantOptaId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contestantOptaLegacyId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contestantName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contestantShortName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contestantClubName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "contestantCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "points", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "matchesPlayed", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "matchesWon", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "matchesLost", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "matchesDrawn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "goalsFor", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "goalsAgainst", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "goalDifference", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "lastSix", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }
}
