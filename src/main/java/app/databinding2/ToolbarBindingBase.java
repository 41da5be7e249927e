/*
 * Abstract binding base with one nullable ComponentViewModel field, data, for subclasses to set
 * and bind; its constructor forwards unchanged to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public  abstract class ToolbarBindingBase extends ViewDataBinding {
  // bound variables
  @Nullable
    protected app.component.ComponentViewModel data;
  protected ToolbarBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount) {
super(component, root, localFieldCount);
}
}
