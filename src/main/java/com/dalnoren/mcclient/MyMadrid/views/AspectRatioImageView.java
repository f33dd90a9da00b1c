/*
 * Image view whose height comes from its measured width, using a preset ratio, a custom float
 * ratio, or the plainly measured height. onMeasure applies the ratio on every measure pass.
 * setRatio and setCustomRatio also post a change to the layout params height once the view has a
 * width. The preset comes from the styled attribute at inflation and defaults to sixteen to nine.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnoren.mcclient.MyMadrid.R;

public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Each preset is width divided by height; for example, at 1.77 a 1080 px wide view gets a
     * height of 610 px.
     */
    private static final float FOUR_TO_THREE_RATIO = 1.33f;
    private static final float SIXTEEN_TO_NINE_RATIO = 1.77f;

    private static final float TWENTY_ONE_TO_NINE_RATIO = 2.35f;

    private static final float FILM_135_ASPECT_RATIO = 1.5f;

    private static final float EARLY_TV_RATIO = 1.25f;

    private static final float SILVER_RATIO = 2.5f;

    /**
     * Values accepted by setRatio and by the styled attribute; getDesiredHeight maps each one to a
     * ratio.
     */
    public static final int FOUR_TO_THREE = 0;
    public static final int SIXTEEN_TO_NINE = 1;
    public static final int TWENTY_ONE_TO_NINE = 2;
    public static final int SQUARE = 3;
    public static final int FILM_135 = 4;
    public static final int EARLY_TV = 5;
    public static final int SILVER = 6;
    public static final int NONE = 7;

    private int mRatio = SIXTEEN_TO_NINE;

    private float customRatio = 0;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AspectRatioImageView,
                0, 0);

        // index 0 is the ratio attribute
        if (a.hasValue(0)) {
            // NONE is only getInt's fallback, since hasValue has already shown the attribute is
            // set.
            mRatio = a.getInt(0, NONE);
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height;
        // A positive custom ratio overrides mRatio. NONE keeps the height just measured.
        if (customRatio > 0) {
            height = (int) (width / customRatio);
        } else if (mRatio == NONE) {
            height = getMeasuredHeight();
        } else {
            height = getDesiredHeight(width);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Set the aspect ratio. May be one of {@link #FOUR_TO_THREE},
     * {@link #SIXTEEN_TO_NINE}, {@link #TWENTY_ONE_TO_NINE}, {@link #SQUARE}, {@link #FILM_135}, {@link #EARLY_TV},
     * {@link #SILVER}, {@link #NONE}.
     */
    public void setRatio(int ratio) {
        mRatio = ratio;
        setRatioInternal();
    }

    public void setCustomRatio(float customRatio) {
        // Stored so that onMeasure keeps applying the custom ratio on every later pass.
        this.customRatio = customRatio;
        post(() -> {
            // Posted so getWidth is read after layout. A non-positive result, such as when the
            // width is still 0, leaves the layout params untouched.
            int desiredHeight = (int) (getWidth() / customRatio);
            if (desiredHeight > 0) {
                getLayoutParams().height = desiredHeight;
                requestLayout();
            }
        });
    }

    public int getDesiredHeight(int width) {
        switch (mRatio) {
            case FOUR_TO_THREE:
                return (int) (width / FOUR_TO_THREE_RATIO);
            case SIXTEEN_TO_NINE:
                return (int) (width / SIXTEEN_TO_NINE_RATIO);
            case TWENTY_ONE_TO_NINE:
                return (int) (width / TWENTY_ONE_TO_NINE_RATIO);
            case SQUARE:
                return width;
            case FILM_135:
                return (int) (width / FILM_135_ASPECT_RATIO);
            case EARLY_TV:
                return (int) (width / EARLY_TV_RATIO);
            case SILVER:
                return (int) (width / SILVER_RATIO);
            case NONE:
                // NONE returns 0, which setRatioInternal treats as no change; onMeasure handles
                // NONE itself and never reaches this case.
                return 0;
            default:
                // Any other integer is used as a plain divisor; for example, ratio 10 on a 500 px
                // width gives 50 px.
                return width / mRatio;
        }
    }

    private void setRatioInternal() {
        post(() -> {
            int desiredHeight = getDesiredHeight(getWidth());
            if (desiredHeight > 0) {
                getLayoutParams().height = desiredHeight;
                requestLayout();
            }
        });
    }
}
