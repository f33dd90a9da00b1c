/*
 * Shows a titled line chart of per-match values, with text labels on both axes, sized as a
 * fixed-height list row. The constructor inflates the layout and writes the Y labels from the
 * data's minimum and maximum. It writes the X labels from the number of matches, then hands the
 * values as floats to LineChartView together with specialMean and minutesPlayed. Each time the
 * view is attached, it fades in over one second.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FunctionGraphView extends RelativeLayout {

    /**
     * Chart height in dp, converted to pixels for the layout params. getChartHeight returns this
     * dp value, not pixels.
     */
    private static int CHART_HEIGHT = 200;
    int numMatches;
    private ViewGroup root;
    int valueRangeX;
    private List<Double> stats;
    private boolean specialMean = false;
    private Double minutesPlayed = 0D;

    public FunctionGraphView(Context context, List<Double> stats, String chartTitle) {
        this(context, stats, chartTitle, false, 0D);
    }

    public FunctionGraphView(Context context, List<Double> stats, String chartTitle, boolean specialMean, Double minutesPlayed) {
        super(context);
        this.stats = stats;
        this.specialMean = specialMean;
        this.minutesPlayed = minutesPlayed;
        this.charTitle = chartTitle;
        // The match count drives the X labels. An empty list gives 0, and the labels then read 1
        // and 0.
        numMatches = stats.size();
        root = (ViewGroup) inflate(getContext(), R.layout.view_function_graph, this);
        ((TextView) root.findViewById(R.id.title)).setText(chartTitle.toUpperCase());

        drawYLabels();
        drawXLabels();

        LineChartView lineChartView = ((LineChartView) root.findViewById(R.id.canvas));

        // AbsListView params fit a list parent, and the height is fixed whatever the content.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(getContext(), CHART_HEIGHT)));

        // specialMean and minutesPlayed are only passed through here; this view does not use them
        // itself.
        lineChartView.setChartData(getDataForChart(), specialMean, minutesPlayed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        // setAnimation runs the fade on the next draw rather than starting it at once, and each
        // reattach replaces it with a new fade.
        this.setAnimation(animation);
    }

    /**
     * The field initialiser runs before the constructor body, so the title assigned there is kept
     * even though this declaration comes later.
     */
    private String charTitle = "";

    public static int getChartHeight() {
        return CHART_HEIGHT;
    }

    /**
     * Starts from 0, so an empty list or all-negative values give 0. A null element throws on
     * unboxing.
     */
    private double getMaxVal() {
        double maxVal = 0D;
        for(Double s : stats) {
            if(s > maxVal) {
                maxVal = s;
            }
        }

        return maxVal;
    }

    /**
     * Starts from the maximum and lowers it to the smallest value, giving 0 for an empty list.
     */
    private double getMinVal() {
        double minVal = getMaxVal();
        for(Double s : stats) {
            if(s < minVal) {
                minVal = s;
            }
        }

        return minVal;
    }

    private void drawYLabels() {
        Double maxVal = getMaxVal();
        Double minVal = getMinVal();
        String extraIndicator = "";

        double diff = maxVal - minVal;
        // Equal values, including a single match, skip to the branch that labels both ends 0.
        if(diff > 0D) {

            // The cast applies to diff before the integer division. Min 2.0 and max 11.5 give
            // (int) 9.5 / 3 = 3, so the inner labels are 5 and 8, built from the truncated
            // minimum.
            int range = (int) diff / 3;
            int[] ranges = {minVal.intValue() + range, minVal.intValue() + range * 2};
            // A spread under 3 makes range 0, so both inner marks are equal and only the rounded
            // maximum and minimum are written.
            if(areRangesEqual(ranges)) {
                ((AutoResizeTextView) root.findViewById(R.id.y1)).setText(String.valueOf(round(maxVal, 1)) + extraIndicator);
                ((AutoResizeTextView) root.findViewById(R.id.y1)).setMinTextSize(5);

                ((AutoResizeTextView) root.findViewById(R.id.xy0)).setText(String.valueOf(round(minVal, 1)) + extraIndicator);
                ((AutoResizeTextView) root.findViewById(R.id.xy0)).setMinTextSize(5);
                ((AutoResizeTextView) root.findViewById(R.id.xy0)).setMinTextSize(5);

                ((AutoResizeTextView) root.findViewById(R.id.xy0)).setText(String.valueOf(round(minVal, 1)) + extraIndicator);
            } else {

                ((AutoResizeTextView) root.findViewById(R.id.y1)).setText(String.valueOf(round(maxVal, 1)) + extraIndicator);
                ((AutoResizeTextView) root.findViewById(R.id.y1)).setMinTextSize(5);

                ((AutoResizeTextView) root.findViewById(R.id.y2)).setText(String.valueOf((ranges[1])) + extraIndicator);
                ((AutoResizeTextView) root.findViewById(R.id.y2)).setMinTextSize(5);

                ((AutoResizeTextView) root.findViewById(R.id.y3)).setText(String.valueOf(ranges[0]) + extraIndicator);
                ((AutoResizeTextView) root.findViewById(R.id.y3)).setMinTextSize(5);

                ((AutoResizeTextView) root.findViewById(R.id.xy0)).setMinTextSize(5);
                ((AutoResizeTextView) root.findViewById(R.id.xy0)).setText(String.valueOf(round(minVal, 1)) + extraIndicator);
            }
        } else {
            ((AutoResizeTextView) root.findViewById(R.id.y1)).setText(String.valueOf(0) + extraIndicator);
            ((AutoResizeTextView) root.findViewById(R.id.y1)).setMinTextSize(5);

            ((AutoResizeTextView) root.findViewById(R.id.xy0)).setMinTextSize(5);
            ((AutoResizeTextView) root.findViewById(R.id.xy0)).setText(String.valueOf(0) + extraIndicator);
        }
    }

    private void drawXLabels() {
        valueRangeX = getValueRangeX();
        // Five even steps of numMatches / 6, followed by the match count itself. For example, 20
        // matches give 3, 6, 9, 12, 15 and 20.
        int[] rangesX = {valueRangeX, valueRangeX * 2, valueRangeX * 3, valueRangeX * 4, valueRangeX * 5, numMatches};
        AutoResizeTextView x1 = ((AutoResizeTextView) root.findViewById(R.id.x1));
        AutoResizeTextView x2 = ((AutoResizeTextView) root.findViewById(R.id.x2));
        AutoResizeTextView x3 = ((AutoResizeTextView) root.findViewById(R.id.x3));
        AutoResizeTextView x4 = ((AutoResizeTextView) root.findViewById(R.id.x4));
        AutoResizeTextView x5 = ((AutoResizeTextView) root.findViewById(R.id.x5));
        AutoResizeTextView x6 = ((AutoResizeTextView) root.findViewById(R.id.x6));

        // Fewer than 6 matches make the step 0, so only the first label 1 and the last label
        // numMatches are shown.
        if(valueRangeX == 0) {
            x1.setText(String.valueOf(1));
            x6.setText(String.valueOf(numMatches));
        } else if(areRangesEqual(rangesX)) {
            x2.setText(String.valueOf(rangesX[0]));
            x4.setText(String.valueOf(rangesX[3]));
            x6.setText(String.valueOf(numMatches));
        } else {
            x1.setText(String.valueOf(rangesX[0]));
            x2.setText(String.valueOf(rangesX[1]));
            x3.setText(String.valueOf(rangesX[2]));
            x4.setText(String.valueOf(rangesX[3]));
            x5.setText(String.valueOf(rangesX[4]));
            x6.setText(String.valueOf(rangesX[5]));
        }
    }

    /**
     * Returns true when any neighbouring pair is equal. An array shorter than 2 gives false.
     */
    private boolean areRangesEqual(int[] ranges) {
        for(int i = 1; i < ranges.length; i++) {
            if(ranges[i] == ranges[i - 1]) {
                return true;
            }
        }

        return false;
    }

    private int getValueRangeX() {
        return numMatches / 6;
    }

    private float[] getDataForChart() {
        float[] data = new float[stats.size()];
        for(int i = 0; i < stats.size(); i++) {
            // Each Double is narrowed to float, and a null element throws.
            data[i] = stats.get(i).floatValue();
        }
        return data;
    }

    private double round(double value, int places) {
        // Negative places are refused; the callers here always pass 1.
        if(places < 0) {
            throw new IllegalArgumentException();
        }

        // new BigDecimal(double) keeps the exact binary value, and HALF_UP rounds that value. For
        // example, 2.25 becomes 2.3, while 0.15, stored just below, becomes 0.1.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
