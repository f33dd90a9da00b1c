/*
 * Shows a competition's standings in an expandable list, with a spinner to pick what is shown.
 * loadData requests standings for the current matchDay and idGroup. onResponse splits them by
 * group name, puts the configured team's group first, fills the spinner once through loadSpinner
 * and binds the standings adapter. For the two league competitions the spinner lists weeks, newest
 * first. For Champions League and Euroleague it lists a groups header, the groups and, once
 * getStages answers, the knockout rounds. Picking a knockout round calls loadKnockoutData, which
 * fetches that round's matches, splits them by leg and binds the knockout adapter instead; both
 * paths share and clear groups and groupChilds.
 */
package com.dalnoren.mcclient.MyMadrid.classification;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.Standing;
import com.microsoft.mdp.sdk.model.player.KeyValueObject;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class ClassificationDataFragment extends Fragment implements ServiceResponseListener<ArrayList<Standing>> {
	
    View loading;
    ErrorView error;
    Spinner spinner;
    ExpandableListView expandableListView;
    /**
     * Replaced in onCreate by the "Sport" argument, whose fallback is the sport stored in
     * settings.
     */
    int sportType = SportType.FOOTBALL.intValue();
    String competitionId = "";
    /**
     * Empty on the first request; for leagues the spinner listener sets it to the chosen week
     * number.
     */
    String matchDay = "";
	/**
	 * Set to "all" in onCreate for the group competitions; the spinner listener later replaces it
	 * with the chosen group's id.
	 */
	String idGroup = "";
    ArrayAdapter<String> spinnerAdapter;
    ClassificationExpListAdapter adapter;
    ClassificationExpListKnockoutAdapter adapterKnockout;
    
    /**
     * Position of the spinner entry loaded last, used to report the previous entry in tracking
     * events; -1 until the spinner is first filled.
     */
    int spinnerPosition = -1;
    
    String realMadridGroup = "";
    
    /**
     * True until the first standings response builds the spinner; loadSpinner clears it, so the
     * spinner is built once and groupNameGroupId is filled only from that first response.
     */
    boolean allGroupsMatchDays = true;
    
    /**
     * Id of the standings request in flight; loadData cancels it before sending a new one.
     */
    private String requestID = null;
    
    /**
     * True only when getStages returned at least one round other than the first phase; it decides
     * which spinner entry is selected first.
     */
    private boolean mKnockoutPresent = false;

    /**
     * The list backing spinnerAdapter; spinnerAdapter.clear() empties this same list.
     */
    ArrayList<String> spinnerData = new ArrayList<String>();
    /**
     * Spinner group name to group id; the groups header maps to "".
     */
    HashMap<String, String> groupNameGroupId = new HashMap<String, String>();
    
    ArrayList<String> groups = new ArrayList<String>();

    ArrayList<String> knockOutGroups = new ArrayList<String>();
    
    HashMap<String, ArrayList<Standing>> groupChilds = new HashMap<String, ArrayList<Standing>>();
    
    /**
     * Knockout round description to round id; a spinner entry found here is treated as a knockout
     * round, not a standings selection.
     */
    HashMap<String, String> roundDescriptionId = new HashMap<String, String>();
    
    public static ClassificationDataFragment getInstance(int sportType, String competitionId) {
    	ClassificationDataFragment classificationDataFragment = new ClassificationDataFragment();
    	Bundle args = new Bundle();
    	args.putString("IdCompetition", competitionId);
        args.putInt("Sport", sportType);
        classificationDataFragment.setArguments(args);
    	return classificationDataFragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            competitionId = getArguments().getString("IdCompetition");
            // Falls back to the stored sport only when the arguments lack "Sport".
            sportType = getArguments().getInt("Sport", SettingsHandler.getSportType(getActivity()));
        }
        
        allGroupsMatchDays =  true;
        
        // The group competitions ask for every group in the first request.
        if(competitionId.equals(AppConfigurationHandler.getInstance().getChampionsLeagueId()) | competitionId.equals(AppConfigurationHandler.getInstance().getEuroLigaId()))
        {
            idGroup = "all";
        }

        spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, spinnerData);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        // Both adapters start empty and are filled later through updateAdapter.
        adapter = new ClassificationExpListAdapter(getActivity(), competitionId, new ArrayList<String>(), new HashMap<String, ArrayList<Standing>>());
        adapterKnockout = new ClassificationExpListKnockoutAdapter(getActivity(), competitionId, sportType, new ArrayList<String>(), new HashMap<String, ArrayList<CompetitionMatch>>());
    }
    
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_classification_liga, container, false);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loading = view.findViewById(R.id.loading);
		error = (ErrorView) view.findViewById(R.id.error);
		spinner = (Spinner) view.findViewById(R.id.classification_spinner);
		expandableListView = (ExpandableListView) view.findViewById(R.id.classification_list);
		// Returning true consumes group clicks, so the groups stay open as expanded by the
		// loaders.
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		expandableListView.setAdapter(adapter);
		spinner.setAdapter(spinnerAdapter);
		// The tag holds the last handled position; while it is -1 the listener ignores selections,
		// so the spinner's automatic first callback starts no load.
		spinner.setTag(-1);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int lastPosition = (Integer) spinner.getTag();
				// Picking the entry that is already shown does nothing.
				if (lastPosition != -1 && lastPosition != position) {
					spinner.setTag(position);
					if (roundDescriptionId.containsKey(spinnerAdapter.getItem(position))) {
						BITracker.trackBusinessNavigationAtOnce(getActivity(), "Classification_WeekSelected", "Classification", getSectionById(competitionId), spinnerAdapter.getItem(spinnerPosition), null, null, "Classification", "Classification", spinnerAdapter.getItem(position), null);
					} else if (competitionId.equals(AppConfigurationHandler.getInstance().getLigaBBVAId()) | competitionId.equals(AppConfigurationHandler.getInstance().getLigaEndesaId())) {
				        // Weeks are listed newest first, so position p is week size - p; with 38
				        // entries, position 0 is week 38 and position 5 is week 33.
				        String previous = String.valueOf(spinnerData.size() - spinnerPosition);
				        matchDay = String.valueOf(spinnerData.size() - position);
						BITracker.trackBusinessNavigationAtOnce(getActivity(), "Classification_WeekSelected", "Classification", getSectionById(competitionId), previous, null, null, "Classification", "Classification", matchDay, null);
					} else if (competitionId.equals(AppConfigurationHandler.getInstance().getChampionsLeagueId()) | competitionId.equals(AppConfigurationHandler.getInstance().getEuroLigaId())) {
						// The groups header maps to "", so picking it clears the group filter.
						idGroup = groupNameGroupId.get(spinnerAdapter.getItem(position));
						BITracker.trackBusinessNavigationAtOnce(getActivity(), "Classification_WeekSelected", "Classification", getSectionById(competitionId), spinnerAdapter.getItem(spinnerPosition), null, null, "Classification", "Classification", spinnerAdapter.getItem(position), null);
					}
					// loadSelectionData updates spinnerPosition only after loading starts, which
					// is why the tracking calls above still read the previous entry.
					loadSelectionData(position);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		loadData();
	}
	
	/**
	 * Compares without regard to case; an id matching none of the four competitions gives "".
	 */
	private String getSectionById(String idCompetition)
	{
		String section = "";
		
		if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId()))
		{
			section = "ChampionsFootball";
		}
		else if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getEuroLigaId()))
		{
			section = "ChampionsBasketball";
		}
		else if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getLigaBBVAId()))
		{
			section = "LigaFootball";
		}
		else if(idCompetition.equalsIgnoreCase(AppConfigurationHandler.getInstance().getLigaEndesaId()))
		{
			section = "LigaBasketball";
		}
		
		return section;
	}

	private void loadSelectionData(int position) {
		// Knockout round names load matches; any other entry reloads standings with the matchDay
		// or idGroup set by the listener.
		if (roundDescriptionId.containsKey(spinnerAdapter.getItem(position))) {
			loadKnockoutData(spinnerAdapter.getItem(position));
		} else {
			loadData();
		}
		spinnerPosition = position;
	}
    
    protected void loadData() {
    	
    	// The lists are emptied and the standings adapter rebound before the request, so old rows
    	// do not show while loading.
    	loading.setVisibility(View.VISIBLE);
    	
    	error.setVisibility(View.GONE);
    	
    	// clean all Views list and update the adapter
    	groups.clear();
    	groupChilds.clear();
    	
    	adapter.updateAdapter(groups, groupChilds);
    	
    	adapterKnockout.notifyDataSetChanged();
    	
    	expandableListView.setAdapter(adapter);

        if (requestID != null) {
            ServiceHandler.cancelTask(requestID);
        }

        ClassificationDataFragment.this.requestID = DigitalPlatformClient.getInstance().getCalendarHandler().getStanding(getActivity(),
                AppConfigurationHandler.getInstance().getSeason(getContext()),
                competitionId, matchDay, idGroup,
                LanguageUtils.getLanguage(getActivity()),
                ClassificationDataFragment.this, false);

    }

	/**
	 * Fetches the matches of the round mapped to title in roundDescriptionId and shows them under
	 * a single group named title.
	 */
	private void loadKnockoutData(final String title) {
		//we need to download the data
		loading.setVisibility(View.VISIBLE);
		error.setVisibility(View.GONE);
		
		groups.clear();
		groupChilds.clear();

		adapterKnockout.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
		
		DigitalPlatformClient.getInstance().getCalendarHandler().getCompetitionCalendarByRound(getActivity(),
				AppConfigurationHandler.getInstance().getSeason(getContext()),
				competitionId, 
				LanguageUtils.getLanguage(getActivity()),	
				roundDescriptionId.get(title), 
				null, LanguageUtils.getCountry(getActivity()),
				new ServiceResponseListener<ArrayList<CompetitionMatch>>() {
					@Override
					public void onResponse(ArrayList<CompetitionMatch> response) {
						// Matches are grouped by leg id, and matches without a leg go under "";
						// e.g. a two-leg round gives two lists, one per leg id.
						HashMap<String, ArrayList<CompetitionMatch>> childs = new HashMap<String, ArrayList<CompetitionMatch>>();
						if (response != null) {
							for (CompetitionMatch match : response) {
								String leg;
								if (match.getLeg() != null) {
									leg = match.getLeg().getId();
								} else {
									leg = "";
								}

								if (childs.containsKey(leg)) {
									childs.get(leg).add(match);
								} else {
									childs.put(leg, new ArrayList<CompetitionMatch>());
									childs.get(leg).add(match);
								}
							}
						}
						groups.add(title);
						adapterKnockout.updateAdapter(groups, childs);

						expandableListView.setAdapter(adapterKnockout);

						// Every group is expanded, because group clicks are consumed and the user
						// cannot open them.
						for(int i=0; i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
							expandableListView.expandGroup(i);
						}

						loading.setVisibility(View.GONE);
					} 
					// A failure only hides the loading view; the list stays empty.
					@Override
					public void onError(DigitalPlatformClientException error) {
						loading.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public void onResponse(ArrayList<Standing> response) {
		// The response can arrive after the fragment has left its activity, and then it is
		// dropped.
		if (getActivity() != null) {
			String lastMatchDay = null;
			// Standings with no group id fall under the previous group name, or under the
			// localized "Teams" for the first ones; a league table without groups gives that
			// single group.
			String groupName = Utils.getResource(getActivity(), "Teams");
			groups.clear();
			groupChilds.clear();
			for (Standing stand : response) {
		        if (stand.getIdGroup() != null && !stand.getIdGroup().trim().isEmpty()) {
		            groupName = stand.getGroupName();
		            if(groupName.contains("Group"))
		            {
		                groupName = groupReplace(groupName);
		            }
		        }
		        
		        // Keeps the last non-null match day in the response; for leagues it sets how many
		        // weeks the spinner lists.
		        if (stand.getMatchDay() != null)
		        {
		            lastMatchDay = stand.getMatchDay();
		        }
		        
		        if(AppConfigurationHandler.getInstance().getTeamId(getActivity()).equals(stand.getIdTeam()))
		        {
		            // Nos interesa saber en que grupo se encuentra RealMadrid para ordenar los grupos
		            realMadridGroup = stand.getGroupName();
		            
		            // When the name contains "Group", the localized groupName computed above is
		            // used, so it matches the keys held in groups.
		            if(realMadridGroup!=null && realMadridGroup.contains("Group"))
		            {
		                realMadridGroup = groupName;
		            }
		        }
		        
		        if (!groups.contains(groupName)) {
		            groups.add(groupName);
		            groupChilds.put(groupName, new ArrayList<Standing>());
		            
		            if(allGroupsMatchDays)
		            {
		                // Si es todos los grupos y todos los dias, mapeamos el idGrupo con el Nombre de Grupo
		                // Al seleccionar uno de los grupos del spinner podremos obtener su id de Grupo para mostrarlo
		                groupNameGroupId.put(groupName, stand.getIdGroup());
		            }
		        }
		        groupChilds.get(groupName).add(stand);
			}
			
	        // Sorts the groups alphabetically, then moves the team's group to the front.
	        groups = realMadridGroupFirst(groups);
	        
	        // For leagues, the first response makes loadSpinner start a second request for the
	        // newest week through loadSelectionData.
	        loadSpinner(lastMatchDay);
	        
	        adapter.updateAdapter(groups, groupChilds);
	        expandableListView.setAdapter(adapter);

	        for(int i=0; i < groups.size(); i++) {
	            expandableListView.expandGroup(i);
	        }
	        
	        loading.setVisibility(View.GONE);
	        
	        // An empty response leaves the list empty and shows the not-found message.
	        if (response.size() == 0) {
	        	error.setMessageById("ResultsNotFound");
	        	error.setVisibility(View.VISIBLE);
	        }
		}
	}

	@Override
	public void onError(DigitalPlatformClientException error) {
		loading.setVisibility(View.GONE);
    	this.error.setMessageById("ErrorGeneric");
    	this.error.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Builds the spinner on the first response only; day is the last match day seen, e.g. "12"
	 * gives entries for weeks 12 down to 1 and loads position 0, week 12. A league response with
	 * no match day shows the error view instead.
	 */
	private void loadSpinner(String day)
    {
        if(allGroupsMatchDays)
        {
            allGroupsMatchDays = false;
            spinnerAdapter.clear();

            if(competitionId.equals(AppConfigurationHandler.getInstance().getLigaBBVAId()) || competitionId.equals(AppConfigurationHandler.getInstance().getLigaEndesaId()))
            {
                if (day != null) {
                    for (int i = Integer.valueOf(day); i >= 1; i--)
                    {
                        spinnerData.add(Utils.getResource(getActivity(), "Week") + " " + i);
                    }
                    spinnerPosition = 0;
                    spinner.setTag(spinnerPosition);
                    spinner.setSelection(spinnerPosition);
                    loadSelectionData(spinnerPosition);
                } else {
                	error.setVisibility(View.VISIBLE);
                	loading.setVisibility(View.GONE);
                }
            }

            // For group competitions only the header is added now; spinnerAllData appends the
            // groups and rounds once getStages answers.
            if(competitionId.equals(AppConfigurationHandler.getInstance().getChampionsLeagueId()) || competitionId.equals(AppConfigurationHandler.getInstance().getEuroLigaId()))
            {
                groupNameGroupId.put(Utils.getResource(getActivity(), "GroupsHeader"), "");
                spinnerData.add(Utils.getResource(getActivity(), "GroupsHeader"));
                //Load knockouts
                loadKnockouts();
            }

            spinnerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts the given list in place and returns it; when realMadridGroup is not in the list the
     * sorted order stays.
     */
    private ArrayList<String> realMadridGroupFirst(ArrayList<String> list)
    {
        Collections.sort(list);
        
        if(list.remove(realMadridGroup))
        {
            list.add(0, realMadridGroup);
        }
        return list;
    }

	private void loadKnockouts() {
		knockOutGroups.clear();
        int footballId = SportType.FOOTBALL.intValue();
        // The round whose id equals this value is left out of the knockout entries; Euroleague
        // uses its own value.
        String roundIdFirstPhase = "102";

        if(competitionId.equalsIgnoreCase(AppConfigurationHandler.getInstance().getEuroLigaId()))
        {
            footballId = SportType.BASKET.intValue();
            roundIdFirstPhase = "210";// En el caso de Euroliga, no tiene el mismo ID.
        }

        final String firstRoundId = roundIdFirstPhase;

		DigitalPlatformClient.getInstance().getCalendarHandler()
				.getStages(getActivity(),
						AppConfigurationHandler.getInstance().getSeason(getContext()),
                        competitionId, footballId, null,
						LanguageUtils.getLanguage(getActivity()),
						new ServiceResponseListener<ArrayList<KeyValueObject>>() {
							@Override
							public void onResponse(ArrayList<KeyValueObject> response) {
								roundDescriptionId.clear();
								if (response != null) {

									if(competitionId.equalsIgnoreCase(AppConfigurationHandler.getInstance().getChampionsLeagueId())) {
										//Ordenar el response por ID
										//Ante la ausencia de un orden elegido se explicitará el orden con este comparator
										Collections.sort(response, new Comparator<KeyValueObject>() {
											@Override
											public int compare(KeyValueObject s1, KeyValueObject s2) {

												if (s2!=null && !s2.getId().isEmpty()) {
													if (s1 != null && !s1.getId().isEmpty()) {
														return Integer.valueOf(s1.getId()).compareTo(Integer.valueOf(s2.getId()));
													}
												} else return 1;

												return -1;
											}
										});
									}



									for (KeyValueObject roundLeg : response) {
										if (roundLeg != null) {
											// A description seen twice gets one spinner entry, and
											// roundDescriptionId keeps the id seen last.
											if(!roundLeg.getId().equalsIgnoreCase(firstRoundId)) {
												roundDescriptionId.put(roundLeg.getDescription(), roundLeg.getId());
												if (!knockOutGroups.contains(roundLeg.getDescription())) {
													knockOutGroups.add(roundLeg.getDescription());
												 }
											}
										}
									}
									mKnockoutPresent = true;
									if (knockOutGroups.isEmpty()) {
										mKnockoutPresent = false;
									}
								} else {
									mKnockoutPresent = false;
								}
								// Called on both success and error, so the groups reach the
								// spinner even when the stage lookup fails.
								spinnerAllData();
							}

                            @Override
							public void onError(DigitalPlatformClientException error) {
								spinnerAllData();
							}
						});
	}

	/**
	 * Appends the groups, already ordered by onResponse, and the knockout rounds after the header.
	 * E.g. a header, 8 groups and 3 rounds give 12 entries; with knockouts present, position 11,
	 * the last round, is selected and loaded.
	 */
	private void spinnerAllData() {
		if (getActivity() != null) {
			spinnerData.addAll(groups);
			spinnerData.addAll(knockOutGroups);

			// Select the last knockout round when knockouts are present, otherwise the first entry.
			spinnerPosition = mKnockoutPresent ? spinnerData.size() - 1 : 0;
			// Position 0 is the groups header, whose standings for all groups are already shown,
			// so nothing is reloaded.
			if (spinnerPosition > 0) {
				loadSelectionData(spinnerPosition);
			}

			// The tag is set to the selected position, so the listener sees the selection as
			// unchanged and does not load it a second time.
			spinner.setTag(spinnerPosition);
			spinner.setSelection(spinnerPosition);
		}
	}
    

    private String groupReplace(String groupName) {
		// Every occurrence of "Group" is replaced with the localized resource text.
		String groupNamePatch = groupName.replace("Group", Utils.getResource(getActivity(), "Group"));
		return groupNamePatch;
	}
}
