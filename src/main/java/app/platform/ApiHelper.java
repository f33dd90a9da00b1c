/*
 * Static one-line wrappers around Android platform calls: reading color components, looking up a
 * notification channel by a fixed id, enqueuing job work, getting a job engine's binder, building
 * typefaces from assets, files or descriptors, and setting font variation settings. Each helper
 * passes its arguments straight to the platform method and returns that method's result.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.IBinder;

import android.app.job.JobServiceEngine;

import java.io.File;
import java.io.FileDescriptor;

public abstract class ApiHelper {
    public static void doNothing() {
    }

    public static float getRed(Color color) {
        // Index 0 is the first component of the color's own color space, which is red only for RGB
        // models. Indices 1 and 2 in the next two helpers work the same way.
        return color.getComponent(0);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }
    
    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    public static NotificationChannel getAudioChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.lorneza.app:CHANNEL_AUDIO");
    }

    public static void enqueueWorkItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        // The work item is added to the job described by jobInfo, which is scheduled if it is not
        // already pending.
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static IBinder extractBinder(JobServiceEngine source) {
        return source.getBinder();
    }

    public static Typeface.Builder fromAssets(AssetManager assetManager, String str) {
        return new Typeface.Builder(assetManager, str);
    }

    public static android.graphics.Typeface.Builder fromFile(File file) {
        return new android.graphics.Typeface.Builder(file);
    }

    public static android.graphics.Typeface.Builder fromFileDescriptor(FileDescriptor fileDescriptor) {
        return new android.graphics.Typeface.Builder(fileDescriptor);
    }

    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void setFontVariation(Paint paint, String str) {
        // The settings string is handed to Paint unchanged, with no parsing or checking here.
        paint.setFontVariationSettings(str);
    }
}
