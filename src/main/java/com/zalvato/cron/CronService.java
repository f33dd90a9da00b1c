package com.zalvato.cron;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalvato.logging.Logger2;

/**
 * Estados del servicio:
 * {@link Service#START_NOT_STICKY} cancela el servicio, si es eliminado
 * {@link Service#START_STICKY} el service se va a reiniciar si es eliminado.
 * {@link Service#START_REDELIVER_INTENT} el servicio se va a iniciar usando el ultimo
 * intent usado para re iniciar.
 */
public class CronService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger2.info(this.getClass().getName(), "On bind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.info(this.getClass().getName(), "On create service");
        Resender.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info(this.getClass().getName(), "On Destroy");

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger2.info(this.getClass().getName(), "On taskremoved");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        return START_NOT_STICKY;
    }
}
