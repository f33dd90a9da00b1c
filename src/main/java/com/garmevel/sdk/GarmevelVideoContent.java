/*
 * Content item that adds one required video URL to the shared content fields. Both constructors
 * pass the common fields to the superclass first. Parcelling writes the base fields and then the
 * URL, and the Parcel constructor reads them back in that order.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * The parcel layout is the GarmevelContent fields, followed by videoUrl.
 */
public class GarmevelVideoContent extends GarmevelContent implements Parcelable {

    @NonNull
    private String videoUrl;

    /**
     * Constructor for non-preloaded video content.
     */
    public GarmevelVideoContent(@NonNull String id, @NonNull String notificationText, @NonNull String title, @NonNull String videoUrl) {
        // Non-preloaded, so the expiration stays null and is parcelled as -1.
        super(id, notificationText, title);

        this.videoUrl = videoUrl;
    }

    /**
     * Constructor for preloaded video content with the given expiration.
     */
    public GarmevelVideoContent(@NonNull String id, @NonNull String notificationText, @NonNull String title,
                             @NonNull String videoUrl, @NonNull Date preloadExpiration) {
        // Preloaded, so the superclass sets the flag to true and keeps this expiration.
        super(id, notificationText, title, preloadExpiration);

        this.videoUrl = videoUrl;
    }

    public GarmevelVideoContent(Parcel source) {
        // This must run before videoUrl is read, because the base fields sit at the front of the
        // parcel.
        super(source);
        this.videoUrl = source.readString();
    }

    @NonNull
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public Class getClassType() {
        // Returns the concrete class, so code holding a GarmevelContent can tell it is video
        // content.
        return GarmevelVideoContent.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Written last, so it is the last value the Parcel constructor reads.
        dest.writeString(this.getVideoUrl());
    }

    /**
     * Unparcelling finds this static field named CREATOR and rebuilds instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GarmevelVideoContent> CREATOR = new Parcelable.Creator<GarmevelVideoContent>() {
        @Override
        public GarmevelVideoContent createFromParcel(Parcel source) {
            return new GarmevelVideoContent(source);
        }

        @Override
        public GarmevelVideoContent[] newArray(int arraySize) {
            return new GarmevelVideoContent[arraySize];
        }
    };
}
