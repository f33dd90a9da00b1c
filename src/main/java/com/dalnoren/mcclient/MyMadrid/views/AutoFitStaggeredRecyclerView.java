package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A vertical staggered grid whose column count follows its width: every measure fits as many
 * columns of {@link #DEFAULT_COLUMN_WIDTH_DP} as there is room for (at least one). Scrolls are
 * reported to an {@link ObservableScrollListener} like ObservableRecyclerView.
 */
public class AutoFitStaggeredRecyclerView extends RecyclerView {

	private static final int DEFAULT_COLUMN_WIDTH_DP = 300;

	private StaggeredGridLayoutManager manager;
	private ObservableScrollListener observableScrollListener;

	public AutoFitStaggeredRecyclerView(Context context) {
		super(context);
		init();
	}

	public AutoFitStaggeredRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoFitStaggeredRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
		setLayoutManager(manager);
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
		int columnWidth = (int) (DEFAULT_COLUMN_WIDTH_DP * getResources().getDisplayMetrics().density);
		int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
		if (manager.getSpanCount() != spanCount) {
			manager.setSpanCount(spanCount);
		}
	}

	public StaggeredGridLayoutManager getManager() {
		return manager;
	}

	public void setListener(ObservableScrollListener listener) {
		this.observableScrollListener = listener;
	}
}
