package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose column count follows its width: with a column width set, every measure fits as
 * many columns of that width as there is room for (at least one). Without one it keeps a single
 * column. Scrolls are reported to an {@link ObservableScrollListener} like ObservableRecyclerView.
 */
public class AutoFitRecyclerView extends RecyclerView {

	private GridLayoutManager manager;
	private int columnWidth = -1;
	private int spacing = 0;
	private ObservableScrollListener observableScrollListener;

	public AutoFitRecyclerView(Context context) {
		super(context);
		init(context);
	}

	public AutoFitRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		manager = new GridLayoutManager(context, 1);
		setLayoutManager(manager);
		// Half the spacing on every side of each item gives the full spacing between two items.
		addItemDecoration(new ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
				int half = spacing / 2;
				outRect.set(half, half, half, half);
			}
		});
		addOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				if (observableScrollListener != null) {
					// true only for a positive dy, as in ObservableRecyclerView
					observableScrollListener.onContentScrolled(dy > 0);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		if (columnWidth > 0) {
			int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
			if (manager.getSpanCount() != spanCount) {
				manager.setSpanCount(spanCount);
			}
		}
	}

	public GridLayoutManager getManager() {
		return manager;
	}

	/**
	 * Width in pixels of one column; the count is worked out again on the next layout.
	 */
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
		requestLayout();
	}

	/**
	 * Space in pixels between two items.
	 */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
		invalidateItemDecorations();
	}

	public void setListener(ObservableScrollListener listener) {
		this.observableScrollListener = listener;
	}

	/**
	 * Plays the layout animation on the next layout, when the view has one.
	 */
	public void maybeScheduleLayoutAnimation() {
		if (getLayoutAnimation() != null) {
			scheduleLayoutAnimation();
		}
	}
}
