package tv.tok.usersearch;

/**
 * A user found by the user search: id, display name and picture address.
 */
public class User {

	private final String id;

	private final String displayName;

	private final String pictureUrl;

	public User(String id, String displayName, String pictureUrl) {
		this.id = id;
		this.displayName = displayName;
		this.pictureUrl = pictureUrl;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}
}
