package com.callavel.appmasterlite.movable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callavel.appmasterlite.R;
import com.callavel.appmasterlite.systemapps.CustomAdapterSystemApps;
import com.callavel.appmasterlite.utility.PackageInformation;
import com.callavel.appmasterlite.utility.StorageInformation;

import java.util.ArrayList;

/**
 * Shows one row per movable app with its size; the option icon opens the app's details page in
 * Settings, where it is moved to the SD card.
 */
public class CustomAdapterMovableApps extends CustomAdapterSystemApps {

    public CustomAdapterMovableApps(Context c, ArrayList<PackageInformation.InfoObject> objectArrayListApps) {
        super(c, objectArrayListApps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        String packageName = ((PackageInformation.InfoObject) getItem(position)).packagename;
        // Empty until the storage tab has worked out the sizes.
        ((TextView) row.findViewById(R.id.text_app_size)).setText(StorageInformation.packageSizes.get(packageName));
        return row;
    }
}
