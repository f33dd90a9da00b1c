/*
 * A lazily loaded home-screen card that fetches a league standings list and shows either the table
 * or a single team's detail block. The constructor inflates an LTR or RTL layout, wires the
 * view-all button and, if asked, hands off to the base class's onViewLoaded. update() resets the
 * header, creates a fresh adapter, cancels any earlier request by its id and requests standings
 * for the current sport. The client then calls back onResponse, which fills the table or the team
 * detail, or onError, which shows the error view. Both callbacks hide the loading indicator.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.BlockingClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.LazyRelativeLayout;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.Standing;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class ClasificationPlaceholderItem extends LazyRelativeLayout implements ServiceResponseListener<ArrayList<Standing>>{

	TextView competition;
	 TextView week;
	 LinearLayout standingListContainer;
	 ClassificationMyAdapter adapter;
	 Button viewAll;
	 View loading;
     ErrorView error;
     /**
      * matchDay and idGroup are never assigned here, so every standings request passes null for
      * both.
      */
     private String matchDay=null;
     private String idGroup=null;
     boolean isRTL=false;
     /**
      * Id of the most recent standings request, kept so that the next update can cancel it before
      * it issues a new one.
      */
     private String idRequest;
     /**
      * Position of this card in the home feed, used only as the analytics value when view-all is
      * clicked.
      */
     private final int orderInHome;
     ClassificationTeamInfo teamDetailData;
     
	public ClasificationPlaceholderItem(Context context,boolean cleanCache, boolean performInitialLoading, int orderInHome) {
		super(context);
		isRTL= Utils.isCurrentLanguageRTL( getContext());
		
		this.orderInHome = orderInHome;
		
		int resource = R.layout.item_placeholder_home_clasification;
		
		// Right-to-left languages get a mirrored layout. Every view looked up below must exist in
		// both layouts.
		if (isRTL) {
			resource = R.layout.item_placeholder_home_clasification_rtl;
		}
		
		ViewGroup rootView=(ViewGroup)inflate(context, resource, this);

		// Hidden or shown in onResponse as the alternative to the standings list.
		teamDetailData = (ClassificationTeamInfo) rootView.findViewById(R.id.team_data_detail);
		
		competition= (TextView) rootView.findViewById(R.id.competitionName);
		week= (TextView)  rootView.findViewById(R.id.week);
		
		standingListContainer= (LinearLayout)  rootView.findViewById(R.id.classification_list);
		
		
		viewAll= (Button)  rootView.findViewById(R.id.view_all);
		viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		
		viewAll.setOnClickListener(new BlockingClickListener() {
			
			@Override
			public void onClickEvent(View v) {
				
				Bundle b= new Bundle();
				// The bundle sends Tab 0 and the current sport type to the CLASSIFICATION
				// destination.
				b.putInt("Tab", 0);
				b.putInt("Sport", SettingsHandler.getSportType(getContext()));
				BITracker.setTriggeredBy("CLASSIFICATION_AND_FIXTURES_Classification", "Classification", null, null, String.valueOf(ClasificationPlaceholderItem.this.orderInHome));
				NavigationHandler.getInstance().navigateToView((FragmentActivity)getContext(), "CLASSIFICATION", b);
			}
		});
		
		// Only football gets the football button style. Every other sport type falls back to the
		// basket style.
		if((SettingsHandler.getSportType( getContext())==SportType.FOOTBALL.intValue())){
			viewAll.setBackgroundResource(R.drawable.view_all_button);
		}else{
			viewAll.setBackgroundResource(R.drawable.view_all_button_basket);
		}
		
		loading= findViewById(R.id.loading);
	    error= (ErrorView)findViewById(R.id.error);
	    
		// When false, no request starts here, and the card stays empty until onViewLoaded or
		// update is called.
		if (performInitialLoading) {
			onViewLoaded(cleanCache);
		}
	}

	
	
	@Override
	public void update(boolean isCancelable) {
		loading.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		 
		viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
		
		competition.setText("");
		week.setText("");
		
		// A new adapter over an empty list is bound to the row container on each update, and
		// onResponse fills it.
		adapter= new ClassificationMyAdapter(getContext(), new ArrayList<Standing>(), standingListContainer);
	
		// This cancels the previous request so that a reload does not leave it running alongside
		// the new one.
		if(idRequest!=null)
			ServiceHandler.cancelTask(idRequest);
		
		// Both branches use the same season, language and isCancelable flag. Only the league id
		// differs: football uses getLigaBBVAId and any other sport uses getLigaEndesaId.
		if(SettingsHandler.getSportType( getContext())==SportType.FOOTBALL.intValue()){		
			idRequest = DigitalPlatformClient.getInstance().getCalendarHandler().getStanding(getContext(),	AppConfigurationHandler.getInstance().getSeason(getContext()),AppConfigurationHandler.getInstance().getLigaBBVAId(), matchDay,idGroup, LanguageUtils.getLanguage(getContext()), this, isCancelable);	
		}else{
			idRequest = DigitalPlatformClient.getInstance().getCalendarHandler().getStanding(getContext(),	AppConfigurationHandler.getInstance().getSeason(getContext()),AppConfigurationHandler.getInstance().getLigaEndesaId(), matchDay,idGroup, LanguageUtils.getLanguage(getContext()), this, isCancelable);
		}	
	}

	@Override
	public void onResponse(ArrayList<Standing> response) {
		
		// The header comes from the first row only. An empty list leaves the blank header set by
		// update.
		if(response.size()>0){
			competition.setText(response.get(0).getCompetitionName());
			week.setText(Utils.getResource(getContext(), "Week")+ " "+ response.get(0).getMatchDay());	
		}
		
		
		// Any sport other than basket runs the team lookup. For example, with a minimum position
		// of 5, a team at position 3 shows the table, a team at 7 shows only its detail, and a
		// team not found shows the table.
		if ((SettingsHandler.getSportType( getContext())!=SportType.BASKET.intValue())) {
			
			Standing teamStanding = null;
			// The team id is compared case-insensitively, and the first match wins.
			for (Standing standing : response) {
					if (standing.getIdTeam().equalsIgnoreCase(AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId())) {
						teamStanding = standing;
						break;
					}
			}
			
			// When the team is at or below the configured position, show only its own detail instead of the table
			if (teamStanding==null || teamStanding.getPosition() < AppConfigurationHandler.getInstance().getMinPosition())
				adapter.updateClassification(response);
			else{
				standingListContainer.setVisibility(View.GONE);
				teamDetailData.setVisibility(View.VISIBLE);
				teamDetailData.update(teamStanding);
			}	

		}else{
			adapter.updateClassification(response);
		}

		// The loading indicator is hidden after either branch has rendered.
		loading.setVisibility(View.GONE);
	}



	@Override
	public void onError(DigitalPlatformClientException exception) {
		// The header and table keep the cleared state that update left them in.
		loading.setVisibility(View.GONE);
	    error.setVisibility(View.VISIBLE);

	}
	
}
