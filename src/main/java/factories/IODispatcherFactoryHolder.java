package factories;

import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule_ProvideIODispatcherFactory;

/**
 * Holds the one shared DispatcherModule_ProvideIODispatcherFactory that DispatcherModule_ProvideIODispatcherFactory.create() returns.
 */
public abstract class IODispatcherFactoryHolder {
    public static final DispatcherModule_ProvideIODispatcherFactory INSTANCE = new DispatcherModule_ProvideIODispatcherFactory();
}
