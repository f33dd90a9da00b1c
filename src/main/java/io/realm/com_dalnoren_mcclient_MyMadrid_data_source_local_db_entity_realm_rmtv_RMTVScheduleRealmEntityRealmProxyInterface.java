/*
 * Declares accessors for a schedule record with a String id, a language, a long scheduleDay, a
 * RealmList of schedule items and a long createTimestamp.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleItemRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleRealmEntityRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public long realmGet$scheduleDay();
    public void realmSet$scheduleDay(long value);
    /**
     * A RealmList keeps the items in the order they were stored.
     */
    public RealmList<RMTVScheduleItemRealmEntity> realmGet$items();
    public void realmSet$items(RealmList<RMTVScheduleItemRealmEntity> value);
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
}
