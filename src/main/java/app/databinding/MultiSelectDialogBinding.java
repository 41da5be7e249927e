/*
 * Abstract binding for a multi-select dialog that exposes its positive and negative buttons and
 * its options list. Subclasses implement setModel to attach a ContributionViewModel, which is kept
 * in mModel. Both inflate methods build the dialog layout with no parent, and the one-argument
 * form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multiselect.ContributionViewModel;

public abstract class MultiSelectDialogBinding extends ViewDataBinding {
  public final Button negativeButton;

  public final Button positiveButton;

  public final RecyclerView optionsList;

  protected ContributionViewModel mModel;

  protected MultiSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.optionsList = optionsList;
  }

  public abstract void setModel(ContributionViewModel model);

  public static MultiSelectDialogBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default component, so any binding adapters it supplies apply to this
    // dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSelectDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false flag leave the returned root unattached and without parent layout
    // params. The cast succeeds only if the layout maps to a subclass of this type.
    return (MultiSelectDialogBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.viewmodel_multi_select_dialog,
      null, false, component);
  }

}
