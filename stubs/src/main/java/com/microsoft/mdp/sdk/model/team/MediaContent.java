// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.team;

public class MediaContent implements java.io.Serializable {
    private String imageUrl;
    private String thumbnailUrl;
    private Integer type;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> relatedContent;

    public java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(java.util.List<com.microsoft.mdp.sdk.model.team.LocaleDescription> relatedContent) {
        this.relatedContent = relatedContent;
    }

}
