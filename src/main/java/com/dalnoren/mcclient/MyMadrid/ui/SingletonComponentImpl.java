/*
 * Holds the app-wide object graph: the constructor registers one provider per numeric binding id,
 * and objects are built only later, when get() is called on those providers. Some ids go through
 * ComponentProviders.create; others go through a SwitchingProvider2 given this component and the
 * id, either wrapped in DoubleCheck for one cached instance, wrapped in SingleCheck, or left bare.
 * The injection methods hand App and AuthResponseReceiver instances, Lazy handles or the providers
 * themselves. The accessor methods build SDK initializer sets, a FilesImpl and the AuthManager
 * from those same providers, and the child builders receive this component.
 */
package com.dalnoren.mcclient.MyMadrid.ui;

import android.content.res.Resources;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dalnoren.mcclient.MyMadrid.di.MediaModule;
import com.dalnoren.mcclient.MyMadrid.di.NetworkModule_ProvideJsonFactory;
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider;
import com.lorneza.sdk.auth.AuthManager;
import com.lorneza.sdk.auth.RMAuthSDK;
import com.lorneza.sdk.auth.RMAuthSdkConfiguration;
import com.lorneza.sdk.auth.di.initializers.AuthSdkInitializers;
import com.lorneza.sdk.auth.di.initializers.RMAuthSdkConfigurationInitializer;
import com.lorneza.sdk.auth.ui.AuthResponseReceiver;
import com.lorneza.sdk.auth.ui.AuthResponseReceiver_MembersInjector;
import com.lorneza.sdk.core.RMCoreSDK;
import com.lorneza.sdk.core.RMCoreSdkConfiguration;
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager;
import com.lorneza.sdk.core.di.initializers.CoreSdkInitializers;
import com.lorneza.sdk.core.di.initializers.RMCoreSdkConfigurationInitializer;
import com.lorneza.sdk.core.di.initializers.RMCoreSdkPreferencesManagerInitializer;
import com.lorneza.sdk.core.shared.device.FilesImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Set;

import providers.ComponentProviders;
import app.config2.SwitchingProvider2;

