/*
 * Exposes the layout's tl_tab view as a CommonTabLayout, found once by id, and passes true so that
 * setVariable keeps a viewModel set under BR.viewModel.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.telneria.xfh.R;

public abstract class XfhActivityProMainBinding extends XfhBinding {
    public final CommonTabLayout tlTab;

    protected XfhActivityProMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, true);
        tlTab = root.findViewById(R.id.tl_tab);
    }
}
