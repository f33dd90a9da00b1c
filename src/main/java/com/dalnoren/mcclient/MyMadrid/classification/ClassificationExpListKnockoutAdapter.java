/*
 * Builds an expandable knockout-stage table from matches grouped by key. Each tie is a header
 * showing the aggregate score and the winner, plus one child row with the result of each leg. The
 * constructor and updateAdapter both hand the grouped match map to buildKnockouts. It pairs each
 * first leg with its reversed return leg and stores the ties in a KnockoutData list, which every
 * getter and view method reads by position. Header and child views are recycled through holder
 * objects, so each bind resets every styled, hidden or clickable view. The tie involving the
 * configured team is placed first, and only ties involving that team open a detail dialog.
 */
package com.dalnoren.mcclient.MyMadrid.classification;

import android.content.Context;
import android.graphics.Typeface;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Expandable list adapter where each group is one knockout tie and its single child shows the legs
 * of that tie.
 */
public class ClassificationExpListKnockoutAdapter extends BaseExpandableListAdapter {

    LayoutInflater inflater;
    Context context;
    ArrayList<String> groups;
    /**
     * Matches keyed by phase code. Entries under "110" are treated as first legs and entries under
     * "111" as return legs. A single entry under the empty key is treated as a final; no other
     * keys are read here.
     */
    HashMap<String, ArrayList<CompetitionMatch>> groupChilds;
    String competitionId;
    /**
     * One entry per tie, rebuilt in place by buildKnockouts. The group position indexes this list
     * directly.
     */
    ArrayList<KnockoutData> knockoutDatas;
    /**
     * Day and month only, so 5 March renders as 05-03.
     */
    SimpleDateFormat dateFormat;

    /**
     * Team id compared case-insensitively with match team ids. It picks the tie moved to the top
     * and the rows that get a click listener.
     */
    String realMadridId;

    public ClassificationExpListKnockoutAdapter(Context context, String competitionId, int sport, ArrayList<String> groups,
            HashMap<String, ArrayList<CompetitionMatch>> groupChilds) {

        this.context = context;
        this.groups = groups;
        this.groupChilds = groupChilds;
        this.inflater = LayoutInflater.from(context);
        this.competitionId = competitionId;
        knockoutDatas = new ArrayList<KnockoutData>();
        dateFormat = new SimpleDateFormat("dd-MM", Locale.getDefault());

        // Any sport value other than football falls back to the basketball team id.
        realMadridId = sport == SportType.FOOTBALL.intValue() ? AppConfigurationHandler.getInstance().getRealMadridFootbalTeamId()
                : AppConfigurationHandler.getInstance().getRealMadridBasketTeamId();

        // Must run after groups, groupChilds and realMadridId are assigned, since it reads all
        // three.
        buildKnockouts();

    }

    /**
     * Replaces both inputs, rebuilds the tie list and then notifies the list so it re-queries
     * counts and views. Notifying before the rebuild would let the list read stale entries.
     */
    public void updateAdapter(ArrayList<String> groups, HashMap<String, ArrayList<CompetitionMatch>> groupChilds) {
        this.groups = groups;
        this.groupChilds = groupChilds;

        buildKnockouts();

        notifyDataSetChanged();
    }

