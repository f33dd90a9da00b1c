/*
 * Declares the Realm accessor pairs for one contestant in a knockout match. It pairs the team's
 * identifying fields with its scores for each period of play. Every score is held as a String
 * rather than a number, so callers must parse a score before comparing or adding it.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ScoreExtraTimeRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_ContestantRankRealmEntityRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$country();
    public String realmGet$name();
    public String realmGet$officialName();
    public String realmGet$optaId();
    public String realmGet$optaLegacyId();
    /**
     * Each score field is a boxed String and may be null, so parsing code must check before
     * converting.
     */
    public String realmGet$scoreTotal();
    /**
     * The single String scoresExtraTime and the list scoresExtraTimes below are separate fields;
     * setting one leaves the other unchanged.
     */
    public String realmGet$scoresExtraTime();
    /**
     * A list of ScoreExtraTimeRealmEntity links, as opposed to the flat string above.
     */
    public RealmList<ScoreExtraTimeRealmEntity> realmGet$scoresExtraTimes();
    public String realmGet$scoresFirstQuarter();
    public String realmGet$scoresFourthQuarter();
    public String realmGet$scoresFullTime();
    public String realmGet$scoresHalfTime();
    public String realmGet$scoresPenalties();
    public String realmGet$scoresSecondQuarter();
    public String realmGet$scoresThirdQuarter();
    public String realmGet$shortName();
    public String realmGet$type();
    public void realmSet$code(String value);
    public void realmSet$country(String value);
    public void realmSet$name(String value);
    public void realmSet$officialName(String value);
    public void realmSet$optaId(String value);
    public void realmSet$optaLegacyId(String value);
    public void realmSet$scoreTotal(String value);
    public void realmSet$scoresExtraTime(String value);
    /**
     * Replaces the entire list of extra-time score entities.
     */
    public void realmSet$scoresExtraTimes(RealmList<ScoreExtraTimeRealmEntity> value);
    public void realmSet$scoresFirstQuarter(String value);
    public void realmSet$scoresFourthQuarter(String value);
    public void realmSet$scoresFullTime(String value);
    public void realmSet$scoresHalfTime(String value);
    public void realmSet$scoresPenalties(String value);
    public void realmSet$scoresSecondQuarter(String value);
    public void realmSet$scoresThirdQuarter(String value);
    public void realmSet$shortName(String value);
    public void realmSet$type(String value);
}
