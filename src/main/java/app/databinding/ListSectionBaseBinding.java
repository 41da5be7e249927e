/*
 * Abstract data-binding base without exposed views; it only holds a GenericActionViewModel in the
 * protected listAdapter field for generated subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wallet.GenericActionViewModel;

public abstract class ListSectionBaseBinding extends ViewDataBinding  {

    // variables
    protected GenericActionViewModel listAdapter;

    protected ListSectionBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
