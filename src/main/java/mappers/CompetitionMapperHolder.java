/*
 * Shares a single CompetitionApiEntityMapper_Factory, built once when the class initialises,
 * through a static field.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CompetitionApiEntityMapper_Factory;

public abstract class CompetitionMapperHolder {
    public static final CompetitionApiEntityMapper_Factory factory = new CompetitionApiEntityMapper_Factory();
}
