package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;

import java.io.IOException;

/**
 * Bound service that plays the configured virtual ticket audio. Clients control it by sending the
 * message codes below through the returned Messenger.
 */
public class VTAudioService extends Service implements MediaPlayer.OnPreparedListener {
    // Messages sent to the service
    public static final int START_AUDIO = 1;
    public static final int STOP_AUDIO = 0;
    public static final int CLOSE = 2;

    /** Responsible for processing incoming messages to the service. */
    private static class IncomingHandler extends Handler {
        private MediaPlayer mMediaPlayer;

        IncomingHandler(final MediaPlayer mp) {
            mMediaPlayer = mp;
        }

        /**
         * START_AUDIO starts or resumes playback, STOP_AUDIO pauses and CLOSE releases the player.
         * Any other code goes to the base Handler.
         */
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_AUDIO:
                    if (mMediaPlayer != null)
                        mMediaPlayer.start();
                    break;
                case STOP_AUDIO:
                    if (mMediaPlayer != null)
                        mMediaPlayer.pause();
                   break;
                case CLOSE:
                    if (mMediaPlayer != null)
                        mMediaPlayer.release();
                    mMediaPlayer = null;
                break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    private Messenger mMessenger;
    private MediaPlayer mMediaPlayer;

    /** Initialize the service */
    private void initService() {
        try {
            String audioUrl = AppConfigurationHandler.getInstance().getRealMadridRadioUrl(getApplication());
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(audioUrl);
            mMediaPlayer.setOnPreparedListener(this);
            // Prepares in the background, so onBind returns without waiting for the stream.
            mMediaPlayer.prepareAsync();
            // The messenger is created only after every step above succeeds. If setDataSource
            // throws an IOException, it stays null.
            mMessenger = new Messenger(new IncomingHandler(mMediaPlayer));
        } catch (IOException e) { ThrowableExtension.printStackTrace(e); }
    }

    /** Called when the media player is ready for playback. */
    @Override
    public void onPrepared(MediaPlayer mp) { }

    /** Called when the service is being destroyed. */
    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            // Releases the same player the handler holds, whether or not a client has already sent
            // CLOSE.
            mMediaPlayer.release();
        }
    }

    /** Service connection callback. */
    @Override
    public IBinder onBind(Intent i) {
        // Initialize the service to play the audio
        initService();

        // Return our interface to the kernel so it can be passed to other activities.
        // When the activity gets the interface, it will execute the methods of the
        // returned interface.
        return mMessenger != null ? mMessenger.getBinder() : null;
    }
}
