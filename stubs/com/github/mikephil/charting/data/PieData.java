// Stand-in for MPAndroidChart's PieData, which no registry here serves: the data set a chart
// draws. The stand-in chart draws no slice or value labels, so those and their formatting are not
// kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(List<String> xValues, PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
