/*
 * Binds a PortfolioDetailsActivity to a portfolio details layout. Thirteen observables read from
 * the activity drive text, visibility and one background drawable on the views, and the activity
 * also supplies a click handler for five buttons and a refresh action for the chart container.
 * Setters and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, re-reads only the groups whose mask meets
 * them, and writes only the affected views. Bit 0x2000 marks a new activity and 0x4000 a full
 * rebind, and both are part of every group mask, so either one refreshes every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.BR;
import com.torrevik.R;
import com.torrevik.goals.details.views.PortfolioDetailsActivity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PortfolioDetailsBinding2 extends PortfolioDetailsBinding {

  /**
   * No included layouts, so mapBindings locates every view within this layout itself.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to their slots 19 to 28 in the bindings array; mapBindings locates the views in
   * the remaining slots from the layout itself.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.page_title, 19);
    sViewsWithIds.put(R.id.iv_goal_image, 20);
    sViewsWithIds.put(R.id.tv_value, 21);
    sViewsWithIds.put(R.id.tv_net_deposits, 22);
    sViewsWithIds.put(R.id.tv_earnings, 23);
    sViewsWithIds.put(R.id.tv_simple_return, 24);
    sViewsWithIds.put(R.id.tv_management_fee, 25);
    sViewsWithIds.put(R.id.tv_management_fee_amount, 26);
    sViewsWithIds.put(R.id.chart_container, 27);
    sViewsWithIds.put(R.id.chart_value, 28);
  }
  // views
  private final android.widget.ProgressBar mChartProgress;
  private final android.widget.ScrollView mScrollView;
  private final android.widget.TextView mEarningsText;
  private final android.widget.TextView mManagementFeeText;
  private final android.widget.TextView mSimpleReturnText;
  private final android.widget.TextView mValueText;
  // listeners
  private PeriodClickListener mPeriodClickListener;
  /**
   * Created on the first bind that has a non-null activity and reused afterwards; setValue
   * retargets it to the current activity instead of allocating a new one.
   */
  private DetailsRefreshRunnable mRefreshRunnable;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4000; bits
   * 0x1 to 0x1000 stand for observable fields 0 to 12, 0x2000 for a new activity and 0x4000 for a
   * full rebind.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings fills a 29-slot array, indices 0 to 28, which covers the highest slot in
   * sViewsWithIds.
   */
  public PortfolioDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private PortfolioDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 13 is the number of observable local fields, one for each case 0 to 12 in onFieldChange.
    super(bindingComponent, root, 13
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[18]
        , (android.widget.Button) bindings[17]
        , (android.widget.Button) bindings[16]
        , (android.widget.Button) bindings[15]
        , (android.widget.LinearLayout) bindings[27]
        , (com.robinhood.spark.SparkView) bindings[28]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag of each bound view once it has been located in bindings.
    this.depositButton.setTag(null);
    this.editButton.setTag(null);
    this.shareButton.setTag(null);
    this.optionsButton.setTag(null);
    this.withdrawButton.setTag(null);
    this.mScrollView = (android.widget.ScrollView) bindings[0];
    this.mScrollView.setTag(null);
    // Views that the base class does not hold are cast from their slots and kept in this class's
    // private fields.
    this.mValueText = (android.widget.TextView) bindings[11];
    this.mValueText.setTag(null);
    this.mEarningsText = (android.widget.TextView) bindings[12];
    this.mEarningsText.setTag(null);
    this.mSimpleReturnText = (android.widget.TextView) bindings[13];
    this.mSimpleReturnText.setTag(null);
    this.mManagementFeeText = (android.widget.TextView) bindings[8];
    this.mManagementFeeText.setTag(null);
    this.mChartProgress = (android.widget.ProgressBar) bindings[9];
    this.mChartProgress.setTag(null);
    this.subtitleText.setTag(null);
    // this.root is an inherited field, not the constructor parameter of the same name; setRootTag
    // below receives the parameter.
    this.root.setTag(null);
    this.chartContainer.setTag(null);
    this.changeText.setTag(null);
    this.labelText.setTag(null);
    this.dateText.setTag(null);
    this.detailText.setTag(null);
    this.noteText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so every view is written once even before an activity is set,
    // in which case texts get null and booleans false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are dropped; nothing is lost, because 0x4000 is
        // in every group mask in executeBindings.
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work whenever any bit is set; the branch bits 0x8000 and above are only ever
    // set on executeBindings' local copy, so they never keep this true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 10 is accepted; any other id leaves the state untouched and returns false.
    if (10 == variableId) {
        // The cast throws ClassCastException if a non-null value of another type is passed for id
        // 10.
        setPortfolioDetails((PortfolioDetailsActivity) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPortfolioDetails(@Nullable PortfolioDetailsActivity PortfolioDetails) {
    // Stores into the inherited activity field before the dirty bit is set, so a pass started by
    // the rebind below sees the new instance.
    this.activity = PortfolioDetails;
    synchronized(this) {
        // 0x2000 is in every group mask, so a new activity re-registers all thirteen observable
        // fields and reinstalls both listeners.
        mDirtyFlags |= 0x2000L;
    }
    // Notifies observers of this binding with the same id 10 that setVariable accepts.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the number passed to updateRegistration in executeBindings, so case n
    // handles the observable registered as field n and sets bit 1 << n; for example, field 5,
    // registered from getGains(), sets 0x20.
    switch (localFieldId) {
        case 0 :
            return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeValue((ObservableString) object, fieldId);
        case 2 :
            return onChangeNetDeposits((ObservableString) object, fieldId);
        case 3 :
            return onChangeManagementFeeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeEarnings((ObservableString) object, fieldId);
        case 5 :
            return onChangeManagementFee((ObservableString) object, fieldId);
        case 6 :
            return onChangeReturnsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        case 7 :
            return onChangeTitle((ObservableString) object, fieldId);
        case 8 :
            return onChangeSubtitle((ObservableString) object, fieldId);
        case 9 :
            return onChangeIndicator((ObservableString) object, fieldId);
        case 10 :
            return onChangeChartLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        case 11 :
            return onChangeGoalImage((ObservableString) object, fieldId);
        case 12 :
            return onChangeShowAmount((ObservableString) object, fieldId);
    }
    // Ids outside 0 to 12 are not handled.
    return false;
  }
  /**
   * Field 0 is registered from activity.getScrubActive(); its bit 0x1 controls the visibility of
   * dateText.
   */
  private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    // Only a whole-object change, BR._all, marks the field dirty; a notification for any other
    // property id is ignored and reported as unhandled. Every handler below follows the same rule
    // with its own bit.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeValue(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeNetDeposits(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 3 is registered from activity.isEmpty(); bit 0x8 drives bindVisibility on
   * mManagementFeeText.
   */
  private boolean onChangeManagementFeeVisible(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 4 is registered from activity.getMiddleDate(), and its text is set on noteText.
   */
  private boolean onChangeEarnings(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeManagementFee(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 6 is registered from activity.getLoading(); bit 0x40 drives bindVisibility on
   * mChartProgress.
   */
  private boolean onChangeReturnsVisible(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTitle(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeIndicator(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 10 is registered from activity.getHasData(); bit 0x400 drives both the visibility of
   * root and the background of noteText.
   */
  private boolean onChangeChartLoading(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 11 is registered from activity.getGainsPercentage(), and its text is set on
   * mSimpleReturnText.
   */
  private boolean onChangeGoalImage(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
  }
  /**
   * Field 12 is registered from activity.getEndDate(), and its text is set on changeText.
   */
  private boolean onChangeShowAmount(ObservableString ObservableString, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so bits set by setters or change callbacks while
    // this pass runs stay pending for the next pass instead of being wiped with this one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local, so every group in this pass works on the same activity even if
    // setPortfolioDetails replaces it meanwhile.
    PortfolioDetailsActivity activity = this.activity;
    DetailsRefreshRunnable activityRefreshRunnable;
    PeriodClickListener activityPeriodClickListener;
    java.lang.String activityManagementFee;
    boolean activityReturnsVisible;
    java.lang.String activityNetDeposits;
    java.lang.String activityEarnings;
    java.lang.String activityTitle;
    java.lang.String activityIndicator;
    java.lang.String activityShowAmount;
    int activityScrubActiveVisibility;
    boolean activityChartLoading;
    java.lang.String activityGoalImage;
    java.lang.String activityValue;
    boolean activityManagementFeeVisible;
    Drawable activityChartLoadingDrawable;
    java.lang.String activitySubtitle;

    // 0x7fff covers bits 0x1 to 0x4000; when none is set nothing is read, and because every batch
    // mask below lies inside 0x7fff, the defaults in the else branch are never written to a view.
    if ((dirtyFlags & 0x7fffL) != 0) {

        // Listeners are built only for a new activity or a full rebind, and only when an activity
        // exists; with no activity both stay null, so the views below lose their handlers.
        if ((dirtyFlags & 0x6000L) != 0 && activity != null) {
                // The cached runnable is reused and retargeted by setValue, which returns it, or
                // null when handed null.
                DetailsRefreshRunnable refreshRunnable = mRefreshRunnable;
                if (refreshRunnable == null) {
                    refreshRunnable = new DetailsRefreshRunnable();
                    mRefreshRunnable = refreshRunnable;
                }
                // read activity::refreshDetails
                activityRefreshRunnable = refreshRunnable.setValue(activity);
                PeriodClickListener periodClickListener = mPeriodClickListener;
                if (periodClickListener == null) {
                    periodClickListener = new PeriodClickListener();
                    mPeriodClickListener = periodClickListener;
                }
                // read activity::onPeriodClick
                activityPeriodClickListener = periodClickListener.setValue(activity);
        }
        else {
                activityRefreshRunnable = null;
                activityPeriodClickListener = null;
        }
        // Each group below follows one pattern: it tests 0x6000 plus its own bit, fetches the
        // observable from the activity, registers it under its field number and then reads its
        // value, falling back to null or false when the activity or observable is missing. For
        // example, a change to the getBalance() field sets only 0x2, so 0x2 & 0x6002 is non-zero
        // and that group runs, while 0x2 & 0x6001 is zero and this scrub-active group is skipped.
        long scrubActiveDirty = dirtyFlags & 0x6001L;
        if (scrubActiveDirty != 0) {
                ObservableBoolean activityScrubActive;
                if (activity != null) {
                    // read activity.getScrubActive()
                    activityScrubActive = activity.getScrubActive();
                }
                else {
                    activityScrubActive = null;
                }
                // Registration comes before the read, so later changes reach onFieldChange as
                // field 0; registering null drops any observable held for field 0 from a previous
                // activity.
                updateRegistration(0, activityScrubActive);
                boolean activityScrubActiveValue;
                if (activityScrubActive != null) {
                    // read activity.getScrubActive().get()
                    activityScrubActiveValue = activityScrubActive.get();
                }
                else {
                    activityScrubActiveValue = false;
                }
            if (scrubActiveDirty != 0) {
                // Records on the local copy which branch was taken, 0x10000 for true and 0x8000
                // for false; these bits lie outside every mask tested later in this method.
                dirtyFlags |= activityScrubActiveValue ? 0x10000L : 0x8000L;
            }
                // read activity.getScrubActive().get() ? View.VISIBLE : View.INVISIBLE
                if (!activityScrubActiveValue) {
                    // INVISIBLE rather than GONE keeps the space of dateText in the layout while
                    // scrubbing is inactive.
                    activityScrubActiveVisibility = View.INVISIBLE;
                }
                else {
                    activityScrubActiveVisibility = View.VISIBLE;
                }
        }
        else {
                // 0 equals View.VISIBLE, but it is only a placeholder: the value reaches dateText
                // only under mask 0x6001, and in that case it was computed above.
                activityScrubActiveVisibility = 0;
        }
        if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> activityValueField;
                if (activity != null) {
                    // read activity.getBalance()
                    activityValueField = activity.getBalance();
                }
                else {
                    activityValueField = null;
                }
                updateRegistration(1, activityValueField);
                if (activityValueField != null) {
                    // read activity.getBalance().get()
                    activityValue = activityValueField.get();
                }
                else {
                    activityValue = null;
                }
        }
        else {
                activityValue = null;
        }
        if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> activityNetDepositsField;
                if (activity != null) {
                    // read activity.getDeposits()
                    activityNetDepositsField = activity.getDeposits();
                }
                else {
                    activityNetDepositsField = null;
                }
                updateRegistration(2, activityNetDepositsField);
                if (activityNetDepositsField != null) {
                    // read activity.getDeposits().get()
                    activityNetDeposits = activityNetDepositsField.get();
                }
                else {
                    activityNetDeposits = null;
                }
        }
        else {
                activityNetDeposits = null;
        }
        if ((dirtyFlags & 0x6008L) != 0) {
                ObservableBoolean activityManagementFeeVisibleState;
                if (activity != null) {
                    // read activity.isEmpty()
                    activityManagementFeeVisibleState = activity.isEmpty();
                }
                else {
                    activityManagementFeeVisibleState = null;
                }
                updateRegistration(3, activityManagementFeeVisibleState);
                if (activityManagementFeeVisibleState != null) {
                    // read activity.isEmpty().get()
                    activityManagementFeeVisible = activityManagementFeeVisibleState.get();
                }
                else {
                    activityManagementFeeVisible = false;
                }
        }
        else {
                activityManagementFeeVisible = false;
        }
        if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> activityEarningsField;
                if (activity != null) {
                    // read activity.getMiddleDate()
                    activityEarningsField = activity.getMiddleDate();
                }
                else {
                    activityEarningsField = null;
                }
                updateRegistration(4, activityEarningsField);
                if (activityEarningsField != null) {
                    // read activity.getMiddleDate().get()
                    activityEarnings = activityEarningsField.get();
                }
                else {
                    activityEarnings = null;
                }
        }
        else {
                activityEarnings = null;
        }
        if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> activityManagementFeeField;
                if (activity != null) {
                    // read activity.getGains()
                    activityManagementFeeField = activity.getGains();
                }
                else {
                    activityManagementFeeField = null;
                }
                updateRegistration(5, activityManagementFeeField);
                if (activityManagementFeeField != null) {
                    // read activity.getGains().get()
                    activityManagementFee = activityManagementFeeField.get();
                }
                else {
                    activityManagementFee = null;
                }
        }
        else {
                activityManagementFee = null;
        }
        if ((dirtyFlags & 0x6040L) != 0) {
                ObservableBoolean activityReturnsVisibleState;
                if (activity != null) {
                    // read activity.getLoading()
                    activityReturnsVisibleState = activity.getLoading();
                }
                else {
                    activityReturnsVisibleState = null;
                }
                updateRegistration(6, activityReturnsVisibleState);
                if (activityReturnsVisibleState != null) {
                    // read activity.getLoading().get()
                    activityReturnsVisible = activityReturnsVisibleState.get();
                }
                else {
                    activityReturnsVisible = false;
                }
        }
        else {
                activityReturnsVisible = false;
        }
        if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> activityTitleField;
                if (activity != null) {
                    // read activity.getPortfolioTitle()
                    activityTitleField = activity.getPortfolioTitle();
                }
                else {
                    activityTitleField = null;
                }
                updateRegistration(7, activityTitleField);
                if (activityTitleField != null) {
                    // read activity.getPortfolioTitle().get()
                    activityTitle = activityTitleField.get();
                }
                else {
                    activityTitle = null;
                }
        }
        else {
                activityTitle = null;
        }
        if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> activitySubtitleField;
                if (activity != null) {
                    // read activity.getSelectedDate()
                    activitySubtitleField = activity.getSelectedDate();
                }
                else {
                    activitySubtitleField = null;
                }
                updateRegistration(8, activitySubtitleField);
                if (activitySubtitleField != null) {
                    // read activity.getSelectedDate().get()
                    activitySubtitle = activitySubtitleField.get();
                }
                else {
                    activitySubtitle = null;
                }
        }
        else {
                activitySubtitle = null;
        }
        if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<String> activityIndicatorField;
                if (activity != null) {
                    // read activity.getStartDate()
                    activityIndicatorField = activity.getStartDate();
                }
                else {
                    activityIndicatorField = null;
                }
                updateRegistration(9, activityIndicatorField);
                if (activityIndicatorField != null) {
                    // read activity.getStartDate().get()
                    activityIndicator = activityIndicatorField.get();
                }
                else {
                    activityIndicator = null;
                }
        }
        else {
                activityIndicator = null;
        }
        // Same pattern, but one value drives two views: the visibility of root and the background
        // of noteText.
        long chartLoadingDirty = dirtyFlags & 0x6400L;
        if (chartLoadingDirty != 0) {
                ObservableBoolean activityChartLoadingState;
                if (activity != null) {
                    // read activity.getHasData()
                    activityChartLoadingState = activity.getHasData();
                }
                else {
                    activityChartLoadingState = null;
                }
                updateRegistration(10, activityChartLoadingState);
                if (activityChartLoadingState != null) {
                    // read activity.getHasData().get()
                    activityChartLoading = activityChartLoadingState.get();
                }
                else {
                    activityChartLoading = false;
                }
            if (chartLoadingDirty != 0) {
                // As with scrub active, records the branch on the local copy: 0x40000 for true and
                // 0x20000 for false.
                dirtyFlags |= activityChartLoading ? 0x40000L : 0x20000L;
            }
                // read activity.getHasData().get() ? @drawable/portfolio_value_indicator : null
                if (activityChartLoading) {
                    // The drawable is loaded with the context of noteText, the view it is
                    // applied to below. While chart loading is false, the drawable is cleared to
                    // null.
                    activityChartLoadingDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.noteText.getContext(), R.drawable.portfolio_value_indicator);
                }
                else {
                    activityChartLoadingDrawable = null;
                }
        }
        else {
                // These defaults are not applied, because root and noteText are only written under
                // the same mask, 0x6400.
                activityChartLoading = false;
                activityChartLoadingDrawable = null;
        }
        if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<String> activityGoalImageField;
                if (activity != null) {
                    // read activity.getGainsPercentage()
                    activityGoalImageField = activity.getGainsPercentage();
                }
                else {
                    activityGoalImageField = null;
                }
                updateRegistration(11, activityGoalImageField);
                if (activityGoalImageField != null) {
                    // read activity.getGainsPercentage().get()
                    activityGoalImage = activityGoalImageField.get();
                }
                else {
                    activityGoalImage = null;
                }
        }
        else {
                activityGoalImage = null;
        }
        // 0x7000 is 0x6000 plus bit 0x1000 for field 12.
        if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> activityShowAmountField;
                if (activity != null) {
                    // read activity.getEndDate()
                    activityShowAmountField = activity.getEndDate();
                }
                else {
                    activityShowAmountField = null;
                }
                updateRegistration(12, activityShowAmountField);
                if (activityShowAmountField != null) {
                    // read activity.getEndDate().get()
                    activityShowAmount = activityShowAmountField.get();
                }
                else {
                    activityShowAmount = null;
                }
        }
        else {
                activityShowAmount = null;
        }
    }
    else {
        activityChartLoading = false;
        activityValue = null;
        activityGoalImage = null;
        activityRefreshRunnable = null;
        activityIndicator = null;
        activityChartLoadingDrawable = null;
        activityManagementFee = null;
        activityReturnsVisible = false;
        activityManagementFeeVisible = false;
        activityPeriodClickListener = null;
        activityShowAmount = null;
        activitySubtitle = null;
        activityTitle = null;
        activityScrubActiveVisibility = 0;
        activityNetDeposits = null;
        activityEarnings = null;
    }
    // batch finished
    if ((dirtyFlags & 0x6000L) != 0) {
        // All five buttons share one listener, and onClick hands the clicked view to
        // onPeriodClick; when no activity is set the listener is null, which removes the click
        // handler.
        this.depositButton.setOnClickListener(activityPeriodClickListener);
        this.editButton.setOnClickListener(activityPeriodClickListener);
        this.shareButton.setOnClickListener(activityPeriodClickListener);
        this.optionsButton.setOnClickListener(activityPeriodClickListener);
        this.withdrawButton.setOnClickListener(activityPeriodClickListener);
        // The chart container gets the refresh runnable, which calls activity.loadData() when it
        // is run.
        BindingAdapters.setOnClickRunnable(this.chartContainer, activityRefreshRunnable);
    }
    // Each block writes a view only when its own group's mask is set, using the value computed
    // under that same mask, so views of unchanged groups are left alone.
    if ((dirtyFlags & 0x6002L) != 0) {
        TextViewBindingAdapter.setText(this.mValueText, activityValue);
    }
    if ((dirtyFlags & 0x6020L) != 0) {
        // mEarningsText shows the value of activity.getGains(), which was read into
        // activityManagementFee.
        TextViewBindingAdapter.setText(this.mEarningsText, activityManagementFee);
    }
    if ((dirtyFlags & 0x6800L) != 0) {
        TextViewBindingAdapter.setText(this.mSimpleReturnText, activityGoalImage);
    }
    if ((dirtyFlags & 0x6008L) != 0) {
        app.databinding2.ViewBindings.bindVisibility(this.mManagementFeeText, activityManagementFeeVisible);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
        app.databinding2.ViewBindings.bindVisibility(this.mChartProgress, activityReturnsVisible);
    }
    if ((dirtyFlags & 0x6200L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, activityIndicator);
    }
    if ((dirtyFlags & 0x6400L) != 0) {
        app.databinding2.ViewBindings.bindVisibility(this.root, activityChartLoading);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noteText, activityChartLoadingDrawable);
    }
    if ((dirtyFlags & 0x7000L) != 0) {
        TextViewBindingAdapter.setText(this.changeText, activityShowAmount);
    }
    if ((dirtyFlags & 0x6080L) != 0) {
        TextViewBindingAdapter.setText(this.labelText, activityTitle);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
        TextViewBindingAdapter.setText(this.dateText, activitySubtitle);
    }
    // dateText is written by two groups: its text comes from getSelectedDate() under 0x6100 and
    // its visibility from getScrubActive() under 0x6001, so either can change without touching the
    // other.
    if ((dirtyFlags & 0x6001L) != 0) {
        this.dateText.setVisibility(activityScrubActiveVisibility);
    }
    if ((dirtyFlags & 0x6004L) != 0) {
        TextViewBindingAdapter.setText(this.detailText, activityNetDeposits);
    }
    if ((dirtyFlags & 0x6010L) != 0) {
        // noteText gets its text here and its background from the getHasData() group above.
        TextViewBindingAdapter.setText(this.noteText, activityEarnings);
    }
  }
    // Listener Stub Implementations
    public static class PeriodClickListener implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; setValue sets it on each bind that has an
         * activity.
         */
        private com.torrevik.goals.details.views.PortfolioDetailsActivity value;
        /**
         * Returns this when given an activity and null otherwise, so the caller installs no
         * listener when there is nothing to forward to.
         */
        public PeriodClickListener setValue(com.torrevik.goals.details.views.PortfolioDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance was returned by setValue and installed on a
            // view.
            this.value.onPeriodClick(arg0);
        }
    }
    /**
     * Same shape as PeriodClickListener, but run() forwards to the activity's loadData().
     */
    public static class DetailsRefreshRunnable implements java.lang.Runnable{
        private com.torrevik.goals.details.views.PortfolioDetailsActivity value;
        public DetailsRefreshRunnable setValue(com.torrevik.goals.details.views.PortfolioDetailsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.loadData();
        }
    }
}
