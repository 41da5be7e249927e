/*
 * Binds an InvestCalculatorPage to a calculator layout with two seek bars, four text labels, a
 * progress bar, and image and button click targets. setViewModel sets bit 0x20 and invalidateAll
 * sets bit 0x40. The five observables taken from the page are registered in slots 0 to 4, and
 * their handlers set bits 0x1, 0x2, 0x4, 0x8 and 0x10. executeBindings copies these bits and
 * refreshes only what each bit covers. A change in one observable text rewrites one label, while
 * listeners, seek-bar positions and button visibility are reread only when the page is replaced or
 * everything is invalidated. Two nested Runnable stubs are cached on the binding and pointed at
 * the current page on each such pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;

public class SavingsGoalBinding extends SeekBarLabelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // These views carry no binding expression. mapBindings places the header and title at indices
    // 12 and 13 and the two progress frames at 14 and 15, and all four go to the superclass.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.torrevik.R.id.tv_header, 12);
    sViewsWithIds.put(com.torrevik.R.id.tv_title, 13);
    sViewsWithIds.put(com.torrevik.R.id.progress_invested, 14);
    sViewsWithIds.put(com.torrevik.R.id.progress_saved, 15);
  }

  // Bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  /**
   * Progress bar at bindings index 4, held only here. It shows returnPercent.
   */
  private final android.widget.ProgressBar mboundView4;

  /**
   * Created the first time it is needed and reused on every later rebind. withViewModel only
   * changes the page it calls.
   */
  private SavingsGoalBinding.CancelRunnable mModelCancelAndroidViewViewOnClickListener;

  private SavingsGoalBinding.SaveRunnable mModelOnOpenInfoAndroidViewViewOnClickListener;

  public SavingsGoalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * Called for slot 2, where perDayText is registered. Field id 0 sets bit 0x4, which the 0x64
   * mask turns into a new labelOne text.
   */
  private boolean onChangeGoalName(app.databinding.ObservableString GoalName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 4, the totalText field. Bit 0x10 falls inside mask 0x70, so only labelTwo is
   * rewritten.
   */
  private boolean onChangeGoalSubtitle(app.databinding.ObservableString GoalSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 1, the returnPercent observable. Bit 0x2 reruns the 0x62 block, which updates
   * the progress bar at index 4.
   */
  private boolean onChangeProgress(androidx.databinding.ObservableInt Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 0, the returnText field. Bit 0x1 falls inside mask 0x61, so only labelThree
   * changes.
   */
  private boolean onChangeGoalAmount(app.databinding.ObservableString GoalAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 3, the field from getYearsText. Bit 0x8 reruns the 0x68 block, which sets
   * labelFour.
   */
  private boolean onChangeGoalTarget(app.databinding.ObservableString GoalTarget, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
        return true;
    }
      return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x40 falls inside every mask, and it alone also triggers the white seek-bar tints.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers here are the ones executeBindings passes to updateRegistration. Each cast
    // must match the type registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeGoalAmount((app.databinding.ObservableString) object, fieldId);
      case 1 :
        return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeGoalName((app.databinding.ObservableString) object, fieldId);
      case 3 :
        return onChangeGoalTarget((app.databinding.ObservableString) object, fieldId);
      case 4 :
        return onChangeGoalSubtitle((app.databinding.ObservableString) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 11 is accepted. Other ids return false and change nothing.
      if (11 == variableId) {
          setViewModel((invest.upsell.InvestCalculatorPage) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(invest.upsell.InvestCalculatorPage ViewModel) {
    // The page is stored in the inherited mModel field, which executeBindings reads.
    this.mModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so an observable change that arrives
      // mid-update sets bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    invest.upsell.InvestCalculatorPage ViewModel = mModel;
    boolean modelIsVisible = false;
    int modelIsVisibleViewVISIBLEViewGONE = 0;
    SavingsGoalBinding.CancelRunnable modelCancelAndroidViewViewOnClickListener1 = null;
    SavingsGoalBinding.SaveRunnable modelOnOpenInfoAndroidViewViewOnClickListener1 = null;
    android.view.View.OnClickListener modelClickListener = null;
    android.view.View.OnClickListener modelAmountListener = null;
    android.widget.SeekBar.OnSeekBarChangeListener modelContributionListener = null;
    android.widget.SeekBar.OnSeekBarChangeListener modelYearsListener = null;
    int goalProgressGet = 0;
    int goalYearsMaxGet = 0;
    androidx.databinding.ObservableField returnText = null;
    java.lang.String returnTextGet = null;
    androidx.databinding.ObservableInt returnPercent = null;
    int returnPercentGet = 0;
    androidx.databinding.ObservableField perDayText = null;
    java.lang.String perDayTextGet = null;
    androidx.databinding.ObservableField returnLabel = null;
    java.lang.String returnLabelGet = null;
    androidx.databinding.ObservableField totalText = null;
    java.lang.String totalTextGet = null;

    if ((dirtyFlags & 0x7fL) != 0) {


        // Mask 0x60: none of these values is observed, so they refresh only on setViewModel (0x20)
        // or invalidateAll (0x40).
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null page every local keeps its default value. The click targets get null,
            // both seek bars go to 0 and the button is hidden.
            if (ViewModel != null) {
                // read model.visible
                modelIsVisible = ViewModel.getShowNavigation();
                // read (model::cancel)
                modelCancelAndroidViewViewOnClickListener1 = (((mModelCancelAndroidViewViewOnClickListener == null) ? (mModelCancelAndroidViewViewOnClickListener = new SavingsGoalBinding.CancelRunnable()) : mModelCancelAndroidViewViewOnClickListener)).withViewModel(ViewModel);
                // read model.contributionListener
                modelContributionListener = ViewModel.getContributionListener();
                // read model.amountListener
                modelAmountListener = ViewModel.getOnNextListener();
                // read model.progress
                goalProgressGet = ViewModel.getProgress();
                // read model.yearsListener
                modelYearsListener = ViewModel.getYearsListener();
                // read (model::openCalcInfo)
                modelOnOpenInfoAndroidViewViewOnClickListener1 = (((mModelOnOpenInfoAndroidViewViewOnClickListener == null) ? (mModelOnOpenInfoAndroidViewViewOnClickListener = new SavingsGoalBinding.SaveRunnable()) : mModelOnOpenInfoAndroidViewViewOnClickListener)).withViewModel(ViewModel);
                // read model.clickListener
                modelClickListener = ViewModel.getClickListener();
                // read model.yearsMax
                goalYearsMaxGet = ViewModel.getYearsMax();
            }


            if ((dirtyFlags & 0x60L) != 0) {
                if (modelIsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // For example, a page whose getShowNavigation returns false makes the button GONE, so
            // it takes no layout space.
            if (modelIsVisible) {
                    modelIsVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    modelIsVisibleViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }


        // Mask 0x61 is returnText's bit 0x1 plus 0x20 and 0x40. A returnText change alone yields
        // 0x1 and reaches only labelThree below.
        if ((dirtyFlags & 0x61L) != 0) {

                if (ViewModel != null) {
                    // read model.returnText
                    returnText = ViewModel.getReturnText();
                }
                // Registering again ties slot 0 to the current page's returnText, so a replaced
                // page's observable no longer drives the label.
                updateRegistration(0, returnText);


                if (returnText != null) {
                    // read model.returnText.get()
                    returnTextGet = (java.lang.String) returnText.get();
                }
        }


        if ((dirtyFlags & 0x62L) != 0) {

                if (ViewModel != null) {
                    // read model.returnPercent
                    returnPercent = ViewModel.getReturnPercent();
                }
                updateRegistration(1, returnPercent);


                if (returnPercent != null) {
                    // read model.returnPercent.get()
                    returnPercentGet = returnPercent.get();
                }
        }


        if ((dirtyFlags & 0x64L) != 0) {

                if (ViewModel != null) {
                    // read model.perDayText
                    perDayText = ViewModel.getPerDayText();
                }
                updateRegistration(2, perDayText);


                if (perDayText != null) {
                    // read model.perDayText.get()
                    perDayTextGet = (java.lang.String) perDayText.get();
                }
        }


        if ((dirtyFlags & 0x68L) != 0) {

                if (ViewModel != null) {
                    // read model.returnLabel
                    returnLabel = ViewModel.getYearsText();
                }
                updateRegistration(3, returnLabel);


                if (returnLabel != null) {
                    // read model.returnLabel.get()
                    returnLabelGet = (java.lang.String) returnLabel.get();
                }
        }


        if ((dirtyFlags & 0x70L) != 0) {

                if (ViewModel != null) {
                    // read model.totalText
                    totalText = ViewModel.getTotalText();
                }
                updateRegistration(4, totalText);


                if (totalText != null) {
                    // read model.totalText.get()
                    totalTextGet = (java.lang.String) totalText.get();
                }
        }
    }
    // Every value written here comes from the 0x60 block. A change reported by a registered
    // observable never reaches these views.
    if ((dirtyFlags & 0x60L) != 0) {

        this.button.setVisibility(modelIsVisibleViewVISIBLEViewGONE);
        BindingAdapters.setOnClickRunnable(this.button, modelCancelAndroidViewViewOnClickListener1);
        this.imageOne.setOnClickListener(modelClickListener);
        // The cached stub is passed as a Runnable, so the click calls the page method through
        // run().
        BindingAdapters.setOnClickRunnable(this.actionButton, modelOnOpenInfoAndroidViewViewOnClickListener1);
        BindingAdapters.setClickListenerIfNotNull(this.imageTwo, modelAmountListener);
        SeekBarBindingAdapter.setProgress(this.seekBarOne, goalProgressGet);
        BindingAdapters.setSeekBarChangeListener(this.seekBarOne, modelContributionListener);
        SeekBarBindingAdapter.setProgress(this.seekBarTwo, goalYearsMaxGet);
        BindingAdapters.setSeekBarChangeListener(this.seekBarTwo, modelYearsListener);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        this.mboundView4.setProgress(returnPercentGet);
    }
    // This runs only on invalidateAll or the initial pass, so the white tints are not reapplied
    // when the page changes.
    if ((dirtyFlags & 0x40L) != 0) {

        BindingAdapters.setProgressTint(this.seekBarOne, ViewDataBinding.getColorFromResource(this.seekBarOne, android.R.color.white));
        BindingAdapters.setThumbTint(this.seekBarOne, ViewDataBinding.getColorFromResource(this.seekBarOne, android.R.color.white));
        BindingAdapters.setProgressTint(this.seekBarTwo, ViewDataBinding.getColorFromResource(this.seekBarTwo, android.R.color.white));
        BindingAdapters.setThumbTint(this.seekBarTwo, ViewDataBinding.getColorFromResource(this.seekBarTwo, android.R.color.white));
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.labelOne, perDayTextGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        TextViewBindingAdapter.setText(this.labelTwo, totalTextGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        TextViewBindingAdapter.setText(this.labelThree, returnTextGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.labelFour, returnLabelGet);
    }
  }
  // Listener Stub Implementations
  public static class SaveRunnable implements java.lang.Runnable {
      private invest.upsell.InvestCalculatorPage value;
      /**
       * Returns null for a null page, so the view receives no runnable. Otherwise it returns this
       * same cached instance, now pointing at the page.
       */
      public SavingsGoalBinding.SaveRunnable withViewModel(invest.upsell.InvestCalculatorPage value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void run() {
          // Calls openCalcInfo on the page most recently passed to withViewModel.
          this.value.openCalcInfo();
      }
  }
  /**
   * Same pattern as SaveRunnable, delegating to openNext() instead.
   */
  public static class CancelRunnable implements java.lang.Runnable {
      private invest.upsell.InvestCalculatorPage value;
      public SavingsGoalBinding.CancelRunnable withViewModel(invest.upsell.InvestCalculatorPage value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void run() {
          this.value.openNext();
      }
  }

  private SavingsGoalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 5 matches slots 0 to 4. The superclass receives fifteen views in its own
    // parameter order, including the unbound ones at indices 12 to 15.
    super(bindingComponent, root, 5
, (android.widget.Button) bindings[2]
, (android.widget.ImageView) bindings[11]
, (com.google.android.material.button.MaterialButton) bindings[10]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (android.widget.ImageView) bindings[1]
, (android.widget.SeekBar) bindings[7]
, (android.widget.FrameLayout) bindings[14]
, (android.widget.FrameLayout) bindings[15]
, (android.widget.SeekBar) bindings[9]
, (android.widget.TextView) bindings[6]
, (android.widget.TextView) bindings[3]
, (android.widget.TextView) bindings[5]
, (android.widget.TextView) bindings[8]
, (android.widget.TextView) bindings[12]
, (android.widget.TextView) bindings[13]
);
    this.button.setTag(null);
    this.imageOne.setTag(null);
    this.actionButton.setTag(null);
    this.container.setTag(null);
    this.imageTwo.setTag(null);
    // The progress bar at index 4 is not passed to the superclass, so its field is assigned here.
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.seekBarOne.setTag(null);
    this.seekBarTwo.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    setRootTag(root);
    // This runs last so the first executeBindings finds every view field assigned and applies all
    // bindings, including the tints.
    invalidateAll();
  }
}
