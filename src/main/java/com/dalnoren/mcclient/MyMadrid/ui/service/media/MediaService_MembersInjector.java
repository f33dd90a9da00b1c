/*
 * Fills the two injected fields of a MediaService: a MediaSession bound under the name
 * audioSession, and a MediaNotificationProvider. injectMembers takes one value from each provider
 * and assigns it through static helpers that write the fields directly, so those fields must be
 * reachable from this package. Each helper can also be called on its own to set just one field,
 * for example on an instance built by hand.
 */
package com.dalnoren.mcclient.MyMadrid.ui.service.media;

import androidx.media3.session.MediaSession;

import com.dalnoren.mcclient.MyMadrid.ui.service.media.notification.MediaNotificationProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  public final Provider<MediaSession> mediaSessionProvider;

  public final Provider<MediaNotificationProvider> mediaNotificationProvider;

  public MediaService_MembersInjector(Provider<MediaSession> mediaSessionProvider,
      Provider<MediaNotificationProvider> mediaNotificationProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
    this.mediaNotificationProvider = mediaNotificationProvider;
  }

  public static MembersInjector<MediaService> create(Provider<MediaSession> mediaSessionProvider,
      Provider<MediaNotificationProvider> mediaNotificationProvider) {
    return new MediaService_MembersInjector(mediaSessionProvider, mediaNotificationProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    // The session is assigned before the notification provider. Each call to injectMembers asks
    // both providers again and overwrites whatever the fields held.
    injectMediaSession(instance, mediaSessionProvider.get());
    injectMediaNotificationProvider(instance, mediaNotificationProvider.get());
  }

  // Only a MediaSession binding qualified with the name audioSession matches this field.
  @Named("audioSession")
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService.mediaSession")
  public static void injectMediaSession(MediaService instance, MediaSession mediaSession) {
    instance.mediaSession = mediaSession;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.service.media.MediaService.mediaNotificationProvider")
  public static void injectMediaNotificationProvider(MediaService instance,
      MediaNotificationProvider mediaNotificationProvider) {
    instance.mediaNotificationProvider = mediaNotificationProvider;
  }
}
