/*
 * Wraps one shared Android MediaPlayer and plays audio from a URL asynchronously. playFile resets
 * the player as needed, sets the source and starts preparation. The prepared callback then starts
 * playback, or leaves it paused if pausePlayer ran meanwhile, and reports to the listener. The
 * other methods act on the same static player and do nothing when it was never created.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayerManager {

	/**
	 * Created by the first playFile and reused; the completion listener resets it rather than
	 * releasing it.
	 */
	private static MediaPlayer mp;

	private static MediaPlayerManager instance = new MediaPlayerManager();
	
	/**
	 * True from the start of preparation until the prepared callback runs; pausePlayer clears it
	 * so the file ends up paused once ready.
	 */
	boolean mustPlayFileAfterPreparePhase = false;

	public static MediaPlayerManager getInstance() {
		return instance;
	}
	
	public void playFile(final String url, final MediaPlayerEventsListener mediaPlayerEventsListener){
		// Completion and error listeners are bound again at every call, so they report to the url
		// and listener of the latest call.
		if (mp==null){
			mp = new MediaPlayer();
		}
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				Log.i("Media Player Manager", "COMPLETED File with url "+url);
				mp.reset();
				mediaPlayerEventsListener.onAudioPlayedCompleted();
			}
		});
		
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Log.e("Media Player Manager", "Error in Media Player with info what: "+what+" and extra :"+extra);
				mediaPlayerEventsListener.onAudioPlayFileError();
				// Returning false makes the platform also call the completion listener, which
				// resets the player and reports completion.
				return false;
			}
		});
		
		final MediaPlayerEventsListener mediaListener = mediaPlayerEventsListener;
		try{
			if (mp!=null) {
				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	
					public void onPrepared(MediaPlayer mp) {
						Log.i("Media Player Manager", "DISMISSING DIALOG");
						// Starting and then pausing at once leaves a prepared file at its start,
						// ready for resumePlayer.
						mp.start();
						if (!mustPlayFileAfterPreparePhase) {
							mp.pause();
						}
						mediaListener.onAudioPreprared();
						mustPlayFileAfterPreparePhase = false;
					}
				});
				
				// A playing player is stopped and reset so it is back in the idle state that
				// setDataSource requires.
				if (mp.isPlaying()) {
					mp.stop();
					mp.reset();
				}
	
				try{
					
					Log.i("Media Player Manager", "SHOW DIALOG");
					mp.setDataSource(url);
				}catch(IllegalStateException ise){
					mp.reset();	
					mp.setDataSource(url);
				}
	
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				
				mp.prepareAsync();
				mustPlayFileAfterPreparePhase = true;
	
			}
		} catch (Exception e) {
			Log.e(
					getClass().getName(),
					"Error playing music resource : ",
					e);
			mediaPlayerEventsListener.onAudioPlayFileError();
		}
	}
	
	public boolean isPlaying(){
		return mp!=null?mp.isPlaying():false;
	}

	public void stopPlayer() {
		if (mp!=null && mp.isPlaying()){	
			mp.stop();
			mp.reset();
		}
	}

	public void pausePlayer() {
		if (mp!=null && mp.isPlaying()){	
			mp.pause();
		} else if (mustPlayFileAfterPreparePhase){
			mustPlayFileAfterPreparePhase = false;
		}
	}
	
	public void resumePlayer() {
		if (mp!=null && !mp.isPlaying()){	
			mp.start();
		}
			
	}

	
	public void seekTo(int msec) {
		if (mp!=null){
			mp.seekTo(msec);
		}
	}
	
	public interface MediaPlayerEventsListener
	{
		public void onAudioPreprared(); 
		public void onAudioPlayedCompleted(); 
		public void onAudioPlayFileError();
	}

	public int getDuration() {
		// -1 when no player exists; otherwise the player's duration in milliseconds.
		return mp != null ? mp.getDuration():-1;
	}

}
