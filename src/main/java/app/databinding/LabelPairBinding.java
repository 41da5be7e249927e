/*
 * Binds a SectionTitleLabelViewModel to a title and subtitle pair. Two observable string fields,
 * labelText (local id 0) and titleText (id 1), feed subtitleView and titleView, and clicks on
 * subtitleView call performClick on the model. The dirty bits are 0x1 for label, 0x2 for title,
 * 0x4 for model and 0x8 for full. Each view update checks only its own bit plus the model and full
 * bits, so a label change leaves the title untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.SectionTitleLabelViewModel;

public class LabelPairBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1 labelText, 0x2 titleText, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a model and reused afterwards, with only its model
     * swapped.
     */
    private TextRunnable mClickRunnable;

    public LabelPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array; index 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LabelPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask in executeBindings (0xf, 0xc, 0xd, 0xe).
                mDirtyFlags = 0x8L;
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
        // Only variable id 11 is accepted; other ids return false.
        if (11 == variableId) {
            setViewModel((SectionTitleLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SectionTitleLabelViewModel ViewModel) {
        this.mPresenter = ViewModel;
        synchronized(this) {
            // 0x4 sits in the 0xc, 0xd and 0xe masks, so a new model rebinds the click runnable
            // and both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; ids other than 0 and 1 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabelText((ObservableString) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabelText(ObservableString ViewModelLabelText, int fieldId) {
        // Field id 0 marks a change of the whole value; only that sets the label bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(ObservableString ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending flags under the lock, so updates during binding queue a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextGet = null;
        SectionTitleLabelViewModel viewModel = mPresenter;
        androidx.databinding.ObservableField viewModelLabelText = null;
        java.lang.String viewModelLabelTextGet1 = null;
        java.lang.String viewModelLabelTextGet = null;
        TextRunnable viewModelPerformClickMClickRunnable = null;
        androidx.databinding.ObservableField viewModelTitleText = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xc is model or full; without a model the runnable local stays null.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.PerformClick
                    viewModelPerformClickMClickRunnable = (((mClickRunnable == null) ? (mClickRunnable = new TextRunnable()) : mClickRunnable).setModel(viewModel));
                }
            // 0xd is label, model or full. For example, a title-only change (0x2) skips this
            // block.
            if((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.LabelText
                            viewModelLabelText = viewModel.getLabelText();
                        }
                        // Registration happens even when the model is null, so passing null drops
                        // the old label observable.
                        updateRegistration(0, viewModelLabelText);


                        if (viewModelLabelText != null) {
                            // read viewModel.LabelText.get()
                            viewModelLabelTextGet = ((java.lang.String) (viewModelLabelText.get()));
                        }
                        // read viewModel.LabelText.get()
                        viewModelLabelTextGet1 = viewModelLabelTextGet;
            }
            // 0xe is title, model or full.
            if((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.TitleText
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        // Local id 1 follows the current titleText observable, or is cleared when
                        // there is none.
                        updateRegistration(1, viewModelTitleText);


                        if (viewModelTitleText != null) {
                            // read viewModel.TitleText.get()
                            viewModelTitleTextGet = ((java.lang.String) (viewModelTitleText.get()));
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelLabelTextGet1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click handler changes only with the model, not with text updates.
            BindingAdapters.setOnClickRunnable(this.subtitleView, viewModelPerformClickMClickRunnable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
        }
    }
    /**
     * setModel returns this holder only for a non-null model, so the binding never installs it
     * without one; run forwards to performClick.
     */
    public static class TextRunnable implements java.lang.Runnable {
        private SectionTitleLabelViewModel value;
        public TextRunnable setModel(SectionTitleLabelViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            this.value.performClick();
        }
    }
}
