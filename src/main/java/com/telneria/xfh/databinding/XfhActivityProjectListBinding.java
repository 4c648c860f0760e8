/*
 * Exposes the layout's ViewPager and TabLayout, each found once by id and null if its id is
 * absent. Passing true lets setVariable keep a viewModel set under BR.viewModel.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telneria.xfh.R;

public abstract class XfhActivityProjectListBinding extends XfhBinding {
    public final ViewPager viewpager;
    public final TabLayout slidingTabs;

    protected XfhActivityProjectListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, true);
        viewpager = root.findViewById(R.id.viewpager);
        slidingTabs = root.findViewById(R.id.sliding_tabs);
    }
}
