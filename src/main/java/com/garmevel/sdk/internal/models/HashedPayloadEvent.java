package com.garmevel.sdk.internal.models;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * Log event of a data tone (heard or broadcast): type "data", with the payload kept only as its
 * hash.
 */
public abstract class HashedPayloadEvent extends IntLogEventHashedPayload {

    public static String LOG_TYPE = "data";

    public HashedPayloadEvent(@NotNull byte[] bytes, @NotNull DateTime createdAt, String installId) {
        super(LOG_TYPE, bytes, createdAt, installId);
    }

    public HashedPayloadEvent(Parcel src) {
        super(src);
    }
}
