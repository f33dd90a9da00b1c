/*
 * Declares get and set pairs for a project record. It holds a uuid, app settings text with a
 * separate digest, embed text, a localization flag, and three Integer settings for history and
 * audio sync delays.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_evrato_EvratoProjectRealmEntityRealmProxyInterface {

    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public String realmGet$appSettings();
    public void realmSet$appSettings(String value);
    public String realmGet$embed();
    public void realmSet$embed(String value);
    public boolean realmGet$isLocalizationSupported();
    public void realmSet$isLocalizationSupported(boolean value);
    /**
     * These three use Integer, so each may return null; isLocalizationSupported is a primitive and
     * cannot.
     */
    public Integer realmGet$historyIgnore();
    public void realmSet$historyIgnore(Integer value);
    public Integer realmGet$audioSyncMaxDelay();
    public void realmSet$audioSyncMaxDelay(Integer value);
    public Integer realmGet$audioSyncDefaultDelay();
    public void realmSet$audioSyncDefaultDelay(Integer value);
    public String realmGet$appSettingsDigest();
    public void realmSet$appSettingsDigest(String value);
}
