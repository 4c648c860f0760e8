package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telneria.xfh.BR;

/**
 * Written by hand in place of the data binding plug-in: what this app's bindings share. Their
 * layouts bind no expressions and observe no fields; those that declare the viewModel variable
 * keep it.
 */
public abstract class XfhBinding extends ViewDataBinding {
    private final boolean declaresViewModel;
    protected Object mViewModel;

    protected XfhBinding(DataBindingComponent bindingComponent, View root, boolean declaresViewModel) {
        super(bindingComponent, root, 0);
        this.declaresViewModel = declaresViewModel;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (declaresViewModel && variableId == BR.viewModel) {
            mViewModel = variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
