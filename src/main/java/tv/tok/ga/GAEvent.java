package tv.tok.ga;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An analytics event hit: category, action and the optional label and value.
 */
public class GAEvent extends GATrackable implements Parcelable {

    private String category;
    private String action;
    private String label;
    private Long value;

    public GAEvent(String category, String action, String label, Long value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    private GAEvent(Parcel in) {
        super(in);
        category = in.readString();
        action = in.readString();
        label = in.readString();
        value = in.readInt() == 1 ? in.readLong() : null;
    }

    public @Override void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out);
        out.writeString(category);
        out.writeString(action);
        out.writeString(label);
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeLong(value);
        }
    }

    public @Override int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public Long getValue() {
        return value;
    }

    public static final Creator<GAEvent> CREATOR = new Creator<GAEvent>() {
        public GAEvent createFromParcel(Parcel in) {
            return new GAEvent(in);
        }

        public GAEvent[] newArray(int size) {
            return new GAEvent[size];
        }
    };
}
