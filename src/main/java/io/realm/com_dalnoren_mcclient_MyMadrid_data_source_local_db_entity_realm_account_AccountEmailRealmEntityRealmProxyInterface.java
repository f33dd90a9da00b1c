/*
 * Declares get/set pairs for email, type and isDefault; the proxy implements them, and its copy
 * code also casts plain entities to this type.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_AccountEmailRealmEntityRealmProxyInterface {

    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Boolean realmGet$isDefault();
    public void realmSet$isDefault(Boolean value);
}
