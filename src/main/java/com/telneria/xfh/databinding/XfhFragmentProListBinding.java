/*
 * Exposes the layout's recycler_view, found once by id; with the false flag, setVariable accepts
 * no variable, not even viewModel.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telneria.xfh.R;

public abstract class XfhFragmentProListBinding extends XfhBinding {
    public final RecyclerView recyclerView;

    protected XfhFragmentProListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, false);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
