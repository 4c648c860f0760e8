/*
 * The instantiable form of the abstract main binding; it adds nothing, so its parent does all the
 * setup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivityMainBindingImpl extends XfhActivityMainBinding {
    public XfhActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
