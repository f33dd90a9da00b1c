/*
 * Downloads sound files from URLs into an app cache directory and posts each local file to
 * callbacks on the handler's thread. getSoundFile answers at once from a file named by the URL's
 * MD5 hash when that file exists; otherwise enqueue adds or merges a QueueEntry in the shared
 * QUEUE and starts the worker if none is running. The worker claims entries by setting processing,
 * downloads each to a temp file under a partial wake lock, renames it into place, removes the
 * entry and posts its callbacks. clearExpired deletes cached files older than five days.
 */
package tv.tok.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import tv.tok.Globals;
import tv.tok.net.HttpClient;
import tv.tok.utils.IOUtils;
import tv.tok.utils.MD5Utils;

public class SoundCache {
    private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".SoundCache";

    /**
     * 432,000,000 ms; the product 1000 * 60 * 60 * 24 * 5 still fits in an int before it is
     * widened to long.
     */
    private static final long EXPIRE_TIME = 1000 * 60 * 60 * 24 * 5; // 5 days

    private static final List<QueueEntry> QUEUE = new ArrayList<QueueEntry>();
    /**
     * A single slot, so one worker at a time takes entries; a null slot means no worker and lets
     * enqueue start a new one.
     */
    private static final Thread[] LOAD_THREADS = new Thread[1];
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * and all callbacks are posted there.
     */
    private static final Handler HANDLER = new Handler();

