/*
 * Shows one club's standing as a detail panel: position, badge and name at the top, then a
 * two-column grid of statistics. update fills the header and rebuilds two parallel structures, an
 * ordered labels list and a labelValues map, from which the inner RecyclerView adapter draws each
 * cell. Float zero entries in labels mark full-width separator rows, while string labels map to
 * their statistic values.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.RtlGridLayoutManager;
import com.microsoft.mdp.sdk.model.calendar.Standing;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassificationTeamInfo extends RelativeLayout {

	/**
	 * View types: SEPARATOR rows span both grid columns, VALUE rows take one.
	 */
	private static final int SEPARATOR = 0;
	private static final int VALUE = 1;

	Standing standing;
	/**
	 * Maps each label string to its value. All separators use the same Float key, so the map holds
	 * a single separator entry while labels holds all three.
	 */
	HashMap<Object, Object> labelValues = new HashMap<Object, Object>();
	/**
	 * Order of the grid cells; its size is the adapter's item count.
	 */
	ArrayList<Object> labels = new ArrayList<Object>();
	boolean isRTL = false;

	/**
	 * Only the AttributeSet constructor inflates the layout and sets isRTL; this one does neither.
	 */
	public ClassificationTeamInfo(Context context) {
		super(context);
	}

	/**
	 * Used when the view is declared in XML. The direction read here picks the header layout and,
	 * through isRTL, the adapter's row layout.
	 */
	public ClassificationTeamInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		isRTL =  Utils.isCurrentLanguageRTL(getContext());
		int standingTeamLayoutId;

		if (isRTL){
			standingTeamLayoutId = R.layout.item_ph_classification_team_rtl;
		}
		else
		{
			standingTeamLayoutId = R.layout.item_ph_classification_team;

		}
		inflate(context, standingTeamLayoutId, this);
	}

	public void update(Standing standing) {
		this.standing = standing;

		TextView position = ((TextView) findViewById(R.id.classification_position));
		ImageView icon = ((ImageView) findViewById(R.id.classification_icon));
		TextView teamName = ((TextView) findViewById(R.id.classification_name));
		View color = findViewById(R.id.row_color);

		position.setText(String.valueOf(standing.getPosition()));
		teamName.setText(standing.getTeamName());

		// Same bands as the table rows, whatever the sport type: 1 to 4 champions colour, 5 and 6
		// europa, the rest default.
		if (standing.getPosition() <= 4) { // champions
            int color1 = getContext().getResources().getColor(R.color.classification_champions);
            color.setBackgroundColor(color1);
            position.setTextColor(color1);
        } else if (standing.getPosition() <= 6) { // europa league
            int color1 = getContext().getResources().getColor(R.color.classification_europa);
            color.setBackgroundColor(color1);
            position.setTextColor(Color.BLACK);
        } else {
            int color1 = getContext().getResources().getColor(R.color.classification_default);
            color.setBackgroundColor(color1);
            position.setTextColor(Color.BLACK);
        }

		ImagesHandler.INSTANCE.loadImage(getContext(), standing.getTeamBadgeUrl(), icon);

		// table data; Float entries mark separator rows
		labels.clear();
		// Both structures are cleared so that a second update does not append to the previous
		// data.
		labelValues.clear();

		// Cells fill the two-column grid left to right, so the pairs read played/points,
		// wins/goals for, draws/goals against, losses/goal difference. A separator sits between
		// each pair: 11 labels give four statistic lines and three separators.
		labelValues.put(Utils.getResource(getContext(), "GamesPlayed"), standing.getPlayed());
		labels.add(Utils.getResource(getContext(), "GamesPlayed"));

		labelValues.put(Utils.getResource(getContext(), "Points"), standing.getPoints());
		labels.add(Utils.getResource(getContext(), "Points"));

		labelValues.put((float)0, (float)0);
		labels.add((float)0);

		labelValues.put(Utils.getResource(getContext(), "Wins"), standing.getWon());
		labels.add(Utils.getResource(getContext(), "Wins"));

		labelValues.put(Utils.getResource(getContext(), "GoalsFor"), standing.getFor());
		labels.add(Utils.getResource(getContext(), "GoalsFor"));

		labelValues.put((float)0, (float)0);
		labels.add((float)0);

		labelValues.put(Utils.getResource(getContext(), "Draws"), standing.getDrawn());
		labels.add(Utils.getResource(getContext(), "Draws"));

		labelValues.put(Utils.getResource(getContext(), "GoalsAgainst"), standing.getAgainst());
		labels.add(Utils.getResource(getContext(), "GoalsAgainst"));

		labelValues.put((float)0, (float)0);
		labels.add((float)0);

		labelValues.put(Utils.getResource(getContext(), "Losses"), standing.getLost());
		labels.add(Utils.getResource(getContext(), "Losses"));

		// Goal difference is derived, for example 60 for and 25 against gives 35.
		labelValues.put(Utils.getResource(getContext(), "GoalsDifference"),
				standing.getFor() - standing.getAgainst());
		labels.add(Utils.getResource(getContext(), "GoalsDifference"));

		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.team_data);
		// Nested scrolling is turned off for the grid inside the card.
		recyclerView.setNestedScrollingEnabled(false);
		// A new adapter and a new layout manager are created on every update.
		final StantingInfoAdapter adapter = new StantingInfoAdapter();
		GridLayoutManager manager;

		if (Utils.isCurrentLanguageRTL(getContext())) {
			manager = new RtlGridLayoutManager(getContext(), 2);
		} else {
			manager = new GridLayoutManager(getContext(), 2);
		}
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Separators take both spans so each sits on a line of its own.
				return adapter.getItemViewType(position) == SEPARATOR ? 2 : 1;
			}
		});
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
	}

	class StantingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			RecyclerView.ViewHolder ret;

			switch (viewType) {
			case VALUE:

				int stantingInfoLayoutId;

				if (isRTL) {
					stantingInfoLayoutId =  R.layout.item_ph_team_entry_rtl;
				} else {
					stantingInfoLayoutId = R.layout.item_ph_team_entry;
				}
				InfoVH infoVH = new InfoVH(View.inflate(getContext(), stantingInfoLayoutId, null));
				ret = infoVH;
				break;

			case SEPARATOR:
			// Any view type other than VALUE falls back to the separator holder.
			default:
				ret = new SeparatorVH(View.inflate(getContext(), R.layout.item_ph_team_separator, null));
				break;

			}

			return ret;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

			switch (getItemViewType(position)) {
			case SEPARATOR:
				fillSeparator((SeparatorVH) holder, position);
				break;

			case VALUE:
				fillValue((InfoVH) holder, position);
				break;
			}
		}

		private void fillValue(InfoVH holder, int position) {
			// The label is also the map key, and the cast expects the value stored under a string
			// key to be an Integer.
			String label = (String) labels.get(position);
			Integer value = (Integer) labelValues.get(label);

			holder.label.setText(label);
			// String concatenation writes a null value as the text null.
			holder.value.setText(value + "");
		}

		private void fillSeparator(SeparatorVH holder, int position) {
		}

		@Override
		public int getItemCount() {
			return labels.size();
		}

		@Override
		public int getItemViewType(int position) {

			// Any Float label is a separator; every other label is a statistic.
			return labels.get(position) instanceof Float ? SEPARATOR : VALUE;
		}
	}

	class InfoVH extends RecyclerView.ViewHolder {

		TextView label;
		TextView value;

		public InfoVH(View v) {

			super(v);
			label = (TextView) v.findViewById(R.id.classification_teaminfo_label);
			value = (TextView) v.findViewById(R.id.classification_teaminfo_value);
		}
	}

	class SeparatorVH extends RecyclerView.ViewHolder {

		public SeparatorVH(View itemView) {
			super(itemView);
		}
	}
}
