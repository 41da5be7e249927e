/*
 * Abstract binding for a bottom sheet layout holding a title and a RecyclerView, with a
 * SingleSelectDialog variable that a subclass receives through setViewModel. The static inflate
 * methods inflate the fragment_single_select_bottom_sheet layout through the data binding library,
 * which creates the concrete binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.spending.SingleSelectDialog;

import com.torrevik.R;

public abstract class SingleSelectBottomSheetBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected SingleSelectDialog viewModel;
    public final TextView titleView;

    public abstract void setViewModel(SingleSelectDialog singleSelectDialog);

    protected SingleSelectBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public static SingleSelectBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleSelectBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root supplies the layout parameters and, when attachToRoot is true, also receives the
        // inflated view, as with LayoutInflater.inflate.
        return (SingleSelectBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_select_bottom_sheet, root, attachToRoot, bindingComponent);
    }
}
