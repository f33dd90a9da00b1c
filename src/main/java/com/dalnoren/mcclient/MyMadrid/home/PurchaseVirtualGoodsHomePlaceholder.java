/*
 * Shows a home-screen section of highlighted virtual goods as a swipeable pager with a page
 * indicator. update resets the section, shows a spinner and asks VirtualGoodsHandler for the
 * goods, with this object as the listener. onResponse and onError then decide between an error
 * message and showVirtualGoods. showVirtualGoods caps the list, splits it into pages and installs
 * a fresh adapter. The three lists are shared state: the adapter reads the capped list for its
 * page count and the paged list for each page's goods.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BIEventTrackerViewPager;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.HomeSwipeBITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsHandler;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.Home;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PurchaseVirtualGoodsHomePlaceholder extends HomePlaceholder implements ServiceResponseListener<List<VirtualGood>> {

	

	/**
	 * CONTENT_SIZE_* caps how many goods the section shows in total, and PAGE_SIZE_* is how many
	 * goods go on one pager page; for example, a phone shows up to 9 goods, 2 per page.
	 */
	private static final int CONTENT_SIZE_PHONE = 9;
	private static final int PAGE_SIZE_PHONE = 2;
	private static final int CONTENT_SIZE_TABLET = 12;
	private static final int PAGE_SIZE_TABLET = 3;
	
	private TextView tvSectionTitle;
	private Button btViewAll;
	private BIEventTrackerViewPager pager;
	private CirclePageIndicator indicator;
	
	private View loading;
	private ErrorView errorView;

	/**
	 * The raw response, the capped subset and that subset split into pages; update clears all
	 * three, because onResponse and showVirtualGoods only append.
	 */
	private List<VirtualGood> virtualGoods = new ArrayList<VirtualGood>();
	private List<VirtualGood> filteredVirtualGoods = new ArrayList<VirtualGood>();
	private ArrayList<ArrayList<VirtualGood>> pagedVirtualGoods = new ArrayList<ArrayList<VirtualGood>>();
	
	private BITransactionListener transactionListener;
	/**
	 * Holds the per-page count (2 or 3), not the total cap, and is the divisor for both paging and
	 * getCount.
	 */
	private final int contentSize;
	private boolean isRTL;
	private VirtualGoodsPagerAdapter adapter;
	

	public PurchaseVirtualGoodsHomePlaceholder(Context context, Home home) {
		super(context, home);
		isRTL = Utils.isCurrentLanguageRTL(context);
		inflate(context, isRTL? R.layout.placeholder_home_purchase_virtual_goods_rtl : R.layout.placeholder_home_purchase_virtual_goods, this);
		contentSize = Utils.isTablet(context) ? PAGE_SIZE_TABLET : PAGE_SIZE_PHONE;

		ImageView header = (ImageView) findViewById(R.id.header_image);
		if (SettingsHandler.getSportType(getContext()) == 1) {
			header.setImageResource(R.drawable.headersectionbluebg);
		} else {
			header.setImageResource(R.drawable.headersectionbasket);
		}
		
		// This listener reads the pager field only when it is called, so it can be built before
		// the pager is looked up below; it reports the current page index as the section.
		transactionListener = new HomeBITransactionListener(home.getOrder()) {

			@Override
			public String getFromSection() {
				return String.valueOf(pager.getCurrentPosition());
			}
			
		};
		pager = (BIEventTrackerViewPager)findViewById(R.id.pager);
		tvSectionTitle = (TextView) findViewById(R.id.section_title);
		btViewAll = (Button) findViewById(R.id.view_all);
		indicator = (CirclePageIndicator)findViewById(R.id.pager_indicator);
		loading = findViewById(R.id.loading);
		errorView = (ErrorView) findViewById(R.id.error);
		
		// nav actions
		pager.setTransactionListener(new HomeSwipeBITransactionListener(home.getOrder()) {
			
			@Override
			public String getTriggeredBy() {
				return "PURCHASE_VIRTUALGOOD_Swipe";
			}
		});
		
		// Records the View All trigger with this section's order, then opens the store on tab 0;
		// the cast requires the context to be a FragmentActivity.
		btViewAll.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(@NonNull View v) {
				BITracker.setTriggeredBy("PURCHASE_VIRTUALGOOD_ViewAll", null, null, null, String.valueOf(home.getOrder()));
				
				Bundle b = new Bundle();
				b.putInt("Tab", 0);
				NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VIRTUAL_STORE", b);
			}
		});		
		
		// set styles
		if (SettingsHandler.getSportType(getContext()) == 1) {
			tvSectionTitle.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext()) ? R.drawable.title_box_purchases_right : R.drawable.title_box_purchases);
			indicator.setPageColor(0xffabc6df);
			indicator.setFillColor(0xffe33a80);
		} else {
			tvSectionTitle.setBackgroundResource(Utils.isCurrentLanguageRTL(getContext()) ? R.drawable.title_box_right_pcard : R.drawable.title_box_pcard);
			indicator.setPageColor(0xff000000);
			indicator.setFillColor(getResources().getColor(R.color.rm_basket));
		}

		// Pager height is derived from the container width: a 1080 px phone screen / 1.7 gives 635
		// px, and tablets divide the left container width by 2.2.
		int containerWidth = Utils.isTablet(getContext()) ? SizeUtils.getMainScreenLeftContainerWidth(getContext()) : SizeUtils.getScreenWidth(getContext());
		setBackgroundColor(getResources().getColor(R.color.athens_gray));
		pager.getLayoutParams().height = (int) (containerWidth/(Utils.isTablet(getContext())? 2.2 : 1.7));
		
		// This first adapter sees empty lists, so it reports 0 pages until data arrives.
		adapter = new VirtualGoodsPagerAdapter();
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		if (SettingsHandler.getSportType(getContext()) == 1) {
			indicator.setPageColor(0xffabc6df);
			indicator.setFillColor(0xffe33a80);
		}
	}

	@Override
	public void update(Home home, boolean forceUpdate) {
		tvSectionTitle.setText(Utils.getResource(getContext(), "VirtualGoods"));
		btViewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		
		// Everything is cleared and hidden before the request so that a repeated update does not
		// stack old goods onto new ones.
		filteredVirtualGoods.clear();
		virtualGoods.clear();
		pagedVirtualGoods.clear();
		adapter.notifyDataSetChanged();
		
		pager.setVisibility(View.INVISIBLE);
		indicator.setVisibility(View.INVISIBLE);
		
		loading.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		errorView.setMessageById("ErrorGeneric");
		
		String type = home.getParameters();
		// The home entry's parameters are passed as the goods type; the result comes back through
		// onResponse or onError.
		VirtualGoodsHandler.getInstance().getHighLightedVirtualGoods(getContext(), type, null, this);
	}
	
	
	private void showVirtualGoods(){
		// When there are more goods than the cap, a time-seeded shuffle makes the kept first max
		// goods a random subset on each load; otherwise all goods stay in the order received.
		int maxContentSize = Utils.isTablet(getContext())? CONTENT_SIZE_TABLET: CONTENT_SIZE_PHONE;
		if(virtualGoods.size() > maxContentSize) {
			Collections.shuffle(virtualGoods, new Random(System.currentTimeMillis()));
		}
		filteredVirtualGoods.addAll( virtualGoods.size() > maxContentSize? virtualGoods.subList(0, maxContentSize):virtualGoods);
		
		// A new row starts whenever i is a multiple of the page size: 9 phone goods give rows at i
		// = 0, 2, 4, 6, 8, so 5 pages, the last holding one good.
		ArrayList<VirtualGood> row = new ArrayList<VirtualGood>();
		for(int i = 0; i < filteredVirtualGoods.size(); i++) {
			if(i%contentSize == 0 ) {
				row = new ArrayList<VirtualGood>();
				pagedVirtualGoods.add(row);
			}
			row.add(filteredVirtualGoods.get(i));
			
		}
		
		// RTL reverses the order of the pages, not the goods inside them, and then opens on the
		// last index, which is the first page, so the user starts from the right.
		if (isRTL) {
			Collections.reverse(pagedVirtualGoods);
		}
		// A fresh adapter and a rebound indicator make the pager build pages for the new lists.
		adapter = new VirtualGoodsPagerAdapter();
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		if(isRTL) {
			pager.setCurrentItem(pager.getAdapter().getCount()-1 , false);
		}
		pager.setVisibility(View.VISIBLE);
		indicator.setVisibility(View.VISIBLE);
		
	}
	
	class VirtualGoodsPagerAdapter extends PagerAdapter {


		@Override
		public int getCount() {
			// Ceiling division, matching the rows built in showVirtualGoods: 9 goods at 2 per page
			// gives 4 + 1 = 5, 12 at 3 gives 4, and an empty list gives 0.
			return filteredVirtualGoods.isEmpty()? 0 : filteredVirtualGoods.size() % contentSize > 0 ? (filteredVirtualGoods.size() / contentSize) + 1 :  filteredVirtualGoods.size() / contentSize;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is an item view built from one row, sharing the section's tracking
			// listener.
			View v = new PurchaseVirtualGoodsHomePlaceholderItem(getContext(), pagedVirtualGoods.get(position), transactionListener);
			container.addView(v);
			return v;		
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	
	@Override
	public void onResponse(List<VirtualGood> response) {
		// The loaded goods are appended to a list that update has just cleared, and an empty
		// result shows "ResultsNotFound" instead of the pager.
		virtualGoods.addAll(response);

		loading.setVisibility(View.GONE);
		if (virtualGoods.isEmpty()) {
			errorView.setMessageById("ResultsNotFound");			
			errorView.setVisibility(View.VISIBLE);
		} else {
			showVirtualGoods();
		}
	}

	@Override
	public void onError(DigitalPlatformClientException exception) {
		// On failure the spinner goes away and a generic error shows; the pager stays invisible
		// from update.
		loading.setVisibility(View.GONE);
		errorView.setMessageById("ErrorGeneric");
		errorView.setVisibility(View.VISIBLE);
	}

}
