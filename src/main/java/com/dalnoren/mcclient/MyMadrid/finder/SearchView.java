/*
 * Provides a search field with autocomplete that suggests videos and rival teams, and reports the
 * chosen or typed search to one listener. As the user types, the inner adapter's filter runs on a
 * worker thread, either reading its own cache of earlier results or starting remote video and team
 * lookups. The filter then blocks on a latch until each lookup answers, before the list is
 * published on the UI thread. The type and season set from outside decide which lookups run and
 * how results are keyed. Text, focus, touch and keyboard listeners manage the clear button, the
 * search icon, the soft keyboard and when the listener fires.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.team.Team;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SearchView extends RelativeLayout {

    /**
     * Minimum text length that starts a lookup and shows the clear button; shorter text yields an
     * empty suggestion list.
     */
    public static final int THRESHOLD_SEARCH = 3;

    private View icSearch;
    private AutoCompleteTextView etSearch;
    private View frame;
    private View loading;
    private View btClearText;
    private SuggestionsAdapter suggestionsAdapter;
    /**
     * May stay null; every call to it is guarded, so events are dropped until a listener is set.
     */
    private SearchListener searchListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the view by inflating its layout into this group, then wiring every listener; the
     * other constructors chain here with null attributes and a zero style.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_finder_searchview, this);

        icSearch = findViewById(R.id.ic_search);
        etSearch = (AutoCompleteTextView) findViewById(R.id.et_search);
        frame = findViewById(R.id.frame);
        loading = findViewById(R.id.loading);
        btClearText = findViewById(R.id.bt_clear_text);
        btClearText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Setting null text empties the field, which fires the text watcher's own null
                // search.
                etSearch.setText(null);
            }
        });

        etSearch.setHint(Utils.getResource(getContext(), "FinderTextPlaceholder"));

        // The adapter calls these from the filter's worker thread, so the spinner's visibility is
        // changed through post(), which runs the change on the UI thread.
        suggestionsAdapter = new SuggestionsAdapter(getContext(), new SuggestionsAdapter.SuggestionsSearchListener() {

            @Override
            public void onSearchStarted() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(VISIBLE);
                    }
                });
            }

            @Override
            public void onSearchEnded() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(GONE);
                    }
                });
            }
        });

        etSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with "ma" the button is hidden and with "mad" it appears.
                btClearText.setVisibility(s.length() >= SearchView.THRESHOLD_SEARCH ? VISIBLE : GONE);

                // An emptied field switches to an italic style for the hint and sends a null
                // search, which the listener receives as the search being cleared.
                if (s.length() == 0) {

                    etSearch.setTypeface(null, Typeface.ITALIC);

                    if (searchListener != null) {
                        searchListener.onSearch(null);
                    }
                } else {
                    etSearch.setTypeface(null, Typeface.NORMAL);
                }
            }
        });

        // The field asks this adapter's filter for suggestions as the text changes.
        etSearch.setAdapter(suggestionsAdapter);
        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // getItem reads the displayed suggestions list, so the position matches the row
                // the user tapped.
                FinderSuggestionSearch suggestion = suggestionsAdapter.getItem(position);
                if (searchListener != null) {
                    searchListener.onSearch(suggestion);
                }
            }
        });

        // Tapping the surrounding frame outside the focused field moves focus to the frame and
        // hides the keyboard.
        frame.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (etSearch.isFocused()) {
                        Rect rect = new Rect();
                        etSearch.getGlobalVisibleRect(rect);

                        // Taps inside the field's visible rectangle are left alone so the field
                        // keeps focus and cursor placement works.
                        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            frame.requestFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // Returning true consumes the down event only when focus was taken
                            // away; all other touches pass through.
                            result = true;
                        }
                    }
                }

                return result;
            }
        });

        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                // The search icon is shown only while the field is unfocused.
                icSearch.setVisibility(hasFocus ? GONE : VISIBLE);

                if (hasFocus) {
                    if (etSearch.getText().length() >= SearchView.THRESHOLD_SEARCH) {
                        btClearText.setVisibility(VISIBLE);
                    }
                    // Refocusing reopens the list of the last published suggestions without
                    // typing.
                    etSearch.showDropDown();
                } else {
                    // Losing focus always hides the clear button, whatever the text length.
                    btClearText.setVisibility(GONE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled; other actions return false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListener != null) {
                        FinderSuggestionSearch selected = suggestionsAdapter.findTeamSuggestion();
                        // A team among the shown suggestions wins; otherwise blank text such as "
                        // " gives null, and text such as "real " becomes a new suggestion built
                        // from the raw, untrimmed text.
                        searchListener.onSearch(selected == null ? (v.getText().toString().trim().isEmpty() ? null
                                : new FinderSuggestionSearch(v.getText().toString(), v.getText().toString(), null, null, null, null)) : selected);
                    }

                    etSearch.dismissDropDown();
                    // True marks the action as handled after the dropdown is closed.
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * The new type only affects the next filter run; suggestions already shown stay as they are.
     */
    public void setSelectedType(FinderHashtag type) {
        suggestionsAdapter.setSelectedType(type);
    }

    /**
     * A null season makes lookups and cache keys fall back to the season from the app
     * configuration.
     */
    public void setSelectedSeason(String season) {
        suggestionsAdapter.setSelectedSeason(season);
    }

    public interface SearchListener {

        void onSearch(FinderSuggestionSearch autocompleteSearch);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Holds two lists: itemsAll caches every suggestion received, and suggestions is the list
     * currently displayed. getCount, getItem and getView all read suggestions rather than
     * ArrayAdapter's own storage.
     */
    static class SuggestionsAdapter extends ArrayAdapter<FinderSuggestionSearch> implements Filterable {

        LayoutInflater vi;

        private final Context context;
        private final SuggestionsSearchListener listener;
        /**
         * Filled by addObject after each successful response; nothing here removes entries, so it
         * grows across searches.
         */
        private List<FinderSuggestionSearch> itemsAll;
        /**
         * Replaced or cleared only in publishResults, which runs on the UI thread.
         */
        private List<FinderSuggestionSearch> suggestions;

        // cache
        private List<String> mVideosSearchs = new ArrayList<String>();
        /**
         * Search texts already fetched for teams, stored as the text followed by idSeason, e.g.
         * "mad" with season "S1" becomes "madS1".
         */
        private List<String> mMatchSearchs = new ArrayList<String>();

        /**
         * IDs of the latest remote requests, kept so a new search can cancel the previous ones
         * first.
         */
        private String requestIDVideos;
        private String requestIDTeams;

        /**
         * A null type means both videos and matches are searched; "Videos" or "Matches" restricts
         * to one.
         */
        private FinderHashtag type = null;
        private String idSeason = null;

        public SuggestionsAdapter(Context context, SuggestionsSearchListener listener) {
            super(context, R.layout.item_autocomplete_team);

            this.context = context;
            this.itemsAll = new ArrayList<FinderSuggestionSearch>();
            this.listener = listener;
            vi = LayoutInflater.from(context);

            this.suggestions = new ArrayList<FinderSuggestionSearch>();
        }

        public void setSelectedType(FinderHashtag type) {
            this.type = type;
        }

        public void setSelectedSeason(String season) {
            this.idSeason = season;
        }

        /**
         * Caches each video string under the text that produced it, skipping duplicates.
         */
        public void addAllVideos(List<String> list, String textSearch) {

            for (Object obj : list) {
                addObject(obj, textSearch, null);
            }
        }

        /**
         * A null season is replaced by the configured season so team entries are always stored
         * with a season.
         */
        public void addAllTeams(List<Team> list, String textSearch, String season) {

            for (Object obj : list) {
                addObject(obj, textSearch, season == null ? AppConfigurationHandler.getInstance().getSeason(getContext()) : season);
            }
        }

        /**
         * Only String and Team objects are cached; any other object is silently ignored.
         */
        private void addObject(Object obj, String textSearch, String season) {
            boolean contains = contains(obj, season, textSearch);

            if (!contains) {
                if (obj instanceof String) {
                    itemsAll.add(FinderSuggestionSearch.newInstance((String) obj, textSearch));
                } else if (obj instanceof Team) {
                    itemsAll.add(FinderSuggestionSearch.newInstance(getContext(), (Team) obj, textSearch, season));
                }
            }
        }

        /**
         * Duplicate check used before caching: scans itemsAll and stops at the first match.
         */
        private boolean contains(Object obj, String season, String textSearch) {
            boolean result = false;

            for (FinderSuggestionSearch autocompleteSearch : itemsAll) {

                if (obj instanceof String) {

                    // A video string counts as cached when an existing video item holds the same
                    // string under the same search text.
                    if (autocompleteSearch.getTermSearchVideo() != null && autocompleteSearch.getTermSearchVideo().equals(obj)
                            && textSearch != null && textSearch.equals(autocompleteSearch.getTextSearch())) {
                        result = true;
                        break;
                    }

                } else if (obj instanceof Team) {

                    // A team is a duplicate only when search text (case-insensitive), team id and
                    // season (case-insensitive) all match an existing team entry.
                    if (autocompleteSearch.getTermSearchTeam() != null && textSearch != null && autocompleteSearch.getTextSearch() != null
                            && autocompleteSearch.getTextSearch().equalsIgnoreCase(textSearch) && autocompleteSearch.getTermSearchTeam().equals(((Team) obj).getIdTeam())
                            && season != null && autocompleteSearch.getSeasonSearch().equalsIgnoreCase(season)) {
                        result = true;
                        break;
                    }
                }

            }

            return result;
        }

        /**
         * Counts the displayed suggestions, not ArrayAdapter's internal list, which this class
         * never fills.
         */
        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public FinderSuggestionSearch getItem(int index) {
            return suggestions.get(index);
        }

        /**
         * IDs are just positions, so they are not stable across filter runs.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SuggestionHolder holder = null;
            // Rows are recycled: a new row gets a holder stored as its tag, and a reused row reads
            // it back.
            if (convertView == null) {
                convertView = vi.inflate(R.layout.item_autocomplete_team, parent, false);

                holder = new SuggestionHolder();
                holder.title = (TextView) convertView.findViewById(R.id.teamName);
                holder.badge = (ImageView) convertView.findViewById(R.id.teamBadge);

                convertView.setTag(holder);

            } else {
                holder = (SuggestionHolder) convertView.getTag();
            }

            FinderSuggestionSearch suggestion = suggestions.get(position);
            holder.title.setText(suggestion.getTitle());
            // The badge is cleared first so a recycled row never shows the previous row's image.
            holder.badge.setImageBitmap(null);
            // Only team suggestions with an image URL load a badge; video rows stay without an
            // image.
            if (suggestion.getImageUrl() != null && suggestion.getTermSearchTeam() != null) {
                ImagesHandler.INSTANCE.loadImage(context, suggestion.getImageUrl(), holder.badge);
            }

            return convertView;
        }

        @NonNull
        @Override
        public Filter getFilter() {

            // A new Filter is returned on each call, so its fields belong to that filter instance.
            return new Filter() {

                // Shared between performFiltering and the response callbacks; the callbacks append
                // to combinedResults while the worker thread waits on the latch.
                Filter.FilterResults filterResults;
                List<Object> combinedResults;

                @Override
                public String convertResultToString(Object resultValue) {
                    // Supplies the text put in the field when a suggestion is picked.
                    return ((FinderSuggestionSearch) resultValue).getTitle();
                }

                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    filterResults = new Filter.FilterResults();
                    combinedResults = new ArrayList<Object>();

                    // A null constraint, or one shorter than the threshold, returns the fresh
                    // empty result, which makes publishResults clear the list.
                    if (constraint != null) {

                        final String text = constraint.toString();

                        if (constraint.length() >= SearchView.THRESHOLD_SEARCH) {

                            // On a cache hit the results come from itemsAll and no network request
                            // is made.
                            if (containsSearch(constraint.toString(), type)) {

                                filterResults = returnCacheSearches(text);

                            } else {

                                try {

                                    if (listener != null) {
                                        listener.onSearchStarted();
                                    }

                                    // One latch count per request: 2 when both videos and teams
                                    // are fetched, 1 when the type restricts to one.
                                    final CountDownLatch countDownLatch = new CountDownLatch(type == null ? 2 : 1);

                                    // Cancels any still-running earlier request so its callback
                                    // does not mix old results into this search.
                                    if (requestIDVideos != null) {
                                        ServiceHandler.cancelTask(requestIDVideos);
                                    }

                                    if (requestIDTeams != null) {
                                        ServiceHandler.cancelTask(requestIDTeams);
                                    }

                                    if (type == null) {
                                        requestIDVideos = requestVideosBySearchText(text, countDownLatch);
                                        requestIDTeams = requestsearchSeasonRivalTeamsByName(text, countDownLatch);

                                    } else if (type.equalsTo("Videos")) {
                                        requestIDVideos = requestVideosBySearchText(text, countDownLatch);

                                    } else if (type.equalsTo("Matches")) {
                                        requestIDTeams = requestsearchSeasonRivalTeamsByName(text, countDownLatch);

                                    }

                                    // Blocks until every started request has counted down, either
                                    // by onResponse or by onError.
                                    countDownLatch.await();
                                    if (listener != null) {
                                        listener.onSearchEnded();
                                    }

                                    // combinedResults holds what the callbacks added; when both
                                    // lookups fail it is empty and the list is cleared.
                                    filterResults.values = combinedResults;
                                    filterResults.count = combinedResults.size();

                                } catch (InterruptedException e) {
                                    // Do nothing
                                }
                            }
                        }

                    }

                    return filterResults;
                }

                // Builds results from the cache with the same type rules as the live path; with a
                // null type, videos come before teams.
                private Filter.FilterResults returnCacheSearches(String text) {
                    ArrayList<Object> objectsTemp = new ArrayList<Object>();

                    if (type == null) {
                        objectsTemp.addAll(getVideos(text));
                        objectsTemp.addAll(getTeams(text, idSeason));

                    } else if (type.equalsTo("Videos")) {
                        objectsTemp.addAll(getVideos(text));

                    } else if (type.equalsTo("Matches")) {
                        objectsTemp.addAll(getTeams(text, idSeason));

                    }

                    filterResults.values = objectsTemp;
                    filterResults.count = objectsTemp.size();

                    return filterResults;
                }

                // Asks the video service for autocomplete strings for the text, with the limits
                // passed to autoComplete; returns the request ID used for cancelling.
                private String requestVideosBySearchText(final String text, final CountDownLatch countDownLatch) {
                    return DigitalPlatformClient.getInstance().getVideoHandler()
                            .autoComplete(context, text, 10, 0, new ServiceResponseListener<List<String>>() {

                                @Override
                                public void onResponse(List<String> videos) {
                                    List<FinderSuggestionSearch> list = new ArrayList<FinderSuggestionSearch>();

                                    for (String autocompleteSuggestion : videos) {
                                        list.add(FinderSuggestionSearch.newInstance(autocompleteSuggestion));
                                    }

                                    // Displayed items are built from the bare strings, while
                                    // addAllVideos caches separate items tagged with the search
                                    // text.
                                    combinedResults.addAll(list);

                                    addAllVideos(videos, text);
                                    // Marks the plain text as fetched for videos, so a later
                                    // identical text can hit the cache.
                                    if (!mVideosSearchs.contains(text)) {
                                        mVideosSearchs.add(text);
                                    }
                                    // Counted down last so await returns only after results and
                                    // cache are updated.
                                    countDownLatch.countDown();
                                }

                                @Override
                                public void onError(DigitalPlatformClientException e) {
                                    // A failure still counts down so the waiting worker is
                                    // released, adding nothing to the results.
                                    countDownLatch.countDown();
                                }
                            });
                }

                private String requestsearchSeasonRivalTeamsByName(final String text, final CountDownLatch countDownLatch) {

                    // Uses the selected season, or the configured season when none is selected.
                    String season = idSeason == null ? AppConfigurationHandler.getInstance().getSeason(getContext()) : idSeason;

                    return DigitalPlatformClient.getInstance().getTeamsHandler()
                            .searchSeasonRivalTeamsByName(context, season, AppConfigurationHandler.getInstance().getTeamId(context), text,
                                    SettingsHandler.getSportType(context), 10, LanguageUtils.getLanguage(context), new ServiceResponseListener<List<Team>>() {

                                        @Override
                                        public void onResponse(List<Team> teamSearchs) {
                                            List<FinderSuggestionSearch> list = new ArrayList<FinderSuggestionSearch>();

                                            for (Team team : teamSearchs) {
                                                list.add(FinderSuggestionSearch.newInstance(team));
                                            }

                                            combinedResults.addAll(list);
                                            addAllTeams(teamSearchs, text, idSeason);
                                            // Records the text under the key text plus idSeason;
                                            // with a null idSeason the key ends in "null",
                                            // following Java string concatenation.
                                            addSearch(text + idSeason, type);
                                            countDownLatch.countDown();
                                        }

                                        @Override
                                        public void onError(DigitalPlatformClientException e) {
                                            // A failure still counts down; no results or cache
                                            // entries are added.
                                            countDownLatch.countDown();
                                        }
                                    });
                }

                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                    if (results != null && results.count > 0) {
                        suggestions = (ArrayList<FinderSuggestionSearch>) results.values;
                        notifyDataSetChanged();

                    } else {
                        // No results clear the shared list in place and tell the field to drop its
                        // dropdown contents.
                        suggestions.clear();
                        notifyDataSetInvalidated();
                    }

                }
            };
        }

        /**
         * Records a fetched text under the lists the type selects: both for a null type, one
         * otherwise.
         */
        public void addSearch(String textSearch, FinderHashtag type) {

            if (type == null) {

                if (!mVideosSearchs.contains(textSearch)) {
                    mVideosSearchs.add(textSearch);
                }

                if (!mMatchSearchs.contains(textSearch)) {
                    mMatchSearchs.add(textSearch);
                }

            } else if (type.equalsTo("Matches")) {

                if (!mMatchSearchs.contains(textSearch)) {
                    mMatchSearchs.add(textSearch);
                }

            } else if (type.equalsTo("Videos")) {

                if (!mVideosSearchs.contains(textSearch)) {
                    mVideosSearchs.add(textSearch);
                }
            }
        }

        /**
         * Returns cached video items for the exact search text; items that also carry a team term
         * are excluded.
         */
        public List<FinderSuggestionSearch> getVideos(String textSearch) {
            List<FinderSuggestionSearch> obj = new ArrayList<FinderSuggestionSearch>();

            for (FinderSuggestionSearch item : itemsAll) {
                if (item.getTermSearchVideo() != null && item.getTermSearchTeam() == null && item.getTextSearch() != null && item.getTextSearch().equals(textSearch)) {
                    obj.add(item);
                }
            }

            return obj;
        }

        /**
         * Returns cached team items whose search text matches exactly and whose season matches,
         * ignoring case, the given or configured season.
         */
        public List<FinderSuggestionSearch> getTeams(String textSearch, String season) {

            String mSeason = season == null ? AppConfigurationHandler.getInstance().getSeason(getContext()) : season;
            List<FinderSuggestionSearch> obj = new ArrayList<FinderSuggestionSearch>();

            for (FinderSuggestionSearch item : itemsAll) {
                if (item.getTermSearchTeam() != null && item.getTextSearch() != null && item.getTextSearch() != null && item.getTextSearch().equals(textSearch)
                        && item.getSeasonSearch() != null && item.getSeasonSearch().equalsIgnoreCase(mSeason)) {
                    obj.add(item);
                }
            }

            return obj;
        }

        /**
         * With no type, a text counts as found only when cached under both videos and matches.
         */
        public boolean containsSearch(String textSearch, FinderHashtag type) {
            // Collects the one list the type selects; for any other type it stays empty and the
            // result is false.
            List<String> temp = new ArrayList<String>();

            if (type == null) {
                // Videos are checked by plain text and matches by text plus idSeason, e.g. "mad"
                // and "madS1".
                return mVideosSearchs.contains(textSearch) && mMatchSearchs.contains(textSearch + idSeason);

            } else if (type.equalsTo("Matches")) {
                temp.addAll(mMatchSearchs);

            } else if (type.equalsTo("Videos")) {
                temp.addAll(mVideosSearchs);

            }

            return temp.contains(textSearch);
        }

        /**
         * Returns the first displayed suggestion that carries a team term, or null when none does
         * or nothing is shown.
         */
        public FinderSuggestionSearch findTeamSuggestion() {
            FinderSuggestionSearch result = null;

            for (FinderSuggestionSearch suggestionSearch : suggestions) {

                if (suggestionSearch.getTermSearchTeam() != null) {
                    result = suggestionSearch;
                    break;
                }
            }

            return result;
        }

        /**
         * Caches a row's views in its tag so recycled rows skip the findViewById lookups.
         */
        private class SuggestionHolder {
            TextView title;
            ImageView badge;
        }

        /**
         * Called from the filter's worker thread around each remote search, never for cache hits.
         */
        interface SuggestionsSearchListener {

            void onSearchStarted();

            void onSearchEnded();
        }
    }

}
