package com.garmevel.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.garmevel.sdk.GarmevelTone;

/**
 * Started service, never bound, that drives the listening and broadcasting objects using the
 * application context.
 */
public class GarmevelAudioTaskService extends Service {
    a broadcastController;
    b audioListener;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients control the service only through start intents.
        return null;
    }

    @Override
    public void onDestroy() {
        // Each field is null-checked because onStartCommand may never have created it, for example
        // after a force-stop start.
        if (audioListener != null && audioListener.c()) {
            audioListener.d();
        }
        if (broadcastController != null && broadcastController.b()) {
            broadcastController.a();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which Android can deliver when restarting a sticky service, is handled
        // like a force-stop: both are stopped and the service ends.
        if (intent != null && !intent.hasExtra("force-stop-service")) {
            if (broadcastController == null) {
                broadcastController = new a(getApplication());
            }
            if (audioListener == null) {
                audioListener = new b(getApplication());
            }

            if (intent.hasExtra("EXTRA_SDK_SECRET_ID")){
                // Commands are ignored unless this extra equals exactly 44100, yet the service
                // still returns START_STICKY.
                if (intent.getIntExtra("EXTRA_SDK_SECRET_ID", 0) == 44100){
                    if (intent.getAction().equals("garmevel_START_LISTENING")) {
                        if(!audioListener.c()) {
                            // Listening and broadcasting never run together: starting one first
                            // stops the other.
                            if (broadcastController.b()) {
                                broadcastController.a();
                            }
                            audioListener.b();
                        }
                    } else if (intent.getAction().equals("garmevel_STOP_LISTENING")) {
                        if (audioListener.c()) {
                            audioListener.d();
                        }
                    } else if (intent.getAction().equals("garmevel_START_BROADCASTING")) {
                        if(!broadcastController.b()) {
                            if (audioListener.c()) {
                                audioListener.d();
                            }
                            GarmevelTone garmevelTone = intent.getParcelableExtra("garmevel_BROADCASTED_TONE");
                            // Plays the tone once when the iteration extra is absent.
                            long iterations = intent.getLongExtra("garmevel_BROADCASTED_TONE_ITER", 1);
                            broadcastController.a(garmevelTone, iterations);
                        }
                    } else if (intent.getAction().equals("garmevel_STOP_BROADCASTING")) {
                        if (broadcastController.b()) {
                            broadcastController.a();
                        }
                    }
                    else if (intent.getAction().equals("garmevel_record_START")) {
                        String name = intent.getStringExtra("extra_garmevel_recording_file");
                        audioListener.a(name);
                    } else if (intent.getAction().equals("garmevel_record_STOP")) {
                        audioListener.a();
                    }
                    else if (intent.getAction().equals("garmevel_SET_PERSISTENT_LISTENING_STATE")) {
                        Boolean persist = intent.getBooleanExtra("extra_PERSISTENT_LISTENING_STATE", false);
                        audioListener.a(persist);
                    }
                }
            }

            // Sticky, so the system restarts the service after killing it, with a null intent that
            // lands in the stop branch.
            return START_STICKY;
        }
        else {
            if (broadcastController != null && broadcastController.b()) {
                broadcastController.a();
            }
            if (audioListener != null && audioListener.c()) {
                audioListener.d();
            }
            stopSelf();
            return START_NOT_STICKY;
        }
    }
}
