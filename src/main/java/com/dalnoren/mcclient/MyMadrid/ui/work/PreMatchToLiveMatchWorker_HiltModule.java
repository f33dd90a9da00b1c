package com.dalnoren.mcclient.MyMadrid.ui.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the worker's factory into the map HiltWorkerFactory reads, keyed by the worker class name.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface PreMatchToLiveMatchWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      PreMatchToLiveMatchWorker_AssistedFactory factory);
}
