/*
 * Lists check-in places and the user's past check-ins, lets the user sort them by distance or by
 * date, and posts a new check-in when a place is tapped. loadData starts two independent paged
 * loads that each call themselves until the last page. Each load sets its own loaded flag and
 * calls showData, which hands both lists to the list adapter only once both flags are true. The
 * current sort order is kept in the spinner's tag, which the selection listener checks to skip
 * redundant re-sorts. Whether a location is known decides the default order and whether distance
 * can be chosen.
 */
package com.dalnoren.mcclient.MyMadrid.checkins;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.location.LocationAwareFragment;
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.checkin.CheckIn;
import com.microsoft.mdp.sdk.model.checkin.CheckInType;
import com.microsoft.mdp.sdk.model.checkin.Location;
import com.microsoft.mdp.sdk.model.checkin.PagedCheckInType;
import com.microsoft.mdp.sdk.model.checkin.PagedCheckIns;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@Trackable(name = "CheckIns")
public class CheckinsFragment extends LocationAwareFragment {

	/**
	 * Page number requested next from getPlaces; starts at 1 and is moved to the server's current
	 * page plus one while more pages remain.
	 */
	int ctTypes = 1;
	/**
	 * Set only when the last page of each load arrives; showData and requestData act only when
	 * both are true, so an error on either load leaves the list unfilled.
	 */
	boolean userCheckInsLoaded = false;
	boolean allCheckInsLoaded = false;

	private ArrayList<CheckIn> userCheckIns = new ArrayList<>();
	private ArrayList<CheckInType> allCheckIns = new ArrayList<CheckInType>();

	private SpinnerAdapter spinnerAdapter;
	private CheckInsListAdapter listAdapter;
	private ErrorView error;
	private ProgressBar loading;
	private Spinner checkInsSpinner;
	private RecyclerView checkInsList;
	private AdvertisementView advertisementView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created here, before initViews attaches it, with empty lists that showData later fills.
		listAdapter = new CheckInsListAdapter(getContext(), new ArrayList<>(), new ArrayList<>());
		// Index 0 is distance and index 1 is most recent first; the item-selected listener and
		// SpinnerAdapter.isEnabled rely on this order.
		spinnerAdapter = new SpinnerAdapter(getContext(), R.layout.simple_spinner_item, new String[] { getContext().getString(R.string.DISTANCE), getContext().getString(R.string.RECENT_FIRST) });
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		loading = (ProgressBar) view.findViewById(R.id.loading);
		error = (ErrorView) view.findViewById(R.id.error);

		advertisementView = view.findViewById(R.id.checkins_banner_bottom);
		// Tablets get a leaderboard-sized ad and phones a banner; registering the view as a
		// lifecycle observer lets it react to the fragment's lifecycle events.
		advertisementView.setConfig(DfpAdsHandler.createDfpAdConfig(getContext(), "checkins", "banner_bottom", Collections.singletonList(Utils.isTablet(getContext()) ? AdSize.LEADERBOARD : AdSize.BANNER)));
		this.getLifecycle().addObserver(advertisementView);

