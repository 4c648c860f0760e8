/*
 * The instantiable form of the abstract project-list fragment binding; it adds nothing, so its
 * parent does the lookup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhFragmentProListBindingImpl extends XfhFragmentProListBinding {
    public XfhFragmentProListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
