/*
 * Binds the social-integration entity, which has two nullable string properties (provider and
 * socialId), to a database row. The accessors read and write that row through column keys held in
 * columnInfo. Static helpers build the schema, copy unmanaged objects in, insert them as embedded
 * children of a parent row, make detached copies, and parse JSON. newProxy fills the thread-local
 * BaseRealm.objectContext, builds the proxy, and then clears the context.
 * realm$injectObjectContext reads realm, row and column info from that same context. Most write
 * paths first check whether an object already belongs to the same Realm file and reuse its row key
 * in that case.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.SocialIntegrationRealmEntity;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy extends SocialIntegrationRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for provider and socialId in the open schema; set by realm$injectObjectContext
     * from the thread's object context.
     */
    public SocialIntegrationRealmEntityColumnInfo columnInfo;
    /**
     * Holds the realm, the row, and the default-value and excluded-field settings; stays null
     * until realm$injectObjectContext runs.
     */
    public ProxyState<SocialIntegrationRealmEntity> proxyState;

    /**
     * Ending construction switches the setters from the under-construction branch to direct row
     * writes.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call fills in the state; a proxy that is already bound returns early, so it
     * is never moved to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SocialIntegrationRealmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SocialIntegrationRealmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$provider() {
        // Checks that the Realm is still usable before the row is read, so a closed instance fails
        // here instead of inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.providerIndex);
    }

    @Override
    public void realmSet$provider(String value) {
        // During construction a value is written only when default values are accepted, and it
        // goes through the table with the default flag set. Otherwise the value is dropped and the
        // row keeps what it already holds.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.providerIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.providerIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the realm is checked first, then the value goes straight to the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();

        // Null is stored as an explicit null, which the schema allows because the column is not
        // marked required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.providerIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.providerIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.socialIdIndex);
    }

    @Override
    public void realmSet$socialId(String value) {
        // Same three-way handling as realmSet$provider, applied to the socialId column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.socialIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.socialIdIndex);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.socialIdIndex, value);
    }

    /**
     * Uses "SocialIntegration" as the internal table name, not the Java class name. The true flag
     * marks the class as embedded, matching the createEmbeddedObject calls in the write paths. The
     * counts size the builder for two persisted properties and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SocialIntegrationRealmEntity", "SocialIntegration", true, 2, 0);
        // The three false flags mean not a primary key, not indexed and not required, so the
        // column accepts null.
        builder.addPersistedProperty("", "provider", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "socialId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Looks up column keys in the live schema by the internal name. The property names here must
     * match those used in createExpectedObjectSchemaInfo, and the 2 is the column count.
     */
    public static SocialIntegrationRealmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        SocialIntegrationRealmEntityColumnInfo columnInfo = new SocialIntegrationRealmEntityColumnInfo(2);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SocialIntegration");
        columnInfo.providerIndex = columnInfo.addColumnDetails("provider", "provider", objectSchemaInfo);
        columnInfo.socialIdIndex = columnInfo.addColumnDetails("socialId", "socialId", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns the internal table name used for schema lookups, not the Java class name.
     */
    public static String getSimpleClassName() {
        return "SocialIntegration";
    }

    // Binds a new proxy to the given realm and row through the thread's object context.
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy newProxy(BaseRealm otherRealm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // False turns off acceptDefaultValue, so setters called while the proxy is being built
        // write nothing.
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(SocialIntegrationRealmEntity.class), false, Collections.<String>emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy obj = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy();
        // Clearing the context keeps this realm and row from carrying over to the next proxy built
        // on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Creates the embedded object under the parent's property first, then sets only the keys
     * present in the JSON. A missing key leaves its column unchanged, while an explicit JSON null
     * stores null. For example, {"provider":"x"} sets provider and never touches socialId.
     */
    @SuppressWarnings("cast")
    public static SocialIntegrationRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel parentObject, String parentPropertyName, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        SocialIntegrationRealmEntity obj = realm.createEmbeddedObject(SocialIntegrationRealmEntity.class, parentObject, parentPropertyName);
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) obj;
        if (json.has("provider")) {
            if (json.isNull("provider")) {
                objProxy.realmSet$provider(null);
            } else {
                objProxy.realmSet$provider((java.lang.String) json.getString("provider"));
            }
        }
        if (json.has("socialId")) {
            if (json.isNull("socialId")) {
                objProxy.realmSet$socialId(null);
            } else {
                objProxy.realmSet$socialId((java.lang.String) json.getString("socialId"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object that is not yet stored in any Realm. The reader must be
     * positioned at the start of a JSON object and is left just past its end. Keys other than
     * provider and socialId are skipped.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SocialIntegrationRealmEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final SocialIntegrationRealmEntity obj = new SocialIntegrationRealmEntity();
        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface objProxy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("provider")) {
                // A null token still has to be consumed with skipValue; otherwise the next
                // nextName call would find the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$provider(null);
                } else {
                    objProxy.realmSet$provider((java.lang.String) reader.nextString());
                }
            } else if (name.equals("socialId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$socialId(null);
                } else {
                    objProxy.realmSet$socialId((java.lang.String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    @SuppressWarnings("cast")
    public static SocialIntegrationRealmEntity copyOrUpdate(Realm realm, SocialIntegrationRealmEntityColumnInfo columnInfo, SocialIntegrationRealmEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread throws IllegalArgumentException, and one from
        // the same file is returned unchanged. Frozen objects, unmanaged objects and objects from
        // other files fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made during this operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SocialIntegrationRealmEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects both strings in an OsObjectBuilder, creates the row, and wraps it with newProxy.
     * The source is cached only after the copy exists, and later lookups return that same proxy.
     */
    @SuppressWarnings("cast")
    public static SocialIntegrationRealmEntity copy(Realm realm, SocialIntegrationRealmEntityColumnInfo columnInfo, SocialIntegrationRealmEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SocialIntegrationRealmEntity) cachedRealmObject;
        }

        final com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface realmObjectSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(SocialIntegrationRealmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.providerIndex, realmObjectSource.realmGet$provider());
        builder.addString(columnInfo.socialIdIndex, realmObjectSource.realmGet$socialId());

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy managedCopy = newProxy(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns null when the depth limit is passed or the source is null. For example, with
     * maxDepth 1 an object first reached at depth 1 is cached with minDepth 1. If it is reached
     * again at depth 0, the same instance is refilled and minDepth drops to 0. A visit at depth 2
     * returns null.
     */
    public static SocialIntegrationRealmEntity createDetachedCopy(SocialIntegrationRealmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SocialIntegrationRealmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SocialIntegrationRealmEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this visit is at a shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SocialIntegrationRealmEntity) cachedObject.object;
            }
            unmanagedObject = (SocialIntegrationRealmEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface unmanagedCopy = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) unmanagedObject;
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface realmSource = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$provider(realmSource.realmGet$provider());
        unmanagedCopy.realmSet$socialId(realmSource.realmGet$socialId());
        return unmanagedObject;
    }

    /**
     * Always creates a new embedded row under the parent object's column and returns its key. The
     * key is cached before the fields are written, and null strings are skipped, so those columns
     * keep the new row's empty value.
     */
    public static long insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, SocialIntegrationRealmEntity object, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.getTable(SocialIntegrationRealmEntity.class).getNativePtr();
        SocialIntegrationRealmEntityColumnInfo columnInfo = (SocialIntegrationRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SocialIntegrationRealmEntity.class);
        long oscObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, oscObjectKey);
        String realmGet$provider = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerIndex, oscObjectKey, realmGet$provider, false);
        }
        String realmGet$socialId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$socialId();
        if (realmGet$socialId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialIdIndex, oscObjectKey, realmGet$socialId, false);
        }
        return oscObjectKey;
    }

    /**
     * Objects already in the cache are skipped. A managed, unfrozen object from the same file is
     * recorded under its existing row key instead of being copied. Every other object gets its own
     * new embedded row under the same parent column.
     */
    public static void insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.getTable(SocialIntegrationRealmEntity.class).getNativePtr();
        SocialIntegrationRealmEntityColumnInfo columnInfo = (SocialIntegrationRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SocialIntegrationRealmEntity.class);
        SocialIntegrationRealmEntity object = null;
        while (objects.hasNext()) {
            object = (SocialIntegrationRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = ((RealmObjectProxy) object);
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long oscObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                cache.put(object, oscObjectKey);
                String realmGet$provider = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$provider();
                if (realmGet$provider != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.providerIndex, oscObjectKey, realmGet$provider, false);
                }
                String realmGet$socialId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$socialId();
                if (realmGet$socialId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialIdIndex, oscObjectKey, realmGet$socialId, false);
                }
            }
        }
    }

    /**
     * Returns the existing key for a managed, unfrozen object of the same file. Otherwise it
     * creates an embedded row and, unlike insert, writes an explicit null for each null string.
     */
    public static long insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, SocialIntegrationRealmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final long tableNativePtr = realm.getTable(SocialIntegrationRealmEntity.class).getNativePtr();
        SocialIntegrationRealmEntityColumnInfo columnInfo = (SocialIntegrationRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SocialIntegrationRealmEntity.class);
        long oscObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, oscObjectKey);
        String realmGet$provider = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerIndex, oscObjectKey, realmGet$provider, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.providerIndex, oscObjectKey, false);
        }
        String realmGet$socialId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$socialId();
        if (realmGet$socialId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialIdIndex, oscObjectKey, realmGet$socialId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialIdIndex, oscObjectKey, false);
        }
        return oscObjectKey;
    }

    /**
     * Runs the same loop as the batch insert, but writes explicit nulls the way the single
     * insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final long tableNativePtr = realm.getTable(SocialIntegrationRealmEntity.class).getNativePtr();
        SocialIntegrationRealmEntityColumnInfo columnInfo = (SocialIntegrationRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SocialIntegrationRealmEntity.class);
        SocialIntegrationRealmEntity object = null;
        while (objects.hasNext()) {
            object = (SocialIntegrationRealmEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = ((RealmObjectProxy) object);
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long oscObjectKey = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                cache.put(object, oscObjectKey);
                String realmGet$provider = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$provider();
                if (realmGet$provider != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.providerIndex, oscObjectKey, realmGet$provider, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.providerIndex, oscObjectKey, false);
                }
                String realmGet$socialId = ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) object).realmGet$socialId();
                if (realmGet$socialId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialIdIndex, oscObjectKey, realmGet$socialId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialIdIndex, oscObjectKey, false);
                }
            }
        }
    }

    /**
     * Overwrites the fields of the existing embedded row behind realmObject instead of creating a
     * new row. realmObject must be a managed proxy, or the cast to RealmObjectProxy throws.
     */
    public static void updateEmbeddedObject(Realm realm, SocialIntegrationRealmEntity unmanagedObject, SocialIntegrationRealmEntity realmObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        SocialIntegrationRealmEntityColumnInfo columnInfo = (SocialIntegrationRealmEntityColumnInfo) realm.getSchema().getColumnInfo(SocialIntegrationRealmEntity.class);
        Table table = realm.getTable(SocialIntegrationRealmEntity.class);
        // Add all non-primary key fields to Row
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.providerIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) unmanagedObject).realmGet$provider());
        builder.addString(columnInfo.socialIdIndex, ((com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface) unmanagedObject).realmGet$socialId());
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints as "Invalid object" instead of
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With provider "x" and a null socialId, the result is "SocialIntegrationRealmEntity =
        // proxy[{provider:x},{socialId:null}]".
        StringBuilder stringBuilder = new StringBuilder("SocialIntegrationRealmEntity = proxy[");
        stringBuilder.append("{provider:");
        stringBuilder.append(realmGet$provider() != null ? realmGet$provider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialId:");
        stringBuilder.append(realmGet$socialId() != null ? realmGet$socialId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from where the object is stored, not from its field values, so two proxies
     * for the same row hash the same even after an edit.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high half of the 64-bit object key into the low half folds all of its bits
        // into the int, in the same way as Long.hashCode.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy aSocialIntegrationRealmEntity = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSocialIntegrationRealmEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSocialIntegrationRealmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSocialIntegrationRealmEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant; it matches getSimpleClassName and the name
     * used in the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SocialIntegration";
    }
}
