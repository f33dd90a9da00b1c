/*
 * Binds a list of ExperienceRanking entries to RecyclerView rows, where every null entry becomes a
 * separator row and every non-null entry becomes a user row. getItemViewType derives the row kind
 * from that null check, and onCreateViewHolder inflates the matching layout, using a right-to-left
 * variant when the current language is RTL. onBindViewHolder fills only user rows, with alias,
 * position, score and avatar, highlights the current user, and makes the row open either the
 * signed-in user's own view or a public profile.
 */
package com.dalnoren.mcclient.MyMadrid.ranking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.rankings.ExperienceRanking;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.DataViewHolder> {
    /**
     * Used for inflation, colours and navigation; the click handler casts it to FragmentActivity,
     * so the adapter must be built with an activity context.
     */
    private final Context context;
    private static final int ITEM_TYPE_DATA = 0;
    private static final int ITEM_TYPE_SEPARATOR = 1;
    private LayoutInflater inflater;
    /**
     * Backing list shared by getItemCount, getItemViewType and binding; null elements are allowed
     * and mark separator positions.
     */
    private List<ExperienceRanking> mData = new ArrayList<>();

    public RankingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<ExperienceRanking> data) {
        // Appends to the rows already held rather than replacing them, so a second call shows both
        // lists one after the other.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataViewHolder holder;
        if (viewType == ITEM_TYPE_DATA) {
            View v = inflater.inflate(!Utils.isCurrentLanguageRTL(context) ? R.layout.item_user_ranking : R.layout.item_user_ranking_rtl, parent, false);
            holder = new DataViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_user_ranking_separator, parent, false);
            holder = new DataViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {

        if (getItemViewType(position) == ITEM_TYPE_DATA) {

            // Same null test as getItemViewType, so only data rows are filled.
            if (mData.get(position) != null) {
                final ExperienceRanking item = mData.get(position);

                holder.tvName.setText(item.getAlias());
                holder.tvPosition.setText(String.valueOf(item.getPosition()));
                holder.tvPoints.setText(String.valueOf(item.getGamingScore()));

                // The size check runs first, so position + 1 is only read when it exists. With
                // rows [A, B, null, C], A shows its line, B hides it because a separator follows,
                // and C hides it as the last row.
                holder.bottomSeparator.setVisibility((mData.size() - 1 != position) && mData.get(position + 1) != null ? View.VISIBLE : View.GONE);

                ImagesHandler.INSTANCE.loadImage(context, item.getAvatarUrl(), holder.avatar, R.drawable.my_profile_menu_icon);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no user id the row still gets a listener but a tap does nothing.
                        if (item.getIdUser() != null) {
                            BITracker.setTriggeredBy("ViewFriendProfile", null, null, item.getIdUser(), null);
                            // Tapping the signed-in user's own entry goes to their own view
                            // instead of the public profile screen.
                            if (item.getIdUser().equals(AuthDataStore.INSTANCE.getUserId(context))) {
                                NavigationHandler.getInstance().navigateToView((FragmentActivity) context, "YOU");
                            } else {
                                Bundle extras = new Bundle();
                                extras.putSerializable("IdUser", item.getIdUser());
                                NavigationHandler.getInstance().navigateToView((FragmentActivity) context, "publicprofile", extras);
                            }
                        }
                    }
                });

                // getIsCurrentUser is a Boolean, so the null test prevents an unboxing exception.
                if (item.getIsCurrentUser() != null && item.getIsCurrentUser()) {
                    holder.tvPosition.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.tvName.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black));

                    holder.indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.rm_blue));
                    holder.dataLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.rm_tab_text_selected));

                } else if (position <= 2) {
                    // Each branch sets the same typeface, colour, indicator and background
                    // properties, because a recycled holder keeps whatever an earlier binding
                    // left. Adapter indices 0 to 2 get the pink indicator; RankingFragment sorts
                    // by position, so these are the first three rows of the sorted list.
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.rm_gray));
                    holder.tvPosition.setTypeface(Typeface.DEFAULT);
                    holder.tvName.setTypeface(Typeface.DEFAULT);

                    holder.indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.rm_pink));
                    holder.dataLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                } else {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.rm_gray));
                    holder.tvPosition.setTypeface(Typeface.DEFAULT);
                    holder.tvName.setTypeface(Typeface.DEFAULT);

                    holder.indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.rm_gray));
                    holder.dataLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields the separator type; anything else is a data row.
        return mData.get(position) != null ? ITEM_TYPE_DATA : ITEM_TYPE_SEPARATOR;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up every child view once per inflated row; on the separator layout any id it lacks
     * leaves its field null, which is harmless because separator rows are never bound.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView tvName;
        View indicator;
        TextView tvPosition;
        TextView tvPoints;
        View dataLayout;
        View bottomSeparator;

        public DataViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            tvPoints = (TextView) itemView.findViewById(R.id.tv_points);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_ranking_position);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            indicator = itemView.findViewById(R.id.indicator);
            dataLayout = itemView.findViewById(R.id.data_layout);
            bottomSeparator = itemView.findViewById(R.id.bottom_separator);
        }
    }
}
