/*
 * Abstract holder exposing a single shared AccountEntityMapper_Factory, created at class
 * initialisation.
 */
package app.di.factories;

import com.dalnoren.mcclient.MyMadrid.data.mapper.AccountEntityMapper_Factory;

public abstract class AccountEntityMapperHolder {
    public static final AccountEntityMapper_Factory factory = new AccountEntityMapper_Factory();
}
