/*
 * Declares the getter and setter pairs for id, startDateTime, endDateTime and lengthTime that the
 * proxy implements and createDetachedCopy uses to read and copy fields.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_PeriodRealmEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$startDateTime();
    public void realmSet$startDateTime(long value);
    public Long realmGet$endDateTime();
    public void realmSet$endDateTime(Long value);
    public String realmGet$lengthTime();
    public void realmSet$lengthTime(String value);
}
