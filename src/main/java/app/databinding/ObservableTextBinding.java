/*
 * Shows a view model's text and gravity in a single TextView, and sets its four paddings from four
 * observable integers that the model exposes as margins. Each integer sits in its own slot, 0 to
 * 3. A change to one sets a single bit (0x1 to 0x8) through onFieldChange, and executeBindings
 * then rereads and reapplies only that padding. setViewModel sets 0x10 and invalidateAll sets
 * 0x20. Both bits appear in every mask, so either one refreshes the text, the gravity and all four
 * paddings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TextViewHeaderViewModel;

public class ObservableTextBinding extends ObjectViewModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root view itself, taken from bindings[0]; it is the only view in this layout.
     */
    @NonNull
    private final android.widget.TextView gravityText;
    // bits 0x1-0x8: one per observed margin, 0x10: viewModel changed, 0x20: rebind everything
    private long dirtyFlags = -1;

    public ObservableTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root TextView is the whole layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask executeBindings tests, so it alone redoes the text,
            // gravity and all paddings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                result = onChangeFirstValue((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 1 :
                result = onChangeSecondValue((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 2 :
                result = onChangeThirdValue((androidx.databinding.ObservableInt) object, fieldId);
                break;
            case 3 :
                result = onChangeFourthValue((androidx.databinding.ObservableInt) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeFirstValue(androidx.databinding.ObservableInt Value, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableInt reports when it is set. Any
            // other id is ignored and returns false.
            case 0 : {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default : return false;
        }
    }
    /**
     * Same rule as the first slot, but sets bit 0x2 for the top margin.
     */
    private boolean onChangeSecondValue(androidx.databinding.ObservableInt Value, int fieldId) {
        switch (fieldId) {
            case 0 : {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            default : return false;
        }
    }
    /**
     * Same rule, bit 0x4, for the start margin.
     */
    private boolean onChangeThirdValue(androidx.databinding.ObservableInt Value, int fieldId) {
        switch (fieldId) {
            case 0 : {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            default : return false;
        }
    }
    /**
     * Same rule, bit 0x8, for the end margin.
     */
    private boolean onChangeFourthValue(androidx.databinding.ObservableInt Value, int fieldId) {
        switch (fieldId) {
            case 0 : {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
            default : return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _c = true;
        // Only id 12 is accepted; other ids return false.
        if (12 == variableId) {
             setViewModel((TextViewHeaderViewModel) variable);
        }
        else {
            _c = false;
        }
        return _c;
    }

    public void setViewModel(@Nullable TextViewHeaderViewModel ViewModel) {
        // Stored in the inherited viewModel field. Bit 0x10 makes the next pass reread the text,
        // the gravity and all four margin fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving mid-pass set new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelFirstValueGet = 0;
        int viewModelTextGravity = 0;
        androidx.databinding.ObservableInt viewModelFourthValue = null;
        androidx.databinding.ObservableInt viewModelSecondValue = null;
        androidx.databinding.ObservableInt viewModelThirdValue = null;
        int viewModelThirdValueGet = 0;
        java.lang.String viewModelText = null;
        androidx.databinding.ObservableInt viewModelFirstValue = null;
        TextViewHeaderViewModel viewModel = this.viewModel;
        int viewModelSecondValueGet = 0;
        int viewModelFourthValueGet = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Text and gravity are plain reads that are not observed, so only a new model or a
            // full rebind updates them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                        // read viewModel.gravity
                        viewModelTextGravity = viewModel.getGravity();
                    }
            }
            // Example: a bottom margin change sets 0x1. 0x1 & 0x31 is nonzero, while 0x1 & 0x30,
            // 0x32, 0x34 and 0x38 are all zero, so only this block and the bottom padding call
            // run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomMargin
                        viewModelFirstValue = viewModel.getBottomMargin();
                    }

                    // Hooks the current bottom margin field to slot 0. A null model passes null,
                    // which drops the old hook so the replaced model's field no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelFirstValue);


                    // Without a field, the padding value stays 0.
                    if (viewModelFirstValue != null) {
                        // read viewModel.bottomMargin.get()
                        viewModelFirstValueGet = viewModelFirstValue.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topMargin
                        viewModelSecondValue = viewModel.getTopMargin();
                    }

                    // Slot 1 tracks the top margin, under the same rules as slot 0.
                    updateRegistration(1, viewModelSecondValue);


                    if (viewModelSecondValue != null) {
                        // read viewModel.topMargin.get()
                        viewModelSecondValueGet = viewModelSecondValue.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startMargin
                        viewModelThirdValue = viewModel.getStartMargin();
                    }

                    // Slot 2 tracks the start margin.
                    updateRegistration(2, viewModelThirdValue);


                    if (viewModelThirdValue != null) {
                        // read viewModel.startMargin.get()
                        viewModelThirdValueGet = viewModelThirdValue.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endMargin
                        viewModelFourthValue = viewModel.getEndMargin();
                    }

                    // Slot 3 tracks the end margin.
                    updateRegistration(3, viewModelFourthValue);


                    if (viewModelFourthValue != null) {
                        // read viewModel.endMargin.get()
                        viewModelFourthValueGet = viewModelFourthValue.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no model, gravity 0 is applied and null text clears the view.
            this.gravityText.setGravity(viewModelTextGravity);
            TextViewBindingAdapter.setText(this.gravityText, viewModelText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The start margin value is passed to setLeftPadding, and further down the end margin
            // value goes to setRightPadding.
            BindingAdapters.setLeftPadding(this.gravityText, viewModelThirdValueGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setTopPadding(this.gravityText, viewModelSecondValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setRightPadding(this.gravityText, viewModelFourthValueGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each padding call runs only when its own bit, 0x10 or 0x20 is present.
            BindingAdapters.setBottomPadding(this.gravityText, viewModelFirstValueGet);
        }
    }

    private ObservableTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 4 reserves the four observable slots used for the margins.
        super(bindingComponent, root, 4
            );
        this.gravityText = (android.widget.TextView) bindings[0];
        this.gravityText.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass applies everything.
        invalidateAll();
    }
}
