/*
 * Shows one advertisement row per Player added through addAd, which appends to the list and
 * notifies the insertion. Each bound row configures its AdvertisementView with a DFP ad config
 * built by DfpAdsHandler. The config uses a fixed tag map, and its size list depends on whether
 * the device is a tablet. The row count is simply the size of the list.
 */
package com.dalnoren.mcclient.MyMadrid.news;

import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView;
import com.microsoft.mdp.sdk.model.player.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RelatedPlayersAdAdapter extends RecyclerView.Adapter<RelatedPlayersAdAdapter.PlayerAdVH> {

    private LayoutInflater inflater;
    private Context context;


    /**
     * Starts empty and grows only through addAd; its size is the item count.
     */
    private List<Player> players = new ArrayList<> ();

    public RelatedPlayersAdAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public PlayerAdVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerAdVH(inflater.inflate(R.layout.player_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayerAdVH holder, int position) {
        Player player = players.get(position);
        // The "pos" tag value is also passed as the position argument of the config, so the two
        // always match.
        HashMap<String,String> tagsCard = new HashMap<>();
        tagsCard.put("pos","banner_card");
        tagsCard.put("detail","casimiro");
        AdSize[] sizes;
        // Tablets request LEADERBOARD or MEDIUM_RECTANGLE, and phones request BANNER or
        // MEDIUM_RECTANGLE.
        if(Utils.isTablet(context)){

            sizes = new AdSize[] {AdSize.LEADERBOARD, AdSize.MEDIUM_RECTANGLE};
        }else{
            sizes = new AdSize[] {AdSize.BANNER,AdSize.MEDIUM_RECTANGLE};
        }
        holder.advertisementView.setConfig(DfpAdsHandler.createDfpAdConfig(context, "newsdetail-banner", tagsCard.get("pos"), Arrays.asList(sizes), tagsCard));
    }

    /**
     * Appends without checking for duplicates, so adding the same player twice yields two ad rows.
     */
    public void addAd(Player player){
        this.players.add(player);
        // The notified position is the new last index.
        notifyItemInserted(players.size() - 1);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Finds the ad view once per inflated row.
     */
    public class PlayerAdVH extends RecyclerView.ViewHolder {

            AdvertisementView advertisementView;

        public PlayerAdVH(View itemView) {
            super(itemView);
            advertisementView = (AdvertisementView) itemView.findViewById(R.id.ad_news_card);

        }

    }


}
