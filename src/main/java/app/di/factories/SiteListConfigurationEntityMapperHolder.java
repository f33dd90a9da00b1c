/*
 * Abstract holder exposing one shared SiteListConfigurationEntityMapper_Factory, created once when
 * the class is initialised.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.SiteListConfigurationEntityMapper_Factory;

public abstract class SiteListConfigurationEntityMapperHolder {
    public static final SiteListConfigurationEntityMapper_Factory factory = new SiteListConfigurationEntityMapper_Factory();
}
