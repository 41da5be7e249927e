/*
 * Binds a layout holding a continue button, an options RecyclerView and an included toolbar to a
 * FundingOption header model and a ListViewModel that supplies the list adapter. Setters and
 * observable callbacks only OR bits into dirtyFlags and ask for a rebind; executeBindings later
 * snapshots the bits and updates just the views whose masks match. The button's text and enabled
 * state come from observables owned by the header, registered so that their changes return through
 * onFieldChange. The toolbar binding is invalidated, checked and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import adapters.ItemAdapter;
import app.list.FundingOption;
import app.list.ListViewModel;

public class ButtonRecyclerBinding extends FundingOptionsBinding {
  /**
   * Declares the toolbar include: the root at index 0 contains it, and mapBindings puts its
   * binding in slot 3 of four.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(4);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {3},
        new int[] {com.torrevik.R.layout.toolbar});
    sViewsWithIds = null;
  }

  // views
  private final RelativeLayout rootLayout;
  /**
   * Built lazily on the first bind and reused, so rebinding only replaces the FundingOption
   * inside.
   */
  private ClickRunnable clickRunnable;
  // Dirty flags
  private  long dirtyFlags = -1L;

  public ButtonRecyclerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ButtonRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (MaterialButton) bindings[2]
        , (RecyclerView) bindings[1]
        , (ToolbarBinding) bindings[3]
        );
    this.continueButton.setTag(null);
    this.optionsRecycler.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit; every mask tested in executeBindings contains it, so this
        // one assignment makes the next pass redo all view updates.
        dirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (3 == variableId) {
        setHeaderViewModel((FundingOption) variable);
      }
      else if (4 == variableId) {
        setSelectedOptionViewModel((ListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHeaderViewModel(FundingOption HeaderViewModel) {
    this.headerViewModel = HeaderViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setSelectedOptionViewModel(ListViewModel SelectedOptionViewModel) {
    this.selectedOptionViewModel = SelectedOptionViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFirst((ObservableString) object, fieldId);
      case 1 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
      case 2 :
        return onChangeEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole observable, sets the title bit; other property ids are
   * ignored and return false.
   */
  private boolean onChangeFirst(ObservableString Firstg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(ObservableBoolean Enabledg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for the
    // next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FundingOption headerViewModel = this.headerViewModel;
    String firstColon = null;
    ListViewModel selectedOptionViewModel = this.selectedOptionViewModel;
    ObservableField<String> firstg = null;
    boolean enabledColonInput = false;
    ObservableBoolean enabledg = null;
    ClickRunnable headerViewModelOnButtonPressedjavaLangObject = null;
    ItemAdapter selectedOptionViewModelGetAdapter = null;

    if ((dirtyFlags & 0x2dL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
        if (headerViewModel != null) {
          firstg = headerViewModel.getButtonModel();
        }
        // Moves local field 0's listener to the current title observable, or drops it when that is
        // null. Example: with only bit 0x1 set, 0x1 & 0x29 != 0 but 0x1 & 0x2c == 0, so only the
        // text is rebound.
        updateRegistration(0, firstg);
        if (firstg != null) {
          firstColon = (String) firstg.get();
        }
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        if (headerViewModel != null) {
          enabledg = headerViewModel.getEnabled();
        }
        updateRegistration(2, enabledg);
        if (enabledg != null) {
          enabledColonInput = enabledg.get();
        }
      }
      if ((dirtyFlags & 0x28L) != 0) {
        if (headerViewModel != null) {
          // read headerViewModel::onButtonPressed
          headerViewModelOnButtonPressedjavaLangObject = ((clickRunnable == null) ? (clickRunnable = new ClickRunnable()) : clickRunnable).setValue(headerViewModel);
        }
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
      if (selectedOptionViewModel != null) {
        // read selectedOptionViewModel.getAdapter()
        selectedOptionViewModelGetAdapter = selectedOptionViewModel.getAdapter();
      }
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      this.continueButton.setEnabled(enabledColonInput);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      TextViewBindingAdapter.setText(this.continueButton, firstColon);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      final Runnable continueClick = headerViewModelOnButtonPressedjavaLangObject;
      BindingAdapters.setClickListenerIfNotNull(this.continueButton, continueClick == null ? null : v -> continueClick.run());
    }
    // Only invalidateAll sets 0x20, so the layout manager is created on the first bind and after
    // each full invalidation, not on model changes.
    if ((dirtyFlags & 0x20L) != 0) {
      BindingAdapters.setLayoutManagerFromFactory(this.optionsRecycler, LayoutManagers.create());
    }
    if ((dirtyFlags & 0x30L) != 0) {
      BindingAdapters.setRecyclerAdapter(this.optionsRecycler, selectedOptionViewModelGetAdapter);
    }
    executeBindingsOn(toolbarBinding);
  }
  /* flag mapping
      flag 0 (0x1L): headerViewModel title
      flag 1 (0x2L): toolbarBinding
      flag 2 (0x4L): headerViewModel enabled
      flag 3 (0x8L): headerViewModel
      flag 4 (0x10L): selectedOptionViewModel
      flag 5 (0x20L): null
    flag mapping end*/
public static class ClickRunnable implements Runnable {
        private FundingOption value;
        public ClickRunnable setValue(FundingOption value) {
            this.value = value;
            // Returns null for a null value, so no click target is produced; otherwise it returns
            // the same reused instance.
            return value == null ? null : this;
        }

    @Override
public void run() {
// The header is read at click time, so one swapped in by a later rebind receives the click.
this.value.onButtonPressed(); 
}}
}
