package holders;

import com.dalnoren.mcclient.MyMadrid.data.source.local.file.mapper.SiteListConfigurationLocalEntityMapper_Factory;

/**
 * Holds the one shared instance of SiteListConfigurationLocalEntityMapper_Factory (the factory of a binding without dependencies),
 * created when this class is first used.
 */
public final class SiteListConfigurationLocalEntityMapperFactoryHolder {
  public static final SiteListConfigurationLocalEntityMapper_Factory INSTANCE = new SiteListConfigurationLocalEntityMapper_Factory();

  private SiteListConfigurationLocalEntityMapperFactoryHolder() {
  }
}
