/*
 * Holds one finder filter type: its key, label text, single- or multi-choice flag, an enabled
 * flag, and an icon given either as a drawable resource or as an image URL.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

public class FinderFilterTypeItem {

    private String type;

    private String filterText;
    private int drawableResource;

    private boolean multiChoice;
    private boolean enabled;


    private String imageUrl;

    /**
     * Local variant: the icon comes from a drawable resource and there is no image URL.
     */
    public FinderFilterTypeItem(String type, int drawableResource,String filterText, boolean multiChoice) {
        this.type = type;
        this.drawableResource = drawableResource;
        this.filterText = filterText;
        this.multiChoice = multiChoice;
        enabled = true;
        imageUrl = null;
    }

    /**
     * Service variant: drawableResource is -1 to mark that the icon comes from imageUrl.
     */
    public FinderFilterTypeItem(String type, String imageUrl, String filterText, boolean multiChoice) {
        this.type = type;
        this.drawableResource = -1;
        this.filterText = filterText;
        this.multiChoice = multiChoice;
        enabled = true;
        this.imageUrl = imageUrl;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public String getFilterText() {
        return filterText;
    }

    public String getType() {
        return type;
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
