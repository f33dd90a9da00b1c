/*
 * Shows the standings screen for one sport. It builds the layout and, when the controller has no
 * competitions data yet, waits for it. It then offers only competitions that have at least one
 * phase with a classification. Choosing a competition goes through the base class's selector into
 * paintCompetition, which takes the first classified phase and shows a phase selector only when
 * there are several. League phases are drawn as a ranked table, taken from the controller's cache
 * or fetched in a background task. Group-league phases hide the table and show the base class's
 * group list instead, and rows for "LigaES" are split into four tables by position.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ClassificationView extends CompetitionsBaseView {
	
    public static final String LOG_TAG = "ClassificationView";
    	
	private RelativeLayout mainPanel;
	/**
	 * Parent of the table area; it is hidden for group-league phases so the group list can take
	 * its place.
	 */
	private LinearLayout classificationTablesContainer = null;
	/**
	 * Panel of four sub-tables (champion, UEFA, middle and relegation spots), used only when the
	 * competition name is "LigaES".
	 */
	private LinearLayout footballLeageTable;
	/**
	 * Single table used for every competition other than "LigaES".
	 */
	private TableLayout table;
    
	public ClassificationView(CommonAbstractActivity context,
			CompetitionViewUtils viewUtils, String sportName) {
		super(context, viewUtils, sportName);
	}
	
    
	@Override
	protected View generateConcreteContent() {
		mainPanel = (RelativeLayout) View.inflate(activity, R.layout.classification_screen_layout, null);
    	
        // Must run first, because it assigns the selector fields used on the next lines.
        initViews(mainPanel);
        
        // Starts with the phase selector hidden and the competition selector widened;
        // paintClassification reverses this when a competition has more than one classified phase.
        weekPhaseNameView.setVisibility(View.GONE);
        changeFirstSelectorSize(true);
        
       footballLeageTable = (LinearLayout) mainPanel.findViewById(R.id.footballLeagueTable);
        
        footballLeageTable.setVisibility(View.GONE);
        
        
        
        classificationTablesContainer = (LinearLayout) mainPanel.findViewById(R.id.classificationTable);
        table = (TableLayout) mainPanel.findViewById(R.id.classification);
        
        
        // Without data, a progress dialog is shown and painting waits for handleDataMessage; with
        // cached data the first competition is painted at once.
        if (!competitionsController.hasCompetitionsData(sportName)) {
			myShowDialog(4,
					getString(R.string.c_load_data_progress_title));
			competitionsController.obtainCompetitionsFromServer(false, sportName);
		} else {
			paintFirstCompetition();			
		}	
        
		return mainPanel;
	}
	
	
	@Override
    public void onNewIntent(Intent intent)
    {
		String newSportName = intent.getStringExtra(SPORT_NAME_INTENT_PARAM);
		Log.i(LOG_TAG, "onNewIntent with sport name :"+newSportName);
		// The sport comparison ignores case, and a new intent for the same sport leaves the screen
		// as it is.
		if (!newSportName.equalsIgnoreCase(sportName)) {
			this.sportName = newSportName;
			if (!competitionsController.hasCompetitionsData(sportName)) {
				myShowDialog(4,
						getString(R.string.c_load_data_progress_title));
				competitionsController.obtainCompetitionsFromServer(false, sportName);
			} else {
				paintFirstCompetition();			
			}	
		}
    }
	
	
	@Override
	protected void paintCompetition(Competition competition) {		
		currentCompetitionShown = competition;
		// This phase is replaced straight away by paintClassification with the first phase that
		// has a classification.
		currentPhase = competition.getCompetitionPhase(competition.getCurrentPhase());
		paintClassification(competition);
	}
	
	@Override
	protected void paintCurrentPhase() {
		// Called by the phase selector after it has set currentPhase, so the chosen phase is
		// redrawn with the same current competition.
		paintClassificationPhase(null);
	}


	private void paintFirstCompetition() {
		List<Competition> classifiedCompetitions = new ArrayList<Competition>();
		List<Competition> competitions = competitionsController.getCompetitions(sportName);
		for (Competition competition  : competitions) {
			// Keeps only competitions with a classified phase. For example, of a league with one
			// classified phase and a cup with none, only the league reaches the selector.
			if (competition.getPhasesWithClassification().size() > 0) {
				classifiedCompetitions.add(competition);
			}
		}
		initCompetitions(classifiedCompetitions);
	}


    private void paintClassification (Competition competition) {
    	clearCompetitionsSelectorPanel();
    	clearPhasesAndWeeksSelectorList();
    	
    	this.currentCompetitionShown = competition;
		
    	
    	List<CompetitionPhase> phasesList = competition.getPhasesWithClassification();
    	
    	// The list is not empty here, because paintFirstCompetition only passes on competitions
    	// that have at least one classified phase.
    	this.currentPhase = phasesList.get(0);
    	
    	
    	
    	// The phase selector is only useful with two or more phases; with one phase the
    	// competition selector takes the full width instead.
    	if  (phasesList.size() > 1)  {
        	weekPhaseNameView.setVisibility(View.VISIBLE);
            changeFirstSelectorSize(false);
    		initPhases(phasesList);
    	} else {
        	weekPhaseNameView.setVisibility(View.GONE);
            changeFirstSelectorSize(true);
    	}
    	
    	paintClassificationPhase(null);
    }
    

    
    
    private void paintClassificationPhase (final CompetitionPhase.Group group) {
    	String groupId = "";
    	
    	Competition comp = currentCompetitionShown;
    	competitionNameView.setText(comp.getLabel());
    	// Phase types other than LEAGUE and GROUPS_LEAGUE draw nothing here.
    	if (currentPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE)) {
    		//paint classification
    		final String groupSelected = groupId;
    		List<TeamVO> classification = competitionsController.getPhaseClassification(currentCompetitionShown.getName(), currentPhase.getName(), groupSelected);
    		// A cached, non-empty classification is painted directly; otherwise it is fetched
    		// through getClassificationCmd. A null result from that fetch leaves the view
    		// unchanged.
    		if (classification != null && classification.size()>0) {
    			paintClassificationView(classification);
    		} else {
    			new BaseAsyncTask<Void, Void, List<TeamVO>>(activity)  {
					@Override
					protected int getProgressResource() {
						return R.string.c_load_data_progress_title;
					}
					
					@Override
					protected List<TeamVO> doInBackground2(Void... params) throws Exception {
						List<TeamVO> classification = competitionsController.getClassificationCmd(currentCompetitionShown.getName(), currentPhase.getName(), groupSelected);
						return classification;
					}
					
					@Override
					protected void onPostExecute2(List<TeamVO> classification) {
						if (classification != null) {
							paintClassificationView(classification);	
						}
						
						
					}
				}.execute();
        	}    	
    	} else if (currentPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.GROUPS_LEAGUE)) {
    		classificationTablesContainer.setVisibility(View.GONE);
    		paintGroupsList();
    	}
    }
    
    
    private void paintClassificationView (List<TeamVO> classification) {
    	groupsList.setVisibility(View.GONE);
    	classificationTablesContainer.setVisibility(View.VISIBLE);
    	// "LigaES" tables are never cleared. If the champion table already holds rows, the method
    	// returns and keeps the rows from the first draw.
    	if (currentCompetitionShown.getName().equals("LigaES")) {
    		footballLeageTable.setVisibility(View.VISIBLE);
        	table.setVisibility(View.GONE);
        	TableLayout t = (TableLayout)footballLeageTable.findViewById(R.id.championSpots);
        	if (t.getChildCount() > 0) return;
    	} else {
    		table.setVisibility(View.VISIBLE);
        	footballLeageTable.setVisibility(View.GONE);
        	// Other competitions rebuild their single table from scratch each time.
        	table.removeAllViews();
    		
    	}
    	
    	
    	
    	// Basketball hides the draws column, both in the header here and in each row below.
    	if (sportName.equals("basket")) {
    		View tiedMacthesView = classificationTablesContainer.findViewById(R.id.tiedMatchesHeader);
    		tiedMacthesView.setVisibility(View.GONE);
    	}
    	
    	
		// i is the 1-based position that is passed to paintClassificationRow and used to choose
		// the "LigaES" bucket.
		for (int i = 1 ; i <= classification.size(); i++) {
			TeamVO team = classification.get(i-1);			
			View row = viewUtils.paintClassificationRow(activity, team, i);
			
        	if (sportName.equals("basket")) {
        		TextView drawMatches = (TextView)row.findViewById(R.id.matches_draw_field);
        		drawMatches.setVisibility(View.GONE);
        	}
        	
        	if (currentCompetitionShown.getName().equals("LigaES")) {
        		// Positions 1–4 go to the champion table, 5–6 to the UEFA table, 7–17 to the
        		// middle table and 18 upward to relegation. Each table gets separators between its
        		// rows only, so none follow positions 4, 6, 17 or 20.
        		if (i < 5) {
        			//ChampionsLeague
        			TableLayout t = (TableLayout)footballLeageTable.findViewById(R.id.championSpots);
        			t.addView(row);
        			if (i != 4) { 
        				t.addView(viewUtils.getClassificationSeparatorView(activity));
            		}
        		} else if (i < 7) {
        			//UEFA league
        			TableLayout t = (TableLayout)footballLeageTable.findViewById(R.id.uefaSpots);
        			t.addView(row);
        			if (i != 6) { 
        				t.addView(viewUtils.getClassificationSeparatorView(activity));
            		}
        		} else if (i > 17){
        			//Relegation spots
        			TableLayout t = (TableLayout)footballLeageTable.findViewById(R.id.relegationSpots);
        			t.addView(row);
        			if (i != 20) { 
        				t.addView(viewUtils.getClassificationSeparatorView(activity));
            		}
        		} else {
        			TableLayout t = (TableLayout)footballLeageTable.findViewById(R.id.middleTableSpots);
        			t.addView(row);
        			if (i != 17) { 
        				t.addView(viewUtils.getClassificationSeparatorView(activity));
            		}
        		}
        	} else {
        		table.addView(row);            		
        		// Adds a separator between rows but not after the last one.
        		if (i != classification.size()) {
        			table.addView(viewUtils.getClassificationSeparatorView(activity));
        		}
        	}
		}
    }



	@Override
	public void handleDataMessage(Message msg) {
		switch (msg.what) {
		case MSG_CLASSIFICATION_GET_COMPETITIONS_CONF:
			// Sent once the competitions requested in generateConcreteContent or onNewIntent are
			// available; it paints and then closes that progress dialog.
			paintFirstCompetition();
			myDismissDialog();
			break;
		}
		
	}
    
	@Override
	public String getNavigationPath() {
		// For example, sport "football" and competition "LigaES" give
		// "f_classification/s_football/c_LigaES". Before any competition is shown, the path ends
		// in "c_".
		String path = null;
		if (currentCompetitionShown != null) {
			path = "f_classification/s_"+sportName
					+"/c_"+currentCompetitionShown.getName();
		} else { 
			path = "f_classification/s_"+sportName
					+"/c_";
		}
		return path;
	}
	
	
}
