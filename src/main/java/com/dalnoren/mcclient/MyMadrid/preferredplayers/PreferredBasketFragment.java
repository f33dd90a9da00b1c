/*
 * Shows the basketball team's players in four rows of at most five and lets the user pick exactly
 * five of them as preferred, then saves that choice. loadData asks for the team roster, and
 * onResponse sorts the players into rows by position id, rebalances the rows, and takes the
 * starting selection either from the ids passed as arguments or from a second server request
 * before buildPlayers draws the views. Clicks on player views come back through onPlayerClicked,
 * which edits preferredPlayersSelected, and notifyPlayerSelected enables Done only when that map
 * holds five entries. Done saves through updatePreferredPlayers, with savingPreferred letting only
 * one save run at a time.
 */
package com.dalnoren.mcclient.MyMadrid.preferredplayers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.profile.PreferredPlayersHandler;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.player.PreferredPlayer;
import com.microsoft.mdp.sdk.model.player.PreferredPlayerItem;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick the preferred players of the basket team
 */
public class PreferredBasketFragment extends RealMadridFragment implements ServiceResponseListener<List<PlayerBasicInfo>>, PreferredPlayerView.OnPlayerClickedListener{

    public static final String ARG_PREFERRED_IDS = "arg_preferred_ids";

    /**
     * Preferred player ids passed as arguments
     */
    private ArrayList<String> mPreferredIds;

    /**
     * Width in pixels handed to every player view; it stays 0 until onResponse measures the field.
     */
    int playerWidth = 0;
    float alphaNonPreferred = 0.6f;
    float alphaPreferred = 1f;

    /**
     * Rows sets that contains the players
     */
    LinearLayout first;
    LinearLayout second;
    LinearLayout third;
    LinearLayout fourth;

    /**
     * Row indexes
     */
    static int FIRST_LINE = 0;
    static int SECOND_LINE = 1;
    static int THIRD_LINE = 2;
    static int FOURTH_LINE = 3;

    /**
     * Views
     */
    Button skip;
    Button done;

    TextView label;

    View loading;
    ErrorView error;
    /**
     * Maps each row index to its players; onResponse calls get(line).add without a null check, so
     * initViews must first put the four empty lists.
     */
    HashMap<Integer, ArrayList<PlayerBasicInfo>> hashLinePlayers = new HashMap<>();

    /**
     * List of initial preferred players
     */
    List<String> initialPreferredPlayersId = new ArrayList<>();

    /**
     * Contains all players selected
     */
    HashMap<String, PlayerBasicInfo> preferredPlayersSelected = new HashMap<>();

    /**
     * Represent a flag to avoid the multiples onClick events
     */
    boolean savingPreferred = false;

