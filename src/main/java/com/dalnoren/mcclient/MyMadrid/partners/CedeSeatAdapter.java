/*
 * Shows a member's seat-ceding list in a RecyclerView. A flat list of mixed objects is filtered
 * into showingElements, and the class of each entry picks one of three row layouts. On phones the
 * first two source entries, an info String and a String[] of conditions, head the list; on tablets
 * they are left out. Match rows come from MemberSellMatch objects, which are split into upcoming
 * and past by a cutoff one hour ahead of the clock. Each match's status code chooses its label,
 * price, info dialog and, for upcoming matches only, a button that reports a cede or recover
 * request to CedeSeatListener.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.members.MemberSellMatch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CedeSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filter values for showFiltered. They are negative so they never clash with the seat status
     * codes 0 to 3, which any other filter value is matched against.
     */
    public static final int NEXT = -1;
    public static final int PREVIOUS = -2;
    /**
     * Row view types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_CONDITIONS = 1;
    private static final int TYPE_MATCH = 2;
    private Context context;
    /**
     * Full source list, kept unfiltered so showFiltered can rebuild showingElements from it. On
     * phones, entries 0 and 1 must be the header rows.
     */
    private List<Object> elements;
    /**
     * What the RecyclerView shows. Every position given to the bind methods and to the listener
     * indexes this list, not elements.
     */
    private List<Object> showingElements;
    private CedeSeatListener listener;
    /**
     * Row date pattern in the US locale, so month abbreviations are English, for example "05 Mar -
     * 21:00".
     */
    private SimpleDateFormat dateFormat;

    public CedeSeatAdapter(Context context, List<Object> elements, CedeSeatListener listener) {
        this.context = context;
        this.elements = elements;
        this.listener = listener;
        this.showingElements = new ArrayList<>();
        // Runs before dateFormat is set, which is harmless because filtering never formats dates.
        // The adapter therefore starts on upcoming matches.
        showFiltered(NEXT);
        dateFormat = new SimpleDateFormat("dd MMM - HH:mm", Locale.US);
    }

    /**
     * Rebuilds showingElements from elements and refreshes the list. NEXT keeps matches dated
     * after the cutoff, PREVIOUS keeps those before it, and any other value keeps matches whose
     * status equals it. Non-match entries never pass a filter, so on tablets no header rows
     * appear.
     */
    public void showFiltered(int filter) {
        showingElements.clear();
        // On phones elements needs at least two entries, or these gets throw
        // IndexOutOfBoundsException.
        if (!Utils.isTablet(context)) {
            showingElements.add(elements.get(0));
            showingElements.add(elements.get(1));
        }
        if (filter == NEXT) {
            // The cutoff is one hour ahead of now, so a match starting within the next hour
            // already counts as previous. For example, at 18:00 the cutoff is 19:00 and an 18:30
            // kickoff lands in PREVIOUS. A match dated exactly at the cutoff is neither after nor
            // before it and appears in neither list.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR, 1);
            Date now = cal.getTime();
            List<Object> filtered = new ArrayList<>();
            for (Object object : elements) {
                if (object instanceof MemberSellMatch && ((MemberSellMatch) object).getMatch().getDate().after(now)) {
                    filtered.add((MemberSellMatch) object);
                }
            }
            showingElements.addAll(filtered);
        } else if (filter == PREVIOUS) {
            // Uses the same one-hour-ahead cutoff as the NEXT branch and fillMatchView, so a row's
            // list and its previous or next styling agree.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR, 1);
            Date now = cal.getTime();
            List<Object> filtered = new ArrayList<>();
            for (Object object : elements) {
                if (object instanceof MemberSellMatch && ((MemberSellMatch) object).getMatch().getDate().before(now)) {
                    filtered.add((MemberSellMatch) object);
                }
            }
            showingElements.addAll(filtered);
        } else {
            // A match without status counts as status 1 (seat belongs to the member)
            for (Object object : elements) {
                // && binds tighter than ||, so this reads as (status set and equal to filter) or
                // (status null and filter 1).
                if (object instanceof MemberSellMatch && (((MemberSellMatch) object).getStatus() != null && ((MemberSellMatch) object).getStatus().intValue() == filter || ((MemberSellMatch) object).getStatus() == null && 1 == filter)) {
                    showingElements.add(object);
                }
            }
        }
        // Full refresh, since both the item count and every row's position may change.
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new source list and always resets to the NEXT filter, whatever filter was showing
     * before.
     */
    public void update(List<Object> newElements) {
        this.elements = newElements;
        showFiltered(NEXT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INFO:
                View v = LayoutInflater.from(context).inflate(R.layout.partners_cede_info, parent, false);
                return new InfoHolder(v);
            case TYPE_CONDITIONS:
                View vc = LayoutInflater.from(context).inflate(R.layout.partners_cede_conditions, parent, false);
                return new ConditionsHolder(vc);
            case TYPE_MATCH:
                View vm = LayoutInflater.from(context).inflate(R.layout.partners_cede_item, parent, false);
                return new MatchHolder(vm);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_INFO:
                fillInfoView((InfoHolder) holder, position);
                break;
            case TYPE_CONDITIONS:
                fillConditionsView((ConditionsHolder) holder, position);
                break;
            case TYPE_MATCH:
                fillMatchView((MatchHolder) holder, position);
                break;
        }
    }

    private void fillInfoView(InfoHolder holder, int position) {
        // Only String entries get TYPE_INFO, so this cast matches getItemViewType.
        String info = (String) showingElements.get(position);
        holder.info.setText(info);
    }

    /**
     * Expects the conditions entry to be a String[] of at least three items. Item 0 fills the
     * first line, and items 1 and 2 are joined by one space on the second line. Tapping the second
     * line calls listener.onConditions().
     */
    private void fillConditionsView(ConditionsHolder holder, int position) {
        String conditions[] = (String[]) showingElements.get(position);
        holder.firsLine.setText(conditions[0]);
        holder.secondLine.setText(conditions[1] + " " + conditions[2]);
        holder.secondLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConditions();
                }
            }
        });
    }

    /**
     * Binds one match row: team badges and names, a competition line and the formatted date. It
     * then hands off to the previous or next logic using the same one-hour-ahead cutoff as
     * showFiltered.
     */
    private void fillMatchView(final MatchHolder holder, final int position) {
        final MemberSellMatch memberSellMatch = (MemberSellMatch) showingElements.get(position);

        ImagesHandler.INSTANCE.loadImage(context, memberSellMatch.getMatch().getHomeTeam().getBadgeUrl(), holder.homeIcon);
        ImagesHandler.INSTANCE.loadImage(context, memberSellMatch.getMatch().getAwayTeam().getBadgeUrl(), holder.awayIcon);
        holder.homeName.setText(memberSellMatch.getMatch().getHomeTeam().getTeamName());
        holder.awayName.setText(memberSellMatch.getMatch().getAwayTeam().getTeamName());

        // A null competition name or match day becomes an empty string, so the line keeps its
        // shape. With competition "Cup" and no match day it reads "Cup - ", then the Week string
        // and a trailing space.
        String competition = memberSellMatch.getMatch().getCompetitionName() != null ? memberSellMatch.getMatch().getCompetitionName() : "";
        String matchDay = memberSellMatch.getMatch().getMatchDay() != null ? String.valueOf(memberSellMatch.getMatch().getMatchDay()) : "";
        holder.competitionInfo.setText(String.format("%s - %s %s", competition, context.getString(R.string.Week), matchDay));

        holder.date.setText(dateFormat.format(memberSellMatch.getMatch().getDate()));

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, 1);
        Date now = cal.getTime();

        if (memberSellMatch.getMatch().getDate().before(now)) {
            setPreviousMatchLogic(holder, memberSellMatch, position);
        } else {
            setNextMatchLogic(holder, memberSellMatch, position);
        }
    }

    /**
     * Binds a past match, which never shows the action button; only the status label, optional
     * price and info dialog are set. Status null, 1 or any unknown code shows the seat as the
     * member's; 0 shows it ceded and unsold, 2 sold, and 3 being sold.
     */
    public void setPreviousMatchLogic(final MatchHolder holder, final MemberSellMatch memberSellMatch, final int position) {
        // Every view state is reset first because RecyclerView reuses holders. A holder last bound
        // to a priced or actionable row would otherwise keep that state. INVISIBLE keeps the
        // button's space in the layout.
        holder.accessCede.setVisibility(View.INVISIBLE);
        holder.cedePrice.setVisibility(View.GONE);
        holder.cedeInfo.setVisibility(View.VISIBLE);
        holder.infoIcon.setVisibility(View.VISIBLE);
        final DialogFragment dialog;

        if (memberSellMatch.getStatus() == null) {
            holder.cedeInfo.setText(context.getString(R.string.SeatBelongsToMember));
            holder.cedePrice.setVisibility(View.GONE);
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSeatBelongsToMember), context.getString(R.string.MessageSeatBelongsToMember));
        } else if (memberSellMatch.getStatus().intValue() == 0) {
            holder.cedeInfo.setText(context.getString(R.string.CededAndUnsoldSeat));
            // The price appears only when it is non-null and positive. Otherwise the price view
            // stays GONE from the reset above.
            if (memberSellMatch.getPrice() != null && memberSellMatch.getPrice() > 0f) {
                holder.cedePrice.setVisibility(View.VISIBLE);
                holder.cedePrice.setText(String.format("%s€", memberSellMatch.getPrice()));
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.CededAndUnsoldSeat), context.getString(R.string.MessageCededAndUnsoldSeat));
        } else if (memberSellMatch.getStatus().intValue() == 1) {
            holder.cedeInfo.setText(context.getString(R.string.SeatBelongsToMember));
            holder.cedePrice.setVisibility(View.GONE);
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSeatBelongsToMember), context.getString(R.string.MessageSeatBelongsToMember));
        } else if (memberSellMatch.getStatus().intValue() == 2) {
            holder.cedeInfo.setText(context.getString(R.string.SoldSeat));
            if (memberSellMatch.getPrice() != null && memberSellMatch.getPrice() > 0f) {
                holder.cedePrice.setVisibility(View.VISIBLE);
                holder.cedePrice.setText(String.format("%s€", memberSellMatch.getPrice()));
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSoldSeat), context.getString(R.string.MessageSoldSeat));
        } else if (memberSellMatch.getStatus().intValue() == 3) {
            holder.cedeInfo.setText(context.getString(R.string.BeingSold));
            if (memberSellMatch.getPrice() != null && memberSellMatch.getPrice() > 0f) {
                holder.cedePrice.setVisibility(View.VISIBLE);
                holder.cedePrice.setText(String.format("%s€", memberSellMatch.getPrice()));
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleBeingSold), context.getString(R.string.MessageBeingSold));
        } else {
            holder.cedeInfo.setText(context.getString(R.string.SeatBelongsToMember));
            holder.cedePrice.setVisibility(View.GONE);
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSeatBelongsToMember), context.getString(R.string.MessageSeatBelongsToMember));
        }

        // The dialog is built during binding but shown only on tap. The context must be a
        // FragmentActivity for this cast to succeed.
        holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    DialogFragmentStateHandler.getInstance().showDialog((FragmentActivity) context, dialog);
                }
            }
        });

    }

    /**
     * Binds an upcoming match like setPreviousMatchLogic, except that status 0 and status 1 can
     * also show an action button. Status 0 shows Retrieve, which calls listener.recoverSeat;
     * status 1 shows GiveupSeat, which calls listener.cedeSeat. A null status shows the
     * member-owned label but no button.
     */
    public void setNextMatchLogic(final MatchHolder holder, final MemberSellMatch memberSellMatch, final int position) {
        holder.accessCede.setVisibility(View.INVISIBLE);
        holder.cedePrice.setVisibility(View.GONE);
        holder.cedeInfo.setVisibility(View.VISIBLE);
        holder.infoIcon.setVisibility(View.VISIBLE);
        final DialogFragment dialog;

        if (memberSellMatch.getStatus() == null) {
            holder.cedeInfo.setText(context.getString(R.string.SeatBelongsToMember));
            holder.cedePrice.setVisibility(View.GONE);
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSeatBelongsToMember), context.getString(R.string.MessageSeatBelongsToMember));
        } else if (memberSellMatch.getStatus().intValue() == 0) {
            holder.cedeInfo.setText(context.getString(R.string.CededAndUnsoldSeat));
            if (memberSellMatch.getPrice() != null && memberSellMatch.getPrice() > 0f) {
                holder.cedePrice.setVisibility(View.VISIBLE);
                holder.cedePrice.setText(String.format("%s€", memberSellMatch.getPrice()));
            }
            // The button appears only when available and canBeSold are both non-null and true; a
            // null in either counts as false.
            if (memberSellMatch.getAvailable() != null && memberSellMatch.getAvailable() && memberSellMatch.getCanBeSold() != null && memberSellMatch.getCanBeSold()) {
                holder.accessCede.setVisibility(View.VISIBLE);
                holder.accessCede.setText(context.getString(R.string.Retrieve));
                holder.accessCede.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is the row's index in showingElements at bind time,
                            // captured by the final parameter.
                            listener.recoverSeat(memberSellMatch, position);
                        }
                    }
                });
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.CededAndUnsoldSeat), context.getString(R.string.MessageCededAndUnsoldSeat));
        } else if (memberSellMatch.getStatus().intValue() == 1) {
            holder.cedeInfo.setText(context.getString(R.string.SeatBelongsToMember));
            holder.cedePrice.setVisibility(View.GONE);
            if (memberSellMatch.getAvailable() != null && memberSellMatch.getAvailable() && memberSellMatch.getCanBeSold() != null && memberSellMatch.getCanBeSold()) {
                holder.accessCede.setVisibility(View.VISIBLE);
                holder.accessCede.setText(context.getString(R.string.GiveupSeat));
                holder.accessCede.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.cedeSeat(memberSellMatch, position);
                        }
                    }
                });
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSeatBelongsToMember), context.getString(R.string.MessageSeatBelongsToMember));
        } else if (memberSellMatch.getStatus().intValue() == 2) {
            holder.cedeInfo.setText(context.getString(R.string.SoldSeat));
            if (memberSellMatch.getPrice() != null && memberSellMatch.getPrice() > 0f) {
                holder.cedePrice.setVisibility(View.VISIBLE);
                holder.cedePrice.setText(String.format("%s€", memberSellMatch.getPrice()));
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSoldSeat), context.getString(R.string.MessageSoldSeat));
        } else if (memberSellMatch.getStatus().intValue() == 3) {
            holder.cedeInfo.setText(context.getString(R.string.BeingSold));
            if (memberSellMatch.getPrice() != null && memberSellMatch.getPrice() > 0f) {
                holder.cedePrice.setVisibility(View.VISIBLE);
                holder.cedePrice.setText(String.format("%s€", memberSellMatch.getPrice()));
            }
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleBeingSold), context.getString(R.string.MessageBeingSold));
        } else {
            holder.cedeInfo.setText(context.getString(R.string.SeatBelongsToMember));
            holder.cedePrice.setVisibility(View.GONE);
            dialog = InfoDialog.newInstance(context.getString(R.string.TitleSeatBelongsToMember), context.getString(R.string.MessageSeatBelongsToMember));
        }

        holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    DialogFragmentStateHandler.getInstance().showDialog((FragmentActivity) context, dialog);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return showingElements.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showingElements.get(position) instanceof String) {
            return TYPE_INFO;
        } else if (showingElements.get(position) instanceof MemberSellMatch) {
            return TYPE_MATCH;
        } else {
            return TYPE_CONDITIONS;
        }
    }

    public class InfoHolder extends RecyclerView.ViewHolder {

        TextView info;

        public InfoHolder(View itemView) {
            super(itemView);
            info = (TextView) itemView.findViewById(R.id.cede_info);
        }
    }

    public class ConditionsHolder extends RecyclerView.ViewHolder {

        TextView firsLine;
        TextView secondLine;

        public ConditionsHolder(View itemView) {
            super(itemView);
            firsLine = (TextView) itemView.findViewById(R.id.cede_conditions_firstline);
            secondLine = (TextView) itemView.findViewById(R.id.cede_conditions_secondline);
        }
    }

    /**
     * Caches the match row's views, looked up once per inflated row so rebinding skips
     * findViewById.
     */
    public class MatchHolder extends RecyclerView.ViewHolder {

        TextView homeName;
        TextView awayName;
        TextView competitionInfo;
        TextView date;
        Button accessCede;
        ImageView homeIcon;
        ImageView awayIcon;
        RelativeLayout cedeLayout;
        TextView cedeInfo;
        TextView cedePrice;
        ImageView infoIcon;

        public MatchHolder(View itemView) {
            super(itemView);
            homeName = (TextView) itemView.findViewById(R.id.home_team_name);
            awayName = (TextView) itemView.findViewById(R.id.away_team_name);
            competitionInfo = (TextView) itemView.findViewById(R.id.access_competition);
            date = (TextView) itemView.findViewById(R.id.access_date);
            accessCede = (Button) itemView.findViewById(R.id.access_generate_cede);
            homeIcon = (ImageView) itemView.findViewById(R.id.home_team_icon);
            awayIcon = (ImageView) itemView.findViewById(R.id.away_team_icon);
            cedeLayout = (RelativeLayout) itemView.findViewById(R.id.cede_layout);
            cedeInfo = (TextView) itemView.findViewById(R.id.cede_lbl);
            cedePrice = (TextView) itemView.findViewById(R.id.cede_price);
            infoIcon = (ImageView) itemView.findViewById(R.id.cede_info_icon);
        }
    }

    /**
     * Callbacks the adapter raises from row taps. Every call is skipped when the listener passed
     * to the constructor is null.
     */
    public interface CedeSeatListener {
        public void onConditions();

        public void cedeSeat(MemberSellMatch match, int position);

        public void recoverSeat(MemberSellMatch match, int position);
    }

}
