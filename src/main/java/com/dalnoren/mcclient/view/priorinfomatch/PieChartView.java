package com.dalnoren.mcclient.view.priorinfomatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.GraphicalView;
import org.achartengine.chart.AbstractChart;

/**
 * Pie of a team's results: the won, lost and tied matches as slices (green, red, grey) in that
 * order, clockwise from the top. With no matches nothing is drawn.
 */
public class PieChartView extends GraphicalView {

	private PieChartView(Context context, AbstractChart chart) {
		super(context, chart);
	}

	public static GraphicalView getNewInstance(Context context, final int won, final int lost, final int tied) {
		return new PieChartView(context, new AbstractChart() {
			@Override
			public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
				int total = won + lost + tied;
				if (total <= 0) {
					return;
				}
				float side = Math.min(width, height);
				RectF oval = new RectF(x + (width - side) / 2, y + (height - side) / 2, x + (width + side) / 2,
						y + (height + side) / 2);
				int[] values = { won, lost, tied };
				int[] colors = { Color.rgb(0x2e, 0x9e, 0x44), Color.rgb(0xd0, 0x2b, 0x2b), Color.GRAY };
				float start = -90;
				paint.setStyle(Paint.Style.FILL);
				for (int i = 0; i < values.length; i++) {
					float sweep = 360f * values[i] / total;
					paint.setColor(colors[i]);
					canvas.drawArc(oval, start, sweep, true, paint);
					start += sweep;
				}
			}
		});
	}
}
