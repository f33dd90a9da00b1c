/*
 * Injects the two coroutine dispatcher fields declared on BaseDbDao, for any pairing of realm
 * entity and db entity types. The static injectRealmDispatcher and injectIoDispatcher methods do
 * the actual field writes. Both the concrete DAO factories and the members injectors call these
 * setters, and injectMembers uses them with this injector's own providers. Values are stored as
 * dagger Lazy wrappers, so the dispatchers are resolved on first access rather than at injection
 * time.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao;

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity;
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity;
import com.lorneza.sdk.core.di.qualifiers.IODispatcher;
import com.lorneza.sdk.core.di.qualifiers.MainDispatcher;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both qualifiers are needed because the two fields share the CoroutineDispatcher type and could
 * not be told apart by type alone.
 */
@QualifierMetadata({
    "com.lorneza.sdk.core.di.qualifiers.MainDispatcher",
    "com.lorneza.sdk.core.di.qualifiers.IODispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseDbDao_MembersInjector<RealmEntity extends BaseRealmEntity, DbEntity extends BaseDbEntity> implements MembersInjector<BaseDbDao<RealmEntity, DbEntity>> {
  public final Provider<CoroutineDispatcher> realmDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BaseDbDao_MembersInjector(Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.realmDispatcherProvider = realmDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static <RealmEntity extends BaseRealmEntity, DbEntity extends BaseDbEntity> MembersInjector<BaseDbDao<RealmEntity, DbEntity>> create(
      Provider<CoroutineDispatcher> realmDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BaseDbDao_MembersInjector<RealmEntity, DbEntity>(realmDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(BaseDbDao<RealmEntity, DbEntity> instance) {
    // DoubleCheck.lazy calls the provider at most once per wrapper, even under concurrent access,
    // and caches the result.
    injectRealmDispatcher(instance, DoubleCheck.lazy(realmDispatcherProvider));
    injectIoDispatcher(instance, DoubleCheck.lazy(ioDispatcherProvider));
  }

  // The realm dispatcher is the one bound under MainDispatcher, not a separate realm-specific
  // binding.
  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao.realmDispatcher")
  @MainDispatcher
  public static <RealmEntity extends BaseRealmEntity, DbEntity extends BaseDbEntity> void injectRealmDispatcher(
      BaseDbDao<RealmEntity, DbEntity> instance, Lazy<CoroutineDispatcher> realmDispatcher) {
    // Writes the field directly with no null check, so a null argument replaces any dispatcher set
    // earlier.
    instance.realmDispatcher = realmDispatcher;
  }

  @InjectedFieldSignature("com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao.ioDispatcher")
  @IODispatcher
  public static <RealmEntity extends BaseRealmEntity, DbEntity extends BaseDbEntity> void injectIoDispatcher(
      BaseDbDao<RealmEntity, DbEntity> instance, Lazy<CoroutineDispatcher> ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
