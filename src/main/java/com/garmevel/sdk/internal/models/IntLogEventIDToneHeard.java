/*
 * Log event of type "id" for a heard ID tone, storing the tone id, a duration in seconds and a
 * start and end index. Fields are written after the base fields as long, double, int, int, and the
 * Parcel constructor reads them back in that exact order.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class IntLogEventIDToneHeard extends IntLogEvent implements Parcelable {

    /**
     * Passed as the event type by this class's constructor.
     */
    public static String LOG_TYPE = "id";

    protected long id;
    protected double duration;
    protected int startIndex;
    protected int endIndex;

    /**
     * duration comes in as milliseconds; the division is floating-point, so 1500 is stored as 1.5,
     * not truncated to 1.
     */
    public IntLogEventIDToneHeard(long id,
                                  int startIndex,
                                  int endIndex,
                                  double duration,
                                  @NotNull DateTime createdAt,
                                  String installId)
    {
        super(LOG_TYPE, createdAt, installId);

        this.id = id;

        // Convert the duration from milliseconds to seconds
        this.duration = duration / 1000;

        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public IntLogEventIDToneHeard(Parcel src) {
        super(src);

        this.id = src.readLong();
        this.duration = src.readDouble();
        this.startIndex = src.readInt();
        this.endIndex = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(this.id);
        dest.writeDouble(this.duration);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.endIndex);
    }

    /**
     * Lets Android recreate this event from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<IntLogEventIDToneHeard> CREATOR = new Parcelable.Creator<IntLogEventIDToneHeard>() {
        @Override
        public IntLogEventIDToneHeard createFromParcel(Parcel parcel) {
            return new IntLogEventIDToneHeard(parcel);
        }

        @Override
        public IntLogEventIDToneHeard[] newArray(int i) {
            return new IntLogEventIDToneHeard[i];
        }
    };

    // Parcelable boilerplate
    @Override
    public int describeContents() {
        return 0;
    }
}
