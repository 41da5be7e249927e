/*
 * Binds a two-part review screen to an activity through observable fields on that activity. The
 * screen shows status headlines with their own text and color, header and info texts, two loading
 * spinners with overlays, two tappable rows and two upload buttons. Every observable is registered
 * under its own id, and its change handler ORs one bit into mDirtyFlags and requests a rebind;
 * setActivity sets bit 0x2000 and invalidateAll sets 0x4000. executeBindings snapshots and clears
 * the flags, re-reads only the observables whose mask matches, then pushes the values to the views
 * and runs the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrevik.customer.views.ManualReviewActivity;

public class ManualReviewBinding2 extends ManualReviewBindingBase  {

    /**
     * Seventeen binding slots. The root in slot 0 contains the toolbar include, whose binding
     * lands in slot 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {13},
                new int[] {com.torrevik.R.layout.toolbar});
        // Views with ids but no expressions take slots 14 to 16 so the constructor can pass them
        // to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.imageView, 14);
        sViewsWithIds.put(com.torrevik.R.id.textview_header_text, 15);
        sViewsWithIds.put(com.torrevik.R.id.textview_bill_header, 16);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ProgressBar loadingProgress;
    @NonNull
    private final View loadingOverlay;
    /**
     * The clickable and focusable state of this row follows the getIdUploadEnabled observable
     * registered under id 3, and its click runs FirstActionRunnable.
     */
    @NonNull
    private final LinearLayout firstActionLayout;
    @NonNull
    private final ProgressBar secondLoadingProgress;
    @NonNull
    private final View secondLoadingOverlay;
    /**
     * The clickable and focusable state of this row follows the getAddressUploadEnabled observable
     * registered under id 7, and its click runs SecondActionRunnable.
     */
    @NonNull
    private final LinearLayout secondActionLayout;
    // variables
    private FourthActionRunnable cachedFourthRunnable;
    /**
     * Each cached runnable is created on first need and rebound to the current activity on later
     * passes, so one instance per action lives as long as this binding.
     */
    private FirstActionRunnable cachedFirstRunnable;
    private SecondActionRunnable cachedSecondRunnable;
    private ThirdActionRunnable cachedThirdRunnable;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ManualReviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the local field count because onFieldChange handles registration ids 0 to 12.
     * Views the base class does not hold are taken from their slots here, and each bound view has
     * its binding tag cleared with setTag(null).
     */
    private ManualReviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (ToolbarBinding) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.firstHeadline.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.secondHeadline.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[11];
        this.loadingProgress.setTag(null);
        this.loadingOverlay = (android.view.View) bindings[12];
        this.loadingOverlay.setTag(null);
        this.firstActionLayout = (android.widget.LinearLayout) bindings[3];
        this.firstActionLayout.setTag(null);
        this.secondLoadingProgress = (android.widget.ProgressBar) bindings[6];
        this.secondLoadingProgress.setTag(null);
        this.secondLoadingOverlay = (android.view.View) bindings[7];
        this.secondLoadingOverlay.setTag(null);
        this.secondActionLayout = (android.widget.LinearLayout) bindings[8];
        this.secondActionLayout.setTag(null);
        // Routes the toolbar binding's rebind requests through this binding.
        setContainedBinding(this.toolbarBinding);
        this.uploadIdButton.setTag(null);
        this.uploadProofOfAddressButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4000, a bit included in every group mask in executeBindings, so
     * the next pass refreshes all views. The toolbar is invalidated separately since its bits are
     * not tracked here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when any local bit is set or the toolbar binding has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the id passed to updateRegistration. Ids 0 and 3 both watch the observable
     * from getIdUploadEnabled, and ids 7 and 11 both watch the one from getAddressUploadEnabled,
     * so one change to either marks two bits and refreshes both of its view groups. Id 8 goes to
     * the toolbar handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFirstCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeThirdFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSecondCount((ObservableInt) object, fieldId);
            case 5 :
                return onChangeFourthFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFirstText((ObservableString) object, fieldId);
            case 7 :
                return onChangeFifthFlag((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 9 :
                return onChangeSecondText((ObservableString) object, fieldId);
            case 10 :
                return onChangeThirdText((ObservableString) object, fieldId);
            case 11 :
                return onChangeSixthFlag((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeFourthText((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-object id an observable reports when
     * its value is set. It ORs its single bit and returns true to request a rebind; other ids
     * return false.
     */
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstCount(ObservableInt FirstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFlag(ObservableBoolean ThirdFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCount(ObservableInt SecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthFlag(ObservableBoolean FourthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstText(ObservableString FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthFlag(ObservableBoolean FifthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(ObservableString SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdText(ObservableString ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthFlag(ObservableBoolean SixthFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthText(ObservableString FourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 10, the id setActivity announces, and returns false for any other
     * so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((com.torrevik.customer.views.ManualReviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 is part of every group mask, so a new activity refreshes every group. That
     * includes re-registering all observables from the new activity and rebinding the four click
     * runnables.
     */
    @Override
    public void setActivity(@Nullable com.torrevik.customer.views.ManualReviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Announces variable id 10 so listeners on this binding see the activity change.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock so bits that observers set during the pass are
     * kept for the next one. The outer mask 0x7eff covers bits 0 to 14 except the toolbar bit
     * 0x100, and each inner block pairs one observable bit with 0x2000 and 0x4000. Example: only
     * the id-loading observable changes, so dirtyFlags is 0x20; only the 0x6020 blocks match, and
     * the first spinner and overlay visibilities are recomputed and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualReviewActivity activity = mActivity;
        java.lang.String activityFirstHeadlineGetValue = null;
        int activityFirstLoadingViewGONEViewVISIBLE = 0;
        int activityFirstLoadingViewVISIBLEViewGONE = 0;
        FirstActionRunnable activityCachedFirstRunnable = null;
        int activitySecondLoadingViewGONEViewVISIBLE = 0;
        int activityFirstHeadlineColorGetValue = 0;
        SecondActionRunnable activityCachedSecondRunnable = null;
        int activitySecondHeadlineColorGetValue = 0;
        boolean activityFirstActionEnabledGetValue = false;
        java.lang.String activityFirstTextGetValue = null;
        java.lang.String activitySecondTextGetValue = null;
        int activityFirstActionEnabledViewVISIBLEViewGONE = 0;
        FourthActionRunnable activityCachedFourthRunnable = null;
        int activitySecondLoadingViewVISIBLEViewGONE = 0;
        java.lang.String activitySecondHeadlineGetValue = null;
        int activitySecondActionEnabledViewVISIBLEViewGONE = 0;
        ThirdActionRunnable activityCachedThirdRunnable = null;
        boolean activitySecondActionEnabledGetValue = false;

        if ((dirtyFlags & 0x7effL) != 0) {

            // Reads getIdUploadEnabled under id 0 to derive VISIBLE for true, or GONE for false or
            // for a null activity or observable. The same observable is read again under id 3
            // below for the row's clickable state.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean activityFirstActionEnabled = null;
                if (activity != null) {
                    // read activity.firstActionEnabled
                    activityFirstActionEnabled = activity.getIdUploadEnabled();
                }
                // Registering under id 0 moves the listener from any previous activity's
                // observable to this one; passing null drops the old registration.
                updateRegistration(0, activityFirstActionEnabled);

                boolean activityFirstActionEnabledGet = false;
                if (activityFirstActionEnabled != null) {
                    // read activity.firstActionEnabled.get()
                    activityFirstActionEnabledGet = activityFirstActionEnabled.get();
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(activityFirstActionEnabledGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read activity.firstActionEnabled.get() ? View.VISIBLE : View.GONE
                activityFirstActionEnabledViewVISIBLEViewGONE = (activityFirstActionEnabledGet ? View.VISIBLE : View.GONE);
            }
            // Only the activity bits select this block, since the runnables depend on the activity
            // alone and on no observable.
            if ((dirtyFlags & 0x6000L) != 0) {

                    // With a null activity the four local runnables stay null, so the click
                    // adapters below receive null.
                    if (activity != null) {
                        // read activity::showIdUploadSheet
                        if (cachedFourthRunnable == null) {
                            cachedFourthRunnable = new FourthActionRunnable();
                        }
                        // bind stores the activity in the cached instance and returns it, so a
                        // view already holding that instance will call the new activity.
                        activityCachedFourthRunnable = cachedFourthRunnable.bind(activity);
                        // read activity::showIdInfo
                        if (cachedFirstRunnable == null) {
                            cachedFirstRunnable = new FirstActionRunnable();
                        }
                        activityCachedFirstRunnable = cachedFirstRunnable.bind(activity);
                        // read activity::showAddressInfo
                        if (cachedSecondRunnable == null) {
                            cachedSecondRunnable = new SecondActionRunnable();
                        }
                        activityCachedSecondRunnable = cachedSecondRunnable.bind(activity);
                        // read activity::showAddressUploadSheet
                        if (cachedThirdRunnable == null) {
                            cachedThirdRunnable = new ThirdActionRunnable();
                        }
                        activityCachedThirdRunnable = cachedThirdRunnable.bind(activity);
                    }
            }
            // Derives two opposite visibilities from getAddressLoading. While loading, the spinner
            // is VISIBLE and the overlay GONE; otherwise the spinner is GONE and the overlay
            // VISIBLE, which is also the result for a null activity or observable.
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableBoolean activitySecondLoading = null;
                if (activity != null) {
                    // read activity.secondLoading
                    activitySecondLoading = activity.getAddressLoading();
                }
                updateRegistration(1, activitySecondLoading);

                boolean activitySecondLoadingGet = false;
                if (activitySecondLoading != null) {
                    // read activity.secondLoading.get()
                    activitySecondLoadingGet = activitySecondLoading.get();
                }
                if((dirtyFlags & 0x6002L) != 0) {
                    if(activitySecondLoadingGet) {
                            dirtyFlags |= 0x10000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L | 0x200000L;
                    }
                }
                // read activity.secondLoading.get() ? View.VISIBLE : View.GONE
                activitySecondLoadingViewVISIBLEViewGONE = (activitySecondLoadingGet ? View.VISIBLE : View.GONE);
                // read activity.secondLoading.get() ? View.GONE : View.VISIBLE
                activitySecondLoadingViewGONEViewVISIBLE = (activitySecondLoadingGet ? View.GONE : View.VISIBLE);
            }
            // A null activity or observable leaves the color at 0, which setTextColor applies as
            // fully transparent ARGB.
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableInt activitySecondHeadlineColor = null;
                if (activity != null) {
                    // read activity.secondHeadlineColor
                    activitySecondHeadlineColor = activity.getAddressStatusColor();
                }
                updateRegistration(2, activitySecondHeadlineColor);

                if (activitySecondHeadlineColor != null) {
                    // read activity.secondHeadlineColor.get()
                    activitySecondHeadlineColorGetValue = activitySecondHeadlineColor.get();
                }
            }
            // Second registration of getIdUploadEnabled, under id 3; its raw boolean drives the
            // first row's clickable and focusable state rather than a visibility.
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableBoolean activityFirstActionEnabled = null;
                if (activity != null) {
                    // read activity.firstActionEnabled
                    activityFirstActionEnabled = activity.getIdUploadEnabled();
                }
                updateRegistration(3, activityFirstActionEnabled);

                if (activityFirstActionEnabled != null) {
                    // read activity.firstActionEnabled.get()
                    activityFirstActionEnabledGetValue = activityFirstActionEnabled.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableInt activityFirstHeadlineColor = null;
                if (activity != null) {
                    // read activity.firstHeadlineColor
                    activityFirstHeadlineColor = activity.getIdStatusColor();
                }
                updateRegistration(4, activityFirstHeadlineColor);

                if (activityFirstHeadlineColor != null) {
                    // read activity.firstHeadlineColor.get()
                    activityFirstHeadlineColorGetValue = activityFirstHeadlineColor.get();
                }
            }
            // Same spinner-and-overlay pair as the address block, but for getIdLoading: true gives
            // spinner VISIBLE and overlay GONE, and false gives the reverse.
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean activityFirstLoading = null;
                if (activity != null) {
                    // read activity.firstLoading
                    activityFirstLoading = activity.getIdLoading();
                }
                updateRegistration(5, activityFirstLoading);

                boolean activityFirstLoadingGet = false;
                if (activityFirstLoading != null) {
                    // read activity.firstLoading.get()
                    activityFirstLoadingGet = activityFirstLoading.get();
                }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(activityFirstLoadingGet) {
                            dirtyFlags |= 0x40000L | 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L | 0x80000L;
                    }
                }
                // read activity.firstLoading.get() ? View.GONE : View.VISIBLE
                activityFirstLoadingViewGONEViewVISIBLE = (activityFirstLoadingGet ? View.GONE : View.VISIBLE);
                // read activity.firstLoading.get() ? View.VISIBLE : View.GONE
                activityFirstLoadingViewVISIBLEViewGONE = (activityFirstLoadingGet ? View.VISIBLE : View.GONE);
            }
            // Text blocks leave their value null when the activity or observable is null, and that
            // null is what setText receives.
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField activityFirstText = null;
                if (activity != null) {
                    // read activity.firstText
                    activityFirstText = activity.getHeaderText();
                }
                updateRegistration(6, activityFirstText);

                if (activityFirstText != null) {
                    // read activity.firstText.get()
                    activityFirstTextGetValue = (String) activityFirstText.get();
                }
            }
            // getAddressUploadEnabled under id 7 drives the second row's clickable and focusable
            // state; id 11 reads it again further on for a visibility.
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableBoolean activitySecondActionEnabled = null;
                if (activity != null) {
                    // read activity.secondActionEnabled
                    activitySecondActionEnabled = activity.getAddressUploadEnabled();
                }
                updateRegistration(7, activitySecondActionEnabled);

                if (activitySecondActionEnabled != null) {
                    // read activity.secondActionEnabled.get()
                    activitySecondActionEnabledGetValue = activitySecondActionEnabled.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField activitySecondText = null;
                if (activity != null) {
                    // read activity.secondText
                    activitySecondText = activity.getInfoText();
                }
                updateRegistration(9, activitySecondText);

                if (activitySecondText != null) {
                    // read activity.secondText.get()
                    activitySecondTextGetValue = (String) activitySecondText.get();
                }
            }
            // Address status text (0x400) and color (0x4) are separate blocks, so a color change
            // does not re-read the text.
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField activitySecondHeadline = null;
                if (activity != null) {
                    // read activity.secondHeadline
                    activitySecondHeadline = activity.getAddressStatusText();
                }
                updateRegistration(10, activitySecondHeadline);

                if (activitySecondHeadline != null) {
                    // read activity.secondHeadline.get()
                    activitySecondHeadlineGetValue = (String) activitySecondHeadline.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableBoolean activitySecondActionEnabled = null;
                if (activity != null) {
                    // read activity.secondActionEnabled
                    activitySecondActionEnabled = activity.getAddressUploadEnabled();
                }
                updateRegistration(11, activitySecondActionEnabled);

                boolean activitySecondActionEnabledGet = false;
                if (activitySecondActionEnabled != null) {
                    // read activity.secondActionEnabled.get()
                    activitySecondActionEnabledGet = activitySecondActionEnabled.get();
                }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(activitySecondActionEnabledGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read activity.secondActionEnabled.get() ? View.VISIBLE : View.GONE
                activitySecondActionEnabledViewVISIBLEViewGONE = (activitySecondActionEnabledGet ? View.VISIBLE : View.GONE);
            }
            // Mask 0x7000 holds bit 0x1000 plus the two activity bits, and it selects both this
            // block and the headline text write below.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField activityFirstHeadline = null;
                if (activity != null) {
                    // read activity.firstHeadline
                    activityFirstHeadline = activity.getIdStatusText();
                }
                updateRegistration(12, activityFirstHeadline);

                if (activityFirstHeadline != null) {
                    // read activity.firstHeadline.get()
                    activityFirstHeadlineGetValue = (String) activityFirstHeadline.get();
                }
            }
        }
        // From here each view is written only when its block's mask matched, using the values
        // computed above or their defaults.
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.firstHeadline, activityFirstHeadlineGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.firstHeadline.setTextColor(activityFirstHeadlineColorGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, activityFirstTextGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, activitySecondTextGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.secondHeadline, activitySecondHeadlineGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.secondHeadline.setTextColor(activitySecondHeadlineColorGetValue);
        }
        // Applies the id-loading pair; false or a null source shows the overlay and hides the
        // spinner.
        if ((dirtyFlags & 0x6020L) != 0) {
            this.loadingProgress.setVisibility(activityFirstLoadingViewVISIBLEViewGONE);
            this.loadingOverlay.setVisibility(activityFirstLoadingViewGONEViewVISIBLE);
        }
        // With no activity the boolean defaults to false, so the row is neither clickable nor
        // focusable.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.firstActionLayout.setClickable(activityFirstActionEnabledGetValue);
            this.firstActionLayout.setFocusable(activityFirstActionEnabledGetValue);
        }
        // Attached whenever the activity bits are set, with null runnables passed when there is no
        // activity.
        if ((dirtyFlags & 0x6000L) != 0) {
            BindingAdapters.setOnClickRunnable(this.firstActionLayout, activityCachedFirstRunnable);
            BindingAdapters.setOnClickRunnable(this.secondActionLayout, activityCachedSecondRunnable);
            BindingAdapters.setOnClickRunnable(this.uploadIdButton, activityCachedFourthRunnable);
            BindingAdapters.setOnClickRunnable(this.uploadProofOfAddressButton, activityCachedThirdRunnable);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.secondLoadingProgress.setVisibility(activitySecondLoadingViewVISIBLEViewGONE);
            this.secondLoadingOverlay.setVisibility(activitySecondLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.secondActionLayout.setClickable(activitySecondActionEnabledGetValue);
            this.secondActionLayout.setFocusable(activitySecondActionEnabledGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.uploadIdButton.setVisibility(activitySecondActionEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.uploadProofOfAddressButton.setVisibility(activityFirstActionEnabledViewVISIBLEViewGONE);
        }
        // Runs the included toolbar binding's pending work after this binding's own views are set.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * The four runnable classes share one pattern. bind stores the activity and returns this, or
     * null for a null activity, and run calls one activity method (here showAddressUploadSheet),
     * which requires a non-null bound activity.
     */
    public static class ThirdActionRunnable implements Runnable {
        private com.torrevik.customer.views.ManualReviewActivity value;
        @Override
        public void run() {
            value.showAddressUploadSheet();
        }
        public ThirdActionRunnable bind(com.torrevik.customer.views.ManualReviewActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    /**
     * Calls showIdInfo; attached to the first row's click.
     */
    public static class FirstActionRunnable implements Runnable {
        private com.torrevik.customer.views.ManualReviewActivity value;
        @Override
        public void run() {
            value.showIdInfo();
        }
        public ManualReviewBinding2.FirstActionRunnable bind(com.torrevik.customer.views.ManualReviewActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }

    /**
     * Calls showAddressInfo; attached to the second row's click.
     */
    public static class SecondActionRunnable implements Runnable {
        private com.torrevik.customer.views.ManualReviewActivity value;
        @Override
        public void run() {
            value.showAddressInfo();
        }
        public SecondActionRunnable bind(com.torrevik.customer.views.ManualReviewActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    /**
     * Calls showIdUploadSheet; attached to the upload-ID button.
     */
    public static class FourthActionRunnable implements Runnable {
        private com.torrevik.customer.views.ManualReviewActivity value;
        @Override
        public void run() {
            value.showIdUploadSheet();
        }
        public FourthActionRunnable bind(com.torrevik.customer.views.ManualReviewActivity value) {
            this.value = value;
            return this.value == null ? null : this;
        }
    }
    // dirty flag
   /* flag mapping
        flag 0 (0x1L): activity.firstActionEnabled
        flag 1 (0x2L): activity.secondLoading
        flag 2 (0x4L): activity.secondHeadlineColor
        flag 3 (0x8L): activity.firstActionEnabled
        flag 4 (0x10L): activity.firstHeadlineColor
        flag 5 (0x20L): activity.firstLoading
        flag 6 (0x40L): activity.firstText
        flag 7 (0x80L): activity.secondActionEnabled
        flag 8 (0x100L): toolbar
        flag 9 (0x200L): activity.secondText
        flag 10 (0x400L): activity.secondHeadline
        flag 11 (0x800L): activity.secondActionEnabled
        flag 12 (0x1000L): activity.firstHeadline
        flag 13 (0x2000L): activity
        flag 14 (0x4000L): null
    flag mapping end*/
}
