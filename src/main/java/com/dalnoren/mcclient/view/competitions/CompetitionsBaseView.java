/*
 * Shared base for the competitions screens. It holds the sport, the controller singleton, the
 * competition and phase on show, two drop-down selectors (competition, and phase/week) and a list
 * of groups. Subclasses first call initViews on their inflated layout, then initCompetitions,
 * which picks the starting competition and passes it to their paintCompetition. Later clicks on
 * the selectors call paintCompetition or paintCurrentPhase again. For group-league phases,
 * paintGroupsList fills the list with one card per group. Each card's button opens
 * groupDetailActivity with the competition, phase, group and sport as intent extras.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.MyClubBaseView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.ArrayList;
import java.util.List;

public abstract class CompetitionsBaseView extends MyClubBaseView {
			
	public static final String COMPETITION_PARAM = "competition";
	public static final String PHASE_PARAM = "phase";
	public static final String GROUP_PARAM = "group";
	/**
	 * Key for the competition name sent to the group detail screen. It differs from
	 * COMPETITION_PARAM, which initCompetitions reads from this screen's own intent.
	 */
	public static final String COMPETIION_PARAM = "comp";
	public final static String SPORT_NAME_INTENT_PARAM = "sportName";
	public static final String LIVE_MATCH_KEY = "LIVE_MATCH_KEY";
	
	/**
	 * Replaced by the constructor's argument.
	 */
	protected String sportName = "football";
	/**
	 * Set by subclasses' paintCompetition. The selector listeners and the group button read its
	 * name, so it must be set before they fire.
	 */
	protected Competition currentCompetitionShown;
	protected CompetitionPhase currentPhase;
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	protected int currentWeeekSelected = -1;
	
	protected ListSelectorView competitionsList = null;
	protected ListSelectorView phasesWeeksList = null;
	
	protected SelectorView competitionNameView;
	protected SelectorView weekPhaseNameView;
	
	protected ListView groupsList = null;
	protected Class groupDetailActivity;
	protected CompetitionViewUtils viewUtils;
	
	public CompetitionsBaseView(CommonAbstractActivity context,
			CompetitionViewUtils viewUtils, String sportName) {
		super(context);
		this.viewUtils = viewUtils;
		this.sportName = sportName;
	}
	
	protected void initViews (View mainPanel) {
    	int marginVert = getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);
    	// Fits two selectors side by side with a margin on the left, between them and on the
    	// right. For example, a width of 720 px with a margin of 20 px gives (720 - 60) / 2 = 330
    	// px each.
    	int selectorWidth = (getScreenMetrics().widthPixels - (marginVert*3))/2;
    	this.competitionsList = ((ListSelectorView)mainPanel.findViewById(R.id.competitionsList));
    	competitionsList.getLayoutParams().width = selectorWidth;
        this.competitionNameView = (SelectorView)mainPanel.findViewById(R.id.competitionsSelector);
        this.competitionNameView.getLayoutParams().width = selectorWidth;
        this.phasesWeeksList = (ListSelectorView)mainPanel.findViewById(R.id.weeksPhasesList);
        this.phasesWeeksList.getLayoutParams().width = selectorWidth;
        this.weekPhaseNameView = (SelectorView)mainPanel.findViewById(R.id.phasesAndWeeksSelectorIcon);
        weekPhaseNameView.getLayoutParams().width = selectorWidth;
        this.groupsList = (ListView) mainPanel.findViewById(R.id.groupsList);
	}
	
    /**
     * Only acts when the mustExpandOneSelector resource is true; otherwise the width set in
     * initViews stays. Expanded, 720 px with 20 px margins gives 720 - 40 = 680 px; collapsed, it
     * returns to the two-column width.
     */
    protected void changeFirstSelectorSize(boolean expand) {
        boolean mustExpandOneSelector = getResources().getBoolean(R.id.mustExpandOneSelector);
        if (mustExpandOneSelector) {
        	int selectorWidth;
        	int marginVert = getResources().getDimensionPixelSize(R.dimen.calendar_selectors_horizontal_margin);
        	if (expand) {
        		selectorWidth = (getScreenMetrics().widthPixels - (marginVert *2));
        	} else {
        		selectorWidth = (getScreenMetrics().widthPixels - (marginVert *3))/2;
        	}
        	competitionNameView.getLayoutParams().width = selectorWidth;        	
        }
    }

    /**
     * The starting competition is the one named in the intent's COMPETITION_PARAM if it is in the
     * list. Otherwise it is the last one flagged as current, and failing that the first. For
     * example, with [A, B(current), C] and the extra "C", index 2 is chosen; without the extra,
     * index 1.
     */
    protected void initCompetitions(final List<Competition> competitions) {
    	Intent intent = getIntent();
    	String competitionToShow = intent.getStringExtra(COMPETITION_PARAM);
    	int competitionToShowIndex = -1;
    	int firstCompetitionToShow = 0;
    	
    	List<String> competitionsLabels = new ArrayList<String>();
		for (int i = 0 ; i <competitions.size(); i++) {
		    Competition competition = competitions.get(i);
		    competitionsLabels.add(competition.getLabel());
		    if (competition.isCurrentCompetition()) {
		    	firstCompetitionToShow = i;
		    }
		    if (competitionToShow != null && competition.getName().equals(competitionToShow)) {
		    	competitionToShowIndex = i;
		    }
		}
		if (competitionToShowIndex != -1) {
			firstCompetitionToShow = competitionToShowIndex;
		}
		
		
		competitionNameView.setDropDownListView(null, competitionsList, new SelectorListAdapter(competitionsLabels, activity));
		competitionNameView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			
			@Override
			public void onSelectedElement(int position) {
			    Competition competition = competitions.get(position);
			    // Choosing the competition already shown, matched by name, does nothing; any other
			    // choice repaints it and sends a navigation notification.
			    if (!currentCompetitionShown.getName().equals(competition.getName())) {
			    	paintCompetition(competition);
			    	activity.sendNavigationNotification();

			    }
			}
		});
		
		// Sets the selector's shown item before painting, so the label matches the competition
		// that is drawn.
		competitionNameView.setSelection(firstCompetitionToShow);
		
		// Throws if the list is empty, since index 0 is read unconditionally.
		Competition comp = competitions.get(firstCompetitionToShow);
		paintCompetition(comp);
		
    }
    
    protected void initPhases (final List<CompetitionPhase> phasesList) {
    	List<String> phaseLabels = new ArrayList<String>();
    	
    	for (CompetitionPhase phase : phasesList) {
    		phaseLabels.add(phase.getLabel());
    	}    	
    	
    	weekPhaseNameView.setDropDownListView(null, phasesWeeksList, new SelectorListAdapter(phaseLabels, activity));
    	weekPhaseNameView.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			@Override
			public void onSelectedElement(int position) {
				CompetitionPhase phase = phasesList.get(position);
				// Re-selecting the current phase, matched by name, is ignored.
				if (!currentPhase.getName().equals(phase.getName())) {
					currentPhase = phase;
					paintCurrentPhase();
				}
			}
		});
    	// Uses the current phase's order value as the list position to select.
    	weekPhaseNameView.setSelection(currentPhase.getOrder());   	
    }
	
	/**
	 * Hides only the drop-down list views; the selector labels stay visible.
	 */
	protected void clearCompetitionsSelectorPanel() {
		competitionsList.setVisibility(View.GONE);
	}
	
	protected void clearPhasesAndWeeksSelectorList () {
		phasesWeeksList.setVisibility(View.GONE);
	}
	
	
	private class GroupsSelectorListAdapter extends AbstractListAdapter {

		public GroupsSelectorListAdapter (List<CompetitionPhase.Group> groups) {
    		super(groups);
		}
    		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
    		LinearLayout resultView;
    		
   			// A fresh item is inflated on every call; convertView is not reused.
   			resultView = (LinearLayout) View.inflate(activity, R.layout.group_league_item_layout, null);
			    			
			final CompetitionPhase.Group group = (CompetitionPhase.Group)elements.get(position);
			paintGroupView(group, resultView);
    		
    		Button viewGroupButton = (Button) resultView.findViewById(R.id.viewGroupButton);
    		viewGroupButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
    				// The screen opened is the class set through setGroupDetailActivity. The
    				// extras carry the values current at click time, not at the time the card was
    				// built.
    				Intent intent = new Intent(v.getContext(), getGroupDetailActivity());
    				intent.putExtra(CompetitionsBaseView.COMPETIION_PARAM, currentCompetitionShown.getName());
    				intent.putExtra(CompetitionsBaseView.PHASE_PARAM, currentPhase.getName());
    				intent.putExtra(CompetitionsBaseView.GROUP_PARAM, group.getGroupIdentifier());
    				intent.putExtra(CompetitionsBaseView.SPORT_NAME_INTENT_PARAM, sportName);
    				activity.startActivity(intent);
				}
			});
    		
			return resultView;
		}
		
		private void paintGroupView (CompetitionPhase.Group group, LinearLayout groupView) {
			TextView groupIdView = (TextView) groupView.findViewById(R.id.groupId);
			String baseLabel = getResources().getString(R.string.calendar_group_header_label);
			// The "$GROUP_ID" placeholder in the header string is replaced with the group's
			// identifier.
			baseLabel = baseLabel.replace("$GROUP_ID", group.getGroupIdentifier());
			groupIdView.setText(baseLabel);
			
			LinearLayout teamsPanel = (LinearLayout) groupView.findViewById(R.id.groupTeams);
			int brandTeamIndex = group.getBrandTeamIndex();
			List<TeamVO> teams = group.getTeams();

			for (int i=0 ;  i < teams.size(); i++) {

				TeamVO team = teams.get(i);
				LinearLayout teamView = (LinearLayout) View.inflate(activity, R.layout.group_league_team_item_layout, null);
				TextView nameView = (TextView) teamView.findViewById(R.id.teamName);
				nameView.setText(team.getTeamLongLabel());
				// The brand team index is 1-based, so an index of 2 colours the second team, where
				// i is 1.
				if (i+1 == brandTeamIndex) {
					nameView.setTextColor(getResources().getColor(R.color.calendar_brand_team_name_font));
				}
				ImageView crestView = (ImageView) teamView.findViewById(R.id.teamCrest);
                resManager.setImageForSource(team.getCrestImageUrl(), crestView);
				teamsPanel.addView(teamView);
		    	
				View sep = new View(activity);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				sep.setLayoutParams(params);
				sep.setBackgroundColor(getResources().getColor(R.color.calendar_sep_bar));
				teamsPanel.addView(sep);

			}
			// Each team is followed by a 1 px separator, so removing the last child leaves
			// separators only between teams.
			teamsPanel.removeViewAt(teamsPanel.getChildCount()-1);
		}
    	
    }
	
	public void setGroupDetailActivity(Class groupDetailActivity) {
		this.groupDetailActivity = groupDetailActivity;
	}
	
	public Class getGroupDetailActivity() {
		return groupDetailActivity;
	}
	
	/**
	 * Shows groups of the current phase only; callers hide the classification table themselves.
	 */
	protected void paintGroupsList() {
		groupsList.setVisibility(View.VISIBLE);
		List<CompetitionPhase.Group> groups = this.currentPhase.getGroups();
		groupsList.setAdapter(new GroupsSelectorListAdapter(groups));
	}

	/**
	 * Subclasses must set currentCompetitionShown and draw the given competition; it is called
	 * from initCompetitions and from the competition selector.
	 */
	protected abstract void paintCompetition (Competition competition) ;
	
	/**
	 * Called by the phase selector after it has updated currentPhase.
	 */
	protected abstract void paintCurrentPhase();
	
}
