/*
 * Hosts the favorite-news list with a spinner and an error view. It shares one contents list with
 * FavoriteNewsAdapter. update refills that list and filters it to the news types named in the app
 * configuration, then setNews sorts it. A row tap reads the same list by position to open the news
 * detail screen. The allowed types are read once, at construction.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteNewsView extends FrameLayout {

    /**
     * The same list object is given to the adapter, so refills, sorts and removals made by either
     * side are visible to both.
     */
    private List<FavoriteContent> contents = new ArrayList<>();
    private ArrayList<String> newsTypes = new ArrayList<>();
    private FavoriteNewsAdapter adapter;
    private ProgressBar loading;
    private Boolean firstTimeLoaded = true;
    private ErrorView error;

    public FavoriteNewsView(Context context){
        this(context, null);
    }

    public FavoriteNewsView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public FavoriteNewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_favorite_news, this);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_news);
        loading = (ProgressBar) findViewById(R.id.avloadingIndicatorView);
        error = (ErrorView) findViewById(R.id.error);

        newsTypes.addAll(AppConfigurationHandler.getInstance().getFavoritesNewsContents());

        adapter = new FavoriteNewsAdapter(getContext(), contents);
        adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // The position indexes contents directly, which matches the row because the
                // adapter displays this same list.
                newsClicked(contents.get(position));
            }
        });
        rv.setAdapter(adapter);
    }

    private void newsClicked(final FavoriteContent cc){
        BITracker.setTriggeredBy("News_Detail", "News", null, cc.getIdContent(), null);

        Bundle b = new Bundle();
        b.putString("IdContent", cc.getIdContent());
        // getContext() is cast to FragmentActivity, so this view must be created in a
        // FragmentActivity context.
        NavigationHandler.getInstance().navigateToView(
                (FragmentActivity) getContext(), "NEWS_DETAIL", b);

    }

    /**
     * content must be non-null. The logic matches the matches view, except that the first block
     * also hides the error, so a later empty map hides it and then shows it again with
     * NoFavoritesFound.
     */
    public void update(HashMap<String, FavoriteContent> content) {

        // On the first load with no content, keep the loader visible
        if (!(firstTimeLoaded && content.isEmpty())) {
            loading.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
        }

        // Still empty after the first load: show the no-favorites message
        if (!firstTimeLoaded && content.isEmpty()) {
            loading.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            error.setMessageById("NoFavoritesFound");
        }
        // Set the Flag to false
        firstTimeLoaded = false;

        contents.clear();
        contents.addAll(content.values());

        // The predicate is true only for items whose type is non-null and listed in newsTypes.
        FilterUtils.filterSelf(contents, new Filter<FavoriteContent>() {
            @Override
            public boolean evaluate(final FavoriteContent data) {
                return data.getType() != null && newsTypes.contains(data.getType());
            }
        });

        if (adapter != null) {
            // setNews sorts contents in place and redraws; the adapter already holds this list, so
            // the call reorders and refreshes it.
            adapter.setNews(contents);
        }
    }
}
