/*
 * Checks the three app-list tabs against the sample device. Before each test the storage and four
 * sample apps are registered: three user apps and the system app Phone. Each test then shows a tab
 * and reads its rows by app name. The tests cover which apps each list holds and the uninstall
 * intent from the installed list. They also check that the list drops the removed app after a
 * resume, and that the system and movable lists send details intents, with a fallback to Settings.
 */
package com.callavel.appmasterlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;

import com.callavel.appmasterlite.installedapps.InstalledAppsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    /**
     * Runs before every test, so each one starts with the same packages and storage stats.
     */
    @Before
    public void installApps() {
        SampleDevice.sampleStorage();
        SampleDevice.installSampleApps();
    }

    @Test
    public void installedAppsListsUserAppsOnly() {
        View page = SampleDevice.showTab(Robolectric.setupActivity(MainActivity.class), 0);
        Set<String> names = SampleDevice.rows(page).keySet();
        // Besides the three sample user apps the list must hold "App Manager", which SampleDevice
        // does not install; Phone is left out because it carries the system flag.
        assertEquals(Set.of("App Manager", "Notes", "Photos", "Maps"), names);
    }

    @Test
    public void uninstallOptionStartsUninstallAndResumeDropsTheRemovedApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The option icon on an installed-app row is the one CustomAdapterInstalledApps wires to
        // the system uninstall screen.
        SampleDevice.rows(SampleDevice.showTab(activity, 0)).get("Notes").findViewById(R.id.image_option).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, started.intent.getAction());
        assertEquals("package:com.example.notes", started.intent.getDataString());
        // The request code must be InstalledAppsFragment's constant, the one that fragment uses to
        // recognise the return from the uninstall screen.
        assertEquals(InstalledAppsFragment.UNINSTALL_REQUEST, started.requestCode);

        // Deleting the package directly and then pausing and resuming the activity reproduces the
        // user's return after uninstalling; the rebuilt list must no longer hold Notes.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.notes");
        controller.pause().resume();
        assertFalse(SampleDevice.rows(SampleDevice.showTab(activity, 0)).containsKey("Notes"));
    }

    @Test
    public void systemAppsShowNoSizeAndOpenTheirDetailsOrElseSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Showing the storage tab first fills the static size map. The blank size asserted below
        // therefore comes from the system list itself, even though Phone has 24 MB of stats
        // registered.
        SampleDevice.showTab(activity, 3);
        View page = SampleDevice.showTab(activity, 1);
        // Phone is the only sample app with the system flag.
        assertEquals(Set.of("Phone"), SampleDevice.rows(page).keySet());
        assertEquals("", SampleDevice.size(page, "Phone"));

        View info = SampleDevice.rows(page).get("Phone").findViewById(R.id.image_option);
        info.performClick();
        // getNextStartedActivity consumes the intent, so the second click below is checked against
        // a fresh one.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.phone", details.getDataString());

        // A device without the details screen gets Settings itself.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        // The filter carries CATEGORY_DEFAULT because implicit activity starts only match
        // activities that declare it.
        IntentFilter filter = new IntentFilter(Settings.ACTION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        // With activity checking on, starting an intent that no registered activity resolves
        // throws. The details intent fails, and the click must fall back to ACTION_SETTINGS.
        shadowOf(activity.getApplication()).checkActivities(true);
        info.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void moveToSdListsAppsThatAllowExternalInstallAndOpensTheirDetails() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View page = SampleDevice.showTab(activity, 2);
        // Photos prefers external storage and Maps installs anywhere. Notes is internal-only and
        // Phone is a system app, so neither appears.
        assertEquals(Set.of("Photos", "Maps"), SampleDevice.rows(page).keySet());

        SampleDevice.rows(page).get("Photos").findViewById(R.id.image_option).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.photos", details.getDataString());
    }
}
