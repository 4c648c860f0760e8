/*
 * The instantiable form of the abstract project-list fragment binding; it adds nothing, so its
 * parent does both lookups.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhFragmentProjectListBindingImpl extends XfhFragmentProjectListBinding {
    public XfhFragmentProjectListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
