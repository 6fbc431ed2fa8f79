/*
 * Builds the system-apps tab by asking PackageInformation for the system app records of the
 * hosting activity and binding them to the layout's ListView through CustomAdapterSystemApps.
 */
package com.callavel.appmasterlite.systemapps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.callavel.appmasterlite.R;
import com.callavel.appmasterlite.utility.PackageInformation;

import java.util.ArrayList;

public class SystemAppsFragment extends Fragment {

    public SystemAppsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_installed_apps, null);
        ListView listViewApps = fragmentView.findViewById(R.id.list_app);
        PackageInformation packageInformation = new PackageInformation(getActivity());
        // The query runs on every onCreateView call, on the calling thread, so the list is rebuilt
        // each time the view is recreated.
        ArrayList<PackageInformation.InfoObject> apps = packageInformation.getSystemApps();
        CustomAdapterSystemApps adapterAppList = new CustomAdapterSystemApps(getActivity(), apps);
        adapterAppList.notifyDataSetChanged();
        listViewApps.setAdapter(adapterAppList);
        return fragmentView;
    }
}
