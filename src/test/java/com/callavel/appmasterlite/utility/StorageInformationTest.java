/*
 * Checks app sizes. Rows stay blank until the storage tab has filled the shared static map, and
 * then each shows the app's code plus data. A separate test pins getTotalData's unit steps with
 * byte counts at and around each boundary.
 */
package com.callavel.appmasterlite.utility;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.callavel.appmasterlite.MainActivity;
import com.callavel.appmasterlite.SampleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageInformationTest {

    @Test
    public void storageTabWorksOutTheSizesTheAppRowsShow() {
        SampleDevice.sampleStorage();
        SampleDevice.installSampleApps();
        // The map is static, and another test's storage tab may have filled it.
        StorageInformation.packageSizes.clear();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The storage tab has not run yet, so Notes has no entry and its size is blank.
        assertEquals("", SampleDevice.size(SampleDevice.showTab(activity, 0), "Notes"));

        SampleDevice.showTab(activity, 3);
        View installed = SampleDevice.showTab(activity, 0);
        // Notes is 3 MB of code plus 2 MB of data. Photos is 1024 MB plus 512 MB, or 1.5 GB. Maps
        // has no stats registered, so it stays blank.
        assertEquals("5 MB", SampleDevice.size(installed, "Notes"));
        assertEquals("1.5 GB", SampleDevice.size(installed, "Photos"));
        assertEquals("", SampleDevice.size(installed, "Maps"));
        // The movable tab reads the same static map, so it shows the same figure.
        assertEquals("1.5 GB", SampleDevice.size(SampleDevice.showTab(activity, 2), "Photos"));
    }

    @Test
    public void totalDataUsesBinaryUnitsWithTwoDecimalGigabytesAndTruncatedSmallerUnits() {
        // 1342177280 bytes is 1.25 times 2^30.
        assertEquals("1.25 GB", SettersGettersClass.getTotalData(1342177280L));
        assertEquals("1.0 GB", SettersGettersClass.getTotalData(1073741824L));
        // One byte under a gigabyte drops to megabytes and truncates, since 1073741823/1048576 is
        // just under 1024.
        assertEquals("1023 MB", SettersGettersClass.getTotalData(1073741823L));
        assertEquals("1 MB", SettersGettersClass.getTotalData(1572864L));
        // 2047 bytes truncates to 1 KB, and 1023 bytes truncates to 0 KB.
        assertEquals("1 KB", SettersGettersClass.getTotalData(2047L));
        assertEquals("0 KB", SettersGettersClass.getTotalData(1023L));
    }
}
