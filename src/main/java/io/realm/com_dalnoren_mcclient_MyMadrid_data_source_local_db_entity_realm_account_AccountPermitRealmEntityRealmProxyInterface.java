/*
 * Getter and setter for the string "field", implemented by the Realm proxy.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountPermitRealmEntityRealmProxyInterface {
    public String realmGet$field();
    public void realmSet$field(String value);
}
