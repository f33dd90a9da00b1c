/*
 * Draws a line chart of float values on a canvas, with grey guide lines, a mean line and the data
 * path. setChartData copies the data and shifts it so its minimum becomes zero, then calls
 * invalidate. The redraw runs drawBackground, drawMean and drawLineChart in that order. All three
 * steps share one Paint and each sets its own width, style and colour. Vertical positions scale
 * each shifted value against the largest shifted value, so the lowest point sits at the bottom.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

/**
 * Line chart view With canvas.
 */
public class LineChartView extends View {

    /**
     * Holds the caller's values after setChartData has cloned them and mapValues has shifted them.
     */
    private float[] datapoints = {};
    /**
     * Shared by every draw step, so each step must set the stroke width, style and colour it needs
     * before drawing.
     */
    private Paint paint = new Paint();
    private int meanPos;
    /**
     * When true and minutesPlayed is above zero, drawMean shows a per-90-minute rate instead of a
     * plain average.
     */
    private boolean specialMean = false;

    private Double minutesPlayed = 0d;

    /**
     * Cloning keeps mapValues from shifting the caller's array. An empty array is turned into one
     * zero so drawLineChart always has a first point to move to.
     */
    public void setChartData(float[] data, boolean changeMean, Double minutesPlayedInput) {
        datapoints = data.clone();
        specialMean = changeMean;
        minutesPlayed = minutesPlayedInput;

        if (datapoints.length == 0) {
            datapoints = new float[1];
            datapoints[0] = 0;
        }

        // Shifts every value down by the minimum. For example {3, 5, 4} becomes {0, 2, 1}, so the
        // lowest point is drawn at the bottom edge.
        mapValues();
        invalidate();
    }

    private void mapValues() {
        float min = getMin(datapoints);
        for (int i = 0; i < datapoints.length; i++) {
            datapoints[i] -= min;
        }
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }
        drawBackground(canvas);
        drawMean(canvas);
        drawLineChart(canvas);
    }

    /**
     * Computes the mean from the shifted values. With specialMean, a sum of 6 and 45 minutes
     * played gives 6 / 45 * 90 = 12. Otherwise {0, 2, 1} gives 3 / 3 = 1. With height 300 and max
     * 2, a mean of 1 is placed at 300 - 150 = 150.
     */
    private void drawMean(Canvas canvas) {
        float sum = 0;
        for (float f : datapoints) sum += f;
        float mean;
        if (specialMean && minutesPlayed > 0) {
            mean = sum / minutesPlayed.floatValue() * 90;
        } else {
            mean = sum / datapoints.length;
        }

        paint.setStrokeWidth(SizeUtils.getDpSizeInPixels(getContext(), 2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(125, 200, 0, 0));
        meanPos = getHeight() - (int) (getHeight() * mean / getMax(datapoints));
        // A mean of zero or less draws no line.
        if (mean > 0) {
            canvas.drawLine(0, meanPos, getWidth(), meanPos, paint);
        }
    }

    private void drawBackground(Canvas canvas) {
        paint.setStrokeWidth(SizeUtils.getDpSizeInPixels(getContext(), 1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(125, 164, 164, 164));
        // Upper third line; the integer division puts it at 100 when the height is 300.
        canvas.drawLine(0, getHeight() / 3, getWidth(), getHeight() / 3, paint);
        canvas.drawLine(0, getHeight() - getHeight() / 3, getWidth(), getHeight() - getHeight() / 3, paint); // lower third line
        canvas.drawLine(0, 0, getWidth(), 0, paint); // top line

        // The dark left and bottom axes are drawn last so they sit over the grey guide lines.
        paint.setStrokeWidth(SizeUtils.getDpSizeInPixels(getContext(), 1));
        paint.setColor(Color.argb(255, 21, 21, 21));
        canvas.drawLine(0, getHeight(), 0, 0, paint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
    }

    /**
     * Joins the points in index order into one path. The x positions run across the padded width
     * and the y positions come from getYPos.
     */
    private void drawLineChart(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getXPos(0), getYPos(datapoints[0]));

        for (int i = 1; i < datapoints.length; i++) {
            path.lineTo(getXPos(i), getYPos(datapoints[i]));
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.getDpSizeInPixels(getContext(), 3));
        paint.setColor(Color.argb(255, 46, 46, 254));
        paint.setAntiAlias(true);
        // Applies a soft offset shadow to this stroke only.
        paint.setShadowLayer(4.0f, 2.0f, 2.0f, 0x80000000);
        canvas.drawPath(path, paint);

        // Clears the shadow on the shared paint so the next drawBackground and drawMean lines are
        // drawn without it.
        paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
    }

    /**
     * Returns 0 for an empty array, otherwise the largest element.
     */
    private float getMax(float[] values) {
        float max = 0;
        if (values.length > 0) {
            max = values[0];
            for (int i = 1; i < values.length; i++) {
                if (values[i] > max) {
                    max = values[i];
                }
            }
        }
        return max;
    }

    /**
     * Returns 0 for an empty array, otherwise the smallest element.
     */
    private float getMin(float[] values) {
        float min = 0;
        if (values.length > 0) {
            min = values[0];
            for (int i = 1; i < values.length; i++) {
                if ( values[i] < min) {
                    min = values[i];
                }
            }
        }

        return min;
    }

    /**
     * Maps a shifted value onto 2 px less than the view height. With height 302, value 1 and max
     * 2, it gives 300 - 150 = 150. When every value is zero, max is 0 and all points sit at 300.
     */
    private float getYPos(float value) {
        int height = getHeight() - 2;
        float max = getMax(datapoints);
        float _basicheight = max == 0 ? height : height - (value / max * height);

        return _basicheight;
    }

    /**
     * Spreads index positions evenly across the width inside the padding. With width 400, no
     * padding and 5 points, index 2 maps to 2 / 4 * 400 = 200.
     */
    private float getXPos(float value) {
        int _basicwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float _xposition = (value / (((float)datapoints.length) - 1) * _basicwidth) + getPaddingLeft();

        return _xposition;
    }
}
