// Stand-in for the AChartEngine chart library, which no registry serves (see the README, Stand-ins).
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.achartengine.chart.AbstractChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Stand-in for the AChartEngine chart library (not served by Maven Central): builds chart views.
 * The line chart joins each series' points in order, scaled to the view (x from the smallest to
 * the largest x, y over the renderer's range or else the series' own), in the series renderer's
 * colour and width; the smoothness is not applied.
 */
public class ChartFactory {

	public static GraphicalView getCubeLineChartView(Context context, final XYMultipleSeriesDataset dataset,
			final XYMultipleSeriesRenderer renderer, float smoothness) {
		return new GraphicalView(context, new AbstractChart() {
			@Override
			public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
				if (renderer.isApplyBackgroundColor()) {
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(renderer.getBackgroundColor());
					canvas.drawRect(x, y, x + width, y + height, paint);
				}
				for (int s = 0; s < dataset.getSeriesCount(); s++) {
					XYSeries series = dataset.getSeriesAt(s);
					if (series.getItemCount() == 0) {
						continue;
					}
					double minX = series.getX(0), maxX = minX, minY = series.getY(0), maxY = minY;
					for (int i = 1; i < series.getItemCount(); i++) {
						minX = Math.min(minX, series.getX(i));
						maxX = Math.max(maxX, series.getX(i));
						minY = Math.min(minY, series.getY(i));
						maxY = Math.max(maxY, series.getY(i));
					}
					if (!Double.isNaN(renderer.getYAxisMin())) {
						minY = renderer.getYAxisMin();
					}
					if (!Double.isNaN(renderer.getYAxisMax())) {
						maxY = renderer.getYAxisMax();
					}
					double spanX = maxX == minX ? 1 : maxX - minX;
					double spanY = maxY == minY ? 1 : maxY - minY;
					Path path = new Path();
					for (int i = 0; i < series.getItemCount(); i++) {
						float px = (float) (x + (series.getX(i) - minX) / spanX * width);
						float py = (float) (y + height - (series.getY(i) - minY) / spanY * height);
						if (i == 0) {
							path.moveTo(px, py);
						} else {
							path.lineTo(px, py);
						}
					}
					XYSeriesRenderer seriesRenderer = s < renderer.getSeriesRendererCount()
							? renderer.getSeriesRendererAt(s) : new XYSeriesRenderer();
					paint.setStyle(Paint.Style.STROKE);
					paint.setColor(seriesRenderer.getColor());
					paint.setStrokeWidth(seriesRenderer.getLineWidth());
					canvas.drawPath(path, paint);
				}
			}
		});
	}
}
