package tv.tok.groupphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import tv.tok.Globals;
import tv.tok.TokTvEngine;
import tv.tok.net.HttpClient;
import tv.tok.utils.IOUtils;

public class GroupPhotoHelper {

	private static final String LOG_TAG = Globals.BASE_LOG_TAG+".GroupPhotoHelper";
	
	private static interface DownloadCallback {
		public void onDownloadCompleted(File downloadedFile);
	}
	
	private static class DownloadRoutine implements Runnable {
		
		private Context context;
		private String url;
		private DownloadCallback callback;
		
		public DownloadRoutine(Context context, String url, DownloadCallback callback) {
			super();
			this.context = context;
			this.url = url;
			this.callback = callback;
		}
		
		@SuppressLint("Wakelock")
		@Override
		public void run() {
			
			// acquire wakelock 
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "downloadGroupPhotoBackground");
			// If acquiring fails, the lock is dropped so the finally block never releases a lock
			// that was not held.
			try {
				wl.acquire();
			} 
			catch (Throwable ex) {
				wl = null;
			}
			
			try {
				
				long downloadTs = System.currentTimeMillis();
				
				File destFolder = new File(context.getFilesDir(),"toktv-groupphoto");
				// The file is named after the download time in milliseconds, so a new download
				// goes to a new file instead of overwriting the one the preferences point at.
				File dest = new File(destFolder,String.valueOf(downloadTs));
				boolean success = false;
				
				InputStream fromStream = null;
				OutputStream out = null;
			
				try {

					// create target folder
					destFolder.mkdirs();
					
					// create input stream from given url
					fromStream = HttpClient.request(context, url);
				
					// write to local file
					out = new FileOutputStream(dest);
					IOUtils.pour(fromStream, out);
					
					success = true;
				}
				catch (Throwable ex) {
					Log.w(LOG_TAG, "unable to download group photo background at url: "+url, ex);
					// A failed download removes its partial file, so only complete files are ever
					// handed to the callback.
					if (dest.exists()) {
						dest.delete();
					}
				}
				finally {
					IOUtils.safeClose(out);
					IOUtils.safeClose(fromStream);
				}
				
				// if download was successful, trigger callback
				if (success) {
					// Runs only after both streams are closed, so the file is fully written.
					callback.onDownloadCompleted(dest);
				}
				
			}
			finally {
				// release wakelock 
				if (wl != null) {
					wl.release();
				}
			}			
			
		}
		
	}
	
	/**
	 * No stored url means a first download, with no notification. A changed url downloads and
	 * notifies. The same url is refreshed silently once it is older than 24 hours (24*3600*1000 =
	 * 86,400,000 ms).
	 */
	public static void updateBackground(final Context context, final String url) {
		
		boolean update = false;
		boolean notify = false;

		final SharedPreferences prefs = Globals.getEnvironmentPreferences(context);
		String lastUrl = prefs.getString("groupphotobg.url", null);
		long lastUrlTs = prefs.getLong("groupphotobg.ts", 0l);
		final long now = System.currentTimeMillis();

		if (lastUrl == null) {
			update = true;
		}
		else {
			if (!lastUrl.equals(url)) {
				update = true;
				notify = true;
			}
			else if ((now - lastUrlTs) > (24*3600*1000l)) {
				update = true;
			}
		}
		
		if (update) {
			final boolean shouldNotify = notify;
			
			Runnable r = new DownloadRoutine(context, url, new DownloadCallback() {
				
				@Override
				public void onDownloadCompleted(File downloadedFile) {
					// The old path is read before it is overwritten and deleted only after the
					// commit, so the preferences never name a deleted file.
					String lastFile = prefs.getString("groupphotobg.file", null);
					
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("groupphotobg.file", downloadedFile.getAbsolutePath());
					editor.putString("groupphotobg.url", url);
					editor.putLong("groupphotobg.ts", now);
					editor.commit();
					
					if (lastFile != null) {
						File fLastFile = new File(lastFile);
						if (fLastFile.exists()) {
							fLastFile.delete();
						}
					}
					
					if (shouldNotify) {
						TokTvEngine.getInstance().notifyGroupPhotoBackgroundChanged();
					}
					
				}
			});
			Thread t = new Thread(r);
			t.start();
		}
		
	}
	
	/**
	 * Returns null when no file is stored or decoding fails.
	 */
	public static Bitmap getCurrentBackground(Context context, int wantedWidth) {
		
		Bitmap bmp = null;
		
		// load current background
		SharedPreferences prefs = Globals.getEnvironmentPreferences(context);
		String currentFile = prefs.getString("groupphotobg.file", null);
		if (currentFile != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(currentFile, options);
			
			int bmpOriginalWidth = options.outWidth;
			// Example: a 2000 px wide image with wantedWidth 500 gives scale 4 and inSampleSize 4.
			// Images narrower than wanted are decoded at full size.
			float scale = (float) bmpOriginalWidth / (float) wantedWidth;
			options.inJustDecodeBounds = false;
			if (scale > 1) {
				options.inSampleSize = Math.round(scale);
			}
			
			try {
				bmp = BitmapFactory.decodeFile(currentFile, options);
			}
			catch (Throwable ex) {
				Log.e(LOG_TAG, "error while loading group photo background",ex);
			}
			
		}
		
		return bmp;
	}
	
}
