/*
 * Shows team competition statistics and player statistics as two pages of a ViewPager, and swaps
 * the page order when the current language is right-to-left. onCreate decides which pager index
 * holds each page. It also reads the team, competition, season, player and starting tab from the
 * arguments, with configuration defaults. It builds two listeners that the child pages use to
 * report the competition or player they have chosen. initViews attaches the adapter and opens the
 * starting page. The tracking listener maps pager positions to section names and reads back the
 * values those listeners stored.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITabSimpleListener;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.SlidingTabLayout;

public class StatisticsFragment extends RealMadridFragment {

    private String playerId;
    private String teamId;
    private String competitionId;
    private String seasonId;
    /**
     * These are filled by the listeners built in onCreate. An empty value means that page has not
     * reported a choice yet, and the tracking subsection then falls back to competitionId.
     */
    private String teamCompetitionId = "";
    private String playerCompetitionId = "";
    private String playerSelected = "";
    /**
     * This is the pager index to open first. onCreate turns the logical argument values 0 (team)
     * and 1 (players) into pager indexes.
     */
    private int tab = 0;
    /**
     * These are the pager indexes of the team page and the player page: 0 and 1 for left-to-right
     * languages, reversed for right-to-left.
     */
    private int positionTeam;
    private int positionPlayers;
    /**
     * This is the page count the adapter reports. The tracking methods return TeamStats for every
     * position whenever it is not 2.
     */
    private int tabsCount = 2;

    private CompetitionListener teamListener;
    private CompetitionListener playerListener;

    private boolean isRTL = false;

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "Stats");
    }

    /**
     * Each child page gets one of these so it can report back the competition and player it
     * currently shows.
     */
    public interface CompetitionListener {
        void competitionChanged(String competitionId);

        void playerSelected(String idPlayer);
    }

    @Override
    public String getSection() {
        String section;
        // This uses the starting values from onCreate, mirroring the page choice in initViews: the
        // team section is reported only when no player id was passed and the starting tab is not
        // the player page.
        if (playerId == null && tab != positionPlayers) {
            section = mBITabSimpleListener.getToSectionForPosition(positionTeam);
        } else {
            section = mBITabSimpleListener.getToSectionForPosition(positionPlayers);
        }
        return section;
    }

    @Override
    public String getParameters() {
        // This is null unless the arguments carried IdPlayer.
        return playerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the competition chosen on the team page. Null values are ignored, so an earlier
        // choice is kept.
        teamListener = new CompetitionListener() {
            @Override
            public void competitionChanged(String competition) {
                if (competition != null) {
                    teamCompetitionId = competition;
                }
            }

            @Override
            public void playerSelected(String idPlayer) {
                //NOTHING TO DO
            }
        };
        // Keeps the player page's competition and selected player in fields separate from the team
        // page's.
        playerListener = new CompetitionListener() {
            @Override
            public void competitionChanged(String competition) {
                if (competition != null) {
                    playerCompetitionId = competition;
                }
            }

            @Override
            public void playerSelected(String idPlayer) {
                if (idPlayer != null) {
                    playerSelected = idPlayer;
                }
            }
        };

        // Read once here. The pager positions, page titles and page items below all depend on it.
        isRTL = Utils.isCurrentLanguageRTL(getContext());

        if(isRTL){
            positionTeam = 1;
            positionPlayers = 0;
        } else {
            positionTeam = 0;
            positionPlayers = 1;
        }

        tabsCount = 2;
        teamId = AppConfigurationHandler.getInstance().getTeamId(getContext());
        // Sport type 1 selects one configured league id, and any other value selects the other.
        competitionId = SettingsHandler.getSportType(getContext()) == 1 ? AppConfigurationHandler.getInstance().getLigaBBVAId() : AppConfigurationHandler.getInstance().getLigaEndesaId();
        seasonId = AppConfigurationHandler.getInstance().getSeason(getContext());
        playerId = null;
        tab = positionTeam;

        // Arguments override the defaults, and each missing key falls back to the same
        // configuration value.
        if(getArguments() != null) {
            teamId = getArguments().getString("EXTRA_TEAM", AppConfigurationHandler.getInstance().getTeamId(getContext()));
            competitionId = getArguments().getString("EXTRA_COMPETITION", SettingsHandler.getSportType(getContext()) == 1 ? AppConfigurationHandler.getInstance().getLigaBBVAId() : AppConfigurationHandler.getInstance().getLigaEndesaId());
            seasonId = getArguments().getString("EXTRA_SEASON", AppConfigurationHandler.getInstance().getSeason(getContext()));
            playerId = getArguments().getString("IdPlayer", null);
            // -1 marks a missing Tab key and maps to the team page. Values 0 and 1 become pager
            // indexes, and any other value is kept as given. Example: in right-to-left, Tab 1
            // gives tab = positionPlayers = 0.
            tab = getArguments().getInt("Tab", -1);

            if(tab == -1) {
                tab = positionTeam;
            } else if(tab == 0){
                tab = positionTeam;
            } else if(tab==1) {
                tab = positionPlayers;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        SlidingTabLayout mTabLayout = (SlidingTabLayout) getRootView().findViewById(R.id.sliding_tabs);
        ViewPager mViewPager = (ViewPager) getRootView().findViewById(R.id.pager_player_profile);
        // The child fragment manager makes the page fragments belong to this fragment.
        mViewPager.setAdapter(new StatisticsPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        // A passed player id forces the player page even when Tab asked for the team page. For
        // example, IdPlayer with Tab 0 still opens positionPlayers. false turns off the scroll
        // animation.
        if (playerId == null && tab != positionPlayers) {
            mViewPager.setCurrentItem(positionTeam, false);
        } else {
            mViewPager.setCurrentItem(positionPlayers, false);
        }

        mTabLayout.setBINavigationListener(mBITabSimpleListener);
    }

    @Override
    protected void loadData() {

    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the child manager, so getItem runs
     * only for a page that has not been created yet.
     */
    private class StatisticsPagerAdapter extends FragmentPagerAdapter {

        public StatisticsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabsCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String stringPageTitle = "";
            // The titles follow the same right-to-left swap as getItem, so in right-to-left
            // position 0 is titled as the player page. Any other position gets an empty title.
            switch (position) {
                case 0:
                    stringPageTitle = Utils.getResource(getContext(), isRTL ? "PlayerStatsTab" : "MenuTeam");
                    break;

                case 1:

                    stringPageTitle = Utils.getResource(getContext(), isRTL ? "MenuTeam" : "PlayerStatsTab");
                    break;

                default:
                    break;
            }
            return stringPageTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null. getCount reports tabsCount, which onCreate
            // sets to 2.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    if(isRTL) {
                        // Each page gets its matching listener, so team and player choices land in
                        // separate fields.
                        fragment = PlayersStatsFragment.getInstance(playerId, playerListener);
                    } else {
                        fragment = CompetitionStatsFragment.getInstance(teamId, competitionId, seasonId, teamListener);
                    }
                    break;

                case 1:
                    if(isRTL) {
                        fragment = CompetitionStatsFragment.getInstance(teamId, competitionId, seasonId, teamListener);
                    } else {
                        fragment = PlayersStatsFragment.getInstance(playerId, playerListener);
                    }
                    break;

                default:
                    break;
            }
            return fragment;
        }
    }

    //region BI

    private BITabSimpleListener mBITabSimpleListener = new BITabSimpleListener() {
        @Override
        public String getTriggeredBy() {
            return "Stats_Tab";
        }

        @Override
        public String getFromView() {
            return "Stats";
        }

        @Override
        public String getFromSectionForPosition(int position) {
            String section = "";
            // Position 0 is TeamStats in left-to-right and PlayerStats in right-to-left. Positions
            // outside 0 and 1 give an empty string.
            if(tabsCount == 2) {
                switch (position) {
                    case 0:
                        if(isRTL) {
                            section = "PlayerStats";
                        } else {
                            section = "TeamStats";
                        }
                        break;
                    case 1:
                        if(isRTL) {
                            section = "TeamStats";
                        } else {
                            section = "PlayerStats";
                        }
                        break;
                }
            } else {
                section = "TeamStats";
            }
            return section;
        }

        @Override
        public String getToView() {
            return "Stats";
        }

        @Override
        public String getToSectionForPosition(int position) {
            // Uses the same mapping as getFromSectionForPosition. getSection calls it with
            // positionTeam or positionPlayers.
            String section = "";
            if(tabsCount == 2) {
                switch (position) {
                    case 0:
                        if(isRTL) {
                            section = "PlayerStats";
                        } else {
                            section = "TeamStats";
                        }
                        break;
                    case 1:
                        if(isRTL) {
                            section = "TeamStats";
                        } else {
                            section = "PlayerStats";
                        }
                        break;
                }
            } else {
                section = "TeamStats";
            }
            return section;
        }

        @Override
        public String getFromSubSectionForPosition(int position) {
            String subSection;

            // This reads the language again instead of using isRTL. Example: in left-to-right,
            // position 1 with no player competition reported yet returns competitionId.
            if (!Utils.isCurrentLanguageRTL(getContext())) {
                if (position == 0) {
                    subSection = teamCompetitionId.isEmpty() ? competitionId : teamCompetitionId;
                } else {
                    subSection = playerCompetitionId.isEmpty() ? competitionId : playerCompetitionId;
                }
            } else {
                if (position == 1) {
                    subSection = teamCompetitionId.isEmpty() ? competitionId : teamCompetitionId;
                } else {
                    subSection = playerCompetitionId.isEmpty() ? competitionId : playerCompetitionId;
                }
            }
            return subSection;
        }

        @Override
        public String getFromParamsForPosition(int position) {
            String params;
            // The team page carries no params. The player page carries the last reported player
            // id, which stays empty until a player is selected.
            if (!Utils.isCurrentLanguageRTL(getContext())) {
                if (position == 0) {
                    params = "";
                } else {
                    params = playerSelected;
                }
            } else {
                if (position == 1) {
                    params = "";
                } else {
                    params = playerSelected;
                }
            }
            return params;
        }
    };

    //endregion
}
