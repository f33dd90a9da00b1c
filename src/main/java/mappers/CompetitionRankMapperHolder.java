/*
 * Holds one CompetitionRankApiEntityMapper_Factory instance, created when the class initialises
 * and shared through a static constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionRankApiEntityMapper_Factory;

public abstract class CompetitionRankMapperHolder {
    public static final CompetitionRankApiEntityMapper_Factory factory = new CompetitionRankApiEntityMapper_Factory();
}
