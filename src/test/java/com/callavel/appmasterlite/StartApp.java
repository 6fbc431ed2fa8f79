package com.callavel.appmasterlite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way its host here, Robolectric, starts one: the device gets storage and a few
 * apps with their sizes, MainActivity is launched, each tab is shown in turn and then the first
 * again, and what each page shows is printed. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SampleDevice.sampleStorage();
        SampleDevice.installSampleApps();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int position : new int[]{0, 1, 2, 3, 0}) {
            View page = SampleDevice.showTab(activity, position);
            System.out.println("== " + SampleDevice.currentTitle(activity) + " ==");
            print(page);
            System.out.println();
        }
    }

    private static void print(View view) {
        if (view instanceof PieChart) {
            System.out.println("[chart] " + String.valueOf(((PieChart) view).getCenterText()).replace('\n', ' '));
        } else if (view instanceof ListView) {
            for (String appName : SampleDevice.rows(view).keySet()) {
                System.out.println("  " + appName + "  " + SampleDevice.size(view, appName));
            }
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
