/*
 * Shows the user's open chat threads as a scrolling list, kept newest first, with each thread
 * marked read or unread by comparing its last message date to a locally stored last-read date. The
 * constructor wires the adapter and an infinite-scroll listener, then loads page 1 at once.
 * updateChatList resets to page 1, scrolling advances pageNumber only while the last response
 * reported more results, and loadMoreThreads cancels any pending request before starting the next.
 * A push notification either moves a known thread to the top as unread or, for an unknown thread,
 * reloads from page 1.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.friends.model.ExtendedOpenThread;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts.ChatShortcutHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.appshortcuts.ChatViewEvent;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.InfiniteRecyclerViewListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.messages.OpenThread;
import com.microsoft.mdp.sdk.model.messages.PagedOpenThreads;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FriendsChatView extends RelativeLayout {

    /**
     * Carries a notification's message text and thread id from the fragment into
     * onNotificationArrived.
     */
    public static class ChatNotificationItem {

        private String message;
        private String idThread;

        public ChatNotificationItem(String message, String idThread) {
            this.message = message;
            this.idThread = idThread;
        }

        public String getMessage() {
            return message;
        }

        public String getIdThread() {
            return idThread;
        }
    }

    private AutoFitRecyclerView listFriends;
    private FriendsChatAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call on the adapter.
     */
    private List<ExtendedOpenThread> mThreads = new ArrayList<>();
    /**
     * Holds only the newest page request; loadMoreThreads cancels the previous one before
     * replacing it.
     */
    private Cancelable chatPageRequest;
    /**
     * One-based page index; the value 1 marks a refresh, which may clear the list when a response
     * arrives.
     */
    private int pageNumber = 1;
    /**
     * Set from each response and read by the scroll listener to decide whether another page is
     * fetched.
     */
    private boolean hasMoreResults = false;
    private ErrorView errorView;
    private View loading;

    public FriendsChatView(Context context) {
        super(context);
        inflate(context, R.layout.item_placeholder_friends_chat, this);

        listFriends = findViewById(R.id.listFriends);
        errorView = findViewById(R.id.error);
        loading = findViewById(R.id.loading);

        adapter = new FriendsChatAdapter(getContext(), mThreads);
        // Marks the tapped thread read locally and redraws just that row before recording the chat
        // view and tracking event.
        adapter.setOnItemClickListener((view, position) -> {
            ExtendedOpenThread openThread = mThreads.get(position);
            openThread.setRead(true);
            adapter.notifyItemChanged(position);

            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_profile_menu_icon);
            FriendsChatAdapter.FriendViewHolder holder =
                    (FriendsChatAdapter.FriendViewHolder) listFriends.findViewHolderForAdapterPosition(position);
            // The holder is null when no row is laid out at that position, so the decoded default
            // icon stands in for the friend's photo.
            Bitmap userPhoto = holder != null ? Utils.getBitmapFromView(holder.imgFriend) : defaultBitmap;

            ChatShortcutHandler.Companion.getInstance(getContext()).onChatViewed(
                    new ChatViewEvent(openThread.getIdUserFriend(), openThread.getFriendAlias(), userPhoto)
            );

            BITracker.setTriggeredBy("OpenChat", "Chat", null,
                    openThread.getIdUserFriend() + "," + openThread.getIdThread(), null);

            final Bundle bundle = new Bundle();
            bundle.putSerializable("openThread", openThread);
        });
        listFriends.setAdapter(adapter);
        listFriends.addOnScrollListener(new InfiniteRecyclerViewListener(listFriends.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's own page argument is ignored; this view advances its own counter,
                // and only when the last response said more results exist.
                if (hasMoreResults) {
                    pageNumber += 1;
                    loadMoreThreads();
                }
            }
        });

        // Loading starts as soon as the view is constructed, before it is shown.
        updateChatList();
    }

    public void updateChatList() {
        // Resetting to 1 sends the next response down the refresh path, where threadsChanged
        // decides whether the list is rebuilt.
        pageNumber = 1;
        errorView.setVisibility(GONE);
        loadMoreThreads();
    }

    public void onNotificationArrived(ChatNotificationItem chatItem) {
        // getThreadIndex returns -1 when the id is unknown, which falls to the reload branch
        // below.
        int threadIndex = getThreadIndex(chatItem.getIdThread());
        if (threadIndex >= 0) {
            ExtendedOpenThread thread = mThreads.get(threadIndex);
            thread.setRead(false);
            thread.setLastMessageDate(new Date());
            // Strips every "alias:" occurrence and trims, e.g. alias "Ana" and message "Ana: hi"
            // give "hi"; with a null alias the pattern is just ":" so every colon is removed.
            thread.setLastMessageText(chatItem.getMessage()
                            .replace(String.format("%s:",
                                    thread.getFriendAlias() != null ? thread.getFriendAlias() : ""), "")
                            .trim());

            // Removing and reinserting at index 0 puts the thread on top without re-sorting,
            // matching its new current date.
            mThreads.remove(thread);
            mThreads.add(0, thread);
            adapter.notifyDataSetChanged();
        } else {
            updateChatList();
        }
    }

    /**
     * Linear scan returning the first match; a null id on either side never matches, so a null
     * idThread always yields -1.
     */
    private int getThreadIndex(String idThread) {
        for (int i = 0; i < mThreads.size(); i++) {
            if (mThreads.get(i).getIdThread() != null && idThread != null &&
                    mThreads.get(i).getIdThread().equals(idThread)) {
                return i;
            }
        }
        return -1;
    }

    private void loadMoreThreads() {
        // The loading indicator is hidden again in both onResponse and onError.
        loading.setVisibility(VISIBLE);
        if (chatPageRequest != null) {
            chatPageRequest.cancel();
        }

        chatPageRequest = new MdpCancelable(DigitalPlatformClient.getInstance().getMessagesServiceHandler()
                .getOpenThreads(pageNumber, new ServiceResponseListener<PagedOpenThreads>() {
                    @Override
                    public void onResponse(PagedOpenThreads pagedOpenThreads) {
                        // A null result list stops further paging but leaves the current list as
                        // it is.
                        if (pagedOpenThreads.getResults() != null) {
                            if (threadsChanged(pagedOpenThreads)) {
                                // Clearing before appending makes a refresh replace the rows
                                // instead of duplicating them after the page-1 results are added.
                                if (pageNumber == 1) {
                                    mThreads.clear();
                                    adapter.notifyDataSetChanged();
                                }

                                for (OpenThread openThread : pagedOpenThreads.getResults()) {
                                    Date lastChatReadDate =
                                            SettingsHandler.getLastChatReadDate(getContext(), openThread.getIdThread());
                                    // Read only when both dates exist and the last message is
                                    // strictly before the stored read date; equal dates count as
                                    // unread.
                                    boolean isRead = lastChatReadDate != null &&
                                                openThread.getLastMessageDate() != null &&
                                            openThread.getLastMessageDate().before(lastChatReadDate);
                                    mThreads.add(new ExtendedOpenThread(openThread, isRead));
                                }

                                // The whole list is re-sorted after each page, so threads from
                                // later pages merge into date order rather than being appended.
                                // When either date is null, Boolean.compare(false, true) is
                                // negative, so dated threads sort before undated ones and two
                                // undated threads compare equal; otherwise the newer date comes
                                // first.
                                Collections.sort(mThreads, new Comparator<ExtendedOpenThread>() {
                                    @Override
                                    public int compare(ExtendedOpenThread o1, ExtendedOpenThread o2) {
                                        return (o2.getLastMessageDate() == null || o1.getLastMessageDate() == null)
                                                ? Boolean.compare(o1.getLastMessageDate() == null, o2.getLastMessageDate() == null)
                                                : o2.getLastMessageDate().compareTo(o1.getLastMessageDate());
                                    }
                                });
                                adapter.notifyDataSetChanged();

                                // A missing flag counts as no more results.
                                hasMoreResults = pagedOpenThreads.getHasMoreResults() != null ?
                                        pagedOpenThreads.getHasMoreResults() : false;
                                // Checks only this response's results, so the empty-state message
                                // appears whenever a page that passed threadsChanged comes back
                                // empty.
                                if (pagedOpenThreads.getResults().isEmpty()) {
                                    errorView.setVisibility(VISIBLE);
                                    errorView.setMessageById(R.string.NoActiveChatsFound);
                                }
                            }
                        } else {
                            hasMoreResults = false;
                        }
                        loading.setVisibility(GONE);
                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        // A failed load leaves the list and hasMoreResults unchanged and only
                        // shows the error view.
                        loading.setVisibility(GONE);
                        errorView.setVisibility(VISIBLE);
                    }
                }));
    }

    /**
     * True for any page after the first, when nothing is loaded yet, or when the first result is
     * newer than the current top thread or either lacks a last message date. A page-1 refresh
     * with nothing newer leaves the list
     * untouched.
     */
    private boolean threadsChanged(PagedOpenThreads threads) {
        // The size checks come first so that get(0) is never called on an empty result page or an
        // empty thread list.
        return pageNumber != 1 ||
                mThreads.size() == 0 ||
                (threads.getResults().size() > 0 && (threads.getResults().get(0).getLastMessageDate() == null ||
                        mThreads.get(0).getLastMessageDate() == null ||
                        threads.getResults().get(0).getLastMessageDate().after(
                        mThreads.get(0).getLastMessageDate())));
    }
}
