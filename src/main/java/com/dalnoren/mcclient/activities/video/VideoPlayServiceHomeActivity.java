/*
 * Entry screen for the match video service. Each time it resumes, it reloads match subscriptions
 * in the background. If any subscription is purchased, it forwards to
 * VideoPlayMainServiceActivity; otherwise it shows a purchase screen. The purchase button is bound
 * to an unlimited or season subscription and starts charging for its product. A data message with
 * code 200 triggers the same reload.
 */
package com.dalnoren.mcclient.activities.video;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.activities.charging.InitiateChargingTask;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchSubscription;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoPlayServiceHomeActivity extends AbstractActivity {

	public final static String VIRTUAL_TICKET_CHARGING = "f_virtualTicket/s_charging";
	private LinearLayout contentLayout = null;
	protected CompetitionsDataController controller = CompetitionsDataController.getInstance();
	/**
	 * Emptied on each content update; GetPreviousMatchesTask hands it to the controller before
	 * opening the previous-matches screen.
	 */
	private List<Integer> previousMatches = new ArrayList<Integer>();

	@Override
	protected View generateConcreteContent() {

		contentLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.videoplay_home_layout, null);
		contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return contentLayout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from a purchase flow refreshes the subscription
		// state.
		new GetMatchSubscriptionTask(this).execute();
	}

	private void updateContent() {
		Button currentMatchButton;
		ImageView official;
		boolean result = false;

		previousMatches.clear();
		List<MatchSubscription> subscriptions = controller.getMatchSubscriptions();

		for (final MatchSubscription subscription : subscriptions) {
			// Any single purchased subscription, of any type, is enough to forward to the main
			// service screen.
			if (subscription.isPurchased()) {
				result = true;
			}
			if ((subscription.getSubscriptionType().equals(MatchSubscription.SubscriptionType.UNLIMITED))
					|| (subscription.getSubscriptionType().equals(MatchSubscription.SubscriptionType.SEASON))) {

				// All matching subscriptions write to the same button, so with several, the last
				// one in the list wins.
				currentMatchButton = (Button) contentLayout.findViewById(R.id.prize_button);
				currentMatchButton.setText(subscription.getDisplayedText() + "**");

				currentMatchButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The charging task receives the product id of the subscription captured
						// for this button.
						new InitiateChargingTask(VideoPlayServiceHomeActivity.this,
								518).execute(subscription.getProductId());
					}
				});
				// adds official product banner
				official = (ImageView) contentLayout.findViewById(R.id.official);
				// The English banner is used only for the "en" app language; every other language
				// gets the Spanish one.
				if (CommonUtils.getAppLanguage(this).equals("en")) {
					official.setBackground(getResources().getDrawable(R.drawable.official_product_banner_eng));
				} else {
					official.setBackground(getResources().getDrawable(R.drawable.official_product_banner_esp));
				}
			}
		}
		// The activity finishes after forwarding, so back does not return here. The layout is made
		// visible only when nothing is purchased.
		if (result) {
			Intent i = new Intent(this, VideoPlayMainServiceActivity.class);
			startActivity(i);
			finish();
		} else {
			contentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.video;
	}

	@Override
	protected String getNavigationPath() {
		return VIRTUAL_TICKET_CHARGING;
	}

	@Override
	protected void handleDataMessage(Message msg) {
		switch (msg.what) {

		case 200:
			// Code 200 repeats the subscription reload, after which updateContent runs again.
			new GetMatchSubscriptionTask(this).execute();

			break;
		}
	}

	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Virtual Ticket";
	}

	public class GetMatchSubscriptionTask extends BaseAsyncTask<Void, Void, Void> {

		public GetMatchSubscriptionTask(AbstractActivity abstractActivity) {
			super(abstractActivity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {
			controller.send_getMatchSubscriptions("Champions", new Date(), 1);
			return null;
		}

		@Override
		protected void onPostExecute2(Void response) {
			// Runs after the fetch and reads the controller's updated subscription list.
			updateContent();
		}

	}

	public class GetPreviousMatchesTask extends BaseAsyncTask<Void, Void, Void> {

		public GetPreviousMatchesTask(AbstractActivity abstractActivity) {
			super(abstractActivity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {
			controller.send_getPreviousSubscribedMatches(previousMatches);
			return null;
		}

		@Override
		protected void onPostExecute2(Void response) {
			Intent intent = new Intent(getApplicationContext(), HighLightsPreviousMatchesActivity.class);
			startActivity(intent);
		}

	}
}
