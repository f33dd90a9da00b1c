/*
 * Shows the user's pending friend invitations in a list and lets each one be accepted or declined.
 * loadData requests the invitations once, passes the request to addCancelable, and on reply fills
 * the adapter and replaces the spinner with either the list or an error view. Each row's buttons
 * send the answer for its invitation. On success the row is removed and the action is tracked, and
 * an accepted invitation shows a confirmation dialog whose dismissal clears the FriendsHandler
 * cache.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.friends.Invitation;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * FriendsRequests is also the screen name passed to the tracking call in postInvitation.
 */
@Trackable(name = "FriendsRequests")
public class InvitationsFragment extends RealMadridFragment {

    RecyclerView rvInvitations;
    ProgressBar loading;
    ErrorView errorView;

    InvitationsAdapter invitationsAdapter;

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        rvInvitations = v.findViewById(R.id.invitations);
        loading = v.findViewById(R.id.loading);
        errorView = v.findViewById(R.id.error);

        // The adapter starts empty; rows appear only after loadData's response calls
        // updateInvitations.
        invitationsAdapter = new InvitationsAdapter(getContext());
        rvInvitations.setAdapter(invitationsAdapter);
        rvInvitations.setHasFixedSize(true);
    }

    @Override
    protected void loadData() {
        // The request is wrapped in an MdpCancelable and passed to addCancelable instead of being
        // kept in a field.
        addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getFriendsServiceHandler().getInvitations(new ServiceResponseListener<List<Invitation>>() {
            @Override
            public void onResponse(List<Invitation> response) {
                invitationsAdapter.updateInvitations(response);
                loading.setVisibility(View.GONE);
                // An empty reply reuses the error view to show a no-pending-invitations message
                // instead of an empty list.
                if (response.isEmpty()) {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setMessageById(R.string.NoPendingFriendInvitations);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                loading.setVisibility(View.GONE);
                // On failure the error view is shown with whatever message it already holds, and
                // the list stays empty.
                errorView.setVisibility(View.VISIBLE);
            }
        })));
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.FriendsRequestsHeader);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invitations;
    }

    public class InvitationsAdapter extends RecyclerView.Adapter<InvitationHolder> {

        /**
         * Adapter-owned list; updateInvitations copies into it, so later removals do not touch the
         * list the SDK returned.
         */
        List<Invitation> invitations = new ArrayList<>();

        private Context context;

        public void updateInvitations(List<Invitation> invitations) {
            this.invitations.clear();
            this.invitations.addAll(invitations);
            notifyDataSetChanged();
        }

        public InvitationsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public InvitationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InvitationHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_list_invitation, parent, false));
        }

        @Override
        public void onBindViewHolder(InvitationHolder holder, int position) {

            Invitation invitation = invitations.get(position);
            // The placeholder is set before the load because holders are recycled and would
            // otherwise show the previous row's picture until the new one arrives.
            holder.imgFriend.setImageResource(R.drawable.my_profile_menu_icon);
            if (invitation.getHostUser() != null) {
                ImagesHandler.INSTANCE.loadImage(context, invitation.getHostUser().getPictureUrl(), holder.imgFriend, R.drawable.my_profile_menu_icon);
            } else {
                holder.imgFriend.setImageResource(R.drawable.my_profile_menu_icon);
            }
            String alias = null;
            // The alias is preferred, with the name as fallback; with no host user the text is set
            // to null and the row shows no name.
            if (invitation.getHostUser() != null)
                alias = invitation.getHostUser().getAlias() != null ? invitation.getHostUser().getAlias() : invitation.getHostUser().getName();
            holder.tvAlias.setText(alias);

            // Buttons are re-enabled on every bind because a recycled holder may still be disabled
            // from a row that was answered.
            holder.accept.setEnabled(true);
            holder.decline.setEnabled(true);

            // Both buttons are disabled before the request, so another tap on either cannot send a
            // second answer for the same invitation while this one is pending.
            holder.accept.setOnClickListener(view -> {
                holder.accept.setEnabled(false);
                holder.decline.setEnabled(false);
                postInvitation(invitation, true);

            });

            holder.decline.setOnClickListener(view -> {
                holder.accept.setEnabled(false);
                holder.decline.setEnabled(false);
                postInvitation(invitation, false);
            });
        }

        @Override
        public int getItemCount() {
            return invitations.size();
        }

        /**
         * Sends the accept or decline answer for one invitation. On success the position is looked
         * up before removal because notifyItemRemoved needs the row's old index; e.g. removing the
         * second of three rows notifies position 1.
         */
        private void postInvitation(Invitation invitation, boolean accept) {
            DigitalPlatformClient.getInstance().getInvitationsHandler().putInvitation(invitation.getIdInvitation(), accept, new ServiceResponseListener<EmptyResponse>() {
                @Override
                public void onResponse(EmptyResponse response) {
                    int position = invitations.indexOf(invitation);
                    invitations.remove(invitation);
                    notifyItemRemoved(position);
                    // The event name depends on accept; apart from the FriendsRequests screen
                    // name, the invitation ID is the only detail sent.
                    BITracker.trackBusinessNavigationAtOnce(accept ? "AcceptFriendRequest" : "RejectFriendRequest", "FriendsRequests", null, null, invitation.getIdInvitation(), null, null, null, null, null);
                    if (accept) {
                        RealMadridDialogContainerView view = InfoDialog.newInstance(getContext().getString(R.string.MessageConfirmAcceptInvitation));
                        view.setOnDismissListener(dialog -> {
                            // The cache is cleared on dismissal, so FriendsHandler's next
                            // getFriends or getFriendsIDs call sends a new request instead of
                            // returning the old cache.
                            FriendsHandler.getInstance().clearCache();
                        });
                        DialogFragmentStateHandler.getInstance().showDialog(getContext(), view);
                    }
                }

                @Override
                public void onError(DigitalPlatformClientException exception) {

                }
            });

        }
    }


    /**
     * Row views are looked up once per inflated row and reused on each bind.
     */
    public class InvitationHolder extends RecyclerView.ViewHolder {

        private ImageView imgFriend;
        private TextView tvAlias;
        private View imgFriendMadridista;

        private View accept;
        private View decline;

        public InvitationHolder(View itemView) {
            super(itemView);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            imgFriend = (ImageView) itemView.findViewById(R.id.img_friend);
            accept = itemView.findViewById(R.id.bt_accept);
            decline = itemView.findViewById(R.id.bt_decline);
            imgFriendMadridista = itemView.findViewById(R.id.img_friendMadridista);
        }
    }
}
