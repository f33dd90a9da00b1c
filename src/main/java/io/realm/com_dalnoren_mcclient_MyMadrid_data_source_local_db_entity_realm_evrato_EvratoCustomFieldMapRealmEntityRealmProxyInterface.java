/*
 * Declares accessors for one entry that pairs a String key with a custom-field data record, so
 * that a list of these entries can stand in for a map of custom fields.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.evrato.EvratoCustomFieldDataRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoCustomFieldMapRealmEntityRealmProxyInterface {

    public String realmGet$key();
    public void realmSet$key(String value);
    public EvratoCustomFieldDataRealmEntity realmGet$value();
    public void realmSet$value(EvratoCustomFieldDataRealmEntity value);
}
