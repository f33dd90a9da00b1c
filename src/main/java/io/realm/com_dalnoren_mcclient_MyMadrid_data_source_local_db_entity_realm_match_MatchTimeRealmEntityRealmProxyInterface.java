/*
 * Declares the minute and second accessor pair that the MatchTime proxy implements over its row.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_MatchTimeRealmEntityRealmProxyInterface {
    public int realmGet$minute();
    public void realmSet$minute(int value);
    public int realmGet$second();
    public void realmSet$second(int value);
}
