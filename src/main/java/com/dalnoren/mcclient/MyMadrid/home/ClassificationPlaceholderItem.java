/*
 * Shows a home-screen classification card that fetches league standings through the platform SDK.
 * It renders either a short table or a detail panel for the club. update resets the card, cancels
 * any pending request and starts a new standings request for the league chosen by sport type, with
 * this item as the listener. onResponse fills the header and chooses between the table, drawn by
 * ClassificationMyAdapter, and ClassificationTeamInfo. onError hides the loading view and shows
 * the error view.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.LazyRelativeLayout;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.Standing;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ClassificationPlaceholderItem extends LazyRelativeLayout implements
		ServiceResponseListener<List<Standing>> {

	/**
	 * A new adapter with an empty list is made on each update; onResponse then gives it the real
	 * standings.
	 */
	ClassificationMyAdapter adapter;
	View loading;
	ErrorView error;

	TextView competition;
	TextView week;
	LinearLayout standingListContainer;
	Button viewAll;
	ClassificationTeamInfo teamDetailData;

	/**
	 * matchDay and idGroup are never assigned here, so getStanding always receives null for both.
	 */
	private String matchDay = null;
	private String idGroup = null;
	/**
	 * Id of the standings request in flight, kept so the next update can cancel it.
	 */
	private String idRequest;
	boolean isRTL = false;


	@Override
	public void onResponse(List<Standing> response) {
		// The header comes from the first standing. With an empty response the header stays as
		// blank as update left it, and the table is emptied.
		if (response.size() > 0){
			competition.setText(response.get(0).getCompetitionName());
			week.setText(Utils.getResource(getContext(), "Week") + " " + response.get(0).getMatchDay());
		}

		// The table view is the default; the branch below may switch to the team panel instead.
		standingListContainer.setVisibility(View.VISIBLE);
		teamDetailData.setVisibility(View.GONE);

		// For any sport type other than 2, the club's standing is found by a case-insensitive
		// match on the football team id. If its position is at or above getMinPosition, only the
		// team panel is shown. Example: with a minimum of 7, position 9 shows the panel and
		// position 3 shows the table.
		if(SettingsHandler.getSportType(getContext()) != 2) {
			Standing madridStanding = null;
			for (Standing standing : response) {
				if (standing.getIdTeam().equalsIgnoreCase(
						AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId())) {
					madridStanding = standing;
					break;
				}
			}; // for

			if (madridStanding != null && madridStanding.getPosition() >= AppConfigurationHandler.getInstance().getMinPosition()) {
				standingListContainer.setVisibility(View.GONE);
				teamDetailData.setVisibility(View.VISIBLE);
				teamDetailData.update(madridStanding);
			} else {
				adapter.updateClassification(response);
			}
		}
		else{
			adapter.updateClassification(response);
		}
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onError(DigitalPlatformClientException exception) {
		loading.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
	}

	/**
	 * cleanCache reaches onViewLoaded only when performInitialLoading is true; otherwise the
	 * constructor starts no load. orderInHome is used only for tracking on the View all button.
	 */
	public ClassificationPlaceholderItem(Context context, boolean cleanCache, boolean performInitialLoading, final int orderInHome) {
		super(context);

		isRTL =  Utils.isCurrentLanguageRTL(getContext());

		ViewGroup rootView;
		if (!isRTL){
			// The layout direction is read once, at construction.
			rootView = (ViewGroup) inflate(context, R.layout.item_placeholder_home_clasification, this);
		}
		else
		{
			rootView = (ViewGroup) inflate(context, R.layout.item_placeholder_home_clasification_rtl, this);
		}

		teamDetailData = (ClassificationTeamInfo) rootView.findViewById(R.id.team_data_detail);
		competition = (TextView) rootView.findViewById(R.id.competitionName);
		week = (TextView) rootView.findViewById(R.id.week);
		standingListContainer = (LinearLayout)rootView.findViewById(R.id.classification_list);
		viewAll = (Button)rootView.findViewById(R.id.view_all);
		viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		// The debounced click records the card's home position as the trigger source, then opens
		// the classification screen on tab 0 for the current sport. The context must be a
		// FragmentActivity.
		viewAll.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(@NonNull View v) {
				Bundle b = new Bundle();
				b.putInt("Tab", 0);
				b.putInt("Sport", SettingsHandler.getSportType(getContext()));
				BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_Classification", "Classification", null, null, String.valueOf(orderInHome));
				NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "CLASSIFICATION", b);
			}
		});

		loading = findViewById(R.id.mainContainer);
		error = (ErrorView) findViewById(R.id.error);

		if (performInitialLoading) {
			onViewLoaded(cleanCache);
		}
	};

	@Override
	public void update(boolean cleanCache) {
		loading.setVisibility(View.VISIBLE);
		 error.setVisibility(View.GONE);

		viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		competition.setText("");
		week.setText("");
		adapter = new ClassificationMyAdapter(getContext(), new ArrayList<Standing>(), standingListContainer);

		// The previous request is cancelled before a new one starts, so only the latest request id
		// is tracked.
		if (idRequest != null) {
			ServiceHandler.cancelTask(idRequest);
		}

		// Sport type 1 requests the LigaBBVA competition id and any other type the LigaEndesa id.
		// Season and language come from configuration, and the returned id is kept for
		// cancellation.
		if (SettingsHandler.getSportType(getContext()) == 1){
			idRequest = DigitalPlatformClient
					.getInstance().getCalendarHandler()
					.getStanding(getContext(), AppConfigurationHandler.getInstance().getSeason(getContext()),
							AppConfigurationHandler.getInstance().getLigaBBVAId(),
							matchDay, idGroup, LanguageUtils.getLanguage(getContext()), this);
		}
		else{
			idRequest = DigitalPlatformClient
					.getInstance().getCalendarHandler()
					.getStanding(getContext(), AppConfigurationHandler.getInstance().getSeason(getContext()),
							AppConfigurationHandler.getInstance().getLigaEndesaId(),
							matchDay, idGroup, LanguageUtils.getLanguage(getContext()), this);
		}
	}
}
