/*
 * Abstract base for a layout whose only bound view is a ListAction0100a, kept in actionView. It
 * pairs that view with a nullable ListAction0100aViewModel in item, which subclasses set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListAction0100aViewModel;

import com.torrevik.design.widgets.ListAction0100a;

public  abstract class ListActionBindingBase extends ViewDataBinding {
    // bound views
@NonNull
    public final ListAction0100a actionView;
  // bound variables
  @Nullable
    protected ListAction0100aViewModel item;
  /**
   * The view arrives already cast from the subclass's binding array and is stored as passed.
   */
  protected ListActionBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount, ListAction0100a actionView
) {
super(component, root, localFieldCount);
        this.actionView = actionView;
}
}
