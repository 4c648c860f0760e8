/*
 * Supplies two pages to a view pager. Position 0 is a ProListFragment of all projects titled "总览",
 * and position 1 lists the person's own projects under "我的项目". The position is passed straight
 * through as the fragment's list mode.
 */
package com.telneria.xfh.project;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ProListPageAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Static, so every instance shares it; each constructor call sets it to 2 before getCount can
     * run.
     */
    private static int PAGE_COUNT;

    public ProListPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
        PAGE_COUNT = 2;
    }

    @Override
    public Fragment getItem(int position) {
        return ProListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "总览";
            case 1:
                return "我的项目";
            default:
                // Any position other than 0 or 1 has no title.
                return null;
        }
    }
}
