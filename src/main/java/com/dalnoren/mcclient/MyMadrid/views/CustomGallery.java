/*
 * Scrolls horizontally through a LinearLayout holding one view per adapter item, padded at both
 * ends with blank gap views so the first and last items can reach the middle of the screen. On
 * every scroll, the item under the screen middle is enlarged and made opaque while the others are
 * dimmed. Item width, height and spacing must be set through the setters before setAdapter,
 * because the layout parameters are built from them there. Tapping an item away from the middle
 * scrolls it to the middle; tapping the middle item calls the click listener.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

public class CustomGallery extends HorizontalScrollView {
	
	private static final int GROW_FACTOR = 50;
	LinearLayout mContainer;
	/**
	 * itemSpace is applied as both left and right margins, so one item takes itemWidth + 2 *
	 * itemSpace pixels, the unit used in all the scroll math below.
	 */
	private int itemWidth = 0, itemHeight = 0, itemSpace = 0;
	private LinearLayout.LayoutParams params;
	/**
	 * Half of the display width, read once in init rather than from this view's own size.
	 */
	private int screenMiddle = 0;
	private int currentIndex = 0;
	/**
	 * Number of blank views on each side, and also the offset between a child index and an adapter
	 * position.
	 */
	private int gapItemCount;
	private boolean isGapItem = false;
	private AdapterView.OnItemClickListener mOnItemClickLister;
	private int mSize = 0;

	public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}
	
	public CustomGallery(Context context) {
		super(context);
		init();
	}
	public CustomGallery(Context context, AttributeSet attr) {
		super(context, attr);
		init();
	}
	
	public void setItemWidth(int w) {
		itemWidth = w;
	} 
	
	public void setItemHeight(int h) {
		itemHeight = h;
	}
	
	public void setItemSpace(int s) {
		itemSpace = s;
	}

	private void init() {
		mContainer = new LinearLayout(getContext());
		mContainer.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(mContainer);

		initGenericParams();

		screenMiddle = getScreenWidth() / 2;

	}
	
	private void initGenericParams() {
		// Built from the sizes current at call time, which are zero when init runs; setAdapter
		// rebuilds the parameters before addEmptyItems uses them for the gap views.
		params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
		params.setMargins(itemSpace, 0, itemSpace, 0);
		params.gravity = Gravity.CENTER_VERTICAL;
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickLister = listener;
	}
	
	public void setAdapter(BaseAdapter mAdapter) {
		if (mContainer == null || mAdapter == null) return;
		
		initGenericParams();
		
		mContainer.removeAllViews();
		mSize = mAdapter.getCount();
		
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View v = mAdapter.getView(i, null, mContainer);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
			params.setMargins(itemSpace, 0, itemSpace, 0);
			params.gravity = Gravity.CENTER_VERTICAL;
			mContainer.addView(v, params);
			mContainer.getChildAt(i).setLayoutParams(params);
			// Every item starts at half alpha; the first one is raised to full right after the
			// loop.
			mContainer.getChildAt(i).setAlpha(0.5f);
			
			final int finalI = i;
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkClick(finalI);
				}
			});
		}
		
		// The first item starts taller by GROW_FACTOR dp, but only in height, while check enlarges
		// the centred item in both width and height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight + SizeUtils.getDpSizeInPixels(getContext(), GROW_FACTOR));
		params.setMargins(itemSpace, 0, itemSpace, 0);
		params.gravity = Gravity.CENTER_VERTICAL;
		if (mContainer.getChildCount() > 0) {
			mContainer.getChildAt(0).setLayoutParams(params);
			mContainer.getChildAt(0).setAlpha(1f);
		}
		
		// Gap views are inserted ahead of the items here, so from now on adapter position i is
		// child gapItemCount + i.
		addEmptyItems();
		
		// Half a unit of scroll puts the first item at the middle, for example (200 + 2 * 10) / 2
		// = 110; posting it lets the pending layout run first.
		final int scroll = ((itemWidth + itemSpace*2) / 2);
		post(new Runnable() {
			
			@Override
			public void run() {
				smoothScrollTo(scroll, 0);
			}
		});
	}
	
	private void checkClick(int finalI) {
		// currentIndex counts children, gap views included, so the adapter position is shifted by
		// gapItemCount before the two are compared.
		if (gapItemCount + finalI != currentIndex) {
			// Scroll offset unit * i + unit / 2 centres adapter item i. On a 1080-pixel screen
			// with a unit of 220, gapItemCount is 2, and item 1 gets offset 330, so check computes
			// (540 + 330) / 220 = 3 = 2 + 1.
			smoothScrollTo((itemWidth + itemSpace*2) * finalI + (itemWidth + itemSpace*2)/2,0);
		} else {
			View v = mContainer.getChildAt(gapItemCount + finalI);
			// The listener receives a null parent, and the child view's id as the row id.
			mOnItemClickLister.onItemClick(null, v, finalI, v.getId());
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		check(l);
	}

	private void check(int scroll) {
		// get current center index
		currentIndex = (screenMiddle + scroll) / (itemWidth + itemSpace * 2);
		
		int childCount = mContainer.getChildCount();
		
		// Only children between the two runs of gap views count; while a gap is centred, the
		// previous highlight stays as it is.
		if (currentIndex < childCount - gapItemCount 
				&& currentIndex >= gapItemCount)
			isGapItem = false;
		else
			isGapItem = true;
		
		if (!isGapItem) {
			for (int i = 0; i < childCount; i++) {
				if (i == currentIndex) {
					// The centred child grows by GROW_FACTOR dp in both dimensions; every other
					// child, gap views included, returns to the base size at 0.35 alpha.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth + SizeUtils.getDpSizeInPixels(getContext(), GROW_FACTOR), itemHeight + SizeUtils.getDpSizeInPixels(getContext(), GROW_FACTOR));
					params.setMargins(itemSpace, 0, itemSpace, 0);
					params.gravity = Gravity.CENTER_VERTICAL;
					mContainer.getChildAt(i).setLayoutParams(params);
					
					mContainer.getChildAt(i).setAlpha(1f);
				} else {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
					params.setMargins(itemSpace, 0, itemSpace, 0);
					params.gravity = Gravity.CENTER_VERTICAL;
					mContainer.getChildAt(i).setLayoutParams(params);
					mContainer.getChildAt(i).setAlpha(0.35f);
				}
			}
		}
	}

	public void setCurrentItem(int pos, boolean smoothScroll) {

		// Out-of-range positions are clamped: negatives go to 0, and anything at or past the end
		// goes to the last item, or to 0 when the gallery is empty.
		if (pos < 0)
			pos = 0;
		else if (pos >= mSize) {
			if (mSize > 0)
				pos = mSize - 1;
			else
				pos = 0;
		}

		if (smoothScroll) {
			// This uses the same offset formula as checkClick, so the chosen item ends up under
			// the screen middle.
			smoothScrollTo((itemWidth + itemSpace*2) * pos + (itemWidth + itemSpace*2) / 2, 0);
		} else {
			scrollTo((itemWidth + itemSpace*2) * pos + (itemWidth + itemSpace*2) / 2, 0);
		}
	}
	
	private int getScreenWidth() {
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}
	
	private void addEmptyItems() {
		// Gaps are added only when one unit fits in half the screen; for example, (540 + 110) /
		// 220 gives 2 gaps per side.
		if (itemWidth + itemSpace*2 <= screenMiddle){
			gapItemCount = (screenMiddle + (itemWidth + itemSpace*2)/2) / (itemWidth + itemSpace*2);
			for (int i = 0; i < gapItemCount; i++) {
				View v = new View(getContext());
				// Each pass inserts one blank view at the front and appends one at the end, so
				// both sides get gapItemCount views sized like a normal item.
				mContainer.addView(v, i, params);
				View v1 = new View(getContext());
				mContainer.addView(v1, params);
			}
		}
		
		// Resets to the start; the half-unit scroll posted by setAdapter then runs after this.
		smoothScrollTo(0, 0);
	}

}
