/*
 * Shows the club's football roster as five position rows and lets the user pick exactly five
 * preferred players, then saves that pick. loadData requests the team players, and onResponse
 * files each player into a list keyed by the line constants. It then rebalances the rows toward
 * five per row, sorts each row by side, and gets the initial preferred ids either from the
 * fragment arguments or from a second request. buildPlayers turns the lists into
 * PreferredPlayerView children and seeds preferredPlayersSelected, which onPlayerClicked edits and
 * notifyPlayerSelected reads to gate the Done button. Done calls updatePreferredPlayers, which
 * posts the selection and caches it in PreferredPlayersHandler; initViews must run before
 * onResponse, since it creates the lists and binds the views used there.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PreferredFootballFragment extends RealMadridFragment
        implements ServiceResponseListener<List<PlayerBasicInfo>>, PreferredPlayerView.OnPlayerClickedListener {

    /**
     * Argument key for a string list of player ids; when it is present, onResponse uses it instead
     * of fetching the stored preferred players.
     */
    public static final String ARG_PREFERRED_IDS = "arg_preferred_ids";
    /**
     * The line numbers are the keys of hashLinePlayers and run 0 to 4 in field order; the
     * rebalancing loops in onResponse step through them with i + 1 and i - 1, so they must stay
     * consecutive.
     */
    static int GOALKEEPER_LINE = 0;
    static int DEFENSE_LINE = 1;
    static int MID_DEFENSE_LINE = 2;
    static int MID_OFFENSIVE_LINE = 3;
    static int OFFENSIVE_LINE = 4;
    View loading;
    ErrorView error;
    LinearLayout goalkeepers;
    LinearLayout defenses;
    LinearLayout midDefense;
    LinearLayout midOffensive;
    LinearLayout forward;
    Button skip;
    Button done;
    /**
     * Width in pixels given to every PreferredPlayerView; it is set in onCreate and recomputed in
     * onResponse from the laid-out field.
     */
    int playerWidth = 0;
    /**
     * One list per line constant, created in initViews; onResponse fills and rebalances them and
     * buildPlayers renders them.
     */
    HashMap<Integer, ArrayList<PlayerBasicInfo>> hashLinePlayers = new HashMap<>();
    List<String> initialPreferredPlayersId = new ArrayList<>();
    /**
     * The current selection keyed by player id, so a player counts once; notifyPlayerSelected
     * enables Done only when it holds exactly five.
     */
    HashMap<String, PlayerBasicInfo> preferredPlayersSelected = new HashMap<>();
    /**
     * Set while a save is in flight so repeated taps on Done send one request; both save callbacks
     * reset it.
     */
    boolean savingPreferred = false;
    private List<String> mPreferredIds;

    public static PreferredFootballFragment getInstance() {
        return new PreferredFootballFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPreferredIds = getArguments().getStringArrayList(ARG_PREFERRED_IDS);
        }

        // Splits the screen width, less a 40 dp allowance, into five equal columns; for a 1080 px
        // screen where 40 dp is 120 px, each player gets (1080 - 120) / 5 = 192 px.
        playerWidth = (SizeUtils.getScreenWidth(getContext()) - SizeUtils.getDpSizeInPixels(getContext(), 40)) / 5;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_preferred_football;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        loading = rootView.findViewById(R.id.progress_layout);

        error = (ErrorView) rootView.findViewById(R.id.error);

        TextView textLabel = (TextView) rootView.findViewById(R.id.preferred_label);
        done = (Button) rootView.findViewById(R.id.done_football);
        skip = (Button) rootView.findViewById(R.id.skip_football);

        textLabel.setText(Utils.getResource(getContext(), "FollowFiveOrMore"));
        skip.setText(Utils.getResource(getContext(), "Back"));
        done.setText(Utils.getResource(getContext(), "Done"));

        // Back only navigates away; nothing selected here is saved.
        skip.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().onBackPressed();
                }
            });

        done.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!savingPreferred) {
                        savingPreferred = true;
                        updatePreferredPlayers();
                    }
                }
            });

        goalkeepers = (LinearLayout) rootView.findViewById(R.id.preferred_goalkeepers);
        defenses = (LinearLayout) rootView.findViewById(R.id.preferred_defenses);
        midDefense = (LinearLayout) rootView.findViewById(R.id.preferred_mid_defensive);
        midOffensive = (LinearLayout) rootView.findViewById(R.id.preferred_mid_offensive);
        forward = (LinearLayout) rootView.findViewById(R.id.preferred_forwards);

        // The five empty lists must exist before onResponse, which adds to them through get
        // without a null check.
        hashLinePlayers.put(GOALKEEPER_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(DEFENSE_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(MID_DEFENSE_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(MID_OFFENSIVE_LINE, new ArrayList<PlayerBasicInfo>());
        hashLinePlayers.put(OFFENSIVE_LINE, new ArrayList<PlayerBasicInfo>());
    }

    @Override
    protected void loadData() {
        // Results arrive in this fragment's onResponse or onError.
        addRequestId(
            DigitalPlatformClient.getInstance()
                .getTeamsHandler()
                .getTeamPlayers(getContext(), AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId(), this));
    }

    @Override
    public void onResponse(List<PlayerBasicInfo> response) {
        int fieldPlayers = 0;

        // Uses the current width of the preferred_players container; if it has not been laid out
        // yet the result is negative, and PreferredPlayerView then keeps its parent's width spec
        // because it forces only a width above zero.
        int heightField = getRootView().findViewById(R.id.preferred_players).getWidth();
        playerWidth = (heightField - SizeUtils.getDpSizeInPixels(getContext(), 40)) / 5;

        // Players without a thumbnail URL or a real position are skipped entirely: they get no row
        // and cannot be selected.
        for (PlayerBasicInfo player : response) {
            if (player.getThumbnailUrl() != null
                    && !player.getThumbnailUrl().isEmpty()
                    && player.getRealPosition() != null) {
                int playerLine = getPlayerLine(player.getRealPosition().getId());
                hashLinePlayers.get(playerLine).add(player);

                // Players with position id "1002" fill the goalkeeper line; everyone else counts
                // as a field player for the overflow check below.
                if (!player.getRealPosition().getId().equals("1002")) {
                    fieldPlayers++;
                }
            }
        }

        // With more than 20 field players, each surplus player triggers one pass from forward to
        // defense that moves the first player of any row over five into the row behind it, so
        // crowding flows toward the back.
        if (fieldPlayers > 20) {
            for (int i = 0; i < (fieldPlayers - 20); i++) {
                for (int j = OFFENSIVE_LINE; j > GOALKEEPER_LINE; j--) {
                    if (hashLinePlayers.get(j).size() > 5) {
                        hashLinePlayers.get(j - 1).add(hashLinePlayers.get(j).remove(0));
                    }
                }
            }
        }

        // Forward pass: any row over five pushes its last players onto the front of the next row,
        // so after this loop rows 0 to 3 hold at most five. Example: rows of 3, 8, 4, 3, 5 become
        // 3, 5, 7, 3, 5, then 3, 5, 5, 5, 5.
        for (int i = GOALKEEPER_LINE; i < OFFENSIVE_LINE; i++) {
            while (hashLinePlayers.get(i).size() > 5) {
                hashLinePlayers.get(i + 1).add(0, hashLinePlayers.get(i).remove(hashLinePlayers.get(i).size() - 1));
            }
        }

        // Backward pass: whatever now overflows the forward row is pushed back row by row; surplus
        // reaching the goalkeeper row stays there because it is not checked again, so all rows end
        // at five or fewer only when there are 25 players or fewer.
        for (int i = OFFENSIVE_LINE; i > GOALKEEPER_LINE; i--) {
            while (hashLinePlayers.get(i).size() > 5) {
                hashLinePlayers.get(i - 1).add(0, hashLinePlayers.get(i).remove(hashLinePlayers.get(i).size() - 1));
            }
        }

        // Each row is ordered by side rank through PlayerBasicInfoComparator, after the moves, so
        // moved players also take their side slot.
        for (int i : hashLinePlayers.keySet()) {
            Collections.sort(hashLinePlayers.get(i), new PlayerBasicInfoComparator());
        }

        // Ids passed as an argument skip the extra request; otherwise the stored preferred players
        // are fetched first, and the rows are built only when they arrive.
        if (mPreferredIds != null) {
            initialPreferredPlayersId.addAll(mPreferredIds);
            buildPlayers();
            loading.setVisibility(View.GONE);
        } else {
            addRequestId(
                DigitalPlatformClient.getInstance()
                    .getPlayersHandler()
                    .getPreferredPlayers(getContext(), 1,
                                                        new ServiceResponseListener<List<PreferredPlayer>>() {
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
                                                                        loading.setVisibility(View.GONE);
                                                                        error.setCancelable(true);
                                                                        error.setVisibility(View.VISIBLE);
                                                                    }
                                                                }));
        }
    }

    /**
     * Renders every row into its LinearLayout and marks players whose id is in
     * initialPreferredPlayersId as selected. Ids with no displayed player never enter the
     * selection, so a save drops them; more than five matches leave Done disabled until the user
     * deselects down to five.
     */
    private void buildPlayers() {
        // Runs once up front so Done starts disabled when no initial player matches.
        notifyPlayerSelected();

        for (Integer line : hashLinePlayers.keySet()) {
            LinearLayout viewLine = getViewLine(line);
            ArrayList<PlayerBasicInfo> players = hashLinePlayers.get(line);
            for (PlayerBasicInfo player : players) {
                boolean preferred = false;
                if (initialPreferredPlayersId.contains(player.getIdPlayer())) {
                    preferred = true;
                    preferredPlayersSelected.put(player.getIdPlayer(), player);
                    notifyPlayerSelected();
                }
                View v = showPlayer(player, preferred);

                // getViewLine returns null for an unknown line, and in that case the view is built
                // but not shown.
                if (v != null && viewLine != null) {
                    viewLine.addView(v);
                }
            }
        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        error.setCancelable(false);
        error.setVisibility(View.VISIBLE);
    }

    private View showPlayer(PlayerBasicInfo player, boolean preferred) {
        // Each player gets its own view at the shared playerWidth, with sport type 1 and this
        // fragment as click listener.
        PreferredPlayerView v =
                new PreferredPlayerView(getContext(), player, playerWidth, 1, this);
        v.setPreferred(preferred);

        return v;
    }

    /**
     * Sends the selection as PreferredPlayerItem entries numbered from 0 upward; the numbering
     * follows HashMap iteration, not the order in which players were tapped.
     */
    private void updatePreferredPlayers() {
        loading.setVisibility(View.VISIBLE);
        ArrayList<PreferredPlayerItem> newPreferredPlayers = new ArrayList<>();

        int order = 0;

        for (String playerId : preferredPlayersSelected.keySet()) {
            PreferredPlayerItem preferredPlayeItem = new PreferredPlayerItem();
            preferredPlayeItem.setOrder(order);
            preferredPlayeItem.setPlayerId(playerId);
            preferredPlayeItem.setPlayerName(preferredPlayersSelected.get(playerId).getName());
            order++;
            newPreferredPlayers.add(preferredPlayeItem);
        }

        // Builds a comma-separated list of aliases for the tracking event, with a null alias
        // written as empty.
        StringBuilder stringBuilder = new StringBuilder();
        for (PlayerBasicInfo p : preferredPlayersSelected.values()) {
            if (!stringBuilder.toString().isEmpty()) {
                stringBuilder.append(",");
            }
            stringBuilder.append(p.getAlias() != null ? p.getAlias() : "");
        }

        BITracker.trackBusinessNavigationAtOnce("PreferredPlayersFootball_Save", "PreferredPlayersFootball", null, null,
                stringBuilder.toString(), null, null, null, null, null);

        DigitalPlatformClient.getInstance()
                .getPlayersHandler()
                .addPreferredPlayers(getContext(), 1,
                                                    newPreferredPlayers,
                                                    new ServiceResponseListener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            loading.setVisibility(View.GONE);

                                                            Utils.showDialog(getContext(),
                                                                    Utils.getResource(getContext(), "PreferredPlayersUpdated"),
                                                                    Utils.getResource(getContext(), "Done"),
                                                                    new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            // finish runs only when the user dismisses the
                                                                            // success dialog.
                                                                            finish();
                                                                        }
                                                                    });
                                                            savingPreferred = false;

                                                            // The handler cache is updated only after the server
                                                            // accepts the list; on error it keeps its old value
                                                            // and the selection stays editable.
                                                            PreferredPlayersHandler.getInstance()
                                                                    .setFootballPlayers(new ArrayList<>(preferredPlayersSelected.values()));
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
     * The default is GOALKEEPER_LINE, so an unlisted id lands there.
     */
    private int getPlayerLine(String realPosition) {
        int res = GOALKEEPER_LINE;

        if (realPosition.equals("1002")) { // goalkeepers
            res = GOALKEEPER_LINE;
        } else if (realPosition.equals("1007")
                || realPosition.equals("1003")
                || realPosition.equals("1004")
                || realPosition.equals("1005")) { // defense
            res = DEFENSE_LINE;
        } else if (realPosition.equals("1010") || realPosition.equals("1008")) { // midDefense
            res = MID_DEFENSE_LINE;
        } else if (realPosition.equals("1009") || realPosition.equals("1011")) { // midOffensive
            res = MID_OFFENSIVE_LINE;
        } else if (realPosition.equals("1012") || realPosition.equals("1006")) { // forward
            res = OFFENSIVE_LINE;
        }

        return res;
    }

    private LinearLayout getViewLine(int line) {
        // Maps a line constant to its row layout; any other value yields null.
        LinearLayout res = null;

        if (line == GOALKEEPER_LINE) {
            res = goalkeepers;
        } else if (line == DEFENSE_LINE) {
            res = defenses;
        } else if (line == MID_DEFENSE_LINE) {
            res = midDefense;
        } else if (line == MID_OFFENSIVE_LINE) {
            res = midOffensive;
        } else if (line == OFFENSIVE_LINE) {
            res = forward;
        }

        return res;
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "GoToPreferredPlayersView");
    }

    @Override
    public String getSection() {
        return null;
    }

    @Override
    public void onPlayerClicked(PreferredPlayerView v, PlayerBasicInfo playerBasicInfo) {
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

    private void notifyPlayerSelected() {
        // Exactly five, not at least five, enables Done; the faded alpha marks the disabled state.
        if (preferredPlayersSelected.size() == 5) {
            done.setEnabled(true);
            done.setAlpha(1);
        } else {
            done.setEnabled(false);
            done.setAlpha(.5f);
        }
    }

    /**
     * Orders players by the side rank below, lowest first.
     */
    public class PlayerBasicInfoComparator implements Comparator<PlayerBasicInfo> {
        @Override
        public int compare(PlayerBasicInfo o1, PlayerBasicInfo o2) {
            return sideRank(o1.getRealPositionSide().getId()) - sideRank(o2.getRealPositionSide().getId());
        }

        /**
         * Unlisted side ids rank 4, between "1017" and "1014"; for example, sides "1014", "1013"
         * and an unlisted id sort as "1013", the unlisted one, then "1014".
         */
        private int sideRank(String side) {
            if (side.equals("1013")) {
                return 0;
            } else if (side.equals("1016")) {
                return 1;
            } else if (side.equals("1015")) {
                return 2;
            } else if (side.equals("1017")) {
                return 3;
            } else if (side.equals("1014")) {
                return 5;
            }
            return 4;
        }
    }
}
