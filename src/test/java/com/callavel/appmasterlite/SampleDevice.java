package com.callavel.appmasterlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's part for the start command and the tests: storage, installed apps and their sizes,
 * and showing a tab of MainActivity.
 */
public final class SampleDevice {

    /** Blocks of ShadowStatFs.BLOCK_SIZE (4096) bytes in one GB. */
    public static final int GB = 262144;

    private SampleDevice() {
    }

    /** 8 GB of internal storage with 3 GB free, and a 16 GB SD card with 12 GB free. */
    public static void sampleStorage() {
        storage(8 * GB, 3 * GB, 16 * GB, 12 * GB);
    }

    public static void storage(int internalBlocks, int internalFreeBlocks, int sdBlocks, int sdFreeBlocks) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), internalBlocks, internalFreeBlocks, internalFreeBlocks);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), sdBlocks, sdFreeBlocks, sdFreeBlocks);
    }

    /**
     * User apps Notes (internal only, 5 MB), Photos (prefers external, 1.5 GB) and Maps (installs
     * anywhere, no size known), and the system app Phone (24 MB).
     */
    public static void installSampleApps() {
        installApp("com.example.notes", "Notes", false, PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
        appSize("com.example.notes", 3 * 1048576, 2 * 1048576);
        installApp("com.example.photos", "Photos", false, PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL);
        appSize("com.example.photos", 1024L * 1048576, 512L * 1048576);
        installApp("com.example.maps", "Maps", false, PackageInfo.INSTALL_LOCATION_AUTO);
        installApp("com.example.phone", "Phone", true, PackageInfo.INSTALL_LOCATION_AUTO);
        appSize("com.example.phone", 20 * 1048576, 4 * 1048576);
    }

    private static void installApp(String packageName, String label, boolean system, int installLocation) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.installLocation = installLocation;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    private static void appSize(String packageName, long codeBytes, long dataBytes) {
        StorageStats stats = new StorageStats();
        stats.codeBytes = codeBytes;
        stats.dataBytes = dataBytes;
        StorageStatsManager manager = (StorageStatsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(manager).addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    /** Swipes MainActivity to a tab and returns the page its fragment shows. */
    public static View showTab(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(activity, position).getView();
    }

    /** The fragment that the pager's adapter made for a tab. */
    public static Fragment fragment(MainActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The title that the pager's title strip shows for the current tab. */
    public static CharSequence currentTitle(MainActivity activity) {
        // The strip shows the previous, the current and the next title.
        ViewGroup titleStrip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0);
        return ((TextView) titleStrip.getChildAt(1)).getText();
    }

    /** The rows of an app list page as its adapter makes them, by app name in list order. */
    public static Map<String, View> rows(View page) {
        ListView listView = (ListView) page.findViewById(R.id.list_app);
        ListAdapter adapter = listView.getAdapter();
        Map<String, View> rows = new LinkedHashMap<String, View>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            rows.put(((TextView) row.findViewById(R.id.text_app_name)).getText().toString(), row);
        }
        return rows;
    }

    /** The size that an app's row shows. */
    public static String size(View page, String appName) {
        return ((TextView) rows(page).get(appName).findViewById(R.id.text_app_size)).getText().toString();
    }
}
