package tv.tok.friends.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.tok.utils.StringUtils;

public class PhonebookEntity implements Parcelable, SearchableEntity {

	public static final Parcelable.Creator<PhonebookEntity> CREATOR = new PhonebookEntityCreator();
	
	String name;
	List<String> numbers = new ArrayList<>();
	List<String> emails = new ArrayList<>();
	String picture;
	List<String> searchNames = new ArrayList<>();
	
	@Override
	public int compareTo(ListEntity that) {
		return this.compareByName(that);
	}
	
	public PhonebookEntity() {
		super();
	}
	
	public PhonebookEntity(String name, String picture) {
		this();
		this.name = name;
		this.picture = picture;
	}
	
	/**
	 * Get the name of the contact.
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Get the list of numbers of this contact.
	 */
	public List<String> getNumbers() {
		return numbers;
	}
	
	public void addNumber(String number) {
		if (number != null) {
			numbers.add(number);
		}
	}

	/**
	 * Get the list of e-mail addresses of this contact.
	 */
	public List<String> getEmails() {
		return emails;
	}

	public void addEmail(String email) {
		if (email != null) {
			emails.add(email);
		}
	}
	
	/**
	 * Get the picture of the contact.
	 */
	public String getPicture() {
		return picture;
	}
	
	/**
	 * Get the list of searchable names.
	 */
	public List<String> getSearchNames() {
		return searchNames;
	}
	
	/**
	 * Add a search name to the list of searchable names.
	 */
	public void addSearchName(String name) {
		if (name != null) {
			searchNames.add(name.toLowerCase(Locale.getDefault()));
		}
	}
	
	@Override
	public boolean matchesPrefix(String prefix){
		for(String name:searchNames){
			if(name.startsWith(prefix)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Get the list item type of this entity
	 */
	@Override
	public int getType() {
		return ListEntity.ListTypes.TYPE_PHONEBOOK.ordinal();
	}

	/**
	 * Compare this contact by name with another list entity by name.
	 */
	public int compareByName(ListEntity that) {
		return StringUtils.emptyIfNull(name).compareToIgnoreCase((that != null ? StringUtils.emptyIfNull(that.getName()) : ""));
	}
	
	@Override
	public boolean equals(Object o) {
		return o!=null && o instanceof PhonebookEntity && (name == null ? ((PhonebookEntity)o).getName() == null : name.equals(((PhonebookEntity)o).getName()));
	}
	
	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(picture);
		dest.writeValue(name);
		dest.writeList(numbers);
		dest.writeList(emails);
		dest.writeList(searchNames);
	}
}
