/*
 * Shows the highlights subscription screen: the current match with a watch or buy action, an
 * optional season purchase panel, and a button leading to previously subscribed matches. Each
 * onResume, and each data message with what 200, starts GetMatchSubscriptionTask. That task fills
 * the shared CompetitionsDataController in the background and then calls updateContent.
 * updateContent hides the optional panels through resetLayout, then walks the controller's
 * subscriptions. The one matching the current match goes to updateCurrentMatch, and the others go
 * to unlimited, season or previous-match handling. The previousMatches ids collected there are
 * what GetPreviousMatchesTask later sends before opening HighLightsPreviousMatchesActivity.
 */
package com.dalnoren.mcclient.activities.video;

import android.content.Intent;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.activities.charging.InitiateChargingTask;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchSubscription;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HighLightsHomeActivity extends AbstractActivity {

	private LinearLayout contentLayout = null;
	/**
	 * Shared controller instance: the background tasks store their results in it and updateContent
	 * reads them back from it, so the task must finish before the screen is rebuilt.
	 */
	protected CompetitionsDataController controller = null;
	/**
	 * Ids of subscriptions that are neither the current match, unlimited nor season; rebuilt by
	 * every updateContent and sent as-is when the previous-matches button is clicked, so a click
	 * uses the list from the latest refresh.
	 */
	private List<Integer> previousMatches = null;

	public HighLightsHomeActivity() {
		super();
		controller = CompetitionsDataController.getInstance();
		previousMatches = new ArrayList<Integer>();
	}
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		
		return null;
	}

	@Override
	protected View generateConcreteContent() {
		// Inflated with no parent, so the fill-parent layout params are set by hand on the next
		// line.
		contentLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.highlights_home_layout, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		TextView titleView = (TextView)contentLayout.findViewById(R.id.video_highlights_home_title);
		TextView textView = (TextView)contentLayout.findViewById(R.id.video_highlights_home_text);
		
		return contentLayout;
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		
		// Running on every resume reloads subscriptions after returning from a purchase or from
		// the previous-matches screen.
		GetMatchSubscriptionTask getSubscriptionsTask = new GetMatchSubscriptionTask(this);
		getSubscriptionsTask.execute();
	}
	
	/**
	 * Returns the panels updateContent may change to their default state, so a refresh whose data
	 * lacks a season or previous-match subscription does not leave an earlier panel or balloon
	 * text visible; the first divisor starts visible because only the unlimited branch hides it.
	 */
	private void resetLayout() {
		contentLayout.findViewById(R.id.video_higlights_first_divisor).setVisibility(View.VISIBLE);

		LinearLayout seasonPanel = (LinearLayout)contentLayout.findViewById(R.id.video_higlights_season_panel);
		seasonPanel.setVisibility(View.GONE);
		
		LinearLayout previousMatchesPanel = (LinearLayout)contentLayout.findViewById(R.id.video_higlights_previous_matches_panel);
		previousMatchesPanel.setVisibility(View.GONE);
		
		View divisor = contentLayout.findViewById(R.id.video_higlights_second_divisor);
		divisor.setVisibility(View.GONE);
		
		TextView currentMatchButtonBalloon = (TextView)contentLayout.findViewById(R.id.video_higlights_current_match_buy_text);
		currentMatchButtonBalloon.setText("");

	}
	/**
	 * Updates the layout with the data received from the backend
	 * 
	 */
	private void updateContent() {
		// Cleared before refilling so repeated refreshes do not pile up duplicate ids.
		previousMatches.clear();
		
		resetLayout();
		
		final List<MatchSubscription> subscriptions = controller.getMatchSubscriptions();		

		String previousMatchesText = "";
		// currentMatch is dereferenced for every subscription in the loop, so it must be non-null
		// whenever the subscription list is non-empty.
		MatchVO currentMatch = controller.getSubscriptionCurrentMatch();
		boolean isSeasonVisible = false;
		
		for(MatchSubscription subscription: subscriptions) {
			int matchId = subscription.getMatchId();
			
			// Matching is by id alone, so a subscription for the current match goes to
			// updateCurrentMatch whatever its type.
			if(matchId == currentMatch.getGameId()) {
				updateCurrentMatch(currentMatch, subscription);
			} else {
				// Both this branch and updateCurrentMatch set the current-match button, so
				// whichever subscription comes later in the list decides its final text and click
				// action.
				if(subscription.getSubscriptionType().equals(MatchSubscription.SubscriptionType.UNLIMITED)) {

					//Update the current match button's text both in balloon and button and divisor
					Button currentMatchButton = (Button)contentLayout.findViewById(R.id.highLights_current_match_button);
					currentMatchButton.setText(com.dalnoren.mcclient.R.string.c_buy);
					currentMatchButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The listener captures this loop's subscription, so the click charges
							// that subscription's product id.
							new InitiateChargingTask(HighLightsHomeActivity.this, 518).execute(subscription.getProductId());
						}
					});
					
					contentLayout.findViewById(R.id.video_higlights_first_divisor).setVisibility(View.GONE);
					
					TextView currentMatchButtonBalloon = (TextView)contentLayout.findViewById(R.id.video_higlights_current_match_buy_text);
					currentMatchButtonBalloon.setText("");
										
				} else if (subscription.getSubscriptionType().equals(MatchSubscription.SubscriptionType.SEASON)) {
					//Update the season subscription button's text both in balloon and button
					LinearLayout seasonPanel = (LinearLayout)contentLayout.findViewById(R.id.video_higlights_season_panel);
					seasonPanel.setVisibility(View.VISIBLE);
					// Remembered so the second divisor appears only when the season and
					// previous-match panels are both shown.
					isSeasonVisible = true;

					TextView seasonBalloonText = (TextView)seasonPanel.findViewById(R.id.video_higlights_season_buy_text);
					seasonBalloonText.setText(this.getString(R.string.video_highlights_home_buy_season_label));

					Button seasonButton = (Button)seasonPanel.findViewById(R.id.highLights_season_button);
					seasonButton.setText(subscription.getDisplayedText());
					seasonButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new InitiateChargingTask(HighLightsHomeActivity.this, 518).execute(subscription.getProductId());

						}
					});
										
				} else {
					previousMatches.add(subscription.getMatchId());
					// Overwritten on each such subscription, so the balloon shows the last one's
					// text; with previous subscriptions A, B, C in that order, C's text is shown.
					previousMatchesText = subscription.getDisplayedText();
				}
				
			}
		}
		
		// The previous-matches panel stays hidden from resetLayout unless at least one id was
		// collected.
		if(previousMatches.size()>0) {
			//Update previous matches button 
			LinearLayout previousMatchesPanel = (LinearLayout)contentLayout.findViewById(R.id.video_higlights_previous_matches_panel);
			previousMatchesPanel.setVisibility(View.VISIBLE);

			Button seasonButton = (Button)previousMatchesPanel.findViewById(R.id.highLights_previous_matches_button);
			seasonButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The fetch happens on click rather than during refresh, and uses the ids
					// collected by the latest updateContent.
					GetPreviousMatchesTask previousMatchesTask = new GetPreviousMatchesTask(HighLightsHomeActivity.this);
					previousMatchesTask.execute();	
				}
			});

			TextView previousMatchesBalloonText = (TextView)contentLayout.findViewById(R.id.video_higlights_previous_matches_text);
			previousMatchesBalloonText.setText(previousMatchesText);

			if(isSeasonVisible) {
				View secondDivisor = contentLayout.findViewById(R.id.video_higlights_second_divisor);
				secondDivisor.setVisibility(View.VISIBLE);
			}
			
		} 

		

	}

	/**
	 * Updates the UI with data related to the current match
	 * 
	 * @param currentMatch
	 */
	private void updateCurrentMatch(final MatchVO currentMatch, final MatchSubscription subscription) {
		// Splits the usable width between the two team halves. For example, with a 720-pixel-wide
		// screen and a 20-pixel padding, each half gets 720/2 - 2*20 = 320 pixels.
		int screenHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.highlights_horizontal_padding);
		DisplayMetrics displaymetrics = getScreenMetrics();
		int halfScreenWidth = (displaymetrics.widthPixels/2) - (2*screenHorizontalMargin);

		LinearLayout firstPart = (LinearLayout) contentLayout.findViewById(R.id.firstPart);
		firstPart.setLayoutParams(new LinearLayout.LayoutParams(halfScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout secondPart = (LinearLayout) contentLayout.findViewById(R.id.secondPart);
		secondPart.setLayoutParams(new LinearLayout.LayoutParams(halfScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView dateTextView = (TextView) contentLayout.findViewById(R.id.video_higlights_current_match_date);
		dateTextView.setText(currentMatch.getDate());

		TextView homeTeamNameText = (TextView) contentLayout.findViewById(R.id.homeTeam);
		homeTeamNameText.setText(currentMatch.getHomeTeamLabel());

		ImageView homeTeamImageView = (ImageView) contentLayout.findViewById(R.id.homeTeamCrest);
		ResourcesManagerFactory.getResourcesManager().setImageForSource(currentMatch.getHomeCrestUrl(), homeTeamImageView);

		TextView visitTeamNameText = (TextView) contentLayout.findViewById(R.id.visitTeam);
		visitTeamNameText.setText(currentMatch.getVisitTeamLabel());

		ImageView visitTeamImageView = (ImageView) contentLayout.findViewById(R.id.visitTeamCrest);
		ResourcesManagerFactory.getResourcesManager().setImageForSource(currentMatch.getVisitCrestUrl(), visitTeamImageView);

		Button currentMatchButton = (Button)contentLayout.findViewById(R.id.highLights_current_match_button);
		// A purchased match gets a watch action that opens the live match screen with the game id
		// under "LIVE_MATCH_KEY". Otherwise it gets a buy label in the balloon and a button that
		// starts charging this subscription's product.
		if(subscription.isPurchased()) {
			currentMatchButton.setText(com.dalnoren.mcclient.R.string.c_watch);
			currentMatchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), LiveMatchActivityNew.class);
					intent.putExtra("LIVE_MATCH_KEY", currentMatch.getGameId());
					startActivity(intent);	
				}
			});

		} else {
			TextView currentMatchButtonBalloon = (TextView)contentLayout.findViewById(R.id.video_higlights_current_match_buy_text);
			currentMatchButtonBalloon.setText(this.getString(R.string.video_highlights_home_buy_match_label));

			currentMatchButton.setText(subscription.getDisplayedText());
			currentMatchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new InitiateChargingTask(HighLightsHomeActivity.this, 518).execute(subscription.getProductId());

				}
			});
		}
	}


	/**
	 * Asynchronous task to get the match subscription info
	 * 
	 * 
	 */
	public class GetMatchSubscriptionTask extends BaseAsyncTask<Void, Void, Void> {

		public GetMatchSubscriptionTask(AbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {
			// The response is kept in the controller rather than returned, which is why
			// onPostExecute2 rereads it through updateContent.
			controller.send_getMatchSubscriptions("Champions", new Date(), 0);
			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			// Rebuilds the screen only after the fetch completes, so updateContent sees the fresh
			// subscriptions.
			updateContent();
		}
	}
	
	/**
	 * Asynchronous task to get the previous subscribed matches
	 * 
	 * 
	 */
	public class GetPreviousMatchesTask extends BaseAsyncTask<Void, Void, Void> {

		public GetPreviousMatchesTask(AbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {
			// Sends the ids gathered by updateContent; the matches come back into the controller,
			// where the next screen reads them.
			controller.send_getPreviousSubscribedMatches(previousMatches);
			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			// Started only after the fetch, because HighLightsPreviousMatchesActivity reads the
			// previous matches from the controller while building its content.
			Intent intent = new Intent(getApplicationContext(), HighLightsPreviousMatchesActivity.class);
			startActivity(intent);	
		}
	}
	

	@Override
	protected void handleDataMessage(Message msg) {

		// Only what 200 triggers a fresh subscription fetch; every other message is ignored.
		switch (msg.what) {
		case 200:
			
			GetMatchSubscriptionTask getSubscriptionsTask = new GetMatchSubscriptionTask(this);
			getSubscriptionsTask.execute();

			break;
		default:
			break;
		}
	}
	
	@Override
	protected boolean sendNavigationChange() {
		return true;
	}
	
	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.video;
	}

	@Override
	protected String getNavigationPath() {
		return "f_rmtv/s_highlights_home";
	}


	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.video_highlights_header_title);
	}

}
