/*
 * The instantiable form of the abstract login binding; it adds nothing, so its parent does every
 * view lookup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivityLoginBindingImpl extends XfhActivityLoginBinding {
    public XfhActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
