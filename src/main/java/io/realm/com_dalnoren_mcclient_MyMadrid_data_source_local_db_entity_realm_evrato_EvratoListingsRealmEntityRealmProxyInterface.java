/*
 * Declares accessors for a listings record that ties one project record to a RealmList of event
 * records, together with a String id and a long createTimestamp.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoEventRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoProjectRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoListingsRealmEntityRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public EvratoProjectRealmEntity realmGet$project();
    public void realmSet$project(EvratoProjectRealmEntity value);
    public RealmList<EvratoEventRealmEntity> realmGet$events();
    public void realmSet$events(RealmList<EvratoEventRealmEntity> value);
    /**
     * long here, unlike the int time fields on the event record.
     */
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
}
