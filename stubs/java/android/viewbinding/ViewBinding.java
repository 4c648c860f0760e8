package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the viewbinding artifact, which no registry here serves: the interface that
 * ViewDataBinding implements.
 */
public interface ViewBinding {
    View getRoot();
}
