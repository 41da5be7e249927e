/*
 * Abstract data-binding holder for a layout whose only bound view is an H2TitleAItem; it exposes
 * that view and keeps an H2TitleViewModel for subclass binding code.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractH2TitleItemBinding extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.H2TitleAItem titleItem;

    /**
     * Null until assigned; protected so subclass code can set it and read it when binding.
     */
    protected app.listitems.H2TitleViewModel item;

    protected  AbstractH2TitleItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.torrevik.design.widgets.H2TitleAItem titleItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleItem = titleItem;
    }
}
