/*
 * Holds one shared MatchAemApiEntityMapper_Factory, created when the class first loads; the class
 * is abstract, so it is never instantiated.
 */
package app.mapper;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.match.MatchAemApiEntityMapper_Factory;

public abstract class MatchAemMapperProvider {

    public static final MatchAemApiEntityMapper_Factory matchAemMapperFactory = new MatchAemApiEntityMapper_Factory();
}
