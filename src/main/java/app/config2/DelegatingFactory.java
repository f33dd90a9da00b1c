package app.config2;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker;
import com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker_AssistedFactory;
import com.lorneza.sdk.core.ui.events.EventBus;

/**
 * The worker factory of the singleton component: each worker gets the context and parameters from
 * WorkManager and the event bus from the component of the provider that built this factory.
 */
public final class DelegatingFactory implements PreMatchToLiveMatchWorker_AssistedFactory {
  public final SwitchingProvider2 provider;

  public DelegatingFactory(SwitchingProvider2 provider) {
    this.provider = provider;
  }

  @Override
  public PreMatchToLiveMatchWorker create(Context context, WorkerParameters parameters) {
    return new PreMatchToLiveMatchWorker(context, parameters, (EventBus) provider.component.binding50Provider.get());
  }
}
