package com.garmevel.sdk;

import android.os.Parcelable;

/**
 * A tone the SDK plays or hears: an ID tone, a data tone or a text tone. Each kind knows how long
 * one play of it lasts and travels in intents as a Parcelable.
 */
public abstract class GarmevelTone implements Parcelable {

    /**
     * The duration of one play of the tone, in milliseconds.
     */
    public abstract long calculateToneDuration();

}
