/*
 * Abstract holder exposing one shared EmulatorConfigurationEntityMapper_Factory, created once when
 * the class is initialised.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.EmulatorConfigurationEntityMapper_Factory;

public abstract class EmulatorConfigurationEntityMapperHolder {
    public static final EmulatorConfigurationEntityMapper_Factory factory = new EmulatorConfigurationEntityMapper_Factory();
}
