/*
 * Entry screen for the video section, with one button opening the RMTV video list and one playing
 * the live RMTV channel. The content stays invisible until the multimedia items are loaded, either
 * already present or fetched by GetMultimediaBranchesTask, and updateChargingButtons decides what
 * happens next. If the charging patterns contain the RMTV pattern, the first check starts
 * InitiateChargingTask and any later check finishes the activity. Otherwise the content is shown.
 * onResume repeats the check only once charging has started, so coming back to this screen either
 * reveals the content or closes it.
 */
package com.dalnoren.mcclient.activities.video;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.charging.InitiateChargingTask;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;
import java.util.Set;

public class VideoHomeActivity extends AbstractVideoActivity{
	
	// Class and vars 
	private static final String LOG_TAG = "VideoHomeActivity";
	
	
	
	private LinearLayout contentLayout = null;
	
	/**
	 * Set once InitiateChargingTask has been started. It turns a later match of the RMTV pattern
	 * into finish().
	 */
	private boolean chargingInitiated = false;
	
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		
		// Registers both the multimedia and the charging controller, each with the same handler
		// filter.
		return new CommonAbstractActivity.ControllerTuple[]{new CommonAbstractActivity.ControllerTuple(this.controller, this.allHandlerFilter),
				                     new CommonAbstractActivity.ControllerTuple(ChargingController.getInstance(), this.allHandlerFilter)};
	} // End getControllers ()
	
	
	@Override
	protected String getSectionName() {
		return "|" +  FixedNavigationSection.video;
	} // End getSectionName ()
	
	
	@Override
	protected String getNavigationPath() {
		/*
		 *  f_rmtv
		 * 
		 *  s_main
		 */
		
		return "f_rmtv/s_main";
	}

	@Override
	protected boolean sendNavigationChange() {

		return true;
	}
	
	
	@Override
	protected View generateConcreteContent() {
		
		this.contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.video_home_layout, null);
		
		this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
		// Kept hidden so nothing shows before updateChargingButtons has decided.
		contentLayout.setVisibility(View.INVISIBLE);

		List<MultimediaInfoI> items = controller.getMultimediaItems();
	
		// An empty list means the root branches were never loaded. The task refreshes them and
		// then sets the buttons and runs the charging check.
		if(items.size() == 0){
		
			Log.i("DEBUG", "No multimedia items");
			
			//We ask the controller for the data.
			new GetMultimediaBranchesTask(this).execute();
		
		}else{
			
			Log.i("DEBUG", "Multimedia items were found");
			
			setAccessButtons();
			
			updateChargingButtons();
		}

		
	
		return contentLayout;
	}

	private void setAccessButtons() {
		Button accessButton = (Button) this.contentLayout.findViewById(R.id.rm_tv_videos_access_button);
		
		accessButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				Intent i = new Intent(v.getContext(), RmMTvVideosActivity.class);
				
				startActivity(i);
			}
			
		});
	
		
		
		accessButton = (Button) this.contentLayout.findViewById(R.id.rm_tv_channel_access_button);
		
		accessButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				
				int version = Build.VERSION.SDK_INT;
				
				// Live playback is offered only from API 14 (Ice Cream Sandwich) upward. Older
				// devices get an information dialog instead.
				if(version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					Intent i = new Intent(v.getContext(), VideoPlayActivity.class);
					
				
					i.putExtra("id", controller.getRMTelevisionInfo().getMultimediaId());
					
					startActivity(i);
				}else{
					VideoHomeActivity.this.myShowDialog(createInformationDialog(VideoHomeActivity.this.getString(R.string.video_RMTV_not_supported)));
				}
			}
			
		});
		
	}

	private void updateChargingButtons() {
		
		/*
		 * Check the RMTV charging state and show or leave the screen
		 */
		List<MultimediaInfoI> items = controller.getMultimediaItems();
		
		if(items.size() != 0){
		
			Set<String> patterns = ChargingController.getInstance().getChargingPatterns();

			ChargingController chargC = ChargingController.getInstance();

			//RMTV
			String patternRMTV =  chargC.composeChargingPattern(518,
					controller.getRMTVBranch().getMultimediaId());

			
			// Pattern present and no charging yet: charging starts and the screen stays hidden.
			// Present after charging started: the activity closes. Absent: the content is shown.
			if(patterns.contains(patternRMTV) && !chargingInitiated){

				Log.i("DEBUG", "Initiate charging");
				
				chargingInitiated = true;
				
				InitiateChargingTask task = new InitiateChargingTask(this , 518);
				task.execute(MultimediaController.getInstance().getRMTVBranch().getMultimediaId(), null, null, null);
				
				contentLayout.setVisibility(View.INVISIBLE);				
			}else if(patterns.contains(patternRMTV) && chargingInitiated){
								
				finish();
				
			}else{

				Log.i("DEBUG", "Product purchased : paint screen");
				
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	
	@Override
	protected void onResume() {

		//Skip the update on the first resume after creation
		if(!justCreated && chargingInitiated){

			Log.i(LOG_TAG, "Calling updateChargingButtons from onResume");
			
			updateChargingButtons();
		}

		super.onResume();
	}



	
	@Override
	protected String getSectionNameForHeader() {

		return getString(R.string.video_home_header_title_label);
	}


	
	
	
	public class GetMultimediaBranchesTask extends BaseAsyncTask<Void, Void, Void>{


		public GetMultimediaBranchesTask(AbstractActivity activity) {

			super(activity);
		}

		@Override
		protected int getProgressResource() {

			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {

			// Loads the root branches, which fills the items and the RMTV branch used by
			// setAccessButtons and updateChargingButtons.
			VideoHomeActivity.this.controller.refreshRootMultimediaBranchs();
			
			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			
			setAccessButtons();
			
			updateChargingButtons();		
		}

	}
	
	

	
}
