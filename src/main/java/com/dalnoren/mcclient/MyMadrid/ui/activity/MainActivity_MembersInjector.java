/*
 * Fills the dependency fields of an existing MainActivity from eleven providers that one injector
 * object holds. The constructor or create stores the providers. injectMembers then goes through
 * them in a fixed order and passes each value to a static setter, which writes one field directly
 * on the activity. Six fields get a Lazy wrapper, so their objects are built only when the
 * activity first asks for them. The other five are fetched at once, so their construction cost and
 * any failure happen during injection itself.
 */
package com.dalnoren.mcclient.MyMadrid.ui.activity;

import androidx.media3.session.MediaController;

import com.google.common.util.concurrent.ListenableFuture;
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.ui.action.deeplink.DeepLinkDispatcher;
import com.dalnoren.mcclient.MyMadrid.ui.analytic.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler;
import com.dalnoren.mcclient.MyMadrid.ui.manager.LiveMatchesManager;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;
import com.lorneza.sdk.core.ui.events.EventBus;
import com.lorneza.sdk.core.ui.handler.IntentHandler;
import com.lorneza.sdk.core.ui.navigation.NavController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks them again;
   * whether repeated calls return the same object depends on each provider.
   */
  public final Provider<AnalyticsTrackerHandler> analyticsTrackerProvider;

  public final Provider<NavController> navControllerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<OblazoHandler> oblazoHandlerProvider;

  public final Provider<IntentHandler> intentHandlerProvider;

  public final Provider<RemoteConfigurationProvider> remoteConfigurationProviderProvider;

  public final Provider<EmulatorConfigurationProvider> emulatorConfigurationProviderProvider;

  public final Provider<LiveMatchesManager> liveMatchesManagerProvider;

  public final Provider<OneTrustManager> oneTrustManagerProvider;

  public final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  public final Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider;

  /**
   * Stores the eleven providers as given without checking them, so a null provider is not caught
   * here but only once injectMembers reaches it.
   */
  public MainActivity_MembersInjector(Provider<AnalyticsTrackerHandler> analyticsTrackerProvider,
      Provider<NavController> navControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<IntentHandler> intentHandlerProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProviderProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProviderProvider,
      Provider<LiveMatchesManager> liveMatchesManagerProvider,
      Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navControllerProvider = navControllerProvider;
    this.eventBusProvider = eventBusProvider;
    this.oblazoHandlerProvider = oblazoHandlerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.remoteConfigurationProviderProvider = remoteConfigurationProviderProvider;
    this.emulatorConfigurationProviderProvider = emulatorConfigurationProviderProvider;
    this.liveMatchesManagerProvider = liveMatchesManagerProvider;
    this.oneTrustManagerProvider = oneTrustManagerProvider;
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.mediaControllerFutureProvider = mediaControllerFutureProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; each call returns a new injector,
   * and the arguments must follow the same order as the fields.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsTrackerHandler> analyticsTrackerProvider,
      Provider<NavController> navControllerProvider, Provider<EventBus> eventBusProvider,
      Provider<OblazoHandler> oblazoHandlerProvider,
      Provider<IntentHandler> intentHandlerProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProviderProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProviderProvider,
      Provider<LiveMatchesManager> liveMatchesManagerProvider,
      Provider<OneTrustManager> oneTrustManagerProvider,
      Provider<DeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<ListenableFuture<MediaController>> mediaControllerFutureProvider) {
    return new MainActivity_MembersInjector(analyticsTrackerProvider, navControllerProvider, eventBusProvider, oblazoHandlerProvider, intentHandlerProvider, remoteConfigurationProviderProvider, emulatorConfigurationProviderProvider, liveMatchesManagerProvider, oneTrustManagerProvider, deepLinkDispatcherProvider, mediaControllerFutureProvider);
  }

  /**
   * Nothing is built for the six Lazy entries during this call; only the five get() calls run
   * provider code. If one of them throws, the fields written before it stay set and the later ones
   * are left as they were.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // DoubleCheck.lazy wraps the provider so that the tracker is first requested on Lazy.get(),
    // and later get() calls on the same wrapper return that first result; each injection creates a
    // new wrapper.
    injectAnalyticsTracker(instance, DoubleCheck.lazy(analyticsTrackerProvider));
    injectNavController(instance, DoubleCheck.lazy(navControllerProvider));
    // Eager, so the event bus already exists before any activity code reads it. An exception here
    // stops injection with only the tracker and navigation fields written.
    injectEventBus(instance, eventBusProvider.get());
    injectOblazoHandler(instance, oblazoHandlerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    // The two configuration providers and the live matches manager are wrapped one by one, so each
    // is built independently, and only if the activity calls get() on that particular field.
    injectRemoteConfigurationProvider(instance, DoubleCheck.lazy(remoteConfigurationProviderProvider));
    injectEmulatorConfigurationProvider(instance, DoubleCheck.lazy(emulatorConfigurationProviderProvider));
    injectLiveMatchesManager(instance, DoubleCheck.lazy(liveMatchesManagerProvider));
    // Eager, unlike the Lazy fields around it, so this manager is created during injection and not
    // on first use.
    injectOneTrustManager(instance, oneTrustManagerProvider.get());
    injectDeepLinkDispatcher(instance, DoubleCheck.lazy(deepLinkDispatcherProvider));
    // The field receives the future itself, not a MediaController, so the activity has to wait on
    // the future or listen to it before it can use the controller.
    injectMediaControllerFuture(instance, mediaControllerFutureProvider.get());
  }

  /**
   * Public and static so that other code can set this one field without a whole injector. The
   * plain assignment only works if the field is visible from this package, and the annotation
   * records the full name of the field it writes.
   */
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.analyticsTracker")
  public static void injectAnalyticsTracker(MainActivity instance,
      Lazy<AnalyticsTrackerHandler> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.navController")
  public static void injectNavController(MainActivity instance,
      Lazy<NavController> navController) {
    instance.navController = navController;
  }

  /**
   * Plain reference assignment with no checks; injecting the same activity again overwrites the
   * earlier value.
   */
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.eventBus")
  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.oblazoHandler")
  public static void injectOblazoHandler(MainActivity instance,
      OblazoHandler oblazoHandler) {
    instance.oblazoHandler = oblazoHandler;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.intentHandler")
  public static void injectIntentHandler(MainActivity instance, IntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.remoteConfigurationProvider")
  public static void injectRemoteConfigurationProvider(MainActivity instance,
      Lazy<RemoteConfigurationProvider> remoteConfigurationProvider) {
    instance.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.emulatorConfigurationProvider")
  public static void injectEmulatorConfigurationProvider(MainActivity instance,
      Lazy<EmulatorConfigurationProvider> emulatorConfigurationProvider) {
    instance.emulatorConfigurationProvider = emulatorConfigurationProvider;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.liveMatchesManager")
  public static void injectLiveMatchesManager(MainActivity instance,
      Lazy<LiveMatchesManager> liveMatchesManager) {
    instance.liveMatchesManager = liveMatchesManager;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.oneTrustManager")
  public static void injectOneTrustManager(MainActivity instance,
      OneTrustManager oneTrustManager) {
    instance.oneTrustManager = oneTrustManager;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.deepLinkDispatcher")
  public static void injectDeepLinkDispatcher(MainActivity instance,
      Lazy<DeepLinkDispatcher> deepLinkDispatcher) {
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }

  /**
   * The future is stored exactly as it comes from the provider; nothing here adds listeners or
   * waits for it to complete.
   */
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.MainActivity.mediaControllerFuture")
  public static void injectMediaControllerFuture(MainActivity instance,
      ListenableFuture<MediaController> mediaControllerFuture) {
    instance.mediaControllerFuture = mediaControllerFuture;
  }
}
