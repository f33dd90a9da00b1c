/*
 * Requests the current user's experience ranking and shows a condensed slice of it in a
 * RecyclerView backed by RankingAdapter. initViews wires the list and adapter, loadData starts the
 * request, and onResponse sorts the entries by ranking position and chooses the rows to show. When
 * the user is ranked far enough down, the slice is the top few users, a null separator and a
 * window around the user; otherwise it is just the first entries. onError and an empty response
 * both show the error view.
 */
package com.dalnoren.mcclient.MyMadrid.ranking;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableRecyclerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.rankings.ExperienceRanking;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankingFragment extends RealMadridFragment implements ServiceResponseListener<List<ExperienceRanking>> {

    private ObservableRecyclerView mRecyclerView;
    private View loading;
    private ErrorView errorView;
    /**
     * Ranking position the user must exceed before the top-plus-window layout is used.
     */
    private int gapPosition = 5;
    /**
     * Number of leading users shown above the separator.
     */
    private int firstUsersOffset = 3;
    static final private int BOTTOM_OFFSET_POSITION = 3;
    static final private int TOP_OFFSET_POSITION = 1;
    /**
     * Cap on rows in the plain layout.
     */
    private int maxArraySize = 10;

    public static Fragment newInstance() {
        return new RankingFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyclerView = (ObservableRecyclerView) view.findViewById(R.id.recycler_view);
        loading = view.findViewById(R.id.loading);
        errorView = (ErrorView) view.findViewById(R.id.error);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new RankingAdapter(getActivity()));
        mRecyclerView.setListener(this);
    }

    @Override
    protected void loadData() {
            // The returned request id goes to addRequestId; the result comes back to this fragment
            // through onResponse or onError.
            addRequestId(DigitalPlatformClient.getInstance().getRankingHandler().getCurrentUserRanking(getActivity(), this));
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "Ranking");
    }

    @Override
    public void onResponse(List<ExperienceRanking> response) {
        loading.setVisibility(View.GONE);
        // Sorts in place by ascending position, so index 0 is the best-ranked entry and the index
        // loops below follow rank order.
        Collections.sort(response, new Comparator<ExperienceRanking>() {
            @Override
            public int compare(ExperienceRanking lhs, ExperienceRanking rhs) {
                return lhs.getPosition().intValue() > rhs.getPosition().intValue() ? 1 : (lhs.getPosition().intValue() == rhs.getPosition().intValue() ? 0 : -1);
            }
        });

        List<ExperienceRanking> filteredData = new ArrayList<>();

        // -1 when no entry is flagged as the current user, which leads to the plain layout.
        int userPosition = getCurrentUserPosition(response);

        if (Utils.isTablet(getContext())){
            // Tablets show two more rows in each part. These are fields, so each further response
            // adds 2 again.
            firstUsersOffset += 2;
            gapPosition += 2;
            maxArraySize += 2;
        }

        // Example on a phone: 30 entries with the current user ranked 20 at index 19. Since 20 >
        // 5, 30 > 3 and 19 > 0, the rows are indices 0 to 2, a separator, then 18 to 22. A user
        // ranked 5 or better goes to the else branch and sees the first 10 entries.
        if (userPosition>0 && response.size() > firstUsersOffset && userPosition > gapPosition
                && getCurrentUserPositionInArray(response)>0) {
            for (int i = 0; i < firstUsersOffset; i++) {
                filteredData.add(response.get(i));
            }

            //null for separator
            filteredData.add(null);

            int userPositionInArray = getCurrentUserPositionInArray(response);
            // Starts one above the user and ends three below; the start is at least 0 because the
            // user's index was checked to be above 0, and the bound check drops rows past the end
            // of the list.
            for (int i = userPositionInArray - TOP_OFFSET_POSITION; i <= userPositionInArray + BOTTOM_OFFSET_POSITION; i++) {
                if (i<response.size())
                    filteredData.add(response.get(i));
            }

        } else {
            if (response.size() > maxArraySize) {
                filteredData.addAll(response.subList(0, maxArraySize));
            } else {
                filteredData.addAll(response);
            }
        }

        // For an empty response the filtered list is not handed to the adapter; the error view is
        // shown instead.
        if (response.isEmpty()) {
            errorView.setMessageById("ResultsNotFound");
            errorView.setVisibility(View.VISIBLE);
        } else {
            ((RankingAdapter) mRecyclerView.getAdapter()).setData(filteredData);
        }

    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the ranking value of the flagged entry, not its index in the list.
     */
    private int getCurrentUserPosition(List<ExperienceRanking> data) {
        for (ExperienceRanking item : data) {
            if (item.getIsCurrentUser() != null && item.getIsCurrentUser()) {
                return item.getPosition();
            }
        }

        return -1;
    }

    /**
     * Index of the first flagged entry in the sorted list, or -1.
     */
    private int getCurrentUserPositionInArray(List<ExperienceRanking> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsCurrentUser() != null && data.get(i).getIsCurrentUser()) {
                return i;
            }
        }

        return -1;
    }

}
