package factories;

import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpLocalDataStore_Factory;

/**
 * Holds the one shared NoOpLocalDataStore_Factory that NoOpLocalDataStore_Factory.create() returns.
 */
public abstract class MatchItemLaunchedEffect {
    public static final NoOpLocalDataStore_Factory INSTANCE = new NoOpLocalDataStore_Factory();
}
