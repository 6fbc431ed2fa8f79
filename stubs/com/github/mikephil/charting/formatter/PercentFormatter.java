// Stand-in for MPAndroidChart's PercentFormatter, which no registry here serves. The stand-in chart
// draws no value labels, so nothing is formatted.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
