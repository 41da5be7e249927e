/*
 * Base binding with no view fields, only a protected DialogSubtitleViewModel field that subclasses
 * fill and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DialogSubtitleViewModel;

public abstract class SimpleBinding extends ViewDataBinding {
    protected DialogSubtitleViewModel viewModel;

    protected SimpleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
