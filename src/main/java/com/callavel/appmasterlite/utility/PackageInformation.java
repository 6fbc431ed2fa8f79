package com.callavel.appmasterlite.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Reads the device's apps from the PackageManager for the app list tabs.
 */
public class PackageInformation {

    private PackageManager packageManager;

    public PackageInformation(Context context) {
        packageManager = context.getPackageManager();
    }

    //Apps installed by the user, that is without the system flag.
    public ArrayList<InfoObject> getInstalledApps() {
        return getApps(false, false);
    }

    //Apps that came with the device.
    public ArrayList<InfoObject> getSystemApps() {
        return getApps(true, false);
    }

    //User apps whose manifest allows them to be installed on external storage.
    public ArrayList<InfoObject> getMovableApps() {
        return getApps(false, true);
    }

    private ArrayList<InfoObject> getApps(boolean systemApps, boolean movableOnly) {
        ArrayList<InfoObject> apps = new ArrayList<InfoObject>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            boolean system = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            boolean movable = packageInfo.installLocation == PackageInfo.INSTALL_LOCATION_AUTO
                    || packageInfo.installLocation == PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL;
            if (system == systemApps && (movable || !movableOnly)) {
                apps.add(new InfoObject(packageInfo, packageManager));
            }
        }
        return apps;
    }

    /**
     * One app as a list row shows it.
     */
    public static class InfoObject {
        public String appname;
        public String packagename;
        public Drawable icon;

        InfoObject(PackageInfo packageInfo, PackageManager packageManager) {
            appname = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            packagename = packageInfo.packageName;
            icon = packageInfo.applicationInfo.loadIcon(packageManager);
        }
    }
}
