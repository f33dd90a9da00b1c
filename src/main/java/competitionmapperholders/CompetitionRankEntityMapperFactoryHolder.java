package competitionmapperholders;

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionRankEntityMapper_Factory;

/**
 * Holds the one shared CompetitionRankEntityMapper_Factory that CompetitionRankEntityMapper_Factory.create() returns.
 */
public abstract class CompetitionRankEntityMapperFactoryHolder {
    public static final CompetitionRankEntityMapper_Factory INSTANCE = new CompetitionRankEntityMapper_Factory();
}
