/*
 * Exposes one CountryApiEntityMapper_Factory, created at class initialisation, as a shared static
 * constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.CountryApiEntityMapper_Factory;

public abstract class CountryMapperHolder {
    public static final CountryApiEntityMapper_Factory factory = new CountryApiEntityMapper_Factory();
}
