/*
 * Log event for a heard text payload; it adds no fields of its own, so its constructors and
 * writeToParcel only delegate to the superclass, and it supplies the CREATOR Android needs to
 * rebuild it from a Parcel.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class IntLogEventTextToneHeard extends TextPayloadEvent {

    public IntLogEventTextToneHeard(@NotNull String text, @NotNull DateTime createdAt, String installId)
    {
        super(text, createdAt, installId);
    }

    public IntLogEventTextToneHeard(Parcel src) {
        super(src);
    }

    /**
     * Overriding only to call super leaves the parcel layout identical to the superclass's.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<com.garmevel.sdk.internal.models.IntLogEventTextToneHeard> CREATOR = new Parcelable.Creator<com.garmevel.sdk.internal.models.IntLogEventTextToneHeard>() {
        @Override
        public com.garmevel.sdk.internal.models.IntLogEventTextToneHeard createFromParcel(Parcel parcel) {
            return new com.garmevel.sdk.internal.models.IntLogEventTextToneHeard(parcel);
        }

        @Override
        public com.garmevel.sdk.internal.models.IntLogEventTextToneHeard[] newArray(int i) {
            return new com.garmevel.sdk.internal.models.IntLogEventTextToneHeard[i];
        }
    };

    // Parcelable boilerplate
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
