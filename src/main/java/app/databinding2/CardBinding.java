/*
 * Fills a goal card from a GoalActionCardViewModel. The image goes through
 * ViewBindings.bindImageState, the name and action label are set as text, a progress bar is scaled
 * to the goal's target, and the model's two click listeners go on the button and the whole card.
 * Setting the model marks the binding dirty and schedules executeBindings, which reads the model's
 * getters once per pass. Nothing in the model is observed, so later changes inside it appear only
 * after it is set again or the binding is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.goal_action_card_internal: the goal's image, name and progress (current of target amount) of the bound GoalActionCardViewModel, its action text on the button; the card and the button take its two click listeners.
 */
public class CardBinding extends databinding.DetailsHeaderSelectBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * 0x1 marks a new model and 0x2 a full invalidation; -1L starts with both set.
     */
    private long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0, then the image, name, progress bar and button at 1 to
        // 4, passed to the base in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ProgressBar) bindings[3], (com.google.android.material.button.MaterialButton) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // There are no child bindings, so the flags alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.torrevik.BR.viewModel == variableId) {
            // The view model is the only variable; a value of another type fails this cast.
            setViewModel((app.listitems.GoalActionCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.listitems.GoalActionCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.listitems.GoalActionCardViewModel vm = viewModel;
            // A null model leaves every view as it was, including the old click listeners.
            if (vm != null) {
                app.databinding2.ViewBindings.bindImageState(this.goalImage, vm.getImage());
                TextViewBindingAdapter.setText(this.goalName, vm.getGoalName());
                // Setting the max first keeps the progress from being clamped to the previous max;
                // with target 500 and current 125, the bar shows a quarter.
                this.goalProgress.setMax(vm.getTargetAmount());
                this.goalProgress.setProgress(vm.getCurrentAmount());
                TextViewBindingAdapter.setText(this.actionButton, vm.getActionText());
                this.actionButton.setOnClickListener(vm.getOnActionClickListener());
                // The root layout takes the item listener, separate from the action listener on
                // the button.
                this.mboundView0.setOnClickListener(vm.getOnItemClickListener());
            }
        }
    }
}
