/*
 * Builds the screen for one live match, chosen by the "LIVE_MATCH_KEY" intent extra or, failing
 * that, the stored "matchId" preference, and keeps it current from messages the competitions
 * controller sends. generateConcreteContent inflates the layout and picks one of three views: a
 * headers message while the state is "-", three tabs for brand matches, or a plain event list. It
 * then paints the events, images and videos already known; handleDataMessage feeds new events,
 * images, videos, minute ticks and score-blink steps into the same lists and galleries. Events
 * live in `events`, shown by MatchEventsAdapter, and goals, cards and substitutions are also
 * sorted into six per-team lists that regenerateSummaryList flattens for the summary tab. For
 * brand matches with a hashtag, a comments panel loads hashtag tweets on a timer and when the list
 * is scrolled to its end, and posts new ones through dialogs.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.HighlightsAdManager;
import com.dalnoren.mcclient.activities.tweet.TweetDetail;
import com.dalnoren.mcclient.activities.tweet.TwitterCommunicationActivity;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.adapters.competitions.Competition;
import com.dalnoren.mcclient.adapters.competitions.CompetitionPhase;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.LiveMatchImage;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent;
import com.dalnoren.mcclient.adapters.competitions.MatchLineups;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;
import com.dalnoren.mcclient.adapters.twitter.TweetController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.AdRulesUtils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.StringUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;
import com.dalnoren.mcclient.view.CustomTextView;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base live match screen; subclasses can fill in the empty hooks setLinkToWatchVideo and
 * paintCellBackground. The live listener is started in onResume and stopped in onPause, and the
 * timers are cancelled in onStop and onDestroy.
 */
public class BaseLiveMatchActivity extends CommonAbstractActivity
{
   private static final String LOG_TAG = "BaseLiveMatchActivity";
   public static final int MSG_SET_SCROLL_AT_BOTTOM_EDGE = 1000;
   public static final String CHAT_UGC_URL_CONTEXT = "/chatview.smart";

   public final static String   MATCH_SUMMARY_TAB_TAG               = "Summary";
   public final static String   MATCH_EVENTS_TAB_TAG                = "MatchEvents";
   public final static String   MATCH_STATS_TAB_TAG                 = "Stats";
   /**
    * Shared controller that sends match requests and holds the live matches map; getControllers
    * subscribes this activity to its messages.
    */
   protected CompetitionsDataController competitionsController          = CompetitionsDataController.getInstance();
   private TweetController tweetController = TweetController.getInstance();
   /**
    * Guard so that only one GetHashtagTweets runs at a time; ListAdapter.getView sets it and
    * GetHashtagTweets.onPostExecute clears it.
    */
   private boolean twitterLoading = false;

   @Override
   protected String getNavigationPath()
   {
      // The path ends with the game id, e.g. id 123 gives "f_liveMatch/s_main/p_123"; without
      // match data it logs an error and returns the bare prefix.
      String path = null;

      if (matchData == null)
      {
         Log.e(LOG_TAG, "Match data shouldn't be null");
         path = "f_liveMatch/s_main/p_";
      }
      else
      {
         path = "f_liveMatch/s_main/p_" + this.matchData.getGameId();
      }

      return path;
   }

