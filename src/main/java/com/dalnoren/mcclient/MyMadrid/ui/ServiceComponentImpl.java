/*
 * Service-level Hilt component that supplies MediaService with its media session and notification
 * provider. Five providers, each wrapped in DoubleCheck, build the player objects, the session and
 * the notification provider through SwitchingProvider, which is handed this component and the
 * singleton component. Each object is therefore created at most once per component.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import androidx.media3.session.MediaSession;

import com.dalnoren.mcclient.MyMadrid.di.MediaServiceModule;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService_MembersInjector;
import com.dalnoren.mcclient.MyMadrid.ui.service.media.notification.MediaNotificationProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.config2.SwitchingProvider;

public final class ServiceComponentImpl extends App_HiltComponents.ServiceC {
    /**
     * Holds the module instance that the builder created, for the whole life of this component.
     */
    public final MediaServiceModule serviceModule;
    public final Provider exoPlayerProvider;
    public final Provider forwardingPlayerProvider;
    public final Provider playerProvider;
    public final Provider mediaSessionProvider;
    public final Provider mediaNotificationProvider;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent, MediaServiceModule serviceModule) {
        this.serviceModule = serviceModule;
        // Scoped to the service; the session's dependencies are created before the session itself.
        this.exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 3, 1));
        // Wrapping in DoubleCheck creates nothing yet; each object is built on its first get(),
        // and that same instance is returned on every later call.
        this.forwardingPlayerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 2, 1));
        this.playerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 1, 1));
        this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 0, 1));
        this.mediaNotificationProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, this, 4, 1));
    }

    @Override
    public final void injectMediaService(MediaService mediaService) {
        // Calling get() here is what first creates the session and the notification provider.
        // Injecting again through the same component hands over those same instances.
        MediaService_MembersInjector.injectMediaSession(mediaService, (MediaSession) this.mediaSessionProvider.get());
        MediaService_MembersInjector.injectMediaNotificationProvider(mediaService, (MediaNotificationProvider) this.mediaNotificationProvider.get());
    }
}
