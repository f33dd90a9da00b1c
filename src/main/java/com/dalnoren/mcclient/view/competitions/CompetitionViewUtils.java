/*
 * Fills Android views for matches, two-legged knockout ties, league tables and match events from
 * MatchVO, TeamVO and MatchEvent data, using the Context given at construction for resources,
 * strings and preferences. The fillMatchView family looks up child views by id and skips optional
 * ones that are absent. It writes labels, crests (through the shared resources manager), scores,
 * date, status text and title, then sets click listeners that open the configured live match
 * activity or, for upcoming home matches, a ticket target. Status text comes from
 * composeMatchInfoText or the print*StatusTrack methods, which branch on status codes (2 finished,
 * 1 playing) and on state strings such as "1T", "HT" and "2T". Boolean resources and
 * "matchTarget." preferences switch much of this behaviour, and updateMinuteAfterChangeState
 * changes the match minute and can start the shared minute counter on CompetitionsDataController.
 */
package com.dalnoren.mcclient.view.competitions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance is bound to one Context, whose resources and preferences decide most branches
 * below, so create it with the Context of the screen whose views it fills.
 */
public class CompetitionViewUtils {

	/**
	 * Tag used only by convertDate when a date cannot be parsed.
	 */
	private final String LOG_TAG = CompetitionViewUtils.class.getSimpleName();

	public static final String FOOTBALL_LEAGUE_COMPETITION_ID = "LigaES";
	
	/**
	 * Fetched once per instance from the factory; every crest below that is not given as a
	 * Drawable is loaded by handing its URL and target ImageView to setImageForSource.
	 */
	private ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();


	/**
	 * Needed by almost every method for resources, strings and preferences, and used to start
	 * activities from the ticket click listeners, so it must be non-null before any fill method
	 * runs.
	 */
	private Context context = null;
	/**
	 * convertDate parses with this formatter and re-formats with clientDateFormatter;
	 * SimpleDateFormat keeps internal state, so an instance must not be used from several threads
	 * at once.
	 */
	public SimpleDateFormat serverDateFormatter;
	public SimpleDateFormat clientDateFormatter;
	
	/**
	 * Created empty by both constructors.
	 */
	public Map<String, Integer> competitionsIcons;
	
	/**
	 * Sets up the same state as the one-argument constructor.
	 */
	@Deprecated
	public CompetitionViewUtils (Context context, Class liveMatchActivityClass){
		
		this.context = context;

		serverDateFormatter = new SimpleDateFormat("yyyy-mm-dd");

		clientDateFormatter = new SimpleDateFormat("dd/mm/yy");
		
		competitionsIcons = new HashMap<String, Integer>();
	}
	
	
	/**
	 * Gives each instance its own formatters and icon map, so instances never share
	 * SimpleDateFormat state.
	 */
	public CompetitionViewUtils (Context context){
		
		this.context = context;

		serverDateFormatter = new SimpleDateFormat("yyyy-mm-dd");

		clientDateFormatter = new SimpleDateFormat("dd/mm/yy");
		
		competitionsIcons = new HashMap<String, Integer>();
	}

	/**
	 * Convenience overload: crests load from the match URLs and the view is treated as a
	 * non-calendar football entry.
	 */
	public void fillMatchView (View matchView, final MatchVO match,int viewWidth, boolean hasMatchDetailsLink ){
		fillMatchView(matchView, match, viewWidth, null,null, hasMatchDetailsLink, false);
	}
	
	/**
	 * Same as the overload above but always installs the match details click link.
	 */
	public void fillMatchView (View matchView, final MatchVO match,int viewWidth){
		fillMatchView(matchView, match, viewWidth, null,null, true, false);
	}

	/**
	 * Defaults the sport to "football" and leaves half-width labels to the resource flag alone.
	 */
	public void fillMatchView (View matchView, final MatchVO match,int viewWidth, Drawable homeCrestImage, Drawable visitCrestImage, boolean hasMatchDetailsLink, boolean isCalendarMatch) {
		fillMatchView (matchView, match,viewWidth, homeCrestImage, visitCrestImage, hasMatchDetailsLink, isCalendarMatch, "football", false);
	}

	/**
	 * Long-label counterpart of the overload above, with the same defaults.
	 */
	public void fillLongNameMatchView (View matchView, final MatchVO match,int viewWidth, Drawable homeCrestImage, Drawable visitCrestImage, boolean hasMatchDetailsLink, boolean isCalendarMatch) {
		fillLongNameMatchView (matchView, match,viewWidth, homeCrestImage, visitCrestImage, hasMatchDetailsLink, isCalendarMatch, "football", false);
	}
	
	/**
	 * Fills a list or calendar row for one match; homeTeamLabel and visitTeamLabel are required
	 * views, the rest are optional. Later steps can overwrite earlier ones: the status track can
	 * replace the info text, and the ticket logic can replace both the info text and the click
	 * listener, so the order of the blocks matters.
	 */
	public void fillMatchView (View matchView, final MatchVO match,int viewWidth, Drawable homeCrestImage, Drawable visitCrestImage, boolean hasMatchDetailsLink, boolean isCalendarMatch, String sportName, boolean teamContainerNameFillHalf) {
		
		LinearLayout.LayoutParams params = null;

		TextView homeTeamLabel = (TextView) matchView.findViewById(R.id.homeTeamLabel);

		// Either the resource flag or the argument forces each label to half the row width; for
		// example viewWidth 721 gives labels 360 px wide, since the division is integer, with
		// wrap-content height.
		if (context.getResources().getBoolean(R.id.teamContainerNameFillHalf) || teamContainerNameFillHalf) {
				params = new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
				homeTeamLabel.setLayoutParams(params);
		}
		homeTeamLabel.setText(match.getHomeTeamLabel());

		LinearLayout homeTeamContainer = (LinearLayout) matchView.findViewById(R.id.homeTeamContainer);
		// The container is optional, and its existing layout params are changed in place rather
		// than replaced, so the params type chosen by its parent layout is kept.
		if (homeTeamContainer!=null) {
			homeTeamContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			homeTeamContainer.getLayoutParams().width = viewWidth / 2;
		}

		ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);
		// A supplied Drawable takes precedence; otherwise the crest is loaded from the match's
		// home crest URL.
		if (homeCrestImage != null) {
			homeTeamCrest.setImageDrawable(homeCrestImage);
		} else {
			resManager.setImageForSource(match.getHomeCrestUrl(), homeTeamCrest);
		}

