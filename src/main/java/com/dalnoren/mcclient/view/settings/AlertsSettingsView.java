/*
 * Builds a settings screen with two parts: a list of push-alert toggles read from a JSON
 * configuration property, and, when the favourites flag is on, a panel of followed teams with a
 * favourite marker. The teams panel is filled by two chained background requests that fetch the
 * followable teams and then apply the device's saved follow data through HelpController. A plus
 * button opens a non-cancelable search dialog whose list is backed by partialTeams, filtered by
 * alterAdapter and drawn by TeamSelectListAdapter. Adding or removing a team only flips flags on
 * TeamFollowed objects until the save button sends alert flags and followed teams to the server
 * and stores them on the device.
 */
package com.dalnoren.mcclient.view.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.ixvebex.BaseIxvebexActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.help.TeamFollowed;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.MyClubBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertsSettingsView extends MyClubBaseView {

	private static final String LOG_TAG = "AlertsSettingsView";
	
	//Preferences
	private static final String ALERTS_PREFERENCES_NAME = "AlertsPreferences";
	private static final String PUSH_NOTIFICATION_SETTINGS_PROP = "pushNotificationSettings";
	private static final String PREFERENCES_INBOX = "inboxMessages";

	/**
	 * Assigned only in the favourites branch of generateConcreteContent; createFollowingItem adds
	 * rows to it, so rows can only be created after that branch has run.
	 */
	LinearLayout favouritePanel = null;


	private static final String FOLLOWING_PREFERENCES_NAME = "FollowingPreferences";
	/**
	 * Device-data key used both to read the followed teams when the screen loads and to write them
	 * on save.
	 */
	private static final String FOLLOW_TEAMS_SETTINGS_PROP = "followedTeams";
	/**
	 * JSON field names written on save and read back on load; both sides must use the same names
	 * for saved follows to reappear.
	 */
	private static String TEAM_ID = "teamId";
	private static String FAVOURITE = "isFavorite";
	/**
	 * Rows shown in the search dialog. initAdapter and alterAdapter clear and refill this same
	 * list in place, and the adapter built from it is then notified, so it must not be replaced by
	 * a new list object.
	 */
	private ArrayList<TeamFollowed> partialTeams = new ArrayList<TeamFollowed>();
	/**
	 * Both are recreated on every tap of the plus button; alterAdapter always works on the latest
	 * pair.
	 */
	TeamSelectListAdapter teamListAdapter;
	ListView teamsListView;


	public AlertsSettingsView(CommonAbstractActivity context) {
		super(context);
	}

	@Override
	protected View generateConcreteContent() {
		//load structure
		
		LinearLayout mainPanel = (LinearLayout) View.inflate(activity, R.layout.alerts_settings_screen_layout, null);
		mainPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		final LinearLayout alertsPanel = (LinearLayout) mainPanel.findViewById(R.id.alertsPanel);
	if (getResources().getBoolean(R.id.isEnabledFavourites)){
		LinearLayout favouriteHeader = (LinearLayout) mainPanel.findViewById(R.id.favouriteHeader);
		favouriteHeader.setVisibility(View.VISIBLE);

		favouritePanel = (LinearLayout) mainPanel.findViewById(R.id.favouritePanel);
		favouritePanel.setVisibility(View.VISIBLE);
				// The device-data request is started from the first task's completion handler, so
				// saved follow data is applied only after send_cmd_SettingsGetTeamsToFollow has
				// returned.
				new BaseAsyncTask<Void, Void, List<TeamFollowed>>(activity) {

					@Override
					protected int getProgressResource() {
						return R.string.c_load_data_progress_title;
					}

					@Override
					protected List<TeamFollowed> doInBackground2(Void... params) throws Exception {

						return HelpController.getInstance().send_cmd_SettingsGetTeamsToFollow();

					}

					@Override
					protected void onPostExecute2(List<TeamFollowed> list) {
						
						new BaseAsyncTask<Void, Void, Object[][]>(activity) {

							@Override
							protected int getProgressResource() {
								return R.string.c_load_data_progress_title;
							}

							@Override
							protected Object[][] doInBackground2(Void... params) throws Exception {
								Object[][] data = HelpController.getInstance().send_cmd_SettingsGetDeviceData(FOLLOW_TEAMS_SETTINGS_PROP);
								
								return data;
							}

							@Override
							protected void onPostExecute2(Object[][] data) {
								// The first cell holds a JSON array string such as
								// [{"teamId":"12","isFavorite":true}]. If parsing fails, json
								// stays null and the loop is skipped, but rows are still built
								// below.
								Object d = data[0][0];
								JSONArray json = null;
								try{
									d.toString();
								json = new JSONArray(d.toString());
								}catch (JSONException e1) {
								e1.printStackTrace();
							}
								if (json != null) {
								for(int i=0; i<json.length(); i++) {
								          try {
											JSONObject object = (JSONObject) json.get(i);
											String id = (String) object.get(TEAM_ID);
											Boolean favourite = (Boolean) object.get(FAVOURITE);
											// For the example entry this calls
											// refreshInformation(12, true, true). A JSONException
											// on one entry skips just that entry and the loop goes
											// on.
											HelpController.getInstance().refreshInformation(Integer.parseInt(id), true, favourite);
								
										} catch (JSONException e) {

											e.printStackTrace();
										}
								      }
								}
								// Rows come from the controller's list, so only teams whose
								// following flag is set at this point get a row.
								List<TeamFollowed> teams = HelpController.getInstance().getTeamFollowed();
								createFollowingItems(teams);
							}
						}.execute();

					}
				}.execute();
		
		//+ button to add teams
		ImageButton moreTeams = (ImageButton)mainPanel.findViewById(R.id.add_more_teams);
		moreTeams.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            View view = activity.getLayoutInflater().inflate(R.layout.favourite_add_teams,null);
	            EditText searchTeams = (EditText) view.findViewById(R.id.search_team);
	            teamsListView = (ListView) view.findViewById(R.id.team_list);
	           
				// Emptying before initAdapter keeps entries from an earlier opening of the dialog
				// from being listed twice.
				partialTeams.clear();
				initAdapter();
				
				teamListAdapter = new TeamSelectListAdapter(partialTeams);
				teamsListView.setAdapter(teamListAdapter);
	            
				searchTeams.addTextChangedListener(new TextWatcher() {
					
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Filtering runs on every text change, so the list follows each keystroke.
						alterAdapter(searchTeams);
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}
					
					@Override
					public void afterTextChanged(Editable s) {

					}
				});
	            
	            createDialog(activity, view);
	           	}
		});
			
		}
		
		// Expected to be a JSON object of alert key to label, for example {"goals":"Goals"}, which
		// gives one row labelled Goals whose toggle is tagged "goals".
		String alertsConf = HelpController.getInstance().getConfigurationProperty(PUSH_NOTIFICATION_SETTINGS_PROP);
		if (!Utils.isStringVoid(alertsConf)) {
			try {
				//load alerts from configuration
				JSONObject jsonObj = new JSONObject(alertsConf);
				Iterator<String> iterator = jsonObj.keys();
				while (iterator.hasNext()) {
					final String key = iterator.next();
					String text = jsonObj.getString(key);
					
					// The inbox key becomes a plain button that opens the Ixvebex screen. It
					// gets no toggle and no stored preference.
					if (getResources().getBoolean(R.id.isIxvebexEnabled) && key.equals(PREFERENCES_INBOX)){
						
						final Button b= new Button(activity);
						b.setText(text);
						b.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(activity, BaseIxvebexActivity.class);
								intent.putExtra("id", "notificationSettings");
								activity.startActivity(intent);
							}
						});
						alertsPanel.addView(b);
					}else {
						//inflate main layout for each alert
						LinearLayout alertView = (LinearLayout) View.inflate(activity, R.layout.alerts_settings_item, null);
						TextView alertsNameView = (TextView) alertView.findViewById(R.id.alert_name);
						alertsNameView.setText(text); 
					
						ToggleButton button = (ToggleButton) alertView.findViewById(R.id.switchButton);
						// The key is kept in the tag because the save handler reads it back from
						// each toggle to build the settings object.
						button.setTag(key);
	
						// An alert never saved on this device shows as off.
						boolean currentValue = getBooleanPreference(getContext(), key, false);
						button.setChecked(currentValue);
					
						alertsPanel.addView(alertView);
					}
				}
			} catch (JSONException e1) {
				Log.e(LOG_TAG, "Error getting alerts from json configuration ", e1);
			}
			
			// The save button is wired only when the alerts configuration is non-empty, so without
			// it neither alert flags nor followed teams are saved from this screen.
			Button saveButton = (Button) mainPanel.findViewById(R.id.saveButton);
			saveButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					final JSONObject jsonSettings = new JSONObject();
					Map<String, String> params = new HashMap<String, String>();
					int i = 0;

					// Every child is read. Children without a switchButton toggle, such as the
					// inbox button, are skipped.
					int alertsNumber = alertsPanel.getChildCount();
					for (; i<alertsNumber; i++){
						View alertView = alertsPanel.getChildAt(i);
						ToggleButton button = (ToggleButton) alertView.findViewById(R.id.switchButton);
						if (button == null) {
							continue;
						}
						String key = (String) button.getTag();
						try {
							// Builds one boolean per toggle, for example
							// {"goals":true,"news":false}, from the current on-screen states.
							jsonSettings.put(key, button.isChecked());
						} catch (JSONException e) {
							Log.e(LOG_TAG, "Error adding alert " + key, e);
						}
					}
					new BaseAsyncTask<Void, Void, Void>(activity) {
						
						@Override
						protected int getProgressResource() {
							return R.string.c_load_data_progress_title;
						}
						
						@Override
						protected Void doInBackground2(Void... params) throws Exception {
							
							//Set alert values on server
							Map<String, String> cmdParams = new HashMap<String, String>();
							cmdParams.put(PUSH_NOTIFICATION_SETTINGS_PROP, jsonSettings.toString());
							// The server is updated first; if this call throws, the loop below is
							// not reached and the local flags keep their old values.
							HelpController.getInstance().send_cmd_SetDeviceData(cmdParams);
							
							//Set preferences on device
							Iterator<String> iterator = jsonSettings.keys();
							while (iterator.hasNext()) {
								String key = iterator.next();
								boolean value = jsonSettings.getBoolean(key);
								// Local flags are stored per key so getBooleanPreference can
								// restore each toggle the next time the screen is built.
								setBooleanPreferenceValue(AlertsSettingsView.this.getContext(), key, value);
							}
							
							return null;
						}
						
						@Override
						protected void onPostExecute2(Void result) {
						}
					}.execute();
					if (getResources().getBoolean(R.id.isEnabledFavourites)){
						// followedArray is rebuilt from the current follow state on every tap, and
						// the background task reads that tap's own array. Only teams with
						// following set are written, each with its favourite flag.
						final JSONArray followedArray = new JSONArray();
						Map<String, String> cmdParams = new HashMap<String, String>();
						List<TeamFollowed> teams = HelpController.getInstance().getTeamFollowed();
						// Reuses the counter from the alerts loop; it restarts at zero here.
						for(i = 0; i<teams.size(); i++){
							TeamFollowed team = teams.get(i);
							if(team.getFollowing()){
								JSONObject json = new JSONObject();
									try {
										// The id is stored as a string because the load path casts
										// teamId to String and parses it with Integer.parseInt.
										json.put(TEAM_ID, ""+team.getId());
										json.put(FAVOURITE, team.getFavourite());
										followedArray.put(json);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								

							}
						}
						new BaseAsyncTask<Void, Void, Void>(activity) {
							
							@Override
							protected int getProgressResource() {
								return R.string.c_load_data_progress_title;
							}
							
							@Override
							protected Void doInBackground2(Void... params) throws Exception {
								
								//Set followed teams on server
								Map<String, String> cmdParams = new HashMap<String, String>();
								cmdParams.put(FOLLOW_TEAMS_SETTINGS_PROP, followedArray.toString());
								HelpController.getInstance().send_cmd_SetDeviceData(cmdParams);
								// Keeps a local copy of the same JSON array sent to the server.
								PreferencesUtils.setPreferenceValue(activity, FOLLOWING_PREFERENCES_NAME, followedArray.toString());
								return null;
							}
							
							@Override
							protected void onPostExecute2(Void result) {
							}
						}.execute();
					}

				}
			});
		}
		
		return mainPanel;
	}
	
	        
	/**
	 * Fills the adapter with team names and shows a picker; choosing a name looks the team up by
	 * that name, so names must be unique for the right team to be added.
	 */
	public void setListAdapter(AlertDialog.Builder builderSingle, final ArrayAdapter<String> arrayAdapter, List<TeamFollowed> list){
		for(int i = 0; i<list.size(); i++){
			arrayAdapter.add(list.get(i).getName());
		}
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String strName = arrayAdapter.getItem(which);
				TeamFollowed team = HelpController.getInstance().getTeamFollowedByName(strName);
				// Teams already followed are skipped so no second row is created for them.
				if(team.getFollowing()==false){
					createFollowingItem(strName, team.getFavourite());
				}
			}
		});

        builderSingle.show();
	}
	
	/**
	 * Adds one row per followed team. Each row is inserted at the top, so the panel ends in
	 * reverse list order: teams A, B, C show as C, B, A.
	 */
	public void createFollowingItems(List<TeamFollowed> teams){
    	if(teams != null){
    		for(int i = 0; i<teams.size(); i++){
    			TeamFollowed team = teams.get(i);
    			if(team.getFollowing()){
    				createFollowingItem(team.getName(), team.getFavourite());
    			}
    		}
    	}
    }
	
	/**
	 * Creating a row also marks the team as followed, so the row and the flag that save reads
	 * always appear together.
	 */
	public void createFollowingItem(String name, boolean favourite){
		
		LinearLayout favouriteView = (LinearLayout) View.inflate(activity, R.layout.favourite_settings_item, null);
		
		
		CustomTextView clubName = (CustomTextView)favouriteView.findViewById(R.id.club_name);
		clubName.setText(name);
		final TeamFollowed team = HelpController.getInstance().getTeamFollowedByName(name);
		String url = team.getUrl();
		ImageView teamIcon = (ImageView) favouriteView.findViewById(R.id.team_icon);
		resManager.setImageForBackground(url, teamIcon);
		team.setFollowing(true);
		final ImageButton favouriteButton = (ImageButton)favouriteView.findViewById(R.id.club_selected);
		// The button is stored on the team so resetFavouriteButtons can reach every row's button
		// through the controller's list.
		team.setFavouriteButton(favouriteButton);
		// A team that starts as favourite gets the on image and a listener that turns it off;
		// otherwise the button keeps the layout's default look and a listener that turns it on.
		if(favourite){
			favouriteButton.setBackgroundResource(R.drawable.favourite_btn_on);
			setNoFavouriteListener(favouriteButton, team); 
		}else{
			setFavouriteListener(favouriteButton, team); 
		}
		
		favouritePanel.addView(favouriteView,0);
		favouriteView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View v) {
				AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
		        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item);
		        arrayAdapter.add(getString(R.string.favourite_popup_confirm));
		        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// Removing the row and clearing following is all that happens here; the
		            	// server learns of it only when save is tapped, since unfollowed teams are
		            	// left out of the saved array.
		            	favouritePanel.removeView(v);
		            	team.setFollowing(false);
		            }
		        });

		        builderSingle.show();
				return true;
			}
		});
		
	}
	
    
    /**
     * Tapping turns every stored button off and back to this listener, clears favourites in the
     * controller, then marks this team, so the tapped team is the only one shown as favourite on
     * this screen.
     */
    public void setFavouriteListener(final View favouriteButton, final TeamFollowed team){
		favouriteButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				
				resetFavouriteButtons();
				HelpController.getInstance().resetFavourites();
				v.setBackgroundResource(R.drawable.favourite_btn_on);
				team.setFavourite(true);
				// Swapping listeners makes the button a toggle: the next tap goes to
				// setNoFavouriteListener.
				setNoFavouriteListener(favouriteButton, team);
			}
		});
	}
    
    /**
     * Turning a favourite off touches only this team; the others stay as they are.
     */
    public void setNoFavouriteListener(final View favouriteButton, final TeamFollowed team){
		favouriteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				favouriteButton.setBackgroundResource(R.drawable.favourite_btn_off);
				team.setFavourite(false);
				setFavouriteListener(favouriteButton, team);
			}
		});
	}
    
    /**
     * Teams with no stored button, because no row was ever created for them, are passed over.
     */
    public void resetFavouriteButtons(){
    	List<TeamFollowed> teams = HelpController.getInstance().getTeamFollowed();
		for(int i = 0; i<teams.size(); i++){
			TeamFollowed team = teams.get(i);
			ImageButton imageSaved = team.getFavouriteButton();
			if(imageSaved !=null){
				imageSaved.setBackgroundResource(R.drawable.favourite_btn_off);
	    		setFavouriteListener(imageSaved, team);
			}
		}   	
    }

	@Override
	public String getSectionNameForHeader() {
		return getString(R.string.alerts_title);
	}

	@Override
	public String getNavigationPath() {
		return "f_alert/s_main";
	}
	
	private boolean getBooleanPreference(Context context, String preferenceKey, boolean defaultValue) {
		// Only this app can read these alert flags.
		SharedPreferences pref = context.getSharedPreferences(ALERTS_PREFERENCES_NAME, Context.MODE_PRIVATE);
        
		return pref.getBoolean(preferenceKey, defaultValue);
		
	}
	
	private void setBooleanPreferenceValue(Context context, String preferenceKey, boolean preferenceValue) {
		SharedPreferences pref = context.getSharedPreferences(ALERTS_PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(preferenceKey, preferenceValue);
		// commit writes synchronously, so the value is stored when this method returns.
		editor.commit();
		
	}
	   
     /**
      * The dialog cannot be closed with the back button or by tapping outside it; the cancel
      * button inside the inflated view is the only way out.
      */
     public void createDialog(CommonAbstractActivity activity, View v){
    	 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         final AlertDialog dialog = builder.create();
         dialog.setCancelable(false);
 		dialog.setView(v,0,-10,0,-10);
 		dialog.show();
 		
 		Button cancel = (Button) v.findViewById(R.id.cancel_button);
 		cancel.setOnClickListener(new View.OnClickListener() {
 			public void onClick(View arg0) {
 				dialog.dismiss();
 			}
 		});
}
     
     /**
      * Matching is case-insensitive and by substring: with teams Abc, Dab and Xyz, typing "ab"
      * leaves Abc and Dab. Clearing the box empties the list instead of restoring it.
      */
     private void alterAdapter(final EditText teamCapture){
    	 List<TeamFollowed> listTeams = HelpController.getInstance().getTeamFollowed();
 		ArrayList<TeamFollowed> searchTeams = new ArrayList<TeamFollowed>();

 		for(int i=0; i<listTeams.size();i++){
 			searchTeams.add(listTeams.get(i));
 		}
 		if (teamCapture.getText().toString().isEmpty()){
 			partialTeams.clear();
 			teamListAdapter.notifyDataSetChanged();
 		}else{
 		partialTeams.clear();
 		for(int i=0; i<searchTeams.size();i++){
 			String name = searchTeams.get(i).getName().toUpperCase();
 			String teamCaptureText = teamCapture.getText().toString().toUpperCase();
 			
 			if(name.contains(teamCaptureText)){
 				partialTeams.add(searchTeams.get(i));
 			}
 			// Text made only of spaces matches no name in the example above, so after the last
 			// team the list is refilled with every team through initAdapter.
 			if(teamCaptureText.trim().equals("") && i == searchTeams.size() - 1){
 				partialTeams.clear();
 				initAdapter();
 			}
 			
 			// A refresh is queued on the UI thread for each team checked, not only once after the
 			// loop.
 			activity.runOnUiThread(new Runnable() {
 				@Override
 				public void run() {
 					teamsListView.invalidateViews();
 					teamListAdapter.notifyDataSetChanged();
 				}
 			});
 		}
 		
 		}
     }
 	
 	/**
 	 * Appends every team from the controller to partialTeams, with an entry that adds all teams
 	 * placed first when that option is enabled. Callers clear partialTeams first, since this
 	 * method only appends.
 	 */
 	private void initAdapter(){
 		List<TeamFollowed> listTeams = HelpController.getInstance().getTeamFollowed();
 		if (getResources().getBoolean(R.id.isEnabledAddAll)){
 		TeamFollowed all = new TeamFollowed();
 		// The id -100 marks the add-all entry; the row click handler checks for it to add all
 		// listed teams instead of one.
 		all.setId(-100);
 		all.setName("Todos");
 		listTeams.add(0, all);
 		}

 		ArrayList<TeamFollowed> searchTeams = new ArrayList<TeamFollowed>();
 		
 		for(int i=0; i<listTeams.size();i++){
 			searchTeams.add(listTeams.get(i));
 		}
 		
 		for(int i=0; i<searchTeams.size();i++){
 			partialTeams.add(searchTeams.get(i));
 		}
}
 	
 	public class TeamSelectListAdapter extends AbstractListAdapter {

 		public TeamSelectListAdapter(List<TeamFollowed> teams) {
 			super(teams);
 		}

 		/**
 		 * Uses a ViewHolder stored in the row's tag so recycled rows skip the findViewById
 		 * lookups.
 		 */
 		@Override
 		public View getView(int position, View convertView, ViewGroup parent) {
 			final TeamFollowed item = (TeamFollowed) elements.get(position);
 			ViewHolder holder;
 			if (convertView==null) {
 				convertView = (LinearLayout) View.inflate(parent.getContext(), R.layout.favourite_settings_popup_item, null);
 				holder = new ViewHolder();
 				holder.image = (ImageView)convertView.findViewById(R.id.team_icon);
 				holder.name = (CustomTextView)convertView.findViewById(R.id.club_name);
 				holder.addButton = (ImageView) convertView.findViewById(R.id.add_team);
 				convertView.setTag(holder);
 			} else {
 				holder = (ViewHolder)convertView.getTag();
 			}
 			
 			// The listener is set again on every bind because rows are recycled; this way it
 			// always acts on the team now at this position.
 			holder.addButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The add-all entry walks the adapter's own elements, so only teams in the
					// list it was built with are added, and each one not yet followed gets a row.
					if (item.getId() == -100){
						for (int i = 0; i < elements.size(); i++){
							TeamFollowed it = (TeamFollowed) elements.get(i);
							if (it.getId() != -100){
								if (it.getFollowing() == false ){
									createFollowingItem(it.getName(), it.getFavourite());
								}
							}
						}
					}
					else if (item.getFollowing() == false ){
	 					createFollowingItem(item.getName(), item.getFavourite());
	 				}
				}
			});
 			resManager.setImageForBackground(item.getUrl(), holder.image);
 			holder.name.setText(item.getName());

 			return convertView;
 		}
 		
 		/**
 		 * Holds the row's views between binds so getView does not look them up again.
 		 */
 		class ViewHolder{
 			ImageView image;
 			CustomTextView name;
 			ImageView addButton;
		}
 	}
}