    /**
     * No arguments are set here, so mPreferredIds stays null and the starting selection is fetched
     * from the server in onResponse.
     */
    public static PreferredBasketFragment getInstance() {
        PreferredBasketFragment fragment = new PreferredBasketFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPreferredIds = getArguments().getStringArrayList(ARG_PREFERRED_IDS);
        }
    }

    protected int getLayout() {
        return R.layout.fragment_preferred_basket;
    }

    /**
     * Get the initial views from the layout and set data in the views
     *
     * @param view
     * @param savedInstanceState
     */
    protected void initViews(View view, Bundle savedInstanceState) {
        loading = view.findViewById(R.id.loading_view);
        error = (ErrorView) view.findViewById(R.id.error);
        label = (TextView) view.findViewById(R.id.preferred_label);
        skip = (Button) view.findViewById(R.id.skip_basket);
        done = (Button) view.findViewById(R.id.done_basket);

        first = (LinearLayout) view.findViewById(R.id.preferred_first);
        second = (LinearLayout) view.findViewById(R.id.preferred_second);
        third = (LinearLayout) view.findViewById(R.id.preferred_third);
        fourth = (LinearLayout) view.findViewById(R.id.preferred_fourth);

        label.setText(Utils.getResource(getContext(), "FollowFiveOrMore"));
        skip.setText(Utils.getResource(getContext(), "Back"));
        done.setText(Utils.getResource(getContext(), "Done"));

        /**
         *
         * Click event of the view
         */
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().onBackPressed();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is reset only in the save callbacks, so repeated taps while a save is
                // in flight send no second request.
                if (!savingPreferred) {
                    savingPreferred = true;
                    updatePreferredPlayers();
                }
            }
        });

        //Start object data
        hashLinePlayers.put(FIRST_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(SECOND_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(THIRD_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(FOURTH_LINE, new ArrayList<PlayerBasicInfo>());
    }

    /**
     * Call to get the players of the basket team
     */
    protected void loadData() {
        // This fragment is the listener, so the roster arrives in onResponse or a failure in
        // onError.
        addRequestId(DigitalPlatformClient.getInstance().getTeamsHandler().getTeamPlayers(getContext(), AppConfigurationHandler.getInstance().getRealMadridBasketTeamId(),
                this));
    }

    /**
     * Calculate the width of each player view and distribute the players in rows
     *
     * @param response with all of the players of the basket team
     */
    @Override
    public void onResponse(List<PlayerBasicInfo> response) {
        // Worked example: a 1080 px field with a 40 dp margin that comes to 120 px gives (1080 -
        // 120) / 5 = 192 px per player.
        int fieldWidth = getRootView().findViewById(R.id.preferred_players).getWidth();
        playerWidth = (fieldWidth - SizeUtils.getDpSizeInPixels(getContext(), 40)) / 5;
        for (PlayerBasicInfo player : response) {
            // Players with no thumbnail or no position are left out and never shown or selectable.
            if(player.getThumbnailUrl()!=null && !player.getThumbnailUrl().isEmpty() && player.getRealPosition()!=null) {
                int line = getPlayerLine(player.getRealPosition().getId());
                hashLinePlayers.get(line).add(player);
            }
        }

        // Move the players over five per row down to the next row
        for (int i = FIRST_LINE; i < FOURTH_LINE; i++) {
            int lineRight = i + 1;
            // Trailing players are removed from the end and inserted at index 0 of the next row
            // one by one, so the moved block keeps its order; for row sizes 8,2,3,1 this pass
            // gives 5,5,3,1.
            while (hashLinePlayers.get(i).size() > 5) {
                hashLinePlayers.get(lineRight).add(0,
                        hashLinePlayers.get(i).remove(hashLinePlayers.get(i).size() - 1));
            }
        }

        // Move the players still over five per row back up to the previous row
        for (int i = FOURTH_LINE; i > FIRST_LINE; i--) {
            int lineLess = i - 1;
            // Only the fourth row can still hold more than five after the first pass; for sizes
            // 3,2,4,9 this pass gives 3,2,8,5, then 3,5,5,5, so with at most twenty players each
            // row ends with five or fewer.
            while (hashLinePlayers.get(i).size() > 5) {
                hashLinePlayers.get(lineLess).add(0,
                        hashLinePlayers.get(i).remove(hashLinePlayers.get(i).size() - 1));
            }
        }


        //PreferredPlayers are get from one activity or get from internet
        if (mPreferredIds != null) {
            initialPreferredPlayersId.addAll(mPreferredIds);
            buildPlayers();
            loading.setVisibility(View.GONE);
        } else {
            //get the players chosen of the user in the server side
            addRequestId(DigitalPlatformClient.getInstance().getPlayersHandler().getPreferredPlayers(getContext(), 2, new ServiceResponseListener<List<PreferredPlayer>>() {
                @Override
                public void onResponse(List<PreferredPlayer> response) {
                    for (PreferredPlayer preferredPlayer : response) {
                        initialPreferredPlayersId.add(preferredPlayer.getPlayerId());
                    }

                    buildPlayers();

                    loading.setVisibility(View.GONE);

                }

                @Override
                public void onError(DigitalPlatformClientException e) {
                    // Unlike the roster failure in onError, this error view is set cancelable.
                    loading.setVisibility(View.GONE);
                    error.setCancelable(true);
                    error.setVisibility(View.VISIBLE);
                }
            }));
        }
    }

    /**
     * Create the preferred players view
     */
    private void buildPlayers() {
        // Called before the loop so Done starts disabled when none of the initial ids match a
        // shown player.
        notifyPlayerSelected();
        for (Integer line : hashLinePlayers.keySet()) {
            LinearLayout viewLine = getViewLine(line);
            ArrayList<PlayerBasicInfo> players = hashLinePlayers.get(line);
            for (PlayerBasicInfo player : players) {
                boolean preferred = false;
                // Every matching initial id is marked, with no cap at five; if more than five
                // match, Done stays disabled until the user deselects down to five.
                if (initialPreferredPlayersId.contains(player.getIdPlayer())) {
                    preferred = true;
                    preferredPlayersSelected.put(player.getIdPlayer(), player);
                    notifyPlayerSelected();
                }
                View v = showPlayer(player, preferred);
                // getViewLine returns null for an unknown row index, in which case the view is
                // built but not added.
                if (v != null && viewLine != null) {
                    viewLine.addView(v);
                }
            }
        }
    }


    /**
     * Failure of the roster request; the list is never built, so only the error view remains.
     */
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        error.setCancelable(false);
        error.setVisibility(View.VISIBLE);
    }

    private View showPlayer(PlayerBasicInfo player, boolean preferred) {
        // Passing this as listener routes taps on the view to onPlayerClicked.
        PreferredPlayerView v = new PreferredPlayerView(getContext(), player, playerWidth, 2, this);
        v.setPreferred(preferred);
        return v;
    }

    /**
     * Save players in the server side
     */
    private void updatePreferredPlayers() {
        loading.setVisibility(View.VISIBLE);
        StringBuilder stringBuilder = new StringBuilder();
        for (PlayerBasicInfo p : preferredPlayersSelected.values()) {

            // A comma is added only when something is already written, so a null alias first
            // (written as "") leaves no separator: aliases null and X give "X".
            if (!stringBuilder.toString().isEmpty()) {
                stringBuilder.append(",");
            }
            stringBuilder.append(p.getAlias() != null ? p.getAlias() : "");
        }

        BITracker.trackBusinessNavigationAtOnce("PreferredPlayersBasket_Save", "PreferredPlayersBasket", null, null, stringBuilder.toString(), null, null, null,
                null, null);
        ArrayList<PreferredPlayerItem> newPreferredPlayers = new ArrayList<>();
        // Order numbers run from 0 in the HashMap's key iteration order, not in the order the user
        // tapped the players.
        int order = 0;
        for (String playerId : preferredPlayersSelected.keySet()) {
            PreferredPlayerItem preferredPlayeItem = new PreferredPlayerItem();
            preferredPlayeItem.setOrder(order);
            preferredPlayeItem.setPlayerId(playerId);
            preferredPlayeItem.setPlayerName(preferredPlayersSelected.get(playerId).getName());
            order++;
            newPreferredPlayers.add(preferredPlayeItem);
        }

        DigitalPlatformClient.getInstance().getPlayersHandler().addPreferredPlayers(getContext(), 2, newPreferredPlayers, new ServiceResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                loading.setVisibility(View.GONE);
                Utils.showDialog(getContext(), Utils.getResource(getContext(), "PreferredPlayersUpdated"), Utils.getResource(getContext(), "Done"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fragment closes only when the dialog button is pressed, not as soon
                        // as the save succeeds.
                        finish();
                    }
                });
                savingPreferred = false;

                // Stores a new list built from the map's values, so later edits to the map do not
                // change what was stored.
                PreferredPlayersHandler.getInstance().setBasketPlayers(new ArrayList<>(preferredPlayersSelected.values()));

            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                loading.setVisibility(View.GONE);
                error.setCancelable(true);
                error.setVisibility(View.VISIBLE);
                savingPreferred = false;
            }
        });
    }

    /**
     * Get the number of row depending of each player
     *
     * @param realPosition player position id
     * @return the number of line
     */
    private int getPlayerLine(String realPosition) {
        // Three position ids share the first row, and any id not listed here also falls back to
        // row 0 because FIRST_LINE is 0.
        if (realPosition.equals("2002") || realPosition.equals("2004") || realPosition.equals("2006")) {
            return FIRST_LINE;
        } else if (realPosition.equals("2001")) {
            return SECOND_LINE;
        } else if (realPosition.equals("2003")) {
            return THIRD_LINE;
        } else if (realPosition.equals("2005")) {
            return FOURTH_LINE;
        }
        return 0;

    }

    private LinearLayout getViewLine(int line) {
        return line == FIRST_LINE ? first
                : line == SECOND_LINE ? second : line == THIRD_LINE ? third : line == FOURTH_LINE ? fourth : null;
    }

    private void notifyPlayerSelected() {
        // Exactly five is required; with four, or with more than five from the initial ids, the
        // button is disabled and drawn at half alpha.
        if (preferredPlayersSelected.size() == 5) {
            done.setEnabled(true);
            done.setAlpha(1f);
        } else {
            done.setEnabled(false);
            done.setAlpha(0.5f);
        }
    }


    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "GoToPreferredPlayersView");
    }

    @Override
    public String getSection() {
        return null;
    }

    /**
     * Click the Preferred player
     * @param v
     * @param playerBasicInfo
     */
    @Override
    public void onPlayerClicked(PreferredPlayerView v, PlayerBasicInfo playerBasicInfo) {
        // Tapping a selected player always unselects it, while tapping an unselected one does
        // nothing once five are selected, so clicks never push the map above five.
        if (preferredPlayersSelected.get(playerBasicInfo.getIdPlayer()) != null) {
            v.setPreferred(false);
            preferredPlayersSelected.remove(playerBasicInfo.getIdPlayer());

        } else {
            if (preferredPlayersSelected.size() < 5) {
                v.setPreferred(true);
                preferredPlayersSelected.put(playerBasicInfo.getIdPlayer(), playerBasicInfo);
            }
        }
        notifyPlayerSelected();
    }
}
