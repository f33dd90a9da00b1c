/*
 * Shows a fan's gaming score history as a list. Each row shows the entry's name, how long ago it
 * happened and its score. Rows only grow through addAll.
 */
package com.dalnoren.mcclient.MyMadrid.experience;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.fan.FanGamingScoreHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ExperienceHolder> {

    /**
     * This starts empty, and addAll appends entries to it.
     */
    ArrayList<FanGamingScoreHistory> fanScoreHistories;
    Context mContext;

    public ExperienceAdapter(Context ctx) {
        this.fanScoreHistories = new ArrayList<>();
        this.mContext = ctx;
    }

    @Override
    public ExperienceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_gaming_score_experience, parent, false);
        ExperienceHolder holder = new ExperienceHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ExperienceHolder holder, int position) {
        // Missing fields are shown as empty text. A missing action date falls back to the current
        // time, so the row reads as just happened.
        FanGamingScoreHistory fanGamingScoreHistory  = fanScoreHistories.get(position);
        if(fanGamingScoreHistory != null){
            holder.value.setText(fanGamingScoreHistory.getName() != null ? fanGamingScoreHistory.getName() : "");
            holder.time.setText(Utils.getTimeAgo(mContext, fanGamingScoreHistory.getActionDate() != null ? fanGamingScoreHistory.getActionDate() : new Date()));
            holder.subtotalValue.setText(fanGamingScoreHistory.getScore() != null ? String.valueOf(fanGamingScoreHistory.getScore()) : "" );
        }
    }

    @Override
    public int getItemCount() {
        return fanScoreHistories.size();
    }

    public void addAll(List<FanGamingScoreHistory> scoreHistories){
        // Appends rather than replaces, so each new page of results extends the list.
        // notifyDataSetChanged then redraws every row.
        fanScoreHistories.addAll(scoreHistories);
        notifyDataSetChanged();
    }

    /**
     * Holds a row's three text views, found once when the row is created, so binding does not look
     * them up again.
     */
    public static class ExperienceHolder extends RecyclerView.ViewHolder {
        TextView value;
        TextView time;
        TextView subtotalValue;

        public ExperienceHolder(View itemView) {
            super(itemView);
            value = (TextView) itemView.findViewById(R.id.value);
            time = (TextView) itemView.findViewById(R.id.time);
            subtotalValue = (TextView) itemView.findViewById(R.id.subtotal_value);
        }
    }
}
