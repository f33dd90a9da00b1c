/*
 * Hilt application class that, on start, picks a Timber tree, configures Realm and Firebase, then
 * fetches remote configuration and passes the result to MultiLambda. On terminate it closes Realm
 * and shuts down the injected SDKs. It also supplies WorkManager's worker factory and Coil's image
 * loader.
 */
package com.dalnoren.mcclient.MyMadrid.ui

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.data.fetch.MultiLambda
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalnoren.mcclient.MyMadrid.shared.provider.EmulatorConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.RemoteConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.provider.SiteListConfigurationProvider
import com.dalnoren.mcclient.MyMadrid.shared.util.TimberRemoteTree
import com.dalnoren.mcclient.MyMadrid.ui.util.isDebug
import com.dalnoren.mcclient.MyMadrid.ui.util.isMock
import com.dalnoren.mcclient.MyMadrid.ui.util.isPrd
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.di.qualifiers.AuthSdk
import com.lorneza.sdk.core.RMCoreSDK
import com.lorneza.sdk.core.di.qualifiers.CoreSdk
import com.lorneza.sdk.core.shared.util.tryDo
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App(), ImageLoaderFactory, Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var siteListConfigurationProvider: Lazy<SiteListConfigurationProvider>

    @Inject
    lateinit var emulatorConfigurationProvider: Lazy<EmulatorConfigurationProvider>

    @CoreSdk
    @Inject
    lateinit var coreSdk: RMCoreSDK

    @AuthSdk
    @Inject
    lateinit var authSdk: RMAuthSDK

    @Inject
    lateinit var remoteConfigurationProvider: RemoteConfigurationProvider

    @Inject
    lateinit var timberRemoteTree: Lazy<TimberRemoteTree>

    override fun onCreate() {
        super.onCreate()

        // Only the first matching branch runs. Debug builds log through a plain DebugTree, and
        // non-production, non-mock builds log through the injected TimberRemoteTree. Production
        // and mock builds plant no tree, so their Timber calls go nowhere.
        when {
            isDebug() -> {
                Timber.plant(Timber.DebugTree())
            }
            !isPrd() && !isMock() -> {
                Timber.plant(timberRemoteTree.get())
            }
        }

        Realm.init(this)
        // With deleteRealmIfMigrationNeeded, a schema change that would need a migration wipes the
        // local Realm data instead. Queries are also allowed on the main thread.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .allowQueriesOnUiThread(true)
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build()
        )

        FirebaseApp.initializeApp(this)
        // Crash reports are collected in every build except debug.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!isDebug())

        // Fetch remote configuration
        remoteConfigurationProvider.fetch {
            // Starts the third-party SDKs the configuration enables
            MultiLambda(this, 14)(it)
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices. Each shutdown call is wrapped in its own tryDo, and
     * emulatorConfigurationProvider.get() creates that provider if it was never requested before.
     */
    override fun onTerminate() {
        Realm.getDefaultInstance().close()

        tryDo { coreSdk.onDestroy() }
        tryDo { authSdk.onDestroy() }
        tryDo { emulatorConfigurationProvider.get().onDestroy() }

        super.onTerminate()
    }

    /**
     * Lets WorkManager create workers through Hilt so they can receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * The SvgDecoder factory lets this loader decode SVG images in addition to the default
     * formats.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }
}
