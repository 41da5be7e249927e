/*
 * Binds the time-horizon picker layout to its activity: the next button, the list and an included
 * toolbar. setActivity stores the activity and marks bit 0x4. executeBindings then reads the
 * activity's adapter, click handler and selectionChanged flag and writes them to the views.
 * selectionChanged is observed as local field 1, so toggling it marks bit 0x2 and re-runs only the
 * button's enabled state. The toolbar binding is invalidated, checked and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public class InvestTimeHorizonPickerBinding2 extends InvestTimeHorizonPickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // The root (slot 0) includes the toolbar layout, whose binding is stored in slot 3. Slots 1
    // and 2 hold the list and the button.
    includes = new ViewDataBinding.IncludedLayouts(4);
    includes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {3},
        new int[] {R.layout.toolbar});
    viewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private PickerRunnable mActivityOnNextAndroidViewViewOnClickListener;

  public InvestTimeHorizonPickerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private InvestTimeHorizonPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (app.databinding.ToolbarBinding) bindings[3]
        );
    this.button.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means full invalidation, and it is the only bit that also installs the layout
        // manager in executeBindings.
        mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setActivity((com.torrevik.investments.views.InvestTimeHorizonPickerActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable com.torrevik.investments.views.InvestTimeHorizonPickerActivity activity) {
    // Bit 0x4 makes the next executeBindings recompute the click handler, the adapter and the
    // button state. notifyPropertyChanged(10) tells observers of variable 10.
    this.mActivity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewState((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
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
  /**
   * Runs when the selectionChanged flag registered as local field 1 changes. Only fieldId 0, the
   * any-change property id, sets bit 0x2 and returns true.
   */
  private boolean onChangeViewState(androidx.databinding.ObservableBoolean ViewState, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean activitySelectionChangedGet = false;
    com.torrevik.investments.views.InvestTimeHorizonPickerActivity activity = this.mActivity;
    androidx.databinding.ObservableBoolean activitySelectionChanged = null;
    app.databinding.InvestTimeHorizonPickerBinding2.PickerRunnable activityOnNextAndroidViewViewOnClickListener = null;
    adapters.ItemAdapter<app.soltevio.model.BindableListItem> activityAdapter = null;

    // 0xe covers selectionChanged (0x2), a new activity (0x4) and full invalidation (0x8). For
    // example, a toggle of selectionChanged alone gives 0x2: it enters this block but skips the
    // 0xc branch, so only setEnabled runs below.
    if ((dirtyFlags & 0xeL) != 0) {
            // With a null activity this branch is skipped, so the button gets a null runnable and
            // the list a null adapter. Otherwise one PickerRunnable instance is reused and
            // repointed at the current activity.
            if ((dirtyFlags & 0xcL) != 0 && activity != null) {
                // read (activity::onNext)
                activityOnNextAndroidViewViewOnClickListener = (((mActivityOnNextAndroidViewViewOnClickListener == null) ? (mActivityOnNextAndroidViewViewOnClickListener = new PickerRunnable()) : mActivityOnNextAndroidViewViewOnClickListener).setValue(activity));
                // read activity.adapter
                activityAdapter = activity.getAdapter();
            }

            if (activity != null) {
                // read activity.selectionChanged
                activitySelectionChanged = activity.getSelectionChanged();
            }
            // Points local field 1 at the current observable, or at nothing when it is null, so
            // later toggles reach onChangeViewState.
            updateRegistration(1, activitySelectionChanged);

            if (activitySelectionChanged != null) {
                // read activity.selectionChanged.get()
                activitySelectionChangedGet = activitySelectionChanged.get();
            }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.button.setEnabled(activitySelectionChangedGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        BindingAdapters.setOnClickRunnable(this.button, activityOnNextAndroidViewViewOnClickListener);
        this.recyclerView.setAdapter(activityAdapter);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on full invalidation, so the layout manager is set once and is not replaced
        // when the activity changes.
        BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
    }
    executeBindingsOn(toolbar);
  }

  // Runs the activity's onNext when the button is clicked
  public static class PickerRunnable implements java.lang.Runnable {
      /**
       * run calls onNext on this, so setValue must first receive a non-null activity.
       */
      private com.torrevik.investments.views.InvestTimeHorizonPickerActivity value;
      public PickerRunnable setValue(com.torrevik.investments.views.InvestTimeHorizonPickerActivity value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void run(){
          this.value.onNext();
      }
  }

  // bindings still waiting to be executed
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
