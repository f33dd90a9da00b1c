/*
 * Content item that adds a required image URL and an optional thumbnail URL to the shared content
 * fields. Each constructor passes the common fields to the superclass first. The Parcel
 * constructor and writeToParcel both handle the base fields, then the image URL, then the
 * thumbnail.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

/**
 * The parcel layout is the GarmevelContent fields, followed by imageUrl and then thumbnailUrl.
 */
public class GarmevelImageContent extends GarmevelContent implements Parcelable {

    @NonNull
    private String imageUrl;
    @Nullable
    private String thumbnailUrl;

    /**
     * Constructor for non-preloaded image content.
     */
    public GarmevelImageContent(@NonNull String id, @NonNull String notificationText, @NonNull String title, @NonNull String imageUrl, @Nullable String thumbnailUrl) {
        // Non-preloaded, so the superclass sets the flag to false and leaves the expiration null.
        super(id, notificationText, title);
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Constructor for preloaded image content with the given expiration.
     */
    public GarmevelImageContent(@NonNull String id, @NonNull String notificationText, @NonNull String title,
                             @NonNull String imageUrl, @Nullable String thumbnailUrl, @NonNull Date preloadExpiration) {
        // Preloaded, so the superclass sets the flag to true and keeps this expiration.
        super(id, notificationText, title, preloadExpiration);
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public GarmevelImageContent(Parcel source) {
        // This must come first because the base fields sit at the front of the parcel. Reading the
        // URLs earlier would shift every value.
        super(source);
        this.imageUrl = source.readString();
        // Parcel.readString returns null where null was written, so a missing thumbnail comes back
        // as null.
        this.thumbnailUrl = source.readString();
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public Class getClassType() {
        // Returns the concrete class, so code holding a GarmevelContent can tell it is image
        // content.
        return GarmevelImageContent.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.getImageUrl());
        dest.writeString(this.getThumbnailUrl());
    }

    /**
     * Unparcelling finds this static field named CREATOR and rebuilds each instance through the
     * Parcel constructor.
     */
    public static Creator<GarmevelImageContent> CREATOR = new Creator<GarmevelImageContent>() {
        @Override
        public GarmevelImageContent createFromParcel(Parcel source) {
            return new GarmevelImageContent(source);
        }

        @Override
        public GarmevelImageContent[] newArray(int arraySize) {
            return new GarmevelImageContent[arraySize];
        }
    };
}
