/*
 * Profile page for one player. It shows position, age, height and weight, a bottom banner ad, the
 * photo, and four season statistics fetched asynchronously. The Player's own sport type picks the
 * service and labels. Type 1 fetches football season statistics and sums counters by name. Any
 * other type fetches basketball season totals and writes points, assists, rebounds and steals into
 * the same four text views. When the app's sport type setting is 3, the statistics block is hidden
 * and two position ids get dedicated strings. As a lifecycle observer, the page forwards resume,
 * pause and destroy to its ad view.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdSize;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.dfp.DfpAdsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AdvertisementView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.basketlivematch.BasketSeasonPlayerStatistics;
import com.microsoft.mdp.sdk.model.footballlivematch.LiveFootBallSeasonPlayerStat;
import com.microsoft.mdp.sdk.model.footballlivematch.StatisticType;
import com.microsoft.mdp.sdk.model.player.Player;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Collections;
import java.util.List;

public class PlayerProfilePlaceholderItem extends RelativeLayout implements DefaultLifecycleObserver {

    /**
     * Statistic type names, matched case-insensitively against each StatisticType in the football
     * response. Any other type name is ignored.
     */
    private final String GAMES_PLAYED = "# Games";
    private final String GOALS = "# Goals";
    private final String RED_CARDS = "# Red cards";
    private final String YELLOW_CARDS = "# Yellow cards";

    private Player player;
    private TextView tvPosition;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvWeight;
    private ImageView playerImg;
    private ProgressBar loading;
    private AdvertisementView playerAdLayout;
    /**
     * Running totals for the football branch. updateLayout resets them before each request, so
     * totals never carry over between calls.
     */
    int gamesPlayed,goals,yellowCards,redCards;
    private TextView tvGamesPlayed;
    private TextView tvGoals;
    private TextView tvYellowCards;
    private TextView tvRedCards;

    public PlayerProfilePlaceholderItem(Context context, Player player) {
        super(context);
        gamesPlayed = goals = yellowCards = redCards = 0;
        this.player = player;
        View root = inflate(context, R.layout.item_player_profile, this);
        tvPosition = (TextView) root.findViewById(R.id.position_tv);
        tvAge = (TextView) root.findViewById(R.id.age_tv);
        tvHeight = (TextView) root.findViewById(R.id.height_tv);
        tvWeight = (TextView) root.findViewById(R.id.weight_tv);
        playerImg = (ImageView) root.findViewById(R.id.player_image);
        loading = (ProgressBar) root.findViewById(R.id.loading);
        playerAdLayout = (AdvertisementView) root.findViewById(R.id.player_ad_layout);
        tvGamesPlayed = root.findViewById(R.id.games_played);
        TextView tvLbGamesPlayed = root.findViewById(R.id.games_played_title);
        tvGoals = root.findViewById(R.id.goals);
        TextView tvLbGoals = root.findViewById(R.id.goals_title);
        tvYellowCards = root.findViewById(R.id.yellow_cards);
        TextView tvLbYellowCards = root.findViewById(R.id.yellow_cards_title);
        tvRedCards = root.findViewById(R.id.red_cards);
        TextView tvLbRedCards = root.findViewById(R.id.red_cards_title);
        // The four label and value pairs are shared between sports. For a player whose sport type
        // is not 1, the games, goals, yellow and red card slots are relabelled as points, assists,
        // rebounds and steals.
        if(isFootballer(player)){
            tvLbGamesPlayed.setText(getContext().getString(R.string.GamesPlayed));
            tvLbGoals.setText(getContext().getString(R.string.Goals));
            tvLbYellowCards.setText(getContext().getString(R.string.YellowCards));
            tvLbRedCards.setText(getContext().getString(R.string.RedCards));

        }else{
            tvLbGamesPlayed.setText(context.getString(R.string.Points));
            tvLbGoals.setText(getContext().getString(R.string.Assists));
            tvLbYellowCards.setText(getContext().getString(R.string.TotalRebounds));
            tvLbRedCards.setText(getContext().getString(R.string.Steals));
        }
        // INVISIBLE rather than GONE, so the statistics keep their space in the layout while
        // showing nothing. The fetch in updateLayout still runs.
        if(isWomenFootballer(player)){
            tvLbGamesPlayed.setVisibility(View.INVISIBLE);
            tvLbGoals.setVisibility(View.INVISIBLE);
            tvLbYellowCards.setVisibility(View.INVISIBLE);
            tvLbRedCards.setVisibility(View.INVISIBLE);
            tvGamesPlayed.setVisibility(View.INVISIBLE);
            tvGoals.setVisibility(View.INVISIBLE);
            tvYellowCards.setVisibility(View.INVISIBLE);
            tvRedCards.setVisibility(View.INVISIBLE);
        }

        // Construction immediately starts the statistics request and the image load.
        updateLayout();
    }

    public String playerPosition() {
        // Under sport type setting 3, two specific position ids get their own strings. Any other
        // id falls through to the description check.
        if (SettingsHandler.getSportType(this.getContext()) == 3) {
            if (player.getPosition() != null && player.getPosition().getId() != null && player.getPosition().getId().equals("1002")) {
                return getContext().getString(R.string.GoalkeeperWomen);
            } else if (player.getPosition() != null && player.getPosition().getId() != null && player.getPosition().getId().equals("1021")) {
                return getContext().getString(R.string.ForwardWomen);
            }
        }

        // A missing or empty description gives null, which updateLayout treats as no position.
        if (player.getPosition() != null && player.getPosition().getDescription() != null && !player.getPosition().getDescription().isEmpty()) {
            return player.getPosition().getDescription();
        }

        return null;
    }

    public void updateLayout() {
        if (playerPosition() != null) {
            tvPosition.setText(playerPosition());
        } else {
            // Hidden rather than left blank when there is no position to show.
            tvPosition.setVisibility(GONE);
        }

        // Age is computed from the birth date by Utils.getAge. Each value is made bold by wrapping
        // it in HTML bold tags and parsing the text with Html.fromHtml.
        tvAge.setText(Html.fromHtml(getContext().getString(R.string.Age) + ": <b>" + Utils.getAge(player.getBirthDate()) + "</b>"));
        tvHeight.setText(Html.fromHtml(getContext().getString(R.string.Height) + ": <b>" + player.getHeight() + "</b>"));
        tvWeight.setText(Html.fromHtml(getContext().getString(R.string.Weight) + ": <b>" + player.getWeight() + "</b>"));

        // Reset before the request, so a second call to updateLayout does not add to the previous
        // totals.
        gamesPlayed = goals = yellowCards = redCards = 0;
        // Ad under "playercard" / "banner_bottom": tablets request a leaderboard-size banner and
        // phones a standard banner.
        playerAdLayout.setConfig(DfpAdsHandler.createDfpAdConfig(getContext(),"playercard","banner_bottom", Collections.singletonList(Utils.isTablet(getContext())?AdSize.LEADERBOARD:AdSize.BANNER)));

        if (isFootballer(player)) {
            DigitalPlatformClient.getInstance().getFootballLiveMatchHandler().getFootballLiveMatchSeasonPlayerStatistics(AppConfigurationHandler.getInstance().getSeason(getContext()), player.getIdPlayer(), LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<List<LiveFootBallSeasonPlayerStat>>() {
                @Override
                public void onResponse(List<LiveFootBallSeasonPlayerStat> liveFootBallSeasonPlayerStats) {
                    // Sums every matching statistic across all rows. For example, rows reporting
                    // "# Goals" values 3 and 2 give goals = 5.
                    for(LiveFootBallSeasonPlayerStat stat: liveFootBallSeasonPlayerStats){
                        for(StatisticType statType: stat.getStatistics()){
                            if(statType.getType().equalsIgnoreCase(GAMES_PLAYED)) gamesPlayed+=statType.getValue();
                            else if(statType.getType().equalsIgnoreCase(GOALS)) goals+=statType.getValue();
                            else if(statType.getType().equalsIgnoreCase(RED_CARDS)) redCards+=statType.getValue();
                            else if(statType.getType().equalsIgnoreCase(YELLOW_CARDS)) yellowCards+=statType.getValue();
                        }
                    }


                    tvGamesPlayed.setText(String.valueOf(gamesPlayed));
                    tvGoals.setText(String.valueOf(goals));
                    tvYellowCards.setText(String.valueOf(yellowCards));
                    tvRedCards.setText(String.valueOf(redCards));

                    // The spinner is hidden on both success and error. On error the value views
                    // keep whatever text the layout gives them.
                    loading.setVisibility(GONE);
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    loading.setVisibility(GONE);
                }
            });
        } else {
            // Any sport type other than 1, including a null one, takes this basketball path.
            DigitalPlatformClient.getInstance().getBasketLiveMatchHandler().getLiveBasketSeasonPlayerStats(AppConfigurationHandler.getInstance().getSeason(getContext()), player.getIdPlayer(), new ServiceResponseListener<BasketSeasonPlayerStatistics>() {
                @Override
                public void onResponse(BasketSeasonPlayerStatistics basketSeasonPlayerStatistics) {
                    tvGamesPlayed.setText(String.valueOf(basketSeasonPlayerStatistics.getTotalPoints()));
                    tvGoals.setText(String.valueOf(basketSeasonPlayerStatistics.getTotalAssists()));
                    int totalRebounds = 0;
                    // A missing rebound total counts as 0. For example, 120 defensive and null
                    // offensive give totalRebounds = 120.
                    totalRebounds += basketSeasonPlayerStatistics.getTotalDefensiveRebounds() != null ? basketSeasonPlayerStatistics.getTotalDefensiveRebounds() : 0 ;
                    totalRebounds += basketSeasonPlayerStatistics.getTotalOffensiveRebounds() != null ? basketSeasonPlayerStatistics.getTotalOffensiveRebounds() : 0 ;
                    // Rebounds go into the slot the constructor labelled TotalRebounds for
                    // non-football players.
                    tvYellowCards.setText(String.valueOf(totalRebounds));
                    tvRedCards.setText(String.valueOf(basketSeasonPlayerStatistics.getTotalSteals()));
                    loading.setVisibility(GONE);
                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    loading.setVisibility(GONE);
                }
            });
        }

        String photoUrl = getPlayerPhoto(player);

        // The photo loads into the ImageView independently of the statistics request.
        ImagesHandler.INSTANCE.loadImage(getContext(), photoUrl, playerImg);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The ad view follows the owner's lifecycle through these three forwards, which
        // PlayerProfileFragment calls from its own callbacks.
        playerAdLayout.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        playerAdLayout.onPause(owner);

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        playerAdLayout.onDestroy(owner);
    }

    /**
     * Returns the image URL of the first non-null media content of type 1, or null if there is
     * none. PlayerCard picks type 0 instead.
     */
    private String getPlayerPhoto(Player player) {
        String photoUrl = null;
        for (MediaContent content : player.getContent()){
            if (content != null && content.getType().intValue() == 1){
                photoUrl = content.getImageUrl();
                break;
            }
        }
        return photoUrl;
    }

    private boolean isFootballer(Player player) {
        // A null sport type counts as not football.
        return player.getSportType() != null && player.getSportType().intValue() == 1;
    }
    private boolean isWomenFootballer(Player player) {
        // True only when the app's sport type setting is 3.
        return SettingsHandler.getSportType(getContext()) == 3;
    }
}
