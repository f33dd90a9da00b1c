/*
 * Shows a dialog with chat, send-gift and remove-friend actions for one friend. One factory puts a
 * whole Friend in the arguments, the other only a user id; onCreate reads them back, and
 * onDataViewCreated either wires the actions at once or first fetches the user by id and wraps it
 * in FriendExtended. The dialog dismisses itself when neither argument is present or the fetch
 * fails. Removal asks for confirmation, shows the loading view, calls deleteFriendship, tells the
 * listener only on success and dismisses in both outcomes.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.model.FriendExtended;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.fan.FanContact;
import com.microsoft.mdp.sdk.model.friends.Friend;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class FriendOptionsDialog extends RealMadridDialogContainerView {

    private TextView tvChat;
    private TextView tvRemoveFriend;
    private TextView tvSendGift;
    private View loading;
    /**
     * Set only by the factories and not stored in the arguments, so a dialog the platform
     * recreates has it null and skips the deletion callback.
     */
    private DeleteFriendListener deleteListener;
    private Friend mFriend;
    /**
     * Filled only when no Friend was found under "friend".
     */
    private String mFriendId;

    public interface DeleteFriendListener{
        void onFriendDeleted(Friend friend);
    }

    /**
     * Friend form: the full object travels serialized under "friend".
     */
    public static DialogFragment getInstance(Friend mFriend, DeleteFriendListener deleteFriendListener) {
        FriendOptionsDialog tempDialog = new FriendOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("friend", mFriend);
        tempDialog.setArguments(bundle);
        tempDialog.setDeleteListener(deleteFriendListener);
        return tempDialog;
    }

    /**
     * Id form: the user is fetched by id once the view exists.
     */
    public static DialogFragment getInstance(String IdUser, DeleteFriendListener deleteFriendListener) {
        FriendOptionsDialog tempDialog = new FriendOptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("IdUser", IdUser);
        tempDialog.setArguments(bundle);
        tempDialog.setDeleteListener(deleteFriendListener);
        return tempDialog;
    }

    @Override
    protected void sendCloseEvent() { }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_friend_options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mFriend = (Friend) getArguments().getSerializable("friend");
            // The id is consulted only when no Friend was passed, so a Friend takes priority.
            if(mFriend == null){
                mFriendId = getArguments().getString("IdUser");
            }
        }

    }
    @Override
    public void onDataViewCreated(View view) {
        tvChat = view.findViewById(R.id.chat_label);
        tvRemoveFriend = view.findViewById(R.id.remove_label);
        tvSendGift = view.findViewById(R.id.gift_label);
        loading = view.findViewById(R.id.loading);
        tvChat.setText(getContext().getString(R.string.FriendDetailsBeginChat));
        tvRemoveFriend.setText(getContext().getString(R.string.FriendDetailsDelete));
        tvSendGift.setText(getContext().getString(R.string.FriendDetailsSendGift));
        if(mFriend != null){
            initWithFriend(mFriend);
        }else if(mFriendId != null){
            // Asynchronous: until the response arrives, the labels show text but have no click
            // listeners.
            DigitalPlatformClient.getInstance().getFanHandler().getUserById(mFriendId, new ServiceResponseListener<FanContact>() {
                @Override
                public void onResponse(FanContact response) {
                    // The fetched contact and the requested id are combined so the same wiring
                    // works as in the Friend form.
                    initWithFriend(new FriendExtended(response, mFriendId));
                }
                @Override
                public void onError(DigitalPlatformClientException error) {
                    dismiss();
                }
            });
        }else{
            dismiss();
        }
    }

    /**
     * Every listener captures this friend, so the actions act on the one shown when wiring
     * happened.
     */
    private void initWithFriend (final Friend friend){
        tvChat.setOnClickListener(v -> {
            // The event detail joins user id and message thread id with a comma, e.g. "42,7".
            BITracker.setTriggeredBy("OpenChat", "Friends", null, friend.getIdUser() + ","
                    + friend.getMessagesThreadId(), null);
            Bundle args = new Bundle();
            args.putSerializable("friend", friend);
            dismiss();
        });
        tvSendGift.setOnClickListener(v -> {
            BITracker.setTriggeredBy("StartSendGift", null, null, friend.getIdUser(), null);
            Bundle argsSend = new Bundle();
            argsSend.putSerializable("arg:friend", friend);
            dismiss();
        });
        tvRemoveFriend.setOnClickListener(v -> {
            // The confirmation has no title; its message reuses the delete label, with OK and
            // Cancel buttons.
            DecisionDialog decisionDialog = DecisionDialog.newInstance(null, getContext().getString(R.string.FriendDetailsDelete),
                    getContext().getString(R.string.OK), getContext().getString(R.string.Cancel));
            decisionDialog.setListener(new DecisionDialog.DecisionCallback() {
                @Override
                public void onOk() {
                    // The loading view stays visible until the request ends and the dialog is
                    // dismissed.
                    loading.setVisibility(View.VISIBLE);
                    // Deletion is keyed by getIdUserFriend, not by getIdUser used for tracking.
                    DigitalPlatformClient.getInstance().getFriendsServiceHandler().deleteFriendship(friend.getIdUserFriend(), new ServiceResponseListener<EmptyResponse>() {
                        @Override
                        public void onResponse(EmptyResponse response) {
                            if(deleteListener!=null){
                                deleteListener.onFriendDeleted(friend);
                            }
                            dismiss();
                        }

                        @Override
                        public void onError(DigitalPlatformClientException error) {
                            // On failure the dialog just closes; the listener is not told.
                            dismiss();
                        }
                    });
                }

                @Override
                public void onCancel() { }
            });
            // Shown through the shared state handler with the hosting activity.
            DialogFragmentStateHandler.getInstance().showDialog(getActivity(), decisionDialog);
        });
    }

    public void setDeleteListener(DeleteFriendListener listener) {
        deleteListener = listener;
    }
}
