/*
 * Binds a SpendingSweetSpotHeader's title, remaining and bottom texts into three text views, and
 * keeps the root and a spark chart view as public fields. executeBindings listens on three
 * observables of the model; any change to one of them reaches onFieldChange, which marks the
 * binding dirty so that all three texts are read again. setViewModel and invalidateAll set the
 * same dirty word. No code here writes to the chart view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_spending_sweet_spot_header: the header's title, remaining and bottom texts; the header hands its spark chart an adapter in its bind.
 */
public class SpendingSweetSpotHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the chart view's id to slot 4 so that mapBindings finds it by id even though it has no
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.spending_sweet_spot_header_spark_view, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout spendingSweetSpotHeader;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final com.robinhood.spark.SparkView spendingSweetSpotHeaderSparkView;
    protected app.budget.overview.SpendingSweetSpotHeader viewModel;
    /**
     * Bit 0x1 marks a model or field change and 0x2 a full rebind; both are set at start.
     */
    private long mDirtyFlags = -1L;

    public SpendingSweetSpotHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, the texts 1 to 3, and the chart 4 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpendingSweetSpotHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observable registered in slots 0 to 2 below.
        super(bindingComponent, root, 3);
        this.spendingSweetSpotHeader = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.spendingSweetSpotHeaderSparkView = (com.robinhood.spark.SparkView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        // The root is handled by setRootTag, and the chart view keeps its own tag since it was
        // found by id.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is handled; any other id returns false.
        if (12 == variableId) {
            setViewModel((app.budget.overview.SpendingSweetSpotHeader) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.budget.overview.SpendingSweetSpotHeader viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 12 before scheduling the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any observed field change, from any slot, sets bit 0x1, so the next pass rewrites
            // all three texts.
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the framework to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Re-registering moves the listener from the previous observable to this one. With a
            // null model, null drops it.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getTitleText() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getRemainingText() : null));
            updateRegistration(2, (androidx.databinding.Observable) (viewModel != null ? viewModel.getBottomText() : null));
            app.budget.overview.SpendingSweetSpotHeader vm = viewModel;
            // The ternary avoids calling get on a null model and passes null, which clears the
            // text.
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getTitleText().get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getRemainingText().get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, vm != null ? vm.getBottomText().get() : null);
        }
    }
}
