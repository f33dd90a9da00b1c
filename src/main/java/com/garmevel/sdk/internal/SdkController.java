package com.garmevel.sdk.internal;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.garmevel.sdk.BuildConfig;
import com.garmevel.sdk.GarmevelManager;
import com.garmevel.sdk.GarmevelTone;
import com.garmevel.sdk.exceptions.InvalidConfigurationException;
import com.garmevel.sdk.exceptions.InvalidIterationsException;
import com.garmevel.sdk.exceptions.InvalidToneException;
import com.garmevel.sdk.exceptions.RecordingPermissionMissingException;
import com.garmevel.sdk.exceptions.RecordingUnavailableException;
import com.garmevel.sdk.service.GarmevelAudioTaskService;

/**
 * The SDK's state and its commands to the audio service. Once configured with an API key and the
 * application the SDK is INACTIVE; listening and broadcasting are handed to
 * GarmevelAudioTaskService as start intents (never both at once), and every status change is
 * broadcast as ACTION_GARMEVEL_STATUS_CHANGED with the previous and the new status. Listening
 * needs the RECORD_AUDIO permission; the persistent-listening choice and the analytics id are kept
 * in the SDK's preferences.
 */
public class SdkController {

    static final int SERVICE_SECRET_ID = 44100;

    private static final String PREFS = "garmevel_sdk";

    private static SdkController instance;

    private String apiKey;

    private Application application;

    private GarmevelManager.GARMEVEL_STATUS status = GarmevelManager.GARMEVEL_STATUS.UNCONFIGURED;

    public static synchronized SdkController getInstance() {
        if (instance == null) {
            instance = new SdkController();
        }
        return instance;
    }

    public synchronized void configure(String apiKey, Application application) {
        this.apiKey = apiKey;
        this.application = application;
        if (apiKey == null || apiKey.length() == 0 || application == null) {
            setStatus(GarmevelManager.GARMEVEL_STATUS.UNCONFIGURED);
        } else if (status == GarmevelManager.GARMEVEL_STATUS.UNCONFIGURED) {
            setStatus(GarmevelManager.GARMEVEL_STATUS.INACTIVE);
        }
    }

    boolean isConfigured() {
        return status != GarmevelManager.GARMEVEL_STATUS.UNCONFIGURED;
    }

    Application getApplication() {
        return application;
    }

    String getApiKey() {
        return apiKey;
    }

    void checkConfigured() throws InvalidConfigurationException {
        if (!isConfigured()) {
            throw new InvalidConfigurationException("The SDK has not been configured");
        }
    }

    public String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public synchronized GarmevelManager.GARMEVEL_STATUS getCurrentStatus() {
        return status;
    }

    private void setStatus(GarmevelManager.GARMEVEL_STATUS newStatus) {
        GarmevelManager.GARMEVEL_STATUS previous = status;
        status = newStatus;
        if (previous != newStatus && application != null) {
            Intent intent = new Intent(GarmevelManager.ACTION_GARMEVEL_STATUS_CHANGED);
            intent.setPackage(application.getPackageName());
            intent.putExtra(GarmevelManager.EXTRA_GARMEVEL_PREVIOUS_STATUS, previous);
            intent.putExtra(GarmevelManager.EXTRA_GARMEVEL_STATUS, newStatus);
            application.sendBroadcast(intent);
        }
    }

    private void command(String action, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(application, GarmevelAudioTaskService.class);
        intent.setAction(action);
        intent.putExtra("EXTRA_SDK_SECRET_ID", SERVICE_SECRET_ID);
        application.startService(intent);
    }

    public synchronized void startBroadcastingTone(GarmevelTone tone, long timesToPlay)
            throws InvalidConfigurationException, InvalidToneException, InvalidIterationsException {
        checkConfigured();
        if (tone == null) {
            throw new InvalidToneException("No tone to broadcast");
        }
        if (timesToPlay < 1) {
            throw new InvalidIterationsException("A tone is played at least once");
        }
        Intent extras = new Intent();
        extras.putExtra("garmevel_BROADCASTED_TONE", tone);
        extras.putExtra("garmevel_BROADCASTED_TONE_ITER", timesToPlay);
        command("garmevel_START_BROADCASTING", extras);
        setStatus(GarmevelManager.GARMEVEL_STATUS.PLAYING);
    }

    public synchronized void stopBroadcastingTone() {
        if (status == GarmevelManager.GARMEVEL_STATUS.PLAYING) {
            command("garmevel_STOP_BROADCASTING", null);
            setStatus(GarmevelManager.GARMEVEL_STATUS.INACTIVE);
        }
    }

    public synchronized void startListening()
            throws RecordingPermissionMissingException, InvalidConfigurationException, RecordingUnavailableException {
        checkConfigured();
        if (application.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            throw new RecordingPermissionMissingException("RECORD_AUDIO is not granted");
        }
        if (!application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            throw new RecordingUnavailableException("The device has no microphone");
        }
        command("garmevel_START_LISTENING", null);
        setStatus(GarmevelManager.GARMEVEL_STATUS.LISTENING);
    }

    public synchronized void stopListening() {
        if (status == GarmevelManager.GARMEVEL_STATUS.LISTENING) {
            command("garmevel_STOP_LISTENING", null);
            setStatus(GarmevelManager.GARMEVEL_STATUS.INACTIVE);
        }
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Boolean isPersistentListeningEnabled() {
        if (application == null) {
            return Boolean.FALSE;
        }
        return prefs(application).getBoolean("persistentListening", false);
    }

    public void setPersistentListeningEnabled(Boolean enabled) {
        if (application == null) {
            return;
        }
        boolean value = enabled != null && enabled;
        prefs(application).edit().putBoolean("persistentListening", value).apply();
        Intent extras = new Intent();
        extras.putExtra("extra_PERSISTENT_LISTENING_STATE", value);
        command("garmevel_SET_PERSISTENT_LISTENING_STATE", extras);
    }

    public void setUserAnalyticsIdentifier(String userAnalyticsIdentifier, Context context) {
        prefs(context).edit().putString("userAnalyticsIdentifier", userAnalyticsIdentifier).apply();
    }
}
