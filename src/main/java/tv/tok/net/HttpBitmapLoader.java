/*
 * Loads bitmaps from URLs on background threads and delivers them to callbacks, keeping decoded
 * bitmaps in a reference-counted map keyed by URL and size limits. A request is first looked up in
 * that map; on a miss it joins a cache queue served by up to two threads that call download() with
 * network use off, and a failure there moves the same callbacks onto a network queue served by up
 * to three threads. Requests for a URL already queued share one entry, and each gets its own
 * Canceller; when the last one cancels, the entry leaves its queue and its worker is interrupted.
 * Every delivered bitmap must be handed back to recycle(), and once its count reaches zero a
 * cleaner thread recycles it after a delay.
 */
package tv.tok.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.tok.Globals;
import tv.tok.utils.IOUtils;

public class HttpBitmapLoader {
    private static final String LOG_TAG = Globals.BASE_LOG_TAG + ".HttpBitmapLoader";

    /**
     * Entries waiting for a cache-only lookup; the list is also the monitor workers wait on and
     * the lock taken before any entry lock.
     */
    private static final List<QueueEntry> CACHE_QUEUE = new ArrayList<QueueEntry>();
    /**
     * Slots for at most two cache workers; a null slot is filled when an entry is enqueued and is
     * cleared by the worker when it exits.
     */
    private static final CacheQueueThread[] CACHE_LOAD_THREADS = new CacheQueueThread[2];
    private static final List<QueueEntry> NETWORK_QUEUE = new ArrayList<QueueEntry>();
    private static final NetworkQueueThread[] NETWORK_LOAD_THREADS = new NetworkQueueThread[3];

    /**
     * Maps getCacheKey() strings to decoded bitmaps with their reference counts; every access
     * synchronizes on this map.
     */
    private static final Map<String, HttpBitmap> BITMAPS = new HashMap<String, HttpBitmap>();

    private static final Handler HANDLER;
    /**
     * Milliseconds between a count reaching zero and the bitmap becoming eligible for recycling,
     * and also the cleaner's sleep interval.
     */
    private static final long RECYCLE_DELAY = 2500;
    /**
     * Consecutive cleaner passes that found nothing to recycle; the third ends the cleaner thread.
     */
    private static int sCleanThreadUnusefulLoops = 0;
    private static Thread CLEAN_THREAD = null;
    /**
     * elapsedRealtime() deadline set after an out-of-memory error; workers sleep until it before
     * claiming their next entry, and 0 means no pause.
     */
    private static long PAUSE_UNTIL = 0;

    static {
        // Handler() binds to the Looper of the thread that initializes this class, so all posted
        // callbacks run on that thread.
        HANDLER = new Handler();
    }

    /**
     * On a map hit the caller takes one more reference and onLoaded runs synchronously on the
     * calling thread, with null returned because nothing is left to cancel; otherwise the request
     * is queued for a cache lookup.
     */
    public static Canceller load(Context context, String url, int maxWidth, int maxHeight, Callback callback) {
        Bitmap bitmap = null;

        synchronized (BITMAPS) {
            HttpBitmap aux = BITMAPS.get(getCacheKey(url, maxWidth, maxHeight));

            if (aux != null) {
                aux.counter++;
                bitmap = aux.bitmap;
            }
        }

        if (bitmap != null) {
            callback.onLoaded(url, bitmap);
            return null;
        } else {
            return enqueueCache(context, url, maxWidth, maxHeight, callback);
        }
    }

    /**
     * -1 means no limit, since getCacheKey() and download() apply only positive limits.
     */
    public static Canceller load(Context context, String url, Callback callback) {
        return load(context, url, -1, -1, callback);
    }

    /**
     * Finds the entry by bitmap identity with a linear scan and releases one reference; an unknown
     * bitmap, or one whose count is already zero, changes nothing. At zero the bitmap is stamped
     * for recycling RECYCLE_DELAY ms later, and a cleaner is started if none is running.
     */
    public static void recycle(Bitmap bitmap) {
        synchronized (BITMAPS) {
            for (Map.Entry<String, HttpBitmap> entry : BITMAPS.entrySet()) {
                HttpBitmap httpBitmap = entry.getValue();

                if (httpBitmap.bitmap == bitmap) {
                    if (httpBitmap.counter > 0) {
                        httpBitmap.counter--;

                        if (httpBitmap.counter == 0) {
                            httpBitmap.ts_recycle = SystemClock.elapsedRealtime() + RECYCLE_DELAY;

                            if (CLEAN_THREAD == null) {
                                CLEAN_THREAD = new CleanThread();
                                CLEAN_THREAD.start();
                            }
                        }
                    }

                    break;
                }
            }
        }
    }

