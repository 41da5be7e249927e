/*
 * Binds a membership preview sheet model to a layout with a call-to-action button and a recycler
 * list. Setting the model, or a change in its observed list-helper string, sets bits in a dirty
 * mask; executeBindings later snapshots and clears that mask and updates only the views whose bits
 * are set. The button text comes from the observable string, clicks call the model's confirm, and
 * the list's layout manager is set only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import membership2.MembershipPreviewSheet;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ButtonRecyclerBindingImpl extends FragmentMembershipPreviewBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;
    private ListItemRunnable listRunnable;
    /**
     * Bits: 0x1 means the list-helper string changed, 0x2 means the view model was set, 0x4 means
     * full invalidation. Starting at -1 marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ButtonRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the list at 1 and the button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the text dirty; any other id returns false and requests no rebind.
     */
    private boolean onChangeModel(ObservableString Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x4 alone, which is enough because every mask tested in
            // executeBindings contains that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 is the only accepted id; any other id returns false and the value is ignored.
        if (10 == variableId) {
            setViewModel((MembershipPreviewSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MembershipPreviewSheet ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask under the lock, so bits set while this pass runs survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MembershipPreviewSheet viewModel = this.mViewModel;
        ListItemRunnable ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick;
        String modelText;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // Reuses one runnable across passes; setModel returns null for a null model,
                    // which leaves the button without a click action.
                    ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick = (listRunnable == null) ? (listRunnable = new ListItemRunnable()) : listRunnable;
                    ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick = ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick.setModel(viewModel);
                }
                else {
                    ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick = null;
                }
            }
            else {
                ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick = null;
            }
            ObservableField<String> ViewModelListHelperObservableString = (viewModel != null) ? viewModel.getListHelper() : null;
            // Moves the slot 0 listener to the current observable, or drops it when the observable
            // is null, so later string changes reach onFieldChange.
            updateRegistration(0, ViewModelListHelperObservableString);
            if (ViewModelListHelperObservableString != null) {
                modelText = ViewModelListHelperObservableString.get();
            }
            else {
                modelText = null;
            }
        }
        else {
            ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick = null;
            modelText = null;
        }
        // Example: only the string changed, so the mask is 0x1; the text is reset, while the click
        // action (0x6) and the layout manager (0x4) stay untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(ctaButton, modelText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setOnClickRunnable(ctaButton, ViewModelOnListItemClickAndroidViewViewIntAndroidViewViewOnClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Gated on 0x4, so a layout manager is created only on full invalidation and not on
            // every model change.
            BindingAdapters.setLayoutManagerFromFactory(list, LayoutManagers.create());
        }
    }


    private ButtonRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.ctaButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that every view is set before use.
        invalidateAll();
    }

    /**
     * run assumes a non-null model; when setModel gets null it returns null, so that pass installs
     * no runnable.
     */
    public static class ListItemRunnable implements Runnable {
        private MembershipPreviewSheet model;
        public ListItemRunnable setModel(MembershipPreviewSheet model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void run() {
            model.confirm();
        }
    }
}
