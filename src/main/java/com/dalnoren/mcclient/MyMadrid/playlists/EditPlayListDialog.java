/*
 * Lets the user rename or delete one existing playlist inside the app's dialog container. The
 * playlist arrives through the fragment arguments and is read back in onCreate, and
 * onDataViewCreated fills the layout. Save stays disabled until the text field holds a new,
 * non-blank name. Save sends a rename request, while the delete link opens a confirmation dialog
 * before sending a delete request. Each success reports to the caller through EditPlaylistListener
 * and closes the dialog; each failure shows a warning and closes it as well.
 */
package com.dalnoren.mcclient.MyMadrid.playlists;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoPlaylist.Playlist;
import com.microsoft.mdp.sdk.model.VideoPlaylist.PlaylistUpdateable;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.net.HttpURLConnection;

public class EditPlayListDialog extends RealMadridDialogContainerView implements View.OnClickListener{

    /**
     * Bundle key under which newInstance stores the playlist and onCreate reads it back.
     */
    private static final String ARG_PLAYLIST = "playlist";

    TextView tvTitle;
    TextView tvSubtitle;
    TextView tvDeletePlaylist;
    EditText etEditPlaylist;
    ProgressBar loading;
    /**
     * Playlist being edited, restored from the arguments in onCreate; a successful rename changes
     * its name in place, and this same object is handed to the listener.
     */
    Playlist playlist;
    /**
     * Receives the rename and delete results; may be null, and each call site checks for that.
     */
    EditPlaylistListener mListener;
    /**
     * Supplies the from-view and from-section values for tracking events; may be null, in which
     * case those values are sent as null.
     */
    BISimpleNavigationListener navigationListener;

