/*
 * Declares the Realm accessors for one league stage: a type string and its list of groups, each
 * group holding squad rankings.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.LeagueGroupRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankLeagueStageRealmEntityRealmProxyInterface {
    public RealmList<LeagueGroupRealmEntity> realmGet$leagueGroups();
    public String realmGet$type();
    public void realmSet$leagueGroups(RealmList<LeagueGroupRealmEntity> value);
    public void realmSet$type(String value);
}
