/*
 * Declares the two nullable string accessor pairs that the social-integration proxy implements and
 * that its helpers call through casts.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_account_SocialIntegrationRealmEntityRealmProxyInterface {
    public String realmGet$provider();
    public void realmSet$provider(String value);
    public String realmGet$socialId();
    public void realmSet$socialId(String value);
}
