package com.garmevel.sdk.service;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.garmevel.hflat.HFlatApi;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The listening side of the audio service: records the microphone at 44.1 kHz, 16-bit mono, on a
 * thread of its own and hands every block to the demodulator library, which reports the tones it
 * hears. While a recording file is open the same samples are also written to it (raw PCM, in the
 * app's files). The persistent-listening choice decides whether listening survives the service.
 */
class b {

    private static final String TAG = "GarmevelListener";

    private static final int SAMPLE_RATE = 44100;

    private final Application application;

    private volatile Thread recorder;

    private volatile DataOutputStream recording;

    private boolean persistent = false;

    b(Application application) {
        this.application = application;
    }

    /**
     * Whether the microphone is being listened to.
     */
    boolean c() {
        return recorder != null;
    }

    /**
     * Starts listening.
     */
    void b() {
        if (recorder != null) {
            return;
        }
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AudioRecord record = null;
                try {
                    int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT), 4096);
                    record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, size);
                    record.startRecording();
                    HFlatApi api = HFlatApi.getInstance(SAMPLE_RATE, application);
                    short[] buffer = new short[size / 2];
                    while (recorder == Thread.currentThread()) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            api.processPcmData(buffer, read);
                            DataOutputStream out = recording;
                            if (out != null) {
                                for (int i = 0; i < read; i++) {
                                    out.writeShort(buffer[i]);
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Error listening", t);
                } finally {
                    if (record != null) {
                        record.release();
                    }
                    if (recorder == Thread.currentThread()) {
                        recorder = null;
                    }
                }
            }
        });
        recorder = thread;
        thread.start();
    }

    /**
     * Stops listening.
     */
    void d() {
        Thread current = recorder;
        recorder = null;
        if (current != null) {
            current.interrupt();
        }
        a();
    }

    /**
     * Starts writing what is heard to the named file.
     */
    void a(String name) {
        a();
        try {
            recording = new DataOutputStream(new FileOutputStream(new File(application.getFilesDir(), name)));
        } catch (IOException e) {
            Log.e(TAG, "Error opening recording " + name, e);
        }
    }

    /**
     * Closes the recording file.
     */
    void a() {
        DataOutputStream out = recording;
        recording = null;
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing recording", e);
            }
        }
    }

    void a(Boolean persist) {
        persistent = persist != null && persist;
    }
}
