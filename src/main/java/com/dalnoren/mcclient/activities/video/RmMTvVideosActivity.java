/*
 * Shows the RMTV video-on-demand screen. It is a button tab host with one tab per sub-branch of
 * the RMTV branch, and each tab holds a selector of that tab's own sub-branches above a list of
 * their videos. generateConcreteContent builds the tabs straight from loaded data. When the RMTV
 * branch has no children yet, it shows a placeholder tab, and GetMultimediaRMTVBranchTask replaces
 * that tab after refreshing the branch. paintTabs records each tabbed branch in tabBranches before
 * adding its tab, with this activity as the content factory, so createTabContent can look the
 * branch up by tag. Tab changes and selector picks update currentGroupShown and send a navigation
 * notification whose path comes from getNavigationPath.
 */
package com.dalnoren.mcclient.activities.video;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;
import com.dalnoren.mcclient.adapters.multimedia.VideoInfoI;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ButtonTabHost;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RmMTvVideosActivity extends AbstractVideoActivity implements TabHost.TabContentFactory{

	private ButtonTabHost tab = null;

	/**
	 * Branches that received a tab, searched by multimedia id in createTabContent to build that
	 * tab's view.
	 */
	private List<MultimediaInfoI> tabBranches = new ArrayList<MultimediaInfoI>();

	/**
	 * Multimedia id of the sub-branch picked in the current tab, or empty when none has been
	 * picked since the last tab change.
	 */
	private String currentGroupShown = "";

	@Override
	protected View generateConcreteContent() {

		this.tab = new ButtonTabHost(this);

		this.tab.setLayoutParams (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		final int verticalPadding = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		final int horizonatalPadding = getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);

		tab.setTabWidgetPadding(horizonatalPadding, verticalPadding, horizonatalPadding, verticalPadding);

		// If the RMTV branch is not cached yet, the root branches are refreshed and the branch is
		// read again before its children are used.
		MultimediaInfoI branchRMTV = controller.getRMTVBranch();

		if(branchRMTV == null){
			controller.refreshRootMultimediaBranchs();

			branchRMTV = controller.getRMTVBranch();
		}

		List<MultimediaInfoI> branches= branchRMTV.getMultimedia();

		// The placeholder tab's tag "fakeTab" matches no entry in tabBranches, so createTabContent
		// gives it an empty TextView until the background task rebuilds the tabs.
		if(branches == null || branches.size() == 0){
			this.tab.addButtonTab("fakeTab", "", null, false, this);

			GetMultimediaRMTVBranchTask task = new GetMultimediaRMTVBranchTask(this);

			task.execute();
		}else{
			paintTabs(branchRMTV);
		}

		tab.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			public void onTabChanged(String tabId) {
				// The group id belongs to the previous tab, so it is cleared before the
				// notification is sent.
				RmMTvVideosActivity.this.currentGroupShown = "";

				RmMTvVideosActivity.this.sendNavigationNotification();
			}
		});

		return tab;
	}



	@Override
	protected String getNavigationPath() {
		String currentTab = tab.getCurrentTabTag();

		/*
		 *  f_rmtv
		 * 
		 *  s_rmtv_vodlist
		 * 
		 * 	c_{section}
		 * 
		 *  c_{group}
		 */
		final String navigationPath = "f_rmtv/s_rmtv_vodlist/c_{section}/c_{group}".replace("{section}", currentTab);

		// With current tab "t1" and group "g2" this yields "f_rmtv/s_rmtv_vodlist/c_t1/c_g2".
		// Right after a tab change the group is empty and the path ends in "c_".
		return navigationPath.replace("{group}", currentGroupShown);
	}



	/**
	 * Only children that are themselves branches get a tab. Plain items are skipped. Each tab's
	 * tag is the branch's multimedia id.
	 */
	private void paintTabs(MultimediaInfoI branchRMTV) {

		List<MultimediaInfoI> branches = branchRMTV.getMultimedia();

		for(MultimediaInfoI branch: branches){
			if(branch.isBranch()){
				this.tabBranches.add(branch);
				this.tab.addButtonTab(branch.getMultimediaId(), branch.getTitle(), null, false, this);
			}
		}
	}



	/**
	 * Finds the tabbed branch whose id equals the tag, ignoring case. It collects that branch's
	 * sub-branches, then inflates a layout holding a selector of their titles and a list showing
	 * one sub-branch's videos.
	 */
	public View createTabContent(String tag) {
		MultimediaInfoI branchToShow = null;

		View view = null;

		for(Iterator<MultimediaInfoI> iterator = this.tabBranches.iterator(); iterator.hasNext();){
			MultimediaInfoI branch = iterator.next();

			if(branch.getMultimediaId().equalsIgnoreCase(tag)){
				branchToShow  = branch;

				break;
			}
		}

		if(branchToShow == null){
			TextView textView = new TextView(this);

			textView.setText("");

			view = textView;
		}else{
			/*
			 * List week branches
			 */
			final List<MultimediaInfoI> childBranches = new ArrayList<MultimediaInfoI>();
			// Only get the multimedia branches. 

			for(Iterator<MultimediaInfoI> iterator = branchToShow.getMultimedia().iterator(); iterator.hasNext();){
				MultimediaInfoI item = iterator.next();

				if(item.isBranch()){
					childBranches.add(item);
				}
			}

			// Number of sub-branches. Zero leaves the selector empty and the video list without an
			// adapter.
			final int childs = childBranches.size();

			// Inflate tab content layout
			RelativeLayout layout = (RelativeLayout) View.inflate(this, R.layout.video_tab_layout, null);

			final ListView videosList = (ListView) layout.findViewById(R.id.videosList);

			videosList.setCacheColorHint(Color.TRANSPARENT);

			videosList.setVerticalScrollBarEnabled(false);

			videosList.setChoiceMode(ListView.CHOICE_MODE_NONE);

			videosList.setSelector(android.R.color.transparent);

			// A blank header row of 5dp, about 10px at a density of 2, spaces the first video from
			// the top of the list.
			View headerLayout = new View(this);

			final int verticalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, this.getScreenMetrics());

			headerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, verticalMargin));

			videosList.addHeaderView(headerLayout);
			/*
			 * 
			 * Set margins
			 */

			int marginVert = this.getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);

			// The selector and its drop-down list span the screen minus a margin on each side,
			// e.g. 720 - 2 * 24 = 672px.
			int selectorWidth = getScreenMetrics().widthPixels - marginVert * 2;

			ListSelectorView branchesList = (ListSelectorView) layout.findViewById(R.id.branchesList);

			branchesList.getLayoutParams().width = selectorWidth;

			SelectorView branchesSelector = (SelectorView) layout.findViewById(R.id.branchesSelector);

			branchesSelector.getLayoutParams().width = selectorWidth;

			List<String> labels = new ArrayList<String>();

			for(int i = 0; i < childs; i++){
				String text = childBranches.get(i).getTitle();

				labels.add(text);
			}



			// Labels are added in the same order as childBranches, so a selector position indexes
			// straight into that list.
			branchesSelector.setDropDownListView(null, branchesList, new SelectorListAdapter(labels, this));

			branchesSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {

				public void onSelectedElement(int position) {

					// Switching sub-branch swaps the list's adapter, records the group id and
					// reports the new navigation path.
					MultimediaInfoI branch = childBranches.get(position);

					RmMTvVideosActivity.this.updateVideosTab(branch.getMultimedia(), videosList);


					RmMTvVideosActivity.this.currentGroupShown = branch.getMultimediaId();

					RmMTvVideosActivity.this.sendNavigationNotification();
				}
			});

			// When there is a child branch, the first child's videos are shown initially.
			if(childs > 0){
				branchesSelector.setSelection(0);
			}

			videosList.setVerticalScrollBarEnabled(false);

			if(childs > 0){
				// The first sub-branch's videos fill the list directly when the tab is built.
				VideosListAdapter currentWeekListAdapter = new VideosListAdapter(childBranches.get(0).getMultimedia());

				videosList.setAdapter(currentWeekListAdapter);
			}


			view = layout;
		}

		return view;
	}

	/**
	 * Replaces the adapter with one over the given videos and redraws the visible rows.
	 */
	private void updateVideosTab(List<MultimediaInfoI> videos, ListView videosList) {

		VideosListAdapter videosAdapter = new VideosListAdapter(videos);
		videosList.setAdapter(videosAdapter);
		videosList.invalidateViews();
	}



	public class GetMultimediaRMTVBranchTask extends BaseAsyncTask<Void, Void, Void>{


		public GetMultimediaRMTVBranchTask(AbstractActivity activity) {

			super(activity);
		}

		@Override
		protected int getProgressResource() {

			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {

			// Reloads the RMTV branch's contents by its id, so the branch must already be present
			// in the controller.
			RmMTvVideosActivity.this.controller.refreshMultimediaBranch(RmMTvVideosActivity.this.controller.getRMTVBranch().getMultimediaId());

			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {

			// Removes the placeholder tab so only the real branch tabs remain after paintTabs.
			RmMTvVideosActivity.this.tab.clearAllTabs();

			paintTabs(controller.getRMTVBranch());
		}

	}



	/**
	 * Renders one row per video with thumbnail, duration, title and date, and opens
	 * VideoPlayActivity when a row is tapped.
	 */
	public class VideosListAdapter extends AbstractListAdapter {

		private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");

		private List<MultimediaInfoI> videos;



		public VideosListAdapter(List<MultimediaInfoI> videos) {

			super(videos);

			this.videos = videos;

		}

		@Override
		public View getView(int position, final View convertView, ViewGroup parent) {
			final MultimediaInfoI multimediaInfo = videos.get(position);

			// Every entry in the list must be a VideoInfoI. Any other item makes this cast throw a
			// ClassCastException.
			VideoInfoI videoInfo = (VideoInfoI) multimediaInfo;

			View control;
			
			// Recycled rows are reused, so every field, the tag, the divider state and the click
			// listener are set again below.
			if(convertView == null){
				control = getLayoutInflater().inflate(R.layout.video_list_entry_layout, null);
			}else{
				control = convertView;
			}

			
			ImageView imageControl = (ImageView) control.findViewById(R.id.video_list_entry_thumbnail);
			 
			resManager.setImageForSource(videoInfo.getThumbnailUrl(), imageControl);
			
			
			TextView durationControl = (TextView) control.findViewById(R.id.video_list_entry_duration);
			
			durationControl.setText(formatDuration(videoInfo.getDuration()));
			
			TextView titleControl = (TextView) control.findViewById(R.id.video_list_entry_title);
			
			titleControl.setText(videoInfo.getTitle());
			
			TextView dateControl = (TextView) control.findViewById(R.id.video_list_entry_date);
			
			dateControl.setText(dateFormatter.format(videoInfo.getCreateDate()));
			
			control.setTag(videoInfo);
			
			View dividerControl = control.findViewById(R.id.rowDivider);
			
			// The divider is hidden only on the last row and shown on every other, because a
			// recycled row may carry the old state.
			if(position==videos.size()-1){
				dividerControl.setVisibility(View.GONE);
			}else{
				dividerControl.setVisibility(View.VISIBLE);
			}

			control.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), VideoPlayActivity.class);

					intent.putExtra("id", multimediaInfo.getMultimediaId());
					
					// For id "v7" the section sent is "f_rmtv/s_rmtv_vod/p_v7".
					intent.putExtra("section", "f_rmtv/s_rmtv_vod/p_" + multimediaInfo.getMultimediaId());
					
					startActivity(intent);
				}
			});

			paintCellBackground(control, position, this.videos.size());

			//paint padding
			final int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, RmMTvVideosActivity.this.getScreenMetrics());

			control.setPadding(horizontalPadding, 0, horizontalPadding, 0);

			return control;
		}

		/**
		 * A single row gets a full box. Otherwise the first row gets a top cell, the last a bottom
		 * cell and the rest a middle cell, e.g. with 3 rows: top, mid, bottom.
		 */
		protected void paintCellBackground(View cellView, int position, int totalCells) {
			if (totalCells == 1) {
				cellView.setBackgroundResource(R.drawable.box_white_bg);
			} else if (position == 0) {
				cellView.setBackgroundResource(R.drawable.top_cell);
			}else if (position == (totalCells - 1)) {
				cellView.setBackgroundResource(R.drawable.bottom_cell);
			} else {
				cellView.setBackgroundResource(R.drawable.mid_cell);
			}
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.video_home_section_tv_videos_text);
	}

}
