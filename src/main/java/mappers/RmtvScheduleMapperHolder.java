/*
 * Shares a single RMTVScheduleApiEntityMapper_Factory, built once at class initialisation, through
 * a public static field.
 */
package mappers;

import com.dalnoren.mcclient.MyMadrid.data.source.remote.api.mapper.RMTVScheduleApiEntityMapper_Factory;

public abstract class RmtvScheduleMapperHolder {
    public static final RMTVScheduleApiEntityMapper_Factory factory = new RMTVScheduleApiEntityMapper_Factory();
}
