/*
 * Sets up the app's shared services once per process, in a fixed order, and forwards app
 * visibility changes to MDPCookieFactory. DiContainer receives the context first, then the
 * platform client starts, stale database resources are cleared and the session is renewed.
 * Logging, local configuration, social, analytics trackers and geofencing follow. The push SDK
 * starts last, and its success callback starts FCM token registration. Moving a step earlier or
 * later can leave a later step without what an earlier one set up.
 */
package com.dalnoren.mcclient.MyMadrid;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.oblazo.android.push.Configuration;
import com.oblazo.android.Oblazo;
import com.oblazo.android.push.callbacks.InitCallBack;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.models.Permission;
import com.dalnoren.mcclient.MyMadrid.fcm.FcmTokenRegistrationTask;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceTriggerDispatcher;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceTriggerReceiver;
import com.dalnoren.mcclient.MyMadrid.geofencing.StadiumWifiGeofenceTriggerConsumer;
import com.dalnoren.mcclient.MyMadrid.insights.internal.InsightLogger;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.AnalyticsTrackerHandler;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.FireBaseAnalyticsTracker;
import com.dalnoren.mcclient.MyMadrid.insights.thirdparty.GoogleAnalyticsTracker;
import com.dalnoren.mcclient.MyMadrid.logger.Logger;
import com.dalnoren.mcclient.MyMadrid.presentation.providers.CurrentActivityProviderImpl;
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer;
import com.dalnoren.mcclient.MyMadrid.resources.DbResourcesManager;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.BackgroundHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.Environment;
import com.microsoft.mdp.sdk.base.MDPCookieFactory;
import com.microsoft.mdp.sdk.base.MdpClientConfiguration;

public class RealMadridApplication extends Application implements BackgroundHandler.Listener{

    @Override
    public void onCreate() {
        super.onCreate();

        // Done before any later step here asks DiContainer for a manager or provider, such as the
        // resources manager at startup or the current activity provider further down.
        DiContainer.INSTANCE.setAppContext(this);

        // Tablets and phones are registered with the platform under separate client ids, picked by
        // Utils.isTablet.
        String clientId = Utils.isTablet(this) ?
                "YOUR_MDP_TABLET_CLIENT_ID"
                : "YOUR_MDP_PHONE_CLIENT_ID";

        // Environment.forValue can return null for an unknown name, and the client is then
        // configured with Environment.PRODUCTION instead.
        Environment environment = Environment.forValue("prod");

        DigitalPlatformClient.init(this,
                new MdpClientConfiguration(clientId,
                        environment != null ? environment : Environment.PRODUCTION));

        // Runs after the platform client is initialised and before the session is renewed.
        deleteDbResourcesIfNeeded();

        MDPCookieFactory.renewSession();

        InsightLogger.init(this);

        // A failure to read the local configuration file is only printed; startup continues
        // without stopping.
        try {
            AppConfigurationHandler.initWithLocalFile(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SocialHandler.init(this);

        // The Firebase tracker is registered both for activity lifecycle callbacks and with the
        // tracker handler, while the Google tracker is only added to the handler.
        FireBaseAnalyticsTracker fireBaseAnalyticsTracker = new FireBaseAnalyticsTracker(this);
        registerActivityLifecycleCallbacks(fireBaseAnalyticsTracker);
        AnalyticsTrackerHandler.getInstance().addTracker(fireBaseAnalyticsTracker);
        AnalyticsTrackerHandler.getInstance().addTracker(new GoogleAnalyticsTracker(this));

        // Registering here makes onApplicationVisibilityChanged receive foreground and background
        // changes.
        BackgroundHandler.addListener(this);

        // Registered on the application context, so the receiver stays registered for the life of
        // the process rather than of one screen.
        registerReceiver(new GeofenceTriggerReceiver(), GeofenceTriggerReceiver.creteIntentFilter());

        GeofenceTriggerDispatcher.getInstance().registerConsumer(StadiumWifiGeofenceTriggerConsumer.getInstance(this));

        // The cast requires DiContainer to hand back CurrentActivityProviderImpl; any other
        // implementation throws ClassCastException at startup.
        registerActivityLifecycleCallbacks(((CurrentActivityProviderImpl) DiContainer.INSTANCE.getCurrentActivityProvider()));



        // The push SDK is keyed with the project id of the default Firebase app, so FirebaseApp
        // must already have a default instance at this point.
        Oblazo.init(this,
                new Configuration.Builder(
                        "YOUR_OBLAZO_APP_KEY", FirebaseApp.getInstance().getOptions().getProjectId())
                        .setAutoRequestPermissionLocation(true)
                        .setDefaultActivity("SplashActivity")
                        .build(),
                new InitCallBack(this) {
                    @Override
                    public void onOblazoInitialized(Permission[] permissions, Device device) {
                        super.onOblazoInitialized(permissions, device);

                        // The labels take index 0 as the push permission and index 1 as the
                        // location permission, so the array needs at least two entries.
                        Logger.getInstance().d(RealMadridApplication.class.getSimpleName(), "Push Permission: " + permissions[0].toString());
                        Logger.getInstance().d(RealMadridApplication.class.getSimpleName(), "Location Permission: " + permissions[1].toString());
                        Logger.getInstance().d(RealMadridApplication.class.getSimpleName(), "Device push token: " + device.getPushToken());
                        Logger.getInstance().d(RealMadridApplication.class.getSimpleName(), "Device: " + device.toJson());

                        // FCM token registration starts only after Oblazo reports a successful
                        // init. run() is called directly on the callback's thread.
                        new FcmTokenRegistrationTask(getApplicationContext()).run();
                    }

                    @Override
                    public void onNewUserRegistered(Device device) {
                        super.onNewUserRegistered(device);
                        Logger.getInstance().d(RealMadridApplication.class.getSimpleName(), "Device: " + device.toString());
                    }

                    @Override
                    public void onErrorInitialized(ErrorModel error) {
                        super.onErrorInitialized(error);
                        Logger.getInstance().d(RealMadridApplication.class.getSimpleName(), "Error on Oblazo.init: " + error);
                    }
                }
        );
    }

    /**
     * Visible maps to userCameFromBackground and hidden maps to userWentToBackground, so the
     * cookie factory always gets the opposite call of the previous one.
     */
    @Override
    public void onApplicationVisibilityChanged(boolean visible) {
        if (visible) {
            MDPCookieFactory.userCameFromBackground();
        } else {
            MDPCookieFactory.userWentToBackground();
        }
    }

    /**
     * Compares the version stored with the cached resources against the current R.string.version.
     * A null stored version means nothing is cached, so nothing is compared or cleared. Only a
     * negative result from Utils.versionCompare(stored, current) clears the resources; zero or
     * positive keeps them.
     */
    private void deleteDbResourcesIfNeeded() {
        DbResourcesManager resourcesManager = DiContainer.INSTANCE.getDbResourcesManager();

        String prevAppVersion = resourcesManager.getResourcesVersion();
        if (prevAppVersion == null) return;

        String actualAppVersion = getResources().getString(R.string.version);

        int comparisonResult = Utils.versionCompare(prevAppVersion, actualAppVersion);
        if (comparisonResult < 0) {
            resourcesManager.clearResources();
        }

    }
}
