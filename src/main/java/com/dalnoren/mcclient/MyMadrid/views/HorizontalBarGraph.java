/*
 * Holds a bar graph's name, id and item list for HorizontalBarGraphView and its adapter. The list
 * starts null, and addItem creates it on first use. setItems stores the given list itself.
 * toString returns the name, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import java.util.ArrayList;

public class HorizontalBarGraph {
	String graphName;
	ArrayList<HorizontalBarItem> items = null;
	String graphId;

	

	public String getGraphName() {
		return graphName;
	}
	public void setGraphName(String graphName) {
		this.graphName = graphName;
	}
	public ArrayList<HorizontalBarItem> getItems() {
		return items;
	}
	public void setItems(ArrayList<HorizontalBarItem> items) {
		this.items = items;
	}
	public String getGraphId() {
		return graphId;
	}
	public void setGraphId(String graphId) {
		this.graphId = graphId;
	}

	@Override
	public String toString() {
		return this.graphName;
	}
	
	public void addItem(HorizontalBarItem item) {
		if(items != null)
			items.add(item);
		else {
			items = new ArrayList<HorizontalBarItem>();
			items.add(item);
		}
	}
}
