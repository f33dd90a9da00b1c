/*
 * Mutable holder for a map of FavoriteContent objects keyed by string; the no-argument constructor
 * leaves the map null until setFavoriteContents is called.
 */
package com.dalnoren.mcclient.MyMadrid.utils.model;

import com.microsoft.mdp.sdk.model.favorite.FavoriteContent;

import java.util.HashMap;

public class FavoriteContentsWrapper {

    HashMap<String,FavoriteContent> favoriteContents;

    public FavoriteContentsWrapper(){

    }

    public FavoriteContentsWrapper(HashMap<String,FavoriteContent> favoriteContents) {
        this.favoriteContents = favoriteContents;
    }

    public HashMap<String,FavoriteContent> getFavoriteContents() {
        // Returns the stored map itself, so callers' changes show up in this wrapper.
        return favoriteContents;
    }

    public void setFavoriteContents(HashMap<String,FavoriteContent> favoriteContents) {
        this.favoriteContents = favoriteContents;
    }
}
