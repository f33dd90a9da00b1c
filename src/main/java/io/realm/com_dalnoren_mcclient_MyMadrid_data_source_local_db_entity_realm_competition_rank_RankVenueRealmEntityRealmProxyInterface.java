/*
 * Declares the getters and setters for venueOptaId, name and neutral that the proxy implements and
 * that the helper methods cast entities to.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankVenueRealmEntityRealmProxyInterface {
    public String realmGet$venueOptaId();
    public void realmSet$venueOptaId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$neutral();
    public void realmSet$neutral(String value);
}
