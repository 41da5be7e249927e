/*
 * Holds one feed goal view model for a layout whose only tracked view is the root squircle image,
 * and pushes the model's click listener onto that image. Two dirty bits drive the binding: 0x1
 * marks a new model from setViewModel or setVariable, and 0x2 marks a full invalidation.
 * requestRebind schedules executeBindings, which copies and clears the bits under the lock before
 * it acts on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_feed_goal_item: the bound FeedGoalItemViewModel sets the squircle image's coordinator in its bind;
 * a tap on the image runs the model's click listener.
 */
public class SquircleImageBinding2 extends SquircleImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SquircleImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SquircleImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torrevik.design.qdl2.nonapproved.SquircleImageComponent) bindings[0]);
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
        // 12 is the only variable id this layout accepts; any other id is refused with false and
        // nothing is stored.
        if (12 == variableId) {
            setViewModel((feed.viewmodels.FeedGoalItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(feed.viewmodels.FeedGoalItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        feed.viewmodels.FeedGoalItemViewModel viewModel = this.viewModel;
        // Either bit passes the 0x3 mask: after construction plus setViewModel the flags are 0x2 |
        // 0x1 = 0x3. A null model skips the call, so the image keeps whatever listener it already
        // had.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            BindingAdapters.setClickListenerIfNotNull(this.squircleImage, viewModel.getClickListener());
        }
    }
}
