package android.viewbinding;

import android.view.View;

/** Stand-in for the view-binding runtime's ViewBinding, which the data-binding runtime's ViewDataBinding implements. */
public interface ViewBinding {
    View getRoot();
}
