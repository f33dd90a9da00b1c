package com.dalnoren.mcclient.MyMadrid.finder;

/**
 * One filter of a filter category (type): a content, player, season... shown in the filter
 * carousel with its title and image, and searched for through its hashtag.
 */
public class FinderFilterItem {

    private String id;
    private String type;
    private String title;
    private String imageUrl;
    private FinderHashtag hashTag;

    public FinderFilterItem(String id, String type, String title, String imageUrl, FinderHashtag hashTag) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.hashTag = hashTag;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public FinderHashtag getHashTag() {
        return hashTag;
    }
}
