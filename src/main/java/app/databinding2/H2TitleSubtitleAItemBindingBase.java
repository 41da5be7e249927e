/*
 * Abstract binding base keeping the H2TitleSubtitleAItem widget as the final public field item and
 * the H2TitleSubtitleViewModel that H2TitleSubtitleAItemBinding assigns and later pushes into that
 * widget.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class H2TitleSubtitleAItemBindingBase extends ViewDataBinding {
    // bound
    protected app.listitems.H2TitleSubtitleViewModel viewModel;

    // views
    public final com.torrevik.design.widgets.H2TitleSubtitleAItem item;

    protected H2TitleSubtitleAItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.torrevik.design.widgets.H2TitleSubtitleAItem item) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
    }

}
