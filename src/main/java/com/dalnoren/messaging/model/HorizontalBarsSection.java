/*
 * Formatted content holding a list of horizontal bars. The constructor fixes how many bars to show
 * and a searchable flag, and bars are added through the list from getBars. Each BarData has an int
 * value and colour plus per-language labels and descriptions.
 */
package com.dalnoren.messaging.model;

import java.util.LinkedList;
import java.util.List;

public class HorizontalBarsSection implements FormattedContentI {

	public int getShowedBars() {
		return showedBars;
	}

	public boolean isSearcheable() {
		return searcheable;
	}

	public List<BarData> getBars() {
		return bars;
	}

	/**
	 * The -1 and false initializers are always replaced by the constructor arguments.
	 */
	private int showedBars = -1;
	
	private boolean searcheable = false;
	
	private List<BarData> bars = new LinkedList<BarData>();
	
	public HorizontalBarsSection(int showedBars, boolean searcheable) {
		this.showedBars = showedBars;
		this.searcheable = searcheable;
	}

	/**
	 * Inner, non-static class, so a bar is created as section.new BarData(value, color).
	 */
	public class BarData {
		
		private List<InternationalizedText> labels = new LinkedList<InternationalizedText>();
		
		private List<InternationalizedText> desc = new LinkedList<InternationalizedText>();

		private int value;
		
		private int color;
		
		public BarData(int value, int color) {
			this.value = value;
			this.color = color;
		}

		public int getValue() {
			return value;
		}

		public int getColor() {
			return color;
		}

		public List<InternationalizedText> getLabels() {
			return labels;
		}

		public List<InternationalizedText> getDesc() {
			return desc;
		}				
		
	}

	
	
	
	
}
