/*
 * Lays out a player's statistic graphs in a vertical RecyclerView inside the layout created by
 * StatsPlaceholderItem, which also supplies root, loading and the graph lists. showRankingGraphs
 * clears the adapter and rebuilds a flat list of Objects for the sport read from settings. For
 * football, a heading String precedes each of the defense, passing and offense groups, each
 * followed by HorizontalBarGraphView instances. For basketball, every HorizontalBarGraph in
 * allElements becomes a view, with no headings. The adapter picks a row type from each object's
 * class and moves each prebuilt graph view into a LinearLayout wrapper holder when it binds.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.competitionstats.StatisticsFragment;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.FunctionGraphView;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraph;
import com.dalnoren.mcclient.MyMadrid.views.HorizontalBarGraphView;

import java.util.ArrayList;

public class StatsPhonePlaceholderItem extends StatsPlaceholderItem {

    private RecyclerView listItems;
    /**
     * Starts with an empty list and is attached in the constructor; its data is replaced on each
     * showRankingGraphs call.
     */
    private TabletStatsGraphsAdapter adapter = new TabletStatsGraphsAdapter(new ArrayList<>());
    /**
     * Row types returned by getItemViewType. VIEW_MORE covers any object that is neither a String
     * nor a graph view.
     */
    private static final int HEADER = 0;
    private static final int GRAPH = 1;
    private static final int VIEW_MORE = 2;


    public StatsPhonePlaceholderItem(Context context, String idPlayer, StatisticsFragment.CompetitionListener competitionListener) {
        super(context, idPlayer, competitionListener);
        // root is inherited and already inflated by the superclass constructor, so the recycler
        // can be looked up right after super returns.
        listItems = (RecyclerView) root.findViewById(R.id.tablet_stats);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listItems.setLayoutManager(manager);
        listItems.setAdapter(adapter);
    }


    protected void clearRankingGraphs() {
        adapter.clear();
    }

    protected void showRankingGraphs() {
        // The list is cleared first so a rebuild never shows graphs left over from the previous
        // sport or player.
        clearRankingGraphs();
        // Sport 1 from settings means football. Any other value takes the basketball path.
        if (SettingsHandler.getSportType(getContext()) == 1) {
            showFootballData();
        } else {
            showBasketData();
        }
        // The spinner is hidden only after the adapter has its new data.
        loading.setVisibility(View.GONE);
    }

    private void showBasketData() {
        ArrayList<Object> dataToShow = new ArrayList<>();
        for (int i = 0; i < allElements.size(); i++) {
            Object graph = allElements.get(i);
            // Only HorizontalBarGraph entries are shown. Any other object in allElements is
            // skipped.
            if (graph instanceof HorizontalBarGraph) {
                View convertView = new HorizontalBarGraphView(getContext(), (HorizontalBarGraph) graph, true, null, true);
                dataToShow.add(convertView);
            }
        }

        adapter.setData(dataToShow);
    }


    private void showFootballData() {
        ArrayList<Object> dataToShow = new ArrayList<>();


        // Headings are added even when their group is empty. With 2 defense, 0 passing and 1
        // offense graphs, the list is [Defense, view, view, Passing, Offense, view], 6 rows.
        dataToShow.add(Utils.getResource(getContext(), "Defense"));

        for (int i = 0; i < defenseGraph.size(); i++) {

            HorizontalBarGraph graph = defenseGraph.get(i);
            View convertView = new HorizontalBarGraphView(getContext(), graph, true, null, true);
            dataToShow.add(convertView);

        }

        dataToShow.add(Utils.getResource(getContext(), "Passing"));
        for (int i = 0; i < passingGraph.size(); i++) {

            HorizontalBarGraph graph = passingGraph.get(i);
            View convertView = new HorizontalBarGraphView(getContext(), graph, true, null, true);
            dataToShow.add(convertView);

        }

        dataToShow.add(Utils.getResource(getContext(), "Offense"));
        for (int i = 0; i < offensiveGraph.size(); i++) {


            HorizontalBarGraph graph = offensiveGraph.get(i);
            View convertView = new HorizontalBarGraphView(getContext(), graph, true, null, true);
            dataToShow.add(convertView);

        }

        adapter.setData(dataToShow);
    }


    class ViewMoreVH extends RecyclerView.ViewHolder {

        TextView viewMore;

        public ViewMoreVH(View itemView) {
            super(itemView);
            viewMore = (TextView) itemView.findViewById(R.id.horizontal_bar_more);

        }


    }

    /**
     * Each graph view bound to this holder reports expand and collapse here, and the graph is
     * resized to the wrapper's current width.
     */
    class GraphsVH extends RecyclerView.ViewHolder implements HorizontalBarGraphView.ToogleListener {
        public GraphsVH(View itemView) {
            super(itemView);

        }

        @Override
        public void expanded(View graph) {
            ((HorizontalBarGraphView) graph).update(RecyclerView.LayoutParams.WRAP_CONTENT, itemView.getWidth());
        }

        @Override
        public void collapsed(View graph) {
            // When collapsed, the height is derived from the row width by
            // SizeUtils.getDefaultImageHeight. When expanded, it wraps its content.
            int height = SizeUtils.getDefaultImageHeight(getContext(), itemView.getWidth());
            ((HorizontalBarGraphView) graph).update(height, itemView.getWidth());
        }
    }

    class GroupVH extends RecyclerView.ViewHolder {
        public GroupVH(View itemView) {
            super(itemView);
            mGroup = (TextView) itemView.findViewById(R.id.player_stats_group);
        }

        TextView mGroup;
    }

    class TabletStatsGraphsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds a mix of heading Strings and graph Views. The Views are built once per rebuild and
         * moved between holders, not recreated per bind.
         */
        ArrayList<Object> data = new ArrayList<>();

        public void clear() {
            // A fresh list is assigned rather than clearing the old one, so a list handed in
            // through setData is never emptied here.
            data = new ArrayList<>();
            notifyDataSetChanged();
        }

        public void setData(ArrayList<Object> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public TabletStatsGraphsAdapter(ArrayList<Object> data) {
            this.data = data;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Header rows are inflated with no parent. Graph rows are empty LinearLayouts, one
            // screen wide, that receive the graph view on bind.
            switch (viewType) {
                case HEADER:
                    holder = new GroupVH(View.inflate(getContext(), R.layout.item_player_stats_group, null));
                    break;
                case GRAPH:
                    LinearLayout view = new LinearLayout(getContext());
                    view.setLayoutParams(new RecyclerView.LayoutParams(SizeUtils.getScreenWidth(getContext()), RecyclerView.LayoutParams.WRAP_CONTENT));
                    holder = new GraphsVH(view);
                    break;

            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // VIEW_MORE rows get no binding.
            switch (getItemViewType(position)) {
                case HEADER:
                    fillHeader((GroupVH) holder, position);
                    break;
                case GRAPH:
                    fillGraph((GraphsVH) holder, position);
                    break;
                case VIEW_MORE:
                    break;
            }

        }


        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object object = data.get(position);
            // A String gives HEADER, a HorizontalBarGraphView or FunctionGraphView gives GRAPH,
            // and anything else gives VIEW_MORE.
            return (object instanceof String) ? HEADER : ((object instanceof HorizontalBarGraphView || object instanceof FunctionGraphView) ? GRAPH : VIEW_MORE);
        }


        private void fillHeader(GroupVH holder, int position) {
            String groupText = (String) data.get(position);
            holder.mGroup.setText(groupText);
        }

        private void fillGraph(GraphsVH holder, int position) {
            View view = (View) data.get(position);
            // A View may have only one parent. When a graph moves to a new holder, its previous
            // wrapper, which contains only this view, is emptied first; otherwise addView would
            // throw IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            // The holder becomes the toggle listener, and the graph is sized to the wrapper's
            // screen-wide layout width with its animation disabled for rebinds.
            if (view instanceof HorizontalBarGraphView) {
                ((HorizontalBarGraphView) view).setToogleListener(holder);
                ((HorizontalBarGraphView) view).update(RecyclerView.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().width);
                ((HorizontalBarGraphView) view).disableAnimation();
            }

            ((LinearLayout) holder.itemView).removeAllViews();
            ((LinearLayout) holder.itemView).addView(view);


        }
    }
}
