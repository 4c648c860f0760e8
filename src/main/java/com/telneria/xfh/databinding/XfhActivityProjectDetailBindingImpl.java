/*
 * The instantiable form of the abstract project-detail binding; it adds nothing, so its parent
 * does all the setup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivityProjectDetailBindingImpl extends XfhActivityProjectDetailBinding {
    public XfhActivityProjectDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
