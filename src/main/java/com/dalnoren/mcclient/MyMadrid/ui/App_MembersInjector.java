/*
 * Fills the application object's injected fields from providers the component hands over. The
 * constructor, or create, only stores the seven providers. injectMembers later resolves each
 * provider and passes the result to a static setter that writes straight into the matching App
 * field, so those fields cannot be private. Three dependencies arrive as Lazy wrappers, and the
 * other four are obtained at once.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import androidx.hilt.work.HiltWorkerFactory;

import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider;
import com.dalnoren.mcclient.MyMadrid.shared.util.TimberRemoteTree;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk;
import com.lorneza.sdk.core.RMCoreSDK;
import com.lorneza.sdk.core.di.qualifiers.CoreSdk;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    "com.lorneza.sdk.core.di.qualifiers.CoreSdk",
    "com.lorneza.sdk.auth.di.qualifiers.AuthSdk"
})
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  // Each provider feeds exactly one App field and is first called inside injectMembers, never
  // during construction.
  public final Provider<RMCoreSDK> coreSdkProvider;

  public final Provider<RMAuthSDK> authSdkProvider;

  public final Provider<RemoteConfigurationProvider> remoteConfigurationProvider;

  public final Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider;

  public final Provider<SiteListConfigurationProvider> siteListConfigurationProvider;

  public final Provider<TimberRemoteTree> timberRemoteTreeProvider;

  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public App_MembersInjector(Provider<RMCoreSDK> coreSdkProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider,
      Provider<SiteListConfigurationProvider> siteListConfigurationProvider,
      Provider<TimberRemoteTree> timberRemoteTreeProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.coreSdkProvider = coreSdkProvider;
    this.authSdkProvider = authSdkProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.emulatorConfigurationProvider = emulatorConfigurationProvider;
    this.siteListConfigurationProvider = siteListConfigurationProvider;
    this.timberRemoteTreeProvider = timberRemoteTreeProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  // Same result as calling the constructor; gives the component a factory method instead of a
  // direct constructor call.
  public static MembersInjector<App> create(Provider<RMCoreSDK> coreSdkProvider,
      Provider<RMAuthSDK> authSdkProvider,
      Provider<RemoteConfigurationProvider> remoteConfigurationProvider,
      Provider<EmulatorConfigurationProvider> emulatorConfigurationProvider,
      Provider<SiteListConfigurationProvider> siteListConfigurationProvider,
      Provider<TimberRemoteTree> timberRemoteTreeProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new App_MembersInjector(coreSdkProvider, authSdkProvider, remoteConfigurationProvider, emulatorConfigurationProvider, siteListConfigurationProvider, timberRemoteTreeProvider, workerFactoryProvider);
  }

  // Sets the fields in a fixed order, so a provider that throws leaves every later field unset.
  // The two SDKs, the remote configuration and the worker factory are built here, during
  // injection.
  @Override
  public void injectMembers(App instance) {
    injectCoreSdk(instance, coreSdkProvider.get());
    injectAuthSdk(instance, authSdkProvider.get());
    injectRemoteConfigurationProvider(instance, remoteConfigurationProvider.get());
    // DoubleCheck.lazy delays the emulator, site-list and Timber-tree providers until the first
    // Lazy.get(), then returns that same cached instance to every later caller on any thread.
    injectEmulatorConfigurationProvider(instance, DoubleCheck.lazy(emulatorConfigurationProvider));
    injectSiteListConfigurationProvider(instance, DoubleCheck.lazy(siteListConfigurationProvider));
    injectTimberRemoteTree(instance, DoubleCheck.lazy(timberRemoteTreeProvider));
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // The signature annotation ties this setter to App.coreSdk, and CoreSdk selects the qualified
  // RMCoreSDK binding rather than an unqualified one.
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.coreSdk")
  @CoreSdk
  public static void injectCoreSdk(App instance, RMCoreSDK coreSdk) {
    instance.coreSdk = coreSdk;
  }

  // Same pattern as injectCoreSdk, but wired to the AuthSdk-qualified RMAuthSDK binding.
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.authSdk")
  @AuthSdk
  public static void injectAuthSdk(App instance, RMAuthSDK authSdk) {
    instance.authSdk = authSdk;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.remoteConfigurationProvider")
  public static void injectRemoteConfigurationProvider(App instance,
      RemoteConfigurationProvider remoteConfigurationProvider) {
    instance.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  // Stores the Lazy itself, so App decides when the emulator configuration is first built; the
  // site-list and Timber setters below work the same way.
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.emulatorConfigurationProvider")
  public static void injectEmulatorConfigurationProvider(App instance,
      Lazy<EmulatorConfigurationProvider> emulatorConfigurationProvider) {
    instance.emulatorConfigurationProvider = emulatorConfigurationProvider;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.siteListConfigurationProvider")
  public static void injectSiteListConfigurationProvider(App instance,
      Lazy<SiteListConfigurationProvider> siteListConfigurationProvider) {
    instance.siteListConfigurationProvider = siteListConfigurationProvider;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.timberRemoteTree")
  public static void injectTimberRemoteTree(App instance,
      Lazy<TimberRemoteTree> timberRemoteTree) {
    instance.timberRemoteTree = timberRemoteTree;
  }

  // Receives a factory built during injection, unlike the three Lazy fields.
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.App.workerFactory")
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
