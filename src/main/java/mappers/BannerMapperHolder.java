/*
 * Exposes one BannerApiEntityMapper_Factory instance, created at class initialisation, through a
 * public static constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.BannerApiEntityMapper_Factory;

public abstract class BannerMapperHolder {
    public static final BannerApiEntityMapper_Factory factory = new BannerApiEntityMapper_Factory();
}
