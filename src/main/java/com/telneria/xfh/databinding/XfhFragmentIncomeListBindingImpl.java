/*
 * The instantiable form of the abstract income-list binding; it adds nothing, so its parent does
 * the lookup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhFragmentIncomeListBindingImpl extends XfhFragmentIncomeListBinding {
    public XfhFragmentIncomeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
