/*
 * Abstract holder exposing a single shared EvratoListingsEntityMapper_Factory, created when the
 * class initialises.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.EvratoListingsEntityMapper_Factory;

public abstract class EvratoListingsEntityMapperHolder {
    public static final EvratoListingsEntityMapper_Factory factory = new EvratoListingsEntityMapper_Factory();
}
