package com.callavel.appmasterlite.charts;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import com.callavel.appmasterlite.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class for getting the MPAndroidChart pie chart configured.
 */
public class PieChartConfiguration {

    /**
     * Font families of the center text: the light face covers the text before the '%' sign, the
     * regular face covers the '%' and everything after it.
     */
    static final String sRobotoLight = "sans-serif-light";
    static final String sRobotoRegular = "sans-serif";

    /**
     * Slice labels and slice values are static and overwritten by every openMpPieChart call;
     * setData reads whatever the latest call stored.
     */
    private static String[] labels;
    static double[] distribution;
    /**
     * Colors are matched to slices by index, so the first color goes to the "Used" slice and the
     * second to "Available".
     */
    static List<Integer> colors = new ArrayList<Integer>();

    //Class should not be instantiated.
    private PieChartConfiguration() {
    }

    //Function to get Pie Chart configured.
    public static void legendPieChart(final Context context, PieChart pieChart, Integer usedValue,
                                      Integer availableValue, Integer usedPercentage) {
        pieChart.getLegend().setEnabled(false);
        openMpPieChart(context, pieChart, usedValue, availableValue, usedPercentage + "%\n" +
                context.getResources().getString(R.string.text_used));
    }

    //Function to get Multi-Partition Pie Chart configured.
    public static void openMpPieChart(final Context context, PieChart pieChart, double usedValue,
                                      double availableValue, String centerText) {
        // configure pie chart
        //Used and available legend entries
        labels = new String[]{"Used", "Available"};
        //Used and available legend values
        distribution = new double[]{usedValue, availableValue};
        //Used and available legend colors
        //Color of used entry
        colors.add(Color.rgb(93, 185, 222));
        //Color of available entry
        colors.add(Color.rgb(217, 223, 223));

        // setData flips this flag just before redrawing, so setting it to true here means slice
        // labels end up off.
        pieChart.setDrawSliceText(true);
        //If true, this will display the percentage in each of the slices
        pieChart.setUsePercentValues(true);
        //There will be no description like "Description Label" will be set to Chart
        pieChart.setDescription("");
        //Removing default legends
        pieChart.getLegend().setEnabled(false);
        // Friction must lie in [0, 1); 0.95 keeps the chart spinning for a while after a fling.
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // draw pie chart base instead of hole
        pieChart.setDrawHoleEnabled(false);

        //set color of transparent circle and draw hole
        pieChart.setHoleColorTransparent(true);
        // Hole drawing is turned off above and back on here; the later call wins, so a hole is
        // drawn.
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setDrawHoleEnabled(true);
        // Hole and transparent circle are both 90% of the radius, leaving the slices as a thin
        // outer ring around the center text.
        pieChart.setHoleRadius(90);

        // modify size of transparent circle and draw "Percentage Text" in center
        pieChart.setTransparentCircleRadius(90);
        pieChart.setDrawCenterText(true);

        //Set percentage text that have to be shown in center of "Pie Chart"
        pieChart.setCenterText(generateCenterSpannableText(context, centerText));

        //set angle of pie chart to 0
        pieChart.setRotationAngle(0);

        //animate the Pie chart
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutBack);
        // assigning the Pie chart data
        setData(pieChart, distribution.length);
    }

    /**
     * count must not exceed the length of distribution or labels; subList throws
     * IndexOutOfBoundsException otherwise.
     */
    private static void setData(PieChart pieChart, int count) {

        List<Entry> yValue = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            // The x index i ties this value to the label at the same position in xValue.
            yValue.add(new Entry((float) distribution[i], i));
        }

        List<String> xValue = new ArrayList<String>();
        xValue.addAll(Arrays.asList(labels).subList(0, count));

        // create pie data set
        PieDataSet dataSet = new PieDataSet(yValue, "");
        dataSet.setSliceSpace(1f);
        // A zero shift keeps a tapped slice from sliding outward.
        dataSet.setSelectionShift(0f);
        // Values are not drawn on the slices, so the formatter, size and color set on the data
        // below have no visible effect while this is false.
        dataSet.setDrawValues(false);

        // add many colors
        dataSet.setColors(colors);

        PieData data = new PieData(xValue, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        // Inverts the current flag. After openMpPieChart it is always true here, so labels end up
        // hidden.
        pieChart.setDrawSliceText(!pieChart.isDrawSliceTextEnabled());
        // update pie chart
        pieChart.invalidate();
    }


    //Custom font styling for the percentage text showing in the center of Pie Chart.
    private static SpannableString generateCenterSpannableText(Context context, String centerText) {
        int numberTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_slarge);
        int restTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_lmedium);
        // centerText must contain '%'. Otherwise indexOf returns -1 and setSpan throws. For
        // "62.5%\nUsed", index 4 splits "62.5" from "%\nUsed".
        final int percentIndex = centerText.indexOf("%");

        SpannableString spannableString = new SpannableString(centerText);
        spannableString.setSpan(new TypefaceSpan(sRobotoLight), 0, percentIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new TypefaceSpan(sRobotoRegular), percentIndex, centerText.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The number before '%' gets the text_size_slarge size and the rest gets
        // text_size_lmedium; the spans meet at percentIndex without overlapping.
        spannableString.setSpan(new AbsoluteSizeSpan(numberTextSize),
                0, percentIndex, 0);
        spannableString.setSpan(new AbsoluteSizeSpan(restTextSize),
                percentIndex, centerText.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(
                Color.parseColor("#666666")), 0, centerText.length(), 0);
        return spannableString;
    }
}
