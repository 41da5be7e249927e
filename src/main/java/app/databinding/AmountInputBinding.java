/*
 * Binds an AllaRelGoalViewModel onto a goal-amount layout with an EditText, a circular progress
 * bar, a title and two extra text views, and writes edits back into the model. Four observable
 * fields (progress, hasLeftToGoal, goalDescription, amount) are registered under local ids 0 to 3.
 * A change in one sets only its dirty bit, so executeBindings refreshes just the views that depend
 * on it, while 0x10 (model) and 0x20 (full) refresh everything. Text typed into amountInput flows
 * through the inverse listener into the model's amount field, which marks bit 0x8 and rebinds the
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import app.allarel.AllaRelGoalViewModel;

public class AmountInputBinding extends CircularProgressEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views that the superclass does not expose, taken from array slots 0, 4 and 5 in the private
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView mBboundView2;
    private final android.widget.TextView mBboundView3;
    // writes the edited text back into the view model's amount
    private InverseBindingListener mPropertyChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current edit text as a String each time the watcher fires.
            String text = TextViewBindingAdapter.getTextString(AmountInputBinding.this.amountInput);
            AllaRelGoalViewModel viewModel = AmountInputBinding.this.mViewModel;
            // With no model, or a model whose amount field is null, the typed text is dropped.
            if ((viewModel != null ? true : false)) {
                androidx.databinding.ObservableField amount = viewModel.getAmount();
                if ((amount == null ? false : true)) {
                    // Setting the registered amount field reports through onFieldChange id 3,
                    // which sets bit 0x8 and schedules the text rebind.
                    amount.set(text);
                }
            }
        }
    };
    // 0x1 progress, 0x2 hasLeftToGoal, 0x4 goalDescription, 0x8 amount, 0x10 view model, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public AmountInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array; sViewsWithIds is null because every view here carries
        // a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AmountInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching the ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (com.torrevik.widgets.CircularProgressbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.amountInput.setTag(null);
        this.progressBar.setTag(null);
        // The root layout is kept here because the superclass has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mBboundView2 = (android.widget.TextView) bindings[4];
        this.mBboundView2.setTag(null);
        this.mBboundView3 = (android.widget.TextView) bindings[5];
        this.mBboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask used in executeBindings and is the only bit that
                // installs the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((AllaRelGoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AllaRelGoalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every value mask (0x31, 0x32, 0x34, 0x38, 0x30) but not the
            // 0x20-only watcher step, so a new model refreshes all values without reinstalling the
            // watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; returning true tells the
        // framework a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHasLeftToGoal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelGoalDescription((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        // Observable values report a change of their whole value with field id 0; other field ids
        // are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLeftToGoal(androidx.databinding.ObservableBoolean ViewModelHasLeftToGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalDescription(androidx.databinding.ObservableField ViewModelGoalDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableString ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so changes arriving during binding schedule a new
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressG = 0;
        androidx.databinding.ObservableInt viewModelProgress = null;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        boolean viewModelGetHasLeftToGoal = false;
        int viewModelMargin = 0;
        java.lang.String viewModelAmountGet = null;
        AllaRelGoalViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTitle = null;
        android.text.Spanned viewModelGoalDescriptionGet = null;
        boolean viewModelGoalDescriptionGetLengthGreaterThanZero = false;
        android.view.View.OnClickListener viewModelPercentClickListener = null;
        androidx.databinding.ObservableField viewModelGoalDescription = null;
        int viewModelGoalDescriptionGetLength = 0;
        boolean viewModelPercentClickListener1 = false;
        androidx.databinding.ObservableField viewModelAmount = null;
        androidx.databinding.ObservableBoolean viewModelHasLeftToGoal = null;
        java.lang.String viewModelAmountGet1 = viewModelAmountGet;
        boolean viewModelPercentClickListener2 = false;
        boolean viewModelGetHasLeftToGoal2 = false;
        android.view.View.OnClickListener viewModelClickListener = null;

        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is progress, model or full. For example, a progress change alone gives 0x01,
            // which refreshes the progress bar but skips the title and listeners.
            if((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.Progress
                    viewModelProgress = ((viewModel != null) ? viewModel.getProgress() : null);
                    // Re-registers local id 0 with the current model's progress observable, so a
                    // replaced model's old field stops triggering rebinds; a null value removes
                    // the registration.
                    updateRegistration(0, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.Progress.get()
                    viewModelProgressG = viewModelProgress.get();
                }
            }
            // read viewModel.GoalDescription.get().length() > 0
            if((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.GoalDescription
                    viewModelGoalDescription = ((viewModel != null) ? viewModel.getGoalDescription() : null);
                    // Local id 2 follows goalDescription the same way id 0 follows progress.
                    updateRegistration(2, viewModelGoalDescription);


                // The stored value is cast to Spanned, so goalDescription must hold a Spanned or
                // null.
                if (viewModelGoalDescription != null) {
                    // read viewModel.GoalDescription.get()
                    viewModelGoalDescriptionGet = ((android.text.Spanned) (viewModelGoalDescription.get()));
                }


                // A null description leaves the length at 0, so the view is bound as not visible.
                if (viewModelGoalDescriptionGet != null) {
                    // read viewModel.GoalDescription.get().length()
                    viewModelGoalDescriptionGetLength = viewModelGoalDescriptionGet.length();
                }


                // read viewModel.GoalDescription.get().length() > 0
                viewModelGoalDescriptionGetLengthGreaterThanZero = (viewModelGoalDescriptionGetLength) > (0);
            }
            // read viewModel.HasLeftToGoal
            if((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.HasLeftToGoal
                    viewModelHasLeftToGoal = ((viewModel != null) ? viewModel.getHasLeftToGoal() : null);
                    // Local id 1 tracks hasLeftToGoal, whose value controls the progress bar's
                    // visibility.
                    updateRegistration(1, viewModelHasLeftToGoal);


                // Without the observable, the flag stays false.
                if (viewModelHasLeftToGoal != null) {
                    // read viewModel.HasLeftToGoal.get()
                    viewModelGetHasLeftToGoal = viewModelHasLeftToGoal.get();
                }
                viewModelGetHasLeftToGoal2 = viewModelGetHasLeftToGoal;
            }
            // These plain getters are not observable, so they refresh only when a new model is set
            // or on a full rebind.
            if((dirtyFlags & 0x30L) != 0) {
                // With a null model, the listeners and title stay null and the margin stays 0.
                if(viewModel != null) {
                    // read viewModel.PercentClickListener
                    viewModelPercentClickListener = viewModel.getPercentListener();
                    // read viewModel.OnFocusChangeListener
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.ClickListener
                    viewModelClickListener = viewModel.getListener();
                    // read viewModel.Margin
                    viewModelMargin = viewModel.getMargin();
                }


                // read viewModel.PercentClickListener != null
                viewModelPercentClickListener2 = (viewModelPercentClickListener) != (null);
                // read viewModel.PercentClickListener != null
                viewModelPercentClickListener1 = viewModelPercentClickListener2;
            }
            // 0x38 is amount, model or full; this includes the bit set after each edit that goes
            // back through mPropertyChangedCallback.
            if((dirtyFlags & 0x38L) != 0) {
                // read viewModel.Amount
                viewModelAmount = ((viewModel != null) ? viewModel.getAmount() : null);
                // Local id 3 tracks the amount field that the inverse listener writes to.
                updateRegistration(3, viewModelAmount);


                // The amount value is cast to String, so the field must hold a String or null.
                if (viewModelAmount != null) {
                    // read viewModel.Amount.get()
                    viewModelAmountGet = ((java.lang.String) (viewModelAmount.get()));
                }
                // read viewModel.Amount.get()
                viewModelAmountGet1 = viewModelAmountGet;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes the model's amount into the EditText whenever amount, model or full bits are
            // set.
            TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGet1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is installed only on a full rebind, because mPropertyChangedCallback is
            // a fixed field and one installation covers later model swaps.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, mPropertyChangedCallback);
        }
        // The percent view's visibility depends on whether a percent listener exists; the margin
        // and the click listeners come from the model's plain getters.
        if ((dirtyFlags & 0x30L) != 0) {

            this.amountInput.setOnFocusChangeListener(viewModelOnFocusChangeListener);
            BindingAdapters.setLeftMargin(this.mBboundView2, viewModelMargin);
            BindingAdapters.setClickListenerIfNotNull(this.mBboundView2, viewModelClickListener);
            BindingAdapters.setClickListenerIfNotNull(this.mBboundView3, viewModelPercentClickListener);
            ViewBindings.bindVisibility(this.mBboundView3, viewModelPercentClickListener1);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // The description view is bound as visible only when the description text is non-empty.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mBboundView2, viewModelGoalDescriptionGet);
            ViewBindings.bindVisibility(this.mBboundView2, viewModelGoalDescriptionGetLengthGreaterThanZero);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Progress is 0 when the model or its progress field is absent.
            this.progressBar.setProgress(viewModelProgressG);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The progress bar is bound as visible only when hasLeftToGoal holds true; a missing
            // model or field gives false.
            ViewBindings.bindVisibility(this.progressBar, viewModelGetHasLeftToGoal2);
        }
    }
}
