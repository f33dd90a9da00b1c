/*
 * Keeps a disk cache under the app's cache directory, storing each key as a file named "cache-"
 * plus the MD5Utils hash of the key. Each file holds a creation timestamp, a header count, the
 * header name/value pairs as UTF strings, and then the caller's payload. put returns a stream over
 * a temp file; closing that stream moves it into place under lock, updates the running byte total
 * and calls checkCacheSize, which may start a background thread that evicts the oldest-modified
 * files. get parses the header block and records the file in locked, so the cleaner skips it until
 * the returned Entry is finalized.
 */
package tv.tok.cache;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import tv.tok.Globals;
import tv.tok.utils.MD5Utils;

public class FileCache {

    private static final String LOG_TAG = Globals.BASE_LOG_TAG + "." + FileCache.class.getSimpleName();

    /**
     * One opened cache file, filled in by get and readEntryMetadata; inputStream is left just past
     * the header block, so reads from it return only the payload.
     */
    public class Entry {
        private String key;
        private long createdTimestamp;
        private long accessedTimestamp;
        private Map<String, String> headers;
        private InputStream inputStream;
        private File file;

        public String getKey() {
            return this.key;
        }
        public long getCreatedTimestamp() {
            return this.createdTimestamp;
        }
        public long getAccessedTimestamp() {
            return this.accessedTimestamp;
        }
        public Map<String, String> getHeaders() {
            return this.headers;
        }
        public InputStream getInputStream() {
            return this.inputStream;
        }

        /**
         * The cleaner orders files by modification time, so writing the access time into the file
         * pushes this entry to the back of the eviction order.
         */
        public void refreshAccessedTimestamp() {
            this.accessedTimestamp = System.currentTimeMillis();
            file.setLastModified(accessedTimestamp);
        }

        /**
         * Releases the file from locked when the Entry is garbage collected, which makes it a
         * deletion candidate again; inputStream is not closed here.
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();

            synchronized (lock) {
                if (file != null) locked.remove(file);
            } //synchronized
        }
    } //class Entry


    /**
     * Guards size, clearThread and locked across callers and the cleaner thread.
     */
    private Object lock = new Object();
    private volatile File directory;
    private volatile long maxSize;
    /**
     * Running byte total of the "cache-" files, seeded from disk in the constructor and adjusted
     * on each commit, delete and eviction.
     */
    private volatile long size;
    private volatile Thread clearThread;
    /**
     * Files handed out by get; a key fetched twice appears twice, and each finalize removes only
     * one occurrence.
     */
    private volatile List<File> locked;



    public FileCache(Context context, String name, long maxSizeInBytes) {
        super();

        directory = new File(context.getCacheDir(), name);
        maxSize = maxSizeInBytes;
        size = 0;
        clearThread = null;
        locked = new ArrayList<File>();

        if (!directory.exists()) {
            directory.mkdirs();
        }
        else {
            // Only committed "cache-" files are counted; leftover "temp-" files are neither
            // counted nor removed.
            File[] files = directory.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.getName().startsWith("cache-");
                }
            });

