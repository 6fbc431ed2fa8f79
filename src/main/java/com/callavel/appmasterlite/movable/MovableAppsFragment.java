package com.callavel.appmasterlite.movable;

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
 * Unlike the installed apps tab, the list is built only in onCreateView, so it refreshes only when
 * the view is recreated.
 */
public class MovableAppsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout defining the fragment UI layout
        final View view = inflater.inflate(R.layout.fragment_installed_apps, null);

        //Identifying the list view showing the apps
        ListView listViewApps = view.findViewById(R.id.list_app);
        //Create instance of class which contains method to get all the movable app's package names into a array list.
        PackageInformation packageInformation = new PackageInformation(getActivity());
        //Call method to get all movable apps.
        ArrayList<PackageInformation.InfoObject> appsList = packageInformation.getMovableApps();
        //Create instance of adapter class for Movable apps tab.
        CustomAdapterMovableApps adapterAppList = new CustomAdapterMovableApps(getActivity(), appsList);
        //Setting apps to listview.
        adapterAppList.notifyDataSetChanged();
        listViewApps.setAdapter(adapterAppList);

        return view;
    }

}
