/*
 * Declares the Realm accessor pairs for a competition standings record. It repeats the identifying
 * fields of a competition and adds two lists. Those lists lead down the rank hierarchy: knockout
 * stages hold matches and contestants, and league stages hold groups and squad rankings.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankKoStageRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankLeagueStageRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_CompetitionRankRealmEntityRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$country();
    /**
     * createTimestamp is primitive and can never be null, while both calendar date-times below are
     * boxed and can be.
     */
    public long realmGet$createTimestamp();
    public String realmGet$id();
    /**
     * Each element is one knockout match with its contestants and venue.
     */
    public RealmList<RankKoStageRealmEntity> realmGet$koStages();
    public String realmGet$lastRankType();
    /**
     * Holds RankLeagueStageRealmEntity items, each carrying its own list of groups.
     */
    public RealmList<RankLeagueStageRealmEntity> realmGet$leagueStage();
    public String realmGet$name();
    public String realmGet$optaId();
    public String realmGet$optaLegacyId();
    public Long realmGet$tournamentCalendarEndDateTime();
    public String realmGet$tournamentCalendarOptaId();
    public Long realmGet$tournamentCalendarStartDateTime();
    public void realmSet$code(String value);
    public void realmSet$country(String value);
    public void realmSet$createTimestamp(long value);
    public void realmSet$id(String value);
    /**
     * Setting a list replaces the whole relationship rather than adding to the existing elements.
     */
    public void realmSet$koStages(RealmList<RankKoStageRealmEntity> value);
    public void realmSet$lastRankType(String value);
    public void realmSet$leagueStage(RealmList<RankLeagueStageRealmEntity> value);
    public void realmSet$name(String value);
    public void realmSet$optaId(String value);
    public void realmSet$optaLegacyId(String value);
    public void realmSet$tournamentCalendarEndDateTime(Long value);
    public void realmSet$tournamentCalendarOptaId(String value);
    public void realmSet$tournamentCalendarStartDateTime(Long value);
}
