/*
 * Holds one shared MatchNarmApiEntityMapper_Factory, created when the class first loads; the class
 * is abstract, so it is never instantiated.
 */
package app.mapper;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchNarmApiEntityMapper_Factory;

public abstract class MatchNarmMapperProvider {

    public static final MatchNarmApiEntityMapper_Factory matchNarmMapperFactory = new MatchNarmApiEntityMapper_Factory();
}
