/*
 * Sets AuthorizationActivity's eventBus and accountUtils fields. injectMembers takes one value
 * from each provider, event bus first, and hands each to a static setter. The setters write the
 * field directly, so a component holding its own values can call them without this class's
 * providers.
 */
package com.dalnoren.mcclient.MyMadrid.ui.activity;

import com.dalnoren.mcclient.MyMadrid.ui.util.AccountUtils;
import com.lorneza.sdk.core.ui.events.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthorizationActivity_MembersInjector implements MembersInjector<AuthorizationActivity> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<AccountUtils> accountUtilsProvider;

  public AuthorizationActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AccountUtils> accountUtilsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.accountUtilsProvider = accountUtilsProvider;
  }

  public static MembersInjector<AuthorizationActivity> create(Provider<EventBus> eventBusProvider,
      Provider<AccountUtils> accountUtilsProvider) {
    return new AuthorizationActivity_MembersInjector(eventBusProvider, accountUtilsProvider);
  }

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    // Each injection calls get on both providers once; whether the same instance comes back each
    // time depends on how each provider is scoped.
    injectEventBus(instance, eventBusProvider.get());
    injectAccountUtils(instance, accountUtilsProvider.get());
  }

  // The annotation names the exact field written; that field must stay reachable from this package
  // for the assignment to compile.
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity.eventBus")
  public static void injectEventBus(AuthorizationActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.ui.activity.AuthorizationActivity.accountUtils")
  public static void injectAccountUtils(AuthorizationActivity instance, AccountUtils accountUtils) {
    instance.accountUtils = accountUtils;
  }
}
