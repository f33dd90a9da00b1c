/*
 * Keeps coin transactions in a newest-first list and shows each one with its amount, description,
 * age and the balance as it stood just after that transaction. addAll merges a page into items,
 * re-sorts everything by date and copies the result into data, which backs both the item count and
 * the binding. fillItemView works out each row's subtotal by subtracting from totalCoins the
 * points of every row above it. Tapping a row opens CoinsDetailDialog, so the context must be a
 * FragmentActivity.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CoinsInfiniteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the most recent addAll, and the fragment's scroll listener asks for more pages only
     * while it is true.
     */
    private boolean hasMore = false;

    /**
     * Every transaction received so far, re-sorted newest first on each addAll.
     */
    ArrayList<PointsTransaction> items = new ArrayList<>();
    /**
     * A copy of items that the item count and row binding read from.
     */
    ArrayList<Object> data = new ArrayList<>();
    HashMap<Integer, Integer> coinsMap = new HashMap<>();
    /**
     * The balance after the newest transaction, from which the subtotals count down.
     */
    int totalCoins=0;
    LayoutInflater inflater;
    Context context;
    private boolean isRTL = false;

    public CoinsInfiniteAdapter(Context context, int totalCoins) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.totalCoins=totalCoins;
        isRTL = Utils.isCurrentLanguageRTL(context);
    }

    public void addAll(List<PointsTransaction> items, boolean hasMore) {
        // Each page is appended and then the whole list is re-sorted, so a later page holding
        // newer dates still lands at the top.
        this.items.addAll(items);

        Collections.sort(this.items, new Comparator<PointsTransaction>() {
            @Override
            public int compare(PointsTransaction lhs, PointsTransaction rhs) {
                // Null entries and entries without a date sort after dated ones, and negating the
                // comparison puts later dates first.
                if ((lhs == null || lhs.getDate() == null) && (rhs == null || rhs.getDate() == null)) {
                    return 0;
                }
                if (rhs == null || rhs.getDate() == null) {
                    return -1;
                }
                if (lhs == null || lhs.getDate() == null) {
                    return 1;
                }
                // For example, January 2 compared with January 1 gives a positive result, which is
                // negated, so January 2 sorts first.
                int result = lhs.getDate().compareTo(rhs.getDate());
                return -result;
            }
        });

        // data is rebuilt from items on each call; clear() empties both.
        data.clear();
        data.addAll(this.items);
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Empties both lists, while hasMore and totalCoins keep their values.
     */
    public void clear() {
        items.clear();
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is ignored.
        View view = inflater.inflate(R.layout.item_coins, viewGroup, false);
        return new CoinsHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        CoinsHolder itemHolder = (CoinsHolder) viewHolder;
        fillItemView(itemHolder, i);
    }

    private void fillItemView(CoinsHolder coinsHolder, int i) {
        final PointsTransaction pointsTransaction = (PointsTransaction) data.get(i);
        // Points are recorded per position as rows bind. The sum is taken from all newer rows in
        // the current list.
        coinsMap.put(i, pointsTransaction.getNumPoints());
        // The sum of the points of all rows above this one, which are the newer transactions; null
        // entries are skipped.
        int coins=0;
        for (int j = 0; j < i; j++) {
            if(data.get(j)!=null){
                coins=coins+ ((PointsTransaction) data.get(j)).getNumPoints();
            }
        }
        coinsHolder.sub.setText(context.getString(R.string.SubTotalUpperCase));
        coinsHolder.iconText.setText(String.valueOf(pointsTransaction.getNumPoints()));
        // Zero counts as a gain and shows as "+ 0".
        if (pointsTransaction.getNumPoints()>=0) {
            coinsHolder.iconText.setText(String.format(Locale.US, "+ %d", pointsTransaction.getNumPoints()));
            String str = context.getString(R.string.YouWin) + " <b>" + pointsTransaction.getNumPoints() + " " + context.getString(R.string.Coins) + "</b>";
            coinsHolder.title.setText(Html.fromHtml(str));
            coinsHolder.icon.setImageResource(R.drawable.coinsaddicon);
        }else {
            coinsHolder.iconText.setText(String.valueOf(pointsTransaction.getNumPoints()));
            String str = context.getString(R.string.YouLose) + " <b>" + Math.abs(pointsTransaction.getNumPoints()) + " " + context.getString(R.string.Coins) + "</b>";
            coinsHolder.title.setText(Html.fromHtml(str));
            coinsHolder.icon.setImageResource(R.drawable.coinssubstracticon);
        }
        // Only the first entry of the description list is shown, and with no entries this text is
        // not set here.
        if (pointsTransaction.getActionDescription() != null && !pointsTransaction.getActionDescription().isEmpty()) {
            coinsHolder.value.setText(pointsTransaction.getActionDescription().get(0).getDescription());
        }

        coinsHolder.time.setText(Utils.getTimeAgo(context, pointsTransaction.getDate()));

        // With a balance of 100 and rows of +20, -5 and +10 from the top, the subtotals are 100,
        // 80 and 85, each being the balance right after that row's transaction.
        coinsHolder.subtotalValue.setText(String.valueOf(totalCoins-coins));
        // The cast requires the context passed to the constructor to be a FragmentActivity.
        coinsHolder.container.setOnClickListener(v -> RealMadridDialogContainerView.showDialog((FragmentActivity) context, CoinsDetailDialog.getInstance(pointsTransaction)));

    }

    private class CoinsHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView iconText, title, value, time,subtotalValue,sub;
        View container;
        public CoinsHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            iconText = itemView.findViewById(R.id.icon_text);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
            time = itemView.findViewById(R.id.time);
            subtotalValue = itemView.findViewById(R.id.subtotal_value);
            sub = itemView.findViewById(R.id.subtotal);
            container = itemView.findViewById(R.id.container);
        }
    }
}
