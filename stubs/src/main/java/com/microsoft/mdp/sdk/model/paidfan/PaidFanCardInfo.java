// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.model.paidfan;

public class PaidFanCardInfo implements java.io.Serializable {
    private Integer cardType;
    private byte[] promotionQR;
    private java.util.Date validFrom;
    private java.util.Date validTo;

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public byte[] getPromotionQR() {
        return promotionQR;
    }

    public void setPromotionQR(byte[] promotionQR) {
        this.promotionQR = promotionQR;
    }

    public java.util.Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(java.util.Date validFrom) {
        this.validFrom = validFrom;
    }

    public java.util.Date getValidTo() {
        return validTo;
    }

    public void setValidTo(java.util.Date validTo) {
        this.validTo = validTo;
    }

}
