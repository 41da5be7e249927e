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
  public final EditText inputField;

  @NonNull
  public final CircularProgressbar progressView;

  @NonNull
  public final TextView statusView;

  @Bindable
  protected AllaRelGoalViewModel mViewModel;

  protected CircularProgressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, CircularProgressbar progressView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.progressView = progressView;
    this.statusView = statusView;
  }
}
