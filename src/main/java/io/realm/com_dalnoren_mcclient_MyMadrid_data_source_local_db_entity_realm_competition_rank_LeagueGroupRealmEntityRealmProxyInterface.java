/*
 * Declares the Realm accessors for one group within a league stage: an id, a name and the list of
 * squad rankings it contains.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.SquadRankRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_LeagueGroupRealmEntityRealmProxyInterface {
    public String realmGet$groupId();
    public String realmGet$groupName();
    public RealmList<SquadRankRealmEntity> realmGet$squadsRanks();
    public void realmSet$groupId(String value);
    public void realmSet$groupName(String value);
    public void realmSet$squadsRanks(RealmList<SquadRankRealmEntity> value);
}
