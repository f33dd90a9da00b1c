/*
 * Abstract holder exposing a single shared RMTVScheduleEntityMapper_Factory, created at class
 * initialisation.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.RMTVScheduleEntityMapper_Factory;

public abstract class RMTVScheduleEntityMapperHolder {
    public static final RMTVScheduleEntityMapper_Factory factory = new RMTVScheduleEntityMapper_Factory();
}
