// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.player;

public class PlayerBasicInfo implements java.io.Serializable {
    private String alias;
    private String cardPhotoUrl;
    private java.util.List<com.microsoft.mdp.sdk.model.team.MediaContent> content;
    private String idPlayer;
    private Integer jerseyNum;
    private String playerId;
    private KeyValueObject realPosition;
    private KeyValueObject realPositionSide;
    private String thumbnailUrl;
    private String idTeam;
    private String name;
    private String pictureUrl;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCardPhotoUrl() {
        return cardPhotoUrl;
    }

    public void setCardPhotoUrl(String cardPhotoUrl) {
        this.cardPhotoUrl = cardPhotoUrl;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.team.MediaContent> getContent() {
        return content;
    }

    public void setContent(java.util.List<com.microsoft.mdp.sdk.model.team.MediaContent> content) {
        this.content = content;
    }

    public String getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(String idPlayer) {
        this.idPlayer = idPlayer;
    }

    public Integer getJerseyNum() {
        return jerseyNum;
    }

    public void setJerseyNum(Integer jerseyNum) {
        this.jerseyNum = jerseyNum;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public KeyValueObject getRealPosition() {
        return realPosition;
    }

    public void setRealPosition(KeyValueObject realPosition) {
        this.realPosition = realPosition;
    }

    public KeyValueObject getRealPositionSide() {
        return realPositionSide;
    }

    public void setRealPositionSide(KeyValueObject realPositionSide) {
        this.realPositionSide = realPositionSide;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}