/**
 * Suppressed because every provider field below is a raw Provider, so each read casts the result
 * of get() to its expected type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SingletonComponentImpl extends App_HiltComponents.SingletonC {
  // Stored exactly as passed; the constructor does no null check on either module.
  public final ApplicationContextModule applicationContextModule;

  public final MediaModule mediaModule;

  // Handed to each child builder created below, so every child component gets this same instance
  // and its providers rather than a new graph.
  public final SingletonComponentImpl singletonComponentImpl = this;

  // Raw Provider fields: get() returns Object, so each use in this class casts, and a provider
  // yielding another type fails with ClassCastException at that cast.
  public final Provider coreSdk;
  public final Provider authSdk;
  public final Provider binding3Provider;
  public final Provider binding5Provider;
  public final Provider filesPathProvider;
  public final Provider provideCachePathProvider;
  public final Provider resourcesProvider;
  public final Provider binding10Provider;
  public final Provider binding6Provider;
  public final Provider provideAuthSdkConfigurationProvider;
  public final Provider provideCoreSdkConfigurationProvider;
  public final Provider provideCoreSdkPreferencesManagerProvider;
  public final Provider binding18Provider;
  public final Provider binding20Provider;
  public final Provider binding17Provider;
  // Typed as DelegateFactory so an empty placeholder can exist before the real provider is built
  // and attached in the constructor.
  public final DelegateFactory binding14Provider;
  public final Provider binding22Provider;
  public final Provider binding23Provider;
  public final Provider binding24Provider;
  public final Provider binding25Provider;
  public final Provider binding26Provider;
  public final Provider binding27Provider;
  public final Provider binding29Provider;
  public final Provider binding28Provider;
  // Typed as SwitchingProvider2 itself because it holds the bare switching provider with no
  // caching wrapper around it.
  public final SwitchingProvider2 binding30Provider;
  public final Provider authManagerProvider;
  public final Provider binding13Provider;
  public final Provider binding12Provider;
  public final Provider binding31Provider;
  public final Provider binding11Provider;
  public final Provider binding32Provider;
  public final Provider binding33Provider;
  public final Provider binding4Provider;
  public final Provider remoteConfigurationProvider;
  public final Provider binding37Provider;
  public final Provider binding36Provider;
  public final Provider binding39Provider;
  public final Provider binding38Provider;
  public final Provider binding40Provider;
  public final Provider binding35Provider;
  public final Provider emulatorConfigurationProvider;
  public final Provider binding44Provider;
  public final Provider binding43Provider;
  public final Provider binding46Provider;
  public final Provider binding45Provider;
  public final Provider binding47Provider;
  public final Provider binding42Provider;
  public final Provider siteListConfigurationProvider;
  public final Provider timberRemoteTreeProvider;
  public final Provider binding50Provider;
  // Filled with SingleCheck, unlike most fields here, so its first result is kept but concurrent
  // first calls may each compute a value.
  public final Provider workerFactoryProvider;
  public final Provider binding56Provider;
  public final Provider binding57Provider;
  public final Provider binding55Provider;
  public final Provider binding58Provider;
  public final Provider binding54Provider;
  public final Provider binding59Provider;
  public final Provider binding62Provider;
  public final Provider binding61Provider;
  public final Provider binding60Provider;
  public final Provider binding63Provider;
  public final Provider binding53Provider;
  // Like binding30Provider, these two hold bare SwitchingProvider2 instances, so each get()
  // reaches the switching provider directly.
  public final SwitchingProvider2 binding52Provider;
  public final SwitchingProvider2 binding64Provider;
  public final Provider binding65Provider;
  public final Provider binding51Provider;
  public final Provider binding67Provider;
  public final Provider binding68Provider;
  public final Provider binding66Provider;
  public final Provider binding69Provider;
  public final Provider binding70Provider;
  public final Provider binding75Provider;
  public final Provider binding74Provider;
  public final Provider binding76Provider;
  public final Provider binding73Provider;
  public final Provider binding79Provider;
  public final Provider binding78Provider;
  public final Provider binding82Provider;
  public final Provider binding81Provider;
  public final Provider binding80Provider;
  public final Provider binding83Provider;
  public final Provider binding84Provider;
  public final Provider binding85Provider;
  public final Provider binding77Provider;
  public final Provider binding86Provider;
  public final Provider binding72Provider;
  public final Provider binding87Provider;
  public final Provider binding71Provider;
  public final Provider binding88Provider;
  public final Provider binding89Provider;
  public final Provider binding91Provider;
  public final Provider binding90Provider;
  public final Provider binding92Provider;
  public final Provider binding93Provider;
  public final Provider binding97Provider;
  public final Provider binding96Provider;
  public final Provider binding98Provider;
  public final Provider binding95Provider;
  public final Provider binding100Provider;
  public final Provider binding101Provider;
  public final Provider binding99Provider;
  public final Provider binding102Provider;
  public final Provider binding94Provider;
  public final Provider binding103Provider;
  public final Provider binding104Provider;
  public final Provider binding105Provider;
  public final Provider binding106Provider;
  public final Provider binding107Provider;
  public final Provider binding108Provider;
  public final Provider binding112Provider;
  public final Provider binding111Provider;
  public final Provider binding113Provider;
  public final Provider binding110Provider;
  public final Provider binding116Provider;
  public final Provider binding115Provider;
  public final Provider binding117Provider;
  public final Provider binding114Provider;
  public final Provider binding118Provider;
  public final Provider binding109Provider;
  public final Provider binding122Provider;
  public final Provider binding121Provider;
  public final Provider binding123Provider;
  public final Provider binding120Provider;
  public final Provider binding125Provider;
  public final Provider binding126Provider;
  public final Provider binding124Provider;
  public final Provider binding127Provider;
  public final Provider binding119Provider;
  public final Provider binding130Provider;
  public final Provider binding131Provider;
  public final Provider binding129Provider;
  public final Provider binding132Provider;
  public final Provider binding128Provider;
  public final Provider binding136Provider;
  public final Provider binding135Provider;
  public final Provider binding137Provider;
  public final Provider binding134Provider;
  public final Provider binding140Provider;
  public final Provider binding139Provider;
  public final Provider binding141Provider;
  public final Provider binding138Provider;
  public final Provider binding142Provider;
  public final Provider binding133Provider;
  public final Provider binding143Provider;
  public final Provider binding144Provider;
  public final Provider binding145Provider;
  public final Provider binding146Provider;
  public final Provider binding147Provider;
  public final Provider binding149Provider;
  public final Provider binding150Provider;
  public final Provider binding151Provider;
  public final Provider binding148Provider;

  // Each binding id is resolved by SwitchingProvider2.
  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
      MediaModule mediaModuleParam) {
    // The constructor only creates and stores providers; it calls no get() itself, so no
    // dependency object is built while the component is being constructed.
    this.applicationContextModule = applicationContextModuleParam;
    this.mediaModule = mediaModuleParam;
    // Field names do not always carry their id: coreSdk is 0, authSdk 1,
    // remoteConfigurationProvider 2, filesPathProvider 7, authManagerProvider 21,
    // emulatorConfigurationProvider 34, siteListConfigurationProvider 41, timberRemoteTreeProvider
    // 48 and workerFactoryProvider 49.
    this.coreSdk = ComponentProviders.create(this, 0);
    this.authSdk = ComponentProviders.create(this, 1);
    this.binding3Provider = ComponentProviders.create(this, 3);
    this.binding5Provider = ComponentProviders.create(this, 5);
    this.filesPathProvider = ComponentProviders.create(this, 7);
    this.provideCachePathProvider = ComponentProviders.create(this, 8);
    this.resourcesProvider = ComponentProviders.create(this, 9);
    this.binding10Provider = ComponentProviders.create(this, 10);
    this.binding6Provider = ComponentProviders.create(this, 6);
    this.provideAuthSdkConfigurationProvider = ComponentProviders.create(this, 15);
    this.provideCoreSdkConfigurationProvider = ComponentProviders.create(this, 16);
    this.provideCoreSdkPreferencesManagerProvider = ComponentProviders.create(this, 19);
    this.binding18Provider = ComponentProviders.create(this, 18);
    this.binding20Provider = ComponentProviders.create(this, 20);
    this.binding17Provider = ComponentProviders.create(this, 17);
    // Binding 14 sits in a dependency cycle, so its provider is delegated and set below.
    this.binding14Provider = new DelegateFactory<>();
    // DoubleCheck calls the wrapped provider once, under a lock, and returns that cached value
    // afterwards, so each of these ids gives one shared instance for the life of this component.
    this.binding22Provider = DoubleCheck.provider(new SwitchingProvider2(this, 22));
    this.binding23Provider = DoubleCheck.provider(new SwitchingProvider2(this, 23));
    this.binding24Provider = DoubleCheck.provider(new SwitchingProvider2(this, 24));
    this.binding25Provider = DoubleCheck.provider(new SwitchingProvider2(this, 25));
    this.binding26Provider = DoubleCheck.provider(new SwitchingProvider2(this, 26));
    this.binding27Provider = DoubleCheck.provider(new SwitchingProvider2(this, 27));
    this.binding29Provider = ComponentProviders.create(this, 29);
    // Id 28 is wrapped after id 29 is registered; creation order does not matter for lookup, since
    // nothing is resolved until a later get().
    this.binding28Provider = DoubleCheck.provider(new SwitchingProvider2(this, 28));
    // Not wrapped, so each get() goes straight to the SwitchingProvider2 with no caching at this
    // level.
    this.binding30Provider = new SwitchingProvider2(this, 30);
    this.authManagerProvider = ComponentProviders.create(this, 21);
    // setDelegate must run once, before any get() on binding14Provider; get() before it throws
    // IllegalStateException, as does a second setDelegate. Running it here ensures it is set
    // before the constructor returns.
    DelegateFactory.setDelegate(binding14Provider, DoubleCheck.provider(new SwitchingProvider2(this, 14)));
    this.binding13Provider = DoubleCheck.provider(new SwitchingProvider2(this, 13));
    // Ids 12, 4 and 2 are registered here, after ids such as 13, 11 and 32, because no provider is
    // queried until construction ends.
    this.binding12Provider = ComponentProviders.create(this, 12);
    this.binding31Provider = ComponentProviders.create(this, 31);
    this.binding11Provider = DoubleCheck.provider(new SwitchingProvider2(this, 11));
    this.binding32Provider = DoubleCheck.provider(new SwitchingProvider2(this, 32));
    this.binding33Provider = ComponentProviders.create(this, 33);
    this.binding4Provider = ComponentProviders.create(this, 4);
    this.remoteConfigurationProvider = ComponentProviders.create(this, 2);
    this.binding37Provider = ComponentProviders.create(this, 37);
    this.binding36Provider = ComponentProviders.create(this, 36);
    this.binding39Provider = ComponentProviders.create(this, 39);
    this.binding38Provider = DoubleCheck.provider(new SwitchingProvider2(this, 38));
    this.binding40Provider = ComponentProviders.create(this, 40);
    this.binding35Provider = ComponentProviders.create(this, 35);
    this.emulatorConfigurationProvider = ComponentProviders.create(this, 34);
    this.binding44Provider = ComponentProviders.create(this, 44);
    this.binding43Provider = ComponentProviders.create(this, 43);
    this.binding46Provider = ComponentProviders.create(this, 46);
    this.binding45Provider = DoubleCheck.provider(new SwitchingProvider2(this, 45));
    this.binding47Provider = ComponentProviders.create(this, 47);
    this.binding42Provider = ComponentProviders.create(this, 42);
    this.siteListConfigurationProvider = ComponentProviders.create(this, 41);
    this.timberRemoteTreeProvider = ComponentProviders.create(this, 48);
    this.binding50Provider = ComponentProviders.create(this, 50);
    // SingleCheck caches the first non-null result without locking, so concurrent first calls may
    // run id 49 more than once before one value is kept.
    this.workerFactoryProvider = SingleCheck.provider(new SwitchingProvider2(this, 49));
    this.binding56Provider = ComponentProviders.create(this, 56);
    this.binding57Provider = ComponentProviders.create(this, 57);
    this.binding55Provider = ComponentProviders.create(this, 55);
    this.binding58Provider = ComponentProviders.create(this, 58);
    this.binding54Provider = ComponentProviders.create(this, 54);
    this.binding59Provider = DoubleCheck.provider(new SwitchingProvider2(this, 59));
    this.binding62Provider = ComponentProviders.create(this, 62);
    this.binding61Provider = DoubleCheck.provider(new SwitchingProvider2(this, 61));
    this.binding60Provider = ComponentProviders.create(this, 60);
    this.binding63Provider = ComponentProviders.create(this, 63);
    this.binding53Provider = ComponentProviders.create(this, 53);
    // Left uncached like binding30Provider: each get() goes straight to the SwitchingProvider2.
    this.binding52Provider = new SwitchingProvider2(this, 52);
    this.binding64Provider = new SwitchingProvider2(this, 64);
    this.binding65Provider = ComponentProviders.create(this, 65);
    this.binding51Provider = ComponentProviders.create(this, 51);
    this.binding67Provider = ComponentProviders.create(this, 67);
    this.binding68Provider = ComponentProviders.create(this, 68);
    this.binding66Provider = ComponentProviders.create(this, 66);
    this.binding69Provider = ComponentProviders.create(this, 69);
    this.binding70Provider = ComponentProviders.create(this, 70);
    this.binding75Provider = ComponentProviders.create(this, 75);
    this.binding74Provider = ComponentProviders.create(this, 74);
    this.binding76Provider = ComponentProviders.create(this, 76);
    this.binding73Provider = ComponentProviders.create(this, 73);
    this.binding79Provider = ComponentProviders.create(this, 79);
    this.binding78Provider = ComponentProviders.create(this, 78);
    this.binding82Provider = ComponentProviders.create(this, 82);
    this.binding81Provider = ComponentProviders.create(this, 81);
    this.binding80Provider = ComponentProviders.create(this, 80);
    this.binding83Provider = ComponentProviders.create(this, 83);
    this.binding84Provider = ComponentProviders.create(this, 84);
    this.binding85Provider = ComponentProviders.create(this, 85);
    this.binding77Provider = DoubleCheck.provider(new SwitchingProvider2(this, 77));
    this.binding86Provider = ComponentProviders.create(this, 86);
    // From here to the end of the constructor, every id is wrapped in DoubleCheck around a fresh
    // SwitchingProvider2, so each yields one cached instance.
    this.binding72Provider = DoubleCheck.provider(new SwitchingProvider2(this, 72));
    this.binding87Provider = DoubleCheck.provider(new SwitchingProvider2(this, 87));
    this.binding71Provider = DoubleCheck.provider(new SwitchingProvider2(this, 71));
    this.binding88Provider = DoubleCheck.provider(new SwitchingProvider2(this, 88));
    this.binding89Provider = DoubleCheck.provider(new SwitchingProvider2(this, 89));
    this.binding91Provider = DoubleCheck.provider(new SwitchingProvider2(this, 91));
    this.binding90Provider = DoubleCheck.provider(new SwitchingProvider2(this, 90));
    this.binding92Provider = DoubleCheck.provider(new SwitchingProvider2(this, 92));
    this.binding93Provider = DoubleCheck.provider(new SwitchingProvider2(this, 93));
    this.binding97Provider = DoubleCheck.provider(new SwitchingProvider2(this, 97));
    this.binding96Provider = DoubleCheck.provider(new SwitchingProvider2(this, 96));
    this.binding98Provider = DoubleCheck.provider(new SwitchingProvider2(this, 98));
    this.binding95Provider = DoubleCheck.provider(new SwitchingProvider2(this, 95));
    this.binding100Provider = DoubleCheck.provider(new SwitchingProvider2(this, 100));
    this.binding101Provider = DoubleCheck.provider(new SwitchingProvider2(this, 101));
    this.binding99Provider = DoubleCheck.provider(new SwitchingProvider2(this, 99));
    this.binding102Provider = DoubleCheck.provider(new SwitchingProvider2(this, 102));
    this.binding94Provider = DoubleCheck.provider(new SwitchingProvider2(this, 94));
    this.binding103Provider = DoubleCheck.provider(new SwitchingProvider2(this, 103));
    this.binding104Provider = DoubleCheck.provider(new SwitchingProvider2(this, 104));
    this.binding105Provider = DoubleCheck.provider(new SwitchingProvider2(this, 105));
    this.binding106Provider = DoubleCheck.provider(new SwitchingProvider2(this, 106));
    this.binding107Provider = DoubleCheck.provider(new SwitchingProvider2(this, 107));
    this.binding108Provider = DoubleCheck.provider(new SwitchingProvider2(this, 108));
    this.binding112Provider = DoubleCheck.provider(new SwitchingProvider2(this, 112));
    this.binding111Provider = DoubleCheck.provider(new SwitchingProvider2(this, 111));
    this.binding113Provider = DoubleCheck.provider(new SwitchingProvider2(this, 113));
    this.binding110Provider = DoubleCheck.provider(new SwitchingProvider2(this, 110));
    this.binding116Provider = DoubleCheck.provider(new SwitchingProvider2(this, 116));
    this.binding115Provider = DoubleCheck.provider(new SwitchingProvider2(this, 115));
    this.binding117Provider = DoubleCheck.provider(new SwitchingProvider2(this, 117));
    this.binding114Provider = DoubleCheck.provider(new SwitchingProvider2(this, 114));
    this.binding118Provider = DoubleCheck.provider(new SwitchingProvider2(this, 118));
    this.binding109Provider = DoubleCheck.provider(new SwitchingProvider2(this, 109));
    this.binding122Provider = DoubleCheck.provider(new SwitchingProvider2(this, 122));
    this.binding121Provider = DoubleCheck.provider(new SwitchingProvider2(this, 121));
    this.binding123Provider = DoubleCheck.provider(new SwitchingProvider2(this, 123));
    this.binding120Provider = DoubleCheck.provider(new SwitchingProvider2(this, 120));
    this.binding125Provider = DoubleCheck.provider(new SwitchingProvider2(this, 125));
    this.binding126Provider = DoubleCheck.provider(new SwitchingProvider2(this, 126));
    this.binding124Provider = DoubleCheck.provider(new SwitchingProvider2(this, 124));
    this.binding127Provider = DoubleCheck.provider(new SwitchingProvider2(this, 127));
    this.binding119Provider = DoubleCheck.provider(new SwitchingProvider2(this, 119));
    this.binding130Provider = DoubleCheck.provider(new SwitchingProvider2(this, 130));
    this.binding131Provider = DoubleCheck.provider(new SwitchingProvider2(this, 131));
    this.binding129Provider = DoubleCheck.provider(new SwitchingProvider2(this, 129));
    this.binding132Provider = DoubleCheck.provider(new SwitchingProvider2(this, 132));
    this.binding128Provider = DoubleCheck.provider(new SwitchingProvider2(this, 128));
    this.binding136Provider = DoubleCheck.provider(new SwitchingProvider2(this, 136));
    this.binding135Provider = DoubleCheck.provider(new SwitchingProvider2(this, 135));
    this.binding137Provider = DoubleCheck.provider(new SwitchingProvider2(this, 137));
    this.binding134Provider = DoubleCheck.provider(new SwitchingProvider2(this, 134));
    this.binding140Provider = DoubleCheck.provider(new SwitchingProvider2(this, 140));
    this.binding139Provider = DoubleCheck.provider(new SwitchingProvider2(this, 139));
    this.binding141Provider = DoubleCheck.provider(new SwitchingProvider2(this, 141));
    this.binding138Provider = DoubleCheck.provider(new SwitchingProvider2(this, 138));
    this.binding142Provider = DoubleCheck.provider(new SwitchingProvider2(this, 142));
    this.binding133Provider = DoubleCheck.provider(new SwitchingProvider2(this, 133));
    this.binding143Provider = DoubleCheck.provider(new SwitchingProvider2(this, 143));
    this.binding144Provider = DoubleCheck.provider(new SwitchingProvider2(this, 144));
    this.binding145Provider = DoubleCheck.provider(new SwitchingProvider2(this, 145));
    this.binding146Provider = DoubleCheck.provider(new SwitchingProvider2(this, 146));
    this.binding147Provider = DoubleCheck.provider(new SwitchingProvider2(this, 147));
    this.binding149Provider = DoubleCheck.provider(new SwitchingProvider2(this, 149));
    this.binding150Provider = DoubleCheck.provider(new SwitchingProvider2(this, 150));
    this.binding151Provider = DoubleCheck.provider(new SwitchingProvider2(this, 151));
    this.binding148Provider = DoubleCheck.provider(new SwitchingProvider2(this, 148));
  }

  // Builds a new FilesImpl on every call; it reads the files path, the cache path and the
  // Resources from their providers, in that order, and takes the Json instance from
  // NetworkModule_ProvideJsonFactory.
  public FilesImpl filesImpl() {
    return new FilesImpl((String) filesPathProvider.get(), (String) provideCachePathProvider.get(),
        (Resources) resourcesProvider.get(), NetworkModule_ProvideJsonFactory.provideJson());
  }

  // Core SDK, auth SDK and remote configuration are resolved at once, during injection. The
  // emulator configuration, site list configuration and remote tree are wrapped with
  // DoubleCheck.lazy, so each is built on its first Lazy.get() and then reused.
  @Override
  public void injectApp(App app) {
    App_MembersInjector.injectCoreSdk(app, (RMCoreSDK) coreSdk.get());
    App_MembersInjector.injectAuthSdk(app, (RMAuthSDK) authSdk.get());
    App_MembersInjector.injectRemoteConfigurationProvider(app, (RemoteConfigurationProvider) remoteConfigurationProvider.get());
    App_MembersInjector.injectEmulatorConfigurationProvider(app, DoubleCheck.lazy(emulatorConfigurationProvider));
    App_MembersInjector.injectSiteListConfigurationProvider(app, DoubleCheck.lazy(siteListConfigurationProvider));
    App_MembersInjector.injectTimberRemoteTree(app, DoubleCheck.lazy(timberRemoteTreeProvider));
    // The worker factory gets a one-entry map from the worker's fully qualified class name to its
    // provider; a worker requested under any other name finds no entry in this map.
    App_MembersInjector.injectWorkerFactory(app, WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of("com.dalnoren.mcclient.MyMadrid.ui.work.PreMatchToLiveMatchWorker", workerFactoryProvider)));
  }

  @Override
  public void injectAuthResponseReceiver(AuthResponseReceiver authResponseReceiver) {
    // Passes the providers themselves rather than instances, so the receiver decides when to
    // resolve the AuthManager and auth SDK; the same coreSdk-style fields back getAuthManager()
    // and injectApp.
    AuthResponseReceiver_MembersInjector.injectAuthManagerProvider(authResponseReceiver, authManagerProvider);
    AuthResponseReceiver_MembersInjector.injectAuthSdkProvider(authResponseReceiver, authSdk);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set, so this component adds no value to the fragment-context setting that
    // callers read from it.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder, and every builder shares this one component.
    return new ActivityRetainedComponentBuilderImpl(singletonComponentImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(singletonComponentImpl);
  }

  @Override
  public CoreSdkInitializers getCoreSdkInitializers() {
    // Builds a new set on each call. ImmutableSet keeps insertion order, so the configuration
    // initializer comes before the preferences manager initializer when the set is iterated.
    return new CoreSdkInitializers(
        ImmutableSet.of(new RMCoreSdkConfigurationInitializer((RMCoreSdkConfiguration) provideCoreSdkConfigurationProvider.get()), new RMCoreSdkPreferencesManagerInitializer((RMCoreSdkPreferencesManager) provideCoreSdkPreferencesManagerProvider.get())));
  }

  @Override
  public AuthSdkInitializers getAuthSdkInitializers(
      ) {
    // Builds a new single-element set on each call, wrapping the auth SDK configuration read from
    // its provider at call time.
    return new AuthSdkInitializers(
        ImmutableSet.of(new RMAuthSdkConfigurationInitializer((RMAuthSdkConfiguration) provideAuthSdkConfigurationProvider.get())));
  }

  @Override
  public AuthManager getAuthManager() {
    // Reads the same provider that injectAuthResponseReceiver hands out, so both paths return
    // whatever instance id 21 produces.
    return (AuthManager) authManagerProvider.get();
  }
}
