/*
 * Lays out a list of graph views in a grid of equal-width columns, with one horizontal row for
 * each group of numColumns and a view-more bar after each row. The column count and whether the
 * view-more bars show come from styled attributes. Each row is a LinearLayout whose id is its row
 * number plus one and whose Boolean tag records whether it is expanded. Each view-more bar's id is
 * offset by the graph count. A click on a bar finds its row by id and toggles every ExpandableView
 * in that row.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.util.ArrayList;

public class GraphsGridView extends LinearLayout implements View.OnClickListener{
	
	boolean viewMoreVisible = false;
	Integer numColumns = 1;
	Integer numRows = 1;
	/**
	 * Holds the list passed to addViews itself, not a copy, so clearViews empties the caller's
	 * list.
	 */
	ArrayList<View> graphs = new ArrayList<View>();

	android.view.LayoutInflater inflater = LayoutInflater.from(getContext());
	ViewGroup root;
	LinearLayout container;
	
	public GraphsGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		root = (ViewGroup) inflate(context, R.layout.graphsgridview, this);
		container = (LinearLayout) root.findViewById(R.id.graphsgridcontainer);
		// Attributes are read by index. Index 0 is the column count, default 1, and index 1 is the
		// view-more flag, default false.
		TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GraphsGridView, 0, 0);
		try {
			viewMoreVisible = t.getBoolean(1, false);
			numColumns = t.getInteger(0, 1);

		} finally {
			t.recycle();
		}		
	}
	
	public void addViews(ArrayList<View> list) {
		// Rows are appended to the container, not replaced, so clearViews must come before a
		// second call.
		graphs = list;
		if (graphs!=null && graphs.size()>0) {

			// This is integer division and the loop below is inclusive, so a trailing partial row
			// is built too. For example, 7 graphs in 3 columns gives numRows 2 and rows 0 to 2.
			// A count that exactly fills its rows gets no extra empty row.
			numRows = (graphs.size() - 1) / numColumns;
			for (int i=0 ;i<=numRows;i++) {
				container.addView(getLine(i));
				container.addView(getViewMore(i));

			}
		}

	}
	
	public void clearViews(){
		
		graphs.clear();
		container.removeAllViews();
		
	}

	public interface ExpandableView {
		void toogleView();
	}

	@Override
	public void onClick(View view) {
		
	}
	private View getLine(int lineNumber) {

		LinearLayout line = new LinearLayout(getContext());
		LayoutParams lineparams = new LayoutParams(LayoutParams.MATCH_PARENT
				,LayoutParams.WRAP_CONTENT);
		line.setLayoutParams(lineparams);
		line.setWeightSum(numColumns);
		// false marks the row as collapsed, and the view-more click flips it.
		line.setTag(false);
		line.setId(lineNumber + 1);
		// Height comes from the container's current width divided among the columns. When
		// view-more is on, rows wrap their content instead.
		int height = SizeUtils.getDefaultImageHeight(getContext(), container.getWidth()/numColumns);
		if (viewMoreVisible)
			height = LayoutParams.WRAP_CONTENT;
		LayoutParams params = new LayoutParams(0, height, 1f);
		LayoutParams emptyparams = new LayoutParams(0, 1, 1f);
		// Row n covers graph indices from n*numColumns up to but not including (n+1)*numColumns.
		// With 3 columns and 7 graphs, row 2 holds index 6 plus two invisible one-pixel
		// placeholders that keep the column widths equal.
		for(int i=numColumns*lineNumber; i<numColumns*lineNumber+numColumns; i++) {
			View view;
			if(i<graphs.size()) {
				view = graphs.get(i);
				view.setLayoutParams(params);
			} else {
				view = new View(getContext());
				view.setVisibility(View.INVISIBLE);
				view.setLayoutParams(emptyparams);
			}
			line.addView(view);
		}      
		return line;
	}

	private View getViewMore(int lineNumber) {
		View viewmore = inflater.inflate(R.layout.graph_view_more, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(0, SizeUtils.getDpSizeInPixels(getContext(),8), 0, SizeUtils.getDpSizeInPixels(getContext(), 4));
		viewmore.setLayoutParams(params);
		int lineid = getViewMoreId(lineNumber);
		viewmore.setId(lineid);
		((TextView)viewmore.findViewById(R.id.horizontal_bar_more)).setText("+ "+ Utils.getResource(getContext(), "ViewMore"));
		// The bar's id travels in its tag so the click handler can find the matching row.
		viewmore.findViewById(R.id.horizontal_bar_more).setTag(lineid);
		viewmore.findViewById(R.id.horizontal_bar_more).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				int lineid = (Integer)v.getTag();
				int viewid = getLineIdFromViewMoreId(lineid);
				LinearLayout layout = (LinearLayout) container.findViewById(viewid);
				
				for (int j=0;j<layout.getChildCount();j++) {
					if (layout.getChildAt(j) instanceof ExpandableView) {
						((ExpandableView) layout.getChildAt(j)).toogleView();
					}

				}
				// The row tag holds the state before this click, so false means the row was
				// collapsed and the label turns to view less.
				boolean value = (Boolean) layout.getTag();
				if (!value)
					((TextView)v).setText("- "+ Utils.getResource(getContext(), "ViewLess"));
				else
					((TextView)v).setText("+ "+ Utils.getResource(getContext(), "ViewMore"));
				layout.setTag(!value);
			}
		});

		// Visibility is fixed when the bar is built, so setViewMoreVisible only affects rows added
		// later.
		if (viewMoreVisible)
			viewmore.setVisibility(View.VISIBLE);
		else
			viewmore.setVisibility(View.GONE);
		return viewmore;
	} 
	
	public void setViewMoreVisible(boolean viewMoreVisible) {
		this.viewMoreVisible = viewMoreVisible;
	}


	/**
	 * With 7 graphs, row 2 gets view-more id 7+2+1 = 10 and line id 3. The ids cannot collide
	 * because there are never more rows than graphs.
	 */
	private int getViewMoreId(int lineNumber) {
		return graphs.size() +lineNumber +1;
	}

	/**
	 * Inverse of getViewMoreId: 10 - 7 = 3, the id of row 2. This relies on graphs.size() not
	 * having changed since the bars were built.
	 */
	private int getLineIdFromViewMoreId(int viewMoreId) {
		return viewMoreId - graphs.size();
	}




}
