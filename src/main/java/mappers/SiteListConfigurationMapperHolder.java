/*
 * Exposes one SiteListConfigurationApiEntityMapper_Factory instance, created when the class
 * initialises, through a shared public static constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.SiteListConfigurationApiEntityMapper_Factory;

public abstract class SiteListConfigurationMapperHolder {
    public static final SiteListConfigurationApiEntityMapper_Factory factory = new SiteListConfigurationApiEntityMapper_Factory();
}
