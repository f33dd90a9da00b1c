/*
 * Keeps the signed-in user's identity, push topics and language in step with the auth SDK. refresh
 * checks the auth state. An authenticated session has its account fetched fresh and applied. An
 * unauthenticated session, or a failed fetch, falls back to loginAsGuest, which stores a guest
 * account built from the device locale. userId and tier are cached in memory and cleared by
 * resetConfigAfterLogout. Every language change goes through applyLanguage, which updates the
 * static configuration, emits a language event and persists the choice.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalnoren.mcclient.MyMadrid.domain.model.Account
import com.dalnoren.mcclient.MyMadrid.domain.model.GuestAccountData
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.GetCurrentUserAccountUseCase
import com.dalnoren.mcclient.MyMadrid.domain.usecase.account.UpdateCurrentUserAccountUseCase
import com.dalnoren.mcclient.MyMadrid.shared.extension.toLanguageString
import com.dalnoren.mcclient.MyMadrid.ui.extension.saveLanguage
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoLanguage
import com.dalnoren.mcclient.MyMadrid.oblazo.UserLanguageTopic
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.toTierString
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.extension.toLanguage
import com.lorneza.sdk.core.shared.model.DataRequest
import com.lorneza.sdk.core.shared.model.Language
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.events.model.AppEvent
import com.lorneza.sdk.core.ui.events.model.LanguageChangedEvent
import com.lorneza.sdk.core.ui.util.ConfigurationState
import com.lorneza.sdk.core.ui.util.LocalConfigurationStateStatic
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountUtils
@Inject constructor(
  @AuthSdk private val authSdk: RMAuthSDK,
  private val getCurrentUserAccountUseCase: GetCurrentUserAccountUseCase,
  private val updateCurrentUserAccountUseCase: UpdateCurrentUserAccountUseCase,
  @ApplicationContext private val appContext: Context,
  private val oblazoHandler: OblazoHandler,
  internal val eventBus: EventBus,
  private val preferences: Preferences
) {
  
  // Set only from an authenticated account. Any guest login or logout empties it again.
  private var userId: String = ""
  
  // Empty when the authenticated account has no tier, and after a reset.
  private var tier: String = ""
  
  fun getId() = userId
  
  fun getTier() = tier
  
  // A failed account fetch is not reported directly but retried as a guest login, so onFailure
  // only ever receives a guest-login failure.
  suspend fun refresh(onSuccess: suspend () -> Unit, onFailure: suspend (Failure) -> Unit) {
    val isUnauthenticated = authSdk.authState.isUnauthenticated
    when (isUnauthenticated) {
      true -> loginAsGuest(onSuccess, onFailure)
      false -> {
        // Only the first emission of the fresh request is used.
        getCurrentUserAccountUseCase(DataRequest.fresh())
          .first()
          .asyncFold(
            onSuccess = { account ->
              setConfigAfterCheckAuthState(account.value)
              onSuccess()
            },
            onError = { loginAsGuest(onSuccess, onFailure) },
          )
      }
    }
  }
  
  suspend fun resetConfigAfterLogout() {
    userId = ""
    tier = ""
    updateUserIdentity("")
  }
  
  suspend fun setConfigWithGuestAccountData(guest: GuestAccountData) {
    applyLanguage(guest.language)
  }
  
  // Applies identity, push topics and language for the current account
  private suspend fun setConfigAfterCheckAuthState(account: Account) {
    when (account) {
      is Account.Guest -> {
        unSubscribeOblazoTopics()
        subscribeOblazoTopics(account.data.language.toLanguageString())
        updateUserIdentity("")
        setConfigWithGuestAccountData(account.data)
      }
      is Account.Authenticated -> {
        userId = account.data.id
        tier = account.data.tier?.toTierString() ?: ""
        // The result is ignored on both branches. The call is made before the topic changes below.
        oblazoHandler.deviceGet().asyncFold({}, {})
        // Dropping every language topic first leaves only the one subscribed next.
        unSubscribeOblazoTopics()
        // A null preferred language falls back to the "en-US" topic in subscribeOblazoTopics.
        subscribeOblazoTopics(account.data.preference?.language)
        updateUserIdentity(account.data.id)
        setConfigWithAccountData(account.data)
      }
    }
  }
  
  private suspend fun setConfigWithAccountData(data: AccountData) {
    applyLanguage(data.preference?.language.toLanguage())
  }
  
  suspend fun applyLanguage(language: Language) {
    // Keeps the current theme and replaces only the language.
    LocalConfigurationStateStatic = ConfigurationState(LocalConfigurationStateStatic.theme, language)
    val event: AppEvent<Language> = LanguageChangedEvent(language)
    // Keyed by the event's simple class name and emitted with the event's own replay setting, so
    // listeners learn of the change before the language is saved.
    eventBus.events.emit(
      LanguageChangedEvent::class.simpleName.orEmpty(),
      event,
      event.replay,
    )
    preferences.saveLanguage(language)
  }
  
  suspend fun updateUserIdentity(memberId: String) {
    // A blank id, such as the empty string passed on logout, logs out of the handler instead of
    // logging in. The same id is then sent to crash reporting and analytics.
    if (memberId.isNotBlank()) oblazoHandler.loginIn(memberId) else oblazoHandler.loginOut()
    FirebaseCrashlytics.getInstance().setUserId(memberId)
    val firebase = FirebaseAnalytics.getInstance(appContext)
    firebase.setUserId(memberId)
    HuaweiServices.setUserId(appContext, memberId)
  }
  
  suspend fun subscribeOblazoTopics(language: String?) {
    oblazoHandler.subscribeTopics(
      listOf(OblazoLanguage(UserLanguageTopic.getLanguageTopic(language ?: "en-US")))
    )
  }
  
  suspend fun unSubscribeOblazoTopics() {
    // Builds one topic per Language entry, so an enum of three entries unsubscribes three topics
    // in one call.
    oblazoHandler.unSubscribeTopics(
      Language.entries.map { OblazoLanguage(UserLanguageTopic.getLanguageTopic(it.toLanguageString())) }
    )
  }
  
  suspend fun loginAsGuest(onSuccess: suspend () -> Unit, onFailure: suspend (Failure) -> Unit) {
    // The SDK result is not checked before the guest account is stored.
    authSdk.executeLoginAsGuest()
    // The guest's language comes from the device's default locale.
    val guest = Account.Guest(
      GuestAccountData(Locale.getDefault().toLanguage())
    )
    // The first lambda handles errors and the second success. On success, identity is cleared
    // before the guest language is applied and onSuccess runs. No push topics are subscribed on
    // this path.
    updateCurrentUserAccountUseCase(guest, guest).first()
      .asyncFold(
        {
          onFailure(it) 
        },
        { resetConfigAfterLogout(); setConfigWithGuestAccountData(guest.data); onSuccess() },
      )
  }
}
