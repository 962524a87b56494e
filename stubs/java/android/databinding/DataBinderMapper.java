// Stand-in for the android.databinding runtime (com.android.databinding:library is not served).
package android.databinding;

import android.view.View;

/**
 * Builds the binding class for a layout. The app provides <package>.DataBinderMapperImpl, which
 * DataBindingUtil loads by name.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for the root view of layoutId, or null for a layout without one. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
