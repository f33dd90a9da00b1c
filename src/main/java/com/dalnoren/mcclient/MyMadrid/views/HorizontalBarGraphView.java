/*
 * A scrollable view that shows one HorizontalBarGraph with a title and a view-more label that
 * switches the bars between collapsed and expanded. update sets the title and label, then posts
 * the creation of a HorizontalBarAdapter so that the container has a width when the bars are
 * sized. By default update runs when the view is attached to a window; constructing with preload
 * true skips this and leaves the call to the owner. toogleView is also reached from
 * GraphsGridView's row toggle through ExpandableView. It needs the adapter, so it must follow
 * update's posted task.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class HorizontalBarGraphView extends ScrollView implements GraphsGridView.ExpandableView{
	
	HorizontalBarAdapter adapter;
	LinearLayout container;
	HorizontalBarGraph graph;
	boolean expanded = false;
	boolean viewMore = true;	
	ToogleListener toogleListener = null;
	boolean loadOnAttach = true;
	/**
	 * Only its width is used, and it is applied to the container on every update.
	 */
	FrameLayout.LayoutParams layoutParams = null;

	public interface ToogleListener {
		public void expanded(View v);
		public void collapsed(View v);
	}
	
	public HorizontalBarGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public HorizontalBarGraphView(Context context, FrameLayout.LayoutParams layoutParams, ToogleListener listener) {
		super(context,null);
		this.layoutParams=layoutParams;
		toogleListener = listener;
		init();
	}

	public HorizontalBarGraphView(Context context, HorizontalBarGraph graph, boolean viewMore, ToogleListener listener) {
		super(context,null);
		this.graph = graph;
		this.layoutParams = null;
		toogleListener = listener;
		this.viewMore = viewMore;
		init();
	}

	public HorizontalBarGraphView(Context context, HorizontalBarGraph graph, boolean viewMore, ToogleListener listener, boolean preload) {
		super(context,null);
		this.graph = graph;
		this.layoutParams = null;
		toogleListener = listener;
		this.viewMore = viewMore;
		// With preload the owner must call update, because attaching will not load the graph.
		if (preload) loadOnAttach = false;
		init();
	}


	private void init() {

		inflate(getContext(), R.layout.horizontal_bar_graph, this);
		((TextView)findViewById(R.id.horizontal_bar_more)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toogleView();
			}
			
		});
		
		// viewMore is read only here, so only a constructor can set it, and the AttributeSet
		// constructor always keeps the label.
		if(!viewMore) findViewById(R.id.view_more_layout).setVisibility(View.GONE);
		
		container = (LinearLayout) findViewById(R.id.horizontal_bar_container);

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (loadOnAttach) update(graph);
	}

	public void setToogleListener(ToogleListener listener) {
		toogleListener = listener;
	}
	
	/**
	 * Sizes the container before rebuilding so the adapter measures the bars against these
	 * dimensions.
	 */
	public void update(int height, int width) {
		container.getLayoutParams().width = width;
		container.getLayoutParams().height = height;
		update(graph);
	}

	/**
	 * graph must not be null, since its name and items are read without checks.
	 */
	public void update(final HorizontalBarGraph graph) {		
		this.graph = graph;
		((TextView)this.findViewById(R.id.horizontal_bar_graph_name)).setText( graph.getGraphName() != null ? graph.getGraphName() : "");
		
		if (expanded) {
			((TextView)this.findViewById(R.id.horizontal_bar_more)).setText("- "+Utils.getResource(getContext(), "ViewLess"));
		} else {
			((TextView)this.findViewById(R.id.horizontal_bar_more)).setText("+ "+Utils.getResource(getContext(), "ViewMore"));
		}

		if (layoutParams!=null) container.getLayoutParams().width = layoutParams.width;

		// Posting defers the adapter until after pending layout. Each new adapter clears the
		// container and redraws it.
		post(new Runnable() {

			@Override
			public void run() {
				adapter = new HorizontalBarAdapter(getContext(), container, graph.getItems(), expanded);	
			}
		});

		

	}

	/**
	 * Removes the container's layout transition so rows change without animation.
	 */
	public void disableAnimation() {
		container.setLayoutTransition(null);
	}

	/**
	 * Takes effect on the next update, when the adapter reads the width.
	 */
	public void setContainerWidth( int width) {
		this.container.getLayoutParams().width = width;
	}

	public void setContainerHeight( int height) {
		this.container.getLayoutParams().height = height;
	}

	@Override
	public void toogleView() {

		if (!expanded) {
			expanded = true;
			adapter.updateGraph(expanded);
			((TextView)this.findViewById(R.id.horizontal_bar_more)).setText("- "+Utils.getResource(getContext(), "ViewLess"));
			// The listener is told only after the bars and the label have changed.
			if (toogleListener!=null) toogleListener.expanded(this);
		} else {
			expanded = false;
			adapter.updateGraph(expanded);
			((TextView)this.findViewById(R.id.horizontal_bar_more)).setText("+ "+Utils.getResource(getContext(), "ViewMore"));
			if (toogleListener!=null) toogleListener.collapsed(this);
		}
	}
}
