package com.callavel.appmasterlite.installedapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callavel.appmasterlite.R;
import com.callavel.appmasterlite.systemapps.CustomAdapterSystemApps;
import com.callavel.appmasterlite.utility.PackageInformation;
import com.callavel.appmasterlite.utility.StorageInformation;

import java.util.ArrayList;

/**
 * Shows one row per installed app with its size, and an option icon that starts the system
 * uninstall screen for that app.
 */
public class CustomAdapterInstalledApps extends CustomAdapterSystemApps {

    public CustomAdapterInstalledApps(Context c, ArrayList<PackageInformation.InfoObject> objectArrayListApps) {
        super(c, objectArrayListApps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final PackageInformation.InfoObject infoObject = (PackageInformation.InfoObject) getItem(position);
        // Empty until the storage tab has worked out the sizes.
        ((TextView) row.findViewById(R.id.text_app_size)).setText(StorageInformation.packageSizes.get(infoObject.packagename));
        ImageView appOption = row.findViewById(R.id.image_option);
        appOption.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_delete_black_24dp));
        appOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + infoObject.packagename));
                // InstalledAppsFragment rebuilds the list when the user comes back.
                ((Activity) mContext).startActivityForResult(intent, InstalledAppsFragment.UNINSTALL_REQUEST);
            }
        });
        return row;
    }
}
