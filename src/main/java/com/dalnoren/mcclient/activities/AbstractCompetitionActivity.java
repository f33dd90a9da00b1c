/*
 * Base for competition screens. It puts MatchVO data into match rows: team labels, crests, scores
 * and a status line. It builds a grid of up to eight group cards and wires click listeners that
 * open a group screen or LiveMatchActivityNew through Intents carrying the keys declared here.
 * Live-match state lives in the CompetitionsDataController singleton: setLiveMatchLink and
 * callMatchDetailsScreen put matches into its live-match map and start its minute-counter task
 * when none exists. Every fillMatchView overload ends in the five-argument form, and
 * composeMatchInfoText turns a match's status and state code into the status text.
 */
package com.dalnoren.mcclient.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.calendar.LiveMatchActivityNew;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;

import java.util.List;

public abstract class AbstractCompetitionActivity extends AbstractActivity {

	/**
	 * Intent extra keys. createGroupsPhaseView fills the first three from a group card's tags, and
	 * the live-match links put the last two (a flag and the game id).
	 */
	public static final String GROUP_PARAM = "group";
	public static final String PHASE_PARAM = "phase";
	public static final String COMPETIION_PARAM = "comp";
	public static final String CALENDAR_LIVE_MATCH_PARAM = "CALENDAR_LIVE_MATCH_PARAM";
	public static final String LIVE_MATCH_KEY = "LIVE_MATCH_KEY";

	/**
	 * Singleton shared with other screens; every live-match registration and minute-task start in
	 * this class goes through it.
	 */
	protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
	
	/**
	 * Parallel arrays indexed by group position: slot i of the inflated layout gets icon i. So at
	 * most eight groups are shown, and the icon array must be at least as long as the view-id
	 * array.
	 */
	private int[] groupsViewIds = {R.id.group1, R.id.group2, R.id.group3, R.id.group4, R.id.group5, R.id.group6, R.id.group7, R.id.group8 };
	private int[] groupsImagesIds = {R.drawable.group_a_icon, R.drawable.group_b_icon, R.drawable.group_c_icon, R.drawable.group_d_icon
			                         , R.drawable.group_e_icon, R.drawable.group_f_icon, R.drawable.group_g_icon, R.drawable.group_h_icon};
	
	
	/*
	 * Fills the match data in matchView
	 */
	public void fillMatchView(View matchView, MatchVO match) {
		// No preloaded crests and a width of -1, so crests load from their URLs and label widths
		// stay as the layout sets them.
		fillMatchView(matchView, match, null, null);
	}
	
	/*
	 * Fills the match data in matchView
	 */
	public void fillMatchView(View matchView, MatchVO match, int viewWidth) {
		// A given width sizes each team label to half of it, e.g. 720 px gives two 360 px labels.
		fillMatchView(matchView, match, null, null, viewWidth);
	}
	
	public void fillLiveScreenMatchView(View matchView, MatchVO match){
		// Uses the full screen width, so each team label gets half of widthPixels. There is no
		// preloaded-drawable option: both crests come from their URLs through resManager.
		int viewWidth = this.getScreenMetrics().widthPixels;
		
		TextView homeTeamLabel = (TextView) matchView.findViewById(R.id.homeTeamLabel);
		homeTeamLabel.setText(match.getHomeTeamLabel());
       
        if(viewWidth != -1) {
			// Half the width with WRAP_CONTENT height gives the two team labels equal columns.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
			homeTeamLabel.setLayoutParams(params);
        }
        
        ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);  
        resManager.setImageForSource(match.getHomeCrestUrl(), homeTeamCrest);
        
        TextView vistTeamLabel = (TextView) matchView.findViewById(R.id.visitTeamLabel);
		vistTeamLabel.setText(match.getVisitTeamLabel());
		 
