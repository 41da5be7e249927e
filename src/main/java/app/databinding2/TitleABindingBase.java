/*
 * Abstract binding base that stores one final TitleA view as titleItem and a nullable
 * TitleAViewModel field for subclasses to set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.TitleAViewModel;

import com.torrevik.design.widgets.TitleA;

public abstract class TitleABindingBase extends ViewDataBinding {
    // Variables
    @Nullable
    protected TitleAViewModel viewModel;
    // Views
    @NonNull
    public final TitleA titleItem;
    // Creation
    protected TitleABindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull TitleA titleItem)
    {
        // Superclass setup comes first, and then the title view reference is stored once.
        super(bindingComponent, root, localFieldCount);
        this.titleItem = titleItem;
    }
}
