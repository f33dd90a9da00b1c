/*
 * Entry screen of the membership area, built in one of two ways depending on whether the
 * controller holds user info. Without user info, it shows national and international advantage
 * tabs, filled by this activity acting as the tab content factory, plus buttons to the login form
 * and a home screen. With user info, it shows the owner name, a button to the private area and one
 * advantage list for the user's national flag. Each list is read from the controller's cache; when
 * the cache is void, a BaseAsyncTask fetches the data in the background and fills the list on
 * completion. Tapping an item opens MadridistaItemDetailActivity with the flag and the item
 * position as extras.
 */
package com.dalnoren.mcclient.activities.madridista;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.adapters.madridista.Advantage;
import com.dalnoren.mcclient.adapters.madridista.MadridistaController;
import com.dalnoren.mcclient.adapters.madridista.MadridistaHomeActivity;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ButtonTabHost;

import java.util.List;

public class MadridistaAccessActivity extends MadridistaAbstractActivity implements TabHost.TabContentFactory{

	private static final String TAG_NATIONAL = "TAG_NATIONAL";
	private static final String TAG_INTERNATIONAL = "TAG_INTERNATIONAL";
	
	boolean isLogged = false;
	private LinearLayout mainPanel = null;
	/**
	 * Set only in the logged-out branch. The tab scroll listener shows or hides it, and the tabs
	 * exist only in that branch.
	 */
	private LinearLayout accessPanel = null;
	
	/**
	 * Tab roots saved by createTabContent. updateAdvantagesTab reads them back to find the list
	 * for a given flag.
	 */
	LinearLayout nationalTab = null;
	LinearLayout interNationalTab = null;
		
