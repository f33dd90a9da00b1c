/*
 * Declares the Realm accessor pairs for one knockout match within a competition ranking. It holds
 * the match identifiers, status and stage label, a list of contestants and a single venue link.
 */
package io.realm;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.ContestantRankRealmEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.competition.rank.RankVenueRealmEntity;

public interface com_dalnoren_mcclient_MyMadrid_data_source_local_db_entity_realm_competition_rank_RankKoStageRealmEntityRealmProxyInterface {
    public RealmList<ContestantRankRealmEntity> realmGet$contestants();
    /**
     * matchDateTime is a primitive long and cannot be null, unlike the other fields, which are
     * references.
     */
    public long realmGet$matchDateTime();
    public String realmGet$matchDescription();
    public String realmGet$matchId();
    public String realmGet$matchOptaId();
    public String realmGet$matchOptaLegacyId();
    public String realmGet$matchStatus();
    public String realmGet$subStage();
    /**
     * venue is a single object link, not a list, and may be null.
     */
    public RankVenueRealmEntity realmGet$venue();
    public void realmSet$contestants(RealmList<ContestantRankRealmEntity> value);
    public void realmSet$matchDateTime(long value);
    public void realmSet$matchDescription(String value);
    public void realmSet$matchId(String value);
    public void realmSet$matchOptaId(String value);
    public void realmSet$matchOptaLegacyId(String value);
    public void realmSet$matchStatus(String value);
    public void realmSet$subStage(String value);
    public void realmSet$venue(RankVenueRealmEntity value);
}
