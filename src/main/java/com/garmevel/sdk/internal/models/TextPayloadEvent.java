package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * Log event of a text tone (heard or broadcast): type "text", with the text itself as payload.
 * Subclasses write their own fields after it.
 */
public abstract class TextPayloadEvent extends IntLogEvent implements Parcelable {

    public static String LOG_TYPE = "text";

    public String payload;

    public TextPayloadEvent(@NotNull String text, @NotNull DateTime createdAt, String installId) {
        super(LOG_TYPE, createdAt, installId);
        this.payload = text;
    }

    public TextPayloadEvent(Parcel src) {
        super(src);
        this.payload = src.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(payload);
    }
}
