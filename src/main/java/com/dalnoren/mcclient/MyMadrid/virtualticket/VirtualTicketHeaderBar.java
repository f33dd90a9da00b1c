/*
 * Shows a match header with team names, badges, scores and a time label, plus a navigation button
 * whose clicks go to a HeaderBarListener. setMatch fills the static details. updateScores applies
 * live scores and a period, and update applies a timeline's latest minute. These methods share the
 * stored match, the live period and the last timeline, so the time label depends on call order.
 * updateScores reads the match date in one branch, so setMatch should come first.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.NavigationCoordinatorToggle;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.VirtualTicketHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeaderBarListener;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.match.Timeline;
import com.microsoft.mdp.sdk.model.player.KeyValueObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This class represents the RelativeLayout header bar of the virtual ticket screens.
 * It contains some TextView with the information:
 * - The name of the teams.
 * - The score of the teams.
 * - The status of the match.
 * - The icons of the teams.
 */
public class VirtualTicketHeaderBar extends RelativeLayout implements View.OnClickListener{
    
    ImageButton navigationIcon;
    TextView homeName;
    TextView homeScore;
    ImageView homeIcon;
    TextView awayName;
    TextView awayScore;
    ImageView awayIcon;
    TextView time;

    /**
     * Set by setMatch and read by updateScores when no timeline minute is available, for sports
     * other than code 1.
     */
    CompetitionMatch match = null;
	/**
	 * Written only by updateScores and read by update, which uses it to choose whether to
	 * overwrite the time label.
	 */
	KeyValueObject liveMatchPeriod = null;
	/**
	 * The pattern ends in " - " so a period description can follow the date directly.
	 */
	SimpleDateFormat sfd;
	SimpleDateFormat sfdHour;
	/**
	 * Set by update or setLastTimeline and read by updateScores to rebuild the "minute' - period"
	 * label.
	 */
	Timeline mLastTimeline = null;
	
	HeaderBarListener listener;

    public VirtualTicketHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
		// A separate right-to-left layout is inflated when the current language is RTL, and both
		// layouts are expected to hold the same view ids.
		int layout = Utils.isCurrentLanguageRTL(context)?
				R.layout.view_virtual_ticket_header_bar_rtl:
				R.layout.view_virtual_ticket_header_bar;
        inflate(context, layout, this);
        
