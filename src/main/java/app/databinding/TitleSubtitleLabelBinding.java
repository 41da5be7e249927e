/*
 * Binds a row of title, subtitle and end label to a TitleSubtitleLabelViewModel whose three texts
 * are observables. Each pass of executeBindings registers this binding on those observables in
 * local slots 0, 1 and 2. A later change in any of them reaches onFieldChange, sets dirty bit 0x1
 * and brings on a complete rebind. The same pass reads the current texts, gives the row the
 * model's click listener and gives the end label its secondary listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_title_subtitle_label: title, subtitle and end label of the bound view model; the row and the label take its two click listeners.
 */
public class TitleSubtitleLabelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    protected app.viewmodel.TitleSubtitleLabelViewModel viewModel;
    /**
     * Every bit is set at creation, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public TitleSubtitleLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observable text.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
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
        if (com.torrevik.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.TitleSubtitleLabelViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodel.TitleSubtitleLabelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot that changed is not checked; any of the three sets bit 0x1, and returning true
        // makes the base class schedule a rebind of every view.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed in one locked step, so a change arriving mid-pass is left
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setting a new model gives flags 0x1. The mask passes, and the three registrations move
        // from the old model's observables to the new one's.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the model or a getter returns null, the slot is unregistered, so changes to an
            // old model's observables no longer reach this binding.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getTitle() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSubtitle() : null));
            updateRegistration(2, (androidx.databinding.Observable) (viewModel != null ? viewModel.getEndText() : null));
            app.viewmodel.TitleSubtitleLabelViewModel vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView1, vm != null && vm.getTitle() != null ? vm.getTitle().get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, vm != null && vm.getSubtitle() != null ? vm.getSubtitle().get() : null);
            // Each text falls back to null, clearing that view, if the model or its observable is
            // missing.
            TextViewBindingAdapter.setText(this.mboundView3, vm != null && vm.getEndText() != null ? vm.getEndText().get() : null);
            this.mboundView0.setOnClickListener(vm != null ? vm.getClickListener() : null);
            // The end label carries its own listener, separate from the row's; both are cleared
            // when no model is bound.
            this.mboundView3.setOnClickListener(vm != null ? vm.getSecondaryClickListener() : null);
        }
    }
}
