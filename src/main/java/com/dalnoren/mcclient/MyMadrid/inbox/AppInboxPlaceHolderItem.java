/*
 * Self-contained inbox panel that loads the app's platform notifications in pages and lists them
 * through AppInboxAdapter. The constructor requests the first page for the current language. Each
 * response is appended to the shared list and its paging state kept, and scrolling near the end
 * requests the next page with the stored continuation token. A progress bar shows while a later
 * page loads, and an error view appears when nothing is found or a request fails; the panel itself
 * is the listener for every request.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.platformnotifications.PagedPlatformNotifications;
import com.microsoft.mdp.sdk.model.platformnotifications.PlatformNotification;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class AppInboxPlaceHolderItem extends RelativeLayout implements ServiceResponseListener<PagedPlatformNotifications> {
    private ProgressBar loading;
    private ErrorView error;

    /**
     * The same list instance the adapter reads. It is only appended to and never replaced, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<PlatformNotification> notifications = new ArrayList<>();
    /**
     * Paging state of the latest response; it is null until the first response arrives.
     */
    private PagedPlatformNotifications currentPagedNotifications;
    private AppInboxAdapter adapter;

    public AppInboxPlaceHolderItem(final Context context, ObservableScrollListener listener) {
        super(context);

        inflate(context, R.layout.item_placeholder_app_inbox, this);

        final AutoFitRecyclerView list = (AutoFitRecyclerView) findViewById(R.id.list);
        loading = (ProgressBar) findViewById(R.id.loading);
        error = (ErrorView) findViewById(R.id.error);

        adapter = new AppInboxAdapter(context, notifications);
        list.setAdapter(adapter);
        list.setListener(listener);
        list.addOnScrollListener(new InfiniteRecyclerViewListener(list.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMoreNotifications();
            }
        });

        // A null continuation token requests the first page.
        DigitalPlatformClient.getInstance().getPlatformNotificationsHandler().getPlatformNotificationsByClient(context, null, LanguageUtils.getLanguage(context), this);

    }

    private void loadMoreNotifications(){
        // Requests another page only when the last response says more results exist and supplied a
        // token; the Boolean is null-checked before it is unboxed.
        if(currentPagedNotifications.getHasMoreResults() != null && currentPagedNotifications.getHasMoreResults() && currentPagedNotifications.getContinuationTokenB64() != null){
            loading.setVisibility(VISIBLE);
            DigitalPlatformClient.getInstance().getPlatformNotificationsHandler().getPlatformNotificationsByClient(getContext(), currentPagedNotifications.getContinuationTokenB64(), LanguageUtils.getLanguage(getContext()), this);
        }
    }


    @Override
    public void onResponse(PagedPlatformNotifications response) {
        loading.setVisibility(GONE);
        currentPagedNotifications = response;
        // Pages are appended rather than replacing the list, so results build up in arrival order.
        notifications.addAll(response.getResults());
        adapter.notifyDataSetChanged();
        // The check uses the total count, so the empty message appears only while no page has
        // returned any result.
        if(notifications.size() == 0){
            error.setMessageById("ResultsNotFound");
            error.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // Hides the spinner here as well, since a failure can follow a load-more request that
        // showed it.
        loading.setVisibility(GONE);
        error.setMessageById("ErrorGeneric");
        error.setVisibility(VISIBLE);
    }
}
