/*
 * Declares accessors for a schedule program: its content text and five primitive boolean flags,
 * live, audio described, subtitled, dual and signed, none of which can be null.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_rmtv_RMTVScheduleProgramRealmEntityRealmProxyInterface {

    public String realmGet$content();
    public void realmSet$content(String value);
    public boolean realmGet$isLive();
    public void realmSet$isLive(boolean value);
    public boolean realmGet$audioDescribed();
    public void realmSet$audioDescribed(boolean value);
    public boolean realmGet$subtitled();
    public void realmSet$subtitled(boolean value);
    public boolean realmGet$dual();
    public void realmSet$dual(boolean value);
    public boolean realmGet$signed();
    public void realmSet$signed(boolean value);
}
