/*
 * Checks legendPieChart on a bare chart: with arguments 30, 70 and 30, the centre text must be
 * "30%" above "Used", and slice labels must be off. The activity only supplies the context the
 * chart view needs.
 */
package com.callavel.appmasterlite.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.callavel.appmasterlite.MainActivity;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PieChartConfigurationTest {

    @Test
    public void legendPieChartShowsTheUsedPercentageInTheCentre() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PieChart pieChart = new PieChart(activity, null);
        PieChartConfiguration.legendPieChart(activity, pieChart, 30, 70, 30);
        assertEquals("30%\nUsed", pieChart.getCenterText().toString());
        assertFalse(pieChart.isDrawSliceTextEnabled());
    }
}
