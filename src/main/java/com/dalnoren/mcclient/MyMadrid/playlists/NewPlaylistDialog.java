/*
 * Lets the user name and create a new playlist inside the app's dialog container. Each edit to the
 * title field copies the text into a lazily created PlaylistCreationData and enables Save only for
 * non-empty text. Save first asks PlaylistHandler whether a playlist with that name already
 * exists, and only if not posts the data, with this dialog itself as the response listener. A
 * success tracks the event, hands the new id and creation data to NewPlaylistCreatedListener and
 * closes the dialog. A failure re-enables Save and shows a message while the dialog stays open.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import androidx.fragment.app.DialogFragment;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlayListVideoCreationItem;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistCreationData;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.net.HttpURLConnection;

public class NewPlaylistDialog extends RealMadridDialogContainerView implements ServiceResponseListener<String>  {

    private NewPlaylistCreatedListener mNewPlaylistCreatedListener;
    /**
     * Null until the first text change; Save starts disabled, so through the UI savePlaylist only
     * runs after this object exists.
     */
    private PlaylistCreationData mPlaylistCreationData;
    /**
     * Supplies the from-view and from-section values for the creation tracking event; may be null.
     */
    private BISimpleNavigationListener mListener;

    private View.OnClickListener createListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            savePlaylist(mPlaylistCreationData);
        }
    };

    public static DialogFragment newInstance(NewPlaylistCreatedListener listener, BISimpleNavigationListener navigationListener) {
        NewPlaylistDialog d = new NewPlaylistDialog();
        d.setNewPlaylistCreatedListener(listener);
        d.setNavigationListener(navigationListener);
        return d;
    }
    @Override
    public int getDataContainer() {
        return R.layout.dialog_new_playlist;
    }

    @Override
    public void onDataViewCreated(View v) {
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvLabelPlaylistTitle= (TextView) v.findViewById(R.id.tv_label_playlist_title);
        setGenericButtons(Utils.getResource(getActivity(), "Save"), Utils.getResource(getActivity(), "Cancel"), createListener, null);
        EditText etPlaylistTitle = (EditText) v.findViewById(R.id.et_playlist_title);
        etPlaylistTitle.setHint(Utils.getResource(getActivity(), "NewPlaylistText"));
        etPlaylistTitle.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the edit dialog, nothing is trimmed here, so a single space is enough to
                // enable Save.
                enablePositiveButton(s.length() > 0);
                // Emptying the field keeps the object, now with an empty name, but disables Save.
                if (mPlaylistCreationData == null) {
                    mPlaylistCreationData = new PlaylistCreationData();
                }
                mPlaylistCreationData.setName(s.toString());
            }
        });
        tvTitle.setText(Utils.getResource(getActivity(), "NewPlaylistText"));
        tvLabelPlaylistTitle.setText(Utils.getResource(getActivity(), "TitleText"));
        enablePositiveButton(false);
    }

    @Override
    protected void sendCloseEvent() {

    }

    public void setNewPlaylistCreatedListener(NewPlaylistCreatedListener listener) {
        this.mNewPlaylistCreatedListener = listener;
    }

    public void setNavigationListener(BISimpleNavigationListener listener) {
        this.mListener = listener;
    }

    private void savePlaylist(PlaylistCreationData playlistCreationData) {
        // A name already known to PlaylistHandler sends no request and leaves Save enabled; the
        // server can still reject a duplicate, which onError handles.
        if (PlaylistHandler.getInstance().getPlaylistByName(playlistCreationData.getName()) == null) {
            enablePositiveButton(false);
            DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().postVideoPlaylist(getActivity(), playlistCreationData, this);
        } else {
            showDialog(getActivity(),InfoDialog.newInstance(Utils.getResource(getActivity(), "PlaylistAlreadyExist")));
        }
    }

    @Override
    public void onResponse(String response) {
        // Builds the tracking value from the response followed by any video ids: a response "p1"
        // with videos "v1" and "v2" gives "p1,v1,v2", while no videos gives just "p1".
        String params = response;
        if(mPlaylistCreationData != null && mPlaylistCreationData.getVideos() != null){
            for(PlayListVideoCreationItem item : mPlaylistCreationData.getVideos()){
                params = params + "," + item.getVideoId();
            }
        }
        if (getActivity() != null) {
            BITracker.trackBusinessNavigationAtOnce("CreatePlayList",
                    mListener != null ? mListener.getFromView() : null,
                    mListener != null ? mListener.getFromSection() : null, null, params, null, null, null, null, null);
        }
        if (mNewPlaylistCreatedListener != null) {
            // The raw response is passed as the new playlist's id, along with the data that was
            // posted.
            mNewPlaylistCreatedListener.onNewPlaylist(response, mPlaylistCreationData);
        }
        if (getActivity() != null) {
            dismiss();
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        if (getActivity() != null) {
            // The dialog is not dismissed on error, so Save is re-enabled for another try; 409
            // Conflict shows "PlaylistAlreadyExist", anything else "ErrorGeneric".
            enablePositiveButton(true);
            showDialog(getActivity(), InfoDialog.newInstance(Utils.getResource(getActivity(), e.getCode() == HttpURLConnection.HTTP_CONFLICT ? "PlaylistAlreadyExist" : "ErrorGeneric")), null);
        }
    }

    /**
     * Called from onResponse once per successful creation, before the dialog is dismissed.
     */
    public interface NewPlaylistCreatedListener {
        void onNewPlaylist(String playlistId, PlaylistCreationData creationData);
    }
}
