package com.dalnoren.mcclient.MyMadrid.partners;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Lets CardViewActivity get a card's two faces, provider and info, hand over the fetched bitmaps,
 * and ask whether flipping is allowed.
 */
public interface CardViewI {
    View getFrontView();
    View getBackView();
    int getProvider();
    void onOrientationChanged(boolean isLandscape);
    void onFrontCard(Bitmap frontCard);
    void onBackCard(Bitmap backCard);
    CardInfo getCardInfo();
    boolean canSwipe();
}
