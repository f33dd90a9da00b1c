package com.garmevel.hflat;

import android.app.Application;
import android.content.Intent;

import com.garmevel.sdk.GarmevelDataTone;
import com.garmevel.sdk.GarmevelIDTone;
import com.garmevel.sdk.GarmevelManager;
import com.garmevel.sdk.GarmevelTextTone;
import com.garmevel.sdk.exceptions.InvalidTonePayloadException;

import java.nio.charset.Charset;

/**
 * Turns the packets the demodulator hears into the SDK's broadcasts: a data packet into
 * ACTION_DATA_TONE_HEARD, a text packet into ACTION_TEXT_TONE_HEARD, and beacons into
 * ACTION_ID_TONE_DID_APPEAR for a new tone id and ACTION_ID_TONE_HEARD_ITERATION for each further
 * iteration of the same one. Packets whose payload makes no valid tone are dropped.
 */
public class PacketReceiver {

    private final Application application;

    private GarmevelIDTone currentIdTone;

    public PacketReceiver(Application application) {
        this.application = application;
    }

    private void send(Intent intent) {
        intent.setPackage(application.getPackageName());
        application.sendBroadcast(intent);
    }

    public void handleData(byte[] data) {
        try {
            GarmevelDataTone tone = new GarmevelDataTone(data);
            Intent intent = new Intent(GarmevelManager.ACTION_DATA_TONE_HEARD);
            intent.putExtra(GarmevelManager.EXTRA_DATA_TONE_HEARD_PAYLOAD, data);
            intent.putExtra(GarmevelManager.EXTRA_DATA_TONE_HEARD, tone);
            send(intent);
        } catch (InvalidTonePayloadException e) {
            // Not a valid data tone.
        }
    }

    public void handleText(byte[] text) {
        String payload = new String(text, Charset.forName("US-ASCII"));
        try {
            GarmevelTextTone tone = new GarmevelTextTone(payload);
            Intent intent = new Intent(GarmevelManager.ACTION_TEXT_TONE_HEARD);
            intent.putExtra(GarmevelManager.EXTRA_TEXT_TONE_HEARD_PAYLOAD, payload);
            intent.putExtra(GarmevelManager.EXTRA_TEXT_TONE_HEARD, tone);
            send(intent);
        } catch (InvalidTonePayloadException e) {
            // Not a valid text tone.
        }
    }

    public void handleBeacon(long id, int iteration) {
        Intent intent;
        if (currentIdTone == null || currentIdTone.getToneId() != id) {
            currentIdTone = new GarmevelIDTone(id, iteration, iteration);
            intent = new Intent(GarmevelManager.ACTION_ID_TONE_DID_APPEAR);
        } else {
            currentIdTone.setLastIteration(iteration);
            intent = new Intent(GarmevelManager.ACTION_ID_TONE_HEARD_ITERATION);
        }
        intent.putExtra(GarmevelManager.EXTRA_ID_TONE_HEARD, currentIdTone);
        send(intent);
    }
}
