/*
 * Binding for a layout with no exposed views; the false flag makes setVariable return false for
 * every variable, viewModel too.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class XfhActivitySplashBinding extends XfhBinding {
    protected XfhActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, false);
    }
}
