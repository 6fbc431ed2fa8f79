package com.callavel.appmasterlite.utility;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.HashMap;

/**
 * Works out the storage size of every installed app.
 */
public class StorageInformation {

    /**
     * Formatted app sizes by package name. Static, so the app list tabs see what the storage tab
     * worked out.
     */
    public static HashMap<String, String> packageSizes = new HashMap<String, String>();
    private Context mContext;

    public StorageInformation(Context context) {
        mContext = context;
    }

    //Each app's size is its code plus its data, as the platform counts them.
    public void getpackageSize() {
        StorageStatsManager storageStatsManager =
                (StorageStatsManager) mContext.getSystemService(Context.STORAGE_STATS_SERVICE);
        for (ApplicationInfo app : mContext.getPackageManager().getInstalledApplications(0)) {
            try {
                StorageStats stats = storageStatsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT,
                        app.packageName, Process.myUserHandle());
                packageSizes.put(app.packageName,
                        SettersGettersClass.getTotalData(stats.getAppBytes() + stats.getDataBytes()));
            } catch (Exception e) {
                // Unknown package or no usage access: the app shows no size.
                packageSizes.remove(app.packageName);
            }
        }
    }
}
