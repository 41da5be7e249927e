/*
 * Data-binding base for a list of funding options with a continue button and an included toolbar.
 * Subclasses implement the two setters, which fill the protected header and selected-option fields
 * that their bindings read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.list.FundingOption;
import app.list.ListViewModel;

public abstract class FundingOptionsBinding extends ViewDataBinding {
    public final MaterialButton continueButton;
    public final ToolbarBinding toolbarBinding;
    public final RecyclerView optionsRecycler;
    protected FundingOption headerViewModel;
    protected ListViewModel selectedOptionViewModel;

    /**
     * The view arguments come in a different order from the field declarations, so callers must
     * follow this parameter list.
     */
    protected FundingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton continueButton
        , RecyclerView optionsRecycler
        , ToolbarBinding toolbarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.optionsRecycler = optionsRecycler;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setHeaderViewModel(FundingOption headerViewModel);

    public abstract void setSelectedOptionViewModel(ListViewModel selectedOptionViewModel);
}
