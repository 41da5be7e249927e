/*
 * Shows a SectionTitleSubtitleViewModel's title, subtitle, subtitle colour, maximum line count and
 * bottom padding. executeBindings listens on four observables of the model through slots 0 to 3. A
 * change to any of them reaches onFieldChange, which marks the binding dirty so the next pass
 * rereads every value. setViewModel and invalidateAll set the same dirty bits directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.viewmodel_section_title_subtitle.
 */
public class SectionTitleSubtitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    protected app.viewmodel.SectionTitleSubtitleViewModel viewModel;
    /**
     * Bit 0x1 means the model or one of its observables changed, and 0x2 means a full rebind; both
     * are set at start.
     */
    private long mDirtyFlags = -1L;

    public SectionTitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the LinearLayout root 0 and the two text views 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SectionTitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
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
        if (11 == variableId) {
            setViewModel((app.viewmodel.SectionTitleSubtitleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.viewmodel.SectionTitleSubtitleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed change, whatever its slot or field id, sets the same 0x1 bit. So a title
        // change also rewrites the subtitle, colour, lines and padding.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true asks the framework to schedule a rebind.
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
            // Registration listens on the new observable and drops the listener on the one held
            // before. Passing null when there is no model removes the old listener.
            updateRegistration(0, (androidx.databinding.Observable) (viewModel != null ? viewModel.getTitleText() : null));
            updateRegistration(1, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSubtitleText() : null));
            updateRegistration(2, (androidx.databinding.Observable) (viewModel != null ? viewModel.getSubtitleColor() : null));
            updateRegistration(3, (androidx.databinding.Observable) (viewModel != null ? viewModel.getBottomPaddingView() : null));
            app.viewmodel.SectionTitleSubtitleViewModel vm = viewModel;
            TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getTitleText().get() : null);
            TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getSubtitleText().get() : null);
            // The subtitle view is GONE when there is no model or when the subtitle observable
            // reports empty, and VISIBLE otherwise.
            this.mboundView2.setVisibility(vm != null && !vm.getSubtitleText().isEmpty() ? View.VISIBLE : View.GONE);
            // With a null model, the colour, maximum lines and padding keep their last values;
            // only the texts and visibility are reset.
            if (vm != null) {
                this.mboundView2.setTextColor(vm.getSubtitleColor().get());
                this.mboundView2.setMaxLines(vm.getMaxLines());
                // Keeps the current left, top and right padding and replaces only the bottom. For
                // example, padding (16, 8, 16, 0) with a bottom value of 24 becomes (16, 8, 16,
                // 24).
                this.mboundView0.setPadding(this.mboundView0.getPaddingLeft(), this.mboundView0.getPaddingTop(), this.mboundView0.getPaddingRight(), vm.getBottomPaddingView().get());
            }
        }
    }
}
