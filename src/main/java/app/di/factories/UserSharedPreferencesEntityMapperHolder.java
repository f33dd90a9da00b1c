/*
 * Abstract holder exposing one shared UserSharedPreferencesEntityMapper_Factory, created once when
 * the class is initialised.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.UserSharedPreferencesEntityMapper_Factory;

public abstract class UserSharedPreferencesEntityMapperHolder {
    public static final UserSharedPreferencesEntityMapper_Factory factory = new UserSharedPreferencesEntityMapper_Factory();
}
