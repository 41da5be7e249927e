/*
 * Abstract data-binding holder for a layout whose only bound view is a ParagraphA widget; it
 * exposes that view and keeps a ParagraphAViewModel for subclass binding code.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractParagraphBinding extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.ParagraphA paragraph;

    /**
     * Null until assigned; protected so subclass code can set and read it.
     */
    protected app.listitems.ParagraphAViewModel item;

    protected  AbstractParagraphBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.torrevik.design.widgets.ParagraphA paragraph
        ) {
        super(bindingComponent, root, localFieldCount);
        this.paragraph = paragraph;
    }
}