    /**
     * Set the listener where to notify callbacks' events
     * @param listener
     */
    public void setListener(EditPlaylistListener listener) {
        this.mListener = listener;
    }
    /**
     * Create a dialog to rename or delete a playlist
     * @param playlist
     * @param listener
     */
    public static DialogFragment newInstance(Playlist playlist, EditPlaylistListener listener, BISimpleNavigationListener navListener) {
        EditPlayListDialog f = new EditPlayListDialog();
        // Both listeners are kept in fields rather than in the arguments bundle, so only the
        // playlist travels through the arguments.
        f.setListener(listener);
        f.setNavigationListener(navListener);
        // With a null playlist no arguments are set, so onCreate leaves the playlist field null.
        if (playlist != null) {
            Bundle b = new Bundle();
            b.putSerializable(ARG_PLAYLIST, playlist);
            f.setArguments(b);
        }
        return f;
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_edit_playlist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads back the same Serializable that newInstance stored under ARG_PLAYLIST.
            this.playlist = (Playlist) getArguments().getSerializable(ARG_PLAYLIST);
        }
    }

    public void setNavigationListener(BISimpleNavigationListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Overrides the base hook with an empty body, so this dialog sends no close event of its own.
     */
    @Override
    protected void sendCloseEvent() {
    }

    @Override
    public void onDataViewCreated(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvSubtitle = (TextView) v.findViewById(R.id.tv_subtitle);
        tvDeletePlaylist = (TextView) v.findViewById(R.id.et_delete_playlist);
        etEditPlaylist = (EditText) v.findViewById(R.id.et_edit_playlist);
        loading = (ProgressBar) v.findViewById(R.id.loading);
        tvTitle.setText(Utils.getResource(getActivity(), "EditPlaylistTitle"));
        tvSubtitle.setText(Utils.getResource(getActivity(), "TitleText"));
        tvDeletePlaylist.setText(Utils.getResource(getActivity(), "DeletePlaylistText"));
        // Starts the field with the current name, which is why Save is disabled just below until
        // the text differs from it.
        etEditPlaylist.setText(playlist.getName());
        tvDeletePlaylist.setOnClickListener(this);

        // Save runs mSaveListener; Cancel gets no listener from here.
        setGenericButtons(Utils.getResource(getActivity(), "Save"), Utils.getResource(getActivity(), "Cancel"), mSaveListener, null);
        enablePositiveButton(false);
        etEditPlaylist.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the trimmed text with the current name: for a playlist named "Goals",
                // the texts "" and " Goals " keep Save disabled, while "Goals 2" enables it.
                enablePositiveButton(!s.toString().trim().isEmpty() && !s.toString().trim().equals(playlist.getName()));
            }
        });
    }

    /**
     * Shows the spinner and disables Save before anything is sent, so Save stays off while the
     * request is pending; the request only goes out when the playlist has an id.
     */
    private View.OnClickListener mSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loading.setVisibility(View.VISIBLE);
            enablePositiveButton(false);
            if(playlist != null && playlist.getId() != null) {
                final PlaylistUpdateable playlistUpdateable = new PlaylistUpdateable();
                playlistUpdateable.setId(playlist.getId());
                // The name sent is the raw field text, not the trimmed value used to enable Save,
                // so any surrounding spaces are kept.
                playlistUpdateable.setName(etEditPlaylist.getText().toString());
                DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().putVideoPlaylist(getContext(), playlistUpdateable, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // getActivity() is null once the dialog is detached. Only tracking and
                        // dismiss are skipped then; the rename and the listener call still run.
                        if (getActivity() != null) {
                            // Tracking needs the activity, so it runs only while attached; the
                            // event carries the renamed playlist's id.
                            BITracker.trackBusinessNavigationAtOnce("ChangeNamePlayList",
                                    navigationListener != null ? navigationListener.getFromView() : null,
                                    navigationListener != null ? navigationListener.getFromSection() : null, null, playlistUpdateable.getId(), null, null, null, null, null);
                        }
                        // The local playlist takes the new name only after the server has accepted
                        // it, and the listener then receives this updated object.
                        playlist.setName(etEditPlaylist.getText().toString());
                        loading.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.onPlaylistModified(playlist);
                        }
                        if (getActivity() != null) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        loading.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            // HTTP 409 Conflict maps to the "PlaylistAlreadyExist" text and any
                            // other error to "ErrorGeneric"; the edit dialog closes in both cases.
                            showDialog(getActivity(), InfoDialog.newInstance(Utils.getResource(getActivity(), "WarningTitle"), Utils.getResource(getActivity(), e.getCode() == HttpURLConnection.HTTP_CONFLICT ? "PlaylistAlreadyExist" : "ErrorGeneric")));
                            dismiss();
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the delete text is registered with this click listener; the Save button uses
        // mSaveListener instead.
        if(v == tvDeletePlaylist) {
            // Nothing is deleted until the user confirms in this DecisionDialog.
            DecisionDialog d = DecisionDialog.newInstance(null, Utils.getResource(getActivity(), "ConfirmationDeletePlayList"), Utils.getResource(getActivity(), "Delete"), Utils.getResource(getActivity(), "Cancel"));
            d.setListener(new DecisionDialog.DecisionCallback() {
                @Override
                public void onOk() {
                    loading.setVisibility(View.VISIBLE);
                    // Sends the id of the playlist given to this dialog; the text field plays no
                    // part in deleting.
                    DigitalPlatformClient.getInstance().getVideoPlaylistServiceHandler().deleteVideoPlaylist(getContext(), playlist.getId(), new ServiceResponseListener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (getActivity() != null) {
                                BITracker.trackBusinessNavigationAtOnce("DeletePlayList",
                                        navigationListener != null ? navigationListener.getFromView() : null,
                                        navigationListener != null ? navigationListener.getFromSection() : null, null, playlist.getId(), null, null, null, null, null);
                            }
                            if (mListener != null) {
                                // The listener gets the same playlist object that was deleted, and
                                // is called even when the dialog is already detached.
                                mListener.onPlaylistDeleted(playlist);
                            }
                            if (getActivity() != null) {
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException e) {
                            // A failed delete shows a generic error, closes the dialog and does not
                            // call the listener.
                            loading.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                showDialog(getActivity(), InfoDialog.newInstance(Utils.getResource(getActivity(), "WarningTitle"), Utils.getResource(getActivity(), "ErrorGeneric")));
                                dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            showDialog(getActivity(), d);
        }
    }

    /**
     * Callbacks for the two outcomes; onPlaylistModified receives the playlist already carrying
     * its new name.
     */
    public interface EditPlaylistListener {
        void onPlaylistModified(Playlist playlist);
        void onPlaylistDeleted(Playlist playlist);
    }
}
