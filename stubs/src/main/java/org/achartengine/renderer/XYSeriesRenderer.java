// Stand-in for the AChartEngine chart library, which no registry serves (see the README, Stand-ins).
package org.achartengine.renderer;

import android.graphics.Color;

/**
 * Stand-in for the AChartEngine chart library (not served by Maven Central): how one series is
 * drawn (line colour and width).
 */
public class XYSeriesRenderer {

	private int color = Color.BLUE;

	private float lineWidth = 1;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}
}
