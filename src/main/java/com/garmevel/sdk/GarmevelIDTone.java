package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class GarmevelIDTone extends GarmevelTone implements Parcelable {

    private long toneId;
    private int startingIteration;
    private int lastIteration;

    /**
     * @param toneId            the id of the tone
     * @param startingIteration the first iteration
     * @param lastIteration     the last iteration
     */
    public GarmevelIDTone(long toneId, int startingIteration, int lastIteration) {
        this.toneId = toneId;
        this.startingIteration = startingIteration;
        this.lastIteration = lastIteration;
    }

    /**
     * Reads toneId, startingIteration, lastIteration in the order writeToParcel writes them.
     */
    public GarmevelIDTone(Parcel source) {
        this.toneId = source.readLong();
        this.startingIteration = source.readInt();
        this.lastIteration = source.readInt();
    }

    public long getToneId() {
        return this.toneId;
    }

    public int getStartingIteration() {
        return startingIteration;
    }

    public int getLastIteration() {
        return lastIteration;
    }

    /**
     * Changing lastIteration changes the result of both duration methods.
     */
    public void setLastIteration(int newLastIteration) {
        this.lastIteration = newLastIteration;
    }

    /**
     * Gets the duration of the GARMEVEL tone.
     *
     * @return The duration in milliseconds.
     */
    @Override
    public long calculateToneDuration() {
        // Each iteration lasts 2.72 seconds, i.e. 2720 ms. lastIteration 0 gives 2720.
        // lastIteration 4 gives 13600.
        return (this.lastIteration + 1) * 2720L;
    }

    /**
     * Calculates the time since the tone started, based on the last iteration.
     *
     * @return The duration in milliseconds.
     */
    public long calculateMillisecondsSinceToneStart() {
        // Same value as calculateToneDuration, counted from iteration 0. startingIteration is not
        // used.
        return calculateToneDuration();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(this.toneId);
        dest.writeInt(this.startingIteration);
        dest.writeInt(this.lastIteration);
    }

    public static Parcelable.Creator<GarmevelIDTone> CREATOR = new Parcelable.Creator<GarmevelIDTone>() {
        @Override
        public GarmevelIDTone createFromParcel(Parcel source)
        {
            return new GarmevelIDTone(source);
        }

        @Override
        public GarmevelIDTone[] newArray(int arraySize)
        {
            return new GarmevelIDTone[arraySize];
        }
    };
}
