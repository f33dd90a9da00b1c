/*
 * Contract for the finder screen: switching between matches, videos and landing content, listing
 * filter types, showing a type's filter carousel or its loading state, selecting and deselecting
 * types and filters in single- or multi-select mode, and handing out the ResultsView.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import java.util.List;

public interface FinderView {

    void showFilterTypes(List<FinderFilterTypeItem> filters);

    void showCarouselFiltersForType(FinderFilterTypeItem typeItem, List<FinderFilterItem> availableFilters, List<FinderFilterItem> currentFilters);

    void showMatches();

    void showVideos();

    void showLanding();

    void selectType(String tag);

    void deselectType(String tag);

    void selectFilter(FinderFilterItem filterItem, boolean isSingleSelect);

    void deselectFilter(FinderFilterItem filterItem, boolean isSingleSelect);

    void showCarouselLoading();

    void hideCarousel();

    void hideIndicator();

    ResultsView getResultsView();

}
