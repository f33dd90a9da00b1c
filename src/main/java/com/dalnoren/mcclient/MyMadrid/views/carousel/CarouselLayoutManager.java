package com.dalnoren.mcclient.MyMadrid.views.carousel;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays the items out side by side along one axis, the item at the current scroll position in the
 * middle. All items take the size of the first one. With circleLayout the list wraps around, so
 * after the last item comes the first again. A {@link PostLayoutListener} can scale, move and fade
 * each child by its distance to the centre, counted in items.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final boolean mCircleLayout;
    private PostLayoutListener mPostLayoutListener;

    /** Size of one item along the axis (and across it), from the first item. */
    private int mItemSize;
    private int mItemCrossSize;
    private int mItemCount;
    /** Pixels scrolled: item p is centred when this is p * mItemSize. */
    private int mScrollOffset;
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return getChildCount() != 0 && mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return getChildCount() != 0 && mOrientation == VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("position can't be less than 0. position is : " + position);
        }
        mPendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CarouselSmoothScroller scroller = new CarouselSmoothScroller(recyclerView.getContext()) {
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0 || mItemSize == 0) {
            return null;
        }
        // Forward when the target lies ahead of the centre on the shorter way round.
        float direction = -Math.signum(getDistanceInItems(targetPosition));
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        mItemCount = state.getItemCount();
        if (mItemCount == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            return;
        }

        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        int width = getDecoratedMeasuredWidth(first);
        int height = getDecoratedMeasuredHeight(first);
        removeAndRecycleView(first, recycler);
        mItemSize = mOrientation == HORIZONTAL ? width : height;
        mItemCrossSize = mOrientation == HORIZONTAL ? height : width;

        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            mScrollOffset = Math.min(mPendingScrollPosition, mItemCount - 1) * mItemSize;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
        }
        mScrollOffset = inRange(mScrollOffset);
        fill(recycler);
    }

    /**
     * The adapter position of the item nearest the centre, 0 when nothing is laid out.
     */
    public int getCenterItemPosition() {
        if (mItemSize == 0 || mItemCount == 0) {
            return 0;
        }
        int position = Math.round(mScrollOffset / (float) mItemSize);
        return mCircleLayout ? mod(position, mItemCount) : Math.min(position, mItemCount - 1);
    }

    /**
     * How far the view's item lies from the centre, in pixels, on the shorter way round: positive
     * when it is before the centre. Scrolling by minus this value centres it.
     */
    public int getOffsetForCurrentView(View view) {
        return Math.round(getDistanceInItems(getPosition(view)) * mItemSize);
    }

    /**
     * Pixels to scroll so that the item nearest the centre sits exactly in it.
     */
    public int getOffsetCenterView() {
        if (mItemSize == 0) {
            return 0;
        }
        return Math.round(mScrollOffset / (float) mItemSize) * mItemSize - mScrollOffset;
    }

    private float getCurrentScrollPosition() {
        return mItemSize == 0 ? 0 : mScrollOffset / (float) mItemSize;
    }

    /** Centre position minus the target's, taking the shorter way round in a circle. */
    private float getDistanceInItems(int targetPosition) {
        float distance = getCurrentScrollPosition() - targetPosition;
        if (mCircleLayout && mItemCount > 0 && Math.abs(distance) > mItemCount / 2f) {
            distance -= Math.signum(distance) * mItemCount;
        }
        return distance;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mItemCount = state.getItemCount();
        if (getChildCount() == 0 || mItemSize == 0 || delta == 0) {
            return 0;
        }
        int before = mScrollOffset;
        int consumed;
        if (mCircleLayout) {
            consumed = delta;
            mScrollOffset = inRange(before + delta);
        } else {
            mScrollOffset = inRange(before + delta);
            consumed = mScrollOffset - before;
        }
        fill(recycler);
        return consumed;
    }

    /** Wraps the offset round the circle, or keeps it between the first and the last item. */
    private int inRange(int offset) {
        int total = mItemCount * mItemSize;
        if (total == 0) {
            return 0;
        }
        if (mCircleLayout) {
            return mod(offset, total);
        }
        return Math.max(0, Math.min(offset, (mItemCount - 1) * mItemSize));
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        if (mItemSize == 0 || mItemCount == 0) {
            return;
        }

        int axisSize = mOrientation == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int crossSize = mOrientation == HORIZONTAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        float center = getCurrentScrollPosition();
        int centerIndex = Math.round(center);
        int sideItems = axisSize / 2 / mItemSize + 1;
        int from = centerIndex - sideItems;
        int to = centerIndex + sideItems;
        if (mCircleLayout && to - from + 1 > mItemCount) {
            // Each adapter position can be shown once only.
            from = centerIndex - (mItemCount - 1) / 2;
            to = from + mItemCount - 1;
        }

        List<Integer> indexes = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            if (mCircleLayout || (i >= 0 && i < mItemCount)) {
                indexes.add(i);
            }
        }
        // The items nearest the centre are added last, so they are drawn over their neighbours.
        final float c = center;
        Collections.sort(indexes, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Float.compare(Math.abs(b - c), Math.abs(a - c));
            }
        });

        for (int index : indexes) {
            float diff = index - center;
            View view = recycler.getViewForPosition(mCircleLayout ? mod(index, mItemCount) : index);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int start = axisSize / 2 - mItemSize / 2 + Math.round(diff * mItemSize);
            int crossStart = (crossSize - mItemCrossSize) / 2;
            if (mOrientation == HORIZONTAL) {
                int left = getPaddingLeft() + start;
                int top = getPaddingTop() + crossStart;
                layoutDecoratedWithMargins(view, left, top, left + mItemSize, top + mItemCrossSize);
            } else {
                int left = getPaddingLeft() + crossStart;
                int top = getPaddingTop() + start;
                layoutDecoratedWithMargins(view, left, top, left + mItemCrossSize, top + mItemSize);
            }
            ItemTransformation transformation = mPostLayoutListener != null
                    ? mPostLayoutListener.transformChild(view, diff, mOrientation) : null;
            view.setScaleX(transformation != null ? transformation.mScaleX : 1f);
            view.setScaleY(transformation != null ? transformation.mScaleY : 1f);
            view.setTranslationX(transformation != null ? transformation.mTranslationX : 0f);
            view.setTranslationY(transformation != null ? transformation.mTranslationY : 0f);
            view.setAlpha(transformation != null ? transformation.mAlpha : 1f);
        }

        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private static int mod(int value, int count) {
        int result = value % count;
        return result < 0 ? result + count : result;
    }

    /**
     * Changes a child after it is laid out, from its distance to the centre in items (negative
     * before it) and the layout's orientation.
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }
}
