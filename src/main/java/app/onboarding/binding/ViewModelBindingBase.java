/*
 * Shared abstract data-binding base that passes its arguments straight to ViewDataBinding and
 * holds an optional ComponentViewModel.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    /**
     * Protected and nullable, so subclasses read and assign it directly; it is null until one
     * does.
     */
    @Nullable
    protected ComponentViewModel viewModel;

    protected ViewModelBindingBase(final @Nullable Object componentBindingComponent,
                                   final @NonNull View root,
                                   final int localFieldCount) {
        super(componentBindingComponent, root, localFieldCount);
    }
}
