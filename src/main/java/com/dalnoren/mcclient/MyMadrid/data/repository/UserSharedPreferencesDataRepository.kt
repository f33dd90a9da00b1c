/*
 * Reads and writes the user's shared preferences, using the remote store when the auth SDK reports
 * an authenticated user and the local store otherwise. Domain preferences are converted to
 * entities with mapTo before saving, and loaded entities are converted back with mapFrom.
 */
package com.dalnoren.mcclient.MyMadrid.data.repository

import com.dalnoren.mcclient.MyMadrid.data.mapper.UserSharedPreferencesEntityMapper
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesDataStoreFactory
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesLocalDataStore
import com.dalnoren.mcclient.MyMadrid.data.store.preferences.UserSharedPreferencesRemoteDataStore
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.repository.UserSharedPreferencesRepository
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserSharedPreferencesDataRepository @Inject constructor(
    @AuthSdk private val authSdk: RMAuthSDK,
	private val factory: UserSharedPreferencesDataStoreFactory,
	private val mapper:  UserSharedPreferencesEntityMapper
) : UserSharedPreferencesRepository {

	/**
	 * The auth state is checked when this method is called, not when the returned flow is
	 * collected, so a later login or logout does not switch the store for that flow. Each emitted
	 * Either keeps its failure, and only its success value is mapped.
	 */
	override fun getUserSharedPreferences(): Flow<Either<Failure, UserSharedPreferences>> {
		return when (authSdk.authState.isAuthenticated) {
			true -> (factory.retrieveRemoteDataStore() as UserSharedPreferencesRemoteDataStore).getUserSharedPreferences()
			false -> (factory.retrieveLocalDataStore() as UserSharedPreferencesLocalDataStore).getUserSharedPreferences()
		}.map { either -> either.map { mapper.mapFrom(it) } }
	}

	/**
	 * Chooses the store the same way as the getter and returns that store's write flow without
	 * further mapping.
	 */
	override fun setUserSharedPreferences(preferences: UserSharedPreferences): Flow<Either<Failure, Success>> {
		return when (authSdk.authState.isAuthenticated) {
			true -> (factory.retrieveRemoteDataStore() as UserSharedPreferencesRemoteDataStore).setUserSharedPreferences(mapper.mapTo(preferences))
			false -> (factory.retrieveLocalDataStore() as UserSharedPreferencesLocalDataStore).setUserSharedPreferences(mapper.mapTo(preferences))
		}
	}
}
