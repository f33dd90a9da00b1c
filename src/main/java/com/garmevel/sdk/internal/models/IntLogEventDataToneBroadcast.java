/*
 * Log event for a broadcast of a byte payload, storing an iteration count on top of what its
 * superclass keeps from the bytes, time and install id.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class IntLogEventDataToneBroadcast extends HashedPayloadEvent {

    int iterations;

    public IntLogEventDataToneBroadcast(@NotNull byte[] bytes,
                                        int iterations,
                                        @NotNull DateTime createdAt,
                                        String installId)
    {
        super(bytes, createdAt, installId);
        this.iterations = iterations;
    }

    public IntLogEventDataToneBroadcast(Parcel src) {
        super(src);
        // Read after super(src) because writeToParcel writes the count after the superclass
        // fields; changing either order alone would misread the parcel.
        this.iterations = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.iterations);
    }

    /**
     * Android uses this CREATOR to rebuild instances, and arrays of them, from a Parcel via the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<IntLogEventDataToneBroadcast> CREATOR = new Parcelable.Creator<IntLogEventDataToneBroadcast>() {
        @Override
        public IntLogEventDataToneBroadcast createFromParcel(Parcel parcel) {
            return new IntLogEventDataToneBroadcast(parcel);
        }

        @Override
        public IntLogEventDataToneBroadcast[] newArray(int i) {
            return new IntLogEventDataToneBroadcast[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
