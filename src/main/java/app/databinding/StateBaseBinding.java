/*
 * Abstract data-binding base that exposes no views and keeps an InvestHeaderViewModel in the
 * protected state field for generated subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.invest.viewmodels.InvestHeaderViewModel;

public abstract class StateBaseBinding extends ViewDataBinding  {

    // variables
    protected InvestHeaderViewModel state;

    protected StateBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
