/*
 * RecyclerView adapter that shows each entry as an avatar image in a friend cell. An entry can be
 * an SDK Friend object or a plain user ID string. The list is held by reference, so the owner's
 * changes appear after it calls notifyDataSetChanged.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.model.friends.Friend;

import java.util.Calendar;
import java.util.List;

public class GamificationPlaceholderFriendsAdapter extends ObservableItemClickAdapter<GamificationPlaceholderFriendsAdapter.FriendViewHolder> {
    /**
     * Same list instance the caller passed in; the adapter never copies or modifies it.
     */
    private List<Object> mFriends;
    private Context ctx;

    public GamificationPlaceholderFriendsAdapter(Context context, List<Object> users) {
        this.ctx = context;
        this.mFriends = users;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_placeholder_friend, parent, false);
        return new FriendViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object item = mFriends.get(position);
        String avatarUrl = null;

        // A Friend supplies its own avatar URL. An ID string replaces "{0}" in the configured
        // avatar URL template. Any other type leaves the URL null.
        if (item instanceof Friend) {
            avatarUrl = ((Friend)item).getAvatarUrl();
        } else if (item instanceof String) {
            avatarUrl = AppConfigurationHandler.getInstance().getUrlFriendAvatar().replace("{0}", (String)item);
        }

        // The profile icon is passed as the fallback drawable, and the last argument is the
        // rounded-down time from getTodayTime.
        ImagesHandler.INSTANCE.loadImage(ctx, avatarUrl, holder.ivFriend, R.drawable.my_profile_menu_icon, getTodayTime());
    }

    @Override
    public int getItemCount() {
        return mFriends.size();
    }

    /**
     * Calendar.HOUR is the 12-hour field, so AM_PM is kept. At 15:40 this returns 12:00:00.000 of
     * the same day; at 09:10 it returns 00:00:00.000. The value therefore changes twice a day.
     */
    private long getTodayTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        ImageView ivFriend;
        public FriendViewHolder(View v) {
            super(v);
            ivFriend = (ImageView) v.findViewById(R.id.iv_friend);
        }
    }
}
