/*
 * Declares the paired accessors through which Realm reads and writes each stored field of a
 * competition record. There is one realmGet$ and one realmSet$ method for each of the fifteen
 * fields. The fields cover identifiers, display data, ordering and the current tournament
 * calendar.
 */
package io.realm;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_CompetitionRealmEntityRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$country();
    /**
     * createTimestamp is a primitive long, so it can never be null, unlike the boxed Long and
     * Integer fields here.
     */
    public long realmGet$createTimestamp();
    public String realmGet$id();
    public String realmGet$logo();
    public String realmGet$name();
    public String realmGet$optaId();
    public String realmGet$optaLegacyId();
    /**
     * order is a boxed Integer, so a stored record may have no order; code that unboxes it must
     * handle null.
     */
    public Integer realmGet$order();
    public String realmGet$squadOptaId();
    /**
     * The calendar start and end times are boxed Long values and may be null independently of each
     * other.
     */
    public Long realmGet$tournamentCalendarEndDateTime();
    public String realmGet$tournamentCalendarName();
    public String realmGet$tournamentCalendarOptaId();
    public Long realmGet$tournamentCalendarStartDateTime();
    public String realmGet$uniqueId();
    public void realmSet$code(String value);
    public void realmSet$country(String value);
    public void realmSet$createTimestamp(long value);
    public void realmSet$id(String value);
    public void realmSet$logo(String value);
    public void realmSet$name(String value);
    public void realmSet$optaId(String value);
    public void realmSet$optaLegacyId(String value);
    public void realmSet$order(Integer value);
    public void realmSet$squadOptaId(String value);
    public void realmSet$tournamentCalendarEndDateTime(Long value);
    public void realmSet$tournamentCalendarName(String value);
    public void realmSet$tournamentCalendarOptaId(String value);
    public void realmSet$tournamentCalendarStartDateTime(Long value);
    public void realmSet$uniqueId(String value);
}