		if(viewWidth != -1) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
			vistTeamLabel.setLayoutParams(params);			
        }
        
        ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);  
        resManager.setImageForSource(match.getVisitCrestUrl(), visitTeamCrest);
    	
        TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
        // Score and status views are optional; findViewById returns null for a layout without
        // them, and that field is skipped.
        if(homeTeamScore != null) {
        	homeTeamScore.setText(match.getHomeResult());
        }
        
        TextView visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
        if(visitTeamScore != null) {
        	visitTeamScore.setText(match.getVisitResult());
        }
        
        TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
        if(matchInfo != null) {
        	matchInfo.setText(composeMatchInfoText(match, match.getMinute()));
        }
	}
	
	/*
	 * Fills the match data in matchView
	 */
	public void fillMatchView(View matchView, MatchVO match, Drawable homeCrestImage, Drawable visitCrestImage) {
		// -1 is the value meaning "leave label widths unchanged".
		fillMatchView(matchView, match, homeCrestImage, visitCrestImage, -1);
	}
	
	/*
	 * Fills the match data in matchView
	 */
	public void fillMatchView(View matchView, MatchVO match, Drawable homeCrestImage, Drawable visitCrestImage, int viewWidth) {
		
		// The label and crest views must exist in matchView because they are used without a null
		// check; only the score and info views may be absent.
		TextView homeTeamLabel = (TextView) matchView.findViewById(R.id.homeTeamLabel);
		homeTeamLabel.setText(match.getHomeTeamLabel());
       
        if(viewWidth != -1) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
			homeTeamLabel.setLayoutParams(params);
        }
        
        ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);  
        // A preloaded drawable takes precedence; otherwise resManager fetches the crest from the
        // match's URL.
        if(homeCrestImage != null) {
        	homeTeamCrest.setImageDrawable(homeCrestImage);
        }
        else{
        	resManager.setImageForSource(match.getHomeCrestUrl(), homeTeamCrest);
        }
            	
		TextView vistTeamLabel = (TextView) matchView.findViewById(R.id.visitTeamLabel);
		vistTeamLabel.setText(match.getVisitTeamLabel());
		 
		if(viewWidth != -1) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
			vistTeamLabel.setLayoutParams(params);			
        }
        
        ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);  
        if(visitCrestImage != null) {
        	visitTeamCrest.setImageDrawable(visitCrestImage);
        }
        else{
        	resManager.setImageForSource(match.getVisitCrestUrl(), visitTeamCrest);
        }
    	
        TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
        if(homeTeamScore != null) {
        	homeTeamScore.setText(match.getHomeResult());
        }
        
        TextView visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
        if(visitTeamScore != null) {
        	visitTeamScore.setText(match.getVisitResult());
        }
        
        TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
        if(matchInfo != null) {
        	matchInfo.setText(composeMatchInfoText(match, match.getMinute()));
        }
	}
	
	/*
	 * Updates the match data in matchView
	 */
	public void updateMatchView(View matchView, MatchVO match, int minute) {
		
        // Refreshes only the scores and status, leaving labels and crests as fillMatchView set
        // them. Both score views are required here, and the minute comes from the caller rather
        // than from the match.
        TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
        homeTeamScore.setText(match.getHomeResult());
        
        TextView visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
        visitTeamScore.setText(match.getVisitResult());
        
        TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
        if(matchInfo != null) {
        	matchInfo.setText(composeMatchInfoText(match, minute));
        }
	}
	
	/*
	 * Updates the match data in matchView
	 */
	public void updateLiveScreenMatchView(View matchView, MatchVO match, int minute) {
		
        // Live-screen counterpart of updateMatchView, with the same required score views.
        TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
        homeTeamScore.setText(match.getHomeResult());
        
        TextView visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
        visitTeamScore.setText(match.getVisitResult());
        
        TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
        if(matchInfo != null) {
        	matchInfo.setText(composeMatchInfoText(match, minute, false));
        }
	}
	
	protected SpannableStringBuilder composeMatchInfoText(MatchVO match, int minute) {
		return composeMatchInfoText(match, minute, false);
	}
	
	/**
	 * Status wins over state: matchStatus 2 gives match_finished whatever the state code.
	 * Otherwise the state code picks the text, and any code not listed falls back to the match's
	 * date string. Example: state 2T with minute 67 gives match_minute, a space, 67, " - " and
	 * match_second_half.
	 */
	protected SpannableStringBuilder composeMatchInfoText(MatchVO match, int minute, boolean paintIcon) {
		SpannableStringBuilder spannedResult = new SpannableStringBuilder();
		
		// Clock icon painting is disabled
		if(false){
			Drawable d = getResources().getDrawable(R.drawable.clock);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			int len = spannedResult.length();
			spannedResult.append("\uFFFC");
			spannedResult.setSpan(new ImageSpan(d), len, spannedResult.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannedResult.append("  ");
		}
		
		String result = null;
		
		if(match.getMatchStatus() == 2) {
			result = this.getString(R.string.match_finished);
		}
		else if(match.getState().equals("1T")) {
			result = this.getString(R.string.match_minute)+ " " + minute + " - " + this.getString(R.string.match_first_half);
		}
		else if(match.getState().equals("2T")) {
			result = this.getString(R.string.match_minute) + " " + minute + " - " + this.getString(R.string.match_second_half);
		}
		else if(match.getState().equals("ET")) {
			result = this.getString(R.string.match_minute) + " " + minute + " - " + this.getString(R.string.match_extra_time);
		}
		else if(match.getState().equals("11M")) {
			result = this.getString(R.string.match_penalties_time);
		}
		else if(match.getState().equals("HT")) {
			result = this.getString(R.string.match_half_time);
		}
		else if(match.getState().equals("FT")) {
			result = this.getString(R.string.match_finished);
		}
		else if(match.getState().equals("Pst")) {
			result = this.getString(R.string.match_postponed);
		}
		else if(match.getState().equals("Ssp")) {
			result = this.getString(R.string.match_suspended);
		}
		else {
			// Any state code not matched above shows the date string from the match as given.
			result = match.getDate();
		}
		
		spannedResult.append(result);
		
		return spannedResult;
	}
	
	/**
	 * Inflates the groups layout and fills its fixed slots in list order; groups past the eighth
	 * are dropped. Each card stores the competition, phase and group names as view tags. Its click
	 * listener reads them back and starts navigationClass with them as COMPETIION_PARAM,
	 * PHASE_PARAM and GROUP_PARAM.
	 */
	protected View createGroupsPhaseView(final CompetitionPhase phase, final Competition comp, final Class navigationClass) {
		ScrollView scroll = (ScrollView) View.inflate(this, R.layout.calendar_groups_home, null);
		LinearLayout panel = (LinearLayout) scroll.findViewById(R.id.baseLayout);
		
		int counter = 0;
		List<CompetitionPhase.Group> groups = phase.getGroups();
		
		for(CompetitionPhase.Group group : groups) {
			// Stops at the number of slots, so neither the id array nor the icon array is indexed
			// past its end.
			if(counter >= groupsViewIds.length) {
				break;
			}
			
			View groupView = panel.findViewById(groupsViewIds[counter]);
			
			/*
			 * Now fill the data in to the view
			 */
			paintGroupView(group, groupView, counter);
			
			/*
			 * Here add the listener to the view
			 */
			
			groupView.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// Reads the tapped view's tags instead of the loop variables. The tags are set
					// after the listener is attached, which works because onClick runs only on a
					// later tap.
					Intent intent = new Intent(v.getContext(), navigationClass);
					intent.putExtra(AbstractCompetitionActivity.COMPETIION_PARAM, (String) v.getTag(com.dalnoren.mcclient.R.id.competition_name_id));
					intent.putExtra(AbstractCompetitionActivity.PHASE_PARAM, (String) v.getTag(com.dalnoren.mcclient.R.id.phase_name_id));
					intent.putExtra(AbstractCompetitionActivity.GROUP_PARAM, (String) v.getTag(com.dalnoren.mcclient.R.id.group_name_id));
					startActivity(intent);
				
				}
			});
			
			groupView.setTag(com.dalnoren.mcclient.R.id.competition_name_id, comp.getName());
			groupView.setTag(com.dalnoren.mcclient.R.id.phase_name_id, phase.getName());
			groupView.setTag(com.dalnoren.mcclient.R.id.group_name_id, group.getGroupIdentifier());  
			// Advancing counter moves to the next slot and the next group icon together.
			counter++;
		}
		
		return scroll;
	}
	
	/**
	 * counter selects the icon and must be below groupsImagesIds.length. Team labels are joined
	 * with a newline after each, e.g. teams A and B give "A\nB\n"; an empty list leaves the text
	 * empty.
	 */
	protected void paintGroupView(CompetitionPhase.Group groupData, View groupView, int counter) {
		ImageView groupId = (ImageView) groupView.findViewById(R.id.groupId);
		groupId.setImageResource(groupsImagesIds[counter]);
		
		TextView groupTeams = (TextView) groupView.findViewById(R.id.groupTeams);
		
		String text = "";
		
		for(String teamName : groupData.getTeamLabels()) {
			text += teamName + "\n";
		}
		
		groupTeams.setText(text);
	}
	
	protected boolean isMinuteCounterActive(String matchState) {
		return matchState.equals("1T") ||
			   matchState.equals("2T") ||
			   matchState.equals("ET") ||
			   matchState.equals("11M");
	}
	
	/**
	 * A match counts as live while its minute runs or at half time (HT); getState must be
	 * non-null.
	 */
	protected boolean isLiveMatch(MatchVO match) {
		return isMinuteCounterActive(match.getState()) || match.getState().equals("HT") || match.getState().equals("11M");
	}
	
	/**
	 * Kickoff, "-" to 1T, sets minute 1 and starts the controller's minute task if none exists. 2T
	 * after HT restarts the minute at 45. Other transitions leave the minute unchanged.
	 * previousState must be non-null whenever the current state is 1T or 2T.
	 */
	protected void updateMinuteAfterChangeState(MatchVO match) {
		String currentState = match.getState();
		String previousState = match.getPreviousState();
		
		if(currentState.equals("1T") && previousState.equals("-")) {
			match.setMinute(1);
			
			// Starts the task only when the controller has none, so repeated kickoffs do not add
			// counters.
			if(competitionsController.getMatchTimeTask() == null) {
				competitionsController.startMatchMinutesCounterTask();
			}
		}
		else if(currentState.equals("2T") && previousState.equals("HT")) {
			match.setMinute(45);
		}
	}
	
	/**
	 * The status is checked at tap time, not when the listener is wired: a tap opens
	 * LiveMatchActivityNew for the game id only while matchStatus is 1. If the match is live now,
	 * this also makes sure the minute task runs and marks the match activated in the controller's
	 * live-match map.
	 */
	protected void setLiveMatchLink(View linkView, MatchVO match) {
		// Final local so the anonymous listener can capture it.
		final MatchVO matchForListener = match;
		
		linkView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if(matchForListener.getMatchStatus() == 1) {
					Intent intent = new Intent(v.getContext(), LiveMatchActivityNew.class);
					intent.putExtra(CALENDAR_LIVE_MATCH_PARAM, true);
					intent.putExtra(LIVE_MATCH_KEY, matchForListener.getGameId());
					startActivity(intent);
				}
				
			}
		});
		
		if(match.getMatchStatus() == 1) {
			
			if(competitionsController.getMatchTimeTask() == null){
				competitionsController.startMatchMinutesCounterTask();
			}
			
			// Looks up by game id. An unknown match is stored and activated. An existing entry
			// that is not yet activated is activated without replacing the stored object.
			MatchVO liveMatch = competitionsController.getLiveMatches().get(match.getGameId());
			
			if(liveMatch == null) {
				match.setLiveMatchActivated(true);
				// The put is synchronized on the map instance, as in callMatchDetailsScreen.
				synchronized (competitionsController.getLiveMatches()) {
					competitionsController.getLiveMatches().put(match.getGameId(), match);
				}
				competitionsController.activateLiveMatch(match.getGameId());
			}
			else if(!liveMatch.isLiveMatchActivated()) {
				match.setLiveMatchActivated(true);
				competitionsController.activateLiveMatch(match.getGameId());
			}
		}
	}
	
	/**
	 * Unlike setLiveMatchLink, opens the detail screen on every tap, whatever the match status.
	 */
	protected void setMatchDetailsLink(View linkView, MatchVO match) {
		
		final MatchVO matchForListener = match;
		
		linkView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				callMatchDetailsScreen(matchForListener);
			}
		});
	}
	
	protected void callMatchDetailsScreen(MatchVO match) {
		// Stores the match under its game id, replacing any earlier entry, so the map holds this
		// object under the id sent in LIVE_MATCH_KEY.
		synchronized (competitionsController.getLiveMatches()) {
			competitionsController.getLiveMatches().put(match.getGameId(), match);
		}
		Intent intent = new Intent(getApplicationContext(), LiveMatchActivityNew.class);
		intent.putExtra(CALENDAR_LIVE_MATCH_PARAM, true);
		intent.putExtra(LIVE_MATCH_KEY, match.getGameId());
		startActivity(intent);
    }
	
	/**
	 * Finds the match's phase by name in its competition, which must exist since comp is used
	 * unchecked. League gives calendar_week, the game week and the competition label, e.g. week 12
	 * gives "<calendar_week> 12 <label>". Groups league gives the capitalised group word, the
	 * group id, " - " and the label. Other types give the phase label, " - " and the label. With
	 * no matching phase the result is an empty string.
	 */
	protected String getMatchTitleLabel(MatchVO match) {
		String matchTitle = "";
		Competition comp = competitionsController.getCompetition(match.getCompetitionName());
		CompetitionPhase matchPhase = null;
		
		for(CompetitionPhase phase : comp.getPhases()) {
			
			if(phase.getName().equals(match.getPhaseName())) {
				matchPhase = phase;
				break;
			}
		}
		if(matchPhase != null) {
			if(matchPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE)) {
				matchTitle = this.getString(R.string.calendar_week) + " " + match.getGameWeek() + " " + comp.getLabel();
			}
			else if(matchPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.GROUPS_LEAGUE)) {
				String textGroup = this.getString(R.string.group);
        	    // Upper-cases only the first character, e.g. "group" becomes "Group". The string
        	    // must be non-empty or substring throws.
        	    textGroup = textGroup.substring(0, 1).toUpperCase() + textGroup.substring(1);
        	    matchTitle = textGroup + " " + match.getGroupId() + " - " + comp.getLabel();
			}
			else {
				matchTitle = matchPhase.getLabel() + " - " + comp.getLabel();
			}
		}
        
        return matchTitle;
	}

	
	/**
	 * Codes map to labels: 0 referee, 1 goalkeeper, 2 defender, 3 midfield, 4 forward, 5 coach.
	 * Any other code gives an empty string.
	 */
	public String getRoleName(int roleCode) {
		
		String name = "";
		
		if(roleCode == 5) {
			name = getString(R.string.live_match_coach_label);
		}
		else if(roleCode == 0) {
			name = getString(R.string.live_match_referee_label);
		}
		else if(roleCode == 1) {
			name = getString(R.string.live_match_goalkeeper_label);
		}
		else if(roleCode == 2) {
			name = getString(R.string.live_match_defender_label);
		}
		else if(roleCode == 4) {
			name = getString(R.string.live_match_forward_label);
		}
		else if(roleCode == 3) {
			name = getString(R.string.live_match_midfield_label);
		}
		
		return name;
	}
	
	/**
	 * Uses the same codes as getRoleName. An unknown code leaves 0, which setBackgroundResource
	 * treats as removing the background.
	 */
	public void paintRoleViewBackground(int roleCode, View roleView) {
		
		int backgroundResource = 0;
		
		if(roleCode == 5) {
			backgroundResource = R.drawable.trainer_bg;
		}
		else if(roleCode == 0) {
			backgroundResource = R.drawable.referee_bg;
		}
		else if(roleCode == 1) {
			backgroundResource = R.drawable.goalkeeper_bg;
		}
		else if(roleCode == 2) {
			backgroundResource = R.drawable.defense_bg;
		}
		else if(roleCode == 3) {
			backgroundResource = R.drawable.midfielder_bg;
		}
		else if(roleCode == 4) {
			backgroundResource = R.drawable.forward_bg;
		}
		
		roleView.setBackgroundResource(backgroundResource);
	}
}