    public static void getSoundFile(final Context context, final String url, final Callback callback) {
        String fileName = MD5Utils.compute(url);

        final File cached = new File(getCacheDir(context), fileName);
        // A cached file is still delivered through HANDLER.post, so the callback runs later, not
        // inside this call; a missing file or a null callback sends the request to the download
        // queue.
        if (cached.exists() && callback != null) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onSoundFileAvailable(cached);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            enqueue(context, url, cached, callback);
        }
    }

    public static void clearExpired(Context context) {
        File cacheDir = getCacheDir(context);
        if (!cacheDir.exists()) {
            return;
        }

        File[] files = cacheDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Age comes from the last-modified time; because the test is strict, a file
                // exactly EXPIRE_TIME old is kept.
                if (System.currentTimeMillis() - file.lastModified() > EXPIRE_TIME) {
                    file.delete();
                }
            }
        }
    }

    private static File getCacheDir(Context context) {
        return new File(context.getCacheDir() + "/toktv-sounds/");
    }

    private static void enqueue(Context context, String url, File file, Callback callback) {
        synchronized(QUEUE) {
            // A URL that is already queued, even one being downloaded, only gains the extra
            // callback, so the same URL is not fetched twice for one entry.
            for (QueueEntry entry : QUEUE) {
                if (!url.equals(entry.url)) {
                    continue;
                }

                if (callback != null) {
                    // The array is replaced rather than mutated, under the QUEUE lock. Appends
                    // made before the worker removes the entry are seen when it later reads
                    // callbacks, and a request arriving after removal creates a new entry.
                    Callback[] callbacks = new Callback[entry.callbacks.length + 1];
                    for (int i = 0; i < entry.callbacks.length; i++) {
                        callbacks[i] = entry.callbacks[i];
                    }

                    callbacks[entry.callbacks.length] = callback;

                    entry.callbacks = callbacks;
                }

                return;
            }

            QueueEntry entry = new QueueEntry();
            entry.context = context;
            entry.url = url;
            entry.file = file;
            if (callback != null) {
                entry.callbacks = new Callback[] { callback };
            } else {
                entry.callbacks = new Callback[0];
            }

            QUEUE.add(entry);
            // Wakes a worker blocked in QUEUE.wait so it picks up the new entry without waiting
            // out its timeout.
            QUEUE.notifyAll();

            // start one load thread if not started
            for (int i = 0; i < LOAD_THREADS.length; i++) {
                if (LOAD_THREADS[i] == null) {
                    LOAD_THREADS[i] = new QueueThread(i);
                    LOAD_THREADS[i].start();
                    break;
                }
            }
        }
    }

    private static class QueueEntry {
        public Context context;
        public String url;
        public File file;
        public Callback[] callbacks;
        /**
         * Set under the QUEUE lock when a worker claims the entry, so an entry is never handed out
         * twice.
         */
        public volatile boolean processing = false;
    }

    public interface Callback {
        public void onSoundFileAvailable(File file);
    }

    private static class QueueThread extends Thread {
        private int index;

        public QueueThread(int index) {
            this.index = index;
        }

        @SuppressLint("Wakelock")
        @Override
        public void run() {
            while (true) {
                QueueEntry entry = null;
                synchronized (QUEUE) {
                    for (QueueEntry lEntry : QUEUE) {
                        if (!lEntry.processing) {
                            entry = lEntry;
                            entry.processing = true;
                            break;
                        }
                    }

                    // With nothing unclaimed, the worker waits up to 10 s, rescans, and exits if
                    // still idle. It clears its slot while holding QUEUE, the same lock enqueue
                    // checks the slot under, so the next enqueue starts a fresh thread.
                    if (entry == null) {
                        try {
                            QUEUE.wait(10000);
                        } catch (InterruptedException e) {
                            // interrupted: stop this load thread
                            LOAD_THREADS[index] = null;
                            return;
                        }

                        for (QueueEntry lEntry : QUEUE) {
                            if (!lEntry.processing) {
                                entry = lEntry;
                                entry.processing = true;
                                break;
                            }
                        }

                        if (entry == null) {
                            LOAD_THREADS[index] = null;
                            return;
                        }
                    }
                }

                boolean completed = false;

                // acquire wakelock
                PowerManager pm = (PowerManager) entry.context.getSystemService(Context.POWER_SERVICE);
                // The partial wake lock keeps the CPU running during the download; the outer
                // finally releases it even if the download throws.
                PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SoundCache");
                wakeLock.acquire();

                try {
                    // ensure dir exists
                    File cacheDir = entry.file.getParentFile();
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }

                    // load
                    final File tempFile = new File(cacheDir, System.currentTimeMillis() + "-" + Thread.currentThread().getId());

                    InputStream in = null;
                    OutputStream out = null;

                    try {
                        HttpClient.Options options = new HttpClient.Options();
                        options.useCache = true;
                        options.maxAgeInCacheWithoutRequesting = 86400000L;

                        in = HttpClient.request(entry.context, entry.url, options);

                        // The temp file is named from the current time and thread id and lives in
                        // the cache dir, so the rename below stays within one directory and a
                        // half-written file never carries the final name.
                        out = new FileOutputStream(tempFile);
                        IOUtils.pour(in, out);

                        // delete current file if exists
                        if (entry.file.exists()) {
                            // The old file is removed first because File.renameTo behaviour with
                            // an existing target depends on the platform.
                            entry.file.delete();
                        }

                        // copy new file
                        if (tempFile.renameTo(entry.file)) {
                            // Only a successful rename counts as success; a failed download or
                            // rename leaves completed false, and the finally deletes the temp
                            // file.
                            completed = true;
                        }
                    } catch (Throwable t) {
                        Log.w(LOG_TAG, "unable to download sound at url: " + entry.url, t);
                    } finally {
                        IOUtils.safeClose(out);
                        IOUtils.safeClose(in);

                        // delete temp file
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                    }
                } finally {
                    // release wakelock
                    wakeLock.release();
                }

                synchronized (QUEUE) {
                    // The entry leaves the queue whether or not the download succeeded, so a later
                    // request for the URL tries again.
                    QUEUE.remove(entry);
                }

                // On failure no callback is invoked. On success each callback is posted
                // separately, and a throwing callback is printed without affecting the others.
                if (completed) {
                    final File file = entry.file;
                    for (final Callback callback : entry.callbacks) {
                        HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    callback.onSoundFileAvailable(file);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