        // Adds 16dp of horizontal padding on each side, converted to pixels for this device.
        setPadding(SizeUtils.getDpSizeInPixels(context, 16), 0, SizeUtils.getDpSizeInPixels(context, 16), 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.header_background));
 
        
        navigationIcon = (ImageButton)findViewById(R.id.navigation_icon);
        navigationIcon.setOnClickListener(this);
        
        NavigationCoordinatorToggle mNavigationCoordinatorToggle = new NavigationCoordinatorToggle(context);
        // The toggle's drawer-arrow drawable is put on the button and then switched to its
        // back-arrow state.
        navigationIcon.setImageDrawable(mNavigationCoordinatorToggle.getDrawerArrowDrawable());
        mNavigationCoordinatorToggle.showBackIcon();
        
        homeName = (TextView)findViewById(R.id.home_name);
        homeScore = (TextView)findViewById(R.id.home_score);
        homeIcon = (ImageView)findViewById(R.id.home_icon);
        
        awayName = (TextView)findViewById(R.id.away_name);
        awayScore = (TextView)findViewById(R.id.away_score);
        awayIcon = (ImageView)findViewById(R.id.away_icon);
        
        time = (TextView) findViewById(R.id.time);

        sfd = new SimpleDateFormat("dd MMM yyyy - ", Locale.US);
        sfdHour = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US);
    }

	@Override
	public void onClick(View v) {
		// Clicks are only forwarded while a listener is set, and only from the navigation icon.
		if(v == navigationIcon && listener !=null) {
			listener.onNavigationIconClicked();
		}
	}
	
	public void setListener(HeaderBarListener listener) {
		this.listener = listener;
	}
	
    public void setMatch(CompetitionMatch match) {
        this.match = match;

        homeName.setText(match.getHomeTeamName());
        awayName.setText(match.getAwayTeamName());
        time.setText(sfdHour.format(match.getDate()));
        
        ImagesHandler.INSTANCE.loadImage(getContext(), match.getHomeTeamBadgeUrl(), homeIcon);
        ImagesHandler.INSTANCE.loadImage(getContext(), match.getAwayTeamBadgeUrl(), awayIcon);
    	  
    	// Null goals leave the score view unchanged, so a match with no goals yet keeps whatever
    	// text the layout had.
    	if (match.getHomeTeamGoals() != null) {
    	    homeScore.setText(String.valueOf(match.getHomeTeamGoals()));
    	}
    	if (match.getAwayTeamGoals() != null) {
    	    awayScore.setText(String.valueOf(match.getAwayTeamGoals()));
    	}
    }
    
    /**
     * Stores the live period even when it is null, so a later update call will then write the
     * minute label unconditionally.
     */
    public void updateScores(VirtualTicketHandler.VTLiveMatch response) {
    	if (response != null) {
    		liveMatchPeriod = response.getLiveMatchPeriod();
    		if (response.getHomeTeam() != null && response.getHomeTeam().getScore() != null) {
    			homeScore.setText(String.valueOf(response.getHomeTeam().getScore()));
        	}
        	if (response.getAwayTeam() != null && response.getAwayTeam().getScore() != null) {
        		awayScore.setText(String.valueOf(response.getAwayTeam().getScore()));
        	}
        	// In this branch there is no date fallback, so an unmatched period with no timeline
        	// events leaves the previous label.
        	if (response.getSport() == 1) {
        		if (liveMatchPeriod !=null) {
	        		if (liveMatchPeriod.getId().equals("124")) {
	        			time.setText(Utils.getResource(getContext(), "Finished"));
	        		}else if (liveMatchPeriod.getId().equals("103")){
	        			time.setText(Utils.getResource(getContext(), "HalfTime"));
	        		}else if ( mLastTimeline != null && mLastTimeline.getMatchEvents() != null && mLastTimeline.getMatchEvents().size() > 0) {
	        			// The minute comes from the first match event only. For example, minute 23
	        			// with description "Second half" shows "23' - Second half".
	        			time.setText(mLastTimeline.getMatchEvents().get(0).getMinute() + "' - "+ liveMatchPeriod.getDescription());
	        		}
        		}
        	}else {
	        	if (liveMatchPeriod !=null) {
	        		if (liveMatchPeriod.getId().equals("207")) {
	        			time.setText(Utils.getResource(getContext(), "Finished"));
	        		}else if ( mLastTimeline != null && mLastTimeline.getMatchEvents() != null && mLastTimeline.getMatchEvents().size() > 0) {
	        			time.setText(mLastTimeline.getMatchEvents().get(0).getMinute() + "' - "+ liveMatchPeriod.getDescription());
	        		}else {
	        			// Uses the date and the period description together, for example "dd MMM
	        			// yyyy - " followed by the description.
	        			time.setText(sfd.format(match.getDate()) + liveMatchPeriod.getDescription());
	        		}
	        	}
        	}
    	}

    }

    public void update(Timeline timeline) {
    	try {
			// Empty or null timelines are ignored and not stored, so mLastTimeline keeps the
			// previous timeline that had events.
			if (timeline == null || timeline.getMatchEvents() == null || timeline.getMatchEvents().size() <=0) return;
			mLastTimeline = timeline;
			int minute = timeline.getMatchEvents().get(0).getMinute();
			String period = "";
			if (liveMatchPeriod !=null) {
				// The description is stored before the id check, but it is only shown when the
				// period is not one of the three ids below.
				period = liveMatchPeriod.getDescription();
				// Finished and half-time periods keep their own label
				if (!liveMatchPeriod.getId().equals("124") &&
					!liveMatchPeriod.getId().equals("103") &&
					!liveMatchPeriod.getId().equals("207")) {
					time.setText(minute + "' - "+ period);
				}
			}else {
				// With no period known, the label ends in an empty description, for example "23' -
				// ".
				time.setText(minute + "' - "+ period);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Keeps a reference to the last timeline with events.
     *
     * @param timeline The last timeline with events.
     */
	public void setLastTimeline(Timeline timeline) {
		// Unlike update, this does not filter out empty timelines and does not refresh the label,
		// though updateScores checks for null and empty events before using it.
		mLastTimeline = timeline;
	}
}
