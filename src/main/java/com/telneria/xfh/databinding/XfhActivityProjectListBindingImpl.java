/*
 * The instantiable form of the abstract project-list binding; it adds nothing, so its parent does
 * the view lookups.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivityProjectListBindingImpl extends XfhActivityProjectListBinding {
    public XfhActivityProjectListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
