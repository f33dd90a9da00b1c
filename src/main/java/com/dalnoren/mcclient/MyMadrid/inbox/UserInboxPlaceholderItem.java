/*
 * Inbox panel for a user's own notifications: it loads pages through UserInboxHandler into a list
 * shown by UserInboxAdapter, and deletes checked messages after a confirmation dialog. The panel
 * listens to the adapter for row taps and check counts. A tap sets hasToUpdate, so the next
 * update() call clears the list and reloads from the first page. listenerFor ties each request's
 * callback to requestGeneration, so replies to requests sent before a reload are dropped. Deletion
 * sends one request per checked message and removes each one from the list and the check map when
 * its reply arrives.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.UserInboxHandler;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.notifications.Notification;
import com.microsoft.mdp.sdk.model.notifications.PagedNotifications;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class UserInboxPlaceholderItem extends RelativeLayout implements ServiceResponseListener<PagedNotifications>, UserInboxAdapter.MessageClickListener, UserInboxAdapter.CheckListener {
    private View deleteButton;
    private ProgressBar loading;
    private ErrorView error;

    private List<Notification> notificationList = new ArrayList<>();
    private PagedNotifications currentPagedNotifications;
    private UserInboxAdapter adapter;
    private InfiniteRecyclerViewListener mInfiniteRecyclerViewListener;

    /**
     * Set by any row tap; update() reloads only while it is true, and clears it.
     */
    boolean hasToUpdate = false;

    /**
     * Bumped by update(); responses to requests sent before the bump are ignored.
     */
    private int requestGeneration = 0;

    public UserInboxPlaceholderItem(Context context, ObservableScrollListener listener) {
        super(context);

        inflate(context, R.layout.item_placeholder_user_inbox, this);

        AutoFitRecyclerView list = (AutoFitRecyclerView) findViewById(R.id.list);
        deleteButton = findViewById(R.id.delete);
        loading = (ProgressBar) findViewById(R.id.loading);
        error = (ErrorView) findViewById(R.id.error);

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNotifications();
            }
        });

        adapter  = new UserInboxAdapter(getContext(), notificationList, this, this);
        mInfiniteRecyclerViewListener = new InfiniteRecyclerViewListener(list.getManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMoreNotifications();
            }
        };

        list.setAdapter(adapter);
        list.setListener(listener);
        list.addOnScrollListener(mInfiniteRecyclerViewListener);

        // The first page is requested with generation 0 and a null continuation token.
        UserInboxHandler.getNotifications(context, null, listenerFor(requestGeneration));



    }

    private void loadMoreNotifications(){
        // The paging state is null-checked because update() clears it, and scrolling during a
        // reload would otherwise read null.
        if(currentPagedNotifications != null && currentPagedNotifications.getHasMoreResults() != null && currentPagedNotifications.getHasMoreResults() && currentPagedNotifications.getContinuationTokenB64() != null){
            loading.setVisibility(VISIBLE);
            // Captures the current generation, so a page requested before a later update() is
            // discarded.
            UserInboxHandler.getNotifications(getContext(), currentPagedNotifications.getContinuationTokenB64(), listenerFor(requestGeneration));
        }
    }

    private ServiceResponseListener<PagedNotifications> listenerFor(final int generation) {
        return new ServiceResponseListener<PagedNotifications>() {
            @Override
            public void onResponse(PagedNotifications response) {
                // Example: a page request sent at generation 0 replies after update() has raised
                // the counter to 1; since 0 != 1, its results are not appended to the fresh list.
                if (generation == requestGeneration) {
                    UserInboxPlaceholderItem.this.onResponse(response);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                if (generation == requestGeneration) {
                    UserInboxPlaceholderItem.this.onError(e);
                }
            }
        };
    }


    @Override
    public void onResponse(PagedNotifications response) {
        loading.setVisibility(GONE);
        // Hides any earlier error, since a reload after a failure also ends here.
        error.setVisibility(GONE);
        currentPagedNotifications = response;

        if(response.getResults() != null){
            notificationList.addAll(response.getResults());
        }
        adapter.notifyDataSetChanged();

        // A null result list appends nothing and shows no message; an empty list shows
        // ResultsNotFound.
        if(response.getResults() != null && response.getResults().size() == 0){
            error.setMessageById("ResultsNotFound");
            error.setVisibility(VISIBLE);
        }
    }

    public void update(){
        if(hasToUpdate){
            hasToUpdate = false;
            // The delete button is reset because the list it acts on is being cleared.
            deleteButton.setEnabled(false);
            deleteButton.setBackgroundResource(R.drawable.delete_icon_disabled);
            notificationList.clear();
            adapter.notifyDataSetChanged();
            currentPagedNotifications = null;

            loading.setVisibility(VISIBLE);
            mInfiniteRecyclerViewListener.reset();
            // Bumped before the new request, so every older in-flight reply becomes stale while
            // this request's listener matches.
            requestGeneration++;
            UserInboxHandler.getNotifications(getContext(), null, listenerFor(requestGeneration));
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(GONE);
        error.setMessageById("ErrorGeneric");
        error.setVisibility(VISIBLE);
    }


    private void deleteNotifications() {
        if (adapter != null) {
            List<Notification> toDelete = adapter.getNotificationsToDelete();
            // Does nothing when no message is checked.
            if (toDelete.size() > 0) {
                DecisionDialog dialog = DecisionDialog.newInstance(null, Utils.getResource(getContext(), "DeleteUserInboxMessage"),
                        Utils.getResource(getContext(), "Yes"), Utils.getResource(getContext(), "No"));
                dialog.setListener(new DecisionDialog.DecisionCallback() {
                    @Override
                    public void onOk() {
                        if (adapter != null) {
                            // The checked set is read again when Yes is tapped, not reused from
                            // when the dialog opened.
                            List<Notification> toDelete = adapter.getNotificationsToDelete();
                            if (toDelete.size() > 0) {
                                for (final Notification notification : toDelete) {
                                    // One request per message. Replies may arrive in any order,
                                    // and each removes only its own row; a failed delete leaves
                                    // the row and its check in place.
                                    UserInboxHandler.deleteNotification(getContext(), notification.getIdNotification(), new ServiceResponseListener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            removeNotification(notification.getIdNotification());
                                            adapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(DigitalPlatformClientException e) {
                                        }
                                    });
                                }
                            }
                        }
                        // Runs as soon as the requests are sent, without waiting for their
                        // replies.
                        deleteButton.setEnabled(false);
                        deleteButton.setBackgroundResource(R.drawable.delete_icon_disabled);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Requires the panel's context to be a FragmentActivity.
                RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
            }

        }
    }

    /**
     * Removes the first list entry with this id and records a BI delete event only when it is
     * found; the check state is dropped either way.
     */
    private void removeNotification(String notificationID) {
        for (int i = 0; i < notificationList.size(); i++) {
            if (notificationList.get(i).getIdNotification().equals(notificationID)) {
                notificationList.remove(i);
                BITracker.trackBusinessNavigationAtOnce("UserInbox_Delete", "Inbox","UserInbox", null, notificationID, null, "Inbox", null, null, null);
                break;
            }
        }

        adapter.deleteNotification(notificationID);
    }

    @Override
    public void onMessageClicked() {
        hasToUpdate = true;
    }

    @Override
    public void onItemChecked(int checkedNumber) {
        // The button state follows the count: 0 disables it and shows the disabled icon, while any
        // positive count enables it.
        deleteButton.setEnabled(checkedNumber > 0);
        if (checkedNumber > 0) {
            deleteButton.setBackgroundResource(R.drawable.delete_icon);
        } else {
            deleteButton.setBackgroundResource(R.drawable.delete_icon_disabled);
        }

    }

    /**
     * The delete action UserInboxDeleteDialog runs when its Yes is tapped.
     */
    public interface OnDeleteListener {
        void onDelete();
    }
}
