/*
 * Plays sounds named by URL, keeping each downloaded file in the app's cache directory. playSound
 * records a play time for the filename and saves that map to disk. It then plays the cached file,
 * or starts a background download; when the download succeeds, the cache is trimmed by least
 * recent play and the sound is played. Background music uses one MediaPlayer at a time and reports
 * completion to the SoundReceiver, while effects go through a SoundPool and are loaded once per
 * filename. A static lock shared by all instances guards file existence checks, download writes
 * and deletions.
 */
package com.dalnoren.mcclient.MyMadrid.shout.integrationbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SoundManager {
	
	private static final String TAG = "SoundManager";

	/**
	 * At most two SoundPool effects sound at once.
	 */
	private static final int MAX_STREAMS = 2;
	
	private static final int BUFFER_SIZE = 8192;

	private static final String MAP_FILENAME = "sound_cache.map";

	// last play time per cached filename, loaded from the map file on construction
	private Map<String, Long> mPlayMap;

	private MediaPlayer mMediaPlayer;

	private SoundPool mSoundPool;

	private float mBgMusicVolume = 1;
	private float mSoundEffectsVolume = 1;

	/**
	 * Static, so every instance checks, writes and deletes cache files under the same lock.
	 */
	private static Lock CONCURRENT_LOCK = new ReentrantLock();

	// max size for files cached in the phone, in bytes
	private static final long MAX_CACHE_SIZE = 10 * 1024 * 1024;
	/**
	 * Effects whose download finishes later than this after the request are not played.
	 */
	private static final long MAX_DOWNLOAD_TIME_MS = 500;

	/**
	 * Filename to SoundPool sample id, filled as soon as load is called, so later requests play
	 * without loading again.
	 */
	private Map<String, Integer> mSoundPoolSoundsAlreadyLoaded;

	/**
	 * Compared with a download's request time to drop background music stopped while it was
	 * downloading.
	 */
	private long mLastTimeStopBackgroundMusicCalled = 0;

	@SuppressWarnings("deprecation")
	public SoundManager(Context context) throws IOException {
		// Lollipop and later build the pool with game-usage attributes; older releases use the
		// deprecated constructor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AudioAttributes attributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME)
					.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
					.build();
			mSoundPool = new SoundPool.Builder()
					.setMaxStreams(MAX_STREAMS)
					.setAudioAttributes(attributes)
					.build();
		} else {
			mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		}
		mSoundPoolSoundsAlreadyLoaded = new HashMap<String, Integer>();

		// The map file sits in the cache directory beside the sound files, so its size also counts
		// toward MAX_CACHE_SIZE.
		File mapFile = new File(context.getCacheDir(), MAP_FILENAME);
		if (!mapFile.exists()) {
			mPlayMap = new HashMap<String, Long>();
		} else {
			FileInputStream fis = new FileInputStream(mapFile);
			ObjectInputStream ois = new ObjectInputStream(fis);
			try {
				mPlayMap = (Map<String, Long>) ois.readObject();
			} catch (ClassNotFoundException e) {
				// the map file is only written by this class with a HashMap,
				// so this is not expected
			}
			ois.close();
		}
	}

	/**
	 * Releases the pool, so it is the last call on this instance.
	 */
	public void unload() {
		stopBackgroundMusic();
		mSoundPool.release();
	}

	/**
	 * If "bgMusicStream" is false then "loop," "startTime," and "endTime"
	 * are all ignored.
	 */
	public void playSound(Context context, SoundReceiver receiver, String url, boolean bgMusicStream, Boolean loop, Long startTime, Long endTime) throws IOException {
		// A request for music while music plays only notifies the receiver; nothing is recorded,
		// downloaded or played.
		if (bgMusicStream && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			receiver.backgroundMusicAlreadyPlaying();
		} else {
			// The filename is the text after the last slash, so "sounds/a.mp3" gives "a.mp3"; a
			// URL without a slash gives idx -1 and the whole string.
			int idx = url.lastIndexOf("/");
			String filename = url.substring(idx+1);
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(
					TAG,
					MessageFormat.format(
						"playSound: {0}, isBg: {1}, loop: {2}, start: {3} stop: {4}",
						filename, bgMusicStream, loop,
						startTime, endTime
					)
				);
			}

			// save this filename, so we can delete the oldest if total size
			// exceeds the limit
			mPlayMap.put(filename, System.currentTimeMillis());
			// The whole map is rewritten on every call, before the file is known to be cached.
			File mapFile = new File(context.getCacheDir(), MAP_FILENAME);
			FileOutputStream fos = new FileOutputStream(mapFile);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(mPlayMap);
			oos.close();

			// A download holds this lock while writing, so the check waits and never sees a partly
			// written file as cached.
			CONCURRENT_LOCK.lock();
			boolean fileExists;
			try {
				File soundFile = new File(context.getCacheDir(), filename);
				fileExists = soundFile.exists();
			} finally {
				CONCURRENT_LOCK.unlock();
			}

			if (!fileExists) {
				downloadSoundFile(context, receiver, url, filename, bgMusicStream, System.currentTimeMillis(), loop, startTime, endTime);
			} else {
				playSound2(context, receiver, url, filename, bgMusicStream, loop, startTime, endTime);
			}

		}
	}

	/**
	 * Plays a file already in the cache: music through a new MediaPlayer, effects through the
	 * shared SoundPool.
	 */
	private void playSound2(Context context, final SoundReceiver receiver, final String url, String filename, boolean bgMusicStream, Boolean loop, Long startTime, Long endTime) {

		String fullPath = new File(context.getCacheDir(), filename).getAbsolutePath();

		if (bgMusicStream) {
			// Only one MediaPlayer exists at a time; the previous one is stopped and released
			// first.
			stopBackgroundMusic();

			mMediaPlayer = MediaPlayer.create(context, Uri.parse(fullPath));
			mMediaPlayer.setVolume(mBgMusicVolume, mBgMusicVolume);
			if (loop != null) {
				if (loop.booleanValue()) {
					mMediaPlayer.setLooping(true);
				}
			}

			if (startTime != null) {
				mMediaPlayer.seekTo(startTime.intValue());
			}

			// with both startTime and endTime, playback is stopped after
			// endTime - startTime; otherwise completion is reported by the
			// player itself

			if (endTime != null && startTime != null) {
				// With start 1000 and end 5000, the timer fires once after 4000 ms.
				final long interval = (endTime.longValue() - startTime.longValue());
				final MediaPlayer player = mMediaPlayer;
				CountDownTimer timer = new CountDownTimer(interval, interval) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						// If music was stopped or replaced before the timer ends, mMediaPlayer no
						// longer matches, so the newer music is left alone and no completion is
						// reported.
						if (mMediaPlayer != player) {
							return;
						}
						stopBackgroundMusic();
						receiver.backgroundMusicPlaybackComplete(url);
					}
				};

				timer.start();
			} else {
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						receiver.backgroundMusicPlaybackComplete(url);
					}
				});
			}

			mMediaPlayer.start();
		} else {
			Integer existingSoundpoolId = mSoundPoolSoundsAlreadyLoaded.get(filename);
			if (existingSoundpoolId != null) {
				mSoundPool.play(existingSoundpoolId, mSoundEffectsVolume, mSoundEffectsVolume, 1, 0, 1.0f);
			} else {
				// The pool keeps a single listener, so each new load replaces it; it plays
				// whichever sample just finished loading.
				mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						mSoundPool.play(sampleId, mSoundEffectsVolume, mSoundEffectsVolume, 1, 0, 1.0f);
					}
				});
				int soundpoolId = mSoundPool.load(fullPath, 1);
				mSoundPoolSoundsAlreadyLoaded.put(filename, soundpoolId);
			}
		}
	}

	/**
	 * Also records the call time, which a pending music download checks before playing.
	 */
	public void stopBackgroundMusic() {
		mLastTimeStopBackgroundMusicCalled = System.currentTimeMillis();
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * Each value is clamped to 0..1, so setVolume(1.5, -0.2) stores 1 and 0; only playing music is
	 * updated at once, effects use the new value from their next play.
	 */
	public void setVolume(float bgMusicVolume, float soundEffectsVolume) {
		if (bgMusicVolume < 0) {
			bgMusicVolume = 0;
		}
		if (bgMusicVolume > 1) {
			bgMusicVolume = 1;
		}
		mBgMusicVolume = bgMusicVolume;

		if (soundEffectsVolume < 0) {
			soundEffectsVolume = 0;
		}
		if (soundEffectsVolume > 1) {
			soundEffectsVolume = 1;
		}
		mSoundEffectsVolume = soundEffectsVolume;

		if (Log.isLoggable(TAG, Log.DEBUG)) {
			StringBuilder sb = new StringBuilder("bgMusicVolume set to: ");
			sb.append(bgMusicVolume);
			sb.append(", soundEffectsVolume set to: ");
			sb.append(soundEffectsVolume);
			Log.d(TAG, sb.toString());
		}
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.setVolume(mBgMusicVolume, mBgMusicVolume);
		}
	}

	/**
	 * Returns a new array, background music first and effects second.
	 */
	public float[] getVolume() {
		float[] volumes = new float[] { mBgMusicVolume, mSoundEffectsVolume };
		return volumes;
	}

	/**
	 * Downloads into the cache on an AsyncTask; playRequestTime is the moment playSound was
	 * called.
	 */
	private void downloadSoundFile(final Context context, final SoundReceiver receiver, final String url, final String filename, final boolean bgMusicStream, final long playRequestTime, final Boolean loop, final Long startTime, final Long endTime) {
		
		AsyncTask<Object, Void, Object[]> soundFileDownloader = new AsyncTask<Object, Void, Object[]>() {

			@Override
			protected Object[] doInBackground(Object... params) {	
				
				boolean successfullyDownload = false;
				FileOutputStream fos = null;
				InputStream is = null;

				// The lock is held for the whole download, so downloads run one after another even
				// on the thread pool executor.
				CONCURRENT_LOCK.lock();
				try {
					File soundFile = new File(context.getCacheDir(), filename);
					fos = new FileOutputStream(soundFile, false);

					URL url2;

					url2 = new URL(url);
					URLConnection con = url2.openConnection();
					con.connect();
					is = con.getInputStream();
					// Content length is -1 when unknown, which makes the loop read until the
					// stream ends.
					int fileSize = con.getContentLength();
					int readCount = 0;
					int readNum = 0;
					int prevPercent = 0;
					byte[] buffer = new byte[BUFFER_SIZE];
					// read until the stream ends or the announced length is
					// reached; an unknown length reads until the stream ends
					while ((fileSize < 0 || readCount < fileSize) && readNum != -1) {
						// With a length of 10000 and an 8192-byte buffer, reads of 8192 and 1808
						// reach the length and the loop ends without another read.
						readNum = is.read(buffer);
						if (readNum > -1){
							fos.write(buffer, 0, readNum);
							readCount += readNum;
							if (fileSize > 0 && Log.isLoggable(TAG, Log.VERBOSE)) {
								// Integer division: 8192 of 20000 bytes logs 40 %, and a line is
								// logged only when the whole percent changes.
								int percent = (100 * readCount / fileSize);
								if (percent != prevPercent) {
									StringBuilder sb = new StringBuilder("\tdownloaded ");
									sb.append(percent);
									sb.append(" % of ");
									sb.append(fileSize);
									sb.append(" bytes");
									Log.v(TAG, sb.toString());
								}
								prevPercent = percent;
							}
						}
					}
					fos.flush();
					fos.close();
					is.close();
					
					successfullyDownload = true;
					
				} catch (Exception e) {
					Log.e(TAG, "unable to download file: " + url, e);				
				} finally {
					closeQuietly(fos);
					closeQuietly(is);
					// A failed download deletes the partial file so a later playSound does not
					// find it and play it as cached.
					if (!successfullyDownload) {
						new File(context.getCacheDir(), filename).delete();
					}
					CONCURRENT_LOCK.unlock();
				}				
				return new Object[]{successfullyDownload};
			}

			@Override
			protected void onPostExecute(Object[] results) {
				// Runs on the main thread after doInBackground, so eviction and playback happen
				// there.
				boolean success = (Boolean) results[0];
				if (success) {
					// delete least recently played files until the cache fits
					// the limit; stop when nothing more can be deleted
					while (getCacheDirSize(context) > MAX_CACHE_SIZE) {
						// Returns null once the map is empty, which ends eviction even if the
						// directory is still over the limit.
						String lruFilename = getLruFilename(mPlayMap);
						if (lruFilename != null) {

							CONCURRENT_LOCK.lock();
							try {
								File doomedFile = new File(context.getCacheDir(), lruFilename);
								// The entry is dropped even when its file is already gone, so the
								// next pass picks the next oldest filename.
								mPlayMap.remove(lruFilename);
	
								if (doomedFile.exists()) {
									// if the delete fails, break - we can't
									// guarantee freed space
									if (!doomedFile.delete()) {
										break;
									}
								}
							} finally {
								CONCURRENT_LOCK.unlock();
							}
						} else {
							break;
						}
					}
					// prevent playback if the time needed to download the file
					// exceeds a limit
					if (!bgMusicStream && playRequestTime + MAX_DOWNLOAD_TIME_MS > System
							.currentTimeMillis()) {
						// A request at 1000 whose download ends at 1400 plays; one ending at 1600
						// is dropped because 1000 + 500 is not greater than 1600.
						playSound2(
							context,
							receiver,
							url,
							filename,
							false,
							loop,
							startTime,
							endTime
						);
					} else {
						// background music only plays if it wasn't stopped
						// after it was requested
						if (!bgMusicStream || mLastTimeStopBackgroundMusicCalled >= playRequestTime) {
						} else {
							// Music plays only if stopBackgroundMusic was not called at or after
							// the request time, however long the download took.
							playSound2(
								context,
								receiver,
								url,
								filename,
								true,
								loop,
								startTime,
								endTime
							);
						}
					}

				}
			}
		};
		
		runAsyncTask(soundFileDownloader);
	}

	/**
	 * Returns the least recently played filename, or null if the map is empty.
	 */
	private static String getLruFilename(Map<String, Long> map) {
		String lruFile = null;
		// Starts at Long.MAX_VALUE so the first entry always wins; for {a: 100, b: 50} the result
		// is b, and a tie keeps the first one seen.
		long oldestTime = Long.MAX_VALUE;

		Iterator<String> mapiter = map.keySet().iterator();
		String filename;
		long fileTime;
		while (mapiter.hasNext()) {
			filename = mapiter.next();
			fileTime = map.get(filename);
			if (fileTime < oldestTime) {
				oldestTime = fileTime;
				lruFile = filename;
			}
		}

		return lruFile;
	}

	private static long getCacheDirSize(Context context) {
		long size = 0;
		// Adds the lengths of the files directly in the cache directory, the map file included.
		File[] files = context.getCacheDir().listFiles();
		for (File f : files) {
			size += f.length();
		}
		return size;
	}

	/**
	 * Called after the streams may already be closed; null and close failures are ignored so the
	 * finally block never throws.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			// nothing more can be done with a stream that failed to close
		}
	}

	@SuppressLint("NewApi")
	private static void runAsyncTask(AsyncTask<Object, Void, Object[]> task, Object... params) {
		// Honeycomb and later use the thread pool executor; if the executor refuses the task, the
		// download is logged and skipped, and nothing plays.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
			} catch (RejectedExecutionException e) {
				// the executor refused the task
				Log.e(TAG, "too many outstanding network requests", e);
			}
		} else {
			try {
				task.execute(params);
			} catch (RejectedExecutionException e) {
				// the executor refused the task
				Log.e(TAG, "too many outstanding network requests", e);
			}
		}
	}
}
