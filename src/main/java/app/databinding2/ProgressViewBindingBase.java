/*
 * Abstract binding base that keeps a ProgressView reference, fixed at construction, and a
 * protected SpacingViewModel field for a subclass setter to assign.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressViewBindingBase extends ViewDataBinding {
    // bound
    protected app.listitems.SpacingViewModel viewModel;

    // views
    public final com.torrevik.design.widgets.ProgressView progressView;

    protected ProgressViewBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.torrevik.design.widgets.ProgressView progressView) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
    }

}