	@Override
	protected View generateConcreteContent() {				
		// A null user info selects the logged-out layout with tabs; anything else selects the
		// logged-in layout.
		final MadridistaController.MadridistaUserBean userInfo = controller.getMadridistaUserInfo();	
		
		if(userInfo == null) {
			mainPanel = (LinearLayout) View.inflate(this, R.layout.madridista_access_layout, null);
			accessPanel = (LinearLayout) mainPanel.findViewById(R.id.accessPanel);
			
			ButtonTabHost tab = (ButtonTabHost) mainPanel.findViewById(R.id.adventagesTabs);
			tab.addButtonTab(TAG_NATIONAL, getString(R.string.madridista_national_advantages_label), null, false, this);
			tab.addButtonTab(TAG_INTERNATIONAL, getString(R.string.madridista_international_advantages_label), null, false, this);
	
			Button accessButton = (Button) mainPanel.findViewById(R.id.accessButton);
			accessButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					MadridistaAccessActivity.this.startActivity(new Intent(MadridistaAccessActivity.this, MadridistaLoginFormActivity.class));
				}
			});
			
			Button madridistaButton = (Button) mainPanel.findViewById(R.id.madridistaButton);
			madridistaButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MadridistaAccessActivity.this.startActivity(new Intent(MadridistaAccessActivity.this, MadridistaHomeActivity.class));					
				}
			});
		}
		else {
			mainPanel = (LinearLayout) View.inflate(this, R.layout.madridista_access_logged_layout, null);
			final ListView advantagesList = (ListView) mainPanel.findViewById(R.id.advantagesList);
			LinearLayout headerLayout = (LinearLayout) View.inflate(this, R.layout.madridista_logged_advantages_header_layout, null);
			// The header is added before any setAdapter call on this list, in both the cached and
			// the fetched paths.
			advantagesList.addHeaderView(headerLayout);
			
			Button accessButton = (Button) mainPanel.findViewById(R.id.accessButton);
			accessButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					MadridistaAccessActivity.this.startActivity(new Intent(MadridistaAccessActivity.this, MadridistaPrivateAreaActivity.class));
				}
			});
			
			TextView usernameView = (TextView) mainPanel.findViewById(R.id.usernameView);
			usernameView.setText(userInfo.getCardOwner());
			
			List<Advantage> advantages = controller.getAdvantages(userInfo.isNational());
			if(Utils.isCollectionVoid(advantages)) {
				// On completion the list is read again from the controller, which the background
				// send is expected to have filled.
				new BaseAsyncTask<Void, Void, Void>(this) {
					@Override
					protected int getProgressResource(){
						return R.string.c_load_data_progress_title;
					}
					
					@Override
					protected Void doInBackground2(Void... params) throws Exception {
						controller.send_Madridista_Advantages_Get(userInfo.isNational());
						return null;
					}
					
					@Override
					protected void onPostExecute2(Void result){
						advantagesList.setAdapter(new AdvantagesListAdapter(controller.getAdvantages(userInfo.isNational()), userInfo.isNational()));
					}
				}.execute();
			}
			else {
				advantagesList.setAdapter(new AdvantagesListAdapter(controller.getAdvantages(userInfo.isNational()), userInfo.isNational()));
			}
		}

		return mainPanel;
	}
	
	@Override
	protected String getNavigationPath() {
		return "f_madridista_private/s_welcome";
	}	
	
	@Override
	protected void handleDataMessage(Message message){
		
	}

	@Override
	public View createTabContent(String tag) {
		LinearLayout view = (LinearLayout) View.inflate(this, R.layout.madridista_advantages_list_layout, null);
		
		if(tag.equals(TAG_NATIONAL)) {
			nationalTab = view;
			List<Advantage> advantages = controller.getAdvantages(true);
			if(Utils.isCollectionVoid(advantages)) {
				// The fetch task calls updateAdvantagesTab when it finishes. By then nationalTab
				// has already been assigned above, so the lookup finds this view.
				new GetMadridistaDataTask(true).execute();
			}
			else {
				updateAdvantagesTab(true);
			}
		}
		else {
			if(tag.equals(TAG_INTERNATIONAL)){
				interNationalTab = view;
				List<Advantage> advantages = controller.getAdvantages(false);
				if(Utils.isCollectionVoid(advantages)) {
					new GetMadridistaDataTask(false).execute();
				}
				else {
					updateAdvantagesTab(false);
				}
			}
		}

		return view;
	}
	
	/**
	 * Precondition: createTabContent has already stored the tab root for this flag, or layout is
	 * null. Each call adds a new header view to the list.
	 */
	private void updateAdvantagesTab(boolean isNational){	
		LinearLayout layout;
		layout= isNational ? nationalTab : interNationalTab;
		
		ListView advantagesList = (ListView) layout.findViewById(R.id.advantagesList);
		LinearLayout headerLayout = (LinearLayout) View.inflate(this, R.layout.madridista_advantages_header_layout, null);
		ImageView captationImage = (ImageView) headerLayout.findViewById(R.id.captationImage);
		
		resManager.setImageForSource(controller.getCaptationImage(isNational), captationImage);
		
		advantagesList.addHeaderView(headerLayout);
		advantagesList.setAdapter(new AdvantagesListAdapter(controller.getAdvantages(isNational), isNational));
		
		// The scroll listener shows the access panel when scrolling up and hides it when scrolling
		// down, but only once the opposite direction has been idle for more than waitTime. For
		// example, scrolling down at t=0 and up at t=300 leaves the panel hidden (300 is not >
		// 0+500), while scrolling up at t=700 shows it. Both timestamps start at -1, so the very
		// first move in either direction acts at once.
		advantagesList.setOnScrollListener(new AbsListView.OnScrollListener(){
            long waitTime = 500;// msecs
            long lastUpScrollTime = -1;
            long lastDownScrollTime = -1;
            int currentFirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {   
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            	Log.i("FFFFFFFFFFFFFFFFFFFf", 
            			"currentFirstVisibleItem : " + currentFirstVisibleItem + 
            			" firstVisibleItem " + firstVisibleItem + 
            			" visibleItemCount " + visibleItemCount + 
            			" totalItemCount " + totalItemCount);
            	// Direction comes only from comparing the first visible row with the last one
            	// seen, so scrolling within the same row changes nothing.
            	if(currentFirstVisibleItem > firstVisibleItem) {
            		lastUpScrollTime = System.currentTimeMillis();
            		Log.i("FFFFFFFFFFFFFFFFFFFf", "scrolling to header of list");
            		if(lastUpScrollTime > (lastDownScrollTime + waitTime)) {
            			// no longer paused: user wants to see button
            			accessPanel.setVisibility(View.VISIBLE);
            			Log.i("FFFFFFFFFFFFFFFFFFFf", "accessPanel VISIBLE");
            		}
            	}
            	else {
            		if(currentFirstVisibleItem < firstVisibleItem) {
            			lastDownScrollTime = System.currentTimeMillis();
                		Log.i("FFFFFFFFFFFFFFFFFFFf", "scrolling to bottom of list");
                		if(lastDownScrollTime > (lastUpScrollTime +waitTime)) {
                			// no longer paused: user wants to read more
                			accessPanel.setVisibility(View.GONE);
                			Log.i("FFFFFFFFFFFFFFFFFFFf", "accessPanel GONE");
                		}
            		}
            	}
            	
            	currentFirstVisibleItem = firstVisibleItem;
            }});
	}
	
	/**
	 * Fetches the captation image and the advantages for one flag on a background thread, then
	 * builds that tab's list. getProgressResource supplies the string resource for the progress
	 * title.
	 */
	protected class GetMadridistaDataTask extends BaseAsyncTask<Void, Void, Void> {
		
		private boolean isNational = true;
		
		public GetMadridistaDataTask(boolean isNational) {
			super(MadridistaAccessActivity.this);
			this.isNational = isNational;
		}
		
        @Override
        protected int getProgressResource(){
            return R.string.c_load_data_progress_title;
        }

        @Override
        protected Void doInBackground2(Void... params) throws Exception {	
        	// Both calls must finish before updateAdvantagesTab runs, because it reads the
        	// captation image and the advantage list from the controller.
        	controller.send_Captation_Get(this.isNational);
        	controller.send_Madridista_Advantages_Get(isNational);
        	
            return null;
        }
        
        @Override
        protected void onPostExecute2(Void result){
        	updateAdvantagesTab(isNational);
        }
    }
	
	/**
	 * List adapter for advantage rows. Rows are bound from the controller's current list for the
	 * flag, while elements, held by AbstractListAdapter, gives the row count.
	 */
	private class AdvantagesListAdapter extends AbstractListAdapter {

		private boolean isNational = true;
		
		public AdvantagesListAdapter(List<Advantage> advantages, boolean isNational) {
			super(advantages);	
			this.isNational = isNational;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent){
			LinearLayout view;
			
			// Recycled rows are reused as they are; only a missing convertView causes a new
			// inflate.
			if (convertView == null) {
				LinearLayout panelView = (LinearLayout) View.inflate(MadridistaAccessActivity.this, R.layout.madridista_advantage_item_list, null);
				view = panelView;
			} 
			else {
				view = (LinearLayout) convertView;
			}
						
			// Reads the controller list by position, not elements, so the two lists are assumed to
			// match in order and size.
			final Advantage advantageData = controller.getAdvantages(isNational).get(position);
		
			ImageView imageView = (ImageView) view.findViewById(R.id.advantageImage);			
		    resManager.setImageForSource(advantageData.getImageUrl(), imageView);
		    
			TextView titleView = (TextView) view.findViewById(R.id.advantageTitle);
			titleView.setText(advantageData.getTitle());
			
			TextView shortDescView = (TextView) view.findViewById(R.id.advantageShortDescription);
			shortDescView.setText(advantageData.getShortDescription());
			
			View separator = view.findViewById(R.id.separator);
			// The separator is hidden on the last row. For example, with 5 elements, position 4
			// hides it.
			if (elements.size() == position+1) {
				separator.setVisibility(View.GONE);
			}
			else {
				separator.setVisibility(View.VISIBLE);
			}
			
			// The click listener is reset on every bind so a recycled row opens its current
			// position, not the one it was first inflated for.
			view.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MadridistaAccessActivity.this, MadridistaItemDetailActivity.class);
					intent.putExtra(IS_ADVANTAGE_INTENT_PARAM, true);
					intent.putExtra(NATIONAL_INTENT_PARAM, isNational);
					// The adapter position excludes the list header and is the index the detail
					// screen uses into controller.getAdvantages.
					intent.putExtra(ADVANTAGE_INDEX_INTENT_PARAM, position);
					MadridistaAccessActivity.this.startActivity(intent);
				}
			});

			paintCellBackground(view, position, elements.size());
			
			// Converts 6dp to pixels for the screen density and truncates. At density 2.0 this
			// gives 12 pixels on each side and no vertical padding.
			int horizontalPadding=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getScreenMetrics());
			view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
			
			return view;
		}
		
		/**
		 * The last row gets the bottom-cell background and every other row gets the middle-cell
		 * background.
		 */
		protected void paintCellBackground(View cellView, int position, int total) {
			if (position==total-1) {
				cellView.setBackgroundResource(R.drawable.bottom_cell);
			}
			else {
				cellView.setBackgroundResource(R.drawable.mid_cell);
			}
		}
	}
}
