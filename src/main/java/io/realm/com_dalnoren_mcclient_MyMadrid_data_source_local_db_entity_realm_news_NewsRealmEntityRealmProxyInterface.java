/*
 * Declares accessors for a news item. It holds String id, title, link, image and description
 * fields, a highlighted flag, and two long values, date and createTimestamp.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_news_NewsRealmEntityRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * date is a long rather than text, unlike the ISO string fields on the event record.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public boolean realmGet$highlighted();
    public void realmSet$highlighted(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
}