    /**
     * A queued entry with the same URL absorbs the request, so one download serves every caller. A
     * new entry wakes idle workers with notifyAll() and starts at most one new worker, in the
     * first free slot.
     */
    private static Canceller enqueueCache(Context context, String url, int maxWidth, int maxHeight, Callback callback) {
        synchronized (CACHE_QUEUE) {
            for (QueueEntry entry : CACHE_QUEUE) {
                if (url.equals(entry.url)) {
                    Canceller canceller = new Canceller(entry, callback);

                    entry.requestCounter++;
                    entry.cancellers.add(canceller);
                    entry.callbacks.add(callback);

                    return canceller;
                }
            }

            QueueEntry entry = new QueueEntry();
            Canceller canceller = new Canceller(entry, callback);

            entry.context = context;
            entry.url = url;
            entry.maxWidth = maxWidth;
            entry.maxHeight = maxHeight;
            entry.cancellers = new ArrayList<Canceller>();
            entry.callbacks = new ArrayList<Callback>();
            entry.requestCounter = 1;
            entry.cancellers.add(canceller);
            entry.callbacks.add(callback);
            entry.queue = CACHE_QUEUE;
            CACHE_QUEUE.add(entry);
            CACHE_QUEUE.notifyAll();

            // Example: the first new entry starts worker 0 and the next starts worker 1; later
            // entries rely on those workers waking from their wait.
            for (int i = 0; i < CACHE_LOAD_THREADS.length; i++) {
                if (CACHE_LOAD_THREADS[i] == null) {
                    CACHE_LOAD_THREADS[i] = new CacheQueueThread(i);
                    CACHE_LOAD_THREADS[i].start();
                    break;
                }
            }

            return canceller;
        }
    }

    /**
     * Takes over a failed cache entry's cancellers and callbacks. The count grows by the number of
     * cancellers, so merging two into an entry holding one gives 3. The entry is returned so the
     * caller can point the cancellers at it.
     */
    private static QueueEntry enqueueNetwork(Context context, String url, int maxWidth, int maxHeight, List<Canceller> cancellers, List<Callback> callbacks) {
        synchronized (NETWORK_QUEUE) {
            for (QueueEntry entry : NETWORK_QUEUE) {
                if (url.equals(entry.url)) {
                    entry.requestCounter += cancellers.size();
                    entry.cancellers.addAll(cancellers);
                    entry.callbacks.addAll(callbacks);
                    return entry;
                }
            }

            QueueEntry entry = new QueueEntry();

            entry.context = context;
            entry.url = url;
            entry.maxWidth = maxWidth;
            entry.maxHeight = maxHeight;
            entry.cancellers = new ArrayList<Canceller>();
            entry.callbacks = new ArrayList<Callback>();
            entry.requestCounter = cancellers.size();
            entry.cancellers.addAll(cancellers);
            entry.callbacks.addAll(callbacks);
            entry.queue = NETWORK_QUEUE;
            NETWORK_QUEUE.add(entry);
            NETWORK_QUEUE.notifyAll();

            for (int i = 0; i < NETWORK_LOAD_THREADS.length; i++) {
                if (NETWORK_LOAD_THREADS[i] == null) {
                    NETWORK_LOAD_THREADS[i] = new NetworkQueueThread(i);
                    NETWORK_LOAD_THREADS[i].start();
                    break;
                }
            }

            return entry;
        }
    }

    private static String getCacheKey(String url, int maxWidth, int maxHeight) {
        String ret;

        try {
            ret = "url=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ret = "url=" + url;
        }

        if (maxWidth > 0) {
            ret += "&mw=" + maxWidth;
        }

        if (maxHeight > 0) {
            ret += "&mh=" + maxHeight;
        }

        return ret;
    }

