/*
 * Maps ScoresPenaltiesItemRealmEntity objects onto rows of the Realm table named
 * "ScoresPenalties", which has five columns: three strings, a nullable boolean and an integer.
 * Static methods build the expected schema and the column keys, copy unmanaged objects into rows
 * through OsObjectBuilder or raw Table native setters, fill objects from JSON, and make unmanaged
 * copies of managed ones. Instance methods read and write the bound row through columnInfo and
 * proxyState. Those two fields are filled by realm$injectObjectContext from the thread-local
 * BaseRealm.objectContext, which newProxyInstance fills just before constructing a proxy and
 * clears right after. The insert paths and the JSON path create each row as an embedded object
 * under a given parent, while copy creates one with createNewObject.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity;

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

import util.RealmProxyHelper;

public class com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy extends ScoresPenaltiesItemRealmEntity
    implements RealmObjectProxy, com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface {

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands back this same
     * instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys used by every accessor, with e through i holding the keys that createColumnInfo
     * assigns for playerOptaId, playerOptaLegacyId, isScored, penaltySequenceIndex and
     * updateDateTime, in that order. This field is only assigned inside realm$injectObjectContext.
     */
    public K1_2 columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this proxy. It stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<ScoresPenaltiesItemRealmEntity> proxyState;

    /**
     * Setters called while construction is unfinished take their under-construction branch. After
     * this call they validate the realm and write straight to the row.
     */
    public com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    // Builds a proxy bound to the given row through the thread-local object context.
    public static com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy newProxyInstance(BaseRealm baseRealm, UncheckedRow row) {
        // realm$injectObjectContext reads the realm, row and column info from this context, so the
        // context is set before the proxy is built. Passing false for acceptDefaultValue and an
        // empty exclude list means any setter call made during construction falls into the
        // under-construction branch and is ignored.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().b(ScoresPenaltiesItemRealmEntity.class), false, Collections.emptyList());
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy proxy = new com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy();
        // Cleared at once so the next proxy built on this thread cannot pick up this row by
        // mistake.
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Writes all five values of an unmanaged source into a new row and returns a proxy bound to
     * that row. The map ties each source object to its proxy, so when the same source object is
     * passed in twice during one operation, both calls return one proxy and only one row is
     * created.
     */
    public static ScoresPenaltiesItemRealmEntity copy(Realm realm, K1_2 scoresPenaltiesItemColumnInfo, ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(scoresPenaltiesItemRealmEntity);
        if (realmObjectProxy != null) {
            return (ScoresPenaltiesItemRealmEntity) realmObjectProxy;
        }
        // The table that realm.g.e returns for this entity class is the target of the builder
        // below.
        Table table = realm.g.e(ScoresPenaltiesItemRealmEntity.class);
        // The import flags in the set are handed to the builder unchanged; this method does not
        // read them itself.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(scoresPenaltiesItemColumnInfo.e, scoresPenaltiesItemRealmEntity.realmGet$playerOptaId());
        osObjectBuilder.addString(scoresPenaltiesItemColumnInfo.f, scoresPenaltiesItemRealmEntity.realmGet$playerOptaLegacyId());
        osObjectBuilder.addBoolean(scoresPenaltiesItemColumnInfo.g, scoresPenaltiesItemRealmEntity.realmGet$isScored());
        // The primitive int is boxed, so penaltySequenceIndex is always written, with zero when
        // the source never set it.
        osObjectBuilder.addInteger(scoresPenaltiesItemColumnInfo.h, Integer.valueOf(scoresPenaltiesItemRealmEntity.realmGet$penaltySequenceIndex()));
        osObjectBuilder.addString(scoresPenaltiesItemColumnInfo.i, scoresPenaltiesItemRealmEntity.realmGet$updateDateTime());
        // createNewObject writes the collected values as one row, and newProxyInstance wraps that
        // row so it can be returned as the entity type.
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recorded before returning so later lookups in the same operation reuse this proxy rather
        // than copying the source again.
        map.put(scoresPenaltiesItemRealmEntity, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * A live, non-frozen proxy already owned by a realm at the same path is returned unchanged. A
     * proxy from a realm on another thread is rejected with IllegalArgumentException. Frozen
     * objects, unmanaged objects and proxies of other realm files fall through to the map lookup
     * and then to copy.
     */
    public static ScoresPenaltiesItemRealmEntity copyOrUpdate(Realm realm, K1_2 scoresPenaltiesItemColumnInfo, ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (scoresPenaltiesItemRealmEntity instanceof RealmObjectProxy && !RealmObject.isFrozen(scoresPenaltiesItemRealmEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) scoresPenaltiesItemRealmEntity;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a proxy from another thread is
                // rejected even when it points at the same file.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    return scoresPenaltiesItemRealmEntity;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy2 = map.get(scoresPenaltiesItemRealmEntity);
        // A source already copied earlier in this operation returns its existing proxy; any other
        // source gets a new row from copy.
        return realmObjectProxy2 != null ? (ScoresPenaltiesItemRealmEntity) realmObjectProxy2 : copy(realm, scoresPenaltiesItemColumnInfo, scoresPenaltiesItemRealmEntity, update, map, set);
    }

    /**
     * Looks up the "ScoresPenalties" object schema and records one column key per property. The 5
     * passed to K1_2 matches the five addColumnDetails calls. The accessors depend on this field
     * order, for example realmGet$playerOptaId reads e, which is set from "playerOptaId" here.
     */
    public static K1_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        K1_2 scoresPenaltiesItemColumnInfo = new K1_2(5);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("ScoresPenalties");
        scoresPenaltiesItemColumnInfo.e = scoresPenaltiesItemColumnInfo.addColumnDetails("playerOptaId", "playerOptaId", objectSchemaInfo);
        scoresPenaltiesItemColumnInfo.f = scoresPenaltiesItemColumnInfo.addColumnDetails("playerOptaLegacyId", "playerOptaLegacyId", objectSchemaInfo);
        scoresPenaltiesItemColumnInfo.g = scoresPenaltiesItemColumnInfo.addColumnDetails("isScored", "isScored", objectSchemaInfo);
        scoresPenaltiesItemColumnInfo.h = scoresPenaltiesItemColumnInfo.addColumnDetails("penaltySequenceIndex", "penaltySequenceIndex", objectSchemaInfo);
        scoresPenaltiesItemColumnInfo.i = scoresPenaltiesItemColumnInfo.addColumnDetails("updateDateTime", "updateDateTime", objectSchemaInfo);
        return scoresPenaltiesItemColumnInfo;
    }

    /**
     * Returns an unmanaged ScoresPenaltiesItemRealmEntity holding the values of a managed one, or
     * null when the source is null or currentDepth exceeds maxDepth. For example, with maxDepth 0
     * a call at depth 0 copies the fields, while a call at depth 1 returns null.
     */
    public static ScoresPenaltiesItemRealmEntity createDetachedCopy(ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        RealmObjectProxy.CacheData<RealmModel> cacheData;
        if (currentDepth > maxDepth || scoresPenaltiesItemRealmEntity == null) {
            return null;
        }
        // The map is shared across one detach pass. A source seen before at a shallower or equal
        // depth returns the earlier copy, which stops repeated work for objects reached more than
        // once.
        RealmObjectProxy.CacheData<RealmModel> cacheData2 = map.get(scoresPenaltiesItemRealmEntity);
        if (cacheData2 == null) {
            cacheData = new RealmObjectProxy.CacheData<>(currentDepth, new ScoresPenaltiesItemRealmEntity());
            map.put(scoresPenaltiesItemRealmEntity, cacheData);
        } else if (currentDepth >= cacheData2.minDepth) {
            return (ScoresPenaltiesItemRealmEntity) cacheData2.object;
        } else {
            cacheData = cacheData2;
            cacheData2.minDepth = currentDepth;
        }
        ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity2 = (ScoresPenaltiesItemRealmEntity) cacheData.object;
        ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity3 = scoresPenaltiesItemRealmEntity;
        // The cast requires the source to be a RealmObjectProxy; an unmanaged source makes this
        // line throw ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) scoresPenaltiesItemRealmEntity3).realmGet$proxyState().getRealm$realm();
        // Each value is read through the source's getters, which run checkIfValid, so the source's
        // realm must still be open and used on its own thread.
        scoresPenaltiesItemRealmEntity2.realmSet$playerOptaId(scoresPenaltiesItemRealmEntity3.realmGet$playerOptaId());
        scoresPenaltiesItemRealmEntity2.realmSet$playerOptaLegacyId(scoresPenaltiesItemRealmEntity3.realmGet$playerOptaLegacyId());
        scoresPenaltiesItemRealmEntity2.realmSet$isScored(scoresPenaltiesItemRealmEntity3.realmGet$isScored());
        scoresPenaltiesItemRealmEntity2.realmSet$penaltySequenceIndex(scoresPenaltiesItemRealmEntity3.realmGet$penaltySequenceIndex());
        scoresPenaltiesItemRealmEntity2.realmSet$updateDateTime(scoresPenaltiesItemRealmEntity3.realmGet$updateDateTime());
        return scoresPenaltiesItemRealmEntity2;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScoresPenaltiesItemRealmEntity", "ScoresPenalties", true, 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "playerOptaId", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "playerOptaLegacyId", realmFieldType, false, false, true);
        builder.addPersistedProperty("", "isScored", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "penaltySequenceIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "updateDateTime", realmFieldType, false, false, true);
        return builder.build();
    }

    /**
     * Creates the embedded object under parentProperty of realmModel first, then sets only the
     * keys present in the JSON. Missing keys leave the new row's stored values as they are. The
     * update flag is not read here.
     */
    public static ScoresPenaltiesItemRealmEntity createOrUpdateEmbeddedUsingJsonObject(Realm realm, RealmModel realmModel, String parentProperty, JSONObject jSONObject, boolean update) throws JSONException {
        Collections.emptyList();
        ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity = (ScoresPenaltiesItemRealmEntity) realm.createEmbeddedObject(ScoresPenaltiesItemRealmEntity.class, realmModel, parentProperty);
        if (jSONObject.has("playerOptaId")) {
            // A JSON null is passed to the setter as null, so whether null is accepted is decided
            // by that setter.
            if (jSONObject.isNull("playerOptaId")) {
                scoresPenaltiesItemRealmEntity.realmSet$playerOptaId(null);
            } else {
                scoresPenaltiesItemRealmEntity.realmSet$playerOptaId(jSONObject.getString("playerOptaId"));
            }
        }
        if (jSONObject.has("playerOptaLegacyId")) {
            if (jSONObject.isNull("playerOptaLegacyId")) {
                scoresPenaltiesItemRealmEntity.realmSet$playerOptaLegacyId(null);
            } else {
                scoresPenaltiesItemRealmEntity.realmSet$playerOptaLegacyId(jSONObject.getString("playerOptaLegacyId"));
            }
        }
        if (jSONObject.has("isScored")) {
            if (jSONObject.isNull("isScored")) {
                scoresPenaltiesItemRealmEntity.realmSet$isScored(null);
            } else {
                // getBoolean throws JSONException when the value is neither a boolean nor a string
                // that org.json can read as one.
                scoresPenaltiesItemRealmEntity.realmSet$isScored(jSONObject.getBoolean("isScored"));
            }
        }
        if (jSONObject.has("penaltySequenceIndex")) {
            // By this point the embedded object already exists and any earlier keys are already
            // written, so this exception leaves a partly filled row inside the caller's
            // transaction.
            if (jSONObject.isNull("penaltySequenceIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'penaltySequenceIndex' to null.");
            }
            // getInt converts numbers and numeric strings, and throws JSONException for anything
            // it cannot convert.
            scoresPenaltiesItemRealmEntity.realmSet$penaltySequenceIndex(jSONObject.getInt("penaltySequenceIndex"));
        }
        if (jSONObject.has("updateDateTime")) {
            if (jSONObject.isNull("updateDateTime")) {
                scoresPenaltiesItemRealmEntity.realmSet$updateDateTime(null);
            } else {
                scoresPenaltiesItemRealmEntity.realmSet$updateDateTime(jSONObject.getString("updateDateTime"));
            }
        }
        return scoresPenaltiesItemRealmEntity;
    }

    @TargetApi(11)
    public static ScoresPenaltiesItemRealmEntity createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // Builds a plain unmanaged object; nothing is written to the realm here, and the realm
        // argument is not used.
        ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity = new ScoresPenaltiesItemRealmEntity();
        jsonReader.beginObject();
        // Keys can arrive in any order and each is handled on its own, so a repeated key
        // overwrites the earlier value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("playerOptaId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token is consumed before moving on; otherwise the next nextName
                    // call would find a value where it expects a name and the reader would throw.
                    jsonReader.skipValue();
                    scoresPenaltiesItemRealmEntity.realmSet$playerOptaId(null);
                } else {
                    scoresPenaltiesItemRealmEntity.realmSet$playerOptaId(jsonReader.nextString());
                }
            } else if (nextName.equals("playerOptaLegacyId")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    scoresPenaltiesItemRealmEntity.realmSet$playerOptaLegacyId(null);
                } else {
                    scoresPenaltiesItemRealmEntity.realmSet$playerOptaLegacyId(jsonReader.nextString());
                }
            } else if (nextName.equals("isScored")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    scoresPenaltiesItemRealmEntity.realmSet$isScored(null);
                } else {
                    scoresPenaltiesItemRealmEntity.realmSet$isScored(jsonReader.nextBoolean());
                }
            } else if (nextName.equals("penaltySequenceIndex")) {
                // penaltySequenceIndex is a primitive int with no null state, so a JSON null here
                // is rejected rather than left at zero.
                if (jsonReader.peek() != JsonToken.NULL) {
                    scoresPenaltiesItemRealmEntity.realmSet$penaltySequenceIndex(jsonReader.nextInt());
                } else {
                    // The exception is built from the reader, and it is thrown rather than
                    // returned as a partly filled object.
                    throw RealmProxyHelper.createNonNullableFieldException(jsonReader, "Trying to set non-nullable field 'penaltySequenceIndex' to null.");
                }
            } else if (!nextName.equals("updateDateTime")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                scoresPenaltiesItemRealmEntity.realmSet$updateDateTime(null);
            } else {
                scoresPenaltiesItemRealmEntity.realmSet$updateDateTime(jsonReader.nextString());
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        jsonReader.endObject();
        return scoresPenaltiesItemRealmEntity;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * This name must match the table looked up in createColumnInfo, the schema name in
     * createExpectedObjectSchemaInfo and ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ScoresPenalties";
    }

    /**
     * Creates a new embedded row under the parent and writes the source's values with raw native
     * setters, returning the new object key. A null string or Boolean is skipped rather than
     * written, so that column keeps whatever the new row holds. penaltySequenceIndex is always
     * written, widened from int to long.
     */
    public static long insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity, Map<RealmModel, Long> map) {
        long nativePtr = realm.g.e(ScoresPenaltiesItemRealmEntity.class).getNativePtr();
        K1_2 scoresPenaltiesItemColumnInfo = (K1_2) realm.getSchema().b(ScoresPenaltiesItemRealmEntity.class);
        // The native call takes the object key before the column key, which is the reverse of this
        // method's own parameter order.
        long createEmbeddedObject = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        // The key goes into the map before any field is written, so the caller can find the row
        // even if a later setter throws.
        map.put(scoresPenaltiesItemRealmEntity, Long.valueOf(createEmbeddedObject));
        String realmGet$playerOptaId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaId();
        if (realmGet$playerOptaId != null) {
            Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.e, createEmbeddedObject, realmGet$playerOptaId, false);
        }
        String realmGet$playerOptaLegacyId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaLegacyId();
        if (realmGet$playerOptaLegacyId != null) {
            Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.f, createEmbeddedObject, realmGet$playerOptaLegacyId, false);
        }
        Boolean realmGet$isScored = scoresPenaltiesItemRealmEntity.realmGet$isScored();
        if (realmGet$isScored != null) {
            Table.nativeSetBoolean(nativePtr, scoresPenaltiesItemColumnInfo.g, createEmbeddedObject, realmGet$isScored.booleanValue(), false);
        }
        Table.nativeSetLong(nativePtr, scoresPenaltiesItemColumnInfo.h, createEmbeddedObject, (long) scoresPenaltiesItemRealmEntity.realmGet$penaltySequenceIndex(), false);
        String realmGet$updateDateTime = scoresPenaltiesItemRealmEntity.realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.i, createEmbeddedObject, realmGet$updateDateTime, false);
        }
        return createEmbeddedObject;
    }

    /**
     * A live proxy already stored in a realm at the same path returns its existing object key and
     * creates no new row. Unlike copyOrUpdate, this path does not compare threads. Any other
     * source gets a new embedded row under the parent.
     */
    public static long insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity, Map<RealmModel, Long> map) {
        if (scoresPenaltiesItemRealmEntity instanceof RealmObjectProxy && !RealmObject.isFrozen(scoresPenaltiesItemRealmEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) scoresPenaltiesItemRealmEntity;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(realmObjectProxy).equals(realm.getPath())) {
                return RealmProxyHelper.getObjectKey(realmObjectProxy);
            }
        }
        long nativePtr = realm.g.e(ScoresPenaltiesItemRealmEntity.class).getNativePtr();
        K1_2 scoresPenaltiesItemColumnInfo = (K1_2) realm.getSchema().b(ScoresPenaltiesItemRealmEntity.class);
        long createEmbeddedObject = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        map.put(scoresPenaltiesItemRealmEntity, Long.valueOf(createEmbeddedObject));
        String realmGet$playerOptaId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaId();
        if (realmGet$playerOptaId != null) {
            Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.e, createEmbeddedObject, realmGet$playerOptaId, false);
        } else {
            // Unlike insert, a null value is written explicitly as null, so each of the four
            // object-typed columns is set one way or the other.
            Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.e, createEmbeddedObject, false);
        }
        String realmGet$playerOptaLegacyId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaLegacyId();
        if (realmGet$playerOptaLegacyId != null) {
            Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.f, createEmbeddedObject, realmGet$playerOptaLegacyId, false);
        } else {
            Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.f, createEmbeddedObject, false);
        }
        Boolean realmGet$isScored = scoresPenaltiesItemRealmEntity.realmGet$isScored();
        if (realmGet$isScored != null) {
            Table.nativeSetBoolean(nativePtr, scoresPenaltiesItemColumnInfo.g, createEmbeddedObject, realmGet$isScored.booleanValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.g, createEmbeddedObject, false);
        }
        Table.nativeSetLong(nativePtr, scoresPenaltiesItemColumnInfo.h, createEmbeddedObject, (long) scoresPenaltiesItemRealmEntity.realmGet$penaltySequenceIndex(), false);
        String realmGet$updateDateTime = scoresPenaltiesItemRealmEntity.realmGet$updateDateTime();
        if (realmGet$updateDateTime != null) {
            Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.i, createEmbeddedObject, realmGet$updateDateTime, false);
        } else {
            Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.i, createEmbeddedObject, false);
        }
        return createEmbeddedObject;
    }

    /**
     * Takes its values from the first entity and overwrites the existing embedded object passed as
     * the second. The second argument must be a RealmObjectProxy, or the cast below throws. The
     * map argument is not used.
     */
    public static void updateEmbeddedObject(Realm realm, ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity, ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        K1_2 scoresPenaltiesItemColumnInfo = (K1_2) realm.getSchema().b(ScoresPenaltiesItemRealmEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.g.e(ScoresPenaltiesItemRealmEntity.class), set);
        osObjectBuilder.addString(scoresPenaltiesItemColumnInfo.e, scoresPenaltiesItemRealmEntity.realmGet$playerOptaId());
        osObjectBuilder.addString(scoresPenaltiesItemColumnInfo.f, scoresPenaltiesItemRealmEntity.realmGet$playerOptaLegacyId());
        osObjectBuilder.addBoolean(scoresPenaltiesItemColumnInfo.g, scoresPenaltiesItemRealmEntity.realmGet$isScored());
        osObjectBuilder.addInteger(scoresPenaltiesItemColumnInfo.h, Integer.valueOf(scoresPenaltiesItemRealmEntity.realmGet$penaltySequenceIndex()));
        osObjectBuilder.addString(scoresPenaltiesItemColumnInfo.i, scoresPenaltiesItemRealmEntity.realmGet$updateDateTime());
        // The builder collects all five values first, so the existing object receives them in a
        // single update, nulls included.
        osObjectBuilder.updateExistingEmbeddedObject((RealmObjectProxy) scoresPenaltiesItemRealmEntity2);
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal only when they share realm path, frozen state, realm version,
        // table name and object key. For example, the same row seen from a frozen realm and from a
        // live one is not equal, and neither is the same row seen at two different versions.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy other = (com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxy) obj;
        // Both proxies must be bound to a realm, since the path and version are read from it
        // without a null check.
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = baseRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = RealmProxyHelper.getTableName(this.proxyState);
        String otherTableName = RealmProxyHelper.getTableName(other.proxyState);
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Checked last, because object keys are only unique within one table of one realm.
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        // Uses only path, table name and object key, a subset of what equals compares, so any two
        // equal proxies still get the same hash.
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = RealmProxyHelper.getTableName(this.proxyState);
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // 527 is 17 times 31. The key is folded into the int by XORing its high and low halves:
        // for key 5 the term is 5, and for key 4294967297 the XOR gives 4294967296, whose low 32
        // bits are 0, so the term is 0.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Only the first call has any effect; later calls keep the state already injected. The
        // call must happen while BaseRealm.objectContext is set, as in newProxyInstance.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (K1_2) realmObjectContext.getColumnInfo();
            ProxyState<ScoresPenaltiesItemRealmEntity> newProxyState = new ProxyState<>(this);
            this.proxyState = newProxyState;
            // The realm comes from the context's a field, and the row, default-value flag and
            // excluded fields come from its getters.
            newProxyState.setRealm$realm(realmObjectContext.a);
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public Boolean realmGet$isScored() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The null check runs first because getBoolean has no way to report a null cell.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.g)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.g));
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public int realmGet$penaltySequenceIndex() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and this class only writes values widened from int, so the
        // narrowing cast gives back the value that was stored.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.h);
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public String realmGet$playerOptaId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs before every getter reads from the row, as in the line above.
        return this.proxyState.getRow$realm().getString(this.columnInfo.e);
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public String realmGet$playerOptaLegacyId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.f);
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        // Returns the field as is, including null before realm$injectObjectContext has run.
        return this.proxyState;
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public String realmGet$updateDateTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.i);
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public void realmSet$isScored(Boolean value) {
        // In normal use the realm is checked and the row written directly. While construction is
        // unfinished, the value is written through the table only when acceptDefaultValue is set;
        // otherwise the call does nothing. This is the only setter in the class that accepts null,
        // storing it as a null cell.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.g);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.g, value.booleanValue());
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.g, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.g, row.getObjectKey(), value.booleanValue(), true);
            }
        }
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public void realmSet$penaltySequenceIndex(int value) {
        // Follows the same two-branch rule as the other setters, but an int cannot be null, so no
        // null check is needed.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.h, (long) value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.h, row.getObjectKey(), (long) value, true);
        }
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public void realmSet$playerOptaId(String value) {
        // Null is rejected in both branches. However, when construction is unfinished and
        // acceptDefaultValue is false, neither branch runs, so even a null value is silently
        // ignored.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.e, value);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'playerOptaId' to null.");
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.e, row.getObjectKey(), value, true);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'playerOptaId' to null.");
        }
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public void realmSet$playerOptaLegacyId(String value) {
        // Uses the same rules as realmSet$playerOptaId: null throws IllegalArgumentException,
        // except during construction without acceptDefaultValue, when the call does nothing.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.f, value);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'playerOptaLegacyId' to null.");
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.f, row.getObjectKey(), value, true);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'playerOptaLegacyId' to null.");
        }
    }

    @Override // io.realm.com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ScoresPenaltiesItemRealmEntityRealmProxyInterface, com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity
    public void realmSet$updateDateTime(String value) {
        // Uses the same rules as the other string setters: null throws unless the call is ignored
        // during construction.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.i, value);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDateTime' to null.");
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.i, row.getObjectKey(), value, true);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDateTime' to null.");
        }
    }

    @Override
    public String toString() {
        // An invalid object returns "Invalid object" before any getter runs, because the getters
        // would fail the validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        // Example output: ScoresPenaltiesItemRealmEntity =
        // proxy[{playerOptaId:a},{playerOptaLegacyId:b},{isScored:true},{penaltySequenceIndex:2},{updateDateTime:t}].
        sb.append("ScoresPenaltiesItemRealmEntity = proxy[");
        sb.append("{");
        sb.append("playerOptaId:");
        sb.append(realmGet$playerOptaId());
        String str = "}";
        sb.append(str);
        sb.append(",");
        sb.append("{");
        sb.append("playerOptaLegacyId:");
        sb.append(realmGet$playerOptaLegacyId());
        sb.append(str);
        sb.append(",");
        sb.append("{");
        sb.append("isScored:");
        // A null isScored prints as the text null.
        sb.append(realmGet$isScored() != null ? realmGet$isScored() : "null");
        sb.append(str);
        sb.append(",");
        sb.append("{");
        sb.append("penaltySequenceIndex:");
        sb.append(realmGet$penaltySequenceIndex());
        sb.append(str);
        sb.append(",");
        sb.append("{");
        sb.append("updateDateTime:");
        sb.append(realmGet$updateDateTime());
        sb.append(str);
        sb.append("]");
        return sb.toString();
    }

    /**
     * The native table pointer and column info are looked up once, before the loop, and shared by
     * every row. Each new row is embedded under the same parent object and column.
     */
    public static void insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long nativePtr = realm.g.e(ScoresPenaltiesItemRealmEntity.class).getNativePtr();
        K1_2 scoresPenaltiesItemColumnInfo = (K1_2) realm.getSchema().b(ScoresPenaltiesItemRealmEntity.class);
        while (it.hasNext()) {
            ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity = (ScoresPenaltiesItemRealmEntity) it.next();
            // A source already in the map is skipped entirely, so an object that appears twice in
            // the iterator produces only one row.
            if (!map.containsKey(scoresPenaltiesItemRealmEntity)) {
                if ((scoresPenaltiesItemRealmEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(scoresPenaltiesItemRealmEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) scoresPenaltiesItemRealmEntity;
                    // A live proxy already stored in a realm at this path is recorded with its
                    // existing key and gets no new row. As in the single-object insert, a null
                    // string or Boolean is skipped rather than written.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(realmObjectProxy).equals(realm.getPath())) {
                        map.put(scoresPenaltiesItemRealmEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createEmbeddedObject = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                map.put(scoresPenaltiesItemRealmEntity, Long.valueOf(createEmbeddedObject));
                String realmGet$playerOptaId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaId();
                if (realmGet$playerOptaId != null) {
                    Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.e, createEmbeddedObject, realmGet$playerOptaId, false);
                }
                String realmGet$playerOptaLegacyId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaLegacyId();
                if (realmGet$playerOptaLegacyId != null) {
                    Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.f, createEmbeddedObject, realmGet$playerOptaLegacyId, false);
                }
                Boolean realmGet$isScored = scoresPenaltiesItemRealmEntity.realmGet$isScored();
                if (realmGet$isScored != null) {
                    Table.nativeSetBoolean(nativePtr, scoresPenaltiesItemColumnInfo.g, createEmbeddedObject, realmGet$isScored.booleanValue(), false);
                }
                Table.nativeSetLong(nativePtr, scoresPenaltiesItemColumnInfo.h, createEmbeddedObject, (long) scoresPenaltiesItemRealmEntity.realmGet$penaltySequenceIndex(), false);
                String realmGet$updateDateTime = scoresPenaltiesItemRealmEntity.realmGet$updateDateTime();
                if (realmGet$updateDateTime != null) {
                    Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.i, createEmbeddedObject, realmGet$updateDateTime, false);
                }
            }
        }
    }

    /**
     * Works like the iterator form of insert, skipping mapped sources and reusing live proxies of
     * this realm, but writes explicit nulls for null values, as in the single-object
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Table table, long parentColumnKey, long parentObjectKey, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long nativePtr = realm.g.e(ScoresPenaltiesItemRealmEntity.class).getNativePtr();
        K1_2 scoresPenaltiesItemColumnInfo = (K1_2) realm.getSchema().b(ScoresPenaltiesItemRealmEntity.class);
        while (it.hasNext()) {
            ScoresPenaltiesItemRealmEntity scoresPenaltiesItemRealmEntity = (ScoresPenaltiesItemRealmEntity) it.next();
            if (!map.containsKey(scoresPenaltiesItemRealmEntity)) {
                if ((scoresPenaltiesItemRealmEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(scoresPenaltiesItemRealmEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) scoresPenaltiesItemRealmEntity;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && RealmProxyHelper.getRealmPath(realmObjectProxy).equals(realm.getPath())) {
                        map.put(scoresPenaltiesItemRealmEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createEmbeddedObject = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
                map.put(scoresPenaltiesItemRealmEntity, Long.valueOf(createEmbeddedObject));
                String realmGet$playerOptaId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaId();
                if (realmGet$playerOptaId != null) {
                    Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.e, createEmbeddedObject, realmGet$playerOptaId, false);
                } else {
                    Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.e, createEmbeddedObject, false);
                }
                String realmGet$playerOptaLegacyId = scoresPenaltiesItemRealmEntity.realmGet$playerOptaLegacyId();
                if (realmGet$playerOptaLegacyId != null) {
                    Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.f, createEmbeddedObject, realmGet$playerOptaLegacyId, false);
                } else {
                    Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.f, createEmbeddedObject, false);
                }
                Boolean realmGet$isScored = scoresPenaltiesItemRealmEntity.realmGet$isScored();
                if (realmGet$isScored != null) {
                    Table.nativeSetBoolean(nativePtr, scoresPenaltiesItemColumnInfo.g, createEmbeddedObject, realmGet$isScored.booleanValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.g, createEmbeddedObject, false);
                }
                Table.nativeSetLong(nativePtr, scoresPenaltiesItemColumnInfo.h, createEmbeddedObject, (long) scoresPenaltiesItemRealmEntity.realmGet$penaltySequenceIndex(), false);
                String realmGet$updateDateTime = scoresPenaltiesItemRealmEntity.realmGet$updateDateTime();
                if (realmGet$updateDateTime != null) {
                    Table.nativeSetString(nativePtr, scoresPenaltiesItemColumnInfo.i, createEmbeddedObject, realmGet$updateDateTime, false);
                } else {
                    Table.nativeSetNull(nativePtr, scoresPenaltiesItemColumnInfo.i, createEmbeddedObject, false);
                }
            }
        }
    }

    /**
     * INTERNAL_CLASS_NAME must stay the same as the name returned by getSimpleClassName and the
     * name looked up in createColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ScoresPenalties";
    }
}
