// Stand-in for MPAndroidChart's Legend, which no registry here serves. The stand-in chart draws no
// legend, so there is nothing to turn off.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
