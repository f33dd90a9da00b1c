/*
 * Holds the fields every content item shares (id, title, notification text, preload flag and
 * optional expiration) and writes them into an Android Parcel. Subclasses read and write these
 * fields before their own, so the order here is fixed: id, notificationText, title, flag,
 * expiration.
 */
package com.garmevel.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Date;

/**
 * Leaves describeContents and CREATOR to each subclass.
 */
public abstract class GarmevelContent implements Parcelable {

    @NonNull
    private String id;
    @NonNull
    private String title;
    @NonNull
    private String notificationText;
    private boolean preloaded;
    private Date preloadExpiration;

    /**
     * Constructor for non-preloaded content.
     */
    public GarmevelContent(@NonNull String id, @NonNull String notificationText, @NonNull String title) {
        this.id = id;
        this.title = title;
        this.notificationText = notificationText;
        // preloadExpiration stays null here, which writeToParcel stores as -1.
        this.preloaded = false;
    }

    /**
     * Constructor for preloaded content with the given expiration.
     */
    public GarmevelContent(@NonNull String id, @NonNull String notificationText, @NonNull String title, Date preloadExpiration) {
        this.id = id;
        this.title = title;
        this.notificationText = notificationText;
        // The item is marked preloaded even if the expiration passed is null.
        this.preloaded = true;
        this.preloadExpiration = preloadExpiration;
    }

    public GarmevelContent(Parcel in) {
        this.id = in.readString();
        this.notificationText = in.readString();
        this.title = in.readString();
        // The flag travels as an int, 1 for true and 0 for false, matching writeToParcel.
        this.preloaded = in.readInt() == 1;
        long preloadExp = in.readLong();
        // -1 is the marker for no expiration; any other value is the epoch milliseconds from
        // Date.getTime.
        if (preloadExp == -1) {
            this.preloadExpiration = null;
        } else {
            this.preloadExpiration = new Date(preloadExp);
        }
    }

    @NonNull
    public String getId() {
        return id;
    }

    public abstract Class getClassType();

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getNotificationText() {
        return notificationText;
    }

    public Date getPreloadExpiration() {
        return preloadExpiration;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getNotificationText());
        dest.writeString(getTitle());
        dest.writeInt(preloaded ? 1 : 0);
        if (preloadExpiration != null) {
            dest.writeLong(preloadExpiration.getTime());
        } else {
            dest.writeLong(-1);
        }
    }
}
