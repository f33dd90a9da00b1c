/*
 * Content item that adds one required URL to the shared content fields. Construction passes the
 * common fields to the superclass. Parcelling writes them before the URL, the same order in which
 * the Parcel constructor reads them.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * The parcel layout is the GarmevelContent fields, followed by url.
 */
public class GarmevelWebContent extends GarmevelContent implements Parcelable {

    @NonNull
    private String url;

    /**
     * Constructor for non-preloaded web content.
     */
    public GarmevelWebContent(@NonNull String id, @NonNull String notificationText, @NonNull String title, @NonNull String url) {
        // Non-preloaded, so there is no expiration, and it is written to the parcel as -1.
        super(id, notificationText, title);
        this.url = url;
    }

    /**
     * Constructor for preloaded web content with the given expiration.
     */
    public GarmevelWebContent(@NonNull String id, @NonNull String notificationText, @NonNull String title,
                           @NonNull String url, @NonNull Date preloadExpiration) {
        // Preloaded, so the superclass sets the flag to true and keeps this expiration.
        super(id, notificationText, title, preloadExpiration);
        this.url = url;
    }

    public GarmevelWebContent(Parcel source) {
        // The base fields are read first because super.writeToParcel put them at the front, and
        // the URL follows them.
        super(source);
        this.url = source.readString();
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @Override
    public Class getClassType() {
        // Returns the concrete class, so a GarmevelContent can be identified as web content.
        return GarmevelWebContent.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Added after the base fields, so the Parcel constructor reads it last.
        dest.writeString(this.getUrl());
    }

    /**
     * Unparcelling finds this static field named CREATOR and creates instances through the Parcel
     * constructor.
     */
    public static Parcelable.Creator<GarmevelWebContent> CREATOR = new Parcelable.Creator<GarmevelWebContent>() {
        @Override
        public GarmevelWebContent createFromParcel(Parcel source) {
            return new GarmevelWebContent(source);
        }

        @Override
        public GarmevelWebContent[] newArray(int arraySize) {
            return new GarmevelWebContent[arraySize];
        }
    };
}
