/*
 * Feeds a RecyclerView with one flat list of user action history entries, each drawn as a header
 * view above a content view. Entries come either from one friend's history plus that friend's
 * info, or from a list of friend timelines that are flattened in order into the entry list. While
 * flattening, a map from user id to FeedUserInfo is filled, and binding looks up each entry's user
 * in that map by the entry's user id. Headers are clickable only in the multi-friend form, and
 * each entry's view type comes from FeedsTimelineHelper.
 */
package com.dalnoren.mcclient.MyMadrid.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedContentView;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedHeaderView;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedUserInfo;
import com.dalnoren.mcclient.MyMadrid.friends.helper.FeedsTimelineHelper;
import com.microsoft.mdp.sdk.model.friends.FriendTimeline;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedTimelineAdapter extends RecyclerView.Adapter<FeedTimelineAdapter.TimelineHolder> {
    /**
     * Display-ordered entries; item count, positions and view types are all read from this list.
     */
    List<UserActionHistory> elements = new ArrayList<>();

    /**
     * Keyed by getIdUserFriend, so a later timeline with the same id replaces the earlier info.
     */
    Map<String, FeedUserInfo> mIdUser = new HashMap<>();

    private final Context mContext;
    List<FriendTimeline> friendTimelines;
    private boolean headerClickable;

    /**
     * Single-friend form: the caller's list object itself becomes the entry list, and
     * friendTimelines is left unset.
     */
    public FeedTimelineAdapter(Context context, List<UserActionHistory> elements, FeedUserInfo fui) {
        headerClickable = false;
        mContext = context;
        this.elements = elements;
        mIdUser.put(fui.getIdUserFriend(), fui);
    }

    public FeedTimelineAdapter(Context context, List<FriendTimeline> friendTimelines) {
        mContext = context;
        this.friendTimelines = friendTimelines;
        headerClickable = true;
        // A null timeline list simply yields an empty adapter.
        if (friendTimelines != null) {
            for (FriendTimeline friendTimeline : friendTimelines) {
                FeedUserInfo fui = new FeedUserInfo(friendTimeline);
                mIdUser.put(fui.getIdUserFriend(), fui);
                // A timeline with no entries still registers its user info in the map.
                if (friendTimeline.getTimeLine() != null) {
                    elements.addAll(friendTimeline.getTimeLine());
                }
            }
        }
    }

    /**
     * New entries are appended after the existing ones; with 3 entries shown and one new timeline
     * of 2, the new ones take positions 3 and 4.
     */
    public void addAll(List<FriendTimeline> result) {
        friendTimelines.addAll(result);
        for (FriendTimeline friendTimeline : result) {
            FeedUserInfo fui = new FeedUserInfo(friendTimeline);
            mIdUser.put(fui.getIdUserFriend(), fui);
            if (friendTimeline.getTimeLine() != null) {
                elements.addAll(friendTimeline.getTimeLine());
            }

        }
        // Every row is rebound rather than only the inserted range.
        notifyDataSetChanged();

    }

    @Override
    public TimelineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is inflated whatever viewType is passed.
        return new TimelineHolder(LayoutInflater.from(mContext).inflate(R.layout.item_timeline_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final TimelineHolder holder, int pos) {
        final UserActionHistory uah = elements.get(pos);
        // The map lookup gives null when no info was registered for the entry's user id.
        final FeedUserInfo fui = mIdUser.get(uah.getIdUser());
        holder.eventHeader.init(uah, fui, headerClickable);
        holder.contentBody.init(uah, fui);
        // A tap anywhere on the row is passed to the content view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.contentBody.viewClicked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return elements.size();

    }

    @Override
    public int getItemViewType(int position) {
        UserActionHistory uah = elements.get(position);
        return FeedsTimelineHelper.getItemViewType(uah);

    }

    public class TimelineHolder extends RecyclerView.ViewHolder {

        FeedHeaderView eventHeader;
        FeedContentView contentBody;

        public TimelineHolder(View itemView) {
            super(itemView);
             eventHeader = itemView.findViewById(R.id.event_header);
             contentBody = itemView.findViewById(R.id.event_body);
        }
    }
}
