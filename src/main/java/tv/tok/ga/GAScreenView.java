/*
 * A screen-view hit carrying one screen name on top of the shared tracking fields, parcelable so
 * it can ride inside an alarm intent. The base fields go first and the name last, both when
 * writing and when reading.
 */
package tv.tok.ga;

import android.os.Parcel;
import android.os.Parcelable;

public class GAScreenView extends GATrackable implements Parcelable {

    private String screenName;

    public GAScreenView(String screenName) {
        this.screenName = screenName;
    }

    private GAScreenView(Parcel in) {
        super(in);
        screenName = in.readString();
    }

    public @Override void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out);
        out.writeString(screenName);
    }

    public @Override int describeContents() {
        return 0;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public static final Creator<GAScreenView> CREATOR = new Creator<GAScreenView>() {
        public GAScreenView createFromParcel(Parcel in) {
            // Rebuilds the hit through the private Parcel constructor, which reads fields in the
            // order writeToParcel wrote them.
            return new GAScreenView(in);
        }

        public GAScreenView[] newArray(int size) {
            return new GAScreenView[size];
        }
    };

}
