/*
 * Abstract base whose only bound view is a ListItemFigure0201a in figureView. It pairs that view
 * with a nullable ListItemFigure0201aViewModel in item, which subclasses set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0201aViewModel;

import com.torrevik.design.widgets.ListItemFigure0201a;

public  abstract class ListItemFigureBindingBase extends ViewDataBinding {
    // bound views
@NonNull
    public final ListItemFigure0201a figureView;
  // bound variables
  @Nullable
    protected ListItemFigure0201aViewModel item;
  /**
   * The view comes already cast from the subclass's binding array and is kept as passed.
   */
  protected ListItemFigureBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount, ListItemFigure0201a figureView
) {
super(component, root, localFieldCount);
        this.figureView = figureView;
}
}
