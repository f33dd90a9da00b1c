/*
 * Builds NoOpRemoteDataStore objects for Dagger with no inputs: get() delegates to newInstance(),
 * which makes a fresh store per call, and create() returns the INSTANCE held by AudioTrackBlock
 * rather than allocating a factory.
 */
package com.dalnoren.mcclient.MyMadrid.data.store.noOp;

import factories.AudioTrackBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoOpRemoteDataStore_Factory implements Factory<NoOpRemoteDataStore> {
  @Override
  public NoOpRemoteDataStore get() {
    return newInstance();
  }

  public static NoOpRemoteDataStore_Factory create() {
    return AudioTrackBlock.INSTANCE;
  }

  public static NoOpRemoteDataStore newInstance() {
    return new NoOpRemoteDataStore();
  }
}
