package com.callavel.appmasterlite.storage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callavel.appmasterlite.R;
import com.callavel.appmasterlite.charts.PieChartConfiguration;
import com.callavel.appmasterlite.utility.PopUpService;
import com.callavel.appmasterlite.utility.SettersGettersClass;
import com.callavel.appmasterlite.utility.StorageInformation;
import com.github.mikephil.charting.charts.PieChart;

public class StorageFragment extends Fragment {

    /**
     * Static and reassigned on every onCreateView, so it refers to the view of the most recently
     * created fragment.
     */
    public static TextView textViewClearCache;
    double usedInternal;
    double usedSd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_storage, container, false);
        final PieChart pieChartInternal = rootView.findViewById(R.id.piechartInternal);
        final PieChart pieChartSdCard = rootView.findViewById(R.id.piechartSdCard);
        final TextView textViewInternalSize = rootView.findViewById(R.id.text_internal_memory);
        final TextView textViewSdcard = rootView.findViewById(R.id.text_sd_card_memory);
        textViewClearCache = rootView.findViewById(R.id.text_clear_cache);

        //Create instance of class which computes internal storage details.
        DeviceStorageClass deviceStorageClass = new DeviceStorageClass();
        //Call method to compute internal storage details.
        deviceStorageClass.calculateInternalStorageSize();
        //Get the computed percentage of the total used internal storage.
        usedInternal = deviceStorageClass.getUsedPercentageInternal();
        //Create Pie chart showing internal memory details.
        String internalChartText = usedInternal + "%\n" + getActivity().getResources().getString(R.string.text_used);
        // The two slices add up to 100; 62.5% used gives an available slice of 37.5. The center
        // text contains '%' as generateCenterSpannableText requires.
        PieChartConfiguration.openMpPieChart(getActivity(), pieChartInternal, usedInternal, 100 - usedInternal,
                internalChartText);
        //Showing Internal storage details.
        textViewInternalSize.setText("Internal - " + deviceStorageClass.getUsedIntSize()
                + " used of " + deviceStorageClass.getTotalInternalSize());

        //Call method to compute SD card details.
        deviceStorageClass.calculateExternalStorageSize();
        //Get the computed percentage of the total used SD card memory.
        usedSd = deviceStorageClass.getUsedPercentageSD();
        // Equal percentages are taken to mean there is no separate SD card. Both values went
        // through the same one-decimal format and parse, so an exact compare of the doubles
        // matches them.
        if (usedSd != usedInternal) {
            //Create Pie chart showing SD card details.
            String sdCardChartText = usedSd + "%\n" + getActivity().getResources().getString(R.string.text_used);
            PieChartConfiguration.openMpPieChart(getActivity(), pieChartSdCard, usedSd, 100 - usedSd, sdCardChartText);
            //Showing SD card details.
            textViewSdcard.setText("SD Card - " + deviceStorageClass.getUsedSdSize()
                    + " used of " + deviceStorageClass.getTotalSdSize());
        } else {
            //If SD Card is not available.
            textViewSdcard.setText("SD Card - No SD card available.");
        }

        //Clear Cached data of internal storage.
        textViewClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to open settings showing storage details.
                Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                getActivity().startActivity(intent);

                //Creating an object to access the SettersGettersClass class.
                SettersGettersClass settersGettersClass = new SettersGettersClass();

                //Create instance to set the Text that has to be displayed
                // in the popup screen as the overlay as it is serviced to this application.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    // The popup text is set before the service starts, because the service shows
                    // it as an overlay.
                    settersGettersClass.setPopupString("Click on 'Internal storage' and then click on" +
                            " 'Cached data' and then 'OK' to clear cache.");
                } else {
                    settersGettersClass.setPopupString("Click on 'Cached data' and then 'OK' to clear cache.");
                }
                //Start service class to show overlay while user is navigating through the settings.
                Intent intPopup = new Intent(getActivity(), PopUpService.class);
                // The overlay service starts after the settings screen opens, so its popup appears
                // on top while the user goes through settings.
                getActivity().startService(intPopup);
            }
        });

        //Listener for showing storage settings.
        textViewInternalSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to open settings showing storage details.
                Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                getActivity().startActivity(intent);
            }
        });

        //Listener for showing storage settings.
        textViewSdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to open settings showing external storage details.
                Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                getActivity().startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        // App sizes are recomputed on every resume, while the storage charts are built only in
        // onCreateView.
        super.onResume();
        //Create instance of the class that calculates each app's storage size.
        StorageInformation storageInformation = new StorageInformation(getActivity());
        //Method to calculate each app's storage size which were installed within this device.
        storageInformation.getpackageSize();
    }

}
