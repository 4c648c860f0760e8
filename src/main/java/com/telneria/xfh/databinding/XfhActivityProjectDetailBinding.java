/*
 * Binding for a layout with no exposed views; passing false makes setVariable refuse every
 * variable, viewModel included.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class XfhActivityProjectDetailBinding extends XfhBinding {
    protected XfhActivityProjectDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, false);
    }
}
