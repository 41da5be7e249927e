/*
 * Abstract data-binding base that exposes no views and only holds a GoalViewModel, in the
 * protected header field, for generated subclasses to bind into their layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import checkviewmodels.GoalViewModel;

public abstract class HeaderBaseBinding extends ViewDataBinding  {

    // variables
    protected GoalViewModel header;

    protected HeaderBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
