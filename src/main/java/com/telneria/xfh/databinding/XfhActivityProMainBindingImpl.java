/*
 * The instantiable form of the abstract tab-screen binding; it adds nothing, so its parent does
 * the tl_tab lookup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivityProMainBindingImpl extends XfhActivityProMainBinding {
    public XfhActivityProMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
