/*
 * Shows a match's video offerings in a tab. The view lists the subscribed matches whose displayed
 * text carries this tab's tag, and choosing one loads that match's streaming items, from the
 * MultimediaController cache or the server. A chained background task then loads the match's
 * highlight videos. modifyUIState rebuilds the previa, match, summary, cameras and plays buttons
 * from both lists, wires each to the shared VideoView, and playDefault starts the first available
 * one. The VideoView moves between its panel and the full-screen container whenever the
 * VideoController reports a toggle. initView must run before restablishSelector, because the
 * panels and selector come from the inflated layout.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.stadiumvision.StadiumVisionHandler;
import com.dalnoren.mcclient.activities.stadiumvision.StadiumVisionReplayActivity;
import com.dalnoren.mcclient.activities.video.OnChangeFullScreenListener;
import com.dalnoren.mcclient.activities.video.VideoController;
import com.dalnoren.mcclient.adapters.RestException;
import com.dalnoren.mcclient.adapters.RestUtils;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchSubscription;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.adapters.multimedia.beans.HighlightsVideoItem;
import com.dalnoren.mcclient.adapters.multimedia.beans.StreamingVideoItem;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class HighlightsTabView extends MyClubBaseView {
	public static final String LOG_TAG = "HighlightsTabView";
	private String tag;
	private ListSelectorView selectorList; 
	private ListSelectorView camerasSelectorList; 
	private ListSelectorView playsSelectorList; 
	private LinearLayout checkAvailabilityView;
	private RelativeLayout totalScreen; 
	private SelectorView selectorView;
	private RelativeLayout mainPanel;
	private LinearLayout videoPanel;
	VideoView myVideoView;
	Fragment fragment;
	RadioButton previa;
	RadioButton cameras;
	RadioButton camerasSelector;
	RadioButton match;
	RadioButton plays;
	RadioButton playsSelector;
	RadioButton summary;
	Uri previaUri;
	Uri camerasUri;
	Uri matchUri;
	Uri playsUri;
	Uri summaryUri;
	boolean previaAvailable;
	boolean deferredMatchAvailable;
	boolean repetitionAvailable;
	private Drawable previaBackground;
	private Drawable matchBackground;
	private Drawable summaryBackground;
	private Drawable camerasBackground;
	private TextView  headerSelectorListView;

	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	protected MultimediaController multimediaController = MultimediaController.getInstance();
	/**
	 * Playback position in milliseconds, saved just before the VideoView is moved to another
	 * parent so playback can seek back to it.
	 */
	int msec=0;
	/**
	 * Index of the last chosen match within this tab's filtered subscriptions. It persists across
	 * restablishSelector calls, so the same match is selected and reloaded.
	 */
	int currentPosition=0;
	/**
	 * Holds only GOPRO_CAMERA items and is rebuilt on each modifyUIState call. Its order matches
	 * the labels of the cameras dropdown.
	 */
	List<StreamingVideoItem> camerasList = null;
	VideoController videoController;
	/**
	 * When false, modifyUIState skips playDefault. It is cleared only for the single highlight
	 * whose id is "-1", which launches a replay screen instead of inline playback.
	 */
	boolean reproduce=true;
	WebView webview;
	
	/**
	 * Streaming type codes compared with StreamingVideoItem.getStreamingType() in modifyUIState to
	 * decide which button an item feeds. LINK items only wire the availability view to the web
	 * view.
	 */
	public static final int GOPRO_CAMERA=1;
	public static final int DEFERRED_MATCH=2;
	public static final int PREVIA=3;
	public static final int REPETITION=4;
	public static final int LINK=5;

	
	
	CommonAbstractActivity activity;
	Context context;
	
	/**
	 * Only stores references. The dropdown lists, full-screen container, web view and availability
	 * view are passed in from outside this view. Nothing is inflated until initView.
	 */
	public HighlightsTabView(CommonAbstractActivity context, String tag, ListSelectorView selectorList, ListSelectorView playsSelectorList, ListSelectorView camerasSelectorList, TextView headerSelectorListView, RelativeLayout totalScreen, WebView webview, LinearLayout checkAvailabilityView) {
		super(context);
		this.activity = context;
		
		this.context = context;
		this.tag = tag;
		this.selectorList = selectorList;
		this.camerasSelectorList = camerasSelectorList;
		this.playsSelectorList = playsSelectorList;
		this.headerSelectorListView = headerSelectorListView;
		this.totalScreen = totalScreen;
		this.webview = webview;
		this.checkAvailabilityView = checkAvailabilityView;
	}
	
	@Override
	public void initView() {
		View view = generateConcreteContent();
		addView(view);
		activity.registerView(this);
	}
	
	public VideoView getVideoView(){
		return myVideoView;
	}
	
	/**
	 * Rebuilds the match dropdown and reloads the current match. Filtering inside initSelectorData
	 * uses the tag stored by the constructor; the tag argument arrives there as the tab parameter,
	 * which the filtering does not read.
	 */
	public void restablishSelector(String tag){	
		initSelectorData(selectorView, selectorList, mainPanel, tag);
	}

	
	public String getTag(){
		return tag;
	}
	
	@Override
	protected View generateConcreteContent() {
		
		mainPanel = (RelativeLayout) View.inflate(context, R.layout.highlights_tab_view_layout, null);
		videoPanel = (LinearLayout)mainPanel.findViewById(R.id.videoPanel);
		selectorView = (SelectorView) mainPanel.findViewById(R.id.selector);
		
		myVideoView = (VideoView) mainPanel.findViewById(R.id.videoview);
		
		videoController = new VideoController(activity);
		
		myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
							
					 @Override
					 public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
						 videoController.addOnCheckedFullScreenListener(new OnChangeFullScreenListener() {
							
							@Override
							public void onChangeFullScreen(boolean fullscreen) {
								// Entering full screen saves the position, sizes the view to the
								// display's pixel size, and moves it from its LinearLayout parent
								// into totalScreen. It then restarts and seeks back. For example,
								// at 42000 ms msec becomes 42000 and playback resumes there after
								// the move.
								if(fullscreen){
									
									msec = myVideoView.getCurrentPosition();
									DisplayMetrics metrics = new DisplayMetrics();
									activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
									params.width = metrics.widthPixels;
									params.height = metrics.heightPixels;
							        params.leftMargin = 0;
							        params.gravity = Gravity.CENTER_VERTICAL;
							        myVideoView.setLayoutParams(params);  
							        // The cast expects the view to be inside videoPanel at this
							        // point, which holds while not in full screen.
							        LinearLayout parent = (LinearLayout)myVideoView.getParent();
							        parent.removeView(myVideoView);     
							        totalScreen.addView(myVideoView);					
									myVideoView.requestFocus();
									myVideoView.start();
									myVideoView.seekTo(msec);
									videoController.setFullScreenMode(fullscreen);
									
								}
								else{
									// Leaving full screen expects totalScreen, a RelativeLayout,
									// as the parent. The null check lets the view be re-added to
									// videoPanel even if it has no parent.
									RelativeLayout parent = (RelativeLayout)myVideoView.getParent();
									msec = myVideoView.getCurrentPosition();
									if(parent!=null){		
										parent.removeView(myVideoView);									
									}
			
									// Index 0 puts the video first in videoPanel. Zero width with
									// weight 1.0 makes it take its weighted share of the row's
									// width.
									videoPanel.addView(myVideoView,0);
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,android.view.ViewGroup.LayoutParams.FILL_PARENT, 1.0f);
									myVideoView.setLayoutParams(params);  
									myVideoView.requestFocus();
									myVideoView.start();
									myVideoView.seekTo(msec);
									videoController.setFullScreenMode(fullscreen);
								}								
							}
						});
						myVideoView.setMediaController(videoController);
						videoController.setAnchorView(myVideoView);
					 }
				  });			
			}
		});		
		
		return mainPanel;

	}

	/**
	 * Builds labels and match ids in parallel from the subscriptions whose text after "#" contains
	 * the tag, so dropdown position p maps to ids[p]. For example, the text "A - B#T1" with tag
	 * "T1" adds label "A - B". Clicking an entry or the initial selection loads that match with
	 * service 1.
	 */
	protected void initSelectorData(final SelectorView selectorView, ListSelectorView selectorList, View mainPanel, String tab) {		
		List<String> labels = new ArrayList<String>();
		final List<Integer> ids = new ArrayList<Integer>();
		//the displayed text of each subscription is split by "#"; the second part holds the tag
		final List<MatchSubscription> subscriptions = competitionsController.getMatchSubscriptions();	
	
		for(MatchSubscription subscription : subscriptions){
			// data[0] is the label shown in the dropdown, and data[1] is matched against the tag
			// with contains, not equality.
			String[] data = subscription.getDisplayedText().split("#");
			if(data[1].contains(tag)) {
				labels.add(data[0]);
				ids.add(subscription.getMatchId());
			}
		}	
		
		selectorView.setDropDownListView( headerSelectorListView, selectorList, new SelectorListAdapter(labels,super.getContext(), 1, Color.parseColor("#FFBF00"),Color.WHITE));
		
		// clicking an element of the dropdown list loads the information of its match
		selectorView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			
			@Override
			public void onSelectedElement(int position) {				
				selectorView.setSelection(position);
				loadInformation(1, ids.get(position));	
				// Stored after loading starts, so a later restablishSelector reselects and reloads
				// this entry.
				currentPosition = position;
				
	    }        
      });
		
		//we select the current position of the list
		selectorView.setSelection(currentPosition);
		
		// getCompetitionSubscription applies the same "#" filter, so currentPosition indexes the
		// same list as ids. With no matching subscription it returns null and nothing is loaded.
		if (subscriptions != null) {
			MatchSubscription matchSubscription = getCompetitionSubscription(tag, currentPosition);
			if (matchSubscription != null) {
				loadInformation(1, matchSubscription.getMatchId());
			}
		}
	}		
	
	/**
	 * Returns the entry at position in the tag-filtered list, or null when the filtered list is
	 * empty.
	 */
	public MatchSubscription getCompetitionSubscription(String tag, int position) {		
		List<MatchSubscription> matchSubscription = getCompetitionSubscriptionGivenTag(tag); 
		MatchSubscription result = null; 
		if (matchSubscription.size()>0) {
			result = matchSubscription.get(position);
		}
		return result;
	}

	/**
	 * Keeps a subscription when the text after the first "#" in its displayed text contains the
	 * tag. Order follows the controller's list.
	 */
	public List<MatchSubscription> getCompetitionSubscriptionGivenTag(String tag) {
		List<MatchSubscription> subscriptions = 
				competitionsController.getMatchSubscriptions();
		
		List<MatchSubscription> resultSubscriptions = new ArrayList<MatchSubscription>();
		
		for (MatchSubscription subscription : subscriptions) {
			String[] data = subscription.getDisplayedText().split("#");
			if (data[1].contains(tag)) {
				resultSubscriptions.add(subscription);
			}
		}
		return resultSubscriptions;
	}
	
	/**
	 * Looks up cached streaming items by the match id as a string. If none are cached, it fetches
	 * them in background and then chains GetHighlightsVideosForMatch. Otherwise it starts that
	 * task at once. Either way the highlights task carries the streaming list on to modifyUIState.
	 */
	protected void loadInformation(final int serviceName, final int matchId) {
		List<StreamingVideoItem> itemSaved = multimediaController.getStreamingVideoItems("" + matchId);
		// Only null counts as not cached. An empty cached list skips the network and is passed on
		// as is.
		if (itemSaved==null) {
		new BaseAsyncTask<Void, Void, List<StreamingVideoItem>>() {

			@Override
			protected List<StreamingVideoItem> doInBackground2(Void... arg0) throws Exception {			
						List<StreamingVideoItem> streaming = multimediaController.send_getStreamingVideos(serviceName, "" + matchId);
						return streaming;
			}			
			@Override
			protected void onPostExecute2(List<StreamingVideoItem> streaming) {		
					//GetHighlightsVideosForMatch makes the screen's changes once its videos are loaded
					GetHighlightsVideosForMatch getHighlightsVideoForMatch = new GetHighlightsVideosForMatch(tag, matchId, streaming);
					getHighlightsVideoForMatch.execute();							
			}			

		}.execute();
		} else {
			 GetHighlightsVideosForMatch getHighlightsVideoForMatch = new GetHighlightsVideosForMatch(tag, matchId, itemSaved);
		   getHighlightsVideoForMatch.execute();
		}
	}
	
	//loads the highlight videos of a match in background and then updates the screen with them
	public class GetHighlightsVideosForMatch extends BaseAsyncTask<Void, Void, List<HighlightsVideoItem>>{

		CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
		String tag;
		List<StreamingVideoItem> streaming;

		/**
		 * Holds its own tag and controller reference. The tag shadows the outer view's field, so
		 * the request uses the value passed here.
		 */
		public GetHighlightsVideosForMatch(String tag, int matchId, List<StreamingVideoItem> streaming) {
			super();
			this.tag = tag;
			this.matchId = matchId;
			this.streaming = streaming; 
		}

		int matchId;
		
		@Override
		protected List<HighlightsVideoItem> doInBackground2(Void... arg0) throws Exception {
			List<HighlightsVideoItem> videos = competitionsController.send_getHighlightsForMatch(tag, matchId);
			return videos;
		}

		@Override
		protected void onPostExecute2(List<HighlightsVideoItem> videos) {
			// A null result leaves the buttons and player as they were. An empty list still
			// rebuilds the screen.
			if(videos!=null) {
				modifyUIState(streaming, videos);				
			}			
		}	
	}
	
	/**
	 * Looks the buttons up again, unchecks them, and resets the availability flags and reproduce
	 * on every call, so nothing from the previous match survives. It then enables only the buttons
	 * with content.
	 */
	protected void modifyUIState(final List<StreamingVideoItem> streaming, final List<HighlightsVideoItem> videos) {
		previa = (RadioButton)mainPanel.findViewById(R.id.previa);
		cameras= (RadioButton)mainPanel.findViewById(R.id.cameras);
		camerasSelector = (RadioButton)mainPanel.findViewById(R.id.camerasSelector);
		match = (RadioButton)mainPanel.findViewById(R.id.match);
		plays = (RadioButton)mainPanel.findViewById(R.id.plays);
		playsSelector = (RadioButton)mainPanel.findViewById(R.id.playsSelector);
		summary = (RadioButton)mainPanel.findViewById(R.id.summary);
		setNotChecked();
		
		repetitionAvailable = false;
		deferredMatchAvailable = false;
		previaAvailable = false;
		reproduce = true;
		// URL of the first highlight, used by playDefault when only highlights are available. It
		// is null when there are none.
		playsUri = videos.isEmpty() ? null : Uri.parse(videos.get(0).getVideoUrl());
		// The original backgrounds are captured once, on the first call, before any button gets
		// the deselected drawable. Later calls restore them from these fields.
		if (summaryBackground == null) {
			summaryBackground = summary.getBackground();
			matchBackground = match.getBackground();
			previaBackground = previa.getBackground();
			camerasBackground = cameras.getBackground();
		}
		summary.setBackgroundDrawable(summaryBackground);
		match.setBackgroundDrawable(matchBackground);
		previa.setBackgroundDrawable(previaBackground);
		cameras.setBackgroundDrawable(camerasBackground);
		// Every button starts disabled. The availability checks below re-enable only those with
		// content.
		summary.setEnabled(false);
		match.setEnabled(false);
		previa.setEnabled(false);
		cameras.setEnabled(false);
		plays.setEnabled(false);
		camerasSelector.setVisibility(View.GONE);
		cameras.setVisibility(View.VISIBLE);
		playsSelector.setVisibility(View.GONE);		
		plays.setVisibility(View.VISIBLE);		
		plays.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.videoplay_button_selector));

		camerasList = new ArrayList<StreamingVideoItem>();
		
		// The type checks are independent ifs, not else-ifs. For a type seen more than once the
		// last item wins for title and URI. For example, with two PREVIA items previaUri comes
		// from the second. Camera items accumulate, and camerasUri keeps the last one's URL.
		for (int i=0; i<streaming.size(); i++) {
			final StreamingVideoItem item = streaming.get(i);
			//depending on the item type, we assign the data and the listener to its button
			if (item.getStreamingType()==REPETITION) {
				repetitionAvailable = true;
				summary.setText(item.getTitle());
				summaryUri = Uri.parse(item.getUrl());
				// Checking the summary button plays the repetition. Unchecking is ignored.
				summary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							playVideo(summaryUri);
						}						
					}
				});
			} if (item.getStreamingType()==DEFERRED_MATCH) {
				deferredMatchAvailable = true;
				match.setText(item.getTitle());
				matchUri = Uri.parse(item.getUrl());
				match.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							setNotCheckedExceptView(match);
							playVideo(matchUri);
						}						
					}
				});

			} if (item.getStreamingType()==GOPRO_CAMERA) {																		
				camerasList.add(item);
				camerasUri = Uri.parse(item.getUrl());					
			} if (item.getStreamingType()==PREVIA) {
				previaAvailable = true;
				previaUri = Uri.parse(item.getUrl());					
				previa.setText(item.getTitle());
				previa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							playVideo(previaUri);
						}						
					}
				});
					
			} if (item.getStreamingType()==LINK) {				
				// The item is final and captured, so tapping the availability view opens that
				// item's URL in the shared web view and shows it.
				checkAvailabilityView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						webview.setWebViewClient(new WebViewClient());
						webview.loadUrl(item.getUrl());
						webview.setVisibility(View.VISIBLE);
					
					}
				});																					
			}
		}
		
		// Each available button clears the other buttons and both dropdown selectors when clicked.
		// Its checked-change listener starts the playback.
		if (repetitionAvailable) {
			summary.setEnabled(true);
			summary.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					setNotCheckedExceptView(summary);
					camerasSelector.setChecked(false);
					playsSelector.setChecked(false);
				}
			});
		} else {
			// Unavailable buttons stay disabled and show the deselected circle instead of their
			// original background.
			summary.setBackgroundDrawable(getResources().getDrawable(R.drawable.redcircle_deselected_bg));
		}
		
		if (deferredMatchAvailable) {
			match.setEnabled(true);
			match.setOnClickListener(new View.OnClickListener() {							
				@Override
				public void onClick(View v) {
					setNotCheckedExceptView(match);
					camerasSelector.setChecked(false);
					playsSelector.setChecked(false);
				}
			});
		} else {
			match.setBackgroundDrawable(getResources().getDrawable(R.drawable.redcircle_deselected_bg));
		}
		
		if (previaAvailable) {
			previa.setEnabled(true);
			previa.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					setNotCheckedExceptView(previa);
					camerasSelector.setChecked(false);
					playsSelector.setChecked(false);
				}
			});
		} else {
			previa.setBackgroundDrawable(getResources().getDrawable(R.drawable.redcircle_deselected_bg));
		}
		
		// With more than one camera, a dropdown selector replaces the camera button and tapping it
		// shows the list. Exactly one camera plays directly on click, and none greys the button
		// out.
		if (camerasList.size()>1) {
			cameras.setVisibility(View.GONE);
			camerasSelector.setVisibility(View.VISIBLE);
			camerasSelector.setEnabled(true);
			List<String> labels = new ArrayList<String>();
			for (int i=0; i<camerasList.size(); i++) {
				labels.add(camerasList.get(i).getTitle());
			}
			// Labels are added in camerasList order, so a list position selects the matching
			// camera in setCamerasDropDownListView.
			setCamerasDropDownListView( null, camerasSelectorList, new SelectorListAdapter(labels, super.getContext(), 1, Color.parseColor("#FFBF00"),Color.WHITE), camerasList);

			camerasSelector.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					setNotCheckedExceptView(camerasSelector);
					camerasSelectorList.setVisibility(View.VISIBLE);
				}
			});
		} else if (camerasList.size()==1){
			cameras.setEnabled(true);
			cameras.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					setNotCheckedExceptView(cameras);
					playVideo(Uri.parse(camerasList.get(0).getUrl()));
				}
			});
		} else {
			cameras.setBackgroundDrawable(getResources().getDrawable(R.drawable.redcircle_deselected_bg));
		}
		
		
		if(videos.size()>1) {
			plays.setVisibility(View.GONE);
			playsSelector.setVisibility(View.VISIBLE);
			playsSelector.setEnabled(true);
			playsSelector.setOnClickListener(new View.OnClickListener() {				
				
				@Override
				public void onClick(View v) {					
					camerasSelector.setChecked(false);
					playsSelector.setChecked(false);
				}
			});
			List<String> labels = new ArrayList<String>();
			for (int i=0; i<videos.size(); i++) {
				labels.add(videos.get(i).getTitle());
			}
			// Labels follow the videos order, so the list position picks the matching
			// HighlightsVideoItem in setPlaysDropDownListView.
			setPlaysDropDownListView( null, playsSelectorList, new SelectorListAdapter(labels, super.getContext(), 1, Color.parseColor("#FFBF00"),Color.WHITE), videos);
			
			playsSelector.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					setNotCheckedExceptView(playsSelector);
					playsSelectorList.setVisibility(View.VISIBLE);
				}
			});
		} else if (videos.size()==1){
			// A single highlight with id "-1" disables autoplay. Checking plays fetches JSON from
			// that item's URL, feeds it to StadiumVisionHandler in unicast mode, and opens
			// StadiumVisionReplayActivity.
			if(videos.get(0).getId().equals("-1")) {
				reproduce=false;
				plays.setEnabled(true);			
				plays.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.videoplay_button_selector));
				
				plays.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							setNotCheckedExceptView(plays);
							// Unchecking plays as well means a later tap produces another checked
							// change and repeats the request.
							setNotChecked();
							new BaseAsyncTask<Void, Void, String>() {
								@Override
								protected String doInBackground2(Void... arg0) throws Exception {
									return getJsonFromServer(videos.get(0));
								}
								@Override
								protected void onPostExecute2(String json) {
									StadiumVisionHandler.processData(json);
									StadiumVisionHandler.setMode(StadiumVisionHandler.UNICAST_MODE);
									Intent intent = new Intent(activity, StadiumVisionReplayActivity.class);
									activity.startActivity(intent);
								}
							}.execute();
						}
					}});
			} 			
			else {
				plays.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							playVideo(Uri.parse(videos.get(0).getVideoUrl()));
							setNotCheckedExceptView(plays);
						}
					}
				});
				plays.setEnabled(true);
				// Checking here fires the listener just set, so the single highlight starts
				// playing during this call.
				plays.setChecked(true);
			}
		} else {
			plays.setBackgroundDrawable(getResources().getDrawable(R.drawable.redcircle_deselected_bg));
		}
		
		// Autoplay is skipped only in the "-1" replay case. Otherwise playDefault picks the
		// default button from the flags set above.
		if (reproduce) {
			playDefault(!streaming.isEmpty(), !videos.isEmpty());
		}		
	}
	
	
	/**
	 * Performs a blocking GET on the video URL and is called from a background task. Any exception
	 * is printed and the empty initial string is returned.
	 */
	public String getJsonFromServer(HighlightsVideoItem video){
		String json = "";
		
		try {									
			json = RestUtils.sendGetRequest(video.getVideoUrl());

		} catch (RestException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Priority is previa, then deferred match, then repetition, then highlights, then cameras. The
	 * first three start playing through their checked-change listeners. The last two check the
	 * matching button and call playVideo themselves, with the first highlight URL or the last
	 * camera URL.
	 */
	public void playDefault(boolean streamingAvailable, boolean videosAvailable) {
		if (previaAvailable) {
			previa.setChecked(true);
		} else if (deferredMatchAvailable) {
			match.setChecked(true);
		} else if (repetitionAvailable) {
			summary.setChecked(true);
		} else if (videosAvailable) {
			(playsSelector.getVisibility() == View.VISIBLE ? playsSelector : plays).setChecked(true);
			playVideo(playsUri);
		} else if (streamingAvailable) {
			(camerasList.size()>1 ? camerasSelector : cameras).setChecked(true);
			playVideo(camerasUri);
		}		
	}
	
	/**
	 * Replaces the VideoView's source and starts it. The media controller and full-screen handling
	 * are attached later, once the new video reports its size.
	 */
	public void playVideo(Uri videosUri) {
		myVideoView.setVideoURI(videosUri);
		myVideoView.requestFocus();
		myVideoView.start();
	}
	
	/**
	 * Unchecking a checked button fires its listener with isChecked false, and the listeners in
	 * this class ignore that case.
	 */
	public void setNotChecked() {
		previa.setChecked(false);
		cameras.setChecked(false);
		camerasSelector.setChecked(false);
		match.setChecked(false);
		plays.setChecked(false);
		playsSelector.setChecked(false);
		summary.setChecked(false);
	}
	
	/**
	 * Compares by reference, so only the given button keeps its checked state. A null argument
	 * clears all seven.
	 */
	public void setNotCheckedExceptView(RadioButton radio) {
		if (radio!=playsSelector) {
			playsSelector.setChecked(false);
		}
		if (radio!=camerasSelector) {
			camerasSelector.setChecked(false);
		}
		if (radio!=previa) {
			previa.setChecked(false);
		}
		if (radio!=cameras) {
			cameras.setChecked(false);
		}
		if (radio!=match) {
			match.setChecked(false);
		}
		if (radio!=plays) {
			plays.setChecked(false);
		}
		if (radio!=summary) {
			summary.setChecked(false);
		}
	}
	
	/**
	 * Keeps the list hidden until the plays selector is tapped. A tap on an item hides the list,
	 * plays that video, records the position for the list's later sizing, and notifies the adapter
	 * so the selected row changes color.
	 */
	public void setPlaysDropDownListView( TextView  headerListView, final ListSelectorView listView, final SelectorListAdapter adapter, final List<HighlightsVideoItem> videoItems) {

		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					   
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3)  {
				listView.setVisibility(View.GONE);	
				HighlightsVideoItem videoItem = videoItems.get(position);				
				myVideoView.setVideoURI(Uri.parse((videoItem.getVideoUrl())));		
				myVideoView.requestFocus();
				myVideoView.start();
								
				//We give the dropDownListView the selected position so we can, if the user clicks on the selector later, calculate
				//the size depending on the displayed item and the list size
				playsSelectorList.setSelectionFromTop(position, 20);
				listView.setSelectedPosition(position);

				//this is to change the color of the selected item
				ListAdapter adapter = listView.getAdapter(); 
				((SelectorListAdapter)adapter).notifyOnChange(); 

			}                         
		});
			

	}
	
	/**
	 * Does the same as the plays dropdown for cameras, using each StreamingVideoItem's URL. The
	 * position, selection and adapter refresh all apply to the list passed in.
	 */
	public void setCamerasDropDownListView( TextView  headerListView, final ListSelectorView listView, final SelectorListAdapter adapter, final List<StreamingVideoItem> camerasList) {

		listView.setVisibility(View.GONE);
		listView.setAdapter(adapter);
			
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					   
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3)  {
				listView.setVisibility(View.GONE);	
				StreamingVideoItem cameraItem = camerasList.get(position);	
				myVideoView.setVideoURI(Uri.parse((cameraItem.getUrl())));		
				myVideoView.requestFocus();
				myVideoView.start();
				
				//We give the dropDownListView the selected position so we can, if the user clicks on the selector later, calculate
				//the size depending on the displayed item and the list size
				listView.setSelectionFromTop(position, 20);
				listView.setSelectedPosition(position);

				//this is to change the color of the selected item
				ListAdapter adapter = listView.getAdapter(); 
				((SelectorListAdapter)adapter).notifyOnChange(); 
				
			}                         
		});
	}
}
