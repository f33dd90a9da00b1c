/*
 * Mutable holder for a map of FavoriteSubscription objects keyed by string; it has no no-argument
 * constructor, so a map, possibly null, must be given when it is built.
 */
package com.dalnoren.mcclient.MyMadrid.utils.model;

import com.microsoft.mdp.sdk.model.favorite.FavoriteSubscription;

import java.util.HashMap;

public class FavoriteSubscriptionWrapper {
    HashMap<String,FavoriteSubscription> favoriteSubscription;

    public FavoriteSubscriptionWrapper(HashMap<String,FavoriteSubscription> favoriteSubscription) {
        this.favoriteSubscription = favoriteSubscription;
    }

    public HashMap<String,FavoriteSubscription> getFavoriteSubscription() {
        // Returns the stored map itself.
        return favoriteSubscription;
    }

    public void setFavoriteSubscription(HashMap<String,FavoriteSubscription> favoriteSubscription) {
        this.favoriteSubscription = favoriteSubscription;
    }
}