		checkInsSpinner = (Spinner) view.findViewById(R.id.checkins_spinner);
		checkInsSpinner.setAdapter(spinnerAdapter);
		// Without a location the spinner starts on recent-first and is disabled; the tag mirrors
		// the selection so the listener's first callback, which reports the same position, is
		// ignored.
		checkInsSpinner.setSelection(userLocation== null ? 1 : 0);
		checkInsSpinner.setTag(userLocation== null ? 1 : 0);
		checkInsSpinner.setEnabled(userLocation != null);
		checkInsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The tag holds the order last applied; for example, requestData setting selection
				// 0 while the tag is already 0 triggers no re-sort and no tracking event.
				if ((int)checkInsSpinner.getTag() != position) {

					BITracker.trackBusinessNavigationAtOnce("SelectCheckInOptions", "CheckIns",
							position == 0 ? "RECENT_FIRST" : "DISTANCE",
							null, null, null, "CheckIns",
							position == 1 ? "RECENT_FIRST" :"DISTANCE",
							null, null);

					if (position == 0) {
						listAdapter.reorderByProximity();
						checkInsSpinner.setTag(position);
					} else if (position == 1) {
						listAdapter.reorderByDate();
						checkInsSpinner.setTag(position);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		checkInsList = (RecyclerView) view.findViewById(R.id.checkins_list);
		checkInsList.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(),10), 11));
		checkInsList.setAdapter(listAdapter);
		LinearLayoutManager layoutManager;
		// Phones use a single column; tablets use a two-column grid, which is also a
		// LinearLayoutManager, with 40dp side margins and a 10dp top margin.
		if(!Utils.isTablet(getContext())) {
			layoutManager = new LinearLayoutManager(getContext());
		} else {
			layoutManager = new GridLayoutManager(getContext(), 2);
			((RelativeLayout.LayoutParams) checkInsList.getLayoutParams()).setMargins(SizeUtils.getDpSizeInPixels(getContext(),40), SizeUtils.getDpSizeInPixels(getContext(),10), SizeUtils.getDpSizeInPixels(getContext(),40), 0);
		}
		checkInsList.setHasFixedSize(true);
		checkInsList.setLayoutManager(layoutManager);
		listAdapter.setOnItemClickListener((itemView, position) -> {
			// Looks up the tapped place in allCheckIns by adapter position, then the user's stored
			// check-in for that place type.
			CheckInType ctTemp = allCheckIns.get(position);
			CheckIn checkIn = listAdapter.getCheckIn(ctTemp.getIdCheckInType());
			// A check-in is posted when the user has none for this place or the last one is at
			// least one day old; for example, one made 5 hours ago falls to the else branch and
			// shows the 24-hour error. A stored check-in with no date matches neither branch, so
			// the tap does nothing.
			if (checkIn == null || (checkIn.getCheckInDate() != null && Utils.timeElapsedGreaterEqualThan(checkIn.getCheckInDate(), new Date(), TimeUnit.DAYS, 1L))) {
				BITracker.trackBusinessNavigationAtOnce("CheckIn_Selected", "CheckIns", null, null, ctTemp.getIdCheckInType(), null, "CheckIns", null, null, null);
				addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getCheckInHandler().postFanCheckIn(ctTemp, new ServiceResponseListener<EmptyResponse>() {

					@Override
					public void onResponse(EmptyResponse response) {
						// The response has no body, so a local CheckIn with the current time is
						// built and appended to userCheckIns, and the next tap on the same place
						// hits the 24-hour rule; without a location its Location is left empty.
						CheckIn checkIn = new CheckIn();
						checkIn.setCheckInDate(new Date());
						checkIn.setIdChekInType(ctTemp.getIdCheckInType());
						Location location = new Location();
						if (userLocation != null) {
							location.setAltitude(userLocation.getAltitude());
							location.setLatitude(userLocation.getLatitude());
							location.setLongitude(userLocation.getLongitude());
						}
						checkIn.setLocation(location);
						checkIn.setIdUser("");
						userCheckIns.add(checkIn);
						listAdapter.notifyDataSetChanged();
						Utils.showDialog(getContext(), getContext().getString(R.string.YouVeMadeCheckin), getContext().getString(R.string.Done), null);
					}

					@Override
					public void onError(DigitalPlatformClientException e) {
						Utils.showDialog(getContext(), getContext().getString(R.string.ErrorGeneric), getContext().getString(R.string.Done), null);
					}
				})));
			} else if (checkIn.getCheckInDate() != null && !Utils.timeElapsedGreaterEqualThan(checkIn.getCheckInDate(), new Date(), TimeUnit.DAYS, 1L)) {
				Utils.showDialog(getContext(), getContext().getString(R.string.CheckInError), getContext().getString(R.string.CheckInOnlyEvery24Hours), getContext().getString(R.string.Done), null , "", null, true);
			}
		});

	}

	@Override
	protected void loadData() {
		// Both loads run in parallel; a null token requests the first page of the user's
		// check-ins.
		loadUserCheckins(null);
		loadAllCheckins();
	}

	@Override
	public String getViewTitle() {
		return getContext().getString(R.string.Checkins);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_checkins;
	}

	@Override
	protected void requestData() {
		// Resets to distance order and hands the current location to the adapter; the loading
		// indicator is hidden only once both loads have finished, so a location arriving earlier
		// leaves it visible.
		if (checkInsSpinner != null) {
			checkInsSpinner.setSelection(0);
			checkInsSpinner.setTag(0);
			checkInsSpinner.setEnabled(userLocation != null);
		}
		listAdapter.updateUseLocation(userLocation);
		if (allCheckInsLoaded && userCheckInsLoaded) loading.setVisibility(View.GONE);
	}

	private void showData() {
		// Called by each load on completion; only the second caller passes this check. With a
		// location the list goes through requestData's distance ordering; otherwise it is sorted
		// by date and loading is hidden here.
		if (userCheckInsLoaded && allCheckInsLoaded){
			listAdapter.updateCheckIns(allCheckIns, userCheckIns);
			if (userLocation != null) {
				requestData();
			} else {
				listAdapter.reorderByDate();
				loading.setVisibility(View.GONE);
			}
		}
	}

	private void loadAllCheckins() {
		addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getCheckInHandler().getPlaces(ctTypes, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PagedCheckInType>() {

			@Override
			public void onResponse(PagedCheckInType pagedCheckInType) {
				// Results accumulate across pages in allCheckIns; a null hasMoreResults counts as
				// the last page.
				allCheckIns.addAll(pagedCheckInType.getResults());
				if (pagedCheckInType.getHasMoreResults() != null && pagedCheckInType.getHasMoreResults()) {
					ctTypes = pagedCheckInType.getCurrentPage()+1;
					loadAllCheckins();
				} else {
					allCheckInsLoaded = true;
					showData();
				}
			}

			@Override
			public void onError(DigitalPlatformClientException doc_error) {
				// Shows the error view without setting the loaded flag, so showData never fills
				// the list from this load.
				error.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
		})));
	}

	private void loadUserCheckins(final String continuationToken) {
		addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getCheckInHandler().getFanCheckIns(continuationToken, new ServiceResponseListener<PagedCheckIns>() {

			@Override
			public void onResponse(PagedCheckIns pagedFanCheckIn) {
				userCheckIns.addAll(pagedFanCheckIn.getResults());
				// Paging continues only while more results are flagged and a continuation token
				// was returned; a missing token ends the load as if it were the last page.
				if (pagedFanCheckIn.getHasMoreResults() != null && pagedFanCheckIn.getHasMoreResults() && pagedFanCheckIn.getContinuationTokenB64() != null) {
					loadUserCheckins(pagedFanCheckIn.getContinuationTokenB64());
				} else {
					userCheckInsLoaded = true;
					showData();
				}
			}

			@Override
			public void onError(DigitalPlatformClientException doc_error) {
				error.setVisibility(View.VISIBLE);
				loading.setVisibility(View.GONE);
			}
		})));
	}

	/**
	 * Keeps its own reference to the labels so getCount reflects the array passed in.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {

		String[] objects;

		public SpinnerAdapter(Context context, int resource, String[] objects) {
			super(context, resource, objects);
			this.objects = objects;
		}

		@Override
		public int getCount() {
			return objects.length;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			// Disables the distance entry in the dropdown while no location is known; the
			// recent-first entry is always selectable.
			return position != 0 || userLocation != null;
		}
	}
}
