/*
 * Abstract holder exposing one shared BannerEntityMapper_Factory, created at class initialisation.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.BannerEntityMapper_Factory;

public abstract class BannerEntityMapperHolder {
    public static final BannerEntityMapper_Factory factory = new BannerEntityMapper_Factory();
}
