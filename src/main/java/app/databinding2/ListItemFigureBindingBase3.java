/*
 * Abstract binding base keeping one final ListItemFigure0100a view as figureItem, together with a
 * nullable ListItemFigure0100aViewModel field for subclasses to assign before binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0100aViewModel;

import com.torrevik.design.widgets.ListItemFigure0100a;

public abstract class ListItemFigureBindingBase3 extends ViewDataBinding {
    // Variables
    @Nullable
    protected ListItemFigure0100aViewModel viewModel;
    // Views
    @NonNull
    public final ListItemFigure0100a figureItem;
    // Creation
    protected ListItemFigureBindingBase3(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ListItemFigure0100a figureItem)
    {
        // The superclass receives the binding component, root and observed-field count before the
        // figure view is stored in its final field.
        super(bindingComponent, root, localFieldCount);
        this.figureItem = figureItem;
    }
}
