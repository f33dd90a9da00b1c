package factories;

import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule_ProvideMainDispatcherFactory;

/**
 * Holds the one shared DispatcherModule_ProvideMainDispatcherFactory that DispatcherModule_ProvideMainDispatcherFactory.create() returns.
 */
public abstract class MainDispatcherFactoryHolder {
    public static final DispatcherModule_ProvideMainDispatcherFactory INSTANCE = new DispatcherModule_ProvideMainDispatcherFactory();
}
