/*
 * Dialog offering two actions for one video in a playlist: play it, or remove it from that
 * playlist. getInstance puts the video and playlist id in the fragment arguments, and onCreate
 * reads them back; the navigation and deletion listeners are plain fields set on the instance.
 * Play opens the player directly. Delete first asks for confirmation through a DecisionDialog and
 * then calls the video playlist service. On success it tracks the event, notifies the listener and
 * closes; on error it only closes.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.videos.Video;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class VideoOptionsDialog extends RealMadridDialogContainerView {

    /**
     * Bundle keys written by getInstance and read back in onCreate.
     */
    private static final String EXTRA_VIDEO = "video";
    private static final String EXTRA_PLAYLIST_ID = "playlist_id";

    View loading;

    TextView tvPlay;
    TextView tvDelete;
    View vPlay;
    View vDelete;

    Video video;
    String playlistId;

    private VideoDeletedListener listener;

    BISimpleNavigationListener navigationListener;


    /**
     * The video is stored as a Serializable, and the playlist id is later used as the target of
     * the delete request.
     */
    public static VideoOptionsDialog getInstance(Video video, String playlistId, BISimpleNavigationListener listener){
        VideoOptionsDialog dialog = new VideoOptionsDialog();
        dialog.setNavigationListener(listener);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_VIDEO, video);
        bundle.putString(EXTRA_PLAYLIST_ID, playlistId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setNavigationListener(BISimpleNavigationListener listener){
        navigationListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, both video and playlistId are set to null.
        if(getArguments() != null) {
            video = (Video) getArguments().getSerializable(EXTRA_VIDEO);
            playlistId = getArguments().getString(EXTRA_PLAYLIST_ID);
        } else {
            video = null;
            playlistId = null;
        }

    }

    @Override
    public int getDataContainer() {
        return R.layout.video_options_dialog;
    }

    @Override
    public void onDataViewCreated(View dialog) {

        tvPlay = (TextView)dialog.findViewById(R.id.play);
        tvDelete = (TextView)dialog.findViewById(R.id.delete);
        vPlay = dialog.findViewById(R.id.play_view);
        vDelete = dialog.findViewById(R.id.delete_view);
        loading = dialog.findViewById(R.id.loading);

        // The player gets the whole Video object, not a URL string, even though the key is
        // "VideoUrl".
        vPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BITracker.setTriggeredBy("PlayVideo");
                Bundle bundle = new Bundle();
                bundle.putSerializable("VideoUrl", video);
                NavigationHandler.navigateTo(getContext(), "PLAYER_VIDEO", bundle);
            }
        });

        tvPlay.setText(Utils.getResource(getContext(), "PlayVideo"));
        tvDelete.setText(Utils.getResource(getContext(), "DeleteFromThisPlaylist"));

        vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation has no title. Its message and its Delete and Cancel labels are
                // localized resource strings.
                final DecisionDialog d = DecisionDialog.newInstance(null,
                        Utils.getResource(getContext(), "ConfirmationDeleteVideoPlayList"),
                        Utils.getResource(getContext(), "Delete"),
                        Utils.getResource(getContext(), "Cancel"));
                RealMadridDialogContainerView.showDialog(getActivity(), d);
                d.setListener(new DecisionDialog.DecisionCallback() {
                    @Override
                    public void onOk() {
                        // Delete is disabled and the spinner shown before the request, so a second
                        // tap cannot start another deletion while the first is pending.
                        vDelete.setEnabled(false);
                        loading.setVisibility(View.VISIBLE);
                        DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().deleteVideoFromVideoPlaylist(getContext(), playlistId,video.getId(),new ServiceResponseListener<String>() {

                            @Override
                            public void onResponse(String response) {
                                // Tracking and dismiss need an attached activity. The listener
                                // callback runs either way. The tracked value is
                                // "playlistId,videoId".
                                if(getActivity() != null){

                                    // Without a navigation listener, the source view and section
                                    // are sent as null. The tracked value joins both ids, e.g.
                                    // playlist "p1" and video "v9" give "p1,v9".
                                    BITracker.trackBusinessNavigationAtOnce("DeleteVideoPlayList",
                                            (navigationListener != null) ? navigationListener.getFromView() : null,
                                            (navigationListener != null) ? navigationListener.getFromSection() : null,
                                            null, playlistId + "," + video.getId(), null, null, null, null, null);

                                }

                                // The listener is told only after the service reports success, and
                                // it is called even when no activity is attached.
                                if(listener != null){
                                    listener.onVideoDeleted(video, playlistId);
                                }
                                if(getActivity() != null){
                                    dismiss();
                                }
                            }

                            @Override
                            public void onError(DigitalPlatformClientException e) {
                                // On failure the dialog just closes. Nothing is tracked, the
                                // listener is not called, and the loading view is left as it was.
                                if(getActivity() != null){
                                    dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    /**
     * Left empty, so closing this dialog sends no close event.
     */
    @Override
    protected void sendCloseEvent() {
    }

    public void setListener(VideoDeletedListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per successful removal, with the removed video and the id of the playlist it was
     * removed from.
     */
    public interface VideoDeletedListener {
        void onVideoDeleted(Video video, String playlistId);
    }
}
