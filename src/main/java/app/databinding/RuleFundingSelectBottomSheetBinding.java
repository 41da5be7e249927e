/*
 * Abstract binding for fragment_rule_funding_select_bottom_sheet. It holds the layout's
 * RecyclerView and subtitle TextView, plus a BankSelectionSheet view model that a concrete
 * subclass receives through setViewModel. Instances come from the inflate methods, which let
 * ViewDataBinding.inflateInternal inflate the layout and build the matching binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sheets.BankSelectionSheet;

import com.torrevik.R;

public abstract class RuleFundingSelectBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    /**
     * This is null until setViewModel stores a value.
     */
    protected BankSelectionSheet mViewModel;

    /**
     * Views arrive already mapped from the layout; this class only keeps them as final fields.
     */
    protected RuleFundingSelectBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(@Nullable BankSelectionSheet viewModel);

    @NonNull
    public static RuleFundingSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil when the caller supplies
        // none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RuleFundingSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding built for this layout extends this class.
        return (RuleFundingSelectBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rule_funding_select_bottom_sheet, root, attachToRoot, bindingComponent);
    }
}
