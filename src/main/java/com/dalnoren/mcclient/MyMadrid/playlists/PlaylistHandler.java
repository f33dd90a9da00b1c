/*
 * A process-wide singleton that caches the user's playlists from the platform service. While the
 * cache is empty, getPlaylists queues the caller and starts a fetch; once it has data, it answers
 * straight from the cache. Queued callers are each called once, when a fetch succeeds or fails.
 * The remaining methods edit the cache locally (create, replace, delete, add a video, lower a
 * count) without calling the service.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.content.Context;
import android.support.annotation.NonNull;

import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistCreationData;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistVideo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlaylistHandler {

    //Playlist order desc = descending
    private final static String PLAYLIST_ORDER_DESC = "desc";

    /**
     * Listeners get this same list instance, so local edits made later also show up in lists they
     * keep.
     */
    private List<Playlist> mPlaylists;
    /**
     * init always replaces the instance with a new empty one, dropping the cache and queued
     * listeners; getInstance creates one lazily.
     */
    private static PlaylistHandler mInstance;

    /**
     * One-shot listeners waiting for the current fetch.
     */
    private List<ServiceResponseListener<List<Playlist>>> mPlaylistsListeners;

    public static void init() {
        mInstance = new PlaylistHandler();
    }

    public static PlaylistHandler getInstance() {
        if (mInstance == null) {
            mInstance = new PlaylistHandler();
        }

        return mInstance;

    }

    private PlaylistHandler() {
        mPlaylistsListeners = new ArrayList<>();
        mPlaylists = new ArrayList<>();
    }

    /**
     * Get user's playlists, from the cache when they're already loaded
     */
    public String getPlaylists(Context context, ServiceResponseListener<List<Playlist>> listener) {

        String requestId = null;

        // An empty cache counts as not loaded, so an account with no playlists is fetched again on
        // every call. Each call while empty also starts another request.
        if(mPlaylists.isEmpty()) {
            // The contains check keeps a listener from being queued twice, so it is called once
            // per response.
            if(!mPlaylistsListeners.contains(listener)) {
                mPlaylistsListeners.add(listener);
            }
            requestId = getPlaylistsInternal(context);
        }else{
            // Served synchronously from the cache; the returned request id is then null.
            listener.onResponse(mPlaylists);
        }

        return requestId;
    }

    private String getPlaylistsInternal(final Context context) {

        String requestId = DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().getAllVideoPlaylists(
                context,
                PLAYLIST_ORDER_DESC, new ServiceResponseListener<List<Playlist>>() {
                    @Override
                    public void onResponse(List<Playlist> response) {

                        // The contents are replaced rather than the field reassigned, so lists
                        // already handed out see the new data.
                        mPlaylists.clear();
                        mPlaylists.addAll(response);

                        onResponsePlaylists();
                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        onErrorPlaylists(error);
                    }
                });

        return requestId;

    }


    public Playlist getPlaylistById(String playlistId) {
        for (Playlist playlist : mPlaylists) {
            if (playlist.getId().equals(playlistId)) {
                return playlist;
            }
        }
        // Returns null when no cached playlist has that id, including before the first load.
        return null;
    }

    public Playlist getPlaylistByName(@NonNull String playlistName) {
        for (Playlist playlist : mPlaylists) {
            // Playlists with no name are skipped.
            if (playlist.getName() != null && playlist.getName().equals(playlistName)) {
                return playlist;
            }
        }
        return null;
    }

    private void onResponsePlaylists() {

        // Listeners are one-shot: the queue is emptied on each response or error, before they
        // are called.
        List<ServiceResponseListener<List<Playlist>>> listeners = new ArrayList<>(mPlaylistsListeners);
        mPlaylistsListeners.clear();

        // Looping over a copy lets a callback call getPlaylists or removePlaylistsListener without
        // changing the list being looped.
        for (ServiceResponseListener<List<Playlist>> mPlaylistsListener : listeners) {
            mPlaylistsListener.onResponse(mPlaylists);
        }
    }

    private void onErrorPlaylists(DigitalPlatformClientException e) {

        List<ServiceResponseListener<List<Playlist>>> listeners = new ArrayList<>(mPlaylistsListeners);
        mPlaylistsListeners.clear();

        for (ServiceResponseListener<List<Playlist>> mPlaylistsListener : listeners) {
            mPlaylistsListener.onError(e);
        }
    }

    /**
     * Drops a queued listener so the pending fetch will not call it.
     */
    public void removePlaylistsListener(ServiceResponseListener listener) {
        mPlaylistsListeners.remove(listener);
    }

    /**
     * Builds the playlist locally, using response as its id, and appends it to the cache. A null
     * videoList gives a count of 0 and an empty list, and the creation date is now.
     */
    public Playlist createPlaylist(String response, List<PlaylistVideo> videoList, PlaylistCreationData mPlaylistCreationData) {
        Playlist p = new Playlist();
        p.setId(response);
        if(mPlaylistCreationData != null) {
            p.setName(mPlaylistCreationData.getName());
        }
        p.setVideosCount(videoList == null ? 0 : videoList.size());
        p.setVideos(videoList == null ? new ArrayList<PlaylistVideo>() : videoList);
        p.setCreationDate(new Date());
        mPlaylists.add(p);
        return p;
    }

    public boolean updatePlaylist(Playlist playlist){
        boolean update = false;
        // Found with equals. It returns false when the playlist is absent, or when set returns a
        // null previous element.
        int pos = mPlaylists.indexOf(playlist);
        if(pos >= 0){
            update = mPlaylists.set(pos, playlist) != null;
        }
        return update;
    }

    public boolean deletePlaylist(Playlist playlist){
        // Returns true only if the playlist was in the cache.
        return mPlaylists.remove(playlist);
    }

    public void addVideoToPlayList(String videoId, String mPlaylistId) {
        // Unknown playlist ids are ignored, and a videoId already in the playlist is not added
        // twice.
        boolean repeated = false;
        Playlist p = getPlaylistById(mPlaylistId);

        if(p != null){

            //Check that the video is not duplicated in the playlist
            if(p.getVideos() != null){
                for(PlaylistVideo video : p.getVideos()){
                    if(video != null && video.getVideoId() != null && video.getVideoId().equals(videoId)){
                        repeated = true;
                    }
                }
            }

            if(!repeated){
                // The count and the video list are raised together, so they stay in step for
                // additions made here.
                p.setVideosCount(p.getVideosCount() + 1);

                PlaylistVideo playlistVideo = new PlaylistVideo();
                playlistVideo.setCreationDate(new Date());
                playlistVideo.setVideoId(videoId);

                if(p.getVideos() == null){
                    p.setVideos(new ArrayList<PlaylistVideo>());
                }

                p.getVideos().add(playlistVideo);

            }


        }

    }

    public void deleteVideoFromPlaylist(String playListId) {
        Playlist p = getPlaylistById(playListId);

        if(p != null){
            // Only the count changes and the video list is left as it is; Math.max keeps it from
            // going below 0, so 0 stays 0.
            p.setVideosCount(Math.max(0, p.getVideosCount() -1));
        }

    }
}
