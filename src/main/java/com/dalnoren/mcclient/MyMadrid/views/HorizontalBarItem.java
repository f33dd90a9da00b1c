package com.dalnoren.mcclient.MyMadrid.views;

/**
 * One bar of a horizontal bar graph: its title, value, rank position, and whether it is shown
 * even when the graph is collapsed. Items order by value, smallest first (a missing value first of
 * all), so the largest value comes last.
 */
public class HorizontalBarItem implements Comparable<HorizontalBarItem> {

	private String title;
	private Double value;
	private int position;
	private boolean showAlways;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isShowAlways() {
		return showAlways;
	}

	public void setShowAlways(boolean showAlways) {
		this.showAlways = showAlways;
	}

	@Override
	public int compareTo(HorizontalBarItem other) {
		if (value == null || other.value == null) {
			return value == null ? (other.value == null ? 0 : -1) : 1;
		}
		return Double.compare(value, other.value);
	}
}
