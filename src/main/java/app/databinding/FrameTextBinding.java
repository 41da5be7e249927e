/*
 * Binds a FrameLayout holding title and subtitle text views to a WalletSectionTitleViewModel.
 * Three observables (bottom padding, title string and subtitle spannable) occupy listener slots 0
 * to 2 and bits 0x1, 0x2 and 0x4. The max-lines value and a click wrapper that forwards to
 * performClick come from plain getters, refreshed only on a new view model (0x8) or a full
 * invalidate (0x10). executeBindings snapshots the flags, re-reads and re-registers what is dirty,
 * then applies each value under the mask it was read with.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.WalletSectionTitleViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FrameTextBinding extends TwoTextRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * A reused wrapper: bind re-points it at the current view model and returns null for a null
     * one, so no listener is attached then.
     */
    @Nullable
    private FrameTextBinding.ViewClickListener clickListener;

    // the computed values must be local variables only, because variables are object representation
    // of the bits of this long
    private long dirtyFlags = -1L;
    public FrameTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable slots that onFieldChange handles.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot numbers are those given to updateRegistration: 0 is bottom padding, 1 the title text, 2
     * the subtitle text. fieldId 0, the whole-value change, sets bit 1 << slot and returns true to
     * request a rebind; other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeField1((app.databinding.ObservableString) object, fieldId);
            case 2 :
                return onChangeField2((app.databinding.ObservableSpannable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(androidx.databinding.ObservableInt ViewModelBottomPaddingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(app.databinding.ObservableString ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(app.databinding.ObservableSpannable ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is viewModel; any other id is left unhandled and returns false.
        if (11 == variableId) {
            setViewModel((WalletSectionTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WalletSectionTitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every read and apply mask in executeBindings, so a new view model
            // refreshes every view and moves all three listener registrations.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so bits set while the views are updated
        // trigger a further pass rather than being cleared here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        final WalletSectionTitleViewModel ViewModel = this.viewModel;
        // These two start with defaults because they are assigned only when their observable is
        // present; a missing observable binds padding 0 and null subtitle text.
        int ViewModelBottomPaddingViewViewModelBottomPaddingViewGet = 0;
        Spanned ViewModelSubtitleText = null;
        FrameTextBinding.ViewClickListener ViewModelClickListener;
        String ViewModelTitleText;
        int ViewModelMaxLines0;
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x18 is the view model bit plus the invalidate bit. When the view model is
            // null, maxLines falls back to 0 and the click listener to null.
            if ((dirtyFlags & 0x18L) != 0 && ViewModel != null) {
                // read ViewModel != null ? clickListener : null
                ViewModelClickListener = (clickListener == null ? (clickListener = new FrameTextBinding.ViewClickListener()) : clickListener).bind(ViewModel);
                // read ViewModel.maxLines
                ViewModelMaxLines0 = ViewModel.getMaxLines();
            }
            else {
                ViewModelMaxLines0 = 0;
                ViewModelClickListener = null;
            }
            // 0x19 adds the bottom-padding bit to 0x18. For example, an ObservableInt set() on the
            // padding flags 0x1, and 0x1 & 0x19 is non-zero, so this block and the padding update
            // run. Meanwhile 0x1 & 0x18 is zero, so maxLines and the click listener are left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {
                // read ViewModel.bottomPaddingView
                final ObservableInt ViewModelBottomPaddingView = ViewModel != null ? ViewModel.getBottomPaddingView() : null;
                // Moves slot 0's listener to the current observable, or leaves the slot empty when
                // that observable is null.
                updateRegistration(0, ViewModelBottomPaddingView);
                if (ViewModelBottomPaddingView != null) {
                    ViewModelBottomPaddingViewViewModelBottomPaddingViewGet = ViewModelBottomPaddingView.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read ViewModel.titleText
                final ObservableField ViewModelTitleText1 = ViewModel != null ? ViewModel.getTitleText() : null;
                updateRegistration(1, ViewModelTitleText1);
                // The title observable holds a String, unlike the subtitle's Spanned.
                ViewModelTitleText = ViewModelTitleText1 != null ? (String) ViewModelTitleText1.get() : null;
            }
            else {
                ViewModelTitleText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read ViewModel.subtitleText
                final ObservableField ViewModelSubtitleText1 = ViewModel != null ? ViewModel.getSubtitleText() : null;
                updateRegistration(2, ViewModelSubtitleText1);
                if (ViewModelSubtitleText1 != null) {
                    ViewModelSubtitleText = (Spanned) ViewModelSubtitleText1.get();
                }
            }
        }
        else {
            // No bit from 0 to 4 is set, so nothing is applied below; these values only satisfy
            // definite assignment.
            ViewModelMaxLines0 = 0;
            ViewModelClickListener = null;
            ViewModelTitleText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // The click wrapper goes on the subtitle view and maxLines on the title view; both are
            // applied together because both come from plain getters under mask 0x18.
            this.subtitleText.setOnClickListener(ViewModelClickListener);
            // api target setter
            this.titleText.setMaxLines(ViewModelMaxLines0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target setter
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // call titleText binding
            BindingAdapters.setBottomPadding(this.titleText, ViewModelBottomPaddingViewViewModelBottomPaddingViewGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target setter
            TextViewBindingAdapter.setText(this.titleText, ViewModelTitleText);
        }
    }
    public static class ViewClickListener implements View.OnClickListener{
        private WalletSectionTitleViewModel viewModel;
        public FrameTextBinding.ViewClickListener bind(WalletSectionTitleViewModel viewmodel) {
            this.viewModel = viewmodel;
            return viewmodel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0)
        {
            this.viewModel.performClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bottomPaddingView
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.subtitleText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
