/*
 * Shows player statistics as a three-column grid in a RecyclerView. showRankingGraphs rebuilds a
 * flat list of section-header Strings, HorizontalBarGraphView cells and Integer 0 markers, then
 * hands it to the inner adapter, which picks each entry's view type from its class. The span
 * lookup makes each graph one column wide and each header or marker a full row, so every marker
 * closes a row of up to three graphs. A marker's list position is the key into two maps holding
 * that row's graphs and its expanded flag. The marker's click handler uses them to toggle the
 * whole row at once.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsTabletPlaceholderItem extends StatsPlaceholderItem {
	
	/**
	 * Grid column count, and also the number of graphs after which a row's marker is inserted.
	 */
	private static int NUM_COLUMNS = 3;
	/**
	 * View type ids returned by getItemViewType and switched on by the span lookup,
	 * onCreateViewHolder and onBindViewHolder.
	 */
	private static final int HEADER = 0;
	private static final int GRAPH = 1;
	private static final int VIEW_MORE = 2;
	
	/**
	 * Keyed by a marker's adapter position and holding the graphs of the row that marker closes;
	 * cleared and refilled on every rebuild so the keys match the current list.
	 */
	private HashMap<Integer, ArrayList<HorizontalBarGraphView>> moreGrapsHash = new HashMap<Integer, ArrayList<HorizontalBarGraphView>>();
	/**
	 * Every marker is put here as false when it is added, so unboxing in fillViewMore finds an
	 * entry for any bound marker.
	 */
	private HashMap<Integer, Boolean> moreIsExpanded = new HashMap<Integer, Boolean>();
	
	/**
	 * Created at field initialisation, so the span lookup and setAdapter in the constructor
	 * already have an adapter to use.
	 */
	private TabletStatsGraphsAdapter adapter = new TabletStatsGraphsAdapter(new ArrayList<Object>());
	private RecyclerView listItems;
	
	public StatsTabletPlaceholderItem(Context context, String idPlayer, StatisticsFragment.CompetitionListener listener) {
		super(context, idPlayer, listener);
		
		listItems = (RecyclerView) root.findViewById(R.id.tablet_stats);
		
		GridLayoutManager manager; 
			
		// Right-to-left languages get the RTL grid manager, so the columns fill from the other
		// side.
		if(Utils.isCurrentLanguageRTL(getContext()))
			manager = new RtlGridLayoutManager(getContext(), NUM_COLUMNS);
		else
			manager = new GridLayoutManager(getContext(), NUM_COLUMNS);
		
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

			@Override
			public int getSpanSize(int position) {
				int spanSize = 0;
				
				// Headers and markers take the whole row, which forces the next graph onto a new
				// row.
				switch (adapter.getItemViewType(position)) {
				case GRAPH:
					spanSize = 1;
					break;
				case HEADER:
				case VIEW_MORE:
					spanSize = NUM_COLUMNS;
					break;
				}
				
				return spanSize;
			}
		});
		
		listItems.setLayoutManager(manager);
		
		listItems.setAdapter(adapter);
	
	}

	private void clearGraphs() {
		
		adapter.clear();	
		
	}

	@Override
	protected void showRankingGraphs(){
		
		// Empties the grid first, so a rebuild never shows stale entries while the new list is
		// assembled.
		clearGraphs();
		
		// sport type 1 is football
		if(SettingsHandler.getSportType(getContext()) == 1){
			
			showFootballData();
			
		}else {
			showBasketData();
		}
		
		// The loading indicator is hidden only after the adapter has received its new data.
		loading.setVisibility(View.GONE);
		
	}
	
	/**
	 * Only HorizontalBarGraph entries become views, and the row break counts only those graphs,
	 * so skipped entries do not shift it. With 7 graphs the list becomes 3 graphs, marker,
	 * 3 graphs, marker, 1 graph, marker.
	 */
	private void showBasketData() {

		ArrayList<Object> dataToShow = new ArrayList<Object>();
		
		moreGrapsHash.clear();
		moreIsExpanded.clear();
		
		ArrayList<HorizontalBarGraphView> temp = new ArrayList<HorizontalBarGraphView>();
		
		// Index of the last graph entry, so the final partial row still gets a marker; it stays -1
		// when there are no graphs, and then no marker is added.
		int lastGraph = -1;
		for(int j = 0; j < allElements.size(); j++){
			if(allElements.get(j) instanceof HorizontalBarGraph) lastGraph = j;
		}
		
		for( int i = 0; i< allElements.size(); i++ ){
			
			Object g = allElements.get(i);
			
			if(g instanceof HorizontalBarGraph){
				
				HorizontalBarGraphView graph = new HorizontalBarGraphView(getContext(), (HorizontalBarGraph) g, false, null, true);
				
				dataToShow.add(graph);
				
				temp.add(graph);
				
				if(temp.size() == NUM_COLUMNS || i == lastGraph){
					
					// any entry that is neither a String nor a graph is shown as a "view more" row
					dataToShow.add(0);
					
					ArrayList<HorizontalBarGraphView> graphs = new ArrayList<HorizontalBarGraphView>(temp);
					
					// The marker was just appended, so dataToShow.size() - 1 is its own adapter
					// position, the key fillViewMore later looks up.
					moreGrapsHash.put(dataToShow.size() - 1, graphs);

					moreIsExpanded.put(dataToShow.size() - 1, false);
					
					temp = new ArrayList<HorizontalBarGraphView>();
				}
				
			}
			
		}
		
		adapter.setData(dataToShow);
		
	}

	private void showFootballData() {
		
		ArrayList<Object> dataToShow = new ArrayList<Object>();
		
		moreGrapsHash.clear();
		moreIsExpanded.clear();
		
		// Section header text comes from the resource lookup and is bound as a HEADER row.
		dataToShow.add(Utils.getResource(getContext(), "Defense"));

		ArrayList<HorizontalBarGraphView> temp = new ArrayList<HorizontalBarGraphView>();
		
		for(int i = 0; i < defenseGraph.size(); i++) {
			
			HorizontalBarGraph g = defenseGraph.get(i);
			
			HorizontalBarGraphView graph = new HorizontalBarGraphView(getContext(), g, false, null, true);
			
			dataToShow.add(graph);
			
			temp.add(graph);
			
			// Closes a row after every third graph of the section or at its last graph. With 4
			// defense graphs: header at 0, graphs at 1 to 3, marker at 4, graph at 5, marker at 6.
			// temp is empty again at each section end, so rows never mix sections, and an empty
			// section adds only its header.
			if((i > 0 && ((i + 1) % NUM_COLUMNS == 0)) || i == defenseGraph.size() - 1){
				
				dataToShow.add(0);
				
				ArrayList<HorizontalBarGraphView> graphs = new ArrayList<HorizontalBarGraphView>(temp);
				
				moreGrapsHash.put(dataToShow.size() - 1, graphs);
				
				moreIsExpanded.put(dataToShow.size() - 1, false);
				
				temp = new ArrayList<HorizontalBarGraphView>();
			}
			
		}

		// Passing entries follow the same row rule, and their positions continue after the defense
		// entries.
		dataToShow.add(Utils.getResource(getContext(), "Passing"));
		
		for(int i = 0; i < passingGraph.size(); i++) {
			
			HorizontalBarGraph g = passingGraph.get(i);
			
			HorizontalBarGraphView graph = new HorizontalBarGraphView(getContext(), g, false, null, true);
			
			dataToShow.add(graph);
			
			temp.add(graph);
			
			if((i > 0 && ((i + 1) % NUM_COLUMNS == 0)) || i == passingGraph.size() - 1){
				
				dataToShow.add(0);
				
				ArrayList<HorizontalBarGraphView> graphs = new ArrayList<HorizontalBarGraphView>(temp);
				
				moreGrapsHash.put(dataToShow.size() - 1, graphs);
				
				moreIsExpanded.put(dataToShow.size() - 1, false);
				
				temp = new ArrayList<HorizontalBarGraphView>();
			}
			
		}

		// Offense entries also follow the same row rule, continuing from the passing entries.
		dataToShow.add(Utils.getResource(getContext(), "Offense"));
		
		for(int i = 0; i < offensiveGraph.size(); i++) {
			
			HorizontalBarGraph g = offensiveGraph.get(i);
			
			HorizontalBarGraphView graph = new HorizontalBarGraphView(getContext(), g, false, null, true);
			
			dataToShow.add(graph);
			
			temp.add(graph);
			
			if((i > 0 && ((i + 1) % NUM_COLUMNS == 0)) || i == offensiveGraph.size() - 1){
				
				dataToShow.add(0);
				
				ArrayList<HorizontalBarGraphView> graphs = new ArrayList<HorizontalBarGraphView>(temp);
				
				moreGrapsHash.put(dataToShow.size() - 1, graphs);
				
				moreIsExpanded.put(dataToShow.size() - 1, false);
				
				temp = new ArrayList<HorizontalBarGraphView>();
			}
		}
		
		adapter.setData(dataToShow);
		
	}
	
	@Override
	protected void clearRankingGraphs() {
		
		clearGraphs();
	}

	class TabletStatsGraphsAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

		/**
		 * Mixed entries whose class decides the view type: String, graph view, or anything else as
		 * a marker.
		 */
		ArrayList<Object> data = new ArrayList<Object>();
		
		public TabletStatsGraphsAdapter(ArrayList<Object> data){
			// Keeps the given list itself, so the list passed in setData becomes the adapter's
			// backing data.
			this.data = data;
		}
		
		public void clear(){
			// Swaps in a new empty list rather than clearing the old one, so the list from the
			// last setData is left as it was.
			data = new ArrayList<Object>();
			notifyDataSetChanged();
		}
		
		public void setData(ArrayList<Object> data){
			this.data = data;
			notifyDataSetChanged();
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			
			RecyclerView.ViewHolder holder = null;
			
			switch (viewType) {
			case HEADER:
				holder = new GroupVH(View.inflate(getContext(), R.layout.item_player_stats_group, null));
				break;
			case GRAPH:
				LinearLayout view = new LinearLayout(getContext());
				// Each graph cell is a third of the screen width to match the three columns;
				// fillGraph passes this width on to the graph.
				view.setLayoutParams(new RecyclerView.LayoutParams(SizeUtils.getScreenWidth(getContext()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new GraphsVH(view);
				break;
			case VIEW_MORE:
				holder = new ViewMoreVH(View.inflate(getContext(), R.layout.graph_view_more, null));
				break;

			default:
				break;
			}
			
			return holder;
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			
			switch (getItemViewType(position)) {
			case HEADER:
				fillHeader((GroupVH) holder, position);
				break;
			case GRAPH:
				fillGraph((GraphsVH) holder, position);
				break;
			case VIEW_MORE:
				fillViewMore((ViewMoreVH) holder, position);
				break;

			default:
				break;
			}
			
		}
		
		@Override
		public int getItemCount() {
			return data.size();
		}
		
		@Override
		public int getItemViewType(int position) {
			// Anything that is neither a String nor a graph view, such as the Integer 0 markers,
			// falls through to VIEW_MORE.
			int type = 0;
			
			Object object = data.get(position);
			
			if(object instanceof String){
				type = HEADER;
			}else if (object instanceof HorizontalBarGraphView || object instanceof FunctionGraphView){
				type = GRAPH;
			}else{
				type = VIEW_MORE;
			}
			
			return type;
		}
		
		private void fillHeader(GroupVH holder, final int position){
			String groupText = (String) data.get(position);
			holder.mGroup.setText(groupText);
		}
		
		private void fillGraph(GraphsVH holder, final int position){
			
			View view = (View) data.get(position);
			
			// Graph views live in the data list and are reused on every bind, and a View can have
			// only one parent, so it is detached from the cell that last held it before being
			// added here.
			if(view.getParent() != null){
				((ViewGroup) view.getParent()).removeAllViews();
			}
			
			// Toggle callbacks go to the holder now showing the graph, and the graph is sized to
			// this cell's width, with animation turned off for binding.
			if(view instanceof HorizontalBarGraphView){
				((HorizontalBarGraphView) view).setToogleListener(holder);
				((HorizontalBarGraphView) view).update(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().width);
				((HorizontalBarGraphView) view).disableAnimation();
			}
			
			((LinearLayout) holder.itemView).removeAllViews();
			((LinearLayout) holder.itemView).addView(view);
			
		}
		
		private void fillViewMore(ViewMoreVH holder, final int position){
			
			// The label comes from the stored flag, so a recycled marker shows the right sign for
			// its row.
			if(!moreIsExpanded.get(position)){
				holder.viewMore.setText("+ "+Utils.getResource(getContext(), "ViewMore"));
			}else {
				holder.viewMore.setText("- "+Utils.getResource(getContext(), "ViewLess"));
			}
			
			// position is captured at bind time and serves as the key into both maps and as the
			// scroll target.
			holder.viewMore.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Every graph in the row toggles together, not just one.
					for(HorizontalBarGraphView graphView : moreGrapsHash.get(position)){
						
						graphView.toogleView();
					}
					
					boolean isExpanded = moreIsExpanded.get(position);
					
					if(!isExpanded){
						((TextView) v).setText("- "+(Utils.getResource(getContext(), "ViewLess")));
					}else {
						((TextView) v).setText("+ "+Utils.getResource(getContext(), "ViewMore"));
						
						// On collapse, scrolls to position - 1, the last graph of this row, just
						// before the marker.
						listItems.scrollToPosition(position - 1);
					}
					
					// The flag is flipped after the label change so the next click reads the new
					// state.
					moreIsExpanded.put(position, !isExpanded);
				}
			});
			
			
		}
	}
	
	/**
	 * Holder for section header rows, filled by fillHeader.
	 */
	class GroupVH extends RecyclerView.ViewHolder {
		
		TextView mGroup;
		
		public GroupVH(View itemView) {
			super(itemView);
			
			mGroup = (TextView) itemView.findViewById(R.id.player_stats_group);
			
		}
		
	}
	
	/**
	 * Receives the toggle callbacks set in fillGraph and resizes the graph to this cell's current
	 * width.
	 */
	class GraphsVH extends RecyclerView.ViewHolder implements HorizontalBarGraphView.ToogleListener {
		
		public GraphsVH(View itemView) {
			super(itemView);

		}

		/**
		 * Expanded graphs take a wrap-content height.
		 */
		@Override
		public void expanded(View graph) {
			((HorizontalBarGraphView) graph).update(ViewGroup.LayoutParams.WRAP_CONTENT, itemView.getWidth());
		}

		@Override
		public void collapsed(View graph) {
			
			// Collapsed graphs get a fixed height that SizeUtils computes from the cell width.
			int height = SizeUtils.getDefaultImageHeight(getContext(), itemView.getWidth());
		    ((HorizontalBarGraphView) graph).update(height, itemView.getWidth());
			
		}
		
	}
	
	/**
	 * Holder for marker rows; its text and click handler are set in fillViewMore.
	 */
	class ViewMoreVH extends RecyclerView.ViewHolder {
		
		TextView viewMore;
		
		public ViewMoreVH(View itemView) {
			super(itemView);
			
			viewMore = (TextView) itemView.findViewById(R.id.horizontal_bar_more);
		}
		
	}
	
}
