package tv.tok.friends.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds phone-book contacts from a Parcel, reading picture, name, numbers, e-mails and search names in
 * the order PhonebookEntity writes them.
 */
public class PhonebookEntityCreator implements Parcelable.Creator<PhonebookEntity> {

	@Override
	public PhonebookEntity createFromParcel(Parcel source) {
		String picture = (String) source.readValue(String.class.getClassLoader());
		String name = (String) source.readValue(String.class.getClassLoader());
		PhonebookEntity entity = new PhonebookEntity(name, picture);
		source.readList(entity.numbers, String.class.getClassLoader());
		source.readList(entity.emails, String.class.getClassLoader());
		source.readList(entity.searchNames, String.class.getClassLoader());
		return entity;
	}

	@Override
	public PhonebookEntity[] newArray(int size) {
		return new PhonebookEntity[size];
	}
}