    /**
     * Rebuilds knockoutDatas from groupChilds. groups must hold at least one label whenever
     * matches exist, because every tie takes groups.get(0) as its stage.
     */
    private void buildKnockouts() {

        // Clearing first keeps repeated rebuilds from duplicating ties.
        knockoutDatas.clear();
        
        CompetitionMatch firstMatch, backMatch;
        KnockoutData knockoutData;
        
        // If several first legs involve the configured team, the last one seen is the one moved to
        // the top.
        KnockoutData realMadridKO = null;

        // Go/back phases (knockouts)
        if (groupChilds.get("110") != null) {
            // Each first leg becomes one tie, in the order of the "110" list.
            for (CompetitionMatch match : groupChilds.get("110")) {
                firstMatch = match;

                knockoutData = new KnockoutData();
                knockoutData.stage = groups.get(0);
                knockoutData.firstTeam = match.getHomeTeamName();
                knockoutData.secondTeam = match.getAwayTeamName();
                knockoutData.firstTeamIcon = match.getHomeTeamBadgeUrl();
                knockoutData.secondTeamIcon = match.getAwayTeamBadgeUrl();
                knockoutData.goDate = match.getDate();
                knockoutData.goHomeTeamGoals = match.getHomeTeamGoals();
                knockoutData.goAwayTeamGoals = match.getAwayTeamGoals();
                
                // A missing return-leg list is treated as empty. The tie then keeps null
                // return-leg fields, and lastMatch stays null.
                for (CompetitionMatch backEntry : groupChilds.get("111") != null ? groupChilds.get("111")
                        : new ArrayList<CompetitionMatch>()) {
                    // Select back match
                    if (firstMatch.getIdHomeTeam().equals(backEntry.getIdAwayTeam())
                            && firstMatch.getIdAwayTeam().equals(backEntry.getIdHomeTeam())) {
                        // The return leg is the match with the home and away ids swapped; only the
                        // first such match is taken.
                        backMatch = backEntry;
                        knockoutData.backDate = backMatch.getDate();
                        knockoutData.backHomeTeamGoals = backMatch.getHomeTeamGoals();
                        knockoutData.backAwayTeamGoals = backMatch.getAwayTeamGoals();
                        knockoutData.lastMatch = backMatch;
                        break;
                    }
                }
                
                if (realMadridId.equalsIgnoreCase(firstMatch.getIdAwayTeam()) || realMadridId.equalsIgnoreCase(firstMatch.getIdHomeTeam())){
                    realMadridKO = knockoutData;
                }
                
                knockoutData.firstMatch = firstMatch;
                knockoutDatas.add(knockoutData);
            }
        }

        // Build final (single-leg knockout)
        if (groupChilds.get("110") == null
                && groupChilds.get("") != null && groupChilds.get("").size() == 1) {

            // Only reached when there are no first legs and exactly one match under the empty key;
            // with two or more such matches no final is built. firstMatch and lastMatch point to
            // the same match, so the header treats it as decided once its date has passed.
            CompetitionMatch match = groupChilds.get("").get(0);
            knockoutData = new KnockoutData();
            knockoutData.isFinal = true;
            knockoutData.stage = groups.get(0);
            knockoutData.firstTeam = match.getHomeTeamName();
            knockoutData.secondTeam = match.getAwayTeamName();
            knockoutData.firstTeamIcon = match.getHomeTeamBadgeUrl();
            knockoutData.secondTeamIcon = match.getAwayTeamBadgeUrl();
            knockoutData.goDate = match.getDate();
            knockoutData.goHomeTeamGoals = match.getHomeTeamGoals();
            knockoutData.goAwayTeamGoals = match.getAwayTeamGoals();

            knockoutData.firstMatch = match;
            knockoutData.lastMatch = match;

            knockoutDatas.add(knockoutData);
        }
        
        // Real Madrid's knockout goes first
        if (realMadridKO != null){
            if (knockoutDatas != null){
                // remove returns false if the entry is absent, and the order stays as built.
                // Otherwise the tie moves to index 0 and the rest shift down one place in their
                // existing order.
                if (knockoutDatas.remove(realMadridKO)) {
                   knockoutDatas.add(0, realMadridKO);
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        // Number of knockouts
        return knockoutDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each knockout has only 1 child (go-back matches display)
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return knockoutDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Group and child both resolve to the same KnockoutData, since the child only shows the
        // legs of that tie.
        return knockoutDatas.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // childPosition is always 0 here, so group 3 gives id 3000.
        return groupPosition * 1000 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final HeaderHolder holder;

        // Inflate and look up views only for a fresh view; a recycled view already carries its
        // HeaderHolder tag.
        if (convertView == null) {

            // Right-to-left languages use a mirrored layout.
            convertView = inflater.inflate(Utils.isCurrentLanguageRTL(context) ? R.layout.item_classification_header_knockout_rtl
                    : R.layout.item_classification_header_knockout, parent, false);

            holder = new HeaderHolder();
            holder.homeTeam = (TextView) convertView.findViewById(R.id.classification_name_home);
            holder.awayTeam = (TextView) convertView.findViewById(R.id.classification_name_away);
            holder.homeTotalGoals = (TextView) convertView.findViewById(R.id.classification_goals_total_home);
            holder.awayTotalGoals = (TextView) convertView.findViewById(R.id.classification_goals_total_away);
            holder.homePenalties = (TextView) convertView.findViewById(R.id.classification_penalties_home);
            holder.awayPenalties = (TextView) convertView.findViewById(R.id.classification_penalties_away);
            convertView.setTag(holder);

        } else {

            holder = (HeaderHolder) convertView.getTag();
        }

        final KnockoutData knockoutData = (KnockoutData) getGroup(groupPosition);
        int homeTeamTotal = 0, awayTeamTotal = 0;
        // The current time is read once, so every date check in this bind uses the same instant.
        final Date currentDate = Calendar.getInstance().getTime();

        holder.homeTeam.setText(knockoutData.firstTeam);
        holder.awayTeam.setText(knockoutData.secondTeam);

        // The first team plays away in the return leg, so its aggregate adds the return leg's away
        // goals. A first leg of 2-1 and a return of 1-1 give 3 for the first team and 2 for the
        // second. Null goal counts count as 0.
        homeTeamTotal = (knockoutData.goHomeTeamGoals != null ? knockoutData.goHomeTeamGoals.intValue() : 0)
                + (knockoutData.backAwayTeamGoals != null ? knockoutData.backAwayTeamGoals.intValue() : 0);
        awayTeamTotal = (knockoutData.goAwayTeamGoals != null ? knockoutData.goAwayTeamGoals.intValue() : 0)
                + (knockoutData.backHomeTeamGoals != null ? knockoutData.backHomeTeamGoals.intValue() : 0);

        // Totals appear only when first-leg goals exist and the first leg's date has passed;
        // otherwise a dash is shown. "%2d" pads to two characters, so 3 shows as " 3".
        if (knockoutData.goHomeTeamGoals != null && currentDate.after(knockoutData.firstMatch.getDate())) {
            holder.homeTotalGoals.setText(String.format("%2d", homeTeamTotal));
        } else {
            holder.homeTotalGoals.setText("-");
        }
        if (knockoutData.goAwayTeamGoals != null && currentDate.after(knockoutData.firstMatch.getDate())) {
            holder.awayTotalGoals.setText(String.format("%2d", awayTeamTotal));
        } else {
            holder.awayTotalGoals.setText("-");
        }

        // Cleared on every bind, so a recycled header does not keep another tie's penalty text.
        holder.homePenalties.setText("");
        holder.awayPenalties.setText("");

        // Winner styling needs a known last match whose date has passed. A tie with no return leg
        // has a null lastMatch and keeps the default format.
        if (knockoutData.lastMatch != null && currentDate.after(knockoutData.lastMatch.getDate())) {
            // Current date after last match => Set winner TOTAL
            if (knockoutData.isFinal) {
                // Final format
                // Level on goals: the winner is decided on penalties, once they are known
                if (homeTeamTotal == awayTeamTotal
                        && (knockoutData.lastMatch.getHomeTeamPenaltyGoals() == null
                        || knockoutData.lastMatch.getAwayTeamPenaltyGoals() == null)) {
                    // Level score without both penalty counts, so no team is highlighted yet.
                    setHeaderDefaultFormat(holder.homeTeam, holder.awayTeam);
                } else if (homeTeamTotal == awayTeamTotal) {
                    // For a final, lastMatch is the match itself, so the penalty counts keep their
                    // home and away places.
                    holder.homePenalties.setText("(" + knockoutData.lastMatch.getHomeTeamPenaltyGoals().intValue() + ")");
                    holder.awayPenalties.setText("(" + knockoutData.lastMatch.getAwayTeamPenaltyGoals().intValue() + ")");
                    if (knockoutData.lastMatch.getHomeTeamPenaltyGoals() > knockoutData.lastMatch.getAwayTeamPenaltyGoals()) {
                        setHeaderWinnerFormat(holder.homeTeam, holder.awayTeam);
                    } else {
                        setHeaderWinnerFormat(holder.awayTeam, holder.homeTeam);
                    }
                } else {
                    // The final was decided in play, so the higher total wins.
                    if (homeTeamTotal > awayTeamTotal) {
                        setHeaderWinnerFormat(holder.homeTeam, holder.awayTeam);
                    } else {
                        setHeaderWinnerFormat(holder.awayTeam, holder.homeTeam);
                    }
                }
            } else {
                if (knockoutData.goAwayTeamGoals == null || knockoutData.backAwayTeamGoals == null) {
                    // Away goals not known yet: no winner
                    setHeaderDefaultFormat(holder.homeTeam, holder.awayTeam);
                } else if (homeTeamTotal == awayTeamTotal
                        && knockoutData.goAwayTeamGoals.intValue() == knockoutData.backAwayTeamGoals.intValue()
                        && (knockoutData.lastMatch.getHomeTeamPenaltyGoals() == null
                        || knockoutData.lastMatch.getAwayTeamPenaltyGoals() == null)) {
                    // Level on aggregate and on away goals, but the shootout counts are missing,
                    // so no winner is shown.
                    setHeaderDefaultFormat(holder.homeTeam, holder.awayTeam);
                } else if (homeTeamTotal == awayTeamTotal
                        && knockoutData.goAwayTeamGoals.intValue() == knockoutData.backAwayTeamGoals.intValue()) {
                    // Level on aggregate and away goals: penalties of the back match, where home and away are swapped
                    holder.homePenalties.setText("(" + knockoutData.lastMatch.getAwayTeamPenaltyGoals().intValue() + ")");
                    // Return-leg penalties of 4 (home) to 3 (away) show as (3) for the first team
                    // and (4) for the second, and the second team is highlighted.
                    holder.awayPenalties.setText("(" + knockoutData.lastMatch.getHomeTeamPenaltyGoals().intValue() + ")");
                    if (knockoutData.lastMatch.getHomeTeamPenaltyGoals() > knockoutData.lastMatch.getAwayTeamPenaltyGoals()) {
                        setHeaderWinnerFormat(holder.awayTeam, holder.homeTeam);
                    } else {
                        setHeaderWinnerFormat(holder.homeTeam, holder.awayTeam);
                    }
                } else {
                    // Otherwise the higher aggregate wins, or on a level aggregate the side with
                    // more away goals. A first leg of 0-1 and a return of 1-2 make it 2-2; the
                    // first team's 2 away goals beat the second team's 1, so the first team is
                    // highlighted.
                    if (homeTeamTotal > awayTeamTotal || (homeTeamTotal == awayTeamTotal)
                            && knockoutData.backAwayTeamGoals > knockoutData.goAwayTeamGoals) {
                        setHeaderWinnerFormat(holder.homeTeam, holder.awayTeam);
                    } else {
                        setHeaderWinnerFormat(holder.awayTeam, holder.homeTeam);
                    }
                }
            }
        } else {
            // No winner, no scores
            // Default format
            setHeaderDefaultFormat(holder.homeTeam, holder.awayTeam);
        }

        return convertView;
    }

    /**
     * The winner gets bold white and the other team normal gray. Both views are restyled because a
     * recycled header may hold the opposite styling.
     */
    private void setHeaderWinnerFormat(TextView winner, TextView looser) {
        winner.setTypeface(null, Typeface.BOLD);
        winner.setTextColor(context.getResources().getColor(android.R.color.white));
        looser.setTypeface(null, Typeface.NORMAL);
        looser.setTextColor(context.getResources().getColor(R.color.rm_gray));
    }

    /**
     * Resets both team names to plain white, undoing any earlier winner styling on a recycled
     * view.
     */
    private void setHeaderDefaultFormat(TextView first, TextView second) {
        first.setTypeface(null, Typeface.NORMAL);
        first.setTextColor(context.getResources().getColor(android.R.color.white));
        second.setTypeface(null, Typeface.NORMAL);
        second.setTextColor(context.getResources().getColor(android.R.color.white));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final EntryHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(Utils.isCurrentLanguageRTL(context) ? R.layout.item_classification_knockout_rtl
                    : R.layout.item_classification_knockout, parent, false);

            holder = new EntryHolder();
            holder.goLayout = (RelativeLayout) convertView.findViewById(R.id.go_layout);
            holder.backLayout = (RelativeLayout) convertView.findViewById(R.id.back_layout);
            holder.separator = convertView.findViewById(R.id.list_separator);
            holder.goDate = (TextView) convertView.findViewById(R.id.classification_go_date);
            holder.backDate = (TextView) convertView.findViewById(R.id.classification_back_date);
            holder.goHomeIcon = (ImageView) convertView.findViewById(R.id.classification_go_icon_home);
            holder.goAwayIcon = (ImageView) convertView.findViewById(R.id.classification_go_icon_away);
            holder.backHomeIcon = (ImageView) convertView.findViewById(R.id.classification_back_icon_home);
            holder.backAwayIcon = (ImageView) convertView.findViewById(R.id.classification_back_icon_away);
            holder.homeGoGoals = (TextView) convertView.findViewById(R.id.classification_go_goals_home);
            holder.awayGoGoals = (TextView) convertView.findViewById(R.id.classification_go_goals_away);
            holder.homeBackGoals = (TextView) convertView.findViewById(R.id.classification_back_goals_home);
            holder.awayBackGoals = (TextView) convertView.findViewById(R.id.classification_back_goals_away);
            convertView.setTag(holder);

        } else {

            holder = (EntryHolder) convertView.getTag();

        }

        final KnockoutData knockoutData = (KnockoutData) getChild(groupPosition, childPosition);
        Date currentDate = Calendar.getInstance().getTime();

        // Visibility is set in both branches because a recycled child view may come from a tie of
        // the other kind.
        if (knockoutData.isFinal) {
            holder.backLayout.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.backLayout.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
        }

        // A missing date leaves the text empty instead of formatting null.
        holder.goDate.setText(knockoutData.goDate != null ? dateFormat.format(knockoutData.goDate) : "");
        holder.backDate.setText(knockoutData.backDate != null ? dateFormat.format(knockoutData.backDate) : "");

        if (knockoutData.goHomeTeamGoals != null && currentDate.after(knockoutData.firstMatch.getDate())) {
            holder.homeGoGoals.setText(String.format("%2d", knockoutData.goHomeTeamGoals));
        } else {
            holder.homeGoGoals.setText("-");
        }
        // The null check runs first, so a tie without a return leg, whose lastMatch is null, never
        // has that date read here. For a final the return-leg goals stay null and show a dash
        // inside the hidden layout.
        if (knockoutData.backHomeTeamGoals != null && currentDate.after(knockoutData.lastMatch.getDate())) {
            holder.homeBackGoals.setText(String.format("%2d", knockoutData.backHomeTeamGoals));
        } else {
            holder.homeBackGoals.setText("-");
        }

        if (knockoutData.goAwayTeamGoals != null && currentDate.after(knockoutData.firstMatch.getDate())) {
            holder.awayGoGoals.setText(String.format("%2d", knockoutData.goAwayTeamGoals));
        } else {
            holder.awayGoGoals.setText("-");
        }
        if (knockoutData.backAwayTeamGoals != null && currentDate.after(knockoutData.lastMatch.getDate())) {
            holder.awayBackGoals.setText(String.format("%2d", knockoutData.backAwayTeamGoals));
        } else {
            holder.awayBackGoals.setText("-");
        }

        // The return leg reverses the sides, so the first team's badge goes in the return leg's
        // away slot and the second team's in its home slot. Finals skip the hidden return-leg
        // icons.
        ImagesHandler.INSTANCE.loadImage(context, knockoutData.firstTeamIcon, holder.goHomeIcon);
        if (!knockoutData.isFinal)
            ImagesHandler.INSTANCE.loadImage(context, knockoutData.firstTeamIcon, holder.backAwayIcon);
        ImagesHandler.INSTANCE.loadImage(context, knockoutData.secondTeamIcon, holder.goAwayIcon);
        if (!knockoutData.isFinal)
            ImagesHandler.INSTANCE.loadImage(context, knockoutData.secondTeamIcon, holder.backHomeIcon);

        // Only ties involving the configured team open the detail dialog. In that case the context
        // must be a FragmentActivity, or the cast in onClick fails.
        if (realMadridId.equalsIgnoreCase(knockoutData.firstMatch.getIdHomeTeam())
                || realMadridId.equalsIgnoreCase(knockoutData.firstMatch.getIdAwayTeam())) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastMatch is null here when no return leg was found for the tie.
                    KnockoutDialog dialog = KnockoutDialog.getInstance(knockoutData.firstMatch, knockoutData.lastMatch);
                    DialogFragmentStateHandler.getInstance().showDialog((FragmentActivity) context, dialog);
                }
            });
        } else {
            // Clearing the listener stops a recycled view from keeping the dialog of an earlier
            // tie.
            convertView.setOnClickListener(null);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; the dialog is opened by the listener set on the view
        // itself in getChildView.
        return false;
    }


    /**
     * One tie as seen from the first leg, where the first team is that match's home side. Null
     * goal or date fields mean the value is not known or no return leg was found. isFinal marks a
     * single-match tie with no return leg.
     */
    private class KnockoutData {

        String                stage;
        String                firstTeam, secondTeam;
        String                firstTeamIcon, secondTeamIcon;
        Integer               goHomeTeamGoals = null, backHomeTeamGoals = null, goAwayTeamGoals = null, backAwayTeamGoals = null;
        Date                  goDate = null, backDate = null;
        CompetitionMatch      firstMatch = null, lastMatch = null;
        boolean               isFinal = false;

    }

    /**
     * Cached view references for a child row, stored as the view's tag so a rebind skips the
     * findViewById lookups.
     */
    public static class EntryHolder {
        RelativeLayout goLayout;
        RelativeLayout backLayout;
        View           separator;

        TextView       goDate;
        TextView       backDate;
        ImageView      goHomeIcon;
        ImageView      backHomeIcon;
        ImageView      goAwayIcon;
        ImageView      backAwayIcon;
        TextView       homeGoGoals;
        TextView       awayGoGoals;
        TextView       homeBackGoals;
        TextView       awayBackGoals;
    }

    /**
     * Cached header view references, reused the same way as EntryHolder.
     */
    public static class HeaderHolder {
        TextView homeTeam;
        TextView awayTeam;
        TextView homeTotalGoals;
        TextView awayTotalGoals;
        TextView homePenalties;
        TextView awayPenalties;
    }

    
}
