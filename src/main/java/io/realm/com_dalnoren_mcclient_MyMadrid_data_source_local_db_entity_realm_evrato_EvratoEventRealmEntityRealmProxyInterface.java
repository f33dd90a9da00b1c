/*
 * Declares get and set pairs for an event record. It holds an id, a name, a digest, a started
 * flag, int timing values alongside ISO text versions of the start and end, and a list of
 * custom-field entries. Unlike the custom-field data record, the flag and timing fields are
 * primitives, so they cannot be null.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoCustomFieldMapRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoEventRealmEntityRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$digest();
    public void realmSet$digest(String value);
    public boolean realmGet$started();
    public void realmSet$started(boolean value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$onDemandTime();
    public void realmSet$onDemandTime(int value);
    public int realmGet$originalDuration();
    public void realmSet$originalDuration(int value);
    public int realmGet$extraTime();
    public void realmSet$extraTime(int value);
    public String realmGet$startAtIso();
    public void realmSet$startAtIso(String value);
    public int realmGet$startAt();
    public void realmSet$startAt(int value);
    public String realmGet$endAtIso();
    public void realmSet$endAtIso(String value);
    public int realmGet$endAt();
    public void realmSet$endAt(int value);
    /**
     * Custom fields are held as a RealmList of key and value entries rather than as a Map.
     */
    public RealmList<EvratoCustomFieldMapRealmEntity> realmGet$customFields();
    public void realmSet$customFields(RealmList<EvratoCustomFieldMapRealmEntity> value);
}
