/*
 * Holds a single EmulatorConfigurationApiEntityMapper_Factory, created once when the class
 * initialises, and shares it through a public static field.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EmulatorConfigurationApiEntityMapper_Factory;

public abstract class EmulatorConfigurationMapperHolder {
    public static final EmulatorConfigurationApiEntityMapper_Factory factory = new EmulatorConfigurationApiEntityMapper_Factory();
}
