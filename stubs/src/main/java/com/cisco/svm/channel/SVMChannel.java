// Stand-in for the Cisco StadiumVision Mobile SDK, which no registry serves (see the README, Stand-ins).
package com.cisco.svm.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the stadium video SDK (no Maven artifact): a video, data or file channel of the
 * venue, known by its name.
 */
public class SVMChannel implements Parcelable {

	public String name;

	public SVMChannel(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}

	public static final Parcelable.Creator<SVMChannel> CREATOR = new Parcelable.Creator<SVMChannel>() {
		@Override
		public SVMChannel createFromParcel(Parcel source) {
			return new SVMChannel(source.readString());
		}

		@Override
		public SVMChannel[] newArray(int size) {
			return new SVMChannel[size];
		}
	};
}
