/*
 * Binds the tier-zero product selector layout to a TierZeroProductSelectorActivity. The activity's
 * observable texts fill the title, subtitle, label, footer and continue button, its progress flag
 * drives the frame's visibility, and clicking the continue button calls confirmSelectedPlan.
 * setActivity, or a change in one of the six registered observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, re-reads only the matching
 * values, re-registers their observables and writes them out.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.membership.productselector.views.ProductSelectorWidget;
import com.torrevik.tierzero.TierZeroProductSelectorActivity;

public class TierZeroProductSelectorBinding extends ProductSelectorBinding4  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 7 to 11 to views that have ids but no bound expression; slots 0 to 6 hold views
     * found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.header_container, 8);
        sViewsWithIds.put(R.id.product_selector_widget, 9);
        sViewsWithIds.put(R.id.footer, 10);
        sViewsWithIds.put(R.id.terms_text, 11);
    }

    // views
    private final ConstraintLayout mRoot;
    /**
     * Slot 4 is not passed to the base constructor, so this class keeps its own reference to write
     * the footer text.
     */
    private final TextView mFooterText;
    /**
     * Built once and then pointed at the current activity on each rebind that touches the click
     * handler.
     */
    private TierZeroCallback mCallback;

    /**
     * All bits start set, and the constructor's invalidateAll then narrows them to 0x80.
     */
    private long mDirtyFlags = -1L;

    public TierZeroProductSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the tagged views 0 to 6 plus the five id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TierZeroProductSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable field ids (0 to 5) are reserved, and the slots are cast in the
        // order the base constructor declares its views.
        super(bindingComponent, root, 6, (TextView) bindings[3], (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[8], (TextView) bindings[1], (ProductSelectorWidget) bindings[9],
                (FrameLayout) bindings[6], (MaterialButton) bindings[5], (TextView) bindings[2],
                (TextView) bindings[11], (Toolbar) bindings[7]);

        // Slot 0 is the root; its binding tag is cleared like those of the other bound views.
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        title.setTag(null);
        subtitle.setTag(null);
        mFooterText = (TextView) bindings[4];
        mFooterText.setTag(null);
        frame.setTag(null);
        continueButton.setTag(null);
        label1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own bits decide whether a
            // rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask that executeBindings uses, so invalidation refreshes every
            // view and the click handler.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Each field id n sets bit 1 << n; for example, id 3 sets 0x8, and the 0xc8 mask then
        // re-reads getSubtitleText into label1. Ids outside 0 to 5 report no change.
        switch (localFieldId) {
            case 0:
                return onChangeHasProducts((ObservableBoolean) obj, i);
            case 1:
                return onChangeTermsText((ObservableField<Spanned>) obj, i);
            case 2:
                return onChangeButtonText((ObservableString) obj, i);
            case 3:
                return onChangeFooterState((ObservableString) obj, i);
            case 4:
                return onChangeHeaderText((ObservableString) obj, i);
            case 5:
                return onChangeSelectorState((ObservableString) obj, i);
        }
        return false;
    }

    private boolean onChangeHasProducts(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTermsText(ObservableField<Spanned> observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonText(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterState(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderText(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectorState(ObservableString observableString, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only variable id 10, the id notifyPropertyChanged reports in setActivity, is accepted.
        if (10 == variableId) {
            setActivity((TierZeroProductSelectorActivity) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setActivity(TierZeroProductSelectorActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x40 is in every mask, so a new activity re-reads all six values and rebuilds
            // the click callback.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so changes that come in during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned termsText = null;
        int productsVisibility = 0;
        TierZeroProductSelectorBinding.TierZeroCallback callback = null;
        String buttonText = null;
        String headerText = null;
        String footerState = null;
        String selectorState = null;
        TierZeroProductSelectorActivity activityVal = activity;

        // 0xff covers all six field bits plus the activity and invalidate bits, so any dirty state
        // leads into the reads.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                ObservableBoolean hasProducts = null;
                if (activityVal != null) {
                    hasProducts = activityVal.getProgressVisible();
                }
                // Registering on every pass moves the listener to the activity's current
                // observable, and a null observable removes the registration for field 0.
                updateRegistration(0, hasProducts);

                boolean hasProductsBoolean = false;
                if (hasProducts != null) {
                    hasProductsBoolean = hasProducts.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (hasProductsBoolean) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // With no activity or no observable, the flag stays false and the frame is hidden;
                // a true flag shows it.
                productsVisibility = hasProductsBoolean ? View.VISIBLE : View.GONE;
            }
            // Each remaining block registers one activity observable under its field id and reads
            // its value, leaving null when the activity or observable is missing.
            if ((dirtyFlags & 0xc2L) != 0) {

                ObservableField<Spanned> termsTextField = null;
                if (activityVal != null) {
                    termsTextField = activityVal.getBodyText();
                }
                updateRegistration(1, termsTextField);

                // The value is a Spanned, which keeps any styling spans when it is set on the
                // title.
                if (termsTextField != null) {
                    termsText = termsTextField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                ObservableField buttonTextField = null;
                if (activityVal != null) {
                    buttonTextField = activityVal.getTitleText();
                }
                updateRegistration(2, buttonTextField);

                if (buttonTextField != null) {
                    buttonText = (String) buttonTextField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                ObservableField headerTextField = null;
                if (activityVal != null) {
                    headerTextField = activityVal.getSubtitleText();
                }
                updateRegistration(3, headerTextField);

                if (headerTextField != null) {
                    headerText = (String) headerTextField.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                ObservableField footerStateField = null;
                if (activityVal != null) {
                    footerStateField = activityVal.getDisclaimerText();
                }
                updateRegistration(4, footerStateField);

                if (footerStateField != null) {
                    footerState = (String) footerStateField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                ObservableField selectorStateField = null;
                if (activityVal != null) {
                    selectorStateField = activityVal.getConfirmationMessage();
                }
                updateRegistration(5, selectorStateField);

                if (selectorStateField != null) {
                    selectorState = (String) selectorStateField.get();
                }
            }
            // Only the activity bit or the invalidate bit rebuilds the callback, since neither
            // depends on any observable value.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (activityVal != null) {

                    // Lazily created and then reused; with a null activity the callback local
                    // stays null.
                    if (mCallback == null) {
                        mCallback = new TierZeroProductSelectorBinding.TierZeroCallback();
                    }
                    callback = mCallback.withActivity(activityVal);
                }
            }
        }
        // Writes are guarded by the same masks as the reads, so a view only changes when its own
        // value was re-read.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.title, termsText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, buttonText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mFooterText, footerState);
        }
        // The frame's visibility follows the progress flag read above, with GONE when the flag is
        // false.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.frame.setVisibility(productsVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, selectorState);
        }
        // The continue button's click handler is replaced, and set to null when there is no
        // activity.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setOnClickRunnable(this.continueButton, callback);
        }
        // label1 shows the subtitle text read from the activity, while subtitle shows the title
        // text.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.label1, headerText);
        }
    }

    // Listener Stub Implementations
    public static class TierZeroCallback  implements Runnable{
        private TierZeroProductSelectorActivity mActivity;

        public TierZeroCallback withActivity(TierZeroProductSelectorActivity activity) {
            this.mActivity = activity;
            // Returns null for a null activity, so nothing is registered that would call into a
            // missing activity.
            return activity == null ? null : this;
        }
        @Override
        public void run() {
            // Only reachable through a non-null result of withActivity, so the activity is present
            // when the click fires.
            mActivity.confirmSelectedPlan();
        }
    }
}
