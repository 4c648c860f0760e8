/*
 * Exposes the layout's recycler_view, found once by id; passing false means setVariable refuses
 * every variable, viewModel included, and returns false.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telneria.xfh.R;

public abstract class XfhFragmentIncomeListBinding extends XfhBinding {
    public final RecyclerView recyclerView;

    protected XfhFragmentIncomeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, false);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