    /**
     * Returns null on any failure except InterruptedException and OutOfMemoryError, which reach
     * the worker; catch (Exception) does not cover an Error. A decoded bitmap is stored in
     * BITMAPS, replacing any entry with the same key.
     */
    private static HttpBitmap download(Context context, String url, int maxWidth, int maxHeight, boolean useNetwork) throws InterruptedException, OutOfMemoryError {
        InputStream inputStream = null;
        Bitmap bitmap;

        try {
            HttpClient.Options httpOptions = new HttpClient.Options();

            // override some of the defaults
            httpOptions.useCache = true;
            httpOptions.useNetwork = useNetwork;
            httpOptions.maxAgeInCacheWithoutRequesting = 86400000; // resources last for 1 day max before checking the network
            httpOptions.maxAgeInCache = 1296000000l; // resources can be retained in cache up to 15 days

            inputStream = HttpClient.request(context, url, httpOptions);

            if (inputStream == null) { return null; }

            if (maxWidth > 0 || maxHeight > 0) {
                // first just decode boundaries
                BitmapFactory.Options opts = new BitmapFactory.Options();

                opts.inJustDecodeBounds = true;

                // The bounds-only decode consumes the stream, which is why a second request is
                // made below before the real decode.
                BitmapFactory.decodeStream(inputStream, null, opts);

                inputStream.close();
                inputStream = null;

                // The decoder leaves -1 here when it cannot read the image header.
                if (opts.outWidth == -1 || opts.outHeight == -1) { return null; }

                int sampling = 1;
                int width = opts.outWidth;
                int height = opts.outHeight;

                // Halves until every given limit is met. Example: 1000x600 with maxWidth 300 goes
                // to 500x300 at sampling 2, then 250x150 at sampling 4, so inSampleSize is 4.
                while ((maxWidth > 0 && width > maxWidth) || (maxHeight > 0 && height > maxHeight)) {
                    sampling *= 2;
                    width /= 2;
                    height /= 2;
                }

                opts.inSampleSize = sampling;
                opts.inJustDecodeBounds = false;

                inputStream = HttpClient.request(context, url, httpOptions);
                bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            } else {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (InterruptedException e) {
            // Rethrown apart from other exceptions so the worker treats it as a cancellation, not
            // as a failed download.
            throw e;
        } catch (Exception e) {
            Log.w(LOG_TAG, "unable to download bitmap " + url, e);
            return null;
        } finally {
            IOUtils.safeClose(inputStream);
        }

        if (bitmap != null) {
            HttpBitmap httpBitmap;

            synchronized (BITMAPS) {
                httpBitmap = new HttpBitmap();
                httpBitmap.bitmap = bitmap;
                // One reference for the pending delivery. The worker later turns it into one per
                // callback, keeping any taken meanwhile by load().
                httpBitmap.counter = 1;
                BITMAPS.put(getCacheKey(url, maxWidth, maxHeight), httpBitmap);
            }

            return httpBitmap;
        } else {
            return null;
        }
    }

    /**
     * Both methods are posted to HANDLER by the workers, though onLoaded may also run directly
     * inside load(); each onLoaded hands the receiver one reference that it must release with
     * recycle().
     */
    public static interface Callback {
        public abstract void onLoaded(String url, Bitmap bitmap);
        public abstract void onError(String url);
    }

    /**
     * One per request. Its entry starts as the cache entry and is repointed to the network entry
     * if the cache lookup fails.
     */
    public static class Canceller {
        private QueueEntry entry;
        private Callback callback;
        private boolean cancelled;

        private Canceller(QueueEntry entry, Callback callback) {
            this.entry = entry;
            this.callback = callback;
            this.cancelled = false;
        }

        public synchronized void cancel() {
            if (!cancelled) {
                cancelled = true;

                // Locks are taken as canceller, then queue, then entry, the order the workers use.
                // An entry already detached from its queue needs no queue lock.
                List<QueueEntry> queue = entry.queue;

                // When the entry is already detached, this synchronizes on the canceller itself,
                // whose monitor is already held, so no queue lock is taken.
                synchronized (queue != null ? queue : this) {
                    synchronized (entry) {
                        if (entry.queue != null) {
                            entry.cancellers.remove(this);
                            entry.callbacks.remove(callback);
                            entry.requestCounter--;

                            // Only the last remaining request takes the entry off its queue and
                            // interrupts the worker, which then delivers nothing.
                            if (entry.requestCounter == 0) {
                                entry.queue.remove(entry);
                            }

                            if (entry.requestCounter == 0 && entry.processing) {
                                entry.thread.interrupt();
                            }
                        }
                    }

                    entry = null;
                }
            }
        }
    }

    /**
     * Shared worker loop for both queues: useNetwork is passed to download(), and index and
     * threadGroup let the thread free its slot when it exits.
     */
    private static abstract class QueueThread extends Thread {
        private int index;
        private boolean useNetwork;
        private List<QueueEntry> queue;
        private Thread [] threadGroup;

        public QueueThread(int index, boolean useNetwork, List<QueueEntry> queue, Thread [] threadGroup) {
            this.index = index;
            this.useNetwork = useNetwork;
            this.queue = queue;
            this.threadGroup = threadGroup;
        }

        @Override
        public final void run() {
            while (true) {
                // The 100 ms threshold skips short sleeps; whichever worker wakes first resets the
                // pause for all of them.
                if (PAUSE_UNTIL > 0) {
                    long delta = PAUSE_UNTIL - SystemClock.elapsedRealtime();

                    if (delta > 100) {
                        try {
                            Thread.sleep(delta);
                        } catch (InterruptedException e) {
                        }
                    }

                    PAUSE_UNTIL = 0;
                }

                QueueEntry entry = null;

                // Claims the first entry no other worker is processing and records this thread on
                // it, so cancel() can interrupt the download and no two workers take the same
                // entry.
                synchronized (queue) {
                    {
                        Iterator<QueueEntry> iterator = queue.iterator();

                        while (iterator.hasNext()) {
                            QueueEntry aux = iterator.next();

                            synchronized (aux) {
                                if (!aux.processing) {
                                    entry = aux;
                                    entry.processing = true;
                                    entry.thread = this;
                                    break;
                                }
                            }
                        }
                    }

                    // Waits up to 5 s for an enqueue notification, then scans once more; an
                    // interrupt while idle is the only way out of the loop.
                    if (entry == null) {
                        try {
                            queue.wait(5000);
                        } catch (InterruptedException e) {
                            break;
                        }

                        {
                            Iterator<QueueEntry> iterator = queue.iterator();

                            while (iterator.hasNext()) {
                                QueueEntry aux = iterator.next();

                                synchronized (aux) {
                                    if (!aux.processing) {
                                        entry = aux;
                                        entry.processing = true;
                                        entry.thread = this;
                                        break;
                                    }
                                }
                            }
                        }

                        if (entry == null) {
                            continue;
                        }
                    }
                }

                boolean interrupted = false;
                boolean reenqueue = false;
                HttpBitmap httpBitmap = null;

                try {
                    httpBitmap = download(entry.context, entry.url, entry.maxWidth, entry.maxHeight, useNetwork);
                } catch (InterruptedException e) {
                    interrupted = true; // canceled by callers, do not send callbacks anymore
                } catch (OutOfMemoryError e) {
                    // The error is counted per entry: the first two retry at the end of the queue,
                    // and on the third the entry is treated as failed by onError(). The 5 s pause
                    // applies to all workers on both queues unless a pause is already pending.
                    Log.w(LOG_TAG, getClass().getName() + " -> out of memory: " + entry.url, e);

                    httpBitmap = null;
                    entry.memoryErrorsCounter++;

                    if (entry.memoryErrorsCounter < 3) {
                        reenqueue = true; // retry later, we hope to have more free memory in the future
                    }

                    if (PAUSE_UNTIL == 0) {
                        PAUSE_UNTIL = SystemClock.elapsedRealtime() + 5000;
                    }
                } finally {
                    // The queue lock is taken before the entry lock, the same order cancel() uses.
                    // Once detached, the entry's callback list is read below without locks,
                    // because cancel() no longer changes a detached entry.
                    synchronized (queue) {
                        synchronized (entry) {
                            entry.processing = false;
                            entry.thread = null;
                            queue.remove(entry);

                            if (reenqueue) {
                                queue.add(entry); // if we got an OoM error, requeue the entry
                            } else {
                                entry.queue = null; // detach it from the queue so that cancellers can no longer remove it
                            }
                        }
                    }
                }

                if (reenqueue) {
                    // the entry will be processed again, no callbacks yet
                    continue;
                }

                // interrupted() is the static Thread.interrupted(), which also clears the flag. A
                // cancel that interrupted a download that did not throw still suppresses delivery,
                // and the leftover interrupt cannot end the next wait.
                if (!interrupted && !interrupted()) {
                    // send callbacks and set bitmap's counter accordingly

                    if (httpBitmap != null) {
                        final String url = entry.url;
                        final HttpBitmap ref = httpBitmap;

                        int size = entry.callbacks.size();

                        if (size > 0) {
                            // Each callback receives one reference in place of the pending one,
                            // added to any a load() already took, and each must later pass the
                            // bitmap to recycle().
                            synchronized (BITMAPS) {
                                // Example: two callbacks with a count of 2, the pending reference
                                // plus one load() hit, give 2 + 1 = 3.
                                httpBitmap.counter += size - 1;
                            }

                            for (final Callback callback : entry.callbacks) {
                                HANDLER.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            callback.onLoaded(url, ref.bitmap);
                                        } catch (Throwable t) {
                                            t.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } else {
                            // With no callbacks left, the pending reference is released so the
                            // bitmap can be recycled.
                            HttpBitmapLoader.recycle(httpBitmap.bitmap);
                        }
                    } else {
                        onError(entry);
                    }
                }
            }

            // A freed slot lets the next enqueue start a replacement worker.
            threadGroup[index] = null;
        }

        protected abstract void onError(QueueEntry entry);
    }

    private static class CacheQueueThread extends QueueThread {
        public CacheQueueThread(int index) {
            super(index, false, CACHE_QUEUE, CACHE_LOAD_THREADS);
        }

        @Override
        protected void onError(QueueEntry entry) {
            // A cache miss or undecodable cached data moves the same callbacks to the network
            // queue, and their cancellers now act on the network entry.
            QueueEntry networkEntry = enqueueNetwork(entry.context, entry.url, entry.maxWidth, entry.maxHeight, entry.cancellers, entry.callbacks);

            // The repointing happens under the canceller's monitor, so a concurrent cancel()
            // cannot see the old entry halfway through.
            for (Canceller canceller : entry.cancellers) {
                synchronized (canceller) {
                    canceller.entry = networkEntry;

                    // A cancel made while the request was between the queues did nothing, so it
                    // is applied to the network entry now.
                    if (canceller.cancelled) {
                        // The flag is reset because cancel() returns at once for a canceller
                        // already marked cancelled.
                        canceller.cancelled = false;
                        canceller.cancel();
                    }
                }
            }
        }
    }

    private static class NetworkQueueThread extends QueueThread {
        public NetworkQueueThread(int index) {
            super(index, true, NETWORK_QUEUE, NETWORK_LOAD_THREADS);
        }

        @Override
        protected void onError(final QueueEntry entry) {
            final String url = entry.url;

            for (final Callback callback : entry.callbacks) {
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onError(url);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * One per URL per queue. cancellers and callbacks hold one item per live request, and
     * requestCounter counts them. queue is set while the entry sits on a queue and is null once a
     * worker detaches it; processing and thread are set by the worker that claimed it.
     */
    private static class QueueEntry {
        public Context context;
        public String url;
        public int maxWidth;
        public int maxHeight;
        public volatile int requestCounter;
        public List<Canceller> cancellers;
        public List<Callback> callbacks;
        public volatile List<QueueEntry> queue;
        public volatile int memoryErrorsCounter;
        public volatile boolean processing = false;
        public volatile Thread thread = null;
    }

    /**
     * counter is the number of outstanding references; ts_recycle is the earliest
     * elapsedRealtime() at which a zero-count bitmap may be recycled. Both are guarded by BITMAPS.
     */
    private static class HttpBitmap {
        public Bitmap bitmap;
        public int counter;
        public long ts_recycle;
    }

    /**
     * Every RECYCLE_DELAY ms, removes and recycles the bitmaps whose count is zero and whose stamp
     * has passed; a load() hit in between raises the count and keeps the bitmap. Example:
     * recycle() at t=0 stamps 2500, and a pass at or after 2500 recycles it.
     */
    private static class CleanThread extends Thread {
        @Override
        public void run() {
            sCleanThreadUnusefulLoops = 0;

            while (true) {
                try {
                    Thread.sleep(RECYCLE_DELAY);
                } catch (InterruptedException e) {
                    break;
                }

                long ts_recycle = SystemClock.elapsedRealtime();

                synchronized (BITMAPS) {
                    List<String> recycled = new ArrayList<String>();

                    for (Map.Entry<String, HttpBitmap> entry : BITMAPS.entrySet()) {
                        HttpBitmap httpBitmap = entry.getValue();

                        if (httpBitmap.counter == 0 && httpBitmap.ts_recycle <= ts_recycle) {
                            recycled.add(entry.getKey());
                        }
                    }

                    if (recycled.size() == 0) {
                        sCleanThreadUnusefulLoops++;

                        if (sCleanThreadUnusefulLoops == 3) {
                            sCleanThreadUnusefulLoops = 0;
                            break;
                        }
                    } else {
                        sCleanThreadUnusefulLoops = 0;

                        for (String key : recycled) {
                            HttpBitmap httpBitmap = BITMAPS.remove(key);
                            httpBitmap.bitmap.recycle();
                            httpBitmap.bitmap = null;
                        }
                    }
                }
            }

            // Cleared so that the next recycle() that brings a count to zero starts a new cleaner.
            CLEAN_THREAD = null;
        }
    }
}
