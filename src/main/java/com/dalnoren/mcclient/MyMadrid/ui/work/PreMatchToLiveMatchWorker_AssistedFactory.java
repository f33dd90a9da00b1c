package com.dalnoren.mcclient.MyMadrid.ui.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Creates PreMatchToLiveMatchWorker from the context and parameters WorkManager hands over.
 */
@AssistedFactory
public interface PreMatchToLiveMatchWorker_AssistedFactory extends WorkerAssistedFactory<PreMatchToLiveMatchWorker> {
}
