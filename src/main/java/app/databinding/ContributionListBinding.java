/*
 * Binds a ContributionViewModel to a scrolling dialog layout with a title, a subtitle, two buttons
 * and a recycler list. setModel sets bit 0x10 and invalidateAll sets bit 0x20. The four
 * ObservableFields read from the model are registered in slots 0 to 3: subtitle, title, positive
 * text and negative text. Their handlers set bits 0x1, 0x2, 0x4 and 0x8. executeBindings copies
 * the flags and, mask by mask, rereads only the affected values before writing them to the views.
 * The button listener and the adapter are not observed, so they change only when the model is set
 * again or everything is invalidated. The layout manager is applied only on a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContributionListBinding extends MultiSelectDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // Bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  /**
   * Root scroll view at bindings index 0, kept only so its tag can be cleared.
   */
  private final androidx.core.widget.NestedScrollView mboundView0;

  /**
   * Subtitle view at bindings index 2. It is declared here because the superclass constructor
   * receives only the two buttons and the list.
   */
  private final android.widget.TextView subtitleView;

  /**
   * Title view at bindings index 1, written by the 0x32 block.
   */
  private final android.widget.TextView titleView;

  public ContributionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Called for slot 2, where the positive-text field is registered. Field id 0 sets bit 0x4, and
   * the 0x34 mask then rewrites the positive button label.
   */
  private boolean onChangeSubtitle(app.databinding.ObservableString Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 3, the negative-text field. Bit 0x8 reruns only the 0x38 block that relabels
   * the negative button.
   */
  private boolean onChangeTotal(app.databinding.ObservableString Total, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 0, the subtitle field. Bit 0x1 reruns the 0x31 block, which sets both the
   * subtitle text and its visibility.
   */
  private boolean onChangeCount(app.databinding.ObservableString Count, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
        return true;
    }
      return false;
  }
  /**
   * Called for slot 1, the title field. Bit 0x2 falls inside mask 0x32, so only the title view is
   * rewritten.
   */
  private boolean onChangeTitle(app.databinding.ObservableString Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      // Bit 0x20 falls inside every mask, and it alone triggers the layout-manager binding at the
      // end of executeBindings.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCount((app.databinding.ObservableString) object, fieldId);
      case 1 :
        return onChangeTitle((app.databinding.ObservableString) object, fieldId);
      case 2 :
        return onChangeSubtitle((app.databinding.ObservableString) object, fieldId);
      case 3 :
        return onChangeTotal((app.databinding.ObservableString) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 12 is accepted. Other ids return false and leave the model unchanged.
      if (12 == variableId) {
          setModel((app.multiselect.ContributionViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setModel(app.multiselect.ContributionViewModel Model) {
    // The model is stored in the inherited mModel field, which executeBindings reads.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a field change that arrives during the
      // update sets new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.multiselect.ContributionViewModel Model = mModel;
    java.lang.String modelSubtitleGet = null;
    int modelSubtitleGetLength = 0;
    java.lang.String modelTitleGet = null;
    java.lang.String modelPositiveTextGet = null;
    java.lang.String modelNegativeTextGet = null;
    int modelSubtitleGetLengthViewVISIBLEViewGONE = 0;
    android.view.View.OnClickListener modelButtonListener = null;
    androidx.databinding.ObservableField subtitle = null;
    adapters.ItemAdapter modelAdapter = null;
    androidx.databinding.ObservableField title = null;
    androidx.databinding.ObservableField positiveText = null;
    androidx.databinding.ObservableField negativeText = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

            if (Model != null) {
                // read model.subtitle
                subtitle = Model.getSubtitle();
            }
            // Registering again ties slot 0 to whatever subtitle field the current model returns.
            // A replaced model's field stops driving this view.
            updateRegistration(0, subtitle);


            if (subtitle != null) {
                // read model.subtitle.get()
                modelSubtitleGet = (java.lang.String) subtitle.get();
            }


            // A null field or null string leaves the length at 0, which hides the subtitle.
            if (modelSubtitleGet != null) {
                // read model.subtitle.get().length()
                modelSubtitleGetLength = modelSubtitleGet.length();
            }


            if ((dirtyFlags & 0x31L) != 0) {
                if (modelSubtitleGetLength > 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // For example, a null or "" subtitle gives length 0 and GONE, while "Pick one" gives
            // length 8 and VISIBLE. An empty subtitle therefore takes up no space in the layout.
            if (modelSubtitleGetLength > 0) {
                    modelSubtitleGetLengthViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    modelSubtitleGetLengthViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }


        if ((dirtyFlags & 0x32L) != 0) {

            if (Model != null) {
                // read model.title
                title = Model.getTitle();
            }
            updateRegistration(1, title);


            if (title != null) {
                // read model.title.get()
                modelTitleGet = (java.lang.String) title.get();
            }
        }


        if ((dirtyFlags & 0x34L) != 0) {

            if (Model != null) {
                // read model.positiveText
                positiveText = Model.getPositiveText();
            }
            updateRegistration(2, positiveText);


            if (positiveText != null) {
                // read model.positiveText.get()
                modelPositiveTextGet = (java.lang.String) positiveText.get();
            }
        }


        if ((dirtyFlags & 0x38L) != 0) {

            if (Model != null) {
                // read model.negativeText
                negativeText = Model.getNegativeText();
            }
            updateRegistration(3, negativeText);


            if (negativeText != null) {
                // read model.negativeText.get()
                modelNegativeTextGet = (java.lang.String) negativeText.get();
            }
        }


        // Listener and adapter are read without registration, so with mask 0x30 they refresh only
        // on setModel or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {

            if (Model != null) {
                // read model.buttonListener
                modelButtonListener = Model.getButtonListener();
                // read model.adapter
                modelAdapter = Model.getAdapter();
            }
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(this.subtitleView, modelSubtitleGet);
        this.subtitleView.setVisibility(modelSubtitleGetLengthViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        TextViewBindingAdapter.setText(this.positiveButton, modelPositiveTextGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // Both buttons receive the same listener instance from the model.
        BindingAdapters.setClickListenerIfNotNull(this.positiveButton, modelButtonListener);
        BindingAdapters.setClickListenerIfNotNull(this.negativeButton, modelButtonListener);
        // The adapter is re-applied to the list each time the model changes.
        BindingAdapters.setRecyclerAdapter(this.optionsList, modelAdapter);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        TextViewBindingAdapter.setText(this.negativeButton, modelNegativeTextGet);
    }
    // Bit 0x20 is set only by invalidateAll and by the initial all-ones value. The layout manager
    // is therefore installed once per full invalidation, not on every model change.
    if ((dirtyFlags & 0x20L) != 0) {

        BindingAdapters.setLayoutManagerFromFactory(this.optionsList, LayoutManagers.defaultLayout());
    }
  }

  private ContributionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count 4 matches the four registration slots. The superclass gets the buttons at
    // bindings indices 4 and 5 and the list at index 3.
    super(bindingComponent, root, 4
, (android.widget.Button) bindings[4]
, (android.widget.Button) bindings[5]
, (androidx.recyclerview.widget.RecyclerView) bindings[3]
);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.positiveButton.setTag(null);
    this.negativeButton.setTag(null);
    this.optionsList.setTag(null);
    setRootTag(root);
    // This runs last, after every view field is assigned, so the first executeBindings can write
    // all the views.
    invalidateAll();
  }
}
