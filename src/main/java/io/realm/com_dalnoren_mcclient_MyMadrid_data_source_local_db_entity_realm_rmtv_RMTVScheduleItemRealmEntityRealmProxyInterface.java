/*
 * Declares accessors for one schedule entry: a description, an age classification, a long hour
 * value and a link to a program record.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.rmtv.RMTVScheduleProgramRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleItemRealmEntityRealmProxyInterface {

    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$ageClassification();
    public void realmSet$ageClassification(String value);
    public long realmGet$hour();
    public void realmSet$hour(long value);
    /**
     * Each item points to a single program record, not to a list.
     */
    public RMTVScheduleProgramRealmEntity realmGet$program();
    public void realmSet$program(RMTVScheduleProgramRealmEntity value);
}
