/*
 * Abstract base for bindings that show an H2TitleFigureViewModel in an H2TitleFigureAItem. The
 * widget is public and fixed at construction, while the model stays protected for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.H2TitleFigureViewModel;
import com.torrevik.design.widgets.H2TitleFigureAItem;

public abstract class H2TitleFigureAItemBinding extends ViewDataBinding {

    public final H2TitleFigureAItem titleFigureItem;
    protected H2TitleFigureViewModel viewModel;

    protected H2TitleFigureAItemBinding(Object bindingComponent, View root, int localFieldCount, H2TitleFigureAItem titleFigureItem) {
        super(bindingComponent, root, localFieldCount);
        this.titleFigureItem = titleFigureItem;
    }
}
