// Stand-in for the AChartEngine chart library, which no registry serves (see the README, Stand-ins).
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AChartEngine chart library (not served by Maven Central): how an x/y chart is
 * drawn: a renderer per series, the y range (the minimum is drawn at the bottom, so a minimum
 * above the maximum turns the axis over), the background and margin colours, and the settings
 * for axes, grid, labels, legend, panning and zooming, which this stand-in keeps but does not
 * draw or handle.
 */
public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

	private double yAxisMin = Double.NaN;

	private double yAxisMax = Double.NaN;

	private int yLabels = 5;

	private boolean applyBackgroundColor;

	private int backgroundColor = Color.TRANSPARENT;

	private int marginsColor = Color.TRANSPARENT;

	private boolean showAxes = true;

	private boolean showGrid;

	private boolean showLabels = true;

	private boolean showLegend = true;

	private boolean inScroll;

	private boolean[] panEnabled = { true, true };

	private boolean[] zoomEnabled = { true, true };

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setYLabels(int yLabels) {
		this.yLabels = yLabels;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public void setShowAxes(boolean show) {
		showAxes = show;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	public void setShowLabels(boolean show) {
		showLabels = show;
	}

	public void setShowLegend(boolean show) {
		showLegend = show;
	}

	public void setInScroll(boolean inScroll) {
		this.inScroll = inScroll;
	}

	public void setPanEnabled(boolean x, boolean y) {
		panEnabled = new boolean[] { x, y };
	}

	public void setZoomEnabled(boolean x, boolean y) {
		zoomEnabled = new boolean[] { x, y };
	}
}
