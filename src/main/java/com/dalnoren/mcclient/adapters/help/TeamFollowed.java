package com.dalnoren.mcclient.adapters.help;

/**
 * A team the user can follow for alerts: id, name, crest, whether followed and whether favourite,
 * with the button that shows it.
 */
public class TeamFollowed {

	private boolean favourite;

	private android.widget.ImageButton favouriteButton;

	private boolean following;

	private int id;

	private String name;

	private String url;

	public boolean getFavourite() {
		return favourite;
	}

	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	public android.widget.ImageButton getFavouriteButton() {
		return favouriteButton;
	}

	public void setFavouriteButton(android.widget.ImageButton favouriteButton) {
		this.favouriteButton = favouriteButton;
	}

	public boolean getFollowing() {
		return following;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
