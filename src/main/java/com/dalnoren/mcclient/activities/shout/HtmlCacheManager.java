/*
 * Decides whether an HTML5 bundle is shown from an unpacked local copy or loaded from the network,
 * and keeps that copy current. A bundle is fetched as a zip from a URL built from the base URL and
 * app name and saved in the app's files dir. On the next check the zip is unpacked into html5Cache
 * and then deleted. Freshness is judged by comparing the app name, base URL and Last-Modified time
 * stored in Prefs at download time against the current request and a HEAD request to the server.
 * Disk and network work runs in AsyncTasks, and the outcome is reported through setUseLocalCache
 * on the receiver; getCachedFileUrl then maps page URLs to files inside the unpacked copy.
 */
package com.dalnoren.mcclient.activities.shout;

import android.annotation.SuppressLint;
import android.content.Context;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.Prefs;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Has only static members; all state shared between calls lives in the files dir (html5Zip and
 * html5Cache) and in the three Prefs keys below.
 */
@SuppressLint("SimpleDateFormat")
public class HtmlCacheManager {
	
	/**
	 * Holds the server Last-Modified time of the last downloaded zip as decimal milliseconds text,
	 * compared later against a HEAD response.
	 */
	private static final String PREF_KEY_LASTMODIFIED = "com.shout.htmlcachetest.PREF_KEY_LASTMODIFIED";
	/**
	 * App name and base URL of the last download; a mismatch with the current request marks the
	 * cache stale without any network check.
	 */
	private static final String PREF_KEY_APPNAME = "com.shout.htmlcachetest.PREF_KEY_APPNAME";
	private static final String PREF_KEY_BASEURLNAME = "com.shout.htmlcachetest.PREF_KEY_BASEURLNAME";
	
	private static final String TAG = "shout.integrationbridge";
	private static final String ZIP_FILE_URL = "https://{0}/html5zip/{1}.zip";
	
	/**
	 * Holds the downloaded zip, and its .part file while downloading, until it is unpacked.
	 */
	private static final String HTML5_ZIP_DIR_NAME = "html5Zip";
	/**
	 * Root of the unpacked tree, also read by getCachedFileUrl.
	 */
	public static final String HTML5_CACHE_DIR_NAME = "html5Cache";
	private static final String INDEX_FILE_NAME = "index.html";
	
	/**
	 * Chunk size for both the download loop and the unzip copy loop.
	 */
	private static final int BUFFER_SIZE = 4096;
	
	/**
	 * Entry point with three paths: a zip already on disk is unpacked first; with no zip and no
	 * cached index.html a download starts; otherwise the cache is checked for staleness. Results
	 * reach the receiver asynchronously, after this method returns. IOException comes from the
	 * directory checks below.
	 */
	public static void checkCacheAvailability(final Context context, final HtmlCacheReceiver receiver, final String baseUrl, final String appName) throws IOException {

		
		// Null params throw IllegalStateException, an unchecked exception outside the declared
		// IOException.
		if (context == null || receiver == null || baseUrl == null || appName 
				== null) {
			Log.w(TAG, "unable to load webview; one or more params was null!");
			throw new IllegalStateException("unable to load webview; one or more params was null!");
		}
		
		if(Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, MessageFormat.format("load. baseUrl: {0}, appName: {1}", baseUrl, appName));
		}
		