            if (files != null) {
                for (File file: files) {
                    size += file.length();
                }
            }
        }
    }



    /**
     * PUT DATA INTO THE CACHE
     */
    public OutputStream put(String key, Map<String, String> headers) throws IOException {

        OutputStream result = null;
        // A one-element array lets the anonymous stream's close read a flag that the catch block
        // sets later.
        final boolean[] aborted = new boolean[] { false };

        final File destFile = new File(directory, "cache-" + MD5Utils.compute(key));
        // A random temp name lets concurrent puts of the same key write separate files, so the
        // last one closed wins.
        final File tempFile = new File(directory, "temp-" + UUID.randomUUID().toString().replaceAll("-", ""));

        try {

            result = new FileOutputStream(tempFile) {

                private volatile boolean closed = false;

                // Runs once. On a normal close it replaces any existing file for the key and
                // adjusts size by the difference; for example, a 300-byte old file replaced by a
                // 500-byte temp raises size by 200. The new file is then excluded from the size
                // check, so it is not evicted right away.
                @Override
                public void close() throws IOException {
                    if (!closed) {
                        closed = true;

                        super.close();
                        if (aborted[0]) {
                            tempFile.delete();
                            return;
                        }
                        synchronized (lock) {
                            if (destFile.exists()) {
                                size -= destFile.length();
                                destFile.delete();
                            }
                            size += tempFile.length();
                            tempFile.renameTo(destFile);

                            checkCacheSize(destFile);
                        } //synchronized
                    }
                }
            };

            // The layout written here must match the read order in readEntryMetadata.
            DataOutputStream dataOutput = new DataOutputStream(result);

            dataOutput.writeLong(System.currentTimeMillis());
            if (headers != null) {
                dataOutput.writeInt(headers.size());
                for (Map.Entry<String, String> header: headers.entrySet()) {
                    dataOutput.writeUTF(header.getKey());
                    dataOutput.writeUTF(header.getValue());
                }
            }
            else {
                // Null headers are written as a count of 0, so get returns an empty map rather
                // than null.
                dataOutput.writeInt(0);
            }

            return result;
        }
        catch (IOException e) {
            // If writing the header fails, close runs with aborted set, which deletes the temp
            // file instead of committing a partial entry.
            if (result != null) {
                aborted[0] = true;
                try {
                    result.close();
                }
                catch (Throwable ignore) {}
            }
            throw e;
        }
    } //put(String, Map)

    public OutputStream put(String key) throws IOException {
        return this.put(key, null);
    } //put(String)



    /**
     * GET DATA FROM THE CACHE
     */
    public Entry get(String key) throws IOException {

        // A missing key yields null rather than an exception.
        final File file = new File(directory, "cache-" + MD5Utils.compute(key));
        synchronized (lock) {
            if (!file.exists()) {
                return null;
            }

            // The file is added before opening so the cleaner cannot delete it mid-read. If
            // parsing fails, the Entry built below still holds file, so its finalizer removes the
            // file from locked.
            locked.add(file);

            Entry result = new Entry();
            result.key = key;
            result.file = file;
            // This is the time of the last refreshAccessedTimestamp or of the commit.
            result.accessedTimestamp = file.lastModified();

            InputStream input = null;

            try {

                input = new FileInputStream(file);
                readEntryMetadata(result, input);

                return result;
            }
            catch (IOException e) {
                if (input != null) {
                    try {
                        input.close();
                    }
                    catch (Throwable ignore) {}
                }
                throw e;
            }
        } //synchronized
    } //get(String)

    private void readEntryMetadata(Entry entry, InputStream input) throws IOException {
        // DataInputStream reads straight through without buffering, so input is left exactly at
        // the start of the payload. A truncated file ends in EOFException, which is an
        // IOException.
        DataInputStream dataInput = new DataInputStream(input);

        long timestamp = dataInput.readLong();
        if (timestamp < 0) {
            throw new IOException("invalid timestamp value in cache file");
        }

        int count = dataInput.readInt();
        if (count < 0) {
            throw new IOException("invalid headers counter value in cache file");
        }
        Map<String, String> headers = new HashMap<String, String>();

        for (int i=0; i<count; ++i) {
            String name = dataInput.readUTF();
            String value = dataInput.readUTF();
            headers.put(name, value);
        }

        entry.createdTimestamp = timestamp;
        entry.headers = headers;
        entry.inputStream = input;
    } //readEntryMetadata(Entry, InputStream)





    /**
     * DELETE DATA FROM THE CACHE
     */
    public void delete(String key) {
        File file = new File(directory, "cache-" + MD5Utils.compute(key));
        synchronized (lock) {
            // A missing key is ignored; locked is not consulted here.
            if (file.exists()) {
                size -= file.length();
                file.delete();
            }
        } //synchronized
    } //delete(String)



    /**
     * At most one cleaner runs at a time, since a non-null clearThread means one is active. It
     * runs only when size exceeds maxSize.
     */
    private void checkCacheSize(File excludeFile) {

        synchronized (lock) {

            if (size > maxSize && clearThread == null) {
                Log.i(LOG_TAG, "CHECK CACHE SIZE");
                clearThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        long t1, t2;
                        t1 = SystemClock.elapsedRealtime();

                        File[] files = directory.listFiles(new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                return pathname.isFile() && pathname.getName().startsWith("cache-");
                            }
                        });

                        if (files != null) {

                            //SORT FILES BY LAST MODIFIED TIMESTAMP
                            for (int i = 0; i < files.length - 1; ++i) {
                                int min = i;
                                for (int j = i + 1; j < files.length; ++j) {
                                    if (files[j].lastModified() < files[min].lastModified()) {
                                        min = j;
                                    }
                                } //for j

                                if (min != i) {
                                    File aux = files[i];
                                    files[i] = files[min];
                                    files[min] = aux;
                                }
                            } //for i

                            //REMOVE FILES
                            long oldSize = size;

                            int deleteCounter = 0;
                            for (int i = 0; i < files.length; ++i) {

                                synchronized (lock) {
                                    // Files currently held by an Entry are skipped, even if they
                                    // are the oldest.
                                    if (locked.contains(files[i])) {
                                        continue;
                                    }
                                } //synchronized

                                if (excludeFile != null && excludeFile.equals(files[i])) {
                                    continue;
                                }

                                synchronized (lock) {
                                    // The length is read before deleting, since a deleted file
                                    // reports 0. Deletion stops once size is at or below three
                                    // quarters of the limit; with maxSize 1,000,000 it stops at
                                    // 750,000 or below.
                                    long fileLength = files[i].length();
                                    if (files[i].delete()) {
                                        deleteCounter++;
                                        size -= fileLength;
                                        if (size <= maxSize * 0.75f) break;
                                    }
                                } //synchronized
                            } //for i

                            t2 = SystemClock.elapsedRealtime();
                            Log.i(LOG_TAG, "CACHE CLEANED IN " + (t2-t1) + " MS; " + files.length + " FILES INSPECTED; " + deleteCounter + " FILES DELETED; " + (oldSize - size) + " BYTES ERASED.");
                        }

                        synchronized (lock) {
                            // Clearing this under lock lets the next commit that exceeds the limit
                            // start a fresh cleaner.
                            clearThread = null;
                        } //synchronized
                    }
                });

                clearThread.start();

            } //if
        } //synchronized
    } //checkCacheSize(File)



}
