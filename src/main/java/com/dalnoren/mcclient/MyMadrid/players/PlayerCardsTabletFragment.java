/*
 * Shows a horizontally scrolling list of player cards for either the football or the basketball
 * team, and opens a player's card screen when one is tapped. onCreate takes the sport from
 * settings, and a "Sport" argument overrides it. loadData first asks ResourcesHandler for dorsal
 * numbers and then, whether that succeeds or fails, requests the team's players with the fragment
 * itself as listener. onResponse appends the players, removes those without a type-0 media item,
 * and refreshes the inner adapter. The adapter reads the same shared players list to draw jersey
 * digits as images, load each photo asynchronously and animate newly reached cards.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.EmptySpaceDividerItemDecoration;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.ResourcesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PlayerCardsTabletFragment extends RealMadridFragment implements ServiceResponseListener<List<PlayerBasicInfo>> {

    private RecyclerView mRecycler;
    /**
     * Shared with PlayersAdapter, which binds and counts straight from this list, so the adapter
     * must be notified after every change to it.
     */
    private List<PlayerBasicInfo> players = new ArrayList<>();
    private View loading;
    private ErrorView error;
    private ImageView lines;
    /**
     * Only the value 1 selects the football team id in loadPlayers; any other value selects the
     * basketball team id.
     */
    private int sportType = 1;

    /**
     * The settings value is read first and is also the default for getInt, so a Bundle without a
     * "Sport" key keeps the settings sport.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sportType = SettingsHandler.getSportType(getContext());
        if (getArguments() != null) {
            sportType = getArguments().getInt("Sport", SettingsHandler.getSportType(getContext()));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_players_card;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        view.setBackgroundResource(R.drawable.background_flag);
        TextView tvTitle = (TextView) view.findViewById(R.id.page_title);
        tvTitle.setText(Utils.getResource(getContext(), "SelectAPlayer"));
        loading = view.findViewById(R.id.loading);
        error = (ErrorView) view.findViewById(R.id.error);
        lines = (ImageView) view.findViewById(R.id.lines);
        // The third argument reverses the layout for right-to-left languages, so the first player
        // appears at the right edge.
        LinearLayoutManager mManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, Utils.isCurrentLanguageRTL(getContext()));
        mRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(mManager);
        mRecycler.setAdapter(new PlayersAdapter());
        mRecycler.addItemDecoration(new EmptySpaceDividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(), 7), 3));

        // Basketball styling follows ContextExtensionsKt.isBasket on the context, not sportType,
        // so a "Sport" argument changes which team loads but not these colours.
        if (ContextExtensionsKt.isBasket(getContext())) {
            lines.setImageResource(R.drawable.background_basket_layer_lines_bottom_basket);
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.rm_basket));
        }
    }

    @Override
    protected void loadData() {
        // Both callbacks call loadPlayers, so the player request always starts once the dorsal
        // request finishes, whatever its outcome.
        ResourcesHandler.getInstance().getDorsalNumbers(getContext(), 1, new ServiceResponseListener<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                loadPlayers();
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                loadPlayers();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending tasks of the ResourcesHandler singleton when the fragment is
        // destroyed.
        ResourcesHandler.getInstance().cancelPendingTasks();
    }

    private void loadPlayers() {
        String teamId = (sportType == 1) ? AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId() : AppConfigurationHandler.getInstance().getRealMadridBasketTeamId();
        // The request id is passed to addRequestId, the base fragment's method, and this fragment
        // receives the result in onResponse or onError.
        addRequestId(DigitalPlatformClient.getInstance().getTeamsHandler().getTeamPlayers(getContext(), teamId, this));
    }

    @Override
    public void onResponse(List<PlayerBasicInfo> response) {
        // Players are appended to what the list already holds. Filtering then runs on the whole
        // list before notifyDataSetChanged, so the adapter never binds a player without a photo.
        players.addAll(response);
        discardPlayersWithoutPhoto();
        mRecycler.getAdapter().notifyDataSetChanged();
        loading.setVisibility(View.GONE);
        // An empty result, or one where every player lacked a photo, shows the error view with the
        // "ResultsNotFound" message.
        if (players.size() == 0) {
            error.setMessageById("ResultsNotFound");
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        // Unlike the empty-result case, no message id is set here before the error view is shown.
        error.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.ViewHolder> {

        /**
         * Highest position animated so far. Starting at -1 lets position 0 animate on first bind.
         */
        private int lastPosition = -1;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_card, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final PlayerBasicInfo p = players.get(position);

            // Binding is skipped while the fragment has no activity, because the views below need
            // a live context.
            if (PlayerCardsTabletFragment.this.getActivity() != null) {
                // Holders are recycled, so both digit images are cleared before the new player's
                // number is drawn.
                holder.number1.setImageResource(0);
                holder.number2.setImageResource(0);
                if (p.getJerseyNum() > 0) {
                    // For jersey 23 the digits are '2' and '3': '2' goes to number2 and '3' to
                    // number1. Jersey 7 draws only number1, and a number of 0 or less leaves both
                    // digits cleared.
                    if (p.getJerseyNum() >= 10) {
                        String number = String.valueOf(p.getJerseyNum());
                        char[] digits = number.toCharArray();
                        ResourcesHandler.getInstance().setImageDorsal(getContext(), String.valueOf(digits[0]), holder.number2);
                        ResourcesHandler.getInstance().setImageDorsal(getContext(), String.valueOf(digits[1]), holder.number1);
                    } else {
                        ResourcesHandler.getInstance().setImageDorsal(getContext(), String.valueOf(p.getJerseyNum()), holder.number1);
                        holder.number2.setImageResource(0);
                    }
                }

                holder.tvName.setText(p.getAlias());

                String imgUrl = getPlayerPhoto(p);
                // Recording the bound player before the load starts lets the callback detect that
                // this holder was rebound while the image was loading.
                holder.boundPlayer = p;
                holder.img.setImageResource(0);
                holder.loading.setVisibility(View.VISIBLE);
                ImagesHandler.INSTANCE.loadImage(PlayerCardsTabletFragment.this.getContext(), imgUrl, new Function1<Bitmap, Unit>() {
                    @Override
                    public Unit invoke(Bitmap bitmap) {
                        // A late bitmap for a player this holder no longer shows is dropped, so it
                        // cannot overwrite the current card.
                        if (holder.boundPlayer != p) {
                            return Unit.INSTANCE;
                        }
                        holder.loading.setVisibility(View.GONE);
                        if (bitmap != null) {
                            holder.img.setImageBitmap(bitmap);
                        } else {
                            // A null bitmap means the load produced no image, so the missing-card
                            // drawable replaces the spinner.
                            holder.img.setImageResource(R.drawable.missingplayercard);
                        }
                        return Unit.INSTANCE;
                    }
                });

                holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The BI trigger is set before navigating. The player card screen opens on
                        // tab 0 with the card's sport and player id.
                        BITracker.setTriggeredBy("PlayerCard");
                        Bundle args = new Bundle();
                        args.putInt("Sport", sportType);
                        args.putString("IdPlayer", p.getIdPlayer());
                        args.putInt("Tab", 0);
                        NavigationHandler.getInstance().navigateToView(getContext(), "PLAYERCARD", args);
                    }
                });

                setAnimation(holder.itemView, position);
            }
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.itemView.clearAnimation();
        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                // Cards slide in from the left for right-to-left languages and from the right
                // otherwise.
                Animation animation = AnimationUtils.loadAnimation(getContext(), (Utils.isCurrentLanguageRTL(getContext())) ? R.anim.slide_in_left : R.anim.slide_in_right);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        /**
         * Basketball styling is applied once when the holder is created, not on each bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView img;
            ImageView number1, number2;
            View loading;
            TextView tvName;
            View contentLayout;
            /**
             * Written on bind and read by the image callback to ignore stale loads.
             */
            PlayerBasicInfo boundPlayer;

            public ViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.img_player);
                number1 = (ImageView) itemView.findViewById(R.id.first_number);
                number2 = (ImageView) itemView.findViewById(R.id.second_number);
                loading = itemView.findViewById(R.id.loading);
                tvName = (TextView) itemView.findViewById(R.id.player_name);
                contentLayout = itemView.findViewById(R.id.content_layout);
                if (ContextExtensionsKt.isBasket(itemView.getContext())) {
                    tvName.setBackgroundResource(R.drawable.title_box_basket_right);
                    ((ImageView) itemView.findViewById(R.id.imgSportLines)).setImageResource(R.drawable.side_lines_gradient_background_basket);
                }
            }
        }

        /**
         * Returns the URL of the first type-0 media item. Because discardPlayersWithoutPhoto keeps
         * only players with such an item, the loop finds one for every listed player.
         */
        private String getPlayerPhoto(PlayerBasicInfo p) {
            String photo = null;
            for (MediaContent content : p.getContent()) {
                if (content.getType() == 0) {
                    photo = content.getImageUrl();
                    break;
                }
            }

            return photo;
        }
    }

    private void discardPlayersWithoutPhoto() {
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // being walked.
        Iterator<PlayerBasicInfo> it = players.iterator();
        while (it.hasNext()) {
            PlayerBasicInfo p = it.next();
            if (!playerHasPicture(p.getContent())) {
                it.remove();
            }
        }
    }

    /**
     * Uses the same type-0 test as getPlayerPhoto, so both must change together. An empty content
     * list returns false and drops the player.
     */
    private boolean playerHasPicture(List<MediaContent> c) {
        boolean result = false;
        for (MediaContent content : c) {
            if (content.getType() == 0) {
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "PlayerCards");
    }
}
