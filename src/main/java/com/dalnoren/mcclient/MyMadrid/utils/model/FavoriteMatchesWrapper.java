/*
 * Mutable holder for a map of FavoriteMatch objects keyed by string; with the no-argument
 * constructor the map stays null until it is set.
 */
package com.dalnoren.mcclient.MyMadrid.utils.model;

import com.microsoft.mdp.sdk.model.favorite.FavoriteMatch;

import java.util.HashMap;

public class FavoriteMatchesWrapper {

    HashMap<String,FavoriteMatch> favoriteMatches;

    public FavoriteMatchesWrapper(){

    }

    public FavoriteMatchesWrapper(HashMap<String,FavoriteMatch> favoriteMatches) {
        this.favoriteMatches = favoriteMatches;
    }

    public HashMap<String,FavoriteMatch> getFavoriteMatches() {
        // The stored map is returned directly, not a copy.
        return favoriteMatches;
    }

    public void setFavoriteMatches(HashMap<String,FavoriteMatch> favoriteMatches) {
        this.favoriteMatches = favoriteMatches;
    }
}
