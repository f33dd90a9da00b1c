/*
 * Supplies team suggestions for an autocomplete-style list. The filter from getFilter runs its
 * filtering on the Filter worker thread. For a query of three or more characters that has not been
 * searched before, it blocks on a latch until the remote rival-team search answers, merges the
 * answer into itemsAll and records the query. A repeated query is matched locally and
 * case-insensitively against itemsAll. publishResults swaps in the suggestions list that getCount,
 * getItem and getView read.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.team.Team;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class TeamAdapter extends ArrayAdapter<Team> implements Filterable {

	LayoutInflater vi;
	private int viewResourceId;
	/**
	 * Teams currently shown; publishResults replaces it wholesale, and every position passed to
	 * getItem or getView indexes into it, not itemsAll.
	 */
	private ArrayList<Team> suggestions;
	/**
	 * Every team known so far, kept free of duplicate team ids by addTeam; local matching searches
	 * this list.
	 */
	private ArrayList<Team> itemsAll;
	/**
	 * Queries already answered remotely, compared as exact strings, so "real" and "Real" count as
	 * different queries.
	 */
	private List<String> mSearchs = new ArrayList<String>();
	private TeamAdapterSearchListener listener;
	/**
	 * Id of the latest remote search, kept so that a newer query can cancel it first.
	 */
	private String requestID;

	public TeamAdapter(Context context, int viewResourceId, TeamAdapterSearchListener listener) {
		// No list goes to the superclass, so ArrayAdapter's own storage stays unused; getCount and
		// getItem are overridden to read suggestions instead.
		super(context, viewResourceId);
		itemsAll = new ArrayList<Team>();
		this.listener = listener;
		suggestions = new ArrayList<Team>();
		this.viewResourceId = viewResourceId;
		vi = LayoutInflater.from(context);
	}
	
	/**
	 * Replaces the search pool with the given list object itself; the shown suggestions change
	 * only after the next filtering pass.
	 */
	public void resetItems(ArrayList<Team> items) {
		itemsAll = items;
	}

	public int getCount() {
		return suggestions.size();
	}

	@Override
	public Team getItem(int position) {
		Team team = null;
		try {
			team = suggestions.get(position);
		} catch (Exception e) {
		}
		return team;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Team team = getItem(position);

		if (team != null) {

			TeamHolder itemHolder;
			// New rows are inflated at full width and 45dp high, with their TeamHolder stored in
			// the tag; recycled rows reuse that holder.
			if (v == null) {
				v = vi.inflate(viewResourceId, null);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						SizeUtils.getDpSizeInPixels(getContext(), 45));
				v.setLayoutParams(params);
				itemHolder = new TeamHolder();
				itemHolder.title = (TextView) v.findViewById(R.id.teamName);
				itemHolder.badge = (ImageView) v.findViewById(R.id.teamBadge);
				v.setTag(itemHolder);
			} else {
				itemHolder = (TeamHolder) v.getTag();
			}

			itemHolder.title.setText(team.getName());

			// Clearing first stops a recycled row from showing the previous team's badge while the
			// new one loads.
			itemHolder.badge.setImageBitmap(null);
			
			ImagesHandler.INSTANCE.loadImage(getContext(), team.getTeamBadgeName(), itemHolder.badge);
		} else {
			v = new View(getContext());
		}

		return v;
	}

	public void addTeam(Team team) {
		// Duplicates are detected by team id with a linear scan of itemsAll, so teams returned by
		// several searches are stored once.
		if (!(contains(team))) {
			itemsAll.add(team);
		}
	}

	/**
	 * Adds into itemsAll, not into ArrayAdapter's storage, going through addTeam so duplicates are
	 * skipped.
	 */
	public void addAll(List<Team> teamList) {
		for (Team team : teamList) {
			addTeam(team);
		}
	}

	private boolean contains(Team t) {
		boolean contains = false;
		for (Team team : itemsAll) {
			if (team.getIdTeam().equals(t.getIdTeam())) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			public String convertResultToString(Object resultValue) {
				// The chosen team's name is the text the input field receives.
				return ((Team) resultValue).getName();
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// A null or shorter query leaves FilterResults empty with count 0, so
				// publishResults clears the list.
				if (constraint != null
						&& constraint.length() >= 3) {
					// After a remote search for "mad", typing "mad" again scans itemsAll locally.
					// Typing "madr" is a new string and triggers another remote search.
					if (mSearchs.contains(constraint.toString())) {
						ArrayList<Team> result = new ArrayList<Team>();
						for (Team team : itemsAll) {
							if (team.getName().toLowerCase()
									.contains(constraint.toString().toLowerCase())) {
								result.add(team);
							}
						}

						filterResults.values = result;
						filterResults.count = result.size();
					} else {
						try {
							if (listener != null) {
								listener.onSearchStarted();
							}
							// The service answers through a callback, but FilterResults must be
							// returned from this method, so the latch holds the thread until one
							// callback fires.
							final CountDownLatch latch = new CountDownLatch(1);
							// Any still-running earlier search is cancelled before the new one
							// starts.
							if(requestID!=null){
								ServiceHandler.cancelTask(requestID);
							}
							
							requestID = DigitalPlatformClient.getInstance().getTeamsHandler().searchSeasonRivalTeamsByName(getContext(),
									AppConfigurationHandler.getInstance()
											.getSeason(getContext()),
									AppConfigurationHandler.getInstance()
											.getTeamId(getContext()),
									constraint.toString(),
									SettingsHandler.getSportType(getContext()), 0,
                                    LanguageUtils.getLanguage(getContext()),
									new ServiceResponseListener<List<Team>>(){
										@Override
										public void onResponse(
												List<Team> response) {
											// The remote answer is shown as returned, without the
											// local name check.
											filterResults.values = response;
											filterResults.count = response.size();
											addAll(response);
											// The query is recorded only on success, so after an
											// error the same text is searched remotely again next
											// time.
											mSearchs.add(constraint.toString());
											latch.countDown();
											if (listener != null) {
												listener.onSearchEnded();
											}
										}
										@Override
										public void onError(
												DigitalPlatformClientException exception) {
											// On error filterResults stays empty, which clears the
											// shown list.
											latch.countDown();
											if (listener != null) {
												listener.onSearchEnded();
											}
										}
						
							});
							// If the wait is interrupted, the results gathered so far are
							// returned, normally empty.
							latch.await();
						} catch (InterruptedException e) {
						}
					}
				}

				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				if (results != null && results.count > 0) {
					// With no results, the existing list is cleared and the adapter invalidated
					// instead.
					suggestions = (ArrayList<Team>) results.values;
					notifyDataSetChanged();
				} else {
					suggestions.clear();
					notifyDataSetInvalidated();
				}
			}
		};
	}

	/******************************************************
	 * Item Holder
	 ******************************************************/
	private class TeamHolder {
		TextView title;
		ImageView badge;
	}
	
	/******************************************************
	 * Listener for Search Started/Ended
	 ******************************************************/
	public interface TeamAdapterSearchListener {
		/**
		 * Called before a remote search starts; it is not called for queries answered locally.
		 */
		public void onSearchStarted();
		/**
		 * Called from the service callback after either a response or an error.
		 */
		public void onSearchEnded();
	}
	
}
