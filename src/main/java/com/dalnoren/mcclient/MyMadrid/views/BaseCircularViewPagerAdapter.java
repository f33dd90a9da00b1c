/*
 * Pages a list of items in a ViewPager with a fake page at each end when there are two or more
 * items. Page 0 shows the last item, page n + 1 shows the first, and pages 1 to n show the items
 * in order, so a swipe past either end lands on a copy of the item at the other end. Subclasses
 * supply only getViewForItem, which is called each time a page is instantiated.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseCircularViewPagerAdapter<Item> extends PagerAdapter {
    private List<Item> mItems;

    public BaseCircularViewPagerAdapter(List<Item> items) {
        mItems = items;
    }

    public View getItem(int position) {
        int itemsSize = mItems.size();
        return position == 0 ? getViewForItem(mItems.get(itemsSize - 1)) : position == itemsSize + 1 ? getViewForItem(mItems.get(0)) : getViewForItem(mItems.get(position - 1));
    }

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		View item = getItem(position);
		container.addView(item);
		return item;
	}
	
	@Override
	public int getCount() {
        int itemsSize = mItems.size();
        // Three items give five pages; a single item gets one page and no fake copies, and an
        // empty list gets none.
        return itemsSize > 1 ? itemsSize + 2 : itemsSize;
    }
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
    
    public int getCountWithoutFakePages() {
        return mItems.size();
    }
    
    public void setItems(List<Item> items) {
    	mItems = items;
    	notifyDataSetChanged();
    }
    
    public Item getListItem(int position) {
    	int itemsSize = mItems.size();
    	// Uses the same mapping as getItem: with three items, page 0 gives item 2, page 4 gives
    	// item 0 and page 2 gives item 1.
    	return position == 0 ? mItems.get(itemsSize - 1) : position == itemsSize + 1 ? mItems.get(0) : mItems.get(position - 1);
    }
    
    protected abstract View getViewForItem(Item item);
}