		 TextView vistTeamLabel = (TextView) matchView.findViewById(R.id.visitTeamLabel);
		 if (context.getResources().getBoolean(R.id.teamContainerNameFillHalf) || teamContainerNameFillHalf) {
				params = new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
			    vistTeamLabel.setLayoutParams(params);
		 }
		 vistTeamLabel.setText(match.getVisitTeamLabel());

		LinearLayout visitTeamContainer = (LinearLayout) matchView.findViewById(R.id.visitTeamContainer);
		if (visitTeamContainer != null) {
			visitTeamContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			visitTeamContainer.getLayoutParams().width = viewWidth / 2;
		}

		ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);
		if (visitCrestImage != null) {
			visitTeamCrest.setImageDrawable(visitCrestImage);
		} else {
			resManager.setImageForSource(match.getVisitCrestUrl(), visitTeamCrest);
		}

		TextView matchScore = null;
		// A NoSuchFieldError from the id lookup is swallowed so that matchScore stays null and the
		// separate per-team score views are used instead.
		try {
			matchScore = (TextView) matchView.findViewById(R.id.matchScore);
		} catch (NoSuchFieldError e) {
		}
		if (matchScore != null) {
			String homeResult = match.getHomeResult();
			String visitResult = match.getVisitResult();
			
			// Both results must be non-null; an empty one becomes two spaces so the combined text
			// keeps its width, for example "" and "2" give "   - 2".
			if (homeResult.equals("")) {
				homeResult = "  ";
			} 
			if (visitResult.equals("")) {
				visitResult = "  ";
			}
		
			matchScore.setText(homeResult + " - " + visitResult);
		} else {
		
    		// In split mode each score goes through getFormattedTeamScore, which swaps an empty
    		// score for the configured template.
    		TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
    		if (homeTeamScore != null) {
    			homeTeamScore.setText(getFormattedTeamScore(match.getHomeResult()));
    		}
    
    		TextView visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
    		if (visitTeamScore != null) {
    			visitTeamScore.setText(getFormattedTeamScore(match.getVisitResult()));
    		}
		}

		TextView matchDate = (TextView) matchView.findViewById(R.id.matchDate);
		if (matchDate != null) {
			// convertDate yields "" when the stored date cannot be parsed, so the date view is
			// cleared rather than left stale.
			matchDate.setText(convertDate(match.getDate()));
		}

		TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
		if (matchInfo != null) {
			// Uses the minute stored on the match; the calendar flag and sport only change the
			// text for finished and not-started matches.
			matchInfo.setText(composeMatchInfoText(match,match.getMinute(), isCalendarMatch, sportName));
		}
		
        // When this resource flag is set, printMatchWithStatusTrack writes matchInfo again,
        // replacing the text just set and adding a status background and colour.
        if (context.getResources().getBoolean(R.id.printMatchWithStatusTrack)) {
        	printMatchWithStatusTrack(matchView, match);
        }
		
		TextView titleView = (TextView) matchView.findViewById(R.id.matchTitle);
		String title = null;
		
		// A title stored on the match wins; otherwise getMatchTitleLabel derives one from the
		// competition phase, which can be "".
		if (titleView != null) {
			
			title = match.getMatchTitleLabel();
			if (title==null){
				title = getMatchTitleLabel(context, match);	
			}
					
			titleView.setText(title);
		}

		// The activity class is resolved from configuration at click time, and the match's game id
		// travels under the "LIVE_MATCH_KEY" extra.
		if (hasMatchDetailsLink) {
			matchView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Class<?> liveMatchActivityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, context);
					Intent intent = new Intent(v.getContext(), liveMatchActivityClass);
					intent.putExtra("LIVE_MATCH_KEY", match.getGameId());
					v.getContext().startActivity(intent);
				}
			});
		}

		// The preference must hold an integer string, since Integer.parseInt throws
		// NumberFormatException for anything else; only the value 2 enables the ticket handling
		// below.
		int enabled = Integer.parseInt(PreferencesUtils.getStringPreference(context, "matchTarget.enabled"));

		
			if (!match.hasMatchFinished() && enabled == 2) {
				// A View holds one OnClickListener, so the listeners set below replace the details
				// link installed above; matchInfo is written here without the null check used
				// earlier.
				if (this.mustShowTickets(match)) {

					matchInfo.setText(R.string.tickets_buy_label);
					final String urlConfigured = PreferencesUtils.getStringPreference(context, "matchTarget.url");
					// An empty configured URL leads to the default behaviour branch; any other
					// value opens that URL in BaseHTMLServiceActivity.
					if (urlConfigured.equals("")) {

						if (context.getResources().getBoolean(R.id.hasLiveMatchDefaultBehaviour)){
							matchView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									
									// Looks up, by reflection on the configured services manager
									// class, a method getIntentForPrefixedService(String) and a
									// field shopTickets; both are used with a null receiver, so
									// both have to be static. Lookup failures are printed and
									// leave the variable null.
									Class<?> activityClass = CommonUtils.getConfiguredClass(R.id.servicesManagerClass, context);
									Method method = null;
									try {
										method = activityClass.getMethod("getIntentForPrefixedService",String.class);
									} catch (NoSuchMethodException e) {
										e.printStackTrace();
									}
									Field ticketsField = null;
									try {
										ticketsField = activityClass.getDeclaredField("shopTickets");
									} catch (NoSuchFieldException e) {
										e.printStackTrace();
									}
									
									Intent intent = null;
									try {
										intent = (Intent) method.invoke(null,(String) ticketsField.get(null));
									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (IllegalArgumentException e) {
										e.printStackTrace();
									} catch (InvocationTargetException e) {
										e.printStackTrace();
									}
							
									context.startActivity(intent);
								}
							});
						} else {
							// Without the default behaviour flag the buy label is swapped back for
							// the normal info text, built with the two-argument overload and so
							// without the calendar and sport arguments.
							matchInfo.setText(composeMatchInfoText(match,match.getMinute()));
						}
					} else {
						// urlConfigured is final so the listener can capture it; it is passed
						// under the "serviceUrl" extra.
						matchView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context, BaseHTMLServiceActivity.class);
								intent.putExtra("serviceUrl", urlConfigured);
								context.startActivity(intent);
							}
						});
					}
				} else {
					// Outside the ticket window the info text is rebuilt with the two-argument
					// overload, replacing the calendar-aware text written earlier.
					matchInfo.setText(composeMatchInfoText(match,match.getMinute()));
				}
			}


		// Runs last, so a minute reset here shows up on the next time the view is filled, not in
		// the text just written.
		updateMinuteAfterChangeState(match);
	}
	
    /**
     * Matches fillMatchView step for step except that team labels use the long labels; a change to
     * one usually needs the same change in the other.
     */
    public void fillLongNameMatchView (View matchView, final MatchVO match,int viewWidth, Drawable homeCrestImage, Drawable visitCrestImage, boolean hasMatchDetailsLink, boolean isCalendarMatch, String sportName, boolean teamContainerNameFillHalf) {
        
        LinearLayout.LayoutParams params = null;

        TextView homeTeamLabel = (TextView) matchView.findViewById(R.id.homeTeamLabel);

        if (context.getResources().getBoolean(R.id.teamContainerNameFillHalf) || teamContainerNameFillHalf) {
                params = new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
                homeTeamLabel.setLayoutParams(params);
        }
        // Long label is used here, where fillMatchView uses the short one.
        homeTeamLabel.setText(match.getHomeTeamLongLabel());

        LinearLayout homeTeamContainer = (LinearLayout) matchView.findViewById(R.id.homeTeamContainer);
        if (homeTeamContainer!=null) {
            homeTeamContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            homeTeamContainer.getLayoutParams().width = viewWidth / 2;
        }

        ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);
        if (homeCrestImage != null) {
            homeTeamCrest.setImageDrawable(homeCrestImage);
        } else {
            resManager.setImageForSource(match.getHomeCrestUrl(), homeTeamCrest);
        }

         TextView vistTeamLabel = (TextView) matchView.findViewById(R.id.visitTeamLabel);
         if (context.getResources().getBoolean(R.id.teamContainerNameFillHalf) || teamContainerNameFillHalf) {
                params = new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
                vistTeamLabel.setLayoutParams(params);
         }
         vistTeamLabel.setText(match.getVisitTeamLongLabel());

        LinearLayout visitTeamContainer = (LinearLayout) matchView.findViewById(R.id.visitTeamContainer);
        if (visitTeamContainer != null) {
            visitTeamContainer.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            visitTeamContainer.getLayoutParams().width = viewWidth / 2;
        }

        ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);
        if (visitCrestImage != null) {
            visitTeamCrest.setImageDrawable(visitCrestImage);
        } else {
            resManager.setImageForSource(match.getVisitCrestUrl(), visitTeamCrest);
        }

        TextView matchScore = null;
        try {
            matchScore = (TextView) matchView.findViewById(R.id.matchScore);
        } catch (NoSuchFieldError e) {
        }
        if (matchScore != null) {
            String homeResult = match.getHomeResult();
            String visitResult = match.getVisitResult();
            
            if (homeResult.equals("")) {
                homeResult = "  ";
            } 
            if (visitResult.equals("")) {
                visitResult = "  ";
            }
        
            matchScore.setText(homeResult + " - " + visitResult);
        } else {
        
            TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
            if (homeTeamScore != null) {
                homeTeamScore.setText(getFormattedTeamScore(match.getHomeResult()));
            }
    
            TextView visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
            if (visitTeamScore != null) {
                visitTeamScore.setText(getFormattedTeamScore(match.getVisitResult()));
            }
        }

        TextView matchDate = (TextView) matchView.findViewById(R.id.matchDate);
        if (matchDate != null) {
            matchDate.setText(convertDate(match.getDate()));
        }

        TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
        if (matchInfo != null) {
            matchInfo.setText(composeMatchInfoText(match,match.getMinute(), isCalendarMatch, sportName));
        }
       
        if (context.getResources().getBoolean(R.id.printMatchWithStatusTrack)) {
            printMatchWithStatusTrack(matchView, match);
        }
        
        TextView titleView = (TextView) matchView.findViewById(R.id.matchTitle);
        String title = null;
        
        if (titleView != null) {
            
            title = match.getMatchTitleLabel();
            if (title==null){
                title = getMatchTitleLabel(context, match);  
            }
                    
            titleView.setText(title);
        }

        if (hasMatchDetailsLink) {
            matchView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    Class<?> liveMatchActivityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, context);
                    Intent intent = new Intent(v.getContext(), liveMatchActivityClass);
                    intent.putExtra("LIVE_MATCH_KEY", match.getGameId());
                    v.getContext().startActivity(intent);
                }
            });
        }

        // Same integer-preference rule as in fillMatchView: a non-numeric value throws
        // NumberFormatException, and 2 turns on the ticket handling.
        int enabled = Integer.parseInt(PreferencesUtils.getStringPreference(context, "matchTarget.enabled"));
        
            if (!match.hasMatchFinished() && enabled == 2) {
                // As in fillMatchView, the listeners set in this branch replace the details link,
                // and matchInfo must exist here.
                if (this.mustShowTickets(match)) {

                    matchInfo.setText(R.string.tickets_buy_label);
                    final String urlConfigured = PreferencesUtils.getStringPreference(context, "matchTarget.url");
                    if (urlConfigured.equals("")) {

                        if (context.getResources().getBoolean(R.id.hasLiveMatchDefaultBehaviour)){
                            matchView.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    
                                    Class<?> activityClass = CommonUtils.getConfiguredClass(R.id.servicesManagerClass, context);
                                    Method method = null;
                                    try {
                                        method = activityClass.getMethod("getIntentForPrefixedService",String.class);
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    }
                                    Field ticketsField = null;
                                    try {
                                        ticketsField = activityClass.getDeclaredField("shopTickets");
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    
                                    Intent intent = null;
                                    try {
                                        intent = (Intent) method.invoke(null,(String) ticketsField.get(null));
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                            
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            matchInfo.setText(composeMatchInfoText(match,match.getMinute()));
                        }
                    } else {
                        matchView.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, BaseHTMLServiceActivity.class);
                                intent.putExtra("serviceUrl", urlConfigured);
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    matchInfo.setText(composeMatchInfoText(match,match.getMinute()));
                }
            }

        updateMinuteAfterChangeState(match);
    }
    
	
	/**
	 * Fills one knockout tie: firstPart shows the first leg and secondPart the second, each half
	 * of viewWidth wide; firstPart, secondPart, the two date views and the homeTeam and visitTeam
	 * labels are required views.
	 */
	public void fillKnockoutRoundView (View matchView, final MatchVO firstMatch, final MatchVO secondMatch,int viewWidth, boolean hasMatchDetailsLink ){
	    
		int partWidth = viewWidth/2;
	
	    LinearLayout firstPart = (LinearLayout)matchView.findViewById(R.id.firstPart);
		firstPart.setLayoutParams(new LinearLayout.LayoutParams(partWidth, LayoutParams.WRAP_CONTENT));
		
		LinearLayout secondPart = (LinearLayout)matchView.findViewById(R.id.secondPart); 
		secondPart.setLayoutParams(new LinearLayout.LayoutParams(partWidth, LayoutParams.WRAP_CONTENT));
		
	
		// With knockoutResultDivided off, each part shows a combined score or, without that view,
		// separate score views; with it on, the results go into per-leg label views instead.
		if (!context.getResources().getBoolean(R.id.knockoutResultDivided)) {
		
    		TextView firstMatchScore = null;
    		try {
    			firstMatchScore = (TextView)firstPart.findViewById(R.id.firstMatchScore);
    		} catch (NoSuchFieldError e) {
    		}
    		if (firstMatchScore != null) {
    			// Results are joined as they are, so empty results give " - " with no padding.
    			firstMatchScore.setText(firstMatch.getHomeResult() + " - " + firstMatch.getVisitResult());
    		} else {
    		
		        TextView homeTeamScore = null;
		        
		        homeTeamScore = (TextView) firstPart.findViewById(R.id.homeTeamScore);
		        if (homeTeamScore != null) {
		        	homeTeamScore.setText(getFormattedTeamScore(firstMatch.getHomeResult()));
		        }
		        
		        TextView  visitTeamScore = (TextView) firstPart.findViewById(R.id.visitTeamScore);
		        if (visitTeamScore != null) {
		        	visitTeamScore.setText(getFormattedTeamScore(firstMatch.getVisitResult()));
		        }
    		}
		} else {
		    // In divided mode these "TeamLabel" views receive the leg's results, not team names.
		    TextView firstHomeTeamLabel = (TextView) firstPart.findViewById(R.id.firstHomeTeamLabel);
			firstHomeTeamLabel.setText(firstMatch.getHomeResult());
		
			TextView firstVisitTeamLabel = (TextView) firstPart.findViewById(R.id.firstVisitTeamLabel);
			firstVisitTeamLabel.setText(firstMatch.getVisitResult());
		}
    
		// first match date
		TextView firstMatchDate = (TextView)matchView.findViewById(R.id.firstMatchDate);
		// The raw date string from the match is shown, not the convertDate format.
		firstMatchDate.setText(firstMatch.getDate());
		
	    // When enabled, the date view is overwritten by the extended status track, with a single
	    // space as separator.
	    if (context.getResources().getBoolean(R.id.printMatchStatusInKnockout)) {
	    	printExtendedStatusTrack(firstMatch, firstMatchDate, " ");
	    }
		
	    // home/visit team labels
		TextView homeTeam = (TextView)matchView.findViewById(R.id.homeTeam);

        // Both team names come from the first leg; the second leg's home and visiting teams only
        // show up through its optional crest views.
        String text = firstMatch.getHomeTeamLongLabel();
	    
	    homeTeam.setText(text);
	    
		// crests
		ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);
		resManager.setImageForSource(firstMatch.getHomeCrestUrl(),homeTeamCrest);
		ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);
		resManager.setImageForSource(firstMatch.getVisitCrestUrl(),visitTeamCrest);
		
		// Second-leg crest views are optional and only filled when the layout has them.
		ImageView homeTeamCrest2 = (ImageView) matchView.findViewById(R.id.homeTeamCrest2);
		if (homeTeamCrest2!=null) {
			resManager.setImageForSource(secondMatch.getHomeCrestUrl(),homeTeamCrest2);
		}
		ImageView visitTeamCrest2 = (ImageView) matchView.findViewById(R.id.visitTeamCrest2);
		if (visitTeamCrest2 != null) {
			resManager.setImageForSource(secondMatch.getVisitCrestUrl(),visitTeamCrest2);
		}
			
		TextView visitTeam = (TextView)matchView.findViewById(R.id.visitTeam);

        text = firstMatch.getVisitTeamLongLabel();

	    visitTeam.setText(text);
		
		if (!context.getResources().getBoolean(R.id.knockoutResultDivided)) {
    		TextView secondMatchScore = null;
    		try {
    			secondMatchScore = (TextView)secondPart.findViewById(R.id.secondMatchScore);
    		} catch (NoSuchFieldError e) {
    		}
    		if (secondMatchScore != null) {
    			secondMatchScore.setText(secondMatch.getHomeResult() + " - " + secondMatch.getVisitResult());
    		} else {
    		
		        TextView  homeTeamScore = (TextView) secondPart.findViewById(R.id.homeTeamScore);
		        if (homeTeamScore != null) {
		        	homeTeamScore.setText(getFormattedTeamScore(secondMatch.getHomeResult()));
		        }
		        
		        TextView  visitTeamScore = (TextView) secondPart.findViewById(R.id.visitTeamScore);
		        if (visitTeamScore != null) {
		        	visitTeamScore.setText(getFormattedTeamScore(secondMatch.getVisitResult()));
		        }
    		}
		} else {		
		
			TextView secondHomeTeamLabel = (TextView)secondPart.findViewById(R.id.secondHomeTeamLabel);
			secondHomeTeamLabel.setText(secondMatch.getHomeResult());
		
			TextView secondVisitTeamLabel = (TextView)secondPart.findViewById(R.id.secondVisitTeamLabel);
			secondVisitTeamLabel.setText(secondMatch.getVisitResult());
		}
    
		// second match date
		TextView secondMatchDate = (TextView)matchView.findViewById(R.id.secondMatchDate);
		secondMatchDate.setText(secondMatch.getDate());		


	      if (context.getResources().getBoolean(R.id.printMatchStatusInKnockout)) {
		    	printExtendedStatusTrack(secondMatch, secondMatchDate, " ");
			}

		// Each half gets its own listener that opens the live match activity for its leg's game
		// id.
		if (hasMatchDetailsLink) {
			 // first match click link
		    firstPart.setOnClickListener(new OnClickListener() {		
		        @Override
		        public void onClick(View v) {

        			Class<?> liveMatchActivityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, context);
        			Intent intent = new Intent(v.getContext(), liveMatchActivityClass);
		            intent.putExtra("LIVE_MATCH_KEY", firstMatch.getGameId());
		            v.getContext().startActivity(intent);
		        }
		    });
			    
			// second match click link
			secondPart.setOnClickListener(new OnClickListener() {		
		        @Override
		        public void onClick(View v) {

        			Class<?> liveMatchActivityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, context);        	
        			Intent intent = new Intent(v.getContext(), liveMatchActivityClass);
		            intent.putExtra("LIVE_MATCH_KEY", secondMatch.getGameId());
		            v.getContext().startActivity(intent);
		        }
		    });
		}
	}	
	
	/**
	 * Fills the header of the live match screen; a viewWidth of -1 keeps the labels' layout
	 * widths, and any other value sets each label to half of it.
	 */
	public void fillLiveScreenMatchView (View matchView, MatchVO match,int viewWidth ){

		TextView homeTeamLabel = (TextView) matchView.findViewById(R.id.homeTeamLabel);
		if (homeTeamLabel != null) {
			homeTeamLabel.setText(match.getHomeTeamLongLabel());
			if (viewWidth != -1 ){
				LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
			    homeTeamLabel.setLayoutParams(params);
			}
		}
		ImageView homeTeamCrest = (ImageView) matchView.findViewById(R.id.homeTeamCrest);
		resManager.setImageForSource(match.getHomeCrestUrl(),homeTeamCrest);
		TextView vistTeamLabel = (TextView) matchView.findViewById(R.id.visitTeamLabel);
		if (vistTeamLabel != null) {
			 vistTeamLabel.setText(match.getVisitTeamLongLabel());
			 if (viewWidth != -1 ){
				LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(viewWidth/2, LayoutParams.WRAP_CONTENT);
				vistTeamLabel.setLayoutParams(params);
			 }
		}
		ImageView visitTeamCrest = (ImageView) matchView.findViewById(R.id.visitTeamCrest);
		resManager.setImageForSource(match.getVisitCrestUrl(),visitTeamCrest);
		
		TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
        if (homeTeamScore != null) {
        	homeTeamScore.setText(getFormattedTeamScore(match.getHomeResult()));
        }
        
        TextView  visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
        if (visitTeamScore != null) {
        	visitTeamScore.setText(getFormattedTeamScore(match.getVisitResult()));
        }

		TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
		if (matchInfo != null) {		
			// The minute comes from the match itself; updateLiveScreenMatchView takes it as an
			// argument instead.
			matchInfo.setText(composeMatchInfoText(match,match.getMinute()));
		}		
		
	}	

	
	/**
	 * Parses with serverDateFormatter and re-formats with clientDateFormatter; on a ParseException
	 * it logs and returns "", so callers never receive null from this path.
	 */
	private String convertDate (String date){
		
		String result = null;
		
		try {
			Date dateObj = serverDateFormatter.parse(date);
			result = clientDateFormatter.format(dateObj);
			
		} catch (ParseException e) {
			Log.e(LOG_TAG," Error parsing the date", e);
			result = "";
		}
		
		return result;
	}
	
    /**
     * Returns the score unchanged unless Utils.isStringVoid reports it void, in which case the
     * emptyTeamScoreTemplate resource string is returned in its place.
     */
    public String getFormattedTeamScore (String teamScore) {
    	
    	String result=teamScore;
    	
    	if(Utils.isStringVoid(teamScore)) {
    		    			
    		String emptyTeamScoreTemplate = context.getResources().getString(R.id.emptyTeamScoreTemplate);
    		result = emptyTeamScoreTemplate;
    	}
    	
    	return result;
    }
	
	/**
	 * Adjusts the stored minute on two state changes only: from "-" to "1T" it sets 1, and from
	 * "HT" to "2T" it sets 45; any other pair leaves it alone. Both states must be non-null.
	 */
	public void updateMinuteAfterChangeState(MatchVO match){
		
		CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();
		
		String currentState = match.getState();
		String previousState = match.getPreviousState();
		
		if (currentState.equals("1T") && previousState.equals("-")){		    
		   	match.setMinute(1);
		   	// The shared counter task is started only when none exists, so repeated calls never
		   	// start a second one.
		   	if (competitionsController.getMatchTimeTask()==null){
		   		competitionsController.startMatchMinutesCounterTask();
		   	}
		} else if (currentState.equals("2T") && previousState.equals("HT")){
			match.setMinute(45);
		}
	}
	
	/**
	 * Refreshes only the scores and the info text of an already filled live view, using the minute
	 * passed in rather than the one stored on the match.
	 */
	public void updateLiveScreenMatchView (View matchView, MatchVO match, int minute){
	
		
		TextView matchScore = null;
		try {
			matchScore = (TextView)matchView.findViewById(R.id.matchScore);
		} catch (NoSuchFieldError e) {
		}
		if (matchScore != null) {
			// Combined score is written without the two-space padding fillMatchView applies to
			// empty results.
			matchScore.setText(match.getHomeResult() + " - " + match.getVisitResult());
		} else {
		        TextView homeTeamScore = (TextView) matchView.findViewById(R.id.homeTeamScore);
		        if (homeTeamScore != null) {
		        	homeTeamScore.setText(getFormattedTeamScore(match.getHomeResult()));
		        }
		        
		        TextView  visitTeamScore = (TextView) matchView.findViewById(R.id.visitTeamScore);
		        if (visitTeamScore != null) {
		        	visitTeamScore.setText(getFormattedTeamScore(match.getVisitResult()));
		        }
		}
	
		TextView matchInfo = (TextView) matchView.findViewById(R.id.matchInfo);
		if (matchInfo != null) {
			matchInfo.setText(composeMatchInfoText(match,minute));
		}
	}
	
	/**
	 * Non-calendar football defaults: a finished match always shows the finished label.
	 */
	public SpannableStringBuilder composeMatchInfoText (MatchVO match, int minute){
		return composeMatchInfoText (match, minute, false, "football");
	}
	
	/**
	 * Status 2 gives the finished text, or the calendar label for a calendar football entry.
	 * Otherwise the state picks the text, with minute-based text for "1T", "2T" and "ET"; for
	 * example state "2T" with minute 67 gives the match_minute string, " 67 - ", then the
	 * second-half string. Any other state falls through to a kick-off date text.
	 */
	public SpannableStringBuilder composeMatchInfoText (MatchVO match, int minute, boolean calendarScore, String sport) {

		SpannableStringBuilder spannedResult = new SpannableStringBuilder();
		
		String result = "";
		
		if (match.getMatchStatus() == 2){
			if (calendarScore && sport.equals("football")) {
				result = context.getString(R.string.calendar_view_match_label);
			} else {
				result = context.getString(R.string.match_finished);
			}
		} else {
		
    		if (match.getState().equals("1T")){
    			
    			result = this.context.getString(R.string.match_minute) + " " + minute + " - " + this.context.getString(R.string.match_first_half);
    			
    		} else if (match.getState().equals("2T")){
    			
    			result = this.context.getString(R.string.match_minute) + " " + minute + " - " + this.context.getString(R.string.match_second_half);
    			
    		} else if (match.getState().equals("ET")){
    			
    			result = this.context.getString(R.string.match_minute) + " " + minute + " - " + this.context.getString(R.string.match_extra_time);   			
    		
    		} else if (match.getState().equals("11M")){
    			
    			result = this.context.getString(R.string.match_penalties_time);
    		
    		} else if (match.getState().equals("HT")){	
    			
    			result = this.context.getString(R.string.match_half_time);
    			
    		} else if (match.getState().equals("FT")){
    			
    			result = context.getString(R.string.match_finished);
    		} else if (match.getState().equals("Pst")){
    			result = context.getString(R.string.match_postponed);
    		} else if (match.getState().equals("Ssp")){
    			result = context.getString(R.string.match_suspended);
    		} else {
    			
    			// Date and starting time are joined and parsed together; if parsing fails
    			// matchDate stays null and the placeholder templates below are used.
    			SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
    			String matchDateStr = match.getDate() + " " + match.getStartingtime();
    			Date matchDate = null;
    			try {
    				matchDate = formatter.parse(matchDateStr);
    			} catch (ParseException e) {
    				e.printStackTrace();
    			}

    			
				 // The calendar and live screens use different resource strings, each used as a
				 // SimpleDateFormat pattern when parsing succeeded.
				 if (calendarScore){
    				 if (matchDate!=null){
    					 
    					 String template = context.getResources().getString(R.id.calendarMatchInfoDateTemplate);
    					 SimpleDateFormat formatter2 = new SimpleDateFormat(template);
    					 result = formatter2.format(matchDate);
    					 
    				 } else {	    
    				     String template = context.getResources().getString(R.id.calendarMatchInfoDateTemplateNotStartedTime);

    				     // Fallback templates carry ${date} and ${time} placeholders that receive
    				     // the raw date and starting time strings.
    				     result = template.replace ("${date}", match.getDate());
    				     result = result.replace("${time}", match.getStartingtime());
    				 }
    				 
    			 } else {
    				 
	    			 if (matchDate!=null){
	    				 
						 String template = context.getResources().getString(R.id.liveMatchInfoDateTemplate);
						 SimpleDateFormat formatter2 = new SimpleDateFormat(template);
	    				 
						 result = formatter2.format(matchDate);
						
					 } else {
						 
					     String template = context.getResources().getString(R.id.liveMatchInfoDateTemplateNotStartedTime);

					     result = template.replace ("${date}", match.getDate());
					     result = result.replace("${time}", match.getStartingtime());
					 }
    			 }
    		} 
		} 
		
		// The text is wrapped in a SpannableStringBuilder with no spans added.
		spannedResult.append(result);
		
		return spannedResult;
	}
	
	/**
	 * Uses, in order: the title stored on the match, then a title from the competition phase; it
	 * returns "" when the competition name, competition or phase is missing.
	 */
	public String getMatchTitleLabel (Context context, MatchVO match){
		
		String matchTitleLabel = "";
		
		if (match.getMatchTitleLabel()!=null){
			matchTitleLabel = match.getMatchTitleLabel();
		} else {
		
    		if (match.getCompetitionName()!=null){
    			Competition comp = CompetitionsDataController.getInstance().getCompetition(match.getCompetitionName());
    	
    			if (comp!=null){
    				CompetitionPhase matchPhase = comp.getCompetitionPhase(match.getPhaseName());
    				if (matchPhase!=null){
    					
    					// Title for league and group league phases is just "Week n"
    					if (matchPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE) || matchPhase.getType().equals(CompetitionPhase.CompetitionPhaseType.GROUPS_LEAGUE) ){
    						// League and group-league phases give the week string plus game week,
    						// for example "<calendar_week> 12"; other phase types use the phase
    						// label.
    						matchTitleLabel = context.getString(R.string.calendar_week)+ " " + match.getGameWeek();
    					} else {
    						matchTitleLabel = matchPhase.getLabel();
    					}
    				}
    			}
    		}
		}
		
		return matchTitleLabel;
	}
		
	public View getClassificationSeparatorView (Context context){
		
		// Inflated without a parent, so the caller must add the row to its table.
		View row = View.inflate(context, R.layout.classification_separator_row, null);
		
		return row;
	}


	/**
	 * Inflates a new league table row for one team; every statistic is a string, and position is
	 * shown as given, with no 1-based adjustment here.
	 */
	public View paintClassificationRow (Context context, TeamVO team, int position){

		 TableRow row = (TableRow) View.inflate(context, R.layout.classification_league_row, null);
		 TextView positionView = (TextView)row.findViewById(R.id.teamPosition);
		 positionView.setText(""+position);

		 ImageView crestView = (ImageView)row.findViewById(R.id.teamCrest);
		 resManager.setImageForSource(team.getCrestImageUrl(), crestView);
		 TextView teamView = (TextView)row.findViewById(R.id.teamName);
		 
		 // Resource flag decides between short and full team names.
		 if (context.getResources().getBoolean(R.id.showClassificationShortName)){
		 		teamView.setText(team.getShortTeamLabel());
		 } else {
		 		teamView.setText(team.getTeamLabel());
		 }
		 
		 TextView points = (TextView)row.findViewById(R.id.classif_points_field); 
		 points.setText(team.getPoints());
	
		 TextView matches = (TextView)row.findViewById(R.id.matches_played_field); 
		 matches.setText(team.getMatches());
		 
		 TextView wonMatches = (TextView)row.findViewById(R.id.matches_won_field); 
		 wonMatches.setText(team.getWonMatches());

		 TextView drawMatches=(TextView)row.findViewById(R.id.matches_draw_field); 
		 drawMatches.setText(team.getTiedMatches());
		 
		 TextView lostMatches = (TextView)row.findViewById(R.id.matches_lost_field);
		 lostMatches.setText(team.getLostMatches());

		 TextView scoredGoals = (TextView)row.findViewById(R.id.scored_goals_field); 
		 String goals = team.getScoredGoals();
		 // Values longer than three characters get a 9 sp font, for example "100" keeps the
		 // default size while "1000" is shrunk; the goal strings must be non-null.
		 if (goals.length() > 3){
			 scoredGoals.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		 }
		 scoredGoals.setText(goals);

		 TextView concededGoals = (TextView)row.findViewById(R.id.conceded_goals_field);
		 if (team.getReceivedGoals().length() > 3){
			 concededGoals.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		 }
		 concededGoals.setText(team.getReceivedGoals());
		
		 return row;
	}
	
	/**
	 * Reorders the second legs so that index i pairs with first leg i: a second leg matches when
	 * its visiting team equals the first leg's home team, and the first match found wins. The
	 * outer list needs at least two mutable entries; a first leg without a partner adds nothing,
	 * so later pairs shift, and a null second list becomes an empty one.
	 */
	public void orderKnockoutMatches (List<List<MatchVO>> matches){
		
		List<MatchVO> firstMatches = matches.get(0);
		List<MatchVO> secondMatches = matches.get(1);
		
		List<MatchVO> secondMatchesOrdered  = new ArrayList<MatchVO>();
		
		for (MatchVO match:firstMatches){
			
			if (secondMatches!=null){
				
    			String homeTeam = match.getHomeTeamLabel();
    			Iterator <MatchVO> secondMatchesIt= secondMatches.iterator();
    			while (secondMatchesIt.hasNext()){
    				MatchVO matchSecond = secondMatchesIt.next();
    				if (matchSecond.getVisitTeamLabel().equals(homeTeam)){
    				
    					secondMatchesOrdered.add(matchSecond);
    					break;
    				}	
    			}
			}
		}
		
		matches.set(1, secondMatchesOrdered);
	}
	
    /**
     * Role codes 0 to 5 map to referee, goalkeeper, defender, midfielder, forward and coach
     * strings; any other code gives "".
     */
    public String getRoleName (int roleCode){
		
		String name = "";
		
		if (roleCode == 5) {
			name = context.getString(R.string.live_match_coach_label);
		} else if (roleCode == 0) {
			name = context.getString(R.string.live_match_referee_label);
		}else if  (roleCode == 1) {
			name = context.getString(R.string.live_match_goalkeeper_label);
		} else if (roleCode==2){
			name = context.getString(R.string.live_match_defender_label);
		} else if (roleCode == 3){
			name = context.getString(R.string.live_match_midfield_label);
		} else if (roleCode==4){
			name = context.getString(R.string.live_match_forward_label);
		} 
		
		return name;
	}
	
	/**
	 * Uses the same codes as getRoleName; an unknown code leaves the resource at 0, which
	 * setBackgroundResource treats as removing the background.
	 */
	public void paintRoleViewBackground (int roleCode, View roleView){

		int backgroundResource = 0;

		if (roleCode == 5) {
			backgroundResource = R.drawable.trainer_bg;
		} else if (roleCode == 0) {
			backgroundResource = R.drawable.referee_bg;
		}else if  (roleCode == 1) {
			backgroundResource = R.drawable.goalkeeper_bg;
		} else if (roleCode==2){
			backgroundResource = R.drawable.defense_bg;
		} else if (roleCode == 3){
			backgroundResource = R.drawable.midfielder_bg;
		} else if (roleCode==4){
			backgroundResource = R.drawable.forward_bg;
		} 

		roleView.setBackgroundResource(backgroundResource);
	}
	
    public void printMatchWithStatusTrack(View resultView, MatchVO listMatch) {
    	
        // Does nothing when the layout has no matchInfo view, and uses " - " as separator.
        TextView matchInfo = (TextView) resultView.findViewById(R.id.matchInfo);
        if (matchInfo != null) {
        	printExtendedStatusTrack(listMatch, matchInfo, " - ");
        }
    }
    
    /**
     * Status 2 and not-started matches get a label as well as colours; status 1 changes only the
     * background and text colour and keeps the current text.
     */
    public void printStatusTrack(MatchVO match, TextView textView) {
    
        if (match.getMatchStatus() == 2) {
            textView.setBackgroundResource(R.drawable.match_status_finished_btn);
            textView.setTextColor(Color.WHITE);
            textView.setText(R.string.match_finished);
        } else if (match.getMatchStatus() == 1) {
            textView.setBackgroundResource(R.drawable.match_status_playing_btn);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.match_status_not_started_btn);
            textView.setTextColor(context.getResources().getColor(R.color.c_subtitle_font));
            textView.setText(R.string.match_not_started);
        }
    }
	
    /**
     * Formats the kick-off with the calendar template, or uses the raw date if date and time
     * cannot be parsed together. Status 2 shows date, separator and the finished label; status 1
     * shows text chosen by state; anything else shows date, separator and start time plus "h", for
     * example "<date> - 21:00h".
     */
    public void printExtendedStatusTrack(MatchVO match, TextView textView, String separation) {
        
    	SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm" );
		String matchDateStr = match.getDate() + " " + match.getStartingtime();
		Date matchDate = null;
		try {
			matchDate = formatter.parse(matchDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    	
		String template = context.getResources().getString(R.id.calendarMatchInfoDateTemplate);
		SimpleDateFormat formatter2 = new SimpleDateFormat(template);
		String date = matchDate != null ? formatter2.format(matchDate) : match.getDate();
    	
    	
        if (match.getMatchStatus() == 2) {
            textView.setBackgroundResource(R.drawable.match_status_finished_btn);
            textView.setTextColor(Color.WHITE);
        	String compoundText = date + separation + context.getString(R.string.match_finished);
            textView.setText(compoundText);
        } else if (match.getMatchStatus() == 1) {
        	
        	String text = "";
    		// Only "1T" and "2T" show the minute; a playing match in any state not listed here
    		// shows empty text.
    		if (match.getState().equals("1T")){
    			
    		    text = this.context.getString(R.string.match_minute) + " " + match.getMinute() + separation + this.context.getString(R.string.match_first_half);
    			
    		} else if (match.getState().equals("HT")){
    			text = context.getString(R.string.match_half_time);
    		} else if (match.getState().equals("2T")){
     		    text = this.context.getString(R.string.match_minute) + " " + match.getMinute() + separation + this.context.getString(R.string.match_second_half);
    		} else if (match.getState().equals("ET")){
     		    text = this.context.getString(R.string.match_extra_time);
    		} else if (match.getState().equals("11M")){
     		    text = this.context.getString(R.string.match_penalties_time);
    		}

            textView.setBackgroundResource(R.drawable.match_status_playing_btn);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.match_status_not_started_btn);
            textView.setTextColor(context.getResources().getColor(R.color.c_subtitle_font));
            textView.setText(date + separation + match.getStartingtime() + "h");
        }
    }
    
    /**
     * Minute -1 shows "-"; otherwise the minute gets a trailing apostrophe and shrinks to size 10
     * once longer than three characters, for example 105 becomes "105'". The icon is cleared
     * first, so an unknown event type shows no icon and leaves playerView's text as it was.
     */
    public void fillEventInfo (MatchEvent event, ImageView image, TextView playerView, boolean paintComment, TextView minuteView){
    
        if(event.getMinute()==-1){
            minuteView.setText("-");
        } else {
            String minute = event.getMinute() +"'";
            if (minute.length()>3){
                minuteView.setTextSize(10);
            }
            minuteView.setText(minute);
        }

        String type = event.getEventType();
        String text = event.getPlayer();
        image.setImageDrawable(null);
        if(type.equalsIgnoreCase(MatchEvent.EventType.goal.toString())){
            image.setImageResource(R.drawable.goal_icon);
            playerView.setText(text);
        } else if(type.equalsIgnoreCase(MatchEvent.EventType.og.toString())){
            image.setImageResource(R.drawable.goal_icon);
            // Own goals and penalties share the goal icon and differ only in the suffix added to
            // the player name.
            playerView.setText(text+"(p.p)");
        } else if (type.equalsIgnoreCase(MatchEvent.EventType.pen.toString())){
            image.setImageResource(R.drawable.goal_icon);
            playerView.setText(text+"(pen)");
        } else if (type.equalsIgnoreCase(MatchEvent.EventType.rc.toString())){
            image.setImageResource(R.drawable.red_card);
            playerView.setText(text);
        } else if (type.equalsIgnoreCase(MatchEvent.EventType.yc.toString())){
            image.setImageResource(R.drawable.yellow_card);
            playerView.setText(text);
        } else if (type.equalsIgnoreCase("2yc")){
            image.setImageResource(R.drawable.yellow_red_card_icon);
            playerView.setText(text);
        } else if (type.equalsIgnoreCase(MatchEvent.EventType.change.toString())){
            image.setImageResource(R.drawable.change_icon);
            playerView.setText(text);
        }

        // HTML comment
        if (event.getComment()!=null && event.getComment().length()>0 && paintComment){
            playerView.setText(Html.fromHtml(event.getComment()));
        }
    }

    /**
     * True only when the home team id equals the brandCode resource and the current time is before
     * kick-off minus the timeLimit preference in minutes. For example, kick-off 21:00 with limit
     * 120 gives a cutoff of 19:00: true at 18:30, false at 19:30.
     */
    public boolean mustShowTickets (final MatchVO currentMatchData) {
    	
        boolean result = false;
        String timeLimit = PreferencesUtils.getStringPreference(context, "matchTarget.timeLimit");

        String brandCode = context.getString(R.id.brandCode);
        if (currentMatchData.getHomeTeamId().equals(brandCode)) {
        	
            String date = currentMatchData.getDate();
        
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dateMatch = null;
            try {
                dateMatch = dateFormat.parse(date + " " + currentMatchData.getStartingtime());
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable date or time returns false, so no ticket link is shown.
                return result;
            }
            Date now = new Date();
            int integerTimeLimit = 0;
            // A null preference means no offset; a non-numeric one makes Integer.parseInt throw
            // NumberFormatException.
            if (timeLimit != null) {
                integerTimeLimit = Integer.parseInt(timeLimit);
            }
            // Date.setMinutes is lenient, so a value outside 0 to 59 rolls into hours and days;
            // minute 0 minus 120 lands two hours earlier.
            dateMatch.setMinutes(dateMatch.getMinutes() - integerTimeLimit);

            if (now.before(dateMatch)) {
                result = true;
            }
        }

        return result;
    }
    
   
}
