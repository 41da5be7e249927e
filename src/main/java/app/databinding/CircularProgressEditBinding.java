/*
 * The class stores exactly the three views and the view model its constructor and setters are
 * given. Reading them into the views is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.widgets.CircularProgressbar;

import app.allarel.AllaRelGoalViewModel;

/**
 * Data-binding base pairing an editable field with a circular progress view and a status label,
 * bound to a AllaRelGoalViewModel.
 */
public abstract class CircularProgressEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final CircularProgressbar progressBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AllaRelGoalViewModel mViewModel;

  protected CircularProgressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountInput, CircularProgressbar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}
