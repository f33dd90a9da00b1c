package app.config2;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule_ProvideIODispatcherFactory;
import com.dalnoren.mcclient.MyMadrid.di.DispatcherModule_ProvideMainDispatcherFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule_ProvideAudioAttributesFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule_ProvideExoPlayerFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule_ProvideMediaSessionFactory;
import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule_ProvidePlayerFactory;
import com.dalnoren.mcclient.MyMadrid.ui.ServiceComponentImpl;
import com.dalnoren.mcclient.MyMadrid.ui.SingletonComponentImpl;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.notification.MediaNotificationProvider_Factory;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Switching provider of the activity-retained (kind 0) and service (kind 1) components: builds the
 * binding selected by its id within that component.
 */
public final class SwitchingProvider implements Provider {
  public final SingletonComponentImpl singletonComponent;

  public final Object component;

  public final int id;

  public final int kind;

  public SwitchingProvider(SingletonComponentImpl singletonComponent, Object component, int id,
      int kind) {
    this.singletonComponent = singletonComponent;
    this.component = component;
    this.id = id;
    this.kind = kind;
  }

  @Override
  public Object get() {
    if (kind == 0) {
      if (id == 0) {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
      throw new AssertionError(id);
    }
    ServiceComponentImpl service = (ServiceComponentImpl) component;
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
    switch (id) {
      case 0:
        return MediaServiceModule_ProvideMediaSessionFactory.provideMediaSession(service.serviceModule, context, (Player) service.playerProvider.get());
      case 1:
        // The session's "audioPlayer" binding is the forwarding player.
        return service.forwardingPlayerProvider.get();
      case 2:
        return MediaServiceModule_ProvidePlayerFactory.providePlayer(service.serviceModule, (ExoPlayer) service.exoPlayerProvider.get());
      case 3:
        return MediaServiceModule_ProvideExoPlayerFactory.provideExoPlayer(service.serviceModule, context, MediaServiceModule_ProvideAudioAttributesFactory.provideAudioAttributes(service.serviceModule));
      case 4:
        return MediaNotificationProvider_Factory.newInstance(DispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(), context, DispatcherModule_ProvideIODispatcherFactory.provideIODispatcher());
      default:
        throw new AssertionError(id);
    }
  }
}
