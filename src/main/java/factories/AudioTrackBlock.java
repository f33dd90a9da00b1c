package factories;

import com.dalnoren.mcclient.MyMadrid.data.store.noOp.NoOpRemoteDataStore_Factory;

/**
 * Holds the one shared NoOpRemoteDataStore_Factory that NoOpRemoteDataStore_Factory.create() returns.
 */
public abstract class AudioTrackBlock {
    public static final NoOpRemoteDataStore_Factory INSTANCE = new NoOpRemoteDataStore_Factory();
}
