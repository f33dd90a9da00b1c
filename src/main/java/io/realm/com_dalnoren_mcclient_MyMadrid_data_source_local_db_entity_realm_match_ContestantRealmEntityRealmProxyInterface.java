/*
 * Declares the accessors for each persisted contestant field. Every scalar field is a String,
 * including score and scoresPenalties, so scores are held as text rather than numbers. The two
 * relations, scorers and scoresPenaltiesTimeline, are typed lists of other model classes.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScorerRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.match.ScoresPenaltiesItemRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_match_ContestantRealmEntityRealmProxyInterface {
    /**
     * Both relation lists have a getter and a setter, so callers can either change a list in place
     * or replace the whole list.
     */
    public RealmList<ScorerRealmEntity> realmGet$scorers();
    public void realmSet$scorers(RealmList<ScorerRealmEntity> value);
    public RealmList<ScoresPenaltiesItemRealmEntity> realmGet$scoresPenaltiesTimeline();
    public void realmSet$scoresPenaltiesTimeline(RealmList<ScoresPenaltiesItemRealmEntity> value);
    public String realmGet$scoresPenalties();
    public void realmSet$scoresPenalties(String value);
    public String realmGet$optaLegacyId();
    public void realmSet$optaLegacyId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$optaId();
    public void realmSet$optaId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$officialName();
    public void realmSet$officialName(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$score();
    public void realmSet$score(String value);
}
