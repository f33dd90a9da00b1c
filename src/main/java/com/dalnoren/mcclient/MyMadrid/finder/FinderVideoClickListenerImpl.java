/*
 * Handles actions on finder video results for one FragmentActivity. It opens a video's detail
 * view, and for a playlist add it records a tracking event and then shows the add-to-playlist
 * dialog.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.playlists.AddVideoToPlayListDialog;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;

public class FinderVideoClickListenerImpl implements FinderVideosAdapter.FinderVideoClickListener{


    private FragmentActivity activity;
    private BISimpleNavigationListener navigationListener;
    /**
     * nListener may be null, in which case the tracking call gets null for the view and the
     * section.
     */
    public FinderVideoClickListenerImpl(FragmentActivity activity,BISimpleNavigationListener nListener) {
        this.activity = activity;
        this.navigationListener = nListener;
    }

    @Override
    public void onVideoDetail(String videoId) {

        Bundle b = new Bundle();
        // The detail view receives the id under the key "VideoId" and is reached by the name
        // "videodetailfinder".
        b.putSerializable("VideoId", videoId);
        NavigationHandler.getInstance()
                .navigateToView(activity,
                        "videodetailfinder", b);
    }

    @Override
    public void onShare(String videoId) {

    }

    @Override
    public void onAddToPlaylist(String videoId, String subscriptionId) {
        // The event is recorded before the dialog is shown, using the view and section supplied by
        // the navigation listener.
        BITracker.trackBusinessNavigationAtOnce("FinderPlayListVideo",
                navigationListener != null ? navigationListener
                        .getFromView() : null, navigationListener != null ? navigationListener
                        .getFromSection() : null, null, videoId, null, null, null,
                null, null);

        // The dialog is built from both the video id and the subscription id and shown through
        // DialogFragmentStateHandler for this activity.
        DialogFragmentStateHandler.getInstance().showDialog(activity,AddVideoToPlayListDialog.newInstance(videoId,subscriptionId));
    }

}
