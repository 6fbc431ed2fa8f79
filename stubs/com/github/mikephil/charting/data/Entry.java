// Stand-in for MPAndroidChart's Entry, which no registry here serves: one slice's value. Slices
// are drawn in list order, so the x index is not kept.
package com.github.mikephil.charting.data;

public class Entry {

    private final float value;

    public Entry(float value, int xIndex) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
