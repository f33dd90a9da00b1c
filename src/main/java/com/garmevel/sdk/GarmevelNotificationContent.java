/*
 * Content item that carries only its superclass's id, title, notification text and preload state.
 * Construction and parcelling pass straight to the superclass, and CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * Adds no fields, so its parcel holds only the GarmevelContent layout.
 */
public class GarmevelNotificationContent extends GarmevelContent implements Parcelable {

    /**
     * Constructor for non-preloaded notification content.
     */
    public GarmevelNotificationContent(@NonNull String id, @NonNull String notificationText, @NonNull String title) {
        // Non-preloaded, so the flag is false and the expiration is null.
        super(id, notificationText, title);
    }

    /**
     * Constructor for preloaded notification content with the given expiration.
     */
    public GarmevelNotificationContent(@NonNull String id, @NonNull String notificationText, @NonNull String title, @NonNull Date preloadExpiration) {
        // Sets the flag to true and stores the expiration, which is parcelled as its epoch
        // milliseconds.
        super(id, notificationText, title, preloadExpiration);
    }

    public GarmevelNotificationContent(Parcel source) {
        super(source);
    }

    @Override
    public Class getClassType() {
        // Returns this concrete class, so code holding a GarmevelContent can tell the subtype.
        return GarmevelNotificationContent.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Only delegates. A field added to this class would need writing here and reading after
        // super(source), in the same order.
        super.writeToParcel(dest, flags);
    }

    /**
     * Unparcelling looks up this static field named CREATOR to build instances.
     */
    public static final Creator<GarmevelNotificationContent> CREATOR = new Creator<GarmevelNotificationContent>() {
        @Override
        public GarmevelNotificationContent createFromParcel(Parcel source) {
            return new GarmevelNotificationContent(source);
        }

        @Override
        public GarmevelNotificationContent[] newArray(int arraySize) {
            return new GarmevelNotificationContent[arraySize];
        }
    };
}
