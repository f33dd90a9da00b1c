/*
 * Lays out a row of tab views and paints a sliding, slanted selector behind them as a pager
 * scrolls. Tabs are added in order through addTabView, which uses a lazily created horizontal
 * LinearLayout, or through oneTabStrip, and each is keyed by its insertion index in tabElements.
 * onViewPagerPageChanged records the page position and offset and invalidates. onDraw then moves
 * the selector between the current and next tab and blends tab text colors by scroll direction.
 * onPageSelected and pagerBecameIdle set every tab back to its selected, unselected or disabled
 * gray color.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;

class SlidingTabStrip extends RelativeLayout {

    private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33b5e5;

    private static final float DEFAULT_DIVIDER_HEIGHT = 0.5f;
    private static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;
    private static final byte DEFAULT_DIVIDER_COLOR_ALPHA = 0x20;
    private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 2;

    /**
     * The direction codes double as index offsets. RIGHT (0) makes setSelectedTabColorForDirection
     * recolor the selected tab and LEFT (1) the tab after it, with setAdjacentTabColorForDirection
     * taking the other tab of the pair.
     */
    private static final int NO_DIRECTION = -1;
    private static final int DIRECTION_RIGHT = 0;
    private static final int DIRECTION_LEFT = 1;

    private int mBgSelectorSkewSize;
    private int mTriangleIndicatorSize;

    private final int mBottomBorderThickness;
    private final Paint mBottomBorderPaint;

    private final Paint mBackgroundPaint;
    private final Paint mTriangleIndicatorPaint;

    private final int mDefaultBottomBorderColor;

    private final Paint mDividerPaint;
    private final float mDividerHeight;

    private final int mDefaultSelectorColor;

    private int mSelectedPosition;
    /**
     * Fraction of the way from mSelectedPosition toward the next page; mLastSelectionOffset keeps
     * the previous value so onDraw can tell the scroll direction.
     */
    private float mSelectionOffset = 0.0f;
    private float mLastSelectionOffset = 0.0f;

    private SlidingTabLayout.TabColorizer mCustomTabColorizer;
    private final SimpleTabColorizer mDefaultTabColorizer;
    private int tabsCount = 0;
    /**
     * Keys are insertion indices 0, 1, 2 and so on; the loops over 0 to size()-1 and getTabAt rely
     * on this, and a missing key yields null.
     */
    private HashMap<Integer, View> tabElements = new HashMap<Integer, View>();
    /**
     * Positions listed here get gray text when colors are reset; duplicates are allowed, and clear
     * leaves this list untouched.
     */
    private ArrayList<Integer> disabledTabs = new ArrayList<Integer>();
    LinearLayout tabContainer = null;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the border, dividers and selector would
        // never be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        mDefaultBottomBorderColor = setColorAlpha(themeForegroundColor,
                DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        mDefaultSelectorColor = ContextCompat.getColor(context,
                R.color.rm_tab_text_unselected);

        mDefaultTabColorizer = new SimpleTabColorizer();
        mDefaultTabColorizer.setIndicatorColors(DEFAULT_SELECTED_INDICATOR_COLOR);
        mDefaultTabColorizer.setDividerColors(setColorAlpha(themeForegroundColor, DEFAULT_DIVIDER_COLOR_ALPHA));

        mTriangleIndicatorPaint = new Paint();
        mTriangleIndicatorPaint.setAntiAlias(true);
        mTriangleIndicatorPaint.setColor(Color.WHITE);
        // The indicator triangle is this many pixels wide and tall, and each slanted end of the
        // selector spans the skew width.
        mTriangleIndicatorSize = getResources().getDimensionPixelSize(R.dimen.rm_tab_selector_indicator_height);
        mBgSelectorSkewSize = getResources().getDimensionPixelSize(R.dimen.rm_tab_selector_skew_size);
        mBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
        mBottomBorderPaint = new Paint();
        mBottomBorderPaint.setColor(mDefaultBottomBorderColor);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(mDefaultSelectorColor);
        mBackgroundPaint.setAntiAlias(true);

        // A fraction of the strip height, clamped to 0..1 in onDraw, so 0.5 makes dividers half as
        // tall as the strip.
        mDividerHeight = DEFAULT_DIVIDER_HEIGHT;
        mDividerPaint = new Paint();
        mDividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));

    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        this.mSelectedPosition = position;
        // When the offset returns to 0, both values become 0, which onDraw reads as no direction,
        // so text blending stops once the pager settles. Offsets 0.2 then 0.35 leave last 0.2 and
        // current 0.35, which reads as moving right.
        this.mLastSelectionOffset = positionOffset != 0 ? mSelectionOffset : 0;
        this.mSelectionOffset = positionOffset;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int childCount = tabElements.size();
        // With zero or one tab nothing is drawn, so the single label from oneTabStrip shows no
        // border or selector.
        if (childCount > 1) {
            final int height = getHeight();

            // Example: a height of 48 px gives 24 px dividers starting at separatorTop 12,
            // centered vertically.
            final int dividerHeightPx = (int) (Math.min(Math.max(0f, mDividerHeight), 1f) * height);
            final SlidingTabLayout.TabColorizer tabColorizer = mCustomTabColorizer != null
                    ? mCustomTabColorizer
                    : mDefaultTabColorizer;

            // Vertical separators between the titles
            final int separatorTop = (height - dividerHeightPx) / 2;
            final int dividerMargin = SizeUtils.getDpSizeInPixels(getContext(), 3);

            View selectedTitle = getTabAt(mSelectedPosition);
            // Null on the last tab, but it is only dereferenced when the offset is positive and a
            // next tab exists.
            View nextTitle = tabElements.get(mSelectedPosition + 1);

            // Background of the selected segment
            int left = selectedTitle.getLeft();
            int segmentWidth;
            if (mSelectionOffset > 0.0f && mSelectedPosition < getTabsCount() - 1) {
                // Interpolates the left edge and width toward the next tab. With the selected tab
                // at left 0 and width 100, the next at left 100 and width 140, and offset 0.5,
                // this gives left 50 and width 100 + 40 * 0.5 = 120.
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                int nextTitleGap = nextTitle.getWidth() - selectedTitle.getWidth();
                segmentWidth = (int) (selectedTitle.getWidth() + (nextTitleGap * mSelectionOffset));
            } else {
                segmentWidth = selectedTitle.getWidth();
            }

            left -= (int) getResources().getDimension(R.dimen.rm_tab_selector_extra_width);
            segmentWidth += (int) getResources().getDimension(R.dimen.rm_tab_selector_extra_width) * 2;

            int direction;
            // A rising offset means moving toward the next page (RIGHT) and a falling one toward
            // the previous page (LEFT); equal values skip text blending for this frame.
            if (mSelectionOffset == mLastSelectionOffset) {
                direction = NO_DIRECTION;
            } else if (mSelectionOffset < mLastSelectionOffset) {
                direction = DIRECTION_LEFT;
            } else {
                direction = DIRECTION_RIGHT;
            }

            if (direction != NO_DIRECTION) {
                setSelectedTabColorForDirection(direction);
                setAdjacentTabColorForDirection(direction);
            }

            //BOTTOM LINE
            canvas.drawRect(0, height - mBottomBorderThickness, getWidth(), height, mBottomBorderPaint);

            //DIVIDERS
            for (int i = 0; i < childCount - 1; i++) {
                View tab = getTabAt(i);
                mDividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine(tab.getRight() + dividerMargin, separatorTop,
                        tab.getRight() - dividerMargin, separatorTop + dividerHeightPx, mDividerPaint);
            }

            //MIDDLE BG SELECTOR
            drawTriangle(left, height, mBgSelectorSkewSize, height, false, mBackgroundPaint, canvas);
            drawTriangle(left + segmentWidth - mBgSelectorSkewSize, 0, mBgSelectorSkewSize, height, true, mBackgroundPaint, canvas);
            canvas.drawRect(mBgSelectorSkewSize / 2 + left, 0, left + segmentWidth - (mBgSelectorSkewSize / 2), height, mBackgroundPaint);

            //MIDDLE BG SELECTOR - TRIANGLE INDICATOR
            drawTriangle(left + (segmentWidth - (mBgSelectorSkewSize / 2)) / 2 - mTriangleIndicatorSize / 2, height, mTriangleIndicatorSize, mTriangleIndicatorSize, false, mTriangleIndicatorPaint, canvas);


        }
    }


    /**
     * Closed triangle with its base from (x, y) to (x + width, y) and its apex at x + width/2,
     * height pixels above y, or below y when isReflected is true.
     */
    private void drawTriangle(int x, int y, int width, int height, boolean isReflected, Paint p, Canvas canvas) {
        Point a = new Point(x, y);
        Point b = new Point(x + width / 2, isReflected ? y + height : y - height);
        Point c = new Point(x + width, y);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(a.x, a.y);
        path.lineTo(b.x, b.y);
        path.lineTo(c.x, c.y);
        path.close();

        canvas.drawPath(path, p);
    }

    /**
     * Moving right, the selected tab blends from the selected color at offset 0 to the unselected
     * color at offset 1. Moving left, the next tab blends from unselected at 0 to selected at 1.
     */
    private void setSelectedTabColorForDirection(int directionOffset) {
        int colorEdge = 0;
        int colorCenter = 0;
        if (directionOffset == DIRECTION_LEFT) {
            colorEdge = ContextCompat.getColor(getContext(), R.color.rm_tab_text_selected);
        } else {
            colorEdge = ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected);
        }
        if (directionOffset == DIRECTION_RIGHT) {
            colorCenter = ContextCompat.getColor(getContext(), R.color.rm_tab_text_selected);
        } else {
            colorCenter = ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected);
        }
        ((TextView) getTabAt(mSelectedPosition + directionOffset)).setTextColor(blendColors(colorEdge, colorCenter, mSelectionOffset));
    }

    /**
     * Mirror of setSelectedTabColorForDirection. Moving right, the next tab goes from unselected
     * at offset 0 to selected at 1; moving left, the selected tab goes from selected at 0 to
     * unselected at 1.
     */
    private void setAdjacentTabColorForDirection(int directionOffset) {
        int colorEdge = 0;
        int colorCenter = 0;
        if (directionOffset == DIRECTION_RIGHT) {
            colorEdge = ContextCompat.getColor(getContext(), R.color.rm_tab_text_selected);
        } else {
            colorEdge = ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected);
        }
        if (directionOffset == DIRECTION_LEFT) {
            colorCenter = ContextCompat.getColor(getContext(), R.color.rm_tab_text_selected);
        } else {
            colorCenter = ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected);
        }
        if (!disabledTabs.contains(mSelectedPosition + 1 - directionOffset)) {
            ((TextView) getTabAt(mSelectedPosition + 1 - directionOffset)).setTextColor(blendColors(colorEdge, colorCenter, mSelectionOffset));
        } else {
            // The other tab is disabled: the selected tab is shown gray
            ((TextView) getTabAt(mSelectedPosition)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_gray));
        }
    }

    /**
     * Sets each tab to its resting color for the stored mSelectedPosition, clearing any partial
     * blend from the last drag frame.
     */
    public void pagerBecameIdle() {
        ((TextView) getTabAt(mSelectedPosition)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_tab_text_selected));
        for (int i = 0; i < tabElements.size(); i++) {
            if (i != mSelectedPosition) {
                if (!disabledTabs.contains(i)) {
                    ((TextView) getTabAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected));
                } else {
                    ((TextView) getTabAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_gray));
                }
            }
        }
    }

    /**
     * Same reset as pagerBecameIdle, but for the given position, which is not stored.
     */
    public void onPageSelected(int selectedPosition) {
        ((TextView) getTabAt(selectedPosition)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_tab_text_selected));
        for (int i = 0; i < tabElements.size(); i++) {
            if (i != selectedPosition) {
                if (!disabledTabs.contains(i)) {
                    ((TextView) getTabAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected));
                } else {
                    ((TextView) getTabAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.rm_gray));
                }
            }
        }
    }

    /**
     * The new fill shows only at the next draw, because this method does not invalidate.
     */
    public void setSelectorColor() {
        if (SettingsHandler.getSportType(getContext()) == 2) {
            mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.rm_tab_text_unselected));
        }
    }

    /**
     * The next addTabView builds a fresh container, and tab keys restart at 0.
     */
    public void clear() {
        removeAllViews();
        tabsCount = 0;
        tabElements.clear();
        tabContainer = null;
    }

    public void addTabView(View view) {
        // Existing params must be LinearLayout params for the cast; a view without params gets
        // weight 1 and fills the strip's height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f);
        }
        if (tabContainer == null) {
            createTabContainer();
        }
        tabContainer.addView(view, lp);
        tabElements.put(tabsCount, view);
        tabsCount++;
    }

    private void createTabContainer() {
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lpc = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpc.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lpc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        addView(tabContainer, lpc);
    }

    /**
     * The label goes directly into the strip rather than the container, and is registered under
     * the next tab index.
     */
    public void oneTabStrip(TextView stripTextView) {
        LayoutParams lpc = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lpc.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lpc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        stripTextView.setGravity(Gravity.CENTER);
        addView(stripTextView, lpc);
        tabElements.put(tabsCount, stripTextView);
        tabsCount++;
    }

    public int getTabsCount() {
        return tabElements.size();
    }

    public View getTabAt(int position) {
        return tabElements.get(position);
    }

    public void addDisabledTab(Integer position) {
        this.disabledTabs.add(position);
    }

    public ArrayList<Integer> getDisabledTabs() {
        return disabledTabs;
    }

    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] mIndicatorColors;
        private int[] mDividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colors cycle by position, so with two colors position 3 uses index 1. An empty array
            // throws ArithmeticException from the modulo by zero, and an unset one throws
            // NullPointerException.
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return mDividerColors[position % mDividerColors.length];
        }

        void setIndicatorColors(int... colors) {
            mIndicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            mDividerColors = colors;
        }
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int setColorAlpha(int color, byte alpha) {
        // Keeps the RGB channels and substitutes the given alpha.
        return Color.argb(alpha, Color.red(color), Color.green(color),
                Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will
     *              give an even blend, 0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // The result is always opaque, since the alpha of both inputs is dropped. Red channels 200
        // and 100 at ratio 0.25 give 200 * 0.25 + 100 * 0.75 = 125.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
