/*
 * Abstract base whose only bound view is a ListItem0200a in itemView. It pairs that view with a
 * nullable ListItem0200aViewModel in item for subclasses to set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0200aViewModel;

import com.torrevik.design.widgets.ListItem0200a;

public  abstract class ListItemBindingBase extends ViewDataBinding {
    // bound views
@NonNull
    public final ListItem0200a itemView;
  // bound variables
  @Nullable
    protected ListItem0200aViewModel item;
  /**
   * The view comes already cast from the subclass's binding array and is stored unchanged.
   */
  protected ListItemBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount, ListItem0200a itemView
) {
super(component, root, localFieldCount);
        this.itemView = itemView;
}
}
