package com.callavel.appmasterlite.installedapps;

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

/**
 * Provides you the list of installed apps.
 */
public class InstalledAppsFragment extends Fragment {

    /**
     * The adapter is rebuilt on every onResume, so this always holds the latest list.
     */
    CustomAdapterInstalledApps adapterAppList;
    ListView listViewApps;
    public static final int UNINSTALL_REQUEST = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout defining the fragment UI layout
        final View view = inflater.inflate(R.layout.fragment_installed_apps, null);
        //Identifying the list view showing the apps
        listViewApps = view.findViewById(R.id.list_app);
        return view;
    }

    @Override
    public void onResume() {
        // The app list is queried again on every resume, so the list reflects apps installed or
        // removed while the fragment was hidden.
        super.onResume();
        //Create instance of class which contains method to get all the installed app's package names into a array list.
        PackageInformation packageInformation = new PackageInformation(getActivity());
        //Call method to get all installed apps.
        ArrayList<PackageInformation.InfoObject> appsList = packageInformation.getInstalledApps();
        //Create instance of adapter class for Installed apps tab.
        adapterAppList = new CustomAdapterInstalledApps(getActivity(), appsList);
        //Setting apps to listview.
        adapterAppList.notifyDataSetChanged();
        // listViewApps is set in onCreateView, which runs before onResume.
        listViewApps.setAdapter(adapterAppList);
    }
}
