/*
 * Match-day screen asking where the user follows a match: in the stadium, on TV or only in the
 * app. The match comes from the arguments; if it is missing, onResume takes the cached default
 * match or loads it, showing a loading view until onResponse or onError. updateUI wires the three
 * options and hides the stadium one for away or basketball matches. A chosen option logs a BI
 * event, navigates to MATCHAREA with a "where" code, notifies the finish listener and finishes
 * this screen. Picking the stadium needs the device's Wi-Fi SSID to equal the configured one;
 * otherwise a Wi-Fi dialog opens, and onResume checks the SSID again.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleResponseListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MatchAreaDataHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.virtualticket.svm.StadiumVisionUtils;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class VirtualTicketUserLocationFragment extends RealMadridFragment implements View.OnClickListener, ServiceResponseListener<CompetitionMatch>, SimpleResponseListener<CompetitionMatch>{
	
	CompetitionMatch match;
	
	/**
	 * The finish listener is held only in a field, not in the arguments, so only the match is in
	 * the bundle.
	 */
	public static VirtualTicketUserLocationFragment getInstance(
			CompetitionMatch match, FinishListener finishListener) {
		
		VirtualTicketUserLocationFragment f = new VirtualTicketUserLocationFragment();
    	Bundle bundle = new Bundle();
    	f.setFinishListener(finishListener);
		bundle.putSerializable("match", match);
		f.setArguments(bundle);
		
		return f;
	}
	@Override
    public void onCreate(Bundle savedInstanceStateBundle) {

    super.onCreate(savedInstanceStateBundle);
    // May be null; onResume then fetches a default match.
    match = (CompetitionMatch) getArguments().getSerializable("match");
    
  }

	View stadiumLayout;
	View tvLayout;
	View appLayout;
	private View loading;
	private ErrorView errorView;	
	VirtualTicketWifiDialog dialog = null;
	
	@Override
	protected int getLayout() {
		return R.layout.activity_user_location;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		stadiumLayout = view.findViewById(R.id.stadium_layout);
		tvLayout = view.findViewById(R.id.tv_layout);
		appLayout = view.findViewById(R.id.app_layout);
		loading = view.findViewById(R.id.loading);
		errorView = (ErrorView) view.findViewById(R.id.error);
		
		// updateUI needs the views found above; with no match yet it runs later from onResume or
		// onResponse.
		if(match!=null) {
			updateUI();
		} 
		
		((TextView)view.findViewById(R.id.title)).setText(Utils.getResource(getContext(), "ItsMatchDay"));
		((TextView)view.findViewById(R.id.subtitle)).setText(Utils.getResource(getContext(), "WhereAreYouFollowingIt"));
		((TextView)view.findViewById(R.id.stadium_title)).setText(Utils.getResource(getContext(), "InTheStadium"));
		((TextView)view.findViewById(R.id.tv_title)).setText(Utils.getResource(getContext(), "OnTV"));
		((TextView)view.findViewById(R.id.app_title)).setText(Utils.getResource(getContext(), "OnlyInTheApp"));
	}
	
	@Override
	protected void loadData() {
		
	}
	
	private void updateUI() {
		stadiumLayout.setOnClickListener(this);
		tvLayout.setOnClickListener(this);
		appLayout.setOnClickListener(this);
		if(!match.getIsHomeMatch() || match.getSport().intValue()==SportType.BASKET.intValue()) { //outside or basket
			stadiumLayout.setVisibility(View.GONE);
		}
		
	}
	
	private FinishListener finishListener;
	
	public interface FinishListener {
		public void onFinishBySystem();
	}
	
	public void setFinishListener(FinishListener finishListener) {
		this.finishListener = finishListener;
	}
	

	@Override
	public void onClick(View v) {
		if (v == stadiumLayout) {
			String ssid = StadiumVisionUtils.getCurrentSsid(getContext());
			// The comparison ignores case; a null SSID, with no current network known, leads to
			// the dialog.
			if (ssid != null && ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID())) {
				BITracker.setTriggeredBy("MatchArea_Location", "Stadium", null, getParameters(), null);
				Bundle b = new Bundle();
				b.putBoolean("matchDay", true);
				b.putSerializable("match", match);
				// "where" codes used here: 1 stadium, 2 TV, 3 app.
				b.putInt("where", 1);
				b.putBoolean("svm", true);
				b.putBoolean("forward:result", true);
				NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
				if(finishListener!=null) {
					finishListener.onFinishBySystem();
				}
				// The finish listener is told before this screen finishes.
				finish();
			} else {
				// Kept in a field so onResume can tell whether the dialog is still showing.
				dialog = VirtualTicketWifiDialog.getInstance(match);
				dialog.setFinishListener(new VirtualTicketWifiDialog.onFinishListener() {			
					@Override
					public void onFinish() {
						if(finishListener!=null) {
							finishListener.onFinishBySystem();
						}
						finish();
					}
				});
				DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
			}
			
		} else if (v == tvLayout) {
			BITracker.setTriggeredBy("MatchArea_Location", "Tv", null, getParameters(), null);
			Bundle b = new Bundle();
			b.putBoolean("matchDay", true);
			b.putSerializable("match", match);
			b.putInt("where", 2);
			b.putBoolean("forward:result", true);
			NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
			if(finishListener!=null) {
				finishListener.onFinishBySystem();
			}
			finish();
		} else if (v == appLayout) {
			BITracker.setTriggeredBy("MatchArea_Location", "App", null, getParameters(), null);
			Bundle b = new Bundle();
			b.putBoolean("matchDay", true);
			b.putSerializable("match", match);
			b.putInt("where", 3);
			b.putBoolean("forward:result", true);
			NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
			if(finishListener!=null) {
				finishListener.onFinishBySystem();
			}
			finish();
		} 
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// With no match, the cached default is used when present; otherwise the error view is
		// hidden, loading is shown, and this fragment is passed as the listener for the update.
		if(match==null) {
			if(MatchAreaDataHandler.getInstance().getDefaultMatch(getContext())!=null) {
				match = MatchAreaDataHandler.getInstance().getDefaultMatch(getContext());
				updateUI();
			} else {
				errorView.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				MatchAreaDataHandler.getInstance().updateDefaultMatch(getContext(),this);
			}
		} else if (dialog!=null && dialog.isVisible()){
			String ssid = StadiumVisionUtils.getCurrentSsid(getContext());
			if (ssid != null && ssid.equalsIgnoreCase(AppConfigurationHandler.getInstance().getSSID())) {
				BITracker.setTriggeredBy("MatchArea_Location", "Stadium", null, getParameters(), null);
				Bundle b = new Bundle();
				b.putBoolean("matchDay", true);
				b.putSerializable("match", match);
				b.putInt("where", 1);
				b.putBoolean("svm", true);
				b.putBoolean("forward:result", true);
				NavigationHandler.navigateTo(getContext(), "MATCHAREA", b);
				if(finishListener!=null) {
					finishListener.onFinishBySystem();
				}
				finish();
			}
		}
	}
	
	@Override
	public String getParameters() {
		
		// The formatted match is the parameter string sent with each BI event.
		return Utils.getFormattedMatch(match);
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes this fragment as the listener passed to updateDefaultMatch.
		MatchAreaDataHandler.getInstance().removeListener(this);
	}
	
	@Override
	public String getViewTitle() {
		
		return null;
	}
	@Override
	public void onResponse(CompetitionMatch response) {

		loading.setVisibility(View.GONE);
		// The loaded match replaces the missing one, and the options are wired now.
		match = response;
		updateUI();
	}
	@Override
	public void onError(DigitalPlatformClientException e) {
		// The options stay unwired; only the error view is shown.
		loading.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

}
