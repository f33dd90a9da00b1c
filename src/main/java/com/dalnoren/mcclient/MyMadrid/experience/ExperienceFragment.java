/*
 * Loads the fan's gaming score history page by page and appends each page to an ExperienceAdapter.
 * loadData requests the first page with no continuation token. After that, the scroll listener
 * asks for the next page with the last response's token, but only while that response reports more
 * results. This fragment is the ServiceResponseListener for every request, so onResponse and
 * onError hide the progress bar and show or hide the error view.
 */
package com.dalnoren.mcclient.MyMadrid.experience;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.PagedFanGamingScoreHistory;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class ExperienceFragment extends RealMadridFragment implements ServiceResponseListener<PagedFanGamingScoreHistory> {

    AutoFitRecyclerView rvExperience;
    ErrorView error;
    ProgressBar loading;
    ExperienceAdapter experienceAdapter;
    /**
     * This is the most recent page received. It holds the continuation token and the more-results
     * flag used for the next request, and it is null until the first response.
     */
    PagedFanGamingScoreHistory lastPagedFanGamingScoreHistory;

    @Override
    protected int getLayout() {
        return R.layout.fragment_experience;
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        rvExperience = (AutoFitRecyclerView) view.findViewById(R.id.rv_experience);
        error = (ErrorView) view.findViewById(R.id.error);
        loading = (ProgressBar) view.findViewById(R.id.loading_followers);

        experienceAdapter = new ExperienceAdapter(getContext());
        rvExperience.setListener(this);
        rvExperience.setAdapter(experienceAdapter);

        rvExperience.addOnScrollListener(new InfiniteRecyclerViewListener(rvExperience.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // No request is made before the first response or after the last page. The page
                // and count arguments are ignored, and paging follows the server's token.
                if(lastPagedFanGamingScoreHistory != null && lastPagedFanGamingScoreHistory.getHasMoreResults()) {
                    loadExperience(lastPagedFanGamingScoreHistory.getContinuationTokenB64());
                }
            }
        });

    }

    @Override
    protected void loadData() {
        loadExperience(null);
    }

    private void loadExperience(String ct) {
        loading.setVisibility(View.VISIBLE);
        // Passes the returned request id to addRequestId. Results arrive in onResponse or onError
        // on this fragment.
        addRequestId(DigitalPlatformClient.getInstance().getFanHandler().getGamingScoreHistory(getContext(), ct, LanguageUtils.getLanguage(getContext()), this));
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "ExperienceUpperCase");
    }

    @Override
    public void onResponse(PagedFanGamingScoreHistory response) {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        // Saved so that the next scroll request uses this page's continuation token.
        lastPagedFanGamingScoreHistory = response;
        // Appends to the rows already shown, so the first page and later pages form one list.
        experienceAdapter.addAll(response.getResults());
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        // Rows that were already loaded stay in the adapter, and the error view is shown over
        // them.
        error.setVisibility(View.VISIBLE);
    }
}
