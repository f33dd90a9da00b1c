/*
 * Plays short sounds on numbered channels, each holding at most one MediaPlayer in the shared
 * channels map. Each play call stops the channel's current player and starts a new one under the
 * channels lock. The sound can come from a raw resource id, a raw resource name resolved by
 * reflection on R.raw, a local path, or a URL fetched through SoundCache. A completion listener
 * unmaps the player if it is still current, releases it and runs the optional callback. getUri
 * builds an android.resource URI for a raw sound name.
 */
package tv.tok.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.lang.reflect.Field;

import tv.tok.Globals;
import tv.tok.R;

public class Sounds {
    private static final String LOG_TAG = Globals.BASE_LOG_TAG;
    
    public static final int CHANNEL_EVENTS = 1;
    public static final int CHANNEL_CAROUSEL = 2;
    public static final int CHANNEL_VOIP = 3;

    /**
     * Maps channel id to its current player; every access synchronizes on this map.
     */
    private static final SparseArray<MediaPlayer> channels = new SparseArray<MediaPlayer>();

    public static void playResource(Context context, final int channelid, int resid, final Runnable onCompleted) {
        synchronized(channels) {
            MediaPlayer player = channels.get(channelid);
            if (player != null) {
                // The old player is unmapped first, so its completion listener, which compares
                // against the map, cannot remove the new player.
                channels.remove(channelid);

                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                }
            }

            player = new MediaPlayer();
            // CHANNEL_VOIP plays on the voice-call stream; every other id, including unknown ones,
            // uses the music stream.
            player.setAudioStreamType((channelid == CHANNEL_VOIP) ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            try {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resid);
                if (afd == null) {
                    player.release();
                    return;
                }

                // The descriptor is closed in finally whether or not setDataSource throws; prepare
                // then runs synchronously while the lock is held.
                try {
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
                player.prepare();
            } catch (Exception e) {
                Log.w(LOG_TAG, "sound load error", e);
                player.release();
                return;
            }

            // The player is mapped only after a successful prepare, so a load error leaves the
            // channel empty.
            channels.put(channelid, player);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized(channels) {
                        // A newer call on this channel may already have replaced mp, so only a
                        // mapping that still points to mp is removed; mp itself is released either
                        // way.
                        if (channels.get(channelid) == mp) {
                            channels.remove(channelid);
                        }
                    }
                    mp.release();

                    if (onCompleted != null) {
                        onCompleted.run();
                    }
                }
            });

            player.start();
        }
    }

    public static void playResource(Context context, int channelid, int resid) {
        playResource(context, channelid, resid, null);
    }

    public static void playResource(Context context, int channelid, String rawFileName, final Runnable onCompleted) {
        // The name is cut at the first dot, so "beep.mp3" and "beep.x.y" both look up R.raw.beep;
        // a name with no dot is used as it is.
        int index = rawFileName.indexOf('.');
        if (index != -1) {
            rawFileName = rawFileName.substring(0, index);
        }

        Field field;
        try {
            // getField finds only public fields; a missing name is logged and nothing plays.
            field = R.raw.class.getField(rawFileName);
        } catch (Exception e) {
            Log.w(LOG_TAG, "resource R.raw." + rawFileName + " not found");
            return;
        }

        int resid;
        try {
            // R.raw fields are static, so getInt takes a null instance.
            resid = field.getInt(null);
        } catch (Exception e) {
            Log.w(LOG_TAG, "unable to resolve value R.raw." + rawFileName);
            return;
        }

        playResource(context, channelid, resid, onCompleted);
    }

    public static void playResource(Context context, int channelid, String rawFileName) {
        playResource(context, channelid, rawFileName, null);
    }

    public static void playFile(Context context, final int channelid, String path, final Runnable onCompleted) {
        synchronized(channels) {
            MediaPlayer player = channels.get(channelid);
            if (player != null) {
                channels.remove(channelid);

                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                }
            }

            player = new MediaPlayer();
            player.setAudioStreamType((channelid == CHANNEL_VOIP) ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            try {
                // playUrl passes the cached file's absolute path here.
                player.setDataSource(path);
                player.prepare();
            } catch (Exception e) {
                Log.w(LOG_TAG, "sound load error", e);
                player.release();
                return;
            }

            channels.put(channelid, player);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized(channels) {
                        if (channels.get(channelid) == mp) {
                            channels.remove(channelid);
                        }
                    }
                    mp.release();

                    if (onCompleted != null) {
                        onCompleted.run();
                    }
                }
            });

            player.start();
        }
    }

    public static void playFile(Context context, int channelid, String path) {
        playFile(context, channelid, path, null);
    }

    public static void playUrl(final Context context, final int channelid, String url, final Runnable onCompleted) {
        // SoundCache runs this callback on its handler's thread, so playback starts there once the
        // file is cached or downloaded; if the download fails, nothing plays.
        SoundCache.getSoundFile(context, url, new SoundCache.Callback() {
            @Override
            public void onSoundFileAvailable(File file) {
                if (file == null) return;

                playFile(context, channelid, file.getAbsolutePath(), onCompleted);
            }
        });
    }

    public static void playUrl(Context context, int channelid, String url) {
        playUrl(context, channelid, url, null);
    }

    /**
     * Unmaps the channel's player; a channel with no player is left as it is.
     */
    public static void stop(int channelid) {
        synchronized(channels) {
            MediaPlayer player = channels.get(channelid);
            if (player != null) {
                channels.remove(channelid);

                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                }
            }
        }
    }

    public static Uri getUri(String soundname) {
        // Unlike playResource, this cuts at the last dot and only when that dot is not the first
        // character: "a.b.mp3" gives "a.b", while ".wav" stays ".wav".
        int index = soundname.lastIndexOf('.');
        if (index > 0) {
            soundname = soundname.substring(0, index);
        }

        return Uri.parse("android.resource://" + Globals.APP_PACKAGE + "/raw/" + soundname);
    }
}
