package competitionmapperholders;

import com.dalnoren.mcclient.MyMadrid.data.mapper.competition.CompetitionEntityMapper_Factory;

/**
 * Holds the one shared CompetitionEntityMapper_Factory that CompetitionEntityMapper_Factory.create() returns.
 */
public abstract class CompetitionEntityMapperFactoryHolder {
    public static final CompetitionEntityMapper_Factory INSTANCE = new CompetitionEntityMapper_Factory();
}
