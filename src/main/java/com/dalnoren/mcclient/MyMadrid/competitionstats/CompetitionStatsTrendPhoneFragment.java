/*
 * Phone version of the competition trend screen, showing the series as charts in an expandable
 * list whose groups are always open. getInstance stores the ids in the arguments that the base
 * onCreate reads. onCreateView binds the list, progress bar and error view before calling
 * loadStatData, which the base class requires. When data arrives, showData wraps the base class's
 * group order, label order and series in StatsAdapter, with one header per group and one
 * FunctionGraphView per label.
 */
package com.dalnoren.mcclient.MyMadrid.competitionstats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.FunctionGraphView;
import com.microsoft.mdp.sdk.service.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class CompetitionStatsTrendPhoneFragment extends CompetitionStatsTrendFragment {

	ExpandableListView graphList;
	View root;
	
	public static CompetitionStatsTrendPhoneFragment getInstance(String teamId, String competitionId, String seasonId) {
    	CompetitionStatsTrendPhoneFragment f = new CompetitionStatsTrendPhoneFragment();
        Bundle bundle = new Bundle();
        
        // These are the keys the base onCreate reads; a null id here is replaced there by its
        // configured default.
        bundle.putString("EXTRA_TEAM", teamId);
        bundle.putString("EXTRA_COMPETITION", competitionId);
        bundle.putString("EXTRA_SEASON", seasonId);
        f.setArguments(bundle);
        
        return f;
    }
	
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	root = inflater.inflate(R.layout.fragment_competition_stats_trend, null);
    	
    	graphList = (ExpandableListView) root.findViewById(R.id.comp_stats_trend_graph);
		loading = (ProgressBar) root.findViewById(R.id.comp_stats_trend_loading);
		error = (ErrorView) root.findViewById(R.id.error);
    	
    	// No expand arrow is drawn, since the groups cannot be collapsed.
    	graphList.setGroupIndicator(null);
    	// Groups stay expanded: consume clicks on the headers
    	graphList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				return true;
			}
		});

    	loadStatData();
    	return root;
    }
	
	@Override
	protected void showData() {
		
		loading.setVisibility(View.GONE);
		
		// The response can arrive after the fragment has left its activity; in that case no
		// adapter is set, though the progress bar is still hidden.
		if (getActivity() != null) {
			StatsAdapter adapter = new StatsAdapter(getActivity(), trendGroupsOredered, orderInsideGroups, statistics);
			graphList.setAdapter(adapter);
			// statistics and the group order hold the same three groups, so this expands every
			// group.
			for (int i = 0; i < statistics.keySet().size(); i++) {
				graphList.expandGroup(i);
			}
		}
	}
	
	@Override
    public void onDettach() {
    	super.onDetach();
    	if (requestId != null) {
    		ServiceHandler.cancelTask(requestId);
    	}
    }
	
	/**
	 * Holds references to the base fragment's structures rather than copies. Children come from
	 * the label order list and values from the label-keyed maps.
	 */
	class StatsAdapter extends BaseExpandableListAdapter {
		Context context;
		LayoutInflater inflater;
		HashMap<String, HashMap<String, ArrayList<Double>>> groupGraphs; 
		ArrayList<String> groupsInOrder = new ArrayList<String>();
		HashMap<String, ArrayList<String>> groupGraphKey = new HashMap<String, ArrayList<String>>();
		
		public StatsAdapter(Context c, ArrayList<String> groupsOrder, HashMap<String, ArrayList<String>> groupGraphsSubKeys,
				HashMap<String, HashMap<String, ArrayList<Double>>> groupSubKeyGraphsValues) {
			context = c;
			inflater = LayoutInflater.from(c);
			groupGraphs = groupSubKeyGraphsValues;
			groupsInOrder = groupsOrder;
			groupGraphKey = groupGraphsSubKeys;
		}
		
		/**
		 * Searches the enclosing fragment's statistics rather than groupGraphs, and returns the
		 * whole group map holding the label, or null if no group has it.
		 */
		public HashMap<String, ArrayList<Double>> getGraph(String type) {
			for (HashMap<String, ArrayList<Double>> group : statistics.values()) {
				if (group.containsKey(type)) {
					return group;
				}
			}
			
			return null;
		}

		@Override
		public int getGroupCount() {
			return groupsInOrder.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Counts the group's series map, which matches the label list because onCreate adds
			// both together.
			return groupGraphs.get(groupsInOrder.get(groupPosition)).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupsInOrder.get(groupPosition);
		}

		@Override
		public Object getChild(int group, int child) {
			// The label at a child position is taken from the order list and then used to fetch
			// its series.
			String groupKey = groupsInOrder.get(group);
			String childKey = groupGraphKey.get(groupKey).get(child);
			return groupGraphs.get(groupKey).get(childKey);
		}

		@Override
		public long getGroupId(int group) {
			return group;
		}

		@Override
		public long getChildId(int group, int child) {
			String groupKey = groupsInOrder.get(group);
			String childKey = groupGraphKey.get(groupKey).get(child);
			// The id is the length of the series printed as text, so [1.0, 2.0] gives 10 and two
			// children can share an id; hasStableIds returns false.
			return groupGraphs.get(groupKey).get(childKey).toString().length();
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			HeaderHolder h;
			
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_comp_stats_header, null);
				h = new HeaderHolder();
				h.groupName = (TextView) convertView.findViewById(R.id.comp_stats_group_name);
				convertView.setTag(h);
			} else {
				h = (HeaderHolder) convertView.getTag();
			}
			
			String group = (String) getGroup(groupPosition);
			// The group name is used as a resource key to get the localized header text.
			h.groupName.setText(Utils.getResource(getActivity(), group));
			
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			
			ArrayList<Double> graphpoints = (ArrayList<Double>) getChild(groupPosition, childPosition);
			
			// A new chart view is built on every call and convertView is not reused; its title is
			// the label at this child position.
			View holder = new FunctionGraphView(context, 
					(ArrayList<Double>) getChild(groupPosition, childPosition),
					groupGraphKey.get(getGroup(groupPosition)).get(childPosition));
			
			return holder;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}
		
	}
	
	/**
	 * Caches the header's TextView in the view tag so recycled headers skip findViewById.
	 */
	static class HeaderHolder {
		TextView groupName;
	}
	
	static class EntryHolder {
        FunctionGraphView graphView;
	}
	
	
}
