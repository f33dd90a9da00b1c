/*
 * Maps a group entity, with two required strings and an ordered list of embedded rank children,
 * onto a Realm table row, and copies it between managed and unmanaged forms. A static schema
 * description and createColumnInfo fix the three columns. newProxyInstance loads a thread-local
 * object context, realm$injectObjectContext reads it to bind proxyState and columnInfo, and the
 * constructor then marks construction finished. The accessors read and write the bound row
 * directly. The copy, insert, insertOrUpdate and updateEmbeddedObject paths create this object as
 * an embedded row under a parent and recurse into the rank proxy for each list item, sharing an
 * identity cache that enforces one parent per embedded object. createDetachedCopy walks the other
 * way under a depth limit, and the two JSON entry points build instances from a parsed object or a
 * stream.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity;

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
 * Entity subclass whose getters and setters go through proxyState to a database row instead of
 * Java fields; a usable instance comes from newProxyInstance, which prepares the context that
 * construction reads.
 */
@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy extends com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface {

    /**
     * Built once in the static block below and returned by getExpectedObjectSchemaInfo; it
     * describes the columns this proxy expects the table to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for the three properties, read by every accessor; it stays null until
     * realm$injectObjectContext copies it from the thread-local context.
     */
    public LeagueGroupColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, row, default-value flag and excluded field names; null means
     * the context has not been injected yet, which realm$injectObjectContext uses as its run-once
     * test.
     */
    public ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity> proxyState;
    /**
     * Lazily built list returned by realmGet$squadsRanks; once set it is reused for the proxy's
     * lifetime, because it wraps the row's native list rather than holding a snapshot of it.
     */
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> squadsRanksCache;

    static {
        // The internal name "LeagueGroup" must match createColumnInfo, getSimpleClassName and
        // ClassNameHelper; the counts 3 and 0 match the three persisted properties added below and
        // no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LeagueGroupRealmEntity", "LeagueGroup", true, 3, 0);
        builder.addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "groupName", RealmFieldType.STRING, false, false, true);
        // squadsRanks is a list-type link property whose target class is named "SquadRank"; it is
        // the only column that is not a string.
        builder.addPersistedLinkProperty("", "squadsRanks", RealmFieldType.LIST, "SquadRank");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * proxyState is not assigned here, so realm$injectObjectContext must already have bound it
     * before this body runs, or the call below fails with a NullPointerException; marking
     * construction finished moves the setters from their default-value branch to their normal
     * write path.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields that
     * newProxyInstance placed in the thread-local context into a new ProxyState; returning early
     * when proxyState is already set makes repeated calls keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled on this same thread; newProxyInstance sets it just
        // before constructing and clears it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LeagueGroupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm first, then reads the string straight from the bound row at the groupId
     * column; nothing is cached, so each call sees the row's current value.
     */
    @Override
    public String realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIdIndex);
    }

    /**
     * Has two paths. While the object is under construction it writes through the table as a
     * default value, or drops the value entirely when defaults are not accepted. Afterwards it
     * validates the Realm and writes to the row. Null is rejected with IllegalArgumentException on
     * every path that writes.
     */
    @Override
    public void realmSet$groupId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value assigned during construction is
            // discarded, so the row keeps what it already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            }
            // The trailing true marks this write as a default value, unlike the plain row write
            // used after construction.
            row.getTable().setString(columnInfo.groupIdIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdIndex, value);
    }

    /**
     * Same validated row read as realmGet$groupId, on the groupName column.
     */
    @Override
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupNameIndex);
    }

    /**
     * Mirrors realmSet$groupId for the groupName column, including the construction-time default
     * path and the null rejection on each writing path.
     */
    @Override
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupName' to null.");
            }
            row.getTable().setString(columnInfo.groupNameIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'groupName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.groupNameIndex, value);
    }

    /**
     * Returns a RealmList over the row's native list for this column. It is built on the first
     * call and the same instance is returned afterwards, so all callers share one live view whose
     * contents follow the database.
     */
    @Override
    public RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> realmGet$squadsRanks() {
        proxyState.getRealm$realm().checkIfValid();
        // Use the cached value if available.
        if (squadsRanksCache != null) {
            return squadsRanksCache;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.squadsRanksIndex);
            squadsRanksCache = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity>(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity.class, osList, proxyState.getRealm$realm());
            return squadsRanksCache;
        }
    }

    /**
     * Replaces the row's list contents with the given items. During construction it first honours
     * the default-value flag and excluded fields, and copies unmanaged elements into the Realm.
     * After that it overwrites in place when the sizes match, and otherwise clears the list and
     * appends. A null value leaves the stored list empty.
     */
    @Override
    public void realmSet$squadsRanks(RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            //noinspection unchecked
            if (proxyState.getExcludeFields$realm().contains("squadsRanks")) {
                return;
            }
            // Only an unmanaged list is rebuilt. Null and already managed elements are kept as
            // they are, while each unmanaged element is replaced by its managed copy from
            // copyToRealm, so no unmanaged object reaches the native list below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> original = value;
                value = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity>();
                for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity is checked on both paths, after any construction-time copying.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.squadsRanksIndex);
        // objects is 0 for null, so the count is defined; with a null value the else branch is
        // taken regardless of the stored size.
        int objects = (value == null) ? 0 : value.size();
        // Equal sizes let each slot be overwritten in place. Example: a stored list of 3 and a new
        // list of 3 set indexes 0, 1 and 2; a new list of 2 instead clears all 3 entries and
        // appends 2.
        if (value != null && (objects == modelList.size())) {
            // Update Array with the given objects
            RealmModel linkedObject;
            // The body fetches and validates element i before the loop update hands it to the
            // helper, whose return value becomes the next index.
            for (int i = 0; i < objects; i = RealmProxyHelper.setRowAndAdvance((RealmObjectProxy) linkedObject, modelList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Remove all previous objects and add the new ones.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            RealmModel linkedObject;
            // Same order as above: each element is validated in the body, then the helper appends
            // it and yields the next index.
            for (int i = 0; i < objects; i = RealmProxyHelper.addRowAndAdvance((RealmObjectProxy) linkedObject, modelList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    /**
     * Exposes the binding that the static methods here read to compare an object's Realm, thread,
     * path and row key, for example in copyOrUpdate and insertOrUpdate.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the schema built in the static block; it is created once when the class loads, so
     * every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys for groupId, groupName and squadsRanks from the "LeagueGroup" entry
     * of the given schema; the capacity 3 matches those three columns, and the three index fields
     * it fills are the ones the accessors read.
     */
    public static LeagueGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        LeagueGroupColumnInfo columnInfo = new LeagueGroupColumnInfo(3);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LeagueGroup");
        columnInfo.groupIdIndex = columnInfo.addColumnDetails("groupId", "groupId", objectSchemaInfo);
        columnInfo.groupNameIndex = columnInfo.addColumnDetails("groupName", "groupName", objectSchemaInfo);
        columnInfo.squadsRanksIndex = columnInfo.addColumnDetails("squadsRanks", "squadsRanks", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name, identical to the one used in the schema builder and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "LeagueGroup";
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context is loaded with the realm,
     * the row, the column info, defaults disabled and no excluded fields. The constructor then
     * picks these up, and the context is cleared so the next construction on this thread cannot
     * reuse stale values.
     */
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for the given entity. A non-frozen proxy from another
     * thread is rejected, and one already in a Realm at the same path is returned unchanged. An
     * entity already in cache returns its earlier copy. Anything else goes to copy, which receives
     * the update flag unchanged.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity copyOrUpdate(Realm realm, LeagueGroupColumnInfo columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and fall through to a full copy, even when they belong
        // to the same Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from another thread
                // fails even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm file, so copying it
                // would create a duplicate.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the copies made during the current operation, so an object
        // reached twice yields a single managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's two strings and wraps it with newProxyInstance. It then
     * rebuilds squadsRanks as freshly created embedded rows, each filled from one source item. The
     * new proxy enters cache before the list is processed, and each list item is checked against
     * cache first because an embedded object may have only one parent.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity copy(Realm realm, LeagueGroupColumnInfo columnInfo, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity) cachedRealmObject;
        }

        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.groupIdIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) newObject).realmGet$groupId());
        builder.addString(columnInfo.groupNameIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) newObject).realmGet$groupName());

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy before walking the list means that any later lookup of newObject in
        // the same operation finds this copy instead of creating another.
        cache.put(newObject, managedCopy);

        RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> squadsRanksUnmanagedList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) newObject).realmGet$squadsRanks();
        // A null source list leaves the new row's list as it was created, without clearing it.
        if (squadsRanksUnmanagedList != null) {
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> squadsRanksManagedList = managedCopy.realmGet$squadsRanks();
            // The managed list is cleared before appending, so the result holds exactly the source
            // items in source order.
            squadsRanksManagedList.clear();
            for (int i = 0; i < squadsRanksUnmanagedList.size(); i++) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity squadsRanksUnmanagedItem = squadsRanksUnmanagedList.get(i);
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity cachesquadsRanks = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity) cache.get(squadsRanksUnmanagedItem);
                // A hit means this item was already copied under another parent; embedded objects
                // cannot be shared, so the copy stops with IllegalArgumentException.
                if (cachesquadsRanks != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + "cache" + "squadsRanks.toString()");
                }
                // The embedded row is created directly inside the list, and its key is used to
                // wrap it in a rank proxy; updateEmbeddedObject then fills that proxy from the
                // source item, using a fresh cache and no flags.
                long objKey = squadsRanksManagedList.getOsList().createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy squadsRanksManagedItem = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.newProxyInstance(realm, realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity.class).getUncheckedRow(objKey));
                cache.put(squadsRanksUnmanagedItem, squadsRanksManagedItem);
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.updateEmbeddedObject(realm, squadsRanksUnmanagedItem, squadsRanksManagedItem, new HashMap<>(), Collections.EMPTY_SET);
            }
        }

        return managedCopy;
    }

    /**
     * Insert for embedded object fields.
     */
    public static long insert(Realm realm, Table parentTable, long columnIndex,
                              long parentObjectRowIndex, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity object, Map<RealmModel, Long> cache) {
        // Creates this object as a new embedded row under the parent's column and records its key
        // in cache. It writes the strings that are non-null, then inserts each list item beneath
        // the new row and returns the new row's key.
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        LeagueGroupColumnInfo columnInfo = (LeagueGroupColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        // The key is cached right away, so a later attempt in the same operation to insert this
        // object under another parent is detected.
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectRowIndex, columnIndex);
        cache.put(object, rowIndex);
        String realmGet$groupId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupId();
        // A null string is skipped rather than written, leaving that column as the new row was
        // created.
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
        }
        String realmGet$groupName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        }

        RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> realmGet$squadsRanks = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$squadsRanks();
        if (realmGet$squadsRanks != null) {
            // The list wrapper is built only when the source list is non-null; a null list leaves
            // the new row's list as created.
            OsList modelListSquadsRanks = new OsList(table.getUncheckedRow(rowIndex), columnInfo.squadsRanksIndex);
            for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity squadsRanksItem : realmGet$squadsRanks) {
                Long cacheItemIndexSquadsRanks = cache.get(squadsRanksItem);
                // Any cached key means the item was already inserted elsewhere in this operation,
                // which embedded objects forbid.
                if (cacheItemIndexSquadsRanks != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cacheItemIndexSquadsRanks,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // Each item becomes a child of this new row's squadsRanks column, in iteration
                // order, and shares the same cache.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.insert(realm, table, columnInfo.squadsRanksIndex, rowIndex, squadsRanksItem, cache);
            }
        }

        return rowIndex;
    }

    /**
     * Insert for embedded object fields.
     */
    public static long insertOrUpdate(Realm realm, Table parentTable, long columnIndex,
                                      long parentObjectRowIndex, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not copied: its existing row
        // key is returned and nothing under the parent changes. Otherwise a new embedded row is
        // created as in insert, but null strings are written as explicit nulls and the list is
        // cleared before items are added, so the row mirrors the source.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(proxy);
            }
        }
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        LeagueGroupColumnInfo columnInfo = (LeagueGroupColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectRowIndex, columnIndex);
        cache.put(object, rowIndex);
        String realmGet$groupId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
        } else {
            // Unlike insert, a null value is stored explicitly, so the column ends up matching the
            // source.
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex, false);
        }
        String realmGet$groupName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
        }

        OsList modelListSquadsRanks = new OsList(table.getUncheckedRow(rowIndex), columnInfo.squadsRanksIndex);
        RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> realmGet$squadsRanks = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$squadsRanks();
        // The list is emptied even when the source list is null, so a null source leaves an empty
        // list.
        modelListSquadsRanks.removeAll();
        if (realmGet$squadsRanks != null) {
            for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity squadsRanksItem : realmGet$squadsRanks) {
                Long cacheItemIndexSquadsRanks = cache.get(squadsRanksItem);
                if (cacheItemIndexSquadsRanks != null) {
                    throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cacheItemIndexSquadsRanks,
                        new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                }
                // Items use the rank proxy's insertOrUpdate with the same cache, keeping the
                // one-parent check across the whole operation.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.squadsRanksIndex, rowIndex, squadsRanksItem, cache);
            }
        }

        return rowIndex;
    }

    /**
     * Insert the objects of an iterator as embedded objects.
     */
    public static void insert(Realm realm, Table parentTable, long columnIndex,
                              long parentObjectRowIndex, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Handles each object from the iterator like the single-object insert, with every object
        // placed under the same parent row and column. Objects already in cache are skipped, and
        // managed objects of a Realm at the same path are only recorded with their existing key.
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        LeagueGroupColumnInfo columnInfo = (LeagueGroupColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    // Recording the existing key lets later repeats be skipped by the containsKey
                    // test above without touching the database.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object becomes a new embedded child of the same parentObjectRowIndex
            // and columnIndex.
            long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectRowIndex, columnIndex);
            cache.put(object, rowIndex);
            String realmGet$groupId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
            }
            String realmGet$groupName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
            }

            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> realmGet$squadsRanks = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$squadsRanks();
            if (realmGet$squadsRanks != null) {
                OsList modelListSquadsRanks = new OsList(table.getUncheckedRow(rowIndex), columnInfo.squadsRanksIndex);
                for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity squadsRanksItem : realmGet$squadsRanks) {
                    Long cacheItemIndexSquadsRanks = cache.get(squadsRanksItem);
                    if (cacheItemIndexSquadsRanks != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cacheItemIndexSquadsRanks,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.insert(realm, table, columnInfo.squadsRanksIndex, rowIndex, squadsRanksItem, cache);
                }
            }

        }
    }

    /**
     * Insert or update the objects of an iterator as embedded objects.
     */
    public static void insertOrUpdate(Realm realm, Table parentTable, long columnIndex,
                                      long parentObjectRowIndex, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Same flow as the iterator insert, but with the null-writing and list-clearing behaviour
        // of the single-object insertOrUpdate.
        Table table = realm.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        long tableNativePtr = table.getNativePtr();
        LeagueGroupColumnInfo columnInfo = (LeagueGroupColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity object = null;
        while (objects.hasNext()) {
            object = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(proxy).equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createEmbeddedObject(parentTable, parentObjectRowIndex, columnIndex);
            cache.put(object, rowIndex);
            String realmGet$groupId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex, false);
            }
            String realmGet$groupName = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameIndex, rowIndex, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupNameIndex, rowIndex, false);
            }

            OsList modelListSquadsRanks = new OsList(table.getUncheckedRow(rowIndex), columnInfo.squadsRanksIndex);
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> realmGet$squadsRanks = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) object).realmGet$squadsRanks();
            // The list is cleared regardless of the source, so a null list ends up empty.
            modelListSquadsRanks.removeAll();
            if (realmGet$squadsRanks != null) {
                for (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity squadsRanksItem : realmGet$squadsRanks) {
                    Long cacheItemIndexSquadsRanks = cache.get(squadsRanksItem);
                    if (cacheItemIndexSquadsRanks != null) {
                        throw new IllegalArgumentException(RealmProxyHelper.buildMessage(cacheItemIndexSquadsRanks,
                            new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: ")));
                    }
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.insertOrUpdate(realm, table, columnInfo.squadsRanksIndex, rowIndex, squadsRanksItem, cache);
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed entity, descending into squadsRanks up to maxDepth,
     * and returns null for null input or when currentDepth exceeds maxDepth. cache maps each
     * managed object to its copy and the shallowest depth it was copied at. A hit at the same or a
     * deeper depth returns the earlier copy, while a hit at a shallower depth refills that same
     * copy so more of its list is included. At currentDepth equal to maxDepth, squadsRanks becomes
     * null. Example: maxDepth 0 yields both strings and a null list.
     */
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity createDetachedCopy(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity) cachedObject.object;
            }
            unmanagedObject = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity) cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at this depth or
            // deeper are served from cache.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$groupId(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) realmObject).realmGet$groupId());
        unmanagedObject.realmSet$groupName(((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) realmObject).realmGet$groupName());

        // Deep copy of squadsRanks
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$squadsRanks(null);
        } else {
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> managedsquadsRanksList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) realmObject).realmGet$squadsRanks();
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> unmanagedsquadsRanksList = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity>();
            unmanagedObject.realmSet$squadsRanks(unmanagedsquadsRanksList);
            int nextDepth = currentDepth + 1;
            int size = managedsquadsRanksList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached one level deeper with the same cache, so the depth
                // bookkeeping spans the whole tree.
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.createDetachedCopy(managedsquadsRanksList.get(i), nextDepth, maxDepth, cache);
                unmanagedsquadsRanksList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Copies realmObject's values onto the existing managed embedded object newObject. The strings
     * are staged in an OsObjectBuilder. newObject's current list entries are cleared and rebuilt
     * as new embedded rows, each filled recursively from one of realmObject's items; when the
     * source list is null, the list column is staged as null instead. The builder finally writes
     * the staged values into newObject's row.
     */
    public static void updateEmbeddedObject(Realm realm, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity realmObject, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        LeagueGroupColumnInfo columnInfo = (LeagueGroupColumnInfo) realm.getSchema().getColumnInfo(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        RealmSchema schema = realm.getSchema();
        Table table = schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.groupIdIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) realmObject).realmGet$groupId());
        builder.addString(columnInfo.groupNameIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) realmObject).realmGet$groupName());

        RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> realmGet$squadsRanks = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) realmObject).realmGet$squadsRanks();
        if (realmGet$squadsRanks != null) {
            RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity> managedsquadsRanksCopy = new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity>();
            OsList existingsquadsRanksList = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) newObject).realmGet$squadsRanks().getOsList();
            // Existing children are cleared before the loop, so the rebuilt list holds exactly the
            // source items in source order.
            existingsquadsRanksList.deleteAll();

            for (int i = 0; i < realmGet$squadsRanks.size(); i++) {
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity squadsRanksItem = realmGet$squadsRanks.get(i);
                com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity cachesquadsRanks = (com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity) cache.get(squadsRanksItem);
                // Same one-parent rule as in copy: an item already handled in this operation stops
                // the update with IllegalArgumentException.
                if (cachesquadsRanks != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + "cache" + "squadsRanks.toString()");
                }
                long index = existingsquadsRanksList.createAndAddEmbeddedObject();
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy obj = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.newProxyInstance(realm, schema.getTable(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity.class).getUncheckedRow(index));
                cache.put(squadsRanksItem, obj);
                managedsquadsRanksCopy.add(obj);
                // Each child is filled with its own fresh cache and no import flags, so the outer
                // cache only tracks which source items have been used.
                com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.updateEmbeddedObject(realm, squadsRanksItem, obj, new HashMap<>(), Collections.EMPTY_SET);
            }
        } else {
            // With no source list, the list column is staged as null instead of being rebuilt.
            RealmProxyHelper.addNull(builder, columnInfo.squadsRanksIndex);
        }

        // This call applies the staged strings and any null marker to newObject's row; the list
        // rebuild above was already written directly through the native list.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) newObject);
    }
 
    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy. Otherwise it prints
     * both strings and only the element count of squadsRanks, e.g. LeagueGroupRealmEntity =
     * proxy[{groupId:g1},{groupName:A},{squadsRanks:RealmList<SquadRankRealmEntity>[4]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LeagueGroupRealmEntity = proxy[");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{squadsRanks:");
        stringBuilder.append("RealmList<SquadRankRealmEntity>[").append(realmGet$squadsRanks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the primary key reported by the helper and the row key with the
     * 17/31 scheme. The 64-bit key is folded by XOR of its halves, e.g. key 0x100000002 gives
     * (int)(0x100000002 ^ 0x1) = 3. Version and frozen state are left out, so proxies that equals
     * accepts still hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String primaryKey = RealmProxyHelper.getPrimaryKey(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((primaryKey != null) ? primaryKey.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and share the Realm path, frozen
     * state, snapshot version, helper-reported primary key and row key. The same row read through
     * a live and a frozen Realm, or at two versions, therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy aLeagueGroupRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLeagueGroupRealmEntity.proxyState.getRealm$realm();
        
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        boolean frozen1 = realm.isFrozen();
        boolean frozen2 = otherRealm.isFrozen();
        if (frozen1 != frozen2) return false;

        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String primaryKey1 = RealmProxyHelper.getPrimaryKey(proxyState);
        String primaryKey2 = RealmProxyHelper.getPrimaryKey(aLeagueGroupRealmEntity.proxyState);
        if (primaryKey1 != null ? !primaryKey1.equals(primaryKey2) : primaryKey2 != null) return false;

        long objKey1 = proxyState.getRow$realm().getObjectKey();
        long objKey2 = aLeagueGroupRealmEntity.proxyState.getRow$realm().getObjectKey();

        return objKey1 == objKey2;
    }

    /**
     * Creates a new embedded object under parentObject's parentProperty and then sets only the
     * keys present in json, leaving absent keys as created. A JSON null for either string is
     * passed to the setter, whose null check raises IllegalArgumentException. For squadsRanks, a
     * JSON null empties the list, while an array clears it and creates one embedded child per
     * element, passing obj and "squadsRanks" as the parent and forwarding the update flag.
     */
    @SuppressWarnings("cast")
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentProperty, JSONObject json, boolean update)
        throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("squadsRanks")) {
            excludeFields.add("squadsRanks");
        }
        // Creation under the parent comes first; every field below is then set on the managed
        // object.
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity obj = realm.createEmbeddedObject(com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity.class, parentObject, parentProperty);
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupId(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupId((String) json.getString("groupId"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupName(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("squadsRanks")) {
            if (json.isNull("squadsRanks")) {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$squadsRanks(null);
            } else {
                ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmGet$squadsRanks().clear();
                // The list was cleared just before, so the array replaces any existing items
                // rather than extending them.
                JSONArray array = json.getJSONArray("squadsRanks");
                for (int i = 0; i < array.length(); i++) {
                    // Each child attaches itself through the parent arguments, so the returned
                    // object is not added to the list here.
                    com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.createOrUpdateEmbeddedUsingJsonObject(realm, obj, "squadsRanks", array.getJSONObject(i), update);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged entity; this method itself writes
     * nothing to the Realm. Known keys set the matching field, unknown keys are skipped, and
     * squadsRanks arrays are read element by element through the rank proxy's stream reader. The
     * reader must be positioned at the start of an object and is left just past its closing brace.
     */
    @TargetApi(11)
    public static com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity obj = new com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader stays aligned with the next
                    // name.
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupId(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupId((String) reader.nextString());
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupName(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$groupName((String) reader.nextString());
                }
            } else if (name.equals("squadsRanks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$squadsRanks(null);
                } else {
                    ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmSet$squadsRanks(new RealmList<com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity>());
                    // A new empty list is installed before reading, so a repeated squadsRanks key
                    // starts over and only its last occurrence survives.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity item = com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_SquadRankRealmEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface) obj).realmGet$squadsRanks().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised keys are skipped whole, including any nested object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Holds the internal table name as a constant, the same "LeagueGroup" used by the schema
     * builder, createColumnInfo and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LeagueGroup";
    }
}
