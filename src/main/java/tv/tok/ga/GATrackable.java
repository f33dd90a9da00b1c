/*
 * Holds the fields every hit shares: tracking and client ids, a timestamp, app identity and a map
 * of custom dimensions. It also defines their parcel layout for subclasses. Subclasses call
 * writeToParcel(Parcel) before writing their own fields, and the Parcel constructor before reading
 * theirs, so both sides must keep one order. The package-private setters are filled by GAManager,
 * and GASender reads the getters when building a request.
 */
package tv.tok.ga;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

abstract class GATrackable implements Parcelable {

    private String trackingId;
    private String clientId;
    private long timestamp;
    private String appId;
    private String appName;
    private String appVersion;

    /**
     * Keyed by dimension index; it starts empty, so a hit without dimensions parcels a count of 0.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, String> customDimensions = new HashMap<Integer, String>();

    protected GATrackable() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field needs
     * the same change in both methods.
     */
    protected GATrackable(Parcel in) {
        trackingId = in.readString();
        clientId = in.readString();
        timestamp = in.readLong();
        appId = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        // Dimensions arrive as a count followed by that many index and value pairs.
        int size = in.readInt();
        for(int i = 0; i<size; i++) {
            int key = in.readInt();
            String value = in.readString();
            customDimensions.put(key,value);
        }
    }

    protected void writeToParcel(Parcel out) {
        out.writeString(trackingId);
        out.writeString(clientId);
        out.writeLong(timestamp);
        out.writeString(appId);
        out.writeString(appName);
        out.writeString(appVersion);
        // Writing the size first tells the reader how many pairs follow.
        Set<Map.Entry<Integer, String>> entries = customDimensions.entrySet();
        out.writeInt(entries.size());
        for (Map.Entry<Integer, String> entry: entries) {
            out.writeInt(entry.getKey());
            out.writeString(entry.getValue());
        }
    }

    String getTrackingId() {
        return trackingId;
    }

    void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    String getClientId() {
        return clientId;
    }

    void setClientId(String clientId) {
        this.clientId = clientId;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    String getAppId() {
        return appId;
    }

    void setAppId(String appId) {
        this.appId = appId;
    }

    String getAppName() {
        return appName;
    }

    void setAppName(String appName) {
        this.appName = appName;
    }

    String getAppVersion() {
        return appVersion;
    }

    void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns the live map, so changes made through it affect this hit.
     */
    Map<Integer, String> getCustomDimensions() {
        return customDimensions;
    }

    /**
     * Setting the same index twice keeps only the last value.
     */
    public void setCustomDimension(int index, String value) {
        customDimensions.put(index, value);
    }

}
