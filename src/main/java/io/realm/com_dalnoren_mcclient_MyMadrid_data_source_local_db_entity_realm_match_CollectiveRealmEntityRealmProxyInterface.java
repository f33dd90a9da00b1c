/*
 * Declares the accessor pair for each nullable column; both the proxy and the plain entity are
 * cast to it.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CollectiveRealmEntityRealmProxyInterface {
    public Integer realmGet$discount();
    public void realmSet$discount(Integer value);
    public Long realmGet$startDateTime();
    public void realmSet$startDateTime(Long value);
}
