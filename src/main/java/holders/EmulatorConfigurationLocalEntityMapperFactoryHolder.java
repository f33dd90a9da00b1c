package holders;

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.EmulatorConfigurationLocalEntityMapper_Factory;

/**
 * Holds the one shared instance of EmulatorConfigurationLocalEntityMapper_Factory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class EmulatorConfigurationLocalEntityMapperFactoryHolder {
  public static final EmulatorConfigurationLocalEntityMapper_Factory INSTANCE = new EmulatorConfigurationLocalEntityMapper_Factory();

  private EmulatorConfigurationLocalEntityMapperFactoryHolder() {
  }
}
