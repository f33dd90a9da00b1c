/*
 * Shows a short history panel with four tabs (coins, virtual goods, badges, check-ins), each
 * listing at most four recent entries fetched through the platform client. Tapping a tab icon sets
 * selectedTab, dims the other icons and calls update. update cancels any pending request tracked
 * in requestId and starts the fetch for that tab. Each success callback trims and sorts the
 * results, sets a tab-specific adapter on the shared ListView and hides the loading view; failures
 * show the error view instead. The badges tab first pages through all virtual goods into
 * hashIdVGList, then loads achievements into a reused adapter, and the view-all button opens the
 * full screen for the selected tab.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.badges.BadgesHistoryAdapter;
import com.dalnoren.mcclient.MyMadrid.checkins.CheckinHistoryAdapter;
import com.dalnoren.mcclient.MyMadrid.coins.CoinsHistoryAdapter;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsHistoryAdapter;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.achievements.Achievement;
import com.microsoft.mdp.sdk.model.achievements.PagedAchievements;
import com.microsoft.mdp.sdk.model.checkin.CheckIn;
import com.microsoft.mdp.sdk.model.checkin.PagedCheckIns;
import com.microsoft.mdp.sdk.model.fan.FanVirtualGood;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.model.fan.PagedFanVirtualGoods;
import com.microsoft.mdp.sdk.model.fan.PagedPointsTransactions;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class StatusHistoryPlaceholder extends GamificationPlaceholder implements View.OnClickListener {

    View coinsLayout;
    ImageView coins;
    View goodiesLayout;
    ImageView goodies;
    View badgesLayout;
    ImageView badges;
    View checkinsLayout;
    ImageView checkins;
    ListView list;

    Button viewAll;
    View loading;
    ErrorView error;

    BadgesHistoryAdapter badgesAdapter;

    /**
     * Key of the active tab, compared case-insensitively against "BADGES", "COINS",
     * "VIRTUAL_GOODS" and "CHECKIN" and passed as the destination by view-all; it starts on
     * badges, so the first update loads badges.
     */
    String selectedTab = "BADGES";
    /**
     * Id of the latest request, overwritten by each chained call so update can cancel whichever
     * stage is still in flight; null until the first request is made.
     */
    String requestId = null;

    /**
     * Point total from the last gamification status response; it is handed to the coins adapter
     * and sent with view-all.
     */
    int totalCoins = 0;

    /**
     * Virtual goods grouped by virtual good id across all fetched pages; cleared on each badges
     * update so pages are not counted twice, then given to the badges adapter.
     */
    HashMap<String, ArrayList<FanVirtualGood>> hashIdVGList = new HashMap<String, ArrayList<FanVirtualGood>>();

    /**
     * Continuation token for the next virtual goods page; null asks for the first page.
     */
    String ctFanVG = null;
    
    /**
     * Cap on rows in each preview list; longer results are cut to this many before sorting.
     */
    private static final int MAX_ITEMS = 4;

    public StatusHistoryPlaceholder(Context context, AttributeSet attrs) {
	super(context, attrs);

	// Picks the mirrored layout when the current language reads right to left.
	int layout = Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_gamification_status_history_rtl
		: R.layout.placeholder_gamification_status_history;
	inflate(context, layout, this);

	coinsLayout = findViewById(R.id.coinsLayout);
	coinsLayout.setOnClickListener(this);
	coins = (ImageView) findViewById(R.id.coinsIcon);
	goodiesLayout = findViewById(R.id.goodiesLayout);
	goodiesLayout.setOnClickListener(this);
	goodies = (ImageView) findViewById(R.id.goodiesIcon);
	badgesLayout = findViewById(R.id.badgesLayout);
	badgesLayout.setOnClickListener(this);
	badges = (ImageView) findViewById(R.id.badgesIcon);
	checkinsLayout = findViewById(R.id.checkinsLayout);
	checkinsLayout.setOnClickListener(this);
	checkins = (ImageView) findViewById(R.id.checkinsIcon);
	list = (ListView) findViewById(R.id.list);
	viewAll = (Button) findViewById(R.id.view_all);
	viewAll.setText(Utils.getResource(getContext(), "ViewAll"));
	viewAll.setOnClickListener(this);
	loading = findViewById(R.id.loading);
	error = (ErrorView) findViewById(R.id.error);
	// Created once and reused across badges loads; loadAchievements empties it before each fill.
	badgesAdapter = new BadgesHistoryAdapter(getContext(), new ArrayList<Achievement>());
	// Starts the first load for the default badges tab, so every view and field above must already
	// be bound.
	update();
    }

    @Override
    public void update() {
	// Places view-all at the left edge, vertically centred, 30dp high with a 15dp left margin,
	// with dp converted to pixels for the screen density; skipped while the button is unbound.
	if (viewAll != null) {
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
		    SizeUtils.getDpSizeInPixels(getContext(), 30));
	    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
	    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
	    params.leftMargin = SizeUtils.getDpSizeInPixels(getContext(), 15);
	    viewAll.setLayoutParams(params);
	}

	// Cancels the previous request so a late response cannot replace the list of the newly chosen
	// tab.
	if (requestId != null) {
	    ServiceHandler.cancelTask(requestId);
	}
	error.setVisibility(View.GONE);
	loading.setVisibility(View.VISIBLE);
	// Resets the grouped goods and the page token so paging restarts from the first page.
	if (selectedTab.equalsIgnoreCase("BADGES")) {
	    hashIdVGList.clear();
	    ctFanVG = null;
	    loadBadgesData();
	} else if (selectedTab.equalsIgnoreCase("COINS")) {

	    // Coins need two calls in sequence: the status gives the total, then the points history
	    // gives the transactions; the inner request id replaces the outer one.
	    requestId = DigitalPlatformClient.getInstance().getFanHandler()
		    .getGamificationStatus(getContext(), null, null, new ServiceResponseListener<GamificationStatus>() {

			@Override
			public void onResponse(GamificationStatus response) {
			    totalCoins = response.getPoints();
			    requestId = DigitalPlatformClient
				    .getInstance()
				    .getFanHandler()
				    .getPoints(getContext(), null, LanguageUtils.getLanguage(getContext()),
					    new ServiceResponseListener<PagedPointsTransactions>() {

						@Override
						public void onResponse(PagedPointsTransactions response) {
						    List<PointsTransaction> res = response.getResults();
						    // Keeps only the first four transactions, then orders those newest
						    // first; the comparator puts entries without a date after dated ones,
						    // e.g. dates 2, null, 5 end up as 5, 2, null.
						    if (res.size() > MAX_ITEMS) {
							res = res.subList(0, MAX_ITEMS);
						    }
						    Collections.sort(res, new Comparator<PointsTransaction>() {

							@Override
							public int compare(PointsTransaction pt, PointsTransaction pt2) {

							    if (pt2 != null && pt2.getDate() != null) {
								if (pt != null && pt.getDate() != null) {
								    return -pt.getDate().compareTo(pt2.getDate());
								} else {
								    return 1;
								}
							    } else {
								return -1;
							    }

							}
						    });

						    // The adapter gets the total from the outer status call alongside the
						    // transactions.
						    CoinsHistoryAdapter adapter = new CoinsHistoryAdapter(getContext(), res,
							    totalCoins);
						    list.setAdapter(adapter);
						    loading.setVisibility(View.GONE);

						    // An empty result still sets an empty adapter; the error view then
						    // shows a not-found message rather than the plain error state.
						    if (response != null && response.getResults().size() == 0) {
							error.setMessageById("ResultsNotFound");
							error.setVisibility(View.VISIBLE);
						    }

						}

						@Override
						public void onError(DigitalPlatformClientException e) {
						    error.setVisibility(View.VISIBLE);
						    loading.setVisibility(View.GONE);

						}
					    });

			}

			@Override
			public void onError(DigitalPlatformClientException e) {
			    error.setVisibility(View.VISIBLE);
			    loading.setVisibility(View.GONE);

			}
		    });

	} else if (selectedTab.equalsIgnoreCase("VIRTUAL_GOODS")) {
	    // Same trim-and-sort flow as coins, in one call, ordered by acquisition date.
	    requestId = DigitalPlatformClient
		    .getInstance()
		    .getFanHandler()
		    .getVirtualGoods(getContext(), null, LanguageUtils.getLanguage(getContext()),
			    new ServiceResponseListener<PagedFanVirtualGoods>() {

				@Override
				public void onResponse(PagedFanVirtualGoods response) {
				    List<FanVirtualGood> res = response.getResults();
				    if (res.size() > MAX_ITEMS) {
					res = res.subList(0, MAX_ITEMS);
				    }
				    Collections.sort(res, new Comparator<FanVirtualGood>() {

					@Override
					public int compare(FanVirtualGood pt, FanVirtualGood pt2) {

					    if (pt2 != null && pt2.getAdquisitionDate() != null) {
						if (pt != null && pt.getAdquisitionDate() != null) {
						    return -pt.getAdquisitionDate().compareTo(pt2.getAdquisitionDate());
						} else {
						    return 1;
						}
					    } else {
						return -1;
					    }

					}
				    });

				    VirtualGoodsHistoryAdapter adapter = new VirtualGoodsHistoryAdapter(getContext(), res);
				    list.setAdapter(adapter);
				    loading.setVisibility(View.GONE);

				    if (response != null && response.getResults().size() == 0) {
					error.setMessageById("ResultsNotFound");
					error.setVisibility(View.VISIBLE);
				    }

				}

				@Override
				public void onError(DigitalPlatformClientException e) {
				    error.setVisibility(View.VISIBLE);
				    loading.setVisibility(View.GONE);

				}
			    });
	} else if (selectedTab.equalsIgnoreCase("CHECKIN")) {
	    // Same trim-and-sort flow, ordered by check-in date.
	    requestId = DigitalPlatformClient.getInstance().getCheckInHandler()
		    .getFanCheckIns(getContext(), null, new ServiceResponseListener<PagedCheckIns>() {

			@Override
			public void onResponse(PagedCheckIns response) {
			    List<CheckIn> res = response.getResults();
			    if (res.size() > MAX_ITEMS) {
				res = res.subList(0, MAX_ITEMS);
			    }
			    Collections.sort(res, new Comparator<CheckIn>() {

				@Override
				public int compare(CheckIn pt, CheckIn pt2) {

				    if (pt2 != null && pt2.getCheckInDate() != null) {
					if (pt != null && pt.getCheckInDate() != null) {
					    return -pt.getCheckInDate().compareTo(pt2.getCheckInDate());
					} else {
					    return 1;
					}
				    } else {
					return -1;
				    }

				}
			    });

			    CheckinHistoryAdapter adapter = new CheckinHistoryAdapter(getContext(), res);
			    list.setAdapter(adapter);
			    loading.setVisibility(View.GONE);

			    if (response != null && response.getResults().size() == 0) {
				error.setMessageById("ResultsNotFound");
				error.setVisibility(View.VISIBLE);
			    }
			}

			@Override
			public void onError(DigitalPlatformClientException e) {
			    error.setVisibility(View.VISIBLE);
			    loading.setVisibility(View.GONE);
			}
		    });

	}

    }

    /**
     * Last step of the badges tab, run only after all virtual goods pages are grouped: clears the
     * shared adapter, fetches achievements, keeps four and orders them by achieved date, newest
     * first, with undated ones last.
     */
    private void loadAchievements() {
	badgesAdapter.removeAllItems();
	requestId = DigitalPlatformClient.getInstance().getFanHandler()
		.getAchievements(getContext(), null, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PagedAchievements>() {

		    @Override
		    public void onResponse(PagedAchievements response) {
			List<Achievement> res = response.getResults();
			if (res.size() > MAX_ITEMS) {
			    res = res.subList(0, MAX_ITEMS);
			}
			Collections.sort(res, new Comparator<Achievement>() {
			    @Override
			    public int compare(Achievement achievement, Achievement achievement2) {
			    
				if ((achievement2 == null) || (achievement2.getAchievedDate() == null)) {
				    return -1;
				}
				
				if ((achievement == null) || (achievement.getAchievedDate() == null))  {
				    return 1;
				}
				    
				// Comparing the second date to the first gives descending order, matching the
				// negated compare used by the other tabs.
				return achievement2.getAchievedDate().compareTo(achievement.getAchievedDate());
						    
			    }
			});
			
			// Fills the reused adapter, which already holds the grouped goods map set in
			// loadBadgesData.
			badgesAdapter.addAll(res);
			list.setAdapter(badgesAdapter);
			loading.setVisibility(View.GONE);
			if (response != null && response.getResults().size() == 0) {
			    error.setMessageById("ResultsNotFound");
			    error.setVisibility(View.VISIBLE);
			}
		    }

		    @Override
		    public void onError(DigitalPlatformClientException e) {
			error.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
		    }
		});
    }

    // Collects the fan's virtual goods page by page, grouped by id, then loads the achievements
    private void loadBadgesData() {

	// Each call fetches one page starting at ctFanVG and stores its request id so update can
	// cancel it.
	requestId = DigitalPlatformClient.getInstance()
		.getFanHandler()
		.getVirtualGoods(getContext(), ctFanVG, LanguageUtils.getLanguage(getContext()),
			new ServiceResponseListener<PagedFanVirtualGoods>() {

			    @Override
			    public void onResponse(PagedFanVirtualGoods response) {
				// Goods sharing an id go into one list, e.g. two items with id A and one with id B
				// give A with 2 entries and B with 1.
				for (FanVirtualGood fvg : response.getResults()) {
				    if (hashIdVGList.containsKey(fvg.getIdVirtualGood())) {
					hashIdVGList.get(fvg.getIdVirtualGood()).add(fvg);
				    } else {
					// This local list is a new group for the map, not the ListView field.
					ArrayList<FanVirtualGood> list = new ArrayList<FanVirtualGood>();
					list.add(fvg);
					hashIdVGList.put(fvg.getIdVirtualGood(), list);
				    }
				}
				// Recurses with the next page token until the service reports no more results;
				// only then is the map handed over and achievements requested, so a failure on any
				// page ends the chain with the error view.
				if (response.getHasMoreResults()) {
				    ctFanVG = response.getContinuationTokenB64();
				    loadBadgesData();
				} else {
				    badgesAdapter.setHashIdVGList(hashIdVGList);
				    loadAchievements();
				}

			    }

			    @Override
			    public void onError(DigitalPlatformClientException e) {
				loading.setVisibility(View.GONE);
				error.setVisibility(View.VISIBLE);
			    }
			});
    }

    @Override
    public void onClick(View view) {
	// A tab click reloads only when it changes the tab; the chosen icon becomes fully opaque and
	// the others drop to half alpha.
	if (view == coinsLayout) {
	    if (!selectedTab.equalsIgnoreCase("COINS")) {
		selectedTab = "COINS";
		coins.setAlpha(1.0f);
		goodies.setAlpha(0.5f);
		badges.setAlpha(0.5f);
		checkins.setAlpha(0.5f);
		update();
	    }
	} else if (view == goodiesLayout) {
	    if (!selectedTab.equalsIgnoreCase("VIRTUAL_GOODS")) {
		selectedTab = "VIRTUAL_GOODS";
		coins.setAlpha(0.5f);
		goodies.setAlpha(1.0f);
		badges.setAlpha(0.5f);
		checkins.setAlpha(0.5f);
		update();
	    }
	} else if (view == badgesLayout) {
	    if (!selectedTab.equalsIgnoreCase("BADGES")) {
		selectedTab = "BADGES";
		coins.setAlpha(0.5f);
		goodies.setAlpha(0.5f);
		badges.setAlpha(1.0f);
		checkins.setAlpha(0.5f);
		update();
	    }
	} else if (view == checkinsLayout) {
	    if (!selectedTab.equalsIgnoreCase("CHECKIN")) {
		selectedTab = "CHECKIN";
		coins.setAlpha(0.5f);
		goodies.setAlpha(0.5f);
		badges.setAlpha(0.5f);
		checkins.setAlpha(1.0f);
		update();
	    }
	} else if (view == viewAll) {
	    if (selectedTab.equalsIgnoreCase("COINS")) {
		Bundle b = new Bundle();
		b.putInt("TOTAL_COINS", totalCoins);
		NavigationHandler.navigateTo(getContext(), selectedTab, b);
	    } else {
		NavigationHandler.navigateTo(getContext(), selectedTab);
	    }

	}

    }

}
