/*
 * Hosts the favorite-matches list with a loading spinner and an error view over it. Each update
 * call decides which of these shows and passes the map's values to FavoriteMatchesAdapter.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.favorite.FavoriteMatch;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteMatchesView extends FrameLayout{

    private AutoFitRecyclerView recyclerView;
    private ArrayList<FavoriteMatch> matchesList;
    private FavoriteMatchesAdapter adapter;
    private ProgressBar loading;
    private Boolean firstTimeLoaded = true;
    private ErrorView error;

    public FavoriteMatchesView(Context context){
        this(context, null);
    }

    public FavoriteMatchesView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public FavoriteMatchesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_favorite_matches, this);

        recyclerView = (AutoFitRecyclerView) findViewById(R.id.rv_matches);
        loading = (ProgressBar) findViewById(R.id.avloadingIndicatorView);
        error = (ErrorView) findViewById(R.id.error);
        matchesList = new ArrayList<FavoriteMatch>();
        adapter = new FavoriteMatchesAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * content must be non-null. First call with an empty map keeps the spinner and leaves the
     * error view alone; any non-empty map hides both; any later empty map hides the spinner and
     * shows NoFavoritesFound. Map keys are ignored.
     */
    public void update(HashMap<String, FavoriteMatch> content) {

        // On the first load with no content, keep the loader visible
        if (!(firstTimeLoaded && content.isEmpty())) {
            loading.setVisibility(View.GONE);
        }

        // Still empty after the first load: show the no-favorites message
        if (!firstTimeLoaded && content.isEmpty()) {
            loading.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            error.setMessageById("NoFavoritesFound");
        } else if (!content.isEmpty()) {
            error.setVisibility(View.GONE);
        }
        // Set the Flag to false
        firstTimeLoaded = false;

        // matchesList is only a scratch buffer: setMatches copies its contents, so clearing it
        // right after leaves the adapter's list intact.
        matchesList.addAll(content.values());
        if (adapter != null) {
            adapter.setMatches(matchesList);
        }
        matchesList.clear();
    }
}
