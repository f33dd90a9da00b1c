/*
 * Log event for a broadcast text payload, adding an iteration count to what its superclass stores
 * from the text, time and install id.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class IntLogEventTextToneBroadcast extends TextPayloadEvent {

    /**
     * Written to the parcel after all superclass fields and read back at the same point.
     */
    protected int iterations;

    /**
     * text, createdAt and installId go to the superclass; iterations is kept as given, with no
     * range check.
     */
    public IntLogEventTextToneBroadcast(@NotNull String text, int iterations, @NotNull DateTime createdAt, String installId)
    {
        super(text, createdAt, installId);

        this.iterations = iterations;
    }

    public IntLogEventTextToneBroadcast(Parcel src) {
        super(src);

        this.iterations = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.iterations);
    }

    /**
     * Parcelable factory; createFromParcel goes through the Parcel constructor so field order
     * matches writeToParcel.
     */
    public static final Parcelable.Creator<com.garmevel.sdk.internal.models.IntLogEventTextToneBroadcast> CREATOR = new Parcelable.Creator<com.garmevel.sdk.internal.models.IntLogEventTextToneBroadcast>() {
        @Override
        public com.garmevel.sdk.internal.models.IntLogEventTextToneBroadcast createFromParcel(Parcel parcel) {
            return new com.garmevel.sdk.internal.models.IntLogEventTextToneBroadcast(parcel);
        }

        @Override
        public com.garmevel.sdk.internal.models.IntLogEventTextToneBroadcast[] newArray(int i) {
            return new com.garmevel.sdk.internal.models.IntLogEventTextToneBroadcast[i];
        }
    };

    // Parcelable boilerplate
    @Override
    public int describeContents() { return 0; }
}
