/*
 * Builds a screen where the user picks between player cards and team statistics. It inflates an
 * RTL or LTR layout and fills every label from Utils.getResource keys. It then attaches a rotating
 * banner in the bottom ad slot. The images and which blocks are visible depend on the sport type
 * stored in SettingsHandler: football shows the team stats block with its description labels,
 * while basket hides it along with the social description. Tapping the player cards area navigates
 * to "PLAYERS", and tapping the team stats container navigates to "COMPETITION_STATS".
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppAdsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RotativeBanner;
import com.microsoft.mdp.sdk.model.apps.SportType;

public class SquadFragment extends Fragment {

    /**
     * This key is passed to AppAdsHandler to identify which page the advertisements belong to.
     */
    private static final String MENU_ID = "STATS";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Init view*/
        View view = inflater.inflate(Utils.isCurrentLanguageRTL(getActivity())? R.layout.activity_squad_rtl : R.layout.activity_squad, null);

        /* Init teh Advertisements*/
        AppAdsHandler adsHandler = new AppAdsHandler(getActivity(), MENU_ID);

        /* Resources*/
        TextView tv_card_title = (TextView) view.findViewById(R.id.players_card_title);
        tv_card_title.setText(Utils.getResource(getActivity(), "PlayerCardsTab"));
        TextView tv_stats_title = (TextView) view.findViewById(R.id.team_stats_title);
        tv_stats_title.setText(Utils.getResource(getActivity(), "TeamStatsTab"));
        TextView page_title = (TextView) view.findViewById(R.id.page_title);
        page_title.setText(Utils.getResource(getActivity(), "SelectKindStats"));

        TextView description_social = (TextView)view.findViewById(R.id.cards_descr_social);
        description_social.setText(Utils.getResource(getActivity(),"Social"));

        TextView description_profile = (TextView)view.findViewById(R.id.cards_descr_profile);
        description_profile.setText(Utils.getResource(getActivity(),"Profile"));

        TextView description_stats = (TextView)view.findViewById(R.id.cards_descr_stats);
        description_stats.setText(Utils.getResource(getActivity(),"Stats"));

        TextView description_title = (TextView)view.findViewById(R.id.cards_descr_title);
        description_title.setText(Utils.getResource(getActivity(),"DontMiss"));

        /* Init UI elements*/
        ImageView iv_team       = (ImageView) view.findViewById(R.id.team_stats_img);
        ImageView iv_cards      = (ImageView) view.findViewById(R.id.players_card_image);
        ImageView iv_bkg_cards  = (ImageView) view.findViewById(R.id.players_card_image_bkg);
        RelativeLayout rl_team_stats_container = (RelativeLayout) view.findViewById(R.id.team_stats);
        // This has the same id as tv_stats_title above, so both variables point at one view. This
        // reference is only used to toggle visibility.
        TextView tv_team_stats_title = (TextView) view.findViewById(R.id.team_stats_title);
        LinearLayout ll_team_stats_description = (LinearLayout) view.findViewById(R.id.teamstats_descr_container);
        RotativeBanner ad_bottom                = (RotativeBanner) view.findViewById(R.id.squad_banner_bottom);

        /* Set Advertisements*/
        adsHandler.setAdvertisementsInPage(null, null, ad_bottom, null, null, null, null);

        /* Set content for football or basket*/
        if(SettingsHandler.getSportType(getActivity()) == (SportType.FOOTBALL.intValue())){
            iv_bkg_cards.setImageDrawable(getResources().getDrawable(R.drawable.selectplayerstat_bkg_football));
            iv_cards.setImageDrawable(getResources().getDrawable(R.drawable.selectplayerstat_front_football));
            iv_team.setImageDrawable(getResources().getDrawable(R.drawable.football_squad));
            rl_team_stats_container.setVisibility(View.VISIBLE);
            tv_team_stats_title.setVisibility(View.VISIBLE);
            ll_team_stats_description.setVisibility(View.VISIBLE);
            // The social description is made visible explicitly here, mirroring the basket branch,
            // which hides it.
            view.findViewById(R.id.cards_descr_social).setVisibility(View.VISIBLE);


            /* Team stats description*/
            TextView stats_description_title = (TextView) view.findViewById(R.id.teamstats_descr_title);
            stats_description_title.setText(Utils.getResource(getActivity(), "StatsFinger"));
            TextView stats_description_comp = (TextView) view.findViewById(R.id.teamstats_descr_comp);
            stats_description_comp.setText(Utils.getResource(getActivity(), "Competition"));
            TextView stats_description_match = (TextView) view.findViewById(R.id.teamstats_descr_match);
            stats_description_match.setText(Utils.getResource(getActivity(), "Match"));
            TextView stats_description_season = (TextView) view.findViewById(R.id.teamstats_descr_season);
            stats_description_season.setText(Utils.getResource(getActivity(), "Season"));
        }else if(SettingsHandler.getSportType(getActivity()) == SportType.BASKET.intValue()){
            iv_bkg_cards.setImageDrawable(getResources().getDrawable(R.drawable.selectplayerstat_bkg_basket));
            iv_cards.setImageDrawable(getResources().getDrawable(R.drawable.selectplayerstat_front_basket));
            // With the container set to GONE, its click listener below can never fire for basket.
            rl_team_stats_container.setVisibility(View.GONE);
            tv_team_stats_title.setVisibility(View.GONE);
            ll_team_stats_description.setVisibility(View.GONE);
            iv_team.setImageDrawable(getResources().getDrawable(R.drawable.basket_squad));
            view.findViewById(R.id.cards_descr_social).setVisibility(View.GONE);
        }

        /* Listeners*/
        final View cards_container = view.findViewById(R.id.players_card);
        cards_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at click time rather than captured when the view is
                // created.
                NavigationHandler.navigateTo(SquadFragment.this.getActivity(), "PLAYERS");
            }
        });

        // This listener is attached for every sport type, but it only receives clicks when the
        // football branch has left the container visible.
        rl_team_stats_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHandler.navigateTo(SquadFragment.this.getActivity(), "COMPETITION_STATS");
            }
        });

        // This view is returned without being added to the container; attaching it is left to the
        // fragment framework.
        return view;
    }
}
