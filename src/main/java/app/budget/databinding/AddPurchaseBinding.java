/*
 * Declares the shared shape of the add-purchase screen binding. It has public references to the
 * screen's views (save button, description and amount inputs with their layouts, summary text,
 * seven radio options and toolbar) and a protected slot for the screen object the layout reads
 * from. Subclasses supply the views through the constructor and implement setPurchaseActivity to
 * store that object and schedule a rebind.
 */
package app.budget.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.budget.purchase.views.AddPurchaseActivity;

public abstract class AddPurchaseBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final EditText descriptionEdit;

  public final TextInputLayout amountLayout;

  public final TextView summaryText;

  public final RadioButton option1Radio;

  public final RadioButton option2Radio;

  public final RadioButton option3Radio;

  public final RadioButton option4Radio;

  public final RadioButton option5Radio;

  public final RadioButton option6Radio;

  public final RadioButton option7Radio;

  public final EditText amountEdit;

  public final TextInputLayout descriptionLayout;

  public final Toolbar toolbar;

  /**
   * Bound screen object; null until setPurchaseActivity is called, and the subclass skips reads
   * and clicks while it is null.
   */
  protected AddPurchaseActivity activity;

  /**
   * The first three arguments go unchanged to ViewDataBinding; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected AddPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, EditText descriptionEdit, TextInputLayout amountLayout,
      TextView summaryText, RadioButton option1Radio, RadioButton option2Radio,
      RadioButton option3Radio, RadioButton option4Radio, RadioButton option5Radio,
      RadioButton option6Radio, RadioButton option7Radio, EditText amountEdit,
      TextInputLayout descriptionLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.descriptionEdit = descriptionEdit;
    this.amountLayout = amountLayout;
    this.summaryText = summaryText;
    this.option1Radio = option1Radio;
    this.option2Radio = option2Radio;
    this.option3Radio = option3Radio;
    this.option4Radio = option4Radio;
    this.option5Radio = option5Radio;
    this.option6Radio = option6Radio;
    this.option7Radio = option7Radio;
    this.amountEdit = amountEdit;
    this.descriptionLayout = descriptionLayout;
    this.toolbar = toolbar;
  }

  public abstract void setPurchaseActivity(AddPurchaseActivity purchaseActivity);
}
