/*
 * Mutable holder for a card's integer type and its representative flag. CardViewActivity reads
 * both through CardViewI.getCardInfo() when it requests the front and back images.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

public class CardInfo {

    private int type;
    private boolean isRepresentative;

    public CardInfo() {
    }

    public CardInfo(int type, boolean isRepresentative) {
        this.type = type;
        this.isRepresentative = isRepresentative;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRepresentative() {
        return isRepresentative;
    }

    public void setRepresentative(boolean representative) {
        isRepresentative = representative;
    }
}
