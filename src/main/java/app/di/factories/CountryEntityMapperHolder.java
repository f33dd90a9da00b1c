/*
 * Abstract holder exposing a single shared CountryEntityMapper_Factory, created at class
 * initialisation.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.CountryEntityMapper_Factory;

public abstract class CountryEntityMapperHolder {
    public static final CountryEntityMapper_Factory factory = new CountryEntityMapper_Factory();
}
