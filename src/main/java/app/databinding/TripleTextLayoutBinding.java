/*
 * Binds three text views to three ObservableField strings of an info view model. Each field has
 * its own dirty bit, so a change to one field refreshes only its own view. setViewModel() and
 * invalidateAll() set broad bits, and each field observer sets one bit. executeBindings() takes
 * the bits under the lock, then refetches and re-registers only the fields whose masks match, and
 * sets text only on the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TripleTextLayoutBinding extends TripleTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public TripleTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TripleTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count is 3. Fields 0, 1 and 2 are the second, first and third
    // ObservableFields; K() and the a0 calls in executeBindings() use this same numbering and must stay in step.
    super(bindingComponent, root, 3, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
    this.titleView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // Bits: 0x1 second field, 0x2 first field, 0x4 third field, 0x8 view model set, 0x10 full
        // rebind. invalidateAll() sets only 0x10.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemSecond((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeItemFirst((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeItemThird((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * ObservableField reports its changes with field id 0; any other id leaves the flags unchanged
   * and returns false. The two handlers below follow the same rule for bits 0x2 and 0x4.
   */
  private boolean onChangeItemSecond(androidx.databinding.ObservableField ItemSecond, int fieldId) {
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

  private boolean onChangeItemFirst(androidx.databinding.ObservableField ItemFirst, int fieldId) {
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

  private boolean onChangeItemThird(androidx.databinding.ObservableField ItemThird, int fieldId) {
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setViewModel((checkviewmodels.InfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable checkviewmodels.InfoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  ;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    checkviewmodels.InfoViewModel viewModel = this.viewModel;
    java.lang.String itemThirdValue = null;
    androidx.databinding.ObservableField itemSecond = null;
    androidx.databinding.ObservableField itemFirst = null;
    java.lang.String itemSecondValue = null;
    androidx.databinding.ObservableField itemThird = null;
    java.lang.String itemFirstValue = null;
    // 0x1f is the union of all five bits, so any pending change enters this block.
    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 combines the view model bit (0x8), the full rebind bit (0x10) and the second field's
      // bit (0x1). For example, when only the second field's value changes, the flags are 0x1.
      // This block then rereads getValue() and updates valueView, while 0x1 & 0x1a and 0x1 & 0x1c
      // are both zero, so the title and subtitle views are left alone.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          itemSecond = viewModel.getValue();
        }
        // Re-registers local field 0 against whichever field the current view model returns, so
        // after a view model swap, the new field's changes are the ones that reach
        // onChangeItemSecond().
        updateRegistration(0, itemSecond);


        if (itemSecond != null) {
          itemSecondValue = (java.lang.String) itemSecond.get();
        }
      }
      // 0x1a pairs the first field's bit 0x2 with the view model and full rebind bits; the value
      // read here goes to titleView below.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          itemFirst = viewModel.getTitle();
        }
        updateRegistration(1, itemFirst);


        if (itemFirst != null) {
          itemFirstValue = (java.lang.String) itemFirst.get();
        }
      }
      // 0x1c pairs the third field's bit 0x4 with the same two bits; the value read here goes to
      // subtitleView below.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          itemThird = viewModel.getSubtitle();
        }
        updateRegistration(2, itemThird);


        if (itemThird != null) {
          itemThirdValue = (java.lang.String) itemThird.get();
        }
      }
    }
    // With a null view model or a null field the value stays null, and that null is what the text
    // setter receives.
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemFirstValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemThirdValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemSecondValue);
    }
  }
}
