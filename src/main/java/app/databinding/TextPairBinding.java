/*
 * Shows two observable strings of a GoalViewModel in a pair of text views and keeps them current
 * as the strings change. setViewModel stores the model in header and sets bit 0x4. Each observable
 * registered in executeBindings reports changes through onFieldChange, which sets bit 0x1 for
 * first or 0x2 for second. executeBindings then re-reads only what its flags cover, re-registers
 * the observables so that a swapped model is followed, and updates the matching text view;
 * invalidateAll sets bit 0x8, which makes every branch run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import checkviewmodels.GoalViewModel;

public class TextPairBinding extends HeaderBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;

    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves two local field ids, 0 for first and 1 for second, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 2
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is handled; other ids return false, and property 12 is notified when
        // the model is set.
        if (12 == variableId) {
            setViewModel((GoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GoalViewModel ViewModel) {
            this.header = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which registered observable fired, and the matching handler
        // marks only that field's dirty bit; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((ObservableString) object, fieldId);
            case 1 :
                return onChangeSecondField((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstField(ObservableString object, int fieldId) {
        // Only field id 0, which data binding uses for a change of the whole observable, marks the
        // field dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondField(ObservableString object, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoalViewModel viewModel = this.header;
        java.lang.String viewModelSecond = null;
        androidx.databinding.ObservableField<String> viewModelSecondOrNull = null;
        androidx.databinding.ObservableField<String> viewModelFirstOrNull = null;
        java.lang.String viewModelFirstGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x8, 0x4 and 0x1, so the first string is re-read after a full
            // invalidate, a new model, or a change to first itself. Mask 0xe uses 0x2 in place of
            // 0x1 for the second string.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.first
                    viewModelFirstOrNull = viewModel.getFirst();
                }
                // Registration runs even when the value is null, which drops any listener left on
                // the previous model's observable, so only the current one can mark this binding
                // dirty.
                updateRegistration(0, viewModelFirstOrNull);

                if (viewModelFirstOrNull != null) {
                    // read viewModel.first.get()
                    viewModelFirstGet = viewModelFirstOrNull.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.second
                    viewModelSecondOrNull = viewModel.getSecond();
                }
                updateRegistration(1, viewModelSecondOrNull);

                if (viewModelSecondOrNull != null) {
                    // read viewModel.second.get()
                    viewModelSecond = viewModelSecondOrNull.get();
                }
            }
        }
        // The second string goes to titleText and the first to subtitleText. Example: a change to
        // second alone sets 0x2; 0x2 & 0xe is non-zero, so titleText updates, while 0x2 & 0xd is
        // zero, so subtitleText is left as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSecond);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFirstGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header.first
        flag 1 (0x2L): header.second
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
