/*
 * Tracks video paging across an ordered list of subscription ids. The constructor builds the list
 * and picks the first id to page. The caller reads getCurrentSubscription to decide what to
 * request, then passes each page it receives to setPagedVideos. Pages pile up in videos until the
 * current subscription's total count is reached. At that point the helper moves to the next id and
 * clears the collected videos, except on the last id, where the videos are kept. Serializable, so
 * the paging state can be saved.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionConfigurationBasicInfo;
import com.microsoft.mdp.sdk.model.videos.PagedVideos;
import com.microsoft.mdp.sdk.model.videos.Video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PagedVideoPackDetailHelper implements Serializable {

    private List<String> subscriptions = new ArrayList<>();
    private String currentSubscription;
    private PagedVideos pagedVideos;
    private List<Video> videos = new ArrayList<>();

    public PagedVideoPackDetailHelper(SubscriptionConfigurationBasicInfo subscriptionConfigurationBasicInfo) {
        // A null isPack counts as not a pack.
        boolean isPack = subscriptionConfigurationBasicInfo.isPack() != null && subscriptionConfigurationBasicInfo.isPack();
        if (!isPack) {
            subscriptions.add(subscriptionConfigurationBasicInfo.getIdSubscription());
        }
        if (subscriptionConfigurationBasicInfo.getRelatedChildrenSubscriptions() != null) {
            subscriptions.addAll(subscriptionConfigurationBasicInfo.getRelatedChildrenSubscriptions());
        }

        //If the subscription is not a pack then is the unique subscription that has videos to be displayed
        //otherwise take the first subscriptionID as initial value.
        currentSubscription = !isPack? subscriptionConfigurationBasicInfo.getIdSubscription() :
                !subscriptions.isEmpty()? subscriptions.get(0) :
                        null;
    }

    public PagedVideos getPagedVideos() {
        return pagedVideos;
    }

    public void setPagedVideos(PagedVideos pagedVideos) {
        this.pagedVideos = pagedVideos;

        videos.addAll(pagedVideos.getItems());
        // E.g. totalCount 25 with pages of 20 and 5 reaches 25 on the second page and triggers the
        // switch.
        if (videos.size() == pagedVideos.getTotalCount()) {
            //Switch to next currentSubscription
            int i = subscriptions.indexOf(currentSubscription);
            // On the last subscription nothing is reset, so getVideos still returns everything
            // collected.
            if (i < subscriptions.size() - 1) {
                videos.clear();
                this.pagedVideos = null;

                currentSubscription = subscriptions.get(i + 1);
            }
        }
    }

    public List<Video> getVideos() {
        return videos;
    }
    public String getCurrentSubscription() {
        return currentSubscription;
    }
}
