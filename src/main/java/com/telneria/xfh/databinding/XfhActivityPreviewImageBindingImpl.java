/*
 * The instantiable form of the abstract preview-image binding; it adds nothing, so its parent does
 * all the setup.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class XfhActivityPreviewImageBindingImpl extends XfhActivityPreviewImageBinding {
    public XfhActivityPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
