/*
 * Lists Facebook friends in a RecyclerView and lets the user send each one an invitation by
 * posting to their feed. Two maps keyed by friend id hold per-friend state that survives view
 * recycling: mCheckFriends marks friends whose post succeeded, and mFetchingFriend marks posts
 * still in flight. A click updates the row and the maps, and the Facebook callback updates the
 * maps again. notifyItemChanged then makes onBindViewHolder redraw the row from the maps.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookRequestError;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.social.FacebookFriend;
import com.dalnoren.mcclient.MyMadrid.social.FacebookHandler;
import com.dalnoren.mcclient.MyMadrid.social.SocialHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacebookInviteAdapter
    extends RecyclerView.Adapter<FacebookInviteAdapter.FacebookFriendViewHolder>{

  private final Context mContext;

  private List<FacebookFriend> mFbFriends;

  /**
   * True once a post to that friend has succeeded; an absent id counts as not sent. Entries are
   * only ever put, never removed, so a friend stays marked for the adapter's lifetime.
   */
  private Map<String, Boolean> mCheckFriends = new HashMap<String, Boolean>();

  /**
   * True while a post to that friend is pending. It is set back to false on both success and
   * error.
   */
  private Map<String, Boolean> mFetchingFriend = new HashMap<String, Boolean>();

  public FacebookInviteAdapter(Context context, List<FacebookFriend> fbFriends) {
    this.mContext = context;
    this.mFbFriends = fbFriends;
  }

  @Override public FacebookFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FacebookFriendViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.view_fb_friend, parent, false));
  }

  @Override public void onBindViewHolder(final FacebookFriendViewHolder holder, int position) {
    final FacebookFriend fbFriend = mFbFriends.get(position);

    ImagesHandler.INSTANCE.loadImage(mContext, fbFriend.getUrl(), holder.imgFriend, R.drawable.my_profile_menu_icon);
    holder.tvAlias.setText(fbFriend.getName());
    // Row state comes from the two maps, with a missing entry treated as false. For example, a new
    // id shows the add icon enabled and hides the sent label and spinner. After a successful post,
    // the sent label shows and the add icon is gone.
    holder.tvSent.setVisibility( mCheckFriends.get(fbFriend.getId()) != null && mCheckFriends.get(fbFriend.getId()) ? View.VISIBLE : View.GONE);

    holder.cbAdd.setVisibility(
        mCheckFriends.get(fbFriend.getId()) != null && mCheckFriends.get(fbFriend.getId())
            ? View.GONE
            : View.VISIBLE);

    // Disabled only while a post is pending, so a friend cannot be sent a second invitation before
    // the first one returns.
    holder.cbAdd.setEnabled(mFetchingFriend.get(fbFriend.getId()) == null
        || !mFetchingFriend.get(fbFriend.getId()));

    holder.loading.setVisibility(
        mFetchingFriend.get(fbFriend.getId()) != null && mFetchingFriend.get(fbFriend.getId())
            ? View.VISIBLE
            : View.GONE);

    holder.tvSent.setText(Utils.getResource(mContext, "AlreadySent"));
    holder.cbAdd.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // The row and the map are updated before the request, so the spinner shows and repeat
        // clicks are blocked at once. The map entry keeps that state if the row is rebound in the
        // meantime.
        holder.loading.setVisibility(View.VISIBLE);
        holder.cbAdd.setEnabled(false);
        mFetchingFriend.put(fbFriend.getId(), true);
        // Posts the localized invite text to the friend's feed by id. The Boolean value in
        // onResponse is not read, so any response counts as sent.
        SocialHandler.getInstance()
            .getFacebook()
            .postFeed(Utils.getResource(mContext, "MessageFindUsersSocialNetwotk"),
                fbFriend.getId(),
                new FacebookHandler.FacebookHandlerResponseListener<Boolean>() {
                  @Override public void onResponse(Boolean response) {
                    BITracker.trackBusinessNavigationAtOnce(mContext, "RequestFriendFacebook", "FacebookInvitations", null,
                        null, fbFriend.getName(), null, null, null, null, null);
                    mFetchingFriend.put(fbFriend.getId(), false);
                    mCheckFriends.put(fbFriend.getId(), true);
                    // Redraws the row at the holder's current position, so the sent label replaces
                    // the add icon.
                    notifyItemChanged(holder.getAdapterPosition());
                  }

                  @Override public void onError(FacebookRequestError error) {
                    // On failure only the pending flag is cleared, which re-enables the add icon
                    // for another try.
                    mFetchingFriend.put(fbFriend.getId(), false);
                    notifyItemChanged(holder.getAdapterPosition());
                  }
                });
      }
    });
  }

  @Override public int getItemCount() {
    return mFbFriends.size();
  }

  public class FacebookFriendViewHolder extends RecyclerView.ViewHolder {

    private TextView tvAlias;
    private ImageView imgFriend;
    private View cbAdd;
    private TextView tvSent;

    private View loading;

    public FacebookFriendViewHolder(View itemView) {
      super(itemView);

      tvAlias = (TextView) itemView.findViewById(R.id.tv_alias);
      imgFriend = (ImageView) itemView.findViewById(R.id.img_friend);
      cbAdd = itemView.findViewById(R.id.add_icon);
      tvSent = (TextView) itemView.findViewById(R.id.tv_sent);
      loading = itemView.findViewById(R.id.loading);
    }
  }
}
