/*
 * Abstract data-binding base for the dialog_direct_deposit_custom layout. It exposes the layout's
 * RecyclerView and holds a DirectDepositDialogController that the concrete subclass binds. Its
 * static inflate helpers return the concrete subclass that the data binding library picks for this
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.directdeposit2.DirectDepositDialogController;

import com.torrevik.R;

public abstract class DirectDepositCustomBinding extends ViewDataBinding {
    protected DirectDepositDialogController viewModel;
    public final RecyclerView recyclerView;
    protected DirectDepositCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(DirectDepositDialogController ViewModel);

    public static DirectDepositCustomBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DirectDepositCustomBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return (DirectDepositCustomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_direct_deposit_custom, null, false, bindingComponent);
    }
}
