package holders;

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.RemoteConfigurationLocalEntityMapper_Factory;

/**
 * Holds the one shared instance of RemoteConfigurationLocalEntityMapper_Factory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class RemoteConfigurationLocalEntityMapperFactoryHolder {
  public static final RemoteConfigurationLocalEntityMapper_Factory INSTANCE = new RemoteConfigurationLocalEntityMapper_Factory();

  private RemoteConfigurationLocalEntityMapperFactoryHolder() {
  }
}
