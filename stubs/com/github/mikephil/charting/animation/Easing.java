// Stand-in for MPAndroidChart's Easing, which no registry here serves: only the option the app
// names. The stand-in does not animate.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutBack
    }
}
