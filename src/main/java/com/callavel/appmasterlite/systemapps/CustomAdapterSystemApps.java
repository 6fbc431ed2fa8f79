/*
 * Shows a list of installed app records as rows with each app's name and icon, leaving the size
 * text blank. Each row also gets an info button that opens the system app-details screen for that
 * package. The list passed in is kept by reference and indexed directly by position, so count,
 * items and rows follow its current contents.
 */
package com.callavel.appmasterlite.systemapps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callavel.appmasterlite.R;
import com.callavel.appmasterlite.utility.PackageInformation;

import java.util.ArrayList;

public class CustomAdapterSystemApps extends BaseAdapter {
    protected Context mContext;
    private ArrayList<PackageInformation.InfoObject> mObjectApps;

    /**
     * The context must be an Activity, because getView casts it to one to reach its layout
     * inflater.
     */
    public CustomAdapterSystemApps(Context c, ArrayList<PackageInformation.InfoObject> objectArrayListApps) {
        mContext = c;
        mObjectApps = objectArrayListApps;
    }

    @Override
    public int getCount() {
        return mObjectApps.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjectApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and attachToRoot is false because the ListView
        // itself attaches the returned row.
        View row = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_custom_adapter_app_list, parent, false);
        ViewHolder holder = new ViewHolder();

        holder.appName = row.findViewById(R.id.text_app_name);
        holder.appSize = row.findViewById(R.id.text_app_size);
        holder.appIcon = row.findViewById(R.id.image_app_icon);
        holder.appOption = row.findViewById(R.id.image_option);
        final PackageInformation.InfoObject infoObject = mObjectApps.get(position);
        holder.appName.setText(infoObject.appname);
        holder.appSize.setText("");
        holder.appIcon.setImageDrawable(infoObject.icon);
        holder.appOption.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_info_outline_black_24dp));
        holder.appOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = infoObject.packagename;
                // If no activity handles the app-details action, the ActivityNotFoundException
                // branch opens the general settings screen instead.
                try {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" scheme URI tells the settings screen which app's details page
                    // to show.
                    intent.setData(Uri.parse("package:" + packageName));
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException anf) {
                    final Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    mContext.startActivity(intent);
                }
            }
        });
        return row;
    }

    /**
     * Holds the four views looked up in one row while getView fills them.
     */
    private class ViewHolder {
        TextView appName;
        TextView appSize;
        ImageView appIcon;

        ImageView appOption;
    }
}
