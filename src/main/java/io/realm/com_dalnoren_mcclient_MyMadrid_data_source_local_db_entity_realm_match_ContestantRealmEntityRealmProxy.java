/*
 * Maps the embedded ContestantRealmEntity model onto a row of the Realm table named "Contestant",
 * which has eleven string properties and two lists of embedded children. A static schema declares
 * the properties once, and createColumnInfo resolves a column key for each one. a() builds a proxy
 * by filling the thread-local object context, which realm$injectObjectContext copies into the
 * proxy state; from then on the getters and setters read and write that row. Static helpers parse
 * JSON, copy objects in, insert through native table calls, make unmanaged copies and rewrite
 * existing children. Each path that fills a child list throws for a child already in its cache,
 * since an embedded object may have only one parent.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity;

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

/**
 * Subclass of the entity that routes every realmGet$ and realmSet$ accessor to the managed row
 * instead of Java fields. It implements RealmObjectProxy, so library code can reach its proxy
 * state through realmGet$proxyState, and it implements the matching proxy interface, which the
 * static helpers cast to when they fill objects.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface {

    /**
     * Schema built once in the static initializer and returned unchanged by
     * getExpectedObjectSchemaInfo. Its property names and order must stay in step with
     * createColumnInfo and with the field names used in the accessors and in the excluded-field
     * checks.
     */
    public static final OsObjectSchemaInfo e;
    /**
     * Column info copied from the object context during injection. Every accessor reads its column
     * key from here, so it must be set before any getter or setter runs, and it holds the keys
     * that createColumnInfo assigned for this table.
     */
    public D1_2 a;
    /**
     * Proxy state that binds this object to its Realm, row, default-value flag and excluded
     * fields. It stays null until realm$injectObjectContext runs, and that method uses a non-null
     * value to detect a repeat call.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity> b;
    /**
     * Wrapper around the scoresPenaltiesTimeline row list, built by the first
     * realmGet$scoresPenaltiesTimeline call and reused afterwards, so every caller of the getter
     * gets the same instance.
     */
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity> c;
    /**
     * Wrapper for the scorers list, built on first access in the same way. A second getter call
     * returns this exact instance, so edits made through either reference act on one list.
     */
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity> d;

    static {
        // The arguments are the Java class name, the internal name "Contestant" (also used by
        // getSimpleClassName and createColumnInfo), a flag marking the class as embedded, and room
        // for 13 persisted and 0 computed properties. The embedded flag matches the write paths
        // below, which create rows only under a parent. The count 13 is the eleven string
        // properties plus the two lists.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContestantRealmEntity", "Contestant", true, 13, 0);
        // The last boolean marks a property as required. It is true for id, optaLegacyId, optaId,
        // name and type, the same five whose setters throw IllegalArgumentException on null, and
        // false for the other six strings, whose setters store a null.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "optaLegacyId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "optaId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "shortName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "officialName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "score", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "scoresPenalties", RealmFieldType.STRING, false, false, false);
        // List properties point to other tables by internal name, "ScoresPenalties" here and
        // "Scorer" on the next line. These names must match the schema names of the item classes
        // the lists hold.
        builder.addPersistedLinkProperty("", "scoresPenaltiesTimeline", RealmFieldType.LIST, "ScoresPenalties");
        builder.addPersistedLinkProperty("", "scorers", RealmFieldType.LIST, "Scorer");
        e = builder.build();
    }

    /**
     * The constructor body only ends the construction phase. b must already be non-null here, set
     * through realm$injectObjectContext from the context that a() fills; otherwise this call
     * throws NullPointerException. Until this line runs, setter calls go through the
     * under-construction branch, and a() has them dropped because it rejects defaults.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy() {
        b.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into a new ProxyState. The early return makes any later call a no-op,
     * so the state from the first call is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }

        // The context is thread-local, and a() fills it with context.set just before the
        // constructor runs and clears it right after. This read therefore sees the intended row
        // only while that construction is in progress.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.a = (D1_2) context.getColumnInfo();
        this.b = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity>(this);
        b.setRealm$realm(context.getRealm());
        b.setRow$realm(context.getRow());
        b.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        b.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the required id string from the row, using the column key createColumnInfo stored
     * for "id". checkIfValid runs first and throws if the Realm is closed or used from the wrong
     * thread, so the row is never touched on an invalid instance.
     */
    @Override
    public String realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.e);
    }

    /**
     * Has two paths. During construction the value is written as a default through the table, and
     * only when defaults are accepted. After construction it is written straight to the row
     * following a validity check. Both paths reject null because id is a required column.
     */
    @Override
    public void realmSet$id(String value) {
        if (b.isUnderConstruction()) {
            // When the context rejects default values, as a() does, values assigned during
            // construction are silently ignored, so an initializer cannot overwrite data already
            // in the row. This return comes before the null check, so even null is accepted
            // quietly here.
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            // The table is addressed through the row's object key, and the final true records the
            // write as a default value rather than an ordinary set.
            row.getTable().setString(a.e, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        // The null check follows checkIfValid, so a closed or wrong-thread Realm is reported first
        // even when value is also null.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        b.getRow$realm().setString(a.e, value);
    }

    /**
     * Returns the optaLegacyId string from its column after the same validity check every getter
     * performs. The column is required, so the required-field setters never store null in it.
     */
    @Override
    public String realmGet$optaLegacyId() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.f);
    }

    /**
     * Setter for the required optaLegacyId column, following realmSet$id step by step. Null throws
     * IllegalArgumentException in the live branch, and in the construction branch when defaults
     * are accepted. While defaults are rejected the call returns before any check.
     */
    @Override
    public void realmSet$optaLegacyId(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'optaLegacyId' to null.");
            }
            row.getTable().setString(a.f, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'optaLegacyId' to null.");
        }
        b.getRow$realm().setString(a.f, value);
    }

    /**
     * Returns the required optaId string from its own column. It fails through checkIfValid
     * instead of returning stale data once the Realm is closed.
     */
    @Override
    public String realmGet$optaId() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.g);
    }

    /**
     * Required-field setter shaped like realmSet$id. During construction the write goes through
     * the table as a default, keyed by object key. Afterwards it goes straight to the row. Null is
     * rejected whenever a write would actually happen.
     */
    @Override
    public void realmSet$optaId(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'optaId' to null.");
            }
            row.getTable().setString(a.g, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'optaId' to null.");
        }
        b.getRow$realm().setString(a.g, value);
    }

    /**
     * Returns the required name string. toString appends this value directly, with no null
     * substitution, because the column is required.
     */
    @Override
    public String realmGet$name() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.h);
    }

    /**
     * Setter for the required name column. It has the same two branches and the same null rule as
     * realmSet$id, so a JSON null for name ends in IllegalArgumentException once the object is
     * managed.
     */
    @Override
    public void realmSet$name(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(a.h, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        b.getRow$realm().setString(a.h, value);
    }

    /**
     * Reads the nullable shortName column. Unlike the required getters above, this one can return
     * null, and toString prints such a value as the text null.
     */
    @Override
    public String realmGet$shortName() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.i);
    }

    /**
     * Nullable setter. In both the construction and the live branch, null is stored with setNull
     * instead of being rejected, and any other value is written as a string.
     */
    @Override
    public void realmSet$shortName(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                // setNull with the default flag true matches the setString default write below, so
                // a null assigned during construction is also recorded as a default when defaults
                // are accepted.
                row.getTable().setNull(a.i, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.i, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.i);
        } else {
            b.getRow$realm().setString(a.i, value);
        }
    }

    /**
     * Reads the nullable officialName column. It may return null, and it performs the same
     * validity check as every other accessor.
     */
    @Override
    public String realmGet$officialName() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.j);
    }

    /**
     * Nullable setter for officialName. Null clears the column through setNull in either phase.
     * With defaults rejected during construction, nothing is written at all.
     */
    @Override
    public void realmSet$officialName(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.j, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.j, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.j);
        } else {
            b.getRow$realm().setString(a.j, value);
        }
    }

    /**
     * Reads the nullable code column. The value is returned as stored, with no trimming or case
     * change.
     */
    @Override
    public String realmGet$code() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.k);
    }

    /**
     * Nullable setter for code, identical in structure to realmSet$shortName. Null becomes a
     * stored null rather than an exception.
     */
    @Override
    public void realmSet$code(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.k, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.k, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.k);
        } else {
            b.getRow$realm().setString(a.k, value);
        }
    }

    /**
     * Reads the required type string. It is the fifth and last of the required columns, alongside
     * id, optaLegacyId, optaId and name.
     */
    @Override
    public String realmGet$type() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.l);
    }

    /**
     * Required-field setter for type. Null throws IllegalArgumentException in the live branch, and
     * in the construction branch when defaults are accepted, matching the required flag in the
     * static schema.
     */
    @Override
    public void realmSet$type(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(a.l, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        b.getRow$realm().setString(a.l, value);
    }

    /**
     * Reads the nullable country column, which may return null.
     */
    @Override
    public String realmGet$country() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.m);
    }

    /**
     * Nullable setter for country. A null value clears the column instead of throwing, both during
     * and after construction.
     */
    @Override
    public void realmSet$country(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.m, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.m, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.m);
        } else {
            b.getRow$realm().setString(a.m, value);
        }
    }

    /**
     * Reads the nullable score column. The score is held as a string, and nothing here parses or
     * checks it as a number.
     */
    @Override
    public String realmGet$score() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.n);
    }

    /**
     * Nullable setter for score. Any string is stored unchanged, for example "2" or an empty
     * string, and null clears the column.
     */
    @Override
    public void realmSet$score(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.n, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.n, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.n);
        } else {
            b.getRow$realm().setString(a.n, value);
        }
    }

    /**
     * Reads the nullable scoresPenalties string. This column is separate from the
     * scoresPenaltiesTimeline list, and reading one never touches the other.
     */
    @Override
    public String realmGet$scoresPenalties() {
        b.getRealm$realm().checkIfValid();
        return b.getRow$realm().getString(a.o);
    }

    /**
     * Nullable setter for the scoresPenalties string. Writing it leaves the
     * scoresPenaltiesTimeline list unchanged.
     */
    @Override
    public void realmSet$scoresPenalties(String value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.o, row.getObjectKey(), true);
            } else {
                row.getTable().setString(a.o, row.getObjectKey(), value, true);
            }
            return;
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.o);
        } else {
            b.getRow$realm().setString(a.o, value);
        }
    }

    /**
     * Returns the cached wrapper from c when there is one. Otherwise it wraps the row's model list
     * for the timeline column in a RealmList bound to this Realm and stores it in c. The wrapper
     * is a live view of the row, so later changes show through it without another call.
     */
    @Override
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity> realmGet$scoresPenaltiesTimeline() {
        b.getRealm$realm().checkIfValid();
        if (c != null) {
            return c;
        }
        OsList osList = b.getRow$realm().getModelList(a.p);
        c = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity>(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity.class, osList, b.getRealm$realm());
        return c;
    }

    /**
     * Replaces the whole scoresPenaltiesTimeline list. During construction it first honours the
     * default-value flag and the excluded-field names, then converts an unmanaged list so that all
     * its items are managed. That branch does not return at its end, so both phases fall through
     * to the same write step.
     */
    @Override
    public void realmSet$scoresPenaltiesTimeline(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity> value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, a field named in the context's excluded list is left untouched.
            if (b.getExcludeFields$realm().contains("scoresPenaltiesTimeline")) {
                return;
            }
            // Items that are null or already managed are kept as they are; every other item goes
            // through realm.copyToRealm. A new list is built for this, so the caller's list object
            // is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) b.getRealm$realm();
                RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity> original = value;
                value = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity>();
                for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        b.getRealm$realm().checkIfValid();
        OsList osList = b.getRow$realm().getModelList(a.p);
        // When the new list has exactly as many items as the stored one, rows are replaced in
        // place index by index; a 3-item value over a 3-item list makes three replacements. A size
        // mismatch or a null value clears the list first, so a 2-item value over 3 stored items
        // leaves exactly those 2.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity linkedObject = value.get(i);
                // checkValidObject throws for an item that is not a valid managed object of this
                // Realm. The loop stops at that item, and the indexes before it have already been
                // replaced.
                b.checkValidObject(linkedObject);
                // replaces the row at index i and returns the next index
                i = RealmProxyHelper.setRowAndNext((RealmObjectProxy) linkedObject, osList, i, i, 1);
            }
        } else {
            // removeAll runs before the null check, so passing null leaves an empty list rather
            // than the previous contents.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // Append loop. Each helper call appends one row, so i moves up by one per item and the
            // loop ends after value.size() appends, preserving the order of value.
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                // appends the row and returns the next index
                i = RealmProxyHelper.addRowAndNext((RealmObjectProxy) linkedObject, osList, i, 1);
            }
        }
    }

    /**
     * Builds the scorers wrapper on first use, as the timeline getter does, and caches it in d.
     * The validity check still runs on every call, even when the cached wrapper is returned.
     */
    @Override
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity> realmGet$scorers() {
        b.getRealm$realm().checkIfValid();
        if (d != null) {
            return d;
        }
        OsList osList = b.getRow$realm().getModelList(a.q);
        d = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity>(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity.class, osList, b.getRealm$realm());
        return d;
    }

    /**
     * Replaces the scorers list with the same logic as realmSet$scoresPenaltiesTimeline, using the
     * scorers column and the excluded-field name "scorers".
     */
    @Override
    public void realmSet$scorers(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity> value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            if (b.getExcludeFields$realm().contains("scorers")) {
                return;
            }
            // An unmanaged list is rebuilt so that each non-null item is managed, copying
            // unmanaged ones with copyToRealm before the write step below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) b.getRealm$realm();
                RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity> original = value;
                value = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity>();
                for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        b.getRealm$realm().checkIfValid();
        OsList osList = b.getRow$realm().getModelList(a.q);
        // Equal sizes take the in-place path; unequal sizes or null take the clear-and-append
        // path. A 0-item value over an empty list takes the in-place path and runs no iterations.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                // replaces the row at index i and returns the next index
                i = RealmProxyHelper.setRowAndNext((RealmObjectProxy) linkedObject, osList, i, i, 1);
            }
        } else {
            // Clearing before the null return means a null value leaves no scorers in the row.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity linkedObject = value.get(i);
                b.checkValidObject(linkedObject);
                // appends the row and returns the next index
                i = RealmProxyHelper.addRowAndNext((RealmObjectProxy) linkedObject, osList, i, 1);
            }
        }
    }

    /**
     * Exposes b to library code through RealmObjectProxy. It returns null until injection has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * Returns the single schema instance built in the static block; each call returns the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return e;
    }

    /**
     * Looks up the schema registered under "Contestant" and stores a column key for each of the 13
     * properties into the fields the accessors later read through a. Each addColumnDetails call
     * passes the property name twice; the two names are the same for every property of this class.
     */
    public static D1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // The capacity of 13 equals the number of properties declared in the static schema.
        D1_2 columnInfo = new D1_2(13);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Contestant");
        columnInfo.e = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("optaLegacyId", "optaLegacyId", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("optaId", "optaId", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("shortName", "shortName", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("officialName", "officialName", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("country", "country", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("score", "score", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("scoresPenalties", "scoresPenalties", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("scoresPenaltiesTimeline", "scoresPenaltiesTimeline", objectSchemaInfo);
        columnInfo.q = columnInfo.addColumnDetails("scorers", "scorers", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal name "Contestant", not the Java class name. It must match the name used
     * in the static schema and in createColumnInfo.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds the internal table name as a compile-time string constant for getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Contestant";
    }

    /**
     * Creates an embedded object under parent's parentProperty and fills it from json. An absent
     * key leaves that property untouched, a JSON null is passed to the setter as null, and any
     * other value is read with getString. Because the required setters throw on null, a null id,
     * optaLegacyId, optaId, name or type fails with IllegalArgumentException after the object
     * already exists under its parent.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update) throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<String>(2);
        if (json.has("scoresPenaltiesTimeline")) {
            excludeFields.add("scoresPenaltiesTimeline");
        }
        if (json.has("scorers")) {
            excludeFields.add("scorers");
        }
        // createEmbeddedObject links the new row to parent straight away, so obj is managed and
        // the setters below take their live branch rather than the construction branch.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity obj = realm.createEmbeddedObject(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity.class, parent, parentProperty);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("optaLegacyId")) {
            if (json.isNull("optaLegacyId")) {
                objProxy.realmSet$optaLegacyId(null);
            } else {
                objProxy.realmSet$optaLegacyId((String) json.getString("optaLegacyId"));
            }
        }
        if (json.has("optaId")) {
            if (json.isNull("optaId")) {
                objProxy.realmSet$optaId(null);
            } else {
                objProxy.realmSet$optaId((String) json.getString("optaId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                objProxy.realmSet$shortName(null);
            } else {
                objProxy.realmSet$shortName((String) json.getString("shortName"));
            }
        }
        if (json.has("officialName")) {
            if (json.isNull("officialName")) {
                objProxy.realmSet$officialName(null);
            } else {
                objProxy.realmSet$officialName((String) json.getString("officialName"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("score")) {
            if (json.isNull("score")) {
                objProxy.realmSet$score(null);
            } else {
                objProxy.realmSet$score((String) json.getString("score"));
            }
        }
        if (json.has("scoresPenalties")) {
            if (json.isNull("scoresPenalties")) {
                objProxy.realmSet$scoresPenalties(null);
            } else {
                objProxy.realmSet$scoresPenalties((String) json.getString("scoresPenalties"));
            }
        }
        // A JSON null clears the timeline through the setter. For an array, the list is cleared
        // and then each element goes to the item class's createOrUpdateEmbeddedUsingJsonObject
        // with obj as parent and the same property name, in array order, with the update flag
        // passed along unchanged.
        if (json.has("scoresPenaltiesTimeline")) {
            if (json.isNull("scoresPenaltiesTimeline")) {
                objProxy.realmSet$scoresPenaltiesTimeline(null);
            } else {
                objProxy.realmGet$scoresPenaltiesTimeline().clear();
                JSONArray array = json.getJSONArray("scoresPenaltiesTimeline");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "scoresPenaltiesTimeline", item, update);
                }
            }
        }
        // Scorers are handled like the timeline: null clears the list, and otherwise the list is
        // cleared and each array element is created through the scorer class's JSON method with
        // obj as its parent.
        if (json.has("scorers")) {
            if (json.isNull("scorers")) {
                objProxy.realmSet$scorers(null);
            } else {
                objProxy.realmGet$scorers().clear();
                JSONArray array = json.getJSONArray("scorers");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "scorers", item, update);
                }
            }
        }
        // Returns the same managed object created at the start, now holding every property the
        // JSON named.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new ContestantRealmEntity built with new, not
     * inside the Realm. The method writes no row itself; realm is only passed on to the nested
     * list readers. Names not matched below are skipped, so extra fields in the input are
     * tolerated.
     */
    @TargetApi(11)
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a null token, skipValue consumes it before the setter runs, which keeps the
                // reader on the next name; the setter then receives null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("optaLegacyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$optaLegacyId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$optaLegacyId(null);
                }
            } else if (name.equals("optaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$optaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$optaId(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("shortName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shortName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shortName(null);
                }
            } else if (name.equals("officialName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$officialName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$officialName(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                }
            } else if (name.equals("score")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$score((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$score(null);
                }
            } else if (name.equals("scoresPenalties")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$scoresPenalties((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$scoresPenalties(null);
                }
            } else if (name.equals("scoresPenaltiesTimeline")) {
                // A null list is consumed and stored as null. Otherwise an empty RealmList is set
                // first, so the getter in the loop returns it, and each array element is read by
                // the item class's createUsingJsonStream and appended in order; endArray then
                // closes the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scoresPenaltiesTimeline(null);
                } else {
                    objProxy.realmSet$scoresPenaltiesTimeline(new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$scoresPenaltiesTimeline().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("scorers")) {
                // Scorers are read the same way: null is consumed and stored as null, and an array
                // is read element by element into a fresh list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$scorers(null);
                } else {
                    objProxy.realmSet$scorers(new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$scorers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other name has its value skipped whole, including nested objects or arrays,
                // so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        // Each branch reads or skips exactly one value per name, so the reader is at the end of
        // the object when hasNext turns false and endObject can close it.
        reader.endObject();
        return obj;
    }

    /**
     * Returns object unchanged when it is a live managed proxy in a Realm with the same path, and
     * throws for a live proxy from a Realm on another thread. In every other case it returns the
     * earlier copy from the cache, or makes one with copy. A frozen object skips the first check
     * and is always taken from the cache or copied.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity copyOrUpdate(Realm realm, D1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies newObject into a new row. The eleven strings go into an OsObjectBuilder, the row is
     * created and wrapped by a(), and only then are the two lists filled with new embedded
     * children. The proxy returned is the managed copy, not newObject.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity copy(Realm realm, D1_2 columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this instance was already copied in the current operation, so the
        // earlier copy is returned instead of a second row being made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity) cachedRealmObject;
        }
        Table table = realm.getTable(ContestantRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.e, newObject.realmGet$id());
        builder.addString(columnInfo.f, newObject.realmGet$optaLegacyId());
        builder.addString(columnInfo.g, newObject.realmGet$optaId());
        builder.addString(columnInfo.h, newObject.realmGet$name());
        builder.addString(columnInfo.i, newObject.realmGet$shortName());
        builder.addString(columnInfo.j, newObject.realmGet$officialName());
        builder.addString(columnInfo.k, newObject.realmGet$code());
        builder.addString(columnInfo.l, newObject.realmGet$type());
        builder.addString(columnInfo.m, newObject.realmGet$country());
        builder.addString(columnInfo.n, newObject.realmGet$score());
        builder.addString(columnInfo.o, newObject.realmGet$scoresPenalties());

        // Create the underlying object and cache it before setting any object/objectlist references
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy realmObjectCopy = a(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineList = newObject.realmGet$scoresPenaltiesTimeline();
        // A null source list leaves the copy's list untouched. A non-null one is cleared and
        // rebuilt. For each item a new embedded row is appended to the list, wrapped by the item's
        // a(), cached, and filled by its updateEmbeddedObject with a new empty map and no flags.
        if (scoresPenaltiesTimelineList != null) {
            RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineRealmList = realmObjectCopy.realmGet$scoresPenaltiesTimeline();
            scoresPenaltiesTimelineRealmList.clear();
            for (int i = 0; i < scoresPenaltiesTimelineList.size(); i++) {
                ScoresPenaltiesItemRealmEntity scoresPenaltiesTimelineItem = scoresPenaltiesTimelineList.get(i);
                // An item already in the cache has already been placed under another parent, and
                // an embedded object may have only one, so the copy stops with
                // IllegalArgumentException; items appended before it stay in the list.
                ScoresPenaltiesItemRealmEntity cacheScoresPenaltiesTimeline = (ScoresPenaltiesItemRealmEntity) cache.get(scoresPenaltiesTimelineItem);
                if (cacheScoresPenaltiesTimeline != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachescoresPenaltiesTimeline.toString()");
                }
                long objKey = scoresPenaltiesTimelineRealmList.getOsList().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy proxyObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.a(realm, realm.getTable(ScoresPenaltiesItemRealmEntity.class).getUncheckedRow(objKey));
                cache.put(scoresPenaltiesTimelineItem, proxyObject);
                // The nested update gets its own empty map, so duplicates among deeper children
                // are checked only against that map, not against this cache.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.updateEmbeddedObject(realm, scoresPenaltiesTimelineItem, proxyObject, new HashMap<>(), Collections.EMPTY_SET);
            }
        }

        // The scorers list is rebuilt the same way: cleared, then one new embedded child per
        // source item, each checked against and added to the cache.
        RealmList<ScorerRealmEntity> scorersList = newObject.realmGet$scorers();
        if (scorersList != null) {
            RealmList<ScorerRealmEntity> scorersRealmList = realmObjectCopy.realmGet$scorers();
            scorersRealmList.clear();
            for (int i = 0; i < scorersList.size(); i++) {
                ScorerRealmEntity scorersItem = scorersList.get(i);
                ScorerRealmEntity cachescorers = (ScorerRealmEntity) cache.get(scorersItem);
                if (cachescorers != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachescorers.toString()");
                }
                long objKey = scorersRealmList.getOsList().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy proxyObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.a(realm, realm.getTable(ScorerRealmEntity.class).getUncheckedRow(objKey));
                cache.put(scorersItem, proxyObject);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.updateEmbeddedObject(realm, scorersItem, proxyObject, new HashMap<>(), Collections.EMPTY_SET);
            }
        }

        // Returns the managed proxy built by a(), which is also the value now stored in the cache
        // for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new embedded row under parentObjectKey in column columnKey of table,
     * using native setters instead of proxies, and returns the new key. Only non-null strings are
     * written, so a null property keeps the column's default. Lists are filled by recursive insert
     * calls on the item classes, with this row as their parent.
     */
    public static long insert(Realm realm, Table table, long columnKey, long parentObjectKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity object, Map<RealmModel, Long> cache) {
        Table realmObjectTable = realm.getTable(ContestantRealmEntity.class);
        long tableNativePtr = realmObjectTable.getNativePtr();
        D1_2 columnInfo = (D1_2) realm.getSchema().getColumnInfo(ContestantRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
        // The object is cached before its children, so the duplicate checks in the list loops can
        // see every object inserted so far in this operation, including this one.
        cache.put(object, objKey);

        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            // The false argument marks each nativeSetString as an ordinary write rather than a
            // default write.
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$id, false);
        }
        String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
        if (realmGet$optaLegacyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$optaLegacyId, false);
        }
        String realmGet$optaId = object.realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$optaId, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$name, false);
        }
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$shortName, false);
        }
        String realmGet$officialName = object.realmGet$officialName();
        if (realmGet$officialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$officialName, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$code, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$type, false);
        }
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$country, false);
        }
        String realmGet$score = object.realmGet$score();
        if (realmGet$score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$score, false);
        }
        String realmGet$scoresPenalties = object.realmGet$scoresPenalties();
        if (realmGet$scoresPenalties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$scoresPenalties, false);
        }

        RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineList = object.realmGet$scoresPenaltiesTimeline();
        // For each timeline item, a key already in the cache means that object already has a
        // parent, so the method throws with that key appended to the message. Otherwise the item
        // class inserts it under this row's timeline column. The check runs per item, so items
        // before the duplicate are already inserted.
        if (scoresPenaltiesTimelineList != null) {
            OsList scoresPenaltiesTimelineOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.p);
            for (ScoresPenaltiesItemRealmEntity scoresPenaltiesTimelineItem : scoresPenaltiesTimelineList) {
                Long cacheScoresPenaltiesTimeline = cache.get(scoresPenaltiesTimelineItem);
                if (cacheScoresPenaltiesTimeline != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheScoresPenaltiesTimeline, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                } else {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.p, objKey, scoresPenaltiesTimelineItem, cache);
                }
            }
        }

        RealmList<ScorerRealmEntity> scorersList = object.realmGet$scorers();
        // Scorers follow the timeline rule: each item must be new to the cache and is inserted as
        // an embedded child of the row at objKey, in list order.
        if (scorersList != null) {
            OsList scorersOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.q);
            for (ScorerRealmEntity scorersItem : scorersList) {
                Long cachescorers = cache.get(scorersItem);
                if (cachescorers != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cachescorers, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                } else {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.q, objKey, scorersItem, cache);
                }
            }
        }

        // Returns the key of the new embedded row, which is also the value cached for object.
        return objKey;
    }

    /**
     * Like insert, but a live managed proxy in a Realm at the same path is not written at all, and
     * its existing key is returned. Every other object gets a new embedded row. Every string is
     * written, with an explicit null for a null value, and each list is emptied before its items
     * are added, so a null source list ends up empty.
     */
    public static long insertOrUpdate(Realm realm, Table table, long columnKey, long parentObjectKey, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            // Both the presence of a Realm and a matching path are required; a proxy from a Realm
            // at a different path is written as a new row.
            if (realmProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(realmProxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(realmProxy);
            }
        }
        Table realmObjectTable = realm.getTable(ContestantRealmEntity.class);
        long tableNativePtr = realmObjectTable.getNativePtr();
        D1_2 columnInfo = (D1_2) realm.getSchema().getColumnInfo(ContestantRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$id, false);
        } else {
            // Unlike insert, a null value is written as an explicit null instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
        if (realmGet$optaLegacyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$optaLegacyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String realmGet$optaId = object.realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$optaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$shortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        String realmGet$officialName = object.realmGet$officialName();
        if (realmGet$officialName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$officialName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String realmGet$code = object.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        String realmGet$country = object.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String realmGet$score = object.realmGet$score();
        if (realmGet$score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        String realmGet$scoresPenalties = object.realmGet$scoresPenalties();
        if (realmGet$scoresPenalties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$scoresPenalties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }

        // removeAll runs before the null check, so the timeline is cleared whether or not the
        // source has one.
        OsList scoresPenaltiesTimelineOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.p);
        RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineList = object.realmGet$scoresPenaltiesTimeline();
        scoresPenaltiesTimelineOsList.removeAll();
        if (scoresPenaltiesTimelineList != null) {
            for (ScoresPenaltiesItemRealmEntity scoresPenaltiesTimelineItem : scoresPenaltiesTimelineList) {
                // The same single-parent rule as insert applies: an item already in the cache
                // throws, and any other is written by the item class's insertOrUpdate under this
                // row.
                Long cacheScoresPenaltiesTimeline = cache.get(scoresPenaltiesTimelineItem);
                if (cacheScoresPenaltiesTimeline != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheScoresPenaltiesTimeline, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                } else {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.p, objKey, scoresPenaltiesTimelineItem, cache);
                }
            }
        }

        // The scorers list is emptied before any scorer is added, so stale children never remain
        // alongside the new ones.
        OsList scorersOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.q);
        RealmList<ScorerRealmEntity> scorersList = object.realmGet$scorers();
        scorersOsList.removeAll();
        if (scorersList != null) {
            for (ScorerRealmEntity scorersItem : scorersList) {
                Long cachescorers = cache.get(scorersItem);
                if (cachescorers != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cachescorers, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                } else {
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.q, objKey, scorersItem, cache);
                }
            }
        }

        // Returns the new row's key. The early return above is the only path that returns an
        // existing key.
        return objKey;
    }

    /**
     * Inserts a sequence of objects that all go under the same parent and column. Objects already
     * in the cache are skipped, live managed proxies from a Realm at the same path only record
     * their existing key, and every other object gets a new embedded row filled as the
     * single-object insert does.
     */
    public static void insert(Realm realm, Table table, long columnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table realmObjectTable = realm.getTable(ContestantRealmEntity.class);
        long tableNativePtr = realmObjectTable.getNativePtr();
        D1_2 columnInfo = (D1_2) realm.getSchema().getColumnInfo(ContestantRealmEntity.class);
        while (objects.hasNext()) {
            com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity) objects.next();
            // The containsKey check turns a repeated object into a no-op after its first
            // appearance; for example the sequence x, y, x writes two rows.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                if (realmProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(realmProxy).equals(realm.getPath())) {
                    // Recording the existing key lets later duplicate checks see this object even
                    // though no row was written for it.
                    cache.put(object, realmProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every object that reaches this point gets its own new embedded row under the same
            // parent row and column.
            long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
            cache.put(object, objKey);

            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$id, false);
            }
            String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
            if (realmGet$optaLegacyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$optaLegacyId, false);
            }
            String realmGet$optaId = object.realmGet$optaId();
            if (realmGet$optaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$optaId, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$name, false);
            }
            String realmGet$shortName = object.realmGet$shortName();
            if (realmGet$shortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$shortName, false);
            }
            String realmGet$officialName = object.realmGet$officialName();
            if (realmGet$officialName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$officialName, false);
            }
            String realmGet$code = object.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$code, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$type, false);
            }
            String realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$country, false);
            }
            String realmGet$score = object.realmGet$score();
            if (realmGet$score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$score, false);
            }
            String realmGet$scoresPenalties = object.realmGet$scoresPenalties();
            if (realmGet$scoresPenalties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$scoresPenalties, false);
            }

            RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineList = object.realmGet$scoresPenaltiesTimeline();
            // Timeline items are inserted one by one, each first checked against the cache, which
            // is shared across the whole iterator, so a child repeated under two contestants in
            // one batch throws.
            if (scoresPenaltiesTimelineList != null) {
                OsList scoresPenaltiesTimelineOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.p);
                for (ScoresPenaltiesItemRealmEntity scoresPenaltiesTimelineItem : scoresPenaltiesTimelineList) {
                    Long cacheScoresPenaltiesTimeline = cache.get(scoresPenaltiesTimelineItem);
                    if (cacheScoresPenaltiesTimeline != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheScoresPenaltiesTimeline, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    } else {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.p, objKey, scoresPenaltiesTimelineItem, cache);
                    }
                }
            }

            RealmList<ScorerRealmEntity> scorersList = object.realmGet$scorers();
            // Scorers use the same shared-cache check; the first duplicate stops the whole batch
            // with IllegalArgumentException.
            if (scorersList != null) {
                OsList scorersOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.q);
                for (ScorerRealmEntity scorersItem : scorersList) {
                    Long cachescorers = cache.get(scorersItem);
                    if (cachescorers != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cachescorers, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    } else {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.insert(realm, realmObjectTable, columnInfo.q, objKey, scorersItem, cache);
                    }
                }
            }
        }
    }

    /**
     * Does for a sequence what the single-object insertOrUpdate does for one object: skip cached
     * objects, record the keys of same-path managed proxies, and give every other object a new
     * embedded row. Every string is written, with explicit nulls, and both lists are emptied
     * before they are filled.
     */
    public static void insertOrUpdate(Realm realm, Table table, long columnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table realmObjectTable = realm.getTable(ContestantRealmEntity.class);
        long tableNativePtr = realmObjectTable.getNativePtr();
        D1_2 columnInfo = (D1_2) realm.getSchema().getColumnInfo(ContestantRealmEntity.class);
        while (objects.hasNext()) {
            com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity) objects.next();
            // A repeated object is written only at its first appearance in the iterator.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmProxy = (RealmObjectProxy) object;
                if (realmProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(realmProxy).equals(realm.getPath())) {
                    cache.put(object, realmProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createEmbeddedObject(table, parentObjectKey, columnKey);
            cache.put(object, objKey);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$id, false);
            } else {
                // A null string is stored as an explicit null, as in the single-object
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String realmGet$optaLegacyId = object.realmGet$optaLegacyId();
            if (realmGet$optaLegacyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$optaLegacyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            String realmGet$optaId = object.realmGet$optaId();
            if (realmGet$optaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, realmGet$optaId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }
            String realmGet$shortName = object.realmGet$shortName();
            if (realmGet$shortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$shortName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
            }
            String realmGet$officialName = object.realmGet$officialName();
            if (realmGet$officialName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$officialName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
            }
            String realmGet$code = object.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
            }
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
            }
            String realmGet$country = object.realmGet$country();
            if (realmGet$country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
            }
            String realmGet$score = object.realmGet$score();
            if (realmGet$score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$score, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
            }
            String realmGet$scoresPenalties = object.realmGet$scoresPenalties();
            if (realmGet$scoresPenalties != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$scoresPenalties, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }

            OsList scoresPenaltiesTimelineOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.p);
            RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineList = object.realmGet$scoresPenaltiesTimeline();
            // The list is cleared even when the source list is null, so a null timeline ends
            // empty.
            scoresPenaltiesTimelineOsList.removeAll();
            if (scoresPenaltiesTimelineList != null) {
                for (ScoresPenaltiesItemRealmEntity scoresPenaltiesTimelineItem : scoresPenaltiesTimelineList) {
                    Long cacheScoresPenaltiesTimeline = cache.get(scoresPenaltiesTimelineItem);
                    if (cacheScoresPenaltiesTimeline != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cacheScoresPenaltiesTimeline, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    } else {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.p, objKey, scoresPenaltiesTimelineItem, cache);
                    }
                }
            }

            OsList scorersOsList = new OsList(realmObjectTable.getUncheckedRow(objKey), columnInfo.q);
            RealmList<ScorerRealmEntity> scorersList = object.realmGet$scorers();
            // Scorers are cleared before the null check in the same way, so a null scorers list
            // leaves zero scorers.
            scorersOsList.removeAll();
            if (scorersList != null) {
                for (ScorerRealmEntity scorersItem : scorersList) {
                    Long cachescorers = cache.get(scorersItem);
                    if (cachescorers != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.appendToMessage(cachescorers, new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    } else {
                        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.insertOrUpdate(realm, realmObjectTable, columnInfo.q, objKey, scorersItem, cache);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth, sharing one cache across the whole
     * graph. Returns null when realmObject is null or currentDepth is greater than maxDepth. At
     * exactly maxDepth the strings are copied but both lists are set to null. For example, with
     * currentDepth 0 and maxDepth 1, the contestant is copied and its list items are copied at
     * depth 1 by the item classes.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity unmanagedObject;
        if (cachedObject == null) {
            // Object not cached, we have to create a copy
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity();
            // The new copy is cached with its depth before any field is filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity)cachedObject.object;
            }
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The strings are copied straight across; only the two lists depend on depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$optaLegacyId(realmSource.realmGet$optaLegacyId());
        unmanagedCopy.realmSet$optaId(realmSource.realmGet$optaId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$shortName(realmSource.realmGet$shortName());
        unmanagedCopy.realmSet$officialName(realmSource.realmGet$officialName());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$score(realmSource.realmGet$score());
        unmanagedCopy.realmSet$scoresPenalties(realmSource.realmGet$scoresPenalties());

        // Deep copy of scoresPenaltiesTimeline
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$scoresPenaltiesTimeline(null);
        } else {
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity> managedscoresPenaltiesTimelineList = realmSource.realmGet$scoresPenaltiesTimeline();
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity> unmanagedscoresPenaltiesTimelineList = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity>();
            unmanagedCopy.realmSet$scoresPenaltiesTimeline(unmanagedscoresPenaltiesTimelineList);
            int nextDepth = currentDepth + 1;
            int size = managedscoresPenaltiesTimelineList.size();
            for (int i = 0; i < size; i++) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.createDetachedCopy(managedscoresPenaltiesTimelineList.get(i), nextDepth, maxDepth, cache);
                unmanagedscoresPenaltiesTimelineList.add(item);
            }
        }

        // Deep copy of scorers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$scorers(null);
        } else {
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity> managedscorersList = realmSource.realmGet$scorers();
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity> unmanagedscorersList = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity>();
            unmanagedCopy.realmSet$scorers(unmanagedscorersList);
            int nextDepth = currentDepth + 1;
            int size = managedscorersList.size();
            for (int i = 0; i < size; i++) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.createDetachedCopy(managedscorersList.get(i), nextDepth, maxDepth, cache);
                unmanagedscorersList.add(item);
            }
        }

        // Returns the cached instance; when this call refilled it, callers holding it from an
        // earlier visit see the fuller data.
        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row. It sets the thread-local object context to realm, row, this
     * class's column info, defaults not accepted and no excluded fields, runs the constructor
     * while that context holds, then clears it. Because defaults are rejected, values assigned
     * during construction cannot overwrite data already in the row.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy a(BaseRealm realm, UncheckedRow row) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy();
        // Clearing right after construction means a later construction on the same thread does not
        // pick up this row.
        context.clear();
        return obj;
    }

    /**
     * Rewrites the existing embedded object realmObject with unmanagedObject's values. The eleven
     * strings go into a builder that is applied last. Each non-null source list first deletes the
     * current children, then gets one new embedded child per item, filled recursively. A null
     * source list is passed to the builder as an empty list for that column.
     */
    public static void updateEmbeddedObject(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity unmanagedObject, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        D1_2 columnInfo = (D1_2) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity.class);
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ContestantRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, unmanagedObject.realmGet$id());
        builder.addString(columnInfo.f, unmanagedObject.realmGet$optaLegacyId());
        builder.addString(columnInfo.g, unmanagedObject.realmGet$optaId());
        builder.addString(columnInfo.h, unmanagedObject.realmGet$name());
        builder.addString(columnInfo.i, unmanagedObject.realmGet$shortName());
        builder.addString(columnInfo.j, unmanagedObject.realmGet$officialName());
        builder.addString(columnInfo.k, unmanagedObject.realmGet$code());
        builder.addString(columnInfo.l, unmanagedObject.realmGet$type());
        builder.addString(columnInfo.m, unmanagedObject.realmGet$country());
        builder.addString(columnInfo.n, unmanagedObject.realmGet$score());
        builder.addString(columnInfo.o, unmanagedObject.realmGet$scoresPenalties());

        RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineList = unmanagedObject.realmGet$scoresPenaltiesTimeline();
        if (scoresPenaltiesTimelineList != null) {
            RealmList<ScoresPenaltiesItemRealmEntity> scoresPenaltiesTimelineManagedCopy = new RealmList<ScoresPenaltiesItemRealmEntity>();
            OsList osList = realmObject.realmGet$scoresPenaltiesTimeline().getOsList();
            // deleteAll removes every existing child before new ones are appended, so the list
            // ends with exactly one child per source item.
            osList.deleteAll();
            for (int i = 0; i < scoresPenaltiesTimelineList.size(); i++) {
                ScoresPenaltiesItemRealmEntity scoresPenaltiesTimelineItem = scoresPenaltiesTimelineList.get(i);
                ScoresPenaltiesItemRealmEntity cacheScoresPenaltiesTimeline = (ScoresPenaltiesItemRealmEntity) cache.get(scoresPenaltiesTimelineItem);
                // An item already in the cache already has a parent, so the update stops with
                // IllegalArgumentException after deleting the old children and appending any
                // earlier items.
                if (cacheScoresPenaltiesTimeline != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachescoresPenaltiesTimeline.toString()");
                }
                long objKey = osList.createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy proxyObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.a(realm, realm.getTable(ScoresPenaltiesItemRealmEntity.class).getUncheckedRow(objKey));
                cache.put(scoresPenaltiesTimelineItem, proxyObject);
                scoresPenaltiesTimelineManagedCopy.add(proxyObject);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy.updateEmbeddedObject(realm, scoresPenaltiesTimelineItem, proxyObject, new HashMap<>(), Collections.EMPTY_SET);
            }
        } else {
            // With a null source list, addEmptyObjectList puts an empty list into the builder for
            // this column instead of rebuilding children here.
            RealmProxyHelper.addEmptyObjectList(builder, columnInfo.p);
        }

        RealmList<ScorerRealmEntity> scorersList = unmanagedObject.realmGet$scorers();
        if (scorersList != null) {
            RealmList<ScorerRealmEntity> scorersManagedCopy = new RealmList<ScorerRealmEntity>();
            OsList osList = realmObject.realmGet$scorers().getOsList();
            // The current scorers are deleted before the source's scorers are recreated, in source
            // order, as new embedded children.
            osList.deleteAll();
            for (int i = 0; i < scorersList.size(); i++) {
                ScorerRealmEntity scorersItem = scorersList.get(i);
                ScorerRealmEntity cachescorers = (ScorerRealmEntity) cache.get(scorersItem);
                if (cachescorers != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachescorers.toString()");
                }
                long objKey = osList.createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy proxyObject = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.a(realm, realm.getTable(ScorerRealmEntity.class).getUncheckedRow(objKey));
                cache.put(scorersItem, proxyObject);
                scorersManagedCopy.add(proxyObject);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScorerRealmEntityRealmProxy.updateEmbeddedObject(realm, scorersItem, proxyObject, new HashMap<>(), Collections.EMPTY_SET);
            }
        } else {
            // A null scorers source is handled the same way, through addEmptyObjectList on the
            // builder.
            RealmProxyHelper.addEmptyObjectList(builder, columnInfo.q);
        }
        // The builder is applied after both lists have been rebuilt, and it writes the strings
        // onto realmObject's existing row rather than creating a new one.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }

    /**
     * Two proxies are equal only when they are the same class and belong to Realms with the same
     * path, the same frozen state and the same version, and when they point at the same table and
     * object key. Because versions are compared, two frozen copies of the same row taken at
     * different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check rules out a plain entity instance, which is a different class, so a
        // proxy never equals an unmanaged object even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy aContestantRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxy)o;

        BaseRealm realm = b.getRealm$realm();
        BaseRealm otherRealm = aContestantRealmEntity.b.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = RealmProxyHelper.getTableName(b);
        String otherTableName = RealmProxyHelper.getTableName(aContestantRealmEntity.b);
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (b.getRow$realm().getObjectKey() != aContestantRealmEntity.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual 17 and 31
     * multipliers. Version and frozen state are left out, so objects that equals tells apart can
     * share a hash, which the equals contract allows.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(b);
        long rowIndex = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves. Key 5 gives 5, and key
        // 4294967297, whose halves are both 1, gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Produces text like ContestantRealmEntity =
     * proxy[{id:a},{optaLegacyId:b},...,{scorers:RealmList<ScorerRealmEntity>[2]}], or the text
     * Invalid object for an instance that is no longer valid. Each list shows only its item type
     * and size, which keeps the output short however long the lists are.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContestantRealmEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("optaLegacyId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$optaLegacyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("optaId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$optaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("shortName");
        stringBuilder.append(":");
        // Nullable fields go through a ternary so that a missing value prints as null; the
        // required fields are appended directly.
        stringBuilder.append(realmGet$shortName() != null ? realmGet$shortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("officialName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$officialName() != null ? realmGet$officialName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("code");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("type");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("score");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("scoresPenalties");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$scoresPenalties() != null ? realmGet$scoresPenalties() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("scoresPenaltiesTimeline");
        stringBuilder.append(":");
        // Only the size is printed. Calling the getter here also builds and caches the list
        // wrapper if it did not already exist.
        stringBuilder.append("RealmList<ScoresPenaltiesItemRealmEntity>[").append(realmGet$scoresPenaltiesTimeline().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("scorers");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<ScorerRealmEntity>[").append(realmGet$scorers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
