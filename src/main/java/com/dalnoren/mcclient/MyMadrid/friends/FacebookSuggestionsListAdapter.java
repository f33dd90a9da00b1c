/*
 * Shows a list of suggested Facebook friends and sends a friend request when a row is tapped. Only
 * one request can be in flight at a time. The pending friend id gates clicks and drives the
 * loading spinner on that friend's row. When the request finishes, successfully or not, the row is
 * removed from the shared list and the listener is told the outcome.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.FacebookFriend;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.List;

public class FacebookSuggestionsListAdapter extends RecyclerView.Adapter<FacebookSuggestionsListAdapter.FriendViewHolder> {

    /**
     * Looks up the row's views once, from the inflated view_fb_suggestions layout, so binding does
     * no repeated searches.
     */
    public class FriendViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgFriend;
        private TextView tvFriendName;
        private TextView tvSendInvite;
        private View loading;

        public FriendViewHolder(View v) {
            super(v);
            this.imgFriend = v.findViewById(R.id.img_friend);
            this.tvFriendName = v.findViewById(R.id.tv_name);
            this.tvSendInvite = v.findViewById(R.id.tv_label_invite);
            this.loading = v.findViewById(R.id.loading);
        }
    }

    private List<FacebookFriend> friends;
    /**
     * Holds the Facebook id of the request in flight, or null when none is pending; it is shared
     * by every row, so a tap on any row is ignored while it is set.
     */
    private String mInvitationPending = null;

    /**
     * May be null; both response paths check it before calling.
     */
    private FacebookSuggestionInvitationListener mFacebookSuggestionInvitationListener;

    private final Context mContext;

    public FacebookSuggestionsListAdapter(Context context, List<FacebookFriend> friends, FacebookSuggestionInvitationListener facebookSuggestionInvitationListener) {
        this.mContext = context;
        this.friends = friends;
        mFacebookSuggestionInvitationListener = facebookSuggestionInvitationListener;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_fb_suggestions, parent, false);

        return new FriendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FriendViewHolder holder, int position) {
        final FacebookFriend facebookFriend = friends.get(position);

        ImagesHandler.INSTANCE.loadImage(mContext, facebookFriend.getUrl(), holder.imgFriend);
        holder.tvSendInvite.setText(mContext.getString(R.string.SendChat));
        holder.tvFriendName.setText(facebookFriend.getName());
        // Recycled holders keep their old visibility, so it is reset on every bind: only the row
        // whose id matches the pending request shows the spinner.
        holder.loading.setVisibility(mInvitationPending != null && mInvitationPending.equals(facebookFriend.getId()) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener((v) -> {
            if (mInvitationPending == null) {
                mInvitationPending = facebookFriend.getId();
                holder.loading.setVisibility(View.VISIBLE);

                DigitalPlatformClient.getInstance().getFriendsServiceHandler().postFriend(facebookFriend.getId(), new ServiceResponseListener<EmptyResponse>() {
                    @Override
                    public void onResponse(EmptyResponse response) {
                        BITracker.trackBusinessNavigationAtOnce("RequestFriendSuggestionFacebook",
                                "SocialProfile", "Friends", null, facebookFriend.getId(), null, null, null, null, null
                        );
                        mInvitationPending = null;

                        // The position captured at bind time may be stale by the time the response
                        // arrives, so the friend is found again in the list; an index of -1 means
                        // it is already gone and nothing is removed.
                        int index = friends.indexOf(facebookFriend);
                        if (index >= 0) {
                            friends.remove(index);
                            notifyItemRemoved(index);
                        }
                        if (mFacebookSuggestionInvitationListener != null) {
                            // A successful request passes the invited friend's id.
                            mFacebookSuggestionInvitationListener.onFriendInvited(facebookFriend.getId());
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException error) {
                        // A failed request also clears the pending id and removes the row.
                        mInvitationPending = null;

                        int index = friends.indexOf(facebookFriend);
                        if (index >= 0) {
                            friends.remove(index);
                            notifyItemRemoved(index);
                        }
                        if (mFacebookSuggestionInvitationListener != null) {
                            // It reports null instead of an id, which is how the listener tells a
                            // failure apart.
                            mFacebookSuggestionInvitationListener.onFriendInvited(null);
                        }
                    }

                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count shrinks as rows are removed after each finished request.
        return friends.size();
    }

    /**
     * Implemented by the host screen; a null facebookId means the request failed.
     */
    public interface FacebookSuggestionInvitationListener {
        void onFriendInvited(String facebookId);
    }
}
