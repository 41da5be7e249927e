/*
 * Abstract binding for the toolbar layout that exposes its Toolbar, with static bind helpers that
 * attach a binding to an already inflated view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(View view, Object component) {
        // Looks up the binding for R.layout.toolbar on the given view and casts it to
        // ToolbarBinding.
        return (ToolbarBinding)ViewDataBinding.<ToolbarBinding>bind(component, view, R.layout.toolbar);
    }
}
