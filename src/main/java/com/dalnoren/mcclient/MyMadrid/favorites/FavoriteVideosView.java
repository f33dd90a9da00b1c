/*
 * Shows the user's favorite videos, limited to content types listed in the app configuration, and
 * opens the video player when a row is tapped. The view owns contents and passes that same list to
 * FavoriteVideosAdapter. update refills and filters the list in place and then hands it back
 * through setVideos, which sorts it and redraws. The click handler reads contents by position, so
 * it relies on the adapter showing exactly that list.
 */
package com.dalnoren.mcclient.MyMadrid.favorites;

import android.content.Context;
import android.os.Bundle;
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
import com.dalnoren.mcclient.MyMadrid.videos.VideosFragment;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteVideosView extends FrameLayout {

    private List<FavoriteContent> contents = new ArrayList<FavoriteContent>();
    private ArrayList<String> videoTypes = new ArrayList<String>();

    private FavoriteVideosAdapter adapter;
    private ProgressBar loading;

    /**
     * True only until the first update. It decides whether an empty result means "still loading"
     * or "no favorites".
     */
    private Boolean firstTimeLoaded = true;
    private ErrorView error;

    public FavoriteVideosView(Context context) {
        this(context, null);
    }

    public FavoriteVideosView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteVideosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_favorite_videos, this);

        RecyclerView rv = (AutoFitRecyclerView) findViewById(R.id.rv_videos);
        loading = (ProgressBar) findViewById(R.id.pb_loading);
        error = (ErrorView) findViewById(R.id.error);
        // The allowed types are read once, at construction. Later calls to update use this same
        // snapshot.
        videoTypes.addAll(AppConfigurationHandler.getInstance().getFavoritesVideosContents());

        adapter = new FavoriteVideosAdapter(getContext(), contents);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {

                BITracker.setTriggeredBy("FAVORITES_PlayVideo", "Videos", null, contents.get(position).getIdContent(), null);

                // The player gets a CompactContent holding only the content id, under the VideoUrl
                // key, plus a tag naming the videos screen as the source.
                CompactContent compactContent = new CompactContent();
                compactContent.setIdContent(contents.get(position).getIdContent());
                Bundle b = new Bundle();
                b.putSerializable("VideoUrl", compactContent);
                b.putString("videoFromView", BITracker.getNavigationTagForClass(VideosFragment.class.getSimpleName()));

                NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", b);
            }
        });
    }

    public void update(HashMap<String, FavoriteContent> favoriteContent) {
        // Example: a first call with an empty map keeps the spinner and hides the error. A later
        // empty call hides the spinner and shows NoFavoritesFound.
        if (!firstTimeLoaded || !favoriteContent.isEmpty())
            loading.setVisibility(GONE);
        if (!firstTimeLoaded && favoriteContent.isEmpty()) {
            loading.setVisibility(GONE);
            error.setVisibility(VISIBLE);
            error.setMessageById("NoFavoritesFound");
        } else {
            error.setVisibility(GONE);
        }
        firstTimeLoaded = false;

        // The list is refilled in place rather than replaced, so the adapter, which holds this
        // same list, sees the new data.
        contents.clear();
        contents.addAll(favoriteContent.values());

        // The filter evaluates true only for entries whose type is non-null and appears in
        // videoTypes.
        FilterUtils.filterSelf(contents, new Filter<FavoriteContent>() {
            @Override
            public boolean evaluate(FavoriteContent data) {
                return (data.getType() != null && videoTypes.contains(data.getType()));
            }
        });

        if (adapter != null)
            adapter.setVideos(contents);

    }

}
