/*
 * Shows a video player and one radio button per stream type for a match's videos. initView
 * inflates the layout through generateConcreteContent, places it below the given selector and
 * registers this view with the activity. loadStreamingInformation takes the match's stream list
 * from the multimedia controller's store. When none is stored it fetches the list with a
 * BaseAsyncTask, and either way it passes the list to modifyUIState, which enables buttons and
 * binds playback listeners. generateConcreteContent must have run before modifyUIState, because it
 * sets mainPanel and myVideoView.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchSubscription;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaController;
import com.dalnoren.mcclient.adapters.multimedia.beans.StreamingVideoItem;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class HighlightsSelectorView extends MyClubBaseView {

	public static final String LOG_TAG = "HighlightsSelectorView";

	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	protected MultimediaController multimediaController = MultimediaController.getInstance();
	
	/**
	 * Stream type codes compared with StreamingVideoItem.getStreamingType in modifyUIState, each
	 * tied to one button: 1 cameras, 2 match, 3 previa, 4 plays.
	 */
	public static final int GOPRO_CAMERA = 1;
	public static final int DEFERRED_MATCH = 2;
	public static final int PREVIA = 3;
	public static final int REPETITION = 4;
	
	SelectorView selectorView;
	
	
	CommonAbstractActivity activity;
	private MatchSubscription matchSubscription;
	
	
	private LinearLayout mainPanel;
	VideoView myVideoView;
	MediaController media;
	
	Context context;
	
	/**
	 * Sets this class's own activity field, which hides the base class field of the same name; the
	 * base constructor sets that one. The selector's id is read later in initView for the
	 * placement rule.
	 */
	public HighlightsSelectorView(CommonAbstractActivity activity, SelectorView selectorView) {
		
		super(activity);
		this.selectorView = selectorView;
		this.activity = activity;
		this.context = activity;
	}

	
	@Override
	public void initView() {
		
		View view = generateConcreteContent();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		params.addRule(RelativeLayout.BELOW, selectorView.getId());
		
		this.addView(view, params);

		// Registration comes after the content is added, so the view already holds its content
		// when registerView runs.
		activity.registerView(this);
	}
	
	@Override
	protected View generateConcreteContent() {
		
		mainPanel = (LinearLayout) View.inflate(context, R.layout.highlights_selector_view_layout, null);
		
			myVideoView = (VideoView)mainPanel.findViewById(R.id.videoview);
		
		    // The prepared listener does not attach the controller directly. It installs a size
		    // listener, so the controller is attached only once the player reports the video's
		    // width and height.
		    myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		
		    	
				@Override
				public void onPrepared(MediaPlayer mp) {
					
					final MediaPlayer myMediaPlayer = mp;			
					
					myMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
						
						@Override
						public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
							
							// A new MediaController is created and anchored on every size change,
							// replacing the one set on the video view before.
							media = new MediaController(context);
							myVideoView.setMediaController(media);
							media.setAnchorView(myVideoView);
							
							
							
						}
					});
				}
				
			});
	
		return mainPanel;
			
	}

	
	public void loadStreamingInformation(final int serviceName, final int matchId) {
	
		// The match id becomes the string key, e.g. 42 gives "42". A null result means nothing is
		// stored and triggers a fetch; a non-null list, even an empty one, is used directly.
		List<StreamingVideoItem> itemSaved = multimediaController.getStreamingVideoItems(matchId+"");
		
		if (itemSaved == null) {
		
			new BaseAsyncTask<Void, Void, List<StreamingVideoItem>>() {
	
				@Override
				protected List<StreamingVideoItem> doInBackground2(Void... params) throws Exception {
					
					List<StreamingVideoItem> streaming;
					
					// Fetches the list for the same service and match key through the multimedia
					// controller.
					streaming = multimediaController.send_getStreamingVideos(serviceName, matchId+"");
					
					
					return streaming;
				}
				
			
				@Override
				protected void onPostExecute2(List<StreamingVideoItem> streaming) {
					
					
					// A null fetch result leaves every button as it was.
					if(streaming != null) {

					
						modifyUIState(streaming);
							
					}
					
				}
				
				
			}.execute();
			
		} else {
			
			modifyUIState(itemSaved);
			
		}
	}
	
	
	
	/**
	 * Each item with a non-empty URL checks and enables the button for its type and binds a
	 * listener that plays that URL when checked. The check comes after this item's listener is
	 * bound, so the checked stream starts playing. Unknown types are ignored, and the summary
	 * button is never changed. A later item of the same type replaces the earlier listener. getUrl
	 * must not return null.
	 */
	protected void modifyUIState(List<StreamingVideoItem> streaming) {
		
		// The buttons are looked up in mainPanel on each call, so mainPanel must already be
		// inflated.
		final RadioButton previa=(RadioButton)mainPanel.findViewById(R.id.previa);
		final RadioButton cameras=(RadioButton)mainPanel.findViewById(R.id.cameras);
		final RadioButton match=(RadioButton)mainPanel.findViewById(R.id.match);
		final RadioButton plays=(RadioButton)mainPanel.findViewById(R.id.plays);
		RadioButton button =(RadioButton)mainPanel.findViewById(R.id.summary);
		
		
			// Items are handled in list order, and each setChecked(true) starts that item's URL in
			// the single video view. For example, items typed 2 then 3 start the match stream
			// first and then replace it with the previa stream.
			for(int i=0; i<streaming.size();i++){
				
				
			final StreamingVideoItem item=streaming.get(i);
		
			// The four type checks are separate ifs, but an item has one type, so at most one
			// branch runs for it.
			if (item.getStreamingType()==GOPRO_CAMERA){
			
				if(!item.getUrl().isEmpty()){

					cameras.setEnabled(true);
					cameras.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							
							// Only a change to checked starts playback; unchecking does nothing.
							// Because item is final per loop pass, each listener plays the URL of
							// the item it was bound for.
							if(isChecked == true)
							{
								myVideoView.setVideoURI(Uri.parse(item.getUrl()));
								myVideoView.requestFocus();
								myVideoView.start();
							}
						}

					});
					cameras.setChecked(true);

				
				}
					
			}
			
			if (item.getStreamingType()==DEFERRED_MATCH){
				
				if(!item.getUrl().isEmpty()){

					match.setEnabled(true);
					match.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							
							if(isChecked == true)
							{
								myVideoView.setVideoURI(Uri.parse(item.getUrl()));
								myVideoView.requestFocus();
								myVideoView.start();
							}
						}

					});
					match.setChecked(true);

				
				}
				
			}
			
			
		if (item.getStreamingType()==PREVIA){
				
				if(!item.getUrl().isEmpty()){
	
					previa.setEnabled(true);
					
					
					previa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							
							if(isChecked == true)
							{
								myVideoView.setVideoURI(Uri.parse(item.getUrl()));
								myVideoView.requestFocus();
								myVideoView.start();
							}

						}
	
					});
					previa.setChecked(true);
	
				}
					
			}
		
		
		if (item.getStreamingType()==REPETITION){
				
				if(!item.getUrl().isEmpty()){
	
					plays.setEnabled(true);
					
					
					plays.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							
							if(isChecked == true)
							{
								myVideoView.setVideoURI(Uri.parse(item.getUrl()));
								myVideoView.requestFocus();
								myVideoView.start();
							}

						}
	
					});
					plays.setChecked(true);
	
				
				}
					
			}
		
				
					
		}
	

	}


	}
