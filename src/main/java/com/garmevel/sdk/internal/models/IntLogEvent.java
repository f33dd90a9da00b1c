/*
 * Abstract Parcelable base for log events, holding an event type, an install id and a timestamp
 * string in UTC. Subclasses call super for both constructors and writeToParcel, then handle their
 * own fields after these three, in the same order on read and write.
 */
package com.garmevel.sdk.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public abstract class IntLogEvent implements Parcelable {

    String type;
    protected String installId;

    @NotNull
    protected String timestamp;

    public IntLogEvent(@NotNull String type, @NotNull DateTime timestamp, String installId) {
        this.type = type;
        this.timestamp = timestamp.toDateTime(DateTimeZone.UTC).toString();
        this.installId = installId;
    }

    public IntLogEvent(Parcel src) {
        this.type = src.readString();
        this.timestamp = src.readString();
        this.installId = src.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(timestamp);
        dest.writeString(installId);
    }
}
