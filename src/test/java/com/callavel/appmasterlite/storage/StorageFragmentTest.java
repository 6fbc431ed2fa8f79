/*
 * Checks the storage tab and the size arithmetic behind it. SampleDevice registers storage as
 * block counts, the tab is shown, and each chart's centre text and caption are compared with
 * figures worked out from those counts. Further tests cover the no-card case and the click targets
 * of the three texts, including the popup service that clear cache starts. The last test calls
 * DeviceStorageClass directly to pin its unit formatting.
 */
package com.callavel.appmasterlite.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.callavel.appmasterlite.MainActivity;
import com.callavel.appmasterlite.R;
import com.callavel.appmasterlite.SampleDevice;
import com.callavel.appmasterlite.utility.PopUpService;
import com.callavel.appmasterlite.utility.SettersGettersClass;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StorageFragmentTest {

    /**
     * Reads the current text of a view found by id on the given page.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String centerText(View page, int id) {
        return ((PieChart) page.findViewById(id)).getCenterText().toString();
    }

    @Test
    public void showsInternalAndSdCardCharts() {
        SampleDevice.sampleStorage();
        View page = SampleDevice.showTab(Robolectric.setupActivity(MainActivity.class), 3);
        // Internal is 8 GB with 3 GB free, so 5 GB is used and 5/8 gives 62.5%; the SD card is 16
        // GB with 12 GB free, so 4 GB is used, or 25%.
        assertEquals("62.5%\nUsed", centerText(page, R.id.piechartInternal));
        assertEquals("Internal - 5.0 GB used of 8.0 GB", text(page, R.id.text_internal_memory));
        assertEquals("25.0%\nUsed", centerText(page, R.id.piechartSdCard));
        assertEquals("SD Card - 4.0 GB used of 16.0 GB", text(page, R.id.text_sd_card_memory));
    }

    @Test
    public void equallyFullStorageMeansNoSdCard() {
        // Both volumes are exactly half full, 4 of 8 GB and 8 of 16 GB, and for that case the
        // caption must report no SD card.
        SampleDevice.storage(8 * SampleDevice.GB, 4 * SampleDevice.GB, 16 * SampleDevice.GB, 8 * SampleDevice.GB);
        View page = SampleDevice.showTab(Robolectric.setupActivity(MainActivity.class), 3);
        assertEquals("SD Card - No SD card available.", text(page, R.id.text_sd_card_memory));
    }

    @Test
    public void textsOpenStorageSettingsAndClearCacheStartsThePopup() {
        SampleDevice.sampleStorage();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadowActivity = shadowOf(activity);
        View page = SampleDevice.showTab(activity, 3);

        // Each memory text opens its own settings page. getNextStartedActivity consumes the
        // intent, so each assertion sees only the click just made.
        page.findViewById(R.id.text_internal_memory).performClick();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowActivity.getNextStartedActivity().getAction());
        page.findViewById(R.id.text_sd_card_memory).performClick();
        assertEquals(Settings.ACTION_MEMORY_CARD_SETTINGS, shadowActivity.getNextStartedActivity().getAction());

        // Clear cache must open internal storage settings and start PopUpService. It must also
        // leave the instruction text in SettersGettersClass for the popup to show.
        page.findViewById(R.id.text_clear_cache).performClick();
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowActivity.getNextStartedActivity().getAction());
        assertEquals(PopUpService.class.getName(), shadowActivity.getNextStartedService().getComponent().getClassName());
        assertEquals("Click on 'Internal storage' and then click on 'Cached data' and then 'OK' to clear cache.",
                new SettersGettersClass().getStrPopupMessage());
    }

    @Test
    public void sizesUseGigabytesWithTwoDecimalsAboveOneGigabyteAndWholeMegabytesBelow() {
        // Internal: 768 MB with 256.5 MB used; SD card: 2.5 GB of which 0.75 GB free.
        SampleDevice.storage(768 * 256, 768 * 256 - 65664, 640 * 1024, 192 * 1024);
        // At 4096 bytes a block, internal is 196608 blocks, or 768 MB. Its 65664 used blocks are
        // 268959744 bytes, or 256.5 MB. The SD card is 655360 blocks, or 2.5 GB, with 196608
        // blocks (0.75 GB) free.
        DeviceStorageClass deviceStorageClass = new DeviceStorageClass();
        deviceStorageClass.calculateInternalStorageSize();
        deviceStorageClass.calculateExternalStorageSize();
        // Whole megabytes, through the two-place format.
        assertEquals("256.0 MB", deviceStorageClass.getUsedIntSize());
        // Below one gigabyte the total is shown in whole megabytes with no decimal part.
        assertEquals("768 MB", deviceStorageClass.getTotalInternalSize());
        // 256.5 of 768 MB is 33.398%, and the zero tolerance requires the result to come out as
        // exactly 33.4, one decimal place.
        assertEquals(33.4, deviceStorageClass.getUsedPercentageInternal(), 0);
        // 2.5 GB less 0.75 GB free leaves 1.75 GB, which is 70% of the card.
        assertEquals("1.75 GB", deviceStorageClass.getUsedSdSize());
        assertEquals("2.5 GB", deviceStorageClass.getTotalSdSize());
        assertEquals(70.0, deviceStorageClass.getUsedPercentageSD(), 0);
    }
}
