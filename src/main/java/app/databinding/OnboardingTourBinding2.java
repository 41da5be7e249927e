/*
 * Binds the onboarding tour layout: a root, a container holding five included step layouts, a
 * toolbar and a progress bar. The activity is read here and also passed down to each included
 * binding. Four ObservableBoolean values from the activity are observed as local fields 0 to 3,
 * and each one drives one view's visibility. Each change handler sets one dirty bit, and
 * executeBindings recomputes only the visibilities whose bits are set. The included bindings are
 * invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public class OnboardingTourBinding2 extends OnboardingTourBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // The include list belongs to slot 1, the container. The five layouts go into slots 3 to 7 in
    // the order listed, and the ids in viewsWithIds take slots 8 and 9. That gives 10 slots, with
    // the root at 0.
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(1, 
        new String[] {"activity_onboarding_tour_saving", "activity_onboarding_tour_investing", "activity_onboarding_tour_spending", "activity_onboarding_tour_verify_your_identity", "activity_onboarding_tour_verify_your_email"},
        new int[] {3, 4, 5, 6, 7},
        new int[] {R.layout.activity_onboarding_tour_saving,
            R.layout.activity_onboarding_tour_investing,
            R.layout.activity_onboarding_tour_spending,
            R.layout.activity_onboarding_tour_verify_your_identity,
            R.layout.activity_onboarding_tour_verify_your_email});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 8);
    viewsWithIds.put(R.id.customer_verification_progress_bar, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final app.databinding.OnboardingTourBinding3 mboundView01;
  @NonNull
  private final app.databinding.OnboardingTourBinding5 mboundView02;
  @NonNull
  private final app.databinding.OnboardingTourBinding6 mboundView03;
  @NonNull
  private final app.databinding.ActivityOnboardingTourBinding mboundView04;
  @NonNull
  private final app.databinding.OnboardingTourBinding8 mboundView05;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public OnboardingTourBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private OnboardingTourBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observable local fields: 0 setupVisible, 1 showLoading, 2 finishedVisible and 3
    // identityVisible, as registered in executeBindings.
    super(bindingComponent, root, 4
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        );
    this.container.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The field numbering does not follow slot order. mboundView01 takes slot 4
    // (activity_onboarding_tour_investing) and mboundView02 takes slot 3
    // (activity_onboarding_tour_saving). mboundView03, 04 and 05 take slots 5, 6 and 7 (spending,
    // verify_your_identity, verify_your_email).
    this.mboundView01 = (app.databinding.OnboardingTourBinding3) bindings[4];
    setContainedBinding(this.mboundView01);
    this.mboundView02 = (app.databinding.OnboardingTourBinding5) bindings[3];
    setContainedBinding(this.mboundView02);
    this.mboundView03 = (app.databinding.OnboardingTourBinding6) bindings[5];
    setContainedBinding(this.mboundView03);
    this.mboundView04 = (app.databinding.ActivityOnboardingTourBinding) bindings[6];
    setContainedBinding(this.mboundView04);
    this.mboundView05 = (app.databinding.OnboardingTourBinding8) bindings[7];
    setContainedBinding(this.mboundView05);
    // Slot 2 has neither an include nor an id entry. It is the RelativeLayout whose visibility
    // follows setupVisible.
    this.mboundView1 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is full invalidation. Together with 0x10 it forms the 0x30 mask under which the
        // activity is handed to every included binding.
        mDirtyFlags = 0x20L;
    }
    // Each included binding keeps its own dirty flags, so each one is invalidated separately.
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    mboundView03.invalidateAll();
    mboundView04.invalidateAll();
    mboundView05.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding counts as pending here, checked in field order.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    if (mboundView02.hasPendingBindings()) {
      return true;
    }
    if (mboundView03.hasPendingBindings()) {
      return true;
    }
    if (mboundView04.hasPendingBindings()) {
      return true;
    }
    if (mboundView05.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setActivity((com.torrevik.onboarding.views.OnboardingTourActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.torrevik.onboarding.views.OnboardingTourActivity activity) {
    // Every mask in executeBindings contains 0x10. So a new activity makes all four visibilities
    // be re-read from it and sends it to all five includes.
    this.mActivity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is registered with setupVisible, 1 with showLoading, 2 with finishedVisible
    // and 3 with identityVisible. The handlers below set bits 0x1, 0x2, 0x4 and 0x8 respectively.
    switch (localFieldId) {
      case 0 :
        return onChangeSavingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeInvestingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSpendingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeVerifyVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the any-change property id, sets the bit. Any other id returns false, so no
   * rebind is requested.
   */
  private boolean onChangeSavingVisible(androidx.databinding.ObservableBoolean SavingVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeInvestingVisible(androidx.databinding.ObservableBoolean InvestingVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSpendingVisible(androidx.databinding.ObservableBoolean SpendingVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeVerifyVisible(androidx.databinding.ObservableBoolean VerifyVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means changes arriving mid-pass set bits for
    // the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int activityGetShowLoadingIntGetVisibility = 0;
    com.torrevik.onboarding.views.OnboardingTourActivity activity = this.mActivity;
    boolean activityFinishedVisibleGet = false;
    int activityFinishedVisibleBooleanIntGetVisibilityViewGONE = 0;
    int activityVerifyVisibleBooleanIntGetVisibilityViewGONE = 0;
    int videoNameFromSchedule = 0;
    androidx.databinding.ObservableBoolean activityFinishedVisible = null;
    int activityGetSetupVisibleIntGetVisibility = 0;
    int activitySetupVisibleBooleanIntGetVisibilityViewGONE = 0;
    boolean activityVerifyVisibleGet = false;
    androidx.databinding.ObservableBoolean activityVerifyVisible = null;
    int activityShowLoadingIntGetVisibility1 = 0;
    int activityFinishedVisibleBooleanIntGetVisibilityViewGONE1 = 0;
    androidx.databinding.ObservableBoolean activitySetupVisible = null;
    androidx.databinding.ObservableBoolean activityShowLoading = null;
    boolean activityShowLoadingGet = false;
    boolean activitySetupVisibleGet = false;

    // 0x3f covers every bit this binding sets: field changes 0x1 to 0x8, a new activity 0x10 and
    // full invalidation 0x20. For example, showLoading turning false sets only 0x2. Then only the
    // 0x32 block runs and the progress bar becomes INVISIBLE, while 0x31, 0x34, 0x38 and 0x30 all
    // miss.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 means setupVisible changed, a new activity, or full invalidation. Each later mask
        // follows the same pattern with its own field bit.
        if ((dirtyFlags & 0x31L) != 0) {



                if (activity != null) {
                    // read activity.setupVisible
                    activitySetupVisible = activity.getSetupVisible();
                }
                // Moves local field 0's listener onto the current activity's setupVisible, or
                // drops it when there is none. A replaced activity therefore stops driving the
                // view.
                updateRegistration(0, activitySetupVisible);


                // A null activity or observable leaves the value false, so the RelativeLayout
                // resolves to GONE.
                if (activitySetupVisible != null) {
                    // read activity.setupVisible.get()
                    activitySetupVisibleGet = activitySetupVisible.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(activitySetupVisibleGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read activity.setupVisible.get() ? View.VISIBLE : View.GONE
            activitySetupVisibleBooleanIntGetVisibilityViewGONE = ((activitySetupVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read activity.setupVisible.get() ? View.VISIBLE : View.GONE
            activityGetSetupVisibleIntGetVisibility = activitySetupVisibleBooleanIntGetVisibilityViewGONE;
        }
        // showLoading maps to INVISIBLE rather than GONE, so the progress bar keeps its space in
        // the layout while hidden.
        if ((dirtyFlags & 0x32L) != 0) {



                if (activity != null) {
                    // read activity.showLoading
                    activityShowLoading = activity.getShowLoading();
                }
                updateRegistration(1, activityShowLoading);


                if (activityShowLoading != null) {
                    // read activity.showLoading.get()
                    activityShowLoadingGet = activityShowLoading.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(activityShowLoadingGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read activity.showLoading.get() ? View.VISIBLE : View.INVISIBLE
            activityShowLoadingIntGetVisibility1 = ((activityShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read activity.showLoading.get() ? View.VISIBLE : View.INVISIBLE
            activityGetShowLoadingIntGetVisibility = activityShowLoadingIntGetVisibility1;
        }
        // finishedVisible feeds the root of mboundView05, the slot 7 include.
        if ((dirtyFlags & 0x34L) != 0) {



                if (activity != null) {
                    // read activity.finishedVisible
                    activityFinishedVisible = activity.getFinishedVisible();
                }
                updateRegistration(2, activityFinishedVisible);


                if (activityFinishedVisible != null) {
                    // read activity.finishedVisible.get()
                    activityFinishedVisibleGet = activityFinishedVisible.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(activityFinishedVisibleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read activity.finishedVisible.get() ? View.VISIBLE : View.GONE
            activityFinishedVisibleBooleanIntGetVisibilityViewGONE1 = ((activityFinishedVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read activity.finishedVisible.get() ? View.VISIBLE : View.GONE
            activityFinishedVisibleBooleanIntGetVisibilityViewGONE = activityFinishedVisibleBooleanIntGetVisibilityViewGONE1;
        }
        // identityVisible feeds the root of mboundView04, the slot 6 include. Its visibility value
        // is carried in videoNameFromSchedule.
        if ((dirtyFlags & 0x38L) != 0) {



                if (activity != null) {
                    // read activity.identityVisible
                    activityVerifyVisible = activity.getIdentityVisible();
                }
                updateRegistration(3, activityVerifyVisible);


                if (activityVerifyVisible != null) {
                    // read activity.identityVisible.get()
                    activityVerifyVisibleGet = activityVerifyVisible.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(activityVerifyVisibleGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read activity.identityVisible.get() ? View.VISIBLE : View.GONE
            activityVerifyVisibleBooleanIntGetVisibilityViewGONE = ((activityVerifyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read activity.identityVisible.get() ? View.VISIBLE : View.GONE
            videoNameFromSchedule = activityVerifyVisibleBooleanIntGetVisibilityViewGONE;
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // The progress bar is visible only while showLoading is true.
        this.progressBar.setVisibility(activityGetShowLoadingIntGetVisibility);
    }
    // Only a new activity or full invalidation re-sends the activity to the includes. A visibility
    // toggle alone, such as 0x4, skips this.
    if ((dirtyFlags & 0x30L) != 0) {
        this.mboundView01.setActivity(activity);
        this.mboundView02.setActivity(activity);
        this.mboundView03.setActivity(activity);
        this.mboundView04.setActivity(activity);
        this.mboundView05.setActivity(activity);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // The verify_your_identity include is shown or hidden as a whole through its root view.
        this.mboundView04.getRoot().setVisibility(videoNameFromSchedule);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The verify_your_email include is shown or hidden as a whole through its root view.
        this.mboundView05.getRoot().setVisibility(activityFinishedVisibleBooleanIntGetVisibilityViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // mboundView1 is the slot 2 RelativeLayout inside the container.
        this.mboundView1.setVisibility(activityGetSetupVisibleIntGetVisibility);
    }
    // The includes run their own bindings now, after receiving the activity above, so they bind
    // against the current activity in the same pass.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
    executeBindingsOn(mboundView03);
    executeBindingsOn(mboundView04);
    executeBindingsOn(mboundView05);
  }

  // bindings still waiting to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
