/*
 * The instantiable form of the abstract splash binding; it adds nothing, so its parent does all
 * the setup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivitySplashBindingImpl extends XfhActivitySplashBinding {
    public XfhActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
