package com.dalnoren.mcclient.MyMadrid.views.carousel;

/**
 * A representation of a transformation applied on a child of a {@link CarouselLayoutManager}.
 *
 */
public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;
    final float mAlpha;

    /**
     * Values are stored as given, with no range checks. All fields are final, so an instance never
     * changes.
     */
    public ItemTransformation(float scaleX, float scaleY, float translationX,
                              float translationY, float alpha) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
        mAlpha = alpha;
    }
}
