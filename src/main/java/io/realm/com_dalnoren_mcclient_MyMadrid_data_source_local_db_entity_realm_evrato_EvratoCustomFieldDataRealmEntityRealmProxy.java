/*
 * Maps an embedded entity with 25 string, boolean and integer properties onto rows of the Realm
 * table stored as EvratoCustomFieldData. createExpectedObjectSchemaInfo declares those columns,
 * and createColumnInfo resolves each name to a key held in an N1_2; every accessor, copy and
 * insert routine then uses those lettered keys. A bound proxy comes from newProxyInstance, which
 * fills the object context that realm$injectObjectContext reads, constructs the proxy and clears
 * the context again. After that, each realmGet$ or realmSet$ call reads or writes the row
 * directly. Data arrives from JSONObject or JsonReader input, or from other entities through
 * copyOrUpdate, copy, insert, insertOrUpdate and updateEmbeddedObject, and it leaves as an
 * unmanaged object through createDetachedCopy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoCustomFieldDataRealmEntity;

import helper.RealmProxyHelper;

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
 * Proxy that backs a managed EvratoCustomFieldDataRealmEntity. Every read and write goes
 * straight to a row in the Realm file rather than to the entity's own fields. The schema built
 * below marks the type as embedded, so each row belongs to one parent object and has no primary
 * key. The one-letter members of N1_2 hold the column keys. Each accessor pair must use the letter
 * that createColumnInfo assigned to its property name.
 */
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy extends EvratoCustomFieldDataRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxyInterface {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance, so the schema description is not
     * rebuilt on each request.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Every accessor reads one of its lettered members, so the pairing
     * made in createColumnInfo decides which column each property touches; teamOneName, for
     * example, uses y.
     */
    public N1_2 columnInfo;
    /**
     * Binds this instance to its Realm and row. It stays null until realm$injectObjectContext
     * runs, and that method's null check turns any later call into a no-op, so the binding is made
     * once per instance.
     */
    public ProxyState<EvratoCustomFieldDataRealmEntity> proxyState;

    /**
     * The body only moves proxyState out of construction mode, so proxyState must already be
     * filled by realm$injectObjectContext from the context newProxyInstance prepared. After this
     * line every realmSet$ call takes the checked write path instead of the default-value path.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a proxy that is already bound from being rebound to whatever row
        // the context holds at the moment.
        if (this.proxyState != null) {
            return;
        }

        // This is the context newProxyInstance filled just before constructing this object; it
        // carries the realm, row, column info, default-value flag and excluded fields that are
        // read below.
        final BaseRealm$RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for this entity type. newProxyInstance
        // guarantees that by looking it up with EvratoCustomFieldDataRealmEntity.class.
        this.columnInfo = (N1_2) context.getColumnInfo();
        // All four values are copied out of the context now because newProxyInstance clears the
        // context right after construction, so they could not be fetched later.
        this.proxyState = new ProxyState<EvratoCustomFieldDataRealmEntity>(this);
        proxyState.setRealm$realm(context.realm);
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance stores false here. As a result, every setter called while the proxy is
        // still under construction returns without writing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the string in column e, which createColumnInfo bound to defaultContainerId; a null
     * column comes back as null. checkIfValid runs first, so a read after the Realm is closed, or
     * from a thread that does not own it, fails inside Realm instead of reaching the row.
     */
    @Override
    public String realmGet$defaultContainerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.e);
    }

    /**
     * Writes column e in one of two modes chosen by proxyState. While the proxy is being
     * constructed it may only record a default value; afterwards it does a normal checked write on
     * the row. In both modes a null clears the column instead of being passed to setString.
     */
    @Override
    public void realmSet$defaultContainerId(String value) {
        // True only between realm$injectObjectContext and the constructor's
        // setConstructionFinished call, so only a call made before the constructor body completes
        // lands in this branch.
        if (proxyState.isUnderConstruction()) {
            // For proxies built by newProxyInstance this flag is false, so a call here with a
            // value such as "abc" returns at once and leaves the row unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This branch goes through the table with the row's object key and a trailing true,
            // the flag that marks the write as a default value rather than an ordinary change.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.e, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.e, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm must be open, used from its own thread and inside a write
        // transaction. checkIfValid covers the first two conditions, and Realm itself rejects a
        // write made outside a transaction.
        proxyState.getRealm$realm().checkIfValid();
        // A null is routed to setNull because setString needs an actual value; this is the same
        // split the construction branch makes above.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.e);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.e, value);
    }

    /**
     * Reads column f with the same validity check and null handling as
     * realmGet$defaultContainerId.
     */
    @Override
    public String realmGet$elementsDisplayMechanic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.f);
    }

    /**
     * The same two-mode write as realmSet$defaultContainerId, aimed at column f; only a Java null
     * clears the column.
     */
    @Override
    public void realmSet$elementsDisplayMechanic(String value) {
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
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.f);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.f, value);
    }

    /**
     * Reads column g. The isNull test runs before getBoolean because a primitive read cannot
     * express a missing value, so a stored null returns null and only a stored false returns
     * false.
     */
    @Override
    public Boolean realmGet$enableGamification() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.g)) {
            return null;
        }
        // The primitive result is boxed to Boolean on return; a boolean column never yields null
        // through this line, only through the isNull branch above.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.g);
    }

    /**
     * Boolean counterpart of the string setters, writing column g. A null clears the column in
     * both modes, and any other value is unboxed for the write.
     */
    @Override
    public void realmSet$enableGamification(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.g, row.getObjectKey(), true);
                return;
            }
            // Unboxing happens only after the null branch has returned, so this call cannot throw
            // NullPointerException.
            row.getTable().setBoolean(columnInfo.g, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.g);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.g, value);
    }

    /**
     * Reads column h, which is stored as an integer column, and returns null when the column is
     * null.
     */
    @Override
    public Integer realmGet$gamificationApiMaxDelay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.h)) {
            return null;
        }
        // getLong returns the stored 64-bit value and the cast keeps its low 32 bits. Values
        // written through realmSet$gamificationApiMaxDelay come from an Integer, so for them the
        // round trip is exact; for example, 1500 reads back as 1500.
        return (int) proxyState.getRow$realm().getLong(columnInfo.h);
    }

    /**
     * Writes column h. The Integer is widened to long for storage, so any int value, negative ones
     * included, fits without change.
     */
    @Override
    public void realmSet$gamificationApiMaxDelay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.h, row.getObjectKey(), true);
                return;
            }
            // Unboxing and widening happen here, after the null check, which is why a null value
            // never reaches setLong.
            row.getTable().setLong(columnInfo.h, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.h, value);
    }

    /**
     * Column i. Each getter and setter pair must name the same letter, or the property would read
     * a different column from the one it writes.
     */
    @Override
    public String realmGet$hubModeHighlightType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.i);
    }

    /**
     * Writes column i under the same construction and null rules as the other string setters.
     */
    @Override
    public void realmSet$hubModeHighlightType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.i, row.getObjectKey(), value, true);
            return;
        }
        // As in every setter, the validity check comes before the null test, so a closed Realm is
        // reported even when the value is null.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.i);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.i, value);
    }

    /**
     * Column j, as bound by createColumnInfo for optaId.
     */
    @Override
    public String realmGet$optaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.j);
    }

    /**
     * Writes column j; a JSON null imported by either JSON method reaches this setter as null and
     * clears the column.
     */
    @Override
    public void realmSet$optaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.j, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.j);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.j, value);
    }

    /**
     * Column k, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$promoAudioAccessLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.k);
    }

    /**
     * Writes column k; during construction of a newProxyInstance proxy the call is dropped like
     * every other setter's.
     */
    @Override
    public void realmSet$promoAudioAccessLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.k, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.k);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.k, value);
    }

    /**
     * Column l, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$promoType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.l);
    }

    /**
     * Writes column l with the same two-mode logic.
     */
    @Override
    public void realmSet$promoType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.l, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.l, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.l);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.l, value);
    }

    /**
     * Column m, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$promoVideoAccessLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.m);
    }

    /**
     * Writes column m with the same two-mode logic.
     */
    @Override
    public void realmSet$promoVideoAccessLevel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.m, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.m);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.m, value);
    }

    /**
     * Column n, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$promoVideoSrc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.n);
    }

    /**
     * Writes column n; setString stores the text exactly as given.
     */
    @Override
    public void realmSet$promoVideoSrc(String value) {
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

    /**
     * Column o, the last of the promo string columns, in schema order.
     */
    @Override
    public String realmGet$promoVideoTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.o);
    }

    /**
     * Writes column o with the same two-mode logic.
     */
    @Override
    public void realmSet$promoVideoTitle(String value) {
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

    /**
     * Column p, with the same null-before-read test as the other Boolean getters.
     */
    @Override
    public Boolean realmGet$requireUserLogin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.p)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.p);
    }

    /**
     * Writes column p; Boolean.FALSE and null end up as different stored states, false and null.
     */
    @Override
    public void realmSet$requireUserLogin(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.p, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.p, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.p);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.p, value);
    }

    /**
     * Column q, with the same null-before-read test.
     */
    @Override
    public Boolean realmGet$resizePromoAudioOnScroll() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.q)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.q);
    }

    /**
     * Writes column q with the Boolean two-mode logic.
     */
    @Override
    public void realmSet$resizePromoAudioOnScroll(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.q, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.q, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.q);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.q, value);
    }

    /**
     * Column r, with the same null-before-read test.
     */
    @Override
    public Boolean realmGet$resizePromoVideoOnScroll() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.r)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.r);
    }

    /**
     * Writes column r with the Boolean two-mode logic.
     */
    @Override
    public void realmSet$resizePromoVideoOnScroll(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.r, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.r, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.r);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.r, value);
    }

    /**
     * Column s, with the same null-before-read test.
     */
    @Override
    public Boolean realmGet$scoreBarDefaultState() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.s)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.s);
    }

    /**
     * Writes column s with the Boolean two-mode logic.
     */
    @Override
    public void realmSet$scoreBarDefaultState(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.s, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.s, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.s);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.s, value);
    }

    /**
     * Column t, with the same null-before-read test.
     */
    @Override
    public Boolean realmGet$scoreBarSponsorTarget() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.t)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.t);
    }

    /**
     * Writes column t with the Boolean two-mode logic.
     */
    @Override
    public void realmSet$scoreBarSponsorTarget(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.t, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.t, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.t);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.t, value);
    }

    /**
     * Column u, with the same null-before-read test.
     */
    @Override
    public Boolean realmGet$scoreBarSticky() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.u)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.u);
    }

    /**
     * Writes column u with the Boolean two-mode logic.
     */
    @Override
    public void realmSet$scoreBarSticky(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.u, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.u, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.u);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.u, value);
    }

    /**
     * Column v, the last Boolean column in schema order.
     */
    @Override
    public Boolean realmGet$showScoreBar() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.v)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.v);
    }

    /**
     * Writes column v with the Boolean two-mode logic.
     */
    @Override
    public void realmSet$showScoreBar(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.v, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.v, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.v);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.v, value);
    }

    /**
     * Column w, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$tabsModeHighlightType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.w);
    }

    /**
     * Writes column w with the same two-mode logic.
     */
    @Override
    public void realmSet$tabsModeHighlightType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.w, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.w, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.w);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.w, value);
    }

    /**
     * Column x, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$teamOneCrest() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.x);
    }

    /**
     * Writes column x with the same two-mode logic.
     */
    @Override
    public void realmSet$teamOneCrest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.x, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.x, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.x);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.x, value);
    }

    /**
     * Column y, read with the shared string-getter rules.
     */
    @Override
    public String realmGet$teamOneName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.y);
    }

    /**
     * Writes column y with the same two-mode logic.
     */
    @Override
    public void realmSet$teamOneName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.y, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.y, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.y);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.y, value);
    }

    /**
     * Column z, the last lower-case letter; the keys continue with upper-case A.
     */
    @Override
    public String realmGet$teamTwoCrest() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.z);
    }

    /**
     * Writes column z with the same two-mode logic.
     */
    @Override
    public void realmSet$teamTwoCrest(String value) {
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

    /**
     * Column A. The upper-case letters continue the sequence after z, in the order
     * createColumnInfo assigns them.
     */
    @Override
    public String realmGet$teamTwoName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.A);
    }

    /**
     * Writes column A with the same two-mode logic.
     */
    @Override
    public void realmSet$teamTwoName(String value) {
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

    /**
     * Column B, the last string column.
     */
    @Override
    public String realmGet$timelineModeDividerColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.B);
    }

    /**
     * Writes column B with the same two-mode logic.
     */
    @Override
    public void realmSet$timelineModeDividerColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.B, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.B, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.B);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.B, value);
    }

    /**
     * Column C, the second integer column. Like gamificationApiMaxDelay, it is read as a long and
     * cast to int.
     */
    @Override
    public Integer realmGet$timelineModeDividerThickness() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.C)) {
            return null;
        }
        // The same narrowing as the other Integer getter; a value stored through the setter below
        // always fits in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.C);
    }

    /**
     * Writes column C, widening the Integer to long; a null clears the column.
     */
    @Override
    public void realmSet$timelineModeDividerThickness(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.C, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.C, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.C);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.C, value);
    }

    /**
     * Describes the table as Realm should find it. The second constructor argument is the stored
     * class name, which createColumnInfo and getSimpleClassName repeat, and the 25 matches the
     * number of properties added below. All properties share the same flags and differ only in
     * name and type.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvratoCustomFieldDataRealmEntity", "EvratoCustomFieldData", true, 25, 0);
        // Properties are listed alphabetically, and createColumnInfo, copy, the insert and
        // insertOrUpdate methods, updateEmbeddedObject and toString all walk them in the same
        // order. Adding a property means adding it in each of those places and adding an accessor
        // pair.
        builder.addPersistedProperty("", "defaultContainerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "elementsDisplayMechanic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enableGamification", RealmFieldType.BOOLEAN, false, false, false);
        // INTEGER backs the Integer accessors, whose getters narrow the stored long back to int.
        builder.addPersistedProperty("", "gamificationApiMaxDelay", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "hubModeHighlightType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "optaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "promoAudioAccessLevel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "promoType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "promoVideoAccessLevel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "promoVideoSrc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "promoVideoTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "requireUserLogin", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "resizePromoAudioOnScroll", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "resizePromoVideoOnScroll", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "scoreBarDefaultState", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "scoreBarSponsorTarget", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "scoreBarSticky", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "showScoreBar", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "tabsModeHighlightType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "teamOneCrest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "teamOneName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "teamTwoCrest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "teamTwoName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timelineModeDividerColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timelineModeDividerThickness", RealmFieldType.INTEGER, false, false, false);
        // The built info becomes the value of expectedObjectSchemaInfo and is not rebuilt.
        return builder.build();
    }

    /**
     * Returns the instance cached in expectedObjectSchemaInfo rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves each property name to a column key in the given runtime schema and stores it in a
     * lettered member of a new N1_2, sized for 25 columns. The letters run in property order from
     * e to z and then A to C, so defaultContainerId gets e, tabsModeHighlightType gets w and
     * timelineModeDividerThickness gets C. The accessors depend on exactly this pairing.
     */
    public static N1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        N1_2 columnInfo = new N1_2(25);
        // Looks the table up by its stored class name, which must stay equal to the name used in
        // createExpectedObjectSchemaInfo and getSimpleClassName.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvratoCustomFieldData");
        // Both name arguments are the same string because, for every column of this type, the Java
        // property name and the stored column name are identical.
        columnInfo.e = columnInfo.addColumnDetails("defaultContainerId", "defaultContainerId", objectSchemaInfo);
        columnInfo.f = columnInfo.addColumnDetails("elementsDisplayMechanic", "elementsDisplayMechanic", objectSchemaInfo);
        columnInfo.g = columnInfo.addColumnDetails("enableGamification", "enableGamification", objectSchemaInfo);
        columnInfo.h = columnInfo.addColumnDetails("gamificationApiMaxDelay", "gamificationApiMaxDelay", objectSchemaInfo);
        columnInfo.i = columnInfo.addColumnDetails("hubModeHighlightType", "hubModeHighlightType", objectSchemaInfo);
        columnInfo.j = columnInfo.addColumnDetails("optaId", "optaId", objectSchemaInfo);
        columnInfo.k = columnInfo.addColumnDetails("promoAudioAccessLevel", "promoAudioAccessLevel", objectSchemaInfo);
        columnInfo.l = columnInfo.addColumnDetails("promoType", "promoType", objectSchemaInfo);
        columnInfo.m = columnInfo.addColumnDetails("promoVideoAccessLevel", "promoVideoAccessLevel", objectSchemaInfo);
        columnInfo.n = columnInfo.addColumnDetails("promoVideoSrc", "promoVideoSrc", objectSchemaInfo);
        columnInfo.o = columnInfo.addColumnDetails("promoVideoTitle", "promoVideoTitle", objectSchemaInfo);
        columnInfo.p = columnInfo.addColumnDetails("requireUserLogin", "requireUserLogin", objectSchemaInfo);
        columnInfo.q = columnInfo.addColumnDetails("resizePromoAudioOnScroll", "resizePromoAudioOnScroll", objectSchemaInfo);
        columnInfo.r = columnInfo.addColumnDetails("resizePromoVideoOnScroll", "resizePromoVideoOnScroll", objectSchemaInfo);
        columnInfo.s = columnInfo.addColumnDetails("scoreBarDefaultState", "scoreBarDefaultState", objectSchemaInfo);
        columnInfo.t = columnInfo.addColumnDetails("scoreBarSponsorTarget", "scoreBarSponsorTarget", objectSchemaInfo);
        columnInfo.u = columnInfo.addColumnDetails("scoreBarSticky", "scoreBarSticky", objectSchemaInfo);
        columnInfo.v = columnInfo.addColumnDetails("showScoreBar", "showScoreBar", objectSchemaInfo);
        columnInfo.w = columnInfo.addColumnDetails("tabsModeHighlightType", "tabsModeHighlightType", objectSchemaInfo);
        columnInfo.x = columnInfo.addColumnDetails("teamOneCrest", "teamOneCrest", objectSchemaInfo);
        columnInfo.y = columnInfo.addColumnDetails("teamOneName", "teamOneName", objectSchemaInfo);
        columnInfo.z = columnInfo.addColumnDetails("teamTwoCrest", "teamTwoCrest", objectSchemaInfo);
        columnInfo.A = columnInfo.addColumnDetails("teamTwoName", "teamTwoName", objectSchemaInfo);
        columnInfo.B = columnInfo.addColumnDetails("timelineModeDividerColor", "timelineModeDividerColor", objectSchemaInfo);
        columnInfo.C = columnInfo.addColumnDetails("timelineModeDividerThickness", "timelineModeDividerThickness", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Gives the stored class name rather than the Java class name; the two differ by the
     * RealmEntity suffix.
     */
    public static String getSimpleClassName() {
        return "EvratoCustomFieldData";
    }

    /**
     * Exposes the same stored name as a compile-time constant for code that needs it in a constant
     * context.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "EvratoCustomFieldData";
    }

    /**
     * Creates a new embedded row in the parentProperty slot of parent and fills it from json. Only
     * keys present in json are written: a missing key leaves the new row's initial value, an
     * explicit JSON null stores null, and any other value is read with the org.json getter for the
     * column's type. Because obj is managed, each set writes straight to the row, so an exception
     * part way through leaves the earlier columns already set in the current write transaction.
     */
    public static EvratoCustomFieldDataRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parent, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        Collections.emptyList();
        // The row has to be created through the parent because an embedded object cannot exist on
        // its own; the returned obj is already a managed proxy.
        EvratoCustomFieldDataRealmEntity obj = realm.createEmbeddedObject(EvratoCustomFieldDataRealmEntity.class, parent, parentProperty);
        // has and isNull are separate tests: has is also true for a key mapped to JSON null, so
        // without the isNull branch a null value would be passed to getString instead of clearing
        // the column.
        if (json.has("defaultContainerId")) {
            if (json.isNull("defaultContainerId")) {
                obj.realmSet$defaultContainerId(null);
            } else {
                // getString coerces values that are not strings, so a JSON number 12 is stored as
                // the text "12".
                obj.realmSet$defaultContainerId((String) json.getString("defaultContainerId"));
            }
        }
        if (json.has("elementsDisplayMechanic")) {
            if (json.isNull("elementsDisplayMechanic")) {
                obj.realmSet$elementsDisplayMechanic(null);
            } else {
                obj.realmSet$elementsDisplayMechanic((String) json.getString("elementsDisplayMechanic"));
            }
        }
        if (json.has("enableGamification")) {
            if (json.isNull("enableGamification")) {
                obj.realmSet$enableGamification(null);
            } else {
                // getBoolean also accepts the strings "true" and "false" and throws JSONException
                // for any other value, which ends the import with the earlier columns already
                // written.
                obj.realmSet$enableGamification((boolean) json.getBoolean("enableGamification"));
            }
        }
        if (json.has("gamificationApiMaxDelay")) {
            if (json.isNull("gamificationApiMaxDelay")) {
                obj.realmSet$gamificationApiMaxDelay(null);
            } else {
                // getInt narrows any JSON number to int, so 2.9 is stored as 2; a value that is
                // not numeric throws JSONException.
                obj.realmSet$gamificationApiMaxDelay((int) json.getInt("gamificationApiMaxDelay"));
            }
        }
        if (json.has("hubModeHighlightType")) {
            if (json.isNull("hubModeHighlightType")) {
                obj.realmSet$hubModeHighlightType(null);
            } else {
                obj.realmSet$hubModeHighlightType((String) json.getString("hubModeHighlightType"));
            }
        }
        // optaId follows the same string pattern: present and not null means getString, present
        // and null means a null column, absent means no write.
        if (json.has("optaId")) {
            if (json.isNull("optaId")) {
                obj.realmSet$optaId(null);
            } else {
                obj.realmSet$optaId((String) json.getString("optaId"));
            }
        }
        if (json.has("promoAudioAccessLevel")) {
            if (json.isNull("promoAudioAccessLevel")) {
                obj.realmSet$promoAudioAccessLevel(null);
            } else {
                obj.realmSet$promoAudioAccessLevel((String) json.getString("promoAudioAccessLevel"));
            }
        }
        if (json.has("promoType")) {
            if (json.isNull("promoType")) {
                obj.realmSet$promoType(null);
            } else {
                obj.realmSet$promoType((String) json.getString("promoType"));
            }
        }
        if (json.has("promoVideoAccessLevel")) {
            if (json.isNull("promoVideoAccessLevel")) {
                obj.realmSet$promoVideoAccessLevel(null);
            } else {
                obj.realmSet$promoVideoAccessLevel((String) json.getString("promoVideoAccessLevel"));
            }
        }
        if (json.has("promoVideoSrc")) {
            if (json.isNull("promoVideoSrc")) {
                obj.realmSet$promoVideoSrc(null);
            } else {
                obj.realmSet$promoVideoSrc((String) json.getString("promoVideoSrc"));
            }
        }
        if (json.has("promoVideoTitle")) {
            if (json.isNull("promoVideoTitle")) {
                obj.realmSet$promoVideoTitle(null);
            } else {
                obj.realmSet$promoVideoTitle((String) json.getString("promoVideoTitle"));
            }
        }
        // The Boolean keys from here to showScoreBar all use getBoolean, with its coercion and
        // failure rules.
        if (json.has("requireUserLogin")) {
            if (json.isNull("requireUserLogin")) {
                obj.realmSet$requireUserLogin(null);
            } else {
                obj.realmSet$requireUserLogin((boolean) json.getBoolean("requireUserLogin"));
            }
        }
        if (json.has("resizePromoAudioOnScroll")) {
            if (json.isNull("resizePromoAudioOnScroll")) {
                obj.realmSet$resizePromoAudioOnScroll(null);
            } else {
                obj.realmSet$resizePromoAudioOnScroll((boolean) json.getBoolean("resizePromoAudioOnScroll"));
            }
        }
        if (json.has("resizePromoVideoOnScroll")) {
            if (json.isNull("resizePromoVideoOnScroll")) {
                obj.realmSet$resizePromoVideoOnScroll(null);
            } else {
                obj.realmSet$resizePromoVideoOnScroll((boolean) json.getBoolean("resizePromoVideoOnScroll"));
            }
        }
        if (json.has("scoreBarDefaultState")) {
            if (json.isNull("scoreBarDefaultState")) {
                obj.realmSet$scoreBarDefaultState(null);
            } else {
                obj.realmSet$scoreBarDefaultState((boolean) json.getBoolean("scoreBarDefaultState"));
            }
        }
        if (json.has("scoreBarSponsorTarget")) {
            if (json.isNull("scoreBarSponsorTarget")) {
                obj.realmSet$scoreBarSponsorTarget(null);
            } else {
                obj.realmSet$scoreBarSponsorTarget((boolean) json.getBoolean("scoreBarSponsorTarget"));
            }
        }
        if (json.has("scoreBarSticky")) {
            if (json.isNull("scoreBarSticky")) {
                obj.realmSet$scoreBarSticky(null);
            } else {
                obj.realmSet$scoreBarSticky((boolean) json.getBoolean("scoreBarSticky"));
            }
        }
        if (json.has("showScoreBar")) {
            if (json.isNull("showScoreBar")) {
                obj.realmSet$showScoreBar(null);
            } else {
                obj.realmSet$showScoreBar((boolean) json.getBoolean("showScoreBar"));
            }
        }
        if (json.has("tabsModeHighlightType")) {
            if (json.isNull("tabsModeHighlightType")) {
                obj.realmSet$tabsModeHighlightType(null);
            } else {
                obj.realmSet$tabsModeHighlightType((String) json.getString("tabsModeHighlightType"));
            }
        }
        if (json.has("teamOneCrest")) {
            if (json.isNull("teamOneCrest")) {
                obj.realmSet$teamOneCrest(null);
            } else {
                obj.realmSet$teamOneCrest((String) json.getString("teamOneCrest"));
            }
        }
        if (json.has("teamOneName")) {
            if (json.isNull("teamOneName")) {
                obj.realmSet$teamOneName(null);
            } else {
                obj.realmSet$teamOneName((String) json.getString("teamOneName"));
            }
        }
        if (json.has("teamTwoCrest")) {
            if (json.isNull("teamTwoCrest")) {
                obj.realmSet$teamTwoCrest(null);
            } else {
                obj.realmSet$teamTwoCrest((String) json.getString("teamTwoCrest"));
            }
        }
        if (json.has("teamTwoName")) {
            if (json.isNull("teamTwoName")) {
                obj.realmSet$teamTwoName(null);
            } else {
                obj.realmSet$teamTwoName((String) json.getString("teamTwoName"));
            }
        }
        if (json.has("timelineModeDividerColor")) {
            if (json.isNull("timelineModeDividerColor")) {
                obj.realmSet$timelineModeDividerColor(null);
            } else {
                obj.realmSet$timelineModeDividerColor((String) json.getString("timelineModeDividerColor"));
            }
        }
        if (json.has("timelineModeDividerThickness")) {
            if (json.isNull("timelineModeDividerThickness")) {
                obj.realmSet$timelineModeDividerThickness(null);
            } else {
                // Read the same way as gamificationApiMaxDelay; a number beyond the int range is
                // narrowed by getInt rather than rejected.
                obj.realmSet$timelineModeDividerThickness((int) json.getInt("timelineModeDividerThickness"));
            }
        }
        // The returned object is the managed proxy, already attached to parent.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new entity that is not bound to any row, so the
     * result lives only in memory until it is copied into a Realm. Keys may come in any order and
     * unknown keys are skipped. If a key appears twice, the later value wins because each
     * occurrence simply calls the setter again.
     */
    @TargetApi(11)
    public static EvratoCustomFieldDataRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with the plain constructor, so it is not bound to any Realm row.
        EvratoCustomFieldDataRealmEntity obj = new EvratoCustomFieldDataRealmEntity();
        // The reader must be positioned at the start of an object; otherwise beginObject throws
        // IllegalStateException and nothing is read.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("defaultContainerId")) {
                // A JSON null cannot be read with nextString, so the null token is consumed with
                // skipValue and the property is set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number token and returns its text, so 12 becomes
                    // "12".
                    obj.realmSet$defaultContainerId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$defaultContainerId(null);
                }
            } else if (name.equals("elementsDisplayMechanic")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$elementsDisplayMechanic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$elementsDisplayMechanic(null);
                }
            } else if (name.equals("enableGamification")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token; a quoted "true" throws
                    // IllegalStateException instead of being converted.
                    obj.realmSet$enableGamification((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$enableGamification(null);
                }
            } else if (name.equals("gamificationApiMaxDelay")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that is not an exact int,
                    // such as 2.5, rather than narrowing it; this differs from the JSONObject
                    // path, which narrows.
                    obj.realmSet$gamificationApiMaxDelay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$gamificationApiMaxDelay(null);
                }
            } else if (name.equals("hubModeHighlightType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$hubModeHighlightType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$hubModeHighlightType(null);
                }
            } else if (name.equals("optaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$optaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$optaId(null);
                }
            } else if (name.equals("promoAudioAccessLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promoAudioAccessLevel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promoAudioAccessLevel(null);
                }
            } else if (name.equals("promoType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promoType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promoType(null);
                }
            } else if (name.equals("promoVideoAccessLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promoVideoAccessLevel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promoVideoAccessLevel(null);
                }
            } else if (name.equals("promoVideoSrc")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promoVideoSrc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promoVideoSrc(null);
                }
            } else if (name.equals("promoVideoTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$promoVideoTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$promoVideoTitle(null);
                }
            } else if (name.equals("requireUserLogin")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$requireUserLogin((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$requireUserLogin(null);
                }
            } else if (name.equals("resizePromoAudioOnScroll")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resizePromoAudioOnScroll((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$resizePromoAudioOnScroll(null);
                }
            } else if (name.equals("resizePromoVideoOnScroll")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$resizePromoVideoOnScroll((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$resizePromoVideoOnScroll(null);
                }
            } else if (name.equals("scoreBarDefaultState")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoreBarDefaultState((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoreBarDefaultState(null);
                }
            } else if (name.equals("scoreBarSponsorTarget")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoreBarSponsorTarget((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoreBarSponsorTarget(null);
                }
            } else if (name.equals("scoreBarSticky")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$scoreBarSticky((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$scoreBarSticky(null);
                }
            } else if (name.equals("showScoreBar")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$showScoreBar((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$showScoreBar(null);
                }
            } else if (name.equals("tabsModeHighlightType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tabsModeHighlightType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tabsModeHighlightType(null);
                }
            } else if (name.equals("teamOneCrest")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$teamOneCrest((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$teamOneCrest(null);
                }
            } else if (name.equals("teamOneName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$teamOneName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$teamOneName(null);
                }
            } else if (name.equals("teamTwoCrest")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$teamTwoCrest((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$teamTwoCrest(null);
                }
            } else if (name.equals("teamTwoName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$teamTwoName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$teamTwoName(null);
                }
            } else if (name.equals("timelineModeDividerColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$timelineModeDividerColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$timelineModeDividerColor(null);
                }
            } else if (name.equals("timelineModeDividerThickness")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The same exact-int rule as for gamificationApiMaxDelay.
                    obj.realmSet$timelineModeDividerThickness((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$timelineModeDividerThickness(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, including nested
                // objects or arrays, so extra fields do not stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for object in realm, copying only when needed. A live managed
     * object in a Realm at the same path on the same thread is returned unchanged, and one managed
     * on another thread is refused. A source already copied during this operation is returned from
     * cache. Everything else, including frozen and unmanaged objects, becomes a new row through
     * copy.
     */
    public static EvratoCustomFieldDataRealmEntity copyOrUpdate(Realm realm, N1_2 columnInfo, EvratoCustomFieldDataRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from another thread is rejected even
            // when both Realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file on the same thread means the object already belongs to this Realm, so
            // it is returned as is and no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm$RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during the current operation,
        // so a source reached twice yields a single copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvratoCustomFieldDataRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every property of newObject and returns the proxy for it. Values
     * are read through the realmGet$ accessors, so newObject may be unmanaged or managed by
     * another Realm on this thread. All 25 columns are passed, nulls included.
     */
    public static EvratoCustomFieldDataRealmEntity copy(Realm realm, N1_2 columnInfo, EvratoCustomFieldDataRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (EvratoCustomFieldDataRealmEntity) cachedRealmObject;
        }

        // Takes this type's table from the target Realm's schema, not from newObject, which may
        // belong elsewhere.
        Table table = realm.schema.getTable(EvratoCustomFieldDataRealmEntity.class);
        // flags are handed straight to OsObjectBuilder, which applies them when it writes the
        // collected values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Each add call only records a value against a column key; nothing reaches the Realm until
        // createNewObject below.
        builder.addString(columnInfo.e, newObject.realmGet$defaultContainerId());
        builder.addString(columnInfo.f, newObject.realmGet$elementsDisplayMechanic());
        builder.addBoolean(columnInfo.g, newObject.realmGet$enableGamification());
        builder.addInteger(columnInfo.h, newObject.realmGet$gamificationApiMaxDelay());
        builder.addString(columnInfo.i, newObject.realmGet$hubModeHighlightType());
        builder.addString(columnInfo.j, newObject.realmGet$optaId());
        builder.addString(columnInfo.k, newObject.realmGet$promoAudioAccessLevel());
        builder.addString(columnInfo.l, newObject.realmGet$promoType());
        builder.addString(columnInfo.m, newObject.realmGet$promoVideoAccessLevel());
        builder.addString(columnInfo.n, newObject.realmGet$promoVideoSrc());
        builder.addString(columnInfo.o, newObject.realmGet$promoVideoTitle());
        builder.addBoolean(columnInfo.p, newObject.realmGet$requireUserLogin());
        builder.addBoolean(columnInfo.q, newObject.realmGet$resizePromoAudioOnScroll());
        builder.addBoolean(columnInfo.r, newObject.realmGet$resizePromoVideoOnScroll());
        builder.addBoolean(columnInfo.s, newObject.realmGet$scoreBarDefaultState());
        builder.addBoolean(columnInfo.t, newObject.realmGet$scoreBarSponsorTarget());
        builder.addBoolean(columnInfo.u, newObject.realmGet$scoreBarSticky());
        builder.addBoolean(columnInfo.v, newObject.realmGet$showScoreBar());
        builder.addString(columnInfo.w, newObject.realmGet$tabsModeHighlightType());
        builder.addString(columnInfo.x, newObject.realmGet$teamOneCrest());
        builder.addString(columnInfo.y, newObject.realmGet$teamOneName());
        builder.addString(columnInfo.z, newObject.realmGet$teamTwoCrest());
        builder.addString(columnInfo.A, newObject.realmGet$teamTwoName());
        builder.addString(columnInfo.B, newObject.realmGet$timelineModeDividerColor());
        builder.addInteger(columnInfo.C, newObject.realmGet$timelineModeDividerThickness());

        // createNewObject writes the collected values as one new row, and newProxyInstance wraps
        // that row in a bound proxy.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is made after the row exists, so later lookups for the same source in
        // this operation return this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed realmObject, reading every property from its row.
     * currentDepth and maxDepth limit how deep a graph copy goes: with maxDepth 0, a call at depth
     * 0 copies and a call at depth 1 returns null. The cache holds one unmanaged copy per source
     * together with the shallowest depth it was made at, so repeated visits reuse it.
     */
    public static EvratoCustomFieldDataRealmEntity createDetachedCopy(EvratoCustomFieldDataRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also yields null, so an unset reference passes through as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvratoCustomFieldDataRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EvratoCustomFieldDataRealmEntity();
            // The entry is stored before any field is copied, so a second visit during the same
            // call finds it instead of creating another copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a greater depth; then refill it.
            if (currentDepth >= cachedObject.minDepth) {
                return (EvratoCustomFieldDataRealmEntity) cachedObject.object;
            }
            // Reached only when the current depth is shallower than the cached one; the existing
            // object is refilled and its recorded depth is lowered to currentDepth.
            unmanagedObject = (EvratoCustomFieldDataRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        Realm realm = (Realm) baseRealm;
        // Each read goes through a managed getter that checks the Realm, so a closed Realm makes
        // the first read throw, leaving an empty copy already registered in cache. The values are
        // String, Boolean or Integer, all immutable, so sharing the returned instances cannot
        // change the row.
        unmanagedObject.realmSet$defaultContainerId(realmObject.realmGet$defaultContainerId());
        unmanagedObject.realmSet$elementsDisplayMechanic(realmObject.realmGet$elementsDisplayMechanic());
        unmanagedObject.realmSet$enableGamification(realmObject.realmGet$enableGamification());
        unmanagedObject.realmSet$gamificationApiMaxDelay(realmObject.realmGet$gamificationApiMaxDelay());
        unmanagedObject.realmSet$hubModeHighlightType(realmObject.realmGet$hubModeHighlightType());
        unmanagedObject.realmSet$optaId(realmObject.realmGet$optaId());
        unmanagedObject.realmSet$promoAudioAccessLevel(realmObject.realmGet$promoAudioAccessLevel());
        unmanagedObject.realmSet$promoType(realmObject.realmGet$promoType());
        unmanagedObject.realmSet$promoVideoAccessLevel(realmObject.realmGet$promoVideoAccessLevel());
        unmanagedObject.realmSet$promoVideoSrc(realmObject.realmGet$promoVideoSrc());
        unmanagedObject.realmSet$promoVideoTitle(realmObject.realmGet$promoVideoTitle());
        unmanagedObject.realmSet$requireUserLogin(realmObject.realmGet$requireUserLogin());
        unmanagedObject.realmSet$resizePromoAudioOnScroll(realmObject.realmGet$resizePromoAudioOnScroll());
        unmanagedObject.realmSet$resizePromoVideoOnScroll(realmObject.realmGet$resizePromoVideoOnScroll());
        unmanagedObject.realmSet$scoreBarDefaultState(realmObject.realmGet$scoreBarDefaultState());
        unmanagedObject.realmSet$scoreBarSponsorTarget(realmObject.realmGet$scoreBarSponsorTarget());
        unmanagedObject.realmSet$scoreBarSticky(realmObject.realmGet$scoreBarSticky());
        unmanagedObject.realmSet$showScoreBar(realmObject.realmGet$showScoreBar());
        unmanagedObject.realmSet$tabsModeHighlightType(realmObject.realmGet$tabsModeHighlightType());
        unmanagedObject.realmSet$teamOneCrest(realmObject.realmGet$teamOneCrest());
        unmanagedObject.realmSet$teamOneName(realmObject.realmGet$teamOneName());
        unmanagedObject.realmSet$teamTwoCrest(realmObject.realmGet$teamTwoCrest());
        unmanagedObject.realmSet$teamTwoName(realmObject.realmGet$teamTwoName());
        unmanagedObject.realmSet$timelineModeDividerColor(realmObject.realmGet$timelineModeDividerColor());
        unmanagedObject.realmSet$timelineModeDividerThickness(realmObject.realmGet$timelineModeDividerThickness());

        return unmanagedObject;
    }

    /**
     * Builds a proxy bound to an existing row. It loads the realm, the row, the column info for
     * EvratoCustomFieldDataRealmEntity, a false default-value flag and an empty list of excluded
     * fields into the object context, constructs the proxy, which picks them up through
     * realm$injectObjectContext, and then clears the context.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm$RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is fetched by entity class; this is what allows
        // realm$injectObjectContext to cast it to N1_2.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EvratoCustomFieldDataRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy();
        // Clearing right after construction keeps the next proxy built from this context from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Writes object as a new embedded row under the owner named by table, owningObjectKey and
     * owningColumnIndex, and returns the new row's key. It writes through the native table pointer
     * rather than a proxy and sets only non-null properties; a null property leaves the new row's
     * initial value, which is where it differs from insertOrUpdate.
     */
    public static long insert(Realm realm, Table table, long owningColumnIndex, long owningObjectKey, EvratoCustomFieldDataRealmEntity object, Map<RealmModel, Long> cache) {
        // The native pointer is for this type's own table, while the table argument is used only
        // to create the row under its owner.
        final long tableNativePtr = realm.schema.getTable(EvratoCustomFieldDataRealmEntity.class).getNativePtr();
        N1_2 columnInfo = (N1_2) realm.getSchema().getColumnInfo(EvratoCustomFieldDataRealmEntity.class);
        long objKey = OsObject.createEmbeddedObject(table, owningObjectKey, owningColumnIndex);
        // The key is recorded before any column is written, so the mapping exists even if a later
        // write throws.
        cache.put(object, objKey);

        String realmGet$defaultContainerId = object.realmGet$defaultContainerId();
        if (realmGet$defaultContainerId != null) {
            // The trailing false is the default-value flag that construction-time setters pass as
            // true; here every value counts as an ordinary write.
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$defaultContainerId, false);
        }
        String realmGet$elementsDisplayMechanic = object.realmGet$elementsDisplayMechanic();
        if (realmGet$elementsDisplayMechanic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$elementsDisplayMechanic, false);
        }
        Boolean realmGet$enableGamification = object.realmGet$enableGamification();
        if (realmGet$enableGamification != null) {
            // The Boolean is unboxed for the native call, which is why the null check must come
            // first.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$enableGamification, false);
        }
        Integer realmGet$gamificationApiMaxDelay = object.realmGet$gamificationApiMaxDelay();
        if (realmGet$gamificationApiMaxDelay != null) {
            // The Integer is widened to long, the storage type of the INTEGER columns.
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, realmGet$gamificationApiMaxDelay, false);
        }
        String realmGet$hubModeHighlightType = object.realmGet$hubModeHighlightType();
        if (realmGet$hubModeHighlightType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$hubModeHighlightType, false);
        }
        String realmGet$optaId = object.realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$optaId, false);
        }
        String realmGet$promoAudioAccessLevel = object.realmGet$promoAudioAccessLevel();
        if (realmGet$promoAudioAccessLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$promoAudioAccessLevel, false);
        }
        String realmGet$promoType = object.realmGet$promoType();
        if (realmGet$promoType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$promoType, false);
        }
        String realmGet$promoVideoAccessLevel = object.realmGet$promoVideoAccessLevel();
        if (realmGet$promoVideoAccessLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$promoVideoAccessLevel, false);
        }
        String realmGet$promoVideoSrc = object.realmGet$promoVideoSrc();
        if (realmGet$promoVideoSrc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$promoVideoSrc, false);
        }
        String realmGet$promoVideoTitle = object.realmGet$promoVideoTitle();
        if (realmGet$promoVideoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$promoVideoTitle, false);
        }
        Boolean realmGet$requireUserLogin = object.realmGet$requireUserLogin();
        if (realmGet$requireUserLogin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, objKey, realmGet$requireUserLogin, false);
        }
        Boolean realmGet$resizePromoAudioOnScroll = object.realmGet$resizePromoAudioOnScroll();
        if (realmGet$resizePromoAudioOnScroll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, objKey, realmGet$resizePromoAudioOnScroll, false);
        }
        Boolean realmGet$resizePromoVideoOnScroll = object.realmGet$resizePromoVideoOnScroll();
        if (realmGet$resizePromoVideoOnScroll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$resizePromoVideoOnScroll, false);
        }
        Boolean realmGet$scoreBarDefaultState = object.realmGet$scoreBarDefaultState();
        if (realmGet$scoreBarDefaultState != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, realmGet$scoreBarDefaultState, false);
        }
        Boolean realmGet$scoreBarSponsorTarget = object.realmGet$scoreBarSponsorTarget();
        if (realmGet$scoreBarSponsorTarget != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, realmGet$scoreBarSponsorTarget, false);
        }
        Boolean realmGet$scoreBarSticky = object.realmGet$scoreBarSticky();
        if (realmGet$scoreBarSticky != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, realmGet$scoreBarSticky, false);
        }
        Boolean realmGet$showScoreBar = object.realmGet$showScoreBar();
        if (realmGet$showScoreBar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, realmGet$showScoreBar, false);
        }
        String realmGet$tabsModeHighlightType = object.realmGet$tabsModeHighlightType();
        if (realmGet$tabsModeHighlightType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, realmGet$tabsModeHighlightType, false);
        }
        String realmGet$teamOneCrest = object.realmGet$teamOneCrest();
        if (realmGet$teamOneCrest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, objKey, realmGet$teamOneCrest, false);
        }
        String realmGet$teamOneName = object.realmGet$teamOneName();
        if (realmGet$teamOneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$teamOneName, false);
        }
        String realmGet$teamTwoCrest = object.realmGet$teamTwoCrest();
        if (realmGet$teamTwoCrest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, realmGet$teamTwoCrest, false);
        }
        String realmGet$teamTwoName = object.realmGet$teamTwoName();
        if (realmGet$teamTwoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, realmGet$teamTwoName, false);
        }
        String realmGet$timelineModeDividerColor = object.realmGet$timelineModeDividerColor();
        if (realmGet$timelineModeDividerColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$timelineModeDividerColor, false);
        }
        Integer realmGet$timelineModeDividerThickness = object.realmGet$timelineModeDividerThickness();
        if (realmGet$timelineModeDividerThickness != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, realmGet$timelineModeDividerThickness, false);
        }
        // Returns the new row's key, the same value just stored in cache for object.
        return objKey;
    }

    /**
     * Inserts each entity from objects the way the single-object insert does, sharing one table
     * pointer and one column info across the loop. An entity already in cache is skipped. A live
     * managed entity of a Realm at the same path is not copied; its existing row key goes into
     * cache instead. Every other entity gets a new embedded row in the same owner slot.
     */
    public static void insert(Realm realm, Table table, long owningColumnIndex, long owningObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.schema.getTable(EvratoCustomFieldDataRealmEntity.class).getNativePtr();
        N1_2 columnInfo = (N1_2) realm.getSchema().getColumnInfo(EvratoCustomFieldDataRealmEntity.class);
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only this entity type; any other element throws
            // ClassCastException.
            EvratoCustomFieldDataRealmEntity object = (EvratoCustomFieldDataRealmEntity) objects.next();
            // Skipping cached entries keeps an entity that appears twice, or was handled earlier
            // in the same operation, from producing a second row.
            if (cache.containsKey(object)) {
                continue;
            }
            // Frozen objects are never treated as already present, so they are always copied.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // The comparison is by file path, so a managed object from another Realm file
                // falls through and is copied.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each copied entity gets its own new row, and all of them are created under the same
            // owningObjectKey and owningColumnIndex.
            long objKey = OsObject.createEmbeddedObject(table, owningObjectKey, owningColumnIndex);
            cache.put(object, objKey);

            String realmGet$defaultContainerId = object.realmGet$defaultContainerId();
            if (realmGet$defaultContainerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$defaultContainerId, false);
            }
            String realmGet$elementsDisplayMechanic = object.realmGet$elementsDisplayMechanic();
            if (realmGet$elementsDisplayMechanic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$elementsDisplayMechanic, false);
            }
            Boolean realmGet$enableGamification = object.realmGet$enableGamification();
            if (realmGet$enableGamification != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$enableGamification, false);
            }
            Integer realmGet$gamificationApiMaxDelay = object.realmGet$gamificationApiMaxDelay();
            if (realmGet$gamificationApiMaxDelay != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, realmGet$gamificationApiMaxDelay, false);
            }
            String realmGet$hubModeHighlightType = object.realmGet$hubModeHighlightType();
            if (realmGet$hubModeHighlightType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$hubModeHighlightType, false);
            }
            String realmGet$optaId = object.realmGet$optaId();
            if (realmGet$optaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$optaId, false);
            }
            String realmGet$promoAudioAccessLevel = object.realmGet$promoAudioAccessLevel();
            if (realmGet$promoAudioAccessLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$promoAudioAccessLevel, false);
            }
            String realmGet$promoType = object.realmGet$promoType();
            if (realmGet$promoType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$promoType, false);
            }
            String realmGet$promoVideoAccessLevel = object.realmGet$promoVideoAccessLevel();
            if (realmGet$promoVideoAccessLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$promoVideoAccessLevel, false);
            }
            String realmGet$promoVideoSrc = object.realmGet$promoVideoSrc();
            if (realmGet$promoVideoSrc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$promoVideoSrc, false);
            }
            String realmGet$promoVideoTitle = object.realmGet$promoVideoTitle();
            if (realmGet$promoVideoTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$promoVideoTitle, false);
            }
            Boolean realmGet$requireUserLogin = object.realmGet$requireUserLogin();
            if (realmGet$requireUserLogin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, objKey, realmGet$requireUserLogin, false);
            }
            Boolean realmGet$resizePromoAudioOnScroll = object.realmGet$resizePromoAudioOnScroll();
            if (realmGet$resizePromoAudioOnScroll != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, objKey, realmGet$resizePromoAudioOnScroll, false);
            }
            Boolean realmGet$resizePromoVideoOnScroll = object.realmGet$resizePromoVideoOnScroll();
            if (realmGet$resizePromoVideoOnScroll != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$resizePromoVideoOnScroll, false);
            }
            Boolean realmGet$scoreBarDefaultState = object.realmGet$scoreBarDefaultState();
            if (realmGet$scoreBarDefaultState != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, realmGet$scoreBarDefaultState, false);
            }
            Boolean realmGet$scoreBarSponsorTarget = object.realmGet$scoreBarSponsorTarget();
            if (realmGet$scoreBarSponsorTarget != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, realmGet$scoreBarSponsorTarget, false);
            }
            Boolean realmGet$scoreBarSticky = object.realmGet$scoreBarSticky();
            if (realmGet$scoreBarSticky != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, realmGet$scoreBarSticky, false);
            }
            Boolean realmGet$showScoreBar = object.realmGet$showScoreBar();
            if (realmGet$showScoreBar != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, realmGet$showScoreBar, false);
            }
            String realmGet$tabsModeHighlightType = object.realmGet$tabsModeHighlightType();
            if (realmGet$tabsModeHighlightType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, realmGet$tabsModeHighlightType, false);
            }
            String realmGet$teamOneCrest = object.realmGet$teamOneCrest();
            if (realmGet$teamOneCrest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x, objKey, realmGet$teamOneCrest, false);
            }
            String realmGet$teamOneName = object.realmGet$teamOneName();
            if (realmGet$teamOneName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$teamOneName, false);
            }
            String realmGet$teamTwoCrest = object.realmGet$teamTwoCrest();
            if (realmGet$teamTwoCrest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, realmGet$teamTwoCrest, false);
            }
            String realmGet$teamTwoName = object.realmGet$teamTwoName();
            if (realmGet$teamTwoName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, realmGet$teamTwoName, false);
            }
            String realmGet$timelineModeDividerColor = object.realmGet$timelineModeDividerColor();
            if (realmGet$timelineModeDividerColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$timelineModeDividerColor, false);
            }
            Integer realmGet$timelineModeDividerThickness = object.realmGet$timelineModeDividerThickness();
            if (realmGet$timelineModeDividerThickness != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, realmGet$timelineModeDividerThickness, false);
            }
        }
    }

    /**
     * Like insert, but it writes every column, storing an explicit null where a property is null.
     * First, for a live managed object of a Realm at the same path, it returns the existing row
     * key without writing anything or touching cache. For example, a source whose optaId is null
     * gets optaId written as null by nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, Table table, long owningColumnIndex, long owningObjectKey, EvratoCustomFieldDataRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                // Returns before cache.put, so unlike the loop form, this path adds no cache
                // entry.
                return RealmProxyHelper.getObjectKey(proxy);
            }
        }
        final long tableNativePtr = realm.schema.getTable(EvratoCustomFieldDataRealmEntity.class).getNativePtr();
        N1_2 columnInfo = (N1_2) realm.getSchema().getColumnInfo(EvratoCustomFieldDataRealmEntity.class);
        // Any other object gets a fresh embedded row; no existing row is searched for.
        long objKey = OsObject.createEmbeddedObject(table, owningObjectKey, owningColumnIndex);
        cache.put(object, objKey);

        String realmGet$defaultContainerId = object.realmGet$defaultContainerId();
        if (realmGet$defaultContainerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$defaultContainerId, false);
        }  else {
            // The explicit null write is what separates insertOrUpdate from insert, which leaves
            // such a column unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        String realmGet$elementsDisplayMechanic = object.realmGet$elementsDisplayMechanic();
        if (realmGet$elementsDisplayMechanic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$elementsDisplayMechanic, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        Boolean realmGet$enableGamification = object.realmGet$enableGamification();
        if (realmGet$enableGamification != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$enableGamification, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        Integer realmGet$gamificationApiMaxDelay = object.realmGet$gamificationApiMaxDelay();
        if (realmGet$gamificationApiMaxDelay != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, realmGet$gamificationApiMaxDelay, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        String realmGet$hubModeHighlightType = object.realmGet$hubModeHighlightType();
        if (realmGet$hubModeHighlightType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$hubModeHighlightType, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        String realmGet$optaId = object.realmGet$optaId();
        if (realmGet$optaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$optaId, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
        }
        String realmGet$promoAudioAccessLevel = object.realmGet$promoAudioAccessLevel();
        if (realmGet$promoAudioAccessLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$promoAudioAccessLevel, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
        }
        String realmGet$promoType = object.realmGet$promoType();
        if (realmGet$promoType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$promoType, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
        }
        String realmGet$promoVideoAccessLevel = object.realmGet$promoVideoAccessLevel();
        if (realmGet$promoVideoAccessLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$promoVideoAccessLevel, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
        }
        String realmGet$promoVideoSrc = object.realmGet$promoVideoSrc();
        if (realmGet$promoVideoSrc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$promoVideoSrc, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
        }
        String realmGet$promoVideoTitle = object.realmGet$promoVideoTitle();
        if (realmGet$promoVideoTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$promoVideoTitle, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
        }
        Boolean realmGet$requireUserLogin = object.realmGet$requireUserLogin();
        if (realmGet$requireUserLogin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, objKey, realmGet$requireUserLogin, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
        }
        Boolean realmGet$resizePromoAudioOnScroll = object.realmGet$resizePromoAudioOnScroll();
        if (realmGet$resizePromoAudioOnScroll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, objKey, realmGet$resizePromoAudioOnScroll, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
        }
        Boolean realmGet$resizePromoVideoOnScroll = object.realmGet$resizePromoVideoOnScroll();
        if (realmGet$resizePromoVideoOnScroll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$resizePromoVideoOnScroll, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
        }
        Boolean realmGet$scoreBarDefaultState = object.realmGet$scoreBarDefaultState();
        if (realmGet$scoreBarDefaultState != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, realmGet$scoreBarDefaultState, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
        }
        Boolean realmGet$scoreBarSponsorTarget = object.realmGet$scoreBarSponsorTarget();
        if (realmGet$scoreBarSponsorTarget != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, realmGet$scoreBarSponsorTarget, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
        }
        Boolean realmGet$scoreBarSticky = object.realmGet$scoreBarSticky();
        if (realmGet$scoreBarSticky != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, realmGet$scoreBarSticky, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, objKey, false);
        }
        Boolean realmGet$showScoreBar = object.realmGet$showScoreBar();
        if (realmGet$showScoreBar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, realmGet$showScoreBar, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, objKey, false);
        }
        String realmGet$tabsModeHighlightType = object.realmGet$tabsModeHighlightType();
        if (realmGet$tabsModeHighlightType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, realmGet$tabsModeHighlightType, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, objKey, false);
        }
        String realmGet$teamOneCrest = object.realmGet$teamOneCrest();
        if (realmGet$teamOneCrest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, objKey, realmGet$teamOneCrest, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, objKey, false);
        }
        String realmGet$teamOneName = object.realmGet$teamOneName();
        if (realmGet$teamOneName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$teamOneName, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, objKey, false);
        }
        String realmGet$teamTwoCrest = object.realmGet$teamTwoCrest();
        if (realmGet$teamTwoCrest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, realmGet$teamTwoCrest, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
        }
        String realmGet$teamTwoName = object.realmGet$teamTwoName();
        if (realmGet$teamTwoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, realmGet$teamTwoName, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, objKey, false);
        }
        String realmGet$timelineModeDividerColor = object.realmGet$timelineModeDividerColor();
        if (realmGet$timelineModeDividerColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$timelineModeDividerColor, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
        }
        Integer realmGet$timelineModeDividerThickness = object.realmGet$timelineModeDividerThickness();
        if (realmGet$timelineModeDividerThickness != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, realmGet$timelineModeDividerThickness, false);
        }  else {
            Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
        }
        // Returns the key of the freshly created row.
        return objKey;
    }

    /**
     * Loop form of insertOrUpdate, with the same cache and same-path checks as the loop form of
     * insert. Each copied entity has all 25 columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Table table, long owningColumnIndex, long owningObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.schema.getTable(EvratoCustomFieldDataRealmEntity.class).getNativePtr();
        N1_2 columnInfo = (N1_2) realm.getSchema().getColumnInfo(EvratoCustomFieldDataRealmEntity.class);
        while (objects.hasNext()) {
            EvratoCustomFieldDataRealmEntity object = (EvratoCustomFieldDataRealmEntity) objects.next();
            // A cached entity is skipped, so an object listed twice is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object already in a Realm at this path keeps its row; only its key is
                // recorded.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every other entity gets a new row, created under the same owner slot as the rest.
            long objKey = OsObject.createEmbeddedObject(table, owningObjectKey, owningColumnIndex);
            cache.put(object, objKey);

            String realmGet$defaultContainerId = object.realmGet$defaultContainerId();
            if (realmGet$defaultContainerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$defaultContainerId, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
            }
            String realmGet$elementsDisplayMechanic = object.realmGet$elementsDisplayMechanic();
            if (realmGet$elementsDisplayMechanic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$elementsDisplayMechanic, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
            }
            Boolean realmGet$enableGamification = object.realmGet$enableGamification();
            if (realmGet$enableGamification != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objKey, realmGet$enableGamification, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            Integer realmGet$gamificationApiMaxDelay = object.realmGet$gamificationApiMaxDelay();
            if (realmGet$gamificationApiMaxDelay != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, objKey, realmGet$gamificationApiMaxDelay, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }
            String realmGet$hubModeHighlightType = object.realmGet$hubModeHighlightType();
            if (realmGet$hubModeHighlightType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, realmGet$hubModeHighlightType, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
            }
            String realmGet$optaId = object.realmGet$optaId();
            if (realmGet$optaId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objKey, realmGet$optaId, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, objKey, false);
            }
            String realmGet$promoAudioAccessLevel = object.realmGet$promoAudioAccessLevel();
            if (realmGet$promoAudioAccessLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objKey, realmGet$promoAudioAccessLevel, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, objKey, false);
            }
            String realmGet$promoType = object.realmGet$promoType();
            if (realmGet$promoType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objKey, realmGet$promoType, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, objKey, false);
            }
            String realmGet$promoVideoAccessLevel = object.realmGet$promoVideoAccessLevel();
            if (realmGet$promoVideoAccessLevel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objKey, realmGet$promoVideoAccessLevel, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, objKey, false);
            }
            String realmGet$promoVideoSrc = object.realmGet$promoVideoSrc();
            if (realmGet$promoVideoSrc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objKey, realmGet$promoVideoSrc, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, objKey, false);
            }
            String realmGet$promoVideoTitle = object.realmGet$promoVideoTitle();
            if (realmGet$promoVideoTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objKey, realmGet$promoVideoTitle, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o, objKey, false);
            }
            Boolean realmGet$requireUserLogin = object.realmGet$requireUserLogin();
            if (realmGet$requireUserLogin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.p, objKey, realmGet$requireUserLogin, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p, objKey, false);
            }
            Boolean realmGet$resizePromoAudioOnScroll = object.realmGet$resizePromoAudioOnScroll();
            if (realmGet$resizePromoAudioOnScroll != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.q, objKey, realmGet$resizePromoAudioOnScroll, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, objKey, false);
            }
            Boolean realmGet$resizePromoVideoOnScroll = object.realmGet$resizePromoVideoOnScroll();
            if (realmGet$resizePromoVideoOnScroll != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.r, objKey, realmGet$resizePromoVideoOnScroll, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, objKey, false);
            }
            Boolean realmGet$scoreBarDefaultState = object.realmGet$scoreBarDefaultState();
            if (realmGet$scoreBarDefaultState != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.s, objKey, realmGet$scoreBarDefaultState, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, objKey, false);
            }
            Boolean realmGet$scoreBarSponsorTarget = object.realmGet$scoreBarSponsorTarget();
            if (realmGet$scoreBarSponsorTarget != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.t, objKey, realmGet$scoreBarSponsorTarget, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, objKey, false);
            }
            Boolean realmGet$scoreBarSticky = object.realmGet$scoreBarSticky();
            if (realmGet$scoreBarSticky != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.u, objKey, realmGet$scoreBarSticky, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, objKey, false);
            }
            Boolean realmGet$showScoreBar = object.realmGet$showScoreBar();
            if (realmGet$showScoreBar != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.v, objKey, realmGet$showScoreBar, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, objKey, false);
            }
            String realmGet$tabsModeHighlightType = object.realmGet$tabsModeHighlightType();
            if (realmGet$tabsModeHighlightType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, objKey, realmGet$tabsModeHighlightType, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, objKey, false);
            }
            String realmGet$teamOneCrest = object.realmGet$teamOneCrest();
            if (realmGet$teamOneCrest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.x, objKey, realmGet$teamOneCrest, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.x, objKey, false);
            }
            String realmGet$teamOneName = object.realmGet$teamOneName();
            if (realmGet$teamOneName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.y, objKey, realmGet$teamOneName, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.y, objKey, false);
            }
            String realmGet$teamTwoCrest = object.realmGet$teamTwoCrest();
            if (realmGet$teamTwoCrest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.z, objKey, realmGet$teamTwoCrest, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.z, objKey, false);
            }
            String realmGet$teamTwoName = object.realmGet$teamTwoName();
            if (realmGet$teamTwoName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, objKey, realmGet$teamTwoName, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, objKey, false);
            }
            String realmGet$timelineModeDividerColor = object.realmGet$timelineModeDividerColor();
            if (realmGet$timelineModeDividerColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.B, objKey, realmGet$timelineModeDividerColor, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.B, objKey, false);
            }
            Integer realmGet$timelineModeDividerThickness = object.realmGet$timelineModeDividerThickness();
            if (realmGet$timelineModeDividerThickness != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.C, objKey, realmGet$timelineModeDividerThickness, false);
            }  else {
                Table.nativeSetNull(tableNativePtr, columnInfo.C, objKey, false);
            }
        }
    }

    /**
     * Overwrites the row behind realmTarget with every property of unmanagedSource. All 25 values,
     * nulls included, are handed to OsObjectBuilder and written in a single
     * updateExistingEmbeddedObject call, so a property left null on the source clears the matching
     * column on the target.
     */
    public static void updateEmbeddedObject(Realm realm, EvratoCustomFieldDataRealmEntity unmanagedSource, EvratoCustomFieldDataRealmEntity realmTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Column info and table come from the target Realm's schema, which the builder's column
        // keys have to match.
        N1_2 columnInfo = (N1_2) realm.getSchema().getColumnInfo(EvratoCustomFieldDataRealmEntity.class);
        Table table = realm.schema.getTable(EvratoCustomFieldDataRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, unmanagedSource.realmGet$defaultContainerId());
        builder.addString(columnInfo.f, unmanagedSource.realmGet$elementsDisplayMechanic());
        builder.addBoolean(columnInfo.g, unmanagedSource.realmGet$enableGamification());
        builder.addInteger(columnInfo.h, unmanagedSource.realmGet$gamificationApiMaxDelay());
        builder.addString(columnInfo.i, unmanagedSource.realmGet$hubModeHighlightType());
        builder.addString(columnInfo.j, unmanagedSource.realmGet$optaId());
        builder.addString(columnInfo.k, unmanagedSource.realmGet$promoAudioAccessLevel());
        builder.addString(columnInfo.l, unmanagedSource.realmGet$promoType());
        builder.addString(columnInfo.m, unmanagedSource.realmGet$promoVideoAccessLevel());
        builder.addString(columnInfo.n, unmanagedSource.realmGet$promoVideoSrc());
        builder.addString(columnInfo.o, unmanagedSource.realmGet$promoVideoTitle());
        builder.addBoolean(columnInfo.p, unmanagedSource.realmGet$requireUserLogin());
        builder.addBoolean(columnInfo.q, unmanagedSource.realmGet$resizePromoAudioOnScroll());
        builder.addBoolean(columnInfo.r, unmanagedSource.realmGet$resizePromoVideoOnScroll());
        builder.addBoolean(columnInfo.s, unmanagedSource.realmGet$scoreBarDefaultState());
        builder.addBoolean(columnInfo.t, unmanagedSource.realmGet$scoreBarSponsorTarget());
        builder.addBoolean(columnInfo.u, unmanagedSource.realmGet$scoreBarSticky());
        builder.addBoolean(columnInfo.v, unmanagedSource.realmGet$showScoreBar());
        builder.addString(columnInfo.w, unmanagedSource.realmGet$tabsModeHighlightType());
        builder.addString(columnInfo.x, unmanagedSource.realmGet$teamOneCrest());
        builder.addString(columnInfo.y, unmanagedSource.realmGet$teamOneName());
        builder.addString(columnInfo.z, unmanagedSource.realmGet$teamTwoCrest());
        builder.addString(columnInfo.A, unmanagedSource.realmGet$teamTwoName());
        builder.addString(columnInfo.B, unmanagedSource.realmGet$timelineModeDividerColor());
        builder.addInteger(columnInfo.C, unmanagedSource.realmGet$timelineModeDividerThickness());
        // The cast requires realmTarget to be a proxy; a plain entity throws ClassCastException
        // before anything is written.
        builder.updateExistingEmbeddedObject((RealmObjectProxy)realmTarget);
    }

    /**
     * Builds a one-line dump of all properties in schema order, in the form
     * EvratoCustomFieldDataRealmEntity =
     * proxy[{defaultContainerId:null},{elementsDisplayMechanic:...},...]. Each getter runs twice
     * per property, once for the null test and once for the value, and each run checks the Realm.
     */
    @Override
    public String toString() {
        // A deleted row or closed Realm produces the fixed text instead of letting the getters
        // below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EvratoCustomFieldDataRealmEntity = proxy[");
        stringBuilder.append("{defaultContainerId:");
        // A null value prints as the word null, so it cannot be told apart from a string column
        // that holds that same text.
        stringBuilder.append(realmGet$defaultContainerId() != null ? realmGet$defaultContainerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elementsDisplayMechanic:");
        stringBuilder.append(realmGet$elementsDisplayMechanic() != null ? realmGet$elementsDisplayMechanic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableGamification:");
        stringBuilder.append(realmGet$enableGamification() != null ? realmGet$enableGamification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gamificationApiMaxDelay:");
        stringBuilder.append(realmGet$gamificationApiMaxDelay() != null ? realmGet$gamificationApiMaxDelay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hubModeHighlightType:");
        stringBuilder.append(realmGet$hubModeHighlightType() != null ? realmGet$hubModeHighlightType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optaId:");
        stringBuilder.append(realmGet$optaId() != null ? realmGet$optaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoAudioAccessLevel:");
        stringBuilder.append(realmGet$promoAudioAccessLevel() != null ? realmGet$promoAudioAccessLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoType:");
        stringBuilder.append(realmGet$promoType() != null ? realmGet$promoType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoVideoAccessLevel:");
        stringBuilder.append(realmGet$promoVideoAccessLevel() != null ? realmGet$promoVideoAccessLevel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoVideoSrc:");
        stringBuilder.append(realmGet$promoVideoSrc() != null ? realmGet$promoVideoSrc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoVideoTitle:");
        stringBuilder.append(realmGet$promoVideoTitle() != null ? realmGet$promoVideoTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requireUserLogin:");
        stringBuilder.append(realmGet$requireUserLogin() != null ? realmGet$requireUserLogin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resizePromoAudioOnScroll:");
        stringBuilder.append(realmGet$resizePromoAudioOnScroll() != null ? realmGet$resizePromoAudioOnScroll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resizePromoVideoOnScroll:");
        stringBuilder.append(realmGet$resizePromoVideoOnScroll() != null ? realmGet$resizePromoVideoOnScroll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreBarDefaultState:");
        stringBuilder.append(realmGet$scoreBarDefaultState() != null ? realmGet$scoreBarDefaultState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreBarSponsorTarget:");
        stringBuilder.append(realmGet$scoreBarSponsorTarget() != null ? realmGet$scoreBarSponsorTarget() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreBarSticky:");
        stringBuilder.append(realmGet$scoreBarSticky() != null ? realmGet$scoreBarSticky() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showScoreBar:");
        stringBuilder.append(realmGet$showScoreBar() != null ? realmGet$showScoreBar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabsModeHighlightType:");
        stringBuilder.append(realmGet$tabsModeHighlightType() != null ? realmGet$tabsModeHighlightType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamOneCrest:");
        stringBuilder.append(realmGet$teamOneCrest() != null ? realmGet$teamOneCrest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamOneName:");
        stringBuilder.append(realmGet$teamOneName() != null ? realmGet$teamOneName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamTwoCrest:");
        stringBuilder.append(realmGet$teamTwoCrest() != null ? realmGet$teamTwoCrest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamTwoName:");
        stringBuilder.append(realmGet$teamTwoName() != null ? realmGet$teamTwoName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timelineModeDividerColor:");
        stringBuilder.append(realmGet$timelineModeDividerColor() != null ? realmGet$timelineModeDividerColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timelineModeDividerThickness:");
        stringBuilder.append(realmGet$timelineModeDividerThickness() != null ? realmGet$timelineModeDividerThickness() : "null");
        stringBuilder.append("}");
        // Only the closing bracket is added here; the last property gets no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets Realm code reach this proxy's realm and row through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: the Realm path, the table name and the object
     * key, combined with the usual 17 and 31 multipliers. The frozen state and version that equals
     * also compares are left out; equal proxies still get equal hashes, while unequal ones may
     * collide. No column value is read.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(proxyState);
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half onto its low half; for a key of
        // 5 the high half is zero, so the term is just 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, with the same frozen state and at the same version. Values are never compared,
     * so two rows with identical contents are unequal, and the same row seen through Realms at
     * different versions is unequal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain EvratoCustomFieldDataRealmEntity never equals a
        // proxy, even when the values are the same.
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy aEvratoCustomFieldDataRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldDataRealmEntityRealmProxy)o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEvratoCustomFieldDataRealmEntity.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null path and one
        // non-null path do not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes a proxy from a Realm that has moved to a newer version differ
        // from one still at the older version, even for the same row.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = RealmProxyHelper.getTableName(proxyState);
        String tableName2 = RealmProxyHelper.getTableName(aEvratoCustomFieldDataRealmEntity.proxyState);
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last test: within one table, the object key identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aEvratoCustomFieldDataRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
