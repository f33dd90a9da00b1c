// Stand-in for the AChartEngine chart library, which no registry serves (see the README, Stand-ins).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AChartEngine chart library (not served by Maven Central): a titled series of
 * x/y points, in the order added.
 */
public class XYSeries {

	private final String title;

	private final List<double[]> points = new ArrayList<double[]>();

	public XYSeries(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
