/*
 * Builds the launcher screen. onCreate inflates the layout, finds the pager and gives it an
 * adapter that makes one fragment per tab on demand. The adapter takes its tab count and titles
 * from one four-entry title array. Its getItem maps positions 0 to 2 to the installed, system and
 * movable app lists and any other position to the storage page. The array and the switch must
 * therefore stay in the same order.
 */
package com.callavel.appmasterlite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.callavel.appmasterlite.installedapps.InstalledAppsFragment;
import com.callavel.appmasterlite.movable.MovableAppsFragment;
import com.callavel.appmasterlite.storage.StorageFragment;
import com.callavel.appmasterlite.systemapps.SystemAppsFragment;
import com.callavel.appmasterlite.utility.ConstantValues;

/**
 * Launcher activity: the four tabs, swiped through in a ViewPager titled by a PagerTitleStrip.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the pager lookup finds nothing.
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.pager);
        // FragmentPagerAdapter keeps the fragments it creates in this manager and reuses them, so
        // getItem runs only when no fragment exists yet for a position.
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
    }

    private static class TabsAdapter extends FragmentPagerAdapter {

        /**
         * Index i here titles the fragment that getItem makes for position i, so reordering one
         * without the other mislabels tabs.
         */
        private static final String[] TITLES = {ConstantValues.TAB_INSTALLED_APPS,
                ConstantValues.TAB_SYSTEM_APPS, ConstantValues.TAB_MOVE_TO_SD, ConstantValues.TAB_STORAGE};

        TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new InstalledAppsFragment();
                case 1:
                    return new SystemAppsFragment();
                case 2:
                    return new MovableAppsFragment();
                // Position 3, the last of the four titles, lands here; getCount stops the pager
                // from asking for higher positions.
                default:
                    return new StorageFragment();
            }
        }

        @Override
        public int getCount() {
            // Four entries, so the pager offers positions 0 to 3.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
