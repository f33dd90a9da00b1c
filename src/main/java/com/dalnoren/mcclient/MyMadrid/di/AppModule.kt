package com.dalnoren.mcclient.MyMadrid.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.work.WorkManager
import com.google.common.base.Optional
import com.dalnoren.mcclient.MyMadrid.data.store.DataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.DefaultDataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.OneDayDataLocalStoreStrategy
import com.dalnoren.mcclient.MyMadrid.di.qualifiers.TestNavController
import com.dalnoren.mcclient.MyMadrid.shared.model.configuration.RemoteConfiguration
import com.dalnoren.mcclient.MyMadrid.ui.action.intent.DefaultIntentActionDispatcher
import com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.CartoViewHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandler
import com.dalnoren.mcclient.MyMadrid.ui.handler.OblazoHandlerImpl
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager
import com.dalnoren.mcclient.MyMadrid.ui.navigation.AppDestination
import com.dalnoren.mcclient.MyMadrid.ui.navigation.defaultNavControllerAuthHandler
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.auth.ui.navigation.AuthDestination
import com.lorneza.sdk.core.RMCoreSDK
import com.lorneza.sdk.core.RMCoreSdkClientConfiguration
import com.lorneza.sdk.core.SdkEnvironment
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager
import com.lorneza.sdk.core.di.qualifiers.CoreSdk
import com.lorneza.sdk.core.shared.device.Preferences
import com.lorneza.sdk.core.shared.device.PreferencesImpl
import com.lorneza.sdk.core.ui.action.intent.IntentActionDispatcher
import com.lorneza.sdk.core.ui.events.EventBus
import com.lorneza.sdk.core.ui.handler.IntentHandler
import com.lorneza.sdk.core.ui.navigation.DefaultNavController
import com.lorneza.sdk.core.ui.navigation.Destination
import com.lorneza.sdk.core.ui.navigation.DestinationFactory
import com.lorneza.sdk.core.ui.navigation.NavController
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlin.time.Duration.Companion.days

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    @CoreSdk
    fun provideCoreSdk(@ApplicationContext context: Context): RMCoreSDK =
        RMCoreSDK.init(
            context,
            RMCoreSdkClientConfiguration(
                debuggable = false,
                environment = SdkEnvironment.PRD,
                apiSubscriptionKey = "",
            )
        )

    /**
     * The app's one event bus; code outside injection reaches the same bus through
     * EventBus.instance.
     */
    @Provides
    @Singleton
    fun provideEventBus(): EventBus = EventBus().also { EventBus.instance = it }

    /**
     * A test may bind its own controller; otherwise the app's controller becomes the shared
     * NavController.instance, sending routes that need a login to the web login.
     */
    @Provides
    @Singleton
    fun provideNavControllerHandler(
        @AuthSdk sdk: RMAuthSDK,
        bus: EventBus,
        @TestNavController testNavController: Optional<NavController>
    ): NavController {
        val navController = if (testNavController.isPresent) testNavController.get()
        else DefaultNavController(
            defaultNavControllerAuthHandler(sdk, bus),
            object : DestinationFactory() {
                override fun createFromRoute(route: String): Destination? =
                    AppDestination.fromRoute(route) ?: AuthDestination.fromRoute(route)
            }
        )
        NavController.instance = navController
        return navController
    }

    @Provides
    @Singleton
    fun provideDefaultIntentActionDispatcher(handler: IntentHandler): IntentActionDispatcher =
        DefaultIntentActionDispatcher(handler)

    @Provides
    @Singleton
    fun provideOblazoHandler(@ApplicationContext context: Context): OblazoHandler =
        OblazoHandlerImpl(context)

    @Provides
    @Singleton
    fun provideOneTrustManager(@ApplicationContext context: Context): OneTrustManager =
        OneTrustManager.init(context)

    @Provides
    @Singleton
    fun provideCartoViewHandler(configuration: RemoteConfiguration): CartoViewHandler =
        CartoViewHandlerImpl(configuration.thirdParty?.carto)

    @Provides
    @Singleton
    @DefaultDataLocalStoreStrategy
    fun provideDataLocalStoreStrategy(): DataLocalStoreStrategy =
        DataLocalStoreStrategy.builder().build()

    @Provides
    @Singleton
    @OneDayDataLocalStoreStrategy
    fun provideOneDayDataLocalStoreStrategy(): DataLocalStoreStrategy =
        DataLocalStoreStrategy.builder().setExpireAfter(1.days).build()

    @Provides
    @Singleton
    @Named("filesDirPath")
    fun provideFilesDirPath(@ApplicationContext context: Context): String =
        context.filesDir.absolutePath

    @Provides
    @Singleton
    @Named("packageName")
    fun providePackageName(@ApplicationContext context: Context): String = context.packageName

    @Provides
    @Singleton
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    @Provides
    @Singleton
    fun provideSharedPreferences(manager: RMCoreSdkPreferencesManager): SharedPreferences =
        manager.default

    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager =
        WorkManager.getInstance(context)

    // BINDS

    @Module
    @InstallIn(SingletonComponent::class)
    interface BindsModule {

        @Binds
        @Singleton
        fun bindPreferences(impl: PreferencesImpl): Preferences

    }
}
