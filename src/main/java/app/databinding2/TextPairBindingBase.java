/*
 * Abstract binding base with final references to two TextViews, firstText and secondText, and a
 * nullable ListItem0200bViewModel that subclasses assign and read when binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0200bViewModel;

public abstract class TextPairBindingBase extends ViewDataBinding {
    // Variables
    @Nullable
    protected ListItem0200bViewModel viewModel;
    // Views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    // Creation
    protected TextPairBindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull TextView firstText,
            @NonNull TextView secondText)
    {
        // The superclass is constructed with the root and field count before the two text views
        // are stored, and being final they are never replaced.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
