/*
 * Declares an abstract binding holding a recycler view, a relative layout and an included toolbar
 * binding plus a ListViewModel variable; the static inflate methods create it from its layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final ToolbarBinding toolbarBinding;
    protected ListViewModel viewModel;

    protected RecyclerToolbarBinding2 (Object object, View view, int localFieldCount, RecyclerView recyclerView, RelativeLayout relativeLayout, ToolbarBinding toolbarBinding) {
        super(object, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = relativeLayout;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static RecyclerToolbarBinding2 inflate(LayoutInflater layoutInflater) {
        return RecyclerToolbarBinding2.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerToolbarBinding2 inflate(LayoutInflater layoutInflater, Object object) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the cast assumes the layout's generated binding is this type.
        return (RecyclerToolbarBinding2) ViewDataBinding.inflateInternal(layoutInflater, com.torrevik.R.layout.activity_recycler_toolbar_mvp, null, false, object);
    }

    /**
     * Implemented by the concrete subclass, which decides how the model reaches the recycler view.
     */
    public abstract void setViewModel(ListViewModel viewModel);
}
