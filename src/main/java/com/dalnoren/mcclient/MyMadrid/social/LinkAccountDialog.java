/*
 * Dialog that asks the user to link an account before a retweet or favorite: newInstance stores
 * which action in the arguments, onCreate reads it back, and onDataViewCreated picks the message
 * and wires the ADD button to the listener.
 */
package com.dalnoren.mcclient.MyMadrid.social;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class LinkAccountDialog extends RealMadridDialogContainerView {

    public static final int RETWEET = 0;
    public static final int FAVORITE = 1;

    /**
     * RETWEET or FAVORITE; any value other than RETWEET shows the favorite message, and it stays 0
     * (RETWEET) when no arguments are set.
     */
    int which;
    private LinkAccountListener listener;
    private TextView tvMessage;

    public interface LinkAccountListener {
        void onAdd();
    }

    public static LinkAccountDialog newInstance(int which){
        LinkAccountDialog dialog = new LinkAccountDialog();
        Bundle args = new Bundle();
        // Kept in the fragment arguments so the value survives recreation; the key must match the
        // one read back in onCreate.
        args.putInt("wich", which);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(LinkAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            which = getArguments().getInt("wich");
        }
    }

    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_link_account;
    }

    @Override
    public void onDataViewCreated(View rootView) {
        tvMessage = (TextView) rootView.findViewById(R.id.label_message);
        tvMessage.setText(getActivity().getString(which == RETWEET ? R.string.AddTwitterRetweet : R.string.AddTwitterFavorite));

        setGenericButtons(getContext().getString(R.string.ADD), null, v -> {
            if(listener != null){
                listener.onAdd();
                dismiss();
            }
        }, null);
    }
}
