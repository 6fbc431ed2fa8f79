/*
 * Checks MainActivity's pager end to end. It must offer four tabs, and showing each one must put
 * the matching title in the title strip's centre slot. It must also place a fragment of the
 * matching class under the tag the pager adapter gives that position. Storage is registered first
 * so the storage tab has stats to show.
 */
package com.callavel.appmasterlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.callavel.appmasterlite.installedapps.InstalledAppsFragment;
import com.callavel.appmasterlite.movable.MovableAppsFragment;
import com.callavel.appmasterlite.storage.StorageFragment;
import com.callavel.appmasterlite.systemapps.SystemAppsFragment;
import com.callavel.appmasterlite.utility.ConstantValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensFourTitledTabsEachShowingItsFragment() {
        SampleDevice.sampleStorage();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Both arrays share their indices with the adapter's title array and its getItem switch.
        String[] titles = {ConstantValues.TAB_INSTALLED_APPS, ConstantValues.TAB_SYSTEM_APPS,
                ConstantValues.TAB_MOVE_TO_SD, ConstantValues.TAB_STORAGE};
        Class<?>[] fragments = {InstalledAppsFragment.class, SystemAppsFragment.class,
                MovableAppsFragment.class, StorageFragment.class};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // showTab idles the main looper, so the pager has created the fragment and its view
            // before the title and tag lookups.
            assertNotNull(SampleDevice.showTab(activity, i));
            assertEquals(titles[i], SampleDevice.currentTitle(activity).toString());
            assertEquals(fragments[i], SampleDevice.fragment(activity, i).getClass());
        }
    }
}
