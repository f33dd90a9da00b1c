/*
 * Lets the user put one video either into an existing playlist picked from a list or into a new
 * playlist named in a text field. onCreate reads the video and subscription ids from the
 * arguments. onDataViewCreated wires the views and asks PlaylistHandler for the user's playlists,
 * with this dialog as listener. onResponse fills and sorts mPlaylists, the list the adapter shows.
 * Text edits and row clicks both set mIsNewPlayList and mCurrentSelectedPlaylist, and the OK
 * listener reads them to either create a playlist or post the video into the selected one. Each
 * success is tracked, reported to PlaylistHandler and closes the dialog.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.animation.ValueAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlayListVideoCreationItem;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistCreationData;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistVideo;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistVideoCreationData;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Dialog to add a video to a playlist
 */
public class AddVideoToPlayListDialog extends RealMadridDialogContainerView implements ServiceResponseListener<List<Playlist>> {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_VIDEO = "arg_video";
    public static final String ARG_SUBSCRIPTION = "arg_subscription";

    private EditText etNewPlaylist;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private RecyclerView recyclerView;
    private View loading;
    private ErrorView errorView;

    private String mSubscriptionId;
    private String mVideoId;
    private boolean mIsNewPlayList;
    /**
     * Id of the pending playlists request, kept so onDestroy can cancel it.
     */
    private String mRequestID;
    /**
     * Set on the first non-empty response so the grow animation runs only once.
     */
    private boolean mRecyclerShowing;

    /**
     * The same list instance is handed to the adapter, so appending here and notifying the adapter
     * updates the rows.
     */
    private List<Playlist> mPlaylists = new ArrayList<>();
    /**
     * Built on the first non-empty text and then reused; its video list holds only this video, and
     * its name is rewritten on each edit.
     */
    private PlaylistCreationData mPlaylistCreationData;
    private AddVideoToPlayListDialogAdapter mAdapter;
    private Playlist mCurrentSelectedPlaylist;

