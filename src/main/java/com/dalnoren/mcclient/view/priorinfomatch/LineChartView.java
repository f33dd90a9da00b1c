/*
 * Builds a line chart of a team's league position for each game week. It returns an achartengine
 * GraphicalView made by ChartFactory, not an instance of this class. getDataSet turns each
 * CompetitionEvolution into a point (game week, position), and getRenderer draws it as a single
 * bare gray line with no axes, grid, labels, legend, zoom or pan.
 */
package com.dalnoren.mcclient.view.priorinfomatch;

import android.content.Context;
import android.graphics.Color;

import com.dalnoren.mcclient.adapters.competitions.CompetitionEvolution;

import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.AbstractChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineChartView extends GraphicalView {

	private LineChartView(Context context, AbstractChart chart) {
		super(context, chart);
	}

	public static GraphicalView getNewInstance(Context context, List<CompetitionEvolution> competitionEvolution) {
		// The last argument is the cube line smoothness. The dataset and the renderer each hold
		// exactly one series, so they stay paired by index.
		GraphicalView lineChart = ChartFactory.getCubeLineChartView(context, getDataSet(context, competitionEvolution), getRenderer(), 0);
		return lineChart;
	}

	private static XYMultipleSeriesRenderer getRenderer() {
		XYSeriesRenderer mCurrentRenderer = new XYSeriesRenderer();
		XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
		mCurrentRenderer.setLineWidth(4);
		mCurrentRenderer.setColor(Color.GRAY);
		mRenderer.addSeriesRenderer(mCurrentRenderer);
		mRenderer.setPanEnabled(false, false);
		mRenderer.setZoomEnabled(false, false);
		mRenderer.setShowAxes(false);
		mRenderer.setShowGrid(false);
		mRenderer.setShowLabels(false);
		mRenderer.setShowLegend(false);
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.TRANSPARENT);
		mRenderer.setMarginsColor(Color.WHITE);
		mRenderer.setInScroll(true);
		// The minimum is set to 20 and the maximum to 1, the reverse of the usual order, so the Y
		// range spans league positions 1 to 20.
		mRenderer.setYAxisMin(20);
		mRenderer.setYAxisMax(1);
		mRenderer.setYLabels(20);

		return mRenderer;
	}

	private static XYMultipleSeriesDataset getDataSet(Context context, List<CompetitionEvolution> competitionEvolution) {
		XYSeries mCurrentSeries = new XYSeries("Sample Data");
		XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();

		// Points are added in list order and the list is not sorted here. An empty list gives a
		// series with no points, which is still added to the dataset.
		for (int i = 0; i < competitionEvolution.size(); i++) {
			CompetitionEvolution item = competitionEvolution.get(i);
			mCurrentSeries.add(item.getGameWeek(), item.getPosition());
		}
		mDataset.addSeries(mCurrentSeries);

		return mDataset;
	}

}
