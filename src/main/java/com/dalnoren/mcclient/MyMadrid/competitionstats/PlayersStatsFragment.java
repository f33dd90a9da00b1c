/*
 * Shows a horizontal strip of the configured team's players and, for the selected one, a stats
 * panel in a container below it. onViewCreated requests the team's players and hands the players
 * list to PlayersAdapter, and both share that list by reference. onResponse refills and filters
 * the list, then selects a starting player. Each selection goes through
 * PlayersAdapter.selectPlayer, which restyles the old and new items, logs a business event and
 * calls back into the fragment to build or update the stats panel. The request id is kept so
 * onDestroy can cancel it.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.players.StatsPhonePlaceholderItem;
import com.dalnoren.mcclient.MyMadrid.players.StatsPlaceholderItem;
import com.dalnoren.mcclient.MyMadrid.players.StatsTabletPlaceholderItem;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayersStatsFragment extends Fragment implements ServiceResponseListener<List<PlayerBasicInfo>> {
    /**
     * Player to preselect, read from the IdPlayer argument. It stays null when no argument was
     * given, which leaves the default first or last position.
     */
    String playerId = null;
    /**
     * Set from the current language in onCreate; it reverses both the strip's layout and the list
     * order.
     */
    boolean isRTL = false;
    private View rootView;
    private RecyclerView rvPlayers;
    private PlayersAdapter adapter;
    /**
     * The same instance is given to the adapter, so onResponse edits it in place rather than
     * replacing it.
     */
    private List<PlayerBasicInfo> players = new ArrayList<>();
    String requestId = null;
    ProgressBar loading;
    ErrorView error;
    /**
     * Handed unchanged to the stats placeholder built on the first selection.
     */
    private StatisticsFragment.CompetitionListener listener;

    public void setListener(StatisticsFragment.CompetitionListener mlistener)
    {
        listener = mlistener;
    }


    /**
     * Only the player id goes into the arguments; the listener is set directly on the new
     * instance.
     */
    public static PlayersStatsFragment getInstance(String idPlayer, StatisticsFragment.CompetitionListener listener)
    {
        PlayersStatsFragment fragment = new PlayersStatsFragment();
        Bundle args = new Bundle();
        args.putString("IdPlayer", idPlayer);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Null until the first selection on the current view, and onPlayerSelected treats null as the
     * signal to build it.
     */
    StatsPlaceholderItem statsPlaceholderItem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            playerId = getArguments().getString("IdPlayer", null);
        isRTL = Utils.isCurrentLanguageRTL(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_statistics_player, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Reset for each new view, so the next selection builds a placeholder inside this view's
        // container rather than reusing one from an earlier view.
        statsPlaceholderItem = null;

        error = (ErrorView) view.findViewById(R.id.error);
        loading = (ProgressBar) view.findViewById(R.id.loading);

        rvPlayers = (RecyclerView) view.findViewById(R.id.rv_players);

        // The team id comes from app configuration, not from the arguments. This fragment is the
        // listener, so results arrive in onResponse or onError, and the returned id is kept for
        // onDestroy.
        requestId = DigitalPlatformClient.getInstance().getTeamsHandler().getTeamPlayers(getActivity(), AppConfigurationHandler.getInstance().getTeamId(getActivity()), this);

        adapter = new PlayersAdapter(getActivity(), players, new PlayersAdapter.PlayerSelectedListener() {
            @Override
            public void onPlayerSelected(PlayerBasicInfo player) {

                // The placeholder is built once per view, as the tablet or phone variant depending on the
                // device. Later selections only switch its player, so the container is not
                // rebuilt.
                if (statsPlaceholderItem == null) {
                    ((FrameLayout) rootView.findViewById(R.id.stats_player_container)).removeAllViews();
                    statsPlaceholderItem = null;
                    statsPlaceholderItem = Utils.isTablet(getActivity()) ?
                            new StatsTabletPlaceholderItem(getActivity(), player.getIdPlayer(), listener) :
                            new StatsPhonePlaceholderItem(getActivity(), player.getIdPlayer(), listener);
                    ((FrameLayout) rootView.findViewById(R.id.stats_player_container)).addView(statsPlaceholderItem);
                } else
                    statsPlaceholderItem.changePlayer(player.getIdPlayer());
            }
        });
        // reverseLayout follows isRTL, so in right-to-left languages the items are laid out from
        // the opposite end.
        rvPlayers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, isRTL));
        rvPlayers.setAdapter(adapter);
        if (ContextExtensionsKt.isBasket(getContext()))
            rvPlayers.setBackgroundResource(R.drawable.background_basket_layer_lines_bottom_basket);
    }

    @Override
    public void onResponse(List<PlayerBasicInfo> response) {
        // A response can arrive after the fragment is detached; without an activity, the list and
        // views are left untouched.
        if (getActivity() == null)
            return;

        if (response != null) {
            players.clear();
            players.addAll(response);

            // Drops null players and any whose media content has no picture entry, so the strip
            // only lists players with a photo.
            FilterUtils.filterSelf(players, new Filter<PlayerBasicInfo>() {
                @Override
                public boolean evaluate(final PlayerBasicInfo data) {
                    return data != null &&
                            data.getContent() != null &&
                            playerHasPicture(data.getContent());
                }
            });

            adapter.notifyDataSetChanged();

            // The reversal comes after the filter, so all positions below index into the filtered,
            // reordered list.
            if (isRTL)
                Collections.reverse(players);

            // The default start is index 0, or the last index in RTL, which holds the original
            // first player after the reversal; for five players in RTL it is 4.
            int initialPosition = 0;
            if (isRTL) {
                initialPosition = players.size() - 1;
            }
            // A matching id, compared case-insensitively, overrides the default; if no player
            // matches, the default stays.
            if(playerId != null){
                for(int i = 0; i < players.size(); i++){
                    if(players.get(i) != null && players.get(i).getIdPlayer() != null && players.get(i).getIdPlayer().equalsIgnoreCase(playerId)){
                        initialPosition = i;
                        break;
                    }
                }
            }

            // selectPlayer triggers onPlayerSelected, which builds the stats panel, so an empty
            // list gets no panel and shows the not-found message instead.
            if (!players.isEmpty()) {
                rvPlayers.smoothScrollToPosition(initialPosition);
                adapter.selectPlayer(initialPosition);
            }

            loading.setVisibility(View.GONE);
            if(players.isEmpty()){
                error.setMessageById("ResultsNotFound");
                error.setVisibility(View.VISIBLE);
            }
        } else {
            // A null response shows the error view without setting a message.
            loading.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException ex) {
        error.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    // media type 0 is a picture
    private boolean playerHasPicture(List<MediaContent> c) {
        // Returns true at the first matching entry; entries with a null type are skipped, and an
        // empty list gives false.
        for (MediaContent content : c)
            if (content.getType() != null && content.getType().intValue() == 0)
                return true;
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancels the team-players request using the id returned in onViewCreated.
        if(requestId != null)
            ServiceHandler.cancelTask(requestId);
        super.onDestroy();
    }

    /**
     * Adapter to display players
     */
    private static class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.PlayerViewHolder> {

        /**
         * Interface to notify when a player item is selected
         */
        interface PlayerSelectedListener {
            void onPlayerSelected(PlayerBasicInfo player);
        }

        private List<PlayerBasicInfo> mPlayers;
        /**
         * -1 means no player is selected yet, and selectPlayer then skips re-binding an old item.
         */
        private int mSelectedPlayerIndex = -1;
        private PlayerSelectedListener mListener;
        private LayoutInflater inflater;
        private Context context;

        PlayersAdapter(Context context, List<PlayerBasicInfo> players, PlayerSelectedListener listener) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            mPlayers = players;
            mListener = listener;
        }

        @Override
        public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlayerViewHolder(inflater.inflate(R.layout.item_stats_player, parent, false));
        }

        @Override
        public void onBindViewHolder(final PlayerViewHolder holder, int position) {
            PlayerBasicInfo player = mPlayers.get(position);

            holder.tvPlayerNumber.setText(String.valueOf(player.getJerseyNum()));

            holder.tvPlayerName.setText(player.getAlias());

            ImagesHandler.INSTANCE.loadImage(context, player.getThumbnailUrl(), holder.imgPlayer);

            // Unselected items are drawn in grayscale at normal size, and the selected item is
            // drawn in color at 105% scale.
            Utils.applyGrayscale(holder.itemView, mSelectedPlayerIndex != position);

            float scale = mSelectedPlayerIndex == position ? 1.05f : 1;
            holder.itemView.setScaleX(scale);
            holder.itemView.setScaleY(scale);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the already selected item does nothing, so it fires no repeated
                    // event or listener call.
                    if (holder.getAdapterPosition() != mSelectedPlayerIndex) {
                        selectPlayer(holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPlayers.size();
        }

        /**
         * Both the previous and the new item are re-bound so that their grayscale and scale
         * update. The BI event carries the previous player's id, or null on the first selection,
         * and the new one. For example, moving from 2 to 5 re-binds items 2 and 5 and reports both
         * players' ids.
         */
        public void selectPlayer(int position) {
            int oldIndex = mSelectedPlayerIndex;
            mSelectedPlayerIndex = position;
            if (oldIndex >= 0) {
                notifyItemChanged(oldIndex);
            }
            notifyItemChanged(mSelectedPlayerIndex);
            BITracker.trackBusinessNavigationAtOnce("PlayerStats_PlayerSelected", "Stats", "PlayerStats", null, oldIndex >= 0 ? mPlayers.get(oldIndex).getIdPlayer() : null, null, "Stats", null, null, mPlayers.get(mSelectedPlayerIndex).getIdPlayer());
            if (mListener != null) {
                mListener.onPlayerSelected(mPlayers.get(mSelectedPlayerIndex));
            }
        }

        /**
         * View holder class
         */
        class PlayerViewHolder extends RecyclerView.ViewHolder {
            TextView tvPlayerName;
            TextView tvPlayerNumber;
            ImageView imgPlayer;

            PlayerViewHolder(View itemView) {
                super(itemView);

                tvPlayerName = (TextView) itemView.findViewById(R.id.player_name);
                tvPlayerNumber = (TextView) itemView.findViewById(R.id.player_number);
                imgPlayer = (ImageView) itemView.findViewById(R.id.player_image);

                // For basket, the name and number are recolored and the curve overlay image is
                // swapped; otherwise the layout defaults stay.
                if(ContextExtensionsKt.isBasket(itemView.getContext())){
                    tvPlayerName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rm_basket));
                    tvPlayerNumber.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.rm_basket));
                    ((ImageView)itemView.findViewById(R.id.thumbnail_curve)).setImageResource(R.drawable.thumnail_card_basket);
                }
            }
        }

    }


}
