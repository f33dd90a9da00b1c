// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.members;

public class MemberCardInfo implements java.io.Serializable {
    private Integer cardType;
    private Boolean isDelegate;
    private byte[] picture;
    private byte[] promotionQR;
    private java.util.List<com.microsoft.mdp.sdk.model.members.MemberSeatInfo> seatInfo;

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Boolean getIsDelegate() {
        return isDelegate;
    }

    public void setIsDelegate(Boolean isDelegate) {
        this.isDelegate = isDelegate;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public byte[] getPromotionQR() {
        return promotionQR;
    }

    public void setPromotionQR(byte[] promotionQR) {
        this.promotionQR = promotionQR;
    }

    public java.util.List<com.microsoft.mdp.sdk.model.members.MemberSeatInfo> getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(java.util.List<com.microsoft.mdp.sdk.model.members.MemberSeatInfo> seatInfo) {
        this.seatInfo = seatInfo;
    }

}
