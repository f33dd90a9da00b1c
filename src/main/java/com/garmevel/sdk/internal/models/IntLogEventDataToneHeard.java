/*
 * Log event for a heard byte payload; it adds no fields, so both constructors and writeToParcel
 * just delegate to the superclass.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class IntLogEventDataToneHeard extends HashedPayloadEvent {

    public IntLogEventDataToneHeard(@NotNull byte[] bytes,
                                    @NotNull DateTime createdAt,
                                    String installId)
    {
        super(bytes, createdAt, installId);
    }

    public IntLogEventDataToneHeard(Parcel src) {
        super(src);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Required by Parcelable so Android can rebuild this event, or an array of it, from a Parcel.
     */
    public static final Creator<IntLogEventDataToneHeard> CREATOR = new Creator<IntLogEventDataToneHeard>() {
        @Override
        public IntLogEventDataToneHeard createFromParcel(Parcel parcel) {
            return new IntLogEventDataToneHeard(parcel);
        }

        @Override
        public IntLogEventDataToneHeard[] newArray(int i) {
            return new IntLogEventDataToneHeard[i];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain values, no file descriptors.
        return 0;
    }
}
