/*
 * Binds a BadgeViewModel to a badge layout: title and subtitle text, the title colour, an icon
 * resource and the visibility of one inner view. setViewModel sets bit 0x8 and invalidateAll sets
 * bit 0x10. Each observable the model returns is registered in a numbered slot, and that slot's
 * change handler sets its own bit: slot 0 (color) sets 0x1, slot 1 (icon id) sets 0x2 and slot 2
 * (visible) sets 0x4. executeBindings masks a snapshot of these bits, so a change in one
 * observable rereads and reapplies only the views that depend on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AmountBadgeBinding extends ToolbarContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // These views have ids but no binding expression. mapBindings puts the two containers at
    // indices 5 and 6 of the bindings array, and the constructor hands them to the superclass.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.torrevik.R.id.icon_container, 5);
    sViewsWithIds.put(com.torrevik.R.id.text_container, 6);
  }

  // Bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  /**
   * Root layout at bindings index 0, kept here only so its tag can be cleared.
   */
  private final android.widget.LinearLayout mboundView0;

  /**
   * View at bindings index 2. Its visibility follows the negation of the model's visible flag.
   */
  private final android.view.View mboundView2;

  public AmountBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Called for slot 1, where executeBindings registers the icon-resource observable. Only field id
   * 0 sets bit 0x2; any other id returns false and marks nothing dirty.
   */
  private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 2, the visible observable. Bit 0x4 reruns only the 0x1c block that computes
   * and applies the inverted visibility.
   */
  private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 0, the colour observable. Bit 0x1 falls inside mask 0x19, so only setTextColor
   * runs again.
   */
  private boolean onChangeColor(androidx.databinding.ObservableInt Color, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      // Every mask in executeBindings (0x19, 0x18, 0x1a and 0x1c) contains 0x10, so this bit alone
      // reruns all bindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number that executeBindings passed to updateRegistration. The cast
    // in each case has to match the type registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeColor((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (11 == variableId) {
          setViewModel((app.onboarding.BadgeViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(app.onboarding.BadgeViewModel ViewModel) {
    // The model is stored in the inherited toolbarBinding field, and executeBindings reads it from
    // there.
    this.toolbarBinding = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A change that arrives while the views
    // are being written sets fresh bits and causes another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.onboarding.BadgeViewModel ViewModel = toolbarBinding;
    int colorGet = 0;
    java.lang.String viewModelTitle = null;
    int itemIconResIdGet = 0;
    java.lang.String viewModelSubtitle = null;
    boolean visibleGet = false;
    boolean visibleGetNot = false;
    androidx.databinding.ObservableInt color = null;
    androidx.databinding.ObservableInt itemIconResId = null;
    androidx.databinding.ObservableBoolean visible = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x19 is colour bit 0x1 plus model bit 0x8 and invalidate bit 0x10. For example, a
        // colour change alone gives 0x1, which passes here and reaches only setTextColor below.
        if ((dirtyFlags & 0x19L) != 0) {

            if (ViewModel != null) {
                // read viewModel.color
                color = ViewModel.getColor();
            }
            // Registering again ties slot 0's change notifications to whichever colour observable
            // the current model returns.
            updateRegistration(0, color);


            if (color != null) {
                // read viewModel.color.get()
                colorGet = color.get();
            }
        }


        // Title and subtitle are plain values, not observables, so only a model replacement (0x8)
        // or invalidateAll (0x10) refreshes them.
        if ((dirtyFlags & 0x18L) != 0) {

            if (ViewModel != null) {
                // read viewModel.title
                viewModelTitle = ViewModel.getTitle();
                // read viewModel.subtitle
                viewModelSubtitle = ViewModel.getSubtitle();
            }
        }


        if ((dirtyFlags & 0x1aL) != 0) {

            if (ViewModel != null) {
                // read viewModel.iconResId
                itemIconResId = ViewModel.getIconResId();
            }
            updateRegistration(1, itemIconResId);


            if (itemIconResId != null) {
                // read viewModel.iconResId.get()
                itemIconResIdGet = itemIconResId.get();
            }
        }


        if ((dirtyFlags & 0x1cL) != 0) {

            if (ViewModel != null) {
                // read viewModel.visible
                visible = ViewModel.getVisible();
            }
            updateRegistration(2, visible);


            if (visible != null) {
                // read viewModel.visible.get()
                visibleGet = visible.get();
            }
            // This runs even when visible is null, in which case visibleGetNot becomes true.
            visibleGetNot = !visibleGet;
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.titleView.setTextColor(colorGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        BindingAdapters.setImageResourceId(this.icon, itemIconResIdGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // The view receives the negated flag: a visible value of true passes false to
        // bindVisibility.
        app.databinding2.ViewBindings.bindVisibility(this.mboundView2, visibleGetNot);
    }
  }

  private AmountBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
, (android.widget.TextView) bindings[3]
, (android.widget.TextView) bindings[4]
, (android.widget.LinearLayout) bindings[5]
, (android.widget.ImageView) bindings[1]
, (android.widget.LinearLayout) bindings[6]
);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // This must run after every view field is assigned, because executeBindings writes to those
    // fields.
    invalidateAll();
  }
}
