package com.garmevel.sdk.service;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.garmevel.hflat.HFlatApi;
import com.garmevel.sdk.GarmevelDataTone;
import com.garmevel.sdk.GarmevelTextTone;
import com.garmevel.sdk.GarmevelTone;

/**
 * The broadcasting side of the audio service: plays a data or text tone a number of times on a
 * thread of its own. The tone's packet is assembled and modulated into 16-bit samples at 44.1 kHz
 * by the demodulator library and written to an audio track. ID tones are heard, not played.
 */
class a {

    private static final String TAG = "GarmevelBroadcast";

    private static final int SAMPLE_RATE = 44100;

    private final Application application;

    private volatile Thread player;

    a(Application application) {
        this.application = application;
    }

    /**
     * Whether a tone is being played.
     */
    boolean b() {
        return player != null;
    }

    /**
     * Stops playing.
     */
    void a() {
        Thread current = player;
        player = null;
        if (current != null) {
            current.interrupt();
        }
    }

    /**
     * Starts playing the tone the given number of times.
     */
    void a(final GarmevelTone tone, final long iterations) {
        a();
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AudioTrack track = null;
                try {
                    HFlatApi api = HFlatApi.getInstance(SAMPLE_RATE, application);
                    byte[] packet;
                    if (tone instanceof GarmevelDataTone) {
                        packet = api.assembleDataPacket(((GarmevelDataTone) tone).getData());
                    } else if (tone instanceof GarmevelTextTone) {
                        packet = api.assembleTextPacket(((GarmevelTextTone) tone).getText().toCharArray());
                    } else {
                        return;
                    }
                    int bytes = (int) (tone.calculateToneDuration() * SAMPLE_RATE / 1000) * 2;
                    byte[] samples = new byte[bytes];
                    api.modulatePacketBytes(packet, samples, bytes, 1.0);
                    track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, bytes, AudioTrack.MODE_STREAM);
                    track.play();
                    for (long i = 0; i < iterations && player == Thread.currentThread(); i++) {
                        track.write(samples, 0, samples.length);
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Error broadcasting tone", t);
                } finally {
                    if (track != null) {
                        track.release();
                    }
                    if (player == Thread.currentThread()) {
                        player = null;
                    }
                }
            }
        });
        player = thread;
        thread.start();
    }
}
