/*
 * Binding for a layout that exposes no views; passing false means setVariable turns down every
 * variable, viewModel included.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class XfhActivityMainBinding extends XfhBinding {
    protected XfhActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, false);
    }
}
