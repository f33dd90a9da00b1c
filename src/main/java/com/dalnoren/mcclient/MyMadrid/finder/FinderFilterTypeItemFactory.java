/*
 * Maps the sport setting to the string keys of the five finder filter types and builds the default
 * type list from them. A sport value of 1 selects the football keys and any other value the
 * basketball keys. FinderEngine uses these keys to index its filter maps and to find the type,
 * season, competition, player and category selections.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;

import java.util.ArrayList;
import java.util.List;

public class FinderFilterTypeItemFactory {
    public static final String FINDER_TYPE_FILTER_FOOTBALL = "FinderTypeFilterFootball";
    public static final String FINDER_COMPETITION_FILTER_FOOTBALL = "FinderCompetitionFilterFootball";
    public static final String FINDER_SEASON_FILTER_FOOTBALL = "FinderSeasonFilterFootball";
    public static final String FINDER_PLAYERS_FILTER_FOOTBALL = "FinderPlayersFilterFootball";
    public static final String FINDER_CATEGORY_FILTER_FOOTBALL = "FinderCategoryFilterFootball";

    public static final String FINDER_TYPE_FILTER_BASKET = "FinderTypeFilterBasketball";
    public static final String FINDER_COMPETITION_FILTER_BASKET = "FinderCompetitionFilterBasketball";
    public static final String FINDER_SEASON_FILTER_BASKET = "FinderSeasonFilterBasketball";
    public static final String FINDER_PLAYERS_FILTER_BASKET = "FinderPlayersFilterBasketball";
    public static final String FINDER_CATEGORY_FILTER_BASKET = "FinderCategoryFilterBasketball";

    /**
     * Builds the five defaults in a fixed order: type, competition, season, players, category.
     * Only players and category are multi-choice, and the label text is the same for both sports.
     */
    public static List<FinderFilterTypeItem> getFilterTypesItems(Context context) {
        List<FinderFilterTypeItem> items = new ArrayList<>();
        int sportType = SettingsHandler.getSportType(context);
        items.add(new FinderFilterTypeItem(getFilterTypeForSport(sportType),
                R.drawable.filterkind, "FinderTypeFilter", false));
        items.add(new FinderFilterTypeItem(getFilterCompetitionForSport(sportType),
                R.drawable.filtercompetition, "FinderCompetitionFilter", false));
        items.add(new FinderFilterTypeItem(getFilterSeasonForSport(sportType),
                R.drawable.filterseason, "FinderSeasonFilter", false));
        items.add(new FinderFilterTypeItem(getFilterPlayersForSport(sportType),
                R.drawable.filterplayers, "FinderPlayersFilter", true));
        items.add(new FinderFilterTypeItem(getFilterCategoriesForSport(sportType),
                R.drawable.filtercategory, "FinderCategoryFilter", true));

        return items;
    }

    /**
     * Returns true only for the current sport's players or category key; null and every other key
     * give false. Example: with sport 1, "FinderPlayersFilterBasketball" gives false, because only
     * the football keys are checked.
     */
    public static boolean isMultiChoice(Context context, String type) {
        int sport = SettingsHandler.getSportType(context);

        if (type != null && !type.equals(getFilterTypeForSport(sport))
                && !type.equals(getFilterSeasonForSport(sport))
                && !type.equals(getFilterCompetitionForSport(sport))
                && (type.equals(getFilterPlayersForSport(sport))
                || type.equals(getFilterCategoriesForSport(sport)))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each of these getters returns the football key for sport 1 and the basketball key for any
     * other value, including 0 or unknown values.
     */
    public static String getFilterTypeForSport(int sport) {
        if (sport == 1) {
            return FINDER_TYPE_FILTER_FOOTBALL;
        }

        return FINDER_TYPE_FILTER_BASKET;
    }

    public static String getFilterCompetitionForSport(int sport) {
        if (sport == 1) {
            return FINDER_COMPETITION_FILTER_FOOTBALL;
        }

        return FINDER_COMPETITION_FILTER_BASKET;
    }

    public static String getFilterSeasonForSport(int sport) {
        if (sport == 1) {
            return FINDER_SEASON_FILTER_FOOTBALL;
        }

        return FINDER_SEASON_FILTER_BASKET;
    }

    public static String getFilterPlayersForSport(int sport) {
        if (sport == 1) {
            return FINDER_PLAYERS_FILTER_FOOTBALL;
        }

        return FINDER_PLAYERS_FILTER_BASKET;
    }

    public static String getFilterCategoriesForSport(int sport) {
        if (sport == 1) {
            return FINDER_CATEGORY_FILTER_FOOTBALL;
        }

        return FINDER_CATEGORY_FILTER_BASKET;
    }
}