		// The zip check comes first, so a bundle downloaded on an earlier call is unpacked before
		// the old cache is consulted.
		File zipFile = getLocalZipFile(context);
		if (zipFile != null) {
			// zip file is here maybe get it when it changes instead of getting up front?
			unzipZipFile(context, receiver, baseUrl, appName, zipFile);
		} else if (!isCachedIndexFile(context)) {
			// not on disk, need to get zip file, put in cache, then show
			downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
		} else {
			// it's on disk, need to check if it's stale
			checkForStaleCache(context, receiver, baseUrl, appName);
		}
	}
	
	public static String getCachedFileUrl(Context context, String baseUrl, String url) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, MessageFormat.format("getCachedFile, baseUrl: {0}, url: {1}", baseUrl, url));
		}
		// remove the base url from the url if it's there and just leave everything after it
		String filename = null;
		int idx = url.indexOf(baseUrl);
		if (idx != -1 && idx + baseUrl.length() < url.length()) {
			filename = url.substring(idx + baseUrl.length() + 1);
		}

		if (filename == null) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, "getCachedFile: nothing to do");
			}
			return null;
		}
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, MessageFormat.format("getCachedFile: searching for: {0}",
					filename));
		}
		File cacheDir = new File(context.getFilesDir(), HTML5_CACHE_DIR_NAME);
		// filename may contain subfolders; it resolves under cacheDir.
		File indexHtml = new File(cacheDir, filename);
		if (!indexHtml.exists()) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, "getCachedFile: not found");
			}
		} else {
			String fileUrl = "file:///" + indexHtml.getAbsolutePath();
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG,
						MessageFormat.format("cached file url: {0}", fileUrl));
			}
			return fileUrl;
		}

		return null;
	}

	/**
	 * Returns the first regular file in html5Zip whose path ends with ".zip", or null. Creates the
	 * folder if absent and throws IOException if it can't be created, isn't a directory, or can't
	 * be listed.
	 */
	private static File getLocalZipFile(final Context context) throws IOException {
		// check if it's downloaded on disk
		File zipFileCacheDir = new File(context.getFilesDir(), HTML5_ZIP_DIR_NAME);
		
		// ensure the zip file cache dir exists
		if (!zipFileCacheDir.exists()) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, MessageFormat.format("zip file cache dir did not exist; creating: {0}", zipFileCacheDir.getAbsolutePath()));
			}
			boolean created = zipFileCacheDir.mkdirs();
			if (!created) {
				Log.w(TAG, MessageFormat.format("unable to create zip file cache dir: {0}", zipFileCacheDir.getAbsolutePath()));
				throw new IOException("unable to create zip file cache dir");
			}
		}
		
		// confirm the zip file cache dir is a directory
		if (!zipFileCacheDir.isDirectory()) {
			Log.w(TAG, MessageFormat.format("zip file cache dir is not a directory: {0}", zipFileCacheDir.getAbsolutePath()));
			throw new IOException("zip file cache dir is not a directory");
		}
		
		// get the zip file cache dir file listing
		File[] files = zipFileCacheDir.listFiles();
		
		// error if listing comes back null
		if (files == null) {
			Log.w(TAG, MessageFormat.format("unable to list zip file cache dir files: {0}", zipFileCacheDir.getAbsolutePath()));
			throw new IOException("unable to list zip file cache dir files");
		}
		
		// look for the zip file
		for (File file : files) {
			if (file == null) {
				continue;
			}
			if (file.isDirectory()) {
				continue;
			}
			if (!file.isFile()) {
				continue;
			}
			
			// A download in progress is named "<app>.zip.part", so it doesn't match here and is
			// never unpacked half-written.
			if (file.getAbsolutePath().endsWith(".zip")) {
				// found it
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					Log.d(TAG, MessageFormat.format("returning zip file: {0}", file.getAbsolutePath()));
				}
				
				return file;
			}
		}
		
		// didnt find it
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, MessageFormat.format("no zip file found in zip file cache directory: {0}", zipFileCacheDir.getAbsolutePath()));
		}
		return null;
	}
	
	/**
	 * Clears html5Cache, then on a background task extracts every entry of zipFile into it;
	 * onPostExecute deletes the zip and either checks staleness or tells the receiver to use the
	 * network.
	 */
	private static void unzipZipFile(final Context context, final HtmlCacheReceiver receiver, String baseUrl, String appName, File zipFile) throws IOException {
		// get the cache dir
		File cacheDir = new File(context.getFilesDir(), HTML5_CACHE_DIR_NAME);
		if (!cacheDir.exists()) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, MessageFormat.format("cache dir did not exist; creating: {0}", cacheDir.getAbsolutePath()));
			}
			boolean created = cacheDir.mkdirs();
			if (!created) {
				Log.w(TAG, MessageFormat.format("unable to create cache dir: {0}", cacheDir.getAbsolutePath()));
				throw new IOException("unable to create cache dir");
			}
		}
		
		// delete the cached files
		deleteFiles(cacheDir);

		// make sure the cacheDir exists
		boolean created = cacheDir.mkdirs();
		if (!created) {
			Log.w(TAG, MessageFormat.format("unable to create cache dir: {0}", cacheDir.getAbsolutePath()));
			throw new IOException("unable to create cache dir");
		}
		
		// Params and results travel as Object arrays with fixed slots; doInBackground reads params
		// in the order passed to runAsyncTask below (context, receiver, baseUrl, appName, zipFile,
		// cacheDir), and result slot 0 is the success flag.
		AsyncTask<Object, Void, Object[]> unzipper = new AsyncTask<Object, Void, Object[]>() {
			@Override
			protected Object[] doInBackground(Object... params) {
				Context context = (Context) params[0];
				HtmlCacheReceiver receiver = (HtmlCacheReceiver) params[1];
				String baseUrl = (String) params[2];
				String appName = (String) params[3];
				File zipFile = (File) params[4];
				File cacheDir = (File) params[5];
				
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					Log.d(TAG, "unzipping zip file to cache dir...");
				}
				
				ZipInputStream zin = null;
				FileOutputStream fout = null;
				try {
					FileInputStream fin = new FileInputStream(zipFile);
					BufferedInputStream bin =  new BufferedInputStream(fin);
					zin = new ZipInputStream(bin);

					ZipEntry ze = null;
					// Entries are handled in stream order; a file entry may arrive before its
					// folder entry, which the FileNotFoundException retry covers.
					while ((ze = zin.getNextEntry()) != null) {
						if (Log.isLoggable(TAG, Log.VERBOSE)) {
							Log.v(TAG, "\tdecompressing: " + ze.getName());
						}

						if (ze.isDirectory()) {
							// Every entry name goes through resolveZipEntry; one that resolves
							// outside cacheDir throws, ending extraction through the catch below
							// with success false.
							File f = resolveZipEntry(cacheDir, ze.getName());
							if (!f.isDirectory()) {
								if (Log.isLoggable(TAG, Log.VERBOSE)) {
									Log.v(TAG, "\t\tcreating dir: " + f.getName());
								}
								f.mkdirs();
							}

						} else {
							
							File f = resolveZipEntry(cacheDir, ze.getName());
							try {
								fout = new FileOutputStream(f);
							} catch (FileNotFoundException e) {
								// parent directory missing; create it and retry
								String ss = f.getAbsolutePath();
								// The parent folder is everything before the last "/" of the
								// absolute path.
								int idx = ss.lastIndexOf("/");
								ss = ss.substring(0, idx);
								if (Log.isLoggable(TAG, Log.VERBOSE)) {
									Log.v(TAG, "\t\txcreating dir: " + ss);
								}
								File sss = new File(ss);
								sss.mkdirs();
								fout = new FileOutputStream(f);
							}
							byte[] b = new byte[BUFFER_SIZE];
							int n;
							// ZipInputStream.read returns -1 at the end of the current entry, not
							// the whole archive, so each loop copies one entry.
							while ((n = zin.read(b, 0, BUFFER_SIZE)) >= 0) {
								fout.write(b, 0, n);
							}
							zin.closeEntry();
							fout.close();
							// Cleared so the finally block doesn't close it again.
							fout = null;
						}

					}
					zin.close();
				} catch (Exception e) {
					Log.e(TAG, "unable to unzip file", e);
					Object[] result = new Object[6];
					result[0] = false;
					result[1] = context;
					result[2] = receiver;
					result[3] = baseUrl;
					result[4] = appName;
					result[5] = zipFile;
					return result;
				} finally {
					if (fout != null) {
						try {
							fout.close();
						} catch (IOException ignored) {
						}
					}
					if (zin != null) {
						try {
							zin.close();
						} catch (IOException ignored) {
						}
					}
				}
				
				Object[] result = new Object[6];
				result[0] = true;
				result[1] = context;
				result[2] = receiver;
				result[3] = baseUrl;
				result[4] = appName;
				result[5] = zipFile;
				return result;
			}
			@Override
			protected void onPostExecute(Object[] result) {
				boolean success = (Boolean) result[0];
				Context context = (Context) result[1];
				HtmlCacheReceiver receiver = (HtmlCacheReceiver) result[2];
				String baseUrl = (String) result[3];
				String appName = (String) result[4];
				File zipFile = (File) result[5];
				
				// delete the zip file so we don't accidentally re-decompress it later
				boolean zipfileDeleted = zipFile.delete();
				if (!zipfileDeleted) {
					Log.w(TAG,
							MessageFormat.format("unable to delete zipfile after extraction: {0}",
									zipFile.getAbsolutePath()));
				}
				
				if (success) {
					// go check if it's stale
					checkForStaleCache(context, receiver, baseUrl, appName);
				} else {
					serveContentFromServer(context, receiver, baseUrl, appName);
				}
			}
		};
		runAsyncTask(unzipper, context, receiver, baseUrl, appName, zipFile, cacheDir);
	}
	
	/**
	 * Builds the target File for an entry and compares canonical paths: the result must equal
	 * baseDir or start with baseDir plus separator. Example: "../x" under /f/html5Cache
	 * canonicalizes to /f/x, failing both tests, so IOException. The separator keeps a sibling
	 * such as /f/html5CacheOld from passing the prefix test.
	 */
	private static File resolveZipEntry(File baseDir, String entryName) throws IOException {
		File f = new File(baseDir, entryName);
		String basePath = baseDir.getCanonicalPath();
		String entryPath = f.getCanonicalPath();
		if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
			throw new IOException("zip entry is outside of cache dir: " + entryName);
		}
		return f;
	}
	
	/**
	 * Deletes f and everything under it, children first since File.delete can't remove a non-empty
	 * folder; throws IOException at the first file that won't delete, leaving the rest. f must
	 * exist.
	 */
	private static void deleteFiles(File f) throws IOException {
		if (f.isDirectory()) {
			for (File c : f.listFiles())
				deleteFiles(c);
		}
		if (!f.delete()) {
			Log.w(TAG, MessageFormat.format("unable to delete file: {0}", f.getAbsolutePath()));
			throw new IOException("unable to delete file");
		}
	}

	/**
	 * True only if index.html sits directly in html5Cache; subfolders are skipped. Creates the
	 * folder if missing, so a first run returns false after creating it.
	 */
	private static boolean isCachedIndexFile(final Context context) throws IOException {
		File cacheDir = new File(context.getFilesDir(), HTML5_CACHE_DIR_NAME);
		
		// ensure the cache dir exists
		if (!cacheDir.exists()) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, MessageFormat.format("cache dir did not exist; creating: {0}", cacheDir.getAbsolutePath()));
			}
			boolean created = cacheDir.mkdirs();
			if (!created) {
				Log.w(TAG, MessageFormat.format("unable to create cache dir: {0}", cacheDir.getAbsolutePath()));
				throw new IOException("unable to create cache dir");
			}
		}
		
		// confirm the cache dir is a directory
		if (!cacheDir.isDirectory()) {
			Log.w(TAG, MessageFormat.format("cache dir is not a directory: {0}", cacheDir.getAbsolutePath()));
			throw new IOException("cache dir is not a directory");
		}
		
		// get the cache dir file listing
		File[] files = cacheDir.listFiles();
		
		// error if listing comes back null
		if (files == null) {
			Log.w(TAG, MessageFormat.format("unable to list cache dir files: {0}", cacheDir.getAbsolutePath()));
			throw new IOException("unable to list cache dir files");
		}
		
		// look for the index.html file
		for (File file : files) {
			if (file == null) {
				continue;
			}
			if (file.isDirectory()) {
				continue;
			}
			if (!file.isFile()) {
				continue;
			}
			
			// check if it's the one we're looking for
			if (INDEX_FILE_NAME.equals(file.getName())) {
				// found it
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					Log.d(TAG, MessageFormat.format("found existing cached index.html file: {0}", file.getAbsolutePath()));
				}
				
				return true;
			}
		}
		
		// didnt find it
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, MessageFormat.format("no index.html found in cache directory: {0}", cacheDir.getAbsolutePath()));
		}
		return false;
	}
	
	/**
	 * Stale when the stored app name or base URL differ from the request (no network needed), or
	 * when the HEAD request fails, lacks a parseable Last-Modified, or gives a time other than the
	 * stored one. Stale leads to a download, fresh to serveContentFromCache.
	 */
	private static void checkForStaleCache(final Context context, final HtmlCacheReceiver receiver, final String baseUrl, final String appName) {
		// check stored app name against requests app name
		String storedAppName = Prefs.getKey(context, PREF_KEY_APPNAME);
		if (storedAppName == null || !storedAppName.equals(appName)) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, MessageFormat.format("cache is stale. app names do not match. stored appName: {0}, input appName: {1}", storedAppName, appName));
			}
			// it's stale
			downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
			return;
		}
		
		// check stored base url against requests base url
		String storedBaseUrl = Prefs.getKey(context, PREF_KEY_BASEURLNAME);
		if (storedBaseUrl == null || !storedBaseUrl.equals(baseUrl)) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, MessageFormat.format("cache is stale. base url\\'s do not match. stored baseUrl: {0}, input baseUrl: {1}", storedBaseUrl, baseUrl));
			}
			// it's stale
			downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
			return;
		}
		
		// get last modified from server
		AsyncTask<Object, Void, Object[]> headFetcher = new AsyncTask<Object, Void, Object[]>() {
			@Override
			protected Object[] doInBackground(Object... params) {
				Context context = (Context) params[0];
				HtmlCacheReceiver receiver = (HtmlCacheReceiver) params[1];
				String baseUrl = (String) params[2];
				String appName = (String) params[3];
				
				// Same URL as the download, so the HEAD reports the Last-Modified of the file a
				// GET would return.
				String ZIPFILE_URL = MessageFormat.format(ZIP_FILE_URL, baseUrl, appName);
				// get last modified from server
				DefaultHttpClient client = new DefaultHttpClient();
				HttpHead httpHead = new HttpHead(ZIPFILE_URL);
				HttpResponse response;
				try {
					response = client.execute(httpHead);
				} catch (ClientProtocolException e1) {
					Log.e(TAG, "unable to make head request to check cache, unsupported protocol", e1);
					// Each failure returns the same six-slot array with success false and 0L as
					// the time; onPostExecute then ignores slot 1 and treats the cache as stale.
					Object[] result = new Object[6];
					result[0] = false;
					result[1] = 0L;
					result[2] = context;
					result[3] = receiver;
					result[4] = baseUrl;
					result[5] = appName;
					return result;
				} catch (IOException e1) {
					Log.w(TAG, "unable to make head request to check cache, io exception: " + e1.getMessage());
					Object[] result = new Object[6];
					result[0] = false;
					result[1] = 0L;
					result[2] = context;
					result[3] = receiver;
					result[4] = baseUrl;
					result[5] = appName;
					return result;
				} finally {
					// The connection manager is shut down on every path leaving the try, including
					// the returns in the catches.
					client.getConnectionManager().shutdown();
				}
				StatusLine statusLine = response.getStatusLine();
				if (statusLine.getStatusCode() != HttpStatus.SC_OK) {
					Log.w(TAG, "unable to make head request to check cache, http response code: " + statusLine.getStatusCode());
					Object[] result = new Object[6];
					result[0] = false;
					result[1] = 0L;
					result[2] = context;
					result[3] = receiver;
					result[4] = baseUrl;
					result[5] = appName;
					return result;
				}
		
				// Only the first Last-Modified header is used.
				Header[] headers = response.getHeaders("Last-Modified");
				if (headers == null || headers.length == 0) {
					// not found. cant track last modified
					Log.w(TAG, "no Last-Modified header");
					Object[] result = new Object[6];
					result[0] = false;
					result[1] = 0L;
					result[2] = context;
					result[3] = receiver;
					result[4] = baseUrl;
					result[5] = appName;
					return result;
				}
				
				Header lastModifiedHeader = headers[0];
				// HTTP date format
				SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
				Date lastModifiedDate;
				try {
					lastModifiedDate = sdf.parse(lastModifiedHeader.getValue());
				} catch (ParseException e) {
					Log.w(TAG, "unable to parse Last-Modified header: " + lastModifiedHeader.getValue());
					Object[] result = new Object[6];
					result[0] = false;
					result[1] = 0L;
					result[2] = context;
					result[3] = receiver;
					result[4] = baseUrl;
					result[5] = appName;
					return result;
				}
				
				Object[] result = new Object[6];
				result[0] = true;
				// Milliseconds since the epoch, the same unit stored in PREF_KEY_LASTMODIFIED, so
				// equal values mean the server file is unchanged.
				result[1] = lastModifiedDate.getTime();
				result[2] = context;
				result[3] = receiver;
				result[4] = baseUrl;
				result[5] = appName;
				return result;
			}
			@Override
			protected void onPostExecute(Object[] result) {
				// Runs on the main thread; slots match the order set in doInBackground above.
				boolean success = (Boolean) result[0];
				long lastModifiedTime = (Long) result[1];
				Context context = (Context) result[2];
				HtmlCacheReceiver receiver = (HtmlCacheReceiver) result[3];
				String baseUrl = (String) result[4];
				String appName = (String) result[5];
				
				if (!success) {
					downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
					return;
				}
				
				// check stored last modified against requests last modified
				String storedLastModified = Prefs.getKey(context, PREF_KEY_LASTMODIFIED);
				if (storedLastModified == null) {
					if (Log.isLoggable(TAG, Log.DEBUG)) {
						Log.d(TAG, "cache is stale; no previous lastModified to compare");
					}
					downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
					return;
				}
				long longStoredLastModified;
				try {
					longStoredLastModified = Long.parseLong(storedLastModified);
				} catch (NumberFormatException e) {
					Log.w(TAG, "unable to parse previous last modified: " + storedLastModified);
					downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
					return;
				}
				// Exact millisecond equality; any difference, earlier or later, counts as stale.
				if (lastModifiedTime != longStoredLastModified) {
					if (Log.isLoggable(TAG, Log.DEBUG)) {
						Log.d(TAG, MessageFormat.format("cache is stale; last modified do not match. storedLastModified: {0,number,#}, serverLastModified: {1,number,#}", longStoredLastModified, lastModifiedTime));
					}
					// it's stale
					downloadZipFileAndServeContentFromNetwork(context, receiver, baseUrl, appName);
					return;
				}
				
				// nope, not stale, show local cache
				HtmlCacheManager.serveContentFromCache(context, receiver, baseUrl, appName);
				
			}
		};
		runAsyncTask(headFetcher, context, receiver, baseUrl, appName);
	}
	
	/**
	 * Runs AsyncTask using thread pool if possible
	 */
	@SuppressLint("NewApi")
	private static void runAsyncTask(AsyncTask<Object, Void, Object[]> task, Object... params) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
			} catch (RejectedExecutionException e) {
				Log.e(TAG, "too many outstanding network requests", e);
			}
		} else {
			try {
				task.execute(params);
			} catch (RejectedExecutionException e) {
				Log.e(TAG, "too many outstanding network requests", e);
			}
		}
	}
	
	/**
	 * Starts the download in the background and, without waiting, tells the receiver to use the
	 * network. The new zip is unpacked on a later checkCacheAvailability call, where
	 * getLocalZipFile finds it.
	 */
	private static void downloadZipFileAndServeContentFromNetwork(final Context context, final HtmlCacheReceiver receiver, final String baseUrl, final String appName) {
		// download a new zip file, persist it to disk, and write prefs
		AsyncTask<Object, Void, Object[]> zipFileFetcher = new AsyncTask<Object, Void, Object[]>() {
			@Override
			protected Object[] doInBackground(Object... params) {
				Context context = (Context) params[0];
				// params[1], the receiver, is not read here; the task reports nothing when done.
				String baseUrl = (String) params[2];
				String appName = (String) params[3];
				
				String ZIPFILE_URL = MessageFormat.format(ZIP_FILE_URL, baseUrl, appName);
				
				File zipFileDir = new File(context.getFilesDir(), HTML5_ZIP_DIR_NAME);
				
				// Data goes to the .part file and is renamed to .zip only after the body is read,
				// so getLocalZipFile sees only complete downloads.
				File zipFile = new File(zipFileDir, appName + ".zip");
				File partFile = new File(zipFileDir, appName + ".zip.part");
				
				FileOutputStream fos = null;
				InputStream is = null;
				// download the zip file
				try {
					fos = new FileOutputStream(partFile, false);
					if (Log.isLoggable(TAG, Log.DEBUG)) {
						Log.d(TAG, "downloading zip file from server...");
					}
					
					URL url = new URL(ZIPFILE_URL);
					URLConnection con = url.openConnection();
					con.connect();
					is = con.getInputStream();
					int fileSize = con.getContentLength();
					byte[] buffer = new byte[BUFFER_SIZE];
					int readCount = 0;
					int readNum = 0;
					// a negative content length means unknown size; read until end of stream
					while ((fileSize < 0 || readCount < fileSize) && readNum != -1) {
						readNum = is.read(buffer);
						if (readNum > -1) {
							fos.write(buffer, 0, readNum);
							readCount += readNum;
							if (Log.isLoggable(TAG, Log.VERBOSE)) {
								int percent = (readCount * 100 / fileSize);
								Log.v(TAG, "\tdownloaded "+percent+" % of "+fileSize+" bytes");
							}
						}
					}
					fos.flush();
					fos.close();
					is.close();
					// If the rename fails, the catch logs it and the finally block deletes the
					// .part file.
					if (!partFile.renameTo(zipFile)) {
						throw new IOException("unable to rename downloaded zip file");
					}

					if (Log.isLoggable(TAG, Log.DEBUG)) {
						Log.d(TAG, "zip file downloaded");
					}
					
		
					// Read after the body; with no header or an unparseable one the zip stays on
					// disk but the prefs aren't updated.
					String lastModifiedStr = con.getHeaderField("Last-Modified");
					if (lastModifiedStr == null) {
						// not found. cant track last modified
						Log.w(TAG, "no Last-Modified header; unable to cache");
						return null;
					}
					
					// HTTP date format
					SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
					Date lastModifiedDate;
					try {
						lastModifiedDate = sdf.parse(lastModifiedStr);
					} catch (ParseException e) {
						Log.w(TAG, "unable to parse Last-Modified header: " + lastModifiedStr);
						return null;
					}
					
					// store prefs
					Prefs.addKey(context, PREF_KEY_APPNAME, appName);
					Prefs.addKey(context, PREF_KEY_BASEURLNAME, baseUrl);
					Prefs.addKey(context, PREF_KEY_LASTMODIFIED, lastModifiedDate.getTime() + "");
					
					if (Log.isLoggable(TAG, Log.DEBUG)) {
						Log.d(TAG, MessageFormat.format("stored zip file prefs. appName: {0}, baseUrl: {1}, lastModified: {2,number,#}", appName, baseUrl, lastModifiedDate.getTime()));
					}
				} catch (Exception e) {
					Log.e(TAG, "unable to download zip file from server", e);
					return null;
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException ignored) {
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException ignored) {
						}
					}
					// After a successful rename the .part file no longer exists; otherwise a
					// partial download is removed here.
					if (partFile.exists()) {
						partFile.delete();
					}
				}
				
				return null;
			}
		};
		runAsyncTask(zipFileFetcher, context, receiver, baseUrl, appName);
		
		// Runs on the calling thread right after the task is queued, before the download finishes.
		serveContentFromServer(context, receiver, baseUrl, appName);
	}
	
	/**
	 * Tells the receiver to load from the network; context, baseUrl and appName are unused.
	 */
	private static void serveContentFromServer(final Context context, final HtmlCacheReceiver receiver, final String baseUrl, final String appName) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, "cache was not ready. letting caller know to load from network");
		}
		
		// let the caller know that we want to load from the network, not the cache
		receiver.setUseLocalCache(false);
	}
	
	/**
	 * Counterpart that passes true; reached only when the name, base URL and Last-Modified checks
	 * in checkForStaleCache all match.
	 */
	private static void serveContentFromCache(final Context context, final HtmlCacheReceiver receiver, final String baseUrl, final String appName) {
		if (Log.isLoggable(TAG, Log.DEBUG)) {
			Log.d(TAG, "cache is ready. letting caller know to load from cache");
		}
		
		// let the caller know that we want to load from the cache, not the server
		receiver.setUseLocalCache(true);
	}
}
