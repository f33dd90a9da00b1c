// Stand-in for the AChartEngine chart library, which no registry serves (see the README, Stand-ins).
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the AChartEngine chart library (not served by Maven Central): a chart that draws
 * itself into a rectangle of a canvas.
 */
public abstract class AbstractChart {

	public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

}
