/*
 * Supplies the two tabs of the stores screen. Position 0 is a new StoresListFragment with the list
 * title, and any other position is a new StoresMapFragment with the map title. getCount fixes the
 * number of pages at 2, so only positions 0 and 1 are requested.
 */
package com.qualenix.myprice.ui.stores;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualenix.app.R;

public class StoresPageAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFm;
    private final Context mContext;

    public StoresPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        fm.getFragments();
        mContext = context;
        mFm = fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new StoresListFragment();
        } else {
            return new StoresMapFragment();
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.stores_list_tab_title);
        } else {
            return mContext.getString(R.string.stores_map_tab_title);
        }
    }

    @Override
    public int getCount() {
        // Must agree with getItem and getPageTitle, which treat any position other than 0 as the
        // map.
        return 2;
    }
}