   @Override
   protected LinearLayout getTitleBaseControls()
   {
      // Title bar of fixed title_height, with the section name hidden and the logo shown.
      LinearLayout titleLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.c_app_title_layout2, null);
      titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, this.getResources().getDimensionPixelSize(R.dimen.title_height)));
      ((TextView) titleLayout.findViewById(R.id.c_title_section_name)).setVisibility(View.GONE);
      ((ImageView) titleLayout.findViewById(R.id.c_title_logo)).setVisibility(View.VISIBLE);
      return titleLayout;
   }
   
   
   //Twitter
  
   
   public static final int TWITTER_CALL_FRECUENCY = 6000;
   public static final int TWITTER_CALL_FRECUENCY_OFFSET = 15000;
   /**
    * Of these three periods, only the 30000 ms value is read in this class, as the repeat period
    * of startTwitterActions.
    */
   public static final int TWITTER_CALL_FRECUENCY_BIG_OFFSET = 30000;
   
   /**
    * Brand string read in generateConcreteContent; ListAdapter chooses the hashtag and mention
    * highlight colour from it.
    */
   public String brand;
   
	/**
	 * Stays null until composeCommentsPanel runs; handleDataMessage treats null as "panel not
	 * built yet", so the panel is built at most once.
	 */
	private LinearLayout commentsPanel;

	/**
	 * Created in generateConcreteContent once the layout exists; it paints the score header, the
	 * event rows and the player role names used by the adapters below.
	 */
	CompetitionViewUtils competitionsViewUtils;

	
	private EditText editComment;
	/**
	 * Adapter of the tweet carrousel, created by the first printTweets call and only notified
	 * afterwards.
	 */
	ListAdapter listAdapter;

	/**
	 * Screen width in pixels, captured first in generateConcreteContent because the summary
	 * adapter and the event row width depend on it.
	 */
	private int screenWidth;

	/**
	 * Every tweet shown in the carrousel. GetPreviousHashtagTweets results go to the front,
	 * GetHashtagTweets results go to the end, and its size is passed to each previous-tweets
	 * request.
	 */
	Vector<twitter4j.Status> totalTweets;
	/**
	 * Tag set on the tabbed events list so that onCreateContextMenu can recognise it among the
	 * views registered for context menus.
	 */
	private static final String LIST_EVENT_TAG = "listEvents";
	ListView tweetCarrousel;
	/**
	 * Request code of TwitterCommunicationActivity; onActivityResult starts the tweet timer only
	 * for this code.
	 */
	private static int LIVE_MATCH_ACTIVITY = 99;
	
	/**
	 * Timer for the periodic tweet fetch; onDestroy cancels it, and a cancelled java.util.Timer
	 * throws IllegalStateException on any later schedule.
	 */
	Timer timerTweets = new Timer();
	
   /**
    * One holder per ad row shown in the events list, each remembering its row index; every new
    * MatchEventsAdapter replaces it with an empty list.
    */
   ArrayList<AdViewHolder> adHolder = null;

   public final static String   VIDEO_GOALS_PREFIX = "GOAL";
   /**
    * Club id that marks a goal as the visiting team's in updateLiveMatchInfo; any other id is
    * treated as the home team's.
    */
   private final static Integer VISIT_TEAM_GOAL_CODE = 1;
   
	/**
	 * Root layout inflated in generateConcreteContent; every findViewById for the match screen
	 * goes through it.
	 */
	private RelativeLayout panel = null;

   protected TabHost tabHostView = null;
   /**
    * Either the list built by the tab factory for the events tab, or the R.id.events list from the
    * layout for matches without tabs.
    */
   private ListView eventsView = null;
   private TextView helpMessage = null;
   /**
    * Looked up only when the match state is "-" and stays null otherwise, which is why paintEvent
    * checks it for null.
    */
   private TextView headersMessage = null;
   /**
    * The match taken from the controller's live matches in generateConcreteContent; when it is
    * null the screen shows the error view and most other members are never set.
    */
   protected MatchVO matchData = null;
   /**
    * Daemon timer for the score blink, created on the first goal and reused for later ones;
    * onDestroy cancels it.
    */
   private Timer taskTimer;

   /**
    * Set from the "CALENDAR_LIVE_MATCH_PARAM" extra; onPause keeps the live listener running when
    * a calendar match screen is finishing.
    */
   boolean isCalendarMatch = false;
   /**
    * True when this match is the home controller's current match; only then does the help message
    * appear before kick-off.
    */
   boolean isCurrentMatch = false;
   boolean mustActivateLiveListener = false;
   boolean videoTabShown = false;
   
   /**
    * The single running blink task, or null; a new goal cancels it before starting another, and
    * the task clears this field itself when it finishes.
    */
   private TimerTask scoreBlinkingTask;
   /**
    * Maximum number of images kept in the images gallery; -1 until generateConcreteContent reads
    * the resource.
    */
   private int liveMatchMaxImages = -1;
   
   /**
    * Extra keys read by the player stats screen: which team the player is in and the player's
    * index in that team's lineup.
    */
   public static final String IS_TEAM_LOCAL_PARAM = "IS_TEAM_LOCAL_PARAM";
   public static final String PLAYER_INDEX_PARAM = "PLAYER_INDEX_PARAM";
   
   //Holds the information if this match is of our brand or not
   boolean isBrandMatch = false;
   
   private View tabContent = null;
   
   /**
    * Item ids for the context menu items added in onCreateContextMenu.
    */
   private static final int  CONTEXT_MENU_SCORE = 0;
   private static final int  CONTEXT_MENU_EVENT = 1;
   private static final int  CONTEXT_MENU_COMMENT = 2;

   /**
    * Builds each tab's content when the TabHost asks for it. The events tag gets a list bound to
    * eventsAdapter, the stats tag gets the lineups list (fetching lineups first if absent), and
    * any other tag, in practice the summary, gets the summary list.
    */
   protected TabHost.TabContentFactory matchTabFactory = new TabHost.TabContentFactory()
   {
      @Override
      public View createTabContent(String tab)
      {
         if (tab.equals(MATCH_EVENTS_TAB_TAG))
         {
            // A fresh list replaces eventsView, but it shares eventsAdapter, so events painted
            // before the tab existed show up at once.
            eventsView = new ListView(BaseLiveMatchActivity.this);
            int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
            
            
            FrameLayout.LayoutParams listLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            listLayout.leftMargin =horizontalMargin;
            listLayout.rightMargin=horizontalMargin;
            
            
            eventsView.setLayoutParams(listLayout);
            eventsView.setCacheColorHint(Color.TRANSPARENT);
            eventsView.setDivider(null);
            eventsView.setPadding(horizontalMargin, 0, horizontalMargin, 0);
            eventsView.setVerticalScrollBarEnabled(false);
            eventsView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            
            eventsView.setSelector(android.R.color.transparent);

            eventsView.setTag(LIST_EVENT_TAG);
            
            View header = new View(BaseLiveMatchActivity.this);
            // A 5 dp spacer converted to pixels with the screen metrics, added as a list header to
            // give the first row some top space.
            int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getScreenMetrics() );
            header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, heightPx));
            // Because of this header, ListView positions are one ahead of indexes in events;
            // onCreateContextMenu goes through getItemAtPosition, which accounts for the header.
            eventsView.addHeaderView(header);
            
            eventsView.setAdapter(eventsAdapter);
            eventsAdapter.setElements(events);
            
            // Long-pressing an event row opens the share menu built in onCreateContextMenu.
            registerForContextMenu(eventsView);
            
            return eventsView;
         }
         else if (tab.equals(MATCH_STATS_TAB_TAG) )
         {
         	final ListView listStats = new ListView(BaseLiveMatchActivity.this);
         	
         	FrameLayout.LayoutParams listLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
         	listStats.setLayoutParams(listLayout);
         	listStats.setCacheColorHint(Color.TRANSPARENT);
         	listStats.setDivider(null);
         	listStats.setVerticalScrollBarEnabled(false);
         	listStats.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            listStats.setBackgroundColor(Color.WHITE);
            listStats.setSelector(android.R.color.transparent);


            // When the lineups are not loaded yet, the list is returned empty and gets its adapter
            // only after the background fetch; if the fetch leaves the lineups null, the list
            // stays empty.
            if (matchData.getHomeTeamLineups() == null)
            {
               new BaseAsyncTask<Void, Void, Void>(BaseLiveMatchActivity.this)
               {
                  @Override
                  protected int getProgressResource()
                  {
                     return R.string.c_load_data_progress_title;
                  }

                  @Override
                  protected Void doInBackground2(Void... arg0) throws Exception
                  {
                     // onPostExecute2 reads the lineups from matchData again, so this call is
                     // expected to store them on the match rather than return them.
                     competitionsController.send_getLiveMatchLineups(matchData.getGameId());
                     return null;
                  }

                  @Override
                  protected void onPostExecute2(Void result)
                  {
                     if (matchData.getHomeTeamLineups() != null)
                     {
                     	MatchLineupsAdapter listAdapter = new MatchLineupsAdapter();
                     	// The adapter gets placeholder objects only; MatchLineupsAdapter reads the
                     	// real data from matchData by row index.
                     	listAdapter.setElements(getElementsForStatsList());
                     	listStats.setAdapter(listAdapter);
                     }

                  }

               }.execute(new Void[] {});
            }
            else
            {
            	MatchLineupsAdapter listAdapter = new MatchLineupsAdapter();
            	listAdapter.setElements(getElementsForStatsList());
            	listStats.setAdapter(listAdapter);
            }
            return listStats;
         }
         else
         {  final ListView listStats = new ListView(BaseLiveMatchActivity.this);
         	
         	FrameLayout.LayoutParams listLayout = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
         	listStats.setLayoutParams(listLayout);
         	listStats.setCacheColorHint(Color.TRANSPARENT);
         	listStats.setDivider(getResources().getDrawable(R.drawable.divider));
         	listStats.setVerticalScrollBarEnabled(false);
         	listStats.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            listStats.setBackgroundColor(Color.WHITE);
            listStats.setSelector(android.R.color.transparent);

            // The summary list uses the drawable divider, unlike the other two tabs, and
            // regenerates summaryEvents from the six team lists before binding, so events painted
            // before the tab opened are included.
            summaryEventsAdapter = new SummaryEventsAdapter(BaseLiveMatchActivity.this,screenWidth,summaryEvents,competitionsViewUtils);
            listStats.setAdapter(summaryEventsAdapter);

            regenerateSummaryList();
            summaryEventsAdapter.setElements(summaryEvents);

            
            return listStats;
         }
      }
   };
   
   private Typeface selector_typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);


   /**
    * Initial events adapter; the plain-list path in generateConcreteContent and paintEvent replace
    * it with a new instance, which also resets adHolder.
    */
   private AbstractListAdapter eventsAdapter = new MatchEventsAdapter();
   private AbstractListAdapter summaryEventsAdapter = null;
   private List<MatchEvent> events = new ArrayList<MatchEvent>();
   /**
    * Flattened summary rows: String section labels followed by MatchEvent[2] rows of {home,
    * visit}, with null for a missing side.
    */
   private List<Object> summaryEvents = new ArrayList<Object>();

   /**
    * Per-team goal, card and substitution lists, each kept sorted by minute by
    * insertInSummaryEventsList and filled only for brand matches.
    */
   private List<MatchEvent> homeGoalEvents = new ArrayList<MatchEvent>();
   private List<MatchEvent> homeCardsEvents = new ArrayList<MatchEvent>();
   private List<MatchEvent> homeSubstitutionEvents = new ArrayList<MatchEvent>();

   private List<MatchEvent> visitGoalEvents = new ArrayList<MatchEvent>();
   private List<MatchEvent> visitCardsEvents = new ArrayList<MatchEvent>();
   private List<MatchEvent> visitSubstitutionEvents = new ArrayList<MatchEvent>();
   /**
    * Score TextView of the team that scored last; null until the first goal that has just
    * happened.
    */
   private TextView blinkingView = null;
   
   /**
    * Become true with the first image or video and never go back; they decide whether the other
    * gallery's tab button may be shown.
    */
   private boolean videoGalleryActive = false;
   private boolean imageGalleryActive = false;
   private LinearLayout imagesGallery = null;
   private LinearLayout videosGallery = null;
   private LinearLayout imagesScroll = null;
   private LinearLayout videosScroll = null;
   protected ImageView miniBannerImageVIew = null;
   private View minimizeVideosButton = null;
   private View minimizeImagesButton = null;
   private View activateVideosButton = null;
   private View activateImagesButton = null;
   /**
    * True while the profile screen opened from onResume is in front; onPause then leaves the live
    * listener alone because it was not started.
    */
   boolean nickNameScreenShown = false;

   @Override
   protected View generateConcreteContent()
   {
      screenWidth = getScreenMetrics().widthPixels;
      // Gallery cap used by paintLiveMatchImage.
      liveMatchMaxImages = getResources().getInteger(R.id.liveMatchMaxImages);

      panel = (RelativeLayout) View.inflate(this, R.layout.live_match_layout_new, null);
      
      brand = getResources().getString(R.string.net_conf_brand);
      totalTweets = new Vector<twitter4j.Status>();
      tweetCarrousel = ((ListView) panel.findViewById(R.id.tweetCarrousel));

      // Resets the shared controller's hashtag paging ids to -1 before this screen loads any
      // tweets.
      tweetController.hashtagMaxId = -1;
      tweetController.hashtagSinceId = -1;
   
      
      // Falls back to the stored preference when the extra is missing; Integer.parseInt throws
      // NumberFormatException if that stored value is null or not a number.
      int matchId = this.getIntent().getIntExtra("LIVE_MATCH_KEY", -1);
      
      if(matchId == -1) {
         matchId = Integer.parseInt(PreferencesUtils.getStringPreference(this, "matchId"));
      }
      
      
      // A null result here produces the error view below instead of the match screen.
      this.matchData = competitionsController.getLiveMatches().get(matchId);

      // Stored after the lookup so that reopening the screen without the extra shows the same
      // match.
      PreferencesUtils.setPreferenceValue(this,
            "matchId", matchId + "");
     
      View result;
      
      if (this.matchData == null)
      {
         result = CommonUtils.createErrorView(this);
      }
      else
      {
         tabHostView = (TabHost) panel.findViewById(R.id.tabHostContainer);
         String brandTeamLabelName = HelpController.getInstance().getConfigurationProperty("brandTeamId");
         
         // It is a brand match when either team id equals the configured "brandTeamId" property;
         // only brand matches get tabs, a summary and the comments panel.
         if(matchData.getHomeTeamId().equals(brandTeamLabelName) || matchData.getVisitTeamId().equals(brandTeamLabelName)) {
        	 this.isBrandMatch = true;
         }
         
         helpMessage = (TextView) panel.findViewById(R.id.helpMessage);
         
         if(HomeController.getInstance().getCurrentMatch().getGameId() == matchId) {
            this.isCurrentMatch = true;
         }
         
         // State "-" is the before-kick-off case: the help message appears only for the current
         // match, and the headers message replaces tabs and list until the first event.
         if(this.isCurrentMatch&&this.matchData.getState().equals("-")) {
            helpMessage.setVisibility(View.VISIBLE);
         } 
         
         if(this.matchData.getState().equals("-")) {
            this.headersMessage = (TextView) panel.findViewById(R.id.headersMessage);
            this.headersMessage.setVisibility(View.VISIBLE);
            // Headers are fetched in the background only when the match has none yet, and the text
            // is set when the fetch returns.
            if(this.matchData.getHeaders()==null) {
               new BaseAsyncTask<Void, Void, String>(BaseLiveMatchActivity.this)
               {
                  @Override
                  protected int getProgressResource()
                  {
                     return R.string.c_load_data_progress_title;
                  }

                  @Override
                  protected String doInBackground2(Void... arg0) throws Exception
                  {
                     String headers = competitionsController.send_getLiveMatchHeaders(matchData.getGameId());
                     return headers;
                  }

                  @Override
                  protected void onPostExecute2(String headers)
                  {
                     BaseLiveMatchActivity.this.headersMessage.setText(headers);
                  }

               }.execute(new Void[] {});
            } else {
               this.headersMessage.setText(this.matchData.getHeaders());
            }
         } else if(isBrandMatch){
            initMatchTabs();
         } else {
            tabHostView.setVisibility(View.GONE);
            eventsView = (ListView)panel.findViewById(R.id.events);
            eventsView.setVisibility(View.VISIBLE);
            eventsView.setAdapter(eventsAdapter = new MatchEventsAdapter());
            eventsAdapter.setElements(events);
         }

         /***
          * Check if this is a calendar match
          */
         
         boolean isHistoricMatch = false;
         // A calendar match whose status is not 1 is treated as historic.
         if (this.getIntent().getBooleanExtra("CALENDAR_LIVE_MATCH_PARAM", false) == true)
         {
            isCalendarMatch = true;
            if(this.matchData.getMatchStatus()!=1)
               isHistoricMatch = true;
         }

         TextView matchTitle = (TextView) panel.findViewById(R.id.matchTitle);
         // An empty title label falls back to the week or phase label from getMatchWeekLabel.
         if(Utils.isStringVoid(this.matchData.getMatchTitleLabel())) {
            matchTitle.setText(getMatchWeekLabel(this.matchData));
         } else {
            matchTitle.setText(this.matchData.getMatchTitleLabel());
         }
         
         // Must run before paintAllMatchInfo, because painting images and videos uses the gallery
         // buttons and layouts found here.
         composeMultiMediaGallery();
         
         Class<?> activityClass = CommonUtils.getConfiguredClass(R.id.liveMatchActivityClass, this);
         this.competitionsViewUtils = new CompetitionViewUtils(this, activityClass);
         // The view utils are given the configured live match activity class and fill the score
         // header before any event is painted.
         this.competitionsViewUtils.fillLiveScreenMatchView(panel, this.matchData, this.getScreenMetrics().widthPixels);

         


         /***
          * Calendar matches with status 1 and historic matches with events are painted without
          * flagging the live match listener
          */
         if (isCalendarMatch && this.matchData.getMatchStatus() == 1)
         {
            paintAllMatchInfo(this.matchData);
         }
         else if(isHistoricMatch && this.matchData.getEvents()!=null)
         {
         	paintAllMatchInfo(this.matchData);
         }
         else
         {
         	paintAllMatchInfo(this.matchData);
             mustActivateLiveListener = true;
         }
         result = panel;
      }
      
      return result;
   }

   protected void initMatchTabs()
   {
      // create tabs
      tabHostView.setup();
      tabHostView.setVisibility(View.VISIBLE);
      tabContent = tabHostView.findViewById(android.R.id.tabcontent);
      
      // Tabs are added in the order events, stats, summary, with left, middle and right button
      // backgrounds; the first tab added becomes current, so its content is built first.
      TabHost.TabSpec stats = tabHostView.newTabSpec(MATCH_EVENTS_TAB_TAG);
      Button matchEventButton = generateSpecButtonIndicator(this.getString(R.string.live_match_events_tab_title));
      matchEventButton.setBackgroundResource(R.drawable.buttontabhost_selector_left_button);
      stats.setIndicator(matchEventButton);
      stats.setContent(matchTabFactory);
      tabHostView.addTab(stats);
      
      stats = tabHostView.newTabSpec(MATCH_STATS_TAB_TAG);
      Button statsButton = generateSpecButtonIndicator(this.getString(R.string.live_match_stats_tab_title));
      statsButton.setBackgroundResource(R.drawable.buttontabhost_selector_inside_button);
      stats.setIndicator(statsButton);
      stats.setContent(matchTabFactory);
      tabHostView.addTab(stats);
      
      stats = tabHostView.newTabSpec(MATCH_SUMMARY_TAB_TAG);
      Button summaryButton = generateSpecButtonIndicator(this.getString(R.string.live_match_summary_tab_title));
      summaryButton.setBackgroundResource(R.drawable.buttontabhost_selector_right_button);
      stats.setIndicator(summaryButton);
      stats.setContent(matchTabFactory);
      tabHostView.addTab(stats); 
       
      // Removes the dividers so the three indicator buttons sit edge to edge.
      this.tabHostView.getTabWidget().setDividerDrawable(null);
   }

   /*
    * Add placeholders to the list of elements for the stats list view. These placeholders are used to
    * position the referee, teams, coaches, headers and players in the stats tab 
    */
   private List<Object> getElementsForStatsList()
   {
      Log.i(LOG_TAG, "getHomeTeamLineups  :" + matchData.getHomeTeamLineups().size());
      Log.i(LOG_TAG, "getVisitingTeamLineups  :" + matchData.getVisitingTeamLineups().size());
      // Row count is the longer lineup plus 5 fixed rows (referee, teams, coaches, starters
      // header, subs header); e.g. 18 home and 16 visiting players give 23 rows. Both lineups must
      // be non-null.
      int numStats = matchData.getHomeTeamLineups().size();
      if(numStats < matchData.getVisitingTeamLineups().size()) {
         numStats = matchData.getVisitingTeamLineups().size();
      }
      numStats = numStats + 5;
      
      Log.i(LOG_TAG, "List of stats will have " + numStats+" elements");
      List<Object> result = new ArrayList<Object>(numStats);
      for(int n=0; n<numStats; n++) 
      {
      	result.add(new Object());
      }
      return result;
   }

   /**
    * Each indicator has weight 1, so the three tab buttons share the width equally; text is one 14
    * sp bold line, cut with an ellipsis.
    */
   private Button generateSpecButtonIndicator(String text)
   {
      Button b = new Button(this);
      LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.tab_height));
      layoutparam.weight = 1;

      b.setLayoutParams(layoutparam);

      b.setText(text);
      b.setTypeface(selector_typeface);
      b.setTextColor(getResources().getColorStateList(R.drawable.buttontabhost_selector_text_color));
      b.setLines(1);
      b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      b.setEllipsize(TextUtils.TruncateAt.END);
      b.setHorizontallyScrolling(true);
      return b;
   }
   
   private void composeCommentsPanel() {
	
		commentsPanel = (LinearLayout) panel.findViewById(R.id.commentsPanel);
		commentsPanel.setVisibility(View.VISIBLE);
		
		
		// With a saved login the tweet timer starts now; otherwise it starts once the login screen
		// returns RESULT_OK in onActivityResult.
		if(tweetController.isTwitterLoggedInAlready(this)) {
		    // Prepare the timer
			startTwitterActions();
			
		}
	    
		LinearLayout publishButton = (LinearLayout) commentsPanel.findViewById(R.id.publishButton);
		
		
		
		// Without a login, publishing asks to configure an account first; with one, it opens the
		// compose dialog prefilled with the match hashtag.
		publishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(!tweetController.isTwitterLoggedInAlready(BaseLiveMatchActivity.this)) {
					startConfigureTwitterDialog();
				}
				else {
					startSendTwitterDialog(matchData.getHashtag(),null);	
				}
			}

		});

		final ListView view = (ListView) panel.findViewById(R.id.events);
		final ImageView upArrowButton = (ImageView) panel.findViewById(R.id.upArrowButton);

		// The arrow's tag holds whether the comments panel is expanded; it starts collapsed.
		upArrowButton.setTag(Boolean.valueOf(false));

		upArrowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!tweetController.isTwitterLoggedInAlready(BaseLiveMatchActivity.this)) {
					startConfigureTwitterDialog();
				}
				else {
			    	// Expanded goes back to the fixed collapsed height with the tabs shown;
			    	// collapsed grows the panel to fill its parent and hides the tabs, and the tag
			    	// and icon are flipped to match.
			    	boolean isExpanded = ( (Boolean) v.getTag()).booleanValue();

					if (isExpanded) {
						tabHostView.setVisibility(View.VISIBLE);
						upArrowButton.setImageResource(R.drawable.expand_btn);

						int desiredHeight = BaseLiveMatchActivity.this.getResources().getDimensionPixelSize(
								R.dimen.live_match_collapsed_chat_height);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, desiredHeight);

						commentsPanel.setLayoutParams(params);
						upArrowButton.setTag(Boolean.valueOf(false));

					} else {
						tabHostView.setVisibility(View.GONE);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

						commentsPanel.setLayoutParams(params);
						upArrowButton.setImageResource(R.drawable.collapse_btn);
						upArrowButton.setTag(Boolean.valueOf(true));

					}
				}
			}
		});
		
   }

	/**
	 * Runs at once and then every 30 s, passing the current tweet count. Each call adds another
	 * repeating task to timerTweets, and onDestroy cancels them.
	 */
	public void startTwitterActions(){
   		timerTweets.schedule(new TimerTask() {
   			
   			@Override
   			public void run() {   				
   	    		GetPreviousHashtagTweets getPreviousHashtagTweetsTask = new GetPreviousHashtagTweets();
      			getPreviousHashtagTweetsTask.execute(totalTweets.size());
   			}
   		}, 0, TWITTER_CALL_FRECUENCY_BIG_OFFSET);   		
   	}
    
	private void printTweets(int location, List<twitter4j.Status>tweets){
		// Location 0 puts the batch in front of the current tweets; any other value appends it.
		if(location == 0){
			totalTweets.addAll(location, tweets);
		}else{
			totalTweets.addAll(tweets);
		}

		// The first batch creates the adapter over totalTweets; later batches only notify it and
		// re-lay out the list.
		if(listAdapter ==null){
			listAdapter = new ListAdapter(totalTweets);
			tweetCarrousel.setAdapter(listAdapter);
		}else{
			listAdapter.notifyOnChange();
			tweetCarrousel.invalidate();
			tweetCarrousel.requestLayout();
		}	
	}
	
	public void sendChatMessage()
   {
      String text = editComment.getEditableText().toString();

      // Blank or whitespace-only text is ignored; otherwise the text is captured before the field
      // is cleared, so the background send uses what was typed.
      if (text != null && text.trim().length()>0)
      {
         BaseAsyncTask<Void,Void,Void> task = new BaseAsyncTask<Void,Void,Void>(this) {

			@Override
			protected Void doInBackground2(Void... params) throws Exception {
				tweetController.sendMessage(text,BaseLiveMatchActivity.this);
				return null;
			}
         };
			

         task.execute(new Void[] {});
         // The field is cleared and the keyboard hidden right away, without waiting for the send
         // to finish.
         editComment.getEditableText().clear();
         hideIME(editComment);
      }
   }

   private void paintAllMatchInfo(MatchVO matchData)
   {
      if(matchData.getEvents()!=null)
      {
         // Each list is copied before iterating, so the loop is not affected by changes made to
         // the match's own lists while it runs.
         ArrayList<MatchEvent> arrayTemp = new ArrayList<MatchEvent>(matchData.getEvents().size());
         arrayTemp.addAll(matchData.getEvents());
         for (MatchEvent event : arrayTemp)
         {  
            paintEvent(event);
         }
      }

      if(matchData.getImages()!=null)
      {
         ArrayList<LiveMatchImage> arrayImagesTemp = new ArrayList<LiveMatchImage>(matchData.getImages().size());
         arrayImagesTemp.addAll(matchData.getImages());
         for (LiveMatchImage matchImage : arrayImagesTemp)
         {
            updateLiveMatchImage(matchImage);
         }
      }

      if(matchData.getVideos()!=null)
      {
         ArrayList<MultimediaInfoI> arrayVideosTemp = new ArrayList<MultimediaInfoI >(matchData.getVideos().size());
         arrayVideosTemp.addAll(matchData.getVideos());
         for (MultimediaInfoI matchVideo : arrayVideosTemp)
         {
            updateLiveMatchVideo(matchVideo);
         }
      }
   }


   private void initBlinkScoreTask()
   {
      Log.i(LOG_TAG, "Creating blinking task");
      // Number of 1-second blink cycles. Each run hides the score now and shows it 500 ms later;
      // on run number blinkingTime the task cancels itself and sends arg1 2 to restore the colour,
      // e.g. 5 gives five flashes over about five seconds.
      final int blinkingTime = this.getResources().getInteger(R.id.liveMatchScoreBlinkingTime);
      scoreBlinkingTask = (new TimerTask()
      {
         int n = 0;
         @Override
         public void run()
         {
            Log.i(LOG_TAG, "Running blinking task");
            n++;
            Message msg1 = Message.obtain();
            msg1.what = MSG_LIVE_MATCH_SCORE_BLINK;
            msg1.arg1 = 0;
            // The task runs on the timer thread, so view changes are posted to dataHandler and
            // done in handleDataMessage on the UI thread.
            dataHandler.sendMessage(msg1);

            Message msg2  = Message.obtain();
            msg2.what = MSG_LIVE_MATCH_SCORE_BLINK;
            msg2.arg1 = 1;
            dataHandler.sendMessageDelayed(msg2,500);
            
            if(n == blinkingTime)
            {   
               Log.i(LOG_TAG, "finishing blinking task");
               cancel();
               scoreBlinkingTask = null;
               msg1 = Message.obtain();
               msg1.what = MSG_LIVE_MATCH_SCORE_BLINK;
               msg1.arg1 = 2;
               dataHandler.sendMessage(msg1);
            }
         }
      });
      // The timer is created lazily as a daemon so it does not keep the process alive, and is
      // reused for later goals.
      if(this.taskTimer==null)
      {
         this.taskTimer = new Timer ("Live Match Task Timer", true);
      }
      this.taskTimer.schedule(this.scoreBlinkingTask, 0,1000);
   }
   

   private void resetBlinkingScoreColor()
   {
      // Requires blinkingView to be set; both callers run only after a goal has assigned it.
      this.blinkingView.setTextColor(this.getResources().getColor(R.color.live_match_normal_score_color_text));
   }
   
   protected String getMatchWeekLabel(MatchVO matchData)
   {
      String result ="";
      // Finds the match's phase by name within its competition. League and group-league phases
      // give the calendar_week string, a space and the game week, e.g. "<week> 12"; other phases
      // give the phase label; "" when the competition or phase is not found.
      Competition competition = this.competitionsController.getCompetition(matchData.getCompetitionName());
      CompetitionPhase phase = null;
      if(competition!=null)
      {
         for (CompetitionPhase competitionPhase : competition.getPhases())
         {
            if(competitionPhase.getName().equals(matchData.getPhaseName()))
            {
               phase = competitionPhase;
               break;
            }
         }
 
         if(phase!=null)
         {
            if(phase.getType().equals(CompetitionPhase.CompetitionPhaseType.LEAGUE))
            {
               result= getString(R.string.calendar_week)+" "+matchData.getGameWeek();
               return result;
            }
            else if(phase.getType().equals(CompetitionPhase.CompetitionPhaseType.GROUPS_LEAGUE))//Group phase
            {
               result= getString(R.string.calendar_week)+" "+matchData.getGameWeek();
               return result;
            }
            else
            {
               result = phase.getLabel();
            }
         }
      }
      return result;
   }

   private void updateLiveMatchInfo(MatchEvent event)
   {
      // An event at minute -1 with an empty comment is taken as a state change: only the minute
      // display is updated and nothing is added to the lists.
      if(event.getMinute()==-1&&event.getComment().length()==0)
      {   
         this.competitionsViewUtils.updateMinuteAfterChangeState(this.matchData);
      }
      else
      {
         paintEvent(event);
      }
      
      // Only a goal that has just happened starts a blink; goals painted from history do not.
      if(event.isGoal()&&event.hasJustHappened())
      {
         // The previously blinking score gets its normal colour back before the field moves to the
         // new scorer, so it is not left in the blink colour.
         if(this.blinkingView!=null)
         {
            resetBlinkingScoreColor();
         }
         boolean homeTeam = true;
         if(event.getClubId() == VISIT_TEAM_GOAL_CODE)
         {
            homeTeam = false;
         }
         if(homeTeam)
         {
            this.blinkingView = (TextView) panel.findViewById(R.id.homeTeamScore);
         }
         else
         {
            this.blinkingView = (TextView) panel.findViewById(R.id.visitTeamScore);
         }
         
         if(this.blinkingView!=null)
         {
            this.blinkingView.setTextColor(this.getResources().getColor(R.color.live_match_blinking_score_color_text));
            // Cancelling the running task first keeps a single blink going at a time.
            if(this.scoreBlinkingTask!=null)
            {
               this.scoreBlinkingTask.cancel();
            }
            
            initBlinkScoreTask();
         }
      }
      // The score header is refreshed for every event, whether or not it was painted.
      this.competitionsViewUtils.updateLiveScreenMatchView(panel, this.matchData, this.matchData.getMinute());
   }

   private void composeMultiMediaGallery()
   {
      
      // Gallery buttons and images share one height, a seventh of the screen height (see
      // getGalleryImageHeight).
      LinearLayout.LayoutParams paramsButtonScroll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getGalleryImageHeight());
      paramsButtonScroll.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
      paramsButtonScroll.gravity = Gravity.LEFT;
      
      this.minimizeVideosButton = panel.findViewById(R.id.videosButton);
      this.minimizeVideosButton.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v)
         {
            minimizeVideosGallery();
         }
      });
      this.minimizeVideosButton.getLayoutParams().height = getGalleryImageHeight();
      
      this.minimizeImagesButton = panel.findViewById(R.id.imagesButton);
      this.minimizeImagesButton.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v)
         {
            minimizeImagesGallery();
         }
      });
      this.minimizeImagesButton.getLayoutParams().height = getGalleryImageHeight();
      
      // Both tab buttons share this single params object, so they have the same width and height.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.live_match_teams_video_image_button_width), getGalleryImageHeight());
      params.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
      this.activateVideosButton = panel.findViewById(R.id.videosLabelTab);
      this.activateVideosButton.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v)
         {
            activateVideosGallery();
         }
      });
      this.activateVideosButton.setLayoutParams(params);
      
      this.activateImagesButton = panel.findViewById(R.id.imagesLabelTab);
      this.activateImagesButton.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v)
         {
            activateImagesGallery();
         }
      });
      this.activateImagesButton.setLayoutParams(params);
      
       this.videosScroll = (LinearLayout) panel.findViewById(R.id.videosGalleryScroll);
       this.imagesScroll = (LinearLayout) panel.findViewById(R.id.imagesGalleryScroll);       
       
       this.videosGallery = (LinearLayout) panel.findViewById(R.id.videosGallery);
       this.imagesGallery = (LinearLayout) panel.findViewById(R.id.imagesGallery);
       
       this.miniBannerImageVIew = (ImageView) panel.findViewById(R.id.minibannerAd);
   }

   private void updateLiveMatchImage(LiveMatchImage matchImage)
   {
      // The first image reveals the images tab button; later images only add thumbnails.
      if(this.imageGalleryActive==false)
      {
         this.activateImagesButton.setVisibility(View.VISIBLE);
         this.imageGalleryActive = true; 
      }
      
      paintLiveMatchImage(matchImage);
   }
   
   protected boolean isVideoGoal(String multimediaId)
   {
      return multimediaId.startsWith(VIDEO_GOALS_PREFIX);
   }

   private void updateLiveMatchVideo(MultimediaInfoI matchVideo)
   {
      // Only the first video decides the labels: if its id starts with "GOAL", the tab buttons
      // read as goals instead of videos.
      if(this.videoGalleryActive==false)
      {
         this.activateVideosButton.setVisibility(View.VISIBLE);
         this.videoGalleryActive = true; 
         if(isVideoGoal(matchVideo.getMultimediaId()))
         {
            if(this.activateVideosButton instanceof TextView)
            {
               ((TextView)activateVideosButton).setText(this.getString(R.string.live_match_summary_goals_label));
            }
            if(this.activateVideosButton instanceof TextView)
            {
               ((TextView)minimizeVideosButton).setText(this.getString(R.string.live_match_summary_goals_label));
            }
         }
      }
      
      paintLiveMatchVideoLink(matchVideo);
   }
   
   /**
    * Minimising collapses the gallery back to its tab button.
    */
   private void minimizeImagesGallery()
   {
      this.activateImagesButton.setVisibility(View.VISIBLE);
      this.imagesScroll.setVisibility(View.GONE);
   }
   
   private void minimizeVideosGallery()
   {
      this.activateVideosButton.setVisibility(View.VISIBLE);
      this.videosScroll.setVisibility(View.GONE);
   }
   
   /**
    * At most one gallery is open: opening images closes videos, and the videos button comes back
    * only if a video has arrived.
    */
   private void activateImagesGallery()
   {
      this.activateImagesButton.setVisibility(View.GONE);
      if(this.videoGalleryActive)
      {
         this.activateVideosButton.setVisibility(View.VISIBLE);
      }      
      this.videosScroll.setVisibility(View.GONE);
      this.imagesScroll.setVisibility(View.VISIBLE);
   }
   
   protected void activateVideosGallery()
   {
      this.activateVideosButton.setVisibility(View.GONE);
      if(this.imageGalleryActive)
      {
         this.activateImagesButton.setVisibility(View.VISIBLE);
      }
      this.imagesScroll.setVisibility(View.GONE);
      this.videosScroll.setVisibility(View.VISIBLE);
   }


   private void paintEvent(MatchEvent event)
   {
      // The first painted event removes the help message.
      if (this.helpMessage.getVisibility() == View.VISIBLE)
      {
         this.helpMessage.setVisibility(View.GONE);
      }
      
      // The first event after the headers screen replaces it with tabs or the plain list; the
      // message stays GONE afterwards, so this runs at most once and initMatchTabs is not called
      // twice.
      if (this.headersMessage != null &&this.headersMessage.getVisibility() == View.VISIBLE)
      {
         this.headersMessage.setVisibility(View.GONE);
         if(this.isBrandMatch)
         {
            initMatchTabs();
         }
         else
         {
         tabHostView.setVisibility(View.GONE);
         eventsView = (ListView)panel.findViewById(R.id.events);
         eventsView.setVisibility(View.VISIBLE);
         eventsView.setAdapter(eventsAdapter = new MatchEventsAdapter());
         eventsAdapter.setElements(events);
         }
      }
      
      // The controller inserts the event into events ordered by its index, and the notify
      // refreshes whichever list shows eventsAdapter.
      competitionsController.addEventOrderedByIndex(event, this.events);
      this.eventsAdapter.notifyOnChange();
      
	   if(isBrandMatch)
	   {
         String eventType = event.getEventType();
         // For brand matches, goals, red and yellow cards, "2yc" and changes also feed the
         // summary; before the summary tab exists only the team lists are updated, and the tab
         // factory regenerates from them later.
         if (event.isGoal() || eventType.equals(MatchEvent.EventType.rc.toString()) || eventType.equals(MatchEvent.EventType.yc.toString()) ||
           eventType.equals("2yc") || eventType.equals(MatchEvent.EventType.change.toString()) )
         {
            addSummaryEvent(event);

            if (summaryEventsAdapter != null)
            {
               regenerateSummaryList();
               summaryEventsAdapter.notifyOnChange();
            }
         }
	   }

   }

   /**
    * Rebuilt from scratch on each call. Each section is a label followed by max(home, visit) rows
    * that pair the i-th home and i-th visiting event; a missing side stays null. E.g. 2 home goals
    * and 1 visiting goal give [goals label, {h0, v0}, {h1, null}], and a section with no events is
    * just its label.
    */
   private void regenerateSummaryList()
   {
      // Copy the data of the goals, cards and substitutions into the summary list

      summaryEvents.clear();

		summaryEvents.add(this.getString(R.string.live_match_summary_goals_label));
		int goalsRows;
		if (homeGoalEvents.size() > visitGoalEvents.size())
		{
			goalsRows = homeGoalEvents.size();
		}
		else
		{
			goalsRows = visitGoalEvents.size();
		}
		for (int row = 0; row < goalsRows; row++)
		{
			MatchEvent[] rowData = new MatchEvent[2];
			try
			{
				rowData[0] = homeGoalEvents.get(row);
			}
			catch (IndexOutOfBoundsException e)
			{
				// Do nothing
			}
			try
			{
				rowData[1] = visitGoalEvents.get(row);
			}
			catch (IndexOutOfBoundsException e)
			{
				// Do nothing
			}
			summaryEvents.add(rowData);
		}

		summaryEvents.add(this.getString(R.string.live_match_summary_cards_label));
		int cardsRows;
		if (homeCardsEvents.size() > visitCardsEvents.size())
		{
			cardsRows = homeCardsEvents.size();
		}
		else
		{
			cardsRows = visitCardsEvents.size();
		}
		for (int row = 0; row < cardsRows; row++)
		{
			MatchEvent[] rowData = new MatchEvent[2];
			try
			{
				rowData[0] = homeCardsEvents.get(row);
			}
			catch (IndexOutOfBoundsException e)
			{
				// Do nothing
			}
			try
			{
				rowData[1] = visitCardsEvents.get(row);
			}
			catch (IndexOutOfBoundsException e)
			{
				// Do nothing
			}
			summaryEvents.add(rowData);
		}

		summaryEvents.add(this.getString(R.string.live_match_substitutions_label));
		int changesRows;
      if (homeSubstitutionEvents.size() > visitSubstitutionEvents.size())
      {
      	changesRows = homeSubstitutionEvents.size();
      }
      else
      {
      	changesRows = visitSubstitutionEvents.size();
      }
      for (int row = 0; row < changesRows; row++)
      {
      	MatchEvent[] rowData = new MatchEvent[2];
      	try
      	{
      		rowData[0] = homeSubstitutionEvents.get(row);
      	}
      	catch (IndexOutOfBoundsException e)
      	{
      		// Do nothing
      	}
      	try
         {
      		rowData[1] = visitSubstitutionEvents.get(row);
      	}
      	catch (IndexOutOfBoundsException e)
      	{
      		// Do nothing
      	}
      	summaryEvents.add(rowData);
      }
   }

	private void addSummaryEvent(MatchEvent event)
	{
		// Club id 0 means the home team; any other id goes to the visiting team's lists.
		boolean isHomeClub = false;
      if (event.getClubId() == 0)
      {
      	isHomeClub = true;
      }
      
      String eventType = event.getEventType();
      if (event.isGoal())
      {
      	if (isHomeClub)
      	{
      		insertInSummaryEventsList(homeGoalEvents, event);
      	}
      	else
      	{
      		insertInSummaryEventsList(visitGoalEvents, event);
      	}
      }
      else if (eventType.equals(MatchEvent.EventType.rc.toString()) || eventType.equals(MatchEvent.EventType.yc.toString()) || eventType.equals("2yc"))
      {
      	if (isHomeClub)
      	{
      		insertInSummaryEventsList(homeCardsEvents, event);
      	}
      	else
      	{
      		insertInSummaryEventsList(visitCardsEvents, event);
      	}
      }
      else
      {
      	if (isHomeClub)
      	{
      		insertInSummaryEventsList(homeSubstitutionEvents, event);
      	}
      	else
      	{
      		insertInSummaryEventsList(visitSubstitutionEvents, event);
      	}
      }
	}

	private void insertInSummaryEventsList(List<MatchEvent> eventsList,
	      MatchEvent newEvent)
	{
		// The new event goes before the first event with a strictly later minute, so equal minutes
		// keep arrival order: [10, 30, 50] plus a new 30 gives [10, 30, 30, 50]; an empty list or
		// a latest minute appends.
		int insertionIndex = -1;
		for (int index = 0; index < eventsList.size(); index++)
		{
			MatchEvent eventFound = eventsList.get(index);
			if (newEvent.getMinute() < eventFound.getMinute())
			{
				insertionIndex = index;
				break;
			}
		}
		if (insertionIndex == -1)
		{
			eventsList.add(newEvent);
		}
		else
		{
			eventsList.add(insertionIndex, newEvent);
		}
	}

   private void updateMinutesCounter()
   {
      TextView matchInfo = (TextView) panel.findViewById(R.id.matchInfo);

      // The match info text is rebuilt from the match's current minute on each tick.
      matchInfo.setText(competitionsViewUtils.composeMatchInfoText(this.matchData, this.matchData.getMinute()));
   }

   @Override
   protected ControllerTuple[] getControllers()
   {
      // Subscribes to the competitions controller with the filter that accepts all its messages;
      // they arrive in handleDataMessage.
      ControllerTuple[] controllers = new ControllerTuple[1];
      controllers[0] = new ControllerTuple(this.competitionsController, this.allHandlerFilter);
      return controllers;
   }

   @Override
   protected void handleDataMessage(Message msg)
   {
      switch (msg.what)
      {
         // Besides refreshing the minute, this builds the comments panel for brand matches whose
         // hashtag is not empty. The panel is built only on the first such message.
         case MSG_CALENDAR_START_LIVE_MATCH_INFO:
         {
            this.updateMinutesCounter();
            String hashtag = this.matchData.getHashtag();
          
           	
            if(!Utils.isStringVoid(hashtag))
	        {
            	if(isBrandMatch && commentsPanel == null)
            		composeCommentsPanel();
            }
         }
         break;
         case MSG_CALENDAR_UPDATE_LIVE_MATCH_INFO:
         {
            MatchEvent event = (MatchEvent) msg.obj;
            // Events for other games are ignored. Each accepted event adds one to every ad
            // holder's stored row, so checkPosition keeps matching the ad's row once the list
            // grows by one.
            if(event.getGameId()==this.matchData.getGameId())
            {
            	if(adHolder != null){
            		for(int i = 0; i<adHolder.size(); i++){
                		adHolder.get(i).position++;
            		}
            	}
            	updateLiveMatchInfo(event);
            }
         }
         break;
         case MSG_LIVE_MATCH_UPDATE_MINUTES_COUNTER:
         {
            updateMinutesCounter();
         }
         break;
         case MSG_CALENDAR_UPDATE_LIVE_MATCH_IMAGE:
         {
            // Image and video messages carry Object[]{Integer game id, payload}; payloads for
            // other games are dropped.
            Object[] resultParam = (Object[]) msg.obj;
            int matchId = ((Integer) resultParam[0]).intValue();
            if(matchId == this.matchData.getGameId())
            {
               LiveMatchImage matchImage = (LiveMatchImage) resultParam[1];
               updateLiveMatchImage(matchImage);
            }
         }
         break;
         case MSG_CALENDAR_UPDATE_LIVE_MATCH_VIDEO:
         {
            Object[] resultParam = (Object[]) msg.obj;
            int matchId = ((Integer) resultParam[0]).intValue();
            if(matchId == this.matchData.getGameId())
            {
               MultimediaInfoI matchVideo = (MultimediaInfoI) resultParam[1];
               updateLiveMatchVideo(matchVideo);
            }
         }
         break;
         case MSG_LIVE_MATCH_SCORE_BLINK:
         {
            // arg1 0 hides the score, 1 shows it, and 2 restores the normal colour and shows it;
            // initBlinkScoreTask sends these values.
            if(msg.arg1==0)
            {
               Log.i(LOG_TAG, "setVisibility(View.INVISIBLE");
               this.blinkingView.setVisibility(View.INVISIBLE);
            }
            else if(msg.arg1==1)
            {
               Log.i(LOG_TAG, "setVisibility(VISIBLE");
               this.blinkingView.setVisibility(View.VISIBLE);
            }
            else if(msg.arg1==2)
            {
               resetBlinkingScoreColor();
               this.blinkingView.setVisibility(View.VISIBLE);
            }

         }
         break;
        default:
            break;
      }
   }

	private void startConfigureTwitterDialog() {


		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(R.string.twitter_access_chat);

		getLayoutInflater();
		

		// Ok opens the login screen for a result with the "lastActivityId" extra; the negative
		// button only closes the dialog.
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent intent = new Intent(BaseLiveMatchActivity.this, TwitterCommunicationActivity.class);
				intent.putExtra("lastActivityId", "baseLiveMatchActivity");
				startActivityForResult(intent, LIVE_MATCH_ACTIVITY);	
			}
		});

		alert.setNegativeButton(getString(R.string.live_match_no_thanks), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});

		alert.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful login from this screen's request starts the tweet timer.
		if (requestCode == LIVE_MATCH_ACTIVITY) {

			if (resultCode == RESULT_OK) {
				startTwitterActions();
			}
		}
	}

   @Override
   protected void onResume()
   {
      // Set a nick name if the user hasn't got one.
      String nickName = PreferencesUtils.getNickname(this);

      // Without a nickname the profile screen is opened and the live listener is not started;
      // returning here calls onResume again, which starts it once a nickname exists.
      if (Utils.isStringVoid(nickName))
      {
         // Send user to SetProfileActivity in order to configure the nickname.
         CommonUtils.startSetProfileActivity(this);
         nickNameScreenShown = true;
      }
      else {
    	  nickNameScreenShown = false;
    	  
          activateLiveMatchListener();
          mustActivateLiveListener = true;
      }
      
      super.onResume();
   }

   @Override
   protected void onPause()
   {
      /***
       * Stop the live match listener unless a calendar match is finishing
       */
      if(this.matchData!=null && !nickNameScreenShown && !(this.isFinishing() && this.isCalendarMatch))
      {
         this.competitionsController.stopLiveMatchListener(this.matchData.getGameId());
      }
      
      super.onPause();
   }

   @Override
   protected void onStop()
   {
      // Stops the blinking when the screen is no longer visible; a new goal creates a fresh task.
      if(this.scoreBlinkingTask!=null)
      {
         this.scoreBlinkingTask.cancel();
         this.scoreBlinkingTask = null;
      }
      super.onStop();
   }

   @Override
   protected void onDestroy()
   {
      if(this.taskTimer!=null)
      {
         // Cancelling both timers on destroy ends the blink and tweet tasks still scheduled;
         // neither timer can schedule again afterwards.
         this.taskTimer.cancel();
         this.taskTimer = null;
      }
      this.timerTweets.cancel();
      
      super.onDestroy();
   }

   /***
    * Starts listening to the live events of this match
    */
   public void activateLiveMatchListener()
   {
      if(this.matchData!=null)
      {
         this.competitionsController.activateLiveMatch(this.matchData.getGameId());
      }
   }

   private void paintLiveMatchImage(LiveMatchImage matchImage)
   {
      int currentImagesShown = this.imagesGallery.getChildCount();      
      
      // At the cap the oldest thumbnail (index 0) is removed before adding, so the gallery keeps
      // at most liveMatchMaxImages images, e.g. the newest 10 for a cap of 10.
      if(currentImagesShown == liveMatchMaxImages)
      {
         this.imagesGallery.removeViewAt(0);
      }
      
      ImageView imageImage = new ImageView(this.getApplicationContext());
      
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, this.getGalleryImageHeight());
      params.gravity = Gravity.CENTER_VERTICAL;
      imageImage.setLayoutParams(params);
      
      imageImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

      final String imgUrl = matchImage.getImageUrl();
      // The thumbnail is loaded at gallery height with a non-expiring cache entry; tapping it
      // opens the large image URL, not this one.
      resManager.setImageForSource(imgUrl, imageImage, new InfiniteExpiration(),this.getGalleryImageHeight(),-1);

      this.imagesGallery.addView(imageImage);
      
      this.setLinkToViewImage(imageImage, matchImage.getLargeImageUrl());
   }

   private void setLinkToViewImage(View currentImage, final String imgUrl)
   {
      currentImage.setOnClickListener (new OnClickListener() {
         
         @Override
         public void onClick(View v)
         {
            // Everything from the first '#' is dropped, e.g. "img/a.jpg#x" becomes "img/a.jpg";
            // the game id goes along so the image screen can find the match.
            String imgUrlNoParams = imgUrl;
            if(imgUrl.indexOf("#")!=-1)
            {
               imgUrlNoParams = imgUrl.substring(0, imgUrl.indexOf("#"));
            }
            
            Intent intent = new Intent(v.getContext(), BaseShowMatchImageActivity.class);
            intent.putExtra("matchImageParam", imgUrlNoParams);
            intent.putExtra("LIVE_MATCH_KEY", matchData.getGameId());
            startActivity(intent);
         }
      });
   }
   
   private int getGalleryImageHeight()
   {
      // A seventh of the screen height, e.g. 1920 px gives 274 px.
      return this.getScreenMetrics().heightPixels/7;
   }

	private void paintLiveMatchVideoLink(MultimediaInfoI matchVideo) {
		
		ImageView thumbView = new ImageView(this.getApplicationContext());

		final String imgUrl = matchVideo.getThumbnailUrl();
		this.resManager.setImageForSource(imgUrl, thumbView);
		
		thumbView.setPadding(1, 0, 1, 0);
		
		FrameLayout frame = new FrameLayout(this);
		
		frame.addView(thumbView);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		
		// Goal videos get a score overlay cut to five characters, e.g. "2-1 (45')" shows "2-1 (";
		// other videos get a play icon over the thumbnail.
		if (isVideoGoal(matchVideo.getMultimediaId())) {
			TextView title = new CustomTextView(this);
			title.setTextColor(Color.WHITE);
			title.setTypeface(Typeface.DEFAULT_BOLD);
			title.setLayoutParams(layoutParams);
			title.setBackgroundResource(R.drawable.thumb_score_bg);
			
			String titleText = matchVideo.getTitle().trim();
			if (titleText.length() > 5) {
				titleText = titleText.substring(0, 5);
			}
			title.setText(titleText);
			frame.addView(title);
		}

		else {
			
			ImageView play2Img = new ImageView(this);
			play2Img.setLayoutParams(layoutParams);
			play2Img.setImageResource(R.drawable.play_video);
			frame.addView(play2Img);
		}
		
		this.videosGallery.addView(frame);

		// setLinkToWatchVideo is empty here, so thumbnails are not clickable unless a subclass
		// overrides it.
		this.setLinkToWatchVideo(frame, matchVideo);
	}
	
	protected void setLinkToWatchVideo(View videoThumb, MultimediaInfoI matchVideo)
   {
   }
	
	/**
	 * Called for every event row with its index and the list size; empty here.
	 */
	protected void paintCellBackground(View cellEventView, int index, int size)
	{}
   
	/*package*/ static class ViewHolder {
		  TextView nickname;
		  TextView username;
		  TextView date;
		  TextView tweet;
		  TextView numberOfLikes;
		  ImageView image;
	}
	

	protected class MatchEventsAdapter extends AbstractListAdapter
	{

		public MatchEventsAdapter()
		{
			// A new events adapter starts with no cached ad views.
			adHolder = new ArrayList<AdViewHolder>();
		}

		@Override
      public int getCount()
      {
         return events.size();
      }

      @Override
      public Object getItem(int index)
      {
         return events.get(index);
      }

      @Override
      public long getItemId(int index)
      {
         return index;
      }

      @Override
		public View getView(int index, View currentCellView, ViewGroup parent)
		{
			View unInflatedChildView;
			int videoWidth = getResources().getDimensionPixelSize(R.dimen.live_match_teams_video_image_button_width);

			// Row width when the video tab is shown: screen width minus the video button width
			// minus 5 px.
			int listViewWidth = screenWidth - videoWidth - 5;

			Object item = events.get(index);
			final MatchEvent onlyAd = events.get(index);

			// Normal event rows inflate the layout once and keep the minute, player and image
			// views in the row's tag for reuse.
			if(! onlyAd.getEventType().equals("ad") ) {

				if (currentCellView == null) {
					unInflatedChildView = View.inflate(BaseLiveMatchActivity.this, R.layout.live_match_event, null);

					if (videoTabShown) {
						LayoutParams theLayout = new LinearLayout.LayoutParams(listViewWidth, LayoutParams.WRAP_CONTENT);
						unInflatedChildView.setLayoutParams(theLayout);
					}

					View[] views = new View[] { unInflatedChildView.findViewById(R.id.eventMinute), unInflatedChildView.findViewById(R.id.eventPlayer),
							unInflatedChildView.findViewById(R.id.eventImage)

					};
					unInflatedChildView.setTag(views);

				} else {
					unInflatedChildView = currentCellView;
				}
				
				View vSeparator = unInflatedChildView.findViewById(R.id.separator);
				parent.setTag(R.id.separator, vSeparator);
				
				// The separator is hidden on the last row and on a row followed by an ad.
				if (elements.size() == index + 1 || events.get(index + 1).getEventType().equals("ad") )
					vSeparator.setVisibility(View.GONE);
				else 
					vSeparator.setVisibility(View.VISIBLE);
				
				paintCellBackground(unInflatedChildView, index, events.size());

				View[] views = (View[]) unInflatedChildView.getTag();
				TextView eventMinute = (TextView) views[0];
				TextView eventPlayer = (TextView) views[1];
				ImageView eventImage = (ImageView) views[2];

				if (item instanceof MatchEvent) {
					MatchEvent event = (MatchEvent) item;
					competitionsViewUtils.fillEventInfo(event, eventImage, eventPlayer, true, eventMinute);
				}
				
			} else {
				
				// Ad rows reuse the holder whose stored position equals this index, otherwise a
				// new ad view is built and remembered; the recycled view passed in is not used for
				// ads.
				unInflatedChildView = null;
				int oldPosition = 0;
				boolean newAdd = false;
				if(adHolder.size() != 0){
					for(int i=0; i<adHolder.size(); i++){
						if(adHolder.get(i).checkPosition(index)){
							newAdd = true;
							unInflatedChildView = adHolder.get(oldPosition).view;
							break;
						}
						oldPosition++;
						newAdd = false;
					}
					if(newAdd == false){
						AdViewHolder view = new AdViewHolder();
						unInflatedChildView = view.createAdViewHolder(onlyAd.getAdData(), index);
						adHolder.add(view);
					}
				} else {
					AdViewHolder view = new AdViewHolder();
					unInflatedChildView = view.createAdViewHolder(onlyAd.getAdData(), index);
					adHolder.add(view);
				}					
			}

			return unInflatedChildView;
		}
		
		@Override
		public int getViewTypeCount() {			
			return 2;
		}
		
		@Override 
		public int getItemViewType(int index){
			
			// An empty ad string selects view type 1, anything else type 0.
			MatchEvent onlyAd = events.get(index);

			if(onlyAd.getAdData().length() == 0)
				return 1;
			else
				return 0;
		}
	}
	
	public class AdViewHolder
	{
		ImageView view;
		HighlightsAdManager adManager;
		AdServerRule adRule;
		int position;

		/**
		 * True when this holder's ad sits at the given row index.
		 */
		public boolean checkPosition(int index){
			
			if(position == index)
				return true;
			else
				return false;
		}
		
		public ImageView createAdViewHolder(String adData, int index){
			
			JSONObject ruleJSON;
			
			// The ad string is parsed as JSON into a rule; on a parse error the exception is
			// printed and the rule keeps its previous value, null for a new holder, which is still
			// handed to the ad manager.
			try {
				ruleJSON = new JSONObject(adData);
				adRule = AdRulesUtils.convertJsonToAdRule(ruleJSON);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			ImageView newView = new ImageView(BaseLiveMatchActivity.this);
			int screenWidth = getScreenMetrics().widthPixels;
			newView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			view = newView;

			adManager = new HighlightsAdManager(BaseLiveMatchActivity.this, newView, 18);
			adManager.processHighlishtAdvertisementsRules(adRule);

			// The row index is stored so getView can find this holder again; handleDataMessage
			// shifts it as events arrive.
			position = index;
			
			return newView;
		}
	}

   protected void paintFacebookIcon(LinearLayout resultsScreenTitleView)
   {
      View title = resultsScreenTitleView.findViewById(R.id.c_title_facefook);
      
      // Only titles that contain the icon show it; tapping it shows an info toast.
      if(title!=null)
      {
         title.setVisibility(View.VISIBLE);
         title.setOnClickListener (new OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
               Log.i(LOG_TAG, "Click on facebook icon");
               Toast.makeText(BaseLiveMatchActivity.this, BaseLiveMatchActivity.this.getResources().getString(R.string.live_match_facebook_info), Toast.LENGTH_LONG).show();
            }
         });
      }
   }
   
   
   @Override
   public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo)
   {
      String headerTitle = this.getResources().getString(R.string.live_match_facebook_header_title); 
      
      // The score panel gets a share-score item; the tabbed events list gets a share-event item
      // only when the pressed row holds a MatchEvent, so the spacer header adds nothing.
      if (v.getId() == R.id.scorePanel)
      {
            menu.add(0, CONTEXT_MENU_SCORE, 0, this.getResources().getString(R.string.live_match_facebook_share_score));
            menu.setHeaderTitle(headerTitle);
            menu.setHeaderIcon(R.drawable.facebook_icon);
        
      } 
      else
      {
         Object tag = v.getTag();
         if(tag instanceof String && ((String)tag).equals(LIST_EVENT_TAG))
         {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            Object pressedObject = ((AdapterView<?>) v).getItemAtPosition(info.position);
            if(pressedObject instanceof MatchEvent)
            {
            	menu.add(0, CONTEXT_MENU_EVENT, 0, this.getResources().getString(R.string.live_match_facebook_share_event));
            	menu.setHeaderIcon(R.drawable.facebook_icon);
            	menu.setHeaderTitle(headerTitle);
            }
            
         }
      }

      super.onCreateContextMenu(menu, v, menuInfo);
   }
	
	public class ListAdapter extends AbstractListAdapter {
		
		int matchViewWidth = getScreenMetrics().widthPixels;

		public <T> ListAdapter(List<T> elements) {
			super(elements);
		}

		@Override
		public View getView(int index, View view, ViewGroup parent) {
			
			 // Drawing the last row starts one GetHashtagTweets, which appends tweets, so
			 // scrolling to the end keeps loading more while twitterLoading blocks overlapping
			 // loads.
			 if(index == getCount() - 1)
			 {	
				if(!twitterLoading){
					twitterLoading = true;
					GetHashtagTweets getHashtagTweets = new GetHashtagTweets();
					getHashtagTweets.execute();
				}
			 }
			 
			final twitter4j.Status item = (twitter4j.Status) elements.get(index);

			ViewHolder holder;
			LinearLayout inflatedView;

			if (view == null) {
				inflatedView = (LinearLayout) View.inflate(parent.getContext(), R.layout.tweet_item_layout, null);
				holder = new ViewHolder();
				holder.image = (ImageView) inflatedView.findViewById(R.id.tweetImage);
				holder.nickname = (TextView) inflatedView.findViewById(R.id.tweetName);
				holder.date = (TextView) inflatedView.findViewById(R.id.tweetDate);
				holder.tweet = (TextView) inflatedView.findViewById(R.id.tweet);
				holder.username = (TextView)inflatedView.findViewById(R.id.accountName);
				holder.numberOfLikes = (TextView)inflatedView.findViewById(R.id.tweet_likes_header);
				inflatedView.setTag(holder);
			} else {
				inflatedView = (LinearLayout) view;
				holder = (ViewHolder) inflatedView.getTag();
			}
			
			// A tap opens the tweet detail screen with the author, date, text, id and like count.
			inflatedView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					
					Intent intent = new Intent(BaseLiveMatchActivity.this, TweetDetail.class);
					intent.putExtra("accountName", item.getUser().getScreenName());
					intent.putExtra("userName", item.getUser().getName());
					intent.putExtra("createdAt", item.getCreatedAt().toString());
					intent.putExtra("imageUrl", item.getUser().getBiggerProfileImageURL());
					intent.putExtra("text", item.getText());
					intent.putExtra("id", item.getId());
					intent.putExtra("favoriteCount", item.getFavoriteCount());
					startActivity(intent);					
				}
			});

			// Set the data
			resManager.setImageForSource(item.getUser().getBiggerProfileImageURL(), holder.image);
			holder.nickname.setText("@" + item.getUser().getScreenName());
			holder.date.setText(item.getCreatedAt().toString());
			holder.tweet.setText(item.getText());
			holder.username.setText(item.getUser().getName());
			holder.numberOfLikes.setText(""+item.getFavoriteCount());

			// Format the date as Twitter does
			Date createdDate = item.getCreatedAt();
			// The raw date set above is replaced by this formatted one.
			String formattedDate = StringUtils.getStringFormatDateAsTwitter(createdDate);
			holder.date.setText(formattedDate);

			/*
			 * Set the correct colors for mentions and hashtags
			 */
			if(brand.contains("MyValencia"))
				StringUtils.setMentionsAndHashtagHighlights(holder.tweet,item.getText(),"#E56B00");
			else
				StringUtils.setMentionsAndHashtagHighlights(holder.tweet,item.getText());
			
			// The avatar is a square of a quarter of the screen width, e.g. 1080 px gives 270 px.
			holder.image.setLayoutParams(new LinearLayout.LayoutParams(matchViewWidth/4, matchViewWidth/4));

			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			return inflatedView;
		}
	}
	
	protected class MatchLineupsAdapter extends AbstractListAdapter
	{
      @Override
      public View getView(int index, View arg1, ViewGroup parent)
      {
      	Log.i(LOG_TAG, "Getting view for MatchLineupsAdapter list with index " + index);
      	int resultsScreenWidth = getScreenMetrics().widthPixels;
      	int teamVideoImageButtonSize = getResources().getDimensionPixelSize(R.dimen.live_match_teams_video_image_button_width) + 5;
      	int commonSidesMarginSize = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
      	int listItemHeight = getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);

      	// Each team gets half of what is left after the video button plus 5 px and both side
      	// margins: 1080 px, a 100 px button and 20 px margins give (1080 - 105 - 40) / 2 = 467 px.
      	int cellWidth = (resultsScreenWidth - teamVideoImageButtonSize - commonSidesMarginSize*2)/2;
      	
      	View listElementView;
      	// Rows follow the placeholders from getElementsForStatsList: 0 referee, 1 teams, 2
      	// coaches, 3 starters header, 15 substitutes header, and players everywhere else; views
      	// are built anew on every call.
      	if (index == 0)
      	{
      		LinearLayout refereeView = (LinearLayout) View.inflate(BaseLiveMatchActivity.this, R.layout.live_match_referee_stats_cell, null);
      		AbsListView.LayoutParams linearLayoutParams = new  AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, listItemHeight);
      		refereeView.setLayoutParams(linearLayoutParams);
      		
      		TextView refereeNameView = (TextView) refereeView.findViewById(R.id.refereeName);
      		Log.i(LOG_TAG, "Setting the referee to " + matchData.getRefereeName());
      		refereeNameView.setText(matchData.getRefereeName());
      		
      		TextView refereeRoleView = (TextView) refereeView.findViewById(R.id.refereeRole);
      		refereeRoleView.setText(R.string.live_match_referee_label);
      		      		
      		listElementView = refereeView;
      	}
      	else if (index == 1)
      	{
      		LinearLayout rowContainer = getListElementContainer();
      		
      		LinearLayout parentView = new LinearLayout(BaseLiveMatchActivity.this);
      		AbsListView.LayoutParams linearLayoutParams = new  AbsListView.LayoutParams(cellWidth*2, listItemHeight);
      		parentView.setLayoutParams(linearLayoutParams);
      		parentView.setOrientation(LinearLayout.HORIZONTAL);
      		rowContainer.addView(parentView);
      		parentView.setBackgroundResource(R.drawable.c_cbt_bg);

      		LinearLayout homeTeamView = (LinearLayout) View.inflate(BaseLiveMatchActivity.this, R.layout.live_match_team_stats_cell, null);
      		LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT);
      		listLayoutParams.leftMargin = 3;
      		homeTeamView.setLayoutParams(listLayoutParams);
      		parentView.addView(homeTeamView);
      		ImageView crestView = (ImageView) homeTeamView.findViewById(R.id.teamIcon);
      		resManager.setImageForSource(matchData.getHomeCrestUrl(), crestView);
      		TextView nameTeamView = (TextView) homeTeamView.findViewById(R.id.teamName);
      		nameTeamView.setText(matchData.getHomeTeamLabel());
      		
      		LinearLayout visitingTeamView = (LinearLayout) View.inflate(BaseLiveMatchActivity.this, R.layout.live_match_team_stats_cell, null);
      		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT);
      		visitingTeamView.setLayoutParams(params);
      		parentView.addView(visitingTeamView);
      		ImageView crestView1 = (ImageView) visitingTeamView.findViewById(R.id.teamIcon);
      		resManager.setImageForSource(matchData.getVisitCrestUrl(), crestView1);
      		TextView nameTeamView1 = (TextView) visitingTeamView.findViewById(R.id.teamName);
      		nameTeamView1.setText(matchData.getVisitTeamLabel());
      		
      		listElementView = rowContainer;
      		
      		// Set the OnClickListener
      		rowContainer.setOnClickListener(new OnClickListener()
      		{
      			@Override
      			public void onClick(View v)
      			{
      				Intent intent = new Intent(v.getContext(), BaseLiveMatchTeamsStatsActivity.class);
      				intent.putExtra("LIVE_MATCH_KEY", matchData.getGameId());
      				startActivity(intent);
      			}
      		});
      	}
      	else if (index == 2)
      	{
      		LinearLayout rowContainer = getListElementContainer();
      		LinearLayout homeCoach = getCoachCellElement(cellWidth, matchData.getHomeTeamCoachName());
      		rowContainer.addView(homeCoach);
      		LinearLayout visitingCoach = getCoachCellElement(cellWidth, matchData.getVisitingCoachName());
      		rowContainer.addView(visitingCoach);
      		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) visitingCoach.getLayoutParams();
      		params.leftMargin = 3;
      		
      		listElementView = rowContainer;
      	}
      	else if (index == 3)
      	{
      		listElementView = getHeaderViewForStatsList(getString(R.string.live_match_start_team_label));
      	}
      	else if (index == 15)
      	{
      		listElementView = getHeaderViewForStatsList(getString(R.string.live_match_subs_label));
      	}
      	else
      	{
      		LinearLayout rowContainer = getListElementContainer();
      		
      		int currentIndex;
      		// Player rows skip the fixed rows above them: row 4 is player 0, row 14 player 10, and
      		// row 16 player 11, since row 15 is the substitutes header.
      		if (index > 15)
      		{
      			currentIndex = index - 5;
      		}
      		else
      		{
      			currentIndex = index - 4;
      		}
      		final int playerIndex = currentIndex;
      		// A team with fewer players gets an invisible cell of the same width, so the other
      		// team's cell stays in its column.
      		if (playerIndex < matchData.getHomeTeamLineups().size())
      		{
      			final MatchLineups player = matchData.getHomeTeamLineups().get(playerIndex);
      			LinearLayout homePlayerView = getPlayerCellElement(cellWidth, player);
      			rowContainer.addView(homePlayerView);
      			// Set the OnClickListener
      			homePlayerView.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent(v.getContext(), BaseLiveMatchPlayerStatsActivity.class);
		      			intent.putExtra("LIVE_MATCH_KEY", matchData.getGameId());
		      			// The player screen gets the game id, the lineup index and whether the
		      			// player is in the home team.
		      			intent.putExtra(PLAYER_INDEX_PARAM, playerIndex);
		      			intent.putExtra(IS_TEAM_LOCAL_PARAM, true);
		      			startActivity(intent);
						}
					});
      		}
      		else
      		{
      			// Insert a invisible cell
      			LinearLayout homePlayerView = getCellElement(cellWidth, -1);
      			homePlayerView.setVisibility(View.INVISIBLE);
      			rowContainer.addView(homePlayerView);
      		}
      		if (playerIndex < matchData.getVisitingTeamLineups().size())
      		{
      			final MatchLineups player = matchData.getVisitingTeamLineups().get(playerIndex);
      			LinearLayout visitingPlayerView = getPlayerCellElement(cellWidth, player);
      			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) visitingPlayerView.getLayoutParams();
      			params.leftMargin = 2;
      			rowContainer.addView(visitingPlayerView);
      			// Set the OnClickListener
      			visitingPlayerView.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent(v.getContext(), BaseLiveMatchPlayerStatsActivity.class);
		      			intent.putExtra("LIVE_MATCH_KEY", matchData.getGameId());
		      			intent.putExtra(PLAYER_INDEX_PARAM, playerIndex);
		      			intent.putExtra(IS_TEAM_LOCAL_PARAM, false);
		      			startActivity(intent);
						}
					});
      		}
      		else
      		{
      			// Insert a invisible cell
      			LinearLayout homePlayerView = getCellElement(cellWidth, -1);
      			homePlayerView.setVisibility(View.INVISIBLE);
      			rowContainer.addView(homePlayerView);
      		}
      		listElementView = rowContainer;
      	}
      	return listElementView;
      }

		private LinearLayout getCellElement(int cellWidth, int progressId)
      {
	      LinearLayout cellView = (LinearLayout) View.inflate(BaseLiveMatchActivity.this, R.layout.live_match_player_stats_cell, null);
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT);
			cellView.setLayoutParams(linearLayoutParams);
	      return cellView;
      }

		private LinearLayout getCoachCellElement(int cellWidth, String coachName)
      {
	      // A coach cell is a player cell with no background, the coach name colour, the coach
	      // label and the trainer badge in place of a shirt number.
	      LinearLayout homeCoach = getCellElement(cellWidth, 5);
	      homeCoach.setBackgroundDrawable(null);
	      TextView homeCoachNameView = (TextView) homeCoach.findViewById(R.id.playerName);
	      homeCoachNameView.setText(coachName);
	      homeCoachNameView.setTextColor(getResources().getColor(R.color.live_match_coach_name_color_text));
	      TextView roleNameView = (TextView) homeCoach.findViewById(R.id.rolePlayerName);
	      roleNameView.setText(getString(R.string.live_match_coach_label));
	      roleNameView.setTextColor(getResources().getColor(R.color.c_title_font));
	      TextView iconView = (TextView) homeCoach.findViewById(R.id.playerDorsal);
	      iconView.setBackgroundResource(R.drawable.trainer_bg);
	      return homeCoach;
      }

		private LinearLayout getPlayerCellElement(int cellWidth, MatchLineups player)
      {
	      // A player cell shows the name, the role name for the position id and the shirt number
	      // on a badge coloured by role.
	      LinearLayout homeCoach = getCellElement(cellWidth, player.getPositionId());
	      TextView playerNameView = (TextView) homeCoach.findViewById(R.id.playerName);
	      playerNameView.setText(player.getName());
	      TextView roleNameView = (TextView) homeCoach.findViewById(R.id.rolePlayerName);
	      roleNameView.setText(competitionsViewUtils.getRoleName(player.getPositionId()));
	      TextView dorsalView = (TextView) homeCoach.findViewById(R.id.playerDorsal);
	      dorsalView.setText(""+player.getDorsal());
	      competitionsViewUtils.paintRoleViewBackground(player.getPositionId(), dorsalView);
	      return homeCoach;
      }
	}

   private View getHeaderViewForStatsList(String headerText)
   {
      // Section header row with the same height as the other stats rows.
      TextView labelView = (TextView) View.inflate(this, R.layout.live_match_header_cell, null);
      int cellHeight = getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
      AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, cellHeight);
      labelView.setLayoutParams(params);
      labelView.setGravity(Gravity.CENTER_VERTICAL);
      labelView.setText(headerText);
      return labelView;
   }

   /**
    * Horizontal row of stats cell height with small padding that holds a home cell and a visiting
    * cell.
    */
   private LinearLayout getListElementContainer()
   {
      int cellHeight = getResources().getDimensionPixelSize(R.dimen.live_match_stats_cell_height);
      LinearLayout rowContainer = new LinearLayout(this);
      AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, cellHeight);
      rowContainer.setPadding(5, 1, 5, 1);
      rowContainer.setOrientation(LinearLayout.HORIZONTAL);
      rowContainer.setLayoutParams(params);
      return rowContainer;
   }
	
	protected class GetHashtagTweets extends AsyncTask<Void, Void, List<twitter4j.Status>>
	{
		@Override
		protected void onPostExecute(List<twitter4j.Status>tweets)
		{
			// Results are appended at the end; twitterLoading is cleared even when nothing came
			// back, so the next scroll to the end can try again.
			if(tweets!=null){
				printTweets(-1,tweets);
			}
			
			twitterLoading = false;
		}
		
		@Override
		protected List<twitter4j.Status> doInBackground(Void... params)
		{			
			List<twitter4j.Status>tweets = null;			
			tweets = tweetController.getHashtagTweets(BaseLiveMatchActivity.this,matchData.getHashtag());
			
			return tweets;

		}
	}	

	protected class GetPreviousHashtagTweets extends AsyncTask<Integer, Void, List<twitter4j.Status>>
	{
		@Override
		protected void onPostExecute(List<twitter4j.Status>tweets)
		{
			// Results go to the front of the list.
			if(tweets!=null){
				printTweets(0,tweets);
			}
			
        }

		@Override
		protected List<twitter4j.Status> doInBackground(Integer... params){	
			
			// The current tweet count is passed to the request.
			int size = params[0];
			List<twitter4j.Status>tweets = null;
			
			tweets = tweetController.getPreviousHashtagTweets(BaseLiveMatchActivity.this,matchData.getHashtag(),size);

			return tweets;
		}
	}
   
	private void startSendTwitterDialog(String messagePredefined,final File file) {

		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		
		
		alert.setTitle(R.string.twitter_comment);
		
		getLayoutInflater();
		
		final EditText usernameInput = new EditText(this);
		// A space is appended after the prefilled hashtag and the cursor is put at the end, ready
		// for typing.
		messagePredefined += " ";
		usernameInput.setText(messagePredefined);
		usernameInput.setSelection(messagePredefined.length());
		alert.setView(usernameInput);
		
		alert.setPositiveButton(R.string.twitter_send_comment, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// The typed text is sent in the background; a null file means a text-only post.
				SendTweet sendTweet = new SendTweet(usernameInput.getText().toString(),file);
				sendTweet.execute();
			}
		});

		alert.show();
		
		
		
	}
	
	protected class SendTweet extends AsyncTask<Void, Void, Boolean>
	{
		String message;
		File file;
	
		protected SendTweet(String message, File file) {
			this.message = message;
			this.file = file;
		}
		
		@Override
		protected void onPostExecute(Boolean sent) {
			if (sent) {
				// The same field is reused for the result toast text once sending has finished.
				message = getString(R.string.operation_successful);
			} else {
				message = getString(R.string.operation_not_successful);
			}
			
			Toast t = Toast.makeText(BaseLiveMatchActivity.this, message, Toast.LENGTH_SHORT);
			t.show();
			
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			
			boolean sent = false;
		
			// Text only without a file, otherwise an image upload; an exception during upload
			// leaves sent false, so the toast reports failure.
			if(file==null)
				sent = tweetController.sendMessage(message,BaseLiveMatchActivity.this);
			else{	
				try {
					sent = tweetController.uploadPic(file,message,BaseLiveMatchActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return sent;
		}
	}
	
   @Override
   protected String getSectionNameForHeader()
   {
      // The live match header shows no section name.
      return "";
   }
	
}
