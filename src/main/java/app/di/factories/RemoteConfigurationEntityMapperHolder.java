/*
 * Abstract holder exposing one shared RemoteConfigurationEntityMapper_Factory, created once when
 * the class is initialised.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.RemoteConfigurationEntityMapper_Factory;

public abstract class RemoteConfigurationEntityMapperHolder {
    public static final RemoteConfigurationEntityMapper_Factory factory = new RemoteConfigurationEntityMapper_Factory();
}