    /**
     * @param videoId        video id being added
     * @param subscriptionId of the video
     * @return a new instance of this dialog
     */
    public static DialogFragment newInstance(String videoId, String subscriptionId) {
        // With a null videoId no arguments are set, so onCreate leaves both ids null.
        DialogFragment f = new AddVideoToPlayListDialog();

        // Supply video  input as an argument.
        if (videoId != null) {
            Bundle b = new Bundle();
            b.putString(ARG_VIDEO, videoId);
            b.putString(ARG_SUBSCRIPTION, subscriptionId);
            f.setArguments(b);
        }

        return f;
    }

    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mVideoId = getArguments().getString(ARG_VIDEO);
            mSubscriptionId = getArguments().getString(ARG_SUBSCRIPTION);
        }
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_add_video_to_playlist;
    }

    @Override
    public void onDataViewCreated(View v) {

        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvSubtitle = (TextView) v.findViewById(R.id.subtitle);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        etNewPlaylist = (EditText) v.findViewById(R.id.et_new_playlist);
        loading = v.findViewById(R.id.loading);
        errorView = (ErrorView) v.findViewById(R.id.error);

        tvTitle.setText(Utils.getResource(getActivity(), "AddVideoToPlaylistTitle"));
        tvSubtitle.setText(Utils.getResource(getActivity(), "SubtitleAddVideoToPlaylist"));
        etNewPlaylist.setHint(Utils.getResource(getContext(), "NewPlaylistText"));

        // The positive button runs okListener; no listener is passed for the cancel button.
        setGenericButtons(Utils.getResource(getActivity(), "AddLower"), Utils.getResource(getActivity(), "Cancel"), okListener, null);

        // Stays disabled until a name is typed or a row is clicked.
        enablePositiveButton(false);

        etNewPlaylist.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A whitespace-only name counts as empty, so "  " disables OK, but the name stored
                // below is the untrimmed text.
                mIsNewPlayList = s.toString().trim().length() > 0;

                enablePositiveButton(mIsNewPlayList);

                // Any row selection is cleared on every edit, including one that empties the
                // field.
                mAdapter.deselectAll();

                if (mIsNewPlayList) {
                    // Created only once, so the video item survives later edits and only the name
                    // changes.
                    if (mPlaylistCreationData == null) {
                        mPlaylistCreationData = new PlaylistCreationData();
                        PlayListVideoCreationItem videoCreationItem = new PlayListVideoCreationItem();
                        videoCreationItem.setVideoId(mVideoId);
                        videoCreationItem.setSubscriptionId(mSubscriptionId);
                        mPlaylistCreationData.setVideos(Collections.singletonList(videoCreationItem));
                    }


                    mPlaylistCreationData.setName(s.toString());
                    // Typing a name overrides any earlier row choice.
                    mCurrentSelectedPlaylist = null;
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // The adapter reads mPlaylists directly, so positions reported by clicks index this list.
        mAdapter = new AddVideoToPlayListDialogAdapter(getActivity(), mPlaylists);
        mAdapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                mAdapter.itemClicked(position);
                // Clicking a row does not clear the text field; the flags below make the row win
                // until the next edit.
                mCurrentSelectedPlaylist = mPlaylists.get(position);
                mIsNewPlayList = false;
                enablePositiveButton(true);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Request playlists
        mRequestID = PlaylistHandler.getInstance().getPlaylists(getActivity(), this);
    }

    @Override
    public void onResponse(List<Playlist> response) {
        loading.setVisibility(View.GONE);
        // Appends the response to whatever the list already holds.
        mPlaylists.addAll(response);

        // Comparing rhs to lhs gives descending creation dates, so a playlist created later is
        // listed before an earlier one.
        Collections.sort(mPlaylists, new Comparator<Playlist>() {
            @Override
            public int compare(Playlist lhs, Playlist rhs) {
                return rhs.getCreationDate().compareTo(lhs.getCreationDate());
            }
        });
        mAdapter.notifyDataSetChanged();

        // Grows the list from 0 to 150dp, converted to pixels, only the first time a non-empty
        // result arrives while the dialog is attached.
        if (!mPlaylists.isEmpty() && !mRecyclerShowing && getActivity() != null) {
            mRecyclerShowing = true;
            ValueAnimator animator = ValueAnimator.ofInt(0, SizeUtils.getDpSizeInPixels(getActivity(), 150));
            animator.addUpdateListener(updateListener);
            animator.start();
        }
    }

    /**
     * Hides the spinner and shows the error view; the list stays as it was.
     */
    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Writes each animated value as the list's layout height and requests a layout so the new
     * height takes effect.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            recyclerView.getLayoutParams().height = (int) animation.getAnimatedValue();
            recyclerView.requestLayout();
        }
    };

    /**
     * Posts mPlaylistCreationData, which holds the typed name and this video.
     */
    private void createPlaylist() {

        DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().postVideoPlaylist(getActivity(),
                mPlaylistCreationData, new ServiceResponseListener<String>() {
            @Override
            public void onResponse(String response) {

                // The tracking string is the response followed by each video id, e.g. response
                // "p1" with video "v9" gives "p1,v9".
                String params = response;
                if (mPlaylistCreationData != null && mPlaylistCreationData.getVideos() != null) {
                    for (PlayListVideoCreationItem item : mPlaylistCreationData.getVideos()) {
                        params = params + "," + item.getVideoId();
                    }
                }

                // The getActivity checks skip UI and tracking work when the dialog is no longer
                // attached by the time the callback runs.
                if (getActivity() != null) {
                    BITracker.trackBusinessNavigationAtOnce("CreatePlayList",
                            NavigationHandler.getCurrentTag(), null, null,
                            params,
                            null, null, null, null, null);
                }

                // Describes the added video, dated now, for PlaylistHandler along with the
                // response and creation data.
                PlaylistVideo playlistVideo = new PlaylistVideo();
                playlistVideo.setVideoId(mVideoId);
                playlistVideo.setSubscriptionId(mSubscriptionId);
                playlistVideo.setCreationDate(new Date());

                PlaylistHandler.getInstance().createPlaylist(response, new ArrayList<>(Collections.singletonList(playlistVideo)),
                        mPlaylistCreationData);
                if (getActivity() != null) {
                    AddVideoToPlayListDialog.this.dismiss();
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                if (getActivity() != null) {
                    loading.setVisibility(View.GONE);
                    enablePositiveButton(true);
                    // An HTTP 409 conflict shows "PlaylistAlreadyExist", anything else a generic
                    // error; the spinner is hidden and OK re-enabled so the user can retry.
                    showDialog(getActivity(), InfoDialog.newInstance(Utils.getResource(getActivity(),
                            e.getCode() == HttpURLConnection.HTTP_CONFLICT ? "PlaylistAlreadyExist" :
                                    "ErrorGeneric")));
                }
            }
        });
    }

    /**
     * Sends one video to an existing playlist; the ids are final so the callback can use them.
     */
    private void addVideoToPlaylist(final String playListId, final String videoId, final String subscriptionId) {
        final PlaylistVideoCreationData creationData = new PlaylistVideoCreationData();
        creationData.setPlaylistId(playListId);
        creationData.setSubscriptionId(subscriptionId);
        creationData.setVideoId(videoId);

        DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().postVideoInPlaylist(getActivity(),
                creationData.getPlaylistId(), creationData, new ServiceResponseListener<String>() {
            @Override
            public void onResponse(String response) {

                // The tracking string is "playlistId,videoId", or empty if either id is null.
                String params = "";
                if (creationData.getVideoId() != null && creationData.getPlaylistId() != null) {
                    params = creationData.getPlaylistId() + "," + creationData.getVideoId();
                }

                if (getActivity() != null) {
                    BITracker.trackBusinessNavigationAtOnce("AddVideoPlayList",
                            NavigationHandler.getCurrentTag(), null, null,
                            params,
                            null, null, null, null, null);
                }

                // Tells PlaylistHandler the video now belongs to that playlist.
                PlaylistHandler.getInstance().addVideoToPlayList(videoId, playListId);
                if (getActivity() != null) {
                    AddVideoToPlayListDialog.this.dismiss();
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                if (getActivity() != null) {
                    loading.setVisibility(View.GONE);
                    enablePositiveButton(true);
                    // Unlike createPlaylist, every error code gets the same titled generic
                    // message.
                    showDialog(getActivity(), InfoDialog.newInstance(Utils.getResource(getActivity(), "ErrorTitle"),
                            Utils.getResource(getActivity(), "ErrorGeneric")));
                }
            }
        });
    }

    private View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new name takes priority over a row choice. The spinner is shown and OK disabled
            // until a callback re-enables it or dismisses the dialog, blocking repeated taps. With
            // neither a name nor a selection, the click does nothing.
            if (mIsNewPlayList && mPlaylistCreationData != null) {
                loading.setVisibility(View.VISIBLE);
                enablePositiveButton(false);
                createPlaylist();
            } else if (mCurrentSelectedPlaylist != null) {
                loading.setVisibility(View.VISIBLE);
                enablePositiveButton(false);
                addVideoToPlaylist(mCurrentSelectedPlaylist.getId(), mVideoId, mSubscriptionId);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters this dialog from PlaylistHandler, then cancels the playlists request if one
        // was started.
        PlaylistHandler.getInstance().removePlaylistsListener(this);

        if (mRequestID != null) {
            ServiceHandler.cancelTask(mRequestID);
        }
    }
}
