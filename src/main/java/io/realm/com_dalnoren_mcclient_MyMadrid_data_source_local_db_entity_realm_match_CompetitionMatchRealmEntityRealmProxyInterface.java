/*
 * Declares the accessors through which each persisted field of the competition match model is read
 * and written. Text fields are String, while createTimestamp is a primitive long and so cannot
 * hold null. The two tournament calendar date-times are boxed Long, so a missing value can be
 * stored as null.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.MatchRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_CompetitionMatchRealmEntityRealmProxyInterface {
    public long realmGet$createTimestamp();
    public void realmSet$createTimestamp(long value);
    /**
     * Only a getter is declared for matches, and it returns a RealmResults of MatchRealmEntity, so
     * this collection is read and never assigned through the interface.
     */
    public RealmResults<MatchRealmEntity> realmGet$matches();
    public String realmGet$optaLegacyId();
    public void realmSet$optaLegacyId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$optaId();
    public void realmSet$optaId(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public Long realmGet$tournamentCalendarEndDateTime();
    public void realmSet$tournamentCalendarEndDateTime(Long value);
    public String realmGet$tournamentCalendarName();
    public void realmSet$tournamentCalendarName(String value);
    public String realmGet$tournamentCalendarOptaId();
    public void realmSet$tournamentCalendarOptaId(String value);
    public Long realmGet$tournamentCalendarStartDateTime();
    public void realmSet$tournamentCalendarStartDateTime(Long value);
}
