/*
 * Binds a RatingBottomSheet to the rating sheet: the rating page's texts go to the title, labels
 * and button, a submit Runnable goes on the button, and the model's observable text state goes to
 * the value label. Three dirty bits are used: 1 when the observed text state changes, 2 when the
 * model is set, and 4 from invalidateAll. executeBindings takes and clears the flags under the
 * lock. It re-reads the page and handler only for bits 2 or 4, but re-registers and reads the text
 * state for any bit. The seek bar is found by id and no value is bound to it here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.data.models.missions.RatingPage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.ObservableString;
import app.missions.rating.RatingBottomSheet;

public class RatingBindingImpl extends RatingBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The seek bar carries no binding tag, so its id is mapped to slot 6 in the static block.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first pass with a non-null model and reused afterwards.
     */
    private RatingBindingImpl.SubmitHandler clickListener;

    public RatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent,
                        root,
                        7,
                        includes,
                        viewsWithIds));
    }

    /**
     * Reached through onFieldChange for local slot 0. Only fieldId 0 sets bit 1 and returns true
     * so that a rebind follows; any other field id is ignored.
     */
    private boolean onChangeValue(ObservableString structValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the third bit, and it is covered by both masks 6 and 7, so the next pass
            // rebinds every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValue((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bVariableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the model
        // unchanged.
        if (8257536 == variableId) {
            setViewModel((RatingBottomSheet) variable);
        } else {
            bVariableSet = false;
        }
        return bVariableSet;
    }

    @Override
    public void setViewModel(RatingBottomSheet viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside masks 6 and 7, so setting the model refreshes the page texts, the
            // handler and the value label.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so changes made during the pass set new bits
        // and get a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetRatingPageTitle = null;
        java.lang.String viewModelTextStateGet = null;
        java.lang.String viewModelGetRatingPageMaxLabel = null;
        RatingBottomSheet viewModel = mViewModel;
        java.lang.String viewModelGetRatingPageMinLabel = null;
        RatingBindingImpl.SubmitHandler viewModelRatingHandler = null;
        java.lang.String viewModelGetRatingPageButtonText = null;
        RatingPage viewModelGetRatingPage = null;
        ObservableField viewModelTextState = null;

        if ((dirtyFlags & 7) != 0) {
            // Example: flags 1 from a text-state change give 1 & 6 = 0, so only the value label
            // further down is updated; flags 2 or 4 also re-read the page and handler.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    // read viewModel.ratingPage
                    viewModelGetRatingPage = viewModel.getRatingPage();
                    // read viewModel::submitRating
                    viewModelRatingHandler = (((clickListener == null) ? (clickListener = new RatingBindingImpl.SubmitHandler()) : clickListener)).setValue(viewModel);
                }


                // A null page, or a null model, leaves the four texts null, and those nulls are
                // written to the views.
                if (viewModelGetRatingPage != null) {
                    // read viewModel.ratingPage.buttonText
                    viewModelGetRatingPageButtonText = viewModelGetRatingPage.getButtonText();
                    // read viewModel.ratingPage.maxLabel
                    viewModelGetRatingPageMaxLabel = viewModelGetRatingPage.getMaxLabel();
                    // read viewModel.ratingPage.title
                    viewModelGetRatingPageTitle = viewModelGetRatingPage.getTitle();
                    // read viewModel.ratingPage.minLabel
                    viewModelGetRatingPageMinLabel = viewModelGetRatingPage.getMinLabel();
                }
            }
            if (viewModel != null) {
                // read viewModel.textState
                viewModelTextState = viewModel.getTextState();
            }
            // Moves slot 0's listener from the previously observed text state to this one, or to
            // none when it is null, so later changes raise bit 1. It runs before the value is
            // read.
            updateRegistration(0, viewModelTextState);


            if (viewModelTextState != null) {
                // read viewModel.textState.get()
                viewModelTextStateGet = (String) viewModelTextState.get();
            }
        }
        // With no model the handler is null, so the button receives a null runnable along with
        // null texts.
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelGetRatingPageButtonText);
            MissionViewBindings.setOnClickRunnable(this.button, viewModelRatingHandler);
            TextViewBindingAdapter.setText(this.maxLabel, viewModelGetRatingPageMaxLabel);
            TextViewBindingAdapter.setText(this.minLabel, viewModelGetRatingPageMinLabel);
            TextViewBindingAdapter.setText(this.title, viewModelGetRatingPageTitle);
        }
        // Runs for any bit, including 1 alone, so the value label follows every change to the text
        // state.
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.valueLabel, viewModelTextStateGet);
        }
    }

    /**
     * Runnable handed to the button; running it calls submitRating on the model set last.
     */
    public static class SubmitHandler implements Runnable {
        private RatingBottomSheet value;

        @Override
        public void run() {
            value.submitRating();
        }

        // Returns null when no view model is bound, so no handler gets set.
        public SubmitHandler setValue(RatingBottomSheet value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    static {
        viewsWithIds.put(com.torrevik.R.id.seekBar, 6);
    }

    /**
     * Slots hold 1 title, 2 value label, 3 min label, 4 max label, 5 button and 6 seek bar; 1
     * local field gives the single observable slot used for the text state.
     */
    private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (MaterialButton) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (SeekBar) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Removes the layout tags that mapBindings used; the seek bar is skipped because it was
        // found by id.
        this.button.setTag(null);
        this.maxLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minLabel.setTag(null);
        this.title.setTag(null);
        this.valueLabel.setTag(null);
        setRootTag(root);
        // Sets bit 4 and requests a rebind, so the first pass fills every bound view.
        invalidateAll();
    }
}
