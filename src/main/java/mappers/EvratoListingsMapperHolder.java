/*
 * Shares one EvratoListingsApiEntityMapper_Factory instance, built at class initialisation,
 * through a public static constant.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.EvratoListingsApiEntityMapper_Factory;

public abstract class EvratoListingsMapperHolder {
    public static final EvratoListingsApiEntityMapper_Factory factory = new EvratoListingsApiEntityMapper_Factory();
}
