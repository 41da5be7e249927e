/*
 * Abstract data-binding base for the viewmodel_dialog_passcode_lock layout. It holds four pinDot
 * views, keyButton0 to keyButton9, a delete button, three guidelines and the text views, plus a
 * PasscodeDialogPresenter slot whose setter is abstract. inflate uses the default binding
 * component. inflateWithComponent inflates through the runtime without a parent and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

import app.passcode2.PasscodeDialogPresenter;

public abstract class PasscodeLockDialogBinding extends ViewDataBinding {
  @NonNull
  public final View pinDot1;

  @NonNull
  public final View pinDot2;

  @NonNull
  public final View pinDot3;

  @NonNull
  public final View pinDot4;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button keyButton0;

  @NonNull
  public final Button keyButton1;

  @NonNull
  public final Button keyButton2;

  @NonNull
  public final Button keyButton3;

  @NonNull
  public final Button keyButton4;

  @NonNull
  public final Button keyButton5;

  @NonNull
  public final Button keyButton6;

  @NonNull
  public final Button keyButton7;

  @NonNull
  public final Button keyButton8;

  @NonNull
  public final Button keyButton9;

  @NonNull
  public final ImageButton deleteButton;

  public final LinearLayout scrollBody;

  @Bindable
  protected PasscodeDialogPresenter mPresenter;

  /**
   * The constructor takes 21 views, many of the same type. The pin dots and key buttons are
   * matched purely by position, so an off-by-one in a call compiles and shifts every later key.
   */
  protected PasscodeLockDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pinDot1, View pinDot2, View pinDot3, View pinDot4, Guideline guidelineEnd,
      Guideline guidelineMiddle, Guideline guidelineStart, TextView body, TextView titleView,
      Button keyButton0, Button keyButton1, Button keyButton2, Button keyButton3,
      Button keyButton4, Button keyButton5, Button keyButton6, Button keyButton7,
      Button keyButton8, Button keyButton9, ImageButton deleteButton,
      LinearLayout scrollBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.body = body;
    this.titleView = titleView;
    this.keyButton0 = keyButton0;
    this.keyButton1 = keyButton1;
    this.keyButton2 = keyButton2;
    this.keyButton3 = keyButton3;
    this.keyButton4 = keyButton4;
    this.keyButton5 = keyButton5;
    this.keyButton6 = keyButton6;
    this.keyButton7 = keyButton7;
    this.keyButton8 = keyButton8;
    this.keyButton9 = keyButton9;
    this.deleteButton = deleteButton;
    this.scrollBody = scrollBody;
  }

  /**
   * Abstract here; the concrete subclass decides how the presenter is stored and when bindings
   * rerun.
   */
  public abstract void setPresenter(@Nullable PasscodeDialogPresenter presenter);

  @NonNull
  public static PasscodeLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller adds the returned root to its own
    // container.
    return PasscodeLockDialogBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PasscodeLockDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // The cast holds only because the runtime maps this layout to a subclass of this type.
    return (PasscodeLockDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.viewmodel_dialog_passcode_lock, null, false, _bindingComponent);
  }
}
