/*
 * Holds one RemoteConfigurationApiEntityMapper_Factory instance, created when the class
 * initialises, in a public static constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RemoteConfigurationApiEntityMapper_Factory;

public abstract class RemoteConfigurationMapperHolder {
    public static final RemoteConfigurationApiEntityMapper_Factory factory = new RemoteConfigurationApiEntityMapper_Factory();
}
